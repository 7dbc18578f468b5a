/*
 * Shows a bottom dialog with top (camera), bottom (album) and cancel rows, but first asks through
 * PermissionX for camera and image-reading permissions. onResult opens the dialog whether or not
 * anything was granted, and the PhotoCallback receives the chosen row. Either showDialog call is
 * ignored if it comes within 500 ms of the last accepted call. The two entry points differ only in
 * whether the first two rows keep their layout labels or take caller text.
 */
package com.example.innovation.common;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.example.innovation.R;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

public class PhotoDialogs {
    PhotoCallback mCallback;
    /**
     * Only the latest dialog is kept; each show replaces it, so isShowing reflects that one alone
     * and is false before any dialog.
     */
    private AlertDialog mAlertDialog;

    public PhotoDialogs(PhotoCallback callback) {
        this.mCallback = callback;
    }

    public boolean isShowing(){
        return mAlertDialog != null && mAlertDialog.isShowing();
    }

    /**
     * context must be a FragmentActivity, or the PermissionX cast throws ClassCastException.
     */
    public void showDialog(Context context){
        if(!isTimeStampRight())return;
        String[] permissions = null;
        // From API 33 image access uses READ_MEDIA_IMAGES; older versions ask for external storage
        // read and write instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES
                    , Manifest.permission.CAMERA
            };

        }else{
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.CAMERA
            };
        }
        PermissionX.init((FragmentActivity) context).permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequest) {
                        scope.showRequestReasonDialog(deniedList
                                , "即将申请以下权限用于上传图片", "我已明白", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        // Runs after the request finishes and ignores allGranted, so the dialog
                        // opens even when permissions were denied.
                        showAlertDialog(context);
                    }
                });
    }

    private void showAlertDialog(Context context) {
        // The dialog_photo layout must contain tv_camera, tv_album and tv_cancel, or findViewById
        // returns null and setting the listener throws.
        mAlertDialog = new AlertDialog.Builder(context, R.style.BottomDialog)
                .setView(R.layout.dialog_photo)
                .setCancelable(true)
                .create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.show();

        // Gravity and size are set after show() on the dialog's window: it sits at the bottom,
        // full width, with height fitted to its content.
        Window window = mAlertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mAlertDialog.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, on both the default and the labelled dialog.
                mCallback.onCamera();
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onAlbum();
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
    }

    /**
     * The callbacks keep their roles: topChoice labels the row that calls onCamera, and
     * bottomChoice the row that calls onAlbum.
     */
    public void showDialog(Context context, String topChoice, String bottomChoice) {
        if (!isTimeStampRight()) return;
        String[] permissions = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES
                    , Manifest.permission.CAMERA
            };

        } else {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.CAMERA
            };
        }
        PermissionX.init((FragmentActivity) context).permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequest) {
                        scope.showRequestReasonDialog(deniedList
                                , "即将申请以下权限用于上传图片", "我已明白", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        showAlertDialog2(context, topChoice, bottomChoice);
                    }
                });
    }

    private void showAlertDialog2(Context context, String topChoice, String bottomChoice) {
        mAlertDialog = new AlertDialog.Builder(context, R.style.BottomDialog)
                .setView(R.layout.dialog_photo)
                .setCancelable(true)
                .create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.show();

        Window window = mAlertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tv = mAlertDialog.findViewById(R.id.tv_camera);
        tv.setText(topChoice);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onCamera();
                mAlertDialog.dismiss();
            }
        });
        tv = mAlertDialog.findViewById(R.id.tv_album);
        tv.setText(bottomChoice);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onAlbum();
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
    }

    // 500毫秒内的重复调用视为无效
    private boolean isTimeStampRight() {
        long timePlus = System.currentTimeMillis();
        if (timePlus - timeStamp >= 500) {
            timeStamp = timePlus;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Starting at -1 lets the first call always pass, since the current time is far beyond 500 ms.
     */
    private long timeStamp = -1;

    /**
     * onCamera fires for the top row and onAlbum for the bottom row, whatever labels they show.
     */
    public interface PhotoCallback {
        void onCamera();
        void onAlbum();
    }

}
