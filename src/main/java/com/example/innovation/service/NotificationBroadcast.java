/*
 * Receives the click and dismiss broadcasts that UmengNotificationService attaches to its
 * notifications, with the raw Umeng message JSON under MSG. The JSON is parsed back into a
 * UMessage and the click or dismissal is reported to UTrack. On a click, type, id and
 * testCheckType come from the message extras, and jydId comes from organizationId in the custom
 * JSON. id and testCheckType are stored in fields before isAppAlive runs, because it reads them to
 * build detail-screen intents. If the process is alive, a type-specific screen opens above
 * MainTabActivity. Otherwise the app is relaunched with type and jydId in an "args" bundle.
 */
package com.example.innovation.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.example.innovation.activity.CheckDetailActivity;
import com.example.innovation.activity.MainTabActivity;
import com.example.innovation.activity.MsgListActivity;
import com.example.innovation.activity.NewTaskDispatchAct;
import com.example.innovation.activity.NewWarnSummaryActivity;
import com.example.innovation.activity.RapidWarningListActivity;
import com.example.innovation.activity.ZJPatrolDetailNewActivity;
import com.example.innovation.utils.AppIsAliveUtil;
import com.example.innovation.utils.Util;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationBroadcast extends BroadcastReceiver {

    private static final String TAG = NotificationBroadcast.class.getName();

    public static final String EXTRA_KEY_MSG = "MSG";
    public static final String EXTRA_KEY_ACTION = "ACTION";
    public static final int EXTRA_ACTION_NOT_EXIST = -1;
    public static final int ACTION_CLICK = 10;
    public static final int ACTION_DISMISS = 11;
    private String id = "";
    private String testCheckType = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra(EXTRA_KEY_MSG);
        int action = intent.getIntExtra(EXTRA_KEY_ACTION, EXTRA_ACTION_NOT_EXIST);
        try {
            // Malformed MSG JSON throws here, so neither tracking nor navigation happens for that
            // broadcast.
            UMessage entity = new UMessage(new JSONObject(msg));
            switch (action) {
                case ACTION_CLICK:
                    MyNotificationService.oldMessage = null;
                    // 处理点击意图，用户点击了通知
                    UTrack.getInstance(context).trackMsgClick(entity);
                    /** 友盟中获取发送通知中自定义 **/

                    String notifactype = entity.extra.get("type");
                    String jydId = "";
                    // custom is optional, and when it is empty jydId stays "". For example, custom
                    // {"organizationId":12} gives jydId "12". getInt throws JSONException if the
                    // key is missing or not numeric, which stops the click handling after the
                    // click was already tracked.
                    if(!TextUtils.isEmpty(entity.custom)){
                        JSONObject object= new JSONObject(entity.custom);
                        jydId = object.getInt("organizationId")+"";
                    }
                    id = entity.extra.get("id");
                    testCheckType = entity.extra.get("testCheckType");
                    // A message with a type goes through type routing; one without a type just
                    // starts the app's launcher activity with no extras.
                    if (!Util.isEmpty(notifactype)){
                        isAppAlive(context, notifactype, jydId);
                    } else {
                        startAPP(context, "com.example.innovation_cj");
                    }

                    break;
                case ACTION_DISMISS:
                    // 处理滑动删除意图，用户从通知栏删除了通知栏
                    UTrack.getInstance(context).trackMsgDismissed(entity);
                    break;
                // Covers EXTRA_ACTION_NOT_EXIST (-1) and any unknown action, which are ignored.
                default:
                    break;
            }
        } catch (JSONException e) {
            // Parse failures from the payload or the custom JSON end up here and are only printed,
            // so the receiver never rethrows.
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 判断当前APP进程是否存活，并按通知类型跳转
     */
    private void isAppAlive(Context context, String notifactype, String jydId) {
        int status = AppIsAliveUtil.isAppAlive(context,"com.example.innovation_cj");
        // A non-zero status from AppIsAliveUtil is taken as the process being alive.
        if (status != 0) {
            Log.i("NotificationReceiver","the app process is alive");
            //1、进程存活，直接跳转。
            Intent mainIntent = new Intent(context, MainTabActivity.class);
            // NEW_TASK is needed when starting from a receiver; CLEAR_TOP drops activities above
            // an existing MainTabActivity instance.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // 跳转至任务派发
            Intent intent1 = new Intent(context, NewTaskDispatchAct.class)
                    .putExtra("isFromPush",true)
                    .putExtra("type", "10");

            // 跳转至消息列表
            Intent intent2 = new Intent(context, MsgListActivity.class)
                    .putExtra("isFromPush",true)
                    .putExtra("type","11");

            // 跳转至检查详情
            Intent intent3 = new Intent(context, CheckDetailActivity.class)
                    .putExtra("isFromPush",true)
                    .putExtra("type", "20")
                    .putExtra("id", id)
                    .putExtra("testCheckType", testCheckType);

            // 跳转至巡检详情
            Intent intent4 = new Intent(context, ZJPatrolDetailNewActivity.class)
                    .putExtra("isFromPush",true)
                    .putExtra("type", "21")
                    .putExtra("id", id);
            // 跳转至快速预警列表
            Intent intent5 = new Intent(context, RapidWarningListActivity.class)
                    .putExtra("isFromPush",true)
                    .putExtra("type", notifactype);

            // 跳转至预警汇总
            Intent intent6 = new Intent(context, NewWarnSummaryActivity.class)
                    .putExtra("isFromPush", true)
                    .putExtra("type", "66")
                    .putExtra("jydId", jydId);
            // All six target intents are built beforehand, but the type string picks at most one
            // by exact match. For example, "20" gives MainTabActivity then CheckDetailActivity
            // with id and testCheckType, while "107" forwards the received type itself rather than
            // a fixed value.
            Intent[] intent = new Intent[]{mainIntent};
            if ("10".equals(notifactype)){
                intent = new Intent[]{mainIntent, intent1};
            }else if ("11".equals(notifactype)){
                intent = new Intent[]{mainIntent, intent2};
            }else if ("20".equals(notifactype)){
                intent = new Intent[]{mainIntent, intent3};
            }else if ("21".equals(notifactype)){
                intent = new Intent[]{mainIntent, intent4};
            }else if ("107".equals(notifactype)){
                intent = new Intent[]{mainIntent, intent5};
            }else if ("66".equals(notifactype)){
                intent = new Intent[]{mainIntent, intent6};
            }
            // Types other than the six listed open only MainTabActivity.
            context.startActivities(intent);
        }else{
            //2、进程不存活，需要重新启动，然后判断跳转。
            Log.i("NotificationReceiver","the app process is dead");
            // On the restart path only type and jydId travel in the args bundle; id and
            // testCheckType are not passed.
            Intent intent7 = context.getPackageManager()
                    .getLaunchIntentForPackage("com.example.innovation_cj");//重启应用的包名
            // RESET_TASK_IF_NEEDED brings an existing task for the app back to its launch state
            // when it is started from the launcher intent.
            intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            Bundle bundle = new Bundle();
            bundle.putString("type", notifactype);
            bundle.putString("jydId", jydId);
            intent7.putExtra("args", bundle);
            context.startActivity(intent7); // 重启应用，并且会传递intent中保存的数据内容
        }
    }

    /**
     * 启动已安装的app
     *
     * @param context        context
     * @param appPackageName packageName
     */
    public void startAPP(Context context,String appPackageName) {
        // Any exception while resolving or starting the package's launch activity is shown only as
        // a long toast.
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(appPackageName);
            context.startActivity(intent);
        }catch (Exception e){
            Toast.makeText(context,"没有安装", Toast.LENGTH_LONG).show();
        }
    }
}
