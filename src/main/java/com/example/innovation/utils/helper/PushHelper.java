package com.example.innovation.utils.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * Sets up Umeng push. The app key, channel and message secret are the manifest's meta-data
 * UMENG_APPKEY, UMENG_CHANNEL and UMENG_MESSAGE_SECRET.
 */
public class PushHelper {

    private static final String TAG = "PushHelper";

    /**
     * Initialises the Umeng SDK and registers the device for push; the alias is added by the
     * caller once the user is known.
     */
    public static void init(Context context) {
        Bundle meta = metaData(context);
        try {
            UMConfigure.init(context, meta.getString("UMENG_APPKEY"), meta.getString("UMENG_CHANNEL", "umeng"),
                    UMConfigure.DEVICE_TYPE_PHONE, meta.getString("UMENG_MESSAGE_SECRET"));
            PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    Log.i(TAG, "push registered: " + deviceToken);
                }

                @Override
                public void onFailure(String code, String message) {
                    Log.w(TAG, "push registration failed: " + code + " " + message);
                }
            });
        } catch (RuntimeException | LinkageError e) {
            Log.w(TAG, "push not started", e);
        }
    }

    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no application info", e);
        }
        return new Bundle();
    }
}
