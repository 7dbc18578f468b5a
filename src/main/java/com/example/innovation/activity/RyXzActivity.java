/*
 * Lets the user pick a staff member of an organisation and start an inspection exam for them. The
 * staff list is fetched page by page, ten rows at a time, filtered by the search text and by a
 * check status chosen in ChooseStaffFiltrateAct. refresh and onRestart reset page to 1 and clear
 * mList, loadMore advances page, and each reply is appended to mList. Tapping a row fetches the
 * exam templates for the organisation stored in shared preferences. It then opens
 * BeginReadyActivity directly for a single template, or shows a picker dialog when there are
 * several.
 */
package com.example.innovation.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.OnItemClickListener;
import com.example.innovation.adapter.RyXzAdapter;
import com.example.innovation.adapter.TemplateSelectAdapter;
import com.example.innovation.bean.StaffInspectionMo;
import com.example.innovation.bean.task.PaperMo;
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

public class RyXzActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout mScrollLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_condition)
    TextView mTvCondition;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.condition_layout)
    LinearLayout mConditionLayout;
    @BindView(R.id.shadow)
    View mShadow;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;

    private ProgressDialog progressDialog;
    private RyXzAdapter mAdapter;
    private List<StaffInspectionMo> mList;
    /**
     * "-2" is the no-filter value: getStaffList sends checkStatus only when mCondition differs
     * from it, and the filter screen is handed it as the current selection.
     */
    private String mCondition = "-2";
    /**
     * Organisation whose staff are listed, taken from the orgId extra and passed on as checkOrgId;
     * since it is concatenated with "", a missing extra is sent as the text "null".
     */
    private String mSellerId;
    /**
     * 1-based page number sent with each staff request.
     */
    private int page = 1;
    /**
     * Number of the latest staff list request; replies to older requests are ignored.
     */
    private int mRequestSeq;

    @Override
    public int setContentViewId() {
        return R.layout.ac_ry_xz;
    }

    @Override
    void setOnListener() {

    }

    @Override
    void initView() {
        mSellerId = getIntent().getStringExtra("orgId");

        progressDialog = ShowDialog(R.string.please_wait);
        ButterKnife.bind(this);
        mTvTitle.setText("人员选择");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        // The adapter is given mList itself, so the rows change by adding to or clearing mList and
        // then calling notifyDataSetChanged.
        mAdapter = new RyXzAdapter(this, (ArrayList<StaffInspectionMo>) mList);
        mAdapter.setListener(new OnItemClickListener<StaffInspectionMo>() {
            @Override
            public void onItemClick(StaffInspectionMo data) {
                // The progress dialog stays up until the template request ends; getPapersList
                // cancels it in both callbacks.
                progressDialog.show();
                getPapersList(data.userId);
            }

            @Override
            public void onItemLongClick(StaffInspectionMo data) {
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        mScrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);

    }

    @Override
    void initData() {
        progressDialog.show();
        getStaffList();
    }

    private void getStaffList() {
        // Example: tapping search twice sends requests 1 and 2; if reply 1 arrives after the
        // second tap, it is dropped, so one cleared list is not filled twice.
        final int seq = ++mRequestSeq;
        Map<String, String> params = new HashMap<>();
        String searchStr = mEtSearch.getText().toString().trim();
        params.put("orgId", "" + mSellerId);
        params.put("name", TextUtils.isEmpty(searchStr) ? "" : searchStr);
        if (!"-2".equals(mCondition)) {
            params.put("checkStatus", mCondition);
        }
        params.put("page", page + "");
        params.put("pageSize", "10");
        loadDataPost("https://app.example/api/app/exam/selectUserList", params,new MyStringCallback(this,new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int isFirst) {
                if (seq != mRequestSeq) {
                    return;
                }
                Log.i("getStaffList", response);
                progressDialog.cancel();
                // page tells which spinner is running: page 1 came from a refresh, and anything
                // higher came from loadMore.
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                processList(response);
            }
            @Override
            public void onFailure(String response, int total, String msg, int isFirst) {
                if (seq != mRequestSeq) {
                    return;
                }
                progressDialog.cancel();
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // On failure both spinners stop and page steps back by one, so the next loadMore
                // asks for the failed page again.
                if (page > 1) {
                    page--;
                }
                ToastUtil.showToast(RyXzActivity.this, msg);
            }
        }));
    }

    /**
     * Reads the rows array from the reply and appends it without clearing mList, so fresh loads
     * depend on refresh or onRestart clearing first. An empty or null result on page 1 switches
     * the layout to its view 2; on later pages it only toasts and keeps the rows. A missing rows
     * key or invalid JSON lands in the catch and toasts.
     */
    private void processList(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String str = object.getString("rows");
            Gson gson = new Gson();
            List<StaffInspectionMo> inspectionMoList = gson.fromJson(str, new TypeToken<List<StaffInspectionMo>>() {
            }.getType());
            if (inspectionMoList == null || inspectionMoList.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                mList.addAll(inspectionMoList);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({ R.id.tv_condition,  R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_condition:
                // The filter screen receives the current condition and filtrate 0 under request
                // code 67, and onActivityResult applies its answer.
                Intent intent = new Intent(this, ChooseStaffFiltrateAct.class);
                intent.putExtra("filtrate", 0);
                intent.putExtra("selected", mCondition);
                startActivityForResult(intent, 67);
                break;
            case R.id.tv_search:
                refreshList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intentBean) {
        super.onActivityResult(requestCode, resultCode, intentBean);
        if (requestCode==67&&resultCode==RESULT_OK){
            if (intentBean==null) {
                return;
            }
            // Only a reply echoing filtrate 0, the value sent above, replaces the condition,
            // relabels the filter text and reloads from page 1.
            if (intentBean.getIntExtra("filtrate", 0) == 0) {
                mCondition=intentBean.getStringExtra("selected");
                String str=intentBean.getStringExtra("filtrateStr");
                mTvCondition.setText(str);
                refreshList();
            }
        }
    }

    /**
     * Used for taps: it shows the progress dialog first, which the pull gesture's direct call to
     * refresh does not.
     */
    private void refreshList() {
        progressDialog.show();
        refresh();
    }

    @Override
    public void refresh() {
        // Resets to the first page and empties the rows before requesting; the pull-to-refresh
        // layout also calls this directly.
        page = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getStaffList();
    }

    @Override
    public void loadMore() {
        // page advances before the request. A failed request steps it back in onFailure.
        page++;
        getStaffList();
    }

    /**
     * 获取模板
     */
    private void getPapersList(final String userId) {
        Map<String, String> params = new HashMap<>();
        // Templates are looked up by the organisation saved in shared preferences, not by
        // mSellerId; userId is only carried through to the exam screen.
        String organizationId = SharedPrefUtils.getString(nowActivity, "organizationId", "");
        params.put("orgId", organizationId);
        loadDataPost("https://app.example/api/app/exam/selectExamTemplate", params, new MyStringCallback(this,new DealCallBacks() {
            @Override
            public void onSuccess(String str, int oresult, String omgs, int oflag) {
                try {
                    JSONObject object = new JSONObject(str);
                    String rows = object.getString("rows");
                    Gson gson = new Gson();
                    List<PaperMo> paperMo = gson.fromJson(rows, new TypeToken<List<PaperMo>>() {
                    }.getType());
                    // More than one template shows a picker and exactly one starts the exam at
                    // once; with none or a null list, the only effect is closing the progress
                    // dialog.
                    if (paperMo != null) {
                        if (paperMo.size() > 1) {
                            showPapersList(paperMo, userId);
                        } else if (paperMo.size() == 1) {
                            Intent intent = new Intent(RyXzActivity.this, BeginReadyActivity.class);
                            intent.putExtra("templateId", paperMo.get(0).getId());
                            intent.putExtra("checkUserId", userId);
                            intent.putExtra("checkOrgId", "" + mSellerId);
                            startActivity(intent);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sits after the try block, so the dialog closes even when parsing fails.
                progressDialog.cancel();
            }
            @Override
            public void onFailure(String str, int oresult, String omgs, int oflag) {
                progressDialog.cancel();
                ToastUtil.showToast(RyXzActivity.this, omgs);
            }
        }));
    }

    /**
     * 展示模板
     */
    private void showPapersList(final List<PaperMo> paperMo, final String userId) {
        // The dialog is shown before its window is sized and given the template list, so the size
        // and content are applied to the displayed window.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.papers_list, null);
        ListView lv = (ListView) view.findViewById(R.id.lv);
        lv.setAdapter(new TemplateSelectAdapter(this, paperMo));
        AlertDialog dialog = builder.create();
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Example: on a 1080 by 1920 display the dialog becomes 960 pixels high and 896 wide,
        // because 1080 × 0.83 = 896.4 is truncated.
        lp.height = (int) (display.getHeight() * 0.5);
        lp.width = (int) (display.getWidth() * 0.83);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                Intent intent = new Intent(RyXzActivity.this, BeginReadyActivity.class);
                // position indexes paperMo directly, matching the order handed to
                // TemplateSelectAdapter.
                intent.putExtra("templateId", paperMo.get(position).getId());
                intent.putExtra("checkUserId", userId);
                intent.putExtra("checkOrgId", "" + mSellerId);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        page = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getStaffList();
    }
}
