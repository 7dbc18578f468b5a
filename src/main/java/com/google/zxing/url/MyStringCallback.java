package com.google.zxing.url;

import android.app.Activity;

/**
 * The scan module's name for the app's string callback, which reads the response envelope.
 */
public class MyStringCallback extends com.example.innovation.common.MyStringCallback {

    public MyStringCallback(Activity context, DealCallBacks callBacks) {
        super(context, callBacks);
    }
}
