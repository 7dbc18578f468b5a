/*
 * Shows the detail screen for one item whose id arrives as the "id" intent extra. It has a paged
 * list of records for a date range, plus a relay state, a battery level and an optional video, all
 * read from each server response. getlist posts the id, the current page and startTime/endTime,
 * and processSellerList parses the JSON, updates the header views and appends that page's records
 * to the list the adapter shows. refresh resets page to 1 and clears the list before fetching,
 * while loadMore increments page and appends. The radio group and the confirm button set the date
 * range and then call refresh, and the video player is released on pause and handles back presses
 * first.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.example.innovation.R;
import com.example.innovation.activity.av.IPalyLister;
import com.example.innovation.activity.av.MyJZVideoPlayerStandard;
import com.example.innovation.adapter.BafflePlateDetailAdapter;
import com.example.innovation.bean.BafflePlateDetailBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.GetWantDateUtil;
import com.example.innovation.utils.TimeComPareUtil;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.MyAlertDialog;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as its own pull-to-refresh listener: pullToRefreshLayout calls refresh and loadMore once
 * setOnListener has registered this activity.
 */
public class BafflePlateDetailActivity extends BaseActivity implements BaseRefreshListener {

    /**
     * Holds the most recently parsed response and is replaced on every successful fetch.
     */
    BafflePlateDetailBean bafflePlateDetailBean;
    @BindView(R.id.ly_more)
    LinearLayout llMore;
    @BindView(R.id.videoplayer)
    MyJZVideoPlayerStandard myJZVideoPlayerStandard;
    @BindView(R.id.iv_baffle_plate_state)
    ImageView ivState;
    @BindView(R.id.tv_baffle_plate_state)
    TextView tvState;
    @BindView(R.id.iv_baffle_plate_quantity)
    ImageView ivQuantity;
    @BindView(R.id.tv_baffle_plate_quantity)
    TextView tvQuantity;
    @BindView(R.id.rg_type_date)
    RadioGroup rgTypeDate;
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rb_diy)
    RadioButton rbDiy;
    @BindView(R.id.ll_diy)
    LinearLayout llDiy;
    @BindView(R.id.start_date)
    TextView tvStartDate;
    @BindView(R.id.end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.error_refresh)
    ImageView ivEmpty;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * Backing list shared with the adapter; pages are appended to it and only refresh clears it.
     */
    private List<BafflePlateDetailBean.BafflePlateDetailList> list;
    private BafflePlateDetailAdapter adapter;
    private String id = "";
    /**
     * One-based page index sent to the server; the callbacks also use it to decide whether a
     * refresh or a load-more gesture must be finished.
     */
    private int page = 1;
    private ProgressDialog progressDialog;
    private String isWarn;
    private String title;
    private MyAlertDialog myAlertDialog;
    private NCustomDatePicker startCustomDatePicker;
    private NCustomDatePicker endCustomDatePicker;
    /**
     * Pattern "yyyy-MM-dd HH:mm"; the text before the space is the yyyy-MM-dd day string used for
     * every range bound.
     */
    private SimpleDateFormat sdf;
    /**
     * Date-only strings sent as startDate and endDate; both start as today's date in initData.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Captured once in initData, so the day, week and month choices always end on the date the
     * screen was opened.
     */
    private String now = "";

    @Override
    public void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        isWarn = getIntent().getStringExtra("isWarn");
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);

        // One dialog is created here and reused by every getlist call; onDestroy cancels it.
        progressDialog = ShowDialog(R.string.please_wait);

        id = getIntent().getStringExtra("id");

        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // For example "yyyy-MM-dd HH:mm" text split on the space leaves just the yyyy-MM-dd part,
        // so both ends of the default range are today.
        now = sdf.format(new Date());
        tvStartDate.setText(now.split(" ")[0]);
        tvEndDate.setText(now.split(" ")[0]);
        startTime = now.split(" ")[0];
        endTime = now.split(" ")[0];

        list = new ArrayList<>();
        adapter = new BafflePlateDetailAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);

        // First load uses page 1 and the one-day range set above.
        getlist();

    }

    private void getlist() {

        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("stockId", id);
        map.put("page", String.valueOf(page));
        // Each request asks for ten rows, so a page with fewer rows is the last one with data.
        map.put("pageSize", "10");
        map.put("startDate", startTime);
        map.put("endDate", endTime);
        loadDataPost("https://www.api-server.example/zsagov/app/stock/selectDetails7", map, new MyStringCallback(nowActivity, new DealCallBacks() {

            @Override
            public void onSuccess(String response, int code, String msg, int filling) {
                progressDialog.cancel();
                processSellerList(response);

                // Page 1 means the fetch came from initData or refresh, so the refresh spinner is
                // stopped; any other page came from loadMore.
                if (page == 1) {

                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String response, int code, String msg, int filling) {

                // Only for filling code 25000 is the layout switched to its view 2 and msg toasted
                // before the shared cleanup below.
                if (filling == 25000) {

                    pullToRefreshLayout.showView(2);
                    ToastUtil.showToast(nowActivity, msg);
                }

                progressDialog.cancel();
                // Any failure steps paging back one page without clearing the list, so a following
                // loadMore asks for the failed page again.
                page = Math.max(1, page - 1);
                // Both finish calls run because a failure can follow either gesture.
                pullToRefreshLayout.finishLoadMore();
                pullToRefreshLayout.finishRefresh();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void processSellerList(String response) {

        Gson gson = new Gson();
        Type dataList = new TypeToken<BafflePlateDetailBean>() {
        }.getType();
        // The header fields and the record list all come from this one parsed object.
        bafflePlateDetailBean = gson.fromJson(response, dataList);

        String relay = bafflePlateDetailBean.getRelay();
        // Only "off" and "on" change the relay icon and label; any other value leaves the previous
        // state on screen.
        if (!Util.isEmpty(relay)) {

            switch (relay) {

                case "off":
                    ivState.setImageResource(R.mipmap.dsguan);
                    tvState.setText("关闭");
                    break;

                case "on":
                    ivState.setImageResource(R.mipmap.dakai);
                    tvState.setText("打开");
                    break;
            }
        }
        String battery = bafflePlateDetailBean.getBattery();
        if (!Util.isEmpty(battery)) {

            // The battery text is parsed as an integer and sorted into bands 0, 1–20, 21–50 and
            // above 50, each with its own icon; for example "35" shows "35%" with the 21–50 icon,
            // and a negative value sets no icon.
            int power = Integer.valueOf(battery);
            tvQuantity.setText(battery + "%");

            if (power == 0) {
                ivQuantity.setImageResource(R.mipmap.meidianle);
            } else if (power > 0 && power <= 20) {
                ivQuantity.setImageResource(R.mipmap.yidiandian);
            } else if (power > 20 && power <= 50) {
                ivQuantity.setImageResource(R.mipmap.haiyoudian);
            } else if (power > 50) {
                ivQuantity.setImageResource(R.mipmap.mandian);
            }
        } else {

            // A missing or empty battery value shows "0" without a percent sign, together with the
            // zero-level icon.
            tvQuantity.setText("0");
            ivQuantity.setImageResource(R.mipmap.meidianle);
        }

        // The player is visible only when isVideo is "1" and stockVideo is non-empty.
        if ("1".equals(bafflePlateDetailBean.getIsVideo())) {

            if (!Util.isEmpty(bafflePlateDetailBean.getStockVideo())) {
                myJZVideoPlayerStandard.setVisibility(View.VISIBLE);
            } else {

                myJZVideoPlayerStandard.setVisibility(View.GONE);
            }

        } else {

            myJZVideoPlayerStandard.setVisibility(View.GONE);
        }

        // Loading does not depend on visibility: any non-empty stockVideo is set up even when the
        // player is hidden. A value containing "http" is used as-is; anything else is treated as a
        // path and prefixed with the video host base.
        if (!Util.isEmpty(bafflePlateDetailBean.getStockVideo())) {

            if (bafflePlateDetailBean.getStockVideo().contains("http")) {
                startPlay(bafflePlateDetailBean.getStockVideo());
            } else {
                startPlay("https://www.video-host.example/" + bafflePlateDetailBean.getStockVideo());
            }
        }

        List<BafflePlateDetailBean.BafflePlateDetailList> dataLists = bafflePlateDetailBean.getList();
        // An empty page from loadMore only shows a toast and keeps the rows already loaded; on
        // page 1 the empty image appears, and the list is already clear there because refresh
        // cleared it.
        if (dataLists == null || dataLists.size() == 0) {

            if (page != 1) {
                Toast.makeText(BafflePlateDetailActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            } else {
                ivEmpty.setVisibility(View.VISIBLE);
            }
        } else {

            ivEmpty.setVisibility(View.GONE);
            // Restores the content view, which may have been switched to view 2 by an earlier
            // failure.
            pullToRefreshLayout.showView(0);
            // Rows are appended rather than replaced, so pages accumulate until refresh clears the
            // list.
            list.addAll(dataLists);
            adapter.notifyDataSetChanged();
        }
    }

    public void startPlay(String vedioUrl) {
        // Any playing video is released first so only one plays; the player is then set up in
        // normal window mode with an empty title.
        JZVideoPlayer.releaseAllVideos();
        myJZVideoPlayerStandard.setUp(vedioUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        myJZVideoPlayerStandard.setiPalyLister(new IPalyLister() {
            @Override
            public void onAutoCompletion(long bufferProgress) {
            }

            @Override
            public void onStateError() {
            }

            @Override
            public void onStatePlaying() {
            }

            @Override
            public void onCompletion() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity is not closed.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void setOnListener() {

        pullToRefreshLayout.setRefreshListener(this);

        rgTypeDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Day gives today to today, week gives 6 days back to today (seven days
                // inclusive), and month gives 29 days back to today (thirty days inclusive). The
                // custom choice only reveals the pickers, and fetching waits for the confirm
                // button.
                switch (checkedId) {
                    case R.id.rb_day:
                        llDiy.setVisibility(View.GONE);
                        startTime = now.split(" ")[0];
                        endTime = now.split(" ")[0];
                        refresh();
                        break;
                    case R.id.rb_week:
                        llDiy.setVisibility(View.GONE);
                        endTime = now.split(" ")[0];
                        startTime = GetWantDateUtil.getPastDate(6);
                        refresh();
                        break;
                    case R.id.rb_month:
                        llDiy.setVisibility(View.GONE);
                        startTime = GetWantDateUtil.getPastDate(29);
                        endTime = now.split(" ")[0];
                        refresh();
                        break;
                    case R.id.rb_diy:
                        llDiy.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.start_date, R.id.end_date, R.id.tv_sure, R.id.ly_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_more:
                break;
            case R.id.start_date:
                // Pickers are built lazily on the first tap and reused; their upper bound is the
                // time when they were created.
                if (startCustomDatePicker == null) {
                    startCustomDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // The start date is accepted without checking it against the end date.
                            tvStartDate.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);

                    startCustomDatePicker.showSpecificTime(false); // 不显示时和分
                    startCustomDatePicker.setIsLoop(false); // 不允许循环滚动
                }

                // The picker opens at the date currently shown.
                startCustomDatePicker.show(tvStartDate.getText().toString());
                break;
            case R.id.end_date:
                if (endCustomDatePicker == null) {
                    endCustomDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {

                            try {
                                // An end date is accepted only when timeCompare with the shown
                                // start date returns true; otherwise a toast is shown and the old
                                // end date stays. Parse errors are only printed.
                                if (TimeComPareUtil.timeCompare(tvStartDate.getText().toString(), time.split(" ")[0])) {

                                    tvEndDate.setText(time.split(" ")[0]);
                                } else {

                                    ToastUtil.showToast(nowActivity, "结束时间需大于开始时间");
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);

                    endCustomDatePicker.showSpecificTime(false); // 不显示时和分
                    endCustomDatePicker.setIsLoop(false); // 不允许循环滚动
                }

                endCustomDatePicker.show(tvEndDate.getText().toString());
                break;

            case R.id.tv_sure:
                // The shown dates become the query range, and the list reloads from page 1.
                startTime = tvStartDate.getText().toString();
                endTime = tvEndDate.getText().toString();
                refresh();
                break;
        }

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_baffle_plate_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the shared dialog in case a request is still showing it.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @Override
    public void refresh() {

        // Page is reset and the list cleared and redrawn before fetching, so old rows vanish
        // before the new page 1 arrives.
        page = 1;
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getlist();
    }

    @Override
    public void loadMore() {
        // Page is advanced before fetching; onFailure steps it back so the same page is asked for
        // again.
        page++;
        getlist();
    }

}
