/*
 * Lists items fetched page by page from a POST endpoint for the organization id passed in the
 * launching Intent, with pull-to-refresh and load-more. loadSellerList sends the current page, and
 * processSellerList parses the "rows" field and appends the items to the list shared with the
 * adapter. refresh, loadMore and a result for request code 1 reset or advance page before loading.
 * A broadcast with action "addWifi" starts a refresh through the layout. The receiver is
 * registered in initView and unregistered in onDestroy.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.WifiOutLetListAdapter;
import com.example.innovation.bean.WifiOutLetListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiOutLetListActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    private String jydId;
    private List<WifiOutLetListBean> wifiOutLetListBeanList;
    private WifiOutLetListAdapter adapter;
    /**
     * When true, the next load first switches the layout to view 1 and then clears the flag. It is
     * set again for request-code-1 results.
     */
    private boolean isFirst = true;
    private int page = 1;
    private ProgressDialog progressDialog;
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("addWifi")) {
                pullToRefreshLayout.setRefeshing();
            }
        }
    };

    @OnClick(R.id.ib_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_add:
                break;
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_wifi_out_let_list;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The receiver is registered here and unregistered in onDestroy, so it listens only while
        // the activity exists.
        registerBoradcastReceiver();
    }

    private void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("addWifi");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    void initData() {
        tvTitle.setText("智能食安");
        progressDialog = ShowDialog(R.string.please_wait);
        jydId = getIntent().getStringExtra("jydId");
        wifiOutLetListBeanList = new ArrayList<>();
        adapter = new WifiOutLetListAdapter(nowActivity, wifiOutLetListBeanList);
        recyclerView.setAdapter(adapter);
        loadSellerList();
    }

    /**
     * Sends page, a page size of 10 and organizationId. If jydId is null, the string concatenation
     * sends the text "null". On success the rows are processed before the gesture for this page is
     * finished.
     */
    private void loadSellerList() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "" + 10);
        map.put("organizationId", "" + jydId);
        loadDataPost("https://www.service.example/gov/app/stock/getListByUser", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String des, int data, String errorInfo, int errorResult) {
                processSellerList(des);
                // Page 1 is always loaded through refresh, initData or onActivityResult, so only
                // that gesture is ended. Later pages end load-more.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String des, int data, String errorInfo, int errorResult) {
                // Both finish calls run because either gesture may be pending when the request
                // fails.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // A failure steps paging back one, so the next load-more asks for the failed page again.
                if (page > 1) {
                    page -= 1;
                }
                Toast.makeText(nowActivity, errorInfo, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Reads "rows" as a string and parses it with Gson into a list of beans. If the body is not
     * JSON or has no "rows" key, the catch shows a failure toast and the list stays as it was.
     */
    private void processSellerList(String des) {
        try {
            JSONObject jsonObject = new JSONObject(des);
            String dataStr = jsonObject.getString("rows");
            List<WifiOutLetListBean> list = new Gson().fromJson(dataStr, new TypeToken<List<WifiOutLetListBean>>() {
            }.getType());
            // On page 2 or later, an empty result only shows a toast. On page 1 the layout
            // switches to view 2. When items are present, the layout switches to view 0 and the
            // items are appended.
            if (list == null || list.size() == 0) {
                if (page != 1) {
                    Toast.makeText(WifiOutLetListActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    return;
                }
                pullToRefreshLayout.showView(2);
            } else {
                pullToRefreshLayout.showView(0);
                wifiOutLetListBeanList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 reloads from page 1 whatever resultCode is. It sets isFirst again so
            // the layout shows view 1 during the load.
            case 1://重新请求
                isFirst = true;
                page = 1;
                wifiOutLetListBeanList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadSellerList();
                break;
        }
    }

    @Override
    public void refresh() {
        page = 1;
        // The shared list is cleared and the adapter notified before reloading, so page 1 replaces
        // the old rows instead of following them.
        wifiOutLetListBeanList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // The page advances before the request, and a failure steps it back.
        page++;
        loadSellerList();
    }
}
