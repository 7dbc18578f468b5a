package com.example.innovation.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.example.innovation.R;
import com.example.innovation.utils.SharedPrefUtils;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import java.util.Random;

/**
 * Shows a push message (extra "UmengMsg", the raw message JSON) in the notification bar on the
 * systems where UmengNotificationService hands the message over instead of showing it itself.
 * Only the newest message stays in the bar; the one it replaces is reported as dismissed.
 */
public class MyNotificationService extends Service {
    /**
     * The message now in the notification bar; cleared when the user opens it.
     */
    public static UMessage oldMessage;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String body = intent == null ? null : intent.getStringExtra("UmengMsg");
        if (!TextUtils.isEmpty(body)) {
            try {
                UMessage msg = new UMessage(new JSONObject(body));
                if (oldMessage != null) {
                    UTrack.getInstance(getApplicationContext()).trackMsgDismissed(oldMessage);
                }
                sendBroadcast(new Intent("isHasNotRead"));
                SharedPrefUtils.setBoolean(getApplicationContext(), "isHasNotRead", true);
                showNotification(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void showNotification(UMessage msg) {
        oldMessage = msg;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_view);
        remoteViews.setTextViewText(R.id.notification_title, msg.title);
        remoteViews.setTextViewText(R.id.notification_text, msg.text);
        Notification notification = new NotificationCompat.Builder(this, UmengNotificationService.ANDROID_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContent(remoteViews)
                .setTicker(msg.ticker)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .build();
        notification.contentIntent = getBroadcast(msg, NotificationBroadcast.ACTION_CLICK, 0);
        notification.deleteIntent = getBroadcast(msg, NotificationBroadcast.ACTION_DISMISS, 1);
        notificationManager.notify(new Random(System.nanoTime()).nextInt(), notification);
    }

    /**
     * A PendingIntent to NotificationBroadcast carrying the raw message and the action; the
     * request code offset keeps the click and dismiss intents apart.
     */
    private PendingIntent getBroadcast(UMessage msg, int action, int offset) {
        Intent intent = new Intent(this, NotificationBroadcast.class);
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_MSG, msg.getRaw().toString());
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_ACTION, action);
        return PendingIntent.getBroadcast(this, (int) (System.currentTimeMillis() + offset), intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
