/*
 * Shows the staff morning-check details of one inspection record. It loads paged rows from the
 * server, fills the header counts and the department and team labels, and lists each staff member
 * through StaffCheckContentAdapter. For every row it keeps a JSON snapshot in jsonMaps, keyed by
 * row id. toNextActivity sends that snapshot to StaffCheckDetailActivity, and onActivityResult
 * replaces it with the edited values, marks the id in chosedId and adjusts the qualified count.
 * Pull-to-refresh restarts at page 1 and load-more asks for the next page. parseIntent uses views
 * found in initView, so initView has to run before initData.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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
import com.example.innovation.adapter.StaffCheckContentAdapter;
import com.example.innovation.bean.MyRecordDetailBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffCheckContentActivity extends BaseActivity implements View.OnClickListener, BaseRefreshListener {

    private ProgressDialog progressDialog;
    /**
     * Holds the JSON snapshot for each row, keyed by the row id as a string. For ids listed in
     * chosedId, the snapshot is the version edited in the detail screen, not the server version.
     */
    private final HashMap<String, JSONObject> jsonMaps = new HashMap<>();
    /**
     * Holds the ids of rows that came back edited from the detail screen, each id at most once.
     * The same list is given to the adapter, and getData uses it to keep edited snapshots when
     * rows are reloaded.
     */
    private final ArrayList<String> chosedId = new ArrayList<>();

    private ImageView ivBack;
    private TextView title;
    private TextView tvShouldCount, tvActualCount, tvQualifiedCount;
    private boolean isNewAdd;
    /**
     * Holds the list position of the row last opened in the detail screen. It stays -1 until
     * toNextActivity sets it, and onActivityResult uses it to find the row to update.
     */
    private int index = -1;

    private TextView tvCheckTime;
    private Date jcDate;
    private StaffCheckContentAdapter myAdapter;
    /**
     * qualifiedCount is not sent by the server. It is worked out as actualCount minus
     * unqualifiedCount and is then changed locally after each edit.
     */
    private int shouldCount = 0, actualCount = 0, unqualifiedCount = 0, qualifiedCount = 0;
    private final String TAG = "StaffCheckContent";
    private final SimpleDateFormat jcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final boolean submitSuccess = false;
    private TextView tv_bm;
    private TextView tv_bz;
    private LinearLayout ll_ssblock;
    private String recordId = "";
    private Intent intent;

    private final List<MyRecordDetailBean> detailBeanList = new ArrayList<>();
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;

    @Override
    public int setContentViewId() {
        return R.layout.activity_staff_check;
    }

    @Override
    public void initData() {
        jcDate = new Date(System.currentTimeMillis());
        tv_bm = findViewById(R.id.tv_bm);
        tv_bz = findViewById(R.id.tv_bz);
        ll_ssblock = findViewById(R.id.ll_ssblock);
        intent = getIntent();
        parseIntent(intent);
    }

    @Override
    void initView() {
        // Binding has to happen before recyclerView, pullToRefreshLayout or scrollLayout are used,
        // or those fields are still null.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        progressDialog = ShowDialog(R.string.please_wait);
        tvCheckTime = findViewById(R.id.tv_check_time);
        tvShouldCount = findViewById(R.id.tv_should_count);
        tvActualCount = findViewById(R.id.tv_actual_count);
        tvQualifiedCount = findViewById(R.id.tv_qualified_count);
        ivBack = findViewById(R.id.iv_back);
        title = findViewById(R.id.tv_title);

    }

    @Override
    void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    /**
     * Sets up the title, the back button and the adapter, reads the record id and starts the first
     * load. It calls title, ivBack, recyclerView and progressDialog, so these must already be set.
     */
    private void parseIntent(Intent intent) {
        isNewAdd = intent.getBooleanExtra("isNewAdd", false);
        title.setText("人员晨检");
        ivBack.setOnClickListener(this);
        // The adapter gets the same list objects as this activity, so rows added here appear once
        // notifyDataSetChanged is called.
        myAdapter = new StaffCheckContentAdapter(nowActivity, detailBeanList, chosedId);
        myAdapter.setNewAdd(isNewAdd);
        recyclerView.setAdapter(myAdapter);
        recordId = intent.getStringExtra("id");
        getData();
    }


    /**
     * Posts the record id, the current page and a fixed page size of 10, together with permission
     * fields taken from shared preferences. The callback fills in the header and adds the returned
     * rows to the list.
     */
    private void getData() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("id", recordId);
        params.put("page", page + "");
        params.put("pageSize", "10");
        params.put("permissionCode", "appInspectionStatistics:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        String url1 = "https://api.inspection.example/app/InspectionStatistics/selectInspectionDetail";
        loadDataPost(url1, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // On page 1 the refresh indicator is stopped; on any other page the load-more
                // indicator is stopped.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                progressDialog.cancel();
                try {
                    // If "rows" or any required key is missing, a JSONException jumps to the catch
                    // at the end. Any fields already set before that point stay on screen.
                    JSONObject resultJson = new JSONObject(response).getJSONObject("rows");
                    if (resultJson != null) {
                        shouldCount = resultJson.getInt("shouldCount");
                        actualCount = resultJson.getInt("actualCount");
                        unqualifiedCount = resultJson.getInt("unqualifiedCount");
                        tvCheckTime.setText(resultJson.getString("dateTime"));
                        tvShouldCount.setText(shouldCount + "");
                        tvActualCount.setText(actualCount + "");
                        String dename = null;
                        String teamGroupName = null;
                        // The names have their own try block, so a missing name does not stop the
                        // rest of the parsing. If departmentName is missing, getString throws
                        // before teamGroupName is read, so both labels show "全部".
                        try {
                            dename = resultJson.getString("departmentName");
                            teamGroupName = resultJson.getString("teamGroupName");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Missing department or team names are shown as "all"
                        Log.i(TAG, "onSuccess: dename:" + dename + "-----" + TextUtils.isEmpty(dename));
                        tv_bm.setText("部门：" + (TextUtils.isEmpty(dename) ? "全部" : dename));
                        Log.i(TAG, "onSuccess: teamName:" + teamGroupName);
                        tv_bz.setText("班组:" + (TextUtils.isEmpty(teamGroupName) ? "全部" : teamGroupName));
                        // Example: actualCount 20 and unqualifiedCount 3 give a qualifiedCount of
                        // 17.
                        qualifiedCount = actualCount - unqualifiedCount;
                        tvQualifiedCount.setText(qualifiedCount + "");
                        String resultStr = resultJson.getString("peopleinspertinfo");
                        // The list of people is a string field inside the JSON, and Gson parses it
                        // into beans.
                        List<MyRecordDetailBean> peopleList = new Gson().fromJson(resultStr, new TypeToken<List<MyRecordDetailBean>>() {
                        }.getType());
                        if (peopleList != null && peopleList.size() > 0) {
                            detailBeanList.addAll(peopleList);
                            // The map is rebuilt from every loaded row, not just the new page, but
                            // an entry onActivityResult stored for an id is kept over the server
                            // value. Rows sharing an id keep only the last one.
                            jsonMaps.keySet().retainAll(chosedId);
                            // Each row gets a fresh snapshot, but the check below skips the write
                            // for any id in chosedId.
                            for (int j = 0; j < detailBeanList.size(); j++) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("id", detailBeanList.get(j).getId());
                                jsonObject.put("userId", detailBeanList.get(j).getUserId());
                                jsonObject.put("userName", detailBeanList.get(j).getUserName());
                                jsonObject.put("attendanceTime", detailBeanList.get(j).getAttendanceTime());
                                jsonObject.put("attendance", detailBeanList.get(j).getAttendance());
                                jsonObject.put("checkStatus", detailBeanList.get(j).getCheckStatus());
                                jsonObject.put("peopleStatus", detailBeanList.get(j).getPeopleStatus());
                                jsonObject.put("prosessInfo", detailBeanList.get(j).getProsessInfo());
                                jsonObject.put("explain", detailBeanList.get(j).getExplain());
                                jsonObject.put("img", detailBeanList.get(j).getImg());
                                jsonObject.put("temperature", detailBeanList.get(j).getTemperature());
                                jsonObject.put("temperatureImg", detailBeanList.get(j).getTemperatureImg());
                                // organizationId is read from the "jydId" preference and creatUser
                                // from the "id" preference, not from the row.
                                jsonObject.put("organizationId", SharedPrefUtils.getString(nowActivity, "jydId", "-1"));
                                jsonObject.put("creatUser", SharedPrefUtils.getString(nowActivity, "id", "0") + "");
                                if (!chosedId.contains(detailBeanList.get(j).getId() + "")) {
                                    jsonMaps.put(detailBeanList.get(j).getId() + "", jsonObject);
                                }
                            }
                        }
                        // An empty page after page 1 only shows a toast, and the rows already
                        // loaded stay. An empty first page switches the layout to view 2.
                        if (peopleList == null || peopleList.size() == 0) {
                            if (page != 1) {
                                Toast.makeText(nowActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            } else {
                                pullToRefreshLayout.showView(2);    //设置当前的状态 Loading等等
                            }
                        } else {
                            pullToRefreshLayout.showView(0);    //设置当前的状态 Loading等等
                            myAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // The layout shows view 3 and both indicators are stopped, whichever action
                // started the request.
                pullToRefreshLayout.showView(3);
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // The loaded rows stay, so the page steps back one and the next load-more asks
                // for the failed page again.
                if (page > 1) {
                    page -= 1;
                }
            }
        }));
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

    /**
     * The page number is 1-based. refresh resets it and loadMore moves it forward.
     */
    private int page = 1;

    @Override
    public void refresh() {
        // Only the row list is cleared, while jsonMaps and chosedId stay. Edited snapshots
        // therefore survive a refresh, and getData removes the entries that were not edited before
        // rebuilding.
        page=1;
        detailBeanList.clear();
        if (myAdapter != null){
            myAdapter.notifyDataSetChanged();
        }
        getData();
    }

    @Override
    public void loadMore() {
        // The page is increased before the request. onFailure undoes this, so a failed page is
        // asked for again on the next load-more.
        page++;
        getData();
    }

    /**
     * Remembers the position in index, then opens the detail screen with this row's snapshot from
     * jsonMaps. The lookup uses the row's getId() value directly as the key.
     */
    public void toNextActivity(int position) {
        index = position;
        String goJsonObject = jsonMaps.get(detailBeanList.get(position).getId()).toString();
        Intent intent = new Intent(nowActivity, StaffCheckDetailActivity.class);
        intent.putExtra("isNewAdd", isNewAdd);
        intent.putExtra("jsonObject", goJsonObject);
        startActivityForResult(intent, 0X001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch runs on the result code 0X001 from the detail screen; requestCode is not
        // checked. The result extras are read from data without a null check.
        if (resultCode == 0X001) {
            JSONObject jsonObject = new JSONObject();
            try {
                String userId = data.getStringExtra("userId");
                String id = data.getStringExtra("id");
                jsonObject.put("id", id);
                jsonObject.put("userId", userId);
                jsonObject.put("userName", data.getStringExtra("userName"));
                jsonObject.put("checkStatus", data.getStringExtra("ry_status"));
                jsonObject.put("attendance", data.getStringExtra("kaoqin"));
                jsonObject.put("attendanceTime", data.getStringExtra("cktime"));
                jsonObject.put("peopleStatus", data.getStringExtra("ryjc_status"));
                jsonObject.put("prosessInfo", data.getStringExtra("prosessInfo"));
                jsonObject.put("explain", data.getStringExtra("explain"));
                jsonObject.put("organizationId", data.getStringExtra("organizationId"));
                jsonObject.put("creatUser", SharedPrefUtils.getString(nowActivity, "id", "-1"));
                jsonObject.put("img", data.getStringExtra("images"));
                // The id is added only once, so saving the same row several times does not create
                // duplicate entries.
                if (!chosedId.contains(id)) {
                    chosedId.add(id + "");
                }
                // Replacing the entry means a later load-more rebuild keeps the edited values.
                jsonMaps.put(id, jsonObject);
                // Example: qualifiedCount is 17, and a row that was "正常" comes back with another
                // status, so the count becomes 16. If it comes back still "正常", the count stays
                // 17.
                boolean wasQualified = "正常".equals(detailBeanList.get(index).getCheckStatus());
                detailBeanList.get(index).setCheckStatus(data.getStringExtra("ry_status"));
                // The server totals are kept and only the edited row's change of status is applied
                // to the qualified count.
                if (wasQualified != "正常".equals(detailBeanList.get(index).getCheckStatus())) {
                    qualifiedCount += wasQualified ? -1 : 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // actualCount does not change here and is just shown again next to the updated
            // qualified count.
            tvActualCount.setText(actualCount + "");
            tvQualifiedCount.setText(qualifiedCount + "");
            myAdapter.notifyDataSetChanged();
        }
    }
}
