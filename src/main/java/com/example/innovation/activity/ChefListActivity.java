/*
 * Shows a paged list of chef and helper records that belong to one recordId passed in the
 * launching Intent. initData reads recordId, attaches ChefListAdapter to the RecyclerView over
 * mList and asks for page 1. Pull gestures then call refresh or loadMore, which reset or advance
 * page before calling getEnterpriseList again. Each response's rows array is parsed into ChefBean
 * items, appended to mList, and the adapter is notified.
 */
package com.example.innovation.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.ChefListAdapter;
import com.example.innovation.bean.ChefBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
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

public class ChefListActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;

    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * Handed to the adapter once in initData and never replaced. After that it only changes
     * through addAll and clear, and each change is followed by notifyDataSetChanged.
     */
    private final List<ChefBean> mList = new ArrayList<>();
    private ChefListAdapter mAdapter;
    /**
     * A value of 1 marks a response as a first page or a refresh, and any other value marks a
     * load-more. The request sends it with recordId and a page size of 10.
     */
    private int page = 1;

    /**
     * Read from the "recordId" Intent extra in initData and sent unchanged with every page
     * request. It is null if the extra is absent.
     */
    private String recordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_chef_list;
    }

    @Override
    void initView() {
        // The @BindView fields are null until this binding runs, so no view field may be used
        // before it.
        ButterKnife.bind(this);
        tvTitle.setText("厨师帮工列表");
    }

    @Override
    void initData() {
        recordId = getIntent().getStringExtra("recordId");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChefListAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);
        scrollLayout.bindScrollBack();

        // Registers this activity so pull gestures reach refresh and loadMore.
        pullToRefreshLayout.setRefreshListener(this);
        // page is still 1 here, so this first request fills the list from the top.
        getEnterpriseList();
    }

    @Override
    void setOnListener() {

    }

    @Override
    public void refresh() {
        // Resetting page and clearing the list before the request keeps the new page 1 from being
        // appended after old rows. The old rows also vanish at once, even if the request then
        // fails.
        page = 1;
        mList.clear();
        // Guards against refresh running before initData has created the adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getEnterpriseList();
    }

    @Override
    public void loadMore() {
        // Advances before the request so the call below asks for the next page. For example, after
        // page 1 has loaded, page becomes 2.
        page++;
        getEnterpriseList();
    }

    /**
     * 厨师帮工列表数据
     */
    private void getEnterpriseList() {
        // page is sent as text through string concatenation, so 2 becomes "2".
        Map<String, String> params = new HashMap<>();
        params.put("recordId", recordId);
        params.put("page", page + "");
        params.put("pageSize", "10");
        String url = "https://www.service-host.example/zsagov/app/partyRecord/selectChefRelevancePage";
        loadDataPost(url, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int code, String msg, int status) {
                // Only the gesture that matches page is ended: page 1 closes the refresh
                // indicator, and any later page closes the load-more indicator. Both are ended
                // before the rows are parsed.
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                processSellerList(response);
            }

            @Override
            public void onFailure(String response, int code, String msg, int status) {
                // The failing gesture is not known, so both are ended. page steps back by one, so
                // the next loadMore asks for the failed page again.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (page > 1) page--;
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * 处理数据集合
     */
    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString returns the rows value as JSON text, which Gson then parses. If "rows" is
            // absent it throws JSONException, which the catch below handles.
            String rows = jsonObject.getString("rows");
            Gson gson = new Gson();
            List<ChefBean> list = gson.fromJson(rows, new TypeToken<List<ChefBean>>() {
            }.getType());
            // A non-empty page switches the layout to view 0 and appends its rows. An empty page 1
            // switches to view 2. An empty later page only shows a no-more-data toast, and page
            // keeps its advanced value.
            if (list != null && list.size() != 0) {
                pullToRefreshLayout.showView(0);
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            }
        } catch (JSONException e) {
            // Parse failure only logs and shows a load-failed toast, leaving mList and page as
            // they were.
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }


}
