/*
 * Shows a themed alert dialog with two tappable text views and reports which one was tapped to the
 * host activity. The activity is captured as the listener in onAttach, so it is set before
 * onCreateDialog wires the clicks; each click dismisses the dialog before calling back.
 */
package com.example.innovation.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.example.innovation.R;

public class OpenWebPagePromptDialogFragment extends DialogFragment implements View.OnClickListener {
    private OnClickListener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnClickListener; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        mListener = (OnClickListener) activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(
                getActivity(), R.style.my_dialog_theme));
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_open_web_page_prompt,
                null);
        TextView tv_open = view.findViewById(R.id.tv_open);
        TextView tv_notOpen = view.findViewById(R.id.tv_notOpen);

        tv_open.setOnClickListener(this);
        tv_notOpen.setOnClickListener(this);

        builder.setView(view);

        return builder.create();
    }

    @Override
    public void onClick(View view) {
        // Dismissal happens for every tap, including a view id that matches neither case below.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_open:
                mListener.onOpenClick(this);
                break;
            case R.id.tv_notOpen:
                mListener.onNotOpenClick(this);
                break;
            default:
                break;
        }
    }

    public interface OnClickListener {
        void onOpenClick(DialogFragment dialog);

        void onNotOpenClick(DialogFragment dialog);
    }
}
