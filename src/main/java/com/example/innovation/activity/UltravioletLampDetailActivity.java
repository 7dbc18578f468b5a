package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.adapter.UltravooletLampDetailAdapter;
import com.example.innovation.bean.UltravoletLampDetailBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State and use history of an ultraviolet lamp (device type 374, or a lamp channel 374/7405 of a
 * multi-switch device): picture, status, use times, and the use records of a day, week, month or
 * chosen range, 10 per page. Extras: "id" (the device), "title", "jydId" (the enterprise), and for
 * a channel "groupNo", "itemId", "itemType".
 */
public class UltravioletLampDetailActivity extends DateRangeDetailActivity {
    private PullToRefreshLayout pullToRefreshLayout;
    private RecyclerView recyclerView;
    private ImageView ivEmpty;
    private ImageView ivLamp;
    private TextView tvLampStatus;
    private TextView tvDurationUser;
    private TextView tvOpenDuration;
    private TextView tvLampOpenTime;

    private UltravooletLampDetailAdapter adapter;
    private final List<UltravoletLampDetailBean.LampDetail> list = new ArrayList<>();
    private UltravoletLampDetailBean lampDetailBean;
    private ProgressDialog progressDialog;
    private int page = 1;
    private String id = "";
    private String jydId = "";
    private String groupNo = "";

    @Override
    protected int setContentViewId() {
        return R.layout.activity_disinfection_cabinet_detail;
    }

    @Override
    void initView() {
        pullToRefreshLayout = findViewById(R.id.activity_recycler_view);
        recyclerView = findViewById(R.id.recycler_view);
        ivEmpty = findViewById(R.id.error_refresh);
        ivLamp = findViewById(R.id.iv_lamp);
        tvLampStatus = findViewById(R.id.tv_lamp_status);
        tvDurationUser = findViewById(R.id.tv_duration_user);
        tvOpenDuration = findViewById(R.id.tv_open_duration);
        tvLampOpenTime = findViewById(R.id.tv_lamp_open_time);
        initDateBar();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    void initData() {
        id = getIntent().getStringExtra("id");
        jydId = getIntent().getStringExtra("jydId");
        groupNo = getIntent().getStringExtra("groupNo");
        String title = getIntent().getStringExtra("title");
        String itemType = getIntent().getStringExtra("itemType");
        tvTitle.setText(TextUtils.isEmpty(title) ? "紫外灯" : title);
        progressDialog = ShowDialog(R.string.please_wait);
        initDateRange();
        adapter = new UltravooletLampDetailAdapter(nowActivity, list, TextUtils.isEmpty(itemType) ? "374" : itemType);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        getLampDetail();
    }

    private void getLampDetail() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("organizationId", jydId + "");
        if (!Util.isEmpty(groupNo)) {
            map.put("groupNo", groupNo);
        }
        map.put("startDate", startTime);
        map.put("endDate", endTime);
        map.put("page", String.valueOf(page));
        map.put("pageSize", "10");
        loadDataPost(HttpUrl.GET_DEVICE_ULTRAVIOLET_LAMP_DETAIL, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                progressDialog.cancel();
                showDetail(response);
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                } else {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                progressDialog.cancel();
                page = Math.max(1, page - 1);
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * The lamp's state is shown from every page; the use records are added page by page.
     */
    private void showDetail(String response) {
        lampDetailBean = new Gson().fromJson(response, UltravoletLampDetailBean.class);
        if (lampDetailBean == null) {
            return;
        }
        if (Util.isEmpty(lampDetailBean.getStockImg())) {
            ivLamp.setVisibility(View.GONE);
        } else {
            ivLamp.setVisibility(View.VISIBLE);
            Glide.with(nowActivity).load("https://www.image-host.example/" + lampDetailBean.getStockImg()).into(ivLamp);
        }
        String status = lampDetailBean.getStockStatus();
        if ("1".equals(status)) {
            tvLampStatus.setText("使用中");
        } else if ("2".equals(status)) {
            tvLampStatus.setText("未使用");
        } else if ("3".equals(status)) {
            tvLampStatus.setText("离线");
        } else {
            tvLampStatus.setText(null);
        }
        tvDurationUser.setText(lampDetailBean.getUseSumTime());
        tvOpenDuration.setText(lampDetailBean.getUseTime());
        tvLampOpenTime.setText(lampDetailBean.getStartTime());

        List<UltravoletLampDetailBean.LampDetail> records = lampDetailBean.getList();
        if (records == null || records.isEmpty()) {
            if (page != 1) {
                Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            } else {
                ivEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            ivEmpty.setVisibility(View.GONE);
            pullToRefreshLayout.showView(0);
            list.addAll(records);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    void setOnListener() {
        pullToRefreshLayout.setRefreshListener(this);
        setDateBarListener();
        ivLamp.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.iv_lamp && lampDetailBean != null) {
            startActivity(new Intent(nowActivity, ShowPicDetailActivity.class)
                    .putExtra("pics", lampDetailBean.getStockImg()).putExtra("position", 0));
        }
    }

    @Override
    public void refresh() {
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        getLampDetail();
    }

    @Override
    public void loadMore() {
        page++;
        getLampDetail();
    }
}
