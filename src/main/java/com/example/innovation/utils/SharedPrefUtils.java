/*
 * Reads and writes boolean, string and int values in one private SharedPreferences file named
 * config, fetching the file afresh on each call. Setters use commit, which writes synchronously
 * and blocks the caller until the disk write ends; its success flag is discarded.
 */
package com.example.innovation.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SP 工具类
 */
public class SharedPrefUtils {

    /**
     * Returns defaultValue when key is absent. A value stored under the same key with another type
     * makes getBoolean throw ClassCastException.
     */
    public static boolean getBooelan(Context ctx, String key, boolean defaultValue) {
        SharedPreferences sp = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

    public static void setBoolean(Context ctx, String key, boolean value) {
        SharedPreferences sp = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).commit();
    }

    public static String getString(Context ctx, String key, String defaultValue) {
        SharedPreferences sp = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }

    public static void setString(Context ctx, String key, String value) {
        SharedPreferences sp = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
    }

    public static int getInt(Context ctx, String key, int defaultValue) {
        SharedPreferences sp = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }

    public static void setInt(Context ctx, String key, int value) {
        SharedPreferences sp = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).commit();
    }
    /**
     * Removes every key in config, including values written by every setter in this class.
     */
    public  static  void  clear(Context ctx){
        SharedPreferences sp = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
        sp.edit().clear().commit();
    }
}
