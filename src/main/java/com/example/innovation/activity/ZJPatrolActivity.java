/*
 * Shows a paged list of inspection records fetched by POST, narrowed by four drop-down filters and
 * a name search, with record detail, deletion and publicity marking. `refresh()` resets `page` to
 * 1 and empties `mList`, and `loadMore()` advances `page`; both then call `getEnterpriseList()`,
 * which builds the request from the filter fields and stored preferences. `processSellerList()`
 * appends parsed rows to `mList`, the same list the adapter draws. The filter popups, search,
 * detail return, a delayed runnable and EventBus messages all lead back into `refresh()`. EventBus
 * registration made in `initView()` is undone in `onDestroy()`, which also drops a pending delayed
 * refresh.
 */
package com.example.innovation.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.example.innovation.adapter.ZJPatrolAdapter;
import com.example.innovation.bean.ESCFBean;
import com.example.innovation.bumencaozuo.BanzuEvent;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.databinding.PopupOfFirstBinding;
import com.example.innovation.databinding.PopupOfSecondBinding;
import com.example.innovation.databinding.PopupOfTimeFrameBinding;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.TransferProcessingDialog;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BaseRefreshListener so the pull-to-refresh layout can drive `refresh()` on pull-down
 * and `loadMore()` on pull-up.
 */
public class ZJPatrolActivity extends BaseActivity implements BaseRefreshListener {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ib_add)
    ImageButton mIbAdd;
    @BindView(R.id.tv_condition1)
    TextView mTvCondition1;
    @BindView(R.id.tv_condition2)
    TextView mTvCondition2;
    @BindView(R.id.tv_condition3)
    TextView mTvCondition3;
    @BindView(R.id.tv_condition4)
    TextView mTvCondition4;
    @BindView(R.id.condition_layout)
    LinearLayout mConditionLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.change_layout)
    LinearLayout mChangeLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout mScrollLayout;
    @BindView(R.id.tv_change)
    TextView mTvChange;
    @BindView(R.id.tv_current)
    TextView mTvCurrent;
    @BindView(R.id.transport_view)
    View mTransport;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.shadow)
    View mShadow;

    /**
     * Each popup and its binding is created on first use and then reused for every later showing.
     */
    private PopupWindow mFirstPopup;
    private PopupOfFirstBinding mFirstBinding;
    private PopupWindow mSecondPopup;
    private PopupOfSecondBinding mSecondBinding;
    private PopupWindow mTimePopup;
    private PopupOfTimeFrameBinding mTimeBinding;
    /**
     * The conclusion popup uses the same binding type and layout as the review-state popup;
     * `showThirdPopupWindow()` relabels its four option views each time.
     */
    private PopupWindow mThirdPopup;
    private PopupOfSecondBinding mThirdBinding;
    private ZJPatrolAdapter mAdapter;

    @Override
    void setOnListener() {

    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_zj_patrol;
    }

    /**
     * One-based page number of the last page requested; each request asks for 10 rows.
     */
    private int page = 1;
    /**
     * Shown before each list, delete or publicity request and cancelled in both the success and
     * failure callbacks.
     */
    private ProgressDialog progressDialog;
    /**
     * The adapter is given this exact list, so every add, remove or clear here must be followed by
     * a `notifyDataSetChanged()` call.
     */
    private final List<ESCFBean> mList = new ArrayList<>();

    /**
     * ButterKnife binding must come before any bound view is touched below. The EventBus
     * registration made here is paired with the unregister in `onDestroy()`.
     */
    @Override
    void initView() {
        progressDialog = ShowDialog(R.string.please_wait);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        // The first matching branch picks the title: roleId "10", then the isJiaWeiCheck flag,
        // then thirdType "1", "2" or "3". An unset thirdType reads as "1", giving 第三方检查. Any other
        // thirdType leaves the title as the layout set it.
        if (SharedPrefUtils.getString(nowActivity, "roleId","").equals("10")){
            mTvTitle.setText("街区检查");
        }else if (SharedPrefUtils.getBooelan(nowActivity, "isJiaWeiCheck",false)){
            mTvTitle.setText("家委检查");
        }else if (SharedPrefUtils.getString(nowActivity, "thirdType","1").equals("1")){
            mTvTitle.setText("第三方检查");
        }else if (SharedPrefUtils.getString(nowActivity, "thirdType","1").equals("2")){
            mTvTitle.setText("协管检查");
        }else if (SharedPrefUtils.getString(nowActivity, "thirdType","1").equals("3")){
            mTvTitle.setText("家委检查");
        }

        // The icon is set and hidden first; the permission check below decides whether it and the
        // add image are shown.
        mIbAdd.setImageResource(R.mipmap.zicha_btn_upload);
        mIbAdd.setVisibility(View.GONE);

        // The same permission string gates long-press deletion in `onItemLongClick`.
        if (CommonUtils.checkAuthority(this, "code", "educateModuleDsf:delete")) {
            mIbAdd.setVisibility(View.VISIBLE);
            mIvAdd.setVisibility(View.VISIBLE);
        } else {
            mIbAdd.setVisibility(View.GONE);
            mIvAdd.setVisibility(View.GONE);
        }

        // Labels for the publicity dialog. Index 0 is sent as 1 and index 1 as 2 (see `which + 1`
        // below).
        items.add("公示至公众端");
        items.add("公示至企业端");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ZJPatrolAdapter(this, mList);
        // Rows with isDeal 1 open the transfer dialog with false and a no-op callback. Rows with
        // isDeal 2 open it with true, and confirming schedules a list reload. Any other isDeal
        // value opens nothing.
        mAdapter.setmListener(new ZJPatrolAdapter.OnItemDialogListener() {

            @Override
            public void onItemClickDialog(int currentPosition, ESCFBean bean) {
                if(bean.isDeal==1){
                    new TransferProcessingDialog(nowActivity, false, bean, new TransferProcessingDialog.MyOnListener() {
                        @Override
                        public void ok() {
                        }
                    }, null).show();
                }else if(bean.isDeal==2){
                    new TransferProcessingDialog(nowActivity, true, bean, new TransferProcessingDialog.MyOnListener() {
                        @Override
                        public void ok() {
                            // The reload runs 3000 ms later through `mHandler`. `onDestroy()`
                            // removes it if the activity goes away first.
                            mHandler.postDelayed(runnable, 3000);
                        }
                    }, null).show();
                }

            }
        });

        mAdapter.setListener(new ZJPatrolAdapter.OnItemClickListener() {
            @Override
            public void onPublicityClick(int position, ESCFBean bean) {
                // Toggles the row's checked flag; `submit()` later collects the ids of all checked
                // rows.
                bean.setChecked(!bean.isChecked());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(ESCFBean bean) {
                // Opened with request code 67 so that `onActivityResult` reloads the list on
                // return, whatever the result code.
                Intent intent = new Intent(nowActivity, ZJPatrolDetailNewActivity.class);
                intent.putExtra("checkId", bean.getId());
                intent.putExtra("canOperate", 2);

                // showMenu is true only when the row's IsShowCheckRecord value is exactly 1.
                intent.putExtra("showMenu", (bean.getIsShowCheckRecord() == 1));
                intent.putExtra("orgId",bean.getOrganizationId());

                startActivityForResult(intent,67);
            }

            @Override
            public void onItemLongClick(ESCFBean bean) {
                // Authority is checked again on each long-press, so rows cannot be deleted without
                // the delete permission even when the add buttons are hidden.
                if (CommonUtils.checkAuthority(ZJPatrolActivity.this, "code", "educateModuleDsf:delete")) {
                    deleteItem(bean);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Binds the layout's scroll-back behaviour to its scrolling content.
        mScrollLayout.bindScrollBack();

        pullToRefreshLayout.setRefreshListener(this);

        // The first load asks for page 1 with the default filters: my checks (isMy 2), all review
        // states, all conclusions, within three months.
        progressDialog.show();
        getEnterpriseList();
    }

    /**
     * Clears the rows before the request so `processSellerList()` appends page 1 to an empty list.
     * The adapter is notified right away so it never holds a count larger than the emptied list.
     */
    @Override
    public void refresh() {
        page = 1;
        mList.clear();
        if(mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
       getEnterpriseList();
    }

    /**
     * Advances before the request; the failure callback steps it back.
     */
    @Override
    public void loadMore() {
        page++;
        getEnterpriseList();
    }
    /**
     * EventBus delivers this on the main thread. Only message codes 3900 and 390 put the list into
     * its refreshing state; any other BanzuEvent is ignored.
     */
    public void onEventMainThread(BanzuEvent obj) {
        if (obj.getMsgcode()==3900 || obj.getMsgcode()==390){
            pullToRefreshLayout.setRefeshing();
        }
    }
    private int mIsMy = 2;  //1 我的提交  2 我的检查  -1 全部
    private int mIsPass = -2; //-2 全部  -1 未反馈  0 待审核  1 已通过  2 未通过
    /**
     * Conclusion filter: -2 all, or 1 to 4 as chosen in the conclusion popup.
     */
    private int mIsConclusion = -2;
    /**
     * Trimmed search text; empty means no name filter.
     */
    private String mSearchContent = "";
    /**
     * True while the list is in publicity-selection mode, toggled by the upload button.
     */
    private boolean mIsPublicity = false;
    private int mIsTime = 1;  //1 三个月内  0 全部

    /**
     * Builds the query from the current filter fields and stored user values, then posts it.
     * Success hands the response to `processSellerList()`; failure stops both refresh indicators.
     */
    private void getEnterpriseList(){

        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        map.put("isMy",String.valueOf(mIsMy));  //1我的提交 2我的检查 -1全部
        map.put("isPass",String.valueOf(mIsPass)); //-2全部 -1未反馈 0待审核 1已通过 2未通过
        map.put("conclusion", String.valueOf(mIsConclusion)); //检查结果 1正常2限期整改3移交处理4其他
        //我的提交、我的检查的时候传userId
        if (mIsMy == 1 || mIsMy == 2){
            map.put("userId",String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        }
        map.put("withinThreeMonthsFlag",String.valueOf(mIsTime));  //1 三个月 0 全部
        map.put("userOrganizationId",SharedPrefUtils.getString(nowActivity, "userOrId", ""));
        map.put("organizationName",!TextUtils.isEmpty(mSearchContent)?mSearchContent:"");
        map.put("govId",SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        // Block inspections (roleId "10") use checkWay 30; every other role uses 3.
        if (SharedPrefUtils.getString(nowActivity, "roleId","").equals("10")){
            map.put("checkWay","30");
        }else {
            map.put("checkWay","3");
        }

        map.put("dsfOrgCheckType",SharedPrefUtils.getString(nowActivity, "thirdType", "-1"));

        map.put("permissionCode", "educateModuleDsf:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://api.example/zsagov/app/checkDsf/getMyResultList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int totalPages, String msg, int totalElements) {
                progressDialog.cancel();
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                processSellerList(response);
            }

            @Override
            public void onFailure(String response, int totalPages, String msg, int totalElements) {
                progressDialog.cancel();
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // page steps back one after a failed load-more, so it is asked for again. Rows
                // already in mList stay on screen.
                if (page > 1) {
                    page -= 1;
                }
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Reads the "rows" field as a JSON array of ESCFBean. An empty or null first page switches the
     * layout to view 2. An empty later page only shows a no-more-data toast and leaves `page`
     * where it is. Otherwise the layout shows view 0 and the rows are appended. A response without
     * "rows" throws JSONException and shows the load-failed toast.
     */
    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String queryData = jsonObject.getString("rows");

            Gson gson = new Gson();
            List<ESCFBean> temp = gson.fromJson(queryData, new TypeToken<List<ESCFBean>>() {}.getType());
            // temp is null when "rows" holds JSON null, which is handled the same as an empty
            // array.
            if (temp == null || temp.size() == 0) {
                if (page != 1) {
                    Toast.makeText(ZJPatrolActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                mList.addAll(temp);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Click listeners are set anew on every showing, replacing the previous ones. Each option
     * dismisses the popup, relabels the first filter, sets `mIsMy` (-1 all, 2 my checks, 1 my
     * submissions) and reloads from page 1.
     */
    private void showFirstPopupWindow() {
        if (mFirstBinding == null) {
            mFirstBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.popup_of_first, null, false);
        }
        if (mFirstPopup == null) {
            mFirstPopup = new PopupWindow(mFirstBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // The shadow covers the list while a popup is open; the dismiss listener hides it again.
        mShadow.setVisibility(View.VISIBLE);
        mFirstBinding.tvFirstAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                mTvCondition1.setText("全部");
                mIsMy = -1;
                refreshList();
            }
        });
        mFirstBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                mTvCondition1.setText("我的检查");
                mIsMy = 2;
                refreshList();
            }
        });
        mFirstBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                mTvCondition1.setText("我的提交");
                mIsMy = 1;
                refreshList();
            }
        });
        // An empty background drawable is set so outside taps can close the popup; on older
        // platform versions setOutsideTouchable has no effect without a background.
        mFirstPopup.setBackgroundDrawable(new BitmapDrawable());
        mFirstPopup.setOutsideTouchable(true);
        mFirstPopup.setTouchable(true);
        mFirstPopup.showAsDropDown(mConditionLayout);
        mFirstPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mShadow.setVisibility(View.GONE);
                // Turns the arrow back down however the popup closes, whether by an option or an
                // outside tap.
                setDrawableRight(false, mTvCondition1);
            }
        });
    }

    /**
     * Reload used after a filter change, a search or a return from the detail screen; unlike a
     * pull-down, it shows the progress dialog.
     */
    public void refreshList() {
        progressDialog.show();
        refresh();
    }

    /**
     * Same pattern as the first popup. It sets `mIsPass`: -2 all, -1 not fed back, 0 awaiting
     * review, 2 not passed, 1 passed.
     */
    private void showSecondPopupWindow() {
        if (mSecondBinding == null) {
            mSecondBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.popup_of_second, null, false);
        }
        if (mSecondPopup == null) {
            mSecondPopup = new PopupWindow(mSecondBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mShadow.setVisibility(View.VISIBLE);
        mSecondBinding.tvSecondAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSecondPopup.dismiss();
                mTvCondition2.setText("全部");
                mIsPass = -2;
                refreshList();
            }
        });
        mSecondBinding.tvNotFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSecondPopup.dismiss();
                mTvCondition2.setText("未反馈");
                mIsPass = -1;
                refreshList();
            }
        });
        mSecondBinding.tvWaitCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSecondPopup.dismiss();
                mTvCondition2.setText("待审核");
                mIsPass = 0;
                refreshList();
            }
        });
        mSecondBinding.tvNotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSecondPopup.dismiss();
                mTvCondition2.setText("未通过");
                mIsPass = 2;
                refreshList();
            }
        });
        mSecondBinding.tvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSecondPopup.dismiss();
                mTvCondition2.setText("已通过");
                mIsPass = 1;
                refreshList();
            }
        });
        mSecondPopup.setBackgroundDrawable(new BitmapDrawable());
        mSecondPopup.setOutsideTouchable(true);
        mSecondPopup.setTouchable(true);
        mSecondPopup.showAsDropDown(mConditionLayout);
        mSecondPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mShadow.setVisibility(View.GONE);
                setDrawableRight(false, mTvCondition2);
            }
        });
    }

    /**
     * Inflates the review-state layout a second time and overwrites its labels with the four
     * conclusions. The options map to `mIsConclusion` 1 normal, 2 rectify within a deadline, 3
     * transferred and 4 other, and the all option maps to -2.
     */
    private void showThirdPopupWindow() {
        if (mThirdBinding == null) {
            mThirdBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.popup_of_second, null, false);
        }
        if (mThirdPopup == null) {
            mThirdPopup = new PopupWindow(mThirdBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mShadow.setVisibility(View.VISIBLE);
        mThirdBinding.tvSecondAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThirdPopup.dismiss();
                mTvCondition3.setText("全部");
                mIsConclusion = -2;
                refreshList();
            }
        });
        mThirdBinding.tvNotFeedback.setText("正常");
        mThirdBinding.tvNotFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThirdPopup.dismiss();
                mTvCondition3.setText("正常");
                mIsConclusion = 1;
                refreshList();
            }
        });
        mThirdBinding.tvWaitCheck.setText("限期整改");
        mThirdBinding.tvWaitCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThirdPopup.dismiss();
                mTvCondition3.setText("限期整改");
                mIsConclusion = 2;
                refreshList();
            }
        });
        mThirdBinding.tvNotPass.setText("移交处理");
        mThirdBinding.tvNotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThirdPopup.dismiss();
                mTvCondition3.setText("移交处理");
                mIsConclusion = 3;
                refreshList();
            }
        });
        mThirdBinding.tvPass.setText("其他");
        mThirdBinding.tvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThirdPopup.dismiss();
                mTvCondition3.setText("其他");
                mIsConclusion = 4;
                refreshList();
            }
        });
        mThirdPopup.setBackgroundDrawable(new BitmapDrawable());
        mThirdPopup.setOutsideTouchable(true);
        mThirdPopup.setTouchable(true);
        mThirdPopup.showAsDropDown(mConditionLayout);
        mThirdPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mShadow.setVisibility(View.GONE);
                setDrawableRight(false, mTvCondition3);
            }
        });
    }

    /**
     * Two options: all sets `mIsTime` to 0, and three months sets it to 1. The value is sent as
     * withinThreeMonthsFlag.
     */
    private void showTimePopupWindow() {
        if (mTimeBinding == null) {
            mTimeBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.popup_of_time_frame, null, false);
        }
        if (mTimePopup == null) {
            mTimePopup = new PopupWindow(mTimeBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mShadow.setVisibility(View.VISIBLE);
        mTimeBinding.tvFirstAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTimePopup.dismiss();
                mTvCondition4.setText("全部");
                mIsTime = 0;
                refreshList();
            }
        });
        mTimeBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTimePopup.dismiss();
                mTvCondition4.setText("三个月内");
                mIsTime = 1;
                refreshList();
            }
        });
        mTimePopup.setBackgroundDrawable(new BitmapDrawable());
        mTimePopup.setOutsideTouchable(true);
        mTimePopup.setTouchable(true);
        mTimePopup.showAsDropDown(mConditionLayout);
        mTimePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mShadow.setVisibility(View.GONE);
                setDrawableRight(false, mTvCondition4);
            }
        });
    }

    /**
     * One handler for all bound views, dispatched on view id.
     */
    @OnClick({R.id.first_condition, R.id.second_condition, R.id.iv_add,
            R.id.ib_add, R.id.third_condition, R.id.four_condition, R.id.transport_view, R.id.shadow, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Only the search button applies the text; typing alone does not reload.
                mSearchContent = mEtSearch.getText().toString().trim();
                refreshList();
                break;
            // Opens QiyeActivity to start a new check, with the title chosen by the same rule as
            // in `initView()`. isFix true is added only for the isJiaWeiCheck flag and for
            // thirdType "1".
            case R.id.iv_add: {
                Intent intent = new Intent(this, QiyeActivity.class);
                intent.putExtra("type","3");
                intent.putExtra("checkType",2);
                if (SharedPrefUtils.getString(nowActivity, "roleId","").equals("10")){
                    intent.putExtra("titleName","街区检查");
                }else if (SharedPrefUtils.getBooelan(nowActivity, "isJiaWeiCheck",false)){
                    intent.putExtra("titleName","家委检查");
                    intent.putExtra("isFix",true);
                }else if (SharedPrefUtils.getString(nowActivity, "thirdType","1").equals("1")){
                    intent.putExtra("titleName","第三方检查");
                    intent.putExtra("isFix",true);
                }else if (SharedPrefUtils.getString(nowActivity, "thirdType","1").equals("2")){
                    intent.putExtra("titleName","协管检查");
                }else if (SharedPrefUtils.getString(nowActivity, "thirdType","1").equals("3")){
                    intent.putExtra("titleName","家委检查");
                }

                startActivity(intent);
                break;
            }
            case R.id.first_condition:
                // The arrow turns up only if the popup is not already showing. On the first click
                // the popup is still null, so the arrow turns up too.
                if (mFirstPopup == null || !mFirstPopup.isShowing()) {
                    setDrawableRight(true, mTvCondition1);
                }
                showFirstPopupWindow();
                break;
            case R.id.second_condition:
                if (mSecondPopup == null || !mSecondPopup.isShowing()) {
                    setDrawableRight(true, mTvCondition2);
                }
                showSecondPopupWindow();
                break;
            case R.id.four_condition:
                if (mTimePopup == null || !mTimePopup.isShowing()) {
                    setDrawableRight(true, mTvCondition4);
                }
                showTimePopupWindow();
                break;
            case R.id.third_condition:
                if (mThirdPopup == null || !mThirdPopup.isShowing()) {
                    setDrawableRight(true, mTvCondition3);
                }
                showThirdPopupWindow();
                break;
            case R.id.transport_view:
                mTransport.setVisibility(View.GONE);
                mChangeLayout.setVisibility(View.GONE);
                break;
            // The first press enters publicity mode and clears every row's checkbox. The second
            // press leaves the mode quietly if nothing is checked. Otherwise it asks which
            // terminals to publish to and submits.
            case R.id.ib_add:
                mIsPublicity = !mIsPublicity;
                if (mIsPublicity) {
                    for (ESCFBean bean : mList) {
                        bean.setShowPublicity(true);
                        bean.setChecked(false);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    boolean isSelect = false;
                    for (ESCFBean bean : mList) {
                        if (bean.isShowPublicity() && bean.isChecked()) {
                            isSelect = true;
                            break;
                        }
                    }
                    if (!isSelect) {
                        for (ESCFBean bean : mList) {
                            bean.setShowPublicity(false);
                            bean.setChecked(false);
                        }
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    // Cleared before the dialog so the set matches the dialog's two initially
                    // unchecked boxes.
                    selectItems.clear();
                    new AlertDialog.Builder(nowActivity).setTitle("选择您要公示的终端")
                            .setMultiChoiceItems(items.toArray(new String[0]), new boolean[]{false, false}, new DialogInterface.OnMultiChoiceClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                    if (isChecked) {
                                        // Converts the dialog index to the submitted code: 0 gives
                                        // 1 and 1 gives 2. The HashSet keeps each code once.
                                        selectItems.add(which + 1);
                                    } else {
                                        selectItems.remove(which + 1);
                                    }
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Each chosen code is followed by a comma, so choosing both yields a
                            // string such as "1,2,". The trailing comma is not stripped, unlike
                            // the ids in `submit()`.
                            if (selectItems.size() > 0) {
                                Iterator iterator = selectItems.iterator();
                                StringBuffer buffer = new StringBuffer();
                                while (iterator.hasNext()) {
                                    buffer.append(iterator.next());
                                    buffer.append(",");
                                }
                                dialog.dismiss();
                                submit(buffer.toString());
                            } else {
                                // `mIsPublicity` was already flipped to false at the top of this
                                // case; flipping it back keeps the mode on with the rows still
                                // checked.
                                mIsPublicity = !mIsPublicity;
                                ToastUtil.showToast(nowActivity, "请选择您要公示的终端");
                            }
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling restores publicity mode for the same reason as the
                            // empty-selection branch.
                            mIsPublicity = !mIsPublicity;
                            dialog.dismiss();
                        }
                    }).create().show();

                }
                break;
            // Bound only so that taps on the shadow are consumed; they trigger nothing.
            case R.id.shadow:
                break;
        }
    }

    /**
     * Filled once in `initView()` with the two terminal labels.
     */
    private final ArrayList<String> items = new ArrayList<>();
    /**
     * Terminal codes (1 or 2) ticked in the current publicity dialog.
     */
    private final HashSet<Integer> selectItems = new HashSet<>();

    /**
     * Shows an up triangle while a filter popup opens and a down one after it closes. Bounds must
     * be set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds variant, does
     * not size the drawable.
     */
    private void setDrawableRight(boolean isOpen, TextView aTextView) {
        Drawable drawable;
        if (isOpen) {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_up);
        } else {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_down);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        aTextView.setCompoundDrawables(null, null, drawable, null);
    }


    /**
     * Asks for confirmation first. Rows with conclusion 3 or 5 and isDeal 1 are refused with a
     * toast before any request is sent. On success the row is removed locally without reloading,
     * so page numbering is left as it was.
     */
    private void deleteItem(final ESCFBean s) {
        DialogUtils.showAlertDialog(this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                if ((s.getConclusion() == 3||s.getConclusion() == 5) && s.isDeal == 1) {
                    ToastUtil.showToast(nowActivity, "已经移交处理后不可删除！");
                    return;
                }
                progressDialog.show();
                Map<String, String> map = new HashMap<>();
                map.put("userId", String.valueOf(SharedPrefUtils.getString(ZJPatrolActivity.this, "id", "0")));
                map.put("id", s.getId());
                map.put("permissionCode", "educateModuleDsf:delete");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(ZJPatrolActivity.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(ZJPatrolActivity.this, "organizationId", ""));
                loadDataPost("https://api.example/zsagov/app/checkDsf/deleteResult", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int totalPages, String msg, int totalElements) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, R.string.del_success);
                        // Removes the same bean object that was long-pressed, so other rows keep
                        // their positions and checked state.
                        mList.remove(s);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String response, int totalPages, String msg, int totalElements) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
            }

            @Override
            public void cancle() {

            }
        });
    }

    /**
     * Joins the ids of checked rows and posts them with the chosen terminal codes. On success it
     * leaves publicity mode and reloads from page 1; on failure the mode and the checks stay as
     * they were.
     */
    private void submit(String isOpen) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        StringBuffer buffer = new StringBuffer();
        for (ESCFBean bean : mList) {
            if (bean.isChecked()) {
                buffer.append(bean.getId());
                buffer.append(",");
            }
        }
        // Every id is followed by a comma, so a non-empty buffer is trimmed by one character: ids
        // "7" and "9" give "7,9," and are sent as "7,9". With nothing checked, ids is sent empty.
        if (!TextUtils.isEmpty(buffer.toString())) {
            if (buffer.toString().endsWith(",")) {
                map.put("ids", buffer.toString().substring(0, buffer.toString().length() - 1));
            } else {
                map.put("ids", buffer.toString());
            }
        } else {
            map.put("ids", "");
        }
        map.put("userId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("isOpen", isOpen);
        map.put("permissionCode", "educateModuleDsf:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/zsagov/app/checkDsf/publicityResult", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int totalPages, String msg, int totalElements) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, R.string.com_success);
                mIsPublicity = false;
                refresh();
            }

            @Override
            public void onFailure(String response, int totalPages, String msg, int totalElements) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Created along with the activity on the main thread, so the delayed runnable runs there too.
     */
    private final Handler mHandler = new Handler();
    /**
     * Reloads from page 1. Posted with a 3000 ms delay after the transfer dialog confirms.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the detail screen, opened with code 67, reloads from page 1 with the
        // progress dialog, whether or not anything changed.
        if (requestCode==67){
            refreshList();
        }
    }

    @Override
    void initData() {

    }

    /**
     * Removing the runnable stops a delayed refresh from firing after destruction. Unregistering
     * pairs with the EventBus registration in `initView()`.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
    }
}
