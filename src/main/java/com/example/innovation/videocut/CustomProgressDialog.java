package com.example.innovation.videocut;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 视频处理进度框：横向进度条，进度为 0 到 100 的百分比。
 */
public class CustomProgressDialog extends ProgressDialog {

    /**
     * @param cancelable 能否用返回键或点外面关闭
     */
    public CustomProgressDialog(Context context, boolean cancelable) {
        super(context);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setMax(100);
        setMessage("视频处理中，请稍候...");
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }
}
