/*
 * Shows a paged list of comprehensive ledger records for the business unit id stored under
 * "jydId", with pull-to-refresh and load-more. initData builds the list, hands it to the adapter,
 * and loads page 1. refresh resets page to 1 and empties the list, and loadMore advances page.
 * Both then call loadSellerList, which posts the page request, and processSellerList appends the
 * returned "rows" to the shared list. A rules button opens an image dialog that is created on
 * first use.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.ComprehensiveLedgerAdapter;
import com.example.innovation.bean.GeneraledgerListBean;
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
 * 综合台账
 */
public class ComprehensiveLedgerActivity extends BaseActivity implements BaseRefreshListener {
    private RelativeLayout btn_rules_regulations_direction_of_use;
    private PullToRefreshLayout pullToRefreshLayout;
    private RecyclerView recyclerView;

    private ComprehensiveLedgerAdapter comprehensiveLedgerAdapter;
    /**
     * Shared by reference with the adapter; it is only cleared or appended to, never replaced, so
     * notifyDataSetChanged reflects every change.
     */
    private List<GeneraledgerListBean> generaledgerListBeanList;

    private RulesDialog rulesDialog;
    private ProgressDialog progressDialog;

    private String organizationId;
    private AutoScrollBackLayout autoScrollBackLayout;

    /**
     * Ensures the layout is switched to view state 1 only on the very first request, not on later
     * refreshes or load-more.
     */
    private boolean isFirst = true;
    /**
     * One-based page number sent with each request; it is advanced before a load-more request and
     * stepped back if that request fails.
     */
    private int page = 1;

    @Override
    public int setContentViewId() {
        return R.layout.activity_comprehensive_ledger;
    }

    @Override
    void initView() {
        btn_rules_regulations_direction_of_use = findViewById(R.id.btn_rules_regulations_direction_of_use);
        pullToRefreshLayout = findViewById(R.id.activity_recycler_view);
        autoScrollBackLayout = findViewById(R.id.scroll_layout);
        recyclerView = findViewById(R.id.recycler_view);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.comprehensive_ledger));

        progressDialog = ShowDialog(R.string.please_wait);

        //经营单位id
        organizationId = SharedPrefUtils.getString(getApplicationContext(), "jydId", "0");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        generaledgerListBeanList = new ArrayList<>();
        comprehensiveLedgerAdapter = new ComprehensiveLedgerAdapter(this, generaledgerListBeanList);
        recyclerView.setAdapter(comprehensiveLedgerAdapter);
        loadSellerList();

    }

    @Override
    void setOnListener() {
        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        // The activity itself handles the click; onClick passes the event to the base class first,
        // then checks for this button.
        btn_rules_regulations_direction_of_use.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_rules_regulations_direction_of_use) {
            // The dialog is built once and reused on later clicks.
            if (rulesDialog == null) {
                rulesDialog = new RulesDialog(ComprehensiveLedgerActivity.this, R.mipmap.taizhang_zh);
            }
            rulesDialog.show();
        }
    }

    private void loadSellerList() {
        if (isFirst) {
            isFirst = false;
            pullToRefreshLayout.showView(1);
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        // Pages hold ten records each, so page 3 asks for the third block of ten.
        params.put("pageSize", "10");
        params.put("organizationId", "" + organizationId);
        params.put("permissionCode", "appSyntheticalStatistics:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://www.platform.example/zsagov/app/syntheticalStatistics/selectSyntheticalList", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String out, int oofset, String msg, int success) {

                processSellerList(out);

                // Page 1 comes from initial load or refresh, so the refresh spinner is stopped;
                // any later page ends the load-more spinner.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String out, int oofset, String msg, int success) {
                // Both spinners are stopped because the callback cannot tell whether a refresh or
                // a load-more was pending.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // The failed page is not counted, so the next load-more asks for it again.
                if (page > 1) {
                    page = page - 1;
                }
            }
        }));
    }

    /**
     * 处理商户列表数据
     *
     * @param json json
     */
    private void processSellerList(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The reply must be an object with a "rows" array; a missing key throws JSONException
            // and ends in the failure toast below.
            String data = jsonObject.getString("rows");
            List<GeneraledgerListBean> generaledgerListBeans = new Gson().fromJson(data,
                    new TypeToken<List<GeneraledgerListBean>>() {
                    }.getType());
            // An empty page after the first only shows a "no more data" toast; an empty first page
            // switches to view state 2.
            if (generaledgerListBeans == null || generaledgerListBeans.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                // New rows are appended after those already shown, so load-more grows the list in
                // page order.
                generaledgerListBeanList.addAll(generaledgerListBeans);

                comprehensiveLedgerAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        page = 1;
        // The list is emptied and the adapter told at once, so stale rows disappear before page 1
        // returns.
        generaledgerListBeanList.clear();
        if (comprehensiveLedgerAdapter != null) {
            comprehensiveLedgerAdapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request. A failed request steps it back.
        page = page + 1;
        loadSellerList();
    }
}
