/*
 * Shows a paged list of records for the organization id passed in the intent, ten rows per
 * request, with pull-to-refresh and load-more. refresh and loadMore set the page counter and call
 * loadSellerList, whose callback hands the reply to processSellerList to parse and append. The
 * page field is the shared state: the callbacks read it to choose between replacing and appending
 * rows and to pick which spinner to stop, so it must be set before each request.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.ObjectAssociationListAdapter;
import com.example.innovation.bean.ObjectAssociationBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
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

public class ObjectAssociationListActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;

    private List<ObjectAssociationBean> objectAssociationBeanList;
    private ObjectAssociationListAdapter adapter;

    private ProgressDialog progressDialog;
    private final boolean isFirst = true;
    /**
     * 1-based page number sent with each request; loadMore raises it, refresh resets it to 1, and
     * a failed load-more lowers it by one.
     */
    private int page = 1;
    private String jydId;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_object_association_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tvTitle.setText("智能食安");
        jydId = getIntent().getStringExtra("jydId");

        progressDialog = ShowDialog(R.string.please_wait);
        objectAssociationBeanList = new ArrayList<>();
        adapter = new ObjectAssociationListAdapter(nowActivity, objectAssociationBeanList, jydId);
        recyclerView.setAdapter(adapter);
        loadSellerList();
    }

    /**
     * Requests the current page. On success page 1 replaces the rows and later pages append to
     * them. On failure a load-more page steps back by one, so the next load-more asks for it again.
     */
    private void loadSellerList() {
        // Puts the layout in state 1 before every request; processSellerList later moves it to 0
        // or 2.
        pullToRefreshLayout.showView(1);

        Map<String, String> params = new HashMap<>();
        // String.valueOf sends a missing extra as the text null.
        params.put("organizationId", String.valueOf(jydId));
        params.put("page", page + "");
        params.put("pageSize", "10");

        loadDataPost("https://www.food-safety.example/zsagov/app/stock/getListByUser",
                params,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int total, String msg, int location) {
                        // Clearing here, once the reply has arrived, also covers the first load
                        // from initData, which does not go through refresh.
                        if (page == 1)
                            objectAssociationBeanList.clear();
                        // processSellerList catches its own JSONException, so the spinner below is
                        // stopped even when the rows cannot be parsed.
                        processSellerList(response);
                        if (page == 1)
                            pullToRefreshLayout.finishRefresh();
                        if (page != 1)
                            pullToRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int location) {
                        // Both spinners are stopped because the failure path does not check which
                        // kind of load was running.
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                        // The page > 1 check keeps a failed refresh at page 1 instead of 0.
                        if (page > 1)
                            page--;
                        Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws JSONException when rows is missing, which lands in the catch below.
            String rows = jsonObject.getString("rows");
            List<ObjectAssociationBean> datas = new Gson().fromJson(rows, new TypeToken<List<ObjectAssociationBean>>() {
            }.getType());
            // Example with 25 rows in all: pages 1 and 2 bring 10 each, page 3 brings 5, and page
            // 4 comes back empty and takes the else branch with state 0 and a toast; an empty
            // first page shows state 2 instead.
            if (datas == null || datas.size() == 0) {
                if (page == 1) {
                    pullToRefreshLayout.showView(2);
                } else {
                    pullToRefreshLayout.showView(0);
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                }
                return;
            } else {
                pullToRefreshLayout.showView(0);
            }
            objectAssociationBeanList.addAll(datas);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }


    @Override
    public void refresh() {
        page = 1;
        // Emptying the list and redrawing before the request removes old rows at once rather than
        // after the reply.
        objectAssociationBeanList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        loadSellerList();
    }

    @Override
    public void loadMore() {
        // Raised before the request so the callbacks, which read page, treat the reply as a later
        // page and append it.
        page++;
        loadSellerList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1000, whatever its result code, reloads from page 1.
        if (requestCode == 1000) {
            refresh();
        }
    }
}
