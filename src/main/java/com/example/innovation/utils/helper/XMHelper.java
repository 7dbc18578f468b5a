package com.example.innovation.utils.helper;

import android.content.Context;

import com.example.innovation.video.xm.FunSupport;

/**
 * Sets up the camera (XM) service wrapper before the login registers its listeners with it.
 */
public class XMHelper {

    public static void init(Context context) {
        FunSupport.getInstance();
    }
}
