// Plain stand-in for the Umeng Share SDK (sharing to outside apps): no outside app can be reached
// here, so isInstall answers false and share() reports an error to its listener.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        return this;
    }

    /** There is no share board to show: nothing opens. */
    public void open() {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    /** Reports to the listener that sharing is not available. */
    public void share() {
        if (listener != null) {
            listener.onError(platform, new UnsupportedOperationException("sharing to other apps is not available"));
        }
    }
}
