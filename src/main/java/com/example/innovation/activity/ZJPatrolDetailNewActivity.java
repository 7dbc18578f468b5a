/*
 * Shows one inspection result, fetched by check id, and lets the user print it or review feedback
 * on it. onCreate reads the launch extras and permission flags into fields. onPostCreate then
 * starts the detail, change-feedback and organization requests, and each response fills the bound
 * layout. onNewIntent reloads when a pushed check arrives. Printing goes either through a
 * downloaded PDF handed to the system print service, or through a Bluetooth receipt printer whose
 * port is opened on a pool thread and reports back through mHandler. Signature bitmaps downloaded
 * alongside the detail are kept in fields and only read when the receipt is built.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.innovation.R;
import com.example.innovation.adapter.ChangeInfoAdapter;
import com.example.innovation.adapter.MyPrintPdfAdapter;
import com.example.innovation.adapter.TwoPicAdapter;
import com.example.innovation.bean.CheckDetailMo;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.ESCFBean;
import com.example.innovation.bean.Organization;
import com.example.innovation.bean.OrginUpdateInfo;
import com.example.innovation.bean.UserOrganizationListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.databinding.AcZjPatrolDetailNewBinding;
import com.example.innovation.print.BluetoothDeviceList;
import com.example.innovation.print.DeviceConnFactoryManager;
import com.example.innovation.print.PrinterCommand;
import com.example.innovation.print.ThreadPool;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.TransferProcessingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 巡查检查详情
 */
public class ZJPatrolDetailNewActivity extends BaseActivity {

    /**
     * Generated binding for the layout, created in onCreate. Every method that touches views goes
     * through it, so no view code may run before onCreate has bound the layout.
     */
    private AcZjPatrolDetailNewBinding mBinding;
    private RecyclerView mResultPic;
    private TwoPicAdapter mResultPicAdapter;
    /**
     * Backing list shared with mResultPicAdapter. onUpdateUI clears and refills it in place from
     * the comma-separated image field and then notifies the adapter, so the list object itself
     * must not be replaced.
     */
    private List<UserOrganizationListBean> mResultPicList;
    private RecyclerView mCheckSign;
    private TwoPicAdapter mCheckSignAdapter;
    /**
     * Backing list of mCheckSignAdapter, refilled by onUpdateUI with one entry per signer,
     * carrying the signer's name and signature path.
     */
    private List<UserOrganizationListBean> mCheckSignList;
    private boolean mShowMenu;
    /**
     * Id of the check on screen. It comes from the "checkId" extra, or from "id" when launched by
     * a push, and is sent with every request, checklist launch and print URL.
     */
    private String mCheckId;
    private ProgressDialog progressDialog;
    /**
     * Last parsed detail response. It stays null until the first successful load, which is why the
     * transfer dialog and Bluetooth printing test it before use.
     */
    private CheckDetailMo mCheckDetailMo;
    /**
     * Path of the principal's signature image. It is empty until a detail carrying one is shown,
     * and the signature view's click opens the viewer only when it is non-empty.
     */
    private String mAccompanySign = "";
    private RecyclerView mChangeInfo;
    private ChangeInfoAdapter mChangeInfoAdapter;
    private List<OrginUpdateInfo> mChangeInfoList;
    private boolean mFromPush;
    /**
     * Entry mode from the "canOperate" extra, default 1. Values 1, 2 and 4 select which permission
     * codes are checked and sent with requests; 3 and other values send none. getChangeInfo
     * overwrites it with 2 for push launches.
     */
    private int mFromWhere;
    private AlertDialog mAlertDialog;
    private TextView tvClqk;
    private TextView tvYjcl;
    private String zoomPhoto = "";
    /**
     * Whether printing is offered. onCreate decides it by entry mode and permission, a push forces
     * it true, and the isJiaWeiCheck preference forces it false. onUpdateUI reads it to choose
     * between the menu icon and the text button.
     */
    boolean canPrint = false;
    /**
     * Fixed name of the downloaded PDF. Each print deletes the previous file at this path before
     * downloading again, so only one copy is ever kept.
     */
    private final String filename ="word.pdf";
    private PopupWindow mMenuPopup = null;
    private ThreadPool threadPool;
    private final int id = 0;
    /**
     * 打印机指令错误
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    /**
     * Signer signature bitmaps keyed by signer id, filled by background threads in getCheckDetail.
     * The synchronized LinkedHashMap serializes concurrent puts, and its insertion order (the
     * order the downloads finish) is the left-to-right order on the receipt.
     */
    private Map<Long, Bitmap> mBitmaps;
    /**
     * Principal signature bitmap, written by a background thread. It stays null when the detail
     * has no image or the download throws, and the receipt then prints blank lines in its place.
     */
    private Bitmap mBitmap;
    /**
     * Read permission decided in onPostCreate. It controls whether the change-feedback section is
     * shown and loaded, except that push launches always load it.
     */
    boolean canSelect = false;
    /**
     * Template type copied from the detail in onUpdateUI; printHtml reads it to pick which record
     * page to open.
     */
    private String templateType = "";
    /**
     * When the "disCount" extra is true, onCreate hides the count row and its divider.
     */
    private boolean disCount;
    /**
     * Organization id from the launch extra, sent as organizationId by getOrganizationInfo; it is
     * null when the extra is missing.
     */
    private String orgId = "";

    /**
     * Only push intents trigger a reload; other intents are stored but change nothing. Unlike
     * onCreate, this path sets canPrint true without the isJiaWeiCheck override, and it does not
     * reload the change-feedback list.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // The new intent replaces the launch one, and the pushed check is loaded.
            setIntent(intent);
            mFromPush = intent.getBooleanExtra("isFromPush", false);
            if (mFromPush) {
                mCheckId = intent.getStringExtra("id");
                canPrint = true;
                // progressDialog is never null here, because onNewIntent only reaches an instance
                // whose onCreate has already run.
                progressDialog.show();
                getCheckDetail();
            }
        }
    }

    /**
     * Layout id handed to the base class. onCreate binds the same layout itself through
     * DataBindingUtil to get mBinding.
     */
    @Override
    public int setContentViewId() {
        return R.layout.ac_zj_patrol_detail_new;
    }

    /**
     * Reads the launch extras before the layout is bound, so the push branch can swap the check id
     * for the "id" extra and grant printing. All click listeners point at this activity, whose
     * onClick dispatches by view id. Network loads start later, in onPostCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = ShowDialog(R.string.please_wait);
        mShowMenu = getIntent().getBooleanExtra("showMenu", false);
        mFromWhere = getIntent().getIntExtra("canOperate", 1);
        mCheckId = getIntent().getStringExtra("checkId");
        mFromPush = getIntent().getBooleanExtra("isFromPush", false);
        orgId = getIntent().getStringExtra("orgId");
        if (mFromPush) {
            mCheckId = getIntent().getStringExtra("id");
            canPrint = true;
        }
        mBinding = DataBindingUtil.setContentView(ZJPatrolDetailNewActivity.this, R.layout.ac_zj_patrol_detail_new);
        // Role "10" hides line1, line2 and the lyCyGm, lyCyYt and lyYjcl rows. A missing roleId
        // reads as an empty string and keeps them.
        if (SharedPrefUtils.getString(nowActivity,"roleId","").equals("10")) {
            mBinding.line1.setVisibility(View.GONE);
            mBinding.line2.setVisibility(View.GONE);
            mBinding.lyCyGm.setVisibility(View.GONE);
            mBinding.lyCyYt.setVisibility(View.GONE);
            mBinding.lyYjcl.setVisibility(View.GONE);
        }
        // A missing extra counts as false, which keeps the count row.
        disCount = getIntent().getBooleanExtra("disCount",false);
        if (disCount) {
            mBinding.lyCount.setVisibility(View.GONE);
            mBinding.viewLine.setVisibility(View.GONE);
        }
        mBinding.tvClqk.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        // Print permission per entry mode. Modes 1, 2 and 4 each check their own export code. Mode
        // 3 keeps the current value, false or true after a push. Any other mode allows printing.
        switch (mFromWhere) {
            case 1:
                canPrint = CommonUtils.checkAuthority(ZJPatrolDetailNewActivity.this, "code", "appCheckDsf:export");
                break;
            case 2:
                canPrint = CommonUtils.checkAuthority(ZJPatrolDetailNewActivity.this, "code", "educateModuleDsf:export");
                break;
            case 3:
                break;
            case 4:
                canPrint = CommonUtils.checkAuthority(ZJPatrolDetailNewActivity.this, "code", "appUserReport:export");
                break;
            default:
                canPrint = true;
                break;
        }
        // Runs after the switch, so this preference overrides every earlier grant, including the
        // push one.
        if (SharedPrefUtils.getBooelan(nowActivity, "isJiaWeiCheck", false)) {
            canPrint = false;
        }
        mBinding.tvSave.setOnClickListener(this);
        mBinding.ivMenu.setOnClickListener(this);
        mBinding.tvHandle.setOnClickListener(this);
        mBinding.ivAccompanySign.setOnClickListener(this);
        // Must follow the binding above, since the lists are attached to views in mBinding.
        initRecyclerView();
    }

    @Override
    void initView() {

    }

    @Override
    void setOnListener() {

    }

    @Override
    void initData() {

    }

    /**
     * Sets up the three lists with empty backing lists that later responses fill in place. Both
     * image grids use two columns and have nested scrolling disabled, so they do not scroll on
     * their own.
     */
    private void initRecyclerView() {
        mResultPicList = new ArrayList<>();
        mCheckSignList = new ArrayList<>();
        mResultPic = mBinding.resultPic;
        mResultPic.setNestedScrollingEnabled(false);
        mResultPic.setLayoutManager(new GridLayoutManager(ZJPatrolDetailNewActivity.this, 2));
        mResultPicAdapter = new TwoPicAdapter(ZJPatrolDetailNewActivity.this, mResultPicList);
        // Passes every image of the grid as one comma-joined string plus the tapped index, so the
        // viewer can page through all of them. For example, images a.jpg and b.jpg tapped at index
        // 1 give pics "a.jpg,b.jpg" and position 1. Nothing opens when the tapped item's path is
        // empty.
        mResultPicAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UserOrganizationListBean bean) {
                Intent intent = new Intent(ZJPatrolDetailNewActivity.this, ShowPicDetailActivity.class);
                intent.putExtra("position", position);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < mResultPicList.size(); i++) {
                    sb.append(mResultPicList.get(i).getSignatureImg());
                    if (i != mResultPicList.size() - 1) {
                        sb.append(",");
                    }
                }
                intent.putExtra("pics", sb.toString());
                if (!Util.isEmpty(mResultPicList.get(position).getSignatureImg())) {
                    startActivity(intent);
                }
            }
        });
        mResultPic.setAdapter(mResultPicAdapter);

        mCheckSign = mBinding.checkSign;
        mCheckSign.setNestedScrollingEnabled(false);
        mCheckSign.setLayoutManager(new GridLayoutManager(ZJPatrolDetailNewActivity.this, 2));
        mCheckSignAdapter = new TwoPicAdapter(ZJPatrolDetailNewActivity.this, mCheckSignList);
        // Same viewer launch as the result grid, but over the signer list. A tap on a signer with
        // no image path does nothing.
        mCheckSignAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UserOrganizationListBean bean) {
                Intent intent = new Intent(ZJPatrolDetailNewActivity.this, ShowPicDetailActivity.class);
                intent.putExtra("position", position);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < mCheckSignList.size(); i++) {
                    sb.append(mCheckSignList.get(i).getSignatureImg());
                    if (i != mCheckSignList.size() - 1) {
                        sb.append(",");
                    }
                }
                intent.putExtra("pics", sb.toString());
                if (!Util.isEmpty(mCheckSignList.get(position).getSignatureImg())) {
                    startActivity(intent);
                }
            }
        });
        mCheckSign.setAdapter(mCheckSignAdapter);

        mChangeInfo = mBinding.changeRv;
        mChangeInfo.setLayoutManager(new LinearLayoutManager(ZJPatrolDetailNewActivity.this));
        mChangeInfo.setNestedScrollingEnabled(false);
        mChangeInfoList = new ArrayList<>();
        mChangeInfoAdapter = new ChangeInfoAdapter(ZJPatrolDetailNewActivity.this, mChangeInfoList);
        // Approving asks for confirmation through showAlertMsg, while rejecting goes straight to
        // the reason dialog. Both pass the feedback id as a string.
        mChangeInfoAdapter.setListener(new ChangeInfoAdapter.OnItemClickListener() {
            @Override
            public void onPassClick(int position, OrginUpdateInfo bean) {
                showAlertMsg(1, String.valueOf(bean.getId()));
            }

            @Override
            public void onRejectClick(int position, OrginUpdateInfo bean) {
                showRejectDialog(String.valueOf(bean.getId()));
            }
        });
        mChangeInfo.setAdapter(mChangeInfoAdapter);
    }

    /**
     * Starts the loads only after onCreate has bound the layout and built the lists, since every
     * callback writes into them. The detail, change-feedback and organization requests run
     * concurrently; only the detail request shows and cancels the progress dialog.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        progressDialog.show();
        getCheckDetail();
        // Read permission per entry mode, mirroring the export switch in onCreate. Mode 3 leaves
        // canSelect false, and unknown modes allow reading.
        switch (mFromWhere) {
            case 1:
                canSelect = CommonUtils.checkAuthority(ZJPatrolDetailNewActivity.this, "code", "appCheckDsf:select");
                break;
            case 2:
                canSelect = CommonUtils.checkAuthority(ZJPatrolDetailNewActivity.this, "code", "educateModuleDsf:select");
                break;
            case 3:
                break;
            case 4:
                canSelect = CommonUtils.checkAuthority(ZJPatrolDetailNewActivity.this, "code", "appUserReport:select");
                break;
            default:
                canSelect = true;
                break;
        }
        // Push launches show and load the feedback section regardless of canSelect; otherwise it
        // loads only with read permission. getChangeInfo may still hide the section when the list
        // comes back empty or the request fails.
        if (!mFromPush) {
            if (canSelect) {
                mBinding.changeLayout.setVisibility(View.VISIBLE);
                getChangeInfo();
            } else {
                mBinding.changeLayout.setVisibility(View.GONE);
            }
        } else {
            mBinding.changeLayout.setVisibility(View.VISIBLE);
            getChangeInfo();
        }
        getOrganizationInfo();
    }

    /**
     * Fetches the inspected organization's profile and fills the phone, address, location,
     * business-type and scale views. Each is set only when its field is non-null, so the layout's
     * text stays otherwise. Failures are ignored without any message.
     */
    private void getOrganizationInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", orgId);
        map.put("permissionCode", "educateModuleDsf:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        loadDataPost("https://www.service.example/zsagov/app/organization/selectBaseOrganizationDetail", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int requestCode, String msg, int totalPage) {
                Organization organization = new Gson().fromJson(response, Organization.class);

                if (organization != null) {
                    if (organization.getTelAll() != null) {
                        mBinding.tvPhone.setText(organization.getTel());
                    }
                    if (organization.getFullName() != null) {
                        mBinding.tvAddress.setText(organization.getFullName());
                    }
                    if (organization.getLocationText() != null) {
                        mBinding.chooseDw.setText(organization.getLocationText());
                    }
                    if (organization.getEnterpriseTypeName() != null) {
                        mBinding.tvCyYt.setText(organization.getEnterpriseTypeName());
                    }
                    if (organization.getOperatScaleName() != null) {
                        mBinding.tvJyGm.setText(organization.getOperatScaleName());
                    }
                    // Licence images are stored as relative paths. The display load prefixes the
                    // file server base, while the viewer receives the bare path, as the other
                    // viewer launches here do.
                    if (organization.getPermitnumberImg() != null && !TextUtils.isEmpty(organization.getPermitnumberImg())) {
                        Glide.with(nowActivity).load("https://www.files.example/" + organization.getPermitnumberImg()).into(mBinding.imgAddXkz);
                        mBinding.imgAddXkz.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(nowActivity,ShowPicDetailActivity.class);
                                intent.putExtra("pics",organization.getPermitnumberImg());
                                intent.putExtra("position",0);
                                startActivity(intent);
                            }
                        });
                    }

                    if (organization.getLicenseImg() != null && !TextUtils.isEmpty(organization.getLicenseImg())) {
                        Glide.with(nowActivity).load("https://www.files.example/" + organization.getLicenseImg()).into(mBinding.imgAddYy);
                        mBinding.imgAddYy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(nowActivity,ShowPicDetailActivity.class);
                                intent.putExtra("pics",organization.getLicenseImg());
                                intent.putExtra("position",0);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }
            @Override
            public void onFailure(String response, int requestCode, String msg, int totalPage) {

            }
        }));
    }

    /**
     * Single dispatcher for the header buttons, the menu popup items and the signature view, all
     * of which register this activity as their listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save: {
                // tv_save changes its role with the label onUpdateUI gave it. With the
                // check-record label it opens the checklist; with the print label it opens the
                // print-method dialog; any other label does nothing.
                if (mBinding.tvSave.getText().toString().trim().equals("检查记录")) {
                    Intent recordIntent = new Intent(ZJPatrolDetailNewActivity.this, CheckTableActivity.class);
                    // The checklist title is chosen by role "10" first, then by the isJiaWeiCheck
                    // preference, with the third-party title as the fallback.
                    if (SharedPrefUtils.getString(nowActivity,"roleId","").equals("10")) {
                        recordIntent.putExtra("titleName", "街区检查检查表");
                    } else {
                        if (SharedPrefUtils.getBooelan(nowActivity, "isJiaWeiCheck", false)) {
                            recordIntent.putExtra("titleName", "家委检查检查表");
                        } else {
                            recordIntent.putExtra("titleName", "第三方协管检查表");
                        }
                    }
                    recordIntent.putExtra("checkId", mCheckId);
                    // checkMethodId is added only for modes 1, 2 and 4; other modes open the
                    // checklist without it.
                    switch (mFromWhere) {
                        case 1:
                            recordIntent.putExtra("checkMethodId", "2");
                            break;
                        case 2:
                            recordIntent.putExtra("checkMethodId", "3");
                            break;
                        case 4:
                            recordIntent.putExtra("checkMethodId", "-2");
                            break;
                    }
                    recordIntent.putExtra("type",2);
                    startActivity(recordIntent);
                } else {
                    if (mBinding.tvSave.getText().toString().trim().equals("打印")) {
                        showPrintMethodPopup();
                    }
                }
            }
            break;
            case R.id.tv_clqk: {
                if (mCheckDetailMo != null) {
                    // Opens the transfer dialog over the loaded detail and the shared escfBean.
                    // The ok callback is empty, so nothing here refreshes afterwards. A tap before
                    // the detail has loaded does nothing.
                    TransferProcessingDialog processingDialog = new TransferProcessingDialog(nowActivity, false, escfBean, new TransferProcessingDialog.MyOnListener() {
                        @Override
                        public void ok() {

                        }
                    }, mCheckDetailMo);
                    processingDialog.show();
                }
                break;
            }
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                showMenuPopup();
                break;
            case R.id.tv_table:
                // Menu items dismiss the popup first. These ids exist only inside mMenuPopup's
                // content, so the popup is non-null whenever they fire.
                mMenuPopup.dismiss();
                // Same checklist launch as the tv_save branch above; both must be kept in step
                // when titles or method ids change.
                Intent recordIntent = new Intent(ZJPatrolDetailNewActivity.this, CheckTableActivity.class);
                if (SharedPrefUtils.getString(nowActivity,"roleId","").equals("10")) {
                    recordIntent.putExtra("titleName", "街区检查检查表");
                } else {
                    if (SharedPrefUtils.getBooelan(nowActivity, "isJiaWeiCheck", false)) {
                        recordIntent.putExtra("titleName", "家委检查检查表");
                    } else {
                        recordIntent.putExtra("titleName", "第三方协管检查表");
                    }
                }
                recordIntent.putExtra("checkId", mCheckId);
                switch (mFromWhere) {
                    case 1:
                        recordIntent.putExtra("checkMethodId", "2");
                        break;
                    case 2:
                        recordIntent.putExtra("checkMethodId", "3");
                        break;
                    case 4:
                        recordIntent.putExtra("checkMethodId", "-2");
                        break;
                }
                recordIntent.putExtra("type",2);
                startActivity(recordIntent);
                break;
            case R.id.tv_print:
                mMenuPopup.dismiss();
                showPrintMethodPopup();
                break;
            case R.id.tv_handle: {
                Intent intent1 = new Intent(ZJPatrolDetailNewActivity.this, HandlePatrolActivity.class);
                intent1.putExtra("checkId", mCheckId);
                // Request code 67 makes onActivityResult reload the detail when the handling
                // screen returns RESULT_OK.
                startActivityForResult(intent1, 67);
            }
            break;
            case R.id.iv_accompanySign: {
                // The signature viewer opens only after a detail with a principal signature has
                // been shown.
                if (!TextUtils.isEmpty(mAccompanySign)) {
                    Intent intent1 = new Intent(ZJPatrolDetailNewActivity.this, ShowPicDetailActivity.class);
                    intent1.putExtra("pics", mAccompanySign);
                    intent1.putExtra("position", 0);
                    startActivity(intent1);
                }
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are acted on; a cancelled device pick or handling screen leaves
        // everything as it was.
        switch (resultCode) {
            //RESULT_OK
            case -1:
                switch (requestCode) {
                    //蓝牙设备连接
                    case 1:
                        // Any earlier connection in slot 0 is closed first, so the slot's old port
                        // is released before a new manager is built for the chosen address.
                        closeport();
                        String address = data.getStringExtra("address");
                        //初始化话DeviceConnFactoryManager
                        new DeviceConnFactoryManager.Build()
                                //设置连接方式
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                //设置连接的蓝牙mac地址
                                .setMacAddress(address)
                                //设置设备序号
                                .setId(0)
                                .build();
                        //打开端口
                        Log.d("TestPrintActivity", "onActivityResult: 连接蓝牙0");
                        // openPort runs on a pool thread because opening a Bluetooth connection
                        // blocks. Its outcome is reported to mHandler, which was passed in.
                        threadPool = ThreadPool.getInstantiation();
                        threadPool.addTask(new Runnable() {
                            @Override
                            public void run() {
                                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort(mHandler);
                            }
                        });
                        break;
                    // Request 67 is the handling screen; after it succeeds the detail is fetched
                    // again so the new handling info shows.
                    case 67:
                        progressDialog.show();
                        getCheckDetail();
                        break;
                }
                break;
        }
    }

    /**
     * Posts the check id with the thirdType preference and the user's permission fields, then
     * parses the response into mCheckDetailMo. On success it starts the signature downloads and
     * calls onUpdateUI; on failure it shows the server's message.
     */
    private void getCheckDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mCheckId);
        map.put("dsfOrgCheckType",SharedPrefUtils.getString(nowActivity,"thirdType","-1"));
        // The permission code is sent only for modes 1, 2 and 4; other modes post without one.
        switch (mFromWhere) {
            case 1:
                map.put("permissionCode", "appCheckDsf:select");
                break;
            case 2:
                map.put("permissionCode", "educateModuleDsf:select");
                break;
            case 4:
                map.put("permissionCode", "appUserReport:select");
                break;
        }
        // A missing user id is sent as "-1" and a missing organization id as an empty string, as
        // in the other requests here.
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(ZJPatrolDetailNewActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(ZJPatrolDetailNewActivity.this, "organizationId", ""));
        loadDataPost("https://www.service.example/zsagov/app/checkDsf/getResult", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int requestCode, String msg, int totalPage) {
                progressDialog.cancel();

                mCheckDetailMo = new Gson().fromJson(response, CheckDetailMo.class);
                // A null parse leaves the earlier view state and fields untouched; the progress
                // dialog was already cancelled above.
                if (mCheckDetailMo == null) {
                    return;
                }
                // A fresh map on every load keeps bitmaps from a previous detail off this one's
                // receipt.
                mBitmaps = Collections.synchronizedMap(new LinkedHashMap<Long, Bitmap>());
                final List<CheckDetailMo.CheckSignMo> signMoList = new ArrayList<>();
                // With no signer list, no signatures are fetched; the detail is still shown.
                if (mCheckDetailMo.userOrganizationList != null) {
                    for (CheckDetailMo.CheckSignMo signMo : mCheckDetailMo.userOrganizationList) {
                        if (!TextUtils.isEmpty(signMo.getSignatureImg())) {
                            // Keeps at most the first two signers that have an image. For example,
                            // signers A (no image), B, C and D give B and C. This caps the
                            // enforcement-signature row on the receipt at two images.
                            if (signMoList.size() < 2) {
                                signMoList.add(signMo);
                            }
                        }
                    }
                }

                for (final CheckDetailMo.CheckSignMo signMo : signMoList) {
                    // Each signature is fetched on its own thread and decoded with BitmapFactory;
                    // an IOException leaves that signer out of the map. onUpdateUI runs without
                    // waiting for these threads, and only sendReceiptWithResponse reads the
                    // result.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            URL url = null;

                            try {
                                url = new URL("https://www.files.example/" + signMo.getSignatureImg());
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            try {
                                HttpURLConnection conn = (HttpURLConnection) url
                                        .openConnection();
                                conn.setDoInput(true);
                                conn.connect();
                                InputStream is = conn.getInputStream();
                                Bitmap bitmap = BitmapFactory.decodeStream(is);
                                mBitmaps.put(signMo.getId(), bitmap);
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }).start();
                }

                // The principal's signature is downloaded the same way, into mBitmap rather than
                // the map.
                if (!TextUtils.isEmpty(mCheckDetailMo.getPrincipalSignatureImg())) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            URL url = null;

                            try {
                                url = new URL("https://www.files.example/" + mCheckDetailMo.getPrincipalSignatureImg());
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            try {
                                HttpURLConnection conn = (HttpURLConnection) url
                                        .openConnection();
                                conn.setDoInput(true);
                                conn.connect();
                                InputStream is = conn.getInputStream();
                                mBitmap = BitmapFactory.decodeStream(is);
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }).start();

                }
                onUpdateUI(mCheckDetailMo);
            }

            @Override
            public void onFailure(String response, int requestCode, String msg, int totalPage) {
                progressDialog.cancel();
                ToastUtil.showToast(ZJPatrolDetailNewActivity.this, msg);
            }
        }));
    }

    /**
     * Writes every field of the detail into the layout and decides which actions are visible.
     * Order matters at the end: the closed-business branch runs last, so it can hide the print
     * actions and zero the counts that earlier steps filled in.
     */
    private void onUpdateUI(final CheckDetailMo checkDetailMo) {
        if (checkDetailMo != null) {
            // Builds the transfer label from the three flags, one label per flag equal to "1",
            // each followed by a comma. For example, isPrison and isPublic set give
            // "label1,label2," and the trailing comma is stripped below. No set flags give empty
            // text.
            final List<String> list = new ArrayList<>();
            if (checkDetailMo.getIsPrison().equals("1")) {
                list.add("移交市监");
            }
            if (checkDetailMo.getIsManage().equals("1")) {
                list.add("移交城管");
            }
            if (checkDetailMo.getIsPublic().equals("1")) {
                list.add("移交公安");
            }
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i));
                sb.append(",");
            }
            tvYjcl = mBinding.tvYjcl;
            if (sb.toString().endsWith(",")) {
                tvYjcl.setText(sb.toString().substring(0,sb.toString().length() - 1));
            }else {
                tvYjcl.setText(sb.toString());
            }
            // The transfer-situation link is hidden only when all three flags are "2"; any other
            // mix keeps it.
            if (checkDetailMo.getIsPrison().equals("2") && checkDetailMo.getIsManage().equals("2") && checkDetailMo.getIsPublic().equals("2")) {
                mBinding.tvClqk.setVisibility(View.GONE);
            }
            // The transfer row stays only for result codes 3 and 5, the two codes that the result
            // mapping below labels alike.
            if (checkDetailMo.getResultResolve() == null || (checkDetailMo.getResultResolve() != 3 && checkDetailMo.getResultResolve() != 5)) {
                mBinding.lyYjcl.setVisibility(View.GONE);
            }
        }else {
            mBinding.lyYjcl.setVisibility(View.GONE);
        }
        // With the check-record flag "1", print permission or a push shows the menu icon (print
        // plus checklist); otherwise tv_save becomes the checklist button. Without the flag,
        // tv_save becomes the print button only when printing is allowed; otherwise no action
        // shows.
        if ("1".equals(checkDetailMo.getIsShowCheckRecord())) {
            if (canPrint) {
                mBinding.ivMenu.setVisibility(View.VISIBLE);
                mBinding.tvSave.setVisibility(View.GONE);
            }else {
                if (mFromPush) {
                    mBinding.ivMenu.setVisibility(View.VISIBLE);
                    mBinding.tvSave.setVisibility(View.GONE);
                }else {
                    mBinding.ivMenu.setVisibility(View.GONE);
                    mBinding.tvSave.setText("检查记录");
                    mBinding.tvSave.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (canPrint) {
                mBinding.ivMenu.setVisibility(View.GONE);
                mBinding.tvSave.setText("打印");
                mBinding.tvSave.setVisibility(View.VISIBLE);
            }else {
                mBinding.ivMenu.setVisibility(View.GONE);
                mBinding.tvSave.setVisibility(View.GONE);
            }
        }
        // Handling info needs both a date and a handler name; if either is missing, the whole
        // block is hidden.
        if (!TextUtils.isEmpty(checkDetailMo.getResolveDate()) && !TextUtils.isEmpty(checkDetailMo.getResolveUser())) {
            mBinding.handleInfo.setVisibility(View.VISIBLE);
            mBinding.tvHandleDate.setText(checkDetailMo.getResolveDate());
            mBinding.tvHandlePerson.setText(checkDetailMo.getResolveUser());
            mBinding.tvHandleExplain.setText(checkDetailMo.getHandleExplain());
        } else {
            mBinding.handleInfo.setVisibility(View.GONE);
        }

        // Role "10" gets its own method label. Otherwise thirdType "1", "2" or "3" picks the
        // label, a missing value counts as "1", and any other value leaves the layout's text.
        if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("10")) {
            mBinding.tvCheckMethod.setText("街区检查");
        }else {
            if (SharedPrefUtils.getString(nowActivity,"thirdType","1").equals("1")) {
                mBinding.tvCheckMethod.setText("第三方检查");
            }else if (SharedPrefUtils.getString(nowActivity,"thirdType","1").equals("2")) {
                mBinding.tvCheckMethod.setText("协管检查");
            }else if (SharedPrefUtils.getString(nowActivity,"thirdType","1").equals("3")) {
                mBinding.tvCheckMethod.setText("家委检查");
            }
        }
        mBinding.tvCheckCount.setText(String.valueOf(checkDetailMo.getCheckCount()));
        mBinding.tvExplain.setText(!TextUtils.isEmpty(checkDetailMo.getExplain()) ? checkDetailMo.getExplain() : "");

        // The handle button shows only in modes 1 and 4, and only when the server flag is 1 and
        // the user holds that mode's delete permission. Mode 2 and all other modes always hide it.
        switch (mFromWhere) {
            case 1:
                if (checkDetailMo.getIsShowResolveFlag() == 1) {
                    if (CommonUtils.checkAuthority(this, "code", "appCheckDsf:delete")) {
                        mBinding.tvHandle.setVisibility(View.VISIBLE);
                    }else {
                        mBinding.tvHandle.setVisibility(View.GONE);
                    }
                }else {
                    mBinding.tvHandle.setVisibility(View.GONE);
                }
                break;
            case 4:
                if (checkDetailMo.getIsShowResolveFlag() == 1) {
                    if (CommonUtils.checkAuthority(this, "code", "appUserReport:delete")) {
                        mBinding.tvHandle.setVisibility(View.VISIBLE);
                    }else {
                        mBinding.tvHandle.setVisibility(View.GONE);
                    }
                }else {
                    mBinding.tvHandle.setVisibility(View.GONE);
                }
                break;
            case 2:
            default:
                mBinding.tvHandle.setVisibility(View.GONE);
                break;
        }
        mBinding.tvCompanyName.setText(checkDetailMo.getYydName());
        mBinding.tvLicenseNo.setText(checkDetailMo.getPermitnumber());
        mBinding.tvContact.setText(checkDetailMo.getFzr());
        mBinding.tvCheckTime.setText(checkDetailMo.getCreateTime());
        mBinding.tvRecorder.setText(checkDetailMo.getRelname());
        mBinding.tvChecker.setText(checkDetailMo.getUserName());
        String itemUnit = "项";

        // Templates 506 and 1889 are shown as scores with unit 分, and 507 as item counts with unit
        // 项. Other template types keep the layout's labels and leave the total unset, but still
        // get the 项 unit in the rows below.
        templateType = checkDetailMo.getTemplateType();
        if ("506".equals(checkDetailMo.getTemplateType()) || "1889".equals(checkDetailMo.getTemplateType())) {
            itemUnit = "分";
            mBinding.checkNum.setText("检查项总分：");
            mBinding.pointNum.setText("重点项分数：");
            mBinding.normalNum.setText("一般项分数：");
            mBinding.lackNum.setText("合理缺项分数：");
            mBinding.scoreView.setVisibility(View.VISIBLE);
            mBinding.scoreLayout.setVisibility(View.VISIBLE);
            // The server's total wins; without it, the total falls back to countNum.
            if (!TextUtils.isEmpty(checkDetailMo.total)) {
                mBinding.tvCheckNum.setText(checkDetailMo.total + "分");
            }else {
                mBinding.tvCheckNum.setText(checkDetailMo.getCountNum() + "分");
            }
            if (!TextUtils.isEmpty(checkDetailMo.score)) {
                mBinding.tvScore.setText(checkDetailMo.score + "分");
            }else {
                // The fallback score subtracts both problem counts from the total. For example,
                // 100 − 5 − 10 gives 85.0, shown as 85.0分 because the float keeps its decimal.
                float fen = Float.valueOf(checkDetailMo.countNum) - Float.valueOf(checkDetailMo.getBugCommonlyNum()) - Float.valueOf(checkDetailMo.getBugImportantNum());
                mBinding.tvScore.setText(fen + "分");
            }
            // The deduction row is made visible in both branches; without bjfScore it reads 0分.
            if (!TextUtils.isEmpty(checkDetailMo.bjfScore)) {
                mBinding.fjxLayout.setVisibility(View.VISIBLE);
                mBinding.fjxView.setVisibility(View.VISIBLE);
                mBinding.tvFjx.setText(checkDetailMo.bjfScore + "分");
            } else {
                mBinding.fjxLayout.setVisibility(View.VISIBLE);
                mBinding.fjxView.setVisibility(View.VISIBLE);
                mBinding.tvFjx.setText("0" + "分");
            }
        } else if ("507".equals(checkDetailMo.getTemplateType())) {
            itemUnit = "项";
            mBinding.checkNum.setText("检查项数：");
            mBinding.pointNum.setText("重点项数：");
            mBinding.normalNum.setText("一般项数：");
            mBinding.lackNum.setText("合理缺项：");
            mBinding.scoreView.setVisibility(View.GONE);
            mBinding.scoreLayout.setVisibility(View.GONE);

            mBinding.tvCheckNum.setText(checkDetailMo.getCountNum() + "" + itemUnit);
        }
        mBinding.tvPointNum.setText(checkDetailMo.getImportantNum() + itemUnit);
        // 506 and 507 prefix the list with found problems, and 1889 with scored item numbers. When
        // the list text is empty, the count shows 0 instead of the server's number.
        if ("506".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getImportant())) {
                mBinding.tvPointQuestion.setText("发现问题：" + checkDetailMo.getImportant());
                mBinding.pointQuestionNum.setText(checkDetailMo.getBugImportantNum() + itemUnit);
            }else {
                mBinding.tvPointQuestion.setText("发现问题：");
                mBinding.pointQuestionNum.setText("0" + itemUnit);
            }
        } else if ("507".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getImportant())) {
                mBinding.tvPointQuestion.setText("发现问题：" + checkDetailMo.getImportant());
                mBinding.pointQuestionNum.setText(checkDetailMo.getBugImportantNum() + itemUnit);
            }else {
                mBinding.tvPointQuestion.setText("发现问题：");
                mBinding.pointQuestionNum.setText("0" + itemUnit);
            }
        }else if ("1889".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getImportant())) {
                mBinding.tvPointQuestion.setText("得分项序号：" + checkDetailMo.getImportant());
                mBinding.pointQuestionNum.setText(checkDetailMo.getBugImportantNum() + itemUnit);
            }else {
                mBinding.tvPointQuestion.setText("得分项序号：");
                mBinding.pointQuestionNum.setText("0" + itemUnit);
            }
        }
        mBinding.tvNormalNum.setText(checkDetailMo.getCommonlyNum() + itemUnit);
        // Same per-template rule as the key items above, applied to the ordinary items.
        if ("506".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getCommonly())) {
                mBinding.tvNormalQuestion.setText("发现问题：" + checkDetailMo.getCommonly());
                mBinding.normalQuestionNum.setText(checkDetailMo.getBugCommonlyNum() + itemUnit);
            }else {
                mBinding.tvNormalQuestion.setText("发现问题：");
                mBinding.normalQuestionNum.setText("0" + itemUnit);
            }
        } else if ("507".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getCommonly())) {
                mBinding.tvNormalQuestion.setText("发现问题：" + checkDetailMo.getCommonly());
                mBinding.normalQuestionNum.setText(checkDetailMo.getBugCommonlyNum() + itemUnit);
            }else {
                mBinding.tvNormalQuestion.setText("发现问题：");
                mBinding.normalQuestionNum.setText("0" + itemUnit);
            }
        }else if ("1889".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getCommonly())) {
                mBinding.tvNormalQuestion.setText("得分项序号：" + checkDetailMo.getCommonly());
                mBinding.normalQuestionNum.setText(checkDetailMo.getBugCommonlyNum() + itemUnit);
            }else {
                mBinding.tvNormalQuestion.setText("得分项序号：");
                mBinding.normalQuestionNum.setText("0" + itemUnit);
            }
        }
        // The lack rows (lackView, lack0Layout, lack1Layout) are shown only for 507; the score
        // templates hide them.
        if ("506".equals(checkDetailMo.getTemplateType()) || "1889".equals(checkDetailMo.getTemplateType())) {
            mBinding.lackView.setVisibility(View.GONE);
            mBinding.lack0Layout.setVisibility(View.GONE);
            mBinding.lack1Layout.setVisibility(View.GONE);
        }else if ("507".equals(checkDetailMo.getTemplateType())) {
            mBinding.tvLackNum.setText(checkDetailMo.getReasonableNum() + itemUnit);
            if (!TextUtils.isEmpty(checkDetailMo.getReasonable())) {
                mBinding.tvLackQuestion.setText("发现问题：" + checkDetailMo.getReasonable());
            }else {
                mBinding.tvLackQuestion.setText("发现问题：");
                mBinding.lackQuestionNum.setText("0" + itemUnit);
            }
            mBinding.lackView.setVisibility(View.VISIBLE);
            mBinding.lack0Layout.setVisibility(View.VISIBLE);
            mBinding.lack1Layout.setVisibility(View.VISIBLE);
        }
        mBinding.tvHandleResult.setText(checkDetailMo.getConclusion());
        // Result codes 1 to 5 map to labels, and only code 2 shows the deadline row, with the day
        // count defaulting to "0". A null or other code leaves the previous text.
        if (checkDetailMo.getResultResolve() != null) {
            if (checkDetailMo.getResultResolve() == 1) {
                mBinding.tvResult.setText("正常");
                mBinding.resultHandleLine.setVisibility(View.GONE);
                mBinding.changeTimeLayout.setVisibility(View.GONE);
            } else if (checkDetailMo.getResultResolve() == 2) {
                mBinding.tvResult.setText("限期整改");
                mBinding.resultHandleLine.setVisibility(View.VISIBLE);
                mBinding.changeTimeLayout.setVisibility(View.VISIBLE);
                mBinding.tvDay.setText(!TextUtils.isEmpty(checkDetailMo.getProgrammeDay()) ? checkDetailMo.getProgrammeDay() : "0");
            } else if (checkDetailMo.getResultResolve() == 3) {
                mBinding.tvResult.setText("移交处理");
                mBinding.resultHandleLine.setVisibility(View.GONE);
                mBinding.changeTimeLayout.setVisibility(View.GONE);
            } else if (checkDetailMo.getResultResolve() == 4) {
                mBinding.tvResult.setText("其他");
                mBinding.resultHandleLine.setVisibility(View.GONE);
                mBinding.changeTimeLayout.setVisibility(View.GONE);
            } else if (checkDetailMo.getResultResolve() == 5) {
                mBinding.tvResult.setText("移交处理");
                mBinding.resultHandleLine.setVisibility(View.GONE);
                mBinding.changeTimeLayout.setVisibility(View.GONE);
            }
        }

        // The image field is a comma-separated path list, and each path becomes one grid cell. The
        // section is only made visible here, so an empty image field leaves it as the layout set
        // it.
        if (!TextUtils.isEmpty(checkDetailMo.image)) {
            mResultPicList.clear();
            String[] pics = checkDetailMo.image.split(",");
            if (pics != null && pics.length > 0) {
                mBinding.tvCheckPic.setVisibility(View.VISIBLE);
                mResultPic.setVisibility(View.VISIBLE);
                for (String pic : pics) {
                    UserOrganizationListBean signPic = new UserOrganizationListBean();
                    signPic.setSignatureImg(pic);
                    mResultPicList.add(signPic);
                }
                mResultPicAdapter.notifyDataSetChanged();
            }
        }
        // One cell per signer, including signers without a signature image; the receipt downloads
        // in getCheckDetail use only the first two that have one.
        List<CheckDetailMo.CheckSignMo> userOrganizationList = checkDetailMo.userOrganizationList;
        mCheckSignList.clear();
        if (userOrganizationList != null && userOrganizationList.size() > 0) {
            for (CheckDetailMo.CheckSignMo checkSignMo : userOrganizationList) {
                UserOrganizationListBean checkSign = new UserOrganizationListBean();
                checkSign.setName(checkSignMo.getName());
                checkSign.setSignatureImg(checkSignMo.getSignatureImg());
                mCheckSignList.add(checkSign);
            }
            mCheckSignAdapter.notifyDataSetChanged();
        }

        // The principal block and the business status below run only when there is a principal
        // name or signature. With neither, both stay as the layout set them.
        if (!TextUtils.isEmpty(checkDetailMo.getFzr()) || !TextUtils.isEmpty(checkDetailMo.getPrincipalSignatureImg())) {
            if (!TextUtils.isEmpty(checkDetailMo.getPrincipalSignatureImg())) {
                mAccompanySign = checkDetailMo.getPrincipalSignatureImg();
                final RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.def_pic)
                        .error(R.mipmap.def_pic)
                        .priority(Priority.HIGH);
                if (!Util.isEmpty(checkDetailMo.getPrincipalSignatureImg())) {
                    // Tries a scaled variant first by inserting "zoom" before the extension, so
                    // sign/abc.png becomes sign/abczoom.png. If that load fails, onLoadFailed
                    // loads the full image into the same view.
                    StringBuilder photo = new StringBuilder(checkDetailMo.getPrincipalSignatureImg());
                    zoomPhoto = photo.insert(checkDetailMo.getPrincipalSignatureImg().lastIndexOf("."), "zoom").toString();
                    Glide.with(ZJPatrolDetailNewActivity.this).load("https://www.files.example/" + zoomPhoto).apply(options).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            mBinding.ivAccompanySign.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            Glide.with(nowActivity).load("https://www.files.example/" + checkDetailMo.getPrincipalSignatureImg()).apply(options).into(mBinding.ivAccompanySign);
                        }
                    });
                }
            }
            mBinding.accompanySignTitle.setVisibility(View.VISIBLE);
            mBinding.accompanySignLayout.setVisibility(View.VISIBLE);
            mBinding.tvAccompanyName.setText(checkDetailMo.getFzr());
            // isClosedFlag 0 shows the normal-business label. Any other value takes the closed
            // path, which also removes the print actions chosen earlier and overwrites the counts
            // with 0.
            if (checkDetailMo.isClosedFlag == 0) {
                mBinding.tvStatus.setText("正常营业");
                mBinding.openLayout.setVisibility(View.VISIBLE);
            }else {
                // Status label by gzbt: null or "84" show the generic closed label, and "83" sets
                // nothing. Any other id shows the generic label, then asks getGZBTData for that
                // id's own label under parent "84".
                if (checkDetailMo.gzbt != null) {
                    if (!"83".equals(checkDetailMo.gzbt)) {
                        if ("84".equals(checkDetailMo.gzbt)){
                            mBinding.tvStatus.setText("关转并停");
                        }else {
                            mBinding.tvStatus.setText("关转并停");
                            getGZBTData("84",checkDetailMo.gzbt);
                        }
                    }
                }else {
                    mBinding.tvStatus.setText("关转并停");
                }
                mBinding.openLayout.setVisibility(View.GONE);
                mBinding.ivMenu.setVisibility(View.GONE);
                mBinding.tvSave.setVisibility(View.GONE);
                mBinding.tvCheckNum.setText("0" + itemUnit);
                mBinding.tvPointNum.setText("0" + itemUnit);
                mBinding.tvPointQuestion.setText("发现问题：");
                mBinding.pointQuestionNum.setText("0" + itemUnit);
                mBinding.tvNormalNum.setText("0" + itemUnit);
                mBinding.tvNormalQuestion.setText("发现问题：");
                mBinding.normalQuestionNum.setText("0" + itemUnit);
                mBinding.tvLackNum.setText("0" + itemUnit);
            }
        }
    }

    /**
     * Fetches the dictionary children of the given parent and, when one has checkedId as its id,
     * replaces the status text with its keyValue. Results are appended to mOperatingStatusList;
     * the loop does not stop early, so the last match wins.
     */
    private void getGZBTData(String mid,final String checkedId) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("parentId", mid);
        map.put("permissionCode", "appEnterpriseInformation:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(ZJPatrolDetailNewActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(ZJPatrolDetailNewActivity.this, "organizationId", ""));
        loadDataPost("https://www.service.example/zsagov/app/dictionary/getItemByParentId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int requestCode, String msg, int totalPage) {
                progressDialog.cancel();
                Log.i("getGZBTData", response);
                List<DictionaryBean> dictionaryList = new Gson().fromJson(response, new TypeToken<List<DictionaryBean>>() {
                }.getType());
                if (dictionaryList != null && dictionaryList.size() > 0) {
                    mOperatingStatusList.addAll(dictionaryList);
                    if (!TextUtils.isEmpty(checkedId)) {
                        for (int i = 0; i < mOperatingStatusList.size(); i++) {
                            if (checkedId.equals(mOperatingStatusList.get(i).getId())) {
                                mBinding.tvStatus.setText(mOperatingStatusList.get(i).getKeyValue());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String response, int requestCode, String msg, int totalPage) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Loads the feedback entries for this result from the response's rows field, marks each as
     * operable by mode permission, and shows them. The section is hidden when the list is empty or
     * the request fails. A body without rows throws JSONException, which is only logged.
     */
    private void getChangeInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("resultId", mCheckId);
        switch (mFromWhere) {
            case 1:
                map.put("permissionCode", "appCheckDsf:select");
                break;
            case 2:
                map.put("permissionCode", "educateModuleDsf:select");
                break;
            case 4:
                map.put("permissionCode", "appUserReport:select");
                break;
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(ZJPatrolDetailNewActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(ZJPatrolDetailNewActivity.this, "organizationId", ""));
        loadDataPost("https://www.service.example/zsagov/app/feedbackDsf/getListByResultId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int requestCode, String msg, int totalPage) {
                mChangeInfoList.clear();
                try {
                    JSONObject object = new JSONObject(response);
                    String rows = object.getString("rows");
                    List<OrginUpdateInfo> changeInfos = new Gson().fromJson(rows, new TypeToken<List<OrginUpdateInfo>>() {
                    }.getType());
                    if (changeInfos != null && changeInfos.size() > 0) {
                        mBinding.changeLayout.setVisibility(View.VISIBLE);
                        for (OrginUpdateInfo info : changeInfos) {
                            // For push launches the mode is set to 2 here. This also changes the
                            // permission codes that updateChangeInfo and print send for the rest
                            // of the activity's life.
                            if (mFromPush) {
                                mFromWhere = 2;
                            }
                            // Marking an entry operable needs the delete permission of mode 1, 2
                            // or 4; under mode 3 and other values, entries are marked not
                            // operable.
                            if (mFromWhere == 1 || mFromWhere == 2) {
                                switch (mFromWhere) {
                                    case 1:
                                        info.setCanOperate(CommonUtils.checkAuthority(ZJPatrolDetailNewActivity.this, "code", "appCheckDsf:delete"));
                                        break;
                                    case 2:
                                        info.setCanOperate(CommonUtils.checkAuthority(ZJPatrolDetailNewActivity.this, "code", "educateModuleDsf:delete"));
                                        break;
                                }
                            } else if (mFromWhere == 4) {
                                info.setCanOperate(CommonUtils.checkAuthority(ZJPatrolDetailNewActivity.this, "code", "appUserReport:delete"));
                            } else {
                                info.setCanOperate(false);
                            }
                            mChangeInfoList.add(info);
                        }
                        mChangeInfoAdapter.notifyDataSetChanged();
                    } else {
                        mBinding.changeLayout.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response, int requestCode, String msg, int totalPage) {
                mBinding.changeLayout.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * Opens the check's record page in an external print app through an explicit component. The
     * page is chosen by templateType (507, 506 or 1889); any other type leaves the base empty. If
     * the app is missing, startActivity throws and a toast asks the user to install it.
     */
    private void printHtml() {
        try {
            String printUrl = "";
            if ("507".equals(templateType)) {
                printUrl = "https://www.service.example/statusweb/h5/recordTable/index.html?id=";
            } else if ("506".equals(templateType)) {
                printUrl = "https://www.service.example/statusweb/h5/recordTable/points.html?id=";
            } else if ("1889".equals(templateType)) {
                printUrl = "https://www.service.example/statusweb/h5/recordTable/getscore.html?id=";
            }
            // The page receives the check id, the service base and the stored node preference as
            // query parameters.
            final String url = printUrl + mCheckId + "&ifSys=1&BASEURL=https://www.service.example/zsagov/&node=" + SharedPrefUtils.getString(nowActivity, "node", "");
            Intent intent = new Intent();
            ComponentName cp = new ComponentName("com.dynamixsoftware.printershare", "com.dynamixsoftware.printershare.ActivityWeb");
            intent.setComponent(cp);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setType("text/html");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "请安装PrinterShare软件", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rebuilt on each showPrintMethodPopup call; the field lets the button listeners dismiss the
     * current instance.
     */
    private AlertDialog mMethodDialog = null;
    /**
     * Offers PDF printing or Bluetooth receipt printing. Views are looked up after show(), because
     * an AlertDialog installs its content only once it is shown. The dialog is fixed at 250dp
     * wide.
     */
    private void showPrintMethodPopup() {
        mMethodDialog = new AlertDialog.Builder(this).setView(R.layout.popup_of_print_method)
                .setCancelable(true)
                .create();
        mMethodDialog.setCanceledOnTouchOutside(true);
        mMethodDialog.show();
        Window window = mMethodDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(CommonUtils.dip2px(ZJPatrolDetailNewActivity.this,250),LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tvPTPrint = mMethodDialog.findViewById(R.id.tv_pt_print);
        TextView tvRMPrint = mMethodDialog.findViewById(R.id.tv_rm_print);
        TextView tvCancel = mMethodDialog.findViewById(R.id.tv_cancel);
        tvPTPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMethodDialog.dismiss();
                print();
            }
        });
        tvRMPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMethodDialog.dismiss();
                // Receipt printing needs the loaded detail. The device list returns with request
                // 1, and onActivityResult then opens the port.
                if (mCheckDetailMo != null) {
                    startActivityForResult(new Intent(ZJPatrolDetailNewActivity.this, BluetoothDeviceList.class), 1);
                } else {
                    ToastUtil.showToast(ZJPatrolDetailNewActivity.this, "暂无检查表数据");
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMethodDialog.dismiss();
            }
        });
    }

    /**
     * Downloads the check as a PDF into the app's external files folder and hands it to the system
     * print service. The old file is removed first, so the path holds only this download. Modes
     * other than 1, 2 and 4 send an empty permission code.
     */
    private void print() {
        progressDialog.show();
        String fileDir = getExternalFilesDir(null).getAbsolutePath()+ "/AYQ/WORD" + File.separator;
        File file = new File(fileDir);
        if(!file.exists()||!file.isDirectory()) {
            file.mkdirs();
        }
        String filePath = fileDir + filename;
        File imgFile = new File(filePath);
        if (imgFile.exists()) {
            imgFile.delete();
        }
        String permissionCode = "";
        switch (mFromWhere) {
            case 1:
                permissionCode = "appCheckDsf:export";
                break;
            case 2:
                permissionCode = "educateModuleDsf:export";
                break;
            case 4:
                permissionCode = "appUserReport:export";
                break;
        }
        String permissionUserId = String.valueOf(SharedPrefUtils.getString(ZJPatrolDetailNewActivity.this, "id", "-1"));
        String permissionOrgId = SharedPrefUtils.getString(ZJPatrolDetailNewActivity.this, "organizationId", "");
        String url = "https://www.service.example/zsagov/app/Problem/getPtf?id=" + mCheckId + "&ifSys=1&node=" + SharedPrefUtils.getString(nowActivity, "node", "") + "&permissionCode=" + permissionCode + "&permissionUserId=" + permissionUserId + "&permissionOrgId=" + permissionOrgId;

        downloadFile(url, new FileCallBack(fileDir, filename) {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "下载失败！");
            }

            @Override
            public void onResponse(File response, int id) {
                progressDialog.cancel();
                // Prints from the same path the callback was given, fileDir plus filename.
                doPdfPrint(filePath);
            }
        });
    }

    /**
     * MyPrintPdfAdapter is given the file path. The job name is fixed and no print attributes are
     * passed, so the system print dialog supplies them.
     */
    private void doPdfPrint(String fileName) {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);

        PrintDocumentAdapter adapter = new MyPrintPdfAdapter(fileName);
        printManager.print("jobName", adapter, null);
    }

    /**
     * Confirmation dialog for a feedback decision: isPass 1 submits approval directly, and 2 opens
     * the reason dialog. Any other value shows an empty message. Cancel closes without action.
     */
    private void showAlertMsg(final int isPass, final String id) {
        com.example.innovation.widgets.AlertDialog alertDialog = new com.example.innovation.widgets.AlertDialog(this).builder();
        alertDialog.setNegativeButton(getResources().getString(R.string.cancel), null);
        View.OnClickListener onSaveListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (isPass) {
                    case 1:
                        updateChangeInfo(id, isPass);
                        break;
                    case 2:
                        showRejectDialog(id);
                        break;
                }
            }
        };
        String content = "";
        if (isPass == 2) {
            content = "确认驳回此次反馈审核?";
        } else {
            if (isPass == 1) {
                content = "确认通过此次反馈审核?";
            }
        }
        alertDialog.setCancelable(false).setTitle(getResources().getString(R.string.prompt))
                .setMsg(content)
                .setPositiveButton(getResources().getString(R.string.ok), onSaveListener)
                .show();
    }

    /**
     * Builds the dialog once and reuses it. The reason field is cleared and both listeners are set
     * again on each call, so tv_sure always submits the id of the latest entry. An empty or
     * whitespace-only reason keeps the dialog open and prompts for one.
     */
    private void showRejectDialog(final String id) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(ZJPatrolDetailNewActivity.this).setView(R.layout.dialog_reject_feedback)
                    .setCancelable(true)
                    .create();
        }
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        // Fixed 280dp width with a plain background; height wraps the reason field and buttons.
        window.setLayout(CommonUtils.dip2px(ZJPatrolDetailNewActivity.this, 280), LinearLayout.LayoutParams.WRAP_CONTENT);
        final EditText etContent = mAlertDialog.findViewById(R.id.et_reason);
        etContent.setText("");
        TextView tvCancel = mAlertDialog.findViewById(R.id.tv_cancel);
        TextView tvSure = mAlertDialog.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    mAlertDialog.dismiss();
                    updateChangeInfo(id, 2, content);
                } else {
                    ToastUtil.showToast(ZJPatrolDetailNewActivity.this, "请输入驳回原因");
                }
            }
        });
    }

    /**
     * Submits an approval without a reason. On success the activity finishes instead of refreshing
     * the list; on failure the raw response is shown.
     */
    private void updateChangeInfo(String id, int isPass) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("isPass", String.valueOf(isPass));
        map.put("userId", String.valueOf(SharedPrefUtils.getString(ZJPatrolDetailNewActivity.this, "id", "-1")));
        switch (mFromWhere) {
            case 1:
                map.put("permissionCode", "appCheckDsf:delete");
                break;
            case 2:
                map.put("permissionCode", "educateModuleDsf:delete");
                break;
            case 4:
                map.put("permissionCode", "appUserReport:delete");
                break;
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(ZJPatrolDetailNewActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(ZJPatrolDetailNewActivity.this, "organizationId", ""));
        loadDataPost("https://www.service.example/zsagov/app/feedbackDsf/isPass", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int requestCode, String msg, int totalPage) {
                ToastUtil.showToast(ZJPatrolDetailNewActivity.this, "提交成功");
                finish();
            }

            @Override
            public void onFailure(String response, int requestCode, String msg, int totalPage) {
                ToastUtil.showToast(ZJPatrolDetailNewActivity.this, response);
            }
        }));
    }

    /**
     * Variant that carries a reason: noPassReason is sent only for isPass 2. The permission code
     * and success handling match the two-argument version.
     */
    private void updateChangeInfo(String id, int isPass, String reason) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("isPass", String.valueOf(isPass));
        if (isPass == 2) {
            map.put("noPassReason", reason);
        }
        map.put("userId", String.valueOf(SharedPrefUtils.getString(ZJPatrolDetailNewActivity.this, "id", "-1")));
        switch (mFromWhere) {
            case 1:
                map.put("permissionCode", "appCheckDsf:delete");
                break;
            case 2:
                map.put("permissionCode", "educateModuleDsf:delete");
                break;
            case 4:
                map.put("permissionCode", "appUserReport:delete");
                break;
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(ZJPatrolDetailNewActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(ZJPatrolDetailNewActivity.this, "organizationId", ""));
        loadDataPost("https://www.service.example/zsagov/app/feedbackDsf/isPass", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int requestCode, String msg, int totalPage) {
                ToastUtil.showToast(ZJPatrolDetailNewActivity.this, "提交成功");
                finish();
            }

            @Override
            public void onFailure(String response, int requestCode, String msg, int totalPage) {
                ToastUtil.showToast(ZJPatrolDetailNewActivity.this, response);
            }
        }));
    }

    /**
     * The popup is built once and reused, with its print and table items routed to onClick. Being
     * focusable, with a background set and outside touches enabled, lets a tap elsewhere dismiss
     * it.
     */
    private void showMenuPopup() {
        if (mMenuPopup == null) {
            mMenuPopup = new PopupWindow();
            View contentView = LayoutInflater.from(ZJPatrolDetailNewActivity.this).inflate(R.layout.popup_of_menu, null);
            // Fixed 115 by 96 dp, anchored under the menu icon.
            mMenuPopup.setWidth(CommonUtils.dip2px(ZJPatrolDetailNewActivity.this, 115));
            mMenuPopup.setHeight(CommonUtils.dip2px(ZJPatrolDetailNewActivity.this, 96));
            mMenuPopup.setContentView(contentView);
            mMenuPopup.setBackgroundDrawable(new BitmapDrawable());
            mMenuPopup.setOutsideTouchable(true);
            mMenuPopup.setFocusable(true);
            TextView tvPrint = contentView.findViewById(R.id.tv_print);
            TextView tvTable = contentView.findViewById(R.id.tv_table);
            tvPrint.setOnClickListener(ZJPatrolDetailNewActivity.this);
            tvTable.setOnClickListener(ZJPatrolDetailNewActivity.this);
        }
        mMenuPopup.showAsDropDown(mBinding.ivMenu);
    }

    /**
     * Releases the printer port so it is not left open after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeport();
    }

    /**
     * Closes the slot-0 printer connection if one exists: it stops its reader, closes the port and
     * nulls it, so a second call does nothing.
     */
    private void closeport() {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null) {
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort != null) {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].reader.cancel();
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort.closePort();
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort = null;
            }
        }
    }

    /**
     * Created with the constructing thread's looper, so messages posted from pool threads are
     * handled on the main thread, where toasts may be shown. It is the handler passed to openPort.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PRINTER_COMMAND_ERROR:
                    ToastUtil.showToast(ZJPatrolDetailNewActivity.this, "请选择正确的打印机指令");
                    break;
                // 端口已打开，开始发送打印数据
                case 67:
                    threadPool = ThreadPool.getInstantiation();
                    threadPool.addTask(new Runnable() {
                        @Override
                        public void run() {
                            // The receipt builder emits ESC commands only; a printer in another
                            // command mode gets the error toast instead of data.
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                                sendReceiptWithResponse();
                            } else {
                                mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                            }
                        }
                    });
                    break;
                // 连接失败
                case 576:
                    ToastUtil.showToast(ZJPatrolDetailNewActivity.this, "连接打印机失败");
                    break;
            }
        }
    };

    /**
     * Passed to the transfer dialog on each open; the same instance is reused across opens.
     */
    private final ESCFBean escfBean = new ESCFBean();
    /**
     * Dictionary entries gathered by getGZBTData and searched there for the status label.
     */
    private final List<DictionaryBean> mOperatingStatusList = new ArrayList<>();

    /**
     * Builds an ESC receipt in a fixed order: organization header, summary sentence, problem list
     * padded to a fixed height, enforcement signatures, principal signature, then trailing
     * commands. It runs on a pool thread and reads mCheckDetailMo, mBitmaps and mBitmap as they
     * stand at that moment.
     */
    void sendReceiptWithResponse() {
        String resolve = "";
        // Same code-to-label mapping as onUpdateUI, except that null and unknown codes print as
        // the normal label.
        if (mCheckDetailMo.getResultResolve() == null || mCheckDetailMo.getResultResolve() == 1) {
            resolve = "正常";
        } else if (mCheckDetailMo.getResultResolve() == 2) {
            resolve = "限期整改";
        } else if (mCheckDetailMo.getResultResolve() == 3) {
            resolve = "移交处理";
        } else if (mCheckDetailMo.getResultResolve() == 4) {
            resolve = "其他";
        } else if (mCheckDetailMo.getResultResolve() == 5) {
            resolve = "移交处理";
        } else {
            resolve = "正常";
        }
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 1);
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText(mCheckDetailMo.yydName + "：\n");
        esc.addPrintAndLineFeed();


        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        String ftline = "，我单位检查人员对你单位实施日常监督检查（第三方协管），此次检查结果为";
        // Role "10" swaps the check-kind wording inside the summary sentence.
        if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("10")) {
            ftline = "，我单位检查人员对你单位实施日常监督检查（街区检查），此次检查结果为";
        }
        esc.addText("    " + mCheckDetailMo.createTime + ftline + mCheckDetailMo.getConclusion() + "，结果处理为" + resolve + "。\n");
        esc.addPrintAndLineFeed();

        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

        esc.addText("具体问题如下：\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        // The problem list gets 8 lines of 48 GBK bytes each. An entry that fits adds its length
        // rounded up to whole lines: 60 bytes gives 1 + 1 = 2. One that does not fit is cut to the
        // remaining bytes and ends the block. For example, 400 bytes with 2 lines used is cut to
        // 288, line becomes 8, and later entries are skipped.
        int line = 0;
        if (!TextUtils.isEmpty(mCheckDetailMo.getExplain())) {
            String[] explains = mCheckDetailMo.getExplain().split("\n");
            for (int i = 0; i < explains.length; i++) {
                String explain = explains[i];
                if ((8 - line) > 0) {
                    String explain_line = "    " + (i + 1) + "." + explain;
                    try {
                        if (explain_line.getBytes("GBK").length < (8 - line) * 48) {
                            line = line + (explain_line.getBytes("GBK").length / 48) + (explain_line.getBytes("GBK").length % 48 == 0 ? 0 : 1);
                            esc.addText(explain_line + "\n");
                        } else {
                            esc.addText(CommonUtils.cutString(explain_line, (8 - line) * 48) + "\n");
                            line = 8;
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Pads the unused lines so the signature section starts at the same height. With the
            // extra separator line, this equals the 9 feeds printed when there is no explanation.
            int lastline = 8 - line;
            if (lastline > 0) {
                for (int i = 0; i < lastline; i++) {
                    esc.addPrintAndLineFeed();
                }
            }
            esc.addPrintAndLineFeed();
        } else {
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
        }
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("执法人员签字：\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        // Signatures are printed side by side in rows of three: index i goes to group i / 3, so
        // indices 0–2 form row 0 and index 3 onward row 1. With the two-signer cap in
        // getCheckDetail, there is a single row.
        if (mBitmaps!= null && mBitmaps.size() > 0) {
            List<Bitmap> bitmapList = new ArrayList<>();
            // Iterating a synchronized map's key set must hold the map's lock, as the
            // Collections.synchronizedMap contract requires, because download threads may still be
            // adding.
            synchronized (mBitmaps) {
                for (Long key : mBitmaps.keySet()) {
                    bitmapList.add(mBitmaps.get(key));
                }
            }
            //Map的key为组号，值为该组的bitmap列表
            Map<Integer, List<Bitmap>> mapBitmap = new HashMap<>();
            //每三个bitmap为一组，保存在Map中
            for (int i = 0; i < bitmapList.size(); i++) {
                if (mapBitmap.containsKey(i / 3)) {
                    //该组已有数据，先取出列表，再进行添加
                    List<Bitmap> out = mapBitmap.get(i / 3);
                    out.add(bitmapList.get(i));
                    mapBitmap.put(i / 3, out);
                } else {
                    //新建该组的列表
                    List<Bitmap> mapList = new ArrayList<>();
                    mapList.add(bitmapList.get(i));
                    mapBitmap.put(i / 3, mapList);

                }
            }
            for (Integer key : mapBitmap.keySet()) {
                // This local list shadows the mBitmaps field. The combined image width is 200 per
                // bitmap, so two signatures give 400.
                List<Bitmap> mBitmaps = mapBitmap.get(key);
                esc.addRastBitImage(CommonUtils.addLandscapeBitmap(mBitmaps), mBitmaps.size() * 200, 0);
            }
        }else {
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
        }
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("当事人签字：\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        // The principal signature prints at width 200; without it, six blank feeds leave the same
        // space empty.
        if (mBitmap != null) {
            esc.addRastBitImage(mBitmap, 200, 0);
            esc.addPrintAndLineFeed();
        }else {
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
        }
        // Trailing commands go after the signatures, and the whole buffer is then sent as one
        // block.
        esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);
        esc.addPrintAndFeedLines((byte) 1);
        byte[] bytes = {29, 114, 1};
        esc.addUserCommand(bytes);
        // getCommand returns the bytes accumulated by every add call above; sendDataImmediately
        // passes them to the slot-0 port opened earlier.
        Vector<Byte> datas = esc.getCommand();
        //发送数据
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);
    }
}
