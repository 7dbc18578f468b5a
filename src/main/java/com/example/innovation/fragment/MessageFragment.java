/*
 * Shows a paged message list for one of two page types, chosen by the PAGE_TYPE argument. initData
 * reads the user and business-point ids from shared preferences, maps the page type to the type
 * string, prepares a MediaPlayer and requests page 1. The list's load-more callback then requests
 * the next page. parseMessageList turns a JSON reply into MessageListBean rows appended to
 * messages and moves currPage on only when rows arrive. onDestroy releases the player.
 */
package com.example.innovation.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.bean.MessageListBean;
import com.example.innovation.custom.PullToRefreshListView;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageFragment extends BaseFragment {
	public static final String PAGE_TYPE = "PAGE_TYPE";
	public static final int PLATFORM_NOTICE = 101;
	public static final int MY_MESSAGE = 102;
	/**
	 * Page size, sent as limit with each request.
	 */
	private static final int COUNT_PER_PAGE = 10;

	private PullToRefreshListView lvMessage;
	private BaseAdapter adapter;
	private final ArrayList<MessageListBean> messages = new ArrayList<>();
	/**
	 * Tells parseMessageList whether a reply answers the first load or a load-more, which decides
	 * between showing the no-data view and showing a toast.
	 */
	private boolean isLoadingMore;
	private MediaPlayer mediaPlayer;
	private int currPage;
	private String jydId;
	private String id;
	private LinearLayout llNoData;
	private ProgressBar progressBar;
	private int currPageType;
	private String type = "";

	@Override
	public View initView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_message, null);
		lvMessage = (PullToRefreshListView) view.findViewById(R.id.lv_message);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		llNoData = (LinearLayout) view.findViewById(R.id.ll_noData);
		return view;
	}

	@Override
	public void initData() {
		Bundle arguments = getArguments();
		// getArguments must return a bundle. If PAGE_TYPE is missing, getInt yields 0, which falls
		// to the else branch below and gives type "1".
		currPageType = arguments.getInt(PAGE_TYPE);
		// The defaults are "0" for id and "-1" for jydId. So only a stored "-1" id, or a missing
		// or "-1" jydId, reaches the error log below.
		id = SharedPrefUtils.getString(mActivity, "id", "0") + "";
		jydId = SharedPrefUtils.getString(mActivity, "jydId", "-1");
		if (id.equals("-1") || "-1".equals(jydId)) {
			Log.e(getClass().getSimpleName(), "用户id 或经营点id 有误！！！！！！");
		}

		if (currPageType == PLATFORM_NOTICE){
			type = "0";
		}else {
			type = "1";
		}

		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		isLoadingMore = false;
		currPage = 1;
		getDataFromServer();
		lvMessage.forbidRefresh();

		lvMessage.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			public void onRefresh() {
				// 不用了
			}

			public void onLoadMore() {
				isLoadingMore = true;
				getDataFromServer();
			}
		});

	}

	/**
	 * Formats currPage and COUNT_PER_PAGE as strings and logs them with jydId, id and type; for
	 * example, currPage 2 logs page = 2, limit = 10.
	 */
	private void getDataFromServer() {
		String page = String.valueOf(currPage);
		String limit = String.valueOf(COUNT_PER_PAGE);
		Log.i(getClass().getSimpleName(), "jyd = "+jydId+", userid = " + id + ", type = " + type + ", page = " + page + ", limit = " + limit);
	}

	private void parseMessageList(String response) {
		Gson gson = new Gson();
		try {
			JSONObject myJsonObject = new JSONObject(response);
			// getBoolean throws JSONException when success is missing, and that exception lands in
			// the catch below with a toast.
			String msg = myJsonObject.getBoolean("success")+"";
			if ("true".equals(msg)) {
				String rows = myJsonObject.getString("rows");
				ArrayList<MessageListBean> myLoveList = gson.fromJson(rows, new TypeToken<ArrayList<MessageListBean>>() {}.getType());
				if (!isLoadingMore) {
					if(null != myLoveList && myLoveList.size() != 0){
						messages.addAll(myLoveList);
						// currPage advances only after a non-empty page, so an empty reply leaves
						// the next load-more asking for the same page number.
						currPage++;
					} else {
						llNoData.setVisibility(View.VISIBLE);
					}
				} else {
					if (null != myLoveList && myLoveList.size() != 0) {
						messages.addAll(myLoveList);
						currPage++;
					} else {
						Toast.makeText(mActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();
					}
					// Ends the list's load-more state whether or not any rows came back.
					lvMessage.onLoadMoreComplete();
				}

				// ListView设置适配器
				if (adapter == null) {
					lvMessage.setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}

			} else {
				Toast.makeText(mActivity, "请求失败！", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(getActivity(),"加载失败，请稍后再试！",Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}

	}
}
