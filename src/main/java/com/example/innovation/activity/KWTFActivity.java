/*
 * Shows a paged list of partner organizations for one receiving organization, with pull-to-refresh
 * and load-more. initData wires the RecyclerView to an adapter over the WasteInfo list, resolves
 * the organization id and sends the first request. refresh and loadMore change page and call
 * loadSellerList again. loadSellerList posts paging and permission fields, and its success
 * callback hands the body to processSellerList, which appends the parsed rows and switches the
 * layout between its content, empty and loading views. The page field is shared by all of these
 * and is stepped back after a failed load past page one.
 */
package com.example.innovation.activity;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.KWTFAdapter;
import com.example.innovation.bean.CooperativeFirmListBean;
import com.example.innovation.bean.KWTF;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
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

public class KWTFActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;

    private KWTF kwtf;
    private KWTFAdapter kwtfAdapter;
    private String jydId;
    /**
     * Only the first request shows the full loading view; later requests rely on the refresh and
     * load-more indicators.
     */
    private boolean isFirst = true;
    /**
     * Page number sent to the server, starting at 1: refresh resets it to 1 and loadMore raises it
     * before requesting.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private final List<CooperativeFirmListBean> WasteInfo = new ArrayList<>();

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_kwtf;
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.food_waste_disposal_publicity));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        kwtfAdapter = new KWTFAdapter(nowActivity,WasteInfo);
        recyclerView.setAdapter(kwtfAdapter);
        // A sellerId extra of "-1" means no organization was passed, so the id saved in shared
        // preferences under jydId is used, itself defaulting to "-1"; a missing extra leaves jydId
        // null, and String.valueOf then sends the text "null".
        jydId = getIntent().getStringExtra("sellerId");
        if ("-1".equals(jydId)) {
            jydId = SharedPrefUtils.getString(KWTFActivity.this, "jydId", "-1");
        }
        loadSellerList();
    }

    @Override
    void setOnListener() {
        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    private void loadSellerList() {
        if (isFirst) {
            // 1: loading view
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        // Paging fields with a fixed page size of 10, plus permission fields from shared
        // preferences: a missing user id falls back to "-1" and a missing organization id to an
        // empty string.
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type", "36");
        map.put("pageSize", String.valueOf(10));
        map.put("organizationReceiveId", String.valueOf(jydId));
        map.put("permissionCode", "appKitchenWaste:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.food-service.example/govapi/app/partnership/selectPartnershipOrganizationListByOrganizationId",
                map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int dataLength, String msg, int code) {
                processSellerList(result);
                // Only the matching indicator is closed: page 1 comes from the first load or a
                // refresh, any later page from loadMore.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String result, int dataLength, String msg, int code) {
                // Both indicators are closed because the failure callback does not check which
                // gesture started the request.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // After a failure the next load-more asks for the failed page again.
                if (page > 1) {
                    page--;
                }
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    private void processSellerList(String result) {
        try {
            JSONObject responseObject = new JSONObject(result);
            // The body must be a JSON object with a rows field; if the key is missing,
            // JSONException is thrown and the catch below handles it like a failed request.
            String rowsString = responseObject.getString("rows");
            Gson gson = new Gson();
            List<CooperativeFirmListBean> rows = gson.fromJson(rowsString, new TypeToken<List<CooperativeFirmListBean>>() {
            }.getType());
            // An empty page after the first only shows a toast and keeps the list as it is; an
            // empty first page switches the layout to its empty view.
            if (rows == null || rows.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // 2: empty view
                    pullToRefreshLayout.showView(2);
                    return;
                }
            }
            // 0: content view
            pullToRefreshLayout.showView(0);
            // Rows are appended, so refresh must clear WasteInfo first, or the old rows would
            // appear again above the new ones.
            WasteInfo.addAll(rows);
            kwtfAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // A parse failure is handled like a network failure: close both indicators, step the
            // page back and show a toast.
            e.printStackTrace();
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            if (page > 1) {
                page--;
            }
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void refresh() {
        page = 1;
        // Clearing the list and notifying at once keeps the RecyclerView from showing rows that
        // are gone from its list while the new first page loads.
        WasteInfo.clear();
        if (kwtfAdapter != null) {
            kwtfAdapter.notifyDataSetChanged();
        }
        loadSellerList();

    }

    @Override
    public void loadMore() {
        // Raised before the request; both failure paths lower it again, so the next attempt asks
        // for the same page.
        page++;
        loadSellerList();
    }

}
