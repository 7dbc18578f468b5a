/*
 * Pages through the user's messages with pull-to-refresh and load-more. initData reads the user
 * ids from shared preferences, creates a MediaPlayer shared with the adapter and requests page 1.
 * refresh resets to page 1 and clears the list, while loadMore advances the page; both go through
 * loadSellerList. On success, loadSellerList stops the matching spinner and passes the JSON to
 * processSellerList, which appends rows or switches the layout's view state. A failure steps the
 * page back, and the player is released with the view.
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
import com.example.innovation.adapter.MyMessageAdapter;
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

public class FragmentMyNews extends MyBaseFragment implements BaseRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    private MyMessageAdapter adapter;
    /**
     * Read from shared preferences with defaults "0" and "-1".
     */
    private String id, jydId;
    private ArrayList<MessageListBean> messages;
    /**
     * Lets the first successful response call showView(1) only once.
     */
    private boolean isFirst = true;
    /**
     * One-based page counter: refresh sets it to 1, loadMore adds one, and a failure takes one
     * back.
     */
    private int page = 1;
    private MediaPlayer mediaPlayer;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_ugs_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // The layout manager is set before initData attaches the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();
        return view;
    }


    /**
     * Guarded because the bound layout is null once onDestroyView has unbound it.
     */
    public void mRush(){
        if(pullToRefreshLayout!=null){
            pullToRefreshLayout.setRefeshing();
        }
    }


    public void initData() {
        scrollLayout.bindScrollBack();
        // Registers this fragment so pull and load-more gestures reach refresh and loadMore.
        pullToRefreshLayout.setRefreshListener(this);
        id = SharedPrefUtils.getString(getActivity(), "id", "0") + "";
        jydId = SharedPrefUtils.getString(getActivity(), "jydId", "-1");
        // The fragment owns this player and hands it to the adapter; onDestroyView releases it.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        messages = new ArrayList<>();
        adapter = new MyMessageAdapter(getActivity(), messages,mediaPlayer);
        recyclerView.setAdapter(adapter);
        loadSellerList();

    }

    private void loadSellerList() {
        Map<String, String> map = new HashMap<>();
        map.put("type","1");
        if ("-1".equals(jydId)) {
            map.put("organizationId", jydId + "");
        }
        // The page is sent as text, so after refresh and two loadMore calls it is "3".
        map.put("page", page + "");
        map.put("pageSize", "10");
        map.put("userId", id + "");
        loadDataPost("https://service.example/api/app/messageRecord/selectAll", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String s, int i, String msg, int id) {
                if (isFirst) {
                    pullToRefreshLayout.showView(1);
                    isFirst = false;
                }
                // Page 1 comes from the first load or a refresh and higher pages from loadMore, so
                // only the matching spinner is stopped.
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                processSellerList(s);
            }

            @Override
            public void onFailure(String s, int i, String msg, int id) {
                // Both spinners are stopped since it is unknown which one was running, and the
                // page counter steps back one, so the failed page is asked for again.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // The counter never drops below 1. If loadMore fails at page 3, it returns to 2
                // and the next loadMore asks for 3 again.
                if (page > 1) {
                    page -= 1;
                }
                ToastUtil.showToast(getActivity(),msg);
            }
        }));
    }

    private void processSellerList(String s) {
        // Gson returns null for an empty body, hence the null check below.
        List<MessageListBean> mList = new Gson().fromJson(s, new TypeToken<List<MessageListBean>>() {
        }.getType());
        // An empty first page calls showView(2), while an empty later page only shows a "no more
        // data" toast.
        if (null == mList || mList.size() == 0) {
            if (page != 1) {
                Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
            } else {
                pullToRefreshLayout.showView(2);
            }
        } else {
            pullToRefreshLayout.showView(0);
            // Appends to the list the adapter shares, so earlier pages stay on screen.
            messages.addAll(mList);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void refresh() {
        page = 1;
        // Clearing and notifying before the request removes the old rows at once instead of after
        // the reply.
        messages.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // The increment happens before the request; loadSellerList's failure path undoes it.
        page++;
        loadSellerList();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Setting the field to null after release keeps a later destroy from releasing the player
        // twice.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
