/*
 * Shows a paged, filterable list of staff assessment records fetched by POST from a server, and
 * opens a detail screen when a row is tapped. Pull-to-refresh and load-more share one page
 * counter: refresh resets it to 1 and empties the list, load-more raises it, and each reply's rows
 * are appended to the single list the adapter shows. Two popup filters and the search box are read
 * only when a request is built, so every filter change goes through refreshList to start again at
 * page 1. The add button either toggles a two-action menu or, when no seller was passed in, opens
 * a picker, and any return with request code 67 reloads the list.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.OnItemClickListener;
import com.example.innovation.adapter.StaffInspectionAdapter;
import com.example.innovation.bean.Seller;
import com.example.innovation.bean.StaffInspectionMo;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.databinding.PopupOfFirstBinding;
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

/**
 * @Describe 人员考核
 */
public class StaffInspectionActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.condition_layout)
    LinearLayout mConditionLayout;
    @BindView(R.id.change_layout)
    LinearLayout mChangeLayout;
    @BindView(R.id.tv_condition)
    TextView mTvCondition;
    @BindView(R.id.tv_condition1)
    TextView mTvCondition1;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout mScrollLayout;
    @BindView(R.id.shadow)
    View mShadow;

    /**
     * Rebuilt on every showConditionPopupWindow call; onViewClicked checks it to decide whether to
     * flip a filter arrow up.
     */
    private PopupWindow mConditionPopup;
    /**
     * Inflated once and reused for both filters, so its texts, visibility and click listeners are
     * overwritten each time a popup is shown.
     */
    private PopupOfFirstBinding mConditionBinding;
    private StaffInspectionAdapter mAdapter;
    /**
     * Backing list owned by this activity; refresh clears it and processList appends to it, and
     * the adapter is notified after each change.
     */
    private List<StaffInspectionMo> mList;
    /**
     * Read from the launching intent's "seller" extra and may be null, which decides what the add
     * button does.
     */
    private Seller mSeller;

    // 状态:1为合格，0为不合格,默认-1为全部
    private int mCondition = -1;
    // commitUserId：0为我的提交，-1不传 为全部
    private int mCondition1 = -1;
    /**
     * Page sent with each request; starts at 1, reset by refresh, raised by loadMore and lowered
     * again on failure.
     */
    private int page = 1;
    private ProgressDialog progressDialog;
    @Override
    public int setContentViewId() {
        return R.layout.ac_staff_inspection;
    }

    @Override
    void initView() {
        mSeller = (Seller) getIntent().getSerializableExtra("seller");
        // Created before any request; initData and refreshList show it and both request callbacks
        // cancel it.
        progressDialog=ShowDialog(R.string.please_wait);
        ButterKnife.bind(this);
        mTvTitle.setText("人员考核");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new StaffInspectionAdapter(this, mList);
        // Each tap passes the row's organization, user-organization, config and result ids to the
        // detail screen under the keys given here.
        mAdapter.setListener(new OnItemClickListener<StaffInspectionMo>() {
            @Override
            public void onItemClick(StaffInspectionMo data) {
                Intent intent=new Intent(StaffInspectionActivity.this,StaffInspectionDetailAct.class);
                intent.putExtra("orgId",data.organizationId);
                intent.putExtra("userOrganizationId", data.userOrganizationId);
                intent.putExtra("configId", data.usercheckConfigId);
                intent.putExtra("checkResultId", data.id);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(StaffInspectionMo data) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mScrollLayout.bindScrollBack();
        // Pull-down then calls refresh and pull-up calls loadMore on this activity.
        pullToRefreshLayout.setRefreshListener(this);
    }

    @Override
    void setOnListener() {

    }

    @Override
    void initData() {
        // The first load uses page 1 with both filters at -1, so all records are asked for.
        progressDialog.show();
        getStaffInspectionList();
    }

    /**
     * Example: status 合格, submitter 我的提交 and a blank search box give checkStatus "1", commitUserId
     * set to the stored "id" (or "-1" if none is stored), name "", superviseId, page and pageSize
     * "10".
     */
    private void getStaffInspectionList() {
        Map<String, String> params = new HashMap<>();
        // -1 means all, so the status key is left out instead of being sent.
        if (mCondition != -1) {
            params.put("checkStatus", String.valueOf(mCondition));
        }
        // Only the value 0 adds commitUserId; -1 leaves it out so every submitter is listed.
        if (mCondition1 == 0) {
            params.put("commitUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        }
        String search = mEtSearch.getText().toString().trim();
        // The name key is sent with every request, as an empty string when the box is blank.
        params.put("name", TextUtils.isEmpty(search) ? "" : search);
        params.put("superviseId", SharedPrefUtils.getString(this, "organizationId", ""));
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        String url = "https://www.inspection.example/zsagov/app/userCheck/selectCheckUsers";
        loadDataPost(url, params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int id, String message, int code) {
                Log.i("getStaffInspectionList", result);
                progressDialog.cancel();
                // Only the indicator for the kind of request that ran is closed: page 1 came from
                // a refresh, later pages from load-more.
                if (page!=1){
                    pullToRefreshLayout.finishLoadMore();
                }
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                processList(result);
            }

            @Override
            public void onFailure(String result, int id, String message, int code) {
                // The page that failed is not known here, so both indicators are closed.
                progressDialog.cancel();
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Rolls the counter back so the next load-more asks for the same page again; page
                // 1 stays at 1.
                if (page > 1) {
                    page -= 1;
                }
                ToastUtil.showToast(StaffInspectionActivity.this, message);
            }
        }));

    }

    /**
     * Expects a JSON object whose "rows" array Gson turns into StaffInspectionMo items. A null or
     * empty page 1 shows the layout's view 2, an empty later page only shows a toast and keeps the
     * rows already listed, and a non-empty page is appended with view 0 shown.
     */
    private void processList(String result) {
        try {
            JSONObject jo = new JSONObject(result);
            String data=jo.getString("rows");
            List<StaffInspectionMo> staffList=new Gson().fromJson(data,new TypeToken<List<StaffInspectionMo>>() {}.getType());
            if (staffList==null||staffList.size()==0){ //已经没有更多数据

                if (page!=1){   // 加载更多
                    Toast.makeText(this,"没有更多数据了", Toast.LENGTH_SHORT).show();
                }else{
                    pullToRefreshLayout.showView(2);
                }
            }else {    // 更新列表
                pullToRefreshLayout.showView(0);
                mList.addAll(staffList);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // A reply that is not a JSON object or has no "rows" key ends here, and the list keeps
            // its current rows.
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * All six clicks come here.
     */
    @OnClick({R.id.tv_search, R.id.tv_condition, R.id.tv_condition1, R.id.tv_change, R.id.tv_current, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // An open menu is closed; otherwise the menu opens only when a seller is known,
                // and without one the picker opens directly.
                if(mChangeLayout.getVisibility() == View.VISIBLE){
                    mChangeLayout.setVisibility(View.GONE);
                }else{
                    if(mSeller!=null){
                        mChangeLayout.setVisibility(View.VISIBLE);
                    }else {
                        Intent intent=new Intent(this, QiyeActivity.class);
                        intent.putExtra("type","7");
                        intent.putExtra("checkType",7);
                        intent.putExtra("titleName","人员考核");
                        // Every screen started from here uses 67, so onActivityResult reloads the
                        // list after any of them.
                        startActivityForResult(intent,67);
                    }
                }
                break;
            case R.id.tv_change:
                mChangeLayout.setVisibility(View.GONE);
                Intent SwitchMerInt=new Intent(this, QiyeActivity.class);
                SwitchMerInt.putExtra("type","7");
                SwitchMerInt.putExtra("checkType",7);
                SwitchMerInt.putExtra("titleName","人员考核");
                startActivityForResult(SwitchMerInt,67);
                break;
            case R.id.tv_current:
                mChangeLayout.setVisibility(View.GONE);
                Intent staffIntent=new Intent(this,StaffInspectionChooseStaffAct.class);
                staffIntent.putExtra("orgId", String.valueOf(mSeller.getOrganizationId()));
                startActivityForResult(staffIntent,67);
                break;
            case R.id.tv_search:
                // While the menu is open, a tap on search or on a filter only closes it and does
                // nothing else.
                if (mChangeLayout.getVisibility() == View.VISIBLE) {
                    mChangeLayout.setVisibility(View.GONE);
                    return;
                }
                refreshList();
                break;
            case R.id.tv_condition:
                if (mChangeLayout.getVisibility() == View.VISIBLE) {
                    mChangeLayout.setVisibility(View.GONE);
                    return;
                }
                // The arrow turns up only when no popup is showing; the dismiss listener turns it
                // back down.
                if (mConditionPopup == null || !mConditionPopup.isShowing()) {
                    setDrawableRight(true, mTvCondition);
                }
                showConditionPopupWindow(1);
                break;
            case R.id.tv_condition1:
                if (mChangeLayout.getVisibility() == View.VISIBLE) {
                    mChangeLayout.setVisibility(View.GONE);
                    return;
                }
                if (mConditionPopup == null || !mConditionPopup.isShowing()) {
                    setDrawableRight(true, mTvCondition1);
                }
                showConditionPopupWindow(2);
                break;
        }
    }

    /**
     * Type 1 offers all, 合格 and 不合格; type 2 offers all and 我的提交 and hides tvCheck and its divider.
     * Every option closes the popup, updates the label and condition field, and reloads from page
     * 1.
     */
    private void showConditionPopupWindow(final int type) {
        if (mConditionBinding == null) {
            mConditionBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_of_first, null, false);
        }
        // The last argument makes the window focusable, and with the non-null background set below
        // a tap outside closes it.
        mConditionPopup = new PopupWindow(mConditionBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The shadow stays visible while the popup is open and is hidden by the dismiss listener.
        mShadow.setVisibility(View.VISIBLE);
        mConditionBinding.tvFirstAll.setText("全部");
        mConditionBinding.tvFirstAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConditionPopup.dismiss();
                switch (type) {
                    case 1:
                        mTvCondition.setText("全部");
                        mCondition = -1;
                        break;
                    case 2:
                        mTvCondition1.setText("全部");
                        mCondition1 = -1;
                        break;
                }
                refreshList();
            }
        });
        switch (type) {
            case 1:
                mConditionBinding.tvCheck.setText("合格");
                mConditionBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mConditionPopup.dismiss();
                        mTvCondition.setText("合格");
                        mCondition = 1;
                        refreshList();
                    }
                });
                mConditionBinding.tvCheck.setVisibility(View.VISIBLE);
                mConditionBinding.checkLine.setVisibility(View.VISIBLE);
                mConditionBinding.tvSubmit.setText("不合格");
                mConditionBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mConditionPopup.dismiss();
                        mTvCondition.setText("不合格");
                        mCondition = 0;
                        refreshList();
                    }
                });
                break;
            case 2:
                mConditionBinding.tvCheck.setVisibility(View.GONE);
                mConditionBinding.checkLine.setVisibility(View.GONE);
                mConditionBinding.tvSubmit.setText("我的提交");
                mConditionBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mConditionPopup.dismiss();
                        mTvCondition1.setText("我的提交");
                        mCondition1 = 0;
                        refreshList();
                    }
                });
                break;
        }
        mConditionPopup.setBackgroundDrawable(new BitmapDrawable());
        mConditionPopup.setOutsideTouchable(true);
        mConditionPopup.setTouchable(true);
        mConditionPopup.showAsDropDown(mConditionLayout);
        // Runs on any dismissal, whether by an option or an outside tap, restoring the shadow and
        // the arrow of the filter that opened this popup.
        mConditionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mShadow.setVisibility(View.GONE);
                switch (type) {
                    case 1:
                        setDrawableRight(false, mTvCondition);
                        break;
                    case 2:
                        setDrawableRight(false, mTvCondition1);
                        break;
                }
            }
        });
    }

    /**
     * Search and filter changes come here to show the dialog and start again at page 1.
     */
    private void refreshList() {
        progressDialog.show();
        refresh();
    }

    /**
     * Swaps the right-hand drawable between the up and down triangles on the given label.
     */
    private void setDrawableRight(boolean isOpen, TextView aTextView) {
        Drawable drawable;
        if (isOpen) {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_up);
        } else {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_down);
        }
        // 设置图片的大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables draws with the bounds set just above; without them the arrow would
        // not show.
        aTextView.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void refresh() {
        // Page 1's rows must replace the list, so paging is reset and the list emptied before the
        // request.
        page=1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getStaffInspectionList();
    }

    @Override
    public void loadMore() {
        // The page is raised before the request, and onFailure lowers it back.
        page++;
        getStaffInspectionList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 whatever the resultCode is, without showing the progress dialog.
        if(requestCode==67){
            refresh();
        }
    }
}
