/*
 * Shows a paged, filterable list of inspection results from a server and lets the user filter,
 * search, open, delete and publish entries. initView sets up the adapter and its callbacks and
 * starts the first load. refresh resets to page 1 and clears the list, while loadMore moves to the
 * next page. Both go through getEnterpriseList, whose success callback hands the response to
 * processSellerList, which appends rows to mList and notifies the adapter. Filter popups and the
 * search button change the request fields and reload through refreshList. The mIsPublicity flag is
 * toggled from both the menu popup and the add button; a second toggle with checked rows asks
 * which terminals to publish to and posts the choice in submit. EventBus is registered in initView
 * and unregistered in onDestroy; events with certain codes start the layout's refreshing state.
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
import com.example.innovation.databinding.PopupOfSecondBinding;
import com.example.innovation.databinding.PopupOfThirdBinding;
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
 * Screen state lives in fields shared by every callback: page and the three filter codes feed each
 * list request, mList holds the rows shown, and mIsPublicity decides whether rows show publicity
 * checkboxes.
 */
public class ZJPatrol1Activity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    @BindView(R.id.ib_add)
    ImageButton mIbAdd;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout mScrollLayout;
    @BindView(R.id.tv_condition1)
    TextView mTvCondition1;
    @BindView(R.id.tv_condition2)
    TextView mTvCondition2;
    @BindView(R.id.tv_condition4)
    TextView mTvCondition4;
    @BindView(R.id.condition_layout)
    LinearLayout mConditionLayout;
    @BindView(R.id.shadow)
    View mShadow;

    /**
     * One-based page counter sent with each list request: refresh sets it to 1, loadMore
     * increments it before requesting, and a failed later page steps it back by one.
     */
    private int page = 1;

    private ProgressDialog progressDialog;
    /**
     * Handed to the adapter at construction; this class clears it in refresh and appends to it in
     * processSellerList, calling notifyDataSetChanged after each change.
     */
    private final List<ESCFBean> mList = new ArrayList<>();
    private ZJPatrolAdapter mAdapter;
    /**
     * True while rows show publicity checkboxes. It is flipped by the menu entry and the add
     * button, flipped back when the terminal dialog is cancelled or confirmed with nothing chosen,
     * and set to false after a successful submit.
     */
    private boolean mIsPublicity = false;
    /**
     * Labels for the terminal dialog, filled in initView. The dialog index i becomes code i + 1,
     * so the first label maps to 1 and the second to 2.
     */
    private final ArrayList<String> items = new ArrayList<>();
    /**
     * Codes of the terminals ticked in the dialog. It is cleared before each dialog opens, and
     * because it is a set, a code ticked, unticked and ticked again appears once.
     */
    private final HashSet<Integer> selectItems = new HashSet<>();
    /**
     * Trimmed search text, captured only when the search button is tapped and sent as
     * organizationName on every page request, so paging keeps the search.
     */
    private String mSearchContent = "";
    private int mIsPass = -2;// 0待审核，1：已通过，2：未通过，-1未反馈，-2全部
    private int mIsConclusion = -2;//1：正常 2：限期整改 3：移交处理 4：其他 5：已处理 -2：全部
    private int mIsTime = 1;// 1：三个月内 0：全部
    /**
     * Each popup is created on its first show and reused afterwards; the null checks in
     * onViewClicked depend on this lazy creation.
     */
    private PopupWindow mFirstPopup, mSecondPopup, mTimePopup;
    private PopupOfSecondBinding mFirstBinding;
    /**
     * Built once on the first showMenuPopup call and kept for later shows.
     */
    private PopupWindow mMenuPopup = null;
    /**
     * Posts the delayed reload scheduled after a transfer dialog's ok; onDestroy removes the
     * pending runnable so no reload runs after the screen closes.
     */
    private final Handler mHandler = new Handler();
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //在这里调用服务器的接口，获取数据
            refresh();
        }
    };

    /**
     * Found in the menu popup's view the first time the menu is built; its click runs the
     * publicity toggle.
     */
    private TextView tvPublicity;
    private PopupOfThirdBinding mSecondBinding;
    private PopupOfTimeFrameBinding mTimeBinding;

    /**
     * Binds the views, chooses which header control is visible from permission and role, wires the
     * adapter callbacks and starts the first page load with the progress dialog showing.
     */
    @Override
    void initView() {
        // Created before any request, because every list, submit and delete callback cancels this
        // dialog.
        progressDialog = ShowDialog(R.string.please_wait);
        EventBus.getDefault().register(this);
        // Must run before any bound view field is used below, or those fields are still null.
        ButterKnife.bind(this);
        mTvTitle.setText("协管检查");
        mIbAdd.setImageResource(R.mipmap.zicha_btn_upload);
        // With the delete permission, a stored roleId other than "5" gets the more menu and roleId
        // "5" gets the add button; without the permission both are hidden.
        if (CommonUtils.checkAuthority(this, "code", "appCheckDsf:delete")) {
            if (!"5".equals(SharedPrefUtils.getString(nowActivity, "roleId", ""))) {
                lyMore.setVisibility(View.VISIBLE);
                mIbAdd.setVisibility(View.GONE);
            } else {
                lyMore.setVisibility(View.GONE);
                mIbAdd.setVisibility(View.VISIBLE);
            }
        } else {
            lyMore.setVisibility(View.GONE);
            mIbAdd.setVisibility(View.GONE);
        }
        // Order matters: the dialog's index 0 becomes terminal code 1 and index 1 becomes code 2.
        items.add("公示至公众端");
        items.add("公示至企业端");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ZJPatrolAdapter(this, mList);
        // isDeal 1 opens the transfer dialog with false and an ok callback that does nothing,
        // isDeal 2 opens it with true and a reload on ok, and other values open nothing.
        mAdapter.setmListener(new ZJPatrolAdapter.OnItemDialogListener() {
            @Override
            public void onItemClickDialog(int position, ESCFBean item) {
                if (item.isDeal == 1) {
                    new TransferProcessingDialog(nowActivity, false, item, new TransferProcessingDialog.MyOnListener() {
                        @Override
                        public void ok() {

                        }
                    }, null).show();
                } else if (item.isDeal == 2) {
                    new TransferProcessingDialog(nowActivity, true, item, new TransferProcessingDialog.MyOnListener() {
                        @Override
                        public void ok() {
                            // Reloads page 1 three seconds after ok through the shared runnable,
                            // which onDestroy cancels if the screen goes away first.
                            mHandler.postDelayed(runnable, 3000);
                        }
                    }, null).show();
                }
            }
        });
        mAdapter.setListener(new ZJPatrolAdapter.OnItemClickListener() {
            @Override
            public void onPublicityClick(int position, ESCFBean item) {
                // Only flips the row's flag; submit later gathers the ids of every checked row in
                // mList.
                item.setChecked(!item.isChecked());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(ESCFBean bean) {
                // Request code 0x43 makes onActivityResult reload the list whenever the detail
                // screen returns, whatever its result code.
                Intent intent = new Intent(nowActivity, ZJPatrolDetailNewActivity.class);
                intent.putExtra("checkId", bean.getId());
                intent.putExtra("canOperate", 1);
                // The detail menu is requested only when getIsShowCheckRecord returns exactly 1.
                intent.putExtra("showMenu", bean.getIsShowCheckRecord() == 1);
                intent.putExtra("orgId", bean.getOrganizationId());
                startActivityForResult(intent, 0x43);
            }

            @Override
            public void onItemLongClick(ESCFBean item) {
                // Long press does nothing without the delete permission.
                if (CommonUtils.checkAuthority(ZJPatrol1Activity.this, "code",
                        "appCheckDsf:delete")) {
                    deleteItem(item);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mScrollLayout.bindScrollBack();
        // Pull-down calls refresh and pull-up calls loadMore on this activity.
        pullToRefreshLayout.setRefreshListener(this);
        progressDialog.show();
        getEnterpriseList();
    }

    /**
     * Builds a 115 by 96 dp menu with transfer-record and publicity entries on first use, then
     * shows it below the more control on each call.
     */
    private void showMenuPopup() {
        if (mMenuPopup == null) {
            mMenuPopup = new PopupWindow();
            View view = LayoutInflater.from(this).inflate(R.layout.popup_of_third_supervise, null);
            mMenuPopup.setWidth(CommonUtils.dip2px(this, 115));
            mMenuPopup.setHeight(CommonUtils.dip2px(this, 96));
            mMenuPopup.setContentView(view);
            // A background drawable is set together with outside-touchable so that touches outside
            // the popup dismiss it on older platform versions.
            mMenuPopup.setBackgroundDrawable(new BitmapDrawable());
            mMenuPopup.setOutsideTouchable(true);
            mMenuPopup.setFocusable(true);
            TextView tvTransferRecord = view.findViewById(R.id.tv_transfer_record);
            tvTransferRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMenuPopup.dismiss();
                    startActivity(new Intent(nowActivity,
                            TransferRecordActivity.class));
                }
            });
            tvPublicity = view.findViewById(R.id.tv_publicity);
            tvPublicity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toPublickty();
                }
            });
        }
        mMenuPopup.showAsDropDown(lyMore);
    }

    /**
     * Two-step toggle. The first call turns the mode on and shows unchecked boxes on every row.
     * The second call opens the terminal dialog if at least one row is shown and checked;
     * otherwise it hides the boxes and clears every check. For example, ticking both terminals and
     * confirming sends "1,2," or "2,1," to submit, depending on the set's iteration order.
     */
    private void toPublickty() {
        mMenuPopup.dismiss();

        mIsPublicity = !mIsPublicity;
        if (!mIsPublicity) {
            boolean isChecked = false;
            for (ESCFBean bean : mList) {
                if (bean.isShowPublicity() && bean.isChecked()) {
                    isChecked = true;
                    break;
                }
            }
            if (isChecked) {
                selectItems.clear();
                // A new dialog is built each time with both boxes unticked, matching the
                // selectItems cleared just above.
                new AlertDialog.Builder(nowActivity).setTitle("选择您要公示的终端")
                        .setMultiChoiceItems(items.toArray(new String[0]),
                                new boolean[]{false, false},
                                new DialogInterface.OnMultiChoiceClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i,
                                                        boolean b) {
                                        if (b) {
                                            // Converts the zero-based dialog index to the terminal
                                            // code sent to the server.
                                            selectItems.add(i + 1);
                                        } else {
                                            selectItems.remove(i + 1);
                                        }
                                    }
                                })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (selectItems.size() > 0) {
                                    Iterator<Integer> iterator = selectItems.iterator();
                                    // Each code is followed by a comma and the trailing comma is
                                    // kept, so ticking only the second terminal yields "2,".
                                    StringBuffer sb = new StringBuffer();
                                    while (iterator.hasNext()) {
                                        sb.append(iterator.next());
                                        sb.append(",");
                                    }
                                    dialogInterface.dismiss();
                                    submit(sb.toString());
                                } else {
                                    // Flipping the flag back keeps publicity mode on, so the
                                    // checked rows stay visible for another try.
                                    mIsPublicity = !mIsPublicity;
                                    ToastUtil.showToast(nowActivity, "请选择您要公示的终端");
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Cancel also flips the flag back, keeping the boxes and checks as
                                // they were.
                                mIsPublicity = !mIsPublicity;
                                dialogInterface.dismiss();
                            }
                        })
                        .create().show();
                // Returning here leaves the rows in publicity mode until submit succeeds or the
                // user toggles again.
                return;
            }
            // Leaving the mode with nothing checked hides every box and clears every check.
            for (ESCFBean bean : mList) {
                bean.setShowPublicity(false);
                bean.setChecked(false);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            for (ESCFBean bean : mList) {
                bean.setShowPublicity(true);
                bean.setChecked(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    void initData() {
    }

    /**
     * Dispatches the header, search and filter-bar clicks bound by ButterKnife.
     */
    @OnClick({R.id.ly_more, R.id.ib_add, R.id.tv_search, R.id.first_condition,
            R.id.second_condition, R.id.four_condition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_more:
                showMenuPopup();
                break;
            case R.id.tv_search:
                // The search box is read only here, so text typed without tapping search does not
                // affect loads or paging.
                mSearchContent = mEtSearch.getText().toString().trim();
                refreshList();
                break;
            case R.id.ib_add:
                // Same toggle and terminal dialog as toPublickty, without dismissing the menu
                // popup; a change to one flow has to be repeated in the other.
                mIsPublicity = !mIsPublicity;
                if (!mIsPublicity) {
                    boolean isChecked = false;
                    for (ESCFBean bean : mList) {
                        if (bean.isShowPublicity() && bean.isChecked()) {
                            isChecked = true;
                            break;
                        }
                    }
                    if (isChecked) {
                        selectItems.clear();
                        new AlertDialog.Builder(nowActivity).setTitle("选择您要公示的终端")
                                .setMultiChoiceItems(items.toArray(new String[0]),
                                        new boolean[]{false, false},
                                        new DialogInterface.OnMultiChoiceClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                                                if (b) {
                                                    selectItems.add(i + 1);
                                                } else {
                                                    selectItems.remove(i + 1);
                                                }
                                            }
                                        })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        if (selectItems.size() > 0) {
                                            Iterator<Integer> iterator = selectItems.iterator();
                                            StringBuffer sb = new StringBuffer();
                                            while (iterator.hasNext()) {
                                                sb.append(iterator.next());
                                                sb.append(",");
                                            }
                                            dialogInterface.dismiss();
                                            submit(sb.toString());
                                        } else {
                                            mIsPublicity = !mIsPublicity;
                                            ToastUtil.showToast(nowActivity, "请选择您要公示的终端");
                                        }
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        mIsPublicity = !mIsPublicity;
                                        dialogInterface.dismiss();
                                    }
                                })
                                .create().show();
                        return;
                    }
                    for (ESCFBean bean : mList) {
                        bean.setShowPublicity(false);
                        bean.setChecked(false);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    for (ESCFBean bean : mList) {
                        bean.setShowPublicity(true);
                        bean.setChecked(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.first_condition:
                // The arrow turns up only when the popup is not already open; the popup's dismiss
                // listener turns it back down.
                if (mFirstPopup == null || !mFirstPopup.isShowing()) {
                    setDrawableRight(true, mTvCondition1);
                }
                showFirstPopupWindow();
                break;
            case R.id.second_condition:
                // Same arrow handling for the conclusion filter.
                if (mSecondPopup == null || !mSecondPopup.isShowing()) {
                    setDrawableRight(true, mTvCondition2);
                }
                showSecondPopupWindow();
                break;
            case R.id.four_condition:
                // Same arrow handling for the time-range filter.
                if (mTimePopup == null || !mTimePopup.isShowing()) {
                    setDrawableRight(true, mTvCondition4);
                }
                showTimePopupWindow();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a delayed reload still pending from a transfer dialog before the activity is
        // released.
        mHandler.removeCallbacks(runnable);
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Clearing and notifying before the request removes rows from the previous filter at once; the
     * response then appends page 1 into the empty list.
     */
    @Override
    public void refresh() {
        page = 1;
        mList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getEnterpriseList();
    }

    @Override
    public void loadMore() {
        page++;
        getEnterpriseList();
    }

    /**
     * Called by EventBus on the main thread for BanzuEvent. Codes 3900 and 390 start the layout's
     * refreshing state, and every other code is ignored.
     */
    public void onEventMainThread(BanzuEvent event) {
        if (event.getMsgcode() == 3900 || event.getMsgcode() == 390) {
            pullToRefreshLayout.setRefeshing();
        }
    }

    /**
     * Posts one page request built from the current page, the three filter codes, the search text
     * and user and organization ids from shared preferences, with fallback values when a key is
     * missing. Results go to processSellerList.
     */
    private void getEnterpriseList() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("type", "0");
        mMap.put("page", String.valueOf(page));
        // Fixed page size of 10 rows per request.
        mMap.put("pageSize", String.valueOf(10));
        mMap.put("isPass", String.valueOf(mIsPass));
        mMap.put("conclusion", String.valueOf(mIsConclusion));
        mMap.put("organizationName", !TextUtils.isEmpty(mSearchContent) ? mSearchContent : "");
        mMap.put("govId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        mMap.put("checkWay", "3");
        mMap.put("userOrganizationId", SharedPrefUtils.getString(this, "userOrId", ""));
        mMap.put("withinThreeMonthsFlag", String.valueOf(mIsTime));
        // Missing thirdType preference is sent as "-1".
        mMap.put("dsfOrgCheckType", SharedPrefUtils.getString(nowActivity, "thirdType", "-1"));
        mMap.put("permissionCode", "appCheckDsf:select");
        mMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        mMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://service.example/gov/app/checkDsf/getMyResultList", mMap,
                new MyStringCallback(nowActivity, new DealCallBacks() {

                    @Override
                    public void onSuccess(String response, int total, String msg,
                                          int errorCode) {
                        progressDialog.cancel();
                        // Only the indicator matching the request is finished: load-more for later
                        // pages and refresh for page 1.
                        if (page != 1) {
                            pullToRefreshLayout.finishLoadMore();
                        }
                        if (page == 1) {
                            pullToRefreshLayout.finishRefresh();
                        }
                        processSellerList(response);
                    }

                    @Override
                    public void onFailure(String response, int total, String msg,
                                          int errorCode) {
                        progressDialog.cancel();
                        // Both indicators are finished on failure, since the callback cannot tell
                        // which gesture started the request.
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                        // A failed load-more steps the counter back one. The next loadMore
                        // therefore asks for the failed page again while the list keeps what was
                        // already added.
                        if (page > 1) {
                            page -= 1;
                        }
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
    }

    /**
     * Reads the "rows" value from the response as text and lets Gson turn it into beans. Each bean
     * is appended to mList, and beans with conclusion 5 are marked as handled first. An empty or
     * absent list shows a toast on later pages, or the layout's view 2 on page 1.
     */
    private void processSellerList(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String rowsVal = object.getString("rows");
            Gson gson = new Gson();
            List<ESCFBean> cfList = gson.fromJson(rowsVal, new TypeToken<List<ESCFBean>>() {
            }.getType());
            // On a later page, page is not stepped back here, so a further loadMore asks for the
            // page after the empty one.
            if (cfList == null || cfList.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                // View 0 is shown before appending, which replaces an earlier view 2 after a
                // filter change brings rows back.
                pullToRefreshLayout.showView(0);
                for (int i = 0;
                     i < cfList.size();
                     i++) {
                    ESCFBean redCFBean = cfList.get(i);
                    // Conclusion 5 is the handled value, so the row is flagged for its handled
                    // display.
                    if (redCFBean.getConclusion() == 5) {
                        redCFBean.setShowHandled(true);
                    }
                    mList.add(redCFBean);
                }
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Review-status filter. The binding and popup are created once, the option listeners are
     * reassigned on each show, and each option dismisses the popup, updates the label, sets
     * mIsPass and reloads from page 1.
     */
    private void showFirstPopupWindow() {
        if (mFirstBinding == null) {
            mFirstBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_of_second, null, false);
        }
        if (mFirstPopup == null) {
            // The last argument makes the popup focusable, so it takes input while open.
            mFirstPopup = new PopupWindow(mFirstBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // The dimming shadow is hidden again by the dismiss listener set below.
        mShadow.setVisibility(View.VISIBLE);
        mFirstBinding.tvSecondAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs the dismiss listener first, hiding the shadow and resetting the
                // arrow before the reload begins.
                mFirstPopup.dismiss();
                mTvCondition1.setText("全部");
                mIsPass = -2;
                refreshList();
            }
        });
        mFirstBinding.tvNotFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFirstPopup.dismiss();
                mTvCondition1.setText("未反馈");
                mIsPass = -1;
                refreshList();
            }
        });
        mFirstBinding.tvWaitCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFirstPopup.dismiss();
                mTvCondition1.setText("待审核");
                mIsPass = 0;
                refreshList();
            }
        });
        mFirstBinding.tvNotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFirstPopup.dismiss();
                mTvCondition1.setText("未通过");
                mIsPass = 2;
                refreshList();
            }
        });
        mFirstBinding.tvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFirstPopup.dismiss();
                mTvCondition1.setText("已通过");
                mIsPass = 1;
                refreshList();
            }
        });
        mFirstPopup.setBackgroundDrawable(new BitmapDrawable());
        mFirstPopup.setOutsideTouchable(true);
        mFirstPopup.setTouchable(true);
        mFirstPopup.showAsDropDown(mConditionLayout);
        // Set after showing, but dismissal can only happen after the popup is shown, so the
        // listener is in place for the first dismiss.
        mFirstPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mShadow.setVisibility(View.GONE);
                setDrawableRight(false, mTvCondition1);

            }
        });
    }

    /**
     * Conclusion filter using the same create-once, rebind-on-show pattern; each option sets
     * mIsConclusion to one of the codes documented on that field and reloads.
     */
    private void showSecondPopupWindow() {
        if (mSecondBinding == null) {
            mSecondBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_of_third, null, false);
        }
        if (mSecondPopup == null) {
            mSecondPopup = new PopupWindow(mSecondBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mShadow.setVisibility(View.VISIBLE);
        mSecondBinding.tvThirdAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSecondPopup.dismiss();
                mTvCondition2.setText("全部");
                mIsConclusion = -2;
                refreshList();
            }
        });
        mSecondBinding.tvNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSecondPopup.dismiss();
                mTvCondition2.setText("正常");
                mIsConclusion = 1;
                refreshList();
            }
        });
        mSecondBinding.tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSecondPopup.dismiss();
                mTvCondition2.setText("限期整改");
                mIsConclusion = 2;
                refreshList();
            }
        });
        mSecondBinding.tvMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSecondPopup.dismiss();
                mTvCondition2.setText("移交处理");
                mIsConclusion = 3;
                refreshList();
            }
        });
        mSecondBinding.tvHandled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSecondPopup.dismiss();
                mTvCondition2.setText("已处理");
                // Handled is 5 here, the same value that processSellerList uses to flag rows as
                // handled.
                mIsConclusion = 5;
                refreshList();
            }
        });
        mSecondBinding.tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSecondPopup.dismiss();
                mTvCondition2.setText("其他");
                mIsConclusion = 4;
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
     * Time-range filter with two options: all, sent as 0, and within three months, sent as 1,
     * which matches the initial value.
     */
    private void showTimePopupWindow() {
        if (mTimeBinding == null) {
            mTimeBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_of_time_frame, null, false);
        }
        if (mTimePopup == null) {
            mTimePopup = new PopupWindow(mTimeBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mShadow.setVisibility(View.VISIBLE);
        mTimeBinding.tvFirstAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTimePopup.dismiss();
                mTvCondition4.setText("全部");
                mIsTime = 0;
                refreshList();
            }
        });
        mTimeBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * true shows the up triangle while a filter popup is open, and false shows the down triangle
     * once it closes.
     */
    private void setDrawableRight(boolean drawableRight, TextView textView) {
        Drawable drawable;
        if (drawableRight) {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_up);
        } else {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_down);
        }
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        // Only the right slot gets a drawable; the left, top and bottom slots are set to null.
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Used for reloads the user starts from a filter, search, detail return or delete. It shows
     * the progress dialog that the list callback cancels, whereas pull-to-refresh calls refresh
     * directly and relies on the layout's own indicator.
     */
    private void refreshList() {
        progressDialog.show();
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the detail screen reloads, so edits made there appear in the list.
        if (requestCode == 0x43) {
            refreshList();
        }
    }

    /**
     * Posts the publicity change: ids holds the terminal codes and goes out as isOpen, while the
     * record ids come from every checked row in mList. On success the mode flag is cleared and
     * page 1 reloads; on failure the checks and mode stay for a retry.
     */
    private void submit(String ids) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        StringBuffer sb = new StringBuffer();
        // Example: checked rows with ids 12 and 15 build "12,15,", which the code below sends as
        // "12,15".
        for (ESCFBean bean : mList) {
            if (bean.isChecked()) {
                sb.append(bean.getId());
                sb.append(",");
            }
        }
        if (!TextUtils.isEmpty(sb.toString())) {
            if (sb.toString().endsWith(",")) {
                map.put("ids", sb.toString().substring(0, sb.toString().length() - 1));
            } else {
                map.put("ids", sb.toString());
            }
        } else {
            // With no checked row, an empty ids value is sent.
            map.put("ids", "");
        }
        map.put("userId", String.valueOf(SharedPrefUtils.getString(this, "id",
                "-1")));
        map.put("isOpen", ids);
        map.put("permissionCode", "appCheckDsf:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://service.example/gov/app/checkDsf/publicityResult", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {

                    @Override
                    public void onSuccess(String response, int total, String msg,
                                          int errorCode) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, R.string.com_success);
                        // Cleared before the reload, so the next toggle starts by turning the mode
                        // on again.
                        mIsPublicity = false;
                        refresh();
                    }

                    @Override
                    public void onFailure(String response, int total, String msg,
                                          int errorCode) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
    }

    /**
     * Asks for confirmation before deleting. Confirming posts the delete for this row's id; cancel
     * does nothing.
     */
    private void deleteItem(final ESCFBean item) {
        DialogUtils.showAlertDialog(this, "提示", "是否要删除？",
                new DialogUtils.DialogOnClickSureOrCancle() {

                    @Override
                    public void sure() {
                        // Rows with conclusion 3 or 5 that have isDeal 1 are refused with a toast,
                        // and no request is sent.
                        if (item.getConclusion() == 3 || item.getConclusion() == 5) {
                            if (item.isDeal == 1) {
                                ToastUtil.showToast(nowActivity, "已经移交处理后不可删除！");
                                return;
                            }
                        }
                        progressDialog.show();
                        Map<String, String> mMap = new HashMap<>();
                        // The userId fallback here is "0", while the permission id below falls
                        // back to "-1".
                        mMap.put("userId", String.valueOf(SharedPrefUtils.getString(
                                ZJPatrol1Activity.this, "id", "0")));
                        mMap.put("id", item.getId());
                        mMap.put("permissionCode", "appCheckDsf:delete");
                        mMap.put("permissionUserId", String.valueOf(SharedPrefUtils
                                .getString(ZJPatrol1Activity.this, "id", "-1")));
                        mMap.put("permissionOrgId", SharedPrefUtils.getString(ZJPatrol1Activity.this, "organizationId", ""));
                        loadDataPost("https://service.example/gov/app/checkDsf/deleteResult", mMap, new MyStringCallback(
                                nowActivity, new DealCallBacks() {
                            @Override
                            public void onSuccess(String response,
                                                  int total, String msg, int errorCode) {
                                // The progress dialog stays up, because refreshList shows it again
                                // and the list callback cancels it.
                                ToastUtil.showToast(nowActivity, R.string.del_success);
                                refreshList();
                            }

                            @Override
                            public void onFailure(String response,
                                                  int total, String msg, int errorCode) {
                                // On failure the dialog is cancelled here, since no reload
                                // follows.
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
     * Layout resource for this screen; the fields bound in initView must exist in it.
     */
    @Override
    public int setContentViewId() {
        return R.layout.ac_zj_patrol1;
    }

    @Override
    void setOnListener() {

    }
}
