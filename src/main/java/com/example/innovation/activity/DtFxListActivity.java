/*
 * Shows a paged, pull-to-refresh list of dynamic-risk check results (type "20") loaded from the
 * server, with filters for whose checks to show (mIsMy), a time window (mIsTime) and an
 * organization-name search. getEnterpriseList builds each request from those fields plus user and
 * organization values saved in SharedPrefUtils, and processSellerList parses the "rows" array with
 * Gson and appends it to mList, which the adapter renders. refresh resets page to 1 and clears
 * mList before requesting, while loadMore only advances page, so results pile up across pages. A
 * publicity mode, toggled by ib_add, lets the user tick rows and send them to chosen terminals,
 * and a long press deletes a row after confirmation. When an "orgId" extra is passed, the filters
 * and search are hidden and every request is limited to that organization.
 */
package com.example.innovation.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.LhpjListAdapter;
import com.example.innovation.bean.ESCFBean;
import com.example.innovation.bean.Seller;
import com.example.innovation.bumencaozuo.BanzuEvent;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.databinding.PopupOfFirstBinding;
import com.example.innovation.databinding.PopupOfTimeFrameBinding;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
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

public class DtFxListActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_condition1)
    TextView mTvCondition1;
    @BindView(R.id.tv_time_frame)
    TextView mTvTimeFrame;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.change_layout)
    LinearLayout mChangeLayout;
    @BindView(R.id.ib_add)
    ImageButton mIbAdd;
    @BindView(R.id.shadow)
    View mShadow;
    @BindView(R.id.condition_layout)
    LinearLayout mConditionLayout;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ly_search)
    LinearLayout lySearch;

    private PopupWindow mFirstPopup;
    private PopupWindow mTimePopup;
    private PopupOfFirstBinding mFirstBinding;
    private PopupOfTimeFrameBinding mTimeBinding;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout mScrollLayout;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;

    /**
     * One-based page number sent as "page" with a fixed pageSize of 10; refresh sets it back to 1
     * and loadMore increments it.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter. It is final so the adapter's reference stays valid:
     * refresh clears it, processSellerList appends to it, and a delete removes one entry.
     */
    private final List<ESCFBean> mList = new ArrayList<>();
    private LhpjListAdapter mAdapter;
    private Seller mSeller;
    /**
     * Takes -1 (all), 2 (my checks) or 1 (my submissions) from the first popup and is sent as
     * "isMy"; only 1 and 2 also add a userId.
     */
    private int mIsMy = 2;  //默认是我的检查
    /**
     * 1 limits results to the last three months and 0 means all; sent as "withinThreeMonthsFlag".
     */
    private int mIsTime = 1;  //默认是3个月内
    /**
     * Updated only when tv_search is tapped, so editing the text box alone does not change the
     * query; later refresh and loadMore calls reuse the last value.
     */
    private String mSearchContent = "";
    /**
     * True while the publicity checkboxes are visible on the rows; the ib_add branch, the terminal
     * dialog and a successful submit flip it.
     */
    private boolean mIsPublicity = false;
    private final ArrayList<String> items = new ArrayList<>();
    /**
     * Terminal codes ticked in the dialog, stored as item index + 1. Being a set, re-ticking a box
     * adds no duplicate, and the order it iterates in is the order the codes are joined.
     */
    private final HashSet<Integer> selectItems = new HashSet<>();
    private ProgressDialog progressDialog;
    /**
     * Non-null puts the screen in organization-scoped mode: filters, search and the add icon are
     * hidden, and requests carry "organizationId".
     */
    private String orgId;

    @Override
    public int setContentViewId() {
        return R.layout.ac_lhpj_list;
    }

    /**
     * Reads the intent extras, registers for EventBus, binds the views, sets up the buttons and
     * the adapter, and starts the first load. The scoped-mode block runs after the permission
     * check so it can hide mIvAdd even when the permission would show it.
     */
    @Override
    void initView() {
        mSeller = (Seller) getIntent().getSerializableExtra("seller");
        orgId = getIntent().getStringExtra("orgId");
        // One progress dialog is created here and reused by every request; each request shows it,
        // and both callbacks cancel it.
        progressDialog = ShowDialog(R.string.please_wait);
        // Registration must be paired with the unregister in onDestroy, or the activity keeps
        // receiving onEventMainThread calls after it is destroyed.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        mTvTitle.setText("动态风险");

        mIbAdd.setImageResource(R.mipmap.zicha_btn_upload);
        // The same delete permission gates both add buttons here and the long-press delete below.
        if (CommonUtils.checkAuthority(this, "code", "appQuantification:delete")) {
            mIbAdd.setVisibility(View.VISIBLE);
            mIvAdd.setVisibility(View.VISIBLE);
        } else {
            mIbAdd.setVisibility(View.GONE);
            mIvAdd.setVisibility(View.GONE);
        }

        if (orgId != null) {
            lySearch.setVisibility(View.GONE);
            mConditionLayout.setVisibility(View.GONE);
            mIvAdd.setVisibility(View.GONE);
            // -1 omits userId and 0 drops the three-month limit, so the scoped list shows every
            // result of that organization.
            mIsMy = -1;
            mIsTime = 0;
        }

        // Order matters: dialog index 0 becomes code 1 and index 1 becomes code 2 in selectItems.
        items.add("公示至公众端");
        items.add("公示至企业端");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LhpjListAdapter(this, mList);
        mAdapter.setListener(new LhpjListAdapter.OnItemClickListener() {
            //勾选公示项
            @Override
            public void onPublicityClick(int position, ESCFBean bean) {
                // Only flips the bean's flag; submit later gathers every checked bean from mList.
                bean.setChecked(!bean.isChecked());
                mAdapter.notifyDataSetChanged();
            }

            //item点击
            @Override
            public void onItemClick(ESCFBean bean) {
                // A tap while the change menu is open only closes the menu; the detail screen
                // opens only when the menu is hidden.
                if (mChangeLayout.getVisibility() == View.VISIBLE) {
                    mChangeLayout.setVisibility(View.GONE);
                } else {
                    Intent intent = new Intent(DtFxListActivity.this, DtFxCheckDetailActivity.class);
                    intent.putExtra("checkId", bean.getId());
                    intent.putExtra("showMenu", bean.getIsShowCheckRecord() == 1);
                    // Request code 0x43 is matched in onActivityResult to reload the list when the
                    // detail screen returns.
                    startActivityForResult(intent, 0x43);
                }
            }

            //item长按点击
            @Override
            public void onItemLongClick(ESCFBean bean) {
                // The permission is checked again at press time, and scoped mode never allows a
                // delete.
                if (CommonUtils.checkAuthority(DtFxListActivity.this, "code", "appQuantification:delete") && orgId == null) {
                    deleteItem(bean);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        mScrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);

        // The first load always starts at page 1, so onSuccess finishes the refresh indicator
        // rather than load-more.
        progressDialog.show();
        getEnterpriseList();
    }

    /**
     * Most branches first check whether the change menu is open; if it is, the tap only closes the
     * menu and returns without running the branch's own action.
     */
    @OnClick({R.id.tv_change, R.id.tv_current, R.id.iv_add, R.id.root_layout,
            R.id.first_condition, R.id.second_condition, R.id.ib_add, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                //发布检查
                if (mSeller == null) {
                    Intent intent = new Intent(DtFxListActivity.this, QiyeActivity.class);
                    intent.putExtra("type", "20");
                    intent.putExtra("checkType", 20);//动态风险20
                    intent.putExtra("titleName", "动态风险");
                    startActivity(intent);
                } else {
                    if (mChangeLayout.getVisibility() == View.VISIBLE) {
                        mChangeLayout.setVisibility(View.GONE);
                    } else {
                        mChangeLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.root_layout:
                mChangeLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_change:
                //发起检查
                mChangeLayout.setVisibility(View.GONE);
                Intent intent = new Intent(DtFxListActivity.this, QiyeActivity.class);
                intent.putExtra("type", "20");
                intent.putExtra("checkType", 20);//动态风险20
                intent.putExtra("titleName", "动态风险");
                startActivity(intent);
                break;
            case R.id.tv_current:
                //待检查
                mChangeLayout.setVisibility(View.GONE);
                Intent intent1 = new Intent(DtFxListActivity.this, LhpjCheckActivity.class);
                // mSeller supplies the count and organization id here; the menu holding this item
                // is made visible only by the iv_add branch when mSeller is non-null.
                intent1.putExtra("checkCount", String.valueOf(mSeller.getCheckCount()));
                intent1.putExtra("checkType", "20");//动态风险20
                intent1.putExtra("orgId", String.valueOf(mSeller.getOrganizationId()));
                intent1.putExtra("titleName", "动态风险");
                startActivity(intent1);
                break;
            case R.id.first_condition:
                if (mChangeLayout.getVisibility() == View.VISIBLE) {
                    mChangeLayout.setVisibility(View.GONE);
                    return;
                }
                // The arrow turns up only when the popup is not already showing; the popup's
                // dismiss listener turns it back down, so the arrow follows the popup's state.
                if (mFirstPopup == null || !mFirstPopup.isShowing()) {
                    setDrawableRight(true, mTvCondition1);
                }
                showFirstPopupWindow();
                break;
            case R.id.second_condition:
                if (mChangeLayout.getVisibility() == View.VISIBLE) {
                    mChangeLayout.setVisibility(View.GONE);
                    return;
                }
                if (mTimePopup == null || !mTimePopup.isShowing()) {
                    setDrawableRight(true, mTvTimeFrame);
                }
                showSecondPopupWindow();
                break;
            case R.id.ib_add:
                if (mChangeLayout.getVisibility() == View.VISIBLE) {
                    mChangeLayout.setVisibility(View.GONE);
                    return;
                }
                // Two-tap flow: the first tap (false to true) shows unchecked boxes on every row;
                // the second tap (true to false) either asks for terminals when a row is ticked or
                // simply hides the boxes.
                mIsPublicity = !mIsPublicity;
                if (mIsPublicity) {
                    for (ESCFBean bean : mList) {
                        bean.setShowPublicity(true);
                        bean.setChecked(false);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // True as soon as one row both shows its checkbox and is ticked.
                    boolean flag = false;
                    for (ESCFBean bean : mList) {
                        if (bean.isShowPublicity() && bean.isChecked()) {
                            flag = true;
                            break;
                        }
                    }
                    if (flag) {
                        // Cleared so the set matches the dialog, whose two boxes always start
                        // unchecked.
                        selectItems.clear();
                        new AlertDialog.Builder(nowActivity).setTitle("选择您要公示的终端")
                                .setMultiChoiceItems(items.toArray(new String[0]), new boolean[]{false, false}, new DialogInterface.OnMultiChoiceClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                        if (isChecked) {
                                            // Example: ticking the second entry (which = 1) stores
                                            // code 2.
                                            selectItems.add(which + 1);
                                        } else {
                                            selectItems.remove(which + 1);
                                        }
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Joins the codes with a trailing comma, for example {1, 2} gives
                                // "1,2,", and passes the string unchanged to submit as "isOpen".
                                if (selectItems.size() > 0) {
                                    Iterator iterator = selectItems.iterator();
                                    StringBuffer buffer = new StringBuffer();
                                    while (iterator.hasNext()) {
                                        buffer.append(iterator.next()).append(",");
                                    }
                                    dialog.dismiss();
                                    submit(buffer.toString());
                                } else {
                                    // With no terminal chosen, the flag goes back to true so the
                                    // rows stay in publicity mode and the next ib_add tap reaches
                                    // this dialog again.
                                    mIsPublicity = !mIsPublicity;
                                    ToastUtil.showToast(nowActivity, "请选择您要公示的终端");
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                // Cancelling also restores publicity mode, so the ticked rows are
                                // kept.
                                mIsPublicity = !mIsPublicity;
                                dialog.dismiss();
                            }
                        }).create().show();
                    } else {
                        // Nothing was ticked, so the screen leaves publicity mode and hides and
                        // unticks every row without calling the server.
                        for (ESCFBean bean : mList) {
                            bean.setShowPublicity(false);
                            bean.setChecked(false);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;

            case R.id.tv_search:
                if (mChangeLayout.getVisibility() == View.VISIBLE) {
                    mChangeLayout.setVisibility(View.GONE);
                    return;
                }
                // Trimmed text; an empty result removes the name filter, because getEnterpriseList
                // sends "" in that case.
                mSearchContent = mEtSearch.getText().toString().trim();
                refreshList();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    void initData() {

    }


    @Override
    void setOnListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by the pull-to-refresh layout and by refreshList. The list is cleared and redrawn at
     * once, before the response arrives; the null check covers a call made before initView creates
     * the adapter.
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
        // The page is advanced before the request. onFailure steps it back by one.
        page++;
        getEnterpriseList();
    }


    /**
     * Runs on the main thread for EventBus posts; only the two message codes tested here put the
     * layout into its refreshing state, and other codes are ignored.
     */
    public void onEventMainThread(BanzuEvent obj) {
        if (obj.getMsgcode() == 3900 || obj.getMsgcode() == 0x186) {
            pullToRefreshLayout.setRefeshing();
        }
    }

    /**
     * 获取企业列表
     */
    private void getEnterpriseList() {
        // Example with defaults: page=1, pageSize=10, isMy=2, withinThreeMonthsFlag=1, plus userId
        // from preferences, or "-1" if none is saved.
        Map<String, String> map = new HashMap<>();
        map.put("type", "20");//动态风险20
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        map.put("isMy", String.valueOf(mIsMy));
        map.put("withinThreeMonthsFlag", String.valueOf(mIsTime));
        // Only the "my" filters are tied to the current user; with -1 no userId is sent.
        if (mIsMy == 1 || mIsMy == 2) {
            map.put("userId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        }
        map.put("userOrganizationId", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
        map.put("organizationName", !TextUtils.isEmpty(mSearchContent) ? mSearchContent : "");
        map.put("govId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        map.put("checkWay", "20");
        // Added only in scoped mode; otherwise the server receives just the user's own
        // organization values.
        if (orgId != null) {
            map.put("organizationId", orgId);
        }
        //权限的传值
        map.put("permissionCode", "appQuantification:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.server.example/zsagov/app/checkLhfj/getMyResultList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String data, int total, String error, int status) {
                progressDialog.cancel();
                // Only the indicator that matches the request is finished: page 1 came from
                // refresh, and any higher page came from loadMore.
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                // Parsing runs after the indicators stop, so a parse failure still leaves the
                // layout idle.
                processSellerList(data);
            }

            @Override
            public void onFailure(String data, int total, String error, int status) {
                progressDialog.cancel();
                // Both indicators are stopped because this callback cannot tell which kind of
                // request failed.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // After a failure the next loadMore asks again for the page that failed.
                if (page > 1) {
                    page--;
                }
                ToastUtil.showToast(nowActivity, error);
            }
        }));
    }

    /**
     * 处理数据
     *
     * @param data
     */
    private void processSellerList(String data) {
        // The response must be a JSON object whose "rows" entry holds the array; getString returns
        // that value as text, which Gson then maps to ESCFBean objects.
        String rows;
        try {
            JSONObject jsonObject = new JSONObject(data);
            rows = jsonObject.getString("rows");
            List<ESCFBean> lists = new Gson().fromJson(rows, new TypeToken<List<ESCFBean>>() {
            }.getType());
            // An empty page 1 switches the layout to view state 2 in place of the list; an empty
            // later page only shows a toast, and page is not stepped back.
            if (lists == null || lists.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                // Appends rather than replaces, so it relies on refresh having cleared mList for
                // page 1.
                mList.addAll(lists);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The binding and the popup are created once and reused; the option listeners are reassigned
     * on each call. Each option closes the popup, updates the label and mIsMy, and reloads from
     * page 1.
     */
    private void showFirstPopupWindow() {
        if (mFirstBinding == null) {
            mFirstBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_of_first, null, false);
        }
        if (mFirstPopup == null) {
            mFirstPopup = new PopupWindow(mFirstBinding.getRoot(), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        }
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
        // An empty background together with setOutsideTouchable lets taps outside the popup
        // dismiss it.
        mFirstPopup.setBackgroundDrawable(new BitmapDrawable());
        mFirstPopup.setOutsideTouchable(true);
        mFirstPopup.setTouchable(true);
        mFirstPopup.showAsDropDown(mConditionLayout);
        // Runs on every dismissal, whether from an option or an outside tap, and hides the shadow
        // and restores the down arrow.
        mFirstPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mShadow.setVisibility(View.GONE);
                setDrawableRight(false, mTvCondition1);
            }
        });
    }


    /**
     * Same lazy create-and-reuse pattern as the first popup, but for the time window: "全部" sets
     * mIsTime to 0 and "三个月内" sets it to 1.
     */
    private void showSecondPopupWindow() {
        if (mTimeBinding == null) {
            mTimeBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_of_time_frame, null, false);
        }
        if (mTimePopup == null) {
            mTimePopup = new PopupWindow(mTimeBinding.getRoot(), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        }
        mShadow.setVisibility(View.VISIBLE);
        mTimeBinding.tvFirstAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTimePopup.dismiss();
                mTvTimeFrame.setText("全部");
                mIsTime = 0;
                refreshList();
            }
        });
        mTimeBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTimePopup.dismiss();
                mTvTimeFrame.setText("三个月内");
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
                setDrawableRight(false, mTvTimeFrame);
            }
        });

    }


    /**
     * 刷新列表
     */
    private void refreshList() {
        // Used by the filters, search and the return from the detail screen; a plain
        // pull-to-refresh calls refresh directly without the dialog.
        progressDialog.show();
        refresh();
    }


    /**
     * 修改条件右边的小箭头图标
     *
     * @param isOpen
     */
    private void setDrawableRight(boolean isOpen, TextView aTextView) {
        Drawable drawable;
        if (isOpen) {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_up);
        } else {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_down);
        }
        // setCompoundDrawables draws using the drawable's existing bounds, so without setBounds
        // the arrow would have no size and would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        aTextView.setCompoundDrawables(null, null, drawable, null);
    }


    /**
     * 是否删除item
     */
    private void deleteItem(final ESCFBean s) {
        // Asks for confirmation, then posts the bean's id. On success the row is removed locally
        // instead of reloading the page, so page and the other rows stay unchanged.
        DialogUtils.showAlertDialog(this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                progressDialog.show();
                Map<String, String> map = new HashMap<>();
                // The userId here defaults to "0", while the permissionUserId and the other
                // requests default to "-1".
                map.put("userId", String.valueOf(SharedPrefUtils.getString(DtFxListActivity.this, "id", "0")));
                map.put("id", s.getId());
                map.put("permissionCode", "appQuantification:delete");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(DtFxListActivity.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(DtFxListActivity.this, "organizationId", ""));
                loadDataPost("https://www.server.example/zsagov/app/checkLhfj/deleteResult", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String data, int total, String rows, int code) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, R.string.del_success);
                        // Removes the long-pressed bean from mList using List.remove(Object),
                        // which compares with equals.
                        mList.remove(s);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String data, int total, String error, int status) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, error);
                    }
                }));
            }

            @Override
            public void cancle() {

            }
        });
    }

    /**
     * 提交
     *
     * @param isOpen
     */
    private void submit(String isOpen) {
        // Collects the ids of ticked rows across all loaded pages; example: ids 12 and 15 build
        // "12,15,", and the trailing comma is cut to send "12,15".
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        StringBuffer buffer = new StringBuffer();
        for (ESCFBean lhpjBean : mList) {
            if (lhpjBean.isChecked()) {
                buffer.append(lhpjBean.getId()).append(",");
            }
        }
        if (!TextUtils.isEmpty(buffer.toString())) {
            if (buffer.toString().endsWith(",")) {
                map.put("ids", buffer.toString().substring(0, buffer.toString().length() - 1));
            } else {
                map.put("ids", buffer.toString());
            }
        } else {
            // With no ticked rows an empty "ids" is sent, but the ib_add branch calls submit only
            // after finding at least one ticked row.
            map.put("ids", "");
        }
        map.put("userId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("isOpen", isOpen);
        map.put("permissionCode", "appQuantification:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.server.example/zsagov/app/checkLhfj/publicityResult", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String data, int total, String rows, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, R.string.com_success);
                // Leaves publicity mode and reloads from page 1, which replaces every loaded bean
                // along with its checked state.
                mIsPublicity = false;
                refresh();
            }

            @Override
            public void onFailure(String data, int total, String error, int status) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, error);
            }
        }));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code returned to request 0x43, including a cancelled detail
        // screen.
        if (requestCode == 0x43) {
            refreshList();
        }
    }
}
