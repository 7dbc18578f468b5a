/*
 * Receives Umeng push messages. From API 24 (SDK above M), it parses the body and reports the
 * previously shown message as dismissed. It then broadcasts "isHasNotRead", saves that flag to
 * shared preferences, and posts a custom-layout notification. That notification's click and delete
 * intents go to NotificationBroadcast carrying the raw message JSON. On older versions the body is
 * handed to MyNotificationService under "UmengMsg". The static oldMessage holds the last message
 * shown, so each new arrival can report the one it replaces.
 */
package com.example.innovation.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.example.innovation.R;
import com.example.innovation.utils.SharedPrefUtils;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.Random;

import org.json.JSONObject;

/**
 * 后台服务
 */
public class UmengNotificationService extends UmengMessageService {

    public static final String ANDROID_CHANNEL_ID = "com.example.innovation_cj";
    public static final String ANDROID_CHANNEL_NAME = "众食安监管端";
    public static UMessage oldMessage;

    /** 收到消息 **/
    @Override
    public void onMessage(Context context, Intent intent) {
        String body = intent.getStringExtra("body");
        // 7.0及以上自己处理通知
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
            try {
                UMessage entity = new UMessage(new JSONObject(body));
                // The earlier notification is about to be removed by cancelAll in
                // showNotification, so it is reported to UTrack as dismissed first.
                if (oldMessage != null) {
                    // [友盟统计SDK]无视（本次）通知。
                    UTrack.getInstance(getApplicationContext()).trackMsgDismissed(oldMessage);
                }
                // This broadcast only carries the "isHasNotRead" action with no extras; the same
                // flag is persisted below so it survives for later readers.
                Intent intent1 = new Intent("isHasNotRead");
                // 发送 一个无序广播
                this.sendBroadcast(intent1);
                SharedPrefUtils.setBoolean(getApplicationContext(), "isHasNotRead", true);
                showNotification(entity);

            } catch(Exception e){
                // If the body fails to parse, nothing is tracked, broadcast or shown, and the
                // unread flag is not set.
                e.printStackTrace();
            }
        } else {
            Intent intent2 = new Intent();
            intent2.setClass(context,MyNotificationService.class);
            intent2.putExtra("UmengMsg", body);
            //android 8.0后台服务保活开启前台服务,且必须在5S之内调用startForeground()
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                context.startForegroundService(intent2);
            }else{
                context.startService(intent2);
            }
        }
    }

    /** 构建通知  **/
    private void showNotification(UMessage msg) {
        // 随机数
        int random = new Random(System.nanoTime()).nextInt();
        // 给旧消息赋值
        oldMessage = msg;
        // oldMessage has just been set to this message so the next onMessage call can report it
        // dismissed.
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        // Android8.0上处理通知栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling createNotificationChannel again with the same id on every message is allowed
            // and does not reset an existing channel's importance.
            NotificationChannel channel = new NotificationChannel(ANDROID_CHANNEL_ID, ANDROID_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        /** 清除以前的通知 **/
        notificationManager.cancelAll();
        // 自定义布局
        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification_view);
        // The title and text go into the custom notification_view layout, which setContent then
        // uses as the notification's content view.
        remoteViews.setTextViewText(R.id.notification_title, msg.title);
        remoteViews.setTextViewText(R.id.notification_text, msg.text);
        // 构建通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,ANDROID_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContent(remoteViews)
                .setTicker(msg.ticker)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis());
        // notify uses a random id, so posts never replace each other by id; the cancelAll call
        // above is what leaves only the newest notification on screen.
        Notification notification = builder.build();
        PendingIntent clickIntent = getClickPendingIntent(UmengNotificationService.this, msg);
        PendingIntent dismissIntent = getDismissPendingIntent(UmengNotificationService.this, msg);
        // The PendingIntents are attached to the built Notification directly, with the delete
        // intent firing on swipe-away and the content intent firing on tap.
        notification.deleteIntent = dismissIntent;
        notification.contentIntent = clickIntent;
        // 通知栏推送
        notificationManager.notify(random, notification);
    }



    /**
     * 点击通知栏后的事件
     */
    public PendingIntent getClickPendingIntent(Context context, UMessage msg) {
        Intent intent = new Intent();
        intent.setClass(context, NotificationBroadcast.class);
        // The raw JSON string is passed so NotificationBroadcast can rebuild the same UMessage for
        // UTrack and routing.
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_MSG, msg.getRaw().toString());
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_ACTION, NotificationBroadcast.ACTION_CLICK);
        // The request code comes from current milliseconds truncated to int, and
        // FLAG_CANCEL_CURRENT replaces any matching earlier PendingIntent.
        return PendingIntent.getBroadcast(context,
                (int) System.currentTimeMillis()
                , intent
                , PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * 删除通知栏后的事件
     */
    public PendingIntent getDismissPendingIntent(Context context, UMessage msg) {
        Intent intent = new Intent();
        intent.setClass(context, NotificationBroadcast.class);
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_MSG, msg.getRaw().toString());
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_ACTION, NotificationBroadcast.ACTION_DISMISS);
        // The +1 keeps this request code distinct from the click intent made in the same
        // millisecond; PendingIntent matching ignores extras, so equal codes would make one cancel
        // the other.
        return PendingIntent.getBroadcast(context,
                (int) (System.currentTimeMillis() + 1)
                , intent
                , PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
