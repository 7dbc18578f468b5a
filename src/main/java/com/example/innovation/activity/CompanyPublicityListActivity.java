/*
 * Shows an enterprise's self-examination publicity results as a paged list with pull-to-refresh
 * and load-more. initData resolves the organization id from the "sellerId" extra, falling back to
 * the stored "jydId" when the extra is "-1", then attaches the adapter and requests page 1. Each
 * request posts the page number, a page size of 10 and permission fields. On success,
 * processSellerList parses the "rows" array with Gson and appends it to list_data. refresh resets
 * to page 1 and clears the rows, while loadMore advances the page before requesting.
 */
package com.example.innovation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.MySelfCheckAdapter;
import com.example.innovation.bean.ESCFBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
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
 * 企业自查公示消息界面
 */
public class CompanyPublicityListActivity extends BaseActivity implements BaseRefreshListener {

    /**
     * These fields are filled by ButterKnife.bind from the layout returned by setContentViewId, so
     * they cannot be used before binding.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.ll_publicty_to)
    LinearLayout llPublictyTo;
    @BindView(R.id.btn_enterprise_security_rules)
    ImageView btnEnterpriseSecurityRules;
    private MySelfCheckAdapter companyPublicityAdapter;    //列表适配器
    /**
     * This is true only until the first request, so the full loading view (state 1) appears once
     * and not on every refresh or load-more.
     */
    private boolean isFirst = true;
    /**
     * This is the 1-based page number sent with each request: refresh sets it to 1, loadMore
     * raises it, and a failed request beyond page 1 lowers it again.
     */
    private int page = 1;
    /**
     * Holds the rows gathered across pages; it is passed to the adapter in initData, and each
     * change to it is followed by notifyDataSetChanged.
     */
    private final List<ESCFBean> list_data = new ArrayList<>();
    private RulesDialog rulesDialog;
    private String jydId;

    @Override
    public int setContentViewId() {
        return R.layout.activity_selfheck;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.enterprise_self_examination_publicity));
        llPublictyTo.setVisibility(View.GONE);

        //sellerId为-1时取本地存储的id
        jydId = getIntent().getStringExtra("sellerId");
        // For example, an extra of "-1" becomes the stored "jydId" ("-1" if none is stored), while
        // any other value, including null when the extra is absent, is kept.
        if ("-1".equals(jydId)) {
            jydId = SharedPrefUtils.getString(this, "jydId", "-1");
        }
        companyPublicityAdapter = new MySelfCheckAdapter(nowActivity, list_data);
        recyclerView.setAdapter(companyPublicityAdapter);
        getEnterpriseList();
    }

    @Override
    void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        btnEnterpriseSecurityRules.setOnClickListener(view -> {
            if (rulesDialog == null) {
                rulesDialog = new RulesDialog(nowActivity, R.mipmap.img_rules_dialog);
            }
            rulesDialog.show();
        });
    }

    /**
     * 获取企业自查信息公示列表
     */
    private void getEnterpriseList() {
        if (isFirst) {
            // 1: 加载中
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> map = new HashMap<>();
        // The string concatenation turns a null jydId into the text "null" rather than failing.
        map.put("organizationId", "" + jydId);
        map.put("type", "1");
        map.put("page", "" + page);
        map.put("pageSize", "10");
        map.put("permissionCode","appSelfExamination:select");
        // Permission values come from stored preferences, defaulting to "-1" for the user id and
        // "" for the organization.
        map.put("permissionUserId",String.valueOf(SharedPrefUtils.getString(this,"id","-1")));
        map.put("permissionOrgId",SharedPrefUtils.getString(this,"organizationId",""));
        loadDataPost("https://platform.example/gov/app/check/getResultList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String body, int count, String message, int code) {
                processSellerList(body);
                // The current page tells which indicator to stop: page 1 means a first load or
                // refresh, and later pages come from load-more.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String body, int count, String message, int code) {
                // The failing request may have been either kind, so both indicators are stopped.
                // The page is stepped back, so the next load-more asks for the same page again.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // For example, a failed load of page 3 leaves page at 2, and page 1 is never
                // lowered.
                if (page > 1) {
                    page--;
                }
                ToastUtil.showToast(nowActivity, message);

            }
        }));
    }

    /**
     * 处理企业自查信息公示列表数据
     */
    private void processSellerList(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getString throws JSONException when "rows" is missing, which reaches the catch block
            // and shows the failure toast.
            String content = jsonObject.getString("rows");
            List<ESCFBean> list = new Gson().fromJson(content, new TypeToken<List<ESCFBean>>() {
            }.getType());
            // An empty later page only shows a toast and keeps the rows already listed, while an
            // empty first page switches to the empty view (state 2).
            if (list == null || list.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 2: 空数据
                pullToRefreshLayout.showView(2);
                return;
            }
            // 0: 显示内容
            pullToRefreshLayout.showView(0);
            if (list != null) {
                list_data.addAll(list);
                companyPublicityAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        // Rows are cleared before the request, so the list shows empty while page 1 loads; the
        // null check covers a refresh before initData has created the adapter.
        page = 1;
        list_data.clear();
        if (companyPublicityAdapter != null) {
            companyPublicityAdapter.notifyDataSetChanged();
        }
        getEnterpriseList();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request so the new page is asked for, and onFailure
        // undoes this step.
        page++;
        getEnterpriseList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
