/*
 * Shows one task's special-check results as a paged list and lets users with rights delete them or
 * mark them for publication. initView reads the intent extras, derives edit rights and the title
 * from the check-method id, builds the region and enterprise-type pickers, then loads page 1.
 * Scope, time window, search text, type and region are fields read by getEnterpriseList. Any
 * change to them clears mList and reloads page 1 through refreshList or refresh, while loadMore
 * appends the next page to the same list the adapter renders. The menu's publicity entry is a
 * two-step toggle on mIsPublicity: the first press reveals per-item checkboxes, and the second
 * press asks for target terminals and submits the checked ids.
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

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseAscriptionWheel;
import com.evdevel.view.ChooseShopAscriptionWheel;
import com.evdevel.view.ChooseWheel;
import com.evdevel.view.listener.NewOnAscriptionChangeListener;
import com.evdevel.view.listener.NewShopOnAscriptionChangeListener;
import com.evdevel.view.listener.OnChangeListener;
import com.example.innovation.R;
import com.example.innovation.adapter.SpecialCheckListAdapter;
import com.example.innovation.bean.AscriptionBean;
import com.example.innovation.bean.DictionaryBean;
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

//专项检查任务列表
public class SpecialCheckTaskListAct extends BaseActivity implements BaseRefreshListener
        , NewOnAscriptionChangeListener, NewShopOnAscriptionChangeListener {

    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.ib_add)
    ImageButton mIbAdd;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created in initView around mList, so it renders that list in place and every change to mList
     * is followed by notifyDataSetChanged.
     */
    private SpecialCheckListAdapter mAdapter;
    /**
     * Optional seller passed by the caller. When present, iv_add opens the chooser layout instead
     * of jumping straight to enterprise selection, and the tv_current branch reads its check count
     * and organization id.
     */
    private Seller mSeller;
    /**
     * While this chooser layout is visible, most clicks (items, search, filters, tv_save) only
     * hide it and do nothing else, so one tap never both closes it and acts.
     */
    @BindView(R.id.change_layout)
    LinearLayout mChangeLayout;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.tv_save)
    TextView mTvRight;

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_condition1)
    TextView mTvCondition1;

    @BindView(R.id.tv_time_frame)
    TextView mTvTimeFrame;

    @BindView(R.id.condition_layout)
    LinearLayout mConditionLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout mScrollLayout;
    @BindView(R.id.shadow)
    View mShadow;

    /**
     * Shared by every request. Each callback cancels it, so whichever response arrives first hides
     * it, for example the dictionary call and the list call started together in initView.
     */
    private ProgressDialog progressDialog;
    /**
     * One-based page number. refresh resets it to 1, loadMore increments it before requesting, and
     * a failed request steps it back.
     */
    private int page = 1;
    /**
     * Holds the rows of all loaded pages. It is final because the adapter holds this same
     * instance, so it is cleared and refilled, never replaced.
     */
    private final List<ESCFBean> mList = new ArrayList<>();
    /**
     * Drives every switch on edit rights, titles and permission fields. It must be non-null,
     * because a switch on a null String throws NullPointerException in initView.
     */
    private String mCheckMethodId;
    /**
     * Used as the screen title and passed on to child screens. It is overwritten for the four
     * known method ids.
     */
    private String mCheckMethod;
    /**
     * Set to -1 when the caller passes no "taskId" extra. It is sent with every list request and
     * child screen.
     */
    private long mTaskId;
    /**
     * Built lazily on the first menu tap and then reused.
     */
    private PopupWindow mMenuPopup;
    private PopupOfFirstBinding mFirstBinding;
    private PopupOfTimeFrameBinding mTimeBinding;
    /**
     * Both popups and their bindings are created on first use and kept for later shows.
     */
    private PopupWindow mFirstPopup, mTimePopup;
    //1我的提交，2我的检查，-1全部
    private int mIsMy = 2;
    //0全部，1三个月内
    private int mIsTime = 1;
    /**
     * Trimmed search text, captured only when tv_search is tapped, so typing alone does not change
     * the filter.
     */
    private String mSearchContent = "";
    //是否显示公示按钮的
    private boolean mIsPublicity = false;
    /**
     * Labels for the terminal dialog. Position i is recorded in selectItems as i + 1.
     */
    private final ArrayList<String> items = new ArrayList<>();
    /**
     * One-based terminal codes ticked in the dialog. It is cleared each time the dialog opens.
     */
    private final HashSet<Integer> selectItems = new HashSet<>();
    private boolean mShowAdd;
    //是否可以编辑
    private boolean mCanEdit = false;

    @BindView(R.id.text_chose_region)
    TextView textChoseRegion;
    /**
     * Region filter sent as govId. It starts as the user's organizationId and is replaced by the
     * deepest level chosen in onAddressChange.
     */
    private String regionId = "";
    private ChooseAscriptionWheel ascriptionWheel = null;
    private ChooseShopAscriptionWheel shopAscriptionWheel = null;
    private String isSelectDis = "1";
    /**
     * Enterprise-type picker, built only after the "qylx" dictionary has loaded.
     */
    private ChooseWheel typeChoseView;
    @BindView(R.id.text_chose_type)
    TextView textChoseType;
    /**
     * Dictionary lists keyed by type. Only "qylx" is requested here, and each successful load
     * replaces the previous list.
     */
    private final Map<String, List<DictionaryBean>> dialogData = new HashMap<>();
    /**
     * Selected enterprise-type id, sent as enterpriseType. The empty string comes from the
     * prepended "不限" entry.
     */
    private String qyType = "";

    @Override
    void initView() {
        // The task id falls back to -1 and the boolean to false when the extras are absent.
        mTaskId = getIntent().getLongExtra("taskId", -1);
        mSeller = (Seller) getIntent().getSerializableExtra("seller");
        mCheckMethodId = getIntent().getStringExtra("checkMethodId");
        mCheckMethod = getIntent().getStringExtra("mCheckMethod");
        mShowAdd = getIntent().getBooleanExtra("showAdd", false);
        // Created before any request, because both getDictionaryByType and getEnterpriseList use
        // it.
        progressDialog = ShowDialog(R.string.please_wait);
        // Registered so that onEventMainThread can trigger reloads. Unregistered in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        //监管单位
        ascriptionWheel = new ChooseAscriptionWheel(this,"0", SharedPrefUtils.getString(nowActivity, "organizationId","") );
        ascriptionWheel.setOnAddressChangeListener(this);

        //销售商的监管单位
        shopAscriptionWheel = new ChooseShopAscriptionWheel(nowActivity,"0", SharedPrefUtils.getString(nowActivity, "organizationId","") );
        shopAscriptionWheel.setOnAddressChangeListener(this);
        //字典列表
        getDictionaryByType("qylx");
        // Sets edit rights and the title. The three ids with a matching authority code depend on
        // the user's delete permission, while "1003" and unknown ids always allow editing, and
        // unknown ids keep the caller's title.
        switch (mCheckMethodId) {
            case "1000":
                mCanEdit = CommonUtils.checkAuthority(this,"code", "appHotPotCheck:delete");
                mCheckMethod = "火锅专项检查";
                break;
            case "1001":
                mCanEdit = CommonUtils.checkAuthority(this,"code", "appSchoolCheck:delete");
                mCheckMethod = "学校专项检查";
                break;
            case "1002":
                mCanEdit = CommonUtils.checkAuthority(this,"code", "appMealOrderdingCheck:delete");
                mCheckMethod = "网络订餐专项检查";
                break;
            case "1003":
                mCanEdit = true;
                mCheckMethod = "年夜饭专项检查";
                break;
            default:
                mCanEdit = true;
                break;
        }

        mTvTitle.setText(mCheckMethod);
        //只有是专项检查安排页面过来的才能添加企业检查
        if (mShowAdd) {
            //是否有添加权限
            if (mCanEdit) {
                mIvAdd.setVisibility(View.VISIBLE);
            } else {
                mIvAdd.setVisibility(View.GONE);
            }
        } else {
            mIvAdd.setVisibility(View.GONE);
        }
        //是否有编辑权限
        if (mCanEdit) {
            mIbAdd.setImageResource(R.drawable.ic_menu);
            int padding = CommonUtils.dip2px(this, 10);
            mIbAdd.setPadding(padding, padding, padding, padding);
            mIbAdd.setVisibility(View.VISIBLE);
            mTvRight.setVisibility(View.GONE);
        } else {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText("任务详情");
            mIbAdd.setVisibility(View.GONE);
        }
        // Order matters, because submit receives position + 1, so the public end maps to 1 and the
        // enterprise end to 2.
        items.add("公示至公众端");
        items.add("公示至企业端");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SpecialCheckListAdapter(this, mList);
        mAdapter.setListener(new SpecialCheckListAdapter.OnItemClickListener() {
            @Override
            public void onPublicityClick(int position, ESCFBean bean) {
                // Flips the item's mark used by the publicity submit, then redraws the list.
                bean.setChecked(!bean.isChecked());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(ESCFBean bean) {
                if (mChangeLayout.getVisibility() == View.VISIBLE) {
                    mChangeLayout.setVisibility(View.GONE);
                } else {
                    Intent intent = new Intent(SpecialCheckTaskListAct.this, SpecialCheckDetailNewAct.class);
                    intent.putExtra("methodId", mCheckMethodId);
                    intent.putExtra("checkId", bean.getId());
                    intent.putExtra("checkMethod", mCheckMethod);
                    intent.putExtra("taskId", mTaskId);
                    //是否展示右上角的更多
                    intent.putExtra("showMenu", true);
                    // The detail screen is started for result, and onActivityResult reloads the
                    // list when request 67 returns.
                    startActivityForResult(intent, 67);
                }

            }

            @Override
            public void onItemLongClick(ESCFBean bean) {
                // Long press deletes only with edit rights; otherwise it is ignored.
                if (mCanEdit) {
                    deleteItem(bean);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mScrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        // The first load filters by the user's own organization until another region is picked.
        regionId = SharedPrefUtils.getString(nowActivity,"organizationId", "");
        //加载数据
        progressDialog.show();
        getEnterpriseList();
    }

    @Override
    void initData() {

    }


    @Override
    void setOnListener() {

    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_special_check_list;
    }

    @OnClick({R.id.ib_add, R.id.root_layout, R.id.iv_add, R.id.tv_current, R.id.tv_change,
            R.id.tv_save, R.id.first_condition, R.id.second_condition, R.id.tv_search, R.id.btn_chose_region, R.id.btn_chose_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.root_layout:
                mChangeLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_search:
                if (mChangeLayout.getVisibility() == View.VISIBLE) {
                    mChangeLayout.setVisibility(View.GONE);
                } else {
                    // Takes the search text only when searching, then reloads from page 1.
                    mSearchContent = mEtSearch.getText().toString().trim();
                    refreshList();
                }
                break;
            case R.id.iv_add:
                //mSeller不为空时显示添加方式选择
                if (mSeller != null) {
                    if (mChangeLayout.getVisibility() == View.VISIBLE) {
                        mChangeLayout.setVisibility(View.GONE);
                    } else {
                        mChangeLayout.setVisibility(View.VISIBLE);

                    }
                } else {
                    Intent intent = new Intent(this, SpecialCheckQiyeActivity.class);
                    intent.putExtra("type", mCheckMethodId);
                    intent.putExtra("titleName", mCheckMethod);
                    intent.putExtra("taskId", mTaskId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_current://当前部门
                mChangeLayout.setVisibility(View.GONE);
                Intent intent = new Intent(this, SpecialCheckTaskCheckAct.class);
                // Reads mSeller without a null check; the other branches only show the chooser
                // layout when mSeller is non-null.
                intent.putExtra("checkCount", String.valueOf(mSeller.getCheckCount()));
                intent.putExtra("checkType", mCheckMethodId);
                intent.putExtra("orgId", String.valueOf(mSeller.getOrganizationId()));
                intent.putExtra("titleName", mCheckMethod);
                intent.putExtra("taskId", mTaskId);
                startActivity(intent);
                break;
            case R.id.tv_change://选择企业
                mChangeLayout.setVisibility(View.GONE);
                Intent intent1 = new Intent(this, SpecialCheckQiyeActivity.class);
                intent1.putExtra("type", mCheckMethodId);
                intent1.putExtra("titleName", mCheckMethod);
                intent1.putExtra("taskId", mTaskId);
                startActivity(intent1);
                break;
            case R.id.ib_add:
                if (mChangeLayout.getVisibility() == View.VISIBLE) {
                    mChangeLayout.setVisibility(View.GONE);
                } else {
                    showMenuPopup();
                }
                break;
            case R.id.first_condition:
                if (mChangeLayout.getVisibility() == View.VISIBLE) {
                    mChangeLayout.setVisibility(View.GONE);
                    return;
                }
                // The arrow is flipped up only when the popup is not already showing. The popup's
                // dismiss listener flips it back down.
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
            case R.id.tv_save:
                if (mChangeLayout.getVisibility() == View.VISIBLE) {
                    mChangeLayout.setVisibility(View.GONE);
                    return;
                }
                //任务详情
                Intent taskIntent = new Intent(this, SpecialCheckTaskDetailAct.class);
                taskIntent.putExtra("taskId", mTaskId);
                startActivity(taskIntent);
                break;
            case R.id.btn_chose_region:
                Utils.hideKeyBoard(this);

                // The stored "third" value picks which region wheel opens. Both wheels report back
                // to this activity's onAddressChange overloads.
                if("5".equals(SharedPrefUtils.getString(nowActivity, "third", ""))){
                    shopAscriptionWheel.show(view);
                }else{
                    ascriptionWheel.show(view);
                }
                break;
            case R.id.btn_chose_type:
                // The type wheel is built once, on the first tap after the "qylx" list has loaded.
                // Until then a tap requests the list again.
                if (dialogData.get("qylx") == null) {
                    getDictionaryByType("qylx");
                    break;
                }
                if(typeChoseView == null){
                    // The wheel adapter reads dialogData at each index, so it shows the list that
                    // was stored when the wheel was built.
                    typeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("qylx")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean dictionaryBean = dialogData.get("qylx").get(index);
                            return dictionaryBean != null ? dictionaryBean.getKeyValue() : null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object value) {
                            DictionaryBean bean = (DictionaryBean) value;
                            // Picking "不限" sets an empty type, which is sent as enterpriseType ""
                            // on the reload.
                            qyType = bean.getId();
                            textChoseType.setText(bean.getKeyValue());
                            // Starts the layout's refresh instead of calling refreshList, so the
                            // pull-to-refresh indicator shows rather than the progress dialog.
                            pullToRefreshLayout.setRefeshing();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("qylx"));
                }
                Utils.hideKeyBoard(nowActivity);
                typeChoseView.show(view);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refresh() {
        // Clears the list and redraws it before requesting, so during loading the adapter never
        // points at rows that are about to be replaced.
        page = 1;
        mList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getEnterpriseList();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request. On failure the callback steps it back.
        page++;
        getEnterpriseList();
    }

    /**
     * greenrobot EventBus delivers methods with this name on the main thread. Only message codes
     * 3900 and 390 reload the list; others are ignored.
     */
    public void onEventMainThread(BanzuEvent banzuEvent) {
        if (banzuEvent.getMsgcode() == 3900||banzuEvent.getMsgcode() == 390) {
            pullToRefreshLayout.setRefeshing();
        }
    }

    // 根据类型获取字典列表
    private void getDictionaryByType(final String type) {
        // The dialog is shown here and cancelled in both callbacks.
        progressDialog.show();

        Map<String, String> dicParams = new HashMap<>();
        dicParams.put("type", type);
        String url = "https://api.example/zsagov/app/dictionary/getDictionaryByType";
        loadDataPost(url, dicParams, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String date, int total, String msg, int code) {
                progressDialog.cancel();

                try {
                    JSONObject jsonObject = new JSONObject(date);
                    String itemsStr = jsonObject.getString("items");
                    // Gson returns null when "items" holds JSON null, which the next check turns
                    // into an empty list.
                    List<DictionaryBean> items = new Gson().fromJson(itemsStr, new TypeToken<List<DictionaryBean>>() {
                    }.getType());

                    if (items == null) {
                        items = new ArrayList<>();
                    }
                    switch (type) {
                        case "qylx":
                            // A leading "不限" entry with an empty id lets the type filter be
                            // cleared from the wheel.
                            DictionaryBean content = new DictionaryBean();
                            content.setId("");
                            content.setKeyValue("不限");
                            items.add(0, content);
                            break;
                        default:
                            break;
                    }

                    dialogData.put(type, items);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String date, int total, String msg, int code) {
                progressDialog.cancel();

                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    private void getEnterpriseList() {
        // Ten rows per page, for example page 3 asks for rows 21 to 30.
        Map<String, String> map = new HashMap<>();
        map.put("taskId",String.valueOf(mTaskId));
        map.put("type","0");
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        map.put("isMy", String.valueOf(mIsMy));
        // "userId" is sent for scopes 1 and 2, and "userOrganizationId" for scope 2 only. Scope -1
        // sends neither, so it is unrestricted by user.
        if (mIsMy == 1 || mIsMy == 2) {
            map.put("userId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        }
        if (mIsMy == 2) {
            map.put("userOrganizationId", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
        }
        // 1 limits results to three months; 0 sends no limit.
        map.put("withinThreeMonthsFlag", String.valueOf(mIsTime));
        map.put("organizationName", !TextUtils.isEmpty(mSearchContent) ? mSearchContent : "");
        map.put("enterpriseType",qyType);
        map.put("govId",regionId);
        map.put("checkWay", mCheckMethodId);
        // Permission fields are added only for methods 1000 to 1002. Other methods send none.
        switch (mCheckMethodId) {
            case "1000":
                map.put("permissionCode", "appHotPotCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                map.put("permissionOrgId",SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1001":
                map.put("permissionCode", "appSchoolCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                map.put("permissionOrgId",SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1002":
                map.put("permissionCode", "appMealOrderdingCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                map.put("permissionOrgId",SharedPrefUtils.getString(this, "organizationId", ""));
                break;
        }

        String url = "https://api.example/zsagov/app/checkSpecial/getMyResultList";
        loadDataPost(url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String date, int total, String msg, int code) {
                progressDialog.cancel();

                // The page number tells which spinner started the request, for example page 3 ends
                // load-more and page 1 ends refresh.
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                processSellerList(date);
            }

            @Override
            public void onFailure(String date, int total, String msg, int code) {
                progressDialog.cancel();

                // On failure both spinners are ended, because either may have started the request.
                // page steps back one while the items already in mList stay, so the failed page is
                // asked for again.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (page > 1) {
                    page -= 1;
                }
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    private void processSellerList(String date) {
        try {
            JSONObject jsonObject = new JSONObject(date);
            // Throws JSONException when "rows" is missing, which ends in the failure toast below.
            String rowsStr = jsonObject.getString("rows");

            List<ESCFBean> items = new Gson().fromJson(rowsStr, new TypeToken<List<ESCFBean>>() {
            }.getType());

            // An empty result on page 1 shows the empty view. On later pages it only shows a toast
            // and keeps the rows already loaded.
            if (items == null || items.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    // 空数据视图
                    pullToRefreshLayout.showView(2);
                }
            } else {
                // 内容视图
                pullToRefreshLayout.showView(0);
                // Appends, because refresh already cleared the list for page 1.
                mList.addAll(items);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // On a parse error the list is left unchanged. The spinners were already stopped in
            // onSuccess.
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    private void showFirstPopupWindow() {
        // The binding and popup are created once. The click listeners below are reassigned on each
        // show.
        if (mFirstBinding == null) {
            mFirstBinding = (PopupOfFirstBinding) DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.popup_of_first, null, false);
        }
        if (mFirstPopup == null) {
            mFirstPopup = new PopupWindow(mFirstBinding.getRoot(),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mShadow.setVisibility(View.VISIBLE);
        // Each choice dismisses the popup, relabels the filter, sets mIsMy and reloads page 1.
        mFirstBinding.tvFirstAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFirstPopup.dismiss();
                mTvCondition1.setText("全部");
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
        // A non-null background lets the popup close on an outside touch or the back key.
        mFirstPopup.setBackgroundDrawable(new BitmapDrawable());
        mFirstPopup.setOutsideTouchable(true);
        mFirstPopup.setTouchable(true);
        mFirstPopup.showAsDropDown(mConditionLayout);
        // Runs on every dismissal, including after a choice, to hide the shadow and turn the arrow
        // back down.
        mFirstPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mShadow.setVisibility(View.GONE);
                setDrawableRight(false, mTvCondition1);
            }
        });
    }

    private void showSecondPopupWindow() {
        if (mTimeBinding == null) {
            mTimeBinding = (PopupOfTimeFrameBinding) DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.popup_of_time_frame, null, false);
        }
        if (mTimePopup == null) {
            mTimePopup = new PopupWindow(mTimeBinding.getRoot(),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mShadow.setVisibility(View.VISIBLE);
        // Choices set mIsTime to 0 (all) or 1 (three months) and reload page 1.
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

    private void refreshList() {
        // Used for filter and result changes. A pull gesture calls refresh directly, without this
        // dialog.
        progressDialog.show();
        refresh();
    }

    /**
     * textview右侧图片
     *
     * @param orientation true朝上false朝下
     * @param textView    需要设置的TextView
     */
    private void setDrawableRight(boolean orientation, TextView textView) {
        Drawable drawable;
        if (orientation) {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_up);
        } else {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_down);
        }
        // 设置图片的宽高，不设置则不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Puts the arrow on the right and clears any left, top or bottom drawables.
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    private void deleteItem(final ESCFBean bean) {
        // Deletion runs only after the user confirms. Cancel does nothing.
        DialogUtils.showAlertDialog(this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                progressDialog.show();

                Map<String, String> params = new HashMap<>();
                // The user id falls back to "0" here, unlike the "-1" used by the other requests.
                params.put("userId", String.valueOf(SharedPrefUtils.getString(SpecialCheckTaskListAct.this, "id", "0")));
                params.put("id", bean.getId());
                // Uses the same per-method permission pattern as the list request, with delete
                // codes.
                switch (mCheckMethodId) {
                    case "1000":
                        params.put("permissionCode", "appHotPotCheck:delete");
                        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialCheckTaskListAct.this, "id", "-1")));
                        params.put("permissionOrgId",SharedPrefUtils.getString(SpecialCheckTaskListAct.this, "organizationId", ""));
                        break;
                    case "1001":
                        params.put("permissionCode", "appSchoolCheck:delete");
                        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialCheckTaskListAct.this, "id", "-1")));
                        params.put("permissionOrgId",SharedPrefUtils.getString(SpecialCheckTaskListAct.this, "organizationId", ""));
                        break;
                    case "1002":
                        params.put("permissionCode", "appMealOrderdingCheck:delete");
                        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialCheckTaskListAct.this, "id", "-1")));
                        params.put("permissionOrgId",SharedPrefUtils.getString(SpecialCheckTaskListAct.this, "organizationId", ""));
                        break;
                }
                String url = "https://api.example/zsagov/app/checkSpecial/deleteResult";
                loadDataPost(url, params, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String date, int total, String msg, int code) {
                        progressDialog.cancel();

                        ToastUtil.showToast(nowActivity, R.string.del_success);
                        // Removes the row locally by object, without reloading.
                        mList.remove(bean);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String date, int total, String msg, int code) {
                        // On failure the row stays in the list and the server message is shown.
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
     * isOpen arrives as comma-joined terminal codes, such as "1," or "1,2,", built by the menu's
     * dialog.
     */
    private void submit(String isOpen) {
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        StringBuffer buffer = new StringBuffer();
        // Collects checked ids across every loaded page, not only the visible ones.
        for (ESCFBean bean : mList) {
            if (bean.isChecked()) {
                buffer.append(bean.getId());
                buffer.append(",");
            }
        }
        // Strips one trailing comma, so ids "7,9," becomes "7,9". With nothing checked, ids is
        // sent as "".
        if (!TextUtils.isEmpty(buffer.toString())) {
            if (buffer.toString().endsWith(",")) {
                params.put("ids", buffer.toString().substring(0, buffer.toString().length() - 1));
            } else {
                params.put("ids", buffer.toString());
            }
        } else {
            params.put("ids", "");
        }
        params.put("userId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("isOpen", isOpen);
        // Permission fields use the delete codes, in the same per-method pattern as deleteItem.
        switch (mCheckMethodId) {
            case "1000":
                params.put("permissionCode", "appHotPotCheck:delete");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId",SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1001":
                params.put("permissionCode", "appSchoolCheck:delete");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId",SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1002":
                params.put("permissionCode", "appMealOrderdingCheck:delete");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId",SharedPrefUtils.getString(this, "organizationId", ""));
                break;
        }
        String url = "https://api.example/zsagov/app/checkSpecial/publicityResult";
        loadDataPost(url, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String date, int total, String msg, int code) {
                progressDialog.cancel();

                ToastUtil.showToast(nowActivity, R.string.com_success);
                // On success the list leaves publicity mode and reloads page 1.
                mIsPublicity = false;
                refresh();
            }

            @Override
            public void onFailure(String date, int total, String msg, int code) {
                progressDialog.cancel();

                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen's request code reloads, whatever its result code.
        if (requestCode == 67) {
            refreshList();
        }
    }

    private void showMenuPopup() {
        // Built once. The listeners read fields, not captured locals, so the popup can be reused.
        if (mMenuPopup == null) {
            mMenuPopup = new PopupWindow();
            View rootView = LayoutInflater.from(this).inflate(R.layout.popup_of_menu, null);
            // Fixed size of 115 by 96 dp.
            mMenuPopup.setWidth(CommonUtils.dip2px(this, 115));
            mMenuPopup.setHeight(CommonUtils.dip2px(this, 96));
            mMenuPopup.setContentView(rootView);
            mMenuPopup.setBackgroundDrawable(new BitmapDrawable());
            mMenuPopup.setOutsideTouchable(true);
            mMenuPopup.setFocusable(true);

            TextView tvPrint = rootView.findViewById(R.id.tv_print);
            // The tv_print entry is relabeled as task details.
            tvPrint.setText("任务详情");
            tvPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMenuPopup.dismiss();
                    Intent intent = new Intent(SpecialCheckTaskListAct.this, SpecialCheckTaskDetailAct.class);
                    intent.putExtra("taskId", mTaskId);
                    startActivity(intent);
                }
            });

            // The tv_table entry becomes the publicity toggle.
            TextView tvPublicity = rootView.findViewById(R.id.tv_table);
            tvPublicity.setText("公示");
            tvPublicity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMenuPopup.dismiss();
                    // Toggles the mode. True means entering selection; false means leaving it, or
                    // submitting if something is checked.
                    mIsPublicity = !mIsPublicity;
                    if (!mIsPublicity) {
                        boolean publicity = false;
                        for (ESCFBean bean :
                                mList) {
                            // Submission is offered only when some row both shows its checkbox and
                            // is checked.
                            if (bean.isShowPublicity() && bean.isChecked()) {
                                publicity = true;
                                break;
                            }
                        }
                        if (publicity) {
                            selectItems.clear();
                            new AlertDialog.Builder(nowActivity)

                                    // 标题
                                    .setTitle("选择您要公示的终端")

                                    // 设置多选项
                                    .setMultiChoiceItems(items.toArray(new String[0]), new boolean[]{false, false},
                                            new DialogInterface.OnMultiChoiceClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                                    if (isChecked) {
                                                        // Stores codes one higher than the list position,
                                                        // for example ticking the second label adds 2.
                                                        selectItems.add(which + 1);
                                                    } else {
                                                        selectItems.remove(which + 1);
                                                    }
                                                }
                                            })
                                    // 确定按钮
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // Joins the codes with commas, for example "1,2,".
                                            // Order follows HashSet iteration, not tap order.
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
                                                // With nothing ticked, the mode flips back to true,
                                                // so the checkboxes and marks stay for another try
                                                // while the dialog closes.
                                                mIsPublicity = !mIsPublicity;
                                                ToastUtil.showToast(nowActivity, "请选择您要公示的终端");
                                            }
                                        }
                                    })
                                    // 关闭按钮
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int i) {
                                            // Cancelling also restores the mode, so the checked
                                            // rows remain selectable.
                                            mIsPublicity = !mIsPublicity;
                                            dialog.dismiss();
                                        }
                                    })
                                    // 创建多选弹出框
                                    .create()
                                    // 显示多选弹出框
                                    .show();
                        } else {
                            // Leaving the mode with nothing checked hides every checkbox and
                            // clears the marks.
                            for (ESCFBean bean :
                                    mList) {
                                bean.setShowPublicity(false);
                                bean.setChecked(false);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Entering the mode shows every checkbox unchecked, so earlier marks never
                        // carry over.
                        for (ESCFBean bean :
                                mList) {
                            bean.setShowPublicity(true);
                            bean.setChecked(false);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });

        }

        mMenuPopup.showAsDropDown(mIbAdd);
    }

    @Override
    public void onAddressChange(AscriptionBean mprovinceEntity, AscriptionBean mcityEntity, AscriptionBean mareaEntity, AscriptionBean mstreetEntity) {
        // Resets the region, then lets the deepest non-null level win. For example, with a
        // province and city chosen and no area or street, the label and regionId come from the
        // city; with no province and no deeper level, the label reads "监管单位" and regionId is "".
        isSelectDis = "1";
        String cTxt = "";
        regionId = "";
        if (mprovinceEntity != null) {
            isSelectDis = "1";
            cTxt = mprovinceEntity.getName();
            regionId = mprovinceEntity.getId();
        } else {
            cTxt = "监管单位";
        }
        if (mcityEntity != null) {
            isSelectDis = "1";
            cTxt = mcityEntity.getName();
            regionId = mcityEntity.getId();
        }

        if (mareaEntity != null) {
            isSelectDis = "1";
            cTxt = mareaEntity.getName();
            regionId = mareaEntity.getId();
        }
        if (mstreetEntity != null) {
            cTxt = mstreetEntity.getName();
            regionId = mstreetEntity.getId();
        }
        textChoseRegion.setText(cTxt);
        // Reloads from page 1 with the new govId.
        pullToRefreshLayout.setRefeshing();
    }
}
