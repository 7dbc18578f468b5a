/*
 * Shows the paged, pull-to-refresh list of line items for one purchase record. The record id
 * arrives in the "id" extra that DinnerPurchaseLedgerDetailActivity puts. initView builds the list
 * and adapter, initData starts the first load, and refresh and loadMore adjust the shared page
 * counter before calling loadSellerList. On success the whole response is parsed into
 * DinnerPurchaseListMo and its rows are appended. On failure the error view is shown and a
 * load-more page step is undone.
 */
package com.example.innovation.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.DinnerPurchaseListAdapter;
import com.example.innovation.bean.DinnerPurchaseListBean;
import com.example.innovation.bean.DinnerPurchaseListMo;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DinnerPurchaseListActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    /**
     * Purchase record id, read alongside the layout id in setContentViewId and sent as cgdjId.
     */
    private String mPurchaseId;

    private List<DinnerPurchaseListBean> mMoList;
    private DinnerPurchaseListAdapter mAdapter;

    /**
     * 是否为第一次加载
     */
    private boolean isFirst = true;

    /**
     * 1-based page number; loadMore raises it before the request and a failed request lowers it
     * again.
     */
    private int page = 1;

    @Override
    protected int setContentViewId() {
        mPurchaseId = getIntent().getStringExtra("id");
        return R.layout.ac_dinner_purchase_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mTvTitle.setText("采购明细");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMoList = new ArrayList<>();
        // The cast holds because mMoList was created as an ArrayList on the line above.
        mAdapter = new DinnerPurchaseListAdapter(this, (ArrayList<DinnerPurchaseListBean>) mMoList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        loadSellerList();
    }

    @Override
    public void setOnListener() {
        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    @OnClick(R.id.img_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Loads one page of the purchase detail list.
     */
    private void loadSellerList() {
        if (isFirst) {
            // 1: loading view
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }

        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        // Pages here hold 20 rows, twice the page size of the ledger list.
        params.put("pageSize", "20");
        params.put("cgdjId", mPurchaseId);
        params.put("permissionCode", "appPurchase:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this,"id","-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this,"organizationId",""));
        loadDataPost("https://www.foodledger.example/zsagov/app/partyWarehousCg/selectDetailPage", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String errorCode, int msgCode) {
                // Indicators are stopped before parsing, so they stop even when the response
                // carries no rows.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                DinnerPurchaseListMo dinnerPurchaseListMo = new Gson().fromJson(response, DinnerPurchaseListMo.class);
                if (dinnerPurchaseListMo != null) {
                    List<DinnerPurchaseListBean> temp =dinnerPurchaseListMo.rows;
                    if (temp != null && temp.size() > 0) {
                        // 0: content view
                        pullToRefreshLayout.showView(0);
                        mMoList.addAll(temp);
                        mAdapter.notifyDataSetChanged();
                    }
                }

                // The empty view depends on all rows collected so far, not on this page alone. An
                // empty first page shows it, while an empty later page leaves the earlier rows in
                // view. For example, with 20 rows already shown, a page 2 with no rows changes
                // nothing on screen.
                if (mMoList == null || mMoList.size() == 0) {
                    // 2: empty view
                    pullToRefreshLayout.showView(2);
                }
            }

            @Override
            public void onFailure(String response, int code, String errorCode, int msgCode) {
                // 3: error view
                pullToRefreshLayout.showView(3);
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // page steps back one, so the next load-more requests the same page again.
                if (page > 1) {
                    page--;
                }
            }
        }));
    }

    @Override
    public void refresh() {
        // Resetting page to 1 makes the success callback stop the refresh indicator. Clearing and
        // notifying first removes the old rows from view before the reload.
        page = 1;
        mMoList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // page is raised before the request so that it names the page being fetched, and onFailure
        // can step it back.
        page++;
        loadSellerList();
    }
}
