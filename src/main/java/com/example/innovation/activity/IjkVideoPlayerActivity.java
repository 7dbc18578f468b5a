/*
 * Plays a live video stream whose address, title and lookup keys arrive in the launching Intent,
 * using a GSY standard player whose shared ijk options are set to RTSP over TCP with packet
 * buffering off. When a start, resume or play error is reported, the player asks the server for a
 * fresh address: getRtspUrl (by nodeNumber) when monitorType is "1886", otherwise loadData
 * (getToken with organization, node, type and client IP). For "1886" streams a one-shot
 * CountDownTimer of `time` seconds calls getRtspUrl when it ends, and each answer restarts the
 * timer, so the address is refreshed repeatedly. Lifecycle methods pass pause and resume to the
 * player, and onDestroy stops the timer and releases the player and orientation listener.
 */
package com.example.innovation.activity;

import android.content.pm.ActivityInfo;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.IPUtils;
import com.example.innovation.utils.SampleListener;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 视频播放器
 */

public class IjkVideoPlayerActivity extends BaseActivity
{

    /**
     * url and title feed the first setUp; organizationId is only sent by loadData.
     */
    private String url, title, organizationId;
    StandardGSYVideoPlayer videoPlayer;
    OrientationUtils orientationUtils;
    /**
     * Starts at 1 and grows only when a getToken answer parses; onPlayError calls loadData only
     * while it is below 5.
     */
    private int count = 1;
    /**
     * Play errors of a "1886" stream answered with a new address; like loadData's, at most four.
     */
    private int rtspRetries = 0;
    /**
     * nodeNumber is sent by both address requests; monitorType "1886" routes every refetch to
     * getRtspUrl instead of loadData.
     */
    private String nodeNumber, monitorType;
    /**
     * At most one live timer: initCdt cancels the old one before creating the next.
     */
    CountDownTimer countDownTimer;
    /**
     * Seconds as a decimal string; starts from the Intent and is replaced by each getRtspUrl
     * answer before initCdt reads it.
     */
    private String time = "";

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        organizationId = getIntent().getStringExtra("organizationId");
        nodeNumber = getIntent().getStringExtra("nodeNumber");
        monitorType = getIntent().getStringExtra("monitorType");
        time = getIntent().getStringExtra("time");

        //解决rtsp 流
        VideoOptionModel videoOptionModel = new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                "rtsp_transport", "tcp");
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);

        VideoOptionModel videoOptionModel2 =
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0);
        list.add(videoOptionModel2);
        GSYVideoManager.instance().setOptionModelList(list);

        videoPlayer = findViewById(R.id.video_player);
        videoPlayer.setUp(url, true, title);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // Rotation goes through OrientationUtils, so the fullscreen button calls resolveByClick
        // instead of the player's own handling.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoPlayer.startPlayLogic();
        // Start errors, resume and fullscreen resume refetch an address on every call; only
        // onPlayError is capped.
        videoPlayer.setVideoAllCallBack(new SampleListener() {


            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
                if ("1886".equals(monitorType)) {
                    getRtspUrl();

                } else {
                    loadData();

                }

            }

            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                if ("1886".equals(monitorType)) {
                    getRtspUrl();

                } else {
                    loadData();

                }

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                super.onClickResumeFullscreen(url, objects);
                if ("1886".equals(monitorType)) {
                    getRtspUrl();

                } else {
                    loadData();

                }
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                if ("1886".equals(monitorType)) {
                    // Post-increment compares the old value: errors seeing 0, 1, 2 and 3 refetch,
                    // the one seeing 4 does not, and the counter is never reset.
                    if (rtspRetries++ < 4) {
                        getRtspUrl();
                    }

                } else {
                    // Failed or unparsable getToken answers leave count unchanged, so this cap
                    // counts successful answers only.
                    if (count < 5) {
                        loadData();
                    }

                }
            }
        });
        initCdt();
    }

    /**
     * Runs only for "1886" with a non-empty time, which must be a decimal integer for
     * Integer.valueOf. Example: time "30" gives a 30000 ms countdown; onTick ignores the
     * per-second ticks, and onFinish fetches a new address.
     */
    private void initCdt() {
        if ("1886".equals(monitorType) && !Util.isEmpty(time)) {
            int intValue = Integer.valueOf(time);
            // Each getRtspUrl answer calls initCdt again; cancelling here keeps the countdowns
            // from piling up.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(intValue * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Closes the refresh loop: this answer calls initCdt, which schedules the next
                    // fetch.
                    getRtspUrl();

                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Posts nodeNumber to getRtspUrl; the answer must hold string fields rtspUrl and time.
     */
    private void getRtspUrl() {
        Map<String, String> map = new HashMap<>();
        map.put("nodeNumber", nodeNumber);
        loadDataPost("https://api.foodsafety.example/gov/app/applyTokenController/getRtspUrl", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String cause, int id) {
                try {
                    JSONObject result1 = new JSONObject(result);
                    String rtspUrl = result1.getString("rtspUrl");
                    // time is replaced before initCdt so the next countdown uses the server's
                    // interval.
                    time = result1.getString("time");
                    initCdt();
                    // The player is set up and started before the empty check, so the toast
                    // appears after playback was already attempted.
                    videoPlayer.setUp(rtspUrl, true, title);
                    videoPlayer.startPlayLogic();
                    if (Util.isEmpty(rtspUrl)) {
                        Toast.makeText(nowActivity, "暂无播放源", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A parse failure skips initCdt, so the periodic refresh stops until a player
                    // callback fetches again.
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "暂无播放源", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String result, int total, String cause, int id) {
                ToastUtil.showToast(nowActivity, cause);
                // A failed request restarts the countdown with the previous time, so refetching
                // continues.
                initCdt();
            }
        }));
    }

    /**
     * Asks getToken for a stream address using organization, node, monitor type and the device IP
     * from IPUtils.
     */
    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("organizationId", organizationId);
        map.put("nodeNumber", nodeNumber);
        map.put("monitorType", monitorType);
        map.put("clientip", IPUtils.getIPAddress(this));
        loadDataPost("https://api.foodsafety.example/gov/app/applyTokenController/getToken", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String cause, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String rtspUrl = jsonObject.getString("rtspUrl");
                    videoPlayer.setUp(rtspUrl, true, title);
                    videoPlayer.startPlayLogic();
                    // Counted after playback starts; e.g. from 1, the third successful answer
                    // makes count 4, the only point where an empty address shows the toast.
                    count++;
                    if (count == 4 && Util.isEmpty(rtspUrl)) {
                        Toast.makeText(nowActivity, "当前观看人数过多，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unlike the success path, this does not advance count.
                    Toast.makeText(nowActivity, "当前观看人数过多，请稍后重试", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(String result, int total, String cause, int id) {
                ToastUtil.showToast(nowActivity, cause);
            }
        }));

    }


    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so a pending onFinish cannot fire getRtspUrl after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Releases playback held by the shared GSYVideoManager.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        //释放所有
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }


    @Override
    public void initView() {

    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_ijk_video_player;
    }


    @Override
    public void setOnListener() {

    }


}
