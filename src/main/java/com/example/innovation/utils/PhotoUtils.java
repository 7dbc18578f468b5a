package com.example.innovation.utils;

import android.content.Context;

/**
 * Photo taking for a screen: holds where the camera writes the picture it is taking.
 */
public class PhotoUtils {

    /**
     * The file the camera app is writing the current photo to, set before it is started and read
     * when it returns.
     */
    public static String cameraPath;

    private final Context context;

    public PhotoUtils(Context context) {
        this.context = context;
    }
}
