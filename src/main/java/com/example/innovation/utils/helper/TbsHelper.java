package com.example.innovation.utils.helper;

import android.content.Context;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Sets up Tencent's X5 web engine, which the web pages of the app run in when it is available.
 */
public class TbsHelper {

    private static final String TAG = "TbsHelper";

    /**
     * Starts loading the X5 core in the background; until it is ready (or where it cannot load)
     * the web views use the system WebView.
     */
    public static void init(Context context) {
        try {
            QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                }

                @Override
                public void onViewInitFinished(boolean isX5) {
                    Log.i(TAG, "X5 core loaded: " + isX5);
                }
            });
        } catch (RuntimeException | LinkageError e) {
            Log.w(TAG, "X5 engine not started", e);
        }
    }
}
