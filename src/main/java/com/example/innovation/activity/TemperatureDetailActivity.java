/*
 * Shows one device's readings as a 24-point line chart and a paged list filtered by date. initData
 * reads ids from the intent, sets both dates to today and starts two independent requests:
 * getLineChartData sends only deviceId, and getDataList sends the ids, the page and the date
 * range. The day, week and month radio buttons set the range and call refresh straight away. The
 * custom choice shows two date pickers whose values take effect only when tv_sure is pressed.
 * refresh resets the page, clears the list and chart inputs and reissues both requests, while
 * loadMore fetches only the next list page.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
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

import com.example.innovation.R;
import com.example.innovation.adapter.TemperatureDetailAdapter;
import com.example.innovation.bean.TemperatureListBean;
import com.example.innovation.bean.TemperatureStatLineBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.GetWantDateUtil;
import com.example.innovation.utils.TimeComPareUtil;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.MPChartHelper;
import com.example.innovation.widgets.MyAlertDialog;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;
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

public class TemperatureDetailActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rb_diy)
    RadioButton rbDiy;
    @BindView(R.id.rg_type_date)
    RadioGroup rgTypeDate;
    @BindView(R.id.start_date)
    TextView tvStartDate;
    @BindView(R.id.end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_diy)
    LinearLayout llDiy;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    @BindView(R.id.error_refresh)
    ImageView ivEmpty;
    private List<TemperatureListBean> list;
    private final boolean isFirst = true;
    private int page = 1;
    private String title = "";
    private TemperatureDetailAdapter adapter;
    private String type = "";
    private ProgressDialog progressDialog;
    /**
     * Chart y-axis bounds from the server's minimum and maximum, widened by 5 on each side before
     * drawing.
     */
    private int leftMin, leftMax;
    /**
     * One inner list per chart series; only the temperature series is ever added, paired with the
     * single entry in titles.
     */
    private List<List<Integer>> yAxisValues;
    private List<String> xAxisValues;
    private String deviceId = "";
    private final String wkcgqnum = "";
    private String nodeId = "";
    /**
     * startTime and endTime are sent as beginTime and endTime in the "yyyy-MM-dd" form; they
     * change only through the radio buttons or tv_sure, never directly from the pickers.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Formatted once in initData, so the day, week and month presets keep ending at that date even
     * if the screen stays open across midnight.
     */
    private String now = "";
    private String isWarn;
    private MyAlertDialog myAlertDialog;
    private List<String> titles;
    private SimpleDateFormat sdf;
    private NCustomDatePicker startCustomDatePicker;
    private NCustomDatePicker endCustomDatePicker;
  /**
   * True until the first successful chart response, so only that first drawing call passes true to
   * MPChartHelper.
   */
  private boolean isRefresh=true;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_temperature_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        deviceId = getIntent().getStringExtra("deviceId");
        nodeId = getIntent().getStringExtra("nodeId");
        isWarn = getIntent().getStringExtra("isWarn");
        if (title != null) {
            tvTitle.setText(title);
        }
        progressDialog = ShowDialog(R.string.please_wait);
        // With the "yyyy-MM-dd HH:mm" pattern, splitting on the space and taking element 0 leaves
        // just the date, which is why split(" ")[0] appears wherever a plain date is needed.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        now = sdf.format(new Date());
        tvStartDate.setText(now.split(" ")[0]);
        tvEndDate.setText(now.split(" ")[0]);
        startTime = now.split(" ")[0];
        endTime = now.split(" ")[0];
        list = new ArrayList<>();
        adapter = new TemperatureDetailAdapter(nowActivity, list, type);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        getLineChartData();
        getDataList();
    }

    private void getLineChartData() {
        // titles and xAxisValues are recreated on every call, so refresh can clear the old ones
        // first; the x labels run "0:00" through "23:00", which is 24 points.
        titles = new ArrayList<>();
        titles.add("温度");
        xAxisValues = new ArrayList<>();
            for (int m = 0; m < 24; m++) {
                xAxisValues.add(m + ":00");
            }

        Map<String, String> map = new HashMap<>();
        map.put("deviceId", deviceId);
        loadDataPost("https://www.foodsafety.example/zsagov/app/wkNode/selectStatLine", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // Only a successful chart response cancels the progress dialog; the list request
                // and the chart failure callback leave it alone.
                progressDialog.cancel();
                TemperatureStatLineBean lineBean = new Gson().fromJson(response, new TypeToken<TemperatureStatLineBean>() {
                }.getType());
                if (lineBean != null) {
                    leftMin = Integer.valueOf(lineBean.getMinNum());
                    leftMax = Integer.valueOf(lineBean.getMaxNum());
                    // The comparison is made against the same variable, so the bounds are always
                    // widened; for example, a minimum of 18 and a maximum of 25 become an axis
                    // from 13 to 30.
                    if (leftMax == leftMax) {
                        leftMax += 5;
                        leftMin -= 5;
                    }
                    yAxisValues = new ArrayList<>();
                    yAxisValues.add(lineBean.getTempList());
                     // Both branches draw the same data. The only difference is the flag passed,
                     // which is true for the first drawing and false afterwards.
                     if(isRefresh) {
                         MPChartHelper.setLinesChartTemperature(mLineChart, xAxisValues, yAxisValues, titles, false, false, isRefresh, null, leftMin, leftMax, 0, 0);
                         isRefresh=false;
                     }else {
                         MPChartHelper.setLinesChartTemperature(mLineChart, xAxisValues, yAxisValues, titles, false, false, isRefresh, null, leftMin, leftMax, 0, 0);
                     }
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
            }
        }));
    }

    private void getDataList() {
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("nodeId", nodeId);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        map.put("beginTime", startTime);
        map.put("endTime", endTime);
        loadDataPost("https://www.foodsafety.example/zsagov/app/wkNode/wkDetailList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // A page-1 response clears the list before parsing, so an answer to refresh
                // replaces the rows rather than adding to them.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                    list.clear();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                processSellerList(response);
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Returns the page counter to the last page that loaded, so the next loadMore
                // retries the failed page; page 1 is never decremented.
                if (page > 1) {
                    page -= 1;
                }
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void processSellerList(String response) {
        Log.e("response", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            String rows = jsonObject.getString("rows");
            List<TemperatureListBean> list = new Gson().fromJson(rows, new TypeToken<List<TemperatureListBean>>() {
            }.getType());
            if (list != null && list.size() != 0) {
                // The empty image is hidden whenever rows arrive and shown only when the first
                // page is empty. An empty later page only shows a toast and leaves the existing
                // rows in place.
                ivEmpty.setVisibility(View.GONE);
                pullToRefreshLayout.showView(0);
                this.list.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    ivEmpty.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.start_date, R.id.end_date, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_date:
                // Each picker is built on first use and then reused. Its upper bound is the time
                // it was created, so dates after that moment cannot be chosen while the screen
                // stays open.
                if (startCustomDatePicker == null) {
                    startCustomDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // Only the text view changes here; the request range is taken from the
                            // two text views when tv_sure is pressed.
                            tvStartDate.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    startCustomDatePicker.showSpecificTime(false);
                    startCustomDatePicker.setIsLoop(false);
                }
                startCustomDatePicker.show(tvStartDate.getText().toString());
                break;
            case R.id.end_date:
                if (endCustomDatePicker == null) {
                    endCustomDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            try {
                                // The chosen end date is checked against the start date currently
                                // shown, and a date that TimeComPareUtil rejects is refused with a
                                // toast. Changing the start date afterwards is not checked against
                                // the end date.
                                boolean result = TimeComPareUtil.timeCompare(tvStartDate.getText().toString(), time.split(" ")[0]);
                                if (result) {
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
            case R.id.tv_sure:
                // Copies the displayed dates into the request range and reloads both the chart and
                // the list from page 1.
                startTime = tvStartDate.getText().toString();
                endTime = tvEndDate.getText().toString();
                refresh();
                break;
        }
    }

    @Override
    public void setOnListener() {
        pullToRefreshLayout.setRefreshListener(this);
        rgTypeDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each preset sets the range and reloads at once. The week and month presets pass
                // 6 and 29 to getPastDate for the start and use today's date for the end, and the
                // custom choice only reveals the picker row without making a request.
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


    @Override
    public void refresh() {
        page = 1;
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // xAxisValues and titles are cleared without a null check; this relies on initData having
        // already run getLineChartData, which creates both lists.
        xAxisValues.clear();
        // the chart values exist only after the chart request has succeeded once
        if (yAxisValues != null) {
            yAxisValues.clear();
        }
        titles.clear();
        getLineChartData();
        getDataList();
    }

    @Override
    public void loadMore() {
        // Fetches only the next list page; the chart is not reloaded, and a failed request rolls
        // the counter back in getDataList.
        page++;
        getDataList();
    }

}
