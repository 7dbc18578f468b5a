package com.example.innovation.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.example.innovation.R;

/**
 * 网页选图片用的底部弹框：拍照、相册（按网页的要求显示）和取消。
 * Every way of closing it without a choice (cancel, back, a tap outside) ends in
 * PhotoCallback.onCancel, so the page's file chooser is always answered.
 */
public class PhotoDialog4WebView {

    private final Context context;
    private final boolean needAlbum;
    private final boolean needCamera;
    private AlertDialog mAlertDialog;
    private boolean chosen;

    public PhotoDialog4WebView(Context context, boolean needAlbum, boolean needCamera) {
        this.context = context;
        this.needAlbum = needAlbum;
        this.needCamera = needCamera;
    }

    public void showDialog(final PhotoCallback callback) {
        chosen = false;
        mAlertDialog = new AlertDialog.Builder(context, R.style.BottomDialog)
                .setView(R.layout.dialog_photo)
                .setCancelable(true)
                .create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!chosen) {
                    callback.onCancel();
                }
            }
        });
        mAlertDialog.show();

        Window window = mAlertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View tvCamera = mAlertDialog.findViewById(R.id.tv_camera);
        View tvAlbum = mAlertDialog.findViewById(R.id.tv_album);
        tvCamera.setVisibility(needCamera ? View.VISIBLE : View.GONE);
        tvAlbum.setVisibility(needAlbum ? View.VISIBLE : View.GONE);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosen = true;
                mAlertDialog.dismiss();
                callback.onCamera();
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosen = true;
                mAlertDialog.dismiss();
                callback.onAlbum();
            }
        });
        mAlertDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
    }

    public interface PhotoCallback {
        void onCamera();

        void onAlbum();

        void onCancel();
    }
}
