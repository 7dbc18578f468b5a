/*
 * Shows a paged list of sample records and lets the user select several and mark them in one
 * request. loadSellerList posts the current page to the server, and processSellerList appends the
 * parsed records to the list shared with the adapter. Pull-to-refresh resets to page 1 and clears
 * the list, while load-more advances the page before loading. An edit mode, toggled by the sample
 * button, exposes the toolbar whose confirm button sends the ids in chosedId and then reloads. The
 * adapter and this class share both sampleBeanList and chosedId, so changes made here reach the
 * screen only after notifyDataSetChanged.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.SampleListAdapter;
import com.example.innovation.bean.SampleBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.RulesDialog;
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

public class SampleListActivity extends BaseActivity implements BaseRefreshListener {
    /**
     * True only until the first load, which is the only one that calls showView(1).
     */
    private boolean isFirst = true;
    /**
     * page starts at 1. refresh sets it back to 1, loadMore increments it, and a failed load or
     * unparsable response steps it back one page, never below 1.
     */
    private int page = 1;
    private SampleListAdapter sampleListAdapter;
    @BindView(R.id.btn_food_raw_material_purchasing)
    RelativeLayout btnFoodRawMaterialPurchasing;
    private RulesDialog rulesDialog;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.btn_sample)
    ImageView btnSample;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.btn_cancle)
    TextView btnCancle;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    /**
     * The adapter is given this same instance, so records are appended in place and never swapped
     * for a new list.
     */
    private final List<SampleBean> sampleBeanList = new ArrayList<>();
    /**
     * Passed to the adapter as well; this class reads it to build the ids for a confirm and
     * empties it whenever edit mode ends or a confirm succeeds.
     */
    private final List<String> chosedId = new ArrayList<>();
    private ProgressDialog progressDialog;
    /**
     * A single buffer reused by pinType, which empties it at the start of each call.
     */
    private final StringBuffer sb = new StringBuffer();

    @Override
    public int setContentViewId() {
        return R.layout.activity_sample_list;
    }

    @Override
    void initView() {
        // Must run before the next line, because recyclerView stays null until ButterKnife assigns
        // it.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.title_sample));
        // Created once here and only shown and cancelled later by pinType.
        progressDialog = ShowDialog(R.string.please_wait);
        sampleListAdapter = new SampleListAdapter(nowActivity, sampleBeanList, chosedId);
        recyclerView.setAdapter(sampleListAdapter);
        // The first request uses the initial page value of 1.
        loadSellerList();
    }

    @Override
    void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    @OnClick({R.id.btn_cancle, R.id.btn_food_raw_material_purchasing, R.id.btn_sure, R.id.btn_sample})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel leaves edit mode and drops every selection, then redraws so the rows leave
            // edit mode.
            case R.id.btn_cancle:
                chosedId.clear();
                llTool.setVisibility(View.GONE);
                sampleListAdapter.setEditStaue(false);
                sampleListAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_sure:
                // Nothing selected means nothing to send, so the confirm dialog is never shown.
                if(chosedId.size()==0){
                    ToastUtil.showToast(nowActivity, "请选择销样选项");
                    return;
                }
                // pinType runs only from this dialog's confirm button.
                showTipsTitleAndBtnDialog(getString(R.string.prompt), getString(R.string.really_want_to_sample), getString(R.string.ok), true, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pinType();
                    }
                });

                break;
            case R.id.btn_sample:
                // The toolbar's visibility is the edit-mode flag: hidden turns edit mode on, and
                // visible turns it off and clears selections, the same as cancel.
                if (llTool.getVisibility() == View.GONE) {
                    llTool.setVisibility(View.VISIBLE);
                    sampleListAdapter.setEditStaue(true);
                    sampleListAdapter.notifyDataSetChanged();
                } else {
                    chosedId.clear();
                    llTool.setVisibility(View.GONE);
                    sampleListAdapter.setEditStaue(false);
                    sampleListAdapter.notifyDataSetChanged();
                }

                break;
            case R.id.btn_food_raw_material_purchasing:
                // The rules dialog is created on the first tap and reused for every later tap.
                if (rulesDialog == null) {
                    rulesDialog = new RulesDialog(this, R.mipmap.liuyang);
                }
                rulesDialog.show();
                break;
            default:
                break;
        }
    }

    private void loadSellerList() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }

        // The page size is fixed at 10, so page 3 asks for records 21 to 30. Stored ids fall back
        // to "0", "-1" or an empty string when nothing has been saved.
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "" + 10);
        map.put("yydId", "" + SharedPrefUtils.getString(getApplicationContext(), "jydId", "0"));
        map.put("permissionCode", "appEnSample:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.app-server.example/zsagov/app/suSample/select", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String res, int error_code, String desc, int total) {
                Log.e("liuyang", res);
                // Page 1 can only come from the first load or a refresh, so the refresh gesture is
                // ended; any other page came from load-more.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                // Parsing and appending happen after the gesture has ended.
                processSellerList(res);
            }

            @Override
            public void onFailure(String res, int error_code, String desc, int total) {
                Log.e("liuyang", "failure");
                // On failure both gestures are ended, whichever was running, and page steps back
                // to the last page loaded.
                pullToRefreshLayout.showView(3);
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                page = Math.max(1, page - 1);
            }
        }));
    }

    /**
     * Expects an object whose "list" field holds a JSON array of records, which Gson turns into
     * SampleBean objects.
     */
    private void processSellerList(String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
            String ls = jsonObject.getString("list");
            List<SampleBean> list = new Gson().fromJson(ls, new TypeToken<List<SampleBean>>() {
            }.getType());
            // Records are appended, never substituted; refresh has already emptied the list, so
            // page 1 starts fresh.
            if (list != null && list.size() != 0) {
                pullToRefreshLayout.showView(0);
                sampleBeanList.addAll(list);
                sampleListAdapter.notifyDataSetChanged();
            } else {
                // An empty later page only shows a toast and leaves page where it is, so after an
                // empty page 3 the next load-more asks for page 4.
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    // An empty first page switches the layout to its showView(2) state.
                    pullToRefreshLayout.showView(2);
                }
            }
        } catch (JSONException e) {
            // A body that cannot be read as an object with "list" ends both gestures, steps page
            // back one page and shows a load-failure toast.
            e.printStackTrace();
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            page = Math.max(1, page - 1);
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    private void pinType() {
        // Clears whatever the previous confirm left in the shared buffer.
        sb.delete(0, sb.length());
        // Every id is followed by a comma, so ids "5" and "9" are sent as "5,9,".
        for (String iid : chosedId) {
            sb.append(iid);
            sb.append(",");
        }
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("ids", sb.toString());
        map.put("userId", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
        loadDataPost("https://www.app-server.example/zsagov/app/enSample/update", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String res, int error_code, String desc, int total) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "销样成功");
                // After a success, selections are dropped and edit mode is left before the list
                // reloads.
                chosedId.clear();
                llTool.setVisibility(View.GONE);
                sampleListAdapter.setEditStaue(false);
                // The reload is left to the refresh layout rather than calling refresh here.
                pullToRefreshLayout.setRefeshing();
            }

            @Override
            public void onFailure(String res, int error_code, String desc, int total) {
                // On failure, the selections and edit mode are kept, so the user can confirm
                // again.
                progressDialog.cancel();
                Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
            }
        }));
    }


    @Override
    public void refresh() {
        // Resetting the page and clearing the shared list before loading ensures page 1 replaces
        // the old rows instead of being appended after them.
        page = 1;
        sampleBeanList.clear();
        // Guarded because the adapter exists only after initData has run.
        if (sampleListAdapter != null) {
            sampleListAdapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request; a failed load or unparsable response steps it
        // back.
        page++;
        loadSellerList();
    }
}
