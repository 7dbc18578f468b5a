package com.example.innovation.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.example.innovation.Session;
import com.example.innovation.activity.CheckDetailActivity;
import com.example.innovation.activity.MainTabActivity;
import com.example.innovation.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * B5 Push notification routing: a push message becomes the app's own notification
 * (UmengNotificationService), whose tap (NotificationBroadcast) opens the screen its type names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The app's task on top, under the application id the push code names. */
    private static void appTaskRunning(Context context) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.example.innovation_cj", MainTabActivity.class.getName());
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    // B5 Push notification routing
    @Test
    public void pushNotificationRouting() {
        Session.signIn();
        UmengNotificationService service = Robolectric.buildService(UmengNotificationService.class).create().get();
        String body = "{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":{\"title\":\"检查结果\",\"text\":\"阳光餐厅检查已完成\",\"ticker\":\"检查结果\"},"
                + "\"extra\":{\"type\":\"20\",\"id\":\"55\",\"testCheckType\":\"0\"}}";
        service.onMessage(app, new Intent().putExtra("body", body));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationBroadcast.class.getName(), tap.getComponent().getClassName());

        appTaskRunning(app);
        new NotificationBroadcast().onReceive(app, tap);
        // Started together, the detail over the main screen (the last started comes first here).
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("55", detail.getStringExtra("id"));
        assertEquals("0", detail.getStringExtra("testCheckType"));
        assertEquals(MainTabActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The tap on a notification whose extra names the given type. */
    private static Intent tap(String type) {
        String msg = "{\"msg_id\":\"m2\",\"display_type\":\"notification\",\"body\":{\"title\":\"通知\",\"text\":\"有新消息\"},"
                + "\"extra\":{\"type\":\"" + type + "\"}}";
        return new Intent().putExtra(NotificationBroadcast.EXTRA_KEY_MSG, msg)
                .putExtra(NotificationBroadcast.EXTRA_KEY_ACTION, NotificationBroadcast.ACTION_CLICK);
    }

    // B5: a type the app doesn't route opens the main screen.
    @Test
    public void tapOnAnUnroutedTypeOpensTheMainScreen() {
        appTaskRunning(app);
        new NotificationBroadcast().onReceive(app, tap("99"));
        assertEquals(MainTabActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // B5: with no task of the app left, the tap relaunches the app and hands it the type.
    @Test
    public void tapWithoutAnAppTaskRelaunchesTheApp() {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.innovation_cj";
        launcher.activityInfo.name = SplashActivity.class.getName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.innovation_cj"), launcher);
        new NotificationBroadcast().onReceive(app, tap("11"));
        assertEquals("11", shadowOf(app).getNextStartedActivity().getBundleExtra("args").getString("type"));
    }
}
