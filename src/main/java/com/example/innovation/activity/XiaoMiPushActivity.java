/*
 * Handles a tapped push notification delivered through the Umeng click activity and routes the
 * user into the app package "com.example.innovation_cj". onMessage parses the "body" extra into a
 * UMessage, records the click with UTrack, clears MyNotificationService.oldMessage and reads the
 * "type" value from the message extras. Type "10" goes to isAppAlive, which either rebuilds an
 * activity stack in the running app or cold-starts it with the type in a Bundle. Any other type
 * broadcasts "isFromNotification" when MainTabActivity.mainActivity is set, and otherwise launches
 * the app through startAPP.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.example.innovation.service.MyNotificationService;
import com.example.innovation.utils.AppIsAliveUtil;
import com.example.innovation.utils.Util;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaoMiPushActivity extends UmengNotifyClickActivity {

    private static final String TAG = XiaoMiPushActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        Log.i(TAG, body);
        try {
            JSONObject jsonObject = new JSONObject(body);
            UMessage msg = new UMessage(jsonObject);
            // Rebuilds the message from its raw JSON, and this copy is the one used both for click
            // tracking and for reading the extras.
            UMessage uMessage = new UMessage(new JSONObject((msg.getRaw().toString())));
            // Clears the static message slot shared with MyNotificationService before tracking the
            // click.
            MyNotificationService.oldMessage = null;
            UTrack.getInstance(this).trackMsgClick(uMessage);  //参数为UMessage类型的数据

            String  type = uMessage.extra.get("type");
            if ("10".equals(type) ){
                if (!Util.isEmpty(type)) {
                    isAppAlive(this,type);
                }else {
                    String packageName = "com.example.innovation_cj";
                    startAPP(XiaoMiPushActivity.this,packageName);
                }

            }else {
                // Any exception while checking the main activity or sending the broadcast falls
                // back to launching the app, as the null case does.
                try {
                    if (MainTabActivity.mainActivity != null) {
                        Intent intent1 = new Intent("isFromNotification");
                        sendBroadcast(intent1);
                    } else {
                        String packageName = "com.example.innovation_cj";
                        startAPP(XiaoMiPushActivity.this,packageName);
                    }
                } catch (Exception e) {
                    String packageName = "com.example.innovation_cj";
                    startAPP(XiaoMiPushActivity.this,packageName);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Chooses the path from AppIsAliveUtil: a nonzero state counts as alive and zero as not
     * running; the activity finishes in both cases.
     */
    private void isAppAlive(Context context,String type) {
        String packageName = "com.example.innovation_cj";
        int aliveState = AppIsAliveUtil.isAppAlive(context,packageName);
        if (aliveState != 0) {
            Log.i("NotificationReceiver", "the app process is alive");
            Intent main = new Intent(context, MainTabActivity.class);
            main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent distribute = new Intent(context, NewTaskDispatchAct.class)
                    .putExtra("isFromPush", true)
                    .putExtra("type", "10");
            Intent visit = new Intent(context, RapidWarningListActivity.class)
                    .putExtra("isFromPush", true)
                    .putExtra("type", type);
            // Starts empty and is filled only for types "10" and "107"; with "10" the stack is
            // MainTabActivity then NewTaskDispatchAct, so pressing back from the task screen
            // returns to the main tab screen.
            Intent[] intents = {};
            if ("10".equals(type)) {
                intents = new Intent[]{main, distribute};
            } else if ("107".equals(type)) {
                intents = new Intent[]{main, visit};
            }
            context.startActivities(intents);
        } else {
            Log.i("NotificationReceiver", "the app process is dead");
            // 获取启动APP的Intent
            Intent appIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            // NEW_TASK is needed because the launch may come from outside an activity task, and
            // RESET_TASK_IF_NEEDED brings an existing task back to its root.
            appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            //携带额外的数据
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            // The type travels inside a Bundle under the key "args", so the launched screen has to
            // read it from that nested Bundle.
            appIntent.putExtra("args", bundle);
            context.startActivity(appIntent);
        }
        finish();
    }
    /**
     * Opens the given package by its launch intent; any exception while starting it shows a
     * not-installed toast, and this activity finishes either way.
     */
    public void startAPP(Context context,String appPackageName){
        try{
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(appPackageName);
            context.startActivity(intent);
        }catch(Exception e){
            Toast.makeText(context,"没有安装",Toast.LENGTH_LONG).show();
        }
        finish();
    }
}
