package com.example.innovation.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Two-button prompt. The arguments carry "dialogId" (handed back with each press so the host can
 * tell its prompts apart), "message", and optionally the button texts "leftBtn" (default 取消) and
 * "rightBtn" (default 确定). The host activity must implement OnClickListener.
 */
public class PromptDialogFragment extends DialogFragment {
    private OnClickListener mListener;
    private int mDialogId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mListener = (OnClickListener) activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String message = "";
        String leftBtn = "取消";
        String rightBtn = "确定";
        if (args != null) {
            mDialogId = args.getInt("dialogId");
            message = args.getString("message", "");
            if (!TextUtils.isEmpty(args.getString("leftBtn"))) {
                leftBtn = args.getString("leftBtn");
            }
            if (!TextUtils.isEmpty(args.getString("rightBtn"))) {
                rightBtn = args.getString("rightBtn");
            }
        }
        // Only the buttons close the prompt, so the host always hears which one was chosen.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton(leftBtn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.onLeftBtnClick(PromptDialogFragment.this, mDialogId);
                    }
                })
                .setPositiveButton(rightBtn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.onRightBtnClick(PromptDialogFragment.this, mDialogId);
                    }
                })
                .create();
    }

    public interface OnClickListener {
        void onLeftBtnClick(DialogFragment dialog, int dialogId);

        void onRightBtnClick(DialogFragment dialog, int dialogId);
    }
}
