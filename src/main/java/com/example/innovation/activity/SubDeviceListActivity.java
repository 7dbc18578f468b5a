/*
 * Shows a paged list of ObjectAssociationBean rows fetched by POST for the organization id and
 * parent id passed in the launching Intent. initData reads the extras, builds the adapter over an
 * empty list and loads page 1. refresh resets the page to 1 and clears the list, loadMore moves to
 * the next page, and both then call loadSellerList. The parsed "rows" of each response are
 * appended to the one list that was handed to the adapter. The page field is shared between the
 * request and its callbacks: success reads it to choose which pull indicator to stop, and failure
 * steps it back.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.ObjectAssociationListAdapter;
import com.example.innovation.bean.ObjectAssociationBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.widgets.MyAlertDialog;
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

public class SubDeviceListActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.ly_more)
    LinearLayout llMore;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;

    /**
     * The defaults are overwritten in initData by getStringExtra, which gives null for an absent
     * extra; devId is sent as parentId, and jydId is sent as organizationId and also handed to the
     * adapter.
     */
    private String  jydId,title="",devId="";
    /**
     * A 1-based page counter sent with every request; 1 marks a fresh load and any higher value a
     * load-more.
     */
    private int page = 1;

    private MyAlertDialog myAlertDialog;
    /**
     * The code only changes this list in place, with addAll and clear each followed by
     * notifyDataSetChanged, and never assigns it again after initData.
     */
    private List<ObjectAssociationBean>  objectAssociationBeanList;
    private ObjectAssociationListAdapter adapter;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_sub_device_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // A RecyclerView lays out no rows until it has a layout manager, so this must be set
        // before any data arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        title=getIntent().getStringExtra("title");
        // tvTitle is not declared here and comes from BaseActivity.
        tvTitle.setText(title);
        devId=getIntent().getStringExtra("id");
        jydId=getIntent().getStringExtra("jydId");

        objectAssociationBeanList=new ArrayList<>();
        // The adapter is created over the still empty list, so nothing shows until the first
        // response is appended.
        adapter=new ObjectAssociationListAdapter(nowActivity,objectAssociationBeanList,jydId);
        recyclerView.setAdapter(adapter);
        loadSellerList();
    }

    @Override
    public void setOnListener() {

    }

    private void loadSellerList() {
        Map<String, String> map = new HashMap<>();
        // String.valueOf turns a null jydId into the text "null" rather than throwing.
        map.put("organizationId", String.valueOf(jydId));
        map.put("page", "" + page);
        map.put("pageSize", "10");
        map.put("parentId", devId);
        loadDataPost("https://www.service-host.example/zsagov/app/stock/getListByUser", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String content, int code, String msg, int total) {
                // Rows are appended before the indicator is stopped, so the new rows are already
                // in place when it closes.
                processSellerList(content);
                // Page 1 stops the refresh indicator and any other page stops the load-more one;
                // for example, after one loadMore the page is 2, so only finishLoadMore runs.
                if (page == 1)
                    pullToRefreshLayout.finishRefresh();
                if (page != 1)
                    pullToRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(String content, int code, String msg, int total) {
                // Both indicators are stopped because the failure path does not check which kind
                // of load was running.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // The page counter steps back one and the shown rows are kept. A later loadMore
                // therefore asks for the failed page again.
                if (page > 1) {
                    page -= 1;
                }
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }

        }));
    }

    /**
     * Parses the "rows" field of the JSON body into beans. A non-empty result is appended; an
     * empty result on a later page shows a toast and keeps the rows already shown, while an empty
     * first page switches the layout with showView(2). A JSONException, such as a missing "rows"
     * key, shows a failure toast instead.
     */
    private void processSellerList(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            // getString also returns the JSON text of an array value, which Gson then parses with
            // the list TypeToken.
            String sellerRows = jsonObject.getString("rows");
            List<ObjectAssociationBean> list = new Gson().fromJson(sellerRows, new TypeToken<List<ObjectAssociationBean>>() {
            }.getType());
            // Gson returns null for a literal null input, hence the null check before the size
            // check.
            if (list != null && list.size() != 0) {
                pullToRefreshLayout.showView(0);
                objectAssociationBeanList.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick({R.id.ly_more})
    public void onClickedView(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void refresh() {
        // Resetting the page and clearing the list before the request makes the page 1 rows
        // replace the old ones instead of being appended to them.
        page = 1;
        objectAssociationBeanList.clear();
        // The adapter is only created in initData, so the null check covers a refresh arriving
        // before that.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // The page advances before the request is sent. A failed request steps it back one.
        page++;
        loadSellerList();
    }
}
