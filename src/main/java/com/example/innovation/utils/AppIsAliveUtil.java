/*
 * Answers three process questions through ActivityManager: whether a given Service class appears
 * among running services, where a package's task sits among the running tasks, and whether the
 * calling app's own process has foreground importance. Each method queries the system afresh and
 * keeps no state, so a result reflects only the moment of the call.
 */
package com.example.innovation.utils;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppIsAliveUtil {
    /**
     * 判断服务是否开启 *
     */
    public static boolean isServiceRunning(Context context, Class<? extends Service> runService) {
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by fully qualified class name against at most 1024 running services, returning
        // on the first hit.
        ArrayList<ActivityManager.RunningServiceInfo> runList = (ArrayList<ActivityManager.RunningServiceInfo>) activityManager
                .getRunningServices(1024);
        for (int i = 0; i < runList.size(); i++) {
            if (runService.getName().equals(runList.get(i).service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /*** 判断app进程状态，在前台返回1，在后台活着返回2，未运行返回0* */
    public static int isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> appProcesses = activityManager.getRunningTasks(20);
        // The first task in the list is treated as the foreground one; the emptiness check keeps
        // get(0) from failing when no tasks come back.
        if (!appProcesses.isEmpty() && appProcesses.get(0).topActivity.getPackageName().equals(packageName)) {
            return 1;
        }
        // A match among the other tasks, out of at most 20, means the package has a task but is
        // not on top.
        for (ActivityManager.RunningTaskInfo appProcess : appProcesses) {
            if (appProcess.topActivity.getPackageName().equals(packageName)) {
                return 2;
            }
        }
        return 0;
    }

    //判断应用是否在前台的工具方法
    public static boolean isAppOnForeground(Context context) {
        //获取ActivityManager
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //获得当前应用程序的包名
        String packageName = context.getPackageName();
        //获得当前活动的进程
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null){
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // A process counts only when its name equals the package name exactly, so the app's
            // other processes, whose names carry a suffix, never match here.
            if (appProcess.processName.equals(packageName) &&
                    appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                /**
                 * IMPORTANCE_FOREGROUND：表示当前应用的进程正在前台运行
                 */
                return true;
            }
        }
        return false;
    }
}
