/*
 * Shows one device's state history: a header with the on/off state and times, and below it a paged
 * list of detail entries. initData reads the title, id and groupNo extras and requests page 1
 * through getlist. refresh and loadMore reset or advance page, and processSellerList fills both
 * the header and the list from each response. After a successful list load, mhandler starts a
 * 30-second cycle in which getDetails requests page 1 with a page size of 1 and updates only the
 * header views. isDestory, set in onDestroy, is the flag the handler checks to stop that cycle.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.MultiPanelSwitchDetailAdapter;
import com.example.innovation.bean.MultiPanelSwitchDetailBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.Util;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiPanelSwitchDetailActivity extends BaseActivity implements BaseRefreshListener {
    private ProgressDialog progressDialog;
    /**
     * These fields carry no binding annotations and are all assigned through findViewById in
     * initView.
     */
    PullToRefreshLayout pullToRefreshLayout;
    RecyclerView recyclerView;
    AutoScrollBackLayout scrollLayout;
    private MultiPanelSwitchDetailAdapter adapter;
    private List<MultiPanelSwitchDetailBean.MultiPanelSwitchDetailList> list;
    TextView tvState;
    TextView tvTime;
    TextView tvOpenTime;
    TextView tvOpenTimeLength;
    TextView tvModiyName;
    private final boolean isFirst = true;
    private Drawable shut;
    private Drawable open;
    /**
     * Holds the most recently parsed response and is overwritten by both getlist's and getDetails'
     * success paths.
     */
    MultiPanelSwitchDetailBean multiPanelSwitchDetailBean;
    /**
     * Set in onDestroy. The handler checks it before polling and again before queuing the next
     * poll.
     */
    private boolean isDestory = false;
    private String id = "";
    private int page = 1;
    private String title = "";
    private String groupNo = "";
    private final String[] items = {"修改名称", "移除设备"};
    private final int check = 0;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_multi_panel_switch_detail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvState = findViewById(R.id.tv_multi_state);
        tvTime = findViewById(R.id.tv_multi_time);
        tvOpenTime = findViewById(R.id.tv_multi_detail_opening_time);
        tvOpenTimeLength = findViewById(R.id.tv_multi_detail_length_time);
        recyclerView = findViewById(R.id.recycler_view);
        pullToRefreshLayout = findViewById(R.id.activity_recycler_view);
        scrollLayout = findViewById(R.id.scroll_layout);
        // tvModiyName points at the tv_save view, which initData hides on this screen.
        tvModiyName = findViewById(R.id.tv_save);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        progressDialog = ShowDialog(R.string.please_wait);
        id = getIntent().getStringExtra("id");
        groupNo = getIntent().getStringExtra("groupNo");
        // Hidden before the first request, so the view never appears here.
        tvModiyName.setVisibility(View.GONE);
        list = new ArrayList<>();
        adapter = new MultiPanelSwitchDetailAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);
        // The dialog is shown here rather than inside getlist, so refresh and load-more requests
        // run without it. Their success path still cancels it.
        progressDialog.show();
        getlist();
    }

    /**
     * Sends the current page with a page size of 10, plus the id and groupNo taken from the
     * extras.
     */
    private void getlist() {

        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("page", String.valueOf(page));
        map.put("pageSize", "10");
        map.put("groupNo", groupNo);
        loadDataPost("https://api.example/app/stock/getStockHistoryDetail", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {

                    @Override
                    public void onSuccess(String response, int total, String msg, int error) {
                        progressDialog.cancel();
                        processSellerList(response);
                        if (page == 1) {
                            pullToRefreshLayout.finishRefresh();
                        }
                        if (page != 1) {
                            pullToRefreshLayout.finishLoadMore();
                        }
                        // Each successful list load queues a header poll 30 seconds later.
                        mhandler.sendEmptyMessageDelayed(1, 30 * 1000);
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int error) {
                        progressDialog.cancel();
                        // Undoes loadMore's increment so that a retry asks for the same page
                        // again.
                        if (page > 1) {
                            page -= 1;
                        }
                        pullToRefreshLayout.finishLoadMore();
                        pullToRefreshLayout.finishRefresh();
                        Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    private void getDetails() {

        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Always page 1 with one row, because only the response's header fields are used and the
        // list is left untouched.
        map.put("page", "1");
        map.put("pageSize", "1");
        map.put("groupNo", groupNo);
        loadDataPost("https://api.example/app/stock/getStockHistoryDetail", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {

                    @Override
                    public void onSuccess(String response, int total, String msg, int error) {
                        progressDialog.cancel();
                        Gson gson = new Gson();
                        multiPanelSwitchDetailBean = gson.fromJson(response, new TypeToken<MultiPanelSwitchDetailBean>() {
                        }.getType());
                        // relay is shown as text only when it is "off" or "on". Any other value,
                        // or an empty one, leaves tvState with whatever it showed before.
                        String relay1 = multiPanelSwitchDetailBean.getRelay();
                        if (!Util.isEmpty(relay1)) {
                            switch (relay1) {
                                case "off":
                                    tvState.setText("关闭");
                                    break;
                                case "on":
                                    tvState.setText("打开");
                                    break;

                            }
                        }
                        // Each poll overwrites the three time views with the latest values.
                        tvTime.setText(multiPanelSwitchDetailBean.getUseTimeStr());
                        tvOpenTimeLength.setText(multiPanelSwitchDetailBean.getSumTime());
                        tvOpenTime.setText(multiPanelSwitchDetailBean.getStartTime());//开关时间
                        mhandler.sendEmptyMessageDelayed(1, 30 * 1000);
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int error) {
                        progressDialog.cancel();
                        // Any refresh or load-more indicator is stopped.
                        pullToRefreshLayout.finishLoadMore();
                        pullToRefreshLayout.finishRefresh();
                        Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    //解析返回的数据
    private void processSellerList(String result) {
        Gson gson = new Gson();
        multiPanelSwitchDetailBean = gson.fromJson(result, new TypeToken<MultiPanelSwitchDetailBean>() {
        }.getType());
        multiPanelSwitchDetailBean = gson.fromJson(result, new TypeToken<MultiPanelSwitchDetailBean>() {
        }.getType());
        // Same on/off mapping as in getDetails, so the header also updates whenever a list page
        // loads.
        String relay = multiPanelSwitchDetailBean.getRelay();
        if (!Util.isEmpty(relay)) {
            switch (relay) {
                case "off":
                    tvState.setText("关闭");
                    break;
                case "on":
                    tvState.setText("打开");
                    break;

            }
        }
        // Header fields come from every page's response, including load-more pages.
        tvTime.setText(multiPanelSwitchDetailBean.getUseTimeStr());
        tvOpenTimeLength.setText(multiPanelSwitchDetailBean.getSumTime());
        tvOpenTime.setText(multiPanelSwitchDetailBean.getStartTime());//开关时间
        List<MultiPanelSwitchDetailBean.MultiPanelSwitchDetailList> msgList = multiPanelSwitchDetailBean.getList();
        // An empty page 1 shows the layout's empty view. An empty later page only triggers a
        // toast, and the items already shown stay.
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
            // Appends to the shared list. refresh clears it beforehand, so reloaded pages are not
            // duplicated.
            list.addAll(msgList);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has assigned the dialog.
        if (progressDialog != null)
            progressDialog.cancel();
        // Stops the polling cycle. mhandler reads this flag before calling getDetails and before
        // queuing another message.
        isDestory = true;
    }

    @Override
    public void refresh() {
        // Reset to page 1 and clear the list before requesting, so processSellerList's append
        // starts from an empty list.
        page = 1;
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getlist();

    }

    @Override
    public void loadMore() {
        // Advanced before the request. onFailure steps it back if the request fails.
        page += 1;
        getlist();
    }

    // polls the latest state every 30 seconds until the activity is destroyed
    private final Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 1 is the only message acted on, and only while the activity is alive.
            if (msg.what == 1 && !isDestory) {
                getDetails();
                // Drops any code-1 messages already queued, for example one queued by getlist's
                // success callback, before this handler queues its own.
                removeMessages(1);
                if (!isDestory) {
                    mhandler.sendEmptyMessageDelayed(1, 30 * 1000);
                }
            }
        }
    };

}
