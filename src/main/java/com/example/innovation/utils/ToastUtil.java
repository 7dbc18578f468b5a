/*
 * Shows centered toasts through one shared Toast instance, so rapid calls replace the current text
 * and duration instead of queueing new toasts. The first call of any overload creates the Toast
 * with its Context. Every later call, from any overload, reuses that object and changes only text,
 * duration and gravity.
 */
package com.example.innovation.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 自定义Toast 避免按键过快出现Toast排队显示现象
 */
public class ToastUtil {

    /**
     * Created lazily by whichever overload runs first and never cleared, so it keeps the Context
     * passed at that time for the life of the process.
     */
    private static Toast toast;

    /**
     * 显示短时长Toast
     *
     * @param c        上下文对象
     * @param showText 显示内容
     */
    public static void showToast(Context c, String showText) {
        // Toast.makeText and show need a thread with a Looper, normally the main thread.
        if (toast == null) {
            toast = Toast.makeText(c, showText, Toast.LENGTH_SHORT);
        } else {
            toast.setText(showText);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        // Gravity is reapplied on each show, so the reused toast always appears centered.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToast(Context c, int stringId) {
        if (toast == null) {
            toast = Toast.makeText(c, stringId, Toast.LENGTH_SHORT);
        } else {
            // Resolves the string with the caller's Context, while the toast itself may have been
            // created with an earlier one.
            toast.setText(c.getResources().getString(stringId));
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 显示Toast
     *
     * @param c        上下文对象
     * @param showText 显示内容
     * @param time     持续时间
     */
    public static void showToast(Context c, String showText, int time) {
        if (toast == null) {
            // time is passed straight to Toast, which expects LENGTH_SHORT or LENGTH_LONG.
            toast = Toast.makeText(c, showText, time);
        } else {
            toast.setText(showText);
            toast.setDuration(time);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToast(Context c, int stringId, int time) {
        if (toast == null) {
            toast = Toast.makeText(c, stringId, time);
        } else {
            toast.setText(c.getResources().getString(stringId));
            toast.setDuration(time);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 使用ApplicationContext显示资源文字
     */
    public static void showToastResId(Context c, int resId, int toastTime) {
        if (toast == null) {
            // The application context is used only when this call creates the toast. If another
            // overload created it first, that earlier Context is kept.
            toast = Toast.makeText(c.getApplicationContext(), resId, toastTime);
        } else {
            toast.setText(c.getApplicationContext().getResources().getString(resId));
            toast.setDuration(toastTime);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 使用ApplicationContext显示文字
     */
    public static void showToastMessageString(Context c, String message, int toastTime) {
        if (toast == null) {
            toast = Toast.makeText(c.getApplicationContext(), message, toastTime);
        } else {
            toast.setText(message);
            toast.setDuration(toastTime);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
