/*
 * Handles broadcasts from call notifications. Each broadcast first copies the uid, callerId and
 * channelName extras into fields, and isAppAlive then reads those fields. On the click action, it
 * checks AgoraHelper's engine config for a pending remote invitation. If there is none, the user
 * is sent to MainTabActivity with a toast. If there is one, isAppAlive opens the call screen, or
 * relaunches the app carrying the call data. The dismiss action and any other action value do
 * nothing.
 */
package com.example.innovation.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.example.innovation.activity.MainTabActivity;
import com.example.innovation.activity.VideoCallActivity;
import com.example.innovation.utils.AppIsAliveUtil;
import com.example.innovation.utils.helper.AgoraHelper;

public class AgoraNotificationBroadcast extends BroadcastReceiver {

    private static final String TAG = AgoraNotificationBroadcast.class.getName();

    public static final String EXTRA_KEY_MSG = "MSG";
    public static final String EXTRA_KEY_ACTION = "ACTION";
    public static final int EXTRA_ACTION_NOT_EXIST = -1;
    public static final int ACTION_CLICK = 10;
    public static final int ACTION_DISMISS = 11;
    private String uid = "";
    private String callerId = "";
    private String channelName = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        // getStringExtra returns null for an absent key, so any of these fields may become null
        // and are overwritten on every broadcast.
        uid = intent.getStringExtra("uid");
        callerId = intent.getStringExtra("callerId");
        channelName = intent.getStringExtra("channelName");
        // A broadcast without the ACTION extra yields -1, which matches no case, so nothing
        // happens.
        int action = intent.getIntExtra(EXTRA_KEY_ACTION, EXTRA_ACTION_NOT_EXIST);
        switch (action) {
            case ACTION_CLICK: // 点击通知
                try {
                    // 没有呼叫邀请时直接进入首页
                    if (AgoraHelper.getEngineConfig().mRemoteInvitation == null) {
                        Intent i = new Intent(context, MainTabActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is required because a receiver's Context is not
                        // an Activity; without it startActivity throws.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                        Toast.makeText(context, "对方已取消", Toast.LENGTH_SHORT).show();
                    } else {
                        isAppAlive(context);
                    }
                } catch (Exception e) {
                    // Any failure, such as the engine-config lookup or an activity start throwing,
                    // is only printed, so the receiver never crashes the broadcast.
                    e.printStackTrace();
                }
                break;
            case ACTION_DISMISS: // 忽略通知
                break;
        }
    }

    /**
     * 判断当前APP进程是否存活，并跳转到通话页面
     */
    private void isAppAlive(Context context) {
        // A non-zero status is treated as the process being alive and zero as dead.
        int status = AppIsAliveUtil.isAppAlive(context, "com.example.innovation_cj");
        if (status != 0) {
            //1、进程存活，直接跳转。
            Intent mainIntent = new Intent(context, MainTabActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent videoIntent = new Intent(context, VideoCallActivity.class).
                    putExtra("uid", uid)
                    .putExtra("callerId", callerId)
                    .putExtra("channelName", channelName);
            // Starting both intents together stacks VideoCallActivity above MainTabActivity, so
            // leaving the call lands on the main tab.
            context.startActivities(new Intent[]{mainIntent, videoIntent});
        } else {
            //2、进程不存活，需要重新启动，然后判断跳转。
            Log.i("NotificationReceiver", "the app process is dead");
            // When the process is dead the call data is nested in an "args" Bundle on the launcher
            // intent, so the launched activity must read it from there rather than from top-level
            // extras.
            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage("com.example.innovation_cj");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Bundle bundle = new Bundle();
            bundle.putString("uid", uid);
            bundle.putString("callerId", callerId);
            bundle.putString("channelName", channelName);
            intent.putExtra("args", bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 启动已安装的app
     *
     * @param context        context
     * @param appPackageName packageName
     */
    public void startAPP(Context context, String appPackageName) {
        // Any exception while resolving or starting the package's launch activity is reported only
        // as a long toast.
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(appPackageName);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "没有安装", Toast.LENGTH_LONG).show();
        }
    }
}
