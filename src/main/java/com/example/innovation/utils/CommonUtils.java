package com.example.innovation.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 通用工具类: permission checks, session end, sizes, dates and the receipt helpers.
 */
public class CommonUtils {

    /**
     * Prefs that belong to a signed-in session: the tokens that authorise requests and the
     * permission codes granted to the user. "id" and the other profile values stay, since the
     * logout flows still read "id" right after logout (push alias "zsa-" + id), and the next
     * login writes them again.
     */
    private static final String[] SESSION_KEYS = {"token", "appToken", "tokenWfw", "tokenArray", "loginInfo", "code"};

    private static final int FAST_CLICK_DELAY = 1000;
    private static long lastClickTime;

    /**
     * Whether the user holds a permission code.
     *
     * @param key  name of the string pref holding the granted codes as a JSON array of strings,
     *             e.g. ["appgov:check","appCheck:select"]; callers pass "code"
     * @param code the permission code asked for, e.g. "appCheck:select"
     * @return true only when the code is among the granted ones; a missing, empty or unreadable
     * pref grants nothing
     */
    public static boolean checkAuthority(Context context, String key, String code) {
        if (context == null || TextUtils.isEmpty(code)) {
            return false;
        }
        String granted = SharedPrefUtils.getString(context, key, "");
        if (TextUtils.isEmpty(granted)) {
            return false;
        }
        try {
            JSONArray codes = new JSONArray(granted);
            for (int i = 0; i < codes.length(); i++) {
                if (code.equals(codes.optString(i))) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Ends the session: drops the session's tokens and permission codes. Where the user goes next
     * is the caller's choice (the settings screen opens the login screen, the main screen's exit
     * prompt closes the app).
     */
    public static void logout(Context context) {
        for (String key : SESSION_KEYS) {
            SharedPrefUtils.setString(context, key, "");
        }
    }

    /**
     * True when called again within a second of the last call that passed.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_DELAY) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The app's cache folder on external storage when it is mounted, else the internal one.
     */
    public static String getDiskCachePath(Context context) {
        if (isExitsSdcard() && context.getExternalCacheDir() != null) {
            return context.getExternalCacheDir().getPath();
        }
        return context.getCacheDir().getPath();
    }

    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete();
    }

    /**
     * 当前日期, "yyyy-MM-dd".
     */
    public static String getStyleNyr() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 当前时分秒, "HH:mm:ss".
     */
    public static String getSfm() {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * Milliseconds of a date text in the given pattern, or 0 when it does not parse.
     */
    public static long getStringToDate(String dateString, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 手机号: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    public static boolean isMobileNO(String mobiles) {
        return !TextUtils.isEmpty(mobiles) && Pattern.matches("^1[3-9]\\d{9}$", mobiles);
    }

    /**
     * Cuts the text to at most maxBytes bytes in GBK, the receipt printer's encoding, without
     * splitting a character.
     */
    public static String cutString(String text, int maxBytes) {
        Charset gbk = Charset.forName("GBK");
        if (text == null || text.getBytes(gbk).length <= maxBytes) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        int bytes = 0;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            int len = ch.getBytes(gbk).length;
            if (bytes + len > maxBytes) {
                break;
            }
            sb.append(ch);
            bytes += len;
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    /**
     * Lays the bitmaps side by side on a white canvas as tall as the tallest, for one raster line
     * of the receipt.
     */
    public static Bitmap addLandscapeBitmap(List<Bitmap> bitmaps) {
        int width = 0;
        int height = 0;
        for (Bitmap bitmap : bitmaps) {
            width += bitmap.getWidth();
            height = Math.max(height, bitmap.getHeight());
        }
        Bitmap result = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int left = 0;
        for (Bitmap bitmap : bitmaps) {
            canvas.drawBitmap(bitmap, left, 0, null);
            left += bitmap.getWidth();
        }
        return result;
    }

    /**
     * Asks before deleting; the listener runs on 确定.
     */
    public static void showDeleteDialog(Context context, final View.OnClickListener onSure) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("确定要删除吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSure.onClick(((AlertDialog) dialog).getButton(which));
                    }
                })
                .show();
    }
}
