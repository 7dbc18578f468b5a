/*
 * Shows a paged, searchable list of punishment records fetched from a remote platform. The "type"
 * intent extra picks the mode: "1" reads and deletes punishReforming records, "2" reads and
 * deletes punishScene records. initData wires the adapter and makes the first request.
 * Pull-to-refresh, search, filter choice, deletion and onRestart all restart from page 1 through
 * refresh, while loadMore advances the shared page counter. Both list loaders send parameters
 * built from page, mSearchContent, mIsMy and stored login values, then hand the JSON to
 * processSellerList, which appends rows to mList for the adapter.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.example.innovation.adapter.PunishListAdapter;
import com.example.innovation.bean.OrderListBean;
import com.example.innovation.bumencaozuo.BanzuEvent;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.databinding.PopupOfFirstBinding;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.MySendDialog;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BaseRefreshListener so the pull-to-refresh layout can call refresh for pull-down and
 * loadMore for pull-up.
 */
public class PunishManageListActivity extends BaseActivity implements BaseRefreshListener {

    /**
     * One-based page index. It goes back to 1 on refresh and on search, and steps back one page
     * after a failed load-more.
     */
    private int page = 1;
    /**
     * True until the first list request starts. Only that request switches the layout to view 1,
     * and a failure also clears the flag.
     */
    private boolean isFirst = true;
    /**
     * The adapter is given this same list, so changes to it appear once notifyDataSetChanged is
     * called.
     */
    private final List<OrderListBean> mList = new ArrayList<>();
    /**
     * Search text sent as companyName by both list loaders. It changes only when the search button
     * is pressed, so it stays in force for later refreshes and load-mores.
     */
    private String mSearchContent = "";
    /**
     * Mode read from the intent in initData, where it replaces this initial "3". "1" and "2"
     * select the endpoints, permissions, detail screens and add screens throughout.
     */
    private String type  = "3";
    private ProgressDialog progressDialog;
    private MySendDialog myAlertDialog;
    /**
     * Value sent as ismy. The filter popup sets it to -1, 1 or 2 for its tvFirstAll, tvCheck and
     * tvSubmit options, and 1 is used until one is picked.
     */
    private int mIsMy = 1;
    /**
     * Set once in initData from the delete permission of the current mode. It controls the add
     * button and whether a long press offers deletion.
     */
    private boolean mCanEdit = false;
    private String commentLevel = "";
    private PunishListAdapter mAdapter;

    @BindView(R.id.activity_recycler_view)
    com.jwenfeng.library.pulltorefresh.PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout mScrollLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_change)
    TextView mTvChange;
    @BindView(R.id.change_layout)
    LinearLayout mChangeLayout;
    @BindView(R.id.tv_condition)
    TextView mTvCondition;
    @BindView(R.id.condition_layout)
    LinearLayout mConditionLayout;
    @BindView(R.id.tv_current)
    TextView mTvCurrent;
    @BindView(R.id.list_layout)
    RelativeLayout mListLayout;
    private Intent intent;

    /**
     * The popup and its binding are created on first use and reused on every later opening.
     */
    private PopupWindow mFirstPopup;
    private PopupOfFirstBinding mFirstBinding;
    @BindView(R.id.shadow)
    View mShadow;
   /**
    * Forwarded as jydId when the tv_current add screen opens. setContentViewId overwrites this
    * "-1" with the "sellerId" extra, which is null when the extra is absent.
    */
   private String mSellerId="-1";
    @Override
    public int setContentViewId() {
        mSellerId=getIntent().getStringExtra("sellerId");
        return R.layout.ac_punish_manage_list;
    }


    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        // Registered here and unregistered in onDestroy, so BanzuEvent posts reach
        // onEventMainThread only while the screen exists.
        EventBus.getDefault().register(this);
        // refreshList shows this one dialog, and both list callbacks cancel it on success and on
        // failure.
        progressDialog = ShowDialog(R.string.please_wait);
        String title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        mTvTitle.setText(title);
        commentLevel = SharedPrefUtils.getString(nowActivity, "commentLevel", "");
        // Each mode checks its own delete permission. For any other type mCanEdit stays false,
        // which hides the add button and disables long-press deletion.
        if("1".equals(type)){
            mCanEdit = CommonUtils.checkAuthority(nowActivity,"code", "appPunishReforming:delete");
        }else if("2".equals(type)){
            mCanEdit = CommonUtils.checkAuthority(nowActivity,"code", "appPunishScene:delete");
        }
        if (mCanEdit) {
            mIvAdd.setVisibility(View.VISIBLE);
        } else {
            mIvAdd.setVisibility(View.GONE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PunishListAdapter(this, mList);
        mAdapter.setListener(new PunishListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OrderListBean bean) {
                // Type "1" opens OrderRectificationActivity and type "2" opens
                // PunishmentsDetailActivity, each with the record id, started for a result with
                // request code 67.
                if("1".equals(type)){
                    intent = new Intent(PunishManageListActivity.this, OrderRectificationActivity.class);
                }else if("2".equals(type)){
                    intent = new Intent(PunishManageListActivity.this, PunishmentsDetailActivity.class);
                }

                intent.putExtra("id", bean.getId());
                startActivityForResult(intent,67);
            }

            @Override
            public void onItemLongClick(final OrderListBean bean) {
                if (mCanEdit) {//如果有权限删除，长按弹出
                    // The confirmation click deletes by the bean's id, and a successful delete
                    // reloads the list through refreshList.
                    CommonUtils.showDeleteDialog(PunishManageListActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteItem(String.valueOf(bean.getId()));
                        }
                    });
                }
            }

            @Override
            public void onItemIntent(final OrderListBean bean) {
                // Builds the SMS notice dialog, prefilled below with the company phone and
                // contact. Only its ok callback sends a request.
                myAlertDialog = new MySendDialog(nowActivity, new MySendDialog.MyOnListener() {
                    @Override
                    public void cancle() {
                        myAlertDialog.dismiss();
                    }

                    @Override
                    public void ok(int spanerIndex, String phone, final String type) {
                        // The phone must be non-empty and pass the mobile-number check before any
                        // request is sent. Either failure shows a toast and leaves the dialog
                        // open.
                        if (Util.isEmpty(phone)) {
                            ToastUtil.showToast(nowActivity, "号码不能为空！");
                            return;
                        }
                        if (!CommonUtils.isMobileNO(phone)) {
                            ToastUtil.showToast(nowActivity, "手机号码不正确！");
                            return;
                        }
                        Map<String, String> params = new HashMap<>();
                        params.put("phone", phone);
                        // The two known dialog choices map to "1" and "2". Any other choice sends
                        // no type parameter.
                        if (type.equals("未消毒")) {
                            params.put("type", "1");
                        } else if (type.equals("健康证缺失")) {
                            params.put("type", "2");
                        }
                        // punishReformingId carries the record id and id carries its company id,
                        // both taken from the clicked bean.
                        params.put("punishReformingId", bean.getId());
                        params.put("id", bean.getCompanyId());
                        String url = "https://www.gov-service.example/platform/app/punishReforming/send";
                        loadDataPost(url, params, new MyStringCallback(nowActivity, new DealCallBacks() {
                            @Override
                            public void onSuccess(String msg, int error_code, String resltbean, int id) {
                                ToastUtil.showToast(nowActivity, resltbean);
                                myAlertDialog.dismiss();
                                refresh();
                            }

                            @Override
                            public void onFailure(String msg, int error_code, String resltbean, int id) {
                                ToastUtil.showToast(nowActivity, resltbean);
                            }
                        }));
                    }
                }).builder();
                myAlertDialog.getEtPhone().setText(bean.getCompanyTel());
                myAlertDialog.getTvName().setText(bean.getCompanyLxr());
                myAlertDialog.getTxt_title().setText("短信通知");
                myAlertDialog.show();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mScrollLayout.bindScrollBack();
        // Registering this activity routes pull gestures to refresh and loadMore.
        pullToRefreshLayout.setRefreshListener(this);
        // The first load runs directly here, so it is the request that sees isFirst as true.
        if("1".equals(type)){
            getEnterpriseList();
        }else if("2".equals(type)){
            getPunishList();
        }
    }

    @Override
    void setOnListener() {

    }

    @OnClick({R.id.list_layout, R.id.tv_search, R.id.tv_condition, R.id.iv_add, R.id.tv_change, R.id.tv_current})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Hides the change panel, then opens the add screen for the current mode, passing
            // mSellerId as jydId.
            case R.id.tv_current:
                mChangeLayout.setVisibility(View.GONE);
                Intent intent = null;
                if("1".equals(type)){
                    intent = new Intent(nowActivity, AddOrderRectificationActivity.class);
                }else if("2".equals(type)){
                    intent = new Intent(nowActivity, AddPunishmentsActivity.class);
                }
                intent.putExtra("style", type);
                intent.putExtra("titleName", "企业选择");
                intent.putExtra("jydId", String.valueOf(mSellerId));
                startActivity(intent);
                break;
            // iv_add is visible only when mCanEdit is true. It and tv_change both open company
            // selection with the mode passed as style.
            case R.id.iv_add:
                Intent intent1 = new Intent(nowActivity, PunishCompanySelectActivity.class);
                intent1.putExtra("style", type);
                intent1.putExtra("titleName", "企业选择");
                startActivity(intent1);
                break;
            case R.id.tv_change:
                mChangeLayout.setVisibility(View.GONE);
                Intent intent2 = new Intent(nowActivity, PunishCompanySelectActivity.class);
                intent2.putExtra("style", type);
                intent2.putExtra("titleName", "企业选择");
                startActivity(intent2);
                break;
            case R.id.tv_search:
                // Page and list are reset, and the new search text is stored before the layout is
                // put into refreshing, because both list loaders read mSearchContent.
                page = 1;
                mList.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                mSearchContent = mEtSearch.getText().toString().trim();
                pullToRefreshLayout.setRefeshing();
                break;
            case R.id.tv_condition:
                // The arrow is turned up only when the popup is not already open. The popup's
                // dismiss listener turns it back down.
                if (mFirstPopup == null || !mFirstPopup.isShowing()) {
                    setDrawableRight(true, mTvCondition);
                }
                showFirstPopupWindow();
                break;
            case R.id.list_layout:
                mChangeLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the filter popup under the condition bar with a shadow behind it. Click listeners are
     * set on every opening and replace the previous ones. Each option closes the popup, updates
     * the label, sets mIsMy and reloads from page 1 behind the progress dialog.
     */
    private void showFirstPopupWindow() {
        if (mFirstBinding == null) {
            mFirstBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_of_first, null, false);
        }
        if (mFirstPopup == null) {
            mFirstPopup = new PopupWindow(mFirstBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mShadow.setVisibility(View.VISIBLE);
        mFirstBinding.tvFirstAll.setText("全部检查");
        mFirstBinding.tvFirstAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                mTvCondition.setText("全部检查");
                mIsMy = -1;
                refreshList();
            }
        });
        mFirstBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                mTvCondition.setText("我的检查");
                mIsMy = 1;
                refreshList();
            }
        });
        mFirstBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                mTvCondition.setText("我的提交");
                mIsMy = 2;
                refreshList();
            }
        });
        // A non-null background plus outside touch lets a tap outside the popup close it, which
        // fires the dismiss listener that hides the shadow.
        mFirstPopup.setBackgroundDrawable(new BitmapDrawable());
        mFirstPopup.setOutsideTouchable(true);
        mFirstPopup.setTouchable(true);
        mFirstPopup.showAsDropDown(mConditionLayout);
        // Set after showAsDropDown, yet it still runs when this showing is dismissed.
        mFirstPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mShadow.setVisibility(View.GONE);
                setDrawableRight(false, mTvCondition);
            }
        });
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so the bounds are first set from
     * its minimum width and height.
     */
    private void setDrawableRight(boolean isOpen, TextView tv) {
        Drawable drawable;
        if (isOpen) {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_up);
        } else {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_down);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }


    /**
     * Shows the blocking progress dialog, then reloads from page 1. The list callbacks cancel the
     * dialog. Used after a filter change and after a deletion.
     */
    private void refreshList() {
            progressDialog.show();
            refresh();
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread for events of the
     * parameter type. This one only reads the event's code.
     */
    public void onEventMainThread(BanzuEvent event) {
        event.getMsgcode();
    }
    @Override
    protected void onRestart() {
        // Coming back from another screen, such as the add or company selection screens, reloads
        // from page 1 so new records appear.
        super.onRestart();
        refresh();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * 下拉刷新
     */
    @Override
    public void refresh() {
        // Resetting page to 1 before the request makes the success callback treat the response as
        // a first page, so it calls finishRefresh rather than finishLoadMore.
        page = 1;
        mList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if("1".equals(type)){
            getEnterpriseList();
        }else if("2".equals(type)){
            getPunishList();
        }

    }

    /**
     * 上拉加载
     */
    @Override
    public void loadMore() {
        // The page is advanced before the request. A failure steps it back, so the next load-more
        // asks for the same page again.
        page++;
        if("1".equals(type)){
            getEnterpriseList();
        }else if("2".equals(type)){
            getPunishList();
        }

    }
    /**
     * 获取整改通知列表
     */
    private void getEnterpriseList() {
        // Only the first request in the screen's life shows view 1. Later requests keep the
        // current view until processSellerList or the failure path switches it.
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String,String> params = new HashMap<>();
        // organizationId and userId come from stored login values with defaults "" and "-1". The
        // permission fields repeat them alongside the appPunishReforming:select code.
        params.put("organizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        params.put("companyName", mSearchContent);
        params.put("ismy", String.valueOf(mIsMy));
        params.put("userOrganizationId", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
        params.put("userId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        params.put("page", String.valueOf(page));
        // Pages hold 10 rows. After pages 1 and 2 are loaded, a pull-up requests page 3.
        params.put("pageSize", String.valueOf(10));
        params.put("permissionCode","appPunishReforming:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        String url = "https://www.gov-service.example/platform/app/punishReforming/selectPage";
        loadDataPost(url, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String msg, int error_code, String resltbean, int id) {
                progressDialog.cancel();
                // A first-page response replaces whatever mList holds at that moment, for example
                // rows from an earlier overlapping request.
                if (page == 1) {
                    mList.clear();
                }

                processSellerList(msg);

                // Which gesture is finished depends on the page: page 1 ends a refresh and any
                // later page ends a load-more.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String msg, int error_code, String resltbean, int id) {
                progressDialog.cancel();
                if (isFirst) {
                    isFirst = false;
                }
                // Both gestures are finished because a failure may come from either a refresh or a
                // load-more.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                pullToRefreshLayout.showView(3);
                // Failure also shows view 3 and steps back to the last loaded page while the
                // current rows stay in the list.
                if (page > 1) {
                    page--;
                }
                // The toast shows resltbean, the result text from the callback.
                Toast.makeText(nowActivity, resltbean, Toast.LENGTH_SHORT).show();
            }
        }));

    }
    /**
     * 处理列表数据
     */
    private void processSellerList(String msg) {
        // Takes the text of the "rows" field and converts it with Gson into beans. A missing
        // "rows" key or invalid JSON throws JSONException, which is caught below and shown as a
        // toast.
        try {
            JSONObject jsonObject = new JSONObject(msg);
            String rows = jsonObject.getString("rows");
            List<OrderListBean> data = new Gson().fromJson(rows, new TypeToken<List<OrderListBean>>() {
            }.getType());
            // A non-empty page switches to view 0 and is appended. An empty first page switches to
            // view 2. An empty later page only shows a toast and leaves page on that number: after
            // pages 1 and 2, an empty page 3 keeps page at 3, so the next pull-up asks for 4.
            if (data != null && data.size() != 0) {
                pullToRefreshLayout.showView(0);
                for(OrderListBean bean:data){
                    // Each bean is stamped with the current mode before it reaches the adapter,
                    // since one adapter serves both modes.
                    bean.setType(type);
                }
                mList.addAll(data);
                // notifyDataSetChanged rebinds every row, including the rows already shown.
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

    /**
     * 获取现场处罚列表
     */
    private void getPunishList() {
        // Same query shape as getEnterpriseList but against punishScene with its own select
        // permission. On failure it finishes both gestures and steps the page back without
        // switching the view.
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String,String> params = new HashMap<>();
        params.put("organizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        params.put("companyName", mSearchContent);
        params.put("ismy", String.valueOf(mIsMy));
        params.put("userOrganizationId", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
        params.put("userId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(10));
        // Apart from this permission code and the URL, the parameters match getEnterpriseList one
        // for one.
        params.put("permissionCode","appPunishScene:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        String url = "https://www.gov-service.example/platform/app/punishScene/selectPage";
        loadDataPost(url, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String msg, int error_code, String resltbean, int id) {
                progressDialog.cancel();
                // The first-page replacement and gesture finishing work as in getEnterpriseList.
                if (page == 1) {
                    mList.clear();
                }

                processSellerList(msg);

                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String msg, int error_code, String resltbean, int id) {
                progressDialog.cancel();
                if (isFirst) {
                    isFirst = false;
                }
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
                Toast.makeText(nowActivity, resltbean, Toast.LENGTH_SHORT).show();
            }
        }));

    }
    /**
     * 删除条目
     * @param id 条目id
     */
    private void deleteItem(String id) {
        // Deletes by primary key. The URL and permission default to the punishReforming endpoint,
        // and type "2" switches both to punishScene.
        Map<String,String> params = new HashMap<>();
        params.put("userId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        params.put("id", id);
        String url = "https://www.gov-service.example/platform/app/punishReforming/deleteByPrimaryKey";
        if("1".equals(type)){
            params.put("permissionCode","appPunishReforming:delete");
        }else if("2".equals(type)){
            url = "https://www.gov-service.example/platform/app/punishScene/deleteByPrimaryKey";
            params.put("permissionCode","appPunishScene:delete");
        }
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        // Success reloads from page 1 behind the progress dialog via refreshList. Failure shows
        // msg in a toast, where the list callbacks show resltbean.
        loadDataPost(url, params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String msg, int error_code, String resltbean, int id) {
                refreshList();
            }

            @Override
            public void onFailure(String msg, int error_code, String resltbean, int id) {
                ToastUtil.showToast(PunishManageListActivity.this, msg);
            }
        }));
    }

}
