/*
 * Wraps a Dialog that shows a QR-code layout with a close button, a name line and a message line.
 * The constructor records the default display's metrics. builder() creates the dialog, inflates
 * its layout, caches the child views and wires the close image to cancel the dialog. Callers then
 * fill the views through the getters and call show or dismiss. builder() must run first: until
 * then the dialog and every cached view are null, and show does nothing.
 */
package com.example.innovation.widgets;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.innovation.R;

import java.util.Calendar;

public class QrCodeDialog {
    private Context context;// 上下文
    /**
     * Null until builder() is called.
     */
    private Dialog dialog;

    private ImageView imgClose, imgCode;
    private TextView tvName, tvTipMsg;

    private LinearLayout lyDis, lyRoot;// 中间内容边距

    /**
     * Filled once in the constructor and available through getDm.
     */
    private DisplayMetrics dm;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public LinearLayout getLyRoot() {
        return lyRoot;
    }

    public void setLyRoot(LinearLayout lyRoot) {
        this.lyRoot = lyRoot;
    }

    public ImageView getImgCode() {
        return imgCode;
    }

    public void setImgCode(ImageView imgCode) {
        this.imgCode = imgCode;
    }

    public ImageView getImgClose() {
        return imgClose;
    }

    public void setImgClose(ImageView imgClose) {
        this.imgClose = imgClose;
    }

    public TextView getTvName() {
        return tvName;
    }

    public void setTvName(TextView tvName) {
        this.tvName = tvName;
    }

    public TextView getTvTipMsg() {
        return tvTipMsg;
    }

    public void setTvTipMsg(TextView tvTipMsg) {
        this.tvTipMsg = tvTipMsg;
    }

    public DisplayMetrics getDm() {
        return dm;
    }

    public void setDm(DisplayMetrics dm) {
        this.dm = dm;
    }

    public LinearLayout getLyDis() {
        return lyDis;
    }

    public void setLyDis(LinearLayout lyDis) {
        this.lyDis = lyDis;
    }

    public QrCodeDialog(Context context) {
        this.context = context;

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        dm = new DisplayMetrics();
        // getMetrics writes the default display's size and density into the object passed to it.
        windowManager.getDefaultDisplay().getMetrics(dm);
    }

    public QrCodeDialog builder() {
        Calendar cal1 = Calendar.getInstance();

        int dFlag1 = cal1.get(Calendar.HOUR_OF_DAY);// 小时
        int dMinute1 = cal1.get(Calendar.MINUTE);// 分钟

        // 获取Dialog布局
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // The decor view serves only as the parent for resolving the layout's root params; with
        // attachToRoot false, setContentView does the attaching.
        View view = LayoutInflater.from(context).inflate(
                R.layout.qr_code_dialog, (ViewGroup) dialog.getWindow().getDecorView(),
                false);

        // 定义Dialog布局和参数
        dialog.setContentView(view);

        lyRoot = (LinearLayout) view.findViewById(R.id.ly_root);

        imgClose = (ImageView) view.findViewById(R.id.img_close);
        imgCode = (ImageView) view.findViewById(R.id.img_code);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvTipMsg = (TextView) view.findViewById(R.id.tv_msg);
        lyDis = (LinearLayout) view.findViewById(R.id.ly_dis);

        // 取消
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // cancel, unlike dismiss, also runs any cancel listener set on the dialog before
                // closing it.
                dialog.cancel();
            }
        });


        return this;
    }

    public void show() {
        // Before builder() has run the dialog is null, so this call shows nothing.
        if (dialog != null && context != null
                && dialog.getWindow() != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        // Does nothing when the dialog was never built or is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
