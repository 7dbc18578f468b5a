/*
 * Lists platform messages of type "0" for the stored user in a pull-to-refresh RecyclerView, ten
 * per request. initData registers the refresh listener, caches the user id, creates a MediaPlayer
 * that the adapter receives and requests page 1. refresh() and loadMore() then share the page
 * counter and message list, and each successful response appends its parsed rows. onDestroyView
 * releases the player; initData makes a new one if the view is built again.
 */
package com.example.innovation.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.adapter.PlatformNoticeAdapter;
import com.example.innovation.bean.MessageListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentPlatformBulletin extends MyBaseFragment implements BaseRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Cleared on the first successful response, which calls showView(1) once before
     * processSellerList runs.
     */
    private boolean isFirst = true;
    private int page = 1;
    private ArrayList<MessageListBean> messages;
    private PlatformNoticeAdapter adapter;
    /**
     * User id read once in initData, "0" when none is stored, and sent as userId on each request.
     */
    private String id ;
    /**
     * Given to the adapter for playback; released and set to null in onDestroyView.
     */
    private MediaPlayer mediaPlayer;
    private String jydId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding comes before initData, which uses scrollLayout, pullToRefreshLayout and
        // recyclerView.
        View v = inflater.inflate(R.layout.item_ugs_fragment, null);
        unbinder = ButterKnife.bind(this, v);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();
        return v;
    }

    public void initData() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        id = ""+ SharedPrefUtils.getString(getActivity(),"id","0");
        jydId = SharedPrefUtils.getString(getActivity(), "jydId", "-1");
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        messages = new ArrayList<>();
        adapter = new PlatformNoticeAdapter(getActivity(), messages,mediaPlayer);
        recyclerView.setAdapter(adapter);
        loadSellerList();
    }

    /**
     * Starts a refresh from outside; does nothing while pullToRefreshLayout is null, before
     * binding or after unbind.
     */
    public void mRush() {
        if (pullToRefreshLayout != null) {
            pullToRefreshLayout.setRefeshing();
        }
    }

    private void loadSellerList() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        if ("-1".equals(this.jydId)) {
            params.put("organizationId", this.jydId + "");
        }
        params.put("page", page + "");
        params.put("pageSize", "10");
        params.put("userId",id+"");
        loadDataPost("https://www.platform.example/gov/app/messageRecord/selectAll", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int code) {
                if (isFirst){
                    pullToRefreshLayout.showView(1);
                    isFirst = false;
                }
                // page 1 means a refresh or the first load; any higher page, such as 2 after one
                // loadMore, closes the load-more indicator.
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                processSellerList(items);
            }

            @Override
            public void onFailure(String items, int total, String msg, int code) {
                // A failure leaves the view state untouched; both indicators are closed because
                // either gesture may have started the request.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // A failure leaves the rows loaded so far and steps paging back one. The next
                // loadMore() requests the failed page again.
                if (page > 1) {
                    page -= 1;
                }
                ToastUtil.showToast(getActivity(), msg);
            }
        }));

    }

    private void processSellerList(String items) {
        // Here the response body itself is the JSON array, so Gson parses it directly with no
        // wrapper object.
        List<MessageListBean> sellerItems = new Gson().fromJson(items,new TypeToken <List<MessageListBean>>(){}.getType());

        // An empty later page only shows a toast and keeps page, so the next loadMore asks for the
        // page after it.
        if (sellerItems != null && sellerItems.size() != 0) {
            pullToRefreshLayout.showView(0);
            messages.addAll(sellerItems);
            adapter.notifyDataSetChanged();
        } else {
            if (page != 1) {
                Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
            } else {
                pullToRefreshLayout.showView(2);
            }
        }
    }

    @Override
    public void refresh() {
        // Resets paging and drops the loaded messages before asking for page 1 again.
        page = 1;
        messages.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // Advanced before the request; the failure callback steps it back.
        page += 1;
        loadSellerList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Nulling the field after release keeps a repeated onDestroyView from releasing the same
        // player twice.
        if(mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
