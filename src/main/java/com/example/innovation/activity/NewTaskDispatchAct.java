package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.SpinnerAdapter;
import com.example.innovation.adapter.TaskDispatchTypeAdapter;
import com.example.innovation.bean.AllTaskReportBean;
import com.example.innovation.bean.CommandCentreOutMo;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.MyReportBean;
import com.example.innovation.bean.SelfTaskListBean;
import com.example.innovation.bean.TypeMo;
import com.example.innovation.bean.UnlicensedGovernanceBean;
import com.example.innovation.bean.task.AllTaskOutMo;
import com.example.innovation.bean.task.CommandCentreItemViewBinder;
import com.example.innovation.bean.task.CommandCentreMo;
import com.example.innovation.bean.task.RandomTaskMo;
import com.example.innovation.bean.task.RandomTaskOutMo;
import com.example.innovation.bean.task.ReportItem0ViewBinder;
import com.example.innovation.bean.task.ReportItem1ViewBinder;
import com.example.innovation.bean.task.SelfTaskItemViewBinder;
import com.example.innovation.bean.task.TaskAllItemViewBinder;
import com.example.innovation.bean.task.TaskMyItemViewBinder;
import com.example.innovation.bean.task.TaskReportItemViewBinder;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.databinding.AcNewTaskDispatchBinding;
import com.example.innovation.databinding.PopItem2Binding;
import com.example.innovation.databinding.PopupOfFirstBinding;
import com.example.innovation.databinding.PopupOfPhoneCallBinding;
import com.example.innovation.databinding.PopupOfUrgeBinding;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.utils.ValidatorUtil;
import com.example.innovation.widgets.MyAlertDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onClick serves the header tabs, the filter labels, the sub-tabs and the urge popup's background,
 * while the BaseRefreshListener callbacks refresh and loadMore drive paging from the
 * pull-to-refresh layout.
 */
public class NewTaskDispatchAct extends BaseActivity implements View.OnClickListener, BaseRefreshListener {
    /**
     * Type value of the self-check audit tab; it is also passed as checkType to showGetTaskDialog
     * and showCancelTaskDialog, where it routes to getSelfTask and returnSelfTask instead of the
     * shared receive and return endpoints.
     */
    private static final int TYPE_SELF = 9;
    private TextView mineTask, allTask, handleStatus, tvGetStatus, mineReport, warningStatus, tvFirst, tvSecond;
    private RecyclerView typeRv, mMultipleRv;
    private PullToRefreshLayout mRefreshLayout;
    /**
     * Backing list shared by all loaders: first-page loaders clear it before requesting, process
     * methods append parsed rows, and mAdapter renders it, so rows from an old filter disappear
     * only when a first-page request starts.
     */
    private Items mItems;
    private MultiTypeAdapter mAdapter;
    /**
     * Set once in initView from the appUserReport:delete permission; binder callbacks that change
     * a task check it and show a no-permission toast when it is false. The self-check callbacks do
     * not check it.
     */
    private boolean mCanEdit;
    /**
     * Builders are created on first use and kept; their confirm listeners read mCurMsgPhone and
     * mCurPushOrgId instead of captured arguments, so one builder serves later items too.
     */
    private AlertDialog.Builder mMsgSendDialog, mPushSendDialog;
    private String mCurMsgPhone, mCurPushOrgId;//当前短信通知的手机号、当前站内信通知的机构id
    private View mineTaskView, allTaskView, mineReportView, tvFirstView, tvSecondView;
    private ImageView ibAdd;
    /**
     * Bound into the layout in initData; setTaskIndex and updateHeadUI must still be called after
     * each change because they restyle the header views by hand.
     */
    private final ObservableInt mTaskIndex = new ObservableInt(0);//我的任务0，全部任务1，我的上报2
    /**
     * Under the command-centre type this sub-tab picks enterprise (0) or supervision (1) alerts,
     * sent as server checkType 6 or 5; under other types in my tasks it goes with checkStatus 1 or
     * 2.
     */
    private final ObservableInt mIndex = new ObservableInt(0);//未处理0、已处理1
    /**
     * Last page whose rows were shown. loadMore asks for page + 1, and most process methods
     * advance the field only when that page returned rows, so an empty page leaves it unchanged
     * and the next pull asks for the same page again.
     */
    private int page = 1;
    /**
     * Holds a tab type from addTypeList (0, 1, 2, 3, 4, 8 or TYPE_SELF), or 6 while the my-report
     * header tab is active; leaving that tab re-reads it from the checked type tab.
     */
    private int checkType = 0;//任务类型：0指挥中心，1现场检查，2量化分级，3在线检查，4举报处理，5民生诉求,6我的上报
    private int checkStatus = 0;//全部0，未处理1，已处理2
    private int getStatus = 0;//全部0，未领取1，已领取2
    /**
     * Key value of the chosen warning entry; the command-centre loaders send it as the time
     * parameter only when it is non-empty and not -1.
     */
    private String warningType = "-1";//全部-1
    /**
     * Warning dictionary loaded by getWarningType with an extra all entry at index 0; the warning
     * filter click is ignored while this is null or empty.
     */
    private List<DictionaryBean> mWarningTypeList;
    /**
     * Type tabs shown in typeRv; exactly one entry has isChecked set, and the command-centre entry
     * also carries the unhandled count written by getTaskUnHandle.
     */
    private final List<TypeMo> typeMos = new ArrayList<>();
    private PopupOfFirstBinding mGetTaskBinding, mHandleTaskBinding;
    private PopupWindow mGetTaskPopup, mHandleTaskPopup, mWarningTypePopup;
    private PopupOfPhoneCallBinding mPhoneCallBinding;
    private PopItem2Binding mWarningTypeBinding;
    private PopupOfUrgeBinding mUrgeBinding;
    private PopupWindow mPhoneCallPopup, mUrgePopup;
    private TaskDispatchTypeAdapter typeAdapter;
    private AcNewTaskDispatchBinding mBinding;
    /**
     * Each dialog is rebuilt only for a new task and reused when the same task is shown again;
     * showGetTaskDialog and showCancelTaskDialog decide when.
     */
    private AlertDialog mGetTaskDialog, mGetCancelDialog;//领取任务、取消任务弹窗
    private String mCurGetTaskId, mCurCancelTaskId;//当前领取任务的id、当前取消任务的id
    private int mCurGetTaskType;//当前领取任务的类型
    private boolean mFromPush;//是否来自推送
    /**
     * Handling result options from getReportHandleType; they fill the spinner of the report
     * handling dialog, and the chosen entry's id is sent as treatmentResult.
     */
    private List<DictionaryBean> mListData;
    /**
     * Created once in manager and reused; its spinner adapter is given mListData at creation.
     */
    private MyAlertDialog mMyAlertDialog;
    private String mCurHandleId;//当前处理上报的id
    /**
     * One progress dialog shared by the requests; loaders show it only when showDialog is true,
     * and most response handlers dismiss it on both success and failure.
     */
    private ProgressDialog progressDialog;

    /**
     * Runs when an existing instance receives a new intent. For a push it switches to the
     * all-tasks tab, clears the handle and receive filters, keeps the checked type and reloads
     * page 1; an intent without the isFromPush extra leaves the screen as it is.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            mFromPush = intent.getBooleanExtra("isFromPush", false);
            if (mFromPush) {//来自于推送，则显示“所有任务”下的全部任务
                mTaskIndex.set(1);
                setTaskIndex();
                mIndex.set(0);
                updateHeadUI();
                checkStatus = 0;
                handleStatus.setText("处理状态：全部");
                getStatus = 0;
                tvGetStatus.setText("领取状态：全部");
                // checkType may still be 6 from the my-report tab, so it is taken again from the
                // checked type tab; only one tab is ever checked.
                for (TypeMo typeMo : typeMos) {
                    if (typeMo.isChecked) {
                        checkType = typeMo.type;
                    }
                }
                // The warning filter exists only for the command-centre type, so it is reset only
                // there.
                if (checkType == 0) {
                    warningType = "-1";
                    warningStatus.setText("预警状态：全部");
                }
                // Unlike the matching branch in initData, this path must load the list itself,
                // with the progress dialog.
                page = 1;
                getWhatList(true, page);
            }
        }
    }

    /**
     * Inflates the data-binding layout, caches the header views and wires their clicks, then
     * registers one binder per bean class on mAdapter so every list kind shares one RecyclerView.
     * No request is made here.
     */
    @Override
    void initView() {
        progressDialog = ShowDialog(R.string.please_wait);
        // Read once here; a permission change while the screen is open is not seen until the
        // activity is created again.
        mCanEdit = CommonUtils.checkAuthority(this,"code","appUserReport:delete");

        ButterKnife.bind(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_new_task_dispatch);
        mBinding.ivBack.setOnClickListener(this);
        typeRv = mBinding.typeRv;
        ibAdd = mBinding.ibAdd;
        ibAdd.setOnClickListener(this);
        tvGetStatus = mBinding.getStatus;
        tvGetStatus.setOnClickListener(this);
        handleStatus = mBinding.handleStatus;
        handleStatus.setOnClickListener(this);
        warningStatus = mBinding.warningStatus;
        warningStatus.setOnClickListener(this);
        mineTask = mBinding.mineTask;
        mineTask.setOnClickListener(this);
        mineTaskView = mBinding.mineTaskView;
        allTask = mBinding.allTask;
        allTask.setOnClickListener(this);
        allTaskView = mBinding.allTaskView;
        mineReport = mBinding.mineReport;
        mineReport.setOnClickListener(this);
        mineReportView = mBinding.mineReportView;
        tvFirst = mBinding.tvFirst;
        tvFirst.setOnClickListener(this);
        tvFirstView = mBinding.tvFirstView;
        tvSecond = mBinding.tvSecond;
        tvSecond.setOnClickListener(this);
        tvSecondView = mBinding.tvSecondView;
        mMultipleRv = mBinding.recyclerView;
        mRefreshLayout = mBinding.activityRecyclerView;
        mRefreshLayout.setRefreshListener(this);
        mMultipleRv.setLayoutManager(new LinearLayoutManager(this));

        // MultiTypeAdapter picks the binder by the runtime class of each item, so the bean class a
        // loader parses into decides which row layout and which callbacks that row gets.
        mAdapter = new MultiTypeAdapter();
        // Rows of reports this user manages (report handling type, my tasks): handling opens the
        // result dialog, returning goes through the cancel dialog with checkType 0, and details
        // open the report page.
        mAdapter.register(UnlicensedGovernanceBean.class, new ReportItem1ViewBinder(new ReportItem1ViewBinder.OnItemClickListener() {//待处理的
            @Override
            public void onHandle(UnlicensedGovernanceBean item) {//去处理
                if (mCanEdit) {
                    // The dialog spinner needs the result options from getReportHandleType; until
                    // they have arrived the tap does nothing.
                    if (mListData != null && mListData.size() > 0) {
                        manager(item.getId());
                    }
                }else {
                    ToastUtil.showToast(NewTaskDispatchAct.this,R.string.not_limits);
                }
            }

            @Override
            public void onReturn(UnlicensedGovernanceBean item) {//退回
                if (mCanEdit) {
                    // checkType 0 makes returnTask post the id with this user as auditing to the
                    // user-report return endpoint.
                    showCancelTaskDialog(item.getId(), 0);
                }else {
                    ToastUtil.showToast(NewTaskDispatchAct.this,R.string.not_limits);
                }
            }

            @Override
            public void onDetail(UnlicensedGovernanceBean item) {
                startActivity(new Intent(NewTaskDispatchAct.this, UnlicensedGovernanceDetailActivity.class)
                        .putExtra("id", item.getId())
                        .putExtra("fromWhere", 1));
            }
        }));
        // Rows from the my-task check lists and from my transfers. Except for transferred tasks,
        // handling and returning first ask the server whether the parent random task is still
        // valid.
        mAdapter.register(RandomTaskOutMo.RandomTaskMo.class, new TaskMyItemViewBinder(new TaskMyItemViewBinder.OnItemClickListener() {
            @Override
            public void onHandle(RandomTaskOutMo.RandomTaskMo item) {//去处理
                if (mCanEdit) {
                    // isFastClick stops a quick double tap from starting the same screen twice.
                    if (!CommonUtils.isFastClick()) {
                        // Transferred tasks (checkType 8) skip the validity check and open the
                        // on-site check page with type 0 and taskType 8, using request code 67 so
                        // a result can reload the list.
                        if (item.checkType == 8) {//移交的
                            startActivityForResult(new Intent(NewTaskDispatchAct.this, Jiancha_newPageActvity.class)
                                    .putExtra("taskId", item.id)
                                    .putExtra("titleName", "现场检查")
                                    .putExtra("jydId", item.orgId)
                                    .putExtra("taskType", String.valueOf(item.checkType))
                                    .putExtra("type", "0"), 67);
                        } else {
                            // operateStatus 1 tells canDoNext to open the check page that matches
                            // the row once the task is confirmed valid.
                            canDoNext(1, item);//判断当前任务是否有效，有效则可去处理
                        }
                    }

                }else {
                    ToastUtil.showToast(NewTaskDispatchAct.this,R.string.not_limits);
                }
            }

            @Override
            public void onReturn(RandomTaskOutMo.RandomTaskMo item) {//退回
                if (mCanEdit) {
                    if (item.checkType == 8) {//移交的
                        // Transferred tasks go straight to the cancel dialog with checkType 8,
                        // which clears the receiver through the check update endpoint.
                        showCancelTaskDialog(String.valueOf(item.id), 8);
                    } else {
                        // operateStatus 2 tells canDoNext to show the cancel dialog with checkType
                        // 1 once the task is confirmed valid.
                        canDoNext(2, item);//判断当前任务是否有效，有效则可取消
                    }
                }else {
                    ToastUtil.showToast(NewTaskDispatchAct.this,R.string.not_limits);
                }
            }

            @Override
            public void onDetail(RandomTaskOutMo.RandomTaskMo item) {//详情
                // For online, quantified and on-site rows the detail page opens only when
                // problemType is 2, and showMenu follows isShowCheckRecord == 1; checkType values
                // without a case do nothing.
                switch (item.checkType) {
                    case 1://在线检查
                        if (item.problemType == 2) {
                            startActivity(new Intent(NewTaskDispatchAct.this, CheckDetailActivity.class)
                                    .putExtra("checkMethod", "在线检查")
                                    .putExtra("type","-2")
                                    .putExtra("showMenu", item.isShowCheckRecord == 1)
                                    .putExtra("id", item.problemResultId)
                                    .putExtra("yydId", item.orgId));
                        }
                        break;
                    case 4://量化分级
                        if (item.problemType == 2) {
                            Intent intent = new Intent(NewTaskDispatchAct.this, LhpjCheckDetailActivity.class);
                            intent.putExtra("type","-2");
                            intent.putExtra("checkId", item.problemResultId);
                            intent.putExtra("showMenu", item.isShowCheckRecord == 1);
                            startActivity(intent);
                        }
                        break;
                    case 0://现场检查
                    case 8://移交的
                        if (item.problemType == 2) {
                            startActivity(new Intent(NewTaskDispatchAct.this, CheckDetailActivity.class)
                                     .putExtra("checkMethod", "现场检查")
                                     .putExtra("type","-2")
                                     .putExtra("showMenu", item.isShowCheckRecord == 1)
                                     .putExtra("id", item.problemResultId)
                                     .putExtra("yydId", item.orgId));
                        }
                        break;
                    // checkType 3 opens the patrol detail page whatever the problemType, with
                    // request code 67 so a result can reload the list.
                    case 3:
                        {
                            Intent intent = new Intent(NewTaskDispatchAct.this, ZJPatrolDetailNewActivity.class);
                            intent.putExtra("checkId", item.problemResultId);
                            intent.putExtra("canOperate", 4);
                            intent.putExtra("showMenu", item.isShowCheckRecord == 1);
                            intent.putExtra("orgId", item.orgId);
                            NewTaskDispatchAct.this.startActivityForResult(intent, 67);
                        }
                        break;
                }
            }
        }));
        // Rows of the my-report tab only open the report detail page; they carry no task actions.
        mAdapter.register(MyReportBean.class,new ReportItem0ViewBinder(this, new ReportItem0ViewBinder.OnItemClickListener() {
            @Override
            public void onDetail(MyReportBean item) {
                startActivity(new Intent(NewTaskDispatchAct.this, UnlicensedGovernanceDetailActivity.class)
                        .putExtra("id", item.getId())
                        .putExtra("fromWhere", 1));
            }
        }));
        // Rows from the all-task check lists and from all transfers, where the only action is
        // receiving.
        mAdapter.register(AllTaskOutMo.AllTaskMo.class,new TaskAllItemViewBinder(new TaskAllItemViewBinder.OnItemClickListener() {
            @Override
            public void onGet(AllTaskOutMo.AllTaskMo item) {
                if (mCanEdit) {
                    // Transferred tasks are received directly through the check update endpoint
                    // without a validity check.
                    if (item.checkType == 8) {//移交的
                        showGetTaskDialog(String.valueOf(item.id), 8);
                    } else {
                        // randomTaskId names the parent random task whose status is checked; id is
                        // the single row that is received if the parent is still valid.
                        canGetTask(String.valueOf(item.randomTaskId), String.valueOf(item.id));//判断当前任务是否有效，有效则可领取
                    }
                }else {
                    ToastUtil.showToast(NewTaskDispatchAct.this,R.string.not_limits);
                }
            }
        }));
        // Reports waiting in the all-task view; receiving uses checkType 0, the user-report
        // receive endpoint with this user as auditing.
        mAdapter.register(AllTaskReportBean.class,new TaskReportItemViewBinder(new TaskReportItemViewBinder.OnItemClickListener() {
            @Override
            public void onGet(AllTaskReportBean item) {
                if (mCanEdit) {
                    showGetTaskDialog(item.getId(), 0);
                }else {
                    ToastUtil.showToast(NewTaskDispatchAct.this,R.string.not_limits);
                }
            }
        }));
        // Command-centre assignment rows; processCommandCentreList stamps isAllTask on each one,
        // so these callbacks know which header tab produced the row.
        mAdapter.register(CommandCentreMo.class, new CommandCentreItemViewBinder(new CommandCentreItemViewBinder.OnItemClickListener() {
            @Override
            public void onFirstClick(CommandCentreMo item) {
                if (mCanEdit) {
                    // In all tasks the first action receives the assignment through checkType 2.
                    if (item.isAllTask) {//全部的
                        showGetTaskDialog(String.valueOf(item.id), 2);
                    } else {//我的
                        if (!CommonUtils.isFastClick()) {
                            // In my tasks the first action reassigns: the executor picker gets the
                            // current executor ids, at most 5 choices and the assignment id, and
                            // returns through request code 77, which reloads on any result.
                            Intent intent = new Intent(NewTaskDispatchAct.this, ChooseExecutorActivity.class);
                            intent.putExtra("ids", item.executeUserIds);
                            intent.putExtra("max", 5);
                            intent.putExtra("id", item.id);
                            intent.putExtra("isAssign", true);
                            startActivityForResult(intent, 77);
                        }
                    }
                }else {
                    ToastUtil.showToast(NewTaskDispatchAct.this,R.string.not_limits);
                }
            }

            @Override
            public void onSecondClick(CommandCentreMo item) {
                if (mCanEdit) {
                    // In all tasks the second action assigns executors with no preselection.
                    if (item.isAllTask) {//全部的
                        if (!CommonUtils.isFastClick()) {
                            Intent intent = new Intent(NewTaskDispatchAct.this, ChooseExecutorActivity.class);
                            intent.putExtra("max", 5);
                            intent.putExtra("id", item.id);
                            intent.putExtra("isAssign", true);
                            startActivityForResult(intent, 77);
                        }
                    } else {//我的
                        // Rows with intType 1 offer the urge popup (call, SMS or in-app message)
                        // for the responsible person; other rows open the feedback page with
                        // request code 67.
                        if ("1".equals(item.intType)) {
                            showUrgePopup(item.reperson, item.tel, item.orgId);
                        } else {
                            Intent intent = new Intent(NewTaskDispatchAct.this, TaskFeedbackActivity.class);
                            intent.putExtra("item", item);
                            startActivityForResult(intent, 67);
                        }
                    }
                }else {
                    ToastUtil.showToast(NewTaskDispatchAct.this,R.string.not_limits);
                }
            }

            @Override
            public void onDetailClick(CommandCentreMo item) {
                // intType 1 rows open the detail page with type 1 only once handled (problemType
                // 2); other rows open it in all tasks every time, passing whether it is handled,
                // and in my tasks only when handled.
                if ("1".equals(item.intType)) {
                    if (item.problemType == 2) {
                        Intent intent = new Intent(NewTaskDispatchAct.this, TaskDetailActivity.class);
                        intent.putExtra("id", item.id);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                } else {
                    if (!CommonUtils.isFastClick()) {
                        if (item.isAllTask) {//全部的
                            Intent intent = new Intent(NewTaskDispatchAct.this, TaskDetailActivity.class);
                            intent.putExtra("id", item.id);
                            intent.putExtra("isHandled", item.problemType == 2);
                            startActivity(intent);
                        } else {//我的
                            if (item.problemType == 2) {
                                Intent intent = new Intent(NewTaskDispatchAct.this, TaskDetailActivity.class);
                                intent.putExtra("id", item.id);
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        }));
        // Self-check audit rows; unlike the other binders, these callbacks do not check mCanEdit.
        mAdapter.register(SelfTaskListBean.SelfTask.class, new SelfTaskItemViewBinder(new SelfTaskItemViewBinder.OnItemClickListener() {
            @Override
            public void onGet(SelfTaskListBean.SelfTask item) {//处理
                // TYPE_SELF makes the confirm button call getSelfTask instead of getTask.
                showGetTaskDialog(item.id, TYPE_SELF);
            }

            @Override
            public void onCancel(SelfTaskListBean.SelfTask item) {//退回
                // TYPE_SELF makes the confirm button call returnSelfTask instead of returnTask.
                showCancelTaskDialog(item.id, TYPE_SELF);
            }

            @Override
            public void onDetail(SelfTaskListBean.SelfTask item) {//详情
                // isDetail is false only when taskStatus is 2; request code 67 lets a result
                // reload the list.
                startActivityForResult(new Intent(NewTaskDispatchAct.this, SelfInspectionTaskActivity.class)
                        .putExtra("taskId", item.id)
                        .putExtra("isDetail", !"2".equals(item.taskStatus)), 67);
            }
        }));
        // The adapter keeps this Items instance, so loaders change mItems in place and call
        // notifyDataSetChanged instead of replacing the list.
        mMultipleRv.setAdapter(mAdapter);
        mItems = new Items();
        mAdapter.setItems(mItems);
    }

    /**
     * Pull-to-refresh: clears the rows and reloads page 1 without the progress dialog, because the
     * refresh layout shows its own indicator.
     */
    @Override
    public void refresh() {
        page = 1;
        mItems.clear();
        getWhatList(false, page);
    }

    /**
     * Requests the page after the last one shown; the field page moves only when that response is
     * accepted, as the loaders and process methods decide.
     */
    @Override
    public void loadMore() {
        getWhatList(false, page + 1);
    }

    /**
     * Routes a load by header tab and refreshes the command-centre badge. The my-report tab shares
     * the my-task path because checkType is 6 there, which getWhatMineList sends to getMineReport.
     */
    private void getWhatList(boolean showDialog, int page) {//获取列表数据
        switch (mTaskIndex.get()) {
            case 0:
            case 2:
                getWhatMineList(showDialog, page);
                // Statistics are fetched with every list load, the tab choosing my-task or
                // all-task counts.
                getTaskUnHandle(false);
                break;
            case 1:
                getWhatAllList(showDialog, page);
                getTaskUnHandle(true);
                break;
        }
    }

    /**
     * Same layout as the data-binding call in initView.
     */
    @Override
    public int setContentViewId() {
        return R.layout.ac_new_task_dispatch;
    }

    @Override
    void setOnListener() {

    }

    /**
     * Binds the observables, builds the type tabs and sets the headers for the first state (my
     * tasks, command centre); a push intent then switches to all tasks. This method requests
     * nothing; onPostCreate makes the first load with whatever state is set here.
     */
    @Override
    void initData() {
        mBinding.setTaskIndex(mTaskIndex);
        setTaskIndex();
        mBinding.setIndex(mIndex);
        setIndex();
        // Must run before the push branch below, which looks for the checked tab in typeMos that
        // this call fills.
        setTypeRv();
        updateHeadUI();
        // Same push handling as onNewIntent, without the load.
        mFromPush = getIntent().getBooleanExtra("isFromPush", false);
        if (mFromPush) {//来自于推送，则显示“所有任务”下的全部任务
            mTaskIndex.set(1);
            setTaskIndex();
            mIndex.set(0);
            updateHeadUI();
            checkStatus = 0;
            handleStatus.setText("处理状态：全部");
            getStatus = 0;
            tvGetStatus.setText("领取状态：全部");
            for (TypeMo typeMo : typeMos) {
                if (typeMo.isChecked) {
                    checkType = typeMo.type;
                }
            }
            if (checkType == 0) {
                warningType = "-1";
                warningStatus.setText("预警状态：全部");
            }
        }
    }

    /**
     * Restyles the three header tabs for mTaskIndex: the active one at 16sp with its underline
     * visible, the others at 14sp. The add button shows only on the my-report tab.
     */
    private void setTaskIndex() {
        switch (mTaskIndex.get()) {
            case 0://我的任务
                mineTask.setTextSize(16);
                mineTaskView.setVisibility(View.VISIBLE);
                allTask.setTextSize(14);
                allTaskView.setVisibility(View.GONE);
                mineReport.setTextSize(14);
                mineReportView.setVisibility(View.GONE);
                ibAdd.setVisibility(View.GONE);
                break;
            case 1://所有任务
                mineTask.setTextSize(14);
                mineTaskView.setVisibility(View.GONE);
                allTask.setTextSize(16);
                allTaskView.setVisibility(View.VISIBLE);
                mineReport.setTextSize(14);
                mineReportView.setVisibility(View.GONE);
                ibAdd.setVisibility(View.GONE);
                break;
            case 2://我上报的
                mineTask.setTextSize(14);
                mineTaskView.setVisibility(View.GONE);
                allTask.setTextSize(14);
                allTaskView.setVisibility(View.GONE);
                mineReport.setTextSize(16);
                mineReportView.setVisibility(View.VISIBLE);
                ibAdd.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Moves the underline between the two sub-tabs to follow mIndex; values other than 0 and 1
     * change nothing.
     */
    private void setIndex() {
        switch (mIndex.get()) {
            case 0:
                tvFirstView.setVisibility(View.VISIBLE);
                tvSecondView.setVisibility(View.GONE);
                break;
            case 1:
                tvFirstView.setVisibility(View.GONE);
                tvSecondView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds the type tabs in display order with command centre checked first; 6 is set only by
     * the my-report header tab, never by an entry here.
     */
    private void addTypeList() {
        TypeMo typeMo1 = new TypeMo();
        typeMo1.type = 0;
        typeMo1.typeName = "指挥中心";
        typeMo1.isChecked = true;
        typeMos.add(typeMo1);
        TypeMo typeMo2 = new TypeMo();
        typeMo2.type = 1;
        typeMo2.typeName = "现场检查";
        typeMos.add(typeMo2);
        TypeMo typeMo3 = new TypeMo();
        typeMo3.type = 2;
        typeMo3.typeName = "量化分级";
        typeMos.add(typeMo3);
        TypeMo typeMo4 = new TypeMo();
        typeMo4.type = 3;
        typeMo4.typeName = "在线检查";
        typeMos.add(typeMo4);
        TypeMo typeMo5 = new TypeMo();
        typeMo5.type = 4;
        typeMo5.typeName = "举报处理";
        typeMos.add(typeMo5);
        TypeMo typeMo7 = new TypeMo();
        typeMo7.type = 8;
        typeMo7.typeName = "移交处理";
        typeMos.add(typeMo7);
        TypeMo typeMo8 = new TypeMo();
        typeMo8.type = TYPE_SELF;
        typeMo8.typeName = "自查审核";
        typeMos.add(typeMo8);
    }

    /**
     * Fills typeMos and shows it as a horizontal strip. It is called once, from initData; since
     * addTypeList appends, a second call would add every tab again.
     */
    private void setTypeRv() {
        addTypeList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        typeRv.setLayoutManager(layoutManager);
        typeAdapter = new TaskDispatchTypeAdapter(this, typeMos);
        typeAdapter.setListener(new TaskDispatchTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TypeMo item) {
                // Tapping the already checked tab returns early, so no reload happens.
                if (item.isChecked) {
                    return;
                }
                for (TypeMo typeMo : typeMos) {
                    typeMo.isChecked = false;
                }
                item.isChecked = true;
                typeAdapter.notifyDataSetChanged();
                checkType = item.type;
                // A new type always starts on the first sub-tab.
                mIndex.set(0);
                updateHeadUI();
                // Command centre resets every filter, including the warning filter that only it
                // uses.
                if (checkType == 0) {
                    checkStatus = 0;
                    handleStatus.setText("处理状态：全部");
                    getStatus = 0;
                    tvGetStatus.setText("领取状态：全部");
                    warningType = "-1";
                    warningStatus.setText("预警状态：全部");
                } else {
                    // Other types start on unhandled (checkStatus 1) in my tasks, matching sub-tab
                    // 0; in all tasks both filters return to all. On the my-report tab neither
                    // value changes.
                    switch (mTaskIndex.get()) {
                        case 0:
                            checkStatus = 1;
                            getStatus = 0;
                            break;
                        case 1:
                            checkStatus = 0;
                            handleStatus.setText("处理状态：全部");
                            getStatus = 0;
                            tvGetStatus.setText("领取状态：全部");
                            break;
                    }
                }
                // Any type change reloads from page 1 with the progress dialog.
                page = 1;
                getWhatList(true, page);
            }
        });
        typeRv.setAdapter(typeAdapter);
    }

    /**
     * Shows or hides the filter row for the current tab and type. My tasks hide the receive
     * filter; command centre shows the handle and warning filters with alert sub-tabs, other types
     * show unhandled and handled sub-tabs. All tasks show receive and handle filters, with
     * sub-tabs and warning filter only for command centre; my reports hide the whole container.
     */
    private void updateHeadUI() {
        switch (mTaskIndex.get()) {
            case 0:
                tvGetStatus.setVisibility(View.GONE);
                mBinding.bottomBg.setVisibility(View.VISIBLE);
                if (checkType != 0) {
                    handleStatus.setVisibility(View.GONE);
                    warningStatus.setVisibility(View.GONE);
                    tvFirst.setText("未处理");
                    tvSecond.setText("已处理");
                } else {
                    handleStatus.setVisibility(View.VISIBLE);
                    warningStatus.setVisibility(View.VISIBLE);
                    tvFirst.setText("企业示警");
                    tvSecond.setText("监管示警");
                }
                tvFirst.setVisibility(View.VISIBLE);
                tvSecond.setVisibility(View.VISIBLE);
                mBinding.handleContainer.setVisibility(View.VISIBLE);
                setIndex();
                break;
            case 1:
                tvGetStatus.setVisibility(View.VISIBLE);
                handleStatus.setVisibility(View.VISIBLE);
                if (checkType != 0) {
                    mBinding.bottomBg.setVisibility(View.GONE);
                    tvFirst.setVisibility(View.GONE);
                    tvFirstView.setVisibility(View.GONE);
                    tvSecond.setVisibility(View.GONE);
                    tvSecondView.setVisibility(View.GONE);
                    warningStatus.setVisibility(View.GONE);
                } else {
                    tvFirst.setText("企业示警");
                    tvSecond.setText("监管示警");
                    mBinding.bottomBg.setVisibility(View.VISIBLE);
                    tvFirst.setVisibility(View.VISIBLE);
                    tvSecond.setVisibility(View.VISIBLE);
                    warningStatus.setVisibility(View.VISIBLE);
                    setIndex();
                }
                mBinding.handleContainer.setVisibility(View.VISIBLE);
                break;
            case 2:
                mBinding.handleContainer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Dispatches header and popup clicks. A tab that is already active returns early; otherwise
     * the handler sets mTaskIndex or mIndex, adjusts the filters and reloads page 1 with the
     * progress dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.get_status://领取状态
                // The arrow flips up only when the popup is about to open; the popup's dismiss
                // listener flips it back down.
                if (mGetTaskPopup == null || !mGetTaskPopup.isShowing()) {
                    setDrawableRight(true, tvGetStatus);
                }
                showGetTaskPopupWindow();
                break;
            case R.id.handle_status://处理状态
                if (mHandleTaskPopup == null || !mHandleTaskPopup.isShowing()) {
                    setDrawableRight(true, handleStatus);
                }
                showHandleTaskPopupWindow();
                break;
            case R.id.warning_status://预警状态
                // Until getWarningType has filled the list there is nothing to show, so the tap is
                // ignored.
                if (mWarningTypeList == null || mWarningTypeList.size() == 0) {
                    return;
                }
                if (mWarningTypePopup == null || !mWarningTypePopup.isShowing()) {
                    setDrawableRight(true, warningStatus);
                }
                showWarningTypePopupWindow();
                break;
            case R.id.mine_task://我的任务
                if (mTaskIndex.get() == 0) {
                    return;
                }
                // Coming from the my-report tab, checkType is 6; it is restored from the checked
                // type tab before the load.
                for (TypeMo typeMo : typeMos) {
                    if (typeMo.isChecked) {
                        checkType = typeMo.type;
                    }
                }
                mTaskIndex.set(0);
                setTaskIndex();
                mIndex.set(0);
                updateHeadUI();
                // Command centre in my tasks drops the handle filter and resets the warning
                // filter; other types start on unhandled to match sub-tab 0.
                if (checkType == 0) {
                    checkStatus = 0;
                    warningType = "-1";
                    warningStatus.setText("预警状态：全部");
                } else {
                    checkStatus = 1;
                }
                page = 1;
                getWhatList(true, page);
                break;
            case R.id.all_task://全部任务
                if (mTaskIndex.get() == 1) {
                    return;
                }
                for (TypeMo typeMo : typeMos) {
                    if (typeMo.isChecked) {
                        checkType = typeMo.type;
                    }
                }
                mTaskIndex.set(1);
                setTaskIndex();
                mIndex.set(0);
                updateHeadUI();
                // All tasks always opens with both the handle and the receive filter set to all.
                checkStatus = 0;
                handleStatus.setText("处理状态：全部");
                getStatus = 0;
                tvGetStatus.setText("领取状态：全部");
                if (checkType == 0) {
                    warningType = "-1";
                    warningStatus.setText("预警状态：全部");
                }
                page = 1;
                getWhatList(true, page);
                break;
            case R.id.mine_report://我的上报
                if (mTaskIndex.get() == 2) {
                    return;
                }
                mTaskIndex.set(2);
                // 6 sends getWhatMineList to getMineReport; the type tabs keep their check so
                // leaving this tab can restore the type.
                checkType = 6;
                setTaskIndex();
                updateHeadUI();
                page = 1;
                getWhatList(true, page);
                break;
            case R.id.ib_add://载入上报页面
                // Request code 1: onActivityResult refreshes only when the result code is 1 and
                // the my-report tab is still active.
                startActivityForResult(new Intent(nowActivity, UnlicensedGovernanceActivity.class)
                        .putExtra("fromWhere", 1), 1);
                break;
            case R.id.tv_first:
                if (mIndex.get() == 0) {
                    return;
                }
                // Sub-tab 0. For types other than command centre it means unhandled in my tasks
                // (checkStatus 1) and resets the filters in all tasks; for command centre only
                // mIndex changes, which selects enterprise alerts in the request.
                if (checkType != 0) {
                    switch (mTaskIndex.get()) {
                        case 0:
                            checkStatus = 1;
                            break;
                        case 1:
                            checkStatus = 0;
                            handleStatus.setText("处理状态：全部");
                            getStatus = 0;
                            tvGetStatus.setText("领取状态：全部");
                            break;
                    }
                }
                mIndex.set(0);
                setIndex();
                page = 1;
                getWhatList(true, page);
                break;
            case R.id.tv_second:
                if (mIndex.get() == 1) {
                    return;
                }
                // Sub-tab 1 mirrors tv_first: handled (checkStatus 2) in my tasks, or supervision
                // alerts for command centre.
                if (checkType != 0) {
                    switch (mTaskIndex.get()) {
                        case 0:
                            checkStatus = 2;
                            break;
                        case 1:
                            checkStatus = 0;
                            handleStatus.setText("处理状态：全部");
                            getStatus = 0;
                            tvGetStatus.setText("领取状态：全部");
                            break;
                    }
                }
                mIndex.set(1);
                setIndex();
                page = 1;
                getWhatList(true, page);
                break;
            // Only the urge popup's background registers this listener, in showUrgePopup, so
            // mUrgePopup exists whenever this case runs.
            case R.id.container://点击空白处，关闭催单弹窗
                mUrgePopup.dismiss();
                break;
        }
    }

    /**
     * Reloads after child screens: request 1 refreshes only on result 1 while my reports is shown,
     * 67 reloads page 1 on RESULT_OK or 1102, and 77 reloads page 1 on any result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == 1) {
                    if (mTaskIndex.get() == 2) {
                        refresh();
                    }
                }
                break;
            case 67:
                if (resultCode == RESULT_OK || resultCode == 1102) {
                    page = 1;
                    getWhatList(true, page);
                }
                break;
            case 77:
                page = 1;
                getWhatList(true, page);
                break;
        }
    }

    /**
     * Runs the first loads once setup is done: the handling result options, the warning dictionary
     * and the first list page for the state chosen in initData. page still holds its initial 1
     * here.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getReportHandleType();
        getWarningType();
        getWhatList(true, page);
    }

    /**
     * Opens the handling dialog for a managed report. The dialog is built once, and its confirm
     * handler reads mCurHandleId, set here on each call, so a reused dialog posts the latest
     * report. On success the list is refreshed through the refresh layout.
     */
    private void manager(final String id) {
        mCurHandleId = id;
        if (mMyAlertDialog == null) {
            mMyAlertDialog = new MyAlertDialog(this, new MyAlertDialog.MyOnListener() {
                @Override
                public void ok(int spanerIndex, final String data) {
                    mMyAlertDialog.dismiss();
                    progressDialog.show();
                    // spanerIndex is the spinner position, which indexes mListData because the
                    // spinner adapter was built on that list.
                    DictionaryBean bean = mListData.get(spanerIndex);
                    Map<String, String> map = new HashMap<>();
                    map.put("treatmentResult", bean.getId());
                    map.put("updateUser", "" + SharedPrefUtils.getString(NewTaskDispatchAct.this, "id", "0"));
                    // checkStatus 1 marks the report handled; an empty note is sent as empty
                    // instructions text.
                    map.put("checkStatus", "1");
                    map.put("id", mCurHandleId);
                    map.put("instructions", Util.isEmpty(data) ? "" : data);
                    map.put("permissionCode", "appUserReport:delete");
                    map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(NewTaskDispatchAct.this, "id", "-1")));
                    map.put("permissionOrgId", SharedPrefUtils.getString(NewTaskDispatchAct.this, "organizationId", ""));
                    loadDataPost("https://www.gov-task.example/zsagov/app/userReport/updateUserReport", map, new MyStringCallback(NewTaskDispatchAct.this, new DealCallBacks() {
                        @Override
                        public void onSuccess(String response, int total, String msg, int statusCode) {
                            progressDialog.dismiss();
                            ToastUtil.showToast(NewTaskDispatchAct.this, "操作成功");
                            // The reload goes through the refresh layout instead of a direct
                            // getWhatList call.
                            mRefreshLayout.setRefeshing();
                        }

                        @Override
                        public void onFailure(String statusMag, int total, String msg, int statusCode) {
                            progressDialog.dismiss();
                            ToastUtil.showToast(NewTaskDispatchAct.this, msg);
                        }
                    }));
                }

                @Override
                public void cancle() {

                }
            }, new SpinnerAdapter(this, mListData, new SpinnerAdapter.SetSpinnerData() {
                @Override
                public void setSpinnerData(TextView textView, int position) {
                    DictionaryBean bean = mListData.get(position);
                    textView.setText(bean.getKeyValue());
                }
            })).builder();
        }
        mMyAlertDialog.show();
    }

    /**
     * Loads the cljg dictionary into mListData as the handling result options. A failure is
     * ignored and a JSON error only prints, leaving mListData as it was, so the handle action
     * stays inert.
     */
    private void getReportHandleType() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "cljg");
        loadDataPost("https://www.gov-task.example/zsagov/app/dictionary/getDictionaryByType", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {

            }

            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                try {
                    JSONObject jo = new JSONObject(response);
                    String items = jo.getString("items");
                    Gson gson = new Gson();
                    mListData = gson.fromJson(items, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Fetches the parent random task by randomTaskId and continues only when its status is 1:
     * operateStatus 1 opens the check page matching the row, 2 opens the cancel dialog. A null
     * result or any other status shows an expired toast and reloads page 1.
     */
    private void canDoNext(final int operateStatus, final RandomTaskOutMo.RandomTaskMo item) {//判断当前任务是否失效
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(item.randomTaskId));
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.gov-task.example/zsagov/app/randomTask/selectRandomTask", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                ToastUtil.showToast(NewTaskDispatchAct.this, msg);
            }

            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                Gson gson = new Gson();
                RandomTaskMo randomTaskMo = gson.fromJson(response, RandomTaskMo.class);
                if (randomTaskMo != null) {
                    if (randomTaskMo.status == 1) {//有效
                        switch (operateStatus) {
                            case 1://去处理
                                // Chooses the page by server check type: 0 (on-site) and 1
                                // (online) open the inspection page with type set to that value, 3
                                // opens the patrol page, and 4 opens the quantified grading page.
                                // Each launch uses request code 67.
                                switch (item.checkType) {
                                    case 0://现场检查
                                        startActivityForResult(new Intent(NewTaskDispatchAct.this, Jiancha_newPageActvity.class)
                                                .putExtra("taskId", item.id)
                                                .putExtra("titleName", "现场检查")
                                                .putExtra("jydId", item.orgId)
                                                .putExtra("type", String.valueOf(item.checkType)), 67);
                                        break;
                                    case 1://在线检查
                                        startActivityForResult(new Intent(NewTaskDispatchAct.this, Jiancha_newPageActvity.class)
                                                .putExtra("taskId", item.id)
                                                .putExtra("titleName", "在线检查")
                                                .putExtra("jydId", item.orgId)
                                                .putExtra("type", String.valueOf(item.checkType)), 67);
                                        break;
                                    case 8://移交的
                                        startActivityForResult(new Intent(NewTaskDispatchAct.this, Jiancha_newPageActvity.class)
                                                .putExtra("taskId", item.id)
                                                .putExtra("titleName", "现场检查")
                                                .putExtra("jydId", item.orgId)
                                                .putExtra("taskType", String.valueOf(item.checkType))
                                                .putExtra("type", "0"), 67);
                                        break;
                                    case 3:
                                        {
                                            Intent intent = new Intent(NewTaskDispatchAct.this, ZJPatrolDetailNewActivity.class);
                                            intent.putExtra("checkId", item.problemResultId);
                                            intent.putExtra("canOperate", 4);
                                            intent.putExtra("orgId",item.orgId);
                                            intent.putExtra("showMenu", item.isShowCheckRecord == 1);
                                            startActivityForResult(intent, 67);
                                        }
                                        break;
                                    case 4://量化分级
                                        startActivityForResult(new Intent(NewTaskDispatchAct.this, LhpjCheckActivity.class)
                                                .putExtra("taskId", item.id)
                                                .putExtra("checkType", String.valueOf(item.checkType))
                                                .putExtra("titleName", "量化分级")
                                                .putExtra("orgId", item.orgId), 67);
                                        break;
                                }
                                break;
                            case 2://取消（退回）
                                // Random tasks are returned with checkType 1, which posts the id
                                // and this user as dealUser to the default return endpoint.
                                showCancelTaskDialog(String.valueOf(item.id), 1);
                                break;
                        }
                    } else {//失效
                        ToastUtil.showToast(NewTaskDispatchAct.this, "本次任务已失效");
                        page = 1;
                        getWhatList(true, page);
                    }
                } else {//失效
                    ToastUtil.showToast(NewTaskDispatchAct.this, "本次任务已失效");
                    page = 1;
                    getWhatList(true, page);
                }
            }
        }));
    }

    /**
     * Dispatches a my-task load by checkType. Most types use a first-page method that clears
     * mItems and a page-taking method that appends; report handling and my reports take the page
     * number directly. The tab type maps to a server check type, e.g. tab 2 sends 4 and tab 3
     * sends 1.
     */
    private void getWhatMineList(boolean showDialog, int page) {
        if (showDialog) {
            progressDialog.show();
        }
        switch (checkType) {
            case 0://指挥中心
                if (page == 1) {
                    getCommandCentreList(false);
                } else {
                    getMoreCommandCentreList(false, page);
                }
                break;
            case 1://现场检查
                if (page == 1) {
                    getCheckList("0");
                } else {
                    getCheckList("0", page);
                }
                break;
            case 2://量化分级
                if (page == 1) {
                    getCheckList("4");
                } else {
                    getCheckList("4", page);
                }
                break;
            case 3://在线检查
                if (page == 1) {
                    getCheckList("1");
                } else {
                    getCheckList("1", page);
                }
                break;
            case 4://举报处理
                getReportHandleList(false, page);
                break;
            case 5://民生诉求
                if (page == 1) {
                    getCheckList("3");
                } else {
                    getCheckList("3", page);
                }
                break;
            case 6://我的上报
                getMineReport(page);
                break;
            case 8:
                if (page == 1) {
                    getTransferList(false);
                } else {
                    getTransferList(false, page);
                }
                break;
            case TYPE_SELF:
                if (page == 1) {
                    getSelfTaskList(-1, false);
                } else {
                    getSelfTaskList(page, false);
                }
                break;
        }
    }

    /**
     * First page of my random-task checks. The String parameter is the server check type and
     * shadows the int field; the request reads the field page, which callers have just set to 1,
     * and the rows go to processCheckList as page 1.
     */
    private void getCheckList(String checkType) {
        // Cleared before the request goes out, so the list stays empty while it runs.
        mItems.clear();
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "10");
        map.put("checkType", checkType);
        map.put("dealUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        // problemType filters by handling state only when one is chosen; checkStatus 0 leaves it
        // out so both states come back.
        if (checkStatus == 1 || checkStatus == 2) {
            map.put("problemType", String.valueOf(checkStatus));
        }
        //supervisionId	监管部门id
        map.put("supervisionId", SharedPrefUtils.getString(NewTaskDispatchAct.this, "organizationId", ""));
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.gov-task.example/zsagov/app/randomTask/myRandomTask", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    // page is 1 on this path, so only finishRefresh applies.
                    if (NewTaskDispatchAct.this.page == 1) {
                        mRefreshLayout.finishRefresh();
                    }
                    if (NewTaskDispatchAct.this.page != 1) {
                        mRefreshLayout.finishLoadMore();
                    }
                }
                processCheckList(response, 1);
            }

            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                ToastUtil.showToast(NewTaskDispatchAct.this, msg);
            }
        }));
    }

    /**
     * Next page of my random-task checks; its response is dropped unless the requested page is
     * still one past the field.
     */
    private void getCheckList(String checkType, final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "10");
        map.put("checkType", checkType);
        map.put("dealUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        if (checkStatus == 1 || checkStatus == 2) {
            map.put("problemType", String.valueOf(checkStatus));
        }
        //supervisionId	监管部门id
        map.put("supervisionId", SharedPrefUtils.getString(NewTaskDispatchAct.this, "organizationId", ""));
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.gov-task.example/zsagov/app/randomTask/myRandomTask", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                // Guards against stale or duplicate load-more responses. Example: the field is 2
                // and two pulls both ask for 3; the first response sets page to 3 in
                // processCheckList, the second then sees 3 != 4 and is dropped. A refresh that set
                // page back to 1 also drops a late page 3.
                if (page != NewTaskDispatchAct.this.page + 1) {
                    return;
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                }
                processCheckList(response, page);
            }

            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                ToastUtil.showToast(NewTaskDispatchAct.this, msg);
            }
        }));
    }

    /**
     * Parses the rows array into RandomTaskMo items and appends them. page is the page this
     * response was for; the field takes it only when rows came back.
     */
    private void processCheckList(String response, int page) {
        try {
            // A missing or literal null body shows the empty view (showView 2) and leaves page as
            // it was.
            if (response == null || "null".equals(response)) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.showView(2);
                }
                return;
            }
            JSONObject jo = new JSONObject(response);
            String rows = jo.getString("rows");
            Gson gson = new Gson();
            List<RandomTaskOutMo.RandomTaskMo> list = gson.fromJson(rows, new TypeToken<List<RandomTaskOutMo.RandomTaskMo>>() {
            }.getType());
            if (list != null && list.size() != 0) {
                this.page = page;
                if (mRefreshLayout != null) {
                    mRefreshLayout.showView(0);
                }
                if (NewTaskDispatchAct.this.page == 1) {
                    // A fresh first page scrolls back to the top so the new filter's rows start in
                    // view.
                    mMultipleRv.scrollToPosition(0);
                }
                mItems.addAll(list);
                mAdapter.notifyDataSetChanged();
            } else {
                // An empty later page means the end: a toast, with page unchanged so the next pull
                // asks again. An empty first page shows the empty view instead.
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.showView(2);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads report-handling rows for either tab. Page 1 clears mItems first; in all tasks the
     * receive filter is sent, in my tasks this user as auditing.
     */
    private void getReportHandleList(final boolean isAllTask, final int page) {
        if (page == 1) {
            mItems.clear();
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "10");
        map.put("regionId", SharedPrefUtils.getString(this, "chargeArea", ""));
        map.put("govId", SharedPrefUtils.getString(this, "organizationId", ""));
        // Handling state is inverted for this endpoint: checkStatus 1 (unhandled) sends
        // checkStatus 0, and 2 (handled) sends 1.
        switch (checkStatus) {
            case 0:
            default:
                break;
            case 1://未处理
                map.put("checkStatus", "0");
                break;
            case 2://已处理
                map.put("checkStatus", "1");
                break;
        }
        if (isAllTask) {//所有任务
            if (getStatus == 1 || getStatus == 2) {
                // The receive filter goes out under the key isTsak, carrying getStatus 1 or 2.
                map.put("isTsak", String.valueOf(getStatus));
            }
        } else {//我管理的
            map.put("auditing", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        }
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.gov-task.example/zsagov/app/userReport/selectHandleList", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                // The field takes the requested page on any success, even an empty one, and before
                // parsing, so processReportHandleList can read it for scroll, toast and indicator
                // choices.
                NewTaskDispatchAct.this.page = page;
                processReportHandleList(response, isAllTask);
            }

            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                ToastUtil.showToast(NewTaskDispatchAct.this, msg);
            }
        }));
    }

    /**
     * Parses rows as AllTaskReportBean in all tasks or UnlicensedGovernanceBean in my tasks, so
     * the matching binder renders them, and appends them. The refresh or load-more indicator is
     * finished afterwards from the field page, after parsing succeeded.
     */
    private void processReportHandleList(String response, boolean isAllTask) {
        try {
            JSONObject jo = new JSONObject(response);
            String rows = jo.getString("rows");
            Gson gson = new Gson();
            if (isAllTask) {//所有任务
                List<AllTaskReportBean> list = gson.fromJson(rows, new TypeToken<List<AllTaskReportBean>>() {
                }.getType());
                if (list != null && list.size() != 0) {
                    // One authority check serves the whole page; each bean receives the result
                    // through setShowEdit.
                    boolean checkAuthority = CommonUtils.checkAuthority(NewTaskDispatchAct.this, "appgov:userReport", "appUserReport:delete");
                    for (AllTaskReportBean b : list) {
                        b.setShowEdit(checkAuthority);
                    }
                    if (mRefreshLayout != null) {
                        mRefreshLayout.showView(0);
                    }
                    if (NewTaskDispatchAct.this.page == 1) {
                        mMultipleRv.scrollToPosition(0);
                    }
                    mItems.addAll(list);
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (NewTaskDispatchAct.this.page != 1) {
                        Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.showView(2);
                        }
                    }
                }
            } else {//我管理的
                List<UnlicensedGovernanceBean> list = gson.fromJson(rows, new TypeToken<List<UnlicensedGovernanceBean>>() {
                }.getType());
                if (list != null && list.size() != 0) {
                    boolean checkAuthority = CommonUtils.checkAuthority(NewTaskDispatchAct.this, "appgov:userReport", "appUserReport:delete");
                    for (UnlicensedGovernanceBean b : list) {
                        b.setShowEdit(checkAuthority);
                    }
                    if (mRefreshLayout != null) {
                        mRefreshLayout.showView(0);
                    }
                    if (NewTaskDispatchAct.this.page == 1) {
                        mMultipleRv.scrollToPosition(0);
                    }
                    mItems.addAll(list);
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (NewTaskDispatchAct.this.page != 1) {
                        Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.showView(2);
                        }
                    }
                }
            }
            if (mRefreshLayout != null) {
                if (NewTaskDispatchAct.this.page == 1) {
                    mRefreshLayout.finishRefresh();
                }
                if (NewTaskDispatchAct.this.page != 1) {
                    mRefreshLayout.finishLoadMore();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * First page of transferred checks. All tasks ask for every receiver (receive -1) with an
     * optional receive-state filter, my tasks pass this user as receive. Rows parse as AllTaskMo
     * for all tasks or RandomTaskMo for mine, so the receive or the handle binder is used.
     */
    private void getTransferList(final boolean isAllTask) {
        mItems.clear();
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "10");
        map.put("isPass","-2");
        map.put("type","0");
        map.put("report","1");
        if (checkStatus == 1 || checkStatus == 2) {
            map.put("problemType", String.valueOf(checkStatus));
        }
        if (isAllTask) {//所有任务
            if (getStatus == 1 || getStatus == 2) {
                map.put("checkStatus", String.valueOf(getStatus));
            }
            // -1 asks for transfers regardless of receiver.
            map.put("receive","-1");//需要查询全部
        } else {//我管理的
            map.put("receive", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        }
        map.put("orgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.gov-task.example/zsagov/app/checkDsf/getTransferList", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                progressDialog.dismiss();

                if (mRefreshLayout != null) {
                    if (NewTaskDispatchAct.this.page == 1) {
                        mRefreshLayout.finishRefresh();
                    }
                    if (NewTaskDispatchAct.this.page != 1) {
                        mRefreshLayout.finishLoadMore();
                    }
                }

                // An empty or literal null body counts as no rows: a toast on later pages, the
                // empty view on page 1.
                if (!TextUtils.isEmpty(response) && !"null".equals(response)) {
                    if (isAllTask) {
                        processAllCheckList(response, 1);
                    } else {
                        processCheckList(response, 1);
                    }
                } else {
                    if (page != 1) {
                        Toast.makeText(NewTaskDispatchAct.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.showView(2);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                ToastUtil.showToast(NewTaskDispatchAct.this, msg);
            }
        }));
    }

    /**
     * Load-more variant with the same parameters and parsing split; its response is dropped unless
     * the requested page is one past the field.
     */
    private void getTransferList(final boolean isAllTask, final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "10");
        map.put("isPass","-2");
        map.put("type","0");
        map.put("report","1");
        if (checkStatus == 1 || checkStatus == 2) {
            map.put("problemType", String.valueOf(checkStatus));
        }
        if (isAllTask) {//所有任务
            if (getStatus == 1 || getStatus == 2) {
                map.put("checkStatus", String.valueOf(getStatus));
            }
            map.put("receive","-1");//需要查询全部
        } else {//我管理的
            map.put("receive", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        }
        map.put("orgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.gov-task.example/zsagov/app/checkDsf/getTransferList", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                // Same stale-response guard as getCheckList(String, int).
                if (NewTaskDispatchAct.this.page + 1 != page) {
                    return;
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                }
                if (!TextUtils.isEmpty(response) && !"null".equals(response)) {
                    if (isAllTask) {
                        processAllCheckList(response, page);
                    } else {
                        processCheckList(response, page);
                    }
                } else {
                    if (NewTaskDispatchAct.this.page != 1) {
                        Toast.makeText(NewTaskDispatchAct.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.showView(2);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                ToastUtil.showToast(NewTaskDispatchAct.this, msg);
            }
        }));
    }

    /**
     * Asks for confirmation before returning a task. The dialog is rebuilt only when taskId
     * differs from the last one; the same id reuses the old dialog together with the checkType it
     * was built with. Confirm sends TYPE_SELF to returnSelfTask and any other type to returnTask.
     */
    private void showCancelTaskDialog(final String taskId, final int checkType) {
        if (!taskId.equals(mCurCancelTaskId)) {
            mCurCancelTaskId = taskId;
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_get_task, null);
            mGetCancelDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.my_dialog_theme)).setView(view).setCancelable(true).create();
            ((TextView) view.findViewById(R.id.tv_title)).setText("确认取消该任务？");
            ((TextView) view.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGetCancelDialog.dismiss();
                }
            });
            ((TextView) view.findViewById(R.id.tv_sure)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGetCancelDialog.dismiss();
                    if (TYPE_SELF == checkType) {
                        returnSelfTask(taskId, checkType);
                    } else {
                        returnTask(taskId, checkType);
                    }
                }
            });
        }
        mGetCancelDialog.setCanceledOnTouchOutside(true);
        mGetCancelDialog.show();
    }

    /**
     * Cancels a self-check audit task through the JSON post helper with only its id, then reloads
     * page 1 with the progress dialog.
     */
    private void returnSelfTask(String id, int checkType) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        loadPostWfwJson("zsadatamanage/riskRuleCheck/zheShiAnSelfCheckTask/" + "addSelfCheckCancel", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                ToastUtil.showToast(NewTaskDispatchAct.this, "任务取消成功");
                page = 1;
                getWhatList(true, page);
            }

            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                ToastUtil.showToast(NewTaskDispatchAct.this, msg);
            }
        }));
    }

    /**
     * Builds the return request by checkType: 0 returns a report (id and auditing), 1 a random
     * task (id and dealUser on the default endpoint), 8 a transfer by setting receive to -1 on the
     * check update endpoint, 2 an assignment (assignmentId and updateUser). Permission fields are
     * added for each type, and success reloads page 1.
     */
    private void returnTask(final String taskId, final int checkType) {
        Map<String, String> map = new HashMap<>();
        String url = "https://www.gov-task.example/zsagov/app/randomTask/returnTask";
        switch (checkType) {
            case 0:
                map.put("id", taskId);
                map.put("auditing", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                url = "https://www.gov-task.example/zsagov/app/userReport/returnTask";
                break;
            case 1:
                map.put("id", taskId);
                map.put("dealUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                break;
            case 8:
                map.put("id", taskId);
                map.put("receive", "-1");
                url = "https://www.gov-task.example/zsagov/app/checkDsf/updateCheck";
                break;
            case 2:
                map.put("assignmentId", taskId);
                map.put("updateUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                url = "https://www.gov-task.example/zsagov/app/assignment/revokeAssignment";
                break;
        }
        map.put("permissionCode", "appUserReport:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost(url, map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                ToastUtil.showToast(NewTaskDispatchAct.this, "任务取消成功");
                page = 1;
                getWhatList(true, page);
            }

            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                ToastUtil.showToast(NewTaskDispatchAct.this, msg);
            }
        }));
    }

    /**
     * Loads reports created by this user. Page 1 clears mItems; on success the field takes the
     * requested page before parsing, even when no rows come back.
     */
    private void getMineReport(final int page) {
        if (page == 1) {
            mItems.clear();
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "10");
        map.put("createUser", "" + SharedPrefUtils.getString(this, "id", "0"));
        map.put("govId", SharedPrefUtils.getString(this, "organizationId", ""));
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.gov-task.example/zsagov/app/userReport/selectCommitList", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    if (page == 1) {
                        mRefreshLayout.finishRefresh();
                    }
                    if (page != 1) {
                        mRefreshLayout.finishLoadMore();
                    }
                }
                NewTaskDispatchAct.this.page = page;
                processReportList(response);
            }

            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                ToastUtil.showToast(NewTaskDispatchAct.this, msg);
            }
        }));
    }

    /**
     * Appends MyReportBean rows for ReportItem0ViewBinder. Unlike the other process methods it
     * neither moves page nor scrolls to the top, because getMineReport has already set page.
     */
    private void processReportList(String response) {
        try {
            JSONObject jo = new JSONObject(response);
            String rows = jo.getString("rows");
            Gson gson = new Gson();
            List<MyReportBean> list = gson.fromJson(rows, new TypeToken<List<MyReportBean>>() {
            }.getType());
            if (list != null && list.size() != 0) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.showView(0);
                }
                mItems.addAll(list);
                mAdapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.showView(2);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Validity check before receiving from the all-task list: the parent random task must have
     * status 1, then the confirm dialog opens for the row id with checkType 1. A null result or
     * any other status shows the expired toast and reloads page 1.
     */
    private void canGetTask(final String taskId, final String taskSingleId) {//判断当前任务是否失效
        Map<String, String> map = new HashMap<>();
        map.put("id", taskId);
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.gov-task.example/zsagov/app/randomTask/selectRandomTask", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                Gson gson = new Gson();
                RandomTaskMo randomTaskMo = gson.fromJson(response, RandomTaskMo.class);
                if (randomTaskMo != null) {
                    if (randomTaskMo.status == 1) {//有效
                        showGetTaskDialog(taskSingleId, 1);
                    } else {//失效
                        ToastUtil.showToast(NewTaskDispatchAct.this, "本次任务已失效");
                        page = 1;
                        getWhatList(true, page);
                    }
                } else {//失效
                    ToastUtil.showToast(NewTaskDispatchAct.this, "本次任务已失效");
                    page = 1;
                    getWhatList(true, page);
                }
            }

            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                ToastUtil.showToast(NewTaskDispatchAct.this, msg);
            }
        }));
    }

    /**
     * Loads self-check audit tasks. page -1 marks the first page: it clears mItems and sends the
     * field page, which is 1 then, while a real number is a load-more request. My tasks add this
     * user as auditUserId; the receive and handle filters apply on both tabs.
     */
    private void getSelfTaskList(int page, boolean isAllTask) {
        if (page == -1) {
            mItems.clear();
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", page == -1 ? String.valueOf(this.page) : String.valueOf(page));
        map.put("pageSize", "10");
        if (!isAllTask) {
            map.put("auditUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        }
        map.put("supId", SharedPrefUtils.getString(this, "organizationId", ""));
        // getStatus 1 or 2 goes out as belongStatus; 0 sends no receive filter.
        if (getStatus == 1 || getStatus == 2) {
            map.put("belongStatus", String.valueOf(getStatus));
        }
        // Inverted like the report list: checkStatus 1 (unhandled) sends disposeStatus 2, and 2
        // (handled) sends 1.
        switch (checkStatus) {
            case 0:
            default:
                break;
            case 1://未处理
                map.put("disposeStatus", "2");
                break;
            case 2://已处理
                map.put("disposeStatus", "1");
                break;
        }
        loadPostWfwJson("zsadatamanage/riskRuleCheck/zheShiAnSelfCheckTask/" + "querySelfCheckList", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                // A first-page response (-1) always passes; a load-more response is dropped unless
                // its page is one past the field.
                if (page != -1 && NewTaskDispatchAct.this.page + 1 != page) {
                    return;
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                // The first-page call parses as page 1, so the field ends at 1 rather than -1 when
                // rows arrive.
                if (!TextUtils.isEmpty(response) && !"null".equals(response)) {
                    if (page != -1) {
                        processAllSelfCheckList(response, page, isAllTask);
                    } else {
                        processAllSelfCheckList(response, 1, isAllTask);
                    }
                } else {
                    if (NewTaskDispatchAct.this.page != 1) {
                        Toast.makeText(NewTaskDispatchAct.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.showView(2);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                ToastUtil.showToast(NewTaskDispatchAct.this, msg);
            }
        }));
    }

    /**
     * Reads the list array (not rows) into SelfTask items and appends them; the field takes page
     * only when rows came back.
     */
    private void processAllSelfCheckList(String response, int page, boolean isAllTask) {
        try {
            JSONObject jo = new JSONObject(response);
            String rows = jo.getString("list");
            Gson gson = new Gson();
            List<SelfTaskListBean.SelfTask> list = gson.fromJson(rows, new TypeToken<List<SelfTaskListBean.SelfTask>>() {
            }.getType());
            if (list != null && list.size() != 0) {
                this.page = page;
                if (mRefreshLayout != null) {
                    mRefreshLayout.showView(0);
                }
                if (NewTaskDispatchAct.this.page == 1) {
                    mMultipleRv.scrollToPosition(0);
                }
                if (isAllTask) {
                    mItems.addAll(list);
                } else {
                    // All-task rows keep isMyTask as parsed; my-task rows get it set to true
                    // before they are added.
                    for (SelfTaskListBean.SelfTask selfTask : list) {
                        selfTask.isMyTask = true;
                    }
                    mItems.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.showView(2);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * First page of all random-task checks for this supervision organization. Handling state goes
     * out as problemType and receive state as checkStatus, each only when it is 1 or 2; rows parse
     * as AllTaskMo for the receive binder.
     */
    private void getAllCheckList(String checkType) {
        mItems.clear();
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "10");
        map.put("checkType", checkType);
        switch (checkStatus) {
            case 0:
            default:
                break;
            case 1://未处理
                map.put("problemType", String.valueOf(checkStatus));
                break;
            case 2://已处理
                map.put("problemType", String.valueOf(checkStatus));
                break;
        }
        switch (getStatus) {
            case 0:
            default:
                break;
            case 1://未领取
                map.put("checkStatus", String.valueOf(getStatus));
                break;
            case 2://已领取
                map.put("checkStatus", String.valueOf(getStatus));
                break;
        }
        map.put("supervisionId", SharedPrefUtils.getString(NewTaskDispatchAct.this, "organizationId", ""));
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.gov-task.example/zsagov/app/randomTask/allRandomTask", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    if (NewTaskDispatchAct.this.page == 1) {
                        mRefreshLayout.finishRefresh();
                    }
                    if (NewTaskDispatchAct.this.page != 1) {
                        mRefreshLayout.finishLoadMore();
                    }
                }
                if (!TextUtils.isEmpty(response) && !"null".equals(response)) {
                    processAllCheckList(response, 1);
                } else {
                    if (NewTaskDispatchAct.this.page != 1) {
                        Toast.makeText(NewTaskDispatchAct.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.showView(2);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                ToastUtil.showToast(NewTaskDispatchAct.this, msg);
            }
        }));
    }

    /**
     * Load-more variant with the same filters, dropping a response unless its page is one past the
     * field.
     */
    private void getAllCheckList(String checkType, final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "10");
        map.put("checkType", checkType);
        switch (checkStatus) {
            case 0:
            default:
                break;
            case 1://未处理
                map.put("problemType", String.valueOf(checkStatus));
                break;
            case 2://已处理
                map.put("problemType", String.valueOf(checkStatus));
                break;
        }
        switch (getStatus) {
            case 0:
            default:
                break;
            case 1://未领取
                map.put("checkStatus", String.valueOf(getStatus));
                break;
            case 2://已领取
                map.put("checkStatus", String.valueOf(getStatus));
                break;
        }
        map.put("supervisionId", SharedPrefUtils.getString(NewTaskDispatchAct.this, "organizationId", ""));
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.gov-task.example/zsagov/app/randomTask/allRandomTask", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                if (NewTaskDispatchAct.this.page + 1 != page) {
                    return;
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                }

                if (!TextUtils.isEmpty(response) && !"null".equals(response)) {
                    processAllCheckList(response, page);
                } else {
                    if (NewTaskDispatchAct.this.page != 1) {
                        Toast.makeText(NewTaskDispatchAct.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.showView(2);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                ToastUtil.showToast(NewTaskDispatchAct.this, msg);
            }
        }));
    }

    /**
     * Same flow as processCheckList but with AllTaskMo rows; it also serves the all-task
     * transfers.
     */
    private void processAllCheckList(String response, int page) {
        try {
            JSONObject jo = new JSONObject(response);
            String rows = jo.getString("rows");
            Gson gson = new Gson();
            List<AllTaskOutMo.AllTaskMo> list = gson.fromJson(rows, new TypeToken<List<AllTaskOutMo.AllTaskMo>>() {
            }.getType());
            if (list != null && list.size() != 0) {
                this.page = page;
                if (mRefreshLayout != null) {
                    mRefreshLayout.showView(0);
                }
                if (NewTaskDispatchAct.this.page == 1) {
                    mMultipleRv.scrollToPosition(0);
                }
                mItems.addAll(list);
                mAdapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.showView(2);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Confirm dialog before receiving a task, rebuilt when either the id or the type differs from
     * the last one, so the pair the buttons capture matches the row. TYPE_SELF goes to
     * getSelfTask, other types to getTask.
     */
    private void showGetTaskDialog(final String taskId, final int checkType) {
        if (!taskId.equals(mCurGetTaskId) || checkType != mCurGetTaskType) {
            mCurGetTaskId = taskId;
            mCurGetTaskType = checkType;
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_get_task, null);
            mGetTaskDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.my_dialog_theme)).setView(view).setCancelable(true).create();
            ((TextView) view.findViewById(R.id.tv_title)).setText("确认领取该任务？");
            ((TextView) view.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGetTaskDialog.dismiss();
                }
            });
            ((TextView) view.findViewById(R.id.tv_sure)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGetTaskDialog.dismiss();
                    if (TYPE_SELF == checkType) {
                        getSelfTask(taskId);
                    } else {
                        getTask(taskId, checkType);
                    }
                }
            });
        }
        mGetTaskDialog.setCanceledOnTouchOutside(true);
        mGetTaskDialog.show();
    }

    /**
     * Claims a self-check task with this user as auditor for this organization, then clears the
     * rows and reloads page 1 without the progress dialog.
     */
    private void getSelfTask(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("auditUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("supId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadPostWfwJson("zsadatamanage/riskRuleCheck/zheShiAnSelfCheckTask/" + "addSelfCheckAuditUser", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                mItems.clear();
                page = 1;
                ToastUtil.showToast(NewTaskDispatchAct.this, "任务领取成功");
                getWhatList(false, page);
            }

            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                ToastUtil.showToast(NewTaskDispatchAct.this, msg);
            }
        }));
    }

    /**
     * Receive request by checkType: 0 a report (auditing), 1 a random task (dealUser on the
     * default endpoint), 8 a transfer (receive set to this user plus receiveTime), 2 an assignment
     * (createUser). Permission fields are added for each type.
     */
    private void getTask(final String taskId, final int checkType) {
        Map<String, String> map = new HashMap<>();
        String url = "https://www.gov-task.example/zsagov/app/randomTask/receiveTask";
        switch (checkType) {
            case 0:
                map.put("id", taskId);
                map.put("auditing", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                url = "https://www.gov-task.example/zsagov/app/userReport/receiveTask";
                break;
            case 1:
                map.put("id", taskId);
                map.put("dealUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                break;
            case 8:
                map.put("id", taskId);
                map.put("receive", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                map.put("receiveTime", "1");
                url = "https://www.gov-task.example/zsagov/app/checkDsf/updateCheck";
                break;
            case 2:
                map.put("assignmentId", taskId);
                map.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                url = "https://www.gov-task.example/zsagov/app/assignment/receiveAssignment";
                break;
        }
        map.put("permissionCode", "appUserReport:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost(url, map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                // Rows and page are reset before the reload of page 1, which runs without the
                // progress dialog.
                mItems.clear();
                page = 1;
                // A received transfer also gets the follow-up update from setHandleGet.
                if (checkType == 8) {
                    setHandleGet(taskId);
                }
                ToastUtil.showToast(NewTaskDispatchAct.this, "任务领取成功");
                getWhatList(false, page);
            }

            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                ToastUtil.showToast(NewTaskDispatchAct.this, msg);
            }
        }));
    }

    /**
     * Fetches task statistics for the tab and writes assignmentCount to the command-centre type
     * tab as its unread count; a failure only shows a toast.
     */
    private void getTaskUnHandle(boolean isAllTask) {
        Map<String, String> map = new HashMap<>();
        map.put("taskType", isAllTask ? "2" : "1");//１我的任务，２所有任务
        map.put("supervisionId", SharedPrefUtils.getString(this, "organizationId", ""));
        map.put("userId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.gov-task.example/zsagov/app/assignment/selectTaskStatistics", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                Gson gson = new Gson();
                CommandCentreOutMo.CommandCentreInMo rowBean = gson.fromJson(response, CommandCentreOutMo.CommandCentreInMo.class);
                if (rowBean != null) {
                    int unHandle = rowBean.assignmentCount;
                    // Only the type 0 entry carries this count, so the loop stops there.
                    for (TypeMo typeMo : typeMos) {
                        if (typeMo.type == 0) {
                            typeMo.unReadCount = unHandle;
                            break;
                        }
                    }
                    typeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {
                ToastUtil.showToast(NewTaskDispatchAct.this, msg);
            }
        }));
    }

    /**
     * Posts an update on the check record with sys 1; both outcomes are ignored.
     */
    private void setHandleGet(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("sys", "1");
        loadDataPost("https://www.gov-task.example/zsagov/app/checkDsf/updateCheck", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {

            }

            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {

            }
        }));
    }

    /**
     * All-task counterpart of getWhatMineList with the same type mapping, calling the all-task
     * loaders or passing isAllTask true. It has no my-report case.
     */
    private void getWhatAllList(boolean showDialog, int page) {
        if (showDialog) {
            progressDialog.show();
        }
        switch (checkType) {
            case 0://指挥中心
                if (page == 1) {
                    getCommandCentreList(true);
                } else {
                    getMoreCommandCentreList(true, page);
                }
                break;
            case 1://现场检查
                if (page == 1) {
                    getAllCheckList("0");
                } else {
                    getAllCheckList("0", page);
                }
                break;
            case 2://量化分级
                if (page == 1) {
                    getAllCheckList("4");
                } else {
                    getAllCheckList("4", page);
                }
                break;
            case 3://在线检查
                if (page == 1) {
                    getAllCheckList("1");
                } else {
                    getAllCheckList("1", page);
                }
                break;
            case 4://举报处理
                getReportHandleList(true, page);
                break;
            case 5://民生诉求
                if (page == 1) {
                    getAllCheckList("3");
                } else {
                    getAllCheckList("3", page);
                }
                break;
            case 8:
                if (page == 1) {
                    getTransferList(true);
                } else {
                    getTransferList(true, page);
                }
                break;
            case TYPE_SELF:
                if (page == 1) {
                    getSelfTaskList(-1, true);
                } else {
                    getSelfTaskList(page, true);
                }
                break;
        }
    }

    /**
     * Receive-state dropdown. Binding and popup are built once, and the listeners are set again on
     * each show; a choice sets getStatus (0 all, 2 received, 1 not received), relabels the header
     * and reloads page 1.
     */
    private void showGetTaskPopupWindow() {
        if (mGetTaskBinding == null) {
            mGetTaskBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_of_first, null, false);
        }
        if (mGetTaskPopup == null) {
            mGetTaskPopup = new PopupWindow(mGetTaskBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // The shaded area below the options dismisses the popup.
        mGetTaskBinding.shadow.setVisibility(View.VISIBLE);
        mGetTaskBinding.shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGetTaskPopup.dismiss();
            }
        });
        mGetTaskBinding.tvFirstAll.setText("全部");
        mGetTaskBinding.tvFirstAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGetTaskPopup.dismiss();
                tvGetStatus.setText("领取状态：全部");
                getStatus = 0;
                page = 1;
                getWhatList(true, page);
            }
        });
        mGetTaskBinding.tvCheck.setText("已领取");
        mGetTaskBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGetTaskPopup.dismiss();
                tvGetStatus.setText("已领取");
                getStatus = 2;
                page = 1;
                getWhatList(true, page);
            }
        });
        mGetTaskBinding.tvSubmit.setText("未领取");
        mGetTaskBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGetTaskPopup.dismiss();
                tvGetStatus.setText("未领取");
                getStatus = 1;
                page = 1;
                getWhatList(true, page);
            }
        });
        // A background drawable lets outside touches dismiss the popup on platform versions that
        // need one for that.
        mGetTaskPopup.setBackgroundDrawable(new BitmapDrawable());
        mGetTaskPopup.setOutsideTouchable(true);
        mGetTaskPopup.setTouchable(true);
        mGetTaskPopup.showAsDropDown(mBinding.handleContainer);
        // Flips the arrow back down however the popup closes, including after a choice.
        mGetTaskPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDrawableRight(false, tvGetStatus);
            }
        });
    }

    /**
     * Handle-state dropdown with the same layout and lifecycle as the receive filter; its choices
     * set checkStatus 0 (all), 2 (handled) or 1 (unhandled).
     */
    private void showHandleTaskPopupWindow() {
        if (mHandleTaskBinding == null) {
            mHandleTaskBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_of_first, null, false);
        }
        if (mHandleTaskPopup == null) {
            mHandleTaskPopup = new PopupWindow(mHandleTaskBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mHandleTaskBinding.shadow.setVisibility(View.VISIBLE);
        mHandleTaskBinding.shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandleTaskPopup.dismiss();
            }
        });
        mHandleTaskBinding.tvFirstAll.setText("全部");
        mHandleTaskBinding.tvFirstAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandleTaskPopup.dismiss();
                handleStatus.setText("处理状态：全部");
                checkStatus = 0;
                page = 1;
                getWhatList(true, page);
            }
        });
        mHandleTaskBinding.tvCheck.setText("已处理");
        mHandleTaskBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandleTaskPopup.dismiss();
                handleStatus.setText("已处理");
                checkStatus = 2;
                page = 1;
                getWhatList(true, page);
            }
        });
        mHandleTaskBinding.tvSubmit.setText("未处理");
        mHandleTaskBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandleTaskPopup.dismiss();
                handleStatus.setText("未处理");
                checkStatus = 1;
                page = 1;
                getWhatList(true, page);
            }
        });
        mHandleTaskPopup.setBackgroundDrawable(new BitmapDrawable());
        mHandleTaskPopup.setOutsideTouchable(true);
        mHandleTaskPopup.setTouchable(true);
        mHandleTaskPopup.showAsDropDown(mBinding.handleContainer);
        mHandleTaskPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDrawableRight(false, handleStatus);
            }
        });
    }

    /**
     * Shows an up arrow at the right of the label while a dropdown is open and a down arrow
     * otherwise.
     */
    private void setDrawableRight(boolean isOpen, TextView aTextView) {
        Drawable drawable;
        if (isOpen) {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_up);
        } else {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_down);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without bounds the arrow would not appear.
        Rect rect = new Rect(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable.setBounds(rect);
        aTextView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Loads the wdsjrw dictionary as the warning filter options. Failures are ignored and a JSON
     * error only prints, leaving mWarningTypeList as it was.
     */
    private void getWarningType() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "wdsjrw");
        loadDataPost("https://www.gov-task.example/zsagov/app/dictionary/getDictionaryByType", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {

            }

            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                try {
                    JSONObject jo = new JSONObject(response);
                    String items = jo.getString("items");
                    Gson gson = new Gson();
                    mWarningTypeList = gson.fromJson(items, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                    // The all entry (id -1) is put first only when real entries came back, so an
                    // empty result keeps the filter inert.
                    if (mWarningTypeList != null && mWarningTypeList.size() > 0) {
                        DictionaryBean bean = new DictionaryBean();
                        bean.setId("-1");
                        bean.setKeyName("全部");
                        mWarningTypeList.add(0, bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Dropdown listing mWarningTypeList; a choice stores its key value in warningType, relabels
     * the header and reloads page 1.
     */
    private void showWarningTypePopupWindow() {
        if (mWarningTypeBinding == null) {
            mWarningTypeBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_item2, null, false);
        }
        if (mWarningTypePopup == null) {
            mWarningTypePopup = new PopupWindow(mWarningTypeBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mWarningTypeBinding.shadow.setVisibility(View.VISIBLE);
        mWarningTypeBinding.shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWarningTypePopup.dismiss();
            }
        });
        // ArrayAdapter shows each entry through its toString; the adapter is rebuilt from the
        // current list on each show.
        mWarningTypeBinding.lv.setAdapter(new ArrayAdapter(this, R.layout.pop1_item, R.id.tv, mWarningTypeList));
        mWarningTypeBinding.lv.setDivider(new ColorDrawable(Color.parseColor("#F7F7F7")));
        mWarningTypeBinding.lv.setDividerHeight(CommonUtils.dip2px(this, 1));
        mWarningTypeBinding.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mWarningTypePopup.dismiss();
                DictionaryBean bean = mWarningTypeList.get(position);
                warningType = bean.getKeyValue();
                // The all entry is recognised by id -1 and shown with the prefix label; other
                // entries show their name alone.
                if ("-1".equals(bean.getId())) {//全部
                    warningStatus.setText("预警状态：" + bean.getKeyName());
                } else {
                    warningStatus.setText(bean.getKeyName());
                }
                page = 1;
                getWhatList(true, page);
            }
        });
        mWarningTypePopup.setBackgroundDrawable(new BitmapDrawable());
        mWarningTypePopup.setOutsideTouchable(true);
        mWarningTypePopup.setTouchable(true);
        mWarningTypePopup.showAsDropDown(mBinding.handleContainer);
        mWarningTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDrawableRight(false, warningStatus);
            }
        });
    }

    /**
     * First page of command-centre assignments. mIndex picks the alert kind, the tab picks
     * taskType 1 (mine) or 2 (all, with an optional receive filter), and the handle and warning
     * filters are added when set.
     */
    private void getCommandCentreList(final boolean isAllTask) {//进入接口
        mItems.clear();
        String checkType = mIndex.get() == 0 ? "6" : "5" ;//企业示警6，监管示警5
        Map<String, String> map = new HashMap<>();
        if (isAllTask) {//全部
            map.put("taskType", "2");
            if (getStatus == 1 || getStatus == 2) {
                map.put("checkStatus", String.valueOf(getStatus));
            }
        } else {//我的
            map.put("taskType", "1");
        }
        map.put("page", "" + page);
        map.put("pageSize", "10");
        map.put("checkType", checkType);
        if (checkStatus == 1 || checkStatus == 2) {
            map.put("problemType", String.valueOf(checkStatus));
        }
        if (!TextUtils.isEmpty(warningType) && !"-1".equals(warningType)) {
            map.put("time", warningType);
        }
        map.put("userId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("supervisionId", SharedPrefUtils.getString(NewTaskDispatchAct.this, "organizationId", ""));
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.gov-task.example/zsagov/app/assignment/selectAssignment", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    if (NewTaskDispatchAct.this.page == 1) {
                        mRefreshLayout.finishRefresh();
                    }
                    if (NewTaskDispatchAct.this.page != 1) {
                        mRefreshLayout.finishLoadMore();
                    }
                }
                processCommandCentreList(response, 1, isAllTask);
            }

            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                ToastUtil.showToast(NewTaskDispatchAct.this, msg);
            }
        }));
    }

    /**
     * Load-more variant with the same parameters; its response is dropped unless the requested
     * page is one past the field.
     */
    private void getMoreCommandCentreList(final boolean isAllTask, final int page) {//加载更多接口
        String checkType = mIndex.get() == 0 ? "6" : "5" ;//企业示警6，监管示警5
        Map<String, String> map = new HashMap<>();
        if (isAllTask) {//全部
            map.put("taskType", "2");
            if (getStatus == 1 || getStatus == 2) {
                map.put("checkStatus", String.valueOf(getStatus));
            }
        } else {//我的
            map.put("taskType", "1");
        }
        map.put("page", "" + page);
        map.put("pageSize", "10");
        map.put("checkType", checkType);
        if (checkStatus == 1 || checkStatus == 2) {
            map.put("problemType", String.valueOf(checkStatus));
        }
        if (!TextUtils.isEmpty(warningType) && !"-1".equals(warningType)) {
            map.put("time", warningType);
        }
        map.put("userId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("supervisionId", SharedPrefUtils.getString(NewTaskDispatchAct.this, "organizationId", ""));
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.gov-task.example/zsagov/app/assignment/selectAssignment", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                if (page != NewTaskDispatchAct.this.page + 1) {//页面获取次序不对
                    return;
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                }
                processCommandCentreList(response, page, isAllTask);
            }

            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                ToastUtil.showToast(NewTaskDispatchAct.this, msg);
            }
        }));
    }

    /**
     * Parses the outer object, writes counts from rows into both sub-tab labels, then appends the
     * list inside rows. A null outer object or a null rows leaves labels and list unchanged.
     */
    private void processCommandCentreList(String response, int page, boolean isAllTask) {
        CommandCentreOutMo outMo = new Gson().fromJson(response, new TypeToken<CommandCentreOutMo>() {}.getType());
        if (outMo != null) {
            CommandCentreOutMo.CommandCentreInMo inMo = outMo.rows;
            if (inMo != null) {
                // Counts above 99 are capped: 150 shows (99+) after the label, 7 shows (7), and 0
                // shows the bare label.
                if (inMo.assignmentOrgCount > 99) {
                    tvFirst.setText("企业示警（99+）");
                } else if (inMo.assignmentOrgCount > 0) {
                    tvFirst.setText("企业示警（" + inMo.assignmentOrgCount + "）");
                } else {
                    tvFirst.setText("企业示警");
                }
                if (inMo.assignmentSupCount > 99) {
                    tvSecond.setText("监管示警（99+）");
                } else if (inMo.assignmentSupCount > 0) {
                    tvSecond.setText("监管示警（" + inMo.assignmentSupCount + "）");
                } else {
                    tvSecond.setText("监管示警");
                }
                List<CommandCentreMo> list = inMo.list;
                if (list != null && list.size() != 0) {
                    this.page = page;
                    if (mRefreshLayout != null) {
                        mRefreshLayout.showView(0);
                    }
                    if (NewTaskDispatchAct.this.page == 1) {
                        mMultipleRv.scrollToPosition(0);
                    }
                    // Each item records the tab it came from, so the CommandCentreItemViewBinder
                    // callbacks can branch on isAllTask.
                    for (CommandCentreMo mo : list) {
                        mo.isAllTask = isAllTask;
                    }
                    mItems.addAll(list);
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (page != 1) {
                        Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.showView(2);
                        }
                    }
                }
            }
        }
    }

    /**
     * Full-screen popup offering three ways to chase the responsible person. Calling needs a
     * non-empty phone, and SMS also needs a number that ValidatorUtil accepts; the in-app option
     * is not disabled here. Each choice dismisses this popup before opening the next step.
     */
    private void showUrgePopup(final String userName, final String phone, final String organizationId) {
        if (mUrgeBinding == null) {
            mUrgeBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_of_urge, null, false);
        }
        if (mUrgePopup == null) {
            mUrgePopup = new PopupWindow(mUrgeBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        if (!TextUtils.isEmpty(phone)) {
            mUrgeBinding.tvPhone.setEnabled(true);
            mUrgeBinding.tvMessage.setEnabled(ValidatorUtil.isPhone(phone));
        } else {
            mUrgeBinding.tvPhone.setEnabled(false);
            mUrgeBinding.tvMessage.setEnabled(false);
        }
        // The background click is handled in onClick under R.id.container.
        mUrgeBinding.container.setOnClickListener(this);
        mUrgeBinding.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//拨打对方电话
                mUrgePopup.dismiss();
                showPhoneCallPopup(userName, phone);
            }
        });
        mUrgeBinding.tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//对方手机短信通知
                mUrgePopup.dismiss();
                showMsgSendDialog(phone);
            }
        });
        mUrgeBinding.tvIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//发送站内信通知
                mUrgePopup.dismiss();
                showPushSendDialog(organizationId);
            }
        });
        mUrgePopup.setOutsideTouchable(true);
        mUrgePopup.setTouchable(true);
        // Centred on screen; allTask serves only as the anchor view that supplies the window.
        mUrgePopup.showAtLocation(mBinding.allTask, Gravity.CENTER, 0, 0);
    }

    /**
     * Confirmation popup showing the name, hidden when empty, and the number; tapping the number
     * opens the dialer.
     */
    private void showPhoneCallPopup(String userName, final String phone) {
        if (mPhoneCallBinding == null) {
            mPhoneCallBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_of_phone_call, null, false);
        }
        if (mPhoneCallPopup == null) {
            mPhoneCallPopup = new PopupWindow(mPhoneCallBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        mPhoneCallBinding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhoneCallPopup.dismiss();
            }
        });
        if (!TextUtils.isEmpty(userName)) {
            mPhoneCallBinding.tvUserName.setText(userName);
            mPhoneCallBinding.nameTitle.setVisibility(View.VISIBLE);
            mPhoneCallBinding.tvUserName.setVisibility(View.VISIBLE);
        } else {
            mPhoneCallBinding.nameTitle.setVisibility(View.GONE);
            mPhoneCallBinding.tvUserName.setVisibility(View.GONE);
        }
        mPhoneCallBinding.tvPhone.setText(phone);
        mPhoneCallBinding.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhoneCallPopup.dismiss();
                // ACTION_DIAL only fills in the dialer, so no call permission is needed and the
                // user still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
        mPhoneCallPopup.setOutsideTouchable(true);
        mPhoneCallPopup.setTouchable(true);
        mPhoneCallPopup.showAtLocation(mBinding.allTask, Gravity.CENTER, 0, 0);
    }

    /**
     * Confirms an SMS to the responsible person. The builder is kept and a new dialog is created
     * from it on each call; its confirm listener reads mCurMsgPhone, set first, so it uses this
     * call's number.
     */
    private void showMsgSendDialog(final String phone) {
        mCurMsgPhone = phone;
        if (mMsgSendDialog == null) {
            mMsgSendDialog = new AlertDialog.Builder(this).setMessage("是否确认发送短信通知负责人？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    progressDialog.show();
                    sendMsgToPerson(mCurMsgPhone);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        AlertDialog dialog = mMsgSendDialog.create();
        dialog.show();
    }

    /**
     * Asks the server to send the SMS to the given number on behalf of this user; the progress
     * dialog shown by the confirm button is dismissed on both outcomes.
     */
    private void sendMsgToPerson(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("userPhone", phone);
        map.put("userId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.gov-task.example/zsagov/app/assignment/messageSms", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                ToastUtil.showToast(NewTaskDispatchAct.this, "短信发送成功");
            }

            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                ToastUtil.showToast(NewTaskDispatchAct.this, msg);
            }
        }));
    }

    /**
     * Same kept-builder pattern as showMsgSendDialog, for an in-app message addressed by
     * organization id through mCurPushOrgId.
     */
    private void showPushSendDialog(final String organizationId) {
        mCurPushOrgId = organizationId;
        if (mPushSendDialog == null) {
            mPushSendDialog = new AlertDialog.Builder(this).setMessage("是否确认发送站内信通知负责人？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    progressDialog.show();
                    sendPushToPerson(mCurPushOrgId);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        AlertDialog dialog = mPushSendDialog.create();
        dialog.show();
    }

    /**
     * Posts the in-app notice to the target organization from this user's supervision organization
     * and user id; the progress dialog shown on confirm is dismissed on both outcomes.
     */
    private void sendPushToPerson(String organizationId) {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", organizationId);
        map.put("supervisionId", SharedPrefUtils.getString(NewTaskDispatchAct.this, "organizationId", ""));
        map.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.gov-task.example/zsagov/app/assignment/sendApp", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                ToastUtil.showToast(NewTaskDispatchAct.this, "站内信发送成功");
            }

            @Override
            public void onFailure(String statusMag, int total, String msg, int statusCode) {
                progressDialog.dismiss();
                ToastUtil.showToast(NewTaskDispatchAct.this, msg);
            }
        }));
    }
}
