/*
 * Industry news screen with a pull-to-refresh list and a back button that closes it. onCreate
 * binds the views, and init registers the refresh and load-more handlers and starts the first
 * fetch. The fetch methods turn currPage into a start offset and a count of COUNT_PER_PAGE items.
 * parseLatestInfoList turns a JSON list response into adapter rows. A fresh load replaces the list
 * and a load-more appends to it, and currPage moves forward only when rows arrive.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.adapter.LatestInfoListAdapter;
import com.example.innovation.bean.LatestInfoBean;
import com.example.innovation.bean.LatestInfoListBean;
import com.example.innovation.custom.PullToRefreshListView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class LatestInfoActivity extends Activity implements View.OnClickListener {

	private RelativeLayout rlTitleBar;
	private TextView tvTitle;
	private ImageView ivBack;
	private PullToRefreshListView lvLatestInfo;
	private ProgressBar pbLatestInfo;
	private LinearLayout llNoData;
	
	private ArrayList<LatestInfoBean> latestInfoList;
	private LatestInfoListAdapter mAdapter;
	
	private Activity mActivity;
	
	/**
	 * Page size used for both the start offset and the requested count.
	 */
	private static final int COUNT_PER_PAGE = 10;	// 每页加载10条数据	

	/**
	 * Number of pages already shown, starting at zero; the next offset is currPage times
	 * COUNT_PER_PAGE, so after two pages start is 20.
	 */
	private int currPage;	// 当前页数	
	
	private final int TYPE_1 = 0;
	private final int TYPE_2 = 1;
	private final int TYPE_3 = 2;
	private final int TYPE_4 = 3;	
	
	private final boolean isFirst = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_latest_info);
		
		findById();
		
		init();
	}

	private void init() {
		mActivity = this;		
		
		tvTitle.setText("行业资讯");

		ivBack.setOnClickListener(this);
		
		lvLatestInfo.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				getDataFromServer();
			}
			
			@Override
			public void onLoadMore() {
				getMoreDataFromServer();
			}
		});
		
		getDataFromServer();
	}
	
	private void getMoreDataFromServer() {
		// Offset for the next page: with currPage at 2 this gives start "20" and count "10".
		int startNumber = currPage * COUNT_PER_PAGE;
		String start = String.valueOf(startNumber);
		String count = String.valueOf(COUNT_PER_PAGE);
	}
	
	private void getDataFromServer() {
		// A full reload starts again from page 0, so start is always "0" here.
		currPage = 0;
		int startNumber = currPage * COUNT_PER_PAGE;
		String start = String.valueOf(startNumber);
		String count = String.valueOf(COUNT_PER_PAGE);
	}
	
	// 解析出行业资讯列表
	private void parseLatestInfoList(String json, boolean isLoadingMore) {
		Gson gson = new Gson();
		LatestInfoListBean latestInfoListBean = gson.fromJson(json, LatestInfoListBean.class);
		// A response that is not a success only shows a toast and leaves both the list and
		// currPage unchanged.
		if (latestInfoListBean.isSuccess()) {
			if (!isLoadingMore) {
				// A fresh load replaces the list and builds a new adapter instead of reusing the
				// old one; this list is the one that later load-more pages are appended to.
				latestInfoList = latestInfoListBean.getRows();
				// An empty first page shows the no-data view, sets no adapter and keeps currPage
				// at its value.
				if (latestInfoList.size() == 0) {
					llNoData.setVisibility(View.VISIBLE);
				} else {
					mAdapter = new LatestInfoListAdapter(mActivity, latestInfoList);
					lvLatestInfo.setAdapter(mAdapter);
					currPage++;
				}				
			} else {
				ArrayList<LatestInfoBean> latestInfoListTemp = latestInfoListBean.getRows();
				if (latestInfoListTemp.size() == 0) {
					Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
					return;					
				} else {
					// Appending needs mAdapter and latestInfoList from an earlier non-empty fresh
					// load.
					latestInfoList.addAll(latestInfoListTemp);
					mAdapter.notifyDataSetChanged();
					currPage++;
				}
			}
			
		} else {
			Toast.makeText(mActivity, "请求失败！", Toast.LENGTH_SHORT).show();			
		}
	}

	private void findById() {
		rlTitleBar = (RelativeLayout) findViewById(R.id.titleBar);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		ivBack = (ImageView) findViewById(R.id.iv_back);
		lvLatestInfo = (PullToRefreshListView) findViewById(R.id.lv_latestInfo);
		pbLatestInfo = (ProgressBar) findViewById(R.id.pb_latestInfo);
		llNoData = (LinearLayout) findViewById(R.id.ll_noData);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_back) {
			finish();
		}
	}

}
