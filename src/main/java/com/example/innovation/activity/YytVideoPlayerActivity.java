/*
 * Plays a video stream with the GSY player and, when playback fails or is resumed, asks a server
 * for a fresh stream address. initData reads url, title, indexCode, type and branchId from the
 * intent, sets global IJK options and starts the player on the given url. Its callback listener
 * maps type "5010" to getYytRtspUrl (queried by indexCode), "7906" to getDsRtsp and "5041" to
 * getDsHlsRtsp (both queried by branchId); each reloads the player with the returned address.
 * playErrorRetries, shared by the callbacks, limits automatic refetches after play errors. The
 * lifecycle methods pause, resume and release the player and the orientation helper.
 */
package com.example.innovation.activity;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.bean.YytBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SampleListener;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YytVideoPlayerActivity extends BaseActivity {
    private String url;
    private String title;
    private String indexCode;
    private String type;
    private String branchId;
    /**
     * Maximum number of automatic refetches after play errors before the player is left in its
     * error state; start-error and resume callbacks reset the counter.
     */
    private final int count = 1;
    private int playErrorRetries = 0;

    StandardGSYVideoPlayer videoPlayer;
    OrientationUtils orientationUtils;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_ijk_video_player;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        indexCode = getIntent().getStringExtra("indexCode");
        type = getIntent().getStringExtra("type");
        branchId = getIntent().getStringExtra("branchId");
        // Forces RTSP over TCP and turns off packet buffering; these options are set on the shared
        // GSYVideoManager before startPlayLogic, so this playback uses them.
        VideoOptionModel videoOptionModel = new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "tcp");
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0));
        GSYVideoManager.instance().setOptionModelList(list);

        videoPlayer = (StandardGSYVideoPlayer)findViewById(R.id.video_player);
        videoPlayer.setUp(url, true, title);
        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
            }
        });
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoPlayer.startPlayLogic();
        /**
         * 异常监听
         */
        videoPlayer.setVideoAllCallBack(new SampleListener(){
            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
                playErrorRetries = 0;
                // A type other than the three known codes gets no new address, and the player
                // keeps its current state.
                if (type.equals("5010")) getYytRtspUrl();
                else if (type.equals("7906")) getDsRtsp();
                else if (type.equals("5041")) getDsHlsRtsp();
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                playErrorRetries = 0;
                if (type.equals("5010")) getYytRtspUrl();
                else if (type.equals("7906")) getDsRtsp();
                else if (type.equals("5041")) getDsHlsRtsp();
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                super.onClickResumeFullscreen(url, objects);
                playErrorRetries = 0;
                if (type.equals("5010")) getYytRtspUrl();
                else if (type.equals("7906")) getDsRtsp();
                else if (type.equals("5041")) getDsHlsRtsp();
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                // Worked case with count 1: the first error finds 0, raises it to 1 and refetches;
                // a second error finds 1 >= 1 and returns, until a resume or start error resets
                // the count to 0.
                if (playErrorRetries >= count) return;
                playErrorRetries++;
                if (type.equals("5010")) getYytRtspUrl();
                else if (type.equals("7906")) getDsRtsp();
                else if (type.equals("5041")) getDsHlsRtsp();
            }
        });
    }

    @Override
    public void setOnListener() {
    }

    private void getYytRtspUrl(){
        Map<String, String> map = new HashMap<>();
        map.put("indexCode", indexCode);
        loadDataPost("https://www.video-service.example/zsaop/hikmessMonitor/queryMonitor5010Rtsp", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String msg, int page, String response, int error) {
                // The 5010 endpoint answers with JSON whose content field is the stream address,
                // unlike the two branchId endpoints, which return the address as the whole body.
                YytBean yytBean = new Gson().fromJson(msg, new TypeToken<YytBean>() {
                }.getType());
                // A missing or empty content means no stream; the user gets a toast and the player
                // is not reset.
                if (yytBean.getContent() != null && !(Util.isEmpty(yytBean.getContent()))) {

                    // Reloading with setUp and then startPlayLogic replaces the current source; a
                    // play error on this new address goes back through onPlayError and its retry
                    // limit.
                    videoPlayer.setUp(yytBean.getContent(), true, title);
                    videoPlayer.startPlayLogic();
                } else {
                    Toast.makeText(nowActivity, "暂无播放源", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String msg, int page, String response, int error) {
                // On failure the response text from the callback is shown to the user as it
                // stands.
                Toast.makeText(nowActivity, response, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void getDsRtsp(){
        Map<String, String> map = new HashMap<>();
        map.put("branchId", branchId);
        loadDataPost("https://www.video-service.example/zsagov/app/taishun7906/getUrlByBranchId", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String msg, int page, String response, int error) {
                // The body itself is taken as the stream address; an empty body shows the
                // no-source toast instead.
                if (!(Util.isEmpty(msg))) {

                    videoPlayer.setUp(msg, true, title);
                    videoPlayer.startPlayLogic();
                } else {
                    Toast.makeText(nowActivity, "暂无播放源", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String msg, int page, String response, int error) {
                Toast.makeText(nowActivity, response, Toast.LENGTH_SHORT).show();
            }
        }));

    }

    private void getDsHlsRtsp() {
        Map<String, String> map = new HashMap<>();
        map.put("branchId", branchId);
        // Same flow as getDsRtsp, but against the HLS endpoint used for type "5041".
        loadDataPost("https://www.video-service.example/zsagov/app/taishun7906/getUrlByBranchIdHls", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String msg, int page, String response, int error) {
                if (!(Util.isEmpty(msg))) {

                    videoPlayer.setUp(msg, true, title);
                    videoPlayer.startPlayLogic();
                } else {
                    Toast.makeText(nowActivity, "暂无播放源", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String msg, int page, String response, int error) {
                Toast.makeText(nowActivity, response, Toast.LENGTH_SHORT).show();
            }
        }));
    }
    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause and resume keeps playback tied to the activity being visible.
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

        // Releases every player the shared GSYVideoManager holds, then detaches the orientation
        // listener if one was created.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        //横屏时先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // Removes the callback listener before leaving, so later player events no longer start
        // address requests.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }
}
