package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.example.innovation.R;
import com.example.innovation.utils.ToastUtil;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

/**
 * Plays one audio-visual record: extra "videoUrl" is a local file (file:///…) or a server
 * address. With "isCache" a server video is first kept in the app's cache and played from there,
 * so it is fetched once and plays again without waiting.
 */
public class VideoPlayActivity extends BaseActivity {
    private VideoView mVideoView;
    private ProgressDialog mProgressDialog;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_video_play;
    }

    @Override
    void initView() {
        mVideoView = findViewById(R.id.video_view);
        mVideoView.setMediaController(new MediaController(this));
        mProgressDialog = ShowDialog(R.string.please_wait);
    }

    @Override
    void initData() {
        tvTitle.setText("音像记录");
        String videoUrl = getIntent().getStringExtra("videoUrl");
        boolean isCache = getIntent().getBooleanExtra("isCache", false);
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtil.showToast(this, "视频地址为空");
            return;
        }
        if (isCache && videoUrl.startsWith("http")) {
            playCached(videoUrl);
        } else {
            play(Uri.parse(videoUrl));
        }
    }

    @Override
    void setOnListener() {
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mProgressDialog.cancel();
                mVideoView.start();
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mProgressDialog.cancel();
                ToastUtil.showToast(VideoPlayActivity.this, "视频播放失败");
                return true;
            }
        });
    }

    private void play(Uri uri) {
        mProgressDialog.show();
        mVideoView.setVideoURI(uri);
    }

    /**
     * The cache file of a server video, named after its address.
     */
    File cacheFile(String videoUrl) {
        String name = videoUrl.substring(videoUrl.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return new File(new File(getCacheDir(), "video"), Integer.toHexString(videoUrl.hashCode()) + "_" + name);
    }

    private void playCached(String videoUrl) {
        final File file = cacheFile(videoUrl);
        if (file.exists() && file.length() > 0) {
            play(Uri.fromFile(file));
            return;
        }
        file.getParentFile().mkdirs();
        mProgressDialog.show();
        OkHttpUtils.get().url(videoUrl).build().execute(new FileCallBack(file.getParent(), file.getName()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // a partial file would be taken for the cached video next time
                file.delete();
                if (isFinishing()) {
                    return;
                }
                mProgressDialog.cancel();
                ToastUtil.showToast(VideoPlayActivity.this, "视频下载失败");
            }

            @Override
            public void onResponse(File response, int id) {
                if (isFinishing()) {
                    return;
                }
                play(Uri.fromFile(response));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        mProgressDialog.cancel();
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
