/*
 * Shows one device's current status fields and a paged history list, both read from the same POST
 * endpoint, and keeps the status fields current by polling every 30 seconds. initData binds the
 * adapter to the shared list, shows the progress dialog and loads page 1 through getDetailList,
 * which fills the header text views and appends rows. Message 1 on the Handler calls getDetail, a
 * one-row request that only rewrites the header fields. refresh and loadMore from the
 * pull-to-refresh layout reset or advance page before calling getDetailList, and onDestroy sets
 * isDestory so that the polling stops.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.WifiOutLetDetailAdapter;
import com.example.innovation.bean.WifiOutLetDetailBean;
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

public class WifiOutLetDetailActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.tv_wifi_out_let_detail_length_time)
    TextView tvLengthTime;
    @BindView(R.id.tv_wifi_out_let_detail_status)
    TextView tvStatus;
    @BindView(R.id.tv_wifi_out_let_detail_opening_time)
    TextView tvOpeningTime;
    @BindView(R.id.tv_wifi_out_let_detail_opening_lentgth)
    TextView tvOpeningLength;
    @BindView(R.id.tv_wifi_out_let_detail_current_power)
    TextView tvCurrentPower;
    @BindView(R.id.tv_wifi_out_let_detail_electric_quantity)
    TextView tvElectricQuantity;
    private ProgressDialog progressDialog;
    private WifiOutLetDetailAdapter adapter;
    private WifiOutLetDetailBean wifiOutLetDetailBean;
    /**
     * Backing list shared with the adapter: rows are appended here and the adapter is notified, so
     * the list object must not be replaced after initData.
     */
    private List<WifiOutLetDetailBean.WifiOutLetDetailListBean> list;
    /**
     * 1-based page number sent to the server. refresh resets it to 1, loadMore increments it, and
     * a failed request steps it back.
     */
    private int page = 1;
    /**
     * Set only in onDestroy. The handler checks it both before polling and before rescheduling.
     */
    private boolean isDestory = false;
    /**
     * Polling loop: message 1 runs getDetail and then queues itself again 30 000 ms later.
     */
    private final Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && !isDestory) {
                getDetail();
                // Drops any message 1 that is still queued before this path queues the next one.
                this.removeMessages(1);
                // Once onDestroy has run, no new run is queued here, and a message queued earlier
                // does nothing.
                if (!isDestory) {
                    mhandler.sendEmptyMessageDelayed(1, 30 * 1000);
                }
            }
        }
    };
    private String id = "";

    @Override
    protected int setContentViewId() {
        return R.layout.ac_wifi_out_let_detail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tvTitle.setText("设备状态");
        progressDialog = ShowDialog(R.string.please_wait);
        // The Intent extra "id" is sent with every request, so it must be read before the first
        // getDetailList call.
        id = this.getIntent().getStringExtra("id");
        list = new ArrayList<>();
        adapter = new WifiOutLetDetailAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);
        progressDialog.show();
        getDetailList();
        // The first poll is queued together with the first page load and fires 30 s after it.
        mhandler.sendEmptyMessageDelayed(1, 30 * 1000);
    }

    /**
     * Requests ten history rows for id at the current page. On success it closes the dialog and
     * ends the gesture that matches the page (refresh for page 1, load-more otherwise). It then
     * parses the body, rewrites the header fields and appends any rows.
     */
    private void getDetailList() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        loadDataPost("https://www.service.example/gov/app/stock/getStockHistory", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String des, int data, String errorInfo, int errorResult) {
                progressDialog.cancel();
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                // The header fields are rewritten from every page response, not only from page 1.
                wifiOutLetDetailBean = new Gson().fromJson(des, new TypeToken<WifiOutLetDetailBean>() {
                }.getType());
                tvLengthTime.setText(wifiOutLetDetailBean.getSumTime());
                String status = "";
                // Status code "1" turns the label green, and "2" and "3" turn it grey, each with
                // its own text. Any other code leaves the text empty and keeps the previous
                // colour.
                switch (wifiOutLetDetailBean.getStockStatus()) {
                    case "1":
                        tvStatus.setTextColor(Color.parseColor("#84C246"));
                        status = "用电器使用中";
                        break;
                    case "2":
                        tvStatus.setTextColor(Color.parseColor("#B1B1B1"));
                        status = "用电器未使用";
                        break;
                    case "3":
                        tvStatus.setTextColor(Color.parseColor("#B1B1B1"));
                        status = "插座已离线";
                        break;
                }
                tvStatus.setText(status);
                tvOpeningTime.setText(wifiOutLetDetailBean.getStartTime());
                tvOpeningLength.setText(wifiOutLetDetailBean.getUseTimeStr());
                tvCurrentPower.setText(wifiOutLetDetailBean.getNewPower());
                tvElectricQuantity.setText(wifiOutLetDetailBean.getElectricity());
                List<WifiOutLetDetailBean.WifiOutLetDetailListBean> tlist = wifiOutLetDetailBean.getList();
                // On page 2 or later, an empty result only shows a toast and leaves the list
                // unchanged. On page 1 the layout switches to view 2. When rows are present, the
                // layout switches to view 0 and the rows are appended.
                if (tlist == null || tlist.size() == 0) {
                    if (page != 1) {
                        Toast.makeText(nowActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    pullToRefreshLayout.showView(2);
                } else {
                    pullToRefreshLayout.showView(0);
                    list.addAll(tlist);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String des, int data, String errorInfo, int errorResult) {
                progressDialog.cancel();
                // Any failure steps paging back one page. Both finish calls run because either
                // gesture may be pending.
                page = Math.max(1, page - 1);
                pullToRefreshLayout.finishLoadMore();
                pullToRefreshLayout.finishRefresh();
                Toast.makeText(nowActivity, errorInfo, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Poll request for page 1 with page size 1, used only for the header fields. Its result never
     * changes the list or page. On success it queues another message 1 for 30 s later.
     */
    private void getDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("page", "1");
        map.put("pageSize", "1");
        loadDataPost("https://www.service.example/gov/app/stock/getStockHistory", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String des, int data, String errorInfo, int errorResult) {
                progressDialog.cancel();
                wifiOutLetDetailBean = new Gson().fromJson(des, new TypeToken<WifiOutLetDetailBean>() {
                }.getType());
                // Logs the raw response body at error level on every successful poll.
                Log.e("wifiOutLetDetailBean", des);
                tvLengthTime.setText(wifiOutLetDetailBean.getSumTime());
                String status = "";
                switch (wifiOutLetDetailBean.getStockStatus()) {
                    case "1":
                        tvStatus.setTextColor(Color.parseColor("#84C246"));
                        status = "用电器使用中";
                        break;
                    case "2":
                        tvStatus.setTextColor(Color.parseColor("#B1B1B1"));
                        status = "用电器未使用";
                        break;
                    case "3":
                        tvStatus.setTextColor(Color.parseColor("#B1B1B1"));
                        status = "插座已离线";
                        break;
                }
                tvStatus.setText(status);
                tvOpeningTime.setText(wifiOutLetDetailBean.getStartTime());
                tvOpeningLength.setText(wifiOutLetDetailBean.getUseTimeStr());
                tvCurrentPower.setText(wifiOutLetDetailBean.getNewPower());
                tvElectricQuantity.setText(wifiOutLetDetailBean.getElectricity());
                mhandler.sendEmptyMessageDelayed(1, 30 * 1000);
            }

            @Override
            public void onFailure(String des, int data, String errorInfo, int errorResult) {
                // A failed poll queues nothing from here. The loop goes on only through the
                // reschedule in handleMessage.
                progressDialog.cancel();
                Toast.makeText(nowActivity, errorInfo, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public void setOnListener() {
        // Routes pull-down gestures to refresh and pull-up gestures to loadMore, both below.
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    @Override
    public void refresh() {
        page = 1;
        // The list is cleared and the adapter notified before reloading, so the new page 1 is not
        // appended after old rows.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getDetailList();
    }

    @Override
    public void loadMore() {
        // The page advances before the request, and onFailure undoes the step.
        page++;
        getDetailList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        // The dialog is cancelled so that it does not outlive the window. The flag then turns any
        // message that is still queued into a no-op.
        isDestory = true;
    }
}
