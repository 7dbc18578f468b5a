/*
 * Extends the JZVideoPlayerStandard player so that an optional IPalyLister learns about its
 * lifecycle. Each overridden state hook first runs the parent's own handling and then forwards the
 * event to the listener, if one is set.
 */
package com.example.innovation.activity.av;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

public class MyJZVideoPlayerStandard extends JZVideoPlayerStandard {

    /**
     * Null until setiPalyLister is called; every hook checks it, so the player works with no
     * listener attached.
     */
    IPalyLister iPalyLister;

    public void setiPalyLister(IPalyLister iPalyLister) {
        this.iPalyLister = iPalyLister;
    }

    public MyJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if (iPalyLister != null) {
            iPalyLister.onCompletion();
        }
    }

    /**
     * 播放完毕
     */
    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (iPalyLister != null) {
            // The duration is read after the parent's completion handling has run.
            iPalyLister.onAutoCompletion(getDuration());
        }
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        if (iPalyLister != null) {
            // This hook runs when the player enters its preparing state, yet it is reported to the
            // listener as onStatePlaying.
            iPalyLister.onStatePlaying();
        }

    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (iPalyLister != null) {
            iPalyLister.onStateError();
        }
    }
}
