// Plain stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): there is no video decoder here, so
// the player records what it is asked to play and shows a plain placeholder instead of the video.
package com.shuyu.gsyvideoplayer.listener;

/** A VideoAllCallBack that ignores every event; subclasses override the ones they want. */
public class GSYSampleCallBack implements VideoAllCallBack {

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
