/*
 * Shows one special inspection record and lets the user act on it. Intent extras pick the record
 * and its check method, and onPostCreate then requests the record detail and its feedback list.
 * onUpdateUI fills the screen from the detail, switching labels and units by template type.
 * Background threads download signature images into mBitmaps and mBitmap. When the user picks a
 * Bluetooth printer, mHandler receives the connection messages and sendReceiptWithResponse builds
 * an ESC receipt from those bitmaps. The feedback entries can be approved or rejected through
 * confirm and reason dialogs, and each of these reloads the feedback list.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.example.innovation.R;
import com.example.innovation.adapter.SpecialListAdapter;
import com.example.innovation.adapter.TwoPicAdapter;
import com.example.innovation.adapter.UpdateSpecialInfoAdapter;
import com.example.innovation.bean.CheckDetailMo;
import com.example.innovation.bean.DeductionDataBean;
import com.example.innovation.bean.OrginUpdateInfo;
import com.example.innovation.bean.SpecialListMo;
import com.example.innovation.bean.UserOrganizationListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.databinding.AcSpecialCheckDetailNewBinding;
import com.example.innovation.print.BluetoothDeviceList;
import com.example.innovation.print.DeviceConnFactoryManager;
import com.example.innovation.print.PrinterCommand;
import com.example.innovation.print.ThreadPool;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.PicUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialCheckDetailNewAct extends BaseActivity {
    @Override
    public int setContentViewId() {
        return R.layout.ac_special_check_detail_new;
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
     * Generated binding for ac_special_check_detail_new; every view on the screen is reached
     * through it, including the top-right text whose label doubles as a mode flag.
     */
    private AcSpecialCheckDetailNewBinding mBinding;

    private List<SpecialListMo> mMoList; // 检查项目列表
    private SpecialListAdapter mSpecialListAdapter;

    private ProgressDialog progressDialog;

    /**
     * Path of the accompanying person's signature image. While it stays empty, tapping that image
     * does nothing, because onClick only opens the viewer for a non-empty path.
     */
    private String mAccompanySign = "";
    /**
     * Record id read from the "checkId" extra. It is sent as "id", "problemResultId" and
     * "resultId" in the requests and passed on to the handling and table screens.
     */
    private String mCheckId;

    /**
     * Defaults to 0 when the "taskId" extra is absent; getDeduction sends it as a string.
     */
    private long mTaskId;

    private RecyclerView mResultPic; // 检查结果图片列表
    private TwoPicAdapter mResultPicAdapter;
    private List<UserOrganizationListBean> mResultPicList;

    private RecyclerView mCheckSign; // 检查人员签字
    private TwoPicAdapter mCheckSignAdapter;
    private List<UserOrganizationListBean> mCheckSignList;

    /**
     * Feedback entries shared by reference with updateOrginInfoAdapter. The list is final and is
     * refreshed only through clear and addAll, so the adapter never loses its backing list.
     */
    private final List<OrginUpdateInfo> Infos = new ArrayList<>();
    private UpdateSpecialInfoAdapter updateOrginInfoAdapter;

    private boolean mCanPrint;
    private boolean mShowMenu;
    private String mCheckMethod;
    private String mMethodId;

    /**
     * Obtained from ThreadPool.getInstantiation before each use, both for opening the printer port
     * and for sending the receipt.
     */
    private ThreadPool threadPool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The dialog is created here but only shown in onPostCreate and when reloading after
        // request 67. The success and failure callbacks of getCheckDetail cancel it.
        super.onCreate(savedInstanceState);
        progressDialog = ShowDialog(R.string.please_wait);

        // Missing extras fall back to false for "showMenu", true for "print" and 0 for "taskId";
        // string extras fall back to null.
        mShowMenu = getIntent().getBooleanExtra("showMenu", false);
        mCheckMethod = getIntent().getStringExtra("checkMethod");
        mCanPrint = getIntent().getBooleanExtra("print", true);
        mCheckId = getIntent().getStringExtra("checkId");
        mMethodId = getIntent().getStringExtra("methodId");
        mTaskId = getIntent().getLongExtra("taskId", 0);

        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_special_check_detail_new);
        mBinding.tvCheckMethod.setText(mCheckMethod);
        mBinding.ivBack.setOnClickListener(this);

        // The results of these authority checks are not stored; onUpdateUI repeats the delete
        // check keyed by the record's own check value.
        CommonUtils.checkAuthority(this, "code", "appHotPotCheck:delete");
        // Switching on a String requires a non-null value, so callers must always supply the
        // "methodId" extra or this line throws. Ids other than 1000 to 1002 skip the export check.
        switch (mMethodId) {
            case "1000":
                CommonUtils.checkAuthority(this, "code", "appHotPotCheck:export");
                break;
            case "1001":
                CommonUtils.checkAuthority(this, "code", "appSchoolCheck:export");
                break;
            case "1002":
                CommonUtils.checkAuthority(this, "code", "appMealOrderdingCheck:export");
                break;
            default:
                break;
        }


        // The menu icon starts hidden and the top-right text reads "检查记录". onClick compares this
        // exact text to decide between opening the table and offering print methods.
        mBinding.ivMenu.setVisibility(View.GONE);
        mBinding.tvSave.setText("检查记录");
        mBinding.tvSave.setVisibility(View.VISIBLE);
        mBinding.ivMenu.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
        mBinding.tvHandle.setOnClickListener(this);
        mBinding.ivAccompanySign.setOnClickListener(this);

        // Must run before onPostCreate, because the request callbacks clear and refill the lists
        // created there and notify their adapters.
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The lists are created before the adapters so that each adapter holds the same list
        // object that onUpdateUI later clears and refills.
        mResultPicList = new ArrayList<>();
        mCheckSignList = new ArrayList<>();
        mBinding.rvUpdate.setLayoutManager(new LinearLayoutManager(this));
        // The feedback adapter receives the final Infos list itself, so getOrginInfo only has to
        // mutate Infos and notify.
        updateOrginInfoAdapter = new UpdateSpecialInfoAdapter(nowActivity,Infos,true);
        mBinding.rvUpdate.setAdapter(updateOrginInfoAdapter);
        mResultPic = mBinding.resultPic;
        mResultPic.setNestedScrollingEnabled(false);
        // Result photos are laid out as a two-column grid and do not scroll on their own, so the
        // page scrolls as a whole.
        mResultPic.setLayoutManager(new GridLayoutManager(this, 2));
        mResultPicAdapter = new TwoPicAdapter(this, mResultPicList);
        mResultPicAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UserOrganizationListBean userOrganizationListBean) {
                // 查看图片
                Intent intent = new Intent(SpecialCheckDetailNewAct.this, ShowPicDetailActivity.class);
                intent.putExtra("position", position);
                // Joins every photo path with commas and passes the tapped index, so the viewer
                // can page through all of them. For example, paths a, b and c tapped at b send
                // "a,b,c" with position 1.
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < mResultPicList.size(); i++) {
                    buffer.append(mResultPicList.get(i).getSignatureImg());
                    if (i != mResultPicList.size() - 1) {
                        buffer.append(",");
                    }
                }
                intent.putExtra("pics", buffer.toString());
                // The viewer is opened only when the tapped entry has a path; an entry with an
                // empty path ignores the tap.
                if (!Util.isEmpty(mResultPicList.get(position).getSignatureImg())) {
                    startActivity(intent);
                }
            }
        });
        mResultPic.setAdapter(mResultPicAdapter);

        // Signature grid built the same way as the photo grid. Its list holds every signer from
        // the detail, including those without a signature image.
        mCheckSign = mBinding.checkSign;
        mCheckSign.setNestedScrollingEnabled(false);
        mCheckSign.setLayoutManager(new GridLayoutManager(this, 2));
        mCheckSignAdapter = new TwoPicAdapter(this, mCheckSignList);
        mCheckSignAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UserOrganizationListBean userOrganizationListBean) {
                // 查看图片
                Intent intent = new Intent(SpecialCheckDetailNewAct.this, ShowPicDetailActivity.class);
                intent.putExtra("position", position);
                // Same comma-joined hand-off as the photo grid, built from the signature paths in
                // list order.
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < mCheckSignList.size(); i++) {
                    buffer.append(mCheckSignList.get(i).getSignatureImg());
                    if (i != mCheckSignList.size() - 1) {
                        buffer.append(",");
                    }
                }
                intent.putExtra("pics", buffer.toString());
                if (!Util.isEmpty(mCheckSignList.get(position).getSignatureImg())) {
                    startActivity(intent);
                }
            }
        });
        mCheckSign.setAdapter(mCheckSignAdapter);

        mMoList = new ArrayList<>();
        // mMoList is filled in onUpdateUI from problemResultContentSpecialVoList; the third
        // argument true is passed as given.
        mSpecialListAdapter = new SpecialListAdapter(this, mMoList, true);
        mBinding.questionRv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.questionRv.setAdapter(mSpecialListAdapter);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Both requests start together. Only getCheckDetail cancels the dialog, so the spinner
        // lasts until the detail arrives, whatever happens to the feedback request.
        progressDialog.show();
        getCheckDetail();
        getOrginInfo();
    }

    private void getDeduction(String orgId) {
        // Called from the detail callback with the record's organization id, so it always runs
        // after a successful detail load.
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", orgId);
        map.put("taskId", String.valueOf(mTaskId));
        map.put("problemResultId", mCheckId);
        loadDataPost("https://api.inspection.example/gov/app/checkSpecial/selectOrgScoer", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String res, int total, String msg, int custom) {
                // An empty response hides the result block. A non-empty one shows it, and fills
                // this-time and yearly counts only when Gson yields a bean. A failed request
                // leaves the block as it was.
                if (!Util.isEmpty(res)) {
                    DeductionDataBean bean = new Gson().fromJson(res, DeductionDataBean.class);
                    mBinding.llResult.setVisibility(View.VISIBLE);
                    if (bean != null) {
                        mBinding.tvThisTime.setText(bean.getCount());
                        mBinding.tvCumulative.setText(bean.getYearCount());
                    }
                } else {
                    mBinding.llResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String res, int total, String msg, int custom) {

            }
        }));
    }

    @Override
    public void onClick(View view) {
        // Handles the toolbar views and the two menu-popup items in one place, matched by view id.
        switch (view.getId()) {
            case R.id.iv_accompanySign: {
                // Opens the viewer with the single principal signature path at position 0, and
                // only once onUpdateUI has stored that path.
                if (!TextUtils.isEmpty(mAccompanySign)) {
                    // 查看图片
                    Intent intent = new Intent(SpecialCheckDetailNewAct.this, ShowPicDetailActivity.class);
                    intent.putExtra("pics", mAccompanySign);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
                break;
            }
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.iv_menu: {
                showMenuPopup();
                break;
            }
            case R.id.tv_handle: {
                Intent intent = new Intent(this, HandlePatrolActivity.class);
                intent.putExtra("checkId", mCheckId);
                // Request code 67 makes onActivityResult show the dialog and reload the detail
                // when the handling screen returns RESULT_OK.
                startActivityForResult(intent, 67);
                break;
            }
            case R.id.tv_save: {
                // The label set in onCreate is "检查记录", so this branch opens the check table; the
                // "打印" branch runs only if the label is changed to that text.
                if (mBinding.tvSave.getText().toString().trim().equals("检查记录")) {
                    Intent intent = new Intent(this, CheckTableActivity.class);
                    // Maps the method id to the table title; ids 1000 to 1003 get specific titles
                    // and any other id gets the generic "专项检查内容".
                    switch (mMethodId) {
                        case "1000":
                            intent.putExtra("titleName", "火锅专项检查内容");
                            break;
                        case "1001":
                            intent.putExtra("titleName", "学校专项检查内容");
                            break;
                        case "1002":
                            intent.putExtra("titleName", "网络订餐专项检查内容");
                            break;
                        case "1003":
                            intent.putExtra("titleName", "年夜饭专项检查内容");
                            break;
                        default:
                            intent.putExtra("titleName", "专项检查内容");
                            break;
                    }
                    intent.putExtra("checkId", mCheckId);
                    intent.putExtra("checkMethodId", mMethodId);
                    // The table screen receives the record id, the method id and a type value of
                    // 4, as given.
                    intent.putExtra("type", 4);
                    startActivity(intent);
                } else if (mBinding.tvSave.getText().toString().trim().equals("打印")) {
                    showPrintMethodPopup();
                }
                break;
            }
            case R.id.tv_print:
                // The tv_print and tv_table views exist only inside the menu popup, which
                // showMenuPopup creates before they can be tapped, so mMenuPopup is non-null here.
                mMenuPopup.dismiss();
                showPrintMethodPopup();
                break;
            case R.id.tv_table: {
                mMenuPopup.dismiss();
                // Same launch as the "检查记录" branch of tv_save, reached from the menu popup instead
                // of the top-right text.
                Intent intent = new Intent(this, CheckTableActivity.class);
                switch (mMethodId) {
                    case "1000":
                        intent.putExtra("titleName", "火锅专项检查内容");
                        break;
                    case "1001":
                        intent.putExtra("titleName", "学校专项检查内容");
                        break;
                    case "1002":
                        intent.putExtra("titleName", "网络订餐专项检查内容");
                        break;
                    case "1003":
                        intent.putExtra("titleName", "年夜饭专项检查内容");
                        break;
                    default:
                        intent.putExtra("titleName", "专项检查内容");
                        break;
                }
                intent.putExtra("checkId", mCheckId);
                intent.putExtra("checkMethodId", mMethodId);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are acted on inside the switch; cancelled returns skip both the
        // reload and the printer connection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 67: {  // 处置反馈
                    progressDialog.show();
                    getCheckDetail();
                    break;
                }
                case 1: {
                    // Releases any earlier connection in slot 0 before a new manager replaces it,
                    // so its reader and port are not left open.
                    closeport();
                    String address = data.getStringExtra("address");
                    // Builds the Bluetooth connection for the chosen device address in slot 0;
                    // closeport, mHandler and sendReceiptWithResponse all index slot 0.
                    new DeviceConnFactoryManager.Build()
                            .setId(0)
                            //设置连接方式
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                            //设置连接的蓝牙mac地址
                            .setMacAddress(address)
                            .build();

                    //打开端口
                    threadPool = ThreadPool.getInstantiation();
                    // openPort runs on the thread pool rather than the main thread, and reports
                    // back through mHandler, which then starts the receipt job.
                    threadPool.addTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort(mHandler);
                        }
                    });
                    break;
                }
            }
        }
        // This check sits outside the RESULT_OK test, so returning from the device list reloads
        // the feedback list even when no device was picked.
        if (requestCode == 1) {
            getOrginInfo();
        }
    }

    private void getCheckDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mCheckId);
        // Only methods 1000 to 1002 add the permission code, user id and organization id; other
        // methods send only the record id. A missing stored user id is sent as "-1".
        switch (mMethodId) {
            case "1000":
                map.put("permissionCode", "appHotPotCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1001":
                map.put("permissionCode", "appSchoolCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1002":
                map.put("permissionCode", "appMealOrderdingCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            default:
                break;
        }
        loadDataPost("https://api.inspection.example/gov/app/checkSpecial/getResult", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String res, int total, String msg, int custom) {
                // The dialog is cancelled before parsing, so a response that Gson turns into null
                // leaves the screen unchanged without a spinner.
                progressDialog.cancel();
                mCheckDetailMo = new Gson().fromJson(res, CheckDetailMo.class);
                if (mCheckDetailMo != null) {
                    // A fresh synchronized map on every load drops bitmaps from the previous
                    // record. The download threads write to it while the print job may read it,
                    // and LinkedHashMap keeps the order in which downloads finish.
                    mBitmaps = Collections.synchronizedMap(new LinkedHashMap<Long, Bitmap>());
                    List<CheckDetailMo.CheckSignMo> signMoList = new ArrayList<>();
                    // Picks at most two signers with a non-empty signature path, in list order.
                    // For example, with four signers where the second has no image, the first and
                    // third are taken.
                    if (mCheckDetailMo.userOrganizationList != null)
                    for (CheckDetailMo.CheckSignMo moItem : mCheckDetailMo.userOrganizationList) {
                        if (!TextUtils.isEmpty(moItem.getSignatureImg()) && signMoList.size() < 2) {
                            signMoList.add(moItem);
                        }
                    }
                    for (CheckDetailMo.CheckSignMo signMo : signMoList) {
                        // 加载图片
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                URL url = null;
                                try {
                                    url = new URL("https://img.inspection.example/" + signMo.getSignatureImg());
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    Bitmap bitmap = PicUtils.downloadBitmap(url);
                                    mBitmaps.put(signMo.getId(), bitmap);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        thread.start();
                    }
                    // The principal signature is downloaded into mBitmap for the receipt,
                    // separately from the Glide image shown on screen.
                    if (!TextUtils.isEmpty(mCheckDetailMo.getPrincipalSignatureImg())) {
                        // 加载图片
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                URL url = null;
                                try {
                                    url = new URL("https://img.inspection.example/" + mCheckDetailMo.getPrincipalSignatureImg());
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    mBitmap = PicUtils.downloadBitmap(url);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        thread.start();
                    }
                    // The UI is filled at once, without waiting for the download threads, and the
                    // deduction request follows using the record's organization id.
                    getDeduction(mCheckDetailMo.getOrganizationId());
                    onUpdateUI(mCheckDetailMo);
                }
            }

            @Override
            public void onFailure(String res, int total, String msg, int custom) {
                // On failure the spinner stops and the server message is shown; the previously
                // shown content stays.
                progressDialog.cancel();
                ToastUtil.showToast(SpecialCheckDetailNewAct.this, msg);
            }
        }));
    }

    // 刷新UI
    private void onUpdateUI(CheckDetailMo checkDetailMo) {
        // Fills the screen from one detail object. Labels, units and visible rows depend on the
        // template type, and the closed flag overrides the result sections at the end.
        mBinding.tvCheckCount.setText(String.valueOf(checkDetailMo.getCheckCount()));
        mBinding.tvExplain.setText(TextUtils.isEmpty(checkDetailMo.getExplain()) ? "" : checkDetailMo.getExplain());
        boolean canEdit = false;
        // The handle button needs the delete authority for the record's check value; any value
        // other than 1000 to 1002 leaves canEdit false and hides the button.
        switch (checkDetailMo.check) {
            case 1000:
                canEdit = CommonUtils.checkAuthority(this, "code", "appHotPotCheck:delete");
                break;
            case 1001:
                canEdit = CommonUtils.checkAuthority(this, "code", "appSchoolCheck:delete");
                break;
            case 1002:
                canEdit = CommonUtils.checkAuthority(this, "code", "appMealOrderdingCheck:delete");
                break;
            default:
                break;
        }
        if (canEdit) {
            // With the authority, the server flag decides visibility: 1 shows the handle button
            // and any other value hides it.
            if (checkDetailMo.getIsShowResolveFlag() == 1) {
                mBinding.tvHandle.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvHandle.setVisibility(View.GONE);
            }
        } else {
            mBinding.tvHandle.setVisibility(View.GONE);
        }
        mBinding.tvCompanyName.setText(checkDetailMo.getYydName());
        mBinding.tvAddress.setText(checkDetailMo.getDizhi());
        mBinding.tvLicenseNo.setText(checkDetailMo.getPermitnumber());
        mBinding.tvContact.setText(checkDetailMo.getFzr());
        mBinding.tvPhone.setText(checkDetailMo.getFzrtel());
        mBinding.tvCheckTime.setText(checkDetailMo.getCreateTime());
        mBinding.tvRecorder.setText(checkDetailMo.getRelname());
        mBinding.tvChecker.setText(checkDetailMo.getUserName());
        // Counts are shown with "项" by default and switched to "分" for the score templates 506 and
        // 1889. Every later count label uses this unit.
        String unit = "项";
        if ("506".equals(checkDetailMo.getTemplateType())
                || "1889".equals(checkDetailMo.getTemplateType())) {
            mBinding.checkNum.setText("检查项总分：");
            mBinding.pointNum.setText("重点项分数：");
            mBinding.normalNum.setText("一般项分数：");
            mBinding.lackNum.setText("合理缺项分数：");
            mBinding.scoreView.setVisibility(View.VISIBLE);
            mBinding.scoreLayout.setVisibility(View.VISIBLE);
            unit = "分";
            // A non-empty total is preferred; otherwise countNum is shown. For example, total
            // "100" shows "100分".
            if (!TextUtils.isEmpty(checkDetailMo.total)) {
                mBinding.tvCheckNum.setText(checkDetailMo.total + "分");
            } else {
                mBinding.tvCheckNum.setText(checkDetailMo.getCountNum() + "分");
            }
            if (!TextUtils.isEmpty(checkDetailMo.score)) {
                mBinding.tvScore.setText(checkDetailMo.score + "分");
            } else {
                // When the server sends no score, it is derived as the total minus both
                // deductions. For example, 100 - 6 - 10 gives 84.0, and a float shows as "84.0分".
                // If any value does not parse as a number, the score is left empty.
                try {
                    float score = Float.valueOf(checkDetailMo.countNum) - Float.valueOf(checkDetailMo.getBugCommonlyNum()) - Float.valueOf(checkDetailMo.getBugImportantNum());
                    mBinding.tvScore.setText(score + "分");
                } catch (NumberFormatException | NullPointerException e) {
                    mBinding.tvScore.setText("");
                }
            }
            // Both branches show the fjx row. An empty bjfScore displays "0分" rather than hiding
            // the row.
            if (!TextUtils.isEmpty(checkDetailMo.bjfScore)) {
                mBinding.fjxLayout.setVisibility(View.VISIBLE);
                mBinding.fjxView.setVisibility(View.VISIBLE);
                mBinding.tvFjx.setText(checkDetailMo.bjfScore + "分");
            } else {
                mBinding.fjxLayout.setVisibility(View.VISIBLE);
                mBinding.fjxView.setVisibility(View.VISIBLE);
                mBinding.tvFjx.setText(0 + "分");
            }
        } else if ("507".equals(checkDetailMo.getTemplateType())) {
            mBinding.checkNum.setText("检查项数：");
            mBinding.pointNum.setText("重点项数：");
            mBinding.normalNum.setText("一般项数：");
            mBinding.lackNum.setText("合理缺项：");
            mBinding.scoreView.setVisibility(View.GONE);
            mBinding.scoreLayout.setVisibility(View.GONE);
            mBinding.tvCheckNum.setText(checkDetailMo.getCountNum() + "项");
        } else {
            mBinding.checkNum.setText("检查项数：");
            mBinding.pointNum.setText("重点项数：");
            mBinding.normalNum.setText("一般项数：");
            mBinding.lackNum.setText("合理缺项：");
            mBinding.scoreView.setVisibility(View.GONE);
            mBinding.scoreLayout.setVisibility(View.GONE);
            mBinding.tvCheckNum.setText(checkDetailMo.getCountNum() + "项");
        }
        mBinding.tvPointNum.setText(checkDetailMo.getImportantNum() + unit);
        // Templates 506 and 507 prefix the point question with "发现问题：", while 1889 uses "得分项序号：".
        // Any other template leaves these two views as they were. An empty list shows the prefix
        // with a count of 0.
        if ("506".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getImportant())) {
                mBinding.tvPointQuestion.setText("发现问题：" + checkDetailMo.getImportant());
                mBinding.pointQuestionNum.setText(checkDetailMo.getBugImportantNum() + unit);
            } else {
                mBinding.tvPointQuestion.setText("发现问题：");
                mBinding.pointQuestionNum.setText(0 + unit);
            }
        } else if("507".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getImportant())) {
                mBinding.tvPointQuestion.setText("发现问题：" + checkDetailMo.getImportant());
                mBinding.pointQuestionNum.setText(checkDetailMo.getBugImportantNum() + unit);
            } else {
                mBinding.tvPointQuestion.setText("发现问题：");
                mBinding.pointQuestionNum.setText(0 + unit);
            }
        } else if ("1889".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getImportant())) {
                mBinding.tvPointQuestion.setText("得分项序号：" + checkDetailMo.getImportant());
                mBinding.pointQuestionNum.setText(checkDetailMo.getBugImportantNum() + unit);
            } else {
                mBinding.tvPointQuestion.setText("得分项序号：");
                mBinding.pointQuestionNum.setText(0 + unit);
            }
        }

        // Same template split for the normal items, using the commonly fields in place of the
        // important ones.
        mBinding.tvNormalNum.setText(checkDetailMo.getCommonlyNum() + unit);
        if ("506".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getCommonly())) {
                mBinding.tvNormalQuestion.setText("发现问题：" + checkDetailMo.getCommonly());
                mBinding.normalQuestionNum.setText(checkDetailMo.getBugCommonlyNum() + unit);
            } else {
                mBinding.tvNormalQuestion.setText("发现问题：");
                mBinding.normalQuestionNum.setText(0 + unit);
            }

        } else if("507".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getCommonly())) {
                mBinding.tvNormalQuestion.setText("发现问题：" + checkDetailMo.getCommonly());
                mBinding.normalQuestionNum.setText(checkDetailMo.getBugCommonlyNum() + unit);
            } else {
                mBinding.tvNormalQuestion.setText("发现问题：");
                mBinding.normalQuestionNum.setText(0 + unit);
            }
        } else if ("1889".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getCommonly())) {
                mBinding.tvNormalQuestion.setText("得分项序号：" + checkDetailMo.getCommonly());
                mBinding.normalQuestionNum.setText(checkDetailMo.getBugCommonlyNum() + unit);
            } else {
                mBinding.tvNormalQuestion.setText("得分项序号：");
                mBinding.normalQuestionNum.setText(0 + unit);
            }
        }

        // The reasonable-lack rows are hidden for the score templates and shown for 507; other
        // templates leave them as the layout had them.
        if ("506".equals(checkDetailMo.getTemplateType())
                || "1889".equals(checkDetailMo.getTemplateType())) {
            mBinding.lackView.setVisibility(View.GONE);
            mBinding.lack0Layout.setVisibility(View.GONE);
            mBinding.lack1Layout.setVisibility(View.GONE);
        } else if ("507".equals(checkDetailMo.getTemplateType())) {
            mBinding.tvLackNum.setText(checkDetailMo.getReasonableNum() + unit);
            mBinding.tvLackQuestion.setVisibility(View.VISIBLE);
            mBinding.lackQuestionNum.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(checkDetailMo.getReasonable())) {
                mBinding.tvLackQuestion.setText("发现问题：" + checkDetailMo.getReasonable());
            } else {
                mBinding.tvLackQuestion.setText("发现问题：");
                mBinding.lackQuestionNum.setText(0 + unit);
            }
            mBinding.lackView.setVisibility(View.VISIBLE);
            mBinding.lack0Layout.setVisibility(View.VISIBLE);
            mBinding.lack1Layout.setVisibility(View.VISIBLE);
        }

        mBinding.tvHandleResult.setText(checkDetailMo.getConclusion());
        // Photo tiles are rebuilt from the comma-separated image string. The length check matters
        // because a string such as "," splits into an empty array and must leave the photo views
        // hidden.
        if (!TextUtils.isEmpty(checkDetailMo.image)) {
            mResultPicList.clear();
            String[] picsArr = checkDetailMo.image.split(",");
            if ((picsArr != null) && (picsArr.length > 0)) {
                mBinding.tvCheckPic.setVisibility(View.VISIBLE);
                mResultPic.setVisibility(View.VISIBLE);
                for (String pic : picsArr) {
                    UserOrganizationListBean bean = new UserOrganizationListBean();
                    bean.setSignatureImg(pic);
                    mResultPicList.add(bean);
                }
                mResultPicAdapter.notifyDataSetChanged();
            }
        }

        // The signature grid is cleared and rebuilt on every load with all signers, whereas the
        // print cache keeps at most two.
        List<CheckDetailMo.CheckSignMo> checkSignMoList = checkDetailMo.userOrganizationList;
        mCheckSignList.clear();
        if ((checkSignMoList != null) && (checkSignMoList.size() > 0)) {
            for (CheckDetailMo.CheckSignMo signMo : checkSignMoList) {
                UserOrganizationListBean bean = new UserOrganizationListBean();
                bean.setName(signMo.getName());
                bean.setSignatureImg(signMo.getSignatureImg());
                mCheckSignList.add(bean);
            }
            mCheckSignAdapter.notifyDataSetChanged();
        }
        // The accompanying section appears when either a name or a signature exists. The image
        // loads only when there is a signature path, with def_pic as placeholder and error image.
        if (!TextUtils.isEmpty(checkDetailMo.getFzr())
                || !TextUtils.isEmpty(checkDetailMo.getPrincipalSignatureImg())) {
            if (!TextUtils.isEmpty(checkDetailMo.getPrincipalSignatureImg())) {
                mAccompanySign = checkDetailMo.getPrincipalSignatureImg();
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.def_pic)
                        .error(R.mipmap.def_pic)
                        .priority(Priority.HIGH);
                Glide.with(this)
                        .load("https://img.inspection.example/" + checkDetailMo.getPrincipalSignatureImg())
                        .apply(options)
                        .into(mBinding.ivAccompanySign);
            }
            mBinding.accompanySignTitle.setVisibility(View.VISIBLE);
            mBinding.accompanySignLayout.setVisibility(View.VISIBLE);
            mBinding.tvAccompanyName.setText(checkDetailMo.getFzr());
        }

        mBinding.tvResult.setText(!TextUtils.isEmpty(checkDetailMo.resultHandl)
                ? checkDetailMo.resultHandl : "");
        // The question list is replaced only when the new list has entries; a null or empty list
        // keeps what was shown before.
        final List<SpecialListMo> moList = checkDetailMo.problemResultContentSpecialVoList;
        if ((moList != null) && (moList.size() > 0)) {
            mMoList.clear();
            mMoList.addAll(moList);
            mSpecialListAdapter.notifyDataSetChanged();
        }
        // The pd rows are hidden first and re-shown only for method 1001 records that are open for
        // business.
        mBinding.pdLayout.setVisibility(View.GONE);
        mBinding.pdView.setVisibility(View.GONE);
        // A closed flag of 0 shows "正常营业" and the result sections. Any other value shows "关转并停",
        // hides the result sections and the top-right actions, and resets the count to 0 in the
        // current unit.
        if (checkDetailMo.isClosedFlag == 0) {
            mBinding.tvStatus.setText("正常营业");
            mBinding.checkResultLayout.setVisibility(View.VISIBLE);
            mBinding.checkResultView.setVisibility(View.VISIBLE);
            mBinding.resultLayout.setVisibility(View.VISIBLE);
            mBinding.resultView.setVisibility(View.VISIBLE);
            if ("1001".equals(mMethodId)) {
                mBinding.tvPd.setText(!TextUtils.isEmpty(checkDetailMo.publicity)
                        ? checkDetailMo.publicity : "");

                mBinding.pdLayout.setVisibility(View.VISIBLE);
                mBinding.pdView.setVisibility(View.VISIBLE);
            }
        } else {
            mBinding.tvStatus.setText("关转并停");
            mBinding.checkResultLayout.setVisibility(View.GONE);
            mBinding.checkResultView.setVisibility(View.GONE);
            mBinding.resultLayout.setVisibility(View.GONE);
            mBinding.resultView.setVisibility(View.GONE);
            mBinding.ivMenu.setVisibility(View.GONE);
            mBinding.tvSave.setVisibility(View.GONE);
            mBinding.tvCheckNum.setText(0 + unit);
        }
    }

    private void print() {
        // Downloads the record's PDF into the app's external files folder and then launches an
        // external printing app by its package name.
        progressDialog.show();
        String folderPath = getExternalFilesDir(null).getAbsolutePath() + "/AYQ/WORD"
                + File.separator;
        File folderFile = new File(folderPath);
        // Creates the folder when it is missing or is not a directory, so the download callback
        // has a place to write the file.
        if (!folderFile.exists() || !folderFile.isDirectory()) {
            folderFile.mkdirs();
        }
        final String filename = "word.pdf";
        String filePath = folderPath + filename;
        File file = new File(filePath);
        // Any earlier word.pdf is deleted first, so the download always writes a fresh copy under
        // the same fixed name.
        if (file.exists()) {
            file.delete();
        }
        String permissionCode = "";
        // The export permission code follows the same 1000 to 1002 mapping as onCreate; other ids
        // send an empty code.
        switch (mMethodId) {
            case "1000":
                permissionCode = "appHotPotCheck:export";
                break;
            case "1001":
                permissionCode = "appSchoolCheck:export";
                break;
            case "1002":
                permissionCode = "appMealOrderdingCheck:export";
                break;
            default:
                break;
        }
        String permissionUserId = String.valueOf(SharedPrefUtils.getString(this, "id", "-1"));
        String permissionOrgId = SharedPrefUtils.getString(this, "organizationId", "");
        // Every parameter is appended to the query string as is, with a fixed ifSys value of 4.
        String url = "https://api.inspection.example/gov/app/Problem/getPtf"
                + "?id=" + mCheckId
                + "&ifSys=" + 4
                + "&permissionCode=" + permissionCode
                + "&permissionUserId=" + permissionUserId
                + "&permissionOrgId=" + permissionOrgId;
        downloadFile(url, new FileCallBack(folderPath, filename) {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "下载失败！");
            }

            @Override
            public void onResponse(File response, int id) {
                progressDialog.cancel();
                try {
                    // Any exception while launching the external app, which includes the app not
                    // being installed, shows the install prompt instead.
                    Intent intentPrinter = getPackageManager()
                            .getLaunchIntentForPackage("com.dynamixsoftware.printershare");
                    startActivity(intentPrinter);
                } catch (Exception e) {
                    Toast.makeText(SpecialCheckDetailNewAct.this, "请安装PrinterShare软件", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    private PopupWindow mMenuPopup = null;
    /**
     * The popup is built once and reused; later calls only re-anchor it under the menu icon.
     */
    private void showMenuPopup() {
        if (mMenuPopup == null) {
            mMenuPopup = new PopupWindow();
            View popup = LayoutInflater.from(this).inflate(R.layout.popup_of_menu, null);
            mMenuPopup.setWidth(CommonUtils.dip2px(this, 115));
            mMenuPopup.setHeight(CommonUtils.dip2px(this, 96));
            mMenuPopup.setContentView(popup);
            // A background drawable is set alongside outside-touchable and focusable, so tapping
            // outside the popup dismisses it.
            mMenuPopup.setBackgroundDrawable(new BitmapDrawable());
            mMenuPopup.setOutsideTouchable(true);
            mMenuPopup.setFocusable(true);
            TextView print = popup.findViewById(R.id.tv_print);
            print.setOnClickListener(SpecialCheckDetailNewAct.this);
            TextView table = popup.findViewById(R.id.tv_table);
            table.setOnClickListener(SpecialCheckDetailNewAct.this);
        }
        mMenuPopup.showAsDropDown(mBinding.ivMenu);
    }

    private AlertDialog mMethodDialog = null;
    /**
     * A new dialog is built on every call. show() must come before findViewById, because the
     * dialog's content views only exist after it is shown.
     */
    private void showPrintMethodPopup() {
        mMethodDialog = new AlertDialog.Builder(this)
                .setView(R.layout.popup_of_print_method)
                .setCancelable(true)
                .create();
        mMethodDialog.setCanceledOnTouchOutside(true);
        mMethodDialog.show();
        Window window = mMethodDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(CommonUtils.dip2px(this, 250), WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tvPtPrint = mMethodDialog.findViewById(R.id.tv_pt_print);
        tvPtPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMethodDialog.dismiss();
                printHtml();
            }
        });
        TextView tvRmPrint = mMethodDialog.findViewById(R.id.tv_rm_print);
        tvRmPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMethodDialog.dismiss();
                // Bluetooth printing needs a loaded detail because sendReceiptWithResponse reads
                // mCheckDetailMo; without one, only a toast appears.
                if (mCheckDetailMo != null) {
                    startActivityForResult(new Intent(SpecialCheckDetailNewAct.this, BluetoothDeviceList.class), 1);
                } else {
                    ToastUtil.showToast(SpecialCheckDetailNewAct.this, "暂无检查表数据");
                }
            }
        });
        TextView tvCancel = mMethodDialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMethodDialog.dismiss();
            }
        });
    }

    private void printHtml() {

    }

    private void closeport() {
        // Only acts when slot 0 has a manager with an open port. The port is set to null
        // afterwards, so a second call, for example from onDestroy, skips the block.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort != null) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].reader.cancel();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort.closePort();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort = null;
        }
    }
    private final int id = 0;
    /**
     * Posted by the receipt job itself when the connected printer does not use ESC commands.
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    /**
     * Receives the port-state messages that openPort posts, because it is passed in at that call.
     * Code 67 starts the receipt job and 576 shows a connection-failure toast.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 576:
                    ToastUtil.showToast(SpecialCheckDetailNewAct.this, "连接打印机失败");
                    break;
                case PRINTER_COMMAND_ERROR:
                    ToastUtil.showToast(SpecialCheckDetailNewAct.this, "请选择正确的打印机指令");
                    break;
                case 67:
                    // The receipt is built and sent on the thread pool, not on the main thread
                    // this handler runs on.
                    threadPool = ThreadPool.getInstantiation();
                    threadPool.addTask(new Runnable() {
                        @Override
                        public void run() {
                            // Only ESC printers get the receipt; any other command type turns into
                            // the error toast through this same handler.
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                                sendReceiptWithResponse();
                            } else {
                                mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds the whole receipt as one EscCommand and sends it in a single batch to slot 0. It
     * reads mCheckDetailMo, mBitmaps and mBitmap, so it relies on the detail having loaded first.
     */
    void sendReceiptWithResponse() {
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 1);
        //字体加粗
        esc.addSelectPrintModes(EscCommand.FONT.FONTA,
                EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        //添加单据标题
        esc.addText(mCheckDetailMo.yydName + "：\n");
        esc.addPrintAndLineFeed();
        esc.addSelectPrintModes(EscCommand.FONT.FONTA,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        // The body sentence is assembled from the creation time, check method and conclusion; an
        // empty result handling prints "暂无".
        esc.addText("    " + mCheckDetailMo.createTime + "，我单位检查人员对你单位实施日常监督检查（" + mCheckMethod + "），此次检查结果为" + mCheckDetailMo.getConclusion()
                + "，结果处理为" + (!TextUtils.isEmpty(mCheckDetailMo.resultHandl) ? mCheckDetailMo.resultHandl : "暂无") + "。\n");
        esc.addPrintAndLineFeed();
        esc.addSelectPrintModes(EscCommand.FONT.FONTA,
                EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("具体问题如下：\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        // Explanations get a budget of eight lines of 48 GBK bytes each. A line holding 100 bytes
        // costs 100/48 = 2 lines plus 1 for the remainder, so 3 lines in total.
        if (!TextUtils.isEmpty(mCheckDetailMo.getExplain())) {
            String[] explains = mCheckDetailMo.getExplain().split("\n");
            int index = 0;
            int restLine = 8;
            for (int i = 0; i < explains.length; i++) {
                String explain = explains[i];
                int remainLine = restLine - index;
                if (remainLine > 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("    ").append(i + 1).append(".").append(explain);
                    String temp = builder.toString();
                    try {
                        // The strict less-than sends an item that exactly fills the remaining
                        // lines to the cut branch. For example, with 2 lines left, an item of 96
                        // bytes is cut to 96 bytes and uses up the budget.
                        if (temp.getBytes("GBK").length < remainLine * 48) {
                            int len = 0;
                            len = temp.getBytes("GBK").length / 48
                                    + (temp.getBytes("GBK").length % 48 == 0 ? 0 : 1);
                            index += len;
                            esc.addText(temp + "\n");
                        } else {
                            // Setting index to the full budget makes remainLine 0, so every later
                            // explanation item is skipped.
                            index = restLine;
                            int len = remainLine * 48;
                            String shortStr = CommonUtils.cutString(temp, len);
                            esc.addText(shortStr + "\n");
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Pads the unused lines with feeds, so the explanation block always takes eight lines
            // plus one extra feed.
            int remainLine = restLine - index;
            if (remainLine > 0) {
                for (int i = 0; i < remainLine; i++) {
                    esc.addPrintAndLineFeed();
                }
            }
            esc.addPrintAndLineFeed();
        } else { // 多打印几行
            // Nine feeds match the eight-line budget plus the extra feed of the other branch, so
            // the signature section starts at the same height either way.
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
        esc.addSelectPrintModes(EscCommand.FONT.FONTA,
                EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("执法人员签字：\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        if (mBitmaps != null && mBitmaps.size() > 0) {
            List<Bitmap> signs = new ArrayList<>();
            Map<Long, Bitmap> signMap = mBitmaps;
            // Iterating a synchronized map needs its own lock, so the bitmaps are copied out under
            // it while the download threads may still be writing.
            synchronized (signMap) {
                Set<Long> idList = signMap.keySet();
                for (Long key : idList) {
                    signs.add(signMap.get(key));
                }
            }
            Map<Integer, List<Bitmap>> finalSigns = new HashMap<>();
            for (int i = 0; i < signs.size(); i++) {
                // Groups the signatures in threes, one image row per group. For example, indices 0
                // to 2 go to key 0 and index 3 to key 1; with the two-signer cap, one row results.
                int key = i / 3;
                if (finalSigns.containsKey(key)) {
                    List<Bitmap> arr = finalSigns.get(key);
                    arr.add(signs.get(i));
                    finalSigns.put(key, arr);
                } else {
                    List<Bitmap> arr = new ArrayList<>();
                    arr.add(signs.get(i));
                    finalSigns.put(key, arr);
                }
            }
            for (Integer key : finalSigns.keySet()) {
                List<Bitmap> arr = finalSigns.get(key);
                Bitmap bitmap = CommonUtils.addLandscapeBitmap(arr);
                // Each row is joined side by side into one bitmap and printed 200 units wide per
                // signature.
                esc.addRastBitImage(bitmap, 200 * arr.size(), 0);
            }
        } else {
            // With no downloaded signatures, six blank feeds leave space to sign by hand.
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
        }
        esc.addSelectPrintModes(EscCommand.FONT.FONTA,
                EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("当事人签字：\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        // The party's signature is printed 200 wide when its download finished; otherwise six
        // blank feeds leave room to sign.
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
        esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);
        esc.addPrintAndFeedLines((byte) 1);
        // 追加原始字节指令
        esc.addUserCommand(new byte[]{0x1D, 0x72, 0x01});

        // The accumulated command bytes are sent straight to the slot 0 printer without waiting
        // for a reply.
        Vector<Byte> datas = esc.getCommand();
        // 发送数据
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);
    }

    /**
     * Principal signature written by a background download thread in getCheckDetail and read by
     * the receipt job. It stays null when there is no path or the download failed.
     */
    private Bitmap mBitmap;
    @Override
    protected void onDestroy() {
        // Releases the printer port before the activity goes away.
        closeport();
        super.onDestroy();
    }

    /**
     * Null until the first successful detail load, which is why the receipt job checks it for null
     * before reading it.
     */
    private Map<Long, Bitmap> mBitmaps;
    /**
     * Last parsed detail, null until the first successful load. The Bluetooth print option checks
     * it before opening the device list.
     */
    private CheckDetailMo mCheckDetailMo;

    private void getOrginInfo() {
        // Loads the feedback entries for this record from the "rows" array of the response into
        // Infos.
        Map<String, String> map = new HashMap<>();
        map.put("resultId", mCheckId);
        loadDataPost("https://api.inspection.example/gov/app/feedbackSpecial/getListByResultId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String res, int total, String msg, int custom) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    // A response without "rows" throws JSONException, which is caught, so Infos
                    // and the list stay as they were.
                    String returnJson = jsonObject.getString("rows");
                    Gson gson = new Gson();
                    List<OrginUpdateInfo> userListDataBean = gson.fromJson(returnJson, new TypeToken<List<OrginUpdateInfo>>() {}.getType());

                    // Infos is cleared and then refilled, so a null parse result leaves the
                    // feedback list empty.
                    Infos.clear();
                    if (userListDataBean != null){
                        Infos.addAll(userListDataBean);
                    }
                    updateOrginInfoAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String res, int total, String msg, int custom) {

            }
        }));
    }

    /**
     * Holds only the reject dialog; showAlterMsg declares a local of the same name for a different
     * dialog class and never touches this field.
     */
    private AlertDialog mAlertDialog;
    /**
     * Kept in a field so the previous watcher can be removed before a new one is added, since the
     * reject dialog and its EditText are reused.
     */
    private TextWatcher mRejectWatcher;
    /**
     * Confirms an approve (1) or reject (2) action. Confirming an approve posts it at once, and
     * confirming a reject opens the reason dialog. Any other value shows an empty message, and the
     * button only dismisses.
     */
    private void showAlterMsg(final int isPass, final String id) {
        final com.example.innovation.widgets.AlertDialog mAlertDialog = new com.example.innovation.widgets.AlertDialog(this).builder();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                if(isPass ==1){
                    doitImp(isPass,id);
                }else if(isPass ==2){
                    showRejectDialog(id);
                }
            }
        };
        mAlertDialog.setNegativeButton(getResources().getString(R.string.cancel), null);
        String msg = "";
        if(isPass ==2){
            msg = "确认驳回此次反馈审核?";
        }else if(isPass==1)
        {
            msg = "确认通过此次反馈审核?";
        }
        mAlertDialog.setCancelable(false)
                .setTitle(getResources().getString(R.string.prompt))
                .setMsg(msg)
                .setPositiveButton(getResources().getString(R.string.ok), onClickListener).show();
    }

    private void showRejectDialog(final String id) {
        // Created once and reused on later calls; the text, the counter and the listeners are
        // reset on every call.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(SpecialCheckDetailNewAct.this)
                    .setView(R.layout.dialog_reject_feedback)
                    .setCancelable(true)
                    .create();
        }
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.show();
        final Window window = mAlertDialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        window.setLayout(CommonUtils.dip2px(nowActivity, 280), ViewGroup.LayoutParams.WRAP_CONTENT);
        final EditText etContent = mAlertDialog.findViewById(R.id.et_reason);
        final TextView tvCount = mAlertDialog.findViewById(R.id.tv_count);
        tvCount.setText("0/100");
        etContent.setText("");
        // Removing the old watcher keeps watchers from stacking up on the reused EditText across
        // repeated openings.
        etContent.removeTextChangedListener(mRejectWatcher);
        mRejectWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = etContent.getText().toString();
                // The counter shows the text length in UTF-16 characters against a label of 100.
                tvCount.setText(text.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etContent.addTextChangedListener(mRejectWatcher);
        final TextView tvCancel = mAlertDialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        final TextView tvSure = mAlertDialog.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is trimmed, so whitespace-only input is refused with a prompt and the
                // dialog stays open.
                String reason = etContent.getText().toString().trim();
                if (!TextUtils.isEmpty(reason)) {
                    mAlertDialog.dismiss();//驳回
                    doitImp(2, id, reason);
                } else {
                    ToastUtil.showToast(nowActivity, "请输入驳回原因");
                }
            }
        });
    }

    /**
     * Entry point for feedback actions. Approve (1) goes through the confirm dialog, reject (2)
     * opens the reason dialog directly, and any other value does nothing.
     */
    public void doIt(int isPass, String id) {
        if (isPass == 1) {
            showAlterMsg(isPass, id);
        } else if (isPass == 2) {
            showRejectDialog(id);
        }
    }

    private void doitImp(final int isPass, String id) {
        // Posts an approve or reject decision without a reason. A missing stored user id is sent
        // as "0", not the "-1" used by the detail request.
        Map map = new HashMap();
        map.put("id", "" + id);
        map.put("isPass", "" + isPass);
        map.put("userId", "" + SharedPrefUtils.getString(this, "id", "0"));
        loadDataPost("https://api.inspection.example/gov/app/feedbackSpecial/isPass", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String res, int total, String msg, int custom) {
                // The list is cleared and shown empty right away, then refilled when
                // getOrginInfo's response arrives.
                Infos.clear();
                getOrginInfo();
                updateOrginInfoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String res, int total, String msg, int custom) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    private void doitImp(final int isPass, String id, String reason) {
        Map map = new HashMap();
        map.put("id", "" + id);
        map.put("isPass", "" + isPass);
        // The reject reason is added only for isPass 2; other values post the same fields as the
        // two-argument variant.
        if(isPass ==2){
            map.put("noPassReason", reason);
        }
        map.put("userId", "" + SharedPrefUtils.getString(this, "id", "0"));
        loadDataPost("https://api.inspection.example/gov/app/feedbackSpecial/isPass", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String res, int total, String msg, int custom) {
                // Same refresh as the two-argument variant: the list is cleared, then reloaded
                // from the server.
                Infos.clear();
                getOrginInfo();
                updateOrginInfoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String res, int total, String msg, int custom) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

}
