/*
 * Shows a paged list of enterprise feedback rows in a RecyclerView, with pull-to-refresh and
 * load-more. initData builds the adapter over list_data and fires the first request. refresh
 * resets page to 1 and empties the list, and loadMore advances page. Both then call
 * getSelfCheckList, which posts the query and hands a successful response to processSellerList.
 * That method parses the "rows" array with Gson and appends it to the shared list. The page,
 * list_data and isFirst fields are shared state read by the request, the callbacks and the parser.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.ESCFAdapter;
import com.example.innovation.bean.ESCFBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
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

public class ESCFActivity extends BaseActivity implements BaseRefreshListener {

    /**
     * These fields stay null until ButterKnife.bind runs in initView.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * The adapter wraps list_data itself, so an addAll or clear followed by notifyDataSetChanged
     * is what updates the screen.
     */
    private ESCFAdapter selfheckAdapter;
    private ProgressDialog progressDialog;
    private List<ESCFBean> list_data;
    private String userId;
    /**
     * Page numbers start at 1 and are sent with a fixed pageSize of 10.
     */
    private int page = 1;

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    /**
     * Filled from the "jydId" intent extra and sent as organizationId.
     */
    private String jydId = "";
    /**
     * Stays true until the first success, so after a failure the next request shows the loading
     * view again.
     */
    private boolean isFirst = true;

    @Override
    public int setContentViewId() {
        return R.layout.activity_escf;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    void setOnListener() {
        //绑定滑动
        scrollLayout.bindScrollBack();
        // This activity receives the layout's refresh and loadMore callbacks.
        pullToRefreshLayout.setRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.escf));
        progressDialog = ShowDialog(R.string.please_wait);
        list_data = new ArrayList<>();
        selfheckAdapter = new ESCFAdapter(nowActivity, list_data);
        recyclerView.setAdapter(selfheckAdapter);
        jydId = getIntent().getStringExtra("jydId");
        // Falls back to "0" when no id is stored, and appending "" turns the result into a String.
        userId = SharedPrefUtils.getString(nowActivity, "id",
                "0") + "";
        recyclerView.setAdapter(selfheckAdapter);
        getSelfCheckList();
    }

    //加载企业反馈表
    private void getSelfCheckList() {
        if (isFirst) {//记载loading
            // Per the inline note, showView(1) is the loading state; it is only used before any
            // load has succeeded.
            pullToRefreshLayout.showView(1);
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", userId + "");//条件1
        maps.put("type", "0");
        maps.put("isOpen", "2");
        maps.put("page", page + "");//第几页
        // A missing or empty jydId is sent as an empty string.
        maps.put("organizationId", Util.isEmpty(jydId) ? "" : jydId);
        maps.put("pageSize", "10");
        // The stored "organizationId" is sent as govId, while the request's organizationId carries
        // jydId.
        maps.put("regionId", SharedPrefUtils.getString(nowActivity,
                "chargeArea", ""));
        maps.put("govId", SharedPrefUtils.getString(nowActivity,
                "organizationId", ""));
        Log.i("gsc", "企业反馈表：" + maps);
        loadDataPost("https://www.app.example/gov/app/check/getEnterpriseFeedback", maps, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String responseTxt, int responseCode, String desc, int tag) {
                processSellerList(responseTxt);
                //设置刷新完成
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                isFirst = false;
            }

            @Override
            public void onFailure(String responseTxt, int responseCode, String desc, int tag) {
                // Both finish calls run because the failure path does not check which gesture
                // started the request.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // After a failed load-more, page steps back to the last loaded page and list_data
                // keeps its rows. Only refresh() clears them.
                if (page > 1) {
                    page--;
                }
                ToastUtil.showToast(nowActivity, desc);
            }
        }));
    }

    private void processSellerList(String msgs) {
        try {
            JSONObject obj = new JSONObject(msgs);
            // getString throws JSONException when "rows" is absent, and that case is caught below
            // with a toast.
            String rows = obj.getString("rows");
            List<ESCFBean> object = new Gson().fromJson(rows, new TypeToken<List<ESCFBean>>() {
            }.getType());
            if (object != null && object.size() != 0) {
                pullToRefreshLayout.showView(0);
                // Rows are appended, not replaced: with two full pages loaded, the list holds 20
                // items.
                list_data.addAll(object);
                selfheckAdapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    // An empty first page switches the layout to its empty state; an empty later
                    // page only shows a toast.
                    pullToRefreshLayout.showView(2);
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        page = 1;
        // Old rows are cleared before the request, so page 1 is not appended to stale data.
        list_data.clear();
        if (selfheckAdapter != null) {
            selfheckAdapter.notifyDataSetChanged();
        }
        getSelfCheckList();
    }

    @Override
    public void loadMore() {
        // page is advanced before the request. onFailure steps it back by one.
        page++;
        getSelfCheckList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {//被修改了刷新一下
            // Putting the layout into its refreshing state reloads the list after the opened
            // screen returns with request code 1.
            pullToRefreshLayout.setRefeshing();
        }
    }
}
