/*
 * Shows a paged, filterable list of inspection results for one check type, and lets the user
 * delete single results, publish a chosen batch of them, or open screens to start a new check.
 * Four spinners and a name search feed getEnterpriseList, which builds the POST parameters from
 * the spinner labels, shared preferences and the type code. processSellerList then replaces or
 * extends list_data, depending on page. list_data, data and chosedId are the same instances handed
 * to MyCheck1ListAdapter, so each change to them is followed by notifyDataSetChanged. initData
 * uses views and the progress dialog that initView sets up, so initView has to run first.
 */
package com.example.innovation.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.MyCheck1ListAdapter;
import com.example.innovation.bean.CheckManageBean;
import com.example.innovation.bean.ESCFBean;
import com.example.innovation.bean.Seller;
import com.example.innovation.bumencaozuo.BanzuEvent;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.MySpinner;
import com.example.innovation.widgets.SpaceItemDecoration;
import com.gaoneng.library.AutoScrollBackLayout;
import com.gaoneng.library.DensityUtils;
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
 * Implements BaseRefreshListener so pullToRefreshLayout can call refresh and loadMore. Implements
 * View.OnClickListener for iv_add, iv_selTime, rl_selected_all, tv_change and tv_current.
 */
public class CommonCheckListActvity extends BaseActivity implements BaseRefreshListener, View.OnClickListener {
    /**
     * Read from the "titleName" extra in initData, shown as the title and forwarded to
     * QiyeActivity and Jiancha_newPageActvity.
     */
    String titleName;
    private MySpinner sp1, sp2, sp3, sp4;
    private EditText et_qyname;
    private ImageView iv_add;
    private ImageView iv_selTime;
    private TextView tv_ss;

    private LinearLayout rl_selected_all;
    private ImageView selectedAll;
    /**
     * Flipped by iv_selTime while no row is chosen, and flipped again after a successful submit;
     * its value is passed to the adapter through setEditStatus.
     */
    private boolean isEditStatus;
    /**
     * Toggled by each rl_selected_all click and overwritten by setChoseAllImageStatue, so the next
     * click toggles from the state the icon shows.
     */
    private boolean isSelectedAll;
    /**
     * Copy of the "id" extra. It is sent as checkWay and picks the permission code in submit,
     * deletItem and getEnterpriseList; codes other than "0", "1", "5" and "7" add no permission
     * parameters.
     */
    private String type = "";
    /**
     * Sent as organizationId by getEnterpriseList, which passes an empty string instead whenever
     * Util.isEmpty reports it empty.
     */
    private String jydId = "";
    /**
     * Updated only when tv_ss is clicked, so text typed into et_qyname has no effect on loads
     * until the search is pressed.
     */
    String organizationName = "";
    /**
     * The two terminal labels offered in the publish dialog; a checked index which becomes code
     * which + 1, so the codes sent are 1 and 2.
     */
    private final ArrayList<String> items = new ArrayList<>();
    /**
     * A set, so ticking and unticking the same entry never duplicates a code; it is cleared each
     * time the publish dialog opens.
     */
    private final HashSet<Integer> selectItems = new HashSet<>();
    /**
     * Labels for sp1, in the order that getEnterpriseList compares against sp1.getText(); a
     * renamed label here must be renamed there too, or isMy falls back to 0.
     */
    List<String> s = new ArrayList<>();
    /**
     * Store the last chosen position of each spinner; getEnterpriseList reads the spinner text
     * instead, not these positions.
     */
    int pos1 = 0, pos2 = 0, pos3 = 0, pos4 = 0;
    int[] isMys = {-1, 1, 2};
    List<String> s2 = new ArrayList<>();
    List<String> s3 = new ArrayList<>();
    List<String> s4 = new ArrayList<>();
    int[] isPasss = {0, -1, -2, 2, 1};
    /**
     * Ids ticked for batch publicity, each stored as both key and value and shared with the
     * adapter. An empty map makes iv_selTime toggle edit mode, while a non-empty one makes it open
     * the publish dialog.
     */
    private HashMap<String, String> chosedId;
    private MyCheck1ListAdapter selfheckAdapter;
    /**
     * Maps the id of every loaded row to itself, shared with the adapter. Filled in
     * processSellerList, trimmed on delete, and cleared by refresh and after a successful submit.
     */
    private HashMap<String, String> data;
    /**
     * Rows backing the adapter; page 1 replaces its contents and later pages append to it.
     */
    private ArrayList<ESCFBean> list_data;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.change_layout)
    LinearLayout mChangeLayout;
    @BindView(R.id.tv_current)
    TextView mTvCurrent;
    @BindView(R.id.tv_change)
    TextView mTvChange;

    /**
     * Created once in initView; each request path shows it before posting and cancels it in the
     * callbacks.
     */
    private ProgressDialog progressDialog;
    private CheckManageBean.DataBean.ItemsBean itemsBean;
    private String userId;
    /**
     * Optional "seller" extra. When it is present, iv_add toggles mChangeLayout instead of going
     * straight to QiyeActivity, and tv_current copies its fields into the next screen.
     */
    private Seller mSeller;
    /**
     * Set in initData from the type code. It controls whether iv_add and iv_selTime are visible
     * and whether deletItem shows its confirmation at all.
     */
    private boolean mCanEdit = false;

    @Override
    protected void onDestroy() {
        // Both unregistrations pair with the register calls made from initView; without them the
        // destroyed activity would still get EventBus events and "update" broadcasts.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * Found by EventBus through its method name and run on the main thread. Message codes 390 and
     * 3900 both start a list refresh, and any other code is ignored.
     */
    public void onEventMainThread(BanzuEvent obj) {
        if (obj.getMsgcode() == 390) {
            pullToRefreshLayout.setRefeshing();
        } else if (obj.getMsgcode() == 3900) {
            pullToRefreshLayout.setRefeshing();
        }
    }

    @Override
    public int setContentViewId() {

        return R.layout.ac_cklistcommon;
    }

    @Override
    void initView() {
        // Read before anything else so the iv_add click handler can choose its branch; a missing
        // extra leaves mSeller null.
        mSeller = (Seller) getIntent().getSerializableExtra("seller");
        // Must come before any use of the @BindView fields, such as pullToRefreshLayout and
        // recyclerView further down this method.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        sp1 = (MySpinner) findViewById(R.id.sp1);
        sp2 = (MySpinner) findViewById(R.id.sp2);
        sp3 = (MySpinner) findViewById(R.id.sp3);
        sp4 = (MySpinner) findViewById(R.id.sp4);
        iv_selTime = (ImageView) findViewById(R.id.iv_selTime);
        iv_selTime.setImageResource(R.mipmap.zicha_btn_upload);
        iv_selTime.setOnClickListener(this);
        items.add("公示至公众端");
        items.add("公示至企业端");
        // The dialog is created here, before the first getEnterpriseList call in initData, which
        // shows it.
        progressDialog = ShowDialog(R.string.please_wait);
        pullToRefreshLayout.setRefreshListener(this);
        jydId = getIntent().getStringExtra("jydId");
        itemsBean = (CheckManageBean.DataBean.ItemsBean) getIntent().getSerializableExtra("items");
        // Read with default "0", so an unset id still gives a non-null string for the userId
        // parameter.
        userId = SharedPrefUtils.getString(CommonCheckListActvity.this, "id", "0") + "";
        rl_selected_all = (LinearLayout) findViewById(R.id.rl_selected_all);
        rl_selected_all.setOnClickListener(this);
        selectedAll = (ImageView) findViewById(R.id.selectedAll);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        et_qyname = (EditText) findViewById(R.id.et_qyname);
        tv_ss = (TextView) findViewById(R.id.tv_ss);
        // If the change layout is open, the first tap on search only closes it; the typed name is
        // captured and a reload started only on a tap while the layout is hidden.
        tv_ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChangeLayout.getVisibility() == View.VISIBLE) {
                    mChangeLayout.setVisibility(View.GONE);
                    return;
                }
                organizationName = et_qyname.getText().toString().trim();
                pullToRefreshLayout.setRefeshing();
            }
        });

        // Gap between rows: 14 dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(CommonCheckListActvity.this, 14)));
        list_data = new ArrayList<>();
        data = new HashMap<>();
        chosedId = new HashMap<>();
        // The adapter gets these exact list and map instances, so the in-place clear, add and
        // remove calls elsewhere reach it; assigning new collections to these fields would cut
        // that link.
        selfheckAdapter = new MyCheck1ListAdapter(CommonCheckListActvity.this, list_data, data, chosedId, itemsBean);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(selfheckAdapter);
        iv_add.setOnClickListener(this);
        s.add("全部检查");
        s.add("我的检查");
        s.add("我的提交");
        s2.add("全部");//-2
        s2.add("未反馈");//-1
        s2.add("待审核");//0
        s2.add("未通过");//2
        s2.add("通过");//1
        s3.add("全部");//已处罚1 未处罚2
        s3.add("未处罚");
        s3.add("已处罚");
        s4.add("全部");//0
        s4.add("三个月内");//1
        // Starting filters: sp1 and sp4 show their second label, sp2 and sp3 their first.
        // getEnterpriseList reads these texts, so the first load uses isMy 2, isPass -2, no isType
        // and withinThreeMonthsFlag 1.
        sp1.setText(s.get(1));
        sp2.setText(s2.get(0));
        sp3.setText(s3.get(0));
        sp4.setText(s4.get(1));
        sp1.setDatastrs(s);
        sp2.setDatastrs(s2);
        sp3.setDatastrs(s3);
        sp4.setDatastrs(s4);
        // Each spinner listener records the position, shows the chosen label (which
        // getEnterpriseList later reads back) and asks pullToRefreshLayout to refresh.
        sp1.setM(new MySpinner.SelectionLister() {
            @Override
            public void onSelected(int pos, View v, String s) {
                pos1 = pos;
                sp1.setText(s);
                pullToRefreshLayout.setRefeshing();
            }
        });
        sp2.setM(new MySpinner.SelectionLister() {
            @Override
            public void onSelected(int pos, View v, String s) {
                pos2 = pos;
                sp2.setText(s);
                pullToRefreshLayout.setRefeshing();
            }
        });
        sp3.setM(new MySpinner.SelectionLister() {
            @Override
            public void onSelected(int pos, View v, String s) {
                pos3 = pos;
                sp3.setText(s);
                pullToRefreshLayout.setRefeshing();
            }
        });
        sp4.setM(new MySpinner.SelectionLister() {
            @Override
            public void onSelected(int pos, View v, String s) {
                pos4 = pos;
                sp4.setText(s);
                pullToRefreshLayout.setRefeshing();
            }
        });

        // Registered here and unregistered in onDestroy; the receiver field is initialised at
        // construction, so it already exists by this call.
        registerBoradcastReceiver();
        mTvChange.setOnClickListener(this);
        mTvCurrent.setOnClickListener(this);
    }

    /**
     * Any broadcast with the action "update" reaches mBroadcastReceiver, which reloads the list.
     */
    private void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("update");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    void initData() {
        // The "id" extra is required: switching on a null String throws NullPointerException, so
        // the starting Intent must carry it.
        titleName = getIntent().getStringExtra("titleName");
        String id = getIntent().getStringExtra("id");
        type = id;
        // Types "0", "1", "5" and "7" enable editing only if the user holds the matching delete
        // authority; "10", "13" and every other code enable it unconditionally.
        switch (id) {
            case "0": {
                mCanEdit = CommonUtils.checkAuthority(this, "code", "appCheck:delete");
                break;
            }
            case "1": {
                mCanEdit = CommonUtils.checkAuthority(this, "code", "appOnlineCheck:delete");
                break;
            }
            case "5": {
                mCanEdit = CommonUtils.checkAuthority(this, "code", "appConsumerCheck:delete");
                break;
            }
            case "7": {
                mCanEdit = CommonUtils.checkAuthority(this, "code", "appPeopleCheck:delete");
                break;
            }
            case "10": {
                mCanEdit = true;
                break;
            }
            case "13": {
                mCanEdit = true;
                break;
            }
            default: {
                mCanEdit = true;
                break;
            }
        }
        // Both the add button and the batch-publish button follow the same permission, so a user
        // without it can neither add nor publish from here.
        if (mCanEdit) {
            iv_selTime.setVisibility(View.VISIBLE);
            iv_add.setVisibility(View.VISIBLE);
        } else {
            iv_selTime.setVisibility(View.GONE);
            iv_add.setVisibility(View.GONE);
        }
        // First load, with page still at its initial value 1 and the default spinner labels.
        getEnterpriseList();
        tvTitle.setText(titleName);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // With a seller extra, this toggles the panel that offers tv_current (check this
            // seller) or tv_change (pick another). Without one, it opens QiyeActivity directly
            // with the same extras that tv_change sends.
            case R.id.iv_add:
                if (mSeller != null) {
                    if (mChangeLayout.getVisibility() == View.VISIBLE) {
                        mChangeLayout.setVisibility(View.GONE);
                    } else {
                        mChangeLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    Intent intent = new Intent(CommonCheckListActvity.this, QiyeActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("checkType", 1);
                    intent.putExtra("titleName", titleName);
                    startActivity(intent);
                }

                break;
            // Has three roles. An open change layout is only closed. With nothing chosen, the tap
            // toggles edit mode, and leaving edit mode clears chosedId. With at least one row
            // chosen, it opens the terminal picker that leads to submit.
            case R.id.iv_selTime:
                if (mChangeLayout.getVisibility() == View.VISIBLE) {
                    mChangeLayout.setVisibility(View.GONE);
                } else {
                    //批量公示
                    if (chosedId.size() == 0) {
                        isEditStatus = !isEditStatus;

                        if (isEditStatus) {
                            rl_selected_all.setVisibility(View.VISIBLE);
                            selfheckAdapter.setEditStatus(isEditStatus);
                            selfheckAdapter.notifyDataSetChanged();
                        } else {
                            chosedId.clear();
                            rl_selected_all.setVisibility(View.GONE);
                            selfheckAdapter.setEditStatus(isEditStatus);
                            selfheckAdapter.notifyDataSetChanged();
                        }

                    } else {
                        selectItems.clear();
                        new AlertDialog.Builder(nowActivity).setTitle("选择您要公示的终端")
                                .setMultiChoiceItems(items.toArray(new String[0]), new boolean[]{false, false}, new DialogInterface.OnMultiChoiceClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                        if (isChecked) {
                                            // which is 0-based, so ticking the first label adds 1
                                            // and the second adds 2.
                                            selectItems.add(which + 1);
                                        } else {
                                            selectItems.remove(which + 1);
                                        }
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The codes are joined with a trailing comma in HashSet
                                        // iteration order; with both ticked, isOpen is "1,2," or
                                        // "2,1,". Confirming with nothing ticked only shows a
                                        // toast and closes.
                                        if (selectItems.size() > 0) {
                                            Iterator iterator = selectItems.iterator();
                                            StringBuffer sBuffer = new StringBuffer();
                                            while (iterator.hasNext()) {
                                                sBuffer.append(iterator.next()).append(",");
                                            }
                                            dialog.dismiss();
                                            submit(sBuffer.toString());
                                        } else {
                                            ToastUtil.showToast(nowActivity, "请选择您要公示的终端");
                                            dialog.dismiss();
                                        }

                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        dialog.dismiss();
                                    }
                                })
                                .create().show();

                    }


                }
                break;
            case R.id.rl_selected_all:
                // Selecting all puts every row currently in list_data into chosedId, so rows not
                // yet paged in are not included; deselecting clears the whole map.
                isSelectedAll = !isSelectedAll;
                //判断当前选项是不是全选状态    如果是全选就清空数据  反之全选
                if (isSelectedAll) {
                    selectedAll.setImageResource(R.mipmap.messages_btn_selected);
                    for (ESCFBean itemsbean : list_data) {
                        chosedId.put(itemsbean.getId(), itemsbean.getId());
                    }
                } else {
                    chosedId.clear();
                    selectedAll.setImageResource(R.mipmap.btn_normal);
                }
                selfheckAdapter.notifyDataSetChanged();
                break;
            case R.id.root_layout:
                mChangeLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_change:
                mChangeLayout.setVisibility(View.GONE);
                Intent intent = new Intent(CommonCheckListActvity.this, QiyeActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("checkType", 1);
                intent.putExtra("titleName", titleName);
                startActivity(intent);
                break;
            // Copies the seller's batch count, address, permit number, contact and names into the
            // intent. It also stores jydId and sellerName in preferences for later screens. The
            // panel holding this button is only made visible from iv_add when mSeller is non-null.
            case R.id.tv_current:
                mChangeLayout.setVisibility(View.GONE);
                Intent intent2 = new Intent(CommonCheckListActvity.this, Jiancha_newPageActvity.class);
                intent2.putExtra("type", type);
                intent2.putExtra("titleName", titleName);
                intent2.putExtra("batch", mSeller.getCheckCount() + "");
                intent2.putExtra("dizhi", mSeller.getDizhi());
                intent2.putExtra("permitnumber", mSeller.getPermitnumber());
                intent2.putExtra("fzr", mSeller.getFzr());
                intent2.putExtra("jydId", mSeller.getOrganizationId() + "");
                intent2.putExtra("fzrtel", mSeller.getFzrtel());
                intent2.putExtra("companyName", mSeller.getFullName());
                intent2.putExtra("seller", mSeller);
                intent2.putExtra("from", "CompanySelectionActivity");
                SharedPrefUtils.setString(getApplicationContext(), "jydId", mSeller.getOrganizationId());
                SharedPrefUtils.setString(getApplication(), "sellerName", mSeller.getName());
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    //提交要公示的企业
    private void submit(String isOpen) {
        progressDialog.show();
        StringBuffer sBuffer = new StringBuffer();
        for (String key : chosedId.keySet()) {
            String value = chosedId.get(key);
            sBuffer.append(value).append(",");
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + userId);
        params.put("isOpen", isOpen);
        params.put("ids", sBuffer.toString());
        // Adds the delete permission code for the four guarded types; other types post without
        // permission parameters.
        switch (type) {
            case "0": {
                params.put("permissionCode", "appCheck:delete");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            }
            case "1": {
                params.put("permissionCode", "appOnlineCheck:delete");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            }
            case "5": {
                params.put("permissionCode", "appConsumerCheck:delete");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            }
            case "7": {
                params.put("permissionCode", "appPeopleCheck:delete");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            }
        }
        loadDataPost("https://www.check-service.example/zsagov/app/check/publicityResult", params,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int total, String msg, int errorCode) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, R.string.com_success);

                        // After publishing, the selection and data map are cleared, edit mode is
                        // flipped back and page is reset to 1. The reload then lets
                        // processSellerList clear and refill list_data, because page is 1.
                        chosedId.clear();
                        isEditStatus = !isEditStatus;
                        data.clear();
                        page = 1;
                        selectedAll.setImageResource(R.mipmap.zicha_box_def);
                        rl_selected_all.setVisibility(View.GONE);
                        selfheckAdapter.setEditStatus(isEditStatus);
                        selfheckAdapter.notifyDataSetChanged();
                        getEnterpriseList();

                    }

                    // On failure the selection and edit mode are left as they were, so the user
                    // can retry from the same state.
                    @Override
                    public void onFailure(String response, int total, String msg, int errorCode) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);

                    }
                }));


    }

    @Override
    void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    /**
     * Keeps isSelectedAll in step with the icon, so the next rl_selected_all click toggles from
     * what the user sees.
     */
    public void setChoseAllImageStatue(boolean isCheckall) {
        isSelectedAll = isCheckall;
        if (isCheckall) {
            selectedAll.setImageResource(R.mipmap.zicha_box_sel);
        } else {
            selectedAll.setImageResource(R.mipmap.zicha_box_def);
        }

    }

    /**
     * Posts only userId and id, with no permission parameters and without showing the progress
     * dialog. On success the row is dropped from data and list_data.
     */
    public void deletItemByID(final String id) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + userId);
        params.put("id", id);
        loadDataPost("https://www.check-service.example/zsagov/app/check/deleteResult", params,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int total, String msg, int errorCode) {
                        data.remove(id);
                        for (int i = 0; i < list_data.size(); i++) {
                            if (list_data.get(i).getId().equals(id)) {
                                list_data.remove(i);
                            }
                        }
                        selfheckAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int errorCode) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
    }

    /**
     * Returns true only when it closed an open change layout, so a caller can tell that the action
     * was used to dismiss the panel.
     */
    public boolean hideShadow() {
        if (mChangeLayout.getVisibility() == View.VISIBLE) {
            mChangeLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Does nothing when mCanEdit is false; otherwise it asks for confirmation before posting the
     * delete request.
     */
    public void deletItem(final ESCFBean s) {
        if (mCanEdit) {
            DialogUtils.showAlertDialog(this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {
                @Override
                public void sure() {
                    progressDialog.show();
                    Map<String, String> params = new HashMap<>();
                    params.put("userId", "" + userId);
                    params.put("id", s.getId());
                    // Same permission mapping as submit: a delete code for types "0", "1", "5" and
                    // "7", and none for any other type.
                    switch (type) {
                        case "0": {
                            params.put("permissionCode", "appCheck:delete");
                            params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(CommonCheckListActvity.this, "id", "-1")));
                            params.put("permissionOrgId", SharedPrefUtils.getString(CommonCheckListActvity.this, "organizationId", ""));
                            break;
                        }
                        case "1": {
                            params.put("permissionCode", "appOnlineCheck:delete");
                            params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(CommonCheckListActvity.this, "id", "-1")));
                            params.put("permissionOrgId", SharedPrefUtils.getString(CommonCheckListActvity.this, "organizationId", ""));
                            break;
                        }
                        case "5": {
                            params.put("permissionCode", "appConsumerCheck:delete");
                            params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(CommonCheckListActvity.this, "id", "-1")));
                            params.put("permissionOrgId", SharedPrefUtils.getString(CommonCheckListActvity.this, "organizationId", ""));
                            break;
                        }
                        case "7": {
                            params.put("permissionCode", "appPeopleCheck:delete");
                            params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(CommonCheckListActvity.this, "id", "-1")));
                            params.put("permissionOrgId", SharedPrefUtils.getString(CommonCheckListActvity.this, "organizationId", ""));
                            break;
                        }
                    }
                    loadDataPost("https://www.check-service.example/zsagov/app/check/deleteResult", params,
                            new MyStringCallback(nowActivity, new DealCallBacks() {
                                @Override
                                public void onSuccess(String response, int total, String msg, int errorCode) {
                                    progressDialog.cancel();
                                    ToastUtil.showToast(nowActivity, R.string.del_success);
                                    // Removes the bean passed in from list_data and its id from
                                    // data, then redraws; the rest of the list and the current
                                    // page stay as they are.
                                    data.remove(s.getId());
                                    list_data.remove(s);
                                    selfheckAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onFailure(String response, int total, String msg, int errorCode) {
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

    }

    /**
     * Any broadcast whose action is "update" starts a refresh, which reloads from page 1.
     */
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("update")) {
                pullToRefreshLayout.setRefeshing();
            }
        }
    };

    /**
     * Builds the list query from the current spinner texts, preferences, page and type code, and
     * posts it; the response goes to processSellerList.
     */
    private void getEnterpriseList() {
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        // The type parameter comes from the stored role: role "7" sends "7", role "13" sends "3",
        // and any other role, including none, sends "0".
        switch (SharedPrefUtils.getString(nowActivity, "roleId", "")) {
            case "7":
                params.put("type", "7");
                break;
            case "13":
                params.put("type", "3");
                break;
            default:
                params.put("type", "0");
                break;
        }
        int ism = 0;
        // The first sp1 label gives isMy -1 with no user filter, the second gives 2 with userId
        // and userOrganizationId, and the third gives 1 with userId only. Text matching no label
        // leaves isMy 0.
        if ("全部检查".equals(sp1.getText()))
            ism = -1;
        else if ("我的检查".equals(sp1.getText())) {
            ism = 2;
            params.put("userOrganizationId", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
            params.put("userId", SharedPrefUtils.getString(nowActivity, "id", "-1") + "");
        } else if ("我的提交".equals(sp1.getText())) {
            ism = 1;
            params.put("userId", SharedPrefUtils.getString(nowActivity, "id", "-1") + "");
        }
        params.put("orgUserOrganizationId", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
        params.put("orguserId", SharedPrefUtils.getString(nowActivity, "id", "-1") + "");
        params.put("isMy", ism + "");
        params.put("organizationName", organizationName);
        params.put("govId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        // sp2 labels map to isPass -2, -1, 0, 2 and 1 in list order, matching the notes in
        // initView. Unmatched text keeps the default 0. Each spinner is tested separately, so the
        // first-label text that sp2 and sp4 share causes no clash.
        int ispass = 0;
        if ("待审核".equals(sp2.getText())) {
            ispass = 0;
        } else if ("全部".equals(sp2.getText())) {
            ispass = -2;
        } else if ("未反馈".equals(sp2.getText())) {
            ispass = -1;
        } else if ("通过".equals(sp2.getText())) {
            ispass = 1;
        } else if ("未通过".equals(sp2.getText())) {
            ispass = 2;
        }
        params.put("isPass", ispass + "");
        // isType is added only for the two non-first sp3 labels; the first label sends no isType
        // at all.
        if ("已处罚".equals(sp3.getText())) {
            params.put("isType", "1");
        } else if ("未处罚".equals(sp3.getText())) {
            params.put("isType", "2");
        }
        if ("全部".equals(sp4.getText())) {
            params.put("withinThreeMonthsFlag", "0");
        } else if ("三个月内".equals(sp4.getText())) {
            params.put("withinThreeMonthsFlag", "1");
        }
        // page 1 asks for the first ten rows; with pageSize 10, page 3 asks for rows 21 to 30.
        params.put("page", page + "");
        params.put("organizationId", Util.isEmpty(jydId) ? "" : jydId);
        params.put("checkWay", type);
        params.put("pageSize", "10");
        // Types "0", "1", "5" and "7" send their select permission code with the stored user and
        // organisation ids; other types send none.
        switch (type) {
            case "0": {
                params.put("permissionCode", "appCheck:select");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            }
            case "1": {
                params.put("permissionCode", "appOnlineCheck:select");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            }
            case "5": {
                params.put("permissionCode", "appConsumerCheck:select");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            }
            case "7": {
                params.put("permissionCode", "appPeopleCheck:select");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            }
        }
        loadDataPost("https://www.check-service.example/zsagov/app/check/getMyResultList", params,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int total, String msg, int errorCode) {
                        progressDialog.cancel();
                        processSellerList(response);
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int errorCode) {
                        progressDialog.cancel();
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                        // A failed load-more steps back one page, so the next loadMore asks for it again.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
    }

    /**
     * Pages start at 1. refresh and a successful submit reset it to 1; a failed load-more steps it back.
     */
    private int page = 1;

    /**
     * Reads the "rows" array from the response and converts it to ESCFBean objects with Gson. Only
     * JSONException is caught here; any other exception raised while parsing reaches the caller.
     */
    private void processSellerList(String response) {
        String json = null;
        try {
            json = new JSONObject(response).getString("rows");
            List<ESCFBean> escfBeans = new Gson().fromJson(json, new TypeToken<List<ESCFBean>>() {
            }.getType());
            // Clearing on page 1 covers loads that did not go through refresh, such as the reload
            // after submit.
            if (page == 1) {
                list_data.clear();
            }
            // An empty page 1 shows the empty view (state 2). An empty later page only shows a
            // toast and keeps the rows already loaded, and page is not stepped back. For example,
            // with 20 rows loaded, an empty page 3 leaves page at 3, so the next loadMore asks for
            // page 4.
            if (escfBeans == null || escfBeans.size() == 0) {
                if (page != 1) {// 没有更多数据了
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();

                } else {
                    pullToRefreshLayout.showView(2);
                }
                return;
            } else {
                pullToRefreshLayout.showView(0);
            }
            if (escfBeans != null) {
                // New rows are appended and their ids added to data before the adapter is told to
                // redraw.
                list_data.addAll(escfBeans);
                for (int i = 0; i < escfBeans.size(); i++) {
                    data.put(escfBeans.get(i).getId(), escfBeans.get(i).getId());
                }
                selfheckAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resets page to 1 and empties the list, the id map and the selection, then redraws before
     * requesting, so old rows and ticks are gone while the new page loads.
     */
    @Override
    public void refresh() {
        page = 1;
        list_data.clear();
        data.clear();
        chosedId.clear();
        if (null != selfheckAdapter)
            selfheckAdapter.notifyDataSetChanged();
        getEnterpriseList();
    }

    @Override
    public void loadMore() {
        page++;
        getEnterpriseList();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refresh();
    }
}
