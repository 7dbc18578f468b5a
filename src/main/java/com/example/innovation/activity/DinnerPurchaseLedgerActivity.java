/*
 * Shows a paged, pull-to-refresh list of purchase ledger records for the record id passed in the
 * launching Intent's "id" extra. initData builds the list and adapter and starts the first load.
 * refresh resets to page 1 and clears the rows, loadMore moves to the next page, and both go
 * through loadSellerList. Its success callback hands the JSON to processSellerList, which appends
 * the rows. The page field is shared by these paths: it is changed before each request and read
 * again in the callbacks to choose which pull indicator to stop.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.DinnerPurchaseLedgerAdapter;
import com.example.innovation.bean.DinnerPurchaseLedgerListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.widgets.RulesDialog;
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

public class DinnerPurchaseLedgerActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.btn_food_raw_material_purchasing)
    RelativeLayout btnFoodRawMaterialPurchasing;
    /**
     * Rows shown so far across all loaded pages; this list is handed to the adapter, appended to
     * on each successful page and cleared on refresh.
     */
    private List<DinnerPurchaseLedgerListBean> list;
    private DinnerPurchaseLedgerAdapter adapter;
    /**
     * Only the very first load switches the layout to its loading view; later refreshes and
     * load-mores show the pull indicators instead.
     */
    private boolean isFirst = true;
    /**
     * 1-based page number sent with each request; loadMore raises it before loading and a failed
     * load lowers it again.
     */
    private int page = 1;
    private ProgressDialog progressDialog;
    /**
     * Record id from the launching Intent's "id" extra, sent as recordId.
     */
    private String id = "";
    /**
     * Created on the first tap of the purchasing-notes button and reused on later taps.
     */
    private RulesDialog rulesDialog;

    @Override
    public int setContentViewId() {
        return R.layout.activity_dinner_purchase_ledger;
    }

    @Override
    void initView() {
        // Views must be bound here before the layout manager is set and before setOnListener uses
        // the bound layouts.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    void initData() {
        tvTitle.setText("采购台账");
        progressDialog = ShowDialog(R.string.please_wait);
        id = getIntent().getStringExtra("id");
        list = new ArrayList<>();
        // The adapter is created over the still-empty list; processSellerList later fills that
        // list and notifies the adapter.
        adapter = new DinnerPurchaseLedgerAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);
        loadSellerList();
    }

    /**
     * Loads one page of the purchase ledger list.
     */
    private void loadSellerList() {
        if (isFirst) {
            // 1: loading view
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }

        // Each request asks for 10 rows of the current page, filtered by recordId. It also sends
        // the permission code and the user and organization ids read through SharedPrefUtils under
        // "id" and "organizationId".
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", "10");
        params.put("recordId", id);
        params.put("permissionCode", "appPurchase:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this,"id","-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this,"organizationId",""));
        loadDataPost("https://www.foodledger.example/zsagov/app/partyWarehousCg/selectPage", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String errorCode, int msgCode) {
                processSellerList(response);
                // page tells which gesture started this load. Page 1 comes from the first load or
                // a refresh, and anything higher comes from loadMore, so only the matching
                // indicator is stopped once the rows have been appended.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String response, int code, String errorCode, int msgCode) {
                // Which indicator is running is not tracked, so both are stopped. page steps back
                // one, so the next load-more requests the failed page again.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
            }
        }));
    }

    /**
     * Reads the "rows" field of the response as a JSON string and converts it with Gson to a list
     * of beans. A non-empty page is appended and the content view shown. An empty first page shows
     * the empty view, while an empty later page only tells the user there is no more data. For
     * example, with 25 records the pages hold 10, 10 and 5 rows, and a request for page 4 gets no
     * rows and triggers the toast.
     */
    private void processSellerList(String Json) {
        try {
            JSONObject object = new JSONObject(Json);
            String rows = object.getString("rows");
            List<DinnerPurchaseLedgerListBean> temp = new Gson().fromJson(rows, new TypeToken<List<DinnerPurchaseLedgerListBean>>() {
            }.getType());
            if (temp != null && temp.size() != 0) {
                // 0: content view
                pullToRefreshLayout.showView(0);
                list.addAll(temp);
                adapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    // 2: empty view
                    pullToRefreshLayout.showView(2);
                    //暂无数据
                }
            }
        } catch (JSONException e) {
            // A response that is not a JSON object, or has no "rows" field, lands here: nothing is
            // added and a load-failure toast is shown.
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    void setOnListener() {
        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        // The activity itself is the click listener; onClick dispatches on the view id.
        btnFoodRawMaterialPurchasing.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first; this switch only reacts to the purchasing-notes button.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_food_raw_material_purchasing://采购说明
                if (rulesDialog == null) {
                    rulesDialog = new RulesDialog(this, R.mipmap.taizhang_ks);
                }
                rulesDialog.show();
                break;
        }
    }

    @Override
    public void refresh() {
        // Clearing the rows and notifying the adapter before reloading removes stale rows at once.
        // Resetting page to 1 makes the success callback stop the refresh indicator rather than
        // the load-more one.
        page = 1;
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        page++;
        loadSellerList();
    }
}
