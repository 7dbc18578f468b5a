/*
 * Shows a paged list of food and raw-material purchase records for the organization stored in
 * shared preferences, with pull-to-refresh and load-more. initData builds the list and adapter and
 * requests page 1. refresh and loadMore change the shared page counter and call loadSellerList,
 * whose callback hands the response to processSellerList and then finishes the refresh or
 * load-more indicator according to that same counter. Rows are only ever appended to one list,
 * which refresh empties first, and a header button opens a rules dialog.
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
import com.example.innovation.adapter.FRMPAdapter;
import com.example.innovation.bean.FoodRawMaterialPurchasingListBean;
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
 * @desc   : 食品及原材料采购入库登记
 */
public class FoodAndRawPRActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.btn_food_raw_material_purchasing)
    RelativeLayout btnFoodRawMaterialPurchasing;

    /**
     * One-based page requested next or last. refresh sets it to 1, loadMore raises it before the
     * request, and a failed load more lowers it again, so after loads of pages 1 and 2 it reads 2.
     */
    private int page = 1;
    private String userId;
    private ProgressDialog progressDialog;
    /**
     * Rows shown by the adapter. Every page is appended here, so after two full pages it holds 20
     * entries until refresh clears it.
     */
    private List<FoodRawMaterialPurchasingListBean> foodRawMaterialPurchasingListBeanList;
    /**
     * Makes only the first request switch the layout to view state 1.
     */
    private boolean isFirst = true;
    private FRMPAdapter frmpAdapter;
    private RulesDialog rulesDialog;

    @Override
    void initView() {
        ButterKnife.bind(this);
        findViewById(R.id.tv_save).setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.food_and_raw_materials_purchase_registration));
        progressDialog = ShowDialog(R.string.please_wait);
        userId = SharedPrefUtils.getString(nowActivity, "id", "0") + "";

        foodRawMaterialPurchasingListBeanList = new ArrayList<>();
        frmpAdapter = new FRMPAdapter(nowActivity, foodRawMaterialPurchasingListBeanList);
        recyclerView.setAdapter(frmpAdapter);
        loadSellerList();
    }

    @Override
    void setOnListener() {
        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        btnFoodRawMaterialPurchasing.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_food_raw_material_purchasing:
                // The dialog is created on the first click and reused afterwards.
                if (rulesDialog == null) {
                    rulesDialog = new RulesDialog(this, R.mipmap.taizhang_ks);
                }
                rulesDialog.show();
                break;
        }
    }

    private void loadSellerList() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> map = new HashMap<>();
        // Rows are requested ten at a time; the organization comes from the "jydId" preference and
        // is sent as "0" when none is stored.
        map.put("page", page + "");
        map.put("pageSize", "10");
        map.put("organizationId", "" + SharedPrefUtils.getString(getApplicationContext(), "jydId", "0"));
        //权限问题
        map.put("permissionCode", "appPurchase:select");
        // The permission check sends the stored user id, or "-1" when none is stored.
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.foodsafety.example/zsagov/app/purchaseCount/getPurchaseOrganizationLst", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int pages, String responseStr, int responseCode) {
                processSellerList(result);
                // Page 1 means the request came from the first load or a refresh, and any higher
                // page from load more, so only the matching indicator is closed.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String result, int pages, String responseStr, int responseCode) {
                // A failure can't tell which gesture started it, so both indicators are finished
                // and a failed load more steps page back to the last page loaded.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Keeps the counter at 1 or above, so a failed first page leaves it at 1.
                if (page > 1) {
                    page--;
                }
            }
        }));
    }

    /**
     * Reads the "rows" field of the JSON response as text and deserializes it with Gson into
     * beans; getString throws JSONException when "rows" is missing, which lands in the catch
     * below.
     */
    private void processSellerList(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            String rows = jsonObject.getString("rows");
            Gson gson = new Gson();
            List<FoodRawMaterialPurchasingListBean> tempList = gson.fromJson(rows, new TypeToken<List<FoodRawMaterialPurchasingListBean>>() {
            }.getType());
            // A non-empty page is appended and redrawn. An empty one shows a no-more-data toast on
            // later pages, or switches the layout to view state 2 on page 1.
            if (tempList != null && tempList.size() != 0) {
                pullToRefreshLayout.showView(0);
                foodRawMaterialPurchasingListBeanList.addAll(tempList);
                frmpAdapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        page = 1;
        // The list is cleared and the adapter told before the request, so stale rows vanish at
        // once and the new page 1 is not appended after them.
        foodRawMaterialPurchasingListBeanList.clear();
        if (frmpAdapter != null) {
            frmpAdapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        page++;
        loadSellerList();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_food_and_raw;
    }
}
