/*
 * Shows the paged cleaning and disinfection ledger, loading ten rows per request and appending
 * them to a list the RecyclerView adapter displays. The field page is the shared cursor: refresh()
 * and a result code of 1 reset it to 1 and clear the list, loadMore() increments it, and
 * loadSellerList() posts whatever page currently holds. processSellerList parses the rows and
 * switches the pull-to-refresh layout between content and empty states. Rows can be deleted
 * through deletItem after a confirmation dialog.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.DisinfectionLedgerAdapter;
import com.example.innovation.bean.DisinfectionLedgerListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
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

/**
 * 消毒台账
 */
public class DisinfectionLedgerActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.btn_food_raw_material_purchasing)
    RelativeLayout btnFoodRawMaterialPurchasing;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * True until a load starts; it gates showView(1) so only the first or a reset load switches
     * the layout to that state, not pull-to-refresh or load-more.
     */
    private boolean isFirst = true;
    /**
     * One-based page cursor sent as the page parameter; it is read when the request is built, so
     * it must be set before loadSellerList() runs.
     */
    private int page = 1;
    private DisinfectionLedgerAdapter disinfectionLedgerAdapter;
    /**
     * Final and handed to the adapter at creation, so it is changed in place and each change is
     * followed by notifyDataSetChanged().
     */
    private final List<DisinfectionLedgerListBean> disinfectionLedgerListBeanList = new ArrayList<>();
    private ProgressDialog progressDialog;//请稍等弹窗
    private RulesDialog rulesDialog;


    @Override
    void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.cleaning_and_disinfection));
        progressDialog = ShowDialog(R.string.please_wait);
        disinfectionLedgerAdapter = new DisinfectionLedgerAdapter(nowActivity, disinfectionLedgerListBeanList);
        recyclerView.setAdapter(disinfectionLedgerAdapter);
        loadSellerList();
    }

    @Override
    void setOnListener() {
        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_disinfection_ledger;
    }

    private void loadSellerList() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", "10");
        // The organization filter comes from the jydId preference with "0" as fallback, while
        // permissionOrgId uses the separate organizationId preference.
        map.put("organizationId", "" + SharedPrefUtils.getString(getApplicationContext(), "jydId", "0"));
        map.put("permissionCode", "appDftionStatistics:select"); //权限key
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.ledger-platform.example/api/app/dftionStatistics/selectDftionList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // Only the gesture that started this request is ended: load-more for later pages,
                // refresh for page 1.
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
                // A failed load-more steps page back so the same page is requested again; rows already shown stay in the list.
                if (page > 1) {
                    page--;
                }
            }
        }));
    }

    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The rows member is read as a JSON string and then parsed with Gson; a missing rows
            // member throws JSONException and lands in the catch below.
            String dataString = jsonObject.getString("rows");
            List<DisinfectionLedgerListBean> disinfectionLedgerListBeans = new Gson().fromJson(dataString, new TypeToken<List<DisinfectionLedgerListBean>>() {
            }.getType());
            // An empty result on page 1 shows the empty state via showView(2); on a later page the
            // existing rows stay and the user is told there is no more data.
            if (disinfectionLedgerListBeans == null || disinfectionLedgerListBeans.size() == 0) {
                if (page != 1) {
                    Toast.makeText(DisinfectionLedgerActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                // Rows are appended, never replaced, so a fresh list needs clearing first, as
                // refresh() and onActivityResult do.
                disinfectionLedgerListBeanList.addAll(disinfectionLedgerListBeans);
                disinfectionLedgerAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes the record with the given id after confirmation; the local list changes only after
     * the server reports success, and item is removed by equality, so it must match an element of
     * the list.
     */
    public void deletItem(final String id, final DisinfectionLedgerListBean item) {
        DialogUtils.showAlertDialog(this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                progressDialog.show();
                Map<String, String> map = new HashMap<>();
                map.put("ids", id);
                map.put("userId", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
                loadDataPost("https://www.ledger-platform.example/api/app/dftionStatistics/deleteById", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int total, String msg, int error) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, R.string.del_success);
                        disinfectionLedgerListBeanList.remove(item);
                        disinfectionLedgerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int error) {
                        progressDialog.cancel();
                        Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
                    }
                }));
            }

            @Override
            public void cancle() {

            }
        });
    }

    @OnClick({R.id.btn_food_raw_material_purchasing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_food_raw_material_purchasing:
                // The rules dialog is created on first use and reused on later clicks.
                if (rulesDialog == null) {
                    rulesDialog = new RulesDialog(this, R.mipmap.taizhang_xiaodu);
                }
                rulesDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 triggers a full reload from page 1, with isFirst set again so showView(1)
        // runs as on first open.
        if (resultCode == 1) {
            isFirst = true;
            page = 1;
            disinfectionLedgerListBeanList.clear();
            if (disinfectionLedgerAdapter != null) {
                disinfectionLedgerAdapter.notifyDataSetChanged();
            }
            loadSellerList();
        }
    }

    @Override
    public void refresh() {
        // Pull-to-refresh drops all loaded rows and requests page 1 again; isFirst is untouched,
        // so showView(1) is not called here.
        page = 1;
        disinfectionLedgerListBeanList.clear();
        if (disinfectionLedgerAdapter != null) {
            disinfectionLedgerAdapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request is built, and the failure path steps it back.
        page++;
        loadSellerList();
    }
}
