package com.example.innovation.custom;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * 日期选择框：只有点确定才回调 OnDateSetListener，取消、返回键和点外面关闭都不回调。
 */
public class MyDatePickerDialog extends DatePickerDialog {

    public MyDatePickerDialog(Context context, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, listener, year, month, dayOfMonth);
    }

    @Override
    protected void onStop() {
        // Some platform versions report the date again when the dialog stops; skipping the
        // framework's onStop keeps the positive button the only way the date is set.
    }
}
