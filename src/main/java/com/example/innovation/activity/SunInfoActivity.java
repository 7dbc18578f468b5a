/*
 * Sets up a screen with a title, a back button, two entry rows and a pull-to-refresh list.
 * onCreate looks up the views and then calls init, which wires the click handlers and the refresh
 * listener and starts the first load. The two fetch methods work out a start index and a page size
 * from currPage and COUNT_PER_PAGE. parseLatestInfoList turns a JSON response into LatestInfoBean
 * rows: a first load replaces the list and a load-more appends to it. currPage advances only when
 * rows arrive.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.adapter.LatestInfoListAdapter2;
import com.example.innovation.bean.LatestInfoBean;
import com.example.innovation.bean.LatestInfoListBean;
import com.example.innovation.custom.PullToRefreshListView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SunInfoActivity extends Activity implements View.OnClickListener {
	private TextView tvTitle;
	private ImageView ivBack;
	private PullToRefreshListView lvLatestInfo;
	private ProgressBar pbLatestInfo;
	private ArrayList<LatestInfoBean> latestInfoList;
	private LatestInfoListAdapter2 mAdapter;
	private LinearLayout llNoData;
	/**
	 * Set to this in init and used as the Context for the adapter and for toasts.
	 */
	private Activity mActivity;
	private final int TYPE_1 = 0;
	private final int TYPE_2 = 1;
	private final int TYPE_3 = 2;
	private final int TYPE_4 = 3;
	private final boolean isFirst = true;
	private LinearLayout llXzjc;
	private LinearLayout llQyzc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// findById has to run before init, because init dereferences the view fields that findById
		// assigns.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sun_info);

		findById();
		init();
	}

	private void init() {
		mActivity = this;
		tvTitle.setText("阳光公示");
		tvTitle.setTextColor(getResources().getColor(R.color.white));
		ivBack.setOnClickListener(this);
		llXzjc.setOnClickListener(this);
		llQyzc.setOnClickListener(this);

		lvLatestInfo
				.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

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

	/**
	 * The page size used both as the row count and as the multiplier for the start index.
	 */
	private static final int COUNT_PER_PAGE = 10;
	/**
	 * The number of pages loaded so far, so 0 before the first load.
	 */
	private int currPage;

	private void getMoreDataFromServer() {
		// The start index is currPage times 10; for example, after two pages have loaded currPage
		// is 2, start is "20" and offset is "10".
		String start = String.valueOf(currPage * COUNT_PER_PAGE);
		String offset = String.valueOf(COUNT_PER_PAGE);

	}

	private void getDataFromServer() {
		// Resetting to 0 makes a refresh start again from index "0".
		currPage = 0;

		String start = String.valueOf(currPage * COUNT_PER_PAGE);
		String offset = String.valueOf(COUNT_PER_PAGE);
	}

	/**
	 * isLoadMore chooses between replacing the list, with a new adapter, and appending to the
	 * existing one.
	 */
	private void parseLatestInfoList(String jsonData, boolean isLoadMore) {
		Gson gson = new Gson();
		LatestInfoListBean latestInfoListBean = gson.fromJson(jsonData,
				LatestInfoListBean.class);
		// When isSuccess is false only a toast is shown, and the list and currPage stay as they
		// were.
		if (latestInfoListBean.isSuccess()) {
			if (!isLoadMore) {
				latestInfoList = latestInfoListBean.getRows();
				// An empty first load hides the list and shows the no-data layout instead, and
				// currPage stays at 0.
				if (latestInfoList.size() == 0) {
					llNoData.setVisibility(View.VISIBLE);
					lvLatestInfo.setVisibility(View.GONE);
				} else {
					// A new adapter is built because latestInfoList has just been replaced by a
					// different list object.
					mAdapter = new LatestInfoListAdapter2(mActivity,
							latestInfoList);
					lvLatestInfo.setAdapter(mAdapter);
					currPage++;
				}
			} else {
				// This branch relies on an earlier first load having set latestInfoList and
				// mAdapter.
				ArrayList<LatestInfoBean> arrayList = latestInfoListBean
						.getRows();
				if (arrayList.size() == 0) {
					Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
				} else {
					latestInfoList.addAll(arrayList);
					mAdapter.notifyDataSetChanged();
					// currPage grows only after rows are appended, so an empty load-more leaves
					// the next start index unchanged.
					currPage++;
				}
			}
		} else {
			Toast.makeText(mActivity, "请求失败！", Toast.LENGTH_SHORT).show();
		}
	}

	private void findById() {
		tvTitle = (TextView) findViewById(R.id.tv_title);
		ivBack = (ImageView) findViewById(R.id.iv_back);
		lvLatestInfo = (PullToRefreshListView) findViewById(R.id.lv_latestInfo);
		pbLatestInfo = (ProgressBar) findViewById(R.id.pb_latestInfo);

		llNoData = (LinearLayout) findViewById(R.id.ll_noData);

		llXzjc = (LinearLayout) findViewById(R.id.ll_xzjc);
		llQyzc = (LinearLayout) findViewById(R.id.ll_qyzc);
	}

	@Override
	public void onClick(View v) {
		// The back button finishes this screen; ll_xzjc opens MyCheckForm with "from" and "title"
		// extras; ll_qyzc opens QyzcgsActivity with no extras.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.ll_xzjc:
			intent = new Intent(getApplicationContext(), MyCheckForm.class);
			intent.putExtra("from", "SunInfoActivity");
			intent.putExtra("title", "行政检查公示");
			startActivity(intent);
			break;
		case R.id.ll_qyzc:
			startActivity(new Intent(getApplicationContext(),
					QyzcgsActivity.class));
			break;
		default:
			break;
		}
	}
}
