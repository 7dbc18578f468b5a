/*
 * Shows a paged history of gas sensor warnings for one device. The device, its organization, a
 * display type and the screen title arrive as string extras from the starting intent. initData
 * builds the list and adapter and requests page 1. refresh and loadMore change the shared page
 * counter and call loadSellerList, whose callback passes the response to processSellerList and
 * then finishes the refresh or load-more indicator according to that counter. Rows are appended to
 * one list that only refresh empties.
 */
package com.example.innovation.activity;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.GasSensorWarningAdapter;
import com.example.innovation.bean.GasSensorWarningBean;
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

/**
 * @desc : 气体传感器预警历史记录
 */
public class GasSensorWarningHisActivity extends BaseActivity implements BaseRefreshListener {

    private String devId = "";
    private int page = 1;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    private GasSensorWarningAdapter adapter;
    /**
     * Backing rows for the adapter; each loaded page is appended, ten rows per full page.
     */
    private List<GasSensorWarningBean> list;
    /**
     * Handed unchanged from the intent to the adapter's constructor.
     */
    private String type = "";
    private String title = "";
    private String jydId;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_gas_sensor_warning_his;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        devId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        jydId = getIntent().getStringExtra("jydId");
        tvTitle.setText(title);
        list = new ArrayList<>();
        adapter = new GasSensorWarningAdapter(nowActivity, list, type);
        recyclerView.setAdapter(adapter);
        loadSellerList();
    }

    private void loadSellerList() {
        Map<String, String> map = new HashMap<>();
        map.put("stockId", devId);
        // A missing "jydId" extra is sent as the text "null" by String.valueOf, while a missing
        // "id" extra puts null under "stockId".
        map.put("organizationId", String.valueOf(jydId));
        map.put("page", page + "");
        map.put("pageSize", "10");
        loadDataPost("https://www.foodsafety.example/zsagov/app/stock/selectStockHistoryStament", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int pages, String responseStr, int responseCode) {
                processSellerList(result);
                // Page 1 means first load or refresh, so the refresh indicator closes; higher
                // pages came from load more.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String result, int pages, String responseStr, int responseCode) {
                // A failure can't tell which gesture started it, so both indicators are finished,
                // page steps back to the last loaded page and the server's response text is shown.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
                Toast.makeText(nowActivity, responseStr, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void processSellerList(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            String rows = jsonObject.getString("rows");
            Gson gson = new Gson();
            // The "rows" field is read as text and deserialized with Gson. A missing field throws
            // JSONException and shows the parse-failure toast.
            List<GasSensorWarningBean> tempList = gson.fromJson(rows, new TypeToken<List<GasSensorWarningBean>>() {
            }.getType());
            // Empty results show a toast on later pages but switch the layout to view state 2 only
            // on page 1.
            if (tempList != null && tempList.size() != 0) {
                pullToRefreshLayout.showView(0);
                list.addAll(tempList);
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
            Toast.makeText(nowActivity, "数据解析失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setOnListener() {
        pullToRefreshLayout.setRefreshListener(this);
        autoScrollBackLayout.bindScrollBack();
    }

    @Override
    public void refresh() {
        page = 1;
        // Clearing before the request lets page 1 replace the old rows rather than extend them.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // The page is raised before the request; onFailure lowers it again if the load fails.
        page++;
        loadSellerList();
    }
}
