package com.example.innovation.widgets.datapic;

import android.content.Context;

import com.example.innovation.widgets.newdatapic.NCustomDatePicker;

/**
 * 日期时间选择框，和 NCustomDatePicker 相同：ResultHandler 收到 "yyyy-MM-dd HH:mm"。
 */
public class CustomDatePicker extends NCustomDatePicker {

    /**
     * 选中时间的回调
     */
    public interface ResultHandler extends NCustomDatePicker.ResultHandler {
    }

    /**
     * @param canceledOnTouchOutside 点对话框外面是否关闭
     */
    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate,
                            boolean canceledOnTouchOutside) {
        super(context, resultHandler, startDate, endDate, canceledOnTouchOutside);
    }
}
