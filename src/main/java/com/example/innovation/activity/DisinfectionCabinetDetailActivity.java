/*
 * Shows one device's detail: a header with its image, status, accumulated duration, current use
 * duration and start time, above a list of history rows fetched ten per page for a date range. The
 * device and its organization come from intent extras. The range comes from the day/week/month
 * buttons, or from the custom date pickers once the confirm button is tapped. Every range change
 * goes through `refresh`, which resets `page` to 1, clears `list` and calls `getLampDetailHis`.
 * `loadMore` advances `page`, and each response rewrites the header and appends its rows to
 * `list`.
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
import com.example.innovation.adapter.UltravooletLampDetailAdapter;
import com.example.innovation.bean.UltravoletLampDetailBean;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DisinfectionCabinetDetailActivity extends BaseActivity implements BaseRefreshListener {


    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Shown only when the first page comes back with no rows.
     */
    @BindView(R.id.error_refresh)
    ImageView ivEmpty;
    @BindView(R.id.iv_lamp)
    ImageView ivLamp;
    @BindView(R.id.tv_lamp_status)
    TextView tvLampStatus;
    @BindView(R.id.tv_duration_user)
    TextView tvDurationUser;
    @BindView(R.id.tv_open_duration)
    TextView tvOPenDuration;

    @BindView(R.id.tv_lamp_open_time)
    TextView tvLampOpenTime;
    @BindView(R.id.tv_time_type)
    TextView tvTimeType;

    private UltravooletLampDetailAdapter adapter;
    private List<UltravoletLampDetailBean.LampDetail> list;

    /**
     * One-based page number: reset by `refresh`, advanced by `loadMore`, and stepped back when a
     * later page fails.
     */
    private int page = 1;
    private ProgressDialog progressDialog;
    private String id = "";
    private String groupNo = "";
    private String title = "";
    private String itemId = "";
    private String itemType = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * Taken once in `initData` as "yyyy-MM-dd HH:mm"; its date part serves as "today" for the day,
     * week and month ranges.
     */
    private String now = "";
    private String from = "";
    private String type = "";

    @Override
    protected int setContentViewId() {
        return R.layout.activity_disinfection_cabinet_detail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        from = getIntent().getStringExtra("from");
        itemId = getIntent().getStringExtra("itemId");
        itemType = getIntent().getStringExtra("itemType");
        groupNo = getIntent().getStringExtra("groupNo");
        // `jydId` is sent to the server as `organizationId`.
        jydId = getIntent().getStringExtra("jydId");
        type = getIntent().getStringExtra("type");

        // For type "8051" the duration heading reads 累计排烟时长 instead of the layout's default.
        if ("8051".equals(type)) {
            tvTimeType.setText("累计排烟时长");
        }

        tvTitle.setText(title);
        // A single dialog is reused for every request; it is shown when a request starts and
        // cancelled in both callbacks.
        progressDialog = ShowDialog(R.string.please_wait);
        // `sdf` must be set before any date picker is built, since the pickers use it for their
        // upper bound.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        now = sdf.format(new Date());
        // Splitting on the space keeps only the date part, so both range labels and both range
        // fields start as today.
        tvStartDate.setText(now.split(" ")[0]);
        tvEndDate.setText(now.split(" ")[0]);
        startTime = now.split(" ")[0];
        endTime = now.split(" ")[0];
        list = new ArrayList<>();
        adapter = new UltravooletLampDetailAdapter(nowActivity, list, type);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the list moves with the surrounding scroll container
        // instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        getLampDetailHis();

        initPop();
    }

    /**
     * Sends the range and page, with `pageSize` fixed at 10. `groupNo` is added only when it is
     * non-empty. The response is handed to `processSellerList`, which appends its rows rather than
     * replacing the list.
     */
    private void getLampDetailHis() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("organizationId", jydId+"");
        if (!Util.isEmpty(groupNo)) {
            map.put("groupNo", groupNo==null?"":groupNo);
        }
        map.put("startDate", startTime);
        map.put("endDate", endTime);
        map.put("page", page + "");
        map.put("pageSize", 10 + "");
        loadDataPost("https://www.api-host.example/zsagov/app/stock/selectDetails1", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int statusCode, String message, int e) {
                        progressDialog.cancel();
                        processSellerList(response);
                        // Page 1 comes from the first load or from `refresh`, so the refresh
                        // indicator is closed; any later page comes from `loadMore`.
                        if (page == 1) {
                            pullToRefreshLayout.finishRefresh();
                        }
                        if (page != 1) {
                            pullToRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String response, int statusCode, String errMsg, int e) {
                        progressDialog.cancel();
                        // It is not known which gesture started the request, so both indicators
                        // are closed and the failed page is requested again on the next load.
                        // Rows already shown stay in the list.
                        if (page > 1) {
                            // Example: `loadMore` raises `page` from 2 to 3 and the request fails,
                            // so `page` returns to 2 and the next load-more asks for page 3 again.
                            page--;
                        }
                        pullToRefreshLayout.finishLoadMore();
                        pullToRefreshLayout.finishRefresh();
                        Toast.makeText(nowActivity, errMsg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Latest parsed response, kept so tapping the image can open it full screen; it stays null
     * until the first success.
     */
    UltravoletLampDetailBean ultravoletLampDetailBean;

    /**
     * Parses the whole body as one `UltravoletLampDetailBean`. The header is rewritten on every
     * page, while history rows are only ever appended, so `refresh` must clear `list` before page
     * 1 arrives.
     */
    private void processSellerList(String response) {
        Gson gson = new Gson();
        ultravoletLampDetailBean = gson.fromJson(response, new TypeToken<UltravoletLampDetailBean>() {
        }.getType());

        // An empty image path hides the image; otherwise the relative path is appended to the
        // image host prefix.
        if (Util.isEmpty(ultravoletLampDetailBean.getStockImg())){
            ivLamp.setVisibility(View.GONE);
        } else {
            ivLamp.setVisibility(View.VISIBLE);
            Glide.with(nowActivity).load("https://www.image-host.example/" + ultravoletLampDetailBean.getStockImg()).into(ivLamp);
        }

        String lampStastus = ultravoletLampDetailBean.getStockStatus();
        // Status "1", "2" and "3" map to in use, unused and offline. Any other code clears the
        // text, and an empty status leaves the previous text in place.
        if (!Util.isEmpty(lampStastus)) {
            switch (lampStastus) {
                case "1":
                    tvLampStatus.setText("使用中");
                    break;
                case "2":
                    tvLampStatus.setText("未使用");
                    break;
                case "3":
                    tvLampStatus.setText("离线");
                    break;
                default:
                    tvLampStatus.setText(null);
                    break;
                }
        }

        tvDurationUser.setText(ultravoletLampDetailBean.getUseSumTime());
        tvOPenDuration.setText(ultravoletLampDetailBean.getUseTime());
        tvLampOpenTime.setText(ultravoletLampDetailBean.getStartTime());

        List<UltravoletLampDetailBean.LampDetail> historys = ultravoletLampDetailBean.getList();
        // An empty first page shows the empty icon; an empty later page only toasts that there is
        // no more data.
        if (historys == null || historys.size() == 0) {
            if (page != 1) {
                Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            } else {
                ivEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            ivEmpty.setVisibility(View.GONE);
            pullToRefreshLayout.showView(0);
            // `adapter` holds this same list, so appending and notifying is enough to show the new
            // rows.
            list.addAll(historys);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setOnListener() {
        pullToRefreshLayout.setRefreshListener(this);
        // Day sets both ends to today. Week and month keep today as the end and take the start
        // from `GetWantDateUtil.getPastDate` with 6 and 29. Custom only reveals the date row;
        // nothing loads until `tv_sure` is tapped.
        rgTypeDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int type) {
                switch (type) {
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


    /**
     * Each picker is built on first use and reused afterwards. Dates can range from 2010-01-01
     * 00:00 to the moment the picker was built. The time part is hidden, and only the date before
     * the space is kept.
     */
    @OnClick({R.id.start_date, R.id.end_date, R.id.tv_sure, R.id.ly_more, R.id.iv_lamp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.end_date:
                if (endCustomDatePicker == null) {
                    endCustomDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            try {
                                // The end label changes only when `timeCompare(start, picked end)`
                                // returns true; otherwise a toast is shown. A parse failure is
                                // only printed, and the label is left unchanged.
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
                    endCustomDatePicker.showSpecificTime(false);
                    endCustomDatePicker.setIsLoop(false);
                }
                endCustomDatePicker.show(tvEndDate.getText().toString());
                break;
            case R.id.start_date:
                if (startCustomDatePicker == null) {
                    startCustomDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // A picked start date is not checked against the current end date.
                            tvStartDate.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    startCustomDatePicker.showSpecificTime(false);
                    startCustomDatePicker.setIsLoop(false);
                }
                startCustomDatePicker.show(tvStartDate.getText().toString());
                break;
            case R.id.tv_sure:
                // Picking dates only changes the labels; they are copied into the query range and
                // loaded only here.
                startTime = tvStartDate.getText().toString();
                endTime = tvEndDate.getText().toString();
                refresh();
                break;
            case R.id.iv_lamp:

                // The image cannot be opened before the first successful response has filled the
                // bean.
                if (ultravoletLampDetailBean == null) {
                    break;
                }
                // The viewer receives the stored relative image path as "pics", opened at position
                // 0.
                startActivity(new Intent(nowActivity, ShowPicDetailActivity.class).putExtra("pics",ultravoletLampDetailBean.getStockImg()).putExtra("position",0));

                break;
        }
    }

    private void initPop() {
    }

    @Override
    public void refresh() {
        // The page number is reset and the old rows are removed from view before the new first
        // page is requested.
        page = 1;
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getLampDetailHis();
    }

    @Override
    public void loadMore() {
        // Incremented before the request; `onFailure` undoes the step when the page cannot be
        // loaded.
        page++;
        getLampDetailHis();
    }

    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Pattern "yyyy-MM-dd HH:mm" with the China locale; it formats `now` and each picker's upper
     * bound.
     */
    private SimpleDateFormat sdf;

    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    @BindView(R.id.start_date)
    TextView tvStartDate;
    @BindView(R.id.end_date)
    TextView tvEndDate;
    private String jydId;
    private NCustomDatePicker startCustomDatePicker;
    private NCustomDatePicker endCustomDatePicker;


    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rb_diy)
    RadioButton rbDiy;
    /**
     * Holds the day, week, month and custom buttons, whose checked changes are handled in
     * `setOnListener`.
     */
    @BindView(R.id.rg_type_date)
    RadioGroup rgTypeDate;
    /**
     * Visible only while the custom range button is checked.
     */
    @BindView(R.id.ll_diy)
    LinearLayout llDiy;
    private MyAlertDialog myAlertDialog;


}
