/*
 * Shows one sterilizer's totals and a paged history list, both from the same stock-history
 * endpoint. initData reads the device id and loads page one through getDetailList, which fills the
 * two counters, appends rows to the list behind the adapter and settles the pull-to-refresh state.
 * refresh restarts at page one and loadMore asks for the next page. Each successful load queues a
 * poll on mhandler, which calls getDetail to refresh only the counters and queues the next poll
 * until onDestroy sets isDestory.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.SterilizerDetailAdapter;
import com.example.innovation.bean.SterilizerDetailBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SterilizerDetailActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.tv_sterilizer_accumulative)
    TextView tvAccumulative;
    @BindView(R.id.tv_sterilizer_everyday)
    TextView tvEveryday;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;

    private SterilizerDetailAdapter adapter;
    /**
     * Shared with the adapter: rows are appended or cleared here, and the adapter is notified
     * afterwards.
     */
    private List<SterilizerDetailBean.SterilizerDetailListBean> list;

    /**
     * 1-based page requested by getDetailList. refresh resets it and loadMore bumps it.
     */
    private int page = 1;
    private boolean isDestory = false;

    // 每30秒刷新一次统计数字
    private final Handler mhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Polls are ignored once the activity is destroyed, even one already queued.
            if (msg.what == 1 && !isDestory) {
                getDetail();
                // Drops other pending polls, such as ones queued by a list load or an earlier
                // getDetail success, so queued polls do not multiply. One fresh poll is queued
                // below.
                removeMessages(1);
                if (!isDestory){
                    mhandler.sendEmptyMessageDelayed(1, 30*1000);
                }
            }
        }
    };


    private String id = "";

    @Override
    public void initView() {
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        tvTitle.setText("设备状态");
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // The list and adapter must exist before the first load, whose callback appends to them.
        list = new ArrayList<>();
        adapter = new SterilizerDetailAdapter(this, list);
        recyclerView.setAdapter(adapter);
        getDetailList();
    }

    private void getDetailList() {
        Map<String, String> header = new HashMap<>();
        header.put("id", id);
        // Same endpoint as getDetail, but with groupNo and the current page.
        header.put("groupNo", "");
        header.put("page", String.valueOf(page));
        header.put("pageSize", String.valueOf(10));
        loadDataPost("https://www.service.example/gov/app/stock/getStockHistoryBySterilizer", header, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int trueorstatus, String msg, int allcount) {
                // Page 1 comes from initData or refresh, so the refresh spinner is closed. Later
                // pages close the load-more spinner.
                if (page == 1){
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1){
                    pullToRefreshLayout.finishLoadMore();
                }
                Gson gson = new Gson();
                SterilizerDetailBean sterilizerDetailBean = gson.fromJson(
                        response, new TypeToken<SterilizerDetailBean>(){}.getType());
                tvAccumulative.setText(sterilizerDetailBean.getTotal());
                tvEveryday.setText(sterilizerDetailBean.getNowDateCount());
                List<SterilizerDetailBean.SterilizerDetailListBean> sterilizerDetailList =
                        sterilizerDetailBean.getList();
                // Rows are appended, not replaced, so pages accumulate: after pages 1 and 2 of ten
                // rows each, the list holds twenty.
                if (sterilizerDetailList != null&& sterilizerDetailList.size() != 0) {
                    pullToRefreshLayout.showView(0);
                    list.addAll(sterilizerDetailList);
                    adapter.notifyDataSetChanged();
                }else {
                    // An empty later page only shows a toast. An empty first page switches the
                    // layout to view state 2 instead.
                    if (page != 1){
                        Toast.makeText(nowActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }else {
                        pullToRefreshLayout.showView(2);
                    }
                }
                // Every successful list load, including each page, queues a poll 30 seconds later.
                mhandler.sendEmptyMessageDelayed(1, 30*1000);
            }

            @Override
            public void onFailure(String response, int trueorstatus, String msg, int allcount) {
                // A failure steps page back one, so the next loadMore asks for the failed page again.
                if (page > 1) {
                    page -= 1;
                }
                pullToRefreshLayout.finishLoadMore();
                pullToRefreshLayout.finishRefresh();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Always asks for page 1 and uses only the totals, leaving the list and page untouched.
     */
    private void getDetail() {
        Map<String, String> header = new HashMap<>();
        header.put("id", id);
        header.put("page", "1");
        header.put("pageSize", String.valueOf(10));
        loadDataPost("https://www.service.example/gov/app/stock/getStockHistoryBySterilizer", header, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int trueorstatus, String msg, int allcount) {
                Gson gson = new Gson();
                SterilizerDetailBean sterilizerDetailBean = gson.fromJson(
                        response, new TypeToken<SterilizerDetailBean>(){}.getType());
                tvAccumulative.setText(sterilizerDetailBean.getTotal());
                tvEveryday.setText(sterilizerDetailBean.getNowDateCount());
                // Success keeps the poll chain going. On failure nothing is queued, so polling
                // pauses until the next successful list load.
                mhandler.sendEmptyMessageDelayed(1, 30*1000);
            }

            @Override
            public void onFailure(String response, int trueorstatus, String msg, int allcount) {
                pullToRefreshLayout.finishLoadMore();
                pullToRefreshLayout.finishRefresh();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public void setOnListener() {
        pullToRefreshLayout.setRefreshListener(this);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_sterilizer_detail;
    }

    @Override
    public void refresh() {
        // Clearing and notifying before the request empties the screen at once, and page 1 makes
        // the callback finish the refresh.
        page = 1;
        list.clear();
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
        getDetailList();
    }

    @Override
    public void loadMore() {
        // Incremented before the request, so the callback sees the new page.
        page ++;
        getDetailList();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // From here the handler stops calling getDetail and stops rescheduling.
        isDestory = true;
    }
}
