/*
 * Shows the current user's messages as a paged list with pull-to-refresh and load-more. initData
 * builds an adapter over the list field and requests page 1. refresh resets page to 1 and clears
 * the list, and loadMore increments page. Both then call getDataList, which posts page, a page
 * size of 10 and the organization and user ids. On success, processSellerList reads the "rows"
 * array, appends it and switches the layout between the content view, the empty view and a "no
 * more data" toast. The page counter, the list and the layout's status views are the state these
 * callbacks share.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.MsgListAdapter;
import com.example.innovation.bean.MsgListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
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

public class MsgListActivity extends BaseActivity implements BaseRefreshListener {
    private ProgressDialog progressDialog;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    private MsgListAdapter adapter;
    private List<MsgListBean> list;
    /**
     * Only the first request shows the layout's loading view, and later requests skip it.
     */
    private boolean isFirst = true;
    /**
     * A 1-based page index. loadMore raises it before requesting, and onFailure lowers it again so
     * that the next load-more asks for the same page.
     */
    private int page = 1;


    @Override
    public int setContentViewId() {
        return R.layout.activity_msg_list;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    void initData() {
        tvTitle.setText("我的消息");
        progressDialog = ShowDialog(R.string.please_wait);
        list = new ArrayList<>();
        // The adapter is handed the same list object that processSellerList appends to and refresh
        // clears.
        adapter = new MsgListAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);
        getDataList();
    }

    private void getDataList() {


        if (isFirst) {
            // loading view
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        map.put("userId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        loadDataPost("https://api.example/app/informationConfig/selectAppPage", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {

                    @Override
                    public void onSuccess(String response, int total, String msg, int error) {
                        processSellerList(response);
                        // Page 1 means the request came from initData or refresh, so the refresh
                        // indicator is finished. Any other page came from loadMore.
                        if (page == 1) {
                            pullToRefreshLayout.finishRefresh();
                        }
                        if (page != 1) {
                            pullToRefreshLayout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int error) {
                        // A failure may come from either gesture, so both are finished. A failed
                        // load-more steps the page counter back and the list is left as it is.
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                        if (page > 1) {
                            page--;
                        }
                        // The error view appears only when nothing is on screen. A failure after
                        // items were loaded keeps them visible.
                        if (list.isEmpty()) {
                            // error view
                            pullToRefreshLayout.showView(3);
                        }
                    }
                }));
    }

    //解析返回的数据
    private void processSellerList(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // If the "rows" key is missing, getString throws JSONException, which is caught below
            // with a toast, and the list is left unchanged.
            String list2 = jsonObject.getString("rows");
            Gson gson = new Gson();
            List<MsgListBean> msgList = gson.fromJson(list2, new TypeToken<List<MsgListBean>>() {
            }.getType());
            // An empty page 1 means the user has no messages. An empty later page means the end of
            // the list was reached, for example an empty page 3 after two full pages.
            if (msgList == null || msgList.size() == 0) {
                if (page == 1) {
                    // empty view
                    pullToRefreshLayout.showView(2);
                } else {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                }
            } else {
                // content view
                pullToRefreshLayout.showView(0);
                // Results are appended rather than replacing the list. Because refresh clears the
                // list first, page 1 results do not sit next to older ones.
                list.addAll(msgList);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    void setOnListener() {
        pullToRefreshLayout.setRefreshListener(this);
        scrollLayout.bindScrollBack();
    }

    @Override
    public void refresh() {
        page = 1;
        // The adapter is notified right after clearing so that the emptied list is redrawn while
        // the new page loads.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getDataList();
    }

    @Override
    public void loadMore() {
        page++;
        getDataList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 1, whatever its resultCode, puts the layout into its
        // refreshing state.
        if (requestCode == 1) {
            pullToRefreshLayout.setRefeshing();
        }
    }
}
