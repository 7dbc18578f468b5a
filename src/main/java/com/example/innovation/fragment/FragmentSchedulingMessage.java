/*
 * Shows a paged list of type-3 messages for the user id kept in shared preferences, inside a
 * pull-to-refresh layout. onCreateView binds the views and calls initData, which attaches the
 * adapter to the shared list and fetches page 1. refresh resets page to 1 and empties the list,
 * loadMore raises the page, and both then go through loadSellerList. On success processSellerList
 * parses a JSON array and appends it, so rows build up across pages, and the current page decides
 * which spinner is closed.
 */
package com.example.innovation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.adapter.FragmentSchedulingMessageAdapter;
import com.example.innovation.bean.MessageBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentSchedulingMessage extends MyBaseFragment implements BaseRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    Unbinder unbinder;
    private FragmentSchedulingMessageAdapter adapter;
    /**
     * The first successful response switches the layout to state 1 once; later responses skip that
     * step.
     */
    private boolean isFirst = true;
    /**
     * One-based page index sent with every request: raised by loadMore, reset by refresh, and
     * lowered again when a later page fails.
     */
    private int page = 1;
    private String recipientId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_ugs_fragment, null);
        unbinder = ButterKnife.bind(this, v);
        // 创建默认的线性LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        initData();
        return v;
    }

    /**
     * The null check covers calls made before onCreateView has bound the layout.
     */
    public void mRush() {
        if (pullToRefreshLayout != null) {
            pullToRefreshLayout.setRefeshing();
        }
    }

    /**
     * The adapter is given this same list object, so it is only changed in place (addAll or
     * clear), with notifyDataSetChanged after each change.
     */
    private final List<MessageBean> list = new ArrayList<>();

    public void initData() {
        recipientId = "" + SharedPrefUtils.getString(getActivity(), "id", "0");


        adapter = new FragmentSchedulingMessageAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        loadSellerList();
    }

    /**
     * @Describe 加载第1条到第几条消息数据
     */
    private void loadSellerList() {
        // pageSize stays 10 for every page, so only the page value moves the window.
        Map<String, String> params = new HashMap<>();
        params.put("type", 3 + "");
        params.put("recipientId", recipientId + "");
        params.put("page", page + "");
        params.put("pageSize", "10");
        loadDataPost("https://api.example/zsagov/app/messageSys/selectAll", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int id, String msg, int code) {
                if (isFirst) {
                    pullToRefreshLayout.showView(1);
                    isFirst = false;
                }
                processSellerList(response);
                // Page 1 comes from initData or refresh, so only the refresh indicator is closed;
                // any other page came from loadMore.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String response, int id, String msg, int code) {
                // The failure path does not know which gesture started the request, so it finishes
                // both indicators.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // The list keeps its rows, so the page counter steps back one and the failed page is
                // asked for again.
                if (page > 1) {
                    page -= 1;
                }
            }
        }));
    }

    /**
     * @Describe 处理加载到的消息数据
     */
    private void processSellerList(String response) {
        // Gson gives null for an empty body, which the null check below handles like an empty
        // array.
        List<MessageBean> list1 = new Gson().fromJson(response, new TypeToken<List<MessageBean>>(){}.getType());
        // Example: loadMore on page 3 returning [] shows the toast and keeps the rows of pages 1
        // and 2, while page 1 returning [] switches to empty state 2.
        if (list1 == null || list1.size() == 0) {
            //没有数据时：第一页显示空布局，加载更多时提示没有更多数据
            if (page != 1) {
                Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
            } else {
                pullToRefreshLayout.showView(2);
            }
        } else {
            pullToRefreshLayout.showView(0);
            list.addAll(list1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refresh() {
        // The page is reset before loading so that the response is handled as a first page; the
        // adapter check covers a refresh that arrives before initData.
        page = 1;
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // The page is raised before the request, and onFailure lowers it again if the request
        // fails.
        page++;
        loadSellerList();
    }
}
