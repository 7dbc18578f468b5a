/*
 * Shows a pull-to-refresh, paged list of NewTemperatureControlBean rows for the organization id
 * passed in the "jydId" intent extra. initData creates the adapter over a shared list and requests
 * page 1. refresh resets to page 1 and loadMore advances the page, and both go through
 * getDataList. Its callback parses the "rows" array in processSellerList and appends the rows to
 * the list. Request and callback share page, so the callback reads its current value to decide
 * whether to clear the list and which indicator to end, and onFailure steps it back. A result for
 * request code 10 reloads from page 1.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.TemperatureControlListAdapter;
import com.example.innovation.bean.NewTemperatureControlBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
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

public class NewTemperatureControlActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * Owned by this activity and handed to the adapter once; it is only cleared and appended in
     * place, so the adapter always sees the same list.
     */
    private List<NewTemperatureControlBean> list;
    private TemperatureControlListAdapter adapter;
    private String jydId;
    /**
     * One-based page sent with each request; raised by loadMore, reset by refresh and lowered
     * again when a request fails.
     */
    private int page = 1;
    private ProgressDialog progressDialog;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The layout manager is set here, before initData gives the RecyclerView its adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tvTitle.setText("温湿监管");
        jydId = getIntent().getStringExtra("jydId");
        // Created once and shown for every request; both callbacks cancel it.
        progressDialog = ShowDialog(R.string.please_wait);
        list = new ArrayList<>();
        adapter = new TemperatureControlListAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);
        getDataList();
    }

    private void getDataList() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", jydId);
        map.put("page", String.valueOf(page));
        // Fixed page size of 10 rows per request.
        map.put("pageSize", String.valueOf(10));
        loadDataPost("https://www.service.example/appgov/app/wkNode/list", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();

                // Page 1 replaces the rows while later pages append, so a refresh never shows the
                // old rows mixed with the new ones.
                if (page == 1) {
                    list.clear();
                }
                if (!response.equals(null)) {
                    processSellerList(response);
                }

                // Ends only the indicator that matches the kind of request, refresh for page 1 and
                // load-more for any later page.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }


            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();

                // Both indicators are ended because the failed request may have been either kind;
                // for example, if loadMore raised page from 2 to 3 and failed, page goes back to 2
                // and the next loadMore asks for 3 again.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // A failure steps page back to the last loaded page, while rows already shown stay
                // in the list.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();

            }
        }));
    }

    private void processSellerList(String response) {
        Log.e("response", response);
        try {
            JSONObject json = new JSONObject(response);
            // A response without "rows" throws JSONException, which the catch below turns into a
            // toast.
            String dataInfo = json.getString("rows");

            // The TypeToken gives Gson the generic list type; the result can still be null, which
            // the next check covers.
            List<NewTemperatureControlBean> data = new Gson().fromJson(dataInfo, new TypeToken<List<NewTemperatureControlBean>>() {
            }.getType());
            // An empty first page switches the layout to view 2, while an empty later page only
            // shows a toast and keeps the rows already loaded.
            if (data == null || data.size() == 0) {
                if (page != 1) {
                    Toast.makeText(nowActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                list.addAll(data);
                adapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setOnListener() {
        // Registers this activity as the refresh listener, which is how refresh and loadMore get
        // called.
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    @Override
    public void refresh() {
        // Clearing and notifying right away empties the screen before the response arrives;
        // onSuccess clears again for page 1.
        page = 1;
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getDataList();

    }

    @Override
    public void loadMore() {
        // Page goes up before the request; onFailure lowers it again if the request fails.
        page++;
        getDataList();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 10, whatever its resultCode, reloads the list from page 1.
        if (requestCode == 10) {
            refresh();
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_new_temperature_control;
    }
}
