package com.example.innovation.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.example.innovation.widgets.LoadingDialog;

/**
 * 对话框工具类: waiting dialogs and the confirm / prompt alerts the screens share.
 */
public class DialogUtils {

    /**
     * Told which button of a two-button alert was pressed.
     */
    public interface DialogOnClickSureOrCancle {
        void sure();

        void cancle();
    }

    /**
     * Told when the only action of an alert is confirmed.
     */
    public interface onClickDialog {
        void sure();
    }

    /**
     * A spinner dialog, not yet shown, that a touch outside does not close.
     */
    public static ProgressDialog createSpinnerProgressDialog(Context context, String title, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * The app's own waiting dialog with the message, not yet shown.
     */
    public static LoadingDialog createLoadingDialog(Context context, String message) {
        LoadingDialog dialog = new LoadingDialog(context, message);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * A notice with a single 确定 that only closes it.
     */
    public static void showAlertDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    public static void showAlertDialog(Context context, String title, String message, DialogOnClickSureOrCancle onClick) {
        showAlertDialog(context, title, message, "确定", "取消", onClick);
    }

    public static void showAlertDialog(Context context, String title, String message, String sureText, String cancelText,
                                       final DialogOnClickSureOrCancle onClick) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onClick.sure();
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onClick.cancle();
                    }
                })
                .show();
    }

    /**
     * An alert whose 确定 runs the action; 取消 only closes it.
     */
    public static void onClickAlertDialog(Context context, String title, String message, final onClickDialog onClick) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onClick.sure();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Shows a prompt with the first text and listener on the positive button and the second on the
     * negative one, and returns it so the caller can close it.
     */
    public static AlertDialog showPromptDialog(Context context, String title, String message, String positiveText,
                                               String negativeText, DialogInterface.OnClickListener onPositive,
                                               DialogInterface.OnClickListener onNegative) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, onPositive)
                .setNegativeButton(negativeText, onNegative)
                .show();
    }
}
