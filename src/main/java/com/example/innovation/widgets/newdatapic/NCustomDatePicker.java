package com.example.innovation.widgets.newdatapic;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.innovation.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间选择框：从底部弹出，一列一个字段（年、月、日，可选时、分），只能选 startDate 到 endDate
 * 之间的时间。选中后 ResultHandler 收到 "yyyy-MM-dd HH:mm"。
 * The bounds and the time passed to show() are "yyyy-MM-dd HH:mm" strings; show() also takes a
 * bare "yyyy-MM-dd". A time it cannot read, or one outside the bounds, opens on the nearest
 * bound (an unreadable one on endDate).
 */
public class NCustomDatePicker {

    /**
     * 选中时间的回调
     */
    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_DATE = "yyyy-MM-dd";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar startCalendar;
    private final Calendar endCalendar;
    private final Calendar selectedCalendar;
    private final boolean canceledOnTouchOutside;

    private Dialog pickerDialog;
    private View pickerView;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    private boolean showSpecificTime = true;
    private boolean isLoop = true;

    /**
     * @param startDate              最早可选时间 "yyyy-MM-dd HH:mm"
     * @param endDate                最晚可选时间 "yyyy-MM-dd HH:mm"
     * @param canceledOnTouchOutside 点对话框外面是否关闭
     */
    public NCustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate,
                             boolean canceledOnTouchOutside) {
        this.context = context;
        this.handler = resultHandler;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        selectedCalendar = Calendar.getInstance();
        Date start = parse(startDate);
        Date end = parse(endDate);
        startCalendar.setTime(start != null ? start : new Date(0));
        endCalendar.setTime(end != null ? end : new Date());
        if (endCalendar.before(startCalendar)) {
            endCalendar.setTime(startCalendar.getTime());
        }
        // 选择精确到分钟
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 是否显示时和分
     */
    public void showSpecificTime(boolean show) {
        showSpecificTime = show;
        if (pickerDialog != null) {
            updateColumns();
        }
    }

    /**
     * 是否允许循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        if (pickerDialog != null) {
            refresh();
        }
    }

    /**
     * 弹出选择框，time 为初始选中的时间
     */
    public void show(String time) {
        Date date = parse(time);
        selectedCalendar.setTime(date != null ? date : endCalendar.getTime());
        selectedCalendar.set(Calendar.SECOND, 0);
        selectedCalendar.set(Calendar.MILLISECOND, 0);
        // 只选时分时保留传入的时刻，否则收进可选范围
        if (!isTimeOnly()) {
            if (selectedCalendar.before(startCalendar)) {
                selectedCalendar.setTime(startCalendar.getTime());
            } else if (selectedCalendar.after(endCalendar)) {
                selectedCalendar.setTime(endCalendar.getTime());
            }
        }
        if (pickerDialog == null) {
            initDialog();
        }
        updateColumns();
        refresh();
        pickerDialog.show();
    }

    /**
     * True in a picker that chooses only the hour and minute (TimePicker).
     */
    protected boolean isTimeOnly() {
        return false;
    }

    /**
     * The text handed to the ResultHandler.
     */
    protected String formatResult(Calendar calendar) {
        return new SimpleDateFormat(FORMAT_DATE_TIME, Locale.CHINA).format(calendar.getTime());
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        String text = time.trim();
        for (String pattern : new String[]{FORMAT_DATE_TIME, FORMAT_DATE}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                Date date = format.parse(text);
                if (date != null && format.format(date).length() == text.length()) {
                    return date;
                }
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    private void initDialog() {
        pickerDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        pickerDialog.setCancelable(true);
        pickerDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker,
                (ViewGroup) pickerDialog.getWindow().getDecorView(), false);
        pickerView = view;
        pickerDialog.setContentView(view);
        Window window = pickerDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        yearPicker = view.findViewById(R.id.year_pv);
        monthPicker = view.findViewById(R.id.month_pv);
        dayPicker = view.findViewById(R.id.day_pv);
        hourPicker = view.findViewById(R.id.hour_pv);
        minutePicker = view.findViewById(R.id.minute_pv);

        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.CHINA, "%02d", value);
            }
        };
        monthPicker.setFormatter(twoDigits);
        dayPicker.setFormatter(twoDigits);
        hourPicker.setFormatter(twoDigits);
        minutePicker.setFormatter(twoDigits);

        bind(yearPicker, Calendar.YEAR);
        bind(monthPicker, Calendar.MONTH);
        bind(dayPicker, Calendar.DAY_OF_MONTH);
        bind(hourPicker, Calendar.HOUR_OF_DAY);
        bind(minutePicker, Calendar.MINUTE);

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    handler.handle(formatResult(selectedCalendar));
                }
                pickerDialog.dismiss();
            }
        });
    }

    private void bind(NumberPicker picker, final int field) {
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                if (field == Calendar.MONTH || field == Calendar.YEAR) {
                    // 换年或换月时先把日收进新月份的天数
                    int year = field == Calendar.YEAR ? newVal : selectedCalendar.get(Calendar.YEAR);
                    int month = field == Calendar.MONTH ? newVal - 1 : selectedCalendar.get(Calendar.MONTH);
                    Calendar first = Calendar.getInstance();
                    first.clear();
                    first.set(year, month, 1);
                    int maxDay = first.getActualMaximum(Calendar.DAY_OF_MONTH);
                    if (selectedCalendar.get(Calendar.DAY_OF_MONTH) > maxDay) {
                        selectedCalendar.set(Calendar.DAY_OF_MONTH, maxDay);
                    }
                }
                selectedCalendar.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                refresh();
            }
        });
    }

    private void updateColumns() {
        int dateVisibility = isTimeOnly() ? View.GONE : View.VISIBLE;
        int timeVisibility = isTimeOnly() || showSpecificTime ? View.VISIBLE : View.GONE;
        View root = pickerView;
        yearPicker.setVisibility(dateVisibility);
        monthPicker.setVisibility(dateVisibility);
        dayPicker.setVisibility(dateVisibility);
        root.findViewById(R.id.year_text).setVisibility(dateVisibility);
        root.findViewById(R.id.month_text).setVisibility(dateVisibility);
        root.findViewById(R.id.day_text).setVisibility(dateVisibility);
        hourPicker.setVisibility(timeVisibility);
        minutePicker.setVisibility(timeVisibility);
        root.findViewById(R.id.hour_text).setVisibility(timeVisibility);
        root.findViewById(R.id.minute_text).setVisibility(timeVisibility);
        TextView tvTitle = root.findViewById(R.id.tv_picker_title);
        tvTitle.setText(timeVisibility == View.VISIBLE ? "选择时间" : "选择日期");
    }

    /**
     * Narrows every column to what the bounds allow for the fields to its left, keeps the selected
     * time inside them and shows it.
     */
    private void refresh() {
        int year = selectedCalendar.get(Calendar.YEAR);
        setRange(yearPicker, startCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.YEAR), year);
        year = yearPicker.getValue();

        boolean startYear = year == startCalendar.get(Calendar.YEAR);
        boolean endYear = year == endCalendar.get(Calendar.YEAR);
        int month = selectedCalendar.get(Calendar.MONTH) + 1;
        setRange(monthPicker, startYear ? startCalendar.get(Calendar.MONTH) + 1 : 1,
                endYear ? endCalendar.get(Calendar.MONTH) + 1 : 12, month);
        month = monthPicker.getValue();

        boolean startMonth = startYear && month == startCalendar.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && month == endCalendar.get(Calendar.MONTH) + 1;
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        setRange(dayPicker, startMonth ? startCalendar.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? endCalendar.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        day = dayPicker.getValue();

        // 只选时分时不受日期范围限制，可选一天中的任意时刻
        boolean startDay = !isTimeOnly() && startMonth && day == startCalendar.get(Calendar.DAY_OF_MONTH);
        boolean endDay = !isTimeOnly() && endMonth && day == endCalendar.get(Calendar.DAY_OF_MONTH);
        int hour = selectedCalendar.get(Calendar.HOUR_OF_DAY);
        setRange(hourPicker, startDay ? startCalendar.get(Calendar.HOUR_OF_DAY) : 0,
                endDay ? endCalendar.get(Calendar.HOUR_OF_DAY) : 23, hour);
        hour = hourPicker.getValue();

        boolean startHour = startDay && hour == startCalendar.get(Calendar.HOUR_OF_DAY);
        boolean endHour = endDay && hour == endCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = selectedCalendar.get(Calendar.MINUTE);
        setRange(minutePicker, startHour ? startCalendar.get(Calendar.MINUTE) : 0,
                endHour ? endCalendar.get(Calendar.MINUTE) : 59, minute);
        minute = minutePicker.getValue();

        selectedCalendar.set(year, month - 1, day, hour, minute);
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // Widen first so the new bounds never cross the old ones.
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setWrapSelectorWheel(isLoop);
    }
}
