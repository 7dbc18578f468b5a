/*
 * Shows one device's record: a lamp image, a relay switch animation and a paged list of warning
 * rows for a chosen date range. initData sets today as the range and calls getDetailHis. That
 * method posts stockId, the range and the page number, and processSellerList parses the reply into
 * the bean, updates both images and appends the rows. The day, week and month radio buttons, or
 * the custom pickers followed by the confirm button, change startTime and endTime and call
 * refresh. The shared page field ties refresh, loadMore and the callbacks together: refresh resets
 * it to 1 and clears the list, loadMore advances it, and a failure steps it back.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.adapter.InfraredGratingDetailAdapter;
import com.example.innovation.bean.InfraredGratingDetailBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.GetWantDateUtil;
import com.example.innovation.utils.TimeComPareUtil;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.MyAlertDialog;
import com.example.innovation.widgets.datapic.CustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InfraredGratingDetailActivity extends BaseActivity implements BaseRefreshListener {


    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.iv_lamp)
    ImageView ivLamp;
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
    @BindView(R.id.ll_diy)
    LinearLayout llDiy;

    private String title;
    /**
     * 设备ID
     */
    private String deviceId;
    /**
     * 加载弹窗
     */
    private ProgressDialog progressDialog;

    private SimpleDateFormat sdf;
    private InfraredGratingDetailAdapter adapter;//适配器
    private List<InfraredGratingDetailBean.WarningRowsBean> list;//数据列表
    private MyAlertDialog myAlertDialog;//弹窗
    private CustomDatePicker endCustomDatePicker;//时间选择插件
    private CustomDatePicker startCustomDatePicker;//时间选择插件

    /**
     * Formatted once in initData as "yyyy-MM-dd HH:mm" and never updated, so the day, week and
     * month presets keep using the date the screen was opened on.
     */
    private String now = "";
    /**
     * Date-only "yyyy-MM-dd" strings sent as startDate and endDate; the pickers change only the
     * text views until the confirm button copies them here.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Starts at 1. refresh() sets it back to 1, a failed load-more steps it back by 1, and
     * loadMore() adds 1 before requesting.
     */
    private int page = 1;//页面下标
    /**
     * Last parsed response; it stays null until the first successful load, which is why the lamp
     * click checks it.
     */
    private InfraredGratingDetailBean bean;

    @Override
    public void initView() {
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        deviceId = getIntent().getStringExtra("deviceId");

        //设置加载过程
        progressDialog = ShowDialog(R.string.please_wait);

        tvTitle.setText(title);

        //初始化日期获取
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // Splitting on the space keeps only the "yyyy-MM-dd" part, so both text views and both
        // query bounds start as today.
        now = sdf.format(new Date());
        tvStartDate.setText(now.split(" ")[0]);
        tvEndDate.setText((now.split(" ")[0]));

        startTime = now.split(" ")[0];
        endTime = now.split(" ")[0];

        list = new ArrayList<>();
        adapter = new InfraredGratingDetailAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);

        //获取列表数据
        getDetailHis();
    }

    //获取列表数据
    private void getDetailHis() {
        // Shown for every request, including pull gestures; both callbacks cancel it, so a request
        // that never calls back leaves it on screen.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("stockId", deviceId);
        map.put("startDate", startTime);
        map.put("endDate", endTime);
        // Page numbers start at 1 with a fixed page size of 10, so page 3 asks for the rows after
        // the first 20.
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        loadDataPost("https://api.example/zsagov/app/stock/selectDetails20", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int page, String desc, int code) {
                //关闭加载中提示
                progressDialog.cancel();
                processSellerList(response);

                // The callback's own page parameter shadows the field, so the field is read
                // through the outer instance; page 1 means a refresh gesture is open, and any
                // other value means a load-more gesture is open.
                if (InfraredGratingDetailActivity.this.page == 1)
                    pullToRefreshLayout.finishRefresh();//下拉刷新数据完毕

                if (InfraredGratingDetailActivity.this.page != 1)
                    pullToRefreshLayout.finishLoadMore();//上拉刷新数据完毕
            }

            @Override
            public void onFailure(String response, int page, String desc, int code) {
                progressDialog.cancel();
                // Stepping back means the next loadMore asks for the same page again, and the
                // check keeps the counter from dropping below 1; both gestures are finished
                // because the code does not track which one started the request.
                if (InfraredGratingDetailActivity.this.page > 1)
                    InfraredGratingDetailActivity.this.page--;
                pullToRefreshLayout.finishLoadMore();
                pullToRefreshLayout.finishRefresh();

                Toast.makeText(nowActivity, desc, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    //处理列表数据
    private void processSellerList(String response) {
        Gson gson = new Gson();
        bean = gson.fromJson(response, new TypeToken<InfraredGratingDetailBean>() {
        }.getType());

        // The lamp is hidden when the response has no image and shown again when it has one.
        // The load below still runs.
        if (Util.isEmpty(bean.getImage())) {
            ivLamp.setVisibility(View.GONE);
        } else {
            ivLamp.setVisibility(View.VISIBLE);
        }
        // The image value is appended to a fixed base URL. The load runs even when the value is
        // empty, but the view is then hidden.
        Glide.with(nowActivity).load("https://images.example/" + bean.getImage()).into(ivLamp);
        // Only the exact string "on" selects the open animation; any other relay value, including
        // null, shows the closed one.
        if ("on".equals(bean.getRelay()))
            Glide.with(nowActivity).asGif().load("file:///android_asset/open.gif").into(ivSwitch);
        else
            Glide.with(nowActivity).asGif().load("file:///android_asset/close.gif").into(ivSwitch);

        List<InfraredGratingDetailBean.WarningRowsBean> rows = bean.getList();
        // An empty page after the first only raises a toast and leaves page advanced; an empty
        // first page shows the empty image instead.
        if (rows == null || rows.size() == 0) {
            //没有更多数据时提示，首页为空时显示空布局
            if (page != 1) {
                Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            } else {
                ivEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            ivEmpty.setVisibility(View.GONE);
            //展示数据列表
            pullToRefreshLayout.showView(0);
            // Rows are appended, not replaced: refresh clears the list first, so only load-more
            // pages build on earlier ones.
            list.addAll(rows);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.start_date, R.id.end_date, R.id.tv_sure, R.id.iv_lamp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_date:
                // Each picker is built on first use and then reused, so its upper bound stays at
                // the moment of that first tap, and its lower bound is fixed at 2010-01-01.
                if (startCustomDatePicker == null) {
                    startCustomDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // Only the text view changes; nothing is requested until the confirm
                            // button is pressed.
                            tvStartDate.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    // 不显示时和分
                    startCustomDatePicker.showSpecificTime(false);
                    // 不允许循环滚动
                    startCustomDatePicker.setIsLoop(false);
                }
                startCustomDatePicker.show(tvStartDate.getText().toString());
                break;
            case R.id.end_date:
                if (endCustomDatePicker == null) {
                    endCustomDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            try {
                                // The end date is accepted only when TimeComPareUtil.timeCompare
                                // returns true for the start text and the picked date. Otherwise a
                                // toast is shown and the end text stays unchanged, and a parse
                                // failure is only printed.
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
                    // 不显示时和分
                    endCustomDatePicker.showSpecificTime(false);
                    // 不允许循环滚动
                    endCustomDatePicker.setIsLoop(false);
                }
                endCustomDatePicker.show(tvEndDate.getText().toString());
                break;
            case R.id.tv_sure:
                // Confirm copies whatever the two text views show into the query range and
                // restarts from page 1.
                startTime = tvStartDate.getText().toString();
                endTime = tvEndDate.getText().toString();
                refresh();
                break;
            case R.id.iv_lamp:
                // Before the first successful load there is no bean, so taps on the lamp do
                // nothing.
                if (bean != null)
                    startActivity(new Intent(nowActivity, ShowPicDetailActivity.class).putExtra("pics", bean.getImage()).putExtra("position", 0));
                break;
        }
    }

    @Override
    public void setOnListener() {
        //设置下拉刷新
        pullToRefreshLayout.setRefreshListener(this);
        //根据不同时间段选择数据
        rgTypeDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
                        // The week range starts at GetWantDateUtil.getPastDate(6) and ends today;
                        // the month range below uses 29 the same way.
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

    @Override
    protected int setContentViewId() {
        return R.layout.activity_infrared_grating_detail;
    }


    @Override
    public void refresh() {
        // The list is cleared and the adapter told before the request goes out, so old rows
        // disappear even if the reload fails.
        page = 1;
        list.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        getDetailHis();
    }

    @Override
    public void loadMore() {
        // The counter is advanced before the request; the failure callback undoes this if the page
        // cannot be loaded.
        page++;
        getDetailHis();
    }
}
