// Plain stand-in for the Umeng Share SDK (sharing to outside apps): no outside app can be reached
// here, so isInstall answers false and share() reports an error to its listener.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** No outside app is reachable, so none counts as installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }
}
