package com.example.innovation.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Tells the user a new version is out. The arguments carry "versionName", "versionContent" and
 * "isforceupdate" ("1" when the update may not be put off: then there is no cancel button and the
 * dialog cannot be dismissed). The host activity must implement OnClickListener.
 */
public class UpdateDialogFragment extends DialogFragment {
    private OnClickListener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mListener = (OnClickListener) activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String versionName = "";
        String versionContent = "";
        boolean force = false;
        if (args != null) {
            versionName = String.valueOf(args.getSerializable("versionName"));
            versionContent = String.valueOf(args.getSerializable("versionContent"));
            force = "1".equals(args.getSerializable("isforceupdate"));
        }
        setCancelable(!force);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("发现新版本 " + versionName)
                .setMessage(versionContent)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.onConfirm(UpdateDialogFragment.this);
                    }
                });
        if (!force) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mListener.onCancel(UpdateDialogFragment.this);
                }
            });
        }
        return builder.create();
    }

    public interface OnClickListener {
        void onConfirm(DialogFragment dialog);

        void onCancel(DialogFragment dialog);
    }
}
