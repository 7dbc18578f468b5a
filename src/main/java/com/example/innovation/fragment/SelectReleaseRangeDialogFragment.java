/*
 * Shows a two-option dialog for choosing a release range and reports the chosen option to the host
 * activity, which must implement SelectReleaseRangeListener.
 */
package com.example.innovation.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.innovation.R;

public class SelectReleaseRangeDialogFragment extends DialogFragment implements View.OnClickListener {
    private SelectReleaseRangeListener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException when the host does not implement the listener, so the
        // dialog cannot attach to other activities.
        mListener = (SelectReleaseRangeListener) activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(), R.style.my_dialog_theme));
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_select_release_range, null);
        TextView tvSelAll= view.findViewById(R.id.tv_selAll);
        TextView tvSelOne = view.findViewById(R.id.tv_selOne);
        tvSelAll.setOnClickListener(this);
        tvSelOne.setOnClickListener(this);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first, then the tapped option's callback runs with this fragment;
        // clicks on any other view only dismiss.
        dismiss();
        switch (v.getId()){
            case R.id.tv_selAll:
                mListener.onSelectAllClick(this);
                break;
            case R.id.tv_selOne:
                mListener.onSelectOneClick(this);
                break;
            default:
                break;
        }
    }

    /**
     * One callback per option, each given the dismissed dialog.
     */
    public interface SelectReleaseRangeListener {

        void onSelectAllClick(DialogFragment dialog);

        void onSelectOneClick(DialogFragment dialog);
    }

}
