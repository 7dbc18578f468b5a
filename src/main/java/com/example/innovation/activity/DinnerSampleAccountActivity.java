/*
 * Shows a paged list of sample records for the record id passed in the launching intent, loaded
 * from a server by POST. initData builds the adapter over the shared list and starts the first
 * load. The pull-to-refresh layout calls refresh and loadMore, which set page and call
 * loadSellerList, whose callback hands the response to processSellerList. Each new page is
 * appended to list, and only refresh empties it. The header button opens a rules dialog.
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
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.DinnerSampleAccountAdapter;
import com.example.innovation.bean.DinnerSampleAccountListBean;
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

/**
 * 留样台账
 */
public class DinnerSampleAccountActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.btn_food_raw_material_purchasing)
    RelativeLayout btnFoodRawMaterialPurchasing;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    /**
     * Makes sure only the very first load switches the layout to view state 1; refreshes and later
     * pages skip that call.
     */
    private boolean isFirst = true;
    private ProgressDialog progressDialog;
    /**
     * Pages start at 1. loadMore advances it before the request, and any failure steps it back to
     * the last page loaded.
     */
    private int page = 1;
    /**
     * The adapter holds this same list, so it is changed in place and then followed by
     * notifyDataSetChanged rather than being replaced.
     */
    private final List<DinnerSampleAccountListBean> list = new ArrayList<>();
    private DinnerSampleAccountAdapter adapter;
    private RulesDialog rulesDialog;
    /**
     * Record id from the intent extra "id", sent as recordId on every request; getStringExtra
     * returns null when that extra is absent.
     */
    private String id = "";


    @Override
    void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    void initData() {
        tvTitle.setText("留样台账");
        progressDialog = ShowDialog(R.string.please_wait);
        id = getIntent().getStringExtra("id");
        adapter = new DinnerSampleAccountAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);
        loadSellerList();
    }

    private void loadSellerList() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }

        // Each request asks for the current page of up to 10 rows. The permission user and
        // organization ids come from shared preferences, falling back to "-1" and an empty string
        // when nothing is stored.
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", 10 + "");
        map.put("recordId", id);
        map.put("permissionCode", "appEnSample:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.food-gov.example/gov/app/partySample/select", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                // Page 1 means a refresh is running and any later page means a load-more, so only
                // the matching indicator is stopped; after loadMore moves page to 3,
                // finishLoadMore runs.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                processSellerList(response);
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                // On failure both indicators are stopped and the page steps back so it is retried.
                pullToRefreshLayout.showView(3);
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (page > 1) page--;
            }
        }));
    }

    /**
     * Reads the "list" field of the response JSON and lets Gson turn it into beans. A null or
     * empty result shows a no-more-data toast on later pages, or view state 2 on page 1. Otherwise
     * it shows state 0 and appends the rows.
     */
    private void processSellerList(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String list = object.getString("list");
            Gson gson = new Gson();
            List<DinnerSampleAccountListBean> list1 = gson.fromJson(list, new TypeToken<List<DinnerSampleAccountListBean>>() {
            }.getType());
            if (list1 == null || list1.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                this.list.addAll(list1);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            if (page > 1) page--;
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btn_food_raw_material_purchasing)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_food_raw_material_purchasing:
                // The dialog is built on the first tap and reused on every later tap.
                if (rulesDialog == null) {
                    rulesDialog = new RulesDialog(this, R.mipmap.liuyang);
                }
                rulesDialog.show();
                break;
        }
    }

    @Override
    void setOnListener() {
        // Registering this activity as the refresh listener is what routes pull-down and pull-up
        // gestures to refresh and loadMore.
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }


    @Override
    public int setContentViewId() {
        return R.layout.activity_dinner_sample_account;
    }

    @Override
    public void loadMore() {
        // The page advances before the request is sent; a failed request steps it back.
        page++;
        loadSellerList();
    }

    @Override
    public void refresh() {
        // Goes back to the first page and empties the list before loading, so fresh rows are not
        // appended after stale ones. The null check covers a refresh that arrives before initData
        // has made the adapter.
        page = 1;
        list.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        loadSellerList();
    }

}
