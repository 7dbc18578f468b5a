package com.example.innovation.widgets.newdatapic;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间选择框：只选时和分，可选一天中的任意时刻。ResultHandler 收到 "HH:mm"。
 * show() takes "yyyy-MM-dd HH:mm" like NCustomDatePicker; only its time of day is used.
 */
public class TimePicker extends NCustomDatePicker {

    /**
     * 选中时间的回调，time 为 "HH:mm"
     */
    public interface ResultHandler extends NCustomDatePicker.ResultHandler {
    }

    public TimePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        super(context, resultHandler, startDate, endDate, true);
    }

    @Override
    protected boolean isTimeOnly() {
        return true;
    }

    @Override
    protected String formatResult(Calendar calendar) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(calendar.getTime());
    }
}
