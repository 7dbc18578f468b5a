/*
 * Shows tableware-disinfection statistics for the organization id stored in shared preferences. It
 * combines a paged detail list, filtered by a date range, with a per-device temperature line
 * chart. On start it loads the device list, picks the first device and draws its chart, and loads
 * page 1 of the list for the past-week range. The date radio buttons, the custom date pickers with
 * the confirm button, and the device chooser all change the shared fields `startTime`, `endTime`
 * or `deviceId`. They then call `refresh()`, which resets paging and the chart series before both
 * requests run again. Pull-to-refresh and load-more come in through the `BaseRefreshListener`
 * callbacks.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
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

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.listener.OnChangeListener;
import com.evdevel.view.wheelview.MyChoseView;
import com.example.innovation.R;
import com.example.innovation.adapter.HighPowerDeviceDetailAdapter;
import com.example.innovation.bean.HighPowerDeviceBean;
import com.example.innovation.bean.HighPowerDeviceDetailBean;
import com.example.innovation.bean.TemperatureHighLineBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.GetWantDateUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.TimeComPareUtil;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.MPChartHelper;
import com.example.innovation.widgets.datapic.CustomDatePicker;
import com.github.mikephil.charting.charts.LineChart;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 餐具消毒统计
 */

public class TablewareDisinfectionAccountActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.ll_diy)
    LinearLayout llDiy;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;

    @BindView(R.id.error_refresh)
    ImageView ivEmpty;

    @BindView(R.id.tv_select_dev)
    TextView tvSelectDev;

    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.start_date)
    TextView tvStartDate;

    @BindView(R.id.end_date)
    TextView tvEndDate;

    @BindView(R.id.rg_type_date)
    RadioGroup rgTypeDate;

    @BindView(R.id.rb_week)
    RadioButton rbWeek;

    @BindView(R.id.rb_month)
    RadioButton rbMonth;

    @BindView(R.id.rb_year)
    RadioButton rbYear;

    @BindView(R.id.rb_diy)
    RadioButton rbDiy;

    @BindView(R.id.lineChart)
    LineChart mLineChart;

    @BindView(R.id.iv_bg_df)
    ImageView ivBgDf;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Shown by `getDeviceList()` and cancelled by the list, device or chart request callbacks; the
     * device success path itself does not cancel it.
     */
    private ProgressDialog progressDialog;

    /**
     * 1-based page number sent to the detail-list request; `refresh()` resets it to 1 and
     * `loadMore()` increments it.
     */
    private int page = 1;

    /**
     * True until the chart is drawn for the first time; `getLineChartData()` passes it to the
     * chart helper and then clears it.
     */
    private boolean isRefresh = true;
    private HighPowerDeviceDetailAdapter adapter;
    /**
     * Backing list owned by `adapter`; pages are appended to it in place and it is cleared on
     * refresh, so the adapter must be notified after each change.
     */
    private List<HighPowerDeviceDetailBean> list;

    //自定义控件
    private CustomDatePicker startCustomDatePicker;
    private CustomDatePicker endCustomDatePicker;
    /**
     * Pattern "yyyy-MM-dd HH:mm"; date-only strings are taken as the part before the space, e.g.
     * "2010-01-01 00:00" gives "2010-01-01".
     */
    private SimpleDateFormat sdf;
    /**
     * Captured once in `initData()`, so every preset range ends on the day the screen was opened
     * rather than the current day.
     */
    private String now = "";

    @Override
    public void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tvTitle.setText("餐具消毒");
        progressDialog = ShowDialog(R.string.please_wait);

        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        now = sdf.format(new Date());
        // Both date labels start on today; `startTime` below is set separately, so the labels do
        // not show the week range actually requested until the user confirms a range.
        tvStartDate.setText(now.split(" ")[0]);
        tvEndDate.setText(now.split(" ")[0]);

        // Same range as the week radio option, so the first load matches the week preset.
        startTime = GetWantDateUtil.getPastDate(6);
        endTime = now.split(" ")[0];


        highPowerDeviceBeanList = new ArrayList<>();
        list = new ArrayList<>();
        adapter = new HighPowerDeviceDetailAdapter(nowActivity, list, 2);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);


        xAxisValues = new ArrayList<>();//横轴坐标的集合
        yAxisValues = new ArrayList<>();//纵轴坐标的集合
        titles = new ArrayList<>();
        titles.add("温度");
        // Shows the placeholder until the device request has returned chart data.
        setNoDataText();

        // Both requests are started together; the chart request is only sent later, from the
        // device callback, once a first device id is known.
        getDeviceList();
        getDataList();
    }


    private void getDataList() {
        Map<String, String> map = new HashMap<>();
        // Falls back to "-1" when no organization id has been saved.
        map.put("organizationId", String.valueOf(SharedPrefUtils.getString(nowActivity,"jydId", "-1")));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        map.put("startDate", startTime);
        map.put("endDate", endTime);


        loadDataPost("https://api.example/zsagov/app/dftionStatistics/cjDetailList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                processSellerList(response);

                // Page 1 came from a refresh, so the pull-down spinner is stopped; any later page
                // came from load-more, so that footer is stopped instead.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // The empty image is shown on any failure, even when earlier pages are already in
                // the list.
                ivEmpty.setVisibility(View.VISIBLE);

                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Steps paging back after a failure; the next load-more asks for the failed page again.
                if (page > 1) {
                    page -= 1;
                }
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }


        }));
    }

    /**
     * Parses the "rows" array of the response into detail beans and appends them to `list`. An
     * empty or null result on page 1 shows the empty image. On a later page it only shows a "no
     * more data" toast and keeps the rows already loaded.
     */
    private void processSellerList(String response) {
        try {
            JSONObject mJsonAll = new JSONObject(response);
            String rows = mJsonAll.getString("rows");
            Gson gson = new Gson();
            List<HighPowerDeviceDetailBean> lists = gson.fromJson(rows, new TypeToken<List<HighPowerDeviceDetailBean>>() {
            }.getType());

            if (lists == null || lists.size() == 0) {
                if (page != 1) {
                    Toast.makeText(TablewareDisinfectionAccountActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    ivEmpty.setVisibility(View.VISIBLE);
                }
                return;
            }

            ivEmpty.setVisibility(View.GONE);
            // View index 0 is passed to the refresh layout's `showView` once rows exist.
            pullToRefreshLayout.showView(0);
            list.addAll(lists);
            adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
            // Only `JSONException` is caught here, for example when "rows" is absent; the list
            // keeps its previous contents.
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Filled by `getDeviceList()` and read by the device chooser's wheel adapter by index, so the
     * chooser always shows this same list object's current contents.
     */
    private List<HighPowerDeviceBean> highPowerDeviceBeanList;
    private MyChoseView choseDev;
    /**
     * Sent as the chart request's only parameter; set to the first device on load and to the
     * picked device in the chooser.
     */
    private String deviceId = "";
    /**
     * Request range for the detail list as date-only strings; the chart request does not use
     * these.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * Loads the organization's devices. When there are any, it shows the content area, selects the
     * first device and triggers the chart load. With none, the content area is hidden behind the
     * background image and no chart request is made.
     */
    private void getDeviceList() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", String.valueOf(SharedPrefUtils.getString(nowActivity,"jydId", "-1")));
        loadDataPost("https://api.example/zsagov/app/stock/getCqListByUser", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // Cleared before parsing, so a failed parse leaves the chooser with no devices.
                highPowerDeviceBeanList.clear();
                try {
                    JSONObject mJsonObjectAll = new JSONObject(response);
                    String rows = mJsonObjectAll.getString("rows");

                    Gson gson = new Gson();
                    List<HighPowerDeviceBean> highPowerDeviceBeen = gson.fromJson(rows, new TypeToken<List<HighPowerDeviceBean>>() {
                    }.getType());
                    if (null != highPowerDeviceBeen && highPowerDeviceBeen.size() > 0) {
                        llContent.setVisibility(View.VISIBLE);
                        ivBgDf.setVisibility(View.GONE);
                        highPowerDeviceBeanList.addAll(highPowerDeviceBeen);
                        // Repeats the non-empty check already made above; inside this branch it is
                        // always true.
                        if (null != highPowerDeviceBeanList && highPowerDeviceBeanList.size() > 0) {
                            deviceId = highPowerDeviceBeanList.get(0).getId();
                            tvSelectDev.setText(highPowerDeviceBeanList.get(0).getStockName());

                            getLineChartData();
                        }
                    } else {
                        llContent.setVisibility(View.GONE);
                        ivBgDf.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }


    /**
     * Chart labels and series; `getLineChartData()` appends to them and only `refresh()` clears
     * them, so each refresh must run before a new chart load to avoid doubled points.
     */
    private List<String> xAxisValues;
    /**
     * One inner list per series; the single series name is in `titles`.
     */
    private List<List<Integer>> yAxisValues;
    private List<String> titles;
    private int leftMin;
    private int leftMax;

    /**
     * Requests minute-level temperature points for `deviceId` and redraws the chart with the
     * bounds given by the response.
     */
    private void getLineChartData() {
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", deviceId);
        loadDataPost("https://api.example/zsagov/app/wkNode/selectMinuteStatLine", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                //对返回的数据进行解析
                TemperatureHighLineBean temperatureHighLineBean = new Gson().fromJson(response, new TypeToken<TemperatureHighLineBean>() {
                }.getType());
                if (null != temperatureHighLineBean) {

                    // Vertical axis bounds come from the response's min and max, not from the
                    // plotted points.
                    leftMin = Integer.valueOf(temperatureHighLineBean.getMinNum());
                    leftMax = Integer.valueOf(temperatureHighLineBean.getMaxNum());

                    // 最大最小值相同时扩展纵轴范围
                    if (leftMin == leftMax) {
                        leftMax = leftMax + 5;
                        leftMin = leftMin - 5;
                    }

                    List<Integer> yAxisValueCharts = new ArrayList<>();
                    // Each point adds one y value and one x label, so both lists stay the same
                    // length; the label joins hour and minute with a colon and adds no padding
                    // here.
                    for (int i = 0; i < temperatureHighLineBean.getTempList().size(); i++) {
                        yAxisValueCharts.add(temperatureHighLineBean.getTempList().get(i).getNum());
                        xAxisValues.add(temperatureHighLineBean.getTempList().get(i).getHour() + ":" + temperatureHighLineBean.getTempList().get(i).getMinute());
                    }

                    yAxisValues.add(yAxisValueCharts);

                    // Both branches make the same call; the only difference is the value of
                    // `isRefresh` passed, true for the first drawing and false afterwards.
                    if (isRefresh) {
                        MPChartHelper.setLinesChartHighTemperature(mLineChart, xAxisValues, yAxisValues, titles, false, false, isRefresh, null, leftMin, leftMax, 0, 0);
                        isRefresh = false;
                    } else {
                        MPChartHelper.setLinesChartHighTemperature(mLineChart, xAxisValues, yAxisValues, titles, false, false, isRefresh, null, leftMin, leftMax, 0, 0);
                    }
                } else {
                    // A null bean, such as from an empty response body, leaves the previous series
                    // in place and only resets the placeholder text.
                    setNoDataText();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                setNoDataText();
                ToastUtil.showToast(nowActivity, msg);
                // The chart success path does not cancel the dialog; only this failure path does.
                progressDialog.cancel();
            }
        }));

    }

    /**
     * Sets the placeholder the chart shows when it has no data; `invalidate()` forces a redraw so
     * the change is visible at once.
     */
    private void setNoDataText() {
        mLineChart.setNoDataText("暂无数据...");
        mLineChart.setNoDataTextColor(Color.parseColor("#97A0B1"));
        mLineChart.invalidate();
    }


   /*点击事件*/

    @OnClick({R.id.end_date, R.id.start_date, R.id.tv_select_dev, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.end_date:
                // 结束时间
                if (endCustomDatePicker == null) {
                    // The picker is built once and reused, so its upper bound stays at the time of
                    // its first opening.
                    endCustomDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            try {
                                // Only an end date passing timeCompare against the shown start
                                // date is kept; the start picker checks the shown end date alike.
                                boolean s = TimeComPareUtil.timeCompare(tvStartDate.getText().toString(), time.split(" ")[0]);
                                if (s) {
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
                // Opens on the currently shown date. Picking a date only changes the label; the
                // request range changes only when the confirm button is pressed.
                endCustomDatePicker.show(tvEndDate.getText().toString());
                break;
            case R.id.start_date:
                // 开始时间
                if (startCustomDatePicker == null) {
                    startCustomDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            try {
                                // Same order of arguments as the end picker, with the new start
                                // first and the shown end second.
                                if (TimeComPareUtil.timeCompare(time.split(" ")[0], tvEndDate.getText().toString())) {
                                    tvStartDate.setText(time.split(" ")[0]);
                                } else {
                                    ToastUtil.showToast(nowActivity, "开始时间需小于结束时间");
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    startCustomDatePicker.showSpecificTime(false);
                    startCustomDatePicker.setIsLoop(false);
                }
                startCustomDatePicker.show(tvStartDate.getText().toString());

                break;

            case R.id.tv_select_dev:
                //选择设备
                if (null != highPowerDeviceBeanList && highPowerDeviceBeanList.size() > 0) {
                    // Created once and bound to `highPowerDeviceBeanList`, so later reloads of
                    // that list show up in the same chooser.
                    if (null == choseDev) {
                        (choseDev = new MyChoseView<HighPowerDeviceBean>(nowActivity,
                                new BaseWheelAdapter(nowActivity, highPowerDeviceBeanList) {
                                    @Override
                                    protected CharSequence getItemText(int index) {
                                        HighPowerDeviceBean highPowerDeviceBean = highPowerDeviceBeanList.get(index);
                                        if (highPowerDeviceBean != null) {
                                            return highPowerDeviceBean.getStockName();
                                        }
                                        // A null entry gets no label in the wheel.
                                        return null;
                                    }
                                }, new OnChangeListener() {
                            @Override
                            public void onChange(Object device) {
                                deviceId = ((HighPowerDeviceBean) device).getId();
                                tvSelectDev.setText(((HighPowerDeviceBean) device).getStockName());
                                // A new device reloads both the chart and the detail list, not
                                // only the chart.
                                refresh();
                            }
                        })).bindData(highPowerDeviceBeanList);
                    }

                    Utils.hideKeyBoard(this);
                    choseDev.show(view);
                } else {
                    ToastUtil.showToast(nowActivity, "无相关设备");
                }
                break;

            case R.id.tv_sure:
                // Copies the custom range shown in the labels into the request range and reloads;
                // this is the only path that applies custom dates.
                startTime = tvStartDate.getText().toString();
                endTime = tvEndDate.getText().toString();
                refresh();
                break;
        }

    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_tableware_disinfection_account;
    }

    @Override
    public void setOnListener() {
        //添加下拉刷新上拉加载的监听
        pullToRefreshLayout.setRefreshListener(this);
        //周、月、年、自定义
        rgTypeDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each preset sets the range and reloads at once. The custom option only reveals
                // the date row and waits for the confirm button.
                switch (checkedId) {
                    case R.id.rb_month:
                        llDiy.setVisibility(View.GONE);
                        // Same pattern as the week option, with 29 days back instead of 6.
                        startTime = GetWantDateUtil.getPastDate(29);
                        endTime = now.split(" ")[0];
                        refresh();
                        break;
                    case R.id.rb_week:
                        llDiy.setVisibility(View.GONE);
                        endTime = now.split(" ")[0];
                        startTime = GetWantDateUtil.getPastDate(6);
                        refresh();
                        break;
                    case R.id.rb_year:
                        llDiy.setVisibility(View.GONE);
                        // Takes the year part of `now` and appends "-01-01", giving the first day
                        // of the current year.
                        startTime = now.split(" ")[0].split("-")[0] + "-01" + "-01";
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
    public void refresh() {
        page = 1;
        list.clear();
        // The null check covers a refresh that arrives before `initData()` has created the
        // adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        xAxisValues.clear();
        yAxisValues.clear();

        getLineChartData();
        getDataList();
    }

    @Override
    public void loadMore() {
        page++;
        getDataList();
    }
}
