/*
 * Shows a paged list of SuperviseReportBean rows for the region id kept in shared preferences
 * under "organizationId". initData creates a progress dialog, the list and the adapter, then loads
 * page 1. setOnListener registers this activity for pull events, so a pull down runs refresh,
 * which goes back to page 1 and clears the list, and a pull up runs loadMore, which moves to the
 * next page. Each request shows the dialog and both callbacks cancel it. Success stops the
 * indicator that matches the page and appends the parsed "rows". A network failure or a JSON parse
 * failure steps the page back one.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.SuperviseReportAdapter;
import com.example.innovation.bean.SuperviseReportBean;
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
 * @Description: 你检查我
 */
public class SuperviseReportListActivity extends BaseActivity implements BaseRefreshListener {
    private SuperviseReportAdapter adapter;
    private List<SuperviseReportBean> list;
    /**
     * A 1-based page counter shared by the request and its callbacks; 1 means a fresh load.
     */
    private int page = 1;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;

    /**
     * Created in initData, which has to happen before getListData, since that method calls show on
     * it.
     */
    private ProgressDialog progressDialog;
    @Override
    void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    void initData() {
        tvTitle.setText("监督上报列表");
        // ShowDialog is inherited from BaseActivity and only builds the dialog; getListData shows
        // it.
        progressDialog=ShowDialog(R.string.please_wait);
        list=new ArrayList<>();
        adapter = new SuperviseReportAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);
        getListData();
    }


    private void getListData() {
        // The dialog is shown for every request, so it also appears during pull-to-refresh and
        // load-more.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // The region id is read from shared preferences on each call, with "" passed as the
        // default for a missing key.
        map.put("regionId", SharedPrefUtils.getString(nowActivity, "organizationId",""));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));

        loadDataPost("https://www.service-host.example/zsagov/app/youCheckMe/select", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String content, int code, String msg, int total) {
                progressDialog.cancel();
                // Page 1 stops the refresh indicator and any other page stops the load-more one;
                // for example, after one loadMore the page is 2, so only finishLoadMore runs.
                if (page == 1)
                    pullToRefreshLayout.finishRefresh();
                if (page != 1)
                    pullToRefreshLayout.finishLoadMore();
                processSellerList(content);
            }

            @Override
            public void onFailure(String content, int code, String msg, int total) {
                progressDialog.cancel();
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // The guard keeps the page at 1 or above, so a failed first load is retried as
                // page 1.
                if (page > 1) {
                    page -= 1;
                }
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void processSellerList(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            String sellerRows = jsonObject.getString("rows");
            List<SuperviseReportBean> sellerList = new Gson().fromJson(sellerRows, new TypeToken<List<SuperviseReportBean>>() {}.getType());
            // Gson returns null for a literal null, so both null and empty mean that this page
            // brought no rows.
            if (sellerList!=null&&sellerList.size()!=0){
                pullToRefreshLayout.showView(0);
                list.addAll(sellerList);
                adapter.notifyDataSetChanged();
            }else {
                // An empty later page shows a toast and keeps the rows already shown; an empty
                // first page switches the layout with showView(2).
                if (page!=1){
                    Toast.makeText(this,"没有更多数据了",Toast.LENGTH_SHORT).show();
                }else {
                    pullToRefreshLayout.showView(2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Both indicators are stopped because this path does not check which kind of load was
            // running.
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            // A parse failure steps the page back one and keeps the rows already shown.
            if (page > 1) {
                page -= 1;
            }
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_supervise_report_list;
    }

    @Override
    void setOnListener() {
        scrollLayout.bindScrollBack();

        // Without this registration, pulls would never reach refresh or loadMore.
        pullToRefreshLayout.setRefreshListener(this);
    }

    @Override
    public void refresh() {
        // The page is reset and the list cleared before the request, so the page 1 rows replace
        // the old ones instead of being appended.
        page = 1;
        list.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        getListData();
    }

    @Override
    public void loadMore() {
        // The page advances before the request; a failure in either callback path steps it back
        // one.
        page++;
        getListData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 10001 reloads the list from page 1; other codes
        // and results are ignored.
        switch (requestCode){
            case 10001:
                if (resultCode== RESULT_OK){
                    refresh();
                }
                break;
        }
    }

}
