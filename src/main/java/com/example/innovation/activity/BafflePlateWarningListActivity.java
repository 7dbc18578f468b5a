/*
 * Shows a paged list of early-warning rows for one organization, whose id arrives as the "jydId"
 * intent extra. initData binds an empty list to the adapter and requests page 1. refresh resets
 * page to 1 and clears the list, and loadMore advances page; both then call getData, which posts
 * that page with fixed query values and the user's stored ids. On success, processSellerList
 * parses the "rows" array and appends it to the shared list. The page field is shared between the
 * pull-to-refresh callbacks and the response handlers, which read it to decide which indicator to
 * stop.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.BafflePlateWarningListAdapter;
import com.example.innovation.bean.BafflePlateWarningListBean;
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

import org.json.JSONException;
import org.json.JSONObject;

public class BafflePlateWarningListActivity extends BaseActivity implements BaseRefreshListener {
    RecyclerView recyclerView;
    PullToRefreshLayout pullToRefreshLayout;
    //下拉回弹布局
    AutoScrollBackLayout scrollLayout;
    /**
     * Current 1-based page number: refresh sets it to 1, loadMore increments it, and a failed
     * request steps it back so the next loadMore asks for the same page again.
     */
    private int page = 1;
    private String jydId = "";
    private ProgressDialog progressDialog;
    private BafflePlateWarningListAdapter adapter;
    /**
     * Backing list shared with the adapter; each page's rows are appended and only refresh clears
     * it, so it holds every page loaded since the last refresh.
     */
    private List<BafflePlateWarningListBean> list;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_baffle_plate_warning_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        recyclerView = findViewById(R.id.recycler_view);
        pullToRefreshLayout = findViewById(R.id.activity_recycler_view);
        scrollLayout = findViewById(R.id.scroll_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tvTitle.setText("挡鼠板预警");
        progressDialog = ShowDialog(R.string.please_wait);
        jydId = getIntent().getStringExtra("jydId");
        list = new ArrayList<>();
        adapter = new BafflePlateWarningListAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", jydId);
        params.put("page", String.valueOf(page));
        params.put("stockType", "401");
        // Ten rows per page; paging stops only when a page comes back empty, not when it is
        // shorter than ten.
        params.put("pageSize", String.valueOf(10));
        params.put("permissionCode", "appRatTrapWarning:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));//获取人信息
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/gov/app/stock/getEarlyWarningList", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String msg, int total, String msg1, int success) {
                processSellerList(msg);
                // The page value when the response arrives decides which indicator to stop: page 1
                // came from initData or refresh, and any later page came from loadMore.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String msg, int total, String msg1, int success) {
                // Both indicators are stopped because either gesture may have started the failed
                // request.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // For example, if page 3 fails, page drops back to 2 and the next loadMore
                // requests 3 again; page 1 is never lowered.
                if (page > 1) {
                    page -= 1;
                }
                Toast.makeText(nowActivity, msg1, Toast.LENGTH_SHORT).show();

            }
        }));
    }


    private void processSellerList(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws JSONException when "rows" is missing, which leads to the failure
            // toast in the catch; the array text is then parsed again by Gson into beans.
            String data = jsonObject.getString("rows");
            Gson gson = new Gson();
            List<BafflePlateWarningListBean> bfList = gson.fromJson(data, new TypeToken<List<BafflePlateWarningListBean>>() {
            }.getType());
            // An empty or null result means no more data on later pages (toast) or an empty list
            // on page 1 (state view 2); the shared list is left unchanged in both cases.
            if (bfList == null || bfList.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
                return;
            }
            pullToRefreshLayout.showView(0);
            // Rows are appended to earlier pages, which is why refresh must clear the list first
            // or page 1 would appear twice.
            list.addAll(bfList);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    @Override
    public void refresh() {
        page = 1;
        // Clearing and notifying before the request empties the screen at once; the null check
        // lets this run even if the adapter has not been created yet.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getData();
    }

    @Override
    public void loadMore() {
        page += 1;
        getData();
    }
}
