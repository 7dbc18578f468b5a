/*
 * Shows the detail page for one news item. parseInfoDetail turns a JSON string into a
 * LatestInfoDetailBean and, on success, stores its data in infoDetail and calls setInfoDetail.
 * setInfoDetail fills the text views, loads the header image with Glide, renders the HTML body in
 * the WebView and wires the like checkbox. When the item's type is 4 it also plays the video link
 * on the SurfaceView. A checked like box calls praise(), and parsePraiseResult later either shows
 * the new count and plays the "+1" animation or rolls the box back. The activity is its own
 * SurfaceHolder callback, so the MediaPlayer is released when the surface goes away.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.bean.LatestInfoDetailBean;
import com.example.innovation.bean.RequestResultBean;
import com.google.gson.Gson;

import java.io.IOException;

public class LatestInfoDetailActivity3 extends Activity implements View.OnClickListener, SurfaceHolder.Callback {

    private TextView tvTitle;
    private ImageView ivBack;
    private WebView webView;
    private TextView tvInfoTitle;
    private TextView tvReleaseTime;
    private TextView tvClickRate;
    private ImageView ivInfoImg;
    private SurfaceView svInfoVideo;
    private CheckBox cbPraise;
    private TextView tvTip;
    private Activity mActivity;
    /**
     * Set only by parseInfoDetail on a successful response. setInfoDetail reads it, and
     * parsePraiseResult reads its like count.
     */
    private LatestInfoDetailBean.InfoDetail infoDetail;
    private TextView tvAnnouncer;
    /**
     * Created lazily in setInfoDetail for type-4 items. surfaceDestroyed releases it and sets it
     * back to null, so a later call builds a fresh player.
     */
    private MediaPlayer mediaPlayer;
    private ProgressBar progressBar;
    private ScrollView scrollView;
    /**
     * The "+1" animation that parsePraiseResult plays on tvTip. It is rebuilt by initAnimation on
     * every setInfoDetail call.
     */
    private AnimationSet as;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latest_info_detail);
        // findById must run first because init dereferences tvTitle and ivBack.
        findById();
        init();
    }

    private void init() {
        mActivity = this;
        tvTitle.setText("内容详情");
        ivBack.setOnClickListener(this);
    }

    /**
     * 解析新闻资讯详情数据
     *
     * @param infoDetail :请求返回的结果
     */
    private void parseInfoDetail(String infoDetail) {
        LatestInfoDetailBean infoDetailBean = new Gson().fromJson(infoDetail, LatestInfoDetailBean.class);
        // getData is read only on success; a failed response just shows a toast and leaves
        // infoDetail unchanged.
        if (infoDetailBean.isSuccess()) {
            this.infoDetail = infoDetailBean.getData();
            setInfoDetail();
        } else {
            Toast.makeText(LatestInfoDetailActivity3.this, "获取新闻详情失败！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置资讯详情数据
     */
    private void setInfoDetail() {
        tvInfoTitle.setText(infoDetail.getFacebook_title());
        tvReleaseTime.setText(infoDetail.getFacebook_fb_date());
        // The read count is shown with a suffix, e.g. a traffic value of 120 becomes "120 次阅读".
        tvClickRate.setText(infoDetail.getFacebook_traffic() + " 次阅读");
        Glide.with(mActivity).load("https://www.media.example/" + infoDetail.getImg_title()).into(ivInfoImg);
        // The body is loaded as an HTML string in UTF-8 with no base URL.
        webView.loadDataWithBaseURL(null, infoDetail.getFacebook_context(), "text/html", "utf-8", null);
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultFontSize(16);//文字大小

        cbPraise.setText(String.valueOf(infoDetail.getFacebook_likeCount()));
        cbPraise.setChecked(false);
        // Only the change to checked is acted on. Disabling the box right after praise() stops the
        // user from unchecking it or liking twice until parsePraiseResult re-enables it on
        // failure.
        cbPraise.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    praise();
                    cbPraise.setEnabled(false);
                }
            }
        });
        // Built here so that the animation exists before any like result can arrive.
        initAnimation();
        tvAnnouncer.setText(infoDetail.getFacebook_announcer());
        scrollView.setVisibility(View.VISIBLE);

        // 类型 4 为视频资讯
        int type = infoDetail.getFacebook_type();
        if (type == 4) {
            Log.i(getClass().getName(), "视频模式");
            SurfaceHolder holder = svInfoVideo.getHolder();
            // Registering this activity means surfaceDestroyed can release the player when the
            // surface is torn down.
            holder.addCallback(this);
            // Reuses an existing player if one was already created.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            //设置音频流类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            //设置显示视频显示在SurfaceView上
            mediaPlayer.setDisplay(holder);
            String videoPath = infoDetail.getVideo_link();
            try {
                // setDataSource, prepare and start run in order. An IOException from the first two
                // skips start.
                mediaPlayer.setDataSource(videoPath);
                // prepare() is synchronous and holds the UI thread until the source is ready. An
                // IOException is only logged, and the video is not started.
                mediaPlayer.prepare();//缓冲
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // In video mode the still header image is hidden and the SurfaceView is shown instead.
            ivInfoImg.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 点赞
     */
    private void praise() {
    }

    /**
     * 解析请求点赞的结果
     *
     * @param praiseResult :请求返回的结果
     */
    private void parsePraiseResult(String praiseResult) {
        RequestResultBean requestResult = new Gson().fromJson(praiseResult, RequestResultBean.class);
        if (requestResult.isSuccess()) {
            // The count is derived from the stored bean, not from the checkbox text, so likeCount
            // 10 always shows "11".
            cbPraise.setText(String.valueOf(infoDetail.getFacebook_likeCount() + 1));
            // The "+1" text is set only while the box is checked, but the animation starts on
            // every successful result.
            if (cbPraise.isChecked()) {
                tvTip.setText("+1");
            }
            tvTip.startAnimation(as);
        } else {
            // A failure rolls back only a checked box. setChecked(false) fires the listener with
            // false, which does nothing, and the box is then re-enabled so the user can retry.
            if (cbPraise.isChecked()) {
                cbPraise.setChecked(false);
                cbPraise.setEnabled(true);
                Toast.makeText(mActivity, "点赞失败，请重试！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 初始化“+1”提示动画
     */
    private void initAnimation() {
        // The fade runs from 0 to 1 over 500 ms and repeats once in reverse, back to 0. That makes
        // 1000 ms in all, and fillAfter holds the final state.
        AlphaAnimation aa = new AlphaAnimation(0, 1);
        aa.setDuration(500);
        aa.setRepeatCount(1);
        aa.setRepeatMode(Animation.REVERSE);
        aa.setFillAfter(true);
        // The scale runs from 1x to 2x about the view's centre (0.5 of its own width and height),
        // then reverses with the same timing as the fade.
        ScaleAnimation sa = new ScaleAnimation(1, 2, 1, 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration(500);
        sa.setRepeatCount(1);
        sa.setRepeatMode(Animation.REVERSE);
        sa.setFillAfter(true);
        as = new AnimationSet(false);
        as.addAnimation(aa);
        as.addAnimation(sa);
    }

    /**
     * findViewById
     */
    private void findById() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        webView = (WebView) findViewById(R.id.webView);
        tvInfoTitle = (TextView) findViewById(R.id.tv_infoTitle);
        tvReleaseTime = (TextView) findViewById(R.id.tv_releaseTime);
        tvClickRate = (TextView) findViewById(R.id.tv_clickRate);
        ivInfoImg = (ImageView) findViewById(R.id.iv_infoImg);
        svInfoVideo = (SurfaceView) findViewById(R.id.sv_infoVideo);
        cbPraise = (CheckBox) findViewById(R.id.cb_praise);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        tvAnnouncer = (TextView) findViewById(R.id.tv_announcer);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i(getClass().getName(), "surfaceCreated");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i(getClass().getName(), "surfaceChanged");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i(getClass().getName(), "surfaceDestroyed");
        // The null check covers a surface destroyed before any video started. Nulling the field
        // lets setInfoDetail create a new player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
