/*
 * Shows a paged list of material-manufacturer partner organisations, with pull-to-refresh and
 * load-more. initData attaches the adapter to the shared WasteInfo list, resolves jydId and loads
 * page 1. loadSellerList posts the page, page size and permission parameters. On success
 * processSellerList appends the "rows" array to WasteInfo. refresh starts over at page 1 with an
 * emptied list, and loadMore moves page on by one before loading.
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

/**
 * 物料生产商公示
 */
public class MaterialManufacturerPublicityActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private AdditivePublicityAdapter kwtfAdapter;
    /**
     * Only the first request switches the layout to its loading view. Later refreshes rely on the
     * pull-to-refresh animation.
     */
    private boolean isFirst = true;
    /**
     * The 1-based page number of the next request. Both callbacks use it to decide which animation
     * to stop.
     */
    private int page = 1;
    /**
     * This same list instance goes to the adapter. It is changed in place and then announced with
     * notifyDataSetChanged, never replaced.
     */
    private final List<CooperativeFirmListBean> WasteInfo = new ArrayList<>();
    private String jydId;

    @Override
    public int setContentViewId() {
        return R.layout.activity_kwtf;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.material_manufacturer_publicity));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        kwtfAdapter = new AdditivePublicityAdapter(nowActivity, WasteInfo);
        recyclerView.setAdapter(kwtfAdapter);

        jydId = getIntent().getStringExtra("sellerId");

        // A sellerId of "-1" falls back to the "jydId" saved in the preferences, which itself
        // defaults to "-1".
        if("-1".equals(jydId)){
            jydId = SharedPrefUtils.getString(this, "jydId", "-1");
        }

        loadSellerList();
    }

    @Override
    void setOnListener() {
        //顶部滚动布局的监听
        autoScrollBackLayout.bindScrollBack();
        //刷新监听
        pullToRefreshLayout.setRefreshListener(this);
    }

    /**
     * 加载商家列表数据
     */
    private void loadSellerList() {
        if (isFirst) {//第一次加载，显示加载动画
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("type", "38");
        // Each request asks for 10 rows.
        params.put("pageSize", String.valueOf(10));
        params.put("organizationReceiveId", String.valueOf(jydId));

        params.put("permissionCode", "appMaterialManufacturer:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://www.service.example/govapp/app/partnership/selectPartnershipOrganizationListByOrganizationId", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int type) {
                processSellerList(result);
                // On success, page 1 ends the refresh animation and any later page ends the
                // load-more animation.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String message, int total, String msg, int type) {
                //无论加载成功失败都要关闭动画
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // A failure steps page back one and keeps the rows already shown, so the next
                // loadMore asks for the failed page again.
                if (page > 1) {
                    page -= 1;
                }
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * 解析商家列表数据
     */
    private void processSellerList(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // getString throws JSONException when "rows" is missing. The catch below handles that.
            String data = object.getString("rows");

            Gson gson = new Gson();
            List<CooperativeFirmListBean> sellers = gson.fromJson(data, new TypeToken<List<CooperativeFirmListBean>>() {}.getType());


            // A null or empty result shows showView(2) on page 1 and a "no more data" toast on
            // later pages. In both cases page is left as it is, so after an empty page 3 the next
            // loadMore asks for page 4.
            if (null != sellers) {
                if (sellers.size() != 0) {
                    // Only a non-empty result switches to showView(0) and appends rows. Earlier
                    // rows stay, which is how load-more builds the list.
                    pullToRefreshLayout.showView(0);
                    WasteInfo.addAll(sellers);
                    kwtfAdapter.notifyDataSetChanged();
                } else {
                    if (page != 1) {
                        Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        pullToRefreshLayout.showView(2);
                    }
                }
            } else {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();

            //无论加载成功失败都要关闭动画
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            page = 1;
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        page = 1;
        // The list is cleared and the adapter told at once, so old rows disappear before the new
        // page 1 arrives.
        WasteInfo.clear();
        // The adapter is only created in initData, so it is null-checked before use.
        if (kwtfAdapter != null) {
            kwtfAdapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // page is advanced before the request. A failed network request steps it back one page.
        page += 1;
        loadSellerList();
    }
}
