// Plain stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): there is no video decoder here, so
// the player records what it is asked to play and shows a plain placeholder instead of the video.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Switches the activity between portrait and landscape when the full-screen button is used. */
public class OrientationUtils {
    private Activity mActivity;
    private int mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        mActivity = activity;
    }

    public void resolveByClick() {
        mScreenType = mScreenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        if (mActivity != null) {
            mActivity.setRequestedOrientation(mScreenType);
        }
    }

    public int getScreenType() {
        return mScreenType;
    }

    public void releaseListener() {
        mActivity = null;
    }
}
