/*
 * Gallery-style article view: a ViewPager shows the article's item list, a caption shows the page
 * position and item title, and a bottom bar holds the like checkbox and the read count. init
 * darkens the title bar and reads the infoId extra. parseInfoDetail decodes a JSON detail
 * response, takes its item list and passes it to setInfoDetail. setInfoDetail builds the pager
 * adapter, keeps the caption in step with the selected page and wires the like box.
 * parsePraiseResult shows the count plus one and a +1 animation on success, or unchecks and
 * re-enables the box on failure.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.example.innovation.R;
import com.example.innovation.adapter.LianDongInfoDetailAdapter;
import com.example.innovation.bean.LatestInfoDetailBean;
import com.example.innovation.bean.LianDongItem;
import com.example.innovation.bean.RequestResultBean;
import com.google.gson.Gson;

import java.util.ArrayList;

public class LatestInfoDetailActivity2 extends Activity implements View.OnClickListener {

	private RelativeLayout rlTitleBar;
	private TextView tvTitle;
	private ImageView ivBack;
	private ViewPager viewPager;
	private TextView tvContent;
	private CheckBox cbPraise;
	private TextView tvTip;
	private TextView tvClickRate;
	private RelativeLayout rlBottom;
	private ProgressBar progressBar;
	
	private AnimationSet as;
	
	private Activity mActivity;
	
	/**
	 * Set by a successful detail parse; its like count is read both when the details are shown and
	 * when a like succeeds.
	 */
	private LatestInfoDetailBean.InfoDetail infoDetail;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_latest_info_detail2);
		
		findById();

		init();
	}

	private void init() {
		mActivity = this;
		
		// The title bar gets a dark background at 80% opacity.
		rlTitleBar.setBackgroundColor(getResources().getColor(R.color.black_bg));
		rlTitleBar.setAlpha(0.8f);
		tvTitle.setText("内容详情");
		
		ivBack.setOnClickListener(this);
		
		String infoId = getIntent().getStringExtra("infoId");
	}
	
	private void parseInfoDetail(String json) {
		Gson gson = new Gson();
		LatestInfoDetailBean latestInfoDetailBean = gson.fromJson(json, LatestInfoDetailBean.class);
		if (latestInfoDetailBean.isSuccess()) {
			infoDetail = latestInfoDetailBean.getData();
			// The list may be null; the caption code in setInfoDetail checks for that before
			// reading it.
			final ArrayList<LianDongItem> lianDongList = infoDetail.getFaceldlist();
			setInfoDetail(lianDongList);
			
		} else {
			Toast.makeText(this, "获取新闻详情失败！", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void setInfoDetail(final ArrayList<LianDongItem> lianDongList) {
		LianDongInfoDetailAdapter adapter = new LianDongInfoDetailAdapter(mActivity, lianDongList);
		viewPager.setAdapter(adapter);
		
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// The caption is the 1-based index over the total, plus the title when there is
				// one: position 2 of 5 titled X gives "3/5 X".
				int pageIndex = position + 1;
				// A null or empty list, or a position past its end, leaves the caption unchanged.
				if (lianDongList == null || lianDongList.size() <= 0 || position >= lianDongList.size()) {
					return;
				}
				
				String title_name = lianDongList.get(position).getTitle_name();
				String content = "";
				if (TextUtils.isEmpty(title_name)) {
					content = pageIndex + "/" + lianDongList.size();
				} else {
					content = pageIndex + "/" + lianDongList.size() + " " + title_name;
				}
				tvContent.setText(content);
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		
		// 设置第一条内容
		if (lianDongList != null && lianDongList.size() > 0) {
			String title_name = lianDongList.get(0).getTitle_name();
			String content = "";
			if (TextUtils.isEmpty(title_name)) {
				content = "1/" + lianDongList.size();
			} else {
				content = "1/" + lianDongList.size() + " " + title_name;
			}				
			tvContent.setText(content);
		}
		
		cbPraise.setText(String.valueOf(infoDetail.getFacebook_likeCount()));
		// Unchecked before the listener is attached, so resetting the state does not start a like.
		cbPraise.setChecked(false);
		cbPraise.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only checking starts a like, and disabling the box right away blocks a second
				// one.
				if (isChecked) {
					praise();
					cbPraise.setEnabled(false);
				}
			}
		});
		
		initAnimation();
		
		tvClickRate.setText(infoDetail.getFacebook_traffic() + " 次阅读");
		// The bottom bar appears only after the details are filled in.
		rlBottom.setVisibility(View.VISIBLE);		
	}
	
	private void praise() {
	}
	
	private void parsePraiseResult(String json) {
		Gson gson = new Gson();
		RequestResultBean requestResultBean = gson.fromJson(json, RequestResultBean.class);
		if (requestResultBean.isSuccess()) {
			// Shows the fetched count plus one without updating infoDetail.
			cbPraise.setText(String.valueOf(infoDetail.getFacebook_likeCount() + 1));
			if (cbPraise.isChecked()) {
				tvTip.setText("+1");
			}
			// The +1 text is set only while the box is checked, but the animation plays on every
			// success.
			tvTip.startAnimation(as);
		} else {
			// On failure the box is reset and re-enabled only if it is still checked, so the like
			// can be retried.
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
		// Both animations last 500 ms and play once more in reverse: fade in and double in size,
		// then shrink and fade out.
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
		rlTitleBar = (RelativeLayout) findViewById(R.id.titleBar);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		ivBack = (ImageView) findViewById(R.id.iv_back);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		tvContent = (TextView) findViewById(R.id.tv_content);
		cbPraise = (CheckBox) findViewById(R.id.cb_praise);
		tvTip = (TextView) findViewById(R.id.tv_tip);
		tvClickRate = (TextView) findViewById(R.id.tv_clickRate);
		rlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_back) {
			finish();
		}
	}
	
}
