/*
 * Shows a paged list of records for one organisation, loaded ten at a time by POST and appended
 * into a list that the adapter reads directly. initData wires the adapter to that shared list,
 * resolves the organisation id and starts the first load. Pull-to-refresh resets the page and
 * clears the list, and load-more advances the page, each then calling loadSellerList. A successful
 * response is parsed by processSellerList, which appends rows and switches the layout between its
 * content and empty views.
 */
package com.example.innovation.activity;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.AdditivePublicityAdapter;
import com.example.innovation.bean.CooperativeFirmListBean;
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

import org.json.JSONException;
import org.json.JSONObject;

public class AdditivePublicityActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    /**
     * Holds a reference to WasteInfo rather than a copy, so every change to that list must be
     * followed by notifyDataSetChanged.
     */
    private AdditivePublicityAdapter kwtfAdapter;
    /**
     * Ensures the full-screen loading view is shown only for the first request; later requests
     * rely on the pull spinners instead.
     */
    private boolean isFirst = true;
    /**
     * One-based page number: refresh resets it to 1, loadMore raises it before requesting, and a
     * failed request steps it back.
     */
    private int page = 1;
    /**
     * Accumulates rows across pages; only refresh clears it, so load-more results are appended
     * after earlier pages.
     */
    private final List<CooperativeFirmListBean> WasteInfo = new ArrayList<>();
    private String jydId;

    @Override
    public int setContentViewId() {
        return R.layout.activity_kwtf;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.food_additives_publicity));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        kwtfAdapter = new AdditivePublicityAdapter(nowActivity, WasteInfo);
        recyclerView.setAdapter(kwtfAdapter);
        jydId = getIntent().getStringExtra("sellerId");
        // The caller may pass "-1" to mean the organisation stored in preferences. A missing extra
        // leaves jydId null, which String.valueOf later sends as the text "null".
        if ("-1".equals(jydId)) {
            jydId = SharedPrefUtils.getString(this, "jydId", "-1");
        }
        loadSellerList();
    }

    @Override
    void setOnListener() {
        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    private void loadSellerList() {
        if (isFirst) {
            // 1: loading view
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type", "37");
        // Together with page, this gives an offset window: page 3 asks for rows 21 to 30.
        map.put("pageSize", String.valueOf(10));
        map.put("organizationReceiveId", String.valueOf(jydId));
        map.put("permissionCode", "appfoodAdditives:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.app-server.example/zsagov/app/partnership/selectPartnershipOrganizationListByOrganizationId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                processSellerList(response);
                // Page 1 means the initial load or a refresh, so the refresh spinner stops; any
                // later page came from load-more.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // A failure does not know which gesture started it, so both spinners are stopped.
                // The page steps back by one, so the next load-more asks for the failed page again.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Throws JSONException when the response has no "rows" key, which the catch below
            // handles.
            String rows = jsonObject.getString("rows");
            List<CooperativeFirmListBean> list = new Gson().fromJson(rows, new TypeToken<List<CooperativeFirmListBean>>() {
            }.getType());
            if (list == null || list.size() == 0) {
                // An empty later page only means the end was reached, so the rows already shown
                // stay; an empty first page shows the empty view.
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    // 2: empty view
                    pullToRefreshLayout.showView(2);
                }
            } else {
                // 0: content view
                pullToRefreshLayout.showView(0);
                WasteInfo.addAll(list);
                kwtfAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            // Parsing failed, so the paging position is reset to the first page, though rows
            // already in WasteInfo are kept.
            page = 1;
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        page = 1;
        // Cleared before the request so the refreshed first page is not appended after the old
        // rows.
        WasteInfo.clear();
        if (kwtfAdapter != null) {
            kwtfAdapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // For example, moving from page 1 to 2 requests rows 11 to 20; if that request fails,
        // onFailure returns page to 1.
        page++;
        loadSellerList();
    }
}
