/*
 * Shows one news article: title, date, read count, header image, HTML body in a WebView, announcer
 * and a like checkbox with a +1 animation. For video articles it also plays the video through a
 * MediaPlayer drawn into a SurfaceView. init reads the infoId extra. parseInfoDetail decodes a
 * JSON detail response into infoDetail and calls setInfoDetail to fill the views. A like disables
 * the checkbox once it is checked, and parsePraiseResult either shows the count plus one with the
 * animation or unchecks and re-enables the box on failure. The surface callbacks log surface
 * events and release the player when the surface is destroyed.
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

public class LatestInfoDetailActivity extends Activity implements View.OnClickListener, SurfaceHolder.Callback {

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
	private TextView tvAnnouncer;
	private ProgressBar progressBar;
	private ScrollView scrollView;
	
	/**
	 * Built by initAnimation inside setInfoDetail and started by parsePraiseResult, so the details
	 * must be shown before any like result arrives.
	 */
	private AnimationSet as;
	
	private Activity mActivity;
	
	/**
	 * Set only by a successful detail parse; setInfoDetail and parsePraiseResult both read it.
	 */
	private LatestInfoDetailBean.InfoDetail infoDetail;
	
	/**
	 * Created when needed for video articles, then released and set to null in surfaceDestroyed.
	 */
	private MediaPlayer mediaPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_latest_info_detail);
		
		findById();

		init();
	}

	private void init() {
		mActivity = this;
		
		tvTitle.setText("内容详情");
		
		ivBack.setOnClickListener(this);
		
		String infoId = getIntent().getStringExtra("infoId");
	}
	
	private void parseInfoDetail(String json) {
		Gson gson = new Gson();
		LatestInfoDetailBean latestInfoDetailBean = gson.fromJson(json, LatestInfoDetailBean.class);
		// On failure only a toast appears; the scroll view is made visible only in setInfoDetail.
		if (latestInfoDetailBean.isSuccess()) {
			infoDetail = latestInfoDetailBean.getData();
			setInfoDetail();
			
		} else {
			Toast.makeText(this, "获取新闻详情失败！", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void setInfoDetail() {
		tvInfoTitle.setText(infoDetail.getFacebook_title());
		tvReleaseTime.setText(infoDetail.getFacebook_fb_date());
		tvClickRate.setText(infoDetail.getFacebook_traffic() + " 次阅读");
		// The image path from the response is appended to a fixed host prefix.
		Glide.with(mActivity).load("https://www.media-host.example/"+infoDetail.getImg_title()).into(ivInfoImg);
		// The article body arrives as HTML text and is rendered directly; the transparent
		// background lets the layout behind it show through.
		webView.loadDataWithBaseURL(null, infoDetail.getFacebook_context(), "text/html", "utf-8", null);
		webView.setBackgroundColor(Color.TRANSPARENT); 
		 
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultFontSize(16);
		 
		cbPraise.setText(String.valueOf(infoDetail.getFacebook_likeCount()));
		// The box is unchecked before the listener is attached, so resetting its state does not
		// start a like.
		cbPraise.setChecked(false);
		cbPraise.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only checking starts a like, and the box is disabled right away so a second tap
				// cannot send another.
				if (isChecked) {
					praise();
					cbPraise.setEnabled(false);
				}
			}
		});
		
		initAnimation();
		
		tvAnnouncer.setText(infoDetail.getFacebook_announcer());
		scrollView.setVisibility(View.VISIBLE);
		
		// 资讯类型4为视频型
		if (infoDetail.getFacebook_type() == 4) {
			Log.i(getClass().getName(), "视频模式");
			SurfaceHolder holder = svInfoVideo.getHolder();
			holder.addCallback(this);
			//初始化MediaPlayer  
			if (mediaPlayer == null) {
				mediaPlayer = new MediaPlayer();
			}
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setDisplay(holder);
			String video_link = infoDetail.getVideo_link();
			try {  
				// prepareAsync() returns at once; playback starts and the image is hidden once the
				// source is ready. On failure the image stays and a message is shown.
				mediaPlayer.setDataSource(video_link);  
				mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						ivInfoImg.setVisibility(View.GONE);
						mp.start();
					}
				});
				mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
					@Override
					public boolean onError(MediaPlayer mp, int what, int extra) {
						Toast.makeText(mActivity, "视频加载失败！", Toast.LENGTH_SHORT).show();
						// Returning true marks the error as handled, so MediaPlayer does not go on
						// to call an OnCompletionListener.
						return true;
					}
				});
				mediaPlayer.prepareAsync();  
			} catch (IOException e) {  
				e.printStackTrace();  
				Toast.makeText(mActivity, "视频加载失败！", Toast.LENGTH_SHORT).show();
			}  
		}
	}
	
	private void praise() {
	}
	
	private void parsePraiseResult(String json) {
		Gson gson = new Gson();
		RequestResultBean requestResultBean = gson.fromJson(json, RequestResultBean.class);
		if (requestResultBean.isSuccess()) {
			// The count shown is the fetched count plus one; infoDetail itself is not updated, so
			// a repeated success shows the same number.
			cbPraise.setText(String.valueOf(infoDetail.getFacebook_likeCount() + 1));
			if (cbPraise.isChecked()) {
				tvTip.setText("+1");
			}
			// The +1 text is set only while the box is still checked, but the animation runs on
			// every success.
			tvTip.startAnimation(as);
		} else {
			// On failure the box is reset and re-enabled only if it is still checked, so the user
			// can try again.
			if (cbPraise.isChecked()) {
				cbPraise.setChecked(false);
				cbPraise.setEnabled(true);
				Toast.makeText(mActivity, "点赞失败，请重试！", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	private void initAnimation() {
		/** 
		 * 透明度动画资源 
		 * alpha表示透明度； 
		 * fillAfter表示动画结束后视图停留在动画最后一帧上。 
		 */
		AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
		// Each animation lasts 500 ms and plays once more in reverse, so the tip fades in and
		// doubles in size, then shrinks and fades out, about one second in all.
		aa.setDuration(500);
		aa.setRepeatCount(1);
		aa.setRepeatMode(Animation.REVERSE);
		aa.setFillAfter(true);
		/** 
		 * 缩放动画资源 
		 * fromXScale和toXScale表示x轴的缩放比例，从1.0到2.0代表着逐渐放大。 
		 * fromYScale和toYScale表示y轴的缩放比例，从1.0到2.0代表着逐渐放大。 
		 * pivotXType表示支点x轴的方向类型。 
		 * pivotYType表示支点y轴的方向类型。 
		 * fillAfter表示动画结束后视图停留在动画最后一帧上。 
		 */
		ScaleAnimation sa = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		sa.setDuration(500);
		sa.setRepeatCount(1);
		sa.setRepeatMode(Animation.REVERSE);
		sa.setFillAfter(true);
		as = new AnimationSet(false);
		as.addAnimation(aa);
		as.addAnimation(sa);
	}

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
	public void onClick(View v) {
		if (v.getId() == R.id.iv_back) {
			finish();
		}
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
		if(mediaPlayer != null)  
		{  
			// Releasing the player when the surface goes frees its resources, and nulling it lets
			// setInfoDetail create a new one next time.
			mediaPlayer.release();  
			mediaPlayer = null;  
		}  
	}
	
}
