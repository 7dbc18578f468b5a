/*
 * Shows one server-side task list at a time, chosen from several kinds, and lets a permitted user
 * claim or assign its rows. Three dropdowns set checkType, getStatus and checkStatus. Each choice
 * resets page and goes through refreshList to getWhatList, which calls one of four loader
 * families: check list, report list, assignment list and transfer list. Loaders send the filters
 * as POST parameters, parse the reply's "rows" array with Gson and add the rows to mItems, which
 * the MultiTypeAdapter draws by row class. A row's claim action opens the confirmation dialog;
 * getTask then posts the claim and reloads page 1. onViewCreated must run before any load, because
 * it creates progressDialog, mItems and mAdapter, which every loader uses.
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
import com.example.innovation.activity.ChooseExecutorActivity;
import com.example.innovation.activity.TaskDetailActivity;
import com.example.innovation.bean.AllTaskReportBean;
import com.example.innovation.bean.UnlicensedGovernanceBean;
import com.example.innovation.bean.task.AllTaskOutMo;
import com.example.innovation.bean.task.CommandCentreMo;
import com.example.innovation.bean.task.RandomTaskMo;
import com.example.innovation.bean.task.RandomTaskOutMo;
import com.example.innovation.bean.task.TaskAllItemViewBinder;
import com.example.innovation.bean.task.TaskCentreItemViewBinder;
import com.example.innovation.bean.task.TaskReportItemViewBinder;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.databinding.FrgAllTaskBinding;
import com.example.innovation.databinding.PopupOfFirstBinding;
import com.example.innovation.databinding.PopupOfSecondBinding;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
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
 * A lazily loaded list fragment. It handles taps on the three filter bars and acts as the
 * pull-to-refresh listener, so pull gestures call refresh and loadMore. Loading starts from
 * onVisibleFragment or onUserVisible, not from onViewCreated.
 */
public class AllTaskFrg extends LazyFragment implements View.OnClickListener, BaseRefreshListener {
    /**
     * Bound in onViewCreated; gives access to the filter bar labels, the refresh layout and the
     * recycler view.
     */
    private FrgAllTaskBinding mBinding;
    /**
     * The first dropdown is built from the popup_of_second layout, hence PopupOfSecondBinding. The
     * second and third dropdowns use popup_of_first, each through its own binding instance, so
     * they do not share views.
     */
    private PopupOfSecondBinding mFirstBinding;
    /**
     * Created on the first tap of its bar and reused afterwards; a null value means the dropdown
     * has never been shown.
     */
    private PopupWindow mFirstPopup;
    private PopupOfFirstBinding mSecondBinding;
    private PopupWindow mSecondPopup;
    private PopupOfFirstBinding mThirdBinding;
    private PopupWindow mThirdPopup;

    /**
     * Built in showGetTaskDialog and shown again unchanged while the same id and claim type are
     * requested.
     */
    private AlertDialog mGetTaskDialog;
    private PullToRefreshLayout mRefreshLayout;
    private RecyclerView mMultipleRv;
    /**
     * Created in onViewCreated. It is shown only when getWhatList gets aIsShow true, and every
     * list callback dismisses it, on success or failure.
     */
    private ProgressDialog progressDialog;
    /**
     * The adapter picks a row binder by each item's class, so a model class that has no registered
     * binder cannot be drawn.
     */
    private MultiTypeAdapter mAdapter;
    /**
     * The adapter's backing list. First-page loaders clear it and next-page loaders append to it,
     * and each change is followed by notifyDataSetChanged.
     */
    private Items mItems;

    /**
     * One-based number of the last page the list holds. First-page loaders read it directly.
     * Next-page callbacks compare their requested page with page + 1, and processCheckList and the
     * paged processDataList move it forward only when rows arrive.
     */
    private int page = 1;
    /**
     * Kind of list on show, set from the first dropdown; it selects the loader in getWhatList and
     * starts at 1, the first check list.
     */
    private int checkType = 1;
    /**
     * Second dropdown value: 0, 1 or 2, starting at 1. Loaders send it only when it is 1 or 2, so
     * 0 leaves the parameter out of the request.
     */
    private int getStatus = 1;
    /**
     * Third dropdown value: 0, 1 or 2, starting at 1. Most loaders send it as problemType when it
     * is 1 or 2. The report list maps 1 and 2 to its own checkStatus values.
     */
    private int checkStatus = 1;
    /**
     * Id the claim dialog was last built for. It is null until the first dialog, so the first call
     * to showGetTaskDialog always builds one.
     */
    private String mCurrentTaskId;
    /**
     * Claim type the claim dialog was last built for.
     */
    private int mCurrentTaskType;
    /**
     * Read once in onCreateView from the "appUserReport:delete" authority. It gates claiming and
     * assigning, but not opening details.
     */
    private boolean mCanEdit;

    /**
     * Set just before a load from onVisibleFragment or onUserVisible, and cleared by every list
     * callback. While it is set, those two entry points start no second load. refresh, loadMore
     * and the filter choices do not consult it.
     */
    private boolean mIsLoading = false;

    /**
     * Only inflates the layout and reads the permission here; binding and list setup wait for
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_all_task, container, false);
        mCanEdit = CommonUtils.checkAuthority(getActivity(), "code", "appUserReport:delete");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before any list request, because getWhatList may show it and every callback
        // dismisses it.
        progressDialog = ShowDialog(R.string.please_wait);

        // Binds the view inflated in onCreateView, so mBinding matches the layout frg_all_task.
        mBinding = DataBindingUtil.bind(view);

        // All three filter bars route to onClick, which tells them apart by view id.
        mBinding.condition0Layout.setOnClickListener(this);
        mBinding.condition1Layout.setOnClickListener(this);
        mBinding.condition2Layout.setOnClickListener(this);

        mRefreshLayout = mBinding.activityRecyclerView;
        // Pull-down calls refresh and pull-up calls loadMore; finishRefresh and finishLoadMore in
        // the loader callbacks end those gestures.
        mRefreshLayout.setRefreshListener(AllTaskFrg.this);
        mMultipleRv = mBinding.recyclerView;
        mMultipleRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MultiTypeAdapter();
        // Claim handler for check-list and transfer rows. The claim type comes from the row:
        // transfer rows, checkType 8, go straight to the dialog. Other rows first ask the server
        // through canDoNext, using randomTaskId, and only then open a type 1 dialog for the row
        // id.
        mAdapter.register(AllTaskOutMo.AllTaskMo.class, new TaskAllItemViewBinder(new TaskAllItemViewBinder.OnItemClickListener() {
            @Override
            public void onGet(AllTaskOutMo.AllTaskMo aItem) {
                // Users without the delete authority get a toast instead of any request.
                if (mCanEdit) {
                    if (aItem.checkType == 8) {
                        showGetTaskDialog(String.valueOf(aItem.id), 8);
                    } else {
                        canDoNext(String.valueOf(aItem.randomTaskId), String.valueOf(aItem.id));
                    }
                } else {
                    ToastUtil.showToast(getActivity(), R.string.not_limits);
                }
            }
        }));
        // Report rows are claimed with type 0, which getTask sends to the report claim endpoint
        // with the row id.
        mAdapter.register(AllTaskReportBean.class, new TaskReportItemViewBinder(new TaskReportItemViewBinder.OnItemClickListener() {
            @Override
            public void onGet(AllTaskReportBean aItem) {
                if (mCanEdit) {
                    showGetTaskDialog(aItem.getId(), 0);
                } else {
                    ToastUtil.showToast(getActivity(), R.string.not_limits);
                }
            }
        }));
        // Assignment rows support claim, assign and detail. Claim and assign need mCanEdit; detail
        // does not.
        TaskCentreItemViewBinder taskCentreItemViewBinder = new TaskCentreItemViewBinder(true);
        taskCentreItemViewBinder.setAllItemClickListener(new TaskCentreItemViewBinder.OnAllItemClickListener() {
            @Override
            public void onGet(CommandCentreMo aItem) {
                if (mCanEdit) {
                    // Assignment rows are claimed with type 2, so getTask sends the id as
                    // assignmentId.
                    showGetTaskDialog(String.valueOf(aItem.id), 2);
                } else {
                    ToastUtil.showToast(getActivity(), R.string.not_limits);
                }
            }

            @Override
            public void onAssign(CommandCentreMo aItem) {
                if (mCanEdit) {
                    // A fast repeated tap is dropped, so one picker opens per tap burst.
                    if (CommonUtils.isFastClick()) return;
                    // Opens the executor picker with a limit of 5 and the row id. Request code 77
                    // is matched in onActivityResult, which reloads page 1 when the picker returns
                    // RESULT_OK.
                    Intent intent = new Intent(getActivity(), ChooseExecutorActivity.class);
                    intent.putExtra("max", 5);
                    intent.putExtra("id", aItem.id);
                    intent.putExtra("isAssign", true);
                    startActivityForResult(intent, 77);
                } else {
                    ToastUtil.showToast(getActivity(), R.string.not_limits);
                }
            }

            @Override
            public void onDetail(CommandCentreMo aItem) {
                // Opens the detail screen for any user, passing only the row id.
                Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
                intent.putExtra("id", aItem.id);
                startActivity(intent);
            }
        });
        mAdapter.register(CommandCentreMo.class, taskCentreItemViewBinder);
        mMultipleRv.setAdapter(mAdapter);
        // The adapter keeps this same list, so later loads must mutate mItems in place rather than
        // replace it.
        mItems = new Items();
        mAdapter.setItems(mItems);
    }

    /**
     * For each bar, the arrow turns up only if its popup is not already open. Showing the popup
     * follows, and its dismiss listener turns the arrow back down.
     */
    @Override
    public void onClick(View aView) {
        switch (aView.getId()) {
            case R.id.condition0_layout:
                if (mFirstPopup == null || !mFirstPopup.isShowing()) {
                    setDrawableRight(true, mBinding.tvCondition0);
                }
                showFirstPopupWindow();
                break;
            case R.id.condition1_layout:
                if (mSecondPopup == null || !mSecondPopup.isShowing()) {
                    setDrawableRight(true, mBinding.tvCondition1);
                }
                showSecondPopupWindow();
                break;
            case R.id.condition2_layout:
                if (mThirdPopup == null || !mThirdPopup.isShowing()) {
                    setDrawableRight(true, mBinding.tvCondition2);
                }
                showThirdPopupWindow();
                break;
        }

    }

    /**
     * First load when the fragment becomes visible, with the progress dialog. page is still 1 at
     * that point unless it was changed earlier, so this normally loads the first page.
     */
    @Override
    public void onVisibleFragment() {
        if (!mIsLoading) {
            mIsLoading = true;
            getWhatList(true, page);
        }
    }

    /**
     * Any visibility change resets page to 1. Becoming visible with no load in flight then reloads
     * page 1 silently, without the progress dialog.
     */
    @Override
    protected void onUserVisible(boolean isVisible) {
        super.onUserVisible(isVisible);
        page = 1;
        if (isVisible && !mIsLoading) {
            mIsLoading = true;
            getWhatList(false, 1);
        }
    }

    /**
     * Pull-down: clears the rows and asks for page 1 without the progress dialog. It does not
     * check mIsLoading.
     */
    @Override
    public void refresh() {
        page = 1;
        mItems.clear();
        getWhatList(false, page);
    }

    @Override
    public void loadMore() {
        // page advances only when a reply has rows, except the report list, which takes the
        // requested page at once and steps back when it fails. The other load-more failures keep
        // page as it was, so the next pull asks for the failed page again.
        getWhatList(false, page + 1);
    }

    /**
     * Dispatches on checkType. Page 1 goes to a first-page loader and other pages go to the
     * matching next-page loader. The mapping is 1, 2, 3 and 5 to the check list with "0", "4", "1"
     * and "3"; 6, 7 and 9 to the assignment list with "5", "6" and "9"; 8 to the transfer list; 4
     * to the report list. For example, checkType 2 with aPage 3 calls getCheckList("4", 3). Any
     * other checkType sends no request.
     */
    private void getWhatList(boolean aIsShow, int aPage) {
        if (aIsShow) {
            progressDialog.show();
        }
        switch (checkType) {
            case 1:
                // First-page loaders ignore aPage and read the field page. Every caller that
                // passes 1 has already set page to 1, so both values agree.
                if (aPage == 1) {
                    getCheckList("0");
                } else {
                    getCheckList("0", aPage);
                }
                break;
            case 2:
                if (aPage == 1) {
                    getCheckList("4");
                } else {
                    getCheckList("4", aPage);
                }
                break;
            case 3:
                if (aPage == 1) {
                    getCheckList("1");
                } else {
                    getCheckList("1", aPage);
                }
                break;
            case 4:
                // The report list takes no page argument. It reads the field page, set here to
                // aPage, and clears mItems only when that is 1.
                page = aPage;
                getReportHandleList();
                break;
            case 5:
                if (aPage == 1) {
                    getCheckList("3");
                } else {
                    getCheckList("3", aPage);
                }
                break;
            case 6:
                if (aPage == 1) {
                    getDataList("5");
                } else {
                    getMoreDataList("5", aPage);
                }
                break;
            case 7:
                if (aPage == 1) {
                    getDataList("6");
                } else {
                    getMoreDataList("6", aPage);
                }
                break;
            case 8:
                if (aPage == 1) {
                    getTransferList("0");
                } else {
                    getTransferList("0", aPage);
                }
                break;
            case 9:
                if (aPage == 1) {
                    getDataList("9");
                } else {
                    getMoreDataList("9", aPage);
                }
                break;
        }
    }

    /**
     * Inflates the binding and builds the popup on the first call only, then rewires every entry
     * on each show. Each entry dismisses the popup, writes its label into the first bar, sets
     * checkType and calls refreshList(true), so the new list starts from page 1 with the progress
     * dialog.
     */
    private void showFirstPopupWindow() {
        if (mFirstBinding == null) {
            mFirstBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.popup_of_second, null, false);
        }
        if (mFirstPopup == null) {
            mFirstPopup = new PopupWindow(mFirstBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // The shadow area below the entries dismisses the popup when tapped, the same as tapping
        // outside it.
        mFirstBinding.shadow.setVisibility(View.VISIBLE);
        mFirstBinding.shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
            }
        });

        mFirstBinding.tvSecondAll.setText("现场检查");
        mFirstBinding.tvSecondAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                mBinding.tvCondition0.setText("现场检查");
                // Check list with checkType "0".
                checkType = 1;
                refreshList(true);
            }
        });
        mFirstBinding.tvNotFeedback.setText("量化分级");
        mFirstBinding.tvNotFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                mBinding.tvCondition0.setText("量化分级");
                // Check list with checkType "4".
                checkType = 2;
                refreshList(true);
            }
        });
        mFirstBinding.tvWaitCheck.setText("在线检查");
        mFirstBinding.tvWaitCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                mBinding.tvCondition0.setText("在线检查");
                // Check list with checkType "1".
                checkType = 3;
                refreshList(true);
            }
        });
        mFirstBinding.tvNotPass.setText("举报处理");
        mFirstBinding.tvNotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                mBinding.tvCondition0.setText("举报处理");
                // Report list; getWhatList sends it to getReportHandleList.
                checkType = 4;
                refreshList(true);
            }
        });
        mFirstBinding.tvPass.setText("抽查指派");
        mFirstBinding.tvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                mBinding.tvCondition0.setText("抽查指派");
                // Assignment list "5"; processDataList stamps its rows with checkType 1.
                checkType = 6;
                refreshList(true);
            }
        });
        // These rows and their dividers are set visible on every show, so this dropdown offers the
        // eight entries wired here. The second and third dropdowns, built from the other layout,
        // do not touch them.
        mFirstBinding.lineView4.setVisibility(View.VISIBLE);
        mFirstBinding.tvSix.setVisibility(View.VISIBLE);
        mFirstBinding.tvSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                mBinding.tvCondition0.setText("企业预警");
                // Assignment list "6"; its rows are stamped with checkType 2.
                checkType = 7;
                refreshList(true);
            }
        });
        mFirstBinding.lineView5.setVisibility(View.VISIBLE);
        mFirstBinding.tvTransfer.setVisibility(View.VISIBLE);
        mFirstBinding.tvTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                mBinding.tvCondition0.setText("移交处理");
                // Transfer list. Its rows are claimed with type 8 when the item binder reports
                // checkType 8.
                checkType = 8;
                refreshList(true);
            }
        });
        mFirstBinding.lineView6.setVisibility(View.VISIBLE);
        mFirstBinding.tvVideo.setVisibility(View.VISIBLE);
        mFirstBinding.tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                mBinding.tvCondition0.setText("视频指派");
                // Assignment list "9"; its rows are stamped with checkType 3.
                checkType = 9;
                refreshList(true);
            }
        });
        // A background is set together with outside-touchable, so a tap outside the popup
        // dismisses it.
        mFirstPopup.setBackgroundDrawable(new BitmapDrawable());
        mFirstPopup.setOutsideTouchable(true);
        mFirstPopup.setTouchable(true);
        // Drops below the whole condition bar, not below the tapped bar, so all three popups open
        // in the same place.
        mFirstPopup.showAsDropDown(mBinding.conditionLayout);
        // Runs on every kind of dismissal (entry choice, shadow tap or outside tap), so the arrow
        // always returns to down.
        mFirstPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDrawableRight(false, mBinding.tvCondition0);
            }
        });
    }

    /**
     * With aIsClear true the list restarts at page 1. Rows are cleared in both cases before
     * reloading with the progress dialog. Every call in this class passes true.
     */
    private void refreshList(boolean aIsClear) {
        if (aIsClear) {
            page = 1;
        }
        mItems.clear();
        getWhatList(true, page);
    }

    /**
     * Same lazy build as the first dropdown, but for getStatus. The entries set 0, 2 and 1, each
     * followed by a reload from page 1.
     */
    private void showSecondPopupWindow() {
        if (mSecondBinding == null) {
            mSecondBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.popup_of_first, null, false);
        }
        if (mSecondPopup == null) {
            mSecondPopup = new PopupWindow(mSecondBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mSecondBinding.shadow.setVisibility(View.VISIBLE);
        mSecondBinding.shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSecondPopup.dismiss();
            }
        });

        mSecondBinding.tvFirstAll.setText("全部");
        mSecondBinding.tvFirstAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSecondPopup.dismiss();
                mBinding.tvCondition1.setText("全部");
                // 0 means no status filter: loaders leave the parameter out.
                getStatus = 0;
                refreshList(true);
            }
        });
        mSecondBinding.tvCheck.setText("已领取");
        mSecondBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSecondPopup.dismiss();
                mBinding.tvCondition1.setText("已领取");
                getStatus = 2;
                refreshList(true);
            }
        });
        mSecondBinding.tvSubmit.setText("未领取");
        mSecondBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSecondPopup.dismiss();
                mBinding.tvCondition1.setText("未领取");
                getStatus = 1;
                refreshList(true);
            }
        });
        mSecondPopup.setBackgroundDrawable(new BitmapDrawable());
        mSecondPopup.setOutsideTouchable(true);
        mSecondPopup.setTouchable(true);
        mSecondPopup.showAsDropDown(mBinding.conditionLayout);
        mSecondPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDrawableRight(false, mBinding.tvCondition1);
            }
        });
    }

    /**
     * Separate binding and popup over the same popup_of_first layout, used for checkStatus. The
     * entries set 0, 2 and 1 and reload from page 1.
     */
    private void showThirdPopupWindow() {
        if (mThirdBinding == null) {
            mThirdBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.popup_of_first, null, false);
        }
        if (mThirdPopup == null) {
            mThirdPopup = new PopupWindow(mThirdBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mThirdBinding.shadow.setVisibility(View.VISIBLE);
        mThirdBinding.shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThirdPopup.dismiss();
            }
        });

        mThirdBinding.tvFirstAll.setText("全部");
        mThirdBinding.tvFirstAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThirdPopup.dismiss();
                mBinding.tvCondition2.setText("全部");
                // 0 leaves problemType, or the report list's checkStatus, out of the request.
                checkStatus = 0;
                refreshList(true);
            }
        });
        mThirdBinding.tvCheck.setText("已处理");
        mThirdBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThirdPopup.dismiss();
                mBinding.tvCondition2.setText("已处理");
                checkStatus = 2;
                refreshList(true);
            }
        });
        mThirdBinding.tvSubmit.setText("未处理");
        mThirdBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThirdPopup.dismiss();
                mBinding.tvCondition2.setText("未处理");
                checkStatus = 1;
                refreshList(true);
            }
        });
        mThirdPopup.setBackgroundDrawable(new BitmapDrawable());
        mThirdPopup.setOutsideTouchable(true);
        mThirdPopup.setTouchable(true);
        mThirdPopup.showAsDropDown(mBinding.conditionLayout);
        mThirdPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDrawableRight(false, mBinding.tvCondition2);
            }
        });
    }

    /**
     * Up arrow while a popup is open and down arrow once it closes, placed as the right-hand
     * compound drawable of the bar label.
     */
    private void setDrawableRight(boolean aIsUp, TextView aTextView) {
        Drawable drawable;
        if (aIsUp) {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_up);
        } else {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_down);
        }
        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        aTextView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * The cancel and confirm listeners capture the id and type of the call that built the dialog.
     * The dialog is rebuilt whenever either field differs, so a reused dialog always claims the
     * shown pair. Confirm dismisses the dialog first, then calls getTask.
     */
    private void showGetTaskDialog(final String aCurrentId, final int taskType) {
        // The dialog is rebuilt only for a new id or claim type. A repeat call with the same id
        // and type shows the earlier dialog.
        if (!aCurrentId.equals(mCurrentTaskId) || taskType != mCurrentTaskType) {
            mCurrentTaskId = aCurrentId;
            mCurrentTaskType = taskType;
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_show_get_task, null);
            mGetTaskDialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.my_dialog_theme))
                    .setView(view).setCancelable(true).create();

            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText("确认领取该任务？");
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGetTaskDialog.dismiss();
                }
            });
            TextView tvSure = view.findViewById(R.id.tv_sure);
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGetTaskDialog.dismiss();
                    getTask(aCurrentId, taskType);
                }
            });
        }
        // Set on every show, so outside taps cancel both new and reused dialogs.
        mGetTaskDialog.setCanceledOnTouchOutside(true);
        mGetTaskDialog.show();
    }

    /**
     * Report list loader. It reads the field page rather than taking an argument, and clears the
     * rows only for page 1, so one method serves both refresh and load-more.
     */
    private void getReportHandleList() {
        if (page == 1) {
            mItems.clear();
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "10");
        map.put("regionId", SharedPrefUtils.getString(getActivity(), "chargeArea", ""));
        map.put("govId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        // Filter mapping: checkStatus 1 is sent as "0" and 2 as "1", and 0 sends nothing.
        // getStatus 1 or 2 goes out unchanged as isTsak. For example, page 3 with checkStatus 2
        // and getStatus 1 sends page=3, checkStatus=1, isTsak=1.
        switch (checkStatus) {
            case 1:
                map.put("checkStatus", "0");
                break;
            case 2:
                map.put("checkStatus", "1");
                break;
        }
        switch (getStatus) {
            case 1:
            case 2:
                map.put("isTsak", String.valueOf(getStatus));
                break;
        }
        map.put("permissionCode", "appUserReport:select");
        // The user id comes from shared preferences and defaults to "-1" when it was never stored.
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));

        // On success: clears the loading flag, hides the progress dialog and parses the rows. It
        // then ends the refresh gesture for page 1, or the load-more gesture for any later page.
        loadDataPost("https://tasks.example/gov/app/userReport/selectHandleList", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                mIsLoading = false;
                progressDialog.dismiss();
                processSellerList(response);
                if (mRefreshLayout != null) {
                    if (page == 1) {
                        mRefreshLayout.finishRefresh();
                    }
                    if (page != 1) {
                        mRefreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                mIsLoading = false;
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                // Page 1 stays at 1. A failed later page steps back, for example from 3 to 2, so
                // the next pull-up requests page 3 again.
                if (page > 1) {
                    page--;
                }
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    /**
     * Parses "rows" into report beans. An empty or null list shows a no-more-data toast on later
     * pages; on page 1 it calls showView(2) on the refresh layout. When rows arrive, each one gets
     * the edit flag from a fresh authority check, showView(0) is called, page 1 scrolls to the
     * top, and the rows are appended. A reply without "rows", or one that is not a JSON object,
     * raises JSONException and a load-failure toast.
     */
    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String rows = jsonObject.getString("rows");
            Gson gson = new Gson();
            List<UnlicensedGovernanceBean> outMo = gson.fromJson(rows, new TypeToken<List<UnlicensedGovernanceBean>>() {
            }.getType());
            if (outMo == null || outMo.size() == 0) {
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.showView(2);
                    }
                }
            } else {
                boolean canEdit = CommonUtils.checkAuthority(getActivity(), "code", "appUserReport:delete");
                for (UnlicensedGovernanceBean bean : outMo) {
                    bean.setShowEdit(canEdit);
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.showView(0);
                }
                if (page == 1) {
                    mMultipleRv.scrollToPosition(0);
                }

                mItems.addAll(outMo);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * First-page transfer list. It clears the rows and reads the field page. isPass, type, report
     * and receive are fixed, while problemType, checkStatus and orgId follow the filters and
     * preferences, the same as in the check list.
     */
    private void getTransferList(final String checkType) {
        mItems.clear();
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "10");
        map.put("isPass", "-2");
        map.put("type", "0");
        map.put("report", "1");
        map.put("receive", "-1");
        switch (checkStatus) {
            case 1:
            case 2:
                map.put("problemType", String.valueOf(checkStatus));
                break;
        }
        switch (getStatus) {
            case 1:
            case 2:
                map.put("checkStatus", String.valueOf(getStatus));
                break;
        }
        map.put("orgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));

        loadDataPost("https://tasks.example/gov/app/checkDsf/getTransferList", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                mIsLoading = false;
                progressDialog.dismiss();
                if ((mRefreshLayout != null)) {
                    if (page == 1) {
                        mRefreshLayout.finishRefresh();
                    }
                    if (page != 1) {
                        mRefreshLayout.finishLoadMore();
                    }
                }
                // An empty body or the literal text "null" counts as no rows before any parsing.
                // Any other body goes to processCheckList with page 1, which sets page to 1 if
                // rows arrive.
                if (TextUtils.isEmpty(response) || "null".equals(response)) {
                    if (page != 1) {
                        Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.showView(2);
                        }
                    }
                } else {
                    processCheckList(response, 1);
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                mIsLoading = false;
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                // After a first-page failure page is forced back to 1, so the next load-more asks
                // for page 2.
                page = 1;
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    /**
     * Next-page transfer list. It sends aPage instead of the field, does not clear the rows, and
     * appends what arrives.
     */
    private void getTransferList(final String checkType, final int aPage) {

        Map<String, String> map = new HashMap<>();
        map.put("page", "" + aPage);
        map.put("pageSize", "10");
        map.put("isPass", "-2");
        map.put("type", "0");
        map.put("report", "1");
        map.put("receive", "-1");
        switch (checkStatus) {
            case 1:
            case 2:
                map.put("problemType", String.valueOf(checkStatus));
                break;
        }
        switch (getStatus) {
            case 1:
            case 2:
                map.put("checkStatus", String.valueOf(getStatus));
                break;
        }
        map.put("orgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));

        loadDataPost("https://tasks.example/gov/app/checkDsf/getTransferList", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                mIsLoading = false;
                progressDialog.dismiss();
                // ignore responses that are not for the next page
                if (page + 1 != aPage) {
                    return;
                }
                if ((mRefreshLayout != null)) {
                    mRefreshLayout.finishLoadMore();
                }
                if (TextUtils.isEmpty(response) || "null".equals(response)) {
                    if (page != 1) {
                        Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.showView(2);
                        }
                    }
                } else {
                    processCheckList(response, aPage);
                }
            }

            // Leaves page unchanged, so the next pull-up asks for the same page again.
            @Override
            public void onFailure(String response, int total, String msg, int error) {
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
     * First-page check list. The checkType argument is sent as the request's checkType and selects
     * which check list to load. problemType and checkStatus come from the filters only when they
     * are 1 or 2. For example, checkStatus 0 with getStatus 2 sends checkStatus=2 and no
     * problemType.
     */
    private void getCheckList(final String checkType) {
        mItems.clear();
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "10");
        map.put("checkType", checkType);
        switch (checkStatus) {
            case 1:
            case 2:
                map.put("problemType", String.valueOf(checkStatus));
                break;
        }
        switch (getStatus) {
            case 1:
            case 2:
                map.put("checkStatus", String.valueOf(getStatus));
                break;
        }
        map.put("supervisionId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));

        loadDataPost("https://tasks.example/gov/app/randomTask/allRandomTask", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                mIsLoading = false;
                progressDialog.dismiss();
                if ((mRefreshLayout != null)) {
                    if (page == 1) {
                        mRefreshLayout.finishRefresh();
                    }
                    if (page != 1) {
                        mRefreshLayout.finishLoadMore();
                    }
                }
                if (TextUtils.isEmpty(response) || "null".equals(response)) {
                    if (page != 1) {
                        Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.showView(2);
                        }
                    }
                } else {
                    // Passes 1 as the page, so a non-empty reply makes page 1 and scrolls to the
                    // top.
                    processCheckList(response, 1);
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                mIsLoading = false;
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                // A first-page failure puts page back to 1 for the next pull-up.
                page = 1;
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    /**
     * Next-page check list. It uses aPage for the request and relies on processCheckList to move
     * page forward only when rows come back.
     */
    private void getCheckList(final String checkType, final int aPage) {

        Map<String, String> map = new HashMap<>();
        map.put("page", "" + aPage);
        map.put("pageSize", "10");
        map.put("checkType", checkType);
        switch (checkStatus) {
            case 1:
            case 2:
                map.put("problemType", String.valueOf(checkStatus));
                break;
        }
        switch (getStatus) {
            case 1:
            case 2:
                map.put("checkStatus", String.valueOf(getStatus));
                break;
        }
        map.put("supervisionId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));

        loadDataPost("https://tasks.example/gov/app/randomTask/allRandomTask", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                mIsLoading = false;
                progressDialog.dismiss();
                // ignore responses that are not for the next page
                if (page + 1 != aPage) {
                    return;
                }
                if ((mRefreshLayout != null)) {
                    mRefreshLayout.finishLoadMore();
                }
                if (TextUtils.isEmpty(response) || "null".equals(response)) {
                    if (page != 1) {
                        Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.showView(2);
                        }
                    }
                } else {
                    // Rows are appended to what mItems already holds, because this path never
                    // clears the list.
                    processCheckList(response, aPage);
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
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
     * Parses "rows" into random-task rows. page is set to aPage only for a non-empty reply. For
     * example, with page 2, a request for page 3 that brings rows makes page 3; one that brings
     * none shows the toast and keeps page 2, so the next pull-up asks for 3 again. Scrolling to
     * the top happens only when the resulting page is 1.
     */
    private void processCheckList(String response, int aPage) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String rows = jsonObject.getString("rows");
            Gson gson = new Gson();
            List<RandomTaskOutMo.RandomTaskMo> outMo = gson.fromJson(rows, new TypeToken<List<RandomTaskOutMo.RandomTaskMo>>() {
            }.getType());
            if (outMo == null || outMo.size() == 0) {
                if (aPage != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.showView(2);
                    }
                }
            } else {
                page = aPage;
                if (mRefreshLayout != null) {
                    mRefreshLayout.showView(0);
                }
                if (page == 1) {
                    mMultipleRv.scrollToPosition(0);
                }

                mItems.addAll(outMo);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the claim request by type. Type 0 posts the id and auditing user to the report
     * endpoint. Type 1 keeps the default random-task endpoint with dealUser. Type 2 posts
     * assignmentId and createUser to the assignment endpoint. Type 8 posts receive and receiveTime
     * to the transfer update endpoint. Any other type posts only the permission fields to the
     * default endpoint. Every type sends the "appUserReport:delete" permission code.
     */
    private void getTask(final String aCurrentId, final int aCheckType) {
        Map<String, String> map = new HashMap<>();
        String url = "https://tasks.example/gov/app/randomTask/receiveTask";
        switch (aCheckType) {
            case 0:
                map.put("id", aCurrentId);
                map.put("auditing", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
                url = "https://tasks.example/gov/app/userReport/receiveTask";
                break;
            case 1:
                map.put("id", aCurrentId);
                map.put("dealUser", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
                break;
            case 2:
                map.put("assignmentId", aCurrentId);
                map.put("createUser", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
                url = "https://tasks.example/gov/app/assignment/receiveAssignment";
                break;
            case 8:
                map.put("id", aCurrentId);
                map.put("receive", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
                map.put("receiveTime", "1");
                url = "https://tasks.example/gov/app/checkDsf/updateCheck";
                break;
        }
        map.put("permissionCode", "appUserReport:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));

        loadDataPost(url, map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                mItems.clear();
                page = 1;
                if (aCheckType == 8) {
                    updateReceie(aCurrentId);
                }
                ToastUtil.showToast(getActivity(), "任务领取成功");
                getWhatList(false, page);
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // The dismiss is harmless when the dialog is not showing, because this path never
                // shows it.
                progressDialog.dismiss();
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    /**
     * Sends a second update for the transfer id with sys set to "1". Both callbacks are empty, so
     * its outcome changes nothing on screen.
     */
    private void updateReceie(String aCurrentId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", aCurrentId);
        map.put("sys", "1");

        loadDataPost("https://tasks.example/gov/app/checkDsf/updateCheck", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
            }
        }));
    }

    /**
     * Asks the server for the random task whose id is aCurrentId, the row's randomTaskId, and
     * parses the whole body as one task. Status 1 opens a type 1 claim dialog for aTaskId, the
     * row's own id. Any other status, or a null parse result, shows a toast and reloads page 1
     * with the progress dialog.
     */
    private void canDoNext(final String aCurrentId, final String aTaskId) {

        Map<String, String> map = new HashMap<>();
        map.put("id", aCurrentId);
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));

        loadDataPost("https://tasks.example/gov/app/randomTask/selectRandomTask", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // The body is parsed directly as a task object, not through "rows" as the list
                // replies are.
                RandomTaskMo randomTaskMo = new Gson().fromJson(response, RandomTaskMo.class);
                if (randomTaskMo != null) {
                    if (randomTaskMo.status == 1) {
                        showGetTaskDialog(aTaskId, 1);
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
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.dismiss();
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    /**
     * First-page assignment list for checkType "5", "6" or "9". It clears the rows and reads the
     * field page; otherwise its parameters match the check list.
     */
    private void getDataList(final String checkType) {
        mItems.clear();
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "10");
        map.put("checkType", checkType);
        switch (checkStatus) {
            case 1:
            case 2:
                map.put("problemType", String.valueOf(checkStatus));
                break;
        }
        switch (getStatus) {
            case 1:
            case 2:
                map.put("checkStatus", String.valueOf(getStatus));
                break;
        }
        map.put("supervisionId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));

        loadDataPost("https://tasks.example/gov/app/assignment/selectAllAssignment", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                mIsLoading = false;
                progressDialog.dismiss();
                if ((mRefreshLayout != null)) {
                    if (page == 1) {
                        mRefreshLayout.finishRefresh();
                    }
                    if (page != 1) {
                        mRefreshLayout.finishLoadMore();
                    }
                }
                // There is no empty-body check here: the body goes straight to processDataList. A
                // body reading "null" is not a JSON object, so it ends in the load-failure toast.
                processDataList(response, checkType);
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                mIsLoading = false;
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                // A first-page failure resets page to 1, matching the other first-page loaders.
                page = 1;
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    /**
     * Next-page assignment list. It requests aPage, keeps the existing rows, and passes checkType
     * on so the new rows get the same stamp.
     */
    private void getMoreDataList(final String checkType, final int aPage) {

        Map<String, String> map = new HashMap<>();
        map.put("page", "" + aPage);
        map.put("pageSize", "10");
        map.put("checkType", checkType);
        switch (checkStatus) {
            case 1:
            case 2:
                map.put("problemType", String.valueOf(checkStatus));
                break;
        }
        switch (getStatus) {
            case 1:
            case 2:
                map.put("checkStatus", String.valueOf(getStatus));
                break;
        }
        map.put("supervisionId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));

        loadDataPost("https://tasks.example/gov/app/assignment/selectAllAssignment", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                mIsLoading = false;
                progressDialog.dismiss();
                // ignore responses that are not for the next page
                if (aPage != page + 1) {
                    return;
                }
                if ((mRefreshLayout != null)) {
                    mRefreshLayout.finishLoadMore();
                }
                // processDataList moves page to aPage only when rows come back.
                processDataList(response, aPage, checkType);
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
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
     * Parses assignment rows for the first page and stamps each row's checkType with 1, 2 or 3 for
     * list "5", "6" or "9"; any other list leaves the parsed value. Stamping and adding happen
     * only while page is 1. getDataList is reached only with page at 1, so rows normally arrive on
     * that path.
     */
    private void processDataList(String response, String taskType) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String rows = jsonObject.getString("rows");
            Gson gson = new Gson();
            List<CommandCentreMo> commandCentreMos = gson.fromJson(rows, new TypeToken<List<CommandCentreMo>>() {
            }.getType());
            // On page 1 an empty reply calls showView(2); on later pages it gives the no-more-data
            // toast instead.
            if (commandCentreMos == null || commandCentreMos.size() == 0) {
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
                    if ("5".equals(taskType)) {
                        for (CommandCentreMo commandCentreMo : commandCentreMos) {
                            commandCentreMo.checkType = 1;
                        }
                    } else if ("6".equals(taskType)) {
                        for (CommandCentreMo commandCentreMo : commandCentreMos) {
                            commandCentreMo.checkType = 2;
                        }
                    } else if ("9".equals(taskType)) {
                        for (CommandCentreMo commandCentreMo : commandCentreMos) {
                            commandCentreMo.checkType = 3;
                        }
                    }
                    mItems.addAll(commandCentreMos);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Paged variant: sets page to aPage when rows arrive, stamps them the same way whatever the
     * page, and appends them. An empty reply leaves page unchanged, so the next pull-up requests
     * the same page.
     */
    private void processDataList(String response, int aPage, String taskType) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String rows = jsonObject.getString("rows");
            Gson gson = new Gson();
            List<CommandCentreMo> commandCentreMos = gson.fromJson(rows, new TypeToken<List<CommandCentreMo>>() {
            }.getType());
            if (commandCentreMos == null || commandCentreMos.size() == 0) {
                if (aPage != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.showView(2);
                    }
                }
            } else {
                page = aPage;
                if (mRefreshLayout != null) {
                    mRefreshLayout.showView(0);
                }
                if (page == 1) {
                    mMultipleRv.scrollToPosition(0);
                }

                if ("5".equals(taskType)) {
                    for (CommandCentreMo commandCentreMo : commandCentreMos) {
                        commandCentreMo.checkType = 1;
                    }
                } else if ("6".equals(taskType)) {
                    for (CommandCentreMo commandCentreMo : commandCentreMos) {
                        commandCentreMo.checkType = 2;
                    }
                } else if ("9".equals(taskType)) {
                    for (CommandCentreMo commandCentreMo : commandCentreMos) {
                        commandCentreMo.checkType = 3;
                    }
                }
                mItems.addAll(commandCentreMos);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only request code 77, the executor picker opened from onAssign, is handled. A RESULT_OK
     * reply reloads the list from page 1 with the progress dialog; other results change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 77) {
                refreshList(true);
            }
        }
    }

    /**
     * Nothing is stopped on hide. Requests already sent still complete, and their callbacks still
     * update the list and the page counter.
     */
    @Override
    public void onInvisibleFragment() {

    }
}
