/*
 * Shows a paged list of transfer records fetched by POST, with pull-to-refresh and load-more.
 * initData builds the adapter over a field list and loads the first page. refresh resets page to 1
 * and empties the list, loadMore increments page, and both then call getListData. Successful
 * responses go through processSellerList, which appends each page's rows to the list the adapter
 * displays. A failed load steps page back so that page can be requested again.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.TransferRecordAdapter;
import com.example.innovation.bean.TransferRecordBean;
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

/**
 * Description: 移交记录
 */
public class TransferRecordActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    private ProgressDialog progressDialog;
    /**
     * The adapter renders this exact instance, so it is only appended to or cleared and never
     * reassigned.
     */
    private List<TransferRecordBean> list;
    private TransferRecordAdapter adapter;
    /**
     * Makes getListData call showView(1) for the very first request only, not for later refreshes
     * or pages.
     */
    private boolean isFirst = true;
    /**
     * One-based page number sent with each request; whether it equals 1 also decides if a callback
     * ends the refresh or the load-more indicator.
     */
    private int page = 1;

    @Override
    void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    void initData() {
        tvTitle.setText("移交记录");
        progressDialog = ShowDialog(R.string.please_wait);
        list = new ArrayList<>();
        adapter = new TransferRecordAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);
        getListData();
    }

    @Override
    void setOnListener() {
        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    private void getListData() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }

        // pageSize is fixed at 10, and orgId comes from the stored organizationId, defaulting to
        // an empty string when none is saved.
        Map<String, String> map = new HashMap<>();
        map.put("isPass", "-2");
        map.put("type", "0");
        // 镇街(4)与分局(5)监管端传自身角色，其余一律传 1
        if ("4".equals(SharedPrefUtils.getString(nowActivity, "userType", ""))
                || "5".equals(SharedPrefUtils.getString(nowActivity, "userType", ""))) {
            map.put("newType", SharedPrefUtils.getString(nowActivity, "userType", ""));
        } else {
            map.put("newType", "1");
        }
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        map.put("orgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://www.backend.example/zsagov/app/checkDsf/getTransferList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // Page 1 ends the refresh indicator and any later page ends the load-more
                // indicator, both before the rows are processed.
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                processSellerList(response);
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Steps paging back one without clearing the list, so rows already shown stay visible
                // and the next load-more asks for the failed page again.
                if (page > 1) {
                    page -= 1;
                }
            }
        }));
    }

    /**
     * 处理移交记录列表数据
     *
     * @param result 网络请求获取的数据
     */
    private void processSellerList(String result) {
        try {
            // Any JSONException from parsing, including a response without "rows", lands in the
            // catch and shows a failure toast instead of changing the list.
            JSONObject jsonLoadedResult = new JSONObject(result);
            String jsonData = jsonLoadedResult.getString("rows");
            Gson gson = new Gson();
            // This local list shadows the field; this.list further down is the adapter's list.
            List<TransferRecordBean> list = gson.fromJson(jsonData, new TypeToken<List<TransferRecordBean>>() {
            }.getType());
            // A null or empty page shows a no-more-data toast when paging, or calls showView(2) on
            // the first page. page is not stepped back here, so after an empty page 3 the next
            // loadMore asks for page 4.
            if (list == null || list.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                // Appends rather than replaces, relying on refresh having cleared the list before
                // page 1 is requested again.
                this.list.addAll(list);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_transfer_record;
    }

    @Override
    public void refresh() {
        page = 1;
        // Clearing and notifying before the request empties the screen at once, so the reloaded
        // first page is not appended after stale rows.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getListData();
    }

    @Override
    public void loadMore() {
        // Incremented before the request; onFailure undoes this step when the request fails.
        page++;
        getListData();
    }
}
