/*
 * Shows a paged, searchable list of administrative coercive measure decisions. Each request asks
 * for ten rows, and the parsed rows are appended to a list shared with the adapter. initData sets
 * up the list and issues the first request. refresh() resets the page to 1, clears the rows and
 * fetches again; the filter popup calls it directly, while search and the "measures" broadcast set
 * the refresh layout refreshing. loadMore advances the page, and the callbacks and the parser read
 * the same page field to tell a first-page load from a load-more. The add button either toggles a
 * choice panel or opens company selection, depending on the company id passed in.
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
import com.example.innovation.adapter.MeasuresListAdapter;
import com.example.innovation.bean.MeasuresListBean;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BaseRefreshListener so the pull-to-refresh layout can call refresh() and loadMore()
 * once setOnListener registers this activity.
 */
public class MeasuresListActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private MeasuresListAdapter mAdapter;
    private Intent intent;
    private ProgressDialog progressDialog;
    /**
     * Page index starting at 1: refresh resets it to 1 and loadMore increments it. A failed
     * request on page 2 or later steps it back, so a failed load-more of page 3 returns it to 2.
     */
    private int page = 1;                           //用于分页加载
    /**
     * True until the first request starts; it gates the one-time showView(1) call in getDataList.
     */
    private boolean isFirst = true;
    /**
     * The adapter was given this same instance, so rows are appended here or cleared, and each
     * change is followed by notifyDataSetChanged.
     */
    private final List<MeasuresListBean> mList = new ArrayList<>();
    private PopupOfFirstBinding mFirstBinding;
    private PopupWindow mFirstPopup;
    /**
     * Sent as organizationName. It stays empty until the search button stores the trimmed text,
     * and is kept for later refreshes and load-mores.
     */
    private String mSearchContent = "";
    /**
     * Passed as the "style" extra to the company selection and add screens.
     */
    private final String type = "3";
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.tv_condition)
    TextView mTvCondition1;
    private int mIsMy = 1;                     //筛选 -1:全部检查 1：我的检查 2：我的提交
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout mScrollLayout;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    private final String commentLevel = "";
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
    /**
     * "-1" stands for no company chosen; initData overwrites it with the "sellerId" extra.
     */
    private String mSellerId = "-1"; // 企业Id

    // 收到 measures 广播后刷新列表
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the "measures" action is registered, so this matches the filter. setRefeshing
            // starts the layout's refresh instead of calling getDataList directly.
            if (action.equals("measures")) {
                pullToRefreshLayout.setRefeshing();
            }
        }
    };

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        Intent intent = getIntent();
        mSellerId = intent.getStringExtra("sellerId");
        progressDialog = ShowDialog(R.string.please_wait);
        tvTitle.setText("行政强制措施决定书");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MeasuresListAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new MeasuresListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MeasuresListBean item) {
                Intent intent = new Intent(nowActivity, MeasuresDetailActivity.class)
                        .putExtra("id", item.getId());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(MeasuresListBean item) {

            }
        });
        // The add button is shown only when the authority check for appAdministration:delete
        // passes.
        if (CommonUtils.checkAuthority(this, "code", "appAdministration:delete")) {
            mIvAdd.setVisibility(View.VISIBLE);
        } else {
            mIvAdd.setVisibility(View.GONE);
        }
        //注册接收广播
        registerBoradcastReceiver();
        // The first request runs with page 1 and the default filter mIsMy = 1.
        getDataList();
    }

    //获取列表信息
    private void getDataList() {
        // showView(1) runs on the very first load only; the flag is cleared at once, so later
        // refreshes and load-mores skip it.
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> map = new HashMap<>();
        // A sellerId of "-1" sends an empty organizationId; any other value is sent as given.
        if ("-1".equals(mSellerId))
            map.put("organizationId", "");
        else
            map.put("organizationId", String.valueOf(mSellerId));
        map.put("organizationName", mSearchContent);
        map.put("superviseId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));

        // mIsMy picks the extra filter: 1 sends the user id as lawUser, 2 sends it as createUser,
        // and -1 sends neither. With -1 the query is limited only by the organization and
        // permission fields.
        if (mIsMy == 1) {
            map.put("lawUser", SharedPrefUtils.getString(nowActivity, "userOrId", ""));    //lawUser：执法人员 createUser：创建人
        } else if (mIsMy == 2) {
            map.put("createUser", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
        }
        // With pageSize fixed at 10, page 3 asks for the third block of ten rows.
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        map.put("permissionCode", "appAdministration:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));    // 登录人ID
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        //网络请求信息
        loadDataPost("https://www.service.example/zsagov/app/punishDecision/select", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // Parsing runs before the animation stops; it either appends rows or shows the
                // empty state.
                processSellerList(response);
                // page is read when the response arrives: page 1 ends the refresh animation, and
                // any later page ends the load-more animation.
                if (MeasuresListActivity.this.page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (MeasuresListActivity.this.page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();

                if (isFirst) {
                    isFirst = false;
                }
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // A failure steps paging back to the last page loaded and stops both animations,
                // whichever one was running.
                if (MeasuresListActivity.this.page > 1) {
                    MeasuresListActivity.this.page--;
                }
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));

    }

    //处理数据成为列表信息
    private void processSellerList(String response) {
        try {
            // Only the "rows" field is read. A response without it makes getString throw, which
            // reaches the catch and shows the load-failed toast with the list unchanged.
            JSONObject result = new JSONObject(response);
            String rows = result.getString("rows");
            Gson gson = new Gson();
            Type type = new TypeToken<List<MeasuresListBean>>() {
            }.getType();
            List<MeasuresListBean> infos = gson.fromJson(rows, type);
            // A null or empty row list on page 1 switches the layout to showView(2). On a later
            // page it only shows the no-more-data toast and keeps the rows already shown.
            if (infos == null || infos.size() == 0) {
                if (MeasuresListActivity.this.page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                // Rows are appended, not replaced, so a reload from page 1 must clear mList first,
                // as refresh does.
                pullToRefreshLayout.showView(0);
                mList.addAll(infos);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.iv_add, R.id.list_layout, R.id.tv_change, R.id.tv_condition, R.id.tv_current, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // With a company already chosen (anything but "-1"), the button toggles the panel
                // that offers to change company or add for the current one. Without a company it
                // goes straight to company selection.
                if (!"-1".equals(mSellerId)) {
                    if (mChangeLayout.getVisibility() == View.VISIBLE) {
                        mChangeLayout.setVisibility(View.GONE);
                    } else {
                        mChangeLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    Intent intent = new Intent(nowActivity, PunishCompanySelectActivity.class);
                    intent.putExtra("style", type);
                    intent.putExtra("titleName", "企业选择");
                    startActivity(intent);
                }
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
                // The current company id goes along as jydId, tying the new record to that
                // company.
                intent = new Intent(nowActivity, AddAdministrativeMeasuresActivity.class);
                intent.putExtra("style", type);
                intent.putExtra("jydId", String.valueOf(mSellerId));
                startActivity(intent);
                break;
            case R.id.tv_search:
                // Search resets paging and clears the rows itself, then starts the layout's
                // refreshing state so the new text is used from page 1.
                page = 1;
                mList.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                mSearchContent = mEtSearch.getText().toString().trim();
                pullToRefreshLayout.setRefeshing();
                break;
            case R.id.list_layout:
                mChangeLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_condition:
                // The arrow turns up only if the popup is not already open; showFirstPopupWindow
                // is called either way.
                if (mFirstPopup == null || !mFirstPopup.isShowing()) {
                    setDrawableRight(true, mTvCondition1);
                }
                showFirstPopupWindow();
                break;
        }
    }

    private void showFirstPopupWindow() {
        // The binding and popup are created once and reused. The three click listeners below are
        // set again on every open, replacing the earlier ones.
        if (mFirstBinding == null) {
            mFirstBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_of_first, null, false);
        }
        if (mFirstPopup == null) {
            mFirstPopup = new PopupWindow(mFirstBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // The shadow stays visible until the dismiss listener hides it.
        mShadow.setVisibility(View.VISIBLE);
        mFirstBinding.tvFirstAll.setText("全部检查");
        mFirstBinding.tvFirstAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                mTvCondition1.setText("全部检查");
                mIsMy = -1;
                refreshList();
            }
        });
        mFirstBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                mTvCondition1.setText("我的检查");
                mIsMy = 1;
                refreshList();
            }
        });
        mFirstBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                mTvCondition1.setText("我的提交");
                mIsMy = 2;
                refreshList();
            }
        });
        // A background drawable is set together with setOutsideTouchable so that a touch outside
        // the popup dismisses it.
        mFirstPopup.setBackgroundDrawable(new BitmapDrawable());
        mFirstPopup.setOutsideTouchable(true);
        mFirstPopup.setTouchable(true);
        mFirstPopup.showAsDropDown(mConditionLayout);
        // Whichever option or outside touch closes the popup, this hides the shadow and points the
        // arrow down again.
        mFirstPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mShadow.setVisibility(View.GONE);
                setDrawableRight(false, mTvCondition1);
            }
        });
    }

    /**
     * Swaps the right-hand compound drawable of the given text view between the up and down
     * triangles.
     */
    private void setDrawableRight(boolean isOpen, TextView aTextView) {
        Drawable drawable;
        if (isOpen) {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_up);
        } else {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_down);
        }
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        aTextView.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_measures_list;
    }

    @Override
    void setOnListener() {
        // Registers this activity so pull-down and pull-up gestures reach refresh and loadMore.
        mScrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    /**
     * Used by the filter options; unlike the gesture path it shows the progress dialog, which both
     * request callbacks cancel.
     */
    private void refreshList() {
        progressDialog.show();
        refresh();
    }


    @Override
    public void refresh() {
        // Resets to page 1 and clears the shared list before fetching, so the appended results
        // replace the old ones.
        page = 1;
        mList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getDataList();
    }

    @Override
    public void loadMore() {
        // Advances before fetching; if the request fails, the failure callback moves it back, e.g.
        // 2 returns to 1.
        page++;
        getDataList();
    }

    //注册广播
    private void registerBoradcastReceiver() {
        // Listens only for the "measures" action; onDestroy unregisters the receiver.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("measures");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁广播
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
    }
}
