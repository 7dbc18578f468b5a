package com.example.innovation.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Picks a date and a time of day (to the minute) in one dialog. The confirm button hands the
 * chosen moment to the listener; the dialog starts at the current time.
 */
public class PickersDialogFragment extends DialogFragment {
    private OnClickButtonListener mListener;
    private DatePicker mDatePicker;
    private TimePicker mTimePicker;

    public void setOnClickButtonListener(OnClickButtonListener listener) {
        this.mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        mDatePicker = new DatePicker(getActivity());
        mDatePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), null);
        mTimePicker = new TimePicker(getActivity());
        mTimePicker.setIs24HourView(true);
        mTimePicker.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setCurrentMinute(now.get(Calendar.MINUTE));
        layout.addView(mDatePicker);
        layout.addView(mTimePicker);

        return new AlertDialog.Builder(getActivity())
                .setTitle("选择时间")
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onConfirmClick(PickersDialogFragment.this, getSelectedCalendar());
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onCancelClick(PickersDialogFragment.this);
                        }
                    }
                })
                .create();
    }

    private Calendar getSelectedCalendar() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
                mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute(), 0);
        return cal;
    }

    public interface OnClickButtonListener {
        void onConfirmClick(DialogFragment dialog, Calendar selCal);

        void onCancelClick(DialogFragment dialog);
    }
}
