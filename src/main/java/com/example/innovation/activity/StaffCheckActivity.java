/*
 * Lists staff morning-check records page by page, with pull-to-refresh and load-more, and shows
 * the first record's figures in a header. initData, refresh and loadMore all call getALlRecord,
 * which posts the organization, page number, page size 10 and permission fields. Its onSuccess
 * parses "rows", appends them to mData (the list MyAllRecordAdapter wraps) and switches the
 * refresh layout between its views. refresh resets page to 1 and clears mData, and loadMore
 * increments page. onFailure steps page back after a failed load-more. toNextActivity opens the
 * detail screen for the row at a given position in mData.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.MyAllRecordAdapter;
import com.example.innovation.bean.MyAllRecordBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.gaoneng.library.AutoScrollBackLayout;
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

public class StaffCheckActivity extends BaseActivity implements View.OnClickListener, BaseRefreshListener {

    private final String TAG = "StaffCheck";

    @BindView(R.id.recycler_view)           RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)  PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)           AutoScrollBackLayout scrollLayout;

    private ImageView   ivBack;
    private TextView    title;
    private TextView    tvCheckTime;
    private TextView    tvStatus;
    private TextView    tvShouldCount;
    private TextView    tvActualCount;
    private TextView    tvQualifiedCount;
    private LinearLayout ll_ssblock;
    private ProgressDialog progressDialog;

    private final ArrayList<MyAllRecordBean> mData  = new ArrayList<>();
    private MyAllRecordAdapter               adapter;
    /**
     * True until the first successful response, which calls showView(1) once before the content or
     * empty view is chosen.
     */
    private boolean isFirst = true;
    /**
     * 1-based page number sent with each request; 1 starts a fresh list and larger values are
     * load-more requests.
     */
    private int page = 1;

    /**
     * Message 1 cancels the progress dialog only when both flags are true; onSuccess of
     * getALlRecord sets boolFv.
     */
    private boolean boolChargePerson;
    private boolean boolFv;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                if (boolChargePerson && boolFv) {
                    progressDialog.cancel();
                }
            }

        }
    };

    @Override
    public int setContentViewId() {
        return R.layout.activity_staff_check;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        progressDialog = ShowDialog(R.string.please_wait);

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ll_ssblock = (LinearLayout) findViewById(R.id.ll_ssblock);
        // The ll_ssblock block and the status text are hidden on this screen.
        ll_ssblock.setVisibility(View.GONE);
        title = (TextView) findViewById(R.id.tv_title);
        tvCheckTime = (TextView) findViewById(R.id.tv_check_time);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvShouldCount = (TextView) findViewById(R.id.tv_should_count);
        tvActualCount = (TextView) findViewById(R.id.tv_actual_count);
        tvQualifiedCount = (TextView) findViewById(R.id.tv_qualified_count);

        title.setText("人员晨检");

        tvStatus.setVisibility(View.GONE);
        ivBack.setOnClickListener(this);

        adapter = new MyAllRecordAdapter(nowActivity, mData);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        progressDialog.show();
        // Passing true makes onSuccess cancel the dialog. refresh and loadMore pass false and rely
        // on the refresh layout's own indicator.
        getALlRecord(true);
    }

    @Override
    void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    private void getALlRecord(final boolean isShowDialog) {
        if (isShowDialog) progressDialog.show();

        Map<String, String> params = new HashMap<>();
        // If a key is missing, the defaults "-1" or "" are sent as they are.
        params.put("organizationId", "" + SharedPrefUtils.getString(this, "jydId", "-1"));
        params.put("page", "" + page);
        params.put("pageSize", "10");
        params.put("permissionCode","appInspectionStatistics:select");
        params.put("permissionUserId",String.valueOf(SharedPrefUtils.getString(this,"id","-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/gov/app/InspectionStatistics/selectInspectionList", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int startRow, String msg, int id) {
                // With isShowDialog false the dialog is left alone here, whereas onFailure cancels
                // it in every case.
                if (isShowDialog)
                    progressDialog.cancel();
                boolFv = true;
                handler.sendEmptyMessage(1);
                try {
                    JSONObject object = new JSONObject(response);
                    String result = object.getString("rows");
                    List<MyAllRecordBean> data = new Gson().fromJson(result, new TypeToken<List<MyAllRecordBean>>() {
                    }.getType());
                    if (isFirst) {
                        pullToRefreshLayout.showView(1);
                        isFirst = false;
                    }
                    // A page-1 response ends the pull-down indicator; a later page ends the
                    // load-more indicator.
                    if (page == 1)
                        pullToRefreshLayout.finishRefresh();
                    if (page != 1)
                        pullToRefreshLayout.finishLoadMore();

                    // An empty page 1 shows the empty view (2). An empty later page only shows a
                    // toast, and page keeps its incremented value.
                    if (data == null || data.size() == 0) {
                        if (page != 1) {
                            Toast.makeText(nowActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        } else {
                            pullToRefreshLayout.showView(2);
                        }
                    } else {
                        pullToRefreshLayout.showView(0);
                        // Rows are appended, so load-more pages add to the list; refresh clears
                        // mData first.
                        mData.addAll(data);
                        if (mData != null && mData.size() > 0) {
                            // The header always shows mData.get(0), the first row of page 1. Later
                            // pages rewrite the same values because index 0 does not change.
                            tvCheckTime.setText(mData.get(0).getDateTime());
                            tvShouldCount.setText(mData.get(0).getShouldCount());
                            tvActualCount.setText(mData.get(0).getActualCount());
                            // Qualified is actual minus unqualified, each parsed from a string.
                            // For example, actual "12" and unqualified "3" display "9".
                            tvQualifiedCount.setText("" + (Integer.parseInt(mData.get(0).getActualCount()) - Integer.parseInt(mData.get(0).getUnqualifiedCount())));
                        } else {
                            tvCheckTime.setText("");
                            tvShouldCount.setText("0");
                            tvActualCount.setText("0");
                            tvQualifiedCount.setText("0");
                        }
                        adapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response that cannot be read as JSON with "rows" shows placeholder dashes
                    // in the header and stops both loading indicators.
                    tvCheckTime.setText("暂无检查记录");
                    tvShouldCount.setText("-");
                    tvActualCount.setText("-");
                    tvQualifiedCount.setText("-");
                    Toast.makeText(StaffCheckActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                    pullToRefreshLayout.finishRefresh();
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String response, int startRow, String msg, int id) {
                // The dialog is cancelled whether or not this request showed it.
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);

                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // After a failed load-more, the next request asks for the failed page again.
                if (page > 1) {
                    page -= 1;
                }
            }
        }));
    }

    /**
     * pos indexes mData directly, so it must match the adapter's order over that same list.
     */
    public void toNextActivity(int pos) {
        Intent intent = new Intent(this, StaffCheckContentActivity.class);
        intent.putExtra("isNewAdd", false);
        intent.putExtra("id", mData.get(pos).getId());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 puts the pull-to-refresh layout into its refreshing state; requestCode is
        // not checked.
        if (resultCode == 1) {
            pullToRefreshLayout.setRefeshing();
        }
    }

    @Override
    public void refresh() {
        // Clearing and notifying before the request keeps stale rows from staying on screen while
        // page 1 loads, and stops the new page from being appended after them.
        mData.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getALlRecord(false);
    }

    @Override
    public void loadMore() {
        // page is advanced before the request; onFailure steps it back so the failed page is asked
        // for again.
        page++;
        getALlRecord(false);
    }
}
