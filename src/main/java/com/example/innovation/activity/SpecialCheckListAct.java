/*
 * Shows a paged, searchable list of special-inspection results for one inspection method named in
 * the launching intent, and lets permitted users add, delete and publish entries. initView reads
 * the intent extras, sets edit rights from the method id, wires the adapter to the shared mList
 * and starts the first load. Every reload goes through refresh, which resets page and clears
 * mList. getEnterpriseList then posts the current filters (mIsMy, mIsTime, mSearchContent, page),
 * and processSellerList appends the parsed rows. Filter popups, search, a returning detail screen
 * and certain EventBus events all lead back to that reload path, while delete and publish post
 * their own requests and update the list on success.
 */
package com.example.innovation.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.example.innovation.adapter.SpecialCheckListAdapter;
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

/**
 * Implements BaseRefreshListener so the pull-to-refresh layout can call refresh on pull-down and
 * loadMore on pull-up.
 */
public class SpecialCheckListAct extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * One-based page number sent to the server; refresh resets it to 1, loadMore increments it,
     * and the failure callback only steps it back while it is above 1.
     */
    private int page = 1;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ib_add)
    ImageButton mIbAdd;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout mScrollLayout;
    private ProgressDialog progressDialog;
    private String mCheckMethod;
    /**
     * Method id from the intent; the values "1000", "1001" and "1002" each pick a permission-code
     * prefix for edit rights and for the list, delete and publish requests, and any other value
     * adds no permission fields.
     */
    private String mCheckMethodId;
    /**
     * The single list the adapter was built with; it is cleared, appended to and shrunk in place
     * rather than replaced, so notifyDataSetChanged always reflects the current rows.
     */
    private final List<ESCFBean> mList = new ArrayList<>();
    private SpecialCheckListAdapter mAdapter;
    @BindView(R.id.tv_time_frame)
    TextView mTvTimeFrame;
    @BindView(R.id.tv_condition1)
    TextView mTvCondition1;
    @BindView(R.id.condition_layout)
    LinearLayout mConditionLayout;
    @BindView(R.id.change_layout)
    LinearLayout mChangeLayout;
    @BindView(R.id.shadow)
    View mShadow;
    @BindView(R.id.transport_view)
    View mTransport;
    /**
     * Both popup bindings and windows are created on first open and reused on later opens.
     */
    private PopupOfFirstBinding mFirstBinding;
    private PopupOfTimeFrameBinding mTimeBinding;
    private PopupWindow mFirstPopup;
    private PopupWindow mTimePopup;
    /**
     * Ownership filter sent as isMy: 2 (the default, "my checks") also sends userId and
     * userOrganizationId, 1 ("my submissions") sends only userId, and -1 ("all") sends neither.
     */
    private int mIsMy = 2;

    /**
     * Trimmed search text, captured only when the search button is pressed, so typing alone does
     * not change the next load or a pull-to-refresh.
     */
    private String mSearchContent = "";
    // 0 表示全部 1 表示三个月内
    private int mIsTime = 1;
    /**
     * May be absent from the intent; the add icon handler checks it to choose between toggling the
     * change layout and opening the enterprise picker.
     */
    private Seller mSeller;
    /**
     * True while rows show their publish checkboxes; the ib_add button toggles it, and cancelling
     * or confirming an empty terminal choice flips it back.
     */
    private boolean mIsPublicity = false;
    private final ArrayList<String> items = new ArrayList<>();
    /**
     * Terminal choices from the dialog, stored as dialog index plus one; being a set, checking the
     * same entry twice keeps a single value.
     */
    private final HashSet<Integer> selectItems = new HashSet<>();
    /**
     * Set from the delete permission of the current method; it decides both whether the add icon
     * is visible and whether a long press can delete.
     */
    private boolean mCanEdit = false;

    @Override
    void initView() {
        // Seller, method name and method id all come from the launching intent and are read before
        // any view is bound.
        mSeller = (Seller) getIntent().getSerializableExtra("seller");
        mCheckMethod = getIntent().getStringExtra("checkMethod");
        mCheckMethodId = getIntent().getStringExtra("checkMethodId");

        // One progress dialog is created here and reused by every request; each success and
        // failure callback cancels it.
        progressDialog = ShowDialog(R.string.please_wait);
        // 初始化
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mTvTitle.setText(mCheckMethod);

        // A method id outside these three cases leaves mCanEdit false, which hides the add icon
        // and disables long-press delete.
        switch (mCheckMethodId) {
            case "1000":
                mCanEdit = CommonUtils.checkAuthority(this, "code", "appHotPotCheck:delete");
                break;
            case "1001":
                mCanEdit = CommonUtils.checkAuthority(this, "code", "appSchoolCheck:delete");
                break;
            case "1002":
                mCanEdit = CommonUtils.checkAuthority(this, "code", "appMealOrderdingCheck:delete");
                break;
        }

        if (mCanEdit) {
            mIvAdd.setVisibility(View.VISIBLE);
        } else {
            mIvAdd.setVisibility(View.GONE);
        }

        items.add("公示至企业端");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SpecialCheckListAdapter(this, mList);
        mAdapter.setListener(new SpecialCheckListAdapter.OnItemClickListener() {
            @Override
            public void onPublicityClick(int position, ESCFBean bean) {
                // Only flips the row's local checked flag; nothing is sent until the publish
                // dialog is confirmed, when submit collects every checked row.
                bean.setChecked(!bean.isChecked());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(ESCFBean bean) {
                Intent intent = new Intent(SpecialCheckListAct.this, SpecialCheckDetailAct.class);
                intent.putExtra("methodId", mCheckMethodId);
                intent.putExtra("checkId", bean.getId());
                intent.putExtra("checkMethod", mCheckMethod);
                // Only rows whose flag equals 1 pass showMenu; otherwise the detail screen gets no
                // such extra.
                if (bean.getIsShowCheckRecord() == 1) {
                    intent.putExtra("showMenu", true);
                }
                // onActivityResult checks for request code 67 and reloads the list when the detail
                // screen returns, whatever its result code.
                startActivityForResult(intent, 67);
            }

            @Override
            public void onItemLongClick(ESCFBean bean) {
                // Without edit rights a long press does nothing; with them deleteItem still asks
                // for confirmation before any request.
                if (mCanEdit) {
                    deleteItem(bean);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mScrollLayout.bindScrollBack();

        // 为刷新控件添加监听事件
        pullToRefreshLayout.setRefreshListener(this);
        // The first load runs with page 1, mIsMy 2, mIsTime 1 and no search text, under the
        // progress dialog.
        progressDialog.show();
        getEnterpriseList();

    }


    @Override
    void initData() {
    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_lhpj_list;
    }

    @Override
    void setOnListener() {
    }

    /**
     * One ButterKnife handler serves the filter headers, search, add, publish, change and overlay
     * views, dispatched by view id.
     */
    @OnClick({R.id.first_condition, R.id.second_condition, R.id.tv_search, R.id.iv_add, R.id.tv_current,
            R.id.ib_add, R.id.tv_change, R.id.transport_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // With a seller already known, the add icon only toggles the change layout
                // together with its transparent overlay; without one it goes straight to
                // enterprise selection.
                if (mSeller != null) {
                    if (mChangeLayout.getVisibility() == View.VISIBLE) {
                        mTransport.setVisibility(View.GONE);
                        mChangeLayout.setVisibility(View.GONE);
                    } else {
                        mTransport.setVisibility(View.VISIBLE);
                        mChangeLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    Intent intent = new Intent(this, QiyeActivity.class);
                    intent.putExtra("type", mCheckMethodId);
                    intent.putExtra("checkType", 4);
                    intent.putExtra("titleName", mCheckMethod);
                    startActivity(intent);
                }
                break;
            case R.id.tv_change:
                mTransport.setVisibility(View.GONE);
                mChangeLayout.setVisibility(View.GONE);

                // Hides the change layout and overlay first, then opens the same enterprise picker
                // the add icon uses when no seller is known.
                Intent intent = new Intent(this, QiyeActivity.class);
                intent.putExtra("type", mCheckMethodId);
                intent.putExtra("checkType", 4);
                intent.putExtra("titleName", mCheckMethod);
                startActivity(intent);
                break;
            case R.id.ib_add:
                boolean anyChecked = false;
                // 公示
                mIsPublicity = !mIsPublicity;
                // The first press enters selection mode: every row shows its publish checkbox and
                // any earlier checks are cleared.
                if (mIsPublicity) {
                    for (ESCFBean bean : mList) {
                        bean.setShowPublicity(true);
                        bean.setChecked(false);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // 如果选中 则显示
                    for (ESCFBean bean : mList) {
                        if (bean.isShowPublicity() && bean.isChecked()) {
                            anyChecked = true;
                            break;
                        }
                    }
                    // The second press opens the terminal dialog only when at least one row is
                    // checked; with none checked it simply leaves selection mode and hides the
                    // checkboxes.
                    if (anyChecked) {
                        // Cleared before each dialog so choices from an earlier dialog are not
                        // sent again.
                        selectItems.clear();
                        // The dialog opens with its single entry unchecked, and its listener adds
                        // or removes the shifted index in selectItems as boxes change.
                        new AlertDialog.Builder(nowActivity).setTitle("选择您要公示的终端")
                                .setMultiChoiceItems(items.toArray(new String[0]), new boolean[]{false}, new DialogInterface.OnMultiChoiceClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                        if (isChecked) {
                                            // The index is shifted by one, so checking the first
                                            // entry stores 1.
                                            selectItems.add(which + 1);
                                        } else {
                                            selectItems.remove(which + 1);
                                        }
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Joins the choices into a comma-terminated string, so a selection
                                // of {1} becomes "1,", then dismisses the dialog and calls submit.
                                if (selectItems.size() > 0) {
                                    Iterator<Integer> iterator = selectItems.iterator();
                                    StringBuffer buffer = new StringBuffer();
                                    while (iterator.hasNext()) {
                                        buffer.append(iterator.next());
                                        buffer.append(",");
                                    }
                                    dialog.dismiss();
                                    submit(buffer.toString());
                                } else {
                                    // Confirming with nothing chosen flips mIsPublicity back to
                                    // true, so the rows keep their checks and the next press
                                    // reopens this dialog.
                                    mIsPublicity = !mIsPublicity;
                                    ToastUtil.showToast(nowActivity, "请选择您要公示的终端");
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel restores the same state as an empty confirm: selection
                                // mode stays on with the checked rows kept.
                                mIsPublicity = !mIsPublicity;
                                dialog.dismiss();
                            }
                        }).create().show();
                    } else {
                        for (ESCFBean bean : mList) {
                            bean.setShowPublicity(false);
                            bean.setChecked(false);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;

            case R.id.first_condition:
                // The arrow is turned up only when the popup is not already open; the popup's
                // dismiss listener turns it back down.
                if (mFirstPopup == null || !mFirstPopup.isShowing()) {
                    setDrawableRight(true, mTvCondition1);
                }
                showFirstPopupWindow();
                break;
            case R.id.second_condition:
                // While the change layout is open, this tap only closes it; a later tap opens the
                // time popup.
                if (mChangeLayout.getVisibility() == View.VISIBLE) {
                    mChangeLayout.setVisibility(View.GONE);
                } else {
                    if (mTimePopup == null || !mTimePopup.isShowing()) {
                        setDrawableRight(true, mTvTimeFrame);
                    }
                    showSecondPopupWindow();
                }
                break;
            case R.id.tv_search:
                // Captures and trims the search box text, then reloads from page 1; an empty box
                // clears the name filter for this and later loads.
                mSearchContent = mEtSearch.getText().toString().trim();
                refreshList();
                break;
            case R.id.tv_current:
                mTransport.setVisibility(View.GONE);
                mChangeLayout.setVisibility(View.GONE);
                // Starts a new check for the known seller, passing its check count and
                // organization id converted to strings.
                Intent intent1 = new Intent(this, SpecialCheckAct.class);
                intent1.putExtra("checkCount", String.valueOf(mSeller.getCheckCount()));
                intent1.putExtra("checkType", mCheckMethodId);
                intent1.putExtra("orgId", String.valueOf(mSeller.getOrganizationId()));
                intent1.putExtra("titleName", mCheckMethod);
                startActivity(intent1);
                break;
            // Tapping the transparent overlay closes the change layout and hides the overlay
            // itself.
            case R.id.transport_view:
                mTransport.setVisibility(View.GONE);
                mChangeLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resets to page 1 and empties mList before loading, so rows from an earlier filter or search
     * never mix with the new result; the null check guards against the adapter not yet existing.
     */
    @Override
    public void refresh() {
        page = 1;
        mList.clear();
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
        getEnterpriseList();
    }

    /**
     * Advances the page before loading; processSellerList appends the new rows after those already
     * shown.
     */
    @Override
    public void loadMore() {
        page++;
        getEnterpriseList();
    }

    /**
     * EventBus calls this on the main thread for each posted BanzuEvent; only message codes 3900
     * and 390 put the layout into its refreshing state.
     */
    public void onEventMainThread(BanzuEvent mBanzuEvent) {
        if (mBanzuEvent.getMsgcode() == 3900 || mBanzuEvent.getMsgcode() == 390) {
            pullToRefreshLayout.setRefeshing();
        }
    }

    /**
     * Builds form fields from the current page and filter state and posts them; the success
     * callback stops the right indicator and passes the body to processSellerList.
     */
    private void getEnterpriseList() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        map.put("page", String.valueOf(page));
        // The page size is fixed at 10, so page 3 asks for the rows after the first twenty.
        map.put("pageSize", String.valueOf(10));
        map.put("isMy", String.valueOf(mIsMy));
        // userId comes from shared preferences with "-1" as the fallback and is sent for mIsMy 1
        // and 2 but not for -1.
        if (mIsMy == 1 || mIsMy == 2) {
            map.put("userId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        }
        if (mIsMy == 2) {
            map.put("userOrganizationId", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
        }
        map.put("withinThreeMonthsFlag", String.valueOf(mIsTime));
        // Both branches yield the same result for an empty search, so organizationName is always
        // present, at worst as an empty string.
        map.put("organizationName", !TextUtils.isEmpty(mSearchContent) ? mSearchContent : "");
        map.put("govId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        map.put("checkWay", mCheckMethodId);
        // For the three known method ids a select permission code plus the stored user and
        // organization ids are added; other ids send no permission fields.
        switch (mCheckMethodId) {
            case "1000":
                map.put("permissionCode", "appHotPotCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialCheckListAct.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(SpecialCheckListAct.this, "organizationId", ""));
                break;
            case "1001":
                map.put("permissionCode", "appSchoolCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialCheckListAct.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(SpecialCheckListAct.this, "organizationId", ""));
                break;
            case "1002":
                map.put("permissionCode", "appMealOrderdingCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialCheckListAct.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(SpecialCheckListAct.this, "organizationId", ""));
                break;
        }
        loadDataPost("https://gov-service.example/api/app/checkSpecial/getMyResultList", map,
                new MyStringCallback(nowActivity,
                        new DealCallBacks() {
                            @Override
                            public void onSuccess(String response, int total, String msg, int statusCode) {
                                progressDialog.cancel();
                                // The page number tells which gesture to finish: page 1 comes from
                                // a refresh, filter change or search, and any later page from
                                // load-more.
                                if (page != 1) {
                                    // 获取数据成功会调用这里
                                    pullToRefreshLayout.finishLoadMore();
                                }
                                if (page == 1) {
                                    pullToRefreshLayout.finishRefresh();
                                }
                                processSellerList(response);
                            }

                            @Override
                            public void onFailure(String response, int total, String msg, int statusCode) {
                                progressDialog.cancel();
                                // A failure cannot tell which gesture started it, so both
                                // indicators are stopped. The page steps back one so the next
                                // load-more asks for the failed page again.
                                pullToRefreshLayout.finishRefresh();
                                pullToRefreshLayout.finishLoadMore();
                                if (page > 1) {
                                    page -= 1;
                                }
                                ToastUtil.showToast(nowActivity, msg);
                            }
                        }));

    }

    /**
     * Expects a JSON object whose "rows" field holds the result array; a missing field or
     * malformed JSON throws JSONException, which shows a failure toast and leaves mList unchanged.
     */
    private void processSellerList(String response) {
        try {
            // 解析json
            JSONObject object = new JSONObject(response);
            String jsonArray = object.getString("rows");
            Gson gson = new Gson();
            List<ESCFBean> escfBeans = gson.fromJson(jsonArray, new TypeToken<List<ESCFBean>>() {
            }.getType());
            // An empty or null page is handled by position: past page 1 it only reports there is
            // no more data, while on page 1, where refresh has already emptied mList, it switches
            // the layout to its state 2.
            if (escfBeans == null || escfBeans.size() == 0) {
                if (page != 1) {
                    Toast.makeText(SpecialCheckListAct.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                // Any non-empty page switches the layout to state 0 before the rows are added.
                pullToRefreshLayout.showView(0);
                for (ESCFBean bean : escfBeans) {
                    // toOpen is reset to null on every incoming row before it reaches the list.
                    bean.setToOpen(null);
                }
                // Rows are appended, so ten rows from page 3 follow the twenty already loaded from
                // pages 1 and 2.
                mList.addAll(escfBeans);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds the ownership popup once, then on every open reassigns its three click listeners,
     * replacing the earlier ones, and shows it under the condition bar.
     */
    private void showFirstPopupWindow() {
        if (mFirstBinding == null) {
            mFirstBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_of_first, null, false);
        }
        if (mFirstPopup == null) {
            mFirstPopup = new PopupWindow(mFirstBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        // The shadow stays visible while the popup is open and is hidden again by the dismiss
        // listener.
        mShadow.setVisibility(View.VISIBLE);
        mFirstBinding.tvFirstAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFirstPopup.dismiss();
                mTvCondition1.setText("全部");
                // -1 drops both the user and organization fields from the next list request.
                mIsMy = -1;
                refreshList();
            }
        });
        mFirstBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFirstPopup.dismiss();
                mTvCondition1.setText("我的检查");
                mIsMy = 2;
                refreshList();
            }
        });
        mFirstBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFirstPopup.dismiss();
                mTvCondition1.setText("我的提交");
                mIsMy = 1;
                refreshList();
            }
        });
        // A non-null background together with outside touch lets a tap outside the popup dismiss
        // it, which runs the dismiss listener below.
        mFirstPopup.setBackgroundDrawable(new BitmapDrawable());
        mFirstPopup.setOutsideTouchable(true);
        mFirstPopup.setTouchable(true);
        mFirstPopup.showAsDropDown(mConditionLayout);
        mFirstPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mShadow.setVisibility(View.GONE);
                setDrawableRight(false, mTvCondition1);
            }
        });
    }

    /**
     * Same lazy build and listener reassignment as the ownership popup, for the time filter; each
     * choice sets mIsTime, relabels the header and reloads from page 1.
     */
    private void showSecondPopupWindow() {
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
                mTvTimeFrame.setText("全部");
                mIsTime = 0;
                refreshList();
            }
        });
        mTimeBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * User-driven reloads come through here to show the progress dialog; the pull gesture calls
     * refresh directly, without it.
     */
    private void refreshList() {
        progressDialog.show();
        refresh();
    }

    /**
     * Bounds are set explicitly because setCompoundDrawables draws with the drawable's current
     * bounds; the up arrow marks an open popup and the down arrow a closed one.
     */
    private void setDrawableRight(boolean isOpen, TextView textView) {
        Drawable drawable;
        if (isOpen) {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_up);
        } else {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_down);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Deletes one row after confirmation; on success the row is removed from mList locally instead
     * of reloading, so the current page count stays as it is.
     */
    private void deleteItem(final ESCFBean bean) {
        DialogUtils.showAlertDialog(this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                progressDialog.show();
                Map<String, String> map = new HashMap<>();
                // In this request userId falls back to "0" when no id is stored.
                map.put("userId", String.valueOf(SharedPrefUtils.getString(SpecialCheckListAct.this, "id", "0")));
                map.put("id", bean.getId());
                // Delete sends the delete permission code matching the method id, with the same
                // user and organization fields as the list request.
                switch (mCheckMethodId) {
                    case "1000":
                        map.put("permissionCode", "appHotPotCheck:delete");
                        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialCheckListAct.this, "id", "-1")));
                        map.put("permissionOrgId", SharedPrefUtils.getString(SpecialCheckListAct.this, "organizationId", ""));
                        break;
                    case "1001":
                        map.put("permissionCode", "appSchoolCheck:delete");
                        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialCheckListAct.this, "id", "-1")));
                        map.put("permissionOrgId", SharedPrefUtils.getString(SpecialCheckListAct.this, "organizationId", ""));
                        break;
                    case "1002":
                        map.put("permissionCode", "appMealOrderdingCheck:delete");
                        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialCheckListAct.this, "id", "-1")));
                        map.put("permissionOrgId", SharedPrefUtils.getString(SpecialCheckListAct.this, "organizationId", ""));
                        break;
                }
                loadDataPost("https://gov-service.example/api/app/checkSpecial/deleteResult", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int total, String msg, int statusCode) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, R.string.del_success);
                        // The row is removed by object rather than by position.
                        mList.remove(bean);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int statusCode) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
            }

            @Override
            public void cancle() {
                // 取消
            }
        });
    }

    // 提交
    private void submit(String checkIds) {
        // Publishes every row whose checked flag is set, after the terminal dialog is confirmed.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // Ids are joined with commas and the trailing comma is stripped, so checked ids a and b
        // give "a,b"; with nothing checked, ids is sent as an empty string.
        StringBuffer buffer = new StringBuffer();
        for (ESCFBean bean : mList) {
            if (bean.isChecked()) {
                buffer.append(bean.getId());
                buffer.append(",");
            }
        }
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
        map.put("isOpen", "2");
        // Publishing sends the delete permission code for each method id, with the same user and
        // organization fields as the other requests.
        switch (mCheckMethodId) {
            case "1000":
                map.put("permissionCode", "appHotPotCheck:delete");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1001":
                map.put("permissionCode", "appSchoolCheck:delete");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1002":
                map.put("permissionCode", "appMealOrderdingCheck:delete");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
        }
        loadDataPost("https://gov-service.example/api/app/checkSpecial/publicityResult", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int statusCode) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, R.string.com_success);
                // Success leaves selection mode and reloads from page 1, replacing all rows.
                mIsPublicity = false;
                refresh();
            }

            @Override
            public void onFailure(String response, int total, String msg, int statusCode) {
                // On failure mIsPublicity stays false while the rows keep their checkboxes, so the
                // next press of the publish button re-enters selection mode and clears the checks.
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Any return from the detail screen started with code 67 reloads from page 1 under the
     * progress dialog, whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 67) {
            refreshList();
        }
    }
}
