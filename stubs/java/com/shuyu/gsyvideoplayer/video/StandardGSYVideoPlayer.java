// Plain stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): there is no video decoder here, so
// the player records what it is asked to play and shows a plain placeholder instead of the video.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * The player view: a title and a back button along the top, a full-screen button at the bottom
 * right and, in the middle, a placeholder saying the video cannot be played here. No event is
 * ever sent to the callback, as nothing plays.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final TextView mTitleTextView;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private final TextView mPlaceholder;
    private String mUrl;
    private VideoAllCallBack mVideoAllCallBack;
    private boolean mTouchWidget;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        mPlaceholder = new TextView(context);
        mPlaceholder.setTextColor(Color.LTGRAY);
        mPlaceholder.setGravity(Gravity.CENTER);
        mPlaceholder.setText("视频");
        addView(mPlaceholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setContentDescription("返回");
        mBackButton.setVisibility(GONE);
        addView(mBackButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setGravity(Gravity.CENTER_VERTICAL);
        mTitleTextView.setSingleLine();
        mTitleTextView.setVisibility(GONE);
        LayoutParams titleLp = new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.TOP);
        titleLp.leftMargin = size;
        addView(mTitleTextView, titleLp);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        mFullscreenButton.setContentDescription("全屏");
        addView(mFullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    /** Records the url and title; returns true as the set-up is always taken. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitleTextView.setText(title);
        mPlaceholder.setText("视频");
        return true;
    }

    /** Shows that the video cannot be played here. */
    public void startPlayLogic() {
        mPlaceholder.setText("视频（此处无法播放）");
    }

    public String getUrl() {
        return mUrl;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setIsTouchWiget(boolean isTouchWidget) {
        mTouchWidget = isTouchWidget;
    }

    /** Nothing plays, so there is nothing to pause. */
    public void onVideoPause() {
    }

    public void onVideoResume() {
    }
}
