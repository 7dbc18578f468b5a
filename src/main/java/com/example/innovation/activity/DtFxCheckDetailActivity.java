/*
 * Shows one dynamic-risk inspection record fetched by id and lets the user print it, either as a
 * server-rendered PDF through the system print service or as a receipt sent to a Bluetooth printer
 * in ESC mode. onCreate reads the intent extras and picks which toolbar buttons to show;
 * onPostCreate then calls getCheckDetail, which posts to the server, parses a CheckDetailMo,
 * starts background threads that download signature images into mBitmaps and mBitmap, and fills
 * the views through onUpdateUI. For receipt printing, the device chosen in BluetoothDeviceList
 * returns with request code 1, the port is opened on a pool thread, and mHandler answers the
 * connection message by running sendReceiptWithResponse, which reads the record and the downloaded
 * bitmaps. The handle screen returns with request code 67 to trigger a reload, and closeport
 * releases printer manager 0 before each reconnect and in onDestroy.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.example.innovation.R;
import com.example.innovation.adapter.MyPrintPdfAdapter;
import com.example.innovation.adapter.TwoPicAdapter;
import com.example.innovation.bean.CheckDetailMo;
import com.example.innovation.bean.UserOrganizationListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.databinding.AcDtfxCheckDetailBinding;
import com.example.innovation.print.BluetoothDeviceList;
import com.example.innovation.print.DeviceConnFactoryManager;
import com.example.innovation.print.PrinterCommand;
import com.example.innovation.print.ThreadPool;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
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

/**
 * The BaseActivity hooks initView, setOnListener and initData are left empty, because onCreate and
 * initRecyclerView do all of the setup themselves.
 */
public class DtFxCheckDetailActivity extends BaseActivity {

    private AcDtfxCheckDetailBinding mBinding;
    /**
     * Backs the two-column result photo grid; onUpdateUI clears and refills it in place from the
     * comma-separated image field, and the item click listener reads it to build the preview list.
     */
    private List<UserOrganizationListBean> mResultPicList;
    /**
     * One entry per inspector in the record, whether or not they signed, so the signature grid can
     * hold blank cells; the print path uses its own filtered list instead.
     */
    private List<UserOrganizationListBean> mCheckSignList;
    private RecyclerView mResultPic;
    private RecyclerView mCheckSign;
    private TwoPicAdapter mResultPicAdapter;
    private TwoPicAdapter mCheckSignAdapter;
    /**
     * From the "disCount" extra; when true, the check-count row and its divider are hidden.
     */
    private boolean disCount;
    /**
     * From the "showMenu" extra; together with the export permission it decides whether the
     * toolbar shows the menu icon, a "检查记录" text button or a "打印" text button.
     */
    private boolean mShowRecorder;
    private String mCheckId;
    /**
     * Null until the first successful load; the remote-print option refuses to continue while it
     * is null, because sendReceiptWithResponse dereferences it directly.
     */
    private CheckDetailMo mCheckDetailMo;
    /**
     * Principal's signature, decoded on a background thread; it stays null when there is no
     * signature or the download fails, and the receipt then prints blank lines in its place.
     */
    private Bitmap mBitmap;
    /**
     * Inspector signature bitmaps keyed by signer id; a new synchronized LinkedHashMap is built on
     * each successful load, so its order is the order in which the downloads finish, not the list
     * order.
     */
    private Map<Long, Bitmap> mBitmaps;
    /**
     * From the "type" extra; "-1" is a read-only mode, "-2" uses the appUserReport permission
     * codes, and any other value uses the appQuantification codes.
     */
    private String mCheckMethod;
    /**
     * Principal signature path; while empty, tapping the signature image opens nothing.
     */
    private String mAccompanySign = "";
    /**
     * Set from the loaded record in onUpdateUI and read by printHtml to choose which page to open.
     */
    private String templateType = "";
    /**
     * Shown before every detail load or PDF download and cancelled in each success and failure
     * callback.
     */
    private ProgressDialog progressDialog;
    // 多线程管理
    private ThreadPool threadPool;
    private final int id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onPostCreate, which shows it at once for the first load.
        progressDialog = ShowDialog(R.string.please_wait);
        mShowRecorder = getIntent().getBooleanExtra("showMenu", false);
        mCheckId = getIntent().getStringExtra("checkId");
        mCheckMethod = getIntent().getStringExtra("type");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_dtfx_check_detail);
        mBinding.ivBack.setOnClickListener(this);
        disCount = getIntent().getBooleanExtra("disCount", false);
        // The count row is hidden here only; onUpdateUI still writes the count text into the
        // hidden view.
        if (disCount) {
            mBinding.lyCount.setVisibility(View.GONE);
            mBinding.viewLine.setVisibility(View.GONE);
        }
        // Mode "-1" hides both export entry points no matter what permissions the user has;
        // onUpdateUI may later show tvSave as "检查记录" when the server allows it.
        if ("-1".equals(mCheckMethod)) {
            mBinding.ivMenu.setVisibility(View.GONE);
            mBinding.tvSave.setVisibility(View.GONE);
        } else {
            // The export permission code depends on the mode, matching the code that print() later
            // sends with the PDF request.
            boolean checkAuthority;
            if ("-2".equals(mCheckMethod)) {
                checkAuthority = CommonUtils.checkAuthority(this, "code", "appUserReport:export");
            } else {
                checkAuthority = CommonUtils.checkAuthority(this, "code", "appQuantification:export");
            }
            // Four outcomes: showMenu with permission gives the menu icon (print and table in a
            // popup); showMenu without permission gives a "检查记录" button; no showMenu with
            // permission gives a "打印" button; otherwise nothing. onClick dispatches tv_save by
            // this text, so the two must stay in step.
            if (mShowRecorder) {
                if (checkAuthority) {
                    mBinding.ivMenu.setVisibility(View.VISIBLE);
                    mBinding.tvSave.setVisibility(View.GONE);
                } else {
                    mBinding.ivMenu.setVisibility(View.GONE);
                    mBinding.tvSave.setText("检查记录");
                    mBinding.tvSave.setVisibility(View.VISIBLE);
                }
            } else {
                if (checkAuthority) {
                    mBinding.ivMenu.setVisibility(View.GONE);
                    mBinding.tvSave.setText("打印");
                    mBinding.tvSave.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivMenu.setVisibility(View.GONE);
                    mBinding.tvSave.setVisibility(View.GONE);
                }
            }
        }
        // Listeners are attached even to hidden views, so a view that onUpdateUI makes visible
        // later works without extra wiring.
        mBinding.ivMenu.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
        mBinding.tvHandle.setOnClickListener(this);
        mBinding.ivAccompanySign.setOnClickListener(this);
        // Adapters must exist before the first load so that onUpdateUI can fill their lists and
        // notify them.
        initRecyclerView();
    }

    /**
     * Builds two 2-column grids that both use TwoPicAdapter; tapping an item opens
     * ShowPicDetailActivity with every path in that grid joined by commas plus the tapped index,
     * e.g. paths a, b, c and a tap on b give "a,b,c" and position 1.
     */
    private void initRecyclerView() {
        mResultPicList = new ArrayList<>();
        mCheckSignList = new ArrayList<>();
        mResultPic = mBinding.resultPic;
        // Nested scrolling is turned off so the grids move with the outer page instead of
        // scrolling on their own.
        mResultPic.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mResultPic.setLayoutManager(gridLayoutManager);
        mResultPicAdapter = new TwoPicAdapter(this, mResultPicList);
        mResultPicAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UserOrganizationListBean bean) {
                Intent intent = new Intent(DtFxCheckDetailActivity.this, ShowPicDetailActivity.class);
                intent.putExtra("position", position);
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < mResultPicList.size(); i++) {
                    stringBuffer.append(mResultPicList.get(i).getSignatureImg());
                    if (i != mResultPicList.size() - 1) {
                        stringBuffer.append(",");
                    }
                }
                intent.putExtra("pics", stringBuffer.toString());
                // The preview opens only when the tapped cell has a non-empty path, so nothing
                // happens on blank cells.
                if (!Util.isEmpty(mResultPicList.get(position).getSignatureImg())) {
                    startActivity(intent);
                }
            }
        });
        mResultPic.setAdapter(mResultPicAdapter);

        mCheckSign = mBinding.checkSign;
        mCheckSign.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 2);
        mCheckSign.setLayoutManager(gridLayoutManager1);
        mCheckSignAdapter = new TwoPicAdapter(this, mCheckSignList);
        mCheckSignAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UserOrganizationListBean bean) {
                Intent intent = new Intent(DtFxCheckDetailActivity.this, ShowPicDetailActivity.class);
                intent.putExtra("position", position);
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < mCheckSignList.size(); i++) {
                    stringBuffer.append(mCheckSignList.get(i).getSignatureImg());
                    if (i != mCheckSignList.size() - 1) {
                        stringBuffer.append(",");
                    }
                }
                intent.putExtra("pics", stringBuffer.toString());
                // Inspectors without a signature still add an empty segment to the joined string,
                // but tapping their own cell does nothing.
                if (!Util.isEmpty(mCheckSignList.get(position).getSignatureImg())) {
                    startActivity(intent);
                }
            }
        });
        mCheckSign.setAdapter(mCheckSignAdapter);
    }

    /**
     * Created during field initialisation on the main thread, so it runs on that thread's looper;
     * it is passed to openPort, which reports the connection state through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 连接打印机失败
                case 576:
                    ToastUtil.showToast(DtFxCheckDetailActivity.this, "连接打印机失败");
                    break;
                // 打印机已连接，开始打印
                case 67:
                    threadPool = ThreadPool.getInstantiation();
                    threadPool.addTask(new Runnable() {
                        @Override
                        public void run() {
                            // Index 0 is the manager built with setId(0) in onActivityResult; only
                            // ESC (receipt) mode is printed, and any other command mode comes back
                            // through PRINTER_COMMAND_ERROR as a toast.
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                                // 票据模式
                                sendReceiptWithResponse();
                            } else {
                                // 标签模式
                                mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                            }
                        }
                    });
                    break;
                case PRINTER_COMMAND_ERROR:
                    ToastUtil.showToast(DtFxCheckDetailActivity.this, "请选择正确的打印机指令");
                    break;
            }
        }
    };

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        progressDialog.show();
        getCheckDetail();
    }


    /**
     * Left empty; setup runs in onCreate.
     */
    @Override
    void initView() {

    }

    @Override
    void setOnListener() {

    }

    @Override
    void initData() {

    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_dtfx_check_detail;
    }

    @Override
    public void onClick(View v) {
        // tv_table and tv_print exist only inside the menu popup, so mMenuPopup is already
        // non-null whenever they fire.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                showMenuPopup();
                break;
            case R.id.tv_table:
                mMenuPopup.dismiss();
                Intent intent = new Intent(this, CheckTableActivity.class);
                intent.putExtra("titleName", "动态风险检查表");
                intent.putExtra("checkId", mCheckId);
                intent.putExtra("type", 3);
                // Without a "type" extra the check table receives "-7" as its method id; the type
                // value is fixed at 3 for this table.
                intent.putExtra("checkMethodId", !TextUtils.isEmpty(mCheckMethod) ? mCheckMethod : "-7");
                startActivity(intent);
                break;
            case R.id.tv_handle:
                Intent intent1 = new Intent(this, HandlePatrolActivity.class);
                intent1.putExtra("checkId", mCheckId);
                // Request code 67 is matched in onActivityResult to reload the record; it is a
                // separate value from the Handler message code of the same number.
                startActivityForResult(intent1, 67);
                break;
            case R.id.tv_print:
                mMenuPopup.dismiss();
                showPrintMethodPopup();
                break;
            case R.id.tv_save:
                // The action follows the label that onCreate or onUpdateUI put on the button; any
                // other label does nothing.
                if (mBinding.tvSave.getText().toString().trim().equals("检查记录")) {
                    Intent intent2 = new Intent(this, CheckTableActivity.class);
                    intent2.putExtra("titleName", "动态风险检查表");
                    intent2.putExtra("checkId", mCheckId);
                    intent2.putExtra("type", 3);
                    intent2.putExtra("checkMethodId", !TextUtils.isEmpty(mCheckMethod) ? mCheckMethod : "-7");
                    startActivity(intent2);
                } else if (mBinding.tvSave.getText().toString().trim().equals("打印")) {
                    showPrintMethodPopup();
                }
                break;
            case R.id.iv_accompanySign:
                // Opens a single-image preview of the principal signature once onUpdateUI has
                // stored its path.
                if (!TextUtils.isEmpty(mAccompanySign)) {
                    Intent intent3 = new Intent(this, ShowPicDetailActivity.class);
                    intent3.putExtra("pics", mAccompanySign);
                    intent3.putExtra("position", 0);
                    startActivity(intent3);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled device pick or handle screen leaves everything
        // unchanged.
        if (resultCode == RESULT_OK) {
            // Code 1 is the BluetoothDeviceList result: the old port is closed first, manager 0 is
            // rebuilt for the chosen address, and openPort runs on a pool thread, reporting back
            // to mHandler, which starts printing when connected.
            if (requestCode == 1) {
                closeport();
                //获取需要连接的蓝牙的Mac地址
                String address = data.getStringExtra("address");
                //根据Mac地址连接蓝牙
                new DeviceConnFactoryManager.Build()
                        .setId(0)
                        .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)      //设置连接方式
                        .setMacAddress(address)  //设置连接的蓝牙mac地址
                        .build();
                Log.d("TestPrintActivity", "onActivityResult: 连接蓝牙0");
                threadPool = ThreadPool.getInstantiation();
                threadPool.addTask(new Runnable() {
                    @Override
                    public void run() {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort(mHandler);
                    }
                });
            } else if (requestCode == 67) {
                // After the record has been handled, the detail is fetched again so that flags
                // such as the resolve button reflect the new state.
                progressDialog.show();
                getCheckDetail();
            }
        }
    }

    /**
     * Every record downloads to the same file name, so each PDF print replaces the previous file.
     */
    private final String filename = "word.pdf";

    /**
     * Built on first use in showMenuPopup and reused afterwards.
     */
    private PopupWindow mMenuPopup = null;

    private void showMenuPopup() {
        if (mMenuPopup == null) {
            mMenuPopup = new PopupWindow();
            View contentView = LayoutInflater.from(this).inflate(R.layout.popup_of_menu, null);
            // Fixed size of 115 by 96 dp for the two-entry menu layout.
            mMenuPopup.setWidth(CommonUtils.dip2px(this, 115));
            mMenuPopup.setHeight(CommonUtils.dip2px(this, 96));
            mMenuPopup.setContentView(contentView);
            // A background drawable plus outside-touchable and focusable lets a tap outside the
            // popup or the back key dismiss it.
            mMenuPopup.setBackgroundDrawable(new BitmapDrawable());
            mMenuPopup.setOutsideTouchable(true);
            mMenuPopup.setFocusable(true);
            TextView printTv = contentView.findViewById(R.id.tv_print);
            printTv.setOnClickListener(this);
            TextView tableTv = contentView.findViewById(R.id.tv_table);
            tableTv.setOnClickListener(this);
        }
        mMenuPopup.showAsDropDown(mBinding.ivMenu);
    }

    private AlertDialog mMethodDialog = null;

    /**
     * A new dialog is built on every call; its views are looked up only after show(), since the
     * content set by setView is created at that point.
     */
    private void showPrintMethodPopup() {
        mMethodDialog = new AlertDialog.Builder(this)
                .setView(R.layout.popup_of_print_method)//加载设置的布局
                .setCancelable(true)
                .create();
        mMethodDialog.setCanceledOnTouchOutside(true);
        mMethodDialog.show();
        Window window = mMethodDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(CommonUtils.dip2px(this, 250), LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tvPtPrint = mMethodDialog.findViewById(R.id.tv_pt_print);
        tvPtPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMethodDialog.dismiss();
                // Ordinary printing downloads the PDF and hands it to the system print service.
                print();
            }
        });
        TextView tvRmPrint = mMethodDialog.findViewById(R.id.tv_rm_print);
        tvRmPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMethodDialog.dismiss();
                // Remote printing needs the loaded record, because the receipt text and signatures
                // come from mCheckDetailMo.
                if (mCheckDetailMo != null) {
                    Intent intent = new Intent(DtFxCheckDetailActivity.this, BluetoothDeviceList.class);
                    startActivityForResult(intent, 1);
                } else {
                    ToastUtil.showToast(DtFxCheckDetailActivity.this, "暂无检查表数据");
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
     * Downloads the server-rendered PDF for mCheckId into an app-specific external folder and, on
     * success, passes the file to doPdfPrint; the query carries the node, the mode's export
     * permission code, the user id and the organization id.
     */
    private void print() {
        progressDialog.show();
        // The folder is created if it is missing, because the download callback writes into
        // downPath.
        String downPath = getExternalFilesDir(null).getAbsolutePath() + "/AYQ/WORD" + File.separator;
        File file = new File(downPath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        String path = downPath + filename;
        File file1 = new File(path);
        // The previous record's PDF at this fixed path is deleted before the new one is fetched.
        if (file1.exists()) {
            file1.delete();
        }
        String appCode = "-2".equals(mCheckMethod) ? "appUserReport:export" : "appQuantification:export";
        // User id falls back to "-1" and organization id to an empty string when nothing is
        // stored.
        String userId = String.valueOf(SharedPrefUtils.getString(this, "id", "-1"));
        String organizationId = SharedPrefUtils.getString(this, "organizationId", "");
        downloadFile("https://www.inspection.example/zsagov/app/Problem/getPtf?id=" + mCheckId + "&ifSys=4&node=" + SharedPrefUtils.getString(nowActivity, "node", "") + "&permissionCode=" + appCode + "&permissionUserId=" + userId + "&permissionOrgId=" + organizationId, new FileCallBack(downPath, filename) {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "下载失败！");
            }

            @Override
            public void onResponse(File response, int id) {
                // The dialog closes before the system print UI opens.
                progressDialog.cancel();
                doPdfPrint(path);
            }
        });
    }

    private void doPdfPrint(String path) {
        // MyPrintPdfAdapter is given the file path; passing null attributes leaves page settings
        // to the print service defaults.
        PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
        printManager.print("jobName", new MyPrintPdfAdapter(path), null);
    }

    /**
     * Builds a web page URL for the record, chosen by templateType (507, 506 or 1889; any other
     * type leaves the page prefix empty), and sends it by explicit component to a separate
     * printing app.
     */
    private void printHtml() {
        try {
            String str = "";
            if ("507".equals(templateType)) {
                str = "https://www.inspection.example/statusweb/h5/recordTable/index.html?id=";
            } else if ("506".equals(templateType)) {
                str = "https://www.inspection.example/statusweb/h5/recordTable/points.html?id=";
            } else if ("1889".equals(templateType)) {
                str = "https://www.inspection.example/statusweb/h5/recordTable/getscore.html?id=";
            }
            String url = str + mCheckId + "&ifSys=4&BASEURL=https://www.inspection.example/zsagov/&node=" + SharedPrefUtils.getString(nowActivity, "node", "");
            Intent intent = new Intent();
            // The explicit component means that if that app is not installed, startActivity throws
            // and the catch block shows a toast asking the user to install it.
            intent.setComponent(new ComponentName("com.dynamixsoftware.printershare", "com.dynamixsoftware.printershare.ActivityWeb"));
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setType("text/html");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(nowActivity, "请安装PrinterShare软件", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts the record id with a select permission code that depends on the mode; on success it
     * parses the record, starts the signature downloads and updates the UI at once without waiting
     * for them, so a receipt printed right away may lack some signatures.
     */
    private void getCheckDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", mCheckId);
        if ("-2".equals(mCheckMethod)) {
            params.put("permissionCode", "appUserReport:select");
        } else if ("-1".equals(mCheckMethod)) {
            params.put("permissionCode", "appInspectionPublicity:select");
        } else {
            params.put("permissionCode", "appQuantification:select");
        }
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.inspection.example/zsagov/app/checkLhfj/getResult", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int recordsTotal, String msg, int code) {
                progressDialog.cancel();
                // Gson yields null for an empty body, in which case nothing is updated and the
                // previous state stays.
                mCheckDetailMo = new Gson().fromJson(response, CheckDetailMo.class);
                if (mCheckDetailMo != null) {
                    // A new map on each load drops signatures left over from an earlier load.
                    mBitmaps = Collections.synchronizedMap(new LinkedHashMap<Long, Bitmap>());
                    List<CheckDetailMo.CheckSignMo> userOrganizationList = new ArrayList<>();
                    int count = 0;
                    // 最多取两位有签名的检查人员
                    for (final CheckDetailMo.CheckSignMo signMo : mCheckDetailMo.userOrganizationList) {
                        if (!TextUtils.isEmpty(signMo.getSignatureImg())) {
                            if (count < 2) {
                                userOrganizationList.add(signMo);
                                count++;
                            }
                        }
                    }

                    // One thread per selected signer downloads the image from the signature host
                    // plus the stored path and stores it under the signer id; an IOException is
                    // only logged, so that signer is missing from the map.
                    for (final CheckDetailMo.CheckSignMo signMo : userOrganizationList) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                URL picUrl = null;
                                try {
                                    picUrl = new URL("https://www.signature-files.example/" + signMo.getSignatureImg());
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    HttpURLConnection conn = (HttpURLConnection) picUrl.openConnection();
                                    conn.setDoInput(true);
                                    conn.connect();
                                    InputStream is = conn.getInputStream(); //获得图片的数据流
                                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                                    mBitmaps.put(signMo.getId(), bitmap);
                                    is.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }

                    // The principal signature is downloaded on its own thread into mBitmap, which
                    // the receipt prints under "当事人签字".
                    if (!TextUtils.isEmpty(mCheckDetailMo.getPrincipalSignatureImg())) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                URL picUrl = null;
                                try {
                                    picUrl = new URL("https://www.signature-files.example/" + mCheckDetailMo.getPrincipalSignatureImg());
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    HttpURLConnection conn = (HttpURLConnection) picUrl.openConnection();
                                    conn.setDoInput(true);
                                    conn.connect();
                                    InputStream is = conn.getInputStream(); //获得图片的数据流
                                    mBitmap = BitmapFactory.decodeStream(is);
                                    is.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                    // The views are filled right away, while the signature downloads may still be
                    // running.
                    onUpdateUI(mCheckDetailMo);
                }
            }

            @Override
            public void onFailure(String response, int recordsTotal, String msg, int code) {
                progressDialog.cancel();
                // The message text the server returned is shown as the toast.
                ToastUtil.showToast(DtFxCheckDetailActivity.this, msg);
            }
        }));
    }

    /**
     * Fills every view from the record; templates "506" and "1889" are score-based with unit "分",
     * "507" is count-based with unit "项", and other types keep the layout's default labels with
     * unit "项". A closed business overrides the counts with zeros at the end.
     */
    private void onUpdateUI(CheckDetailMo mCheckDetailMo) {
        String isShowCheckRecord = mCheckDetailMo.getIsShowCheckRecord();
        // In read-only mode the record button appears only when the server's flag is "1"; the menu
        // stays hidden.
        if ("-1".equals(mCheckMethod)) {
            mBinding.ivMenu.setVisibility(View.GONE);
            if ("1".equals(isShowCheckRecord)) {
                mBinding.tvSave.setText("检查记录");
                mBinding.tvSave.setVisibility(View.VISIBLE);
            }
        }
        mBinding.tvCheckCount.setText(String.valueOf(mCheckDetailMo.getCheckCount()));
        mBinding.tvExplain.setText(!TextUtils.isEmpty(mCheckDetailMo.getExplain()) ? mCheckDetailMo.getExplain() : "");
        // The resolve button needs flag 1 plus the mode's delete permission; mode "-1" never shows
        // it.
        int isShowResolveFlag = mCheckDetailMo.getIsShowResolveFlag();
        if (isShowResolveFlag == 1) {
            if ("-1".equals(mCheckMethod)) {
                mBinding.tvHandle.setVisibility(View.GONE);
            } else if ("-2".equals(mCheckMethod)) {
                boolean tag = CommonUtils.checkAuthority(this, "code", "appUserReport:delete");
                if (tag) {
                    mBinding.tvHandle.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvHandle.setVisibility(View.GONE);
                }
            } else {
                boolean tag = CommonUtils.checkAuthority(this, "code", "appQuantification:delete");
                if (tag) {
                    mBinding.tvHandle.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvHandle.setVisibility(View.GONE);
                }
            }
        } else {
            mBinding.tvHandle.setVisibility(View.GONE);
        }
        mBinding.tvCompanyName.setText(mCheckDetailMo.getYydName());
        mBinding.tvAddress.setText(mCheckDetailMo.getDizhi());
        mBinding.tvLicenseNo.setText(mCheckDetailMo.getPermitnumber());
        mBinding.tvContact.setText(mCheckDetailMo.getFzr());
        mBinding.tvPhone.setText(mCheckDetailMo.getFzrtel());
        mBinding.tvCheckTime.setText(mCheckDetailMo.getCreateTime());
        mBinding.tvRecorder.setText(mCheckDetailMo.getRelname());
        mBinding.tvChecker.setText(mCheckDetailMo.getUserName());
        templateType = mCheckDetailMo.getTemplateType();
        String unit;
        // Score templates relabel the rows as scores and show the score and bonus rows.
        if ("506".equals(mCheckDetailMo.getTemplateType()) || "1889".equals(mCheckDetailMo.getTemplateType())) {
            unit = "分";
            mBinding.checkNum.setText("检查项总分：");
            mBinding.pointNum.setText("重点项分数：");
            mBinding.normalNum.setText("一般项分数：");
            mBinding.lackNum.setText("合理缺项分数：");
            mBinding.scoreView.setVisibility(View.VISIBLE);
            mBinding.scoreLayout.setVisibility(View.VISIBLE);
            // The server's total is preferred; when it is empty, countNum is shown as the total.
            if (!TextUtils.isEmpty(mCheckDetailMo.total)) {
                mBinding.tvCheckNum.setText(mCheckDetailMo.total + "分");
            } else {
                mBinding.tvCheckNum.setText(mCheckDetailMo.getCountNum() + "分");
            }
            if (!TextUtils.isEmpty(mCheckDetailMo.score)) {
                mBinding.tvScore.setText(mCheckDetailMo.score + "分");
            } else {
                // Without a server score it is derived as countNum minus general-problem points
                // minus key-problem points, e.g. 100 - 5 - 10 gives 85.0, shown as "85.0分".
                float score = Float.valueOf(mCheckDetailMo.countNum) - Float.valueOf(mCheckDetailMo.getBugCommonlyNum()) - Float.valueOf(mCheckDetailMo.getBugImportantNum());
                mBinding.tvScore.setText(score + "分");
            }
            // The bonus row is shown in both branches; a missing bonus score is shown as "0分".
            if (!TextUtils.isEmpty(mCheckDetailMo.bjfScore)) {
                mBinding.fjxLayout.setVisibility(View.VISIBLE);
                mBinding.fjxView.setVisibility(View.VISIBLE);
                mBinding.tvFjx.setText(mCheckDetailMo.bjfScore + "分");
            } else {
                mBinding.fjxLayout.setVisibility(View.VISIBLE);
                mBinding.fjxView.setVisibility(View.VISIBLE);
                mBinding.tvFjx.setText("0" + "分");
            }
        } else {
            unit = "项";
            // Only "507" relabels the rows as item counts and hides the score rows; other
            // non-score types keep the layout's defaults.
            if ("507".equals(mCheckDetailMo.getTemplateType())) {
                mBinding.checkNum.setText("检查项数：");
                mBinding.pointNum.setText("重点项数：");
                mBinding.normalNum.setText("一般项数：");
                mBinding.lackNum.setText("合理缺项：");
                mBinding.scoreView.setVisibility(View.GONE);
                mBinding.scoreLayout.setVisibility(View.GONE);
                mBinding.tvCheckNum.setText(mCheckDetailMo.getCountNum() + "项");
            }
        }
        // Key items: "506" and "507" list the problems found, while "1889" lists the numbers of
        // the scored items; an empty list shows a zero count.
        mBinding.tvPointNum.setText(mCheckDetailMo.getImportantNum() + unit);
        if ("506".equals(mCheckDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(mCheckDetailMo.getImportant())) {
                mBinding.tvPointQuestion.setText("发现问题：" + mCheckDetailMo.getImportant());
                mBinding.pointQuestionNum.setText(mCheckDetailMo.getBugImportantNum() + unit);
            } else {
                mBinding.tvPointQuestion.setText("发现问题：");
                mBinding.pointQuestionNum.setText("0" + unit);
            }
        } else if ("507".equals(mCheckDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(mCheckDetailMo.getImportant())) {
                mBinding.tvPointQuestion.setText("发现问题：" + mCheckDetailMo.getImportant());
                mBinding.pointQuestionNum.setText(mCheckDetailMo.getBugImportantNum() + unit);
            } else {
                mBinding.tvPointQuestion.setText("发现问题：");
                mBinding.pointQuestionNum.setText("0" + unit);
            }
        } else if ("1889".equals(mCheckDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(mCheckDetailMo.getImportant())) {
                mBinding.tvPointQuestion.setText("得分项序号：" + mCheckDetailMo.getImportant());
                mBinding.pointQuestionNum.setText(mCheckDetailMo.getBugImportantNum() + unit);
            } else {
                mBinding.tvPointQuestion.setText("得分项序号：");
                mBinding.pointQuestionNum.setText("0" + unit);
            }
        }

        // General items follow the same per-template rules as the key items above.
        mBinding.tvNormalNum.setText(mCheckDetailMo.getCommonlyNum() + unit);
        if ("506".equals(mCheckDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(mCheckDetailMo.getCommonly())) {
                mBinding.tvNormalQuestion.setText("发现问题：" + mCheckDetailMo.getCommonly());
                mBinding.normalQuestionNum.setText(mCheckDetailMo.getBugCommonlyNum() + unit);
            } else {
                mBinding.tvNormalQuestion.setText("发现问题：");
                mBinding.normalQuestionNum.setText("0" + unit);
            }
        } else if ("507".equals(mCheckDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(mCheckDetailMo.getCommonly())) {
                mBinding.tvNormalQuestion.setText("发现问题：" + mCheckDetailMo.getCommonly());
                mBinding.normalQuestionNum.setText(mCheckDetailMo.getBugCommonlyNum() + unit);
            } else {
                mBinding.tvNormalQuestion.setText("发现问题：");
                mBinding.normalQuestionNum.setText("0" + unit);
            }
        } else if ("1889".equals(mCheckDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(mCheckDetailMo.getCommonly())) {
                mBinding.tvNormalQuestion.setText("得分项序号：" + mCheckDetailMo.getCommonly());
                mBinding.normalQuestionNum.setText(mCheckDetailMo.getBugCommonlyNum() + unit);
            } else {
                mBinding.tvNormalQuestion.setText("得分项序号：");
                mBinding.normalQuestionNum.setText("0" + unit);
            }
        }

        // Reasonable-missing rows apply only to "507"; score templates hide them, and other types
        // leave their visibility as it is.
        if ("506".equals(mCheckDetailMo.getTemplateType())
                || "1889".equals(mCheckDetailMo.getTemplateType())) {
            mBinding.lackView.setVisibility(View.GONE);
            mBinding.lack0Layout.setVisibility(View.GONE);
            mBinding.lack1Layout.setVisibility(View.GONE);
        } else if ("507".equals(mCheckDetailMo.getTemplateType())) {
            mBinding.tvLackNum.setText(mCheckDetailMo.getReasonableNum() + unit);
            mBinding.tvLackQuestion.setVisibility(View.VISIBLE);
            mBinding.lackQuestionNum.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mCheckDetailMo.getReasonable())) {
                mBinding.tvLackQuestion.setText("发现问题：" + mCheckDetailMo.getReasonable());
            } else {
                mBinding.tvLackQuestion.setText("发现问题：");
                mBinding.lackQuestionNum.setText("0" + unit);
            }
            mBinding.lackView.setVisibility(View.VISIBLE);
            mBinding.lack0Layout.setVisibility(View.VISIBLE);
            mBinding.lack1Layout.setVisibility(View.VISIBLE);
        }

        mBinding.tvHandleResult.setText(mCheckDetailMo.getConclusion());
        // The image field is a comma-separated path list; the photo label and grid become visible
        // only when it is non-empty.
        if (!TextUtils.isEmpty(mCheckDetailMo.image)) {
            mResultPicList.clear();
            String[] resultPics = mCheckDetailMo.image.split(",");
            if (resultPics != null && resultPics.length > 0) {
                mBinding.tvCheckPic.setVisibility(View.VISIBLE);
                mResultPic.setVisibility(View.VISIBLE);
                for (String pic : resultPics) {
                    UserOrganizationListBean bean = new UserOrganizationListBean();
                    bean.setSignatureImg(pic);
                    mResultPicList.add(bean);
                }
                mResultPicAdapter.notifyDataSetChanged();
            }
        }

        List<CheckDetailMo.CheckSignMo> userOrganizationList = mCheckDetailMo.userOrganizationList;
        // Cleared before the check so that a reload with no inspectors empties the old grid
        // entries.
        mCheckSignList.clear();
        if (userOrganizationList != null && userOrganizationList.size() > 0) {
            for (CheckDetailMo.CheckSignMo signMo : userOrganizationList) {
                UserOrganizationListBean bean = new UserOrganizationListBean();
                bean.setName(signMo.getName());
                bean.setSignatureImg(signMo.getSignatureImg());
                mCheckSignList.add(bean);
            }
            mCheckSignAdapter.notifyDataSetChanged();
        }

        // The accompanying-person section appears when either a principal name or a signature
        // exists; the image loads only when a path exists, with a default picture while loading or
        // on error.
        if (!TextUtils.isEmpty(mCheckDetailMo.getFzr()) || !TextUtils.isEmpty(mCheckDetailMo.getPrincipalSignatureImg())) {
            if (!TextUtils.isEmpty(mCheckDetailMo.getPrincipalSignatureImg())) {
                mAccompanySign = mCheckDetailMo.getPrincipalSignatureImg();
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.def_pic)
                        .error(R.mipmap.def_pic)
                        .priority(Priority.HIGH);
                Glide.with(this).load("https://www.signature-files.example/" + mCheckDetailMo.getPrincipalSignatureImg()).apply(options).into(mBinding.ivAccompanySign);
            }
            mBinding.accompanySignTitle.setVisibility(View.VISIBLE);
            mBinding.accompanySignLayout.setVisibility(View.VISIBLE);
            mBinding.tvAccompanyName.setText(mCheckDetailMo.getFzr());
        }
        // A flag of 0 means the business is open; any other value hides the result section and the
        // export buttons and shows every count as zero.
        if (mCheckDetailMo.isClosedFlag == 0) {
            mBinding.tvStatus.setText("正常营业");
            mBinding.checkResultLayout.setVisibility(View.VISIBLE);
            mBinding.checkResultView.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvStatus.setText("关转并停");
            mBinding.checkResultLayout.setVisibility(View.GONE);
            mBinding.checkResultView.setVisibility(View.GONE);
            mBinding.ivMenu.setVisibility(View.GONE);
            mBinding.tvSave.setVisibility(View.GONE);
            mBinding.tvCheckNum.setText("0" + unit);
            mBinding.tvPointNum.setText("0" + unit);
            mBinding.tvPointQuestion.setText("发现问题：");
            mBinding.pointQuestionNum.setText("0" + unit);
            mBinding.tvNormalNum.setText("0" + unit);
            mBinding.tvNormalQuestion.setText("发现问题：");
            mBinding.normalQuestionNum.setText("0" + unit);
            mBinding.tvLackNum.setText("0" + unit);
        }
    }

    /**
     * Local message code that the print task sends back to mHandler when the printer is not in ESC
     * mode.
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;

    /**
     * 票据模式：以 ESC 指令把检查结果发送到蓝牙打印机
     */
    void sendReceiptWithResponse() {
        // Lines reserved for the problem list, each counted as 48 bytes; the block takes about
        // mHeight + 1 lines whether or not there is an explanation, so the signature sections
        // start at a similar place.
        int mHeight = 8;
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 1);
        // The heading lines use a mode with some flags set to ON; each body section switches back
        // to the all-OFF mode.
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText(mCheckDetailMo.yydName + "：\n");
        esc.addPrintAndLineFeed();
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("    " + mCheckDetailMo.createTime + "，我单位检查人员对你单位实施日常监督检查（动态风险），此次检查结果为" + mCheckDetailMo.getConclusion() + "。\n");
        esc.addPrintAndLineFeed();
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("具体问题如下：\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        if (!TextUtils.isEmpty(mCheckDetailMo.getExplain())) {
            // Each explanation line is printed as "    n.text" and measured in GBK bytes; lines
            // after the reserved space is full are skipped.
            String[] lines = mCheckDetailMo.getExplain().split("\n");
            // 已占用的行数，每行 48 字节
            int used = 0;
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                if ((mHeight - used) > 0) {
                    String content = "    " + (i + 1) + "." + line;
                    int standby = (mHeight - used) * 48;
                    try {
                        // A line that fits takes its byte length divided by 48, rounded up, e.g.
                        // 60 bytes uses 2 lines; a line that does not fit is cut to the remaining
                        // bytes and fills the block, e.g. with 7 lines used, 48 bytes remain and a
                        // 70-byte line is cut to 48.
                        if (content.getBytes("GBK").length < standby) {
                            used = used + (content.getBytes("GBK").length / 48) + (content.getBytes("GBK").length % 48 == 0 ? 0 : 1);
                            esc.addText(content + "\n");
                        } else {
                            used = mHeight;
                            esc.addText(CommonUtils.cutString(content, standby) + "\n");
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Unused reserved lines are fed as blank lines, plus one more, matching the nine feeds
            // used when there is no explanation.
            int surPlus = mHeight - used;
            if (surPlus > 0) {
                for (int i = 0; i < surPlus; i++) {
                    esc.addPrintAndLineFeed();
                }
            }
            esc.addPrintAndLineFeed();
        } else {
            for (int i = 0; i < 1 + mHeight; i++) {
                esc.addPrintAndLineFeed();
            }
        }
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("执法人员签字：\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        if (mBitmaps != null && mBitmaps.size() > 0) {
            List<Bitmap> list = new ArrayList<>();
            // The values are copied while holding the map's lock, because iterating a synchronized
            // map requires manual synchronization while the download threads may still be writing.
            synchronized (mBitmaps) {
                for (Long id : mBitmaps.keySet()) {
                    list.add(mBitmaps.get(id));
                }
            }
            // 每三张签名拼成一行
            HashMap<Integer, List<Bitmap>> map = new HashMap<>();
            for (int i = 0; i < list.size(); i++) {
                // Index / 3 gives the row, e.g. signatures 0 to 2 go to row 0 and 3 to row 1;
                // getCheckDetail downloads at most two, so only row 0 occurs here.
                int key = i / 3;
                if (map.containsKey(key)) {
                    List<Bitmap> bitmaps = map.get(key);
                    bitmaps.add(list.get(i));
                    map.put(key, bitmaps);
                } else {
                    List<Bitmap> bitmaps = new ArrayList<>();
                    bitmaps.add(list.get(i));
                    map.put(key, bitmaps);
                }
            }
            for (Integer key : map.keySet()) {
                List<Bitmap> bitmaps = map.get(key);
                Bitmap mBitmap = CommonUtils.addLandscapeBitmap(bitmaps);
                // The width argument grows by 200 per signature in the row, e.g. 400 for two.
                esc.addRastBitImage(mBitmap, bitmaps.size() * 200, 0);// 打印图片
            }
        } else {
            // Without any inspector signature, six blank lines are fed in its place.
            for (int i = 0; i < 6; i++) {
                esc.addPrintAndLineFeed();
            }
        }
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("当事人签字：\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        // The principal signature gets the width of one signature; when it is missing, six blank
        // lines are fed instead.
        if (mBitmap != null) {
            esc.addRastBitImage(mBitmap, 200, 0);// 打印图片
            esc.addPrintAndLineFeed();
        } else {
            for (int i = 0; i < 6; i++) {
                esc.addPrintAndLineFeed();
            }
        }
        esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);
        esc.addPrintAndFeedLines((byte) 1);
        byte[] data = new byte[]{(byte) 0x1d, (byte) 'r', (byte) 0x01};
        esc.addUserCommand(data);
        Vector<Byte> datas = esc.getCommand();
        // Sent to manager 0, the one connected in onActivityResult.
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);
    }

    @Override
    protected void onDestroy() {
        // Releases the printer connection when the screen goes away.
        super.onDestroy();
        closeport();
    }

    private void closeport() {
        // Acts only when manager 0 and its port exist; the reader is cancelled before the port
        // closes, and the port is set to null so that a later connection starts fresh.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort != null) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].reader.cancel();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort.closePort();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort = null;
        }
    }

}
