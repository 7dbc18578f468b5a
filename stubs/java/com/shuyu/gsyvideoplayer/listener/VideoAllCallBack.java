// Plain stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): there is no video decoder here, so
// the player records what it is asked to play and shows a plain placeholder instead of the video.
package com.shuyu.gsyvideoplayer.listener;

/** Player events; url is what was set up, objects the title and the player. */
public interface VideoAllCallBack {
    void onClickStartError(String url, Object... objects);

    void onClickResume(String url, Object... objects);

    void onClickResumeFullscreen(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
