package com.example.innovation.utils;

import android.content.Context;

/**
 * Facts about the phone.
 */
public class SystemUtil {

    /**
     * The screen's height in pixels.
     */
    public static int getPhoneHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
