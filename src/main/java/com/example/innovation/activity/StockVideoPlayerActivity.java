package com.example.innovation.activity;

import android.text.TextUtils;

import com.example.innovation.R;
import com.example.innovation.activity.av.MyJZVideoPlayerStandard;
import com.example.innovation.utils.ToastUtil;

import cn.jzvd.JZVideoPlayer;

/**
 * Plays the clip a smart device recorded (extra "url"), in the player the device screens use.
 */
public class StockVideoPlayerActivity extends BaseActivity {
    private MyJZVideoPlayerStandard mPlayer;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_stock_video_player;
    }

    @Override
    void initView() {
        mPlayer = findViewById(R.id.videoplayer);
    }

    @Override
    void initData() {
        tvTitle.setText("视频回放");
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(this, "视频地址为空");
            return;
        }
        JZVideoPlayer.releaseAllVideos();
        mPlayer.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        mPlayer.startVideo();
    }

    @Override
    void setOnListener() {
    }

    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }
}
