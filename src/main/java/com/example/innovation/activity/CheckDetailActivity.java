/*
 * Shows one inspection record loaded from the server and offers three follow-up paths: printing it
 * as a downloaded PDF through the system print service, printing a receipt on a Bluetooth printer,
 * and approving or rejecting feedback entries. The intent extras are parsed in setContentViewId,
 * and mCheckMethod from there drives every permission switch in initView, initData and the
 * requests. getCheckDetail's success fills the screen in onUpdateUI and starts background threads
 * that download up to two inspector signatures into mBitmaps and the responsible person's
 * signature into mBitmap. Later, sendReceiptWithResponse reads those bitmaps. The Bluetooth path
 * runs as device list, then onActivityResult opening the port on a thread pool, then mHandler
 * queuing the receipt. The audit path runs as doIt, then a confirm or reject dialog, then doitImp,
 * then syncIdAfterAudit, and it ends by finishing the screen.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.innovation.R;
import com.example.innovation.adapter.CheckDailSiginAdapter;
import com.example.innovation.adapter.GVAdpaterOrgin;
import com.example.innovation.adapter.MyPrintPdfAdapter;
import com.example.innovation.adapter.UpdateOrginInfoAdapter;
import com.example.innovation.bean.CheckDetailMo;
import com.example.innovation.bean.CheckManageBean;
import com.example.innovation.bean.OrginUpdateInfo;
import com.example.innovation.bean.UserOrganizationListBean;
import com.example.innovation.bumencaozuo.BanzuEvent;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.custom.MyGridView;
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
import com.google.zxing.util.NetWorkUtil;
import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;
import com.zhy.http.okhttp.callback.FileCallBack;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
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
 * 检查详情界面
 */
public class CheckDetailActivity extends BaseActivity {

    /**
     * ButterKnife fills these view fields when bind(this) runs, so they stay package-visible
     * rather than private.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView mIvMenu;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_result_do)
    TextView tvResultDo;
    @BindView(R.id.tv_handle_result)
    TextView mTvHandleResult;
    @BindView(R.id.tv_companyName)
    TextView mTvCompanyName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_licenseNo)
    TextView mTvLicenseNo;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_checkTime)
    TextView mTvCheckTime;
    @BindView(R.id.tv_recorder)
    TextView mTvRecorder;
    @BindView(R.id.tv_checker)
    TextView mTvChecker;
    @BindView(R.id.tv_check_method)
    TextView mTvCheckMethod;
    @BindView(R.id.tv_check_batch)
    TextView mTvCheckBatch;
    @BindView(R.id.tv_check_num)
    TextView mTvCheckNum;
    @BindView(R.id.tv_point_num)
    TextView mTvPointNum;
    @BindView(R.id.tv_point)
    TextView mTvPoint;
    @BindView(R.id.tv_normal_num)
    TextView mTvNormalNum;
    @BindView(R.id.tv_normal)
    TextView mTvNormal;
    @BindView(R.id.tv_lack_name)
    TextView mLack;
    @BindView(R.id.tv_lack_num)
    TextView mTvLackNum;
    @BindView(R.id.tv_lack)
    TextView mTvLack;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_result_intro)
    TextView mTvResultIntro;
    /**
     * Visible only while the business is open; onUpdateUI hides it when isClosedFlag is not 0.
     */
    @BindView(R.id.open_layout)
    LinearLayout mOpenLayout;
    @BindView(R.id.point)
    TextView mPoint;
    @BindView(R.id.point_num)
    TextView mPointNum;
    @BindView(R.id.normal)
    TextView mNormal;
    @BindView(R.id.normal_num)
    TextView mNormalNum;
    /**
     * This divider and the two lack rows are shown only for template 507; templates 506 and 1889
     * hide them, and other types keep the layout default.
     */
    @BindView(R.id.lack_view)
    View mLackView;
    @BindView(R.id.lack0_layout)
    LinearLayout mLack0Layout;
    @BindView(R.id.lack1_layout)
    LinearLayout mLack1Layout;
    @BindView(R.id.lack_num)
    TextView mLackNum;
    /**
     * The extra-score row is made visible for templates 506 and 1889, showing bjfScore or "0" with
     * the unit.
     */
    @BindView(R.id.fjx_view)
    View mFjxView;
    @BindView(R.id.fjx_layout)
    LinearLayout mFjxLayout;
    @BindView(R.id.tv_fjx)
    TextView mTvFjx;
    @BindView(R.id.tv_jcname)
    TextView tv_jcname;

    @BindView(R.id.tv_fzr_qname)
    TextView tv_fzr_qname;
    @BindView(R.id.iv_pic_fzr)
    ImageView ivPicFzr;
    @BindView(R.id.gv)
    MyGridView gv;
    @BindView(R.id.gv2_ipc)
    MyGridView gv2_ipc;//检查结果-情况记录图片
    @BindView(R.id.rv_update)
    RecyclerView rvUpdate;
    @BindView(R.id.ll_fzr)
    LinearLayout llFzr;

    /**
     * Holds the inspection score; its row ll_jcfs is shown for templates 506 and 1889 and hidden
     * for 507.
     */
    @BindView(R.id.tv_score)
    TextView jcdefen;//检查得分
    @BindView(R.id.tv_qm1)
    TextView tvQm1;
    @BindView(R.id.tv_qm2)
    TextView tvQm2;


    @BindView(R.id.ll_score)
    LinearLayout ll_jcfs;

    /**
     * Created in initView and shared by the detail load, the PDF download and the audit requests;
     * onDestroy dismisses it.
     */
    private ProgressDialog progressDialog;

    private boolean aBoolean;
    /**
     * Record id from the "id" extra; it is sent as "id" or "resultId" to the server and used in
     * print URLs and the check-table intent. Several callbacks and dialog methods declare a
     * parameter of the same name that shadows it.
     */
    private String id;
    private String batch;
    private String yydId;
    private String checkMethod;
    /**
     * Unit suffix appended to every count, set in onUpdateUI to "项" (items) or "分" (points)
     * according to the template type.
     */
    private String type = "";
    /**
     * Path of the responsible person's signature with "zoom" inserted before the extension, loaded
     * first for the thumbnail.
     */
    private String zoomPhoto = "";
    private boolean mFromPush;
    /**
     * Check-type code taken from the "type" extra or derived from a push; going by the inline
     * comments the handled values are "0", "1", "5", "-2", "7", "10" and "13". It must be non-null
     * before initView, because switching on a null String throws a NullPointerException.
     */
    private String mCheckMethod;
    private UpdateOrginInfoAdapter updateOrginInfoAdapter;
    /**
     * Final list shared with UpdateOrginInfoAdapter; getOrginInfo appends to it in place so the
     * adapter keeps seeing the same list object.
     */
    private final List<OrginUpdateInfo> Infos = new ArrayList<>();
    /**
     * Replaced on each successful detail load and passed on to the signature grid adapter.
     */
    private List<UserOrganizationListBean> userOrganizationListBeans = new ArrayList<>();

    /**
     * Built on first use in showMenuPopup and reused afterwards.
     */
    private PopupWindow mMenuPopup;
    /**
     * A fresh dialog is built each time showPrintMethodPopup runs.
     */
    private AlertDialog mMethodDialog;
    private boolean mShowRecorder;
    private ThreadPool threadPool;

    private CheckManageBean.DataBean.ItemsBean itemsBean;
    private final String pushType = "";
    private String testCheckType = "";
    /**
     * Set by onUpdateUI from the detail and used by printHtml to pick the H5 page.
     */
    private String templateType = "";
    /**
     * Written by a background download thread and read when the receipt is built; it stays null
     * until that download finishes.
     */
    private Bitmap mBitmap;//责任人
    /**
     * Signer id to decoded signature, wrapped as a synchronized LinkedHashMap because download
     * threads write it while the print thread reads it. Insertion order follows download
     * completion order. The map is null until a detail load succeeds.
     */
    private Map<Long, Bitmap> mBitmaps;

    /**
     * Null until getCheckDetail succeeds; the Bluetooth option checks it before allowing a receipt
     * to be printed.
     */
    private CheckDetailMo mCheckDetailMo;
    /**
     * Computed in initView from mCheckMethod and the user's export authority; onUpdateUI uses it
     * to decide which header buttons appear.
     */
    boolean canPrint = false;

    /**
     * Runs when an existing instance is relaunched. It updates the push flag, and for a push it
     * updates the id and check type; it reads these values through getIntent() and does not reload
     * any data.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            boolean isFromPush = getIntent().getBooleanExtra("isFromPush", false);//是否从消息推送跳转
            mFromPush = isFromPush;
            if (isFromPush) {
                id = getIntent().getStringExtra("id");
                testCheckType = getIntent().getStringExtra("testCheckType");
                // A push maps testCheckType "1" to on-site check "0" and anything else, including
                // null, to online check "1".
                if ("1".equals(testCheckType)) {
                    mCheckMethod = "0";
                } else {
                    mCheckMethod = "1";
                }
            }
        }
    }

    /**
     * The intent is parsed here, before the layout id is returned. initView and initData switch on
     * mCheckMethod, so this method must have run first.
     */
    @Override
    protected int setContentViewId() {
        mCheckMethod = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        yydId = getIntent().getStringExtra("yydId");
        batch = getIntent().getStringExtra("batch");
        mFromPush = getIntent().getBooleanExtra("isFromPush", false);//是否从消息推送跳转
        mShowRecorder = getIntent().getBooleanExtra("showMenu", false);
        itemsBean = (CheckManageBean.DataBean.ItemsBean) getIntent().getSerializableExtra("items");
        checkMethod = getIntent().getStringExtra("checkMethod");
        // A push overrides the "type" extra. For example, testCheckType "2" gives mCheckMethod
        // "1".
        if (mFromPush) {
            id = getIntent().getStringExtra("id");
            testCheckType = getIntent().getStringExtra("testCheckType");
            if ("1".equals(testCheckType)) {
                mCheckMethod = "0";
            } else {
                mCheckMethod = "1";
            }
        }
        return R.layout.ac_check_detail;
    }

    /**
     * Besides leaving the screen, it broadcasts the "update" action so that registered receivers
     * can refresh.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent();
        intent.setAction("update");
        sendBroadcast(intent);
    }

    /**
     * Each known check type maps to its own export permission code. Types "13" and "10" are always
     * printable, and any unlisted type leaves canPrint false.
     */
    @Override
    void initView() {
        ButterKnife.bind(this);
        progressDialog = ShowDialog(R.string.please_wait);
        mTvTitle.setText("检查详情");
        switch (mCheckMethod) {
            case "0":
                //现场检查
                canPrint = CommonUtils.checkAuthority(this, "code", "appCheck:export");
                break;
            case "13"://联合检查
                canPrint = true;
                break;
            case "5":
                //投诉检举
                canPrint = CommonUtils.checkAuthority(this, "code", "appConsumerCheck:export");
                break;
            case "1"://在线检查
                canPrint = CommonUtils.checkAuthority(this, "code", "appOnlineCheck:export");
                break;
            case "-2"://用户举报
                canPrint = CommonUtils.checkAuthority(this, "code", "appUserReport:export");
                break;
            case "7"://双随机检查
                canPrint = CommonUtils.checkAuthority(this, "code", "appPeopleCheck:export");
                break;
            case "10"://复工检查
                canPrint = true;
                break;
        }
        // Sends the same "update" broadcast as onBackPressed before finishing, so both ways out
        // notify listeners.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("update");
                sendBroadcast(intent);
                CheckDetailActivity.this.finish();
            }
        });
        rvUpdate.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    void setOnListener() {

    }

    /**
     * Starts the detail request first, then builds the feedback adapter with delete authority,
     * then requests the feedback rows. The authority switch mirrors initView but uses the
     * ":delete" permission codes.
     */
    @Override
    void initData() {
        getCheckDetail();
        boolean delAuth = false;
        switch (mCheckMethod) {
            case "0"://现场检查
                delAuth = CommonUtils.checkAuthority(this, "code", "appCheck:delete");
                break;
            case "13"://联合检查
                delAuth = true;
                break;
            case "5"://投诉检举
                delAuth = CommonUtils.checkAuthority(this, "code", "appConsumerCheck:delete");
                break;
            case "1"://在线检查
                delAuth = CommonUtils.checkAuthority(this, "code", "appOnlineCheck:delete");
                break;
            case "-2"://用户举报
                delAuth = CommonUtils.checkAuthority(this, "code", "appUserReport:delete");
                break;
            case "7"://双随机检查
                delAuth = CommonUtils.checkAuthority(this, "code", "appPeopleCheck:delete");
                break;
            case "10"://复工检查
                delAuth = true;
                break;
        }
        // The adapter has to exist before getOrginInfo's response arrives, because onSuccess calls
        // notifyDataSetChanged on it.
        updateOrginInfoAdapter = new UpdateOrginInfoAdapter(this, Infos, delAuth);
        rvUpdate.setAdapter(updateOrginInfoAdapter);

        getOrginInfo();
    }

    /**
     * Posts the record id as "resultId" with the permission fields. Types "10" and "13" add no
     * permissionCode. The "rows" array of the JSON reply is parsed with Gson into OrginUpdateInfo
     * entries.
     */
    private void getOrginInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("resultId", id);
        switch (mCheckMethod) {
            case "0":
                //现场检查
                map.put("permissionCode", "appCheck:select");
                break;
            case "5":
                //投诉检举
                map.put("permissionCode", "appConsumerCheck:select");
                break;
            case "1"://在线检查
                map.put("permissionCode", "appOnlineCheck:select");
                break;
            case "-2"://用户举报
                map.put("permissionCode", "appUserReport:select");
                break;
            case "7"://双随机检查
                map.put("permissionCode", "appPeopleCheck:select");
                break;
        }
        // The stored user id falls back to "-1" when absent, and the org id falls back to an empty
        // string.
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        Log.i("gsc", "-----getOrginInfo----" + map);
        loadDataPost("https://www.app.example/zsagov/app/feedback/getListByResultId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int responseTime, String msg, int logCode) {

                try {
                    Log.i("gsc", "-getOrginInfo---" + response);
                    JSONObject jo = new JSONObject(response);
                    String rows = jo.getString("rows");
                    List<OrginUpdateInfo> currentInfos = new Gson().fromJson(rows, new TypeToken<List<OrginUpdateInfo>>() {
                    }.getType());
                    // New rows are appended to the existing list rather than replacing it, and
                    // then the adapter is refreshed.
                    Infos.addAll(currentInfos);

                    updateOrginInfoAdapter.notifyDataSetChanged();


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response, int responseCode, String errMsg, int responseTime) {
            }
        }));
    }

    /**
     * What tv_save does depends on the text onUpdateUI gave it: "打印" (print) opens the
     * print-method dialog, and "检查记录" (check record) opens the check table.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                showMenuPopup();
                break;
            case R.id.tv_save:
                if (mTvSave.getText().toString().trim().equals("打印")) {
                    showPrintMethodPopup();
                } else if (mTvSave.getText().toString().trim().equals("检查记录")) {
                    // Same extras as the menu's record item, with the int "type" fixed at 1.
                    Intent intent = new Intent(this, CheckTableActivity.class);
                    intent.putExtra("checkMethodId", mCheckMethod);
                    intent.putExtra("titleName", "检查表");
                    intent.putExtra("checkId", id);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Builds the H5 record-table URL from templateType: 507 uses the index page, 506 the points
     * page and 1889 the score page. For any other type the prefix stays empty, so the URL begins
     * with the id. The catch shows a toast asking the user to install a printing app.
     */
    private void printHtml() {
        try {
            String urlStr = "";
            if ("507".equals(templateType)) {
                urlStr = "https://www.app.example/statusweb/h5/recordTable/index.html?id=";
            } else if ("506".equals(templateType)) {
                urlStr = "https://www.app.example/statusweb/h5/recordTable/points.html?id=";
            } else if ("1889".equals(templateType)) {
                urlStr = "https://www.app.example/statusweb/h5/recordTable/getscore.html?id=";
            }
            urlStr += id + "&ifSys=2&BASEURL=https://www.app.example/zsagov/&node=" + SharedPrefUtils.getString(nowActivity, "node", "");
            startActivity(new Intent(nowActivity, PdfWebActivity.class).putExtra("url", urlStr));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("printer", "" + e);
            Toast.makeText(this, "请安装PrinterShare软件", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fixed file name, so every download overwrites the previous record's PDF in the same folder.
     */
    private final String filename = "word.pdf";

    /**
     * Downloads the record as a PDF and then hands it to the system print service. The folder
     * under the app's external files directory is created if needed. The GET URL carries the id,
     * the stored node, the export permission code and the user and org ids.
     */
    private void print() {
        progressDialog.show();
        String parPath = getExternalFilesDir(null).getAbsolutePath() + "/" + "AYQ/WORD" + File.separator;
        File fileDir = new File(parPath);
        if (!fileDir.exists() || !fileDir.isDirectory()) {
            fileDir.mkdirs();
        }

        String pathName = parPath + filename;
        final File pdfFile = new File(pathName);
        if (pdfFile.exists()) {
            // Removes the previous record's file so that only the fresh download sits at pathName.
            pdfFile.delete();
        }
        //权限码
        String codeType = "";
        // Types "10" and "13" leave codeType empty, so the URL is sent with an empty
        // permissionCode.
        switch (mCheckMethod) {
            case "0":
                //现场检查
                codeType = "appCheck:export";
                break;
            case "5":
                //投诉检举
                codeType = "appConsumerCheck:export";
                break;
            case "1"://在线检查
                codeType = "appOnlineCheck:export";
                break;
            case "-2"://用户举报
                codeType = "appUserReport:export";
                break;
            case "7"://双随机检查
                codeType = "appPeopleCheck:export";
                break;
        }
        String permissionUserId = String.valueOf(SharedPrefUtils.getString(CheckDetailActivity.this, "id", "-1"));
        String permissionOrgId = SharedPrefUtils.getString(CheckDetailActivity.this, "organizationId", "");
        String requestUrl = "https://www.app.example/zsagov/app/Problem/getPtf?id=" + id + "&node=" + SharedPrefUtils.getString(nowActivity, "node", "") + "&permissionCode=" + codeType + "&permissionUserId=" + permissionUserId + "&permissionOrgId=" + permissionOrgId;
        // Inside these callbacks "id" is the callback's int parameter, not the record id field.
        downloadFile(requestUrl, new FileCallBack(
                parPath, filename) {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "下载失败！");
            }

            @Override
            public void onResponse(File response, int id) {
                progressDialog.cancel();
                // The dialog is closed before printing because the print UI takes over the screen.
                doPdfPrint(pathName);
            }
        });

    }

    //pdf打印
    private void doPdfPrint(String path) {
        // MyPrintPdfAdapter feeds the file at path to the print framework; passing null attributes
        // lets the framework use its defaults.
        PrintManager mPrintManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        String jobName = "jobName";
        mPrintManager.print(jobName, new MyPrintPdfAdapter(path), null);
    }

    /**
     * Loads the record and drives the rest of the screen; every later step depends on the success
     * callback. For an on-site check, orgType is derived from the stored roleId. For example,
     * roleId "13" sends orgType "3", roleId "7" sends "7", and any other role sends "0".
     */
    private void getCheckDetail() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        switch (mCheckMethod) {
            case "0":
                //现场检查
                String roleId = SharedPrefUtils.getString(nowActivity, "roleId", "");
                switch (roleId) {
                    case "7":
                        map.put("orgType", "7");
                        break;
                    case "13":
                        map.put("orgType", "3");
                        break;
                    default:
                        map.put("orgType", "0");
                        break;
                }
                map.put("permissionCode", "appCheck:select");
                break;
            case "5":
                //投诉检举
                map.put("permissionCode", "appConsumerCheck:select");
                break;
            case "1"://在线检查
                map.put("permissionCode", "appOnlineCheck:select");
                break;
            case "-2"://用户举报
                map.put("permissionCode", "appUserReport:select");
                break;
            case "7"://双随机检查
                map.put("permissionCode", "appPeopleCheck:select");
                break;
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.app.example/zsagov/app/check/getResult", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int responseTime, String msg, int logCode) {
                Log.i("gsc", "-getCheckDetail---" + response);
                progressDialog.cancel();
                // The whole reply is parsed into CheckDetailMo. The signer list is then parsed
                // separately for the signature grid.
                mCheckDetailMo = new Gson().fromJson(response, CheckDetailMo.class);
                try {
                    JSONObject jo = new JSONObject(response);
                    // getString throws when "userOrganizationList" is missing. In that case
                    // mCheckDetailMo is already set, but the UI update and the signature downloads
                    // are skipped.
                    final String userOrganizationList = jo.getString("userOrganizationList");
                    userOrganizationListBeans = new Gson().fromJson(userOrganizationList, new TypeToken<List<UserOrganizationListBean>>() {
                    }.getType());
                    onUpdateUI(mCheckDetailMo, userOrganizationListBeans);

                    if (mCheckDetailMo != null) {
                        // A new map is created on every load, so signatures from an earlier load
                        // are dropped.
                        mBitmaps = Collections.synchronizedMap(new LinkedHashMap<Long, Bitmap>());
                        // Keeps only the first two signers that have a signature image. For
                        // example, signers A (no image), B, C and D yield B and C.
                        List<CheckDetailMo.CheckSignMo> list = new ArrayList<>();
                        if (mCheckDetailMo.userOrganizationList != null) {
                            for (CheckDetailMo.CheckSignMo signMo : mCheckDetailMo.userOrganizationList) {
                                if (!TextUtils.isEmpty(signMo.getSignatureImg())) {
                                    if (list.size() < 2) {
                                        list.add(signMo);
                                    }
                                }
                            }
                        }
                        // Each signature is fetched on its own thread. Entries land in the map as
                        // the downloads finish, so the print order can differ from the signer
                        // order.
                        for (CheckDetailMo.CheckSignMo signMo : list) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    URL url = null;
                                    try {
                                        url = new URL("https://www.sign.example/" + signMo.getSignatureImg());
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                        conn.setDoInput(true);
                                        conn.connect();
                                        InputStream is = conn.getInputStream();
                                        //将输入流转换成bitmap
                                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                                        // decodeStream yields null when the bytes are not a
                                        // decodable image, and that value is stored under the
                                        // signer's id.
                                        mBitmaps.put(signMo.getId(), bitmap);
                                        is.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }


                        // The responsible person's signature is fetched at full size (not the zoom
                        // variant) into mBitmap, which the receipt prints.
                        if (!TextUtils.isEmpty(mCheckDetailMo.getPrincipalSignatureImg())) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    URL url = null;
                                    try {
                                        url = new URL("https://www.sign.example/" + mCheckDetailMo.getPrincipalSignatureImg());
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                        conn.setDoInput(true);
                                        conn.connect();
                                        InputStream is = conn.getInputStream();
                                        //将输入流转换成bitmap
                                        mBitmap = BitmapFactory.decodeStream(is);
                                        is.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response, int responseCode, String errMsg, int responseTime) {
                progressDialog.cancel();
                ToastUtil.showToast(CheckDetailActivity.this, errMsg);
                EventBus.getDefault().post(new BanzuEvent(3900));
                Intent intent = new Intent();
                intent.setAction("update");
                sendBroadcast(intent);
            }
        }));
    }

    /**
     * Set by doIt and sent as "checkId" by syncIdAfterAudit; it stays "0" until an audit starts.
     */
    private String resultId = "0";


    /**
     * Fills every field from the detail. The header depends on isShowCheckRecord and canPrint.
     * With "1" and canPrint it shows the menu icon (print plus record). With "1" and no print
     * rights it shows a "检查记录" button. Otherwise it shows a "打印" button when printing is allowed
     * and nothing when it is not. A closed business hides both at the end.
     */
    private void onUpdateUI(final CheckDetailMo checkDetailMo, List<UserOrganizationListBean> userOrganizationListBeans) {
        if (checkDetailMo == null)
            return;
        if ("1".equals(checkDetailMo.getIsShowCheckRecord())) {
            if (canPrint) {
                mIvMenu.setVisibility(View.VISIBLE);
                mTvSave.setVisibility(View.GONE);
            } else {
                mTvSave.setText("检查记录");
                mTvSave.setVisibility(View.VISIBLE);
                mIvMenu.setVisibility(View.GONE);
            }
        } else {
            if (canPrint) {
                mIvMenu.setVisibility(View.GONE);
                mTvSave.setText("打印");
                mTvSave.setVisibility(View.VISIBLE);
            } else {
                mIvMenu.setVisibility(View.GONE);
                mTvSave.setVisibility(View.GONE);
            }
        }

        mTvResultIntro.setText(checkDetailMo.getExplain());

        // A programme day of "0" shows blank; any other value gets the day suffix, for example
        // "15" becomes "15天".
        if ("0".equals(checkDetailMo.programmeDay)) {
            mTvHandleResult.setText("");
        } else {
            mTvHandleResult.setText(checkDetailMo.programmeDay + "天");
        }
        // Maps resultResolve 1, 2 and 3 to qualified, rectify within a deadline, and suspend for
        // rectification. A null or any other value shows blank.
        String result = "";
        if (checkDetailMo.getResultResolve() != null) {
            if (checkDetailMo.getResultResolve() == 1) {
                result = "合格";
            }
            if (checkDetailMo.getResultResolve() == 2) {
                result = "限期整改";
            }
            if (checkDetailMo.getResultResolve() == 3) {
                result = "停业整顿";
            }
        }
        tvResultDo.setText(result);

        //区分检查项模板
        templateType = checkDetailMo.getTemplateType();
        if (!TextUtils.isEmpty(templateType)) {
            if (Integer.valueOf(templateType) == 507) {//项数
                tv_jcname.setText("检查项数：");
                mPoint.setText("重点项数：");
                mNormal.setText("一般项数：");
                mLack.setText("合理缺项数：");
            } else if (Integer.valueOf(templateType) == 506 || Integer.valueOf(templateType) == 1889) {//分数
                tv_jcname.setText("检查项总分：");
                mPoint.setText("重点项分数：");
                mNormal.setText("一般项分数：");
                mLack.setText("合理缺项分数：");
            }
        } else {
            tv_jcname.setText("检查项数：");
            mPoint.setText("重点项数：");
            mNormal.setText("一般项数：");
            mLack.setText("合理缺项数：");
        }


        //签名
        if (userOrganizationListBeans != null) {
            CheckDailSiginAdapter adapter = new CheckDailSiginAdapter(this, userOrganizationListBeans, mCheckMethod);
            gv.setAdapter(adapter);
        }

        //责任人
        RequestOptions options1 = new RequestOptions().centerCrop()
                .placeholder(R.color.bg_color)
                .error(R.color.bg_color)
                .priority(Priority.HIGH);

        tv_fzr_qname.setText(checkDetailMo.getFzr());

        // With no principal signature the thumbnail is hidden. Otherwise a tap opens the full
        // image through PicUtils.
        if (Util.isEmpty(checkDetailMo.getPrincipalSignatureImg())) {
            ivPicFzr.setVisibility(View.GONE);
        } else {
            ivPicFzr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PicUtils.goToPicDail(CheckDetailActivity.this, checkDetailMo.getPrincipalSignatureImg(), 0);
                }
            });

            if (!Util.isEmpty(checkDetailMo.getPrincipalSignatureImg())) {
                StringBuilder builder = new StringBuilder(checkDetailMo.getPrincipalSignatureImg());
                // Inserts "zoom" before the last dot, so "sig/abc.png" becomes "sig/abczoom.png".
                // The path must contain a dot, because inserting at index -1 throws
                // StringIndexOutOfBoundsException.
                builder = builder.insert(checkDetailMo.getPrincipalSignatureImg().lastIndexOf("."), "zoom");
                zoomPhoto = builder.toString();
                Glide.with(this).load("https://www.sign.example/" + zoomPhoto)
                        .apply(options1).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ivPicFzr.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // If the zoom variant fails to load, the original path is loaded straight
                        // into the view with the same options.
                        super.onLoadFailed(errorDrawable);
                        Glide.with(nowActivity).load("https://www.sign.example/" + checkDetailMo.getPrincipalSignatureImg())
                                .apply(options1).into(ivPicFzr);
                    }
                });
            }
        }
        RequestOptions options2 = new RequestOptions().centerCrop()
                .placeholder(R.color.bg_color)
                .error(R.color.bg_color)
                .priority(Priority.HIGH);

        //检查结果-情况记录图片
        String image = checkDetailMo.image;
        if (!TextUtils.isEmpty(image)) {
            String[] split = image.split(",");
            List<String> imageList = Arrays.asList(split);
            gv2_ipc.setAdapter(new GVAdpaterOrgin(this, imageList));
        }

        mTvCompanyName.setText(checkDetailMo.yydName);
        mTvAddress.setText(checkDetailMo.dizhi);
        mTvLicenseNo.setText(checkDetailMo.permitnumber);
        mTvContact.setText(checkDetailMo.fzr);

        mTvPhone.setText(checkDetailMo.fzrtel);
        mTvCheckTime.setText(checkDetailMo.createTime);
        mTvRecorder.setText(checkDetailMo.relname);
        mTvChecker.setText(checkDetailMo.userName);
        String checkMethName = "";
        // Check codes 0, 1, 8, 10 and 13 get a label and any other code shows blank. The receipt
        // in sendReceiptWithResponse maps the same codes except 8.
        switch (checkDetailMo.getCheck()) {
            case 0:
                checkMethName = "现场检查";
                break;
            case 1:
                checkMethName = "在线检查";
                break;
            case 8:
                checkMethName = "移交处理";
                break;
            case 10:
                checkMethName = "复工检查";
                break;
            case 13:
                checkMethName = "联合检查";
                break;
        }
        mTvCheckMethod.setText(checkMethName);
        mTvCheckBatch.setText(String.valueOf(checkDetailMo.getCheckCount()));

        // Picks the total text and the unit by template. An empty type gives countNum with "项".
        // Type 506 gives "分", preferring total over countNum.
        if (TextUtils.isEmpty(checkDetailMo.getTemplateType())) {
            mTvCheckNum.setText(checkDetailMo.countNum + "项");
            type = "项";
        } else if (Integer.valueOf(checkDetailMo.getTemplateType()) == 506) {//分数
            type = "分";

            if (!TextUtils.isEmpty(checkDetailMo.total)) {
                mTvCheckNum.setText(checkDetailMo.total + type);
            } else {
                mTvCheckNum.setText(checkDetailMo.getCountNum() + type);
            }

            if (!TextUtils.isEmpty(checkDetailMo.score)) {
                jcdefen.setText(checkDetailMo.score + type);
            } else {
                // Without a server score, 506 derives it as countNum minus both bug counts. For
                // example, 100 − 5 − 10 yields 85.0, shown as "85.0分". Float.valueOf throws on
                // non-numeric text.
                float allScore = (float) Float.valueOf(checkDetailMo.countNum) - (float) Float.valueOf(checkDetailMo.getBugCommonlyNum()) - (float) Float.valueOf(checkDetailMo.getBugImportantNum());
                jcdefen.setText(allScore + type);
            }
            ll_jcfs.setVisibility(View.VISIBLE);
            // The extra-score row is shown either way; a missing bjfScore displays as "0" with the
            // unit.
            if (!TextUtils.isEmpty(checkDetailMo.bjfScore)) {
                mFjxLayout.setVisibility(View.VISIBLE);
                mFjxView.setVisibility(View.VISIBLE);
                mTvFjx.setText(checkDetailMo.bjfScore + type);
            } else {
                mFjxLayout.setVisibility(View.VISIBLE);
                mFjxView.setVisibility(View.VISIBLE);
                mTvFjx.setText("0" + type);
            }
        } else if (Integer.valueOf(checkDetailMo.getTemplateType()) == 507) {//项数
            mTvCheckNum.setText(checkDetailMo.countNum + "项");
            type = "项";
            ll_jcfs.setVisibility(View.GONE);
        } else if (Integer.valueOf(checkDetailMo.getTemplateType()) == 1889) {//得分1889
            mTvCheckNum.setText(checkDetailMo.total + "分");
            type = "分";
            ll_jcfs.setVisibility(View.VISIBLE);
            jcdefen.setText(checkDetailMo.score + "分");
            if (!TextUtils.isEmpty(checkDetailMo.bjfScore)) {
                mFjxLayout.setVisibility(View.VISIBLE);
                mFjxView.setVisibility(View.VISIBLE);
                mTvFjx.setText(checkDetailMo.bjfScore + type);
            } else {
                mFjxLayout.setVisibility(View.VISIBLE);
                mFjxView.setVisibility(View.VISIBLE);
                mTvFjx.setText("0" + type);
            }

        } else {
            mTvCheckNum.setText(checkDetailMo.countNum + "项");
            type = "项";
        }

        // For 506 and 507 the key-item detail is labelled as problems found; for 1889 it is
        // labelled as scoring item numbers. An empty detail shows the bare label and a zero count.
        // Other templates leave both views as laid out.
        mTvPointNum.setText(checkDetailMo.importantNum + type);
        if ("506".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.important)) {
                mTvPoint.setText("发现问题：" + checkDetailMo.important);
                mPointNum.setText(checkDetailMo.getBugImportantNum() + type);
            } else {
                mTvPoint.setText("发现问题：");
                mPointNum.setText("0" + type);
            }
        } else if ("507".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getImportant())) {
                mTvPoint.setText("发现问题：" + checkDetailMo.getImportant());
                mPointNum.setText(checkDetailMo.getBugImportantNum() + type);
            } else {
                mTvPoint.setText("发现问题：");
                mPointNum.setText("0" + type);
            }
        } else if ("1889".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getImportant())) {
                mTvPoint.setText("得分项序号：" + checkDetailMo.getImportant());
                mPointNum.setText(checkDetailMo.getBugImportantNum() + type);
            } else {
                mTvPoint.setText("得分项序号：");
                mPointNum.setText("0" + type);
            }
        }
        // Follows the same rules for ordinary items as the key-item block above.
        mTvNormalNum.setText(checkDetailMo.commonlyNum + type);
        if ("506".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.commonly)) {
                mTvNormal.setText("发现问题：" + checkDetailMo.commonly);
                mNormalNum.setText(checkDetailMo.getBugCommonlyNum() + type);
            } else {
                mTvNormal.setText("发现问题：");
                mNormalNum.setText("0" + type);
            }
        } else if ("507".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.commonly)) {
                mTvNormal.setText("发现问题：" + checkDetailMo.commonly);
                mNormalNum.setText(checkDetailMo.getBugCommonlyNum() + type);
            } else {
                mTvNormal.setText("发现问题：");
                mNormalNum.setText("0" + type);
            }
        } else if ("1889".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.commonly)) {
                mTvNormal.setText("得分项序号：" + checkDetailMo.commonly);
                mNormalNum.setText(checkDetailMo.getBugCommonlyNum() + type);
            } else {
                mTvNormal.setText("得分项序号：");
                mNormalNum.setText("0" + type);
            }
        }

        // Score templates have no reasonable-missing section, so its three views are hidden. Only
        // 507 fills and shows it; other types leave it untouched.
        if ("506".equals(checkDetailMo.getTemplateType()) || "1889".equals(checkDetailMo.getTemplateType())) {//分数没有缺项
            mLackView.setVisibility(View.GONE);
            mLack0Layout.setVisibility(View.GONE);
            mLack1Layout.setVisibility(View.GONE);
        } else if ("507".equals(checkDetailMo.getTemplateType())) {
            mTvLackNum.setText(checkDetailMo.reasonableNum + type);
            if (!TextUtils.isEmpty(checkDetailMo.reasonable)) {
                mTvLack.setText("发现问题：" + checkDetailMo.reasonable);
            } else {
                mTvLack.setText("发现问题：");
            }

            mLackView.setVisibility(View.VISIBLE);
            mLack0Layout.setVisibility(View.VISIBLE);
            mLack1Layout.setVisibility(View.VISIBLE);
        }

        mTvResult.setText(checkDetailMo.conclusion);
        mTvResultIntro.setText(checkDetailMo.explain);
        // isClosedFlag 0 is the 正常营业 case.
        final boolean isOpen = checkDetailMo.isClosedFlag == 0;
        if (isOpen) {
            mTvStatus.setText("正常营业");
            mOpenLayout.setVisibility(View.VISIBLE);
        } else {
            // A closed business hides both header actions even when printing is allowed, and it
            // overrides every count shown above with zero.
            mTvStatus.setText("关转并停");
            mOpenLayout.setVisibility(View.GONE);
            mIvMenu.setVisibility(View.GONE);
            mTvSave.setVisibility(View.GONE);
            mTvCheckNum.setText("0" + type);
            mTvPointNum.setText("0" + type);
            mTvPoint.setText("发现问题：");
            mPointNum.setText("0" + type);
            mTvNormalNum.setText("0" + type);
            mTvNormal.setText("发现问题：");
            mNormalNum.setText("0" + type);
            mTvLackNum.setText("0" + type);
        }
    }


    /**
     * 提示对话框
     */
    private void showAlterMsg(final int isPass, final String id) {
        final com.example.innovation.widgets.AlertDialog mAlertDialog = new com.example.innovation.widgets.AlertDialog(this)
                .builder();
        //给对话框添加取消按钮
        mAlertDialog.setNegativeButton(
                getResources().getString(R.string.cancel), null);
        //给对话框添加确认按钮
        View.OnClickListener onConfirmClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
                switch (isPass) {
                    case 1:
                        doitImp(isPass, id);
                        break;
                    case 2:
                        showRejectDialog(id);
                        break;
                }

            }
        };
        String needMsg = "";
        if (isPass == 2) {
            needMsg = "确认驳回此次反馈审核?";
        } else if (isPass == 1) {
            needMsg = "确认通过此次反馈审核?";
        }
        mAlertDialog.setCancelable(false)//返回键是否可以取消对话框
                .setTitle(getResources().getString(R.string.prompt))
                .setMsg(needMsg)
                .setPositiveButton(getResources().getString(R.string.ok), onConfirmClick)
                .show();
    }

    /**
     * An androidx dialog created once and reused for rejection reasons. The local of the same name
     * in showAlterMsg is a different dialog.
     */
    private AlertDialog mAlertDialog;//弹窗

    /**
     * 驳回弹出框
     */
    private void showRejectDialog(final String id) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this)
                    .setView(R.layout.dialog_reject_feedback)
                    .setCancelable(true).create();
        }
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.show();
        Window mWindow = mAlertDialog.getWindow();
        // Replaces the dialog's default window background with an empty drawable; the width is
        // then fixed at 280 dp converted to pixels.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setGravity(Gravity.CENTER);
        int width = CommonUtils.dip2px(this, 280);
        mWindow.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        final EditText etContent = (EditText) mAlertDialog.findViewById(R.id.et_reason);
        // Cleared because the dialog is reused, so it would otherwise show the previous reason.
        etContent.setText("");
        TextView tvCancel = (TextView) mAlertDialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        TextView tvSure = (TextView) mAlertDialog.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString().trim();
                // A blank reason keeps the dialog open and shows a toast; a reason is required
                // before a rejection is sent.
                if (!TextUtils.isEmpty(content)) {
                    mAlertDialog.dismiss();
                    doitImp(2, id, content);
                } else {
                    ToastUtil.showToast(CheckDetailActivity.this, "请输入驳回原因");
                }
            }
        });
    }

    /**
     * Public entry point for auditing one feedback entry. It stores resultId for the later status
     * sync. isPass 1 asks for confirmation, isPass 2 goes straight to the reason dialog, and any
     * other value does nothing.
     */
    public void doIt(int isPass, String id, String resultId) {
        this.resultId = resultId;
        switch (isPass) {
            case 1:
                showAlterMsg(isPass, id);
                break;
            case 2:
                showRejectDialog(id);
                break;
        }
    }

    /**
     * Posts checkId=resultId to a separate service whose base URL comes from the stored "wfwUrl"
     * value, with a default. It uses the zxing package's network helper and callback types instead
     * of this app's. Callers finish the activity right after starting it, and onDestroy dismisses
     * the dialog it shows.
     */
    private void syncIdAfterAudit() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("checkId", "" + resultId);
        String curUrl = com.google.zxing.util.SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://api.app.example/pro-api/");
        curUrl += "zsadatamanage/riskRuleScore/zheShiAnTask/passTheAudit";
        NetWorkUtil.loadPostWfw(nowActivity, curUrl, params, new com.google.zxing.url.MyStringCallback(nowActivity, new com.google.zxing.url.DealCallBacks() {
            @Override
            public void onSuccess(String response, int responseTime, String msg, int logCode) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "状态已同步");
            }

            @Override
            public void onFailure(String response, int responseCode, String errMsg, int responseTime) {
                ToastUtil.showToast(nowActivity, errMsg);
            }
        }));
    }

    /**
     * Posts the approval with the entry id, isPass, the user id (falling back to "0") and the
     * ":delete" permission code for the check type. Success and failure both finish the screen and
     * post BanzuEvent(390); only success triggers syncIdAfterAudit.
     */
    private void doitImp(int isPass, String id) {

        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("isPass", "" + isPass);
        map.put("userId", "" + SharedPrefUtils.getString(this, "id", "0"));

        switch (mCheckMethod) {
            case "0":
                //现场检查
                map.put("permissionCode", "appCheck:delete");
                break;
            case "5":
                //投诉检举
                map.put("permissionCode", "appConsumerCheck:delete");
                break;
            case "1"://在线检查
                map.put("permissionCode", "appOnlineCheck:delete");
                break;
            case "-2"://用户举报
                map.put("permissionCode", "appUserReport:delete");
                break;
            case "7"://双随机检查
                map.put("permissionCode", "appPeopleCheck:delete");
                break;
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost(HttpUrl.DoIT, map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int responseTime, String msg, int logCode) {
                progressDialog.cancel();
                syncIdAfterAudit();
                CheckDetailActivity.this.finish();
                EventBus.getDefault().post(new BanzuEvent(390));
            }

            @Override
            public void onFailure(String response, int responseCode, String errMsg, int responseTime) {
                ToastUtil.showToast(CheckDetailActivity.this, errMsg);
                CheckDetailActivity.this.finish();
                EventBus.getDefault().post(new BanzuEvent(390));
            }
        }));
    }

    /**
     * Same request as the two-argument overload, plus "noPassReason" when isPass is 2;
     * showRejectDialog calls it with the trimmed reason.
     */
    private void doitImp(int isPass, String id, String content) {

        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("isPass", "" + isPass);
        if (isPass == 2) {
            map.put("noPassReason", content);
        }
        map.put("userId", "" + SharedPrefUtils.getString(this, "id", "0"));
        switch (mCheckMethod) {
            case "0":
                //现场检查
                map.put("permissionCode", "appCheck:delete");
                break;
            case "5":
                //投诉检举
                map.put("permissionCode", "appConsumerCheck:delete");
                break;
            case "1"://在线检查
                map.put("permissionCode", "appOnlineCheck:delete");
                break;
            case "-2"://用户举报
                map.put("permissionCode", "appUserReport:delete");
                break;
            case "7"://双随机检查
                map.put("permissionCode", "appPeopleCheck:delete");
                break;
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost(HttpUrl.DoIT, map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int responseTime, String msg, int logCode) {
                progressDialog.cancel();
                syncIdAfterAudit();
                CheckDetailActivity.this.finish();
                EventBus.getDefault().post(new BanzuEvent(390));
            }

            @Override
            public void onFailure(String response, int responseCode, String errMsg, int responseTime) {
                ToastUtil.showToast(CheckDetailActivity.this, errMsg);
                CheckDetailActivity.this.finish();
                EventBus.getDefault().post(new BanzuEvent(390));
            }
        }));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here makes the views available once creation completes; initView also binds.
        ButterKnife.bind(this);
    }

    /**
     * The popup is built once with a 115×96 dp size. Its background drawable, outside-touchable
     * and focusable settings let a tap outside or the back key close it. Its print item opens the
     * print-method dialog, and its record item opens the check table.
     */
    private void showMenuPopup() {
        if (mMenuPopup == null) {
            mMenuPopup = new PopupWindow();
            View view = LayoutInflater.from(this).inflate(R.layout.popup_of_menu, null);
            mMenuPopup.setWidth(CommonUtils.dip2px(this, 115));
            mMenuPopup.setHeight(CommonUtils.dip2px(this, 96));
            mMenuPopup.setContentView(view);
            mMenuPopup.setBackgroundDrawable(new BitmapDrawable());
            mMenuPopup.setOutsideTouchable(true);
            mMenuPopup.setFocusable(true);
            TextView tvPrint = (TextView) view.findViewById(R.id.tv_print);
            tvPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMenuPopup.dismiss();
                    showPrintMethodPopup();
                }
            });
            TextView tvRecord = (TextView) view.findViewById(R.id.tv_table);
            tvRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMenuPopup.dismiss();

                    Intent intent = new Intent(CheckDetailActivity.this, CheckTableActivity.class);
                    intent.putExtra("checkMethodId", mCheckMethod);
                    intent.putExtra("titleName", "检查表");
                    intent.putExtra("checkId", id);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            });
        }
        // Anchored below the menu icon, which onUpdateUI shows only when both the check record and
        // printing are available.
        mMenuPopup.showAsDropDown(mIvMenu);
    }

    /**
     * tv_pt_print downloads the PDF and sends it to the system print service. tv_rm_print opens
     * the Bluetooth device list with request code 1, but only after the detail has loaded, because
     * the receipt reads mCheckDetailMo.
     */
    private void showPrintMethodPopup() {
        mMethodDialog = new AlertDialog.Builder(this)
                .setView(R.layout.popup_of_print_method)
                .setCancelable(true).create();
        mMethodDialog.setCanceledOnTouchOutside(true);
        mMethodDialog.show();
        Window mWindow = mMethodDialog.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        int width = CommonUtils.dip2px(this, 250);
        mWindow.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tvPtPrint = (TextView) mMethodDialog.findViewById(R.id.tv_pt_print);
        tvPtPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMethodDialog.dismiss();
                print();//打印检查表
            }
        });
        TextView tvRmPrint = (TextView) mMethodDialog.findViewById(R.id.tv_rm_print);
        tvRmPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMethodDialog.dismiss();
                if (mCheckDetailMo!=null){
                    //蓝牙打印
                    Intent intent = new Intent(CheckDetailActivity.this, BluetoothDeviceList.class);
                    startActivityForResult(intent, 1);
                }else {
                    ToastUtil.showToast(CheckDetailActivity.this,"暂无检查表数据");
                }

            }
        });
        TextView tvCancel = (TextView) mMethodDialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMethodDialog.dismiss();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // After the superclass teardown, the shared dialog is dismissed and any open printer port
        // is released.
        super.onDestroy();
        // The audit's status sync shows the dialog just before the screen finishes.
        progressDialog.dismiss();
        closeport();
    }

    /**
     * 关闭端口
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
     * Index into DeviceConnFactoryManager's array used to build, open and send. closeport always
     * uses index 0, so the two must stay equal.
     */
    private final int mId = 0; //设置打印的id

    /**
     * 发送票据
     */
    void sendReceiptWithResponse() {
        String checkMethName = "";
        switch (mCheckDetailMo.getCheck()) {
            case 0:
                checkMethName = "现场检查";
                break;
            case 1:
                checkMethName = "在线检查";
                break;
            case 10:
                checkMethName = "复工检查";
                break;
            case 13:
                checkMethName = "联合检查";
                break;
        }
        // The result text defaults to "合格" (qualified) and changes only for resolve codes 2 and 3;
        // a null or unknown code prints as qualified.
        String checkResultDo = "合格";
        if (mCheckDetailMo.getResultResolve() != null) {
            if (mCheckDetailMo.getResultResolve() == 2) {
                checkResultDo = "限期整改";
            }
            if (mCheckDetailMo.getResultResolve() == 3) {
                checkResultDo = "停业整顿";
            }
        }

        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 1);
        // The two middle flags are switched on for the heading; the call after the name switches
        // every flag off for body text.
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        // 公司名称
        esc.addText((mCheckDetailMo.yydName + "：\n"));
        esc.addPrintAndLineFeed();
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

        StringBuilder jcbb = new StringBuilder();
        jcbb.append("    " + mCheckDetailMo.createTime + "，我单位检查人员对你单位实施日常监督检查");

        String methNamePar;

        // The method name is wrapped in full-width brackets only when the check code had a label.
        if (!TextUtils.isEmpty(checkMethName)) {
            methNamePar = "（" + checkMethName + "）";
        } else {
            methNamePar = "";
        }
        jcbb.append(methNamePar);
        jcbb.append("，此次检查结果为" + mCheckDetailMo.conclusion + "，结果处理为" + checkResultDo + "。\n");
        esc.addText(jcbb.toString());
        esc.addPrintAndLineFeed();

        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("具体问题如下：\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        // The explanation is printed within a budget of 8 lines of 48 GBK bytes each. Each input
        // line becomes "    n.text" and uses ceil(bytes/48) lines; for example, a 60-byte line
        // uses 2. The number in each line keeps its original position even when earlier lines were
        // skipped.
        String contentStr = mCheckDetailMo.getExplain();
        int maxLine = 8;
        int currentPage = 0;
        if (!TextUtils.isEmpty(contentStr)) {
            String[] split = contentStr.split("\n");
            for (int i = 0; i < split.length; i++) {
                String currentStr = split[i];
                if ((maxLine - currentPage) > 0) {
                    String line = "    " + (i + 1) + "." + currentStr;
                    //如果大于最大范围
                    int maxStrLen = (maxLine - currentPage) * 48;
                    try {
                        // A line that fits below the remaining budget is printed whole. Otherwise
                        // it is cut to maxStrLen bytes and the budget is marked full, so every
                        // later line is skipped. For example, after 6 used lines the limit is 96
                        // bytes, and a 120-byte line is cut to 96.
                        if (line.getBytes("GBK").length < maxStrLen) {
                            currentPage += line.getBytes("GBK").length / 48 + (line.getBytes("GBK").length % 48 == 0 ? 0 : 1);
                            esc.addText(line + "\n");
                        } else {
                            currentPage = 8;
                            esc.addText(CommonUtils.cutString(line, maxStrLen) + "\n");
                        }

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
            }
            // Unused budget lines are fed as blanks, so the signature section always starts the
            // same distance down. An empty explanation feeds 9 lines, matching 8 plus the trailing
            // feed.
            int lessPage = maxLine - currentPage;
            if (lessPage > 0) {
                for (int i = 0; i < lessPage; i++) {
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

        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("执法人员签字：\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        if (mBitmaps != null && mBitmaps.size() > 0) {
            //图片打印 添加到集合里面
            List<Bitmap> bitmaps = new ArrayList<>();
            List<Long> keys = new ArrayList<>();
            // Iterating a synchronizedMap's key view needs the map's own lock, because download
            // threads may still be inserting. The keys are copied under that lock and looked up
            // afterwards.
            synchronized (mBitmaps) {
                for (long key : mBitmaps.keySet()) {
                    keys.add(key);
                }
            }
            for (long aLong : keys) {
                bitmaps.add(mBitmaps.get(aLong));
            }
            // Groups the signatures three per printed row by i / 3. For example, 5 bitmaps make
            // row 0 with three and row 1 with two.
            Map<Integer, List<Bitmap>> map = new HashMap<>();
            for (int i = 0; i < bitmaps.size(); i++) {
                int page = i / 3;
                if (map.containsKey(page)) {
                    List<Bitmap> pageBit = map.get(page);
                    pageBit.add(bitmaps.get(i));
                    map.put(page, pageBit);
                } else {
                    List<Bitmap> newbitList = new ArrayList<>();
                    newbitList.add(bitmaps.get(i));
                    map.put(page, newbitList);
                }
            }
            for (int key : map.keySet()) {
                List<Bitmap> bitmapList = map.get(key);
                // Each row's bitmaps are joined side by side and printed 200 dots wide per
                // signature, so a full row is 600.
                Bitmap bitmap = CommonUtils.addLandscapeBitmap(bitmapList);
                esc.addRastBitImage(bitmap, 200 * bitmapList.size(), 0);
            }
        } else {
            //图片位置空出来
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
        }

        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("当事人签字：\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        // The principal signature is printed 200 dots wide; if it has not downloaded, six blank
        // lines are left instead.
        if (mBitmap != null) {
            esc.addRastBitImage(mBitmap, 200, 0);
            esc.addPrintAndLineFeed();
        } else {
            //图片位置空出来
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
        }

        // Appends the closing commands, then sends the accumulated buffer to the port in slot mId.
        esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);
        esc.addPrintAndFeedLines((byte) 1);
        esc.addUserCommand(new byte[]{0x1d, 'r', 0x01});
        Vector<Byte> datas = esc.getCommand();
        // 发送数据
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mId].sendDataImmediately(datas);

    }

    /**
     * Handles the device list's result for request code 1. It closes any previous port, registers
     * a Bluetooth manager in slot mId for the returned "address" extra, and opens the port on the
     * thread pool so the connection does not block the UI thread. Connection results arrive at
     * mHandler.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            closeport();
            // 获取蓝牙mac地址
            String address = data.getStringExtra("address");
            new DeviceConnFactoryManager.Build()
                    .setId(mId)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(address)
                    .build();
            Log.d("TestPrintActivity", "onActivityResult: 连接蓝牙" + mId);
            // 打开端口
            threadPool = ThreadPool.getInstantiation();
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mId].openPort(mHandler);
                }
            });

        }
    }

    /**
     * Local message code posted by this class when the connected printer does not use the ESC
     * command set.
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    /**
     * Created without a Looper argument, so it runs on the thread that constructs the activity. It
     * receives the messages delivered through the handler passed to openPort, plus
     * PRINTER_COMMAND_ERROR. Case 576 reports a failed connection, and case 67 queues the receipt
     * on the thread pool.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 576:
                    ToastUtil.showToast(CheckDetailActivity.this, "连接打印机失败");
                    break;
                case 67:
                    // 在线程池中发送票据
                    threadPool = ThreadPool.getInstantiation();
                    threadPool.addTask(new Runnable() {
                        @Override
                        public void run() {
                            // Only printers using the ESC command set get the receipt. Others
                            // cause a toast asking the user to choose the correct command set.
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mId].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                                sendReceiptWithResponse();
                            } else {
                                mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                            }
                        }
                    });
                    break;
                case PRINTER_COMMAND_ERROR:
                    ToastUtil.showToast(CheckDetailActivity.this, "请选择正确的打印机指令");
                    break;
            }
        }
    };

}
