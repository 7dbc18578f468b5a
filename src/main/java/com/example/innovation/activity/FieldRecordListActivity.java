/*
 * Shows a paged list of field records fetched by POST and filtered by an optional organization, a
 * search term and a choice of "my checks", "my submissions" or all. initData sets up the adapter
 * over mList, registers a "fieldRecord" broadcast receiver and loads page 1. refresh, loadMore,
 * the filter popup and the search button each reset or advance page before the next load, and
 * getDataList's callback appends rows through processSellerList. page, mList, mIsMy,
 * mSearchContent and mSellerId are shared state that getDataList reads, so each must be set before
 * a request starts. The add button either opens company selection or, when an organization is
 * preset, toggles a layout offering another company or the current one.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.example.innovation.adapter.FieldRecordListAdapter;
import com.example.innovation.bean.FieldRecordListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.databinding.PopupOfFirstBinding;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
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
 * 现场笔录列表页面
 */
public class FieldRecordListActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_condition)
    TextView mTvCondition1;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout mScrollLayout;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.shadow)
    View mShadow;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.condition_layout)
    LinearLayout mConditionLayout;
    @BindView(R.id.change_layout)
    LinearLayout mChangeLayout;
    @BindView(R.id.tv_change)
    TextView mTvChange;
    @BindView(R.id.tv_current)
    TextView mTvCurrent;
    @BindView(R.id.list_layout)
    RelativeLayout mListLayout;
    private ProgressDialog progressDialog;
    /**
     * 1-based page index sent with each request: refresh sets it to 1, loadMore increments it
     * before requesting, and a failed request steps it back by one when it is above 1.
     */
    private int page = 1;
    /**
     * True until the first request starts, so the loading view (showView(1)) is shown only for the
     * first load.
     */
    private boolean isFirst = true;
    /**
     * The same list instance is handed to the adapter in initData, so rows are added or cleared
     * here and then announced with notifyDataSetChanged.
     */
    private final List<FieldRecordListBean> mList = new ArrayList<>();
    private FieldRecordListAdapter mAdapter;
    /**
     * Trimmed search text sent as organizationName; only the search button changes it.
     */
    private String mSearchContent = "";
    /**
     * Created on the first showFirstPopupWindow call and reused afterwards, together with
     * mFirstPopup.
     */
    private PopupOfFirstBinding mFirstBinding;
    private PopupWindow mFirstPopup;
    /**
     * Sent as the "style" extra to both the company-selection and add-record screens.
     */
    private final String type = "4";
    /**
     * 1：我的检查 2：我的提交
     */
    private int mIsMy = 1;
    private final String commentLevel = "";
    /**
     * "-1" means no organization is preset. initData overwrites this with the "sellerId" extra when present.
     */
    private String mSellerId = "-1";
    /**
     * Reused for each navigation started from onViewClicked.
     */
    private Intent intent;

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        // Without the extra, mSellerId stays "-1", which getDataList turns into an empty
        // organizationId and the add button treats as no company chosen yet.
        String sellerIdExtra = getIntent().getStringExtra("sellerId");
        if (sellerIdExtra != null) {
            mSellerId = sellerIdExtra;
        }
        progressDialog = ShowDialog(R.string.please_wait);
        tvTitle.setText("现场笔录");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FieldRecordListAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new FieldRecordListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FieldRecordListBean fieldRecordListBean) {
                startActivity(new Intent(nowActivity, FieldRecordDetailActivity.class).putExtra("id",fieldRecordListBean.getId()));
            }

            @Override
            public void onItemLongClick(FieldRecordListBean fieldRecordListBean) {

            }
        });
        // The add button is shown only when CommonUtils.checkAuthority returns true for this code.
        if (CommonUtils.checkAuthority(this, "code","appScene:delete")) {
            mIvAdd.setVisibility(View.VISIBLE);
        } else {
            mIvAdd.setVisibility(View.GONE);
        }
        //添加广播接收器接受现场笔录列表页面刷新的消息
        registerBoradcastReceiver();
        // First load uses page 1 and the default "my checks" filter, since mIsMy starts at 1.
        getDataList();
    }

    private void getDataList() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> map = new HashMap<>();
        // "-1" is never sent; it becomes an empty organizationId, while any other value is sent as
        // is.
        if ("-1".equals(mSellerId)) {
            map.put("organizationId", "");
        } else {
            map.put("organizationId", String.valueOf(mSellerId));
        }
        map.put("organizationName", mSearchContent);
        //监督机构id
        map.put("superviseId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        // At most one of recordUser or createUser is sent, both carrying the stored userOrId; with
        // mIsMy at -1 ("全部检查") neither is added.
        if (mIsMy == 1) {
            map.put("recordUser", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
        }else if (mIsMy == 2) {
            map.put("createUser", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
        }
        // Pages hold 10 rows; for example, loadMore from page 2 requests page 3, whose rows are
        // appended after the 20 already shown.
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        //权限code
        map.put("permissionCode","appScene:select");
        map.put("permissionUserId",String.valueOf(SharedPrefUtils.getString(this,"id","-1")));
        map.put("permissionOrgId",SharedPrefUtils.getString(this,"organizationId",""));
        loadDataPost("https://records.example/gov/app/punishSceneRecord/select", map, new MyStringCallback(nowActivity, new DealCallBacks() {

            @Override
            public void onSuccess(String data, int total, String content, int error) {
                progressDialog.cancel();
                processSellerList(data);
                // Page 1 means the first load or a refresh, so only the refresh indicator is
                // stopped; any later page came from loadMore.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String data, int total, String content, int error) {
                progressDialog.cancel();
                if (isFirst) {
                    isFirst = false;
                }
                // The failed call could have been a refresh or a load-more, so both indicators are
                // stopped and the page goes back to the last one loaded.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // For example, if loadMore to page 3 fails, page goes back to 2 and the next
                // pull-up asks for page 3 again; page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(nowActivity, content, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void processSellerList(String data) {
        try {
            // Expects a JSON object whose "rows" field holds the array text, which Gson maps to
            // FieldRecordListBean items.
            JSONObject object = new JSONObject(data);
            String rows = object.getString("rows");
            List<FieldRecordListBean> list = new Gson().fromJson(rows, new TypeToken<List<FieldRecordListBean>>() {
            }.getType());
            // An empty page 1 shows the empty view (showView(2)); an empty later page only tells
            // the user there is no more data and keeps the rows already shown.
            if (list == null || list.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                // Rows are appended, not replaced; refresh and search clear mList first, so page 1
                // always starts from an empty list.
                pullToRefreshLayout.showView(0);
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            // A JSONException, for example when "rows" is absent, leaves the list unchanged and
            // shows a load-failure toast.
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Shows the three-choice filter under mConditionLayout and dims the list with mShadow until it
     * is dismissed.
     */
    private void showFirstPopupWindow() {
        // The binding and popup are built once, but the click listeners below are set again on
        // every show, replacing the previous ones.
        if (mFirstBinding == null) {
            mFirstBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_of_first, null, false);
        }
        if (mFirstPopup == null) {
            mFirstPopup = new PopupWindow(mFirstBinding.getRoot(),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mShadow.setVisibility(View.VISIBLE);
        mFirstBinding.tvFirstAll.setText("全部检查");
        mFirstBinding.tvFirstAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFirstPopup.dismiss();
                mTvCondition1.setText("全部检查");
                // -1 makes getDataList send neither recordUser nor createUser.
                mIsMy = -1;
                // refreshList shows the progress dialog and reloads from page 1 with the new
                // filter.
                refreshList();
            }
        });
        mFirstBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFirstPopup.dismiss();
                mTvCondition1.setText("我的检查");
                mIsMy = 1;
                refreshList();
            }
        });
        mFirstBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFirstPopup.dismiss();
                mTvCondition1.setText("我的提交");
                mIsMy = 2;
                refreshList();
            }
        });
        // A background drawable together with outside touch is what lets a tap outside the window
        // close it, which then runs the dismiss listener below.
        mFirstPopup.setBackgroundDrawable(new BitmapDrawable());
        mFirstPopup.setOutsideTouchable(true);
        mFirstPopup.setTouchable(true);
        mFirstPopup.showAsDropDown(mConditionLayout);
        mFirstPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal by any route hides the shadow and turns the arrow back down.
                mShadow.setVisibility(View.GONE);
                setDrawableRight(false, mTvCondition1);
            }
        });
    }

    @OnClick({R.id.tv_condition, R.id.iv_add, R.id.tv_search, R.id.tv_change, R.id.tv_current, R.id.list_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_condition:
                // The arrow is flipped up only when the popup is not already on screen.
                if (mFirstPopup == null || !mFirstPopup.isShowing()) {
                    //改成向上的图片
                    setDrawableRight(true, mTvCondition1);
                }
                showFirstPopupWindow();
                break;
            case R.id.iv_add:
                //新增页面
                if (!"-1".equals(mSellerId)) {
                    if (mChangeLayout.getVisibility() == View.VISIBLE) {
                        mChangeLayout.setVisibility(View.GONE);
                    } else {
                        mChangeLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    intent = new Intent(nowActivity, PunishCompanySelectActivity.class);
                    intent.putExtra("style", type);
                    intent.putExtra("titleName", "企业选择");
                    startActivity(intent);
                }
                break;
            case R.id.tv_search:
                // Paging is reset and the list emptied before the new search text is read, so the
                // next load starts at page 1 with no stale rows.
                page = 1;
                mList.clear();
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
                mSearchContent = mEtSearch.getText().toString().trim();
                pullToRefreshLayout.setRefeshing();

                break;
            case R.id.tv_change:
                mChangeLayout.setVisibility(View.GONE);
                intent = new Intent(nowActivity, PunishCompanySelectActivity.class);
                intent.putExtra("style", type);
                intent.putExtra("titleName", "企业选择");
                startActivity(intent);
                break;
            case R.id.tv_current:
                mChangeLayout.setVisibility(View.GONE);
                intent = new Intent(nowActivity, AddFieldRecordActivity.class);
                intent.putExtra("style", type);
                // Passes the preset organization id to the add-record screen as "jydId".
                intent.putExtra("jydId", String.valueOf(mSellerId));
                startActivity(intent);
                break;
            // Tapping the list area closes mChangeLayout without navigating.
            case R.id.list_layout:
                mChangeLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the right-hand arrow of textView: up while the popup is open, down otherwise.
     */
    private void setDrawableRight(boolean isOpen, TextView textView) {
        Drawable drawable;
        if (isOpen) {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_up);
        } else {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_down);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; unset bounds would draw it at zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_field_record;
    }

    @Override
    void setOnListener() {
        // Registers this activity as the pull-to-refresh listener, so refresh and loadMore below
        // are its callbacks.
        mScrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // The dialog is cancelled in both request callbacks of getDataList.
        progressDialog.show();
        refresh();
    }

    /**
     * 下拉刷新
     */

    @Override
    public void refresh() {
        // The clear is needed because processSellerList appends; without it a reload of page 1
        // would repeat the rows already shown.
        page = 1;
        mList.clear();
        getDataList();
    }

    /**
     * 上拉加载
     */
    @Override
    public void loadMore() {
        // Incremented before the request. A failed request steps page back by one.
        page++;
        getDataList();
    }

    /**
     * 注册广播接收器
     */
    private void registerBoradcastReceiver() {
        // Only broadcasts with the "fieldRecord" action reach the receiver, and each one sets the
        // list refreshing.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("fieldRecord");
        registerReceiver(mBroadcastReceiver, intentFilter); // 注册Broadcast Receiver
    }

    /**
     * The field initializer runs at construction, so the receiver exists before initData registers
     * it and is the same instance onDestroy unregisters.
     */
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("fieldRecord")) {
                pullToRefreshLayout.setRefeshing();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播接收器
        if (mBroadcastReceiver != null) {
            // Unregisters the receiver registered in initData so broadcasts stop reaching this
            // destroyed activity.
            unregisterReceiver(mBroadcastReceiver);
        }
    }
}
