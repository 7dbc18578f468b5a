package com.example.innovation.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.common.LoadDataPostUtil;
import com.example.innovation.common.MyStringCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests made from places that are not screens (dialogs, widgets, presenters, H5 bridges) and
 * the picture uploads with a waiting dialog of any kind. The work is done by LoadDataPostUtil and
 * UploadPicUtils.
 */
public class NetWorkUtil {

    /**
     * Called with the raw response body once the picture is stored.
     */
    public interface DoWhenUpImgOver extends UploadPicUtils.DoWhenUpImgOver {
    }

    /**
     * Posts the form with the session's common fields and signature added.
     */
    public static void loadDataPost(Activity activity, String url, Map<String, String> map, MyStringCallback callback) {
        LoadDataPostUtil.loadDataPost(activity, url, map, callback);
    }

    /**
     * Posts to a route of the micro-service ("wfwUrl") with its token ("tokenWfw").
     */
    public static void loadPostWfw(Activity activity, String url, Map<String, String> map, MyStringCallback callback) {
        map.put("token", SharedPrefUtils.getString(activity, "tokenWfw", ""));
        LoadDataPostUtil.loadDataPost(activity, url, map, callback);
    }

    /**
     * Asks the server where pictures are uploaded to. A non-empty answer is the upload host, and
     * both upload routes are moved onto it, keeping their paths; otherwise the built-in ones stay.
     */
    public static void getUpLoadPicUrl(Activity activity) {
        loadDataPost(activity, HttpUrl.GET_UPLOAD_IMG_URL, new HashMap<String, String>(), new MyStringCallback(activity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                if (TextUtils.isEmpty(response) || !response.startsWith("http")) {
                    return;
                }
                String host = response.endsWith("/") ? response : response + "/";
                HttpUrl.UPLOAD_FILE = host + "zsaImg/fastDfs/uploadFast";
                HttpUrl.UPLOAD_FILE_NEW = host + "zsaImg/fastDfs/uploadFastNew2";
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
            }
        }));
    }

    /**
     * Whether a network connection is up.
     */
    public static boolean netAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * @param mark      whether a watermark is drawn on the picture before it is sent
     * @param groupType the group the server files it under
     */
    public static void uploadPic(Context context, String filePath, Dialog dialog, DoWhenUpImgOver doWhenUpImgOver, boolean mark, String groupType) {
        UploadPicUtils.uploadPic(filePath, dialog, doWhenUpImgOver, mark, groupType);
    }

    /**
     * Uploads with the place where the picture was taken.
     *
     * @param socialType the inspector's capture sent with it
     * @param title      the scene written on the watermark
     * @param orgName    the organisation written on the watermark and sent with it
     */
    public static void uploadPicCapture(Context context, String filePath, String socialType, Dialog dialog, DoWhenUpImgOver doWhenUpImgOver,
                                        boolean mark, String groupType, String title, String orgName) {
        UploadPicUtils.uploadPicCapture(context, filePath, socialType, dialog, doWhenUpImgOver, mark, groupType, title, orgName);
    }
}
