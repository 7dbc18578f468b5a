/*
 * Shows a paged list of hand-disinfection warnings, filtered by two tabs for unprocessed and
 * processed. initData reads the filter ids from the intent, builds the shared list and adapter,
 * and loads page 1. Pull-to-refresh, tab changes and a handled warning all go through refresh,
 * which resets to page 1. Load-more increments page. Both end in getWarningList, whose response is
 * parsed in processSellerList and appended to the same list the adapter displays. handleWarning
 * asks for confirmation, then posts the warning id and reloads.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.HandDisinfectionWarningAdapter;
import com.example.innovation.bean.HandDisinfectionWarningBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.AlertDialog;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.android.material.tabs.TabLayout;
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
 * 洗手消毒预警
 *
 */
public class HandDisinfectionWarningActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tab_warning)
    TabLayout tabLayout;
    private HandDisinfectionWarningAdapter adapter;
    private List<HandDisinfectionWarningBean> list;
    /**
     * Starts at "1", which matches the first tab. Tab position plus one gives the value, so the
     * two must stay in the same order as the tabs added in initTab.
     */
    private String warnHandle = "1";
    /**
     * One-based page counter. Page 1 replaces the list; higher pages append to it.
     */
    private int page = 1;
    private String devId = ""; //设备id
    private String isFrom = ""; //进入类型
    private ProgressDialog progressDialog;
    private String jydId = ""; //经营单位id


    @Override
    protected int setContentViewId() {
        return R.layout.activity_hand_disinfection_warning;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tvTitle.setText("洗手消毒预警");
        // These extras may be absent. Only isFrom decides which of devId or jydId is sent as the
        // filter.
        devId = getIntent().getStringExtra("devId");
        isFrom = getIntent().getStringExtra("isFrom");
        jydId = getIntent().getStringExtra("jydId");
        // One dialog is shared by the list request and the handle request, each of which cancels
        // it in both callbacks.
        progressDialog = ShowDialog(R.string.please_wait);
        initTab(tabLayout);

        list = new ArrayList<>();
        // The adapter gets the same list object, so every clear and addAll on list must be
        // followed by notifyDataSetChanged to keep the screen in step.
        adapter = new HandDisinfectionWarningAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);

        getWarningList();
    }

    /**
     * 获取预警列表
     */
    private void getWarningList() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // Exactly one owner filter is sent: with no isFrom, stockId=devId; with any isFrom value,
        // organizationId=jydId.
        if (Util.isEmpty(isFrom)) {
            map.put("stockId", devId);
        }else {
            map.put("organizationId", jydId);
        }
        map.put("warnHandle", warnHandle); //预警是否处理：1-未处理；2-已处理
        map.put("page", String.valueOf(page));
        // Fixed page size of 10. The page-th block of 10 rows is requested, e.g. page 3 covers
        // rows 21–30 of the server's result.
        map.put("pageSize", String.valueOf(10));
        loadDataPost("https://www.app-server.example/zsagov/app/stock/getDisinfectWarnPage", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int code, String resStr, int count) {
                progressDialog.cancel();
                // The first page replaces whatever is in the list, and later pages append. The
                // layout's matching animation (refresh or load-more) is ended depending on which
                // page this was.
                if (page == 1) {
                    list.clear();
                }
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                processSellerList(result);
            }

            @Override
            public void onFailure(String result, int code, String resStr, int count) {
                progressDialog.cancel();
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // After a failed load-more, the page steps back so the next attempt requests it again.
                if (page > 1) {
                    page--;
                }
                ToastUtil.showToast(nowActivity, resStr);
            }
        }));
    }

    private void processSellerList(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Throws JSONException if the response has no "rows" key, which lands in the catch
            // below. The value is re-parsed by Gson into warning beans.
            String rows = jsonObject.getString("rows");
            Gson gson = new Gson();
            List<HandDisinfectionWarningBean> beans = gson.fromJson(rows, new TypeToken<List<HandDisinfectionWarningBean>>() {
            }.getType());
            // An empty later page only shows a "no more data" toast and leaves page advanced. For
            // example, if page 3 is empty, the next load-more asks for page 4. An empty first page
            // and a non-empty result switch the layout to different view states.
            if (null == beans || 0 == beans.size()) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                list.addAll(beans);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化标签栏
     */
    private void initTab(TabLayout tb) {
        // Tab order defines the handling filter: position 0 sends warnHandle "1", position 1 sends
        // "2".
        tb.addTab(tb.newTab().setText("未处理"));
        tb.addTab(tb.newTab().setText("已处理"));
        tb.setSelectedTabIndicatorColor(Color.parseColor("#588DF7")); //下划线颜色
        tb.setTabMode(TabLayout.MODE_FIXED);
        tb.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    @Override
    public void setOnListener() {
        pullToRefreshLayout.setRefreshListener(this);
        scrollLayout.bindScrollBack();
        // Only a change of tab reloads. Reselecting the current tab does nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, the second tab has position 1, so warnHandle becomes "2" and the
                // list reloads from page 1.
                warnHandle = String.valueOf(tab.getPosition() + 1);
                refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void startVideo(HandDisinfectionWarningBean bean) {
        // Hands the warning's video value to the player screen under the "url" extra.
        startActivity(new Intent(nowActivity, StockVideoPlayerActivity.class).putExtra("url", bean.getVideo()));
    }

    public void handleWarning(final HandDisinfectionWarningBean bean) {
        AlertDialog dialog = new AlertDialog(nowActivity).builder();
        dialog.setNegativeButton(getResources().getString(R.string.cancel), null);
        // Not cancelable, so the dialog closes only through a button. Cancel, with its null
        // listener, sends nothing.
        dialog.setCancelable(false).setTitle("提示").setMsg("确认处理该预警？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler(bean.getId());
                    }
                }).show();
    }

    /**
     * 处理
     */
    private void handler(String id) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        loadDataPost("https://www.app-server.example/zsagov/app/stock/updateWarnHandle", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int code, String resStr, int count) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "处理成功");
                // Reloads the current tab from page 1 so the list reflects the server's state
                // after the update.
                refresh();
            }

            @Override
            public void onFailure(String result, int code, String resStr, int count) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, resStr);

            }
        }));
    }

    @Override
    public void refresh() {
        page = 1;
        // The old rows are cleared and shown as gone before the request goes out, so a tab switch
        // never shows the previous tab's warnings while loading.
        list.clear();
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
        getWarningList();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request. onFailure steps it back, so a failed load-more
        // does not skip a page.
        page++;
        getWarningList();
    }
}
