package com.example.innovation.utils;

import android.content.Context;

/**
 * Screen size.
 */
public class ScreenUtils {

    /**
     * The screen's width in pixels.
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
