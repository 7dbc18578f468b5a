/*
 * Shows a paged list of disinfection entries for the record id passed in the intent, with
 * pull-to-refresh and load-more. initData wires the adapter to a shared list and starts the first
 * request. Each request posts the current page, and a successful response appends the parsed
 * "rows" to that list. refresh() resets to page 1 and empties the list, loadMore() moves to the
 * next page, and a failed request steps the page back. A button opens a rules dialog that shows an
 * image.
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
import com.example.innovation.adapter.DinnerDisinfectionAccountAdapter;
import com.example.innovation.bean.DinnerDisinfectionAccountListBean;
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

public class DinnerDisinfectionAccountActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_food_raw_material_purchasing)
    RelativeLayout btnFoodRawMaterialPurchasing;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    private RulesDialog rulesDialog;
    private ProgressDialog progressDialog;
    /**
     * Makes only the first request show the loading view; later refreshes rely on the
     * pull-to-refresh indicator.
     */
    private boolean isFirst = true;
    /**
     * The page number starts at 1; refresh() resets it, loadMore() increments it, and a failed
     * request decrements it.
     */
    private int page = 1;
    private DinnerDisinfectionAccountAdapter adapter;
    /**
     * This is the same list object the adapter displays, so it is only changed in place
     * (addAll/clear) and never reassigned.
     */
    private final List<DinnerDisinfectionAccountListBean> list = new ArrayList<>();
    private String id = "";

    @Override
    public int setContentViewId() {
        return R.layout.activity_dinner_disinfection_account;
    }

    @Override
    void setOnListener() {
        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    @Override
    void initView() {
        // The @BindView fields stay null until this bind call runs.
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    void initData() {
        tvTitle.setText("消毒台账");
        progressDialog = ShowDialog(R.string.please_wait);
        id = getIntent().getStringExtra("id");
        adapter = new DinnerDisinfectionAccountAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);
        loadSellerList();

    }

    private void loadSellerList() {
        if (isFirst) {
            // 1: loading view
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        // Each request asks for 10 rows of the current page for this record. It also sends the
        // stored user and organization ids, and the user id falls back to "-1" when none is saved.
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", 10 + "");
        map.put("recordId", id);
        map.put("permissionCode", "appDftionStatistics:select");
        map.put("permissionUserId", SharedPrefUtils.getString(this, "id", "-1") + "");
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://service.example/app/partyDftionProjects/selectDftionList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int totalPage, String sum, int itemSum) {
                // Page 1 comes from a refresh, so that indicator is finished; any later page comes
                // from load-more.
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                processSellerList(response);
            }

            @Override
            public void onFailure(String response, int totalPage, String sum, int itemSum) {
                // Both indicators are finished because the failing request could have come from
                // either gesture.
                progressDialog.cancel();
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // The increment from loadMore is undone, so the same page is asked for again next
                // time; for example, page 3 failing returns to 2, and the next loadMore requests
                // 3. Page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
            }
        }));
    }

    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing "rows" key throws a JSONException, which is caught below and shown as a
            // load-failure toast.
            String orders = jsonObject.getString("rows");
            List<DinnerDisinfectionAccountListBean> data = new Gson().fromJson(orders, new TypeToken<List<DinnerDisinfectionAccountListBean>>() {
            }.getType());
            // Non-empty rows are appended and the content view is shown. Empty rows on a later
            // page mean the end of the data and show a toast. Empty rows on page 1 show the empty
            // view.
            if (data != null && data.size() != 0) {
                // 0: content view
                pullToRefreshLayout.showView(0);
                list.addAll(data);
                adapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    // 2: empty view
                    pullToRefreshLayout.showView(2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btn_food_raw_material_purchasing)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_food_raw_material_purchasing:
                // The dialog is created once on the first click and reused after that.
                if (rulesDialog == null) {
                    rulesDialog = new RulesDialog(this, R.mipmap.taizhang_xiaodu);
                }
                rulesDialog.show();
                break;
        }
    }

    @Override
    public void refresh() {
        // The list is cleared and the adapter notified before the request, so old rows disappear
        // right away. The null check covers a refresh that arrives before initData has created the
        // adapter.
        page = 1;
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request; onFailure rolls it back.
        page++;
        loadSellerList();
    }
}
