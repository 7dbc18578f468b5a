/*
 * Shows one device's status header and a paged history list, both read from the same stock-history
 * endpoint, and keeps the header current while the screen is open. initData reads the id and title
 * extras, wires the shared list into the adapter and fetches page 1 through getDetailList.
 * Pull-to-refresh and load-more change page and call getDetailList again, which appends rows. Each
 * successful fetch queues a delayed message; the handler answers it with getDetail, a one-row
 * request that refreshes only the header. The isDestory flag and onDestroy stop that cycle.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.SimListDetailAdapter;
import com.example.innovation.bean.WifiOutLetDetailBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.Util;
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

public class SimListDetailActivity extends BaseActivity implements BaseRefreshListener {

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
    @BindView(R.id.tv_save)
    TextView tvModiyName;


    /**
     * Created in initData over the same list object, so changes to list show up only after
     * notifyDataSetChanged is called.
     */
    private SimListDetailAdapter adapter;
    /**
     * This is the page number that will be requested. refresh() resets it to 1, onFailure steps it
     * back one page, and loadMore() increments it before requesting.
     */
    private int page = 1;
    /**
     * Rows of every page fetched so far. refresh() clears it and each successful getDetailList
     * appends the new page to the end.
     */
    private List<WifiOutLetDetailBean.WifiOutLetDetailListBean> list;

    /**
     * Replaced on each successful response from either getDetailList or getDetail, so it always
     * holds the latest parse.
     */
    private WifiOutLetDetailBean wifiOutLetDetailBean;
    private ProgressDialog progressDialog;
    /**
     * Set in onDestroy. Callbacks and the handler check it so that no new delayed refresh is
     * queued after the screen is gone.
     */
    private boolean isDestory = false;
    /**
     * Choices for the single-choice dialog in setOnListener. check is the index into this array.
     */
    private final String[] items = new String[]{"修改名称", "移除设备"};
    /**
     * Kept across dialog openings, so the dialog opens with the last chosen item already selected.
     */
    private int check = 0;
    private MyAlertDialog myAlertDialog;

    @Override
    protected int setContentViewId() {
        return R.layout.ac_sim_list_detail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    private String id = "";
    private String title = "";

    @Override
    public void initData() {
        // The progress dialog must exist before the first request, because both callbacks cancel
        // it.
        progressDialog = ShowDialog(R.string.please_wait);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title_text");
        // A missing or empty title extra falls back to a fixed default title.
        if (Util.isEmpty(title)) title = "设备状态";
        tvTitle.setText(title);
        // The list and adapter are set up before the request is sent, because the success callback
        // appends to list and notifies adapter.
        list = new ArrayList<>();
        adapter = new SimListDetailAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);
        progressDialog.show();
        getDetailList();
    }

    /**
     * Requests the page held in page, 10 rows at a time. For example, after two loadMore calls
     * page is 3, so rows 21 to 30 are asked for. The response is used both for the header views
     * and for the rows appended to list.
     */
    private void getDetailList() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        loadDataPost("https://api.example/zsagov/app/stock/getStockHistory", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String dataJson, int total, String tip, int nextPage) {
                progressDialog.cancel();
                // Page 1 comes from initData or refresh, so the refresh indicator is closed. Any
                // later page comes from loadMore, so the load-more indicator is closed instead.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                Log.e("wifiOutLetDetailBean", dataJson);
                wifiOutLetDetailBean = new Gson().fromJson(dataJson, new TypeToken<WifiOutLetDetailBean>() {
                }.getType());
                tvLengthTime.setText(wifiOutLetDetailBean.getSumTime());
                String text = "";
                // The status code picks the label text and color. A code other than 1, 2 or 3 sets
                // an empty label and leaves the previous color in place.
                switch (wifiOutLetDetailBean.getStockStatus()) {
                    case "1":
                        tvStatus.setTextColor(Color.parseColor("#84C246"));
                        text = "用电器使用中";
                        break;
                    case "2":
                        tvStatus.setTextColor(Color.parseColor("#B1B1B1"));
                        text = "用电器未使用";
                        break;
                    case "3":
                        tvStatus.setTextColor(Color.parseColor("#B1B1B1"));
                        text = "插座已离线";
                        break;
                }
                tvStatus.setText(text);
                tvOpeningTime.setText(wifiOutLetDetailBean.getStartTime());
                tvOpeningLength.setText(wifiOutLetDetailBean.getUseTimeStr());
                List<WifiOutLetDetailBean.WifiOutLetDetailListBean> tempList = wifiOutLetDetailBean.getList();
                // Rows are added only when the page is not empty. Because they are appended,
                // refresh must clear list first or page 1 would be shown twice.
                if (null != tempList && tempList.size() != 0) {
                    pullToRefreshLayout.showView(0);
                    list.addAll(tempList);
                    adapter.notifyDataSetChanged();

                } else {
                    // An empty page after the first means the end of the history, so a short
                    // message is shown. An empty first page instead switches the layout with
                    // showView(2).
                    if (page != 1) {
                        Toast.makeText(nowActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        pullToRefreshLayout.showView(2);
                    }
                }
                // Starts the 30-second header refresh cycle that mhandler carries on.
                if (!isDestory) mhandler.sendEmptyMessageDelayed(1, 30000);
            }

            @Override
            public void onFailure(String data, int total, String message, int errorCode) {
                progressDialog.cancel();
                // The failing request may have been a refresh or a load-more, so both indicators
                // are closed. A failed load-more steps page back one, so it is asked for again.
                if (page > 1) {
                    page -= 1;
                }
                pullToRefreshLayout.finishLoadMore();
                pullToRefreshLayout.finishRefresh();
                Toast.makeText(nowActivity, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Fetches only the first row of the history, with a page size of 1. This refreshes the header
     * views with the same mapping as getDetailList and leaves list and the page counter alone. On
     * success it queues the next delayed refresh unless the screen is destroyed.
     */
    private void getDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("page", "1");
        map.put("pageSize", "1");
        loadDataPost("https://api.example/zsagov/app/stock/getStockHistory", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String dataJson, int total, String tip, int nextPage) {
                progressDialog.cancel();
                wifiOutLetDetailBean = new Gson().fromJson(dataJson, new TypeToken<WifiOutLetDetailBean>() {
                }.getType());
                Log.e("wifiOutLetDetailBean", dataJson);
                tvLengthTime.setText(wifiOutLetDetailBean.getSumTime());
                String text = "";
                switch (wifiOutLetDetailBean.getStockStatus()) {
                    case "1":
                        tvStatus.setTextColor(Color.parseColor("#84C246"));
                        text = "用电器使用中";
                        break;
                    case "2":
                        tvStatus.setTextColor(Color.parseColor("#B1B1B1"));
                        text = "用电器未使用";
                        break;
                    case "3":
                        tvStatus.setTextColor(Color.parseColor("#B1B1B1"));
                        text = "插座已离线";
                        break;
                }
                tvStatus.setText(text);
                tvOpeningTime.setText(wifiOutLetDetailBean.getStartTime());
                tvOpeningLength.setText(wifiOutLetDetailBean.getUseTimeStr());
                if (!isDestory) mhandler.sendEmptyMessageDelayed(1, 30000);
            }

            @Override
            public void onFailure(String data, int page, String message, int errorCode) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Message 1 means "refresh the header". It is posted with a 30-second delay by both success
     * callbacks and by this handler itself.
     */
    private final Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getDetail();
                // Drops every pending message 1 before one new one is queued below. The getDetail
                // call above can queue another one when its response arrives.
                removeMessages(1);
                if (!isDestory) {
                    mhandler.sendEmptyMessageDelayed(1, 30000);
                }
            }
        }
    };

    @Override
    public void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        tvModiyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice made in the list is only stored in check. It is acted on when the
                // confirm button is pressed.
                new AlertDialog.Builder(nowActivity).setCancelable(true).setTitle("请选择").setSingleChoiceItems(items, check, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        check = which;
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Neither choice triggers an action yet.
                        switch (check) {
                            case 0:
                                break;
                            case 1:
                                break;

                        }
                    }
                }).create().show();
            }
        });
    }


    @Override
    public void refresh() {
        // Goes back to the first page and empties the rows before requesting. The adapter is
        // notified at once, so the view never shows rows that list no longer holds.
        page = 1;
        list.clear();
        if (null != adapter) adapter.notifyDataSetChanged();
        getDetailList();
    }

    @Override
    public void loadMore() {
        // Moves to the next page before the request. If the request fails, onFailure in
        // getDetailList steps page back, so the next loadMore asks for the same page again.
        page++;
        getDetailList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != progressDialog) progressDialog.cancel();
        // Set together with removing queued messages. This way neither an already queued message
        // nor a response that arrives late can start the refresh cycle again.
        isDestory = true;
        mhandler.removeMessages(1);
    }
}
