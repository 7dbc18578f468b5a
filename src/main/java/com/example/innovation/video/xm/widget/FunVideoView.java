package com.example.innovation.video.xm.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.innovation.video.xm.sdk.struct.H264_DVR_FILE_DATA;

/**
 * Shows a camera's live picture or a recording from it. This build has no camera service, so the
 * view shows a plain "no video" placeholder, and every request to play is answered through the
 * error listener (what = MediaPlayer.MEDIA_ERROR_UNKNOWN) instead of the prepared listener.
 * Times are in seconds.
 */
public class FunVideoView extends FrameLayout {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TextView mPlaceholder;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnErrorListener mOnErrorListener;
    private boolean mMediaSound;
    private long mStartTime;
    private long mEndTime;
    private long mPosition;

    public FunVideoView(Context context) {
        super(context);
        init(context);
    }

    public FunVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FunVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mPlaceholder = new TextView(context);
        mPlaceholder.setText("暂无视频");
        mPlaceholder.setTextColor(Color.WHITE);
        mPlaceholder.setTextSize(16);
        addView(mPlaceholder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    /**
     * Shows the live picture of one channel of a device.
     */
    public void setRealDevice(String devSn, int channel) {
        stopPlayback();
        reportNoVideo();
    }

    /**
     * Plays a device's recording between two moments (seconds since the epoch).
     */
    public void playRecordByTime(String devSn, int startTime, int endTime, int channel) {
        stopPlayback();
        reportNoVideo();
    }

    public void playRecordByFile(String devSn, H264_DVR_FILE_DATA fileData, int channel) {
        stopPlayback();
        reportNoVideo();
    }

    private void reportNoVideo() {
        mPlaceholder.setText("暂无视频");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnErrorListener != null) {
                    mOnErrorListener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });
    }

    public void stopPlayback() {
        mHandler.removeCallbacksAndMessages(null);
        mStartTime = 0;
        mEndTime = 0;
        mPosition = 0;
    }

    public void setMediaSound(boolean on) {
        mMediaSound = on;
    }

    public void seek(int time) {
        if (mEndTime > mStartTime) {
            mPosition = Math.max(mStartTime, Math.min(mEndTime, time));
        }
    }

    /**
     * Start of what is playing; 0 when nothing plays.
     */
    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public long getPosition() {
        return mPosition;
    }

    /**
     * Saves the picture shown to a file and returns its path; null when there is no picture.
     */
    public String captureImage(String path) {
        return null;
    }
}
