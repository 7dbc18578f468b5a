/*
 * Dialog that asks for a check type and a quality result and passes the choices to its host
 * activity. The host must implement onClickListener, which onAttach casts. onCreateView removes
 * the title, makes the window background transparent and finds the views. onActivityCreated then
 * sizes the window and wires the two buttons. Any dismissal that does not come from the confirm
 * button finishes the host activity, because permitCloseActivity stays true.
 */
package com.example.innovation.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.example.innovation.R;

public class CheckUpDialogFragment extends DialogFragment implements
        View.OnClickListener {

    private onClickListener mListener;
    private TextView tvClose, tvConfirm;
    private RadioGroup rgCheckType, rgQuality;
    private boolean permitCloseActivity = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement onClickListener.
        mListener = (onClickListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Window features must be requested before the dialog's content is set, so this is done
        // while the view is being created.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.dialog_check_up, null);
        findById(view);
        return view;
    }

    private void findById(View view) {
        tvClose = (TextView) view.findViewById(R.id.tv_close);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        rgCheckType = (RadioGroup) view.findViewById(R.id.rg_checkType);
        rgQuality = (RadioGroup) view.findViewById(R.id.rg_quality);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is two thirds of the screen width: a 1080 px screen gives 720 px. The height
        // follows the content.
        lp.width = (int) (dm.widthPixels * 0.6666667f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // The listeners can only be wired here, because the views are found in onCreateView.
        init();
    }

    private void init() {
        tvClose.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The close button, back and a tap outside all leave the flag true, so they close the host
        // activity together with the dialog.
        if (permitCloseActivity) {
            getActivity().finish();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            String checkType = "";
            // If no button in a group is checked, the id matches no case and the value keeps its
            // initial value.
            switch (rgCheckType.getCheckedRadioButtonId()) {
                case R.id.rb_dailyCheck:
                    checkType = "全检";
                    break;
                case R.id.rb_sampleCheck:
                    checkType = "抽查";
                    break;
            }
            String quality = "";
            switch (rgQuality.getCheckedRadioButtonId()) {
                case R.id.rb_qualified:
                    quality = "合格";
                    break;
                case R.id.rb_unqualified:
                    quality = "不合格";
                    break;
            }
            mListener.onConfirm(this, checkType, quality);
            // The flag is cleared after the listener has run and before dismiss(), so onDismiss
            // leaves the host activity open.
            permitCloseActivity = false;
        }
        dismiss();
    }

    public interface onClickListener {
        void onConfirm(DialogFragment dialog, String checkType,
                       String quality);
    }
}
