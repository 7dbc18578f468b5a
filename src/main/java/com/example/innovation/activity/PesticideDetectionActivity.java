/*
 * Shows a paged list of pesticide detection records with pull-to-refresh and load-more. initData
 * binds an adapter to pesticideDetectionBeanList and requests page 1; refresh and loadMore adjust
 * page and call loadSellerList; processSellerList appends the returned rows and switches the
 * refresh layout between its loading, empty and content views. The list object is final and only
 * changed in place, so the adapter always reads the current rows. initData expects the views to
 * have been bound in initView, since it sets the adapter on recyclerView. The header button opens
 * a rules dialog that is built on first use and then reused.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.PesticideDetectionAdapter;
import com.example.innovation.bean.PesticideDetectionBean;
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

public class PesticideDetectionActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.btn_food_raw_material_purchasing)
    RelativeLayout btnFoodRawMaterialPurchasing;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;

    //农药检测规则
    private RulesDialog rulesDialog;
    /**
     * Set to false by the first request, so only that request shows the full loading view; later
     * requests rely on the pull-to-refresh indicators.
     */
    private boolean isFirst = true;

    private ProgressDialog progressDialog;
    private PesticideDetectionAdapter adapter;
    /**
     * One-based page number sent to the server. Whether it equals 1 decides which indicator is
     * finished and whether an empty result shows the empty view or a toast.
     */
    private int page = 1;
    /**
     * Shared with the adapter, which receives this same instance in initData, so rows are added
     * and cleared here and the adapter is then notified.
     */
    private final List<PesticideDetectionBean> pesticideDetectionBeanList = new ArrayList<>();

    @Override
    void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.pesticide_residue_registration));
        progressDialog = ShowDialog(R.string.please_wait);
        adapter = new PesticideDetectionAdapter(nowActivity, pesticideDetectionBeanList);
        recyclerView.setAdapter(adapter);
        loadSellerList();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_pesticide_detection;
    }

    @Override
    void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    @Override
    public void refresh() {
        // The list is cleared and the adapter notified before the request goes out, so old rows
        // disappear at once; the null check covers a refresh that arrives before initData has
        // created the adapter.
        page = 1;
        pesticideDetectionBeanList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // Advances to the next page, for example from 2 to 3; onFailure moves it back to 2 if the
        // request fails.
        page = page + 1;
        loadSellerList();
    }

    private void loadSellerList() {
        if (isFirst) {
            // 1: loading view
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        // Every value is a string: page becomes "1", "2" and so on, the page size is fixed at 10,
        // and stored preferences supply the organization and user ids, with "0", "-1" and "" as
        // defaults when they are absent.
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", "10");
        map.put("organizationId", SharedPrefUtils.getString(getApplicationContext(), "jydId", "0") + "");
        map.put("permissionCode", "appPesticidesBill:select");//权限码
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.service-host.example/gov/app/pesticidesBill/selectPesticidesBillList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                processSellerList(response);
                // Only the indicator that started this request is finished: a refresh always uses
                // page 1, and a load-more always uses a page above 1.
                if (page == 1)
                    pullToRefreshLayout.finishRefresh();
                if (page != 1)
                    pullToRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Any failure ends both indicators and steps a load-more page back by one, so a
                // later loadMore requests the failed page again.
                if (page > 1)
                    page = page - 1;
            }
        }));
    }

    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Expects a "rows" field holding the record array; getString returns its JSON text,
            // which Gson then parses. If the field is missing, a JSONException is raised and
            // handled by the catch below.
            String message = jsonObject.getString("rows");

            List<PesticideDetectionBean> PesticideDetectionList = new Gson().fromJson(message, new TypeToken<List<PesticideDetectionBean>>() {
            }.getType());

            // An empty result on a later page only shows a no-more-data toast and leaves the list
            // unchanged; on page 1 it shows the empty view instead.
            if (PesticideDetectionList == null || PesticideDetectionList.size() == 0) {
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
            pesticideDetectionBeanList.addAll(PesticideDetectionList);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The dialog is kept in a field so repeated taps reuse one instance instead of building a new
     * one each time.
     */
    @OnClick(R.id.btn_food_raw_material_purchasing)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_food_raw_material_purchasing:
                if (rulesDialog == null)
                    rulesDialog = new RulesDialog(this, R.mipmap.nongyaonongyao);
                rulesDialog.show();
                break;
        }
    }
}
