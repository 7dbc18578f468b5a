/*
 * Shows a paged, pull-to-refresh list of records for the organization whose id arrives in the
 * "jydId" intent extra. initData creates the shared list and adapter and requests page 1. refresh
 * and loadMore set the page number and call getDataList. getDataList posts the page with a page
 * size of 10 and hands the response to processSellerList. processSellerList appends any parsed
 * rows to the shared list and switches the layout's view state.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.TemperatureAdapter;
import com.example.innovation.bean.TemperatureListBean;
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

public class TemperatureActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;

    /**
     * The list given to the adapter; pages are appended to this same instance and the adapter is
     * then notified, so it is cleared in place rather than replaced.
     */
    private List<TemperatureListBean> list;
    /**
     * Only the first call to getDataList switches the layout to view 1; later refreshes and page
     * loads leave the view state as it is.
     */
    private boolean isFirst = true;
    /**
     * One-based page number sent with each request; it is rolled back when a request fails.
     */
    private int page = 1;
    private String jydId;
    private ProgressDialog progressDialog;
    private TemperatureAdapter adapter;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_temperature;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tvTitle.setText("温湿监管");
        progressDialog = ShowDialog(R.string.please_wait);
        jydId = getIntent().getStringExtra("jydId");
        list = new ArrayList<>();
        adapter = new TemperatureAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);
        getDataList();
    }

    private void getDataList() {
        // Shows view 1 before the first request; isFirst is then cleared so no later call does
        // this.
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", jydId);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        loadDataPost("https://www.foodsafety.example/zsagov/app/wkNode/list", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                processSellerList(response);
                // Ends whichever gesture started the request: page 1 comes from the initial load
                // or a pull-to-refresh, and a higher page comes from loadMore.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Undoes loadMore's increment so the next attempt asks for the same page again;
                // for example, if page 3 fails the counter returns to 2 and the next loadMore
                // requests 3 again, while page 1 stays at 1.
                if (page > 1) {
                    page -= 1;
                }
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The "rows" value is read as a string and parsed again with Gson; a response with no
            // "rows" key throws JSONException and shows the load-failure toast.
            String rows = jsonObject.getString("rows");
            List<TemperatureListBean> list = new Gson().fromJson(rows, new TypeToken<List<TemperatureListBean>>() {
            }.getType());
            // Non-empty rows are appended to the existing list. An empty later page only shows a
            // toast, while an empty first page switches the layout to view 2.
            if (list != null && list.size() != 0) {
                pullToRefreshLayout.showView(0);
                this.list.addAll(list);
                adapter.notifyDataSetChanged();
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
    public void setOnListener() {
        pullToRefreshLayout.setRefreshListener(this);
        scrollLayout.bindScrollBack();
    }


    @Override
    public void refresh() {
        page = 1;
        // Clearing before the request matters because processSellerList only appends, so old rows
        // would otherwise stay above the new page 1.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getDataList();
    }

    @Override
    public void loadMore() {
        page++;
        getDataList();
    }
}
