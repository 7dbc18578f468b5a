package com.DraroVan.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * Tencent X5 WebView for layouts. The screens that use it set its settings, clients and
 * JavaScript interfaces themselves; this class only lets the layout inflate it.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
