/*
 * Loads a paged list of partner organizations for one organization and shows it in a
 * pull-to-refresh list. initData picks the organization id from the intent, or from stored
 * preferences when the intent passes "-1", and then calls loadSellerList. loadSellerList posts the
 * page, type, id and permission fields, and processSellerList reads the "rows" array and appends
 * it to the list shared with the adapter. refresh and loadMore adjust the shared page counter
 * before each request, and both the failure callback and a JSON error step it back.
 */
package com.example.innovation.activity;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.IngredientsAdapter;
import com.example.innovation.bean.CooperativeFirmListBean;
import com.example.innovation.bean.Ingredients;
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

public class IngredientsActivity extends BaseActivity implements BaseRefreshListener {


    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;

    private IngredientsAdapter ingredientsAdapter;
    /**
     * The adapter holds this same list, so rows are added or cleared in place and then announced
     * with notifyDataSetChanged.
     */
    private final List<CooperativeFirmListBean> GysInfo = new ArrayList<>();
    private String jydId;
    private Ingredients ingredients;
    /**
     * Only the first request switches the layout to view 1; later refreshes keep the current view
     * until the reply decides.
     */
    private boolean isFirst = true;
    private int page = 1;


    @Override
    void initView() {
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.material_source_publicity));
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ingredientsAdapter = new IngredientsAdapter(nowActivity, GysInfo);
        recyclerView.setAdapter(ingredientsAdapter);

        jydId = getIntent().getStringExtra("sellerId");
        // The value "-1" means no seller was chosen, so the id saved under "jydId" is used
        // instead; when that is missing too, the request sends "-1".
        if ("-1".equals(jydId))
            jydId = SharedPrefUtils.getString(this, "jydId", "-1");

        loadSellerList();
    }

    @Override
    void setOnListener() {
        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    //获取列表数据
    private void loadSellerList() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }

        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type", "35");
        map.put("pageSize", String.valueOf(10));
        map.put("organizationReceiveId", String.valueOf(jydId));
        map.put("permissionCode", "appMainIngredients:select");
        // The permission fields come from stored preferences, with "-1" and an empty string as the
        // defaults when nothing is saved.
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        //获取合作企业列表
        loadDataPost("https://api.example/zsagov/app/partnership/selectPartnershipOrganizationListByOrganizationId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int page, String desc, int code) {
                processSellerList(response);

                // The qualified name reads the field, because the callback's page parameter
                // shadows it; page 1 means a pull-down refresh is open, and any other value means
                // a load-more.
                if (IngredientsActivity.this.page == 1)
                    pullToRefreshLayout.finishRefresh();//下拉刷新数据完毕

                if (IngredientsActivity.this.page != 1)
                    pullToRefreshLayout.finishLoadMore();//上拉刷新数据完毕
            }

            @Override
            public void onFailure(String response, int page, String desc, int code) {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Steps back one page so a failed load-more does not leave the counter advanced.
                if (IngredientsActivity.this.page > 1)
                    IngredientsActivity.this.page--;

                ToastUtil.showToast(nowActivity, desc);
            }
        }));
    }

    private void processSellerList(String response) {
        try {
            //判断列表数据
            JSONObject jsonObject = new JSONObject(response);
            // getString throws when the reply has no "rows" key, and the catch below then treats
            // the reply like a failed request.
            String rows = jsonObject.getString("rows");
            Gson gson = new Gson();
            List<CooperativeFirmListBean> cooperativeFirmListBeans = gson.fromJson(rows, new TypeToken<List<CooperativeFirmListBean>>() {
            }.getType());
            if (cooperativeFirmListBeans == null || cooperativeFirmListBeans.size() == 0) {
                //没有更多数据时提示，首页为空时显示空布局
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                //展示数据列表
                pullToRefreshLayout.showView(0);
                GysInfo.addAll(cooperativeFirmListBeans);
                ingredientsAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // Both gestures are finished and the page is stepped back, as in onFailure, so the
            // next load-more asks for the same page again.
            e.printStackTrace();
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            if (page > 1)
                page--;
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        // Resetting to page 1 and clearing the shared list before the request means a failed
        // refresh leaves the list empty.
        page = 1;
        GysInfo.clear();
        if (ingredientsAdapter != null)
            ingredientsAdapter.notifyDataSetChanged();
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // The counter is advanced before the request; a failure, either in the callback or in
        // parsing, steps it back.
        page++;
        loadSellerList();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_ingredients;
    }
}
