package com.google.zxing.util;

import android.app.Activity;

import com.google.zxing.url.MyStringCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

/**
 * Requests to the micro-service from the login and check screens.
 */
public class NetWorkUtil {

    /**
     * Posts the form as it is, for the public routes used before the user is signed in (the
     * node's micro-service address, its token).
     */
    public static void loadPublicUrl(Activity activity, String url, Map<String, String> map, MyStringCallback callback) {
        OkHttpUtils.post().url(url).params(map).build().execute(callback);
    }

    /**
     * Posts to a route of the micro-service with its token.
     */
    public static void loadPostWfw(Activity activity, String url, Map<String, String> map, MyStringCallback callback) {
        com.example.innovation.utils.NetWorkUtil.loadPostWfw(activity, url, map, callback);
    }
}
