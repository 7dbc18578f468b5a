/*
 * Shows a paged list of ledger records fetched by POST, with pull-to-refresh and load-more driving
 * the page number. The page counter and the row list are shared state. refresh resets page to 1
 * and empties the list, loadMore advances page, and every successful response is appended by
 * parseResp. Tapping a row opens LedgetSimpleDetailActivity with that row's id.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.ledger.LedSimpleAdapter;
import com.example.innovation.bean.leger.DataLegerModel;
import com.example.innovation.bean.leger.LegerUseModel;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.util.WfwUrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LedgetSimpleActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;

    private LedSimpleAdapter adapter;
    /**
     * 1-based page sent to the server. refresh sets it back to 1 and loadMore advances it before
     * the request, so while a request is pending it already names the page being fetched.
     */
    private int page = 1;
    /**
     * Holds rows from every page loaded so far. The adapter is built on this same instance, so
     * rows are added and cleared in place and the list is never reassigned.
     */
    private final List<LegerUseModel> list = new ArrayList<>();

    /**
     * 开启
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        // A null context is ignored instead of throwing.
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, LedgetSimpleActivity.class);
        context.startActivity(starter);
    }


    @Override
    public int setContentViewId() {
        return R.layout.activity_ledget_simple;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("使用台账");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        scrollLayout.bindScrollBack();
        // This activity receives both the refresh and the loadMore callbacks.
        pullToRefreshLayout.setRefreshListener(this);
    }

    @Override
    void setOnListener() {

    }

    @Override
    public void initData() {

        // The click callback gets the row model and passes its id to the detail screen, which
        // opens nothing for an empty id.
        adapter = new LedSimpleAdapter(this, list, integer -> LedgetSimpleDetailActivity.start(LedgetSimpleActivity.this, integer.getId()));
        recyclerView.setAdapter(adapter);
        // First load, sent with page still 1.
        getLedData();
    }

    /**
     * 获取台账列表
     */
    private void getLedData() {
        Map<String, String> map = new HashMap<>();
        // Example: after one loadMore the body carries page=2 with pageSize=10.
        map.put("page", page + "");
        map.put("pageSize", "10");
        //organizationId
        map.put("organizationId", "" + SharedPrefUtils.getString(getApplicationContext(), "jydId", "0"));
        loadDataPostByToken(WfwUrlUtil.getWfwUrl(this) + "zsaledger/fuelUseRecord/pageList",
                map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int errorCode, String msg, int code) {
                        parseResp(response);
                        // Page 1 means the request came from initData or refresh, so the refresh
                        // indicator is closed; any other page came from loadMore.
                        if (page == 1) pullToRefreshLayout.finishRefresh();
                        if (page != 1) pullToRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String response, int errorCode, String msg, int code) {
                        // Failure closes both indicators and steps page back to the last loaded
                        // page, so the next load more asks for the failed page again.
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                        if (page > 1) page--;
                    }
                }));
    }

    /**
     * 解析返回数据
     *
     * @param response json
     */
    private void parseResp(String response) {
        try {
            DataLegerModel model = new Gson().fromJson(response, DataLegerModel.class);
            // A null model, a null list and an empty list are all treated as no data.
            if (model == null || model.getList() == null || model.getList().size() == 0) {
                // Past page 1 the rows already shown stay and only a toast appears; on page 1 the
                // layout is switched with showView(2) and no rows are added.
                if (page != 1) {
                    Toast.makeText(LedgetSimpleActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
                return;
            }
            // For a non-empty page, showView(0) switches the layout back, then rows are appended,
            // not replaced, which keeps the pages in order.
            pullToRefreshLayout.showView(0);
            list.addAll(model.getList());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Malformed JSON or a model mismatch ends up here, and the list stays as it was.
            e.printStackTrace();
            Toast.makeText(LedgetSimpleActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        page = 1;
        // Clearing before the request stops page 1 from being appended after the old rows.
        list.clear();
        // adapter stays null until initData builds it, so a refresh that comes earlier only clears
        // the list.
        if (adapter != null) adapter.notifyDataSetChanged();
        getLedData();
    }

    @Override
    public void loadMore() {
        // The page advances before the request is sent; onFailure steps it back.
        page++;
        getLedData();
    }
}
