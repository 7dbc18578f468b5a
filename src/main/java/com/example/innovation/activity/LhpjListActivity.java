/*
 * Shows a paged, filterable list of quantified grading check results and lets permitted users
 * delete entries or publish a chosen set of them to selected terminals. initView reads the intent
 * extras, sets button visibility by permission, wires the adapter and starts the first load. Most
 * reload paths (pull, the filter popups, search, returning from the detail screen, a successful
 * publish) go through refresh, which resets the page and the shared list before getEnterpriseList
 * posts the query. Each response is parsed by processSellerList and appended to mList, the same
 * list the adapter renders. The filter fields mIsMy, mIsTime and mSearchContent are read every
 * time a request is built, so they must be set before refresh is called.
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

/**
 * The activity is its own pull-to-refresh listener, so the layout's pull gestures call refresh and
 * loadMore on it directly.
 */
public class LhpjListActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout mScrollLayout;
    //顶部条件区域
    @BindView(R.id.condition_layout)
    LinearLayout mConditionLayout;
    //第一个条件TextView
    @BindView(R.id.tv_condition1)
    TextView mTvCondition1;
    //第一个条件对应的PopupWindow
    private PopupWindow mFirstPopup;
    /**
     * Inflated the first time the first popup opens and reused after that, so its click listeners
     * are simply reassigned on each show.
     */
    private PopupOfFirstBinding mFirstBinding;
    //时间范围TextView
    @BindView(R.id.tv_time_frame)
    TextView mTvTimeFrame;
    //时间范围对应的PopupWindow
    private PopupWindow mTimePopup;
    private PopupOfTimeFrameBinding mTimeBinding;
    //点击PopupWindow时的遮罩
    @BindView(R.id.shadow)
    View mShadow;
    //标题
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    //标题右上角添加按钮
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    //标题右侧公示按钮
    @BindView(R.id.ib_add)
    ImageButton mIbAdd;
    //添加选项浮层布局
    @BindView(R.id.change_layout)
    LinearLayout mChangeLayout;
    //搜索布局
    @BindView(R.id.ly_search)
    LinearLayout lySearch;
    //搜索内容
    @BindView(R.id.et_search)
    EditText mEtSearch;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * Created in initView and shared by loading, deleting and publishing; each request cancels it
     * in both its success and its failure callback.
     */
    private ProgressDialog progressDialog;

    private LhpjListAdapter mAdapter;
    //当前的页码
    private int page = 1;
    /**
     * Final list handed to the adapter in initView; it is changed in place (clear, addAll,
     * remove), and each change is followed by notifyDataSetChanged so the adapter redraws.
     */
    private final List<ESCFBean> mList = new ArrayList<>();

    /**
     * Enterprise passed in by the caller; when present, the add button opens the overlay with
     * current and change options, otherwise it goes straight to enterprise selection.
     */
    private Seller mSeller;
    /**
     * When non-null the screen is locked to this organisation: the filters are forced to all
     * records over all time, and the id is sent as organizationId.
     */
    private String orgId;

    /**
     * Sent as isMy; the values 1 and 2 also cause the logged-in user id to be sent as userId.
     */
    private int mIsMy = 2;//2--我的检查 1--我的提交 -1--全部
    private int mIsTime = 1;//1--三个月内 0--全部
    private String mSearchContent = "";
    /**
     * True while the publish checkboxes are shown; ib_add toggles it, and a successful publish
     * resets it.
     */
    private boolean mIsPublicity = false;

    /**
     * Terminal labels for the publish dialog; their order matters because a ticked index i is
     * stored as code i+1, so the first label becomes 1 and the second becomes 2.
     */
    private final ArrayList<String> items = new ArrayList<>();
    /**
     * Holds the chosen terminal codes; it is cleared each time the dialog is built, so ticks never
     * carry over from an earlier dialog.
     */
    private final HashSet<Integer> selectItems = new HashSet<>();

    @Override
    void initView() {
        // Either extra may be absent; a missing seller or orgId leaves the field null, and later
        // branches switch on that.
        mSeller = (Seller) getIntent().getSerializableExtra("seller");
        orgId = getIntent().getStringExtra("orgId");
        progressDialog = ShowDialog(R.string.please_wait);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mTvTitle.setText("量化分级");
        mIbAdd.setImageResource(R.mipmap.zicha_btn_upload);
        // The same delete permission controls the publish button, the add button and, further
        // down, long-press deletion.
        if (CommonUtils.checkAuthority(this, "code", "appQuantification:delete")) {
            mIbAdd.setVisibility(View.VISIBLE);
            mIvAdd.setVisibility(View.VISIBLE);
        } else {
            mIbAdd.setVisibility(View.GONE);
            mIvAdd.setVisibility(View.GONE);
        }
        if (orgId != null) {
            //orgId不为空时隐藏搜索、条件和添加按钮，并查询全部数据
            lySearch.setVisibility(View.GONE);
            mConditionLayout.setVisibility(View.GONE);
            mIvAdd.setVisibility(View.GONE);
            // Set before the getEnterpriseList call at the end of this method, so the very first
            // request already asks for every user's records with no time limit.
            mIsMy = -1;
            mIsTime = 0;
        }
        items.add("公示至公众端");
        items.add("公示至企业端");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives mList itself, so later changes to the list only need a notify.
        mAdapter = new LhpjListAdapter(this, mList);
        mAdapter.setListener(new LhpjListAdapter.OnItemClickListener() {
            @Override
            public void onPublicityClick(int position, ESCFBean bean) {
                // Only flips the tick in memory; submit later collects the ticked beans from
                // mList.
                bean.setChecked(!bean.isChecked());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(ESCFBean bean) {
                // A tap while the add overlay is open only closes it and does not open the detail
                // screen.
                if (mChangeLayout.getVisibility() == View.VISIBLE) {
                    mChangeLayout.setVisibility(View.GONE);
                } else {
                    Intent intent = new Intent(LhpjListActivity.this, LhpjCheckDetailActivity.class);
                    intent.putExtra("checkId", bean.getId());
                    intent.putExtra("showMenu", bean.getIsShowCheckRecord() == 1);
                    // Request code 67 is matched in onActivityResult, which reloads the list
                    // whatever result the detail screen returns.
                    startActivityForResult(intent, 67);
                }
            }

            @Override
            public void onItemLongClick(ESCFBean bean) {
                // Long-press deletion is refused in organisation-locked mode, even for users who
                // hold the permission.
                if (CommonUtils.checkAuthority(LhpjListActivity.this, "code", "appQuantification:delete") && orgId == null) {
                    deleteItem(bean);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        mScrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        // Shown here and cancelled by the load callback in getEnterpriseList.
        progressDialog.show();
        getEnterpriseList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    void setOnListener() {
    }

    @Override
    void initData() {
    }

    @Override
    public int setContentViewId() {
        // Layout handed to the base class; it must contain every view id bound with BindView
        // above, because those bindings are required.
        return R.layout.ac_lhpj_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView, so EventBus stops delivering events
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A single click handler covers the condition bar, the root, both title buttons, the overlay
     * options and search; most branches first check whether the add overlay is visible and, if it
     * is, only hide it.
     */
    @OnClick({R.id.first_condition, R.id.root_layout, R.id.iv_add, R.id.ib_add, R.id.tv_current, R.id.tv_change, R.id.second_condition, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.first_condition:
                if (mChangeLayout.getVisibility() == View.VISIBLE) {
                    mChangeLayout.setVisibility(View.GONE);
                } else {
                    // The arrow turns up only when the popup is not already showing; the popup's
                    // dismiss listener turns it back down.
                    if (mFirstPopup == null || !mFirstPopup.isShowing()) {
                        setDrawableRight(true, mTvCondition1);
                    }
                    showFirstPopupWindow();
                }
                break;
            case R.id.root_layout:
                mChangeLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_add:
                if (mSeller != null) {
                    if (mChangeLayout.getVisibility() == View.VISIBLE) {
                        mChangeLayout.setVisibility(View.GONE);
                    } else {
                        mChangeLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    Intent intent = new Intent(this, QiyeActivity.class);
                    intent.putExtra("type", "4");
                    intent.putExtra("checkType", 3);
                    intent.putExtra("titleName", "量化分级");
                    startActivity(intent);
                }
                break;
            case R.id.ib_add:
                if (mChangeLayout.getVisibility() == View.VISIBLE) {
                    mChangeLayout.setVisibility(View.GONE);
                    return;
                }
                // The first tap enters publishing mode with every tick cleared; the second tap
                // leaves it and, if anything is ticked, asks which terminals to publish to.
                mIsPublicity = !mIsPublicity;
                if (mIsPublicity) {
                    for (ESCFBean bean : mList) {
                        bean.setShowPublicity(true);
                        bean.setChecked(false);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Looks for at least one bean that both shows a checkbox and is ticked; if
                    // none is found, the mode just ends and every checkbox is hidden.
                    boolean isEmpty = true;
                    for (ESCFBean bean : mList) {
                        if (bean.isShowPublicity() && bean.isChecked()) {
                            isEmpty = false;
                            break;
                        }
                    }
                    if (!isEmpty) {
                        selectItems.clear();
                        // Both terminals start unticked, matching the freshly cleared selectItems.
                        AlertDialog.Builder mAlert = new AlertDialog.Builder(nowActivity)
                                .setTitle("选择您要公示的终端").setMultiChoiceItems(items.toArray(new String[0]), new boolean[]{false, false}, new DialogInterface.OnMultiChoiceClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                        if (isChecked) {
                                            selectItems.add(which + 1);
                                        } else {
                                            selectItems.remove(which + 1);
                                        }
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Joins the codes with a trailing comma; ticking both
                                        // terminals gives a string such as "1,2," (in HashSet
                                        // order), and that string, trailing comma included, is
                                        // sent as isOpen.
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
                                            // The second tap already turned publicity mode off before
                                            // this dialog opened; flipping it back keeps the
                                            // checkboxes and their ticks, so the next tap on
                                            // ib_add reopens the terminal choice.
                                            mIsPublicity = !mIsPublicity;
                                            ToastUtil.showToast(nowActivity, "请选择您要公示的终端");
                                        }
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        // Cancel switches publishing mode back on after the tap
                                        // that opened this dialog turned it off, so the checkboxes
                                        // and ticks remain.
                                        mIsPublicity = !mIsPublicity;
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog mMyDialog = mAlert.create();
                        mMyDialog.show();
                    } else {
                        for (ESCFBean bean : mList) {
                            bean.setShowPublicity(false);
                            bean.setChecked(false);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.tv_current:
                //本次
                mChangeLayout.setVisibility(View.GONE);
                Intent intent = new Intent(this, LhpjCheckActivity.class);
                // Reads mSeller directly, so this branch requires a seller to have been passed in.
                intent.putExtra("checkCount", String.valueOf(mSeller.getCheckCount()));
                intent.putExtra("checkType", "4");
                intent.putExtra("orgId", String.valueOf(mSeller.getOrganizationId()));
                intent.putExtra("titleName", "量化分级");
                startActivity(intent);
                break;
            case R.id.tv_change:
                //更换
                mChangeLayout.setVisibility(View.GONE);
                intent = new Intent(this, QiyeActivity.class);
                intent.putExtra("type", "4");
                intent.putExtra("checkType", 3);
                intent.putExtra("titleName", "量化分级");
                startActivity(intent);
                break;
            case R.id.second_condition:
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
                if (mChangeLayout.getVisibility() == View.VISIBLE) {
                    mChangeLayout.setVisibility(View.GONE);
                    return;
                }
                // The trimmed text is stored, so later pages and pull refreshes keep using this
                // search until it is changed.
                mSearchContent = mEtSearch.getText().toString().trim();
                refreshList();
                break;
        }
    }

    @Override
    public void refresh() {
        // Going back to page 1 and clearing the list first means the append in processSellerList
        // rebuilds the list from scratch.
        page = 1;
        mList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getEnterpriseList();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request is sent; onFailure steps it back if the request
        // fails.
        page++;
        getEnterpriseList();
    }

    public void onEventMainThread(BanzuEvent obj) {
        // Codes 3900 and 390 put the layout into its refreshing state; any other code is ignored.
        // EventBus delivers onEventMainThread on the main thread while the activity is registered.
        if (obj.getMsgcode() == 3900 || obj.getMsgcode() == 390) {
            pullToRefreshLayout.setRefeshing();
        }
    }

    private void getEnterpriseList() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        map.put("page", String.valueOf(page));
        // Ten rows per page; page starts at 1.
        map.put("pageSize", String.valueOf(10));
        map.put("isMy", String.valueOf(mIsMy));//全部数据标志（1--我提交的；2--我检查的；-1--全部）
        map.put("withinThreeMonthsFlag", String.valueOf(mIsTime));
        if (mIsMy == 1 || mIsMy == 2) {
            map.put("userId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        }
        map.put("userOrganizationId", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
        // An empty search is sent as an empty organizationName, not left out.
        map.put("organizationName", !TextUtils.isEmpty(mSearchContent) ? mSearchContent : "");
        map.put("govId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        map.put("checkWay", "4");//提交方式：量化分级
        // Only the organisation-locked mode narrows the query to one organisation.
        if (orgId != null) {
            map.put("organizationId", orgId);
        }
        //权限判断用
        map.put("permissionCode", "appQuantification:select");
        // The permission fields fall back to "-1" and "" when nothing is stored for the user.
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://service.example/zsagov/app/checkLhfj/getMyResultList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String content, int status, String msg, int code) {
                progressDialog.cancel();
                // Only the indicator matching the request is finished: page 1 means a refresh, any
                // higher page a load-more.
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                processSellerList(content);

            }

            @Override
            public void onFailure(String content, int status, String msg, int code) {
                progressDialog.cancel();
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // A failed load-more steps the page back, so the next loadMore asks for the same
                // page again; a failed refresh stays on page 1.
                if (page > 1) {
                    page--;
                }
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    private void processSellerList(String data) {
        try {
            JSONObject object = new JSONObject(data);
            // getString throws JSONException when the response has no rows key, which ends in the
            // catch below with a failure toast.
            String rows = object.getString("rows");
            List<ESCFBean> list = new Gson().fromJson(rows, new TypeToken<List<ESCFBean>>() {
            }.getType());
            // A non-empty page shows the content view and appends its rows. An empty first page
            // switches to view 2, while an empty later page only shows a toast and leaves page
            // where it is.
            if (list != null && list.size() != 0) {
                pullToRefreshLayout.showView(0);
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    private void showFirstPopupWindow() {
        if (mFirstBinding == null) {
            // Inflated without a parent; the PopupWindow supplies its own size.
            mFirstBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_of_first, null, false);
        }
        if (mFirstPopup == null) {
            // Full width, content height, and focusable through the last argument.
            mFirstPopup = new PopupWindow(mFirstBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mShadow.setVisibility(View.VISIBLE);
        // Reassigned on every show; each option dismisses the popup, updates the label, sets mIsMy
        // (-1 all, 2 my checks, 1 my submissions) and reloads from page 1.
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
        // A background drawable together with outside touch lets a tap outside close the popup,
        // which runs the dismiss listener that hides the shadow.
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
     * Works like showFirstPopupWindow, but for the time filter: 全部 sets mIsTime to 0, 三个月内 sets it
     * to 1, and both reload from page 1.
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
     * Shows the progress dialog before reloading; the pull gesture calls refresh directly, without
     * the dialog.
     */
    private void refreshList() {
        progressDialog.show();
        refresh();
    }

    private void setDrawableRight(boolean isOpen, TextView aTextView) {
        Drawable top;
        if (isOpen) {
            top = getResources().getDrawable(R.drawable.solid_trigon_up);
        } else {
            top = getResources().getDrawable(R.drawable.solid_trigon_down);
        }
        // setCompoundDrawables uses the drawable's bounds as they are, so the bounds are set to
        // its minimum size first.
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        // Fills only the right slot and clears the others to null.
        aTextView.setCompoundDrawables(null, null, top, null);
    }

    /**
     * Asks for confirmation first; on success the bean is removed locally rather than by a reload,
     * so the current page count is kept.
     */
    private void deleteItem(final ESCFBean s) {
        DialogUtils.showAlertDialog(this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                progressDialog.show();
                Map<String, String> map = new HashMap<>();
                // This request falls back to "0" for userId when no id is stored, while the
                // permission fields fall back to "-1".
                map.put("userId", String.valueOf(SharedPrefUtils.getString(LhpjListActivity.this, "id", "0")));
                map.put("id", s.getId());
                //权限判断用
                map.put("permissionCode", "appQuantification:delete");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(LhpjListActivity.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(LhpjListActivity.this, "organizationId", ""));
                loadDataPost("https://service.example/zsagov/app/checkLhfj/deleteResult", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String content, int status, String msg, int code) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, R.string.del_success);
                        mList.remove(s);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String content, int status, String msg, int code) {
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

    private void submit(String isOpen) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        StringBuffer buffer = new StringBuffer();
        // Collects the ids of all ticked beans; ticked "a" and "b" give "a,b,", which is cut to
        // "a,b". With nothing ticked, ids is sent as an empty string.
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
        map.put("isOpen", isOpen);
        //权限判断用
        map.put("permissionCode", "appQuantification:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://service.example/zsagov/app/checkLhfj/publicityResult", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String content, int status, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, R.string.com_success);
                // Clears publishing mode and reloads from page 1 so the list shows the server's
                // current state.
                mIsPublicity = false;
                refresh();
            }

            @Override
            public void onFailure(String content, int status, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the detail screen started with code 67 triggers a reload; resultCode
        // and data are not checked.
        if (requestCode == 67) {
            refreshList();
        }
    }
}
