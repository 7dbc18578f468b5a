/*
 * Shows a date picker dialog preset to today and hands the chosen date, along with this fragment,
 * to a listener given through setOnDateSetListener. That setter must be called before a date is
 * picked, because onDateSet calls the listener directly.
 */
package com.example.innovation.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import com.example.innovation.custom.MyDatePickerDialog;

import java.util.Calendar;

public class DatePickerFragment2 extends DialogFragment implements
		DatePickerDialog.OnDateSetListener {
	private OnDateSetListener mListener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Use the current date as the default date in the picker
		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so March is 2; this zero-based value goes into the dialog
		// and comes back unchanged as monthOfYear.
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);


		return new MyDatePickerDialog(getActivity(), this, year, month, day);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		mListener.OnDateSet(this, year, monthOfYear, dayOfMonth);
	}

	public void setOnDateSetListener(OnDateSetListener listener) {
		mListener = listener;
	}

	public interface OnDateSetListener {
		 void OnDateSet(DatePickerFragment2 fragment, int year, int month, int day);
	}
}
