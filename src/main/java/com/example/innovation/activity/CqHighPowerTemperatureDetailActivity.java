package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.TemperatureDetailAdapter;
import com.example.innovation.bean.TemperatureHighLineBean;
import com.example.innovation.bean.TemperatureListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.widgets.MPChartHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

/**
 * Temperature of a high-power device or of a disinfection cabinet (device natures 18 and 19): the
 * recent temperature line by minute, and the temperature records of a day, week, month or chosen
 * range, 10 per page. Extras: "deviceId", "title", and "type" from the temperature list.
 */
public class CqHighPowerTemperatureDetailActivity extends DateRangeDetailActivity {
    private PullToRefreshLayout pullToRefreshLayout;
    private RecyclerView recyclerView;
    private LineChart mLineChart;
    private ImageView ivEmpty;

    private TemperatureDetailAdapter adapter;
    private final List<TemperatureListBean> list = new ArrayList<>();
    private final List<String> xAxisValues = new ArrayList<>();
    private final List<List<Integer>> yAxisValues = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private boolean isRefresh = true;
    private ProgressDialog progressDialog;
    private int page = 1;
    private String deviceId = "";

    @Override
    protected int setContentViewId() {
        return R.layout.activity_temperature_detail;
    }

    @Override
    void initView() {
        pullToRefreshLayout = findViewById(R.id.activity_recycler_view);
        recyclerView = findViewById(R.id.recycler_view);
        mLineChart = findViewById(R.id.lineChart);
        ivEmpty = findViewById(R.id.error_refresh);
        initDateBar();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    void initData() {
        String title = getIntent().getStringExtra("title");
        deviceId = getIntent().getStringExtra("deviceId");
        tvTitle.setText(TextUtils.isEmpty(title) ? "设备温度" : title);
        progressDialog = ShowDialog(R.string.please_wait);
        initDateRange();
        titles.add("温度");
        adapter = new TemperatureDetailAdapter(nowActivity, list, getIntent().getStringExtra("type"));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        setNoDataText();
        progressDialog.show();
        getLineChartData();
        getDataList();
    }

    /**
     * The line of the device's recent temperatures, one point a minute.
     */
    private void getLineChartData() {
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", deviceId);
        loadDataPost(HttpUrl.GET_HIGH_POWER_DEVICE_TEMP_DATA, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                progressDialog.cancel();
                TemperatureHighLineBean lineBean = new Gson().fromJson(response, TemperatureHighLineBean.class);
                if (lineBean == null || lineBean.getTempList() == null) {
                    setNoDataText();
                    return;
                }
                int leftMin = Integer.valueOf(lineBean.getMinNum());
                int leftMax = Integer.valueOf(lineBean.getMaxNum());
                if (leftMin == leftMax) {
                    leftMax += 5;
                    leftMin -= 5;
                }
                xAxisValues.clear();
                yAxisValues.clear();
                List<Integer> values = new ArrayList<>();
                for (int i = 0; i < lineBean.getTempList().size(); i++) {
                    values.add(lineBean.getTempList().get(i).getNum());
                    xAxisValues.add(lineBean.getTempList().get(i).getHour() + ":" + lineBean.getTempList().get(i).getMinute());
                }
                yAxisValues.add(values);
                MPChartHelper.setLinesChartHighTemperature(mLineChart, xAxisValues, yAxisValues, titles, false, false, isRefresh, null, leftMin, leftMax, 0, 0);
                isRefresh = false;
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                progressDialog.cancel();
                setNoDataText();
            }
        }));
    }

    private void setNoDataText() {
        mLineChart.setNoDataText("暂无数据...");
        mLineChart.setNoDataTextColor(Color.parseColor("#97A0B1"));
        mLineChart.invalidate();
    }

    private void getDataList() {
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("page", String.valueOf(page));
        map.put("pageSize", "10");
        map.put("beginTime", startTime);
        map.put("endTime", endTime);
        loadDataPost(HttpUrl.GET_HIGH_POWER_DEVICE_DETAIL, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                    list.clear();
                } else {
                    pullToRefreshLayout.finishLoadMore();
                }
                showRecords(response);
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void showRecords(String response) {
        try {
            String rows = new JSONObject(response).getString("rows");
            List<TemperatureListBean> records = new Gson().fromJson(rows, new TypeToken<List<TemperatureListBean>>() {
            }.getType());
            if (records != null && !records.isEmpty()) {
                ivEmpty.setVisibility(View.GONE);
                pullToRefreshLayout.showView(0);
                list.addAll(records);
            } else if (page != 1) {
                Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            } else {
                ivEmpty.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    void setOnListener() {
        pullToRefreshLayout.setRefreshListener(this);
        setDateBarListener();
    }

    @Override
    public void refresh() {
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        getLineChartData();
        getDataList();
    }

    @Override
    public void loadMore() {
        page++;
        getDataList();
    }
}
