/*
 * Shows a paged list of additive records fetched from the platform, with pull-to-refresh and
 * load-more. initView binds the views and sets a linear layout. initData builds the adapter over a
 * list this activity owns, then loadSellerList posts the current page. processSellerList parses
 * the "rows" array and appends it to that shared list. refresh resets page to 1 and clears the
 * list before loading; loadMore increments page first, and a failed load rolls the increment back.
 * A header button opens a dialog that is built once and reused.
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
import com.example.innovation.adapter.AdditiveListAdapter;
import com.example.innovation.bean.AdditiveBean;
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

public class AdditiveListActivity extends BaseActivity implements BaseRefreshListener {
    /**
     * Only the very first load calls showView(1); the flag is cleared at once, so later refreshes
     * and load-mores leave the current view in place.
     */
    private boolean isFirst = true;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    /**
     * One-based page number sent with every request; changed only by refresh, loadMore and the
     * failure rollback.
     */
    private int page = 1;
    /**
     * The adapter receives this same list instance, so it must be changed in place with addAll and
     * clear, followed by notifyDataSetChanged, never reassigned.
     */
    private List<AdditiveBean> additiveBeanList;
    AdditiveListAdapter adapter;
    private RulesDialog rulesDialog;
    @BindView(R.id.btn_food_raw_material_purchasing)
    RelativeLayout btnFoodRawMaterialPurchasing;
    private ProgressDialog progressDialog;

    @Override
    void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.use_of_additive_records));
        progressDialog = ShowDialog(R.string.please_wait);
        additiveBeanList = new ArrayList<>();
        adapter = new AdditiveListAdapter(nowActivity, additiveBeanList);
        recyclerView.setAdapter(adapter);
        loadSellerList();
    }

    @Override
    void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    private void loadSellerList() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        // Page size is fixed at 10; the organization comes from the stored "jydId" (default "0")
        // and the permission fields from the stored user id and organization id.
        Map<String, String> pageMap = new HashMap<>();
        pageMap.put("page", page + "");
        pageMap.put("pageSize", "10");
        pageMap.put("organizationId", "" + SharedPrefUtils.getString(getApplicationContext(), "jydId", "0"));
        pageMap.put("permissionCode", "appAdditive:select");
        pageMap.put("permissionUserId", SharedPrefUtils.getString(this, "id", "-1") + "");
        pageMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://www.service-host.example/platform/app/additiveCount/getAdditiveOrganizationLst", pageMap,

                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String data, int total, String message, int successCount) {
                        processSellerList(data);
                        // Page 1 comes from the initial load or a refresh, so the refresh
                        // indicator is ended; any later page comes from loadMore, so the load-more
                        // indicator is ended instead.
                        if (page == 1) {
                            pullToRefreshLayout.finishRefresh();
                        }
                        if (page != 1) {
                            pullToRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String data, int total, String message, int successCount) {
                        // Which indicator is active is not tracked, so both are ended.
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                        // Undoes the loadMore increment so the next load-more asks for the same
                        // page again: if page 3 fails, page returns to 2 and the next loadMore
                        // requests 3. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }
                })

        );
    }

    /**
     * Expects a JSON object whose "rows" field holds an array, which Gson maps to AdditiveBean
     * objects.
     */
    private void processSellerList(String data) {

        try {
            JSONObject jsonObject = new JSONObject(data);
            String rows = jsonObject.getString("rows");
            List<AdditiveBean> sellerList = new Gson().fromJson(rows, new TypeToken<List<AdditiveBean>>() {
            }.getType());
            // An empty or missing result on a later page only shows a toast and keeps the rows
            // already listed; on page 1 it switches the layout with showView(2).
            if (sellerList == null || sellerList.size() == 0) {
                if (page != 1) {
                    Toast.makeText(AdditiveListActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                // Appends rather than replaces, so pages accumulate in request order.
                additiveBeanList.addAll(sellerList);
                adapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();

            Toast.makeText(this.nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void refresh() {
        page = 1;
        // Clearing before the request keeps page 1 from being appended after stale rows; the
        // notify keeps the adapter from holding positions that no longer exist.
        additiveBeanList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // Incremented before the request is sent; onFailure decrements it if the request fails.
        page++;
        loadSellerList();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_additive_list;
    }

    @OnClick(R.id.btn_food_raw_material_purchasing)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_food_raw_material_purchasing:
                // The dialog is created on the first tap and reused on every later tap.
                if (rulesDialog == null) {
                    rulesDialog = new RulesDialog(AdditiveListActivity.this, R.mipmap.additive);
                }
                rulesDialog.show();
                break;
            default:
                break;
        }
    }
}
