/*
 * Shows a list of EnterpriseEnvironment entries for one organization, fetched by a POST request
 * and parsed from JSON into the RecyclerView's backing list. The organization id comes from the
 * intent when isFromMain is false, otherwise from shared preferences. initData relies on the views
 * bound in initView, and initView turns off the refresh and load-more gestures. refresh and
 * loadMore keep a page counter. The callbacks and processSellerList read that counter to choose
 * which indicator to stop, and whether an empty result means no data at all or no more data.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.EnterpriseEnvironmentAdapter;
import com.example.innovation.bean.EnterpriseEnvironment;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseEnvironmentActivity extends BaseActivity implements BaseRefreshListener{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    private String title;
    /**
     * Makes onSuccess call showView(1) on the first successful response only; later responses skip
     * it.
     */
    private boolean isFirst = true;
    /**
     * Starts at 1; refresh resets it to 1, loadMore increments it, and a failed load-more steps it
     * back.
     */
    private int page=1;
    private List<EnterpriseEnvironment> enterpriseEnvironments;
    private EnterpriseEnvironmentAdapter enterpriseEnvironmentAdapter;
    private String jydId;
    /**
     * Defaults to true, so an intent without the extra reads the id from shared preferences.
     */
    private volatile boolean isFromMain = true;

    @Override
    public int setContentViewId() {
        return R.layout.activty_enterprise_environment;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        pullToRefreshLayout.setCanRefresh(false);
        pullToRefreshLayout.setCanLoadMore(false);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        isFromMain = getIntent().getBooleanExtra("isFromMain",true);
        if (!isFromMain){
            // The string concatenation turns a missing extra into the text "null", so jydId itself
            // is never null.
            jydId = "" + getIntent().getStringExtra("jydId");
        }else {
            // "-1" is sent as the organization id when none is stored.
            jydId = "" + SharedPrefUtils.getString(this, "jydId", "-1");
        }

        tvTitle.setText(title);
        enterpriseEnvironments = new ArrayList<>();
        enterpriseEnvironmentAdapter = new EnterpriseEnvironmentAdapter(nowActivity, enterpriseEnvironments);
        recyclerView.setAdapter(enterpriseEnvironmentAdapter);
        getEnterpriseList();
    }

    @Override
    void setOnListener() {
        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    private void getEnterpriseList() {
        Map<String, String> params = new HashMap<>();
        params.put("type","jydtp");
        params.put("organizationId", jydId);
        // The callbacks read page as it stands when the response arrives, so refresh and loadMore
        // must update page before calling this.
        loadDataPost("https://portal.example/gov/app/organization/getOrganizationImg", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String t, int code, String msg, int count) {
                if (isFirst) {
                    pullToRefreshLayout.showView(1);
                    isFirst = false;
                }
                processSellerList(t);
                // Page 1 means the call came from initData or refresh, so the refresh indicator is
                // stopped; any later page stops the load-more indicator.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onFailure(String t, int code, String msg, int count) {
                // Both indicators are stopped whichever request failed, and a failed load-more steps
                // page back one, so the next loadMore asks for it again.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // The guard keeps page from dropping below 1 after a failed first load.
                if (page > 1) {
                    page -= 1;
                }
            }
        }));
    }

    private void processSellerList(String result) {
        try {
            Gson gson = new Gson();
            // Gson returns null for empty input, which the null check below covers alongside an
            // empty array.
            List<EnterpriseEnvironment> sellers = gson.fromJson(result, new TypeToken<List<EnterpriseEnvironment>>() {
            }.getType());
            // For example, an empty array on page 1 shows showView(2), while on page 3 it only
            // toasts and leaves the current rows in place.
            if (sellers==null||sellers.size()==0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);//显示无数据
                }
            }else {

                pullToRefreshLayout.showView(0);
                if (sellers != null) {
                    // Rows are appended, not replaced, so refresh must clear the list first or a
                    // refresh would duplicate every row.
                    enterpriseEnvironments.addAll(sellers);
                    enterpriseEnvironmentAdapter.notifyDataSetChanged();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        page = 1;
        // Clearing and notifying before the request removes the old rows at once and gives the
        // response an empty list to append to.
        enterpriseEnvironments.clear();
        if (enterpriseEnvironmentAdapter != null) {
            enterpriseEnvironmentAdapter.notifyDataSetChanged();
        }
        getEnterpriseList();
    }

    @Override
    public void loadMore() {
        // Incremented before the request; onFailure undoes it so the same page is asked for next
        // time.
        page++;
        getEnterpriseList();
    }
}
