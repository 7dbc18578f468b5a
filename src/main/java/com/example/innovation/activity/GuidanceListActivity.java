/*
 * Shows a paged, pull-to-refresh list of guidance records for the record id passed in the intent.
 * initData reads that id, wires the adapter to the shared mList and fires the first request.
 * refresh resets page to 1 and empties the list, while loadMore advances page; both end in
 * getEnterpriseList, whose callback stops the matching indicator and appends parsed rows through
 * processSellerList. The add button opens the editor with the same id, and tapping a row opens its
 * detail screen. Coming back to this screen reloads from page 1.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.GuidanceListAdapter;
import com.example.innovation.bean.GuidanceBean;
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

/**
 * 指导记录列表界面
 */

public class GuidanceListActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    /**
     * Shared with the adapter: refresh clears it and each successful page appends to it, so rows
     * appear in page order.
     */
    private final List<GuidanceBean> mList = new ArrayList<>();
    private GuidanceListAdapter mAdapter;
    /**
     * Parent record id from the intent; it is sent as recordId when listing and passed on to the
     * add and detail screens.
     */
    private String id;
    private int page = 1;

    @Override
    public int setContentViewId() {
        return R.layout.activity_chef_list;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("指导记录");
        tvSelTime.setVisibility(View.VISIBLE);
        tvSelTime.setText("新增");
    }

    @Override
    void initData() {
        // Must be read before getEnterpriseList below, which sends it as a request parameter.
        id = getIntent().getStringExtra("id");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GuidanceListAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        getEnterpriseList();
    }

    @Override
    void setOnListener() {
        tvSelTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //新增指导记录
                startActivity(new Intent(nowActivity, SceneEditGuidanceActivity.class).
                        putExtra("id", id));
            }
        });
        // mAdapter is created in initData, so this method relies on initData having run first.
        mAdapter.setListener(new GuidanceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GuidanceBean bean) {
                //跳转到指导记录详情
                startActivity(new Intent(nowActivity, SceneGuidanceActivity.class).putExtra("id", bean.getId() + "")
                        .putExtra("baId", id));
            }

            @Override
            public void onItemLongClick(GuidanceBean enterpriseInfo) {

            }
        });
    }

    @Override
    public void refresh() {
        // Clearing and notifying before the request keeps the adapter from showing stale rows
        // while page 1 reloads.
        page = 1;
        mList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getEnterpriseList();
    }

    @Override
    public void loadMore() {
        // The page number is advanced before the request. A failed request steps it back by one.
        page++;
        getEnterpriseList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user returns to this stopped screen, for example after closing the add
        // screen, so a newly added record appears.
        refresh();
    }

    /**
     * 指导记录列表查询
     */
    private void getEnterpriseList() {
        //加载数据
        Map<String, String> map = new HashMap<>();
        map.put("recordId", id);
        map.put("page", page + "");
        // Ten rows per page; approvalStatus is a fixed filter value sent on every request.
        map.put("pageSize", "10");
        map.put("approvalStatus", "2");
        loadDataPost("https://www.foodsafety.example/api/app/partyGuide/selectPage", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String respon, int total, String msg, int statusCode) {
                        // Only one indicator is stopped, chosen by page: page 1 comes from
                        // initData or refresh, and a later page comes from loadMore.
                        if (page != 1) {
                            pullToRefreshLayout.finishLoadMore();
                        }
                        if (page == 1) {
                            pullToRefreshLayout.finishRefresh();
                        }
                        processSellerList(respon);
                    }

                    @Override
                    public void onFailure(String respon, int total, String msg, int statusCode) {
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                        // Example: loading page 3 fails, page goes back to 2, and the next
                        // loadMore asks for page 3 again; page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
    }

    private void processSellerList(String respon) {
        try {
            JSONObject obj = new JSONObject(respon);
            // The rows field is read as text and handed to Gson to parse as a JSON array of
            // GuidanceBean.
            String rows = obj.getString("rows");
            List<GuidanceBean> sellerList = new Gson().fromJson(rows, new TypeToken<List<GuidanceBean>>() {
            }.getType());

            // New rows go after the existing ones, which is why refresh must clear the list first.
            if (sellerList != null && sellerList.size() != 0) {
                // 0: content view
                pullToRefreshLayout.showView(0);
                mList.addAll(sellerList);
                mAdapter.notifyDataSetChanged();
            } else {
                // An empty later page only shows a no-more-data toast and keeps the rows already
                // listed; an empty first page switches to the empty view.
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    // 2: empty view
                    pullToRefreshLayout.showView(2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed body or a missing rows field lands here; the list stays as it was and a
            // retry-later toast is shown.
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }

    }
}
