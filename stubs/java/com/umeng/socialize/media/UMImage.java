// Plain stand-in for the Umeng Share SDK (sharing to outside apps): no outside app can be reached
// here, so isInstall answers false and share() reports an error to its listener.
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share: a resource id or a url. */
public class UMImage {
    private final int resId;
    private final String url;

    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resId = 0;
        this.url = url;
    }
}
