/*
 * Shows a paged list of enterprises for one statistics category, split by two tabs whose position
 * sets the isGood flag. The Intent's id picks an enterpriseType or newCateringScale filter and
 * regionId is sent as organizationId, ten rows per page. Switching tabs and pull-to-refresh clear
 * the list and request page 1; load-more asks for the next page and appends. Each answer's "list"
 * array is parsed with Gson into the list that the adapter shares, and showView switches the
 * pull-to-refresh layout between its states 0, 1 and 2.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.InfoCompleteAdapter;
import com.example.innovation.bean.InfoCommpleteBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.android.material.tabs.TabLayout;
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

public class InfoCompleteActivity extends BaseActivity implements BaseRefreshListener {
    private TabLayout tbLayout;
    RecyclerView recyclerView;
    /**
     * Must be non-null: getDataList calls id.equals on it.
     */
    private String id = "";
    /**
     * "1" for the first tab, "2" for the second (tab position + 1).
     */
    private String isGoods = "1";
    private ProgressDialog progressDialog;
    /**
     * Makes getDataList call showView(1) only before the very first request.
     */
    private boolean isFirst = true;
    /**
     * The adapter holds this same instance, so it is only cleared and appended, never reassigned.
     */
    private List<InfoCommpleteBean> list;
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * 1-based; page 1 marks a refresh, any higher page a load-more.
     */
    private int page = 1;
    private InfoCompleteAdapter adapter;
    private String regionId = "";
    AutoScrollBackLayout scrollLayout;

    @Override
    void initView() {
        tbLayout = findViewById(R.id.tab_info_complete);
        recyclerView = findViewById(R.id.recycler_view);
        pullToRefreshLayout = findViewById(R.id.activity_recycler_view);
        scrollLayout = findViewById(R.id.scroll_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    void initData() {
        tvTitle.setText("信息完善");
        id = getIntent().getStringExtra("id");
        regionId = getIntent().getStringExtra("regionId");
        // One dialog, shown before each request and cancelled in both callbacks.
        progressDialog = ShowDialog(R.string.please_wait);
        iniTab(tbLayout);
        list = new ArrayList<>();
        adapter = new InfoCompleteAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);
        // First load uses the first tab's flag "1".
        getDataList(isGoods);


    }

    /**
     * Builds the filter map and posts it; the callbacks rely on the current page to decide whether
     * a refresh or a load-more is finishing.
     */
    private void getDataList(String isGoods) {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", regionId);
        // Any id outside these six sends neither filter key; e.g. "app:three" sends
        // newCateringScale "72,73".
        if (id.equals("app:one")) {
            map.put("enterpriseType", "59");

        } else if (id.equals("app:two")) {
            map.put("enterpriseType", "60");
        } else if (id.equals("app:three")) {
            map.put("newCateringScale", "72,73");

        } else if (id.equals("app:four")) {
            map.put("newCateringScale", "71");
        } else if (id.equals("app:five")) {
            map.put("newCateringScale", "69,70");
        } else if (id.equals("app:six")) {
            map.put("newCateringScale", "-1");
        }
        map.put("page", page + "");
        map.put("pageSize", 10 + "");
        map.put("isGood", isGoods);
        String url = "https://api.foodsafety.example/gov/app/Statistics/byDetailList";
        loadDataPost(url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String cause, int id) {
                progressDialog.cancel();
                processSellerList(result);
                // Only the gesture in progress is closed: page 1 ends refresh, later pages end
                // load-more.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onFailure(String result, int total, String cause, int id) {
                progressDialog.cancel();
                // The failure path does not check page, so both gestures are ended.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // After a failed load-more the next request asks for the same page again.
                if (page > 1) {
                    page--;
                }
            }
        }));
    }

    /**
     * Reads the "list" field as a JSON string and maps it to beans; a missing field lands in the
     * catch and shows the load-failed toast.
     */
    private void processSellerList(String resultStr) {
        try {
            JSONObject jsonObject = new JSONObject(resultStr);
            String list = jsonObject.getString("list");

            List<InfoCommpleteBean> bean = new Gson().fromJson(list, new TypeToken<List<InfoCommpleteBean>>() {
            }.getType());
            // An empty first page calls showView(2); an empty later page only shows the
            // no-more-data toast.
            if (bean == null || bean.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }

            } else {
                pullToRefreshLayout.showView(0);
                // Appended in place; refresh and tab changes clear the list before requesting, so
                // page 1 does not duplicate rows.
                this.list.addAll(bean);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();

        }


    }


    /**
     * Tab order matters: index 0 maps to isGood "1", index 1 to "2".
     */
    private void iniTab(TabLayout tb) {
        tb.addTab(tb.newTab().setText("已完善信息企业"));
        tb.addTab(tb.newTab().setText("未完善信息企业"));
        tb.setSelectedTabIndicatorColor(Color.parseColor("#588DF7"));
        tb.setTabGravity(TabLayout.GRAVITY_CENTER);
    }


    @Override
    void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        tbLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // E.g. the second tab has position 1, giving isGood "2".
                isGoods = (tab.getPosition() + 1) + "";
                // Cleared before the request so rows from the two tabs never mix.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDataList(isGoods);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_info_complete;
    }

    @Override
    public void refresh() {
        // Reset before the request so the success callback treats it as a refresh.
        page = 1;
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getDataList(isGoods);
    }

    @Override
    public void loadMore() {
        // Incremented before the request; onFailure undoes it so a retry asks for the same page.
        page++;
        getDataList(isGoods);
    }
}
