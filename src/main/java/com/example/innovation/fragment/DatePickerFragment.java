package com.example.innovation.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import com.example.innovation.custom.MyDatePickerDialog;

import java.util.Calendar;

/**
 * Date picker dialog that opens on today's date and hands the chosen date to the host activity.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener{
    private OnDateSetListener mListener;
    public DatePickerFragment() {

    }
    public interface OnDateSetListener {
        public void OnDateSet(DatePickerFragment dp, int year, int month, int day);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnDateSetListener, or this cast throws.
        mListener = (OnDateSetListener) activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, as the date dialog expects; the listener also receives a
        // 0-based month, so March arrives as 2.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new MyDatePickerDialog(getActivity(), this, year, month, day);
    }

    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Pass the chosen date on to the host activity
        mListener.OnDateSet(this, year, month, day);
    }
}
