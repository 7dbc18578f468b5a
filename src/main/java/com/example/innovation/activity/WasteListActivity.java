/*
 * Shows a list of records loaded ten per page by posting a page number and permission values. Each
 * reply's "rows" array is parsed and appended to wasteListBeanList, which WasteListAdapter holds,
 * and then the adapter is told to redraw. The page field is the shared state: refresh and
 * onActivityResult reset it to 1 and clear the list, loadMore raises it, and a failed request
 * lowers it again. isFirst makes only the first load, or the first load after a result-driven
 * reload, switch the pull-to-refresh layout to its loading view. A button opens a rules dialog
 * that is created once and then reused.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.WasteListAdapter;
import com.example.innovation.bean.WasteListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.widgets.RulesDialog;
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

public class WasteListActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_food_raw_material_purchasing)
    RelativeLayout btnFoodRawMaterialPurchasing;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    private WasteListAdapter wasteListAdapter;
    private RulesDialog rulesDialog;
    private ProgressDialog progressDialog;
    /**
     * True until loadSellerList has shown the loading view; onActivityResult sets it back so a
     * full reload shows that view again.
     */
    private boolean isFirst = true;
    /**
     * One-based page number, sent as "page" and also used by the callbacks to decide which
     * animation to stop.
     */
    private int page = 1;
    /**
     * Never replaced, only cleared or appended to, so the adapter that was given this list keeps
     * seeing the current rows.
     */
    private final List<WasteListBean> wasteListBeanList = new ArrayList<>();

    @Override
    void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));//设置线性布局
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.waste_registration));
        progressDialog = ShowDialog(R.string.please_wait);
        wasteListAdapter = new WasteListAdapter(nowActivity, wasteListBeanList);
        recyclerView.setAdapter(wasteListAdapter);
        loadSellerList();//获取列表
    }

    @Override
    void setOnListener() {
        autoScrollBackLayout.bindScrollBack();
        // The layout calls refresh on a pull-down and loadMore on a pull-up through this listener.
        pullToRefreshLayout.setRefreshListener(this);
    }


    //获取列表
    private void loadSellerList() {
        if (isFirst) {
            // 1：加载中
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        // The page size is fixed at 10 rows.
        map.put("pageSize", "10");
        map.put("organizationId", "" + SharedPrefUtils.getString(getApplicationContext(), "jydId", "0"));
        map.put("permissionCode", "appWasteBill:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://service.example/gov/app/wasteBill/selectWasteBillList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                Log.e("waste", response);
                processSellerList(response);//解析数据
                // Example: after two loadMore calls page is 3, so only the load-more animation is
                // stopped; a refresh sets page to 1 and stops the refresh animation.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // Both animations are stopped because it is not tracked which kind of request
                // failed; page steps back by one, so the next load-more asks for the failed page again.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
            }
        }));
    }

    //解析数据
    private void processSellerList(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Throws JSONException when the reply has no "rows" key; that is caught below, and
            // onSuccess still stops the animations after this method returns.
            String data = jsonObject.getString("rows");
            List<WasteListBean> list = new Gson().fromJson(data, new TypeToken<List<WasteListBean>>() {
            }.getType());
            if (list == null || list.size() == 0) {//显示有没有数据
                // An empty later page means the end has been reached, so the rows already shown
                // are kept and only a toast appears; an empty first page switches to the empty
                // view instead.
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    // 2：无数据
                    pullToRefreshLayout.showView(2);
                }
            } else {
                // 0：显示内容
                pullToRefreshLayout.showView(0);
                // Rows are appended, so pages build up; a fresh list depends on callers clearing
                // it first, as refresh and onActivityResult do.
                wasteListBeanList.addAll(list);//添加数据
                wasteListAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    //    点击事件
    @OnClick(R.id.btn_food_raw_material_purchasing)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_food_raw_material_purchasing://台账规则
                // Built on the first click and reused for later clicks.
                if (rulesDialog == null) {
                    rulesDialog = new RulesDialog(this, R.mipmap.taizhang_fqw);//dialog显示图片
                }
                rulesDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 causes a full reload from page 1. The list is cleared and the adapter
        // notified before the request, so old rows disappear at once.
        if (resultCode == 1) {//数据更新
            isFirst = true;
            page = 1;
            wasteListBeanList.clear();
            if (wasteListAdapter != null) {
                wasteListAdapter.notifyDataSetChanged();
            }
            loadSellerList();
        }
    }




    //刷新
    @Override
    public void refresh() {
        // Same reset as a result-driven reload, except isFirst is left alone, so the pull
        // animation shows instead of the loading view.
        page = 1;
        wasteListBeanList.clear();
        if (wasteListAdapter != null) {
            wasteListAdapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    //加载更多
    @Override
    public void loadMore() {
        // Raised before the request; onFailure lowers it again, so a failed page is requested once
        // more on the next pull.
        page++;
        loadSellerList();//获取列表

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_waste_list;

    }
}
