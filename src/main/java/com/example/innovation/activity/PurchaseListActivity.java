/*
 * Shows a paged list of purchase detail rows for one purchase, with pull-to-refresh and load-more.
 * The purchase id comes from the Intent's "id" extra. loadSellerList posts the page number, a page
 * size of 20 and that id, then appends the returned rows to mMoList, the list given to the
 * adapter. refresh resets to page 1 and clears the list before loading; loadMore advances the page
 * first, and a failed load steps it back. PullToRefreshLayout switches between its loading,
 * content, empty and error views by the index noted at each call.
 */
package com.example.innovation.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.PurchaseListAdapter;
import com.example.innovation.bean.PurchaseDetailMo;
import com.example.innovation.bean.PurchaseListMo;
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

public class PurchaseListActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Read from the Intent inside setContentViewId and sent as aId with every page request.
     */
    private String mPurchaseId;
    private PurchaseListAdapter mAdapter;
    private List<PurchaseDetailMo> mMoList;
    /**
     * Makes the loading view appear only on the first load, never on refresh or loadMore.
     */
    private boolean isFirst = true; // 是否第一次进入
    /**
     * One-based page number; loadMore advances it before the request and onFailure steps it back.
     */
    private int page = 1;

    @Override
    protected int setContentViewId() {
        mPurchaseId = getIntent().getStringExtra("id");
        return R.layout.ac_purchase_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mTvTitle.setText("采购明细");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMoList = new ArrayList<>();
        // mMoList is handed to the adapter and afterwards changed in place with addAll and clear,
        // each followed by notifyDataSetChanged, rather than replaced.
        mAdapter = new PurchaseListAdapter(this, mMoList);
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

    /**
     * Bound by a numeric resource id; the click closes the screen.
     */
    @OnClick(2131362953)
    public void onViewClicked() {
        finish();
    }

    /**
     * The same request serves first load, refresh and load-more; only page and the contents of
     * mMoList differ between them.
     */
    private void loadSellerList() {
        if (isFirst) {
            // 1: loading view
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }

        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", "20");
        map.put("aId", mPurchaseId);
        map.put("permissionCode", "appPurchase:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://www.innovation-app.example/zsagov/app/warehousDetail/selectSelective", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int statecid, String msg, int responesCode) {
                // Page 1 came from the first load or a refresh, so only the refresh indicator is
                // stopped; any later page stops the load-more indicator.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }

                // Rows are appended, and an empty page leaves both the list and the view
                // unchanged: after two full pages mMoList holds 40 rows, and an empty third page
                // leaves it at 40.
                PurchaseListMo datas = new Gson().fromJson(result, PurchaseListMo.class);
                if (datas != null) {
                    if (datas.rows != null && datas.rows.size() > 0) {
                        // 0: content view
                        pullToRefreshLayout.showView(0);

                        mMoList.addAll(datas.rows);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // The empty view appears only when nothing has loaded at all, for example when
                // page 1 returns no rows.
                if (mMoList == null || mMoList.size() == 0) {
                    // 2: empty view
                    pullToRefreshLayout.showView(2);
                }
            }

            @Override
            public void onFailure(String result, int statecid, String msg, int responesCode) {
                // 3: error view
                pullToRefreshLayout.showView(3);
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Stepping back lets the next loadMore retry the same page: if page 3 fails, page
                // returns to 2 and the next loadMore asks for 3 again. Page 1 never drops below 1.
                if (page > 1) {
                    page--;
                }
            }
        }));
    }

    @Override
    public void refresh() {
        // The list is cleared before the request so rows from earlier pages do not mix with the
        // new first page.
        page = 1;
        mMoList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        page++;
        loadSellerList();
    }
}
