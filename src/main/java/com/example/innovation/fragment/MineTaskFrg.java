/*
 * Shows the signed-in user's own tasks in one pull-to-refresh list, loaded by one of several
 * server queries chosen by a task-type filter (checkType) and a handled-state filter
 * (checkStatus). Two drop-down popups set those filters and call refreshList, and getWhatList then
 * sends the request to the check, report, transfer or assignment loader. Each loader posts form
 * parameters built from SharedPrefUtils values and parses the "rows" array with Gson into the
 * shared mItems list behind a MultiTypeAdapter. Three registered item binders render the rows, and
 * their callbacks either open detail and work activities or confirm and post a cancellation
 * through showGetTaskDialog and returnTask. The page field, mItems and mIsLoading are shared by
 * all loaders: first-page loads read page directly, and later check, transfer and assignment pages
 * are applied only when their number equals page + 1.
 */
package com.example.innovation.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.CheckDetailActivity;
import com.example.innovation.activity.Jiancha_newPageActvity;
import com.example.innovation.activity.LhpjCheckActivity;
import com.example.innovation.activity.LhpjCheckDetailActivity;
import com.example.innovation.activity.TaskDetailActivity;
import com.example.innovation.activity.TaskFeedbackActivity;
import com.example.innovation.activity.UnlicensedGovernanceDetailActivity;
import com.example.innovation.activity.ZJPatrolDetailNewActivity;
import com.example.innovation.adapter.SpinnerAdapter;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.UnlicensedGovernanceBean;
import com.example.innovation.bean.task.CommandCentreMo;
import com.example.innovation.bean.task.RandomTaskMo;
import com.example.innovation.bean.task.RandomTaskOutMo;
import com.example.innovation.bean.task.ReportItem1ViewBinder;
import com.example.innovation.bean.task.TaskCentreItemViewBinder;
import com.example.innovation.bean.task.TaskMyItemViewBinder;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.databinding.FrgMineTaskBinding;
import com.example.innovation.databinding.PopupOfFirstBinding;
import com.example.innovation.databinding.PopupOfSecondBinding;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.MyAlertDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的任务页面
 */
public class MineTaskFrg extends LazyFragment implements View.OnClickListener, BaseRefreshListener {
    /**
     * Set in onViewCreated, and the filter labels, the condition layouts, the refresh layout and
     * the recycler view are all reached through it. The popups anchor to its conditionLayout, so
     * they can only be shown after the view is bound.
     */
    private FrgMineTaskBinding mBinding;
    /**
     * Binding for the task-type popup, inflated from popup_of_second on first open and kept for
     * reuse. showFirstPopupWindow relabels its generic rows with task-type names each time it is
     * shown.
     */
    private PopupOfSecondBinding mFirstBinding;
    /**
     * Created once and reused. onClick reads isShowing on it to decide whether the arrow on the
     * task-type label should flip up.
     */
    private PopupWindow         mFirstPopup;
    /**
     * Binding for the handled-state popup, inflated from popup_of_first on first open and kept for
     * reuse.
     */
    private PopupOfFirstBinding mSecondBinding;
    private PopupWindow         mSecondPopup;
    /**
     * Alias of the binding's refresh layout. The loader callbacks null-check it before they finish
     * a refresh or load-more or switch its view.
     */
    private PullToRefreshLayout mRefreshLayout;

    /**
     * Dispatches rows by their class to the three binders registered in onViewCreated, so one list
     * can hold report rows, random-task rows or assignment rows.
     */
    private MultiTypeAdapter mAdapter;
    /**
     * The single list instance handed to the adapter. Loaders clear and append to it in place and
     * then call notifyDataSetChanged, so it must never be replaced by a new list.
     */
    private Items     mItems;
    /**
     * Shared progress dialog. getWhatList shows it when showProgress is true, and the success and
     * failure callbacks of each loader dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * Number of the last page applied to the list. First-page loaders send it as is. Load-more
     * loaders compare their requested number with page + 1, and the processors advance it only
     * when rows come back. Most list failure callbacks reset it to 1.
     */
    private int        page       = 1;
    /**
     * Task-type filter read by getWhatList. The default 1 selects the on-site inspection list, and
     * the task-type popup sets values 1 to 4 and 6 to 9.
     */
    private int        checkType  = 1;
    /**
     * Handled-state filter: 0 means all, 1 means unhandled (the default) and 2 means handled. Most
     * loaders send it as problemType only when it is 1 or 2. The report list instead maps it to
     * checkStatus "0" or "1".
     */
    private int        checkStatus = 1;

    private RecyclerView mMultipleRv;
    /**
     * Confirmation dialog reused across taps. It is rebuilt only when the key held in
     * mCurrentTaskId and mCurrentCheckType changes.
     */
    private AlertDialog mGetTaskDialog;

    /**
     * A new dialog is built on each manager call. This field lets that dialog's own ok callback
     * dismiss it.
     */
    private MyAlertDialog  mMyAlertDialog;
    /**
     * Handling-result options from the dictionary type "cljg", loaded by getReportHandleType. It
     * stays null until the first successful load, and report-row handling does nothing while it is
     * null or empty.
     */
    private List<DictionaryBean> mListData;

    /**
     * Guards only the visibility-triggered loads. onVisibleFragment and onUserVisible set it
     * before loading, and every list callback clears it. refresh, loadMore and the filter popups
     * load without checking it.
     */
    private boolean mIsLoading = false;
    /**
     * Together with mCurrentCheckType, this is the key that decides whether showGetTaskDialog can
     * reuse mGetTaskDialog. It starts as null, so the first call always builds a dialog.
     */
    private String mCurrentTaskId;
    private int mCurrentCheckType;
    /**
     * Edit right for the "appUserReport:delete" code. Every row action except the detail callbacks
     * is gated on it, and users without it get the not_limits toast.
     */
    private boolean mCanEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frg_mine_task, container, false);
        // Computed once per view creation. Later changes to the user's authority are not picked up
        // until the view is created again.
        mCanEdit = CommonUtils.checkAuthority(getActivity(), "code", "appUserReport:delete");
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before any loader can run, because every list request shows this dialog through
        // getWhatList.
        progressDialog = ShowDialog(R.string.please_wait);

        // Binds the already inflated view instead of inflating again, so the binding wraps the
        // view returned by onCreateView.
        mBinding = DataBindingUtil.bind(view);
        mBinding.condition0Layout.setOnClickListener(this);
        mBinding.condition1Layout.setOnClickListener(this);

        mRefreshLayout = mBinding.activityRecyclerView;
        // The fragment itself is the refresh listener, so a pull-down calls refresh() and a
        // pull-up calls loadMore().
        mRefreshLayout.setRefreshListener(this);

        mMultipleRv = mBinding.recyclerView;
        mMultipleRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter = new MultiTypeAdapter();
        // Report rows. Handle and cancel need the edit right, and detail is open to everyone.
        mAdapter.register(UnlicensedGovernanceBean.class, new ReportItem1ViewBinder(new ReportItem1ViewBinder.OnItemClickListener() {
            @Override
            public void onHandle(UnlicensedGovernanceBean mo) {
                // A handle tap also needs the dictionary options loaded. If mListData is still
                // null or empty, the tap silently does nothing, because manager indexes that list
                // by spinner position.
                if (mCanEdit) {
                    if (mListData != null && mListData.size() > 0) {
                        manager(mo.getId());
                    }
                } else {
                    ToastUtil.showToast(getActivity(), R.string.not_limits);
                }
            }

            @Override
            public void onReturn(UnlicensedGovernanceBean mo) {
                if (mCanEdit) {
                    // Type 0 makes returnTask post the row id with the auditing user to the
                    // user-report return endpoint.
                    showGetTaskDialog(mo.getId(), 0);
                } else {
                    ToastUtil.showToast(getActivity(), R.string.not_limits);
                }
            }

            @Override
            public void onDetail(UnlicensedGovernanceBean mo) { //详情页
                // The detail page gets the row id and fromWhere 1. It is started without a request
                // code, so returning from it does not reload the list.
                startActivity(new Intent(getActivity(), UnlicensedGovernanceDetailActivity.class)
                        .putExtra("id", mo.getId())
                        .putExtra("fromWhere", 1));
            }
        }));
        // Random-task rows. Transfer rows (checkType 8) go straight to their work page, and the
        // other types first re-check the task on the server through canDoNext.
        mAdapter.register(RandomTaskOutMo.RandomTaskMo.class, new TaskMyItemViewBinder(new TaskMyItemViewBinder.OnItemClickListener() {
            @Override
            public void onHandle(RandomTaskOutMo.RandomTaskMo mo) {
                if (mCanEdit) {
                    // Transfer rows skip the canDoNext status lookup. They open the work page with
                    // request 0x43, so an OK or 1102 result reloads from page 1 in
                    // onActivityResult. Unlike canDoNext's launches, this one also passes taskType
                    // and type "0".
                    if (mo.checkType == 8) {
                        startActivityForResult(new Intent(getActivity(), Jiancha_newPageActvity.class)
                                .putExtra("taskId", mo.id)
                                .putExtra("titleName", "现场检查")
                                .putExtra("jydId", mo.orgId)
                                .putExtra("taskType", String.valueOf(mo.checkType))
                                .putExtra("type", "0"), 0x43);  //移交处理页面
                    } else {
                        // Type 1 means start. canDoNext fetches the task, and only a status of 1
                        // opens the page matching the row's checkType.
                        canDoNext(1, mo);
                    }
                } else {
                    ToastUtil.showToast(getActivity(), R.string.not_limits);
                }
            }

            @Override
            public void onReturn(RandomTaskOutMo.RandomTaskMo mo) {
                if (mCanEdit) {
                    if (mo.checkType == 8) { //移交处理
                        // Dialog type 8 makes returnTask post to the transfer update endpoint with
                        // receive "-1".
                        showGetTaskDialog(String.valueOf(mo.id), 8);
                    } else {
                        // Type 2 means cancel. canDoNext verifies the status first and then opens
                        // the confirmation with dialog type 1.
                        canDoNext(2, mo);
                    }
                } else {
                    ToastUtil.showToast(getActivity(), R.string.not_limits);
                }
            }

            @Override
            public void onDetail(RandomTaskOutMo.RandomTaskMo mo) {
                // For types 0, 1, 4 and 8, a detail tap opens a page only when problemType is 2,
                // and otherwise it does nothing. Type 3 always opens, and it uses request 0x43 so
                // that returning can reload the list.
                switch (mo.checkType) {
                    case 0: // 现场检查详情页
                        if (mo.problemType == 2) { // 已处理
                            // On-site detail. The result id is passed as "id" and the organization
                            // as "yydId", together with type "-2".
                            startActivity(new Intent(getActivity(), CheckDetailActivity.class)
                                    .putExtra("checkMethod", "现场检查")
                                    .putExtra("type", "-2")
                                    .putExtra("showMenu", mo.isShowCheckRecord == 1)
                                    .putExtra("id", mo.problemResultId)
                                    .putExtra("yydId", mo.orgId));
                        }
                        break;
                    case 4: //量化分级
                        if (mo.problemType == 2) { // 已处理
                            // The grading detail page takes the result id under "checkId" instead
                            // of "id", and it receives no organization id.
                            Intent intent = new Intent(getActivity(), LhpjCheckDetailActivity.class);
                            intent.putExtra("type", "-2");
                            intent.putExtra("checkId", mo.problemResultId);
                            intent.putExtra("showMenu", mo.isShowCheckRecord == 1);
                            startActivity(intent);
                        }
                        break;
                    case 1: //在线检查
                        if (mo.problemType == 2) { // 已处理
                            startActivity(new Intent(getActivity(), CheckDetailActivity.class)
                                    .putExtra("checkMethod", "在线检查")
                                    .putExtra("type", "-2")
                                    .putExtra("showMenu", mo.isShowCheckRecord == 1)
                                    .putExtra("id", mo.problemResultId)
                                    .putExtra("yydId", mo.orgId));
                        }
                        break;
                    case 3: //在线巡查
                        // canOperate 4 is the same value that canDoNext passes when starting a
                        // patrol task. Here it opens the patrol page for reading the result.
                        Intent intent = new Intent(getActivity(), ZJPatrolDetailNewActivity.class);
                        intent.putExtra("checkId", mo.problemResultId);
                        intent.putExtra("canOperate", 4);
                        intent.putExtra("orgId", mo.orgId);
                        intent.putExtra("showMenu", mo.isShowCheckRecord == 1);
                        startActivityForResult(intent, 0x43);
                        break;
                    case 8:
                        if (mo.problemType == 2) { // 已处理
                            // Transfer rows reuse the on-site check detail page with the on-site
                            // title.
                            startActivity(new Intent(getActivity(), CheckDetailActivity.class)
                                    .putExtra("checkMethod", "现场检查")
                                    .putExtra("type", "-2")
                                    .putExtra("showMenu", mo.isShowCheckRecord == 1)
                                    .putExtra("id", mo.problemResultId)
                                    .putExtra("yydId", mo.orgId));
                        }
                        break;
                }
            }
        }));
        // The listener is attached through a setter rather than the constructor, unlike the other
        // two binders.
        TaskCentreItemViewBinder taskCentreItemViewBinder = new TaskCentreItemViewBinder(false);
        //复用taskItemView,设置监听事件
        taskCentreItemViewBinder.setMyItemClickListener(new TaskCentreItemViewBinder.OnMyItemClickListener() {
            @Override
            public void onCancel(CommandCentreMo mo) {
                if (mCanEdit) {
                    // Dialog type 2 makes returnTask revoke the assignment, sending the row id as
                    // assignmentId.
                    showGetTaskDialog(String.valueOf(mo.id), 2); //新任务取消
                } else {
                    ToastUtil.showToast(getActivity(), R.string.not_limits);
                }
            }

            @Override
            public void onFeedback(CommandCentreMo mo) {
                if (mCanEdit) {
                    Intent intent = new Intent(getActivity(), TaskFeedbackActivity.class);
                    // The whole row object travels as the "item" extra.
                    intent.putExtra("item", mo);
                    startActivityForResult(intent,  67);
                } else {
                    ToastUtil.showToast(getActivity(), R.string.not_limits);
                }
            }

            @Override
            public void onDetail(CommandCentreMo mo) { //任务详情
                Intent intent1 = new Intent(getActivity(), TaskDetailActivity.class);
                // Task detail is open without the edit right and is started without a request
                // code.
                intent1.putExtra("id", mo.id);
                startActivity(intent1);
            }
        });
        mAdapter.register(CommandCentreMo.class, taskCentreItemViewBinder);

        // The adapter is attached before mItems exists. setItems then hands it the list that every
        // loader mutates afterwards.
        mMultipleRv.setAdapter(mAdapter);
        mItems = new Items();
        mAdapter.setItems(mItems);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.condition0_layout:
                // The arrow flips up only when the popup is not already showing. The dismiss
                // listener set in showFirstPopupWindow flips it back down.
                if (mFirstPopup == null || !mFirstPopup.isShowing()) {
                    setDrawableRight(true, mBinding.tvCondition0);
                }
                showFirstPopupWindow();
                break;
            case R.id.condition1_layout:
                // Same arrow handling for the handled-state label, using the second popup.
                if (mSecondPopup == null || !mSecondPopup.isShowing()) {
                    setDrawableRight(true, mBinding.tvCondition1);
                }
                showSecondPopupWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public void onVisibleFragment() {
        // The dictionary is fetched on every visibility event whether or not a list load is
        // running, so mListData is refreshed each time.
        getReportHandleType(); //先获取举报处理结果类型
        // Skips a second visibility-triggered load while one is in flight. mIsLoading is cleared
        // only by the list callbacks.
        if (!mIsLoading) {
            mIsLoading = true;
            getWhatList(true, page);
        }
    }

    @Override
    protected void onUserVisible(boolean isVisibleToUser) {
        super.onUserVisible(isVisibleToUser);
        // The page is reset even when the fragment is not visible, so the next load of any kind
        // starts from page 1.
        page = 1;
        if (isVisibleToUser && !mIsLoading) {
            mIsLoading = true;
            getWhatList(true, page);
        }
    }

    @Override
    public void onInvisibleFragment() {

    }

    @Override
    public void refresh() {
        // The list is cleared and redrawn before the request, so old rows disappear at once. The
        // loader then fills page 1 again.
        page = 1;
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        getWhatList(true, page);
    }

    @Override
    public void loadMore() {
        // Asks for the next page without touching page. The processors advance page only when rows
        // come back, so after an empty page the next pull asks for the same number again.
        getWhatList(true, page + 1);
    }

    /**
     * 获取加载列表
     * @param showProgress
     * @param gotoPage
     */
    private void getWhatList(boolean showProgress, int gotoPage) {
        if (showProgress) {
            progressDialog.show();
        }
        // Maps the local filter to a loader and its server code. For example, checkType 2 on page
        // 1 calls getCheckList("4"), and on page 3 it calls getCheckList("4", 3). Types 6, 7 and 9
        // send 5, 6 and 9 to the assignment query, and type 8 uses the transfer query.
        switch (checkType) {
            case 1: //现场检查
                // The one-argument variant clears the list and sends the page field. The
                // two-argument variant appends, and it is applied only if the requested page is
                // exactly page + 1.
                if(gotoPage == 1) {
                    getCheckList("0");
                } else {
                    getCheckList("0",  gotoPage);
                }
                break;
            case 2: //量化分级
                if(gotoPage == 1) {
                    getCheckList("4");
                } else {
                    getCheckList("4", gotoPage);
                }
                break;
            case 3: //在线检查
                if(gotoPage == 1) {
                    getCheckList("1");
                } else {
                    getCheckList("1", gotoPage);
                }
                break;
            case 4: //举报处理
                // The report list reads the page field itself, so gotoPage is stored there first.
                page = gotoPage;
                getReportHandleList();
                break;
            case 5:
                if(gotoPage == 1) {
                    getCheckList("3");
                } else {
                    getCheckList("3", gotoPage);
                }
                break;
            case 6: //抽查指派
                if (gotoPage == 1) {
                    getDataList("5");
                } else {
                    getMoreDataList("5", gotoPage);
                }
                break;
            case 7: //企业预警
                if (gotoPage == 1) {
                    getDataList("6");
                } else {
                    getMoreDataList("6", gotoPage);
                }
                break;
            case 8: //移交处理
                if (gotoPage == 1) {
                    getTransferList("0");
                } else {
                    getTransferList("0", gotoPage);
                }
                break;
            case 9: //视频指派
                if (gotoPage == 1) {
                    getDataList("9");
                } else {
                    getMoreDataList("9", gotoPage);
                }
                break;
        }
    }

    /**
     * Every popup caller passes true. The list is cleared without a redraw, and the loader's
     * processing step calls notifyDataSetChanged when rows arrive.
     */
    private void refreshList(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        mItems.clear();
        getWhatList(true, page);
    }

    private void getReportHandleType() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "cljg");
        // Loads the handling-result options that manager shows in its spinner.
        loadDataPost("https://www.app-server.example/zsagov/app/dictionary/getDictionaryByType", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                // A JSONException leaves mListData as it was, and the failure callback is empty,
                // so the options stay null until a later visibility event succeeds.
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String jsonArray = jsonObject.getString("items");
                    // The "items" array is parsed with a TypeToken because Gson needs the full
                    // generic type to build a List of DictionaryBean.
                    mListData = new Gson().fromJson(jsonArray, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int statusCode) {
            }
        }));
    }

    /**
     * 获取举报处理任务列表   举报任务
     */
    private void getReportHandleList() {
        // Only page 1 clears the list. Later pages append, because getWhatList has already stored
        // the requested page in page.
        if (page == 1) {
            mItems.clear();
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("pageSize", "10");
        params.put("regionId", SharedPrefUtils.getString(getActivity(), "chargeArea", ""));
        params.put("auditing", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("govId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        // The state filter is translated for this endpoint. Unhandled (1) is sent as "0", handled
        // (2) is sent as "1", and all (0) sends no checkStatus.
        switch (checkStatus) {
            case 1:
                params.put("checkStatus", "0");
                break;
            case 2:
                params.put("checkStatus", "1");
                break;
            case 0:
                break;
        }
        // List queries carry the select permission code. The write calls in manager and returnTask
        // carry the delete code instead.
        params.put("permissionCode", "appUserReport:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        loadDataPost("https://www.app-server.example/zsagov/app/userReport/selectHandleList", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                mIsLoading = false;
                progressDialog.dismiss();
                processSellerList(response);
                if (mRefreshLayout != null) {
                    // Ends whichever gesture matches the page that was requested, which is refresh
                    // for page 1 and load-more for later pages.
                    if (page == 1) {
                        mRefreshLayout.finishRefresh();
                    }
                    if (page != 1) {
                        mRefreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int statusCode) {
                mIsLoading = false;
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                // After a failure the paging starts over, so the next load-more asks for page 2.
                page = 1;
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    /**
     * 处理无证执法数据
     */
    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws JSONException when "rows" is missing, which is reported by the
            // failure toast in the catch below.
            String jsonArray = jsonObject.getString("rows");
            List<UnlicensedGovernanceBean> rowsBeans = new Gson().fromJson(jsonArray, new TypeToken<List<UnlicensedGovernanceBean>>() {
            }.getType());
            // An empty result on a later page only shows a toast and keeps the rows already
            // listed. On page 1 the refresh layout is switched to view 2.
            if (rowsBeans == null || rowsBeans.size() == 0) {
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.showView(2);
                    }
                }
            } else {
                // Each response row's edit flag comes from its own authority check made per
                // response. This check is separate from mCanEdit.
                boolean canDelete = CommonUtils.checkAuthority(getActivity(), "appgov:userReport", "appUserReport:delete");
                for (UnlicensedGovernanceBean rbean : rowsBeans) {
                    rbean.setShowEdit(canDelete);
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.showView(0);
                }
                // Jumps to the top only for a first page, so appending a later page keeps the
                // scroll position.
                if (page == 1) {
                    mMultipleRv.scrollToPosition(0);
                }
                mItems.addAll(rowsBeans);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a dialog whose spinner lists mListData. On confirm, it posts the chosen handling
     * result for report id and marks the report handled.
     */
    private void manager(final String id) {
        mMyAlertDialog = new MyAlertDialog(getActivity(), new MyAlertDialog.MyOnListener() {
            @Override
            public void ok(int spanerIndex, String address) {
                mMyAlertDialog.dismiss();
                progressDialog.show();
                // The spinner adapter is built over the same mListData list, so the selected
                // position indexes the matching DictionaryBean. The caller has already ensured the
                // list is not empty.
                DictionaryBean bean = mListData.get(spanerIndex);
                Map<String, String> params = new HashMap<>();
                params.put("treatmentResult", bean.getId());
                params.put("updateUser", "" + SharedPrefUtils.getString(getActivity(), "id", "0"));
                // The report is saved with checkStatus "1", which is the value the report list
                // sends when the handled filter (2) is selected.
                params.put("checkStatus", "1");
                params.put("id", id);
                // An empty note is sent as an empty string so the instructions parameter is always
                // present.
                params.put("instructions", Util.isEmpty(address) ? "" : address);
                params.put("permissionCode", "appUserReport:delete");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
                loadDataPost("https://www.app-server.example/zsagov/app/userReport/updateUserReport", params, new MyStringCallback(getActivity(), new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int total, String msg, int statusCode) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(getActivity(), "操作成功");
                        // On success the refresh layout is asked to refresh.
                        mRefreshLayout.setRefeshing();
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int statusCode) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(getActivity(), msg);
                    }
                }));
            }

            @Override
            public void cancle() {
            }
        }, new SpinnerAdapter(getActivity(), mListData, new SpinnerAdapter.SetSpinnerData() {
            @Override
            public void setSpinnerData(TextView textView, int po) {
                // Each spinner row shows the option's keyValue, looked up by its position in
                // mListData.
                textView.setText(mListData.get(po).getKeyValue());
            }
        })).builder();
        mMyAlertDialog.show();
    }

    //======================任务类型筛选======================

    private void showFirstPopupWindow() {
        // The binding and popup are created once. The row labels and listeners below are set again
        // on every show, which is harmless because they only read fields when tapped.
        if (mFirstBinding == null) {
            mFirstBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.popup_of_second,
                    null,
                    false);
        }
        if (mFirstPopup == null) {
            // The focusable flag is true, so the popup takes focus while it is open.
            mFirstPopup = new PopupWindow(mFirstBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // The shadow area below the rows closes the popup when tapped, without changing any
        // filter.
        mFirstBinding.shadow.setVisibility(View.VISIBLE);
        mFirstBinding.shadow.setOnClickListener(v -> mFirstPopup.dismiss());
        mFirstBinding.tvSecondAll.setText("现场检查");
        // Each row closes the popup, writes its label into the condition text, sets checkType and
        // reloads from page 1 through refreshList(true).
        mFirstBinding.tvSecondAll.setOnClickListener(v -> {
            mFirstPopup.dismiss();
            mBinding.tvCondition0.setText("现场检查");
            checkType = 1; //现场检查
            refreshList(true);
        });
        mFirstBinding.tvNotFeedback.setText("量化分级");
        mFirstBinding.tvNotFeedback.setOnClickListener(v -> {
            mFirstPopup.dismiss();
            mBinding.tvCondition0.setText("量化分级");
            checkType = 2; //量化分级
            refreshList(true);
        });
        mFirstBinding.tvWaitCheck.setText("在线检查");
        mFirstBinding.tvWaitCheck.setOnClickListener(v -> {
            mFirstPopup.dismiss();
            mBinding.tvCondition0.setText("在线检查");
            checkType = 3; //在线检查
            refreshList(true);
        });
        mFirstBinding.tvNotPass.setText("举报处理");
        mFirstBinding.tvNotPass.setOnClickListener(v -> {
            mFirstPopup.dismiss();
            mBinding.tvCondition0.setText("举报处理");
            checkType = 4; //举报处理
            refreshList(true);
        });
        mFirstBinding.tvPass.setText("抽查指派");
        mFirstBinding.tvPass.setOnClickListener(v -> {
            mFirstPopup.dismiss();
            mBinding.tvCondition0.setText("抽查指派");
            checkType = 6; //抽查指派
            refreshList(true);
        });

        // The sixth to eighth rows and their divider lines are made visible explicitly before
        // their listeners are attached.
        mFirstBinding.lineView4.setVisibility(View.VISIBLE);
        mFirstBinding.tvSix.setVisibility(View.VISIBLE);
        mFirstBinding.tvSix.setOnClickListener(v -> {
            mFirstPopup.dismiss();
            mBinding.tvCondition0.setText("企业预警");
            checkType = 7; //企业预警
            refreshList(true);
        });

        mFirstBinding.lineView5.setVisibility(View.VISIBLE);
        mFirstBinding.tvTransfer.setVisibility(View.VISIBLE);
        mFirstBinding.tvTransfer.setOnClickListener(v -> {
            mFirstPopup.dismiss();
            mBinding.tvCondition0.setText("移交处理");
            checkType = 8;  //移交处理
            refreshList(true);
        });

        mFirstBinding.lineView6.setVisibility(View.VISIBLE);
        mFirstBinding.tvVideo.setVisibility(View.VISIBLE);
        mFirstBinding.tvVideo.setOnClickListener(v -> {
            mFirstPopup.dismiss();
            mBinding.tvCondition0.setText("视频指派");
            checkType = 9;  //视频指派
            refreshList(true);
        });

        // A background drawable is set, which together with setOutsideTouchable lets a touch
        // outside the popup close it.
        mFirstPopup.setBackgroundDrawable(new BitmapDrawable());
        mFirstPopup.setOutsideTouchable(true);
        mFirstPopup.setTouchable(true);
        mFirstPopup.showAsDropDown(mBinding.conditionLayout);

        // The listener is reattached on every show. Any dismissal, whether from a row, the shadow
        // or an outside touch, resets the arrow to down.
        mFirstPopup.setOnDismissListener(() -> setDrawableRight(false, mBinding.tvCondition0));
    }

    //======================处理状态筛选======================

    private void showSecondPopupWindow() {
        if (mSecondBinding == null) {
            mSecondBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.popup_of_first,
                    null,
                    false);
        }
        if (mSecondPopup == null) {
            mSecondPopup = new PopupWindow(mSecondBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mSecondBinding.shadow.setVisibility(View.VISIBLE);
        mSecondBinding.shadow.setOnClickListener(v -> mSecondPopup.dismiss());
        // "All" sets checkStatus 0, so the loaders send no state filter at all.
        mSecondBinding.tvFirstAll.setText("全部");
        mSecondBinding.tvFirstAll.setOnClickListener(v -> {
            mSecondPopup.dismiss();
            mBinding.tvCondition1.setText("全部");
            checkStatus = 0;
            refreshList(true);
        });
        // "Handled" sets checkStatus 2, which is sent as problemType 2, or as checkStatus "1" for
        // the report list.
        mSecondBinding.tvCheck.setText("已处理");
        mSecondBinding.tvCheck.setOnClickListener(v -> {
            mSecondPopup.dismiss();
            mBinding.tvCondition1.setText("已处理");
            checkStatus = 2;
            refreshList(true);
        });
        mSecondBinding.tvSubmit.setText("未处理");
        mSecondBinding.tvSubmit.setOnClickListener(v -> {
            mSecondPopup.dismiss();
            mBinding.tvCondition1.setText("未处理");
            checkStatus = 1;
            refreshList(true);
        });
        mSecondPopup.setBackgroundDrawable(new BitmapDrawable());
        mSecondPopup.setOutsideTouchable(true);
        mSecondPopup.setTouchable(true);
        mSecondPopup.showAsDropDown(mBinding.conditionLayout);

        mSecondPopup.setOnDismissListener(() -> setDrawableRight(false, mBinding.tvCondition1));
    }

    /**
     * 设置TextView的右侧图标(展开,合上)
     */
    private void setDrawableRight(boolean open, TextView aTextView) {
        Drawable drawable;
        // Up means the popup is opening, and down means it is closed.
        if (open) {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_up);
        } else {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_down);
        }
        // 这一步必须要做，否则，不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        aTextView.setCompoundDrawables(null, null, drawable, null);
    }

    //======================移交处理列表======================
    private void getTransferList(String checkType) {
        // First-page transfer load. It clears the list and sends the page field with fixed filters
        // isPass "-2", type "0" and report "1", and receive set to the user id.
        mItems.clear();
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("pageSize", "10");
        params.put("isPass", "-2");
        params.put("type", "0");
        params.put("report", "1");
        if (checkStatus == 1 || checkStatus == 2) {
            params.put("problemType", String.valueOf(checkStatus));
        }
        params.put("receive", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("orgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        loadDataPost("https://www.app-server.example/zsagov/app/checkDsf/getTransferList", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                mIsLoading = false;
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    // Ends refresh for page 1 and load-more otherwise, using the page field that
                    // was sent.
                    if (page == 1) {
                        mRefreshLayout.finishRefresh();
                    }
                    if (page != 1) {
                        mRefreshLayout.finishLoadMore();
                    }
                }
                // An empty body or the literal text "null" counts as no data and is handled before
                // any JSON parsing.
                if (TextUtils.isEmpty(response) || "null".equals(response)) {
                    if (page != 1) {
                        Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.showView(2);
                        }
                    }
                    return;
                }
                // Passing 1 makes processCheckList set page to 1 when rows arrive.
                processCheckList(response, 1);
            }

            @Override
            public void onFailure(String response, int total, String msg, int statusCode) {
                mIsLoading = false;
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                page = 1;
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    /**
     * Load-more transfer query. It sends pageNum instead of the page field and otherwise uses the
     * same filters as the first-page variant.
     */
    private void getTransferList(String checkType, final int pageNum) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + pageNum);
        params.put("pageSize", "10");
        params.put("isPass", "-2");
        params.put("type", "0");
        params.put("report", "1");
        if (checkStatus == 1 || checkStatus == 2) {
            params.put("problemType", String.valueOf(checkStatus));
        }
        params.put("receive", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("orgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        loadDataPost("https://www.app-server.example/zsagov/app/checkDsf/getTransferList", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                mIsLoading = false;
                progressDialog.dismiss();
                // Drops a response that no longer follows the current page. For example, with page
                // at 1 after a refresh, a late reply for page 3 fails 3 == 1 + 1 and is ignored.
                if (page + 1 != pageNum) {
                    return;
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                }
                if (TextUtils.isEmpty(response) || "null".equals(response)) {
                    if (pageNum != 1) {
                        Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.showView(2);
                        }
                    }
                    return;
                }
                // Rows for pageNum are appended, and page advances to pageNum only if the list is
                // non-empty.
                processCheckList(response, pageNum);
            }

            @Override
            public void onFailure(String response, int total, String msg, int statusCode) {
                mIsLoading = false;
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                page = 1;
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    //======================检查列表======================
    private void getCheckList(String checkType) {
        // The list is cleared before the request is sent, so while page 1 loads the list shows no
        // rows.
        mItems.clear();
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("pageSize", "10");
        // The server code comes from getWhatList: "0" on-site, "4" grading, "1" online check, "3"
        // patrol.
        params.put("checkType", checkType); //检查方式，现场检查，在线检查
        params.put("dealUser", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1"))); //处理人id
        // The filter is sent only for unhandled (1) or handled (2). "All" (0) leaves problemType
        // out.
        if (checkStatus == 1 || checkStatus == 2) {
            params.put("problemType", String.valueOf(checkStatus)); //处理状态 待处理1 已处理2
        }
        params.put("supervisionId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        params.put("permissionCode", "appUserReport:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        loadDataPost("https://www.app-server.example/zsagov/app/randomTask/myRandomTask", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                mIsLoading = false;
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    if (page == 1) {
                        mRefreshLayout.finishRefresh();
                    }
                    if (page != 1) {
                        mRefreshLayout.finishLoadMore();
                    }
                }
                // Passing 1 makes processCheckList treat this as the first page and scroll to the
                // top.
                processCheckList(response, 1);
            }

            @Override
            public void onFailure(String response, int total, String msg, int statusCode) {
                mIsLoading = false;
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                page = 1;
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    /**
     * Load-more variant of the random-task query. It appends without clearing, and its result is
     * applied only if pageNum is still the next page.
     */
    private void getCheckList(String checkType, final int pageNum) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + pageNum);
        params.put("pageSize", "10");
        params.put("checkType", checkType); //检查方式，现场检查，在线检查
        params.put("dealUser", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1"))); //处理人id
        if (checkStatus == 1 || checkStatus == 2) {
            params.put("problemType", String.valueOf(checkStatus)); //处理状态 待处理1 已处理2
        }
        params.put("supervisionId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        params.put("permissionCode", "appUserReport:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        loadDataPost("https://www.app-server.example/zsagov/app/randomTask/myRandomTask", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                mIsLoading = false;
                progressDialog.dismiss();
                // For example, with page at 2, loadMore asks for 3, and on arrival 3 == 2 + 1, so
                // the rows are appended and page becomes 3. The progress dialog and mIsLoading are
                // cleared before this check, even when a stale reply is dropped.
                if (pageNum != page + 1) {
                    return;
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                }
                processCheckList(response, pageNum);
            }

            @Override
            public void onFailure(String response, int total, String msg, int statusCode) {
                mIsLoading = false;
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                page = 1;
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    /**
     * Parses "rows" into random-task rows and appends them. It is shared by the check and transfer
     * loaders, which tell it the page number that was requested.
     */
    private void processCheckList(String response, int pageNum) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String jsonArray = jsonObject.getString("rows");
            List<RandomTaskOutMo.RandomTaskMo> rowsBeans = new Gson().fromJson(jsonArray, new TypeToken<List<RandomTaskOutMo.RandomTaskMo>>() {
            }.getType());
            if (rowsBeans == null || rowsBeans.size() == 0) {
                if (pageNum != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.showView(2);
                    }
                }
            } else {
                // page moves only when rows arrive, which is how the load-more variants detect
                // stale replies. An empty page leaves it unchanged.
                page = pageNum;
                if (mRefreshLayout != null) {
                    mRefreshLayout.showView(0);
                }
                if (page == 1) {
                    mMultipleRv.scrollToPosition(0);
                }
                mItems.addAll(rowsBeans);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog is rebuilt only when the task id or type changes. Tapping the same task again reuses the
     * existing dialog and its confirm handler. The title always reads as a cancel confirmation,
     * whatever the task type.
     */
    private void showGetTaskDialog(final String taskId, final int checkType) {
        // taskId must not be null because equals is called on it. On the first call the stored id
        // is null, so the comparison fails and a dialog is built.
        if (!taskId.equals(mCurrentTaskId) || checkType != mCurrentCheckType) {
            mCurrentTaskId = taskId;
            mCurrentCheckType = checkType;
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_show_get_task, null);

            mGetTaskDialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.my_dialog_theme))
                    .setView(view)
                    .setCancelable(true)
                    .create();

            ((TextView)view.findViewById(R.id.tv_title)).setText("确认取消该任务？");

            ((TextView)view.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGetTaskDialog.dismiss();
                }
            });

            ((TextView)view.findViewById(R.id.tv_sure)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGetTaskDialog.dismiss();
                    // The dialog type captured when the dialog was built chooses the endpoint and
                    // parameters in returnTask.
                    returnTask(taskId, checkType);
                }
            });
        }
        // Tapping outside the dialog closes it without cancelling the task.
        mGetTaskDialog.setCanceledOnTouchOutside(true);
        mGetTaskDialog.show();
    }

    /**
     * Posts a cancellation whose endpoint and id key depend on the dialog type. Type 1 keeps the
     * default random-task endpoint, and the others replace url in their case.
     */
    private void returnTask(String taskId, int checkType) {
        Map<String, String> params = new HashMap<>();
        String url = "https://www.app-server.example/zsagov/app/randomTask/returnTask";
        switch (checkType) {
            case 0: //无证
                params.put("id", taskId);
                params.put("auditing", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
                // Report rows use id plus the auditing user, which is the same user id the report
                // list sends as auditing.
                url = "https://www.app-server.example/zsagov/app/userReport/returnTask";
                break;
            case 1: //在线检查 （现场检查 量化分级 在线巡查）
                params.put("id", taskId);
                params.put("dealUser", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
                break;
            case 2: //新任务
                // Assignment rows send the id as assignmentId and the user as updateUser.
                params.put("assignmentId", taskId);
                params.put("updateUser", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
                url = "https://www.app-server.example/zsagov/app/assignment/revokeAssignment";
                break;
            case 8: // 移交处理
                params.put("id", taskId);
                // Transfer rows are released by setting receive to "-1".
                params.put("receive", "-1");
                url = "https://www.app-server.example/zsagov/app/checkDsf/updateCheck";
                break;
        }
        // The delete permission triple is added after the switch, so every dialog type carries it.
        params.put("permissionCode", "appUserReport:delete");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        loadDataPost(url, params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                // After a successful cancel the list reloads from page 1. getWhatList shows the
                // progress dialog again, and the list loader's callbacks dismiss it.
                page = 1;
                ToastUtil.showToast(getActivity(), "任务取消成功");
                getWhatList(true, page);
            }

            @Override
            public void onFailure(String response, int total, String msg, int statusCode) {
                // Failure only dismisses and shows the server message. The dialog key stays set,
                // so a retry on the same row reuses the dialog.
                progressDialog.dismiss();
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x43) {
            // An OK or 1102 result restarts from page 1. Any other result reloads the current page
            // number.
            if (resultCode == Activity.RESULT_OK || resultCode == 1102) {
                page = 1;
            }
            getWhatList(true, page);
        }
    }

    /**
     * Checks on the server that a task is still open before acting on it. The row's randomTaskId
     * is looked up, while the actions that follow use the row's own id.
     */
    private void canDoNext(final int type, final RandomTaskOutMo.RandomTaskMo mo) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(mo.randomTaskId));
        params.put("permissionCode", "appUserReport:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        loadDataPost("https://www.app-server.example/zsagov/app/randomTask/selectRandomTask", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                // The whole response body is parsed as one task object rather than a "rows" array.
                // Gson returns null for an empty body, and that case is treated like an inactive
                // task.
                RandomTaskMo rb = new Gson().fromJson(response, RandomTaskMo.class);
                if (rb != null) {
                    // Only status 1 lets the action go ahead. Otherwise the user is told the task
                    // has expired and the list reloads from page 1.
                    if (rb.status == 1) {
                        switch (type) {
                            case 1: //开始任务
                                switch (mo.checkType) {
                                    case 0: //现场检查
                                        // Types 0 and 1 open the same inspection page with request
                                        // 67 and differ only in title. Types 4 and 3 open their
                                        // own pages with request 0x43.
                                        startActivityForResult(new Intent(getActivity(), Jiancha_newPageActvity.class)
                                                .putExtra("taskId", mo.id)
                                                .putExtra("titleName", "现场检查")
                                                .putExtra("jydId", mo.orgId)
                                                .putExtra("type", String.valueOf(mo.checkType)), 67);
                                        break;
                                    case 1: //在线检查
                                        startActivityForResult(new Intent(getActivity(), Jiancha_newPageActvity.class)
                                                .putExtra("taskId", mo.id)
                                                .putExtra("titleName", "在线检查")
                                                .putExtra("jydId", mo.orgId)
                                                .putExtra("type", String.valueOf(mo.checkType)), 67);
                                        break;
                                    case 4: //量化分级
                                        Intent intent = new Intent(getActivity(), LhpjCheckActivity.class);
                                        intent.putExtra("taskId", mo.id);
                                        intent.putExtra("checkType", String.valueOf(mo.checkType));
                                        intent.putExtra("titleName", "量化分级");
                                        intent.putExtra("orgId", mo.orgId);
                                        startActivityForResult(intent, 0x43);
                                        break;
                                    case 3: //在线巡查
                                        Intent intent1 = new Intent(getActivity(), ZJPatrolDetailNewActivity.class);
                                        intent1.putExtra("checkId", mo.problemResultId);
                                        intent1.putExtra("canOperate", 4);
                                        intent1.putExtra("orgId", mo.orgId);
                                        intent1.putExtra("showMenu", mo.isShowCheckRecord == 1);
                                        startActivityForResult(intent1,  0x43);
                                        break;
                                }
                                break;
                            case 2: //取消任务
                                // Cancelling a non-transfer row uses dialog type 1, so returnTask
                                // posts to the default random-task endpoint with the row id and
                                // dealUser.
                                showGetTaskDialog(String.valueOf(mo.id), 1);
                                break;
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), "本次任务已失效");
                        page = 1;
                        getWhatList(true, page);
                    }
                } else {
                    ToastUtil.showToast(getActivity(), "本次任务已失效");
                    page = 1;
                    getWhatList(true, page);
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    /**
     * First-page assignment query for server codes "5", "6" and "9". It clears the list and sends
     * the page field with the user id as userId.
     */
    private void getDataList(final String checkType) {
        mItems.clear();
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("pageSize", "10");
        params.put("userId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("checkType", checkType); //任务类型， 5：抽查指派， 6：企业预警
        if (checkStatus == 1 || checkStatus == 2) {
            params.put("problemType", String.valueOf(checkStatus));
        }
        params.put("permissionCode", "appUserReport:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        loadDataPost("https://www.app-server.example/zsagov/app/assignment/selectAssignmentByUserId", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                mIsLoading = false;
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    if (page == 1) {
                        mRefreshLayout.finishRefresh();
                    }
                    if (page != 1) {
                        mRefreshLayout.finishLoadMore();
                    }
                }
                // The server code is passed along so the processor can stamp each row's local
                // checkType.
                processDataList(response, checkType);
            }

            @Override
            public void onFailure(String response, int total, String msg, int statusCode) {
                mIsLoading = false;
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                page = 1;
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    /**
     * Load-more assignment query. It sends gotoPage and appends only if that is still the next
     * page. Its failure callback leaves page unchanged.
     */
    private void getMoreDataList(final String checkType, final int gotoPage) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + gotoPage);
        params.put("pageSize", "10");
        params.put("userId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("checkType", checkType); //任务类型， 5：抽查指派， 6：企业预警
        if (checkStatus == 1 || checkStatus == 2) {
            params.put("problemType", String.valueOf(checkStatus));
        }
        params.put("permissionCode", "appUserReport:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        loadDataPost("https://www.app-server.example/zsagov/app/assignment/selectAssignmentByUserId", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                mIsLoading = false;
                progressDialog.dismiss();
                // The same stale-reply check as the other load-more loaders. A reply for any page
                // other than page + 1 is ignored after the dialog and flag are cleared.
                if (gotoPage != page + 1) {
                    return;
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                }
                processDataList(response, gotoPage, checkType);
            }

            @Override
            public void onFailure(String response, int total, String msg, int statusCode) {
                mIsLoading = false;
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    /**
     * Parses first-page assignment rows and stamps checkType from the server code before adding
     * them: "5" becomes 1, "6" becomes 2 and "9" becomes 3.
     */
    private void processDataList(String response, String checkType) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String jsonArray = jsonObject.getString("rows");
            List<CommandCentreMo> rowsBeans = new Gson().fromJson(jsonArray, new TypeToken<List<CommandCentreMo>>() {
            }.getType());
            if (rowsBeans == null || rowsBeans.size() == 0) {
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.showView(2);
                    }
                }
            } else {
                if (mRefreshLayout != null) {
                    mRefreshLayout.showView(0);
                }
                if (page == 1) {
                    mMultipleRv.scrollToPosition(0);
                    // Gson fills checkType from the response, and these loops overwrite it with
                    // the local code that matches the list being shown.
                    if ("5".equals(checkType)) {
                        for (CommandCentreMo mo : rowsBeans) {
                            mo.checkType = 1;
                        }
                    } else if ("6".equals(checkType)) {
                        for (CommandCentreMo mo : rowsBeans) {
                            mo.checkType = 2;
                        }
                    } else if ("9".equals(checkType)) {
                        for (CommandCentreMo mo : rowsBeans) {
                            mo.checkType = 3;
                        }
                    }
                    mItems.addAll(rowsBeans);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Load-more assignment processor. It advances page to pageNum when rows arrive, stamps the
     * same 5→1, 6→2, 9→3 codes and appends the rows.
     */
    private void processDataList(String response, int pageNum, String checkType) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String jsonArray = jsonObject.getString("rows");
            List<CommandCentreMo> rowsBeans = new Gson().fromJson(jsonArray, new TypeToken<List<CommandCentreMo>>() {
            }.getType());
            if (rowsBeans == null || rowsBeans.size() == 0) {
                if (pageNum != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.showView(2);
                    }
                }
            } else {
                // Advancing page here is what lets the next loadMore ask for pageNum + 1. An empty
                // reply leaves page unchanged.
                page = pageNum;
                if (mRefreshLayout != null) {
                    mRefreshLayout.showView(0);
                }
                if (page == 1) {
                    mMultipleRv.scrollToPosition(0);
                }
                if ("5".equals(checkType)) {
                    for (CommandCentreMo mo : rowsBeans) {
                        mo.checkType = 1;
                    }
                } else if ("6".equals(checkType)) {
                    for (CommandCentreMo mo : rowsBeans) {
                        mo.checkType = 2;
                    }
                } else if ("9".equals(checkType)) {
                    for (CommandCentreMo mo : rowsBeans) {
                        mo.checkType = 3;
                    }
                }
                mItems.addAll(rowsBeans);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }
}
