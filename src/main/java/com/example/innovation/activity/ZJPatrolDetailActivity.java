/*
 * Shows one third-party co-management inspection result and lets the user print it or review the
 * feedback rows attached to it. onCreate reads the launch extras and permissions, and onPostCreate
 * starts two independent loads. getCheckDetail parses the record into mCheckDetailMo, starts
 * background downloads of signature bitmaps, and hands the record to onUpdateUI, which fills every
 * section and picks which header action is shown. getChangeInfo fills the feedback list, whose
 * pass and reject buttons lead through dialogs to updateChangeInfo, and a successful update
 * finishes the screen. Printing goes either through a downloaded PDF handed to the system print
 * service or, after a Bluetooth device is picked, through an ESC receipt built from mCheckDetailMo
 * and the downloaded bitmaps.
 */
package com.example.innovation.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.example.innovation.bean.ESCFBean;
import com.example.innovation.bean.OrginUpdateInfo;
import com.example.innovation.bean.UserOrganizationListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.databinding.AcZjPatrolDetailBinding;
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

public class ZJPatrolDetailActivity extends BaseActivity {

    /**
     * Bound in onCreate before any other view access; every later method reaches views through it,
     * so nothing may touch it before setContentView runs.
     */
    private AcZjPatrolDetailBinding mBinding;
    /**
     * 结果图片相关
     */
    private RecyclerView mResultPic;
    /**
     * Backing list shared with mResultPicAdapter; it is cleared and refilled in place by
     * onUpdateUI so the adapter keeps the same reference.
     */
    private List<UserOrganizationListBean> mResultPicList;
    private TwoPicAdapter mResultPicAdapter;

    /**
     * 检查人签字相关
     */
    private RecyclerView mCheckSign;
    /**
     * Backing list for the signer grid; onUpdateUI rebuilds it from the record's signer list on
     * every load, then notifies mCheckSignAdapter.
     */
    private List<UserOrganizationListBean> mCheckSignList;
    private TwoPicAdapter mCheckSignAdapter;

    /**
     * 监管变更相关
     */
    private RecyclerView mChangeInfo;
    /**
     * Feedback rows filled by getChangeInfo; each row carries a canOperate flag computed from the
     * delete permission that matches mFromWhere.
     */
    private List<OrginUpdateInfo> mChangeInfoList;
    private ChangeInfoAdapter mChangeInfoAdapter;

    /**
     * Relative image path of the principal's signature; the click handler for the signature view
     * opens the viewer only when it is non-empty.
     */
    private String mAccompanySign = ""; //负责人签名
    private AlertDialog mAlertDialog;
    /**
     * Principal signature path with "zoom" inserted before its extension, used for the first image
     * load attempt in onUpdateUI.
     */
    private String zoomPhoto = "";

    /**
     * 是否显示更多按钮
     */
    private boolean mShowMenu;

    /**
     * 来自于
     */
    private int mFromWhere;

    /**
     * 检查ID
     */
    private String mCheckId;

    /**
     * 是否是从通知栏点击过来的
     */
    private boolean mFromPush;

    /**
     * 检查表信息
     */
    private CheckDetailMo mCheckDetailMo;

    /**
     * Decides whether the header shows a menu or a print button; set from the push flag and
     * overwritten by the permission switch in onCreate for origins 1, 2 and 4.
     */
    boolean canPrint = false;
    /**
     * Set in onPostCreate from the "select" permission of the current origin; it only controls
     * whether the feedback section is shown and loaded.
     */
    boolean canSelect = false;

    /**
     * 模板类型
     */
    private String templateType = "";

    /**
     * Signer signature bitmaps keyed by signer id, filled by background threads started in
     * getCheckDetail and read by sendReceiptWithResponse; the map is synchronized because those
     * threads write while the print thread may read.
     */
    private Map<Long, Bitmap> mBitmaps;
    /**
     * Principal signature bitmap, written by a background download thread and printed by
     * sendReceiptWithResponse if the download has finished by then.
     */
    private Bitmap mBitmap;

    private ProgressDialog progressDialog;

    private TextView tvYjcl;//移交处理类型
    private TextView tvClqk;//处理情况

    /**
     * Passed unchanged into TransferProcessingDialog along with mCheckDetailMo when the
     * handling-status text is tapped.
     */
    private final ESCFBean escfBean = new ESCFBean();

    /**
     * Handles a relaunch of an existing instance from a notification: only the push flag, check id
     * and canPrint are updated here, and the new id is used by whatever next reads mCheckId.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // 是否是从通知栏点击过来的
            mFromPush = intent.getBooleanExtra("isFromPush", false);
            if (mFromPush) {
                mCheckId = intent.getStringExtra("id");
                canPrint = true;
            }
        }
    }

    @Override
    void initData() {

    }

    @Override
    void initView() {


    }

    /**
     * Reads the launch extras, works out canPrint for the current origin, binds the layout and
     * wires the click handlers; loading starts later in onPostCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = ShowDialog(R.string.please_wait);
        // The extra named canOperate actually selects the origin (1, 2, 4 or others) that picks
        // the permission codes used throughout this screen; it defaults to 1.
        mShowMenu = getIntent().getBooleanExtra("showMenu", false);
        mFromWhere = getIntent().getIntExtra("canOperate", 1);
        mCheckId = getIntent().getStringExtra("checkId");
        // 是否是从通知栏点击过来的
        mFromPush = getIntent().getBooleanExtra("isFromPush", false);
        // A push launch carries the check id under "id" instead of "checkId" and grants printing
        // up front.
        if (mFromPush) {
            mCheckId = getIntent().getStringExtra("id");
            canPrint = true;
        }

        // This binding replaces the content view; the permission switch below then runs, and for
        // origins 1, 2 and 4 it overwrites the canPrint value set for push launches.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_zj_patrol_detail);
        mBinding.tvClqk.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        //检查记录打印
        switch (mFromWhere) {
            case 1:
                canPrint = CommonUtils.checkAuthority(this, "code", "appCheckDsf:export");
                break;
            case 2:
                canPrint = CommonUtils.checkAuthority(this, "code", "educateModuleDsf:export");
                break;
            // Origin 3 has no export permission, so canPrint keeps whatever value the push branch
            // left, false otherwise.
            case 3:
                break;
            case 4:
                canPrint = CommonUtils.checkAuthority(this, "code", "appUserReport:export");
                break;
            // Any origin other than 1 to 4 may print without a permission check.
            default:
                canPrint = true;
                break;
        }
        mBinding.tvSave.setOnClickListener(this);
        mBinding.ivMenu.setOnClickListener(this);
        mBinding.tvHandle.setOnClickListener(this);
        mBinding.ivAccompanySign.setOnClickListener(this);

        // Needs mBinding, so it must run after the binding is created.
        initRecyclerView();
    }


    /**
     * Builds the three lists: two two-column image grids and one vertical list of feedback rows.
     * Nested scrolling is turned off on each so they scroll together with the surrounding page
     * instead of on their own.
     */
    private void initRecyclerView() {
        mResultPicList = new ArrayList<>();
        mCheckSignList = new ArrayList<>();
        mResultPic = mBinding.resultPic;
        mResultPic.setNestedScrollingEnabled(false);
        mResultPic.setLayoutManager(new GridLayoutManager(this, 2));
        mResultPicAdapter = new TwoPicAdapter(this, mResultPicList);
        // Opens the full-screen viewer with every result image joined by commas plus the tapped
        // index, so the viewer can page through all of them; for images "a.jpg" and "b.jpg" it
        // sends "a.jpg,b.jpg" and the position.
        mResultPicAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UserOrganizationListBean bean) {
                Intent intent = new Intent(ZJPatrolDetailActivity.this, ShowPicDetailActivity.class);
                intent.putExtra("position", position);
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < mResultPicList.size(); i++) {
                    stringBuffer.append(mResultPicList.get(i).getSignatureImg());
                    if (i != mResultPicList.size() - 1) {
                        stringBuffer.append(",");
                    }
                }
                intent.putExtra("pics", stringBuffer.toString());
                // Tapping an entry whose image path is empty does nothing.
                if (!Util.isEmpty(mResultPicList.get(position).getSignatureImg())) {
                    startActivity(intent);
                }
            }
        });
        mResultPic.setAdapter(mResultPicAdapter);

        mCheckSign = mBinding.checkSign;
        mCheckSign.setNestedScrollingEnabled(false);
        mCheckSign.setLayoutManager(new GridLayoutManager(this, 2));
        mCheckSignAdapter = new TwoPicAdapter(this, mCheckSignList);
        // Same viewer launch as for result images, built from the signer list instead.
        mCheckSignAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UserOrganizationListBean bean) {

                Intent intent = new Intent(ZJPatrolDetailActivity.this, ShowPicDetailActivity.class);
                intent.putExtra("position", position);
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < mCheckSignList.size(); i++) {
                    stringBuffer.append(mCheckSignList.get(i).getSignatureImg());
                    if (i != mCheckSignList.size() - 1) {
                        stringBuffer.append(",");
                    }
                }
                intent.putExtra("pics", stringBuffer.toString());
                if (!Util.isEmpty(mCheckSignList.get(position).getSignatureImg())) {
                    startActivity(intent);
                }

            }
        });
        mCheckSign.setAdapter(mCheckSignAdapter);

        mChangeInfo = mBinding.changeRv;
        mChangeInfo.setLayoutManager(new LinearLayoutManager(this));
        mChangeInfo.setNestedScrollingEnabled(false);
        mChangeInfoList = new ArrayList<>();
        mChangeInfoAdapter = new ChangeInfoAdapter(this, mChangeInfoList);
        // Pass goes through a confirmation dialog first, while reject opens the reason dialog
        // directly; both use the row's numeric id as a string.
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
     * Shows the progress dialog before loading the record, since getCheckDetail's callbacks are
     * what cancel it. Then the feedback section is shown and loaded when the user has select
     * permission, or unconditionally for push launches.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        progressDialog.show();
        getCheckDetail();
        //检查反馈权限
        switch (mFromWhere) {
            case 1:
                canSelect = CommonUtils.checkAuthority(this, "code", "appCheckDsf:select");
                break;
            case 2:
                canSelect = CommonUtils.checkAuthority(this, "code", "educateModuleDsf:select");
                break;
            case 3:
                break;
            case 4:
                canSelect = CommonUtils.checkAuthority(this, "code", "appUserReport:select");
                break;
            default:
                canSelect = true;
                break;
        }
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
    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_zj_patrol_detail;
    }

    @Override
    void setOnListener() {

    }

    /**
     * One handler for the layout's buttons and for the two items of the menu popup, which
     * registers this activity as its listener.
     */
    @Override
    public void onClick(@NonNull View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // The label set by onUpdateUI decides what this button does: "检查记录" opens the
                // check table, "打印" opens the print-method dialog, and any other label does
                // nothing.
                if (mBinding.tvSave.getText().toString().trim().equals("检查记录")) {
                    intent = new Intent(this, CheckTableActivity.class);
                    intent.putExtra("titleName", "第三方协管检查表");
                    intent.putExtra("checkId", mCheckId); //检查ID
                    // The check-method id sent to the table screen follows the origin: 1 gives
                    // "2", 2 gives "3", 4 gives "-2", and other origins send none.
                    switch (mFromWhere) {
                        case 1:
                            intent.putExtra("checkMethodId", "2");
                            break;
                        case 2:
                            intent.putExtra("checkMethodId", "3");
                            break;
                        case 4:
                            intent.putExtra("checkMethodId", "-2");
                            break;
                    }
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else if (mBinding.tvSave.getText().toString().trim().equals("打印")) {
                    showPrintMethodPopup();
                }
                break;
            // Ignored until the record has loaded, because the dialog reads the parsed record.
            case R.id.tv_clqk:
                if (mCheckDetailMo != null) {
                    new TransferProcessingDialog(nowActivity, false, escfBean, new TransferProcessingDialog.MyOnListener() {
                        @Override
                        public void ok() {
                            //点击事件
                        }
                    }, mCheckDetailMo).show();
                }
                break;
            case R.id.iv_menu:
                showMenuPopup();
                break;
            // 跳打印点击事件
            case R.id.tv_print:
                // Both menu items dismiss the popup first; mMenuPopup is set whenever these items
                // can be clicked, since they only exist inside it.
                mMenuPopup.dismiss();
                showPrintMethodPopup();
                break;
            case R.id.tv_table:
                mMenuPopup.dismiss();
                intent = new Intent(this, CheckTableActivity.class);
                intent.putExtra("titleName", "第三方协管检查表");
                intent.putExtra("checkId", mCheckId); //检查ID
                switch (mFromWhere) {
                    case 1:
                        intent.putExtra("checkMethodId", "2");
                        break;
                    case 2:
                        intent.putExtra("checkMethodId", "3");
                        break;
                    case 4:
                        intent.putExtra("checkMethodId", "-2");
                        break;
                }
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            // Request code 67 makes onActivityResult reload the record when the handling screen
            // returns RESULT_OK.
            case R.id.tv_handle:
                intent = new Intent(this, HandlePatrolActivity.class);
                intent.putExtra("checkId", mCheckId);
                startActivityForResult(intent, 67);
                break;
            case R.id.iv_accompanySign:
                if (!TextUtils.isEmpty(mAccompanySign)) {
                    intent = new Intent(this, ShowPicDetailActivity.class);
                    intent.putExtra("pics", mAccompanySign);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Reacts only to RESULT_OK. Code 1 returns from the Bluetooth device picker with the chosen
     * address and opens a printer connection; code 67 returns from the handling screen and reloads
     * the record.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Any port still open in slot id is closed first so the new connection starts
                    // from a clean state.
                    closeport();
                    String address = data.getStringExtra("address");
                    //初始化话DeviceConnFactoryManager
                    new DeviceConnFactoryManager.Build()
                            .setId(id)
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                            .setMacAddress(address) //设置打印机地址
                            .build();
                    //打开端口
                    Log.d("TestPrintActivity", "onActivityResult: 连接蓝牙" + id);
                    // The port is opened off the main thread; openPort reports its outcome through
                    // mHandler, which starts the receipt send once connected.
                    threadPool = ThreadPool.getInstantiation();
                    threadPool.addTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort(mHandler);

                        }
                    });
                    break;
                case 67:
                    progressDialog.show();
                    getCheckDetail();
                    break;
            }
        }

    }

    /**
     * 获取检查表相关信息
     */
    private void getCheckDetail() {
        // Request parameters carry the check id, the third-party type from preferences (default
        // "-1") and the permission triple; origins other than 1, 2 and 4 send no permissionCode.
        Map<String, String> params = new HashMap<>();
        params.put("id", mCheckId);
        params.put("dsfOrgCheckType", SharedPrefUtils.getString(nowActivity, "thirdType", "-1"));
        switch (mFromWhere) {
            case 1:
                params.put("permissionCode", "appCheckDsf:select");
                break;
            case 2:
                params.put("permissionCode", "educateModuleDsf:select");
                break;
            case 4:
                params.put("permissionCode", "appUserReport:select");
                break;
            default:
                break;
        }
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        String districtId = SharedPrefUtils.getString(this, "organizationId", "");
        params.put("permissionOrgId", districtId);
        loadDataPost("https://api.example/app/checkDsf/getResult", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String result, int totalPage, String message, int translateId) {
                progressDialog.cancel();
                // The whole response body is the record; if Gson yields null, nothing on screen
                // changes besides the cancelled dialog.
                mCheckDetailMo = new Gson().fromJson(result, CheckDetailMo.class);
                if (mCheckDetailMo != null) {
                    // A fresh map on every successful load, so a reload after the handling screen
                    // drops bitmaps from the previous load; insertion order records the order in
                    // which downloads finish.
                    mBitmaps = Collections.synchronizedMap(new LinkedHashMap<Long, Bitmap>());

                    List<CheckDetailMo.CheckSignMo> list = new ArrayList<>();

                    // Only the first two signers that have a non-empty signature path are kept, so
                    // at most two signer bitmaps are downloaded for the receipt.
                    if (mCheckDetailMo.userOrganizationList != null)
                    for (CheckDetailMo.CheckSignMo checkSignMo : mCheckDetailMo.userOrganizationList) {
                        if (!TextUtils.isEmpty(checkSignMo.getSignatureImg())) {
                            if (list.size() < 2) {
                                list.add(checkSignMo);
                            }
                        }
                    }


                    // Each selected signer gets its own plain thread that fetches the image over
                    // HTTP and decodes it; IO failures are only logged, leaving that signer out of
                    // the map.
                    for (CheckDetailMo.CheckSignMo signMo : list) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                URL url = null;
                                try {
                                    url = new URL("https://img.example/" + signMo.getSignatureImg());
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                    conn.setDoInput(true);
                                    conn.connect();
                                    InputStream in = conn.getInputStream();
                                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                                    // Keyed by signer id, so two selected signers sharing an id
                                    // would occupy a single entry.
                                    mBitmaps.put(signMo.getId(), bitmap);
                                    in.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }

                    // The principal signature is fetched the same way into mBitmap, separately
                    // from the signer map.
                    if (!TextUtils.isEmpty(mCheckDetailMo.getPrincipalSignatureImg())) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                URL url = null;
                                try {
                                    url = new URL("https://img.example/" + mCheckDetailMo.getPrincipalSignatureImg());
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                    conn.setDoInput(true);
                                    conn.connect();
                                    InputStream in = conn.getInputStream();
                                    mBitmap = BitmapFactory.decodeStream(in);
                                    in.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                    // The UI is filled right away without waiting for the downloads; the bitmaps
                    // are used only later when a receipt is printed.
                    onUpdateUI(mCheckDetailMo);
                }

            }

            @Override
            public void onFailure(String result, int totalPage, String message, int translateId) {
                progressDialog.cancel();
                ToastUtil.showToast(ZJPatrolDetailActivity.this, message);
            }
        }));
    }

    /**
     * Fills every section from one parsed record. First the transfer-handling labels, then the
     * header action, the handling info, the counts whose labels and units depend on the template
     * type, the result text, the photo and signer grids, and finally the principal signature and
     * business status, which can override earlier counts and hide both header actions.
     */
    @SuppressLint("SetTextI18n")
    private void onUpdateUI(@Nullable CheckDetailMo checkDetailMo) {
        if (checkDetailMo != null) {
            //移交处理
            List<String> yjList = new ArrayList<>();
            // Each of the three flags equal to "1" adds one label; for prison and public set, the
            // text becomes "移交市监,移交公安" after the trailing comma is removed below.
            if (checkDetailMo.getIsPrison().equals("1")) {
                yjList.add("移交市监");
            }
            if (checkDetailMo.getIsManage().equals("1")) {
                yjList.add("移交城管");
            }
            if (checkDetailMo.getIsPublic().equals("1")) {
                yjList.add("移交公安");
            }
            StringBuffer yjStringBuffer = new StringBuffer();
            for (int i = 0; i < yjList.size(); i++) {
                yjStringBuffer.append(yjList.get(i)).append(",");
            }
            tvYjcl = mBinding.tvYjcl;
            if (yjStringBuffer.toString().endsWith(",")) {
                tvYjcl.setText(yjStringBuffer.toString().substring(0, yjStringBuffer.toString().length() - 1));
            } else {
                tvYjcl.setText(yjStringBuffer.toString());
            }
            //隐藏处理情况
            if (checkDetailMo.getIsPrison().equals("2") && checkDetailMo.getIsManage().equals("2") && checkDetailMo.getIsPublic().equals("2")) {
                mBinding.tvClqk.setVisibility(View.GONE);
            }
            // The transfer row stays visible only for result codes 3 and 5, the two codes that
            // onUpdateUI later labels "移交处理".
            if (checkDetailMo.getResultResolve() == null || (checkDetailMo.getResultResolve() != 3 && checkDetailMo.getResultResolve() != 5)) {
                mBinding.lyYjcl.setVisibility(View.GONE);
            }
        } else {
            mBinding.lyYjcl.setVisibility(View.GONE);
        }
        // When the record allows viewing the check record, users with print rights or push
        // launches get the menu (print and table); others get a single button labelled "检查记录".
        // Otherwise print rights give a single "打印" button and no rights hide both.
        if ("1".equals(checkDetailMo.getIsShowCheckRecord())) {
            if (canPrint) {
                mBinding.ivMenu.setVisibility(View.VISIBLE);
                mBinding.tvSave.setVisibility(View.GONE);
            } else if (mFromPush) {
                mBinding.ivMenu.setVisibility(View.VISIBLE);
                mBinding.tvSave.setVisibility(View.GONE);
            } else {
                mBinding.ivMenu.setVisibility(View.GONE);
                mBinding.tvSave.setText("检查记录");
                mBinding.tvSave.setVisibility(View.VISIBLE);
            }
        } else {
            if (canPrint) {
                mBinding.ivMenu.setVisibility(View.GONE);
                mBinding.tvSave.setText("打印");
                mBinding.tvSave.setVisibility(View.VISIBLE);
            } else {
                mBinding.ivMenu.setVisibility(View.GONE);
                mBinding.tvSave.setVisibility(View.GONE);
            }
        }
        // Handling details appear only when both the date and the handling user are present.
        if (!TextUtils.isEmpty(checkDetailMo.getResolveDate()) && !TextUtils.isEmpty(checkDetailMo.getResolveUser())) {
            mBinding.handleInfo.setVisibility(View.VISIBLE);
            mBinding.tvHandleDate.setText(checkDetailMo.getResolveDate());
            mBinding.tvHandlePerson.setText(checkDetailMo.getResolveUser());
            mBinding.tvHandleExplain.setText(checkDetailMo.getHandleExplain());
        } else {
            mBinding.handleInfo.setVisibility(View.GONE);
        }
        mBinding.tvCheckCount.setText(String.valueOf(checkDetailMo.getCheckCount()));
        mBinding.tvExplain.setText(!TextUtils.isEmpty(checkDetailMo.getExplain()) ? checkDetailMo.getExplain() : "");

        // The handle button needs the record's resolve flag equal to 1 plus the delete permission
        // of origin 1 or 4; every other origin hides it.
        if (mFromWhere == 1) {
            if (checkDetailMo.getIsShowResolveFlag() == 1) {
                if (CommonUtils.checkAuthority(this, "code", "appCheckDsf:delete")) {
                    mBinding.tvHandle.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvHandle.setVisibility(View.GONE);
                }
            } else {
                mBinding.tvHandle.setVisibility(View.GONE);
            }
        } else if (mFromWhere == 4) {
            if (checkDetailMo.getIsShowResolveFlag() == 1) {
                if (CommonUtils.checkAuthority(this, "code", "appUserReport:delete")) {
                    mBinding.tvHandle.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvHandle.setVisibility(View.GONE);
                }
            } else {
                mBinding.tvHandle.setVisibility(View.GONE);
            }
        } else {
            mBinding.tvHandle.setVisibility(View.GONE);
        }

        mBinding.tvCompanyName.setText(checkDetailMo.getYydName());  //单位名称
        mBinding.tvAddress.setText(checkDetailMo.getDizhi());   //单位地址
        mBinding.tvLicenseNo.setText(checkDetailMo.getPermitnumber()); //营业执照
        mBinding.tvContact.setText(checkDetailMo.getFzr()); //单位负责人
        mBinding.tvPhone.setText(checkDetailMo.getFzrtel());    //联系方式
        mBinding.tvCheckTime.setText(checkDetailMo.getCreateTime()); //检查时间
        mBinding.tvRecorder.setText(checkDetailMo.getRelname()); //记录人
        mBinding.tvChecker.setText(checkDetailMo.getUserName()); //检查人
        templateType = checkDetailMo.getTemplateType();
        String count;
        // Types "506" and "1889" show scores with the unit "分"; every other type uses "项", and
        // only "507" relabels the rows and hides the score block.
        if ("506".equals(checkDetailMo.getTemplateType()) || "1889".equals(checkDetailMo.getTemplateType())) {
            count = "分";
            mBinding.checkNum.setText("检查项总分：");
            mBinding.pointNum.setText("重点项分数：");
            mBinding.normalNum.setText("一般项分数：");
            mBinding.lackNum.setText("合理缺项分数：");
            mBinding.scoreView.setVisibility(View.VISIBLE);
            mBinding.scoreLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(checkDetailMo.total)) {
                mBinding.tvCheckNum.setText(checkDetailMo.total + "分");
            } else {
                mBinding.tvCheckNum.setText(checkDetailMo.getCountNum() + "分");
            }
            // With no server score the score is derived as total minus general and key deductions,
            // parsed as floats: countNum "100", general "5" and key "10" give 85.0, shown as
            // "85.0分".
            if (!TextUtils.isEmpty(checkDetailMo.score)) {
                mBinding.tvScore.setText(checkDetailMo.score + "分");
            } else {
                //得分
                float score = Float.valueOf(checkDetailMo.countNum) - Float.valueOf(checkDetailMo.getBugCommonlyNum()) - Float.valueOf(checkDetailMo.getBugImportantNum());
                mBinding.tvScore.setText(score + "分");
            }
            // Both branches show the extra-points row; a missing value is shown as "0分".
            if (!TextUtils.isEmpty(checkDetailMo.bjfScore)) {
                mBinding.fjxLayout.setVisibility(View.VISIBLE);
                mBinding.fjxView.setVisibility(View.VISIBLE);
                mBinding.tvFjx.setText(checkDetailMo.bjfScore + "分");
            } else {
                mBinding.fjxLayout.setVisibility(View.VISIBLE);
                mBinding.fjxView.setVisibility(View.VISIBLE);
                mBinding.tvFjx.setText("0" + "分");
            }
        } else {
            if ("507".equals(checkDetailMo.getTemplateType())) {
                mBinding.checkNum.setText("检查项数：");
                mBinding.pointNum.setText("重点项数：");
                mBinding.normalNum.setText("一般项数：");
                mBinding.lackNum.setText("合理缺项：");
                mBinding.scoreView.setVisibility(View.GONE);
                mBinding.scoreLayout.setVisibility(View.GONE);
                mBinding.tvCheckNum.setText(checkDetailMo.getCountNum() + "项");
            }
            // For types other than 506, 507 and 1889, the labels and check count are left as they
            // are in the layout, and only the unit changes.
            count = "项";
        }
        mBinding.tvPointNum.setText(checkDetailMo.getImportantNum() + count);

        // The three known types differ only in the prefix: "1889" lists scored item numbers, the
        // others list found problems; an empty list shows the prefix alone with a zero count.
        if ("506".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getImportant())) {
                mBinding.tvPointQuestion.setText("发现问题：" + checkDetailMo.getImportant());
                mBinding.pointQuestionNum.setText(checkDetailMo.getBugImportantNum() + count);
            } else {
                mBinding.tvPointQuestion.setText("发现问题：");
                mBinding.pointQuestionNum.setText("0" + count);
            }
        } else if ("507".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getImportant())) {
                mBinding.tvPointQuestion.setText("发现问题：" + checkDetailMo.getImportant());
                mBinding.pointQuestionNum.setText(checkDetailMo.getBugImportantNum() + count);
            } else {
                mBinding.tvPointQuestion.setText("发现问题：");
                mBinding.pointQuestionNum.setText("0" + count);
            }
        } else if ("1889".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getImportant())) {
                mBinding.tvPointQuestion.setText("得分项序号：" + checkDetailMo.getImportant());
                mBinding.pointQuestionNum.setText(checkDetailMo.getBugImportantNum() + count);
            } else {
                mBinding.tvPointQuestion.setText("得分项序号：");
                mBinding.pointQuestionNum.setText("0" + count);
            }
        }

        mBinding.tvNormalNum.setText(checkDetailMo.getCommonlyNum() + count);

        if ("506".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getCommonly())) {
                mBinding.tvNormalQuestion.setText("发现问题：" + checkDetailMo.getCommonly());
                mBinding.normalQuestionNum.setText(checkDetailMo.getBugCommonlyNum() + count);
            } else {
                mBinding.tvNormalQuestion.setText("发现问题：");
                mBinding.normalQuestionNum.setText("0" + count);
            }
        } else if ("507".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getCommonly())) {
                mBinding.tvNormalQuestion.setText("发现问题：" + checkDetailMo.getCommonly());
                mBinding.normalQuestionNum.setText(checkDetailMo.getBugCommonlyNum() + count);
            } else {
                mBinding.tvNormalQuestion.setText("发现问题：");
                mBinding.normalQuestionNum.setText("0" + count);
            }
        } else if ("1889".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getCommonly())) {
                mBinding.tvNormalQuestion.setText("得分项序号：" + checkDetailMo.getCommonly());
                mBinding.normalQuestionNum.setText(checkDetailMo.getBugCommonlyNum() + count);
            } else {
                mBinding.tvNormalQuestion.setText("得分项序号：");
                mBinding.normalQuestionNum.setText("0" + count);
            }
        }

        // The reasonable-omission rows exist only for type "507"; for "506" and "1889" they are
        // hidden, and for other types their visibility is not changed here.
        if ("506".equals(checkDetailMo.getTemplateType()) || "1889".equals(checkDetailMo.getTemplateType())) {
            mBinding.lackView.setVisibility(View.GONE);
            mBinding.lack0Layout.setVisibility(View.GONE);
            mBinding.lack1Layout.setVisibility(View.GONE);
        } else if ("507".equals(checkDetailMo.getTemplateType())) {
            mBinding.tvLackNum.setText(checkDetailMo.getReasonableNum() + count);
            if (!TextUtils.isEmpty(checkDetailMo.getReasonable())) {
                mBinding.tvLackQuestion.setText("发现问题：" + checkDetailMo.getReasonable());
            } else {
                // With no omission text, the omission count shows 0 with the unit.
                mBinding.tvLackQuestion.setText("发现问题：");
                mBinding.lackQuestionNum.setText("0" + count);
            }
            mBinding.lackView.setVisibility(View.VISIBLE);
            mBinding.lack0Layout.setVisibility(View.VISIBLE);
            mBinding.lack1Layout.setVisibility(View.VISIBLE);
        }
        mBinding.tvHandleResult.setText(checkDetailMo.getConclusion());

        // Result codes 1 to 5 map to labels, and only code 2 shows the rectification-days row,
        // which shows "0" when the day count is empty; a null or unknown code keeps the previous
        // text.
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

        /**
         * 现场照片
         */
        if (!TextUtils.isEmpty(checkDetailMo.image)) {
            mResultPicList.clear();
            // The list is rebuilt only when the image string is non-empty, and each
            // comma-separated path becomes one grid entry: "a.jpg,b.jpg" gives two entries.
            if (checkDetailMo.image != null && checkDetailMo.image.split(",") != null && checkDetailMo.image.split(",").length > 0) {
                mBinding.tvCheckPic.setVisibility(View.VISIBLE);
                mResultPic.setVisibility(View.VISIBLE);
                if (checkDetailMo.image.split(",") != null && checkDetailMo.image.split(",").length > 0)
                    for (String s : checkDetailMo.image.split(",")) {
                        UserOrganizationListBean bean = new UserOrganizationListBean();
                        bean.setSignatureImg(s);
                        mResultPicList.add(bean);
                    }
                mResultPicAdapter.notifyDataSetChanged();
            }
        }

        /**
         * 签字
         */
        List<CheckDetailMo.CheckSignMo> userOrganizationList = checkDetailMo.userOrganizationList;
        // Cleared on every load, but the adapter is notified only when the new list has entries.
        mCheckSignList.clear();
        if (userOrganizationList != null && userOrganizationList.size() > 0) {
            for (CheckDetailMo.CheckSignMo checkSignMo : userOrganizationList) {
                UserOrganizationListBean userOrganizationListBean = new UserOrganizationListBean();
                userOrganizationListBean.setName(checkSignMo.getName());
                userOrganizationListBean.setSignatureImg(checkSignMo.getSignatureImg());
                mCheckSignList.add(userOrganizationListBean);
            }
            mCheckSignAdapter.notifyDataSetChanged();
        }

        /**
         * 负责人签字
         */
        if (!TextUtils.isEmpty(checkDetailMo.getFzr()) || !TextUtils.isEmpty(checkDetailMo.getPrincipalSignatureImg())) {
            // The section shows when either the principal's name or signature exists; the image
            // loading inside runs only when a signature path is present.
            if (!TextUtils.isEmpty(checkDetailMo.getPrincipalSignatureImg())) {
                mAccompanySign = checkDetailMo.getPrincipalSignatureImg();
                RequestOptions requestAll = new RequestOptions()
                        .placeholder(R.mipmap.def_pic)
                        .error(R.mipmap.def_pic)
                        .priority(Priority.HIGH); // 优先级
                if (!Util.isEmpty(checkDetailMo.getPrincipalSignatureImg())) {
                    // Inserts "zoom" just before the last dot, so "sign/p1.png" becomes
                    // "sign/p1zoom.png"; this smaller variant is tried first.
                    zoomPhoto = new StringBuilder(checkDetailMo.getPrincipalSignatureImg()).insert(checkDetailMo.getPrincipalSignatureImg().lastIndexOf("."), "zoom").toString();
                    Glide.with(this).load("https://img.example/" + zoomPhoto).apply(requestAll).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            mBinding.ivAccompanySign.setImageDrawable(resource);
                        }

                        // If the zoomed variant cannot be loaded, the original full-size path is
                        // loaded straight into the view instead.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            Glide.with(nowActivity)
                                    .load("https://img.example/" + checkDetailMo.getPrincipalSignatureImg())
                                    .apply(requestAll)
                                    .into(mBinding.ivAccompanySign);
                        }
                    });
                }
            }
            mBinding.accompanySignTitle.setVisibility(View.VISIBLE);
            mBinding.accompanySignLayout.setVisibility(View.VISIBLE);
            mBinding.tvAccompanyName.setText(checkDetailMo.getFzr());

            // 企业状态：正常营业/关转并停
            switch (checkDetailMo.isClosedFlag) {
                // Status 0 keeps the business open. Any other value marks it closed, hides the
                // opening info and both header actions, and forces the shown counts to zero with
                // the current unit, overriding what was set above.
                case 0:
                    mBinding.tvStatus.setText("正常营业");
                    mBinding.openLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    mBinding.tvStatus.setText("关转并停");
                    mBinding.openLayout.setVisibility(View.GONE);

                    mBinding.ivMenu.setVisibility(View.GONE);
                    mBinding.tvSave.setVisibility(View.GONE);

                    mBinding.tvCheckNum.setText("0" + count);
                    mBinding.tvPointNum.setText("0" + count);
                    mBinding.tvPointQuestion.setText("发现问题：");
                    mBinding.pointQuestionNum.setText("0" + count);
                    mBinding.tvNormalNum.setText("0" + count);
                    mBinding.tvNormalQuestion.setText("发现问题：");
                    mBinding.normalQuestionNum.setText("0" + count);
                    mBinding.tvLackNum.setText("0" + count);
                    break;
            }

        }
    }

    /**
     * 获取监管信息
     */
    private void getChangeInfo() {
        // Requests the feedback rows for this result with the same permission triple as
        // getCheckDetail.
        Map<String, String> params = new HashMap<>();
        params.put("resultId", mCheckId);
        switch (mFromWhere) {
            case 1:
                params.put("permissionCode", "appCheckDsf:select");
                break;
            case 2:
                params.put("permissionCode", "educateModuleDsf:select");
                break;
            case 4:
                params.put("permissionCode", "appUserReport:select");
                break;
            default:
                break;
        }
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        String districtId = SharedPrefUtils.getString(this, "organizationId", "");
        params.put("permissionOrgId", districtId);

        loadDataPost("https://api.example/app/feedbackDsf/getListByResultId", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int totalPage, String message, int translateId) {

                // Cleared before parsing, so the previous rows disappear even if the new response
                // holds none.
                mChangeInfoList.clear();

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The rows sit under the "rows" key of the body and are parsed as a JSON array
                    // string into OrginUpdateInfo objects.
                    String result1 = jsonObject.getString("rows");
                    List<OrginUpdateInfo> orginUpdateInfos = new Gson().fromJson(result1, new TypeToken<List<OrginUpdateInfo>>() {
                    }.getType());

                    if (orginUpdateInfos != null && orginUpdateInfos.size() > 0) {
                        mBinding.changeLayout.setVisibility(View.VISIBLE);
                        for (OrginUpdateInfo info : orginUpdateInfos) {
                            // A push launch switches the origin to 2 here, so later permission
                            // codes in this screen, including those sent by updateChangeInfo and
                            // print, use the origin 2 codes.
                            if (mFromPush) {
                                mFromWhere = 2;
                            }
                            // Whether a row offers pass and reject depends on the delete
                            // permission of the origin; unknown origins get none.
                            switch (mFromWhere) {
                                case 1:
                                    info.setCanOperate(CommonUtils.checkAuthority(ZJPatrolDetailActivity.this, "code", "appCheckDsf:delete"));
                                    break;
                                case 2:
                                    info.setCanOperate(CommonUtils.checkAuthority(ZJPatrolDetailActivity.this, "code", "educateModuleDsf:delete"));
                                    break;
                                case 4:
                                    info.setCanOperate(CommonUtils.checkAuthority(ZJPatrolDetailActivity.this, "code", "appUserReport:delete"));
                                    break;
                                default:
                                    info.setCanOperate(false);
                                    break;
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
            public void onFailure(String result, int totalPage, String message, int translateId) {
                // A failed request hides the section instead of showing an error.
                mBinding.changeLayout.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * 通过PrinterShare打印网页版检查表
     */
    private void printHtml() {
        // Launches an external app's web activity by explicit component name to render the chosen
        // HTML record table; any exception, for example when no such activity is installed,
        // becomes a toast asking the user to install it.
        try {
            String url;
            // The page depends on the template type; an unknown type leaves the prefix empty, so
            // the URL begins with the bare check id.
            if ("507".equals(templateType)) {
                url = "https://api.example/statusweb/h5/recordTable/index.html?id=";
            } else if ("506".equals(templateType)) {
                url = "https://api.example/statusweb/h5/recordTable/points.html?id=";
            } else if ("1889".equals(templateType)) {
                url = "https://api.example/statusweb/h5/recordTable/getscore.html?id=";
            } else {
                url = "";
            }
            // Appends the check id, a system flag, the API base passed as a parameter, and the
            // user's node from preferences.
            url = url + mCheckId + "&ifSys=1&BASEURL=https://api.example/&node=" + SharedPrefUtils.getString(nowActivity, "node", "");
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.dynamixsoftware.printershare", "com.dynamixsoftware.printershare.ActivityWeb"));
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
     * ############################################################展示打印方式的popup_start#################################################
     */

    private AlertDialog mMethodDialog = null;

    /**
     * Builds a new dialog on each call with three choices: system PDF printing, Bluetooth receipt
     * printing, and cancel.
     */
    private void showPrintMethodPopup() {
        mMethodDialog = new AlertDialog.Builder(this)
                .setView(R.layout.popup_of_print_method)
                .setCancelable(true)
                .create();
        mMethodDialog.setCanceledOnTouchOutside(true);
        mMethodDialog.show();
        // Window gravity and size are set after show(), since the width set here is meant to apply
        // to the shown window: 250 dp wide, height wrapping its content.
        Window window = mMethodDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(CommonUtils.dip2px(this, 250), WindowManager.LayoutParams.WRAP_CONTENT);

        // Views are looked up after show() because a layout given by resource id is inflated only
        // when the dialog is first shown.
        TextView tvPtPrint = mMethodDialog.findViewById(R.id.tv_pt_print);
        tvPtPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMethodDialog.dismiss();
                print();
            }
        });
        TextView tvRmPrint = mMethodDialog.findViewById(R.id.tv_rm_print);
        tvRmPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMethodDialog.dismiss();
                // Bluetooth printing needs the loaded record, since the receipt is built from it;
                // the picker result arrives in onActivityResult with request code 1.
                if (mCheckDetailMo != null) {
                    startActivityForResult(new Intent(ZJPatrolDetailActivity.this, BluetoothDeviceList.class), 1);
                } else {
                    ToastUtil.showToast(ZJPatrolDetailActivity.this, "暂无检查表数据");
                }
            }
        });
        TextView tvCancel = mMethodDialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMethodDialog.dismiss();
            }
        });
    }

    /**
     * Downloads the record as a PDF into the app's external files directory and then hands it to
     * the system print service; the progress dialog covers the download and is cancelled on either
     * outcome.
     */
    private void print() {
        progressDialog.show();
        // 创建文件夹根目录文件
        final String sdCardPath = this.getExternalFilesDir(null).getAbsolutePath() + "/AYQ/WORD" + File.separator;
        // The folder is created when missing or when a non-directory sits at that path.
        File file = new File(sdCardPath);
        if (!file.exists() || !file.isDirectory()) {

            file.mkdirs();
        }
        String filename = "word.pdf";
        final String path = sdCardPath + filename;
        File htmlFile = new File(path);
        // A previous download is deleted first so a failed download cannot end up printing an old
        // file.
        if (htmlFile.exists()) {

            htmlFile.delete();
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
            default:
                break;
        }
        String permissionUserId = String.valueOf(SharedPrefUtils.getString(this, "id", "-1"));
        String permissionOrgId = SharedPrefUtils.getString(this, "organizationId", "");
        // The export permission of the origin goes into the query string; origins other than 1, 2
        // and 4 send an empty permissionCode.
        final String url = "https://api.example/app/Problem/getPtf?" + "id=" + mCheckId + "&ifSys=1" + "&node=" + SharedPrefUtils.getString(nowActivity, "node", "") +
                "&permissionCode=" + permissionCode +
                "&permissionUserId=" + permissionUserId +
                "&permissionOrgId=" + permissionOrgId;
        // The callback is told the target folder and file name, matching path, so the downloaded
        // file is exactly what doPdfPrint opens.
        downloadFile(url, new FileCallBack(sdCardPath, filename) {

            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "下载失败！");
            }

            @Override
            public void onResponse(File response, int id) {
                progressDialog.cancel();
                doPdfPrint(path);
            }
        });
    }

    //    pdf打印
    private void doPdfPrint(String path) {
        // Passing null attributes lets the print dialog start from its defaults; the adapter reads
        // the PDF at path.
        PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
        printManager.print("jobName", new MyPrintPdfAdapter(path), null);
    }

    /**
     * ############################################################展示打印方式的popup_end#################################################
     */
    private void showAlertMsg(int which, String id) {
        // Confirmation before changing a feedback row: which 1 passes the row through
        // updateChangeInfo, and which 2 would lead to the reject dialog; the message text is
        // chosen by the same value.
        com.example.innovation.widgets.AlertDialog alertDialog = new com.example.innovation.widgets.AlertDialog(this).builder();
        alertDialog.setNegativeButton(getResources().getString(R.string.cancel), null);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (which) {
                    case 1: //通过
                        updateChangeInfo(id, which);
                        break;
                    case 2: //不通过
                        showRejectDialog(id);
                        break;
                }
            }
        };
        String message = "";
        if (which == 2) {
            message = "确认驳回此次反馈审核?";
        } else if (which == 1) {
            message = "确认通过此次反馈审核?";
        }
        alertDialog.setCancelable(false)
                .setTitle(getResources().getString(R.string.prompt))
                .setMsg(message)
                .setPositiveButton(getResources().getString(R.string.ok), onClickListener)
                .show();
    }

    /**
     * 拒绝反馈
     *
     * @param id 反馈题目ID
     */
    private void showRejectDialog(final String id) {
        // The dialog is created once and reused; each call clears the reason field and reattaches
        // both listeners, so the confirm button sends the id from this call.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this)
                    .setView(R.layout.dialog_reject_feedback)
                    .setCancelable(true)
                    .create();
        }
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        // A blank BitmapDrawable replaces the default window background before the 280 dp width is
        // applied.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        window.setLayout(CommonUtils.dip2px(this, 280), WindowManager.LayoutParams.WRAP_CONTENT);

        final EditText etContent = mAlertDialog.findViewById(R.id.et_reason);
        etContent.setText("");
        TextView tvCancel = mAlertDialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        TextView tvSure = mAlertDialog.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String reason = etContent.getText().toString().trim();
                // An empty or whitespace-only reason keeps the dialog open and shows a toast; a
                // non-empty one dismisses it and submits a reject with code 2.
                if (!TextUtils.isEmpty(reason)) {
                    mAlertDialog.dismiss();
                    updateChangeInfo(id, 2, reason);
                } else {
                    ToastUtil.showToast(ZJPatrolDetailActivity.this, "请输入驳回原因");
                }

            }
        });
    }

    /**
     * 通过反馈，修改反馈状态
     *
     * @param id     反馈ID
     * @param isPass 是否通过
     */
    private void updateChangeInfo(String id, int isPass) {
        // Sends a pass or reject without a reason, with the current user id sent both as the actor
        // and as the permission user; success closes the screen, failure shows the raw result
        // string.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("isPass", String.valueOf(isPass));
        params.put("userId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));

        switch (mFromWhere) {
            case 1:
                params.put("permissionCode", "appCheckDsf:delete");
                break;
            case 2:
                params.put("permissionCode", "educateModuleDsf:delete");
                break;
            case 4:
                params.put("permissionCode", "appUserReport:delete");
                break;
            default:
                break;
        }
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        String districtId = SharedPrefUtils.getString(this, "organizationId", "");
        params.put("permissionOrgId", districtId);

        // Finishing on success means a reviewer handles one feedback row per visit to this screen.
        loadDataPost("https://api.example/app/feedbackDsf/isPass", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int totalPage, String message, int translateId) {
                ToastUtil.showToast(nowActivity, "提交成功");
                ZJPatrolDetailActivity.this.finish();
            }

            @Override
            public void onFailure(String result, int totalPage, String message, int translateId) {
                ToastUtil.showToast(ZJPatrolDetailActivity.this, result);
            }
        }));
    }


    /**
     * 修改反馈状态，驳回时附带原因
     *
     * @param id     反馈ID
     * @param isPass 是否通过
     * @param reason 驳回原因
     */
    private void updateChangeInfo(String id, int isPass, String reason) {
        // Same request as the two-argument overload, except that a reject (isPass 2) also carries
        // noPassReason.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("isPass", String.valueOf(isPass));
        if(isPass==2){
            params.put("noPassReason", reason);
        }
        switch (mFromWhere) {
            case 1:
                params.put("permissionCode", "appCheckDsf:delete");
                break;
            case 2:
                params.put("permissionCode", "educateModuleDsf:delete");
                break;
            case 4:
                params.put("permissionCode", "appUserReport:delete");
                break;
            default:
                break;
        }

        params.put("userId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));

        String districtId = SharedPrefUtils.getString(this, "organizationId", "");
        params.put("permissionOrgId", districtId);

        loadDataPost("https://api.example/app/feedbackDsf/isPass", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int totalPage, String message, int translateId) {
                ToastUtil.showToast(nowActivity, "提交成功");
                ZJPatrolDetailActivity.this.finish();
            }

            @Override
            public void onFailure(String result, int totalPage, String message, int translateId) {
                ToastUtil.showToast(ZJPatrolDetailActivity.this, result);
            }
        }));
    }


    /**
     * 显示更多打印
     */
    private PopupWindow mMenuPopup = null;

    private void showMenuPopup() {
        // Created once and reused; both items route their clicks to onClick, which dismisses the
        // popup.
        if (mMenuPopup == null) {
            mMenuPopup = new PopupWindow();
            final View view = LayoutInflater.from(this).inflate(R.layout.popup_of_menu, null);
            mMenuPopup.setWidth(CommonUtils.dip2px(this, 115));
            mMenuPopup.setHeight(CommonUtils.dip2px(this, 96));
            mMenuPopup.setContentView(view);
            // A background drawable together with outside-touchable and focusable lets a tap
            // outside or the back key dismiss the popup.
            mMenuPopup.setBackgroundDrawable(new BitmapDrawable());
            mMenuPopup.setOutsideTouchable(true);
            mMenuPopup.setFocusable(true);
            TextView tvPrint = view.findViewById(R.id.tv_print);
            tvPrint.setOnClickListener(this);
            TextView tvTable = view.findViewById(R.id.tv_table);
            tvTable.setOnClickListener(this);
        }
        // Anchored under the menu icon.
        mMenuPopup.showAsDropDown(mBinding.ivMenu);
    }


    private final String filename = "word.pdf";

    /**
     * Closes any open Bluetooth printer port when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeport();
    }

//bluetooth
private void closeport() {
    // Acts only when a manager exists in slot id and has an open port; the reader is cancelled
    // before the port closes, and the port field is cleared so a later connection opens a new one.
    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort != null) {
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader.cancel();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();///关闭端口
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null;
    }
}

//bluetooth
private final int id = 0;

    /**
     * The shared printing thread pool, used both for opening the port and for sending the receipt.
     */
    private ThreadPool threadPool;
    /**
     * Posted by the send task itself when the connected printer is not in ESC command mode.
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;

    /**
     * Created without a looper argument on the thread that builds the activity, so its toasts run
     * on that thread; openPort in onActivityResult posts its results here.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PRINTER_COMMAND_ERROR: //指令错误
                    ToastUtil.showToast(ZJPatrolDetailActivity.this, "请选择正确的打印机指令");
                    break;
                // On message 0x43 the receipt is built and sent on the thread pool, but only if
                // the printer in slot id uses ESC commands; otherwise the error code is posted
                // back here.
                case 0x43:
                    threadPool = ThreadPool.getInstantiation();
                    threadPool.addTask(new Runnable() {
                        @Override
                        public void run() {
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                                sendReceiptWithResponse();
                            } else {
                                mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                            }
                        }
                    });
                    break;
                // Message 0x240 only shows the connection-failure toast.
                case 0x240:
                    ToastUtil.showToast(ZJPatrolDetailActivity.this, "连接打印机失败");

                    break;
            }
        }
    };

    /**
     * 发送热敏打印信息
     */
    void sendReceiptWithResponse() {
        // Runs on a thread-pool thread and reads mCheckDetailMo, mBitmaps and mBitmap. The result
        // label follows onUpdateUI's mapping, except that a null or unknown code prints "正常" here.
        String value = "移交处理";
        switch (mCheckDetailMo.getResultResolve() != null ? mCheckDetailMo.getResultResolve() : 0) {
            case 1:
                value = "正常";
                break;
            case 2:
                value = "限期整改";
                break;
            case 3:
                value = "移交处理";
                break;
            case 4:
                value = "其他";
                break;
            case 5:
                value = "移交处理";
                break;
            default:
                value = "正常";
                break;
        }

        // The receipt is assembled in order: printer initialisation, business name, a summary
        // sentence, up to eight lines of problems, signer signatures, principal signature, then
        // the final commands.
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 1);

        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText(mCheckDetailMo.yydName + "：\n");
        esc.addPrintAndLineFeed();

        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("    " + mCheckDetailMo.createTime + "，我单位检查人员对你单位实施日常监督检查（第三方协管），此次检查结果为" + mCheckDetailMo.getConclusion() + "，结果处理为" + value + "。\n");
        esc.addPrintAndLineFeed();

        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("具体问题如下：\n");

        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);


        // Problems come from the explanation split on newlines, numbered from 1 and fitted into a
        // budget of eight printed lines of 48 GBK bytes each; once the budget is used up, later
        // items are skipped.
        int line = 0;
        if (!TextUtils.isEmpty(mCheckDetailMo.getExplain())) {
            String[] explain = mCheckDetailMo.getExplain().split("\n");
            for (int i = 0; i < explain.length; i++) {

                String s = explain[i];
                // Lines still free in the budget; a later item is printed only while this is
                // positive.
                int lineEmpty = 8 - line;
                if (lineEmpty > 0) {
                    int index = i + 1;
                    s = "    " + index + "." + s;
                    try {
                        // Line use is the GBK byte length rounded up to whole 48-byte lines: a
                        // 100-byte item uses 100 / 48 = 2 plus 1 for the remainder, 3 lines in
                        // all.
                        if (s.getBytes("GBK").length < (48 * lineEmpty)) {
                            line = line + (s.getBytes("GBK").length / 48 + ((s.getBytes("GBK").length % 48 == 0) ? 0 : 1));
                            esc.addText(s + "\n");
                        } else {
                            line = 8;
                            // An item that does not fit is cut to the remaining bytes, and the
                            // budget is marked full.
                            esc.addText(CommonUtils.cutString(s, 48 * lineEmpty) + "\n");
                        }

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
            }

            // Pads the section to eight lines so the signature blocks start at the same height,
            // then adds one more feed.
            int empty = 8 - line;
            if (empty > 0) {
                for (int i = 0; i < empty; i++) {
                    esc.addPrintAndLineFeed();

                }
            }
            esc.addPrintAndLineFeed();

        } else {
            // With no explanation, nine blank feeds stand in for the problem section, the same
            // height as eight padded lines plus one.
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

        // Signer images print only if some downloads have finished by the time the receipt is
        // built; otherwise six blank feeds leave room to sign by hand.
        if (mBitmaps != null && mBitmaps.size() > 0) {
            List<Bitmap> bitmapList = new ArrayList<>();
            // Iterating a synchronized map requires holding its lock, so the bitmaps are copied
            // out first and the copy is used afterwards.
            synchronized (mBitmaps) {
                for (Long key : mBitmaps.keySet()) {
                    bitmapList.add(mBitmaps.get(key));
                }
            }


            // Bitmaps are grouped three per row by index / 3: five images would give rows of 3 and
            // 2. Here at most two are downloaded, so there is one row.
            Map<Integer, List<Bitmap>> resultBits = new HashMap<>();
            for (int i = 0; i < bitmapList.size(); i++) {
                int index = i / 3;
                if (resultBits.containsKey(index)) {
                    List<Bitmap> list = resultBits.get(index);
                    list.add(bitmapList.get(i));
                    resultBits.put(index, list);
                } else {
                    List<Bitmap> list = new ArrayList<>();
                    list.add(bitmapList.get(i));
                    resultBits.put(index, list);
                }
            }

            for (Integer key : resultBits.keySet()) {
                List<Bitmap> list = resultBits.get(key);
                Bitmap bitmap = CommonUtils.addLandscapeBitmap(list); //创建画布，把多张bitmap水平合在一起再打印
                // Each row is joined side by side into one bitmap and printed 200 dots wide per
                // image, 400 for a row of two.
                esc.addRastBitImage(bitmap, 200 * list.size(), 0);
            }
        } else {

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

        // The principal signature prints at 200 dots wide when downloaded, otherwise six blank
        // feeds leave space.
        if (mBitmap != null) {
            esc.addRastBitImage(mBitmap, 200, 0);
            esc.addPrintAndLineFeed();
        } else {
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
        }

        // 开钱箱
        esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);
        esc.addPrintAndFeedLines((byte) 1);
        // 查询打印机状态
        esc.addUserCommand(new byte[]{0x1d, 0x72, 0x01});
        // All queued commands are taken as one byte vector and sent to the printer in slot id.
        Vector<Byte> datas = esc.getCommand();
        // 发送数据
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
    }


}
