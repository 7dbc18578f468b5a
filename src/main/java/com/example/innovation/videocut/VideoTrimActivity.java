package com.example.innovation.videocut;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.innovation.R;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * Cuts a long video (extra "key_video_editer_path") down to at most five minutes: the user slides
 * the start of the five-minute window, previews it, and on 完成 the window is copied, without
 * re-encoding, into a new file whose path goes back to the caller as "videoUrl" with RESULT_OK.
 */
public class VideoTrimActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String EXTRA_VIDEO_PATH = "key_video_editer_path";
    static final long MAX_DURATION_MS = 5 * 60 * 1000L;

    private String mSourcePath;
    private long mDurationMs;
    private long mStartMs;
    private VideoView mVideoView;
    private SeekBar mSeekBar;
    private TextView mTvRange;
    private ProgressDialog mProgressDialog;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trim);
        ((TextView) findViewById(R.id.tv_title)).setText("视频裁剪");
        TextView tvDone = findViewById(R.id.tv_save);
        tvDone.setText("完成");
        tvDone.setVisibility(View.VISIBLE);
        tvDone.setOnClickListener(this);
        findViewById(R.id.ib_back).setOnClickListener(this);
        mVideoView = findViewById(R.id.video_view);
        mSeekBar = findViewById(R.id.sb_start);
        mTvRange = findViewById(R.id.tv_range);

        mSourcePath = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
        mDurationMs = readDuration(mSourcePath);
        if (mDurationMs <= 0) {
            Toast.makeText(this, "无法读取该视频", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        long slack = Math.max(0, mDurationMs - MAX_DURATION_MS);
        mSeekBar.setMax((int) (slack / 1000));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mStartMs = progress * 1000L;
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mVideoView.seekTo((int) mStartMs);
                mVideoView.start();
            }
        });
        showRange();
        mVideoView.setVideoPath(mSourcePath);
        mVideoView.start();
    }

    private static long readDuration(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private long endMs() {
        return Math.min(mDurationMs, mStartMs + MAX_DURATION_MS);
    }

    private void showRange() {
        mTvRange.setText("截取 " + format(mStartMs) + " - " + format(endMs()) + "（" + format(endMs() - mStartMs) + "）");
    }

    private static String format(long ms) {
        long s = ms / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.tv_save) {
            trim();
        }
    }

    private void trim() {
        mVideoView.pause();
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        final File out = new File(dir, "trim_" + System.currentTimeMillis() + ".mp4");
        final long startUs = mStartMs * 1000;
        final long endUs = endMs() * 1000;
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在裁剪…");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    copyRange(mSourcePath, out.getAbsolutePath(), startUs, endUs);
                    ok = true;
                } catch (IOException | RuntimeException e) {
                    out.delete();
                    ok = false;
                }
                final boolean success = ok;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onTrimmed(success, out);
                    }
                });
            }
        }).start();
    }

    private void onTrimmed(boolean success, File out) {
        if (isFinishing()) {
            return;
        }
        mProgressDialog.dismiss();
        if (!success) {
            Toast.makeText(this, "视频裁剪失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra("videoUrl", out.getAbsolutePath());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Copies the audio and video samples between two times (microseconds) into a new MP4 file,
     * starting at the key frame at or before the start so the cut plays from its first frame.
     */
    static void copyRange(String src, String dst, long startUs, long endUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(src);
            muxer = new MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            int[] trackMap = new int[trackCount];
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    trackMap[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                } else {
                    trackMap[i] = -1;
                }
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(src);
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (rotation != null) {
                    muxer.setOrientationHint(Integer.parseInt(rotation));
                }
            } finally {
                retriever.release();
            }
            muxer.start();
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long baseUs = -1;
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                long sampleUs = extractor.getSampleTime();
                if (sampleUs > endUs) {
                    break;
                }
                int track = extractor.getSampleTrackIndex();
                if (track >= 0 && trackMap[track] >= 0) {
                    if (baseUs < 0) {
                        baseUs = sampleUs;
                    }
                    info.presentationTimeUs = Math.max(0, sampleUs - baseUs);
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(trackMap[track], buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        super.onDestroy();
    }
}
