/*
 * Shows one sensor's readings from three POST requests, each sending the intent's "id" extra as
 * stockId. The latest-detail request fills the temperature, PM, quality and note text views. The
 * stat-line request builds a two-series line chart over 24 hourly labels. The paged record request
 * fills a two-column grid: pull-to-refresh resets to page 1 and clears the list, and load-more
 * advances the page and appends. One progress dialog is shown in initData and cancelled by
 * whichever success callback runs. The tv_save view opens a single-choice dialog.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.PM25RecordAdapter;
import com.example.innovation.bean.PM25CurrentDetailBean;
import com.example.innovation.bean.PM25RecordBean;
import com.example.innovation.bean.PM25StatLineBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.widgets.MPChartHelper;
import com.example.innovation.widgets.MyAlertDialog;
import com.github.mikephil.charting.charts.LineChart;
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

/**
 * Implementing BaseRefreshListener lets the pull-to-refresh layout call refresh() and loadMore()
 * once setOnListener registers this activity.
 */
public class PM25SensorActivity extends BaseActivity implements BaseRefreshListener {


    /**
     * The bound views below are assigned by ButterKnife.bind in initView and set back to null by
     * the binding's unbind.
     */
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.tv_pm25_current_temp)
    TextView tvTemp;
    @BindView(R.id.tv_pm25_current_pm)
    TextView tvPm;
    @BindView(R.id.tv_pm25_current_quality)
    TextView tvQuality;
    @BindView(R.id.tv_pm25_quality_explain)
    TextView tvExplain;
    /**
     * Besides being a field, this view is the click source that the binding forwards to
     * onClickedView.
     */
    @BindView(R.id.tv_save)
    TextView tvModiyName;

    /**
     * Created in initData and handed to the adapter; every change here is followed by
     * notifyDataSetChanged so the grid reflects it.
     */
    private List<PM25RecordBean> list;
    private PM25RecordAdapter adapter;
    private final boolean isFirst = true;
    /**
     * 1-based page of the record list. refresh() sets it to 1, loadMore() increments it, and a
     * failed load-more request steps it back to the last loaded page.
     */
    private int page = 1;

    private ProgressDialog progressDialog;
    private MyAlertDialog myAlertDialog;

    /**
     * Sent as stockId in all three requests; stays empty until initData reads the intent extra.
     */
    private String id = "";

    /**
     * Two series labels, in the same order as yAxisValues: PM2.5 first, temperature second.
     */
    private List<String> titles;
    private List<String> xAxisValues;
    private List<List<Integer>> yAxisValues;
    /**
     * The left bounds come from the PM min and max, the right bounds from the temperature min and
     * max, and all four are passed to the chart helper.
     */
    private int leftMin;
    private int leftMax;
    private int rightMin;
    private int rightMax;


    @Override
    protected int setContentViewId() {
        return R.layout.activity_pm25_sensor;
    }


    @Override
    public void initView() {
        // initData and setOnListener dereference the bound views, so the binding has to exist
        // before they run.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void initData() {
        // Read here because the three requests below all send it.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // The dialog is cancelled in each success callback but in no failure callback.
        progressDialog = ShowDialog(R.string.please_wait);
        progressDialog.show();
        // These two requests touch neither list nor adapter, so they can start before those exist.
        // getPM25DataList starts only after the adapter is attached, because its result is
        // appended to list.
        getData();
        getCurrentData();
        list = new ArrayList<>();
        adapter = new PM25RecordAdapter(nowActivity,list);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        getPM25DataList();
    }

    /**
     * A null parsed bean returns early and leaves the text views unchanged. A failure is ignored
     * without a message.
     */
    private void getCurrentData() {
        Map<String, String> map = new HashMap<>();
        map.put("stockId", id);
        loadDataPost("https://www.sensor-service.example/govapp/app/stockPm/getLatestDetail", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int data, String Msgs, int errors) {
                progressDialog.cancel();
                Gson gson = new Gson();
                PM25CurrentDetailBean pm25CurrentDetailBean = gson.fromJson(response, new TypeToken<PM25CurrentDetailBean>() {
                }.getType());
                if (pm25CurrentDetailBean == null){
                    return;
                }
                // The units are appended by string concatenation, so a temperature of 23 shows as
                // "23℃".
                tvTemp.setText(pm25CurrentDetailBean.getTemperature()+"℃");
                tvPm.setText(pm25CurrentDetailBean.getParticulate()+"μg/m3");
                String pmQua = pm25CurrentDetailBean.getPmQua();
                tvQuality.setText(pmQua);
                tvExplain.setText("提示："+pm25CurrentDetailBean.getNote());
            }

            @Override
            public void onFailure(String response, int data, String Msgs, int errors) {
            }
        }));
    }

    /**
     * Requests a fixed page size of 10 rows for the current page value.
     */
    private void getPM25DataList() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        map.put("stockId", id);
        loadDataPost("https://www.sensor-service.example/govapp/app/stockPm/getStockPmList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int data, String Msgs, int errors) {
                progressDialog.cancel();
                processSellerList(response);
                // A page of 1 means the initial load or refresh(), so only the refresh animation
                // is ended. For example, after two loadMore calls page is 3 and finishLoadMore
                // runs instead.
                if (page == 1) pullToRefreshLayout.finishRefresh();
                if (page != 1) pullToRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(String response, int data, String Msgs, int errors) {
                // Both animations are ended because this callback does not know which gesture
                // started the request.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Steps page back so the next loadMore asks for the same page again. For example,
                // a failure on page 3 leaves 2, and the next pull requests 3. Page 1 is never
                // lowered.
                if (page > 1) page--;
                Toast.makeText(nowActivity, Msgs, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Reads the "rows" value as a string, parses it into records and appends them to list. A
     * missing "rows" key throws JSONException and shows a failure toast.
     */
    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String rows = jsonObject.getString("rows");
            Gson gson = new Gson();
            List<PM25RecordBean> pm25RecordBeans = gson.fromJson(rows, new TypeToken<List<PM25RecordBean>>() {
            }.getType());
            //确认刷新是否得到数据
            if (pm25RecordBeans == null || pm25RecordBeans.size() == 0) {
                //确认刷新下是否得到数据
                if (page != 1) {
                    // Only on later pages. An empty first page shows no message and leaves the
                    // list empty.
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                }
            } else {
                pullToRefreshLayout.showView(0);
                this.list.addAll(pm25RecordBeans);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the chart labels before posting, so they are ready when the success callback draws
     * the chart.
     */
    private void getData() {
        titles = new ArrayList<>();
        titles.add("PM2.5");
        titles.add("温度");
        xAxisValues = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Produces 24 labels, "0:00" through "23:00".
            xAxisValues.add(i + ":00");
        }
        Map<String, String> map = new HashMap<>();
        map.put("stockId", id);
        // The organization id comes from shared preferences under "jydId", with "-1" when it is
        // absent.
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "");
        loadDataPost("https://www.sensor-service.example/govapp/app/stockPm/selectStatLine", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int data, String Msgs, int errors) {
                progressDialog.cancel();
                Gson gson = new Gson();
                PM25StatLineBean pm25StatLineBean = gson.fromJson(response, new TypeToken<PM25StatLineBean>() {
                }.getType());
                if (pm25StatLineBean == null) {
                    return;
                }
                leftMin = Integer.valueOf(pm25StatLineBean.getMinPm());
                leftMax = Integer.valueOf(pm25StatLineBean.getMaxPm());
                rightMin = Integer.valueOf(pm25StatLineBean.getMinTemp());
                rightMax = Integer.valueOf(pm25StatLineBean.getMaxTemp());
                // The order must match titles: index 0 is the PM list and index 1 is the
                // temperature list.
                yAxisValues = new ArrayList<>();
                yAxisValues.add(pm25StatLineBean.getPmList());
                yAxisValues.add(pm25StatLineBean.getTempList());
                MPChartHelper.setLinesChart(mLineChart, xAxisValues, yAxisValues, titles, false, null,leftMin,leftMax,rightMin,rightMax);
            }

            @Override
            public void onFailure(String response, int data, String Msgs, int errors) {
            }
        }));
    }

    /**
     * The option labels for the dialog built in modiy.
     */
    private final String[] items = {"修改名称", "移除设备"};
    /**
     * Index of the option last tapped. As a field it persists across dialog openings and
     * preselects that option the next time.
     */
    private int check = 0;
    private String title="";
    /**
     * The binding wraps this in a debouncing listener, so rapid repeat taps on tv_save are
     * dropped.
     */
    @OnClick({ R.id.tv_save})
    public void onClickedView(View view){
        switch (view.getId()){
            case R.id.tv_save:
                modiy();
                break;
        }
    }

    /**
     * Tapping an option updates check at once, before the confirm button, so cancelling still
     * keeps the new selection.
     */
    private void modiy() {
        new AlertDialog.Builder(nowActivity)
                .setCancelable(true)
                .setTitle("请选择")
                .setSingleChoiceItems(items, check, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        check = which;
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (check == 0){

                        }
                    }
                }).create().show();
    }

    @Override
    public void setOnListener() {
        // Without this call, pull gestures never reach refresh() or loadMore().
        pullToRefreshLayout.setRefreshListener(this);
    }

    @Override
    public void refresh() {
        // Resets to page 1, clears and redraws before the request, so stale rows are not shown
        // while page 1 reloads.
        page = 1;
        list.clear();
        if (adapter !=null)adapter.notifyDataSetChanged();
        getPM25DataList();
    }

    @Override
    public void loadMore() {
        // Incremented before the request. A failure steps it back one page.
        page++;
        getPM25DataList();
    }
}
