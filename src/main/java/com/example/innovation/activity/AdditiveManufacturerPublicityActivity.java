/*
 * Lists additive manufacturers that are partners of an organization, page by page, with
 * pull-to-refresh and load-more. initData picks the organization id from the "sellerId" extra or
 * from the stored "jydId", builds the adapter over WasteInfo, and calls loadSellerList.
 * loadSellerList posts the current page; processSellerList parses "rows" and appends it to
 * WasteInfo. refresh resets page to 1 and clears the list first, loadMore increments page, and
 * failures roll page back. Calls that touch views after a response check isFinishing.
 */
package com.example.innovation.activity;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.AdditivePublicityAdapter;
import com.example.innovation.bean.CooperativeFirmListBean;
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

public class AdditiveManufacturerPublicityActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    private AdditivePublicityAdapter kwtfAdapter;
    /**
     * Stays true until the first successful response, so every load before then calls showView(1).
     */
    private boolean isFirst = true;
    private int page = 1;
    /**
     * Shared with kwtfAdapter, so it is changed only in place, with clear and addAll, and each
     * change is followed by notifyDataSetChanged.
     */
    private final List<CooperativeFirmListBean> WasteInfo = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * Organization whose partner manufacturers are listed; sent as "organizationReceiveId".
     */
    private String jydId;

    @Override
    void initView() {   ButterKnife.bind(this);}

    @Override
    public int setContentViewId() {
        return R.layout.activity_kwtf;

    }

    @Override
    void setOnListener() {
        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);

    }

    @Override
    public void initData() {

        tvTitle.setText(getString(R.string.additive_manufacturer_publicity));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        kwtfAdapter = new AdditivePublicityAdapter(nowActivity, WasteInfo);
        recyclerView.setAdapter(kwtfAdapter);
        jydId = getIntent().getStringExtra("sellerId");
        // A sellerId of "-1" is replaced by the stored "jydId" (itself defaulting to "-1"). Any
        // other value, including null, is used as is, and a null ends up sent as the text "null"
        // through the string concatenation below.
        if (("-1").equals(jydId)) {
            jydId = SharedPrefUtils.getString(this, "jydId", "-1");
        }

        loadSellerList();
    }

    private void loadSellerList() {
        // Skips the view call when the activity is already finishing.
        if (!nowActivity.isFinishing() && isFirst) {
            pullToRefreshLayout.showView(1);
        }
        Map<String, String> pageMap = new HashMap<>();
        // Pages are fixed at 10 items; the permission fields come from the stored user id and
        // organization id.
        pageMap.put("page", page + "");
        pageMap.put("type", "39");//添加剂表示39
        pageMap.put("pageSize", "10");
        pageMap.put("organizationReceiveId", jydId + "");
        pageMap.put("permissionCode", "appAdditiveManufacturer:select");
        pageMap.put("permissionUserId", SharedPrefUtils.getString(this, "id", "-1") + "");
        pageMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.service-host.example/platform/app/partnership/selectPartnershipOrganizationListByOrganizationId", pageMap,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String data, int total, String message, int successCount) {
                        processSellerList(data);
                        // A response can arrive after the activity has started finishing, so
                        // indicator calls and the isFirst change are guarded.
                        if (!nowActivity.isFinishing() && page == 1) {
                            pullToRefreshLayout.finishRefresh();
                        }
                        if (!nowActivity.isFinishing()) {
                            if (page != 1) {
                                pullToRefreshLayout.finishLoadMore();
                            }
                            isFirst = false;
                        }
                    }

                    @Override
                    public void onFailure(String data, int total, String message, int successCount) {
                        // Both indicators are ended, because which one is active is not tracked.
                        // The load-more increment is undone so the same page is retried, and the
                        // server message is shown.
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.showToast(nowActivity, message);
                    }
                })
        );
    }

    private void processSellerList(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String rows = jsonObject.getString("rows");
            List<CooperativeFirmListBean> sellerList = new Gson().fromJson(rows, new TypeToken<List<CooperativeFirmListBean>>() {
            }.getType());
            // On a later page, an empty or missing result only shows a toast; on page 1 the layout
            // switches with showView(2).
            if (sellerList == null || sellerList.size() == 0) {
                if (page != 1) {
                    Toast.makeText(AdditiveManufacturerPublicityActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                // Appended, so earlier pages stay in the list.
                WasteInfo.addAll(sellerList);
                kwtfAdapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // A parse error ends both indicators and resets page to 1, so the next loadMore
            // requests page 2.
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            page = 1;
            Toast.makeText(this.nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        // Clearing before the request keeps page 1 from being appended after the old rows.
        page = 1;
        WasteInfo.clear();
        if (kwtfAdapter != null) {
            kwtfAdapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // Incremented before sending; onFailure decrements it again if the request fails.
        page++;
        loadSellerList();
    }

}
