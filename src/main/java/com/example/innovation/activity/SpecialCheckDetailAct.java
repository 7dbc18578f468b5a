/*
 * Shows the details of one inspection record, loaded from the server by check id and method id,
 * and can print it as a receipt over Bluetooth. onCreate reads the intent extras and uses
 * permissions to choose which toolbar action to show. onPostCreate then calls getCheckDetail,
 * whose success callback parses the record, starts background downloads of signature images into
 * mBitmaps and mBitmap, and fills the screen through onUpdateUI. Choosing Bluetooth printing opens
 * a device list, and its result opens a printer port on a thread pool. mHandler reacts to the
 * CONN_PRINTER message by building an ESC command receipt in sendReceiptWithResponse and sending
 * it to the printer in slot id, which closeport releases before a new connection and on destroy.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.example.innovation.adapter.TwoPicAdapter;
import com.example.innovation.bean.CheckDetailMo;
import com.example.innovation.bean.UserOrganizationListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.databinding.AcSpecialCheckDetailBinding;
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
import java.util.Vector;

import okhttp3.Call;

/**
 * Screen for one inspection record. Its state is filled in two stages: intent extras in onCreate,
 * then the parsed server record in the getCheckDetail callback, which later drives both the views
 * and the printed receipt.
 */
public class SpecialCheckDetailAct extends BaseActivity {

    /**
     * Binding created by DataBindingUtil in onCreate. Every view access in this class goes through
     * it.
     */
    private AcSpecialCheckDetailBinding mBinding;
    /**
     * When true, the toolbar text button reads "检查记录" and opens the checklist; this wins over any
     * print permission.
     */
    private boolean mShowMenu;
    /**
     * Display name of the check method. It is shown in the title and also written into the printed
     * receipt text.
     */
    private String mCheckMethod;
    /**
     * Record id. It is sent to the detail request, the checklist screen, the handling screen and
     * the PDF download.
     */
    private String mCheckId;
    /**
     * String method id, matched against "1000", "1001" and "1002" to pick permission codes and
     * titles. Other values fall through every switch on it.
     */
    private String mMethodId;
    /**
     * Backing list of the result-picture grid. The adapter holds this same list, so it is cleared
     * and refilled in place rather than replaced.
     */
    private List<UserOrganizationListBean> mResultPicList;
    /**
     * Backing list of the signature grid. Like the result pictures, it is mutated in place and
     * then announced to the adapter.
     */
    private List<UserOrganizationListBean> mCheckSignList;
    private RecyclerView mResultPic, mCheckSign;
    private TwoPicAdapter mResultPicAdapter, mCheckSignAdapter;
    /**
     * Last parsed record. It stays null until the first successful fetch, and the Bluetooth print
     * option refuses to continue while it is null.
     */
    private CheckDetailMo mCheckDetailMo;
    /**
     * Image name of the principal signature. It stays empty unless onUpdateUI finds one, so
     * tapping the signature view does nothing before that.
     */
    private String mAccompanySign = "";
    /**
     * Shared loading dialog. It is shown before each fetch or download and cancelled in both
     * success and failure callbacks.
     */
    private ProgressDialog progressDialog;
    /**
     * Extra "print", defaulting to true. When false, the print button stays hidden even with
     * export permission.
     */
    private boolean mCanPrint;

    /**
     * Reads the extras, binds the layout and decides which toolbar action is visible, then
     * prepares the two image grids with empty lists. Data loading starts later, in onPostCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = ShowDialog(R.string.please_wait);
        mShowMenu = getIntent().getBooleanExtra("showMenu", false);
        mCheckMethod = getIntent().getStringExtra("checkMethod");
        mCanPrint = getIntent().getBooleanExtra("print", true);
        mCheckId = getIntent().getStringExtra("checkId");
        mMethodId = getIntent().getStringExtra("methodId");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_special_check_detail);
        mBinding.tvCheckMethod.setText(mCheckMethod);
        mBinding.ivBack.setOnClickListener(this);
        //默认按删除权限，已知检查类型按导出权限
        boolean print = CommonUtils.checkAuthority(this, "code", "appHotPotCheck:delete");
        // Example: methodId "1001" checks "appSchoolCheck:export", and the print button depends on
        // that result.
        switch (mMethodId) {
            case "1000"://专项检查
                print = CommonUtils.checkAuthority(this, "code", "appHotPotCheck:export");
                break;
            case "1001"://学校专项检查
                print = CommonUtils.checkAuthority(this, "code", "appSchoolCheck:export");
                break;
            case "1002"://网络订餐专项检查
                print = CommonUtils.checkAuthority(this, "code", "appMealOrderdingCheck:export");
                break;
        }
        // The menu icon is hidden in every branch. tvSave is the only visible action, and onClick
        // later decides what it does by comparing its text, so these labels must match the
        // literals checked there.
        if (mShowMenu) {
            mBinding.ivMenu.setVisibility(View.GONE);
            mBinding.tvSave.setText("检查记录");
            mBinding.tvSave.setVisibility(View.VISIBLE);
        } else {
            // Print appears only when both the permission check and the "print" extra allow it.
            // Every other combination hides the button.
            if (print) {
                if (mCanPrint) {
                    mBinding.ivMenu.setVisibility(View.GONE);
                    mBinding.tvSave.setText("打印");
                    mBinding.tvSave.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivMenu.setVisibility(View.GONE);
                    mBinding.tvSave.setVisibility(View.GONE);
                }
            } else {
                mBinding.ivMenu.setVisibility(View.GONE);
                mBinding.tvSave.setVisibility(View.GONE);
            }
        }
        // Listeners are attached even to hidden views, so they work as soon as a later step makes
        // a view visible.
        mBinding.ivMenu.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
        mBinding.tvHandle.setOnClickListener(this);
        mBinding.ivAccompanySign.setOnClickListener(this);
        // The grids get their adapters before any data arrives, which lets onUpdateUI just refill
        // the lists and notify.
        initRecyclerView();
    }

    /**
     * Starts the first fetch once creation has finished. The dialog shown here is cancelled by the
     * request callbacks.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        progressDialog.show();
        getCheckDetail();
    }

    /**
     * Sets up two 2-column grids with nested scrolling turned off. Each grid opens the picture
     * viewer on the tapped item with every image of that grid.
     */
    private void initRecyclerView() {
        mResultPicList = new ArrayList<>();
        mCheckSignList = new ArrayList<>();
        mResultPic = mBinding.resultPic;
        mResultPic.setNestedScrollingEnabled(false);
        mResultPic.setLayoutManager(new GridLayoutManager(this, 2));
        mResultPicAdapter = new TwoPicAdapter(this, mResultPicList);
        // Builds the viewer extras from all result pictures. Example: entries "a.jpg", "b.jpg" and
        // "c.jpg", tapped at pos 1, give pics "a.jpg,b.jpg,c.jpg" and position 1.
        mResultPicAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, UserOrganizationListBean bean) {
                Intent intent = new Intent(SpecialCheckDetailAct.this, ShowPicDetailActivity.class);
                intent.putExtra("position", pos);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < mResultPicList.size(); i++) {
                    sb.append(mResultPicList.get(i).getSignatureImg());
                    // A comma goes between names but not after the last one, so the viewer gets
                    // exactly one name per grid cell.
                    if (i != mResultPicList.size() - 1) {
                        sb.append(",");
                    }
                }
                intent.putExtra("pics", sb.toString());
                // A tap on an entry with no image name opens nothing, although that entry still
                // takes up a slot in the joined string.
                if (!Util.isEmpty(mResultPicList.get(pos).getSignatureImg())) {
                    startActivity(intent);
                }
            }
        });
        mResultPic.setAdapter(mResultPicAdapter);
        mCheckSign = mBinding.checkSign;
        mCheckSign.setNestedScrollingEnabled(false);
        mCheckSign.setLayoutManager(new GridLayoutManager(this, 2));
        mCheckSignAdapter = new TwoPicAdapter(this, mCheckSignList);
        // Same viewer behaviour as the result pictures, but built from the signature images, so
        // positions index into mCheckSignList.
        mCheckSignAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, UserOrganizationListBean bean) {
                Intent intent = new Intent(SpecialCheckDetailAct.this, ShowPicDetailActivity.class);
                intent.putExtra("position", pos);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < mCheckSignList.size(); i++) {
                    sb.append(mCheckSignList.get(i).getSignatureImg());
                    if (i != mCheckSignList.size() - 1) {
                        sb.append(",");
                    }
                }
                intent.putExtra("pics", sb.toString());
                if (!Util.isEmpty(mCheckSignList.get(pos).getSignatureImg())) {
                    startActivity(intent);
                }
            }
        });
        mCheckSign.setAdapter(mCheckSignAdapter);
    }

    /**
     * Returns the same layout that onCreate inflates through DataBindingUtil.
     */
    @Override
    public int setContentViewId() {
        return R.layout.ac_special_check_detail;
    }

    @Override
    void initView() {

    }

    @Override
    void initData() {

    }

    @Override
    void setOnListener() {

    }

    /**
     * Dispatches every click by view id. This includes the two items inside the menu popup,
     * because showMenuPopup registers this activity as their listener.
     */
    @Override
    public void onClick(View v) {
        int view = v.getId();
        switch (view) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                showMenuPopup();
                break;
            // This id is only reachable through the popup, so mMenuPopup has already been created
            // when this branch runs.
            case R.id.tv_table:
                mMenuPopup.dismiss();
                Intent table = new Intent(SpecialCheckDetailAct.this, CheckTableActivity.class);
                // The checklist title follows the method id. For any other id no titleName extra
                // is added.
                switch (mMethodId) {
                    case "1000"://专项检查
                        table.putExtra("titleName", "火锅专项检查内容");
                        break;
                    case "1001"://学校专项检查
                        table.putExtra("titleName", "学校专项检查内容");
                        break;
                    case "1002"://网络订餐专项检查
                        table.putExtra("titleName", "网络订餐专项检查内容");
                        break;
                }
                table.putExtra("checkId", mCheckId);
                table.putExtra("checkMethodId", mMethodId);
                // The extras here match the "检查记录" branch of tv_save, so both entry points open
                // the checklist the same way.
                table.putExtra("type", 4);
                startActivity(table);
                break;
            case R.id.tv_print:
                mMenuPopup.dismiss();
                showPrintMethodPopup();
                break;
            case R.id.tv_save:
                // The action is picked by the button's current text: "检查记录" opens the checklist,
                // "打印" opens the print-method dialog, and any other text does nothing.
                if (mBinding.tvSave.getText().toString().trim().equals("检查记录")) {
                    Intent c = new Intent(SpecialCheckDetailAct.this, CheckTableActivity.class);
                    switch (mMethodId) {
                        case "1000"://专项检查
                            c.putExtra("titleName", "火锅专项检查内容");

                            break;
                        case "1001"://学校专项检查
                            c.putExtra("titleName", "学校专项检查内容");

                            break;
                        case "1002"://网络订餐专项检查
                            c.putExtra("titleName", "网络订餐专项检查内容");
                            break;
                    }
                    c.putExtra("checkId", mCheckId);
                    c.putExtra("checkMethodId", mMethodId);
                    c.putExtra("type", 4);
                    startActivity(c);
                } else if (mBinding.tvSave.getText().toString().trim().equals("打印")) {
                    showPrintMethodPopup();
                }
                break;
            // Opens the handling screen with request code 67. A RESULT_OK return reloads the
            // record, so the handle button and the other fields reflect the change.
            case R.id.tv_handle:
                Intent h = new Intent(SpecialCheckDetailAct.this, HandlePatrolActivity.class);
                h.putExtra("checkId", mCheckId);
                startActivityForResult(h, 67);
                break;
            case R.id.iv_accompanySign:
                // mAccompanySign is set only when the record has a principal signature image, so
                // without one the tap is ignored.
                if (!TextUtils.isEmpty(mAccompanySign)) {
                    Intent intent = new Intent(this, ShowPicDetailActivity.class);
                    intent.putExtra("pics", mAccompanySign);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Only RESULT_OK results are handled: request 67 reloads the record, and request 1, the
     * Bluetooth picker, connects the printer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 67:
                    // The dialog has to be shown again here because getCheckDetail's callbacks
                    // cancel it.
                    progressDialog.show();
                    getCheckDetail();
                    break;
                // Any earlier port in slot id is closed first, so a second device choice does not
                // leave the previous connection open.
                case 1:
                    /* 关闭连接 */
                    closeport();
                    //获取蓝牙地址
                    String address = data.getStringExtra("address");
                    // Configures a Bluetooth connection on manager slot 0 with the MAC address
                    // returned by the device list. This is the slot used by closeport, mHandler
                    // and sendReceiptWithResponse.
                    int id = 0;
                    new DeviceConnFactoryManager.Build()
                            .setId(id)
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                            .setMacAddress(address).build();

                    Log.d("TestPrintActivity", "onActivityResult: 连接蓝牙0");
                    // openPort runs on the thread pool, off the UI thread, and gets mHandler so
                    // the connection can report back. The handler starts printing on CONN_PRINTER
                    // and shows a toast on CONN_STATE_FAILED.
                    threadPool = ThreadPool.getInstantiation();
                    threadPool.addTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort(mHandler);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Posts the record id with permission fields to the detail endpoint. On success it parses the
     * record, starts signature downloads for printing and refreshes the screen; on failure it
     * shows the server message.
     */
    private void getCheckDetail() {
        Map<String, String> param = new HashMap<>();
        param.put("id", mCheckId);
        // Each known method id sends its own select permission plus the stored user and
        // organization ids. For any other id only "id" is sent.
        switch (mMethodId) {
            case "1000"://专项检查
                param.put("permissionCode", "appHotPotCheck:select");
                // If no user id is stored, "-1" is sent. A missing organization id is sent as an
                // empty string.
                param.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                param.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1001"://学校专项检查
                param.put("permissionCode", "appSchoolCheck:select");
                param.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                param.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1002"://网络订餐专项检查
                param.put("permissionCode", "appMealOrderdingCheck:select");
                param.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                param.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
        }
        loadDataPost("https://service.example/app/checkSpecial/getResult", param,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String datas, int yesNo, String resultMsg, int currentPage) {
                        progressDialog.cancel();
                        // If Gson gives back null, for example for an empty body, nothing below
                        // runs, and only the dialog has been closed.
                        mCheckDetailMo = new Gson().fromJson(datas, CheckDetailMo.class);
                        if (mCheckDetailMo != null) {
                            // Each successful fetch installs a new synchronized LinkedHashMap in
                            // mBitmaps. Later prints use only this fetch's signatures, in the
                            // order their downloads finish rather than the list order.
                            final Map<Long, Bitmap> bitmaps = mBitmaps = Collections.synchronizedMap(new LinkedHashMap<Long, Bitmap>());
                            List<CheckDetailMo.CheckSignMo> mos = new ArrayList<>();
                            // Collects at most the first two signatures that have an image.
                            // Example: entries A (no image), B, C and D give B and C, so the
                            // receipt can hold at most two inspector signatures while the grid
                            // still shows all four.
                            if (mCheckDetailMo.userOrganizationList != null)
                            for (CheckDetailMo.CheckSignMo s : mCheckDetailMo.userOrganizationList) {
                                if (!TextUtils.isEmpty(s.getSignatureImg())&&mos.size()<2) {
                                    mos.add(s);
                                }
                            }
                            // Each signature downloads on its own thread, and these threads write
                            // to the map at the same time. That is why the map is synchronized.
                            for (CheckDetailMo.CheckSignMo signMo : mos) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        URL picUrl = null;
                                        try {
                                            picUrl = new URL("https://files.example/"+signMo.getSignatureImg());
                                        } catch (MalformedURLException e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            //解析得到图片
                                            Bitmap bitmap = PicUtils.downloadBitmap(picUrl);
                                            // Keyed by signature id, so two entries with the same
                                            // id leave one bitmap. An IOException leaves that
                                            // entry out of the map.
                                            bitmaps.put(signMo.getId(), bitmap);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }
                            // The principal signature downloads on its own into mBitmap, which the
                            // receipt prints under "当事人签字".
                            if (!TextUtils.isEmpty(mCheckDetailMo.getPrincipalSignatureImg())) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        URL picUrl = null;
                                        try {
                                            picUrl = new URL("https://files.example/"+mCheckDetailMo.getPrincipalSignatureImg());
                                        } catch (MalformedURLException e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            //解析得到图片
                                            mBitmap = PicUtils.downloadBitmap(picUrl);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }
                            // The UI is filled at once, without waiting for the download threads.
                            // A receipt printed before they finish prints blank feed lines in
                            // place of any missing image.
                            onUpdateUI(mCheckDetailMo);
                        }
                    }

                    // Closes the dialog and shows the server's message. The screen keeps whatever
                    // the previous successful fetch showed.
                    @Override
                    public void onFailure(String datas, int yesNo, String resultMsg, int currentPage) {
                        progressDialog.cancel();
                        ToastUtil.showToast(SpecialCheckDetailAct.this, resultMsg);
                    }
                }));
    }

    /**
     * Writes every field of the record to the screen. Which labels, units and rows appear depends
     * on three values: the numeric check type, the template type string and the closed flag.
     */
    private void onUpdateUI(CheckDetailMo checkDetailMo) {
        mBinding.tvCheckCount.setText(String.valueOf(checkDetailMo.getCheckCount()));
        String unit = "项";
        String mark = "：";
        mBinding.tvExplain.setText(TextUtils.isEmpty(checkDetailMo.getExplain()) ? "" : checkDetailMo.getExplain());
        // Uses the numeric check field of the record, not mMethodId, to choose the delete
        // permission. Any other value keeps delete false, which hides the handle button.
        boolean delete = false;
        switch (checkDetailMo.check) {
            case 1000://专项检查
                delete = CommonUtils.checkAuthority(this, "code", "appHotPotCheck:delete");
                break;
            case 1001://学校专项检查
                delete = CommonUtils.checkAuthority(this, "code", "appSchoolCheck:delete");
                break;
            case 1002://网络订餐专项检查
                delete = CommonUtils.checkAuthority(this, "code", "appMealOrderdingCheck:delete");
                break;
        }
        if (delete) {
            // Both the delete permission and a server flag of 1 are needed to show the handle
            // button.
            if (checkDetailMo.getIsShowResolveFlag() == 1) {//是否显示“处置”按钮 0为不显示，1为显示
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
        // Templates "506" and "1889" are score based: the unit becomes "分", the labels change to
        // scores and the score rows are shown. The total prefers the total field over countNum.
        if ("506".equals(checkDetailMo.getTemplateType()) || "1889".equals(checkDetailMo.getTemplateType())) {
            unit = "分";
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
            // A score sent by the server is shown as it is, with "分" appended.
            if (!TextUtils.isEmpty(checkDetailMo.score)) {
                mBinding.tvScore.setText(checkDetailMo.score+"分");
            } else {
                // When the server sends no score, it is worked out as total minus both bug counts.
                // For example, 100 − 6 − 4 gives 96.0, shown as "96.0分". If any value does not
                // parse as a number, the score is left empty.
                try {
                    float s = Float.valueOf(checkDetailMo.countNum) - Float.valueOf(checkDetailMo.getBugCommonlyNum()) - Float.valueOf(checkDetailMo.getBugImportantNum());
                    mBinding.tvScore.setText(s+"分");
                } catch (NumberFormatException | NullPointerException e) {
                    mBinding.tvScore.setText("");
                }
            }

            // The deduction row is shown in both branches. When bjfScore is empty it shows "0分".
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
            // Template "507" and every other template get the same count labels with the unit "项",
            // and the score rows are hidden.
            if ("507".equals(checkDetailMo.getTemplateType())) {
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
        }
        // The important-item count uses whatever unit was picked above, for example "3分" for a
        // score template or "3项" otherwise.
        mBinding.tvPointNum.setText(checkDetailMo.getImportantNum() + unit);
        // Templates "506" and "507" prefix the important text with "发现问题", and "1889" uses
        // "得分项序号". With empty text only the prefix is shown and the count becomes "0" plus the
        // unit. Any other template leaves both views as the layout has them.
        if ("506".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getImportant())) {
                mBinding.tvPointQuestion.setText("发现问题" + mark + checkDetailMo.getImportant());
                mBinding.pointQuestionNum.setText(checkDetailMo.getBugImportantNum() + unit);
            } else {
                mBinding.tvPointQuestion.setText("发现问题" + mark);
                mBinding.pointQuestionNum.setText("0" + unit);
            }
        } else if ("507".equals(checkDetailMo.getTemplateType())) { //507
            if (!TextUtils.isEmpty(checkDetailMo.getImportant())) {
                mBinding.tvPointQuestion.setText("发现问题" + mark + checkDetailMo.getImportant());
                mBinding.pointQuestionNum.setText(checkDetailMo.getBugImportantNum() + unit);
            } else {
                mBinding.tvPointQuestion.setText("发现问题" + mark);
                mBinding.pointQuestionNum.setText("0" + unit);
            }
        } else if ("1889".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getImportant())) {
                mBinding.tvPointQuestion.setText("得分项序号" + mark + checkDetailMo.getImportant());
                mBinding.pointQuestionNum.setText(checkDetailMo.getBugImportantNum() + unit);
            } else {
                mBinding.tvPointQuestion.setText("得分项序号" + mark);
                mBinding.pointQuestionNum.setText("0" + unit);
            }
        }
        // The common-item rows follow the same rules per template as the important-item rows
        // above.
        mBinding.tvNormalNum.setText(checkDetailMo.getCommonlyNum() + unit);
        if ("506".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getCommonly())) {
                mBinding.tvNormalQuestion.setText("发现问题" + mark + checkDetailMo.getCommonly());
                mBinding.normalQuestionNum.setText(checkDetailMo.getBugCommonlyNum() + unit);
            } else {
                mBinding.tvNormalQuestion.setText("发现问题" + mark);
                mBinding.normalQuestionNum.setText("0" + unit);
            }
        } else if ("507".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getCommonly())) {
                mBinding.tvNormalQuestion.setText("发现问题" + mark + checkDetailMo.getCommonly());
                mBinding.normalQuestionNum.setText(checkDetailMo.getBugCommonlyNum() + unit);
            } else {
                mBinding.tvNormalQuestion.setText("发现问题" + mark);
                mBinding.normalQuestionNum.setText("0" + unit);
            }
        } else if ("1889".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getCommonly())) {
                mBinding.tvNormalQuestion.setText("得分项序号" + mark + checkDetailMo.getCommonly());
                mBinding.normalQuestionNum.setText(checkDetailMo.getBugCommonlyNum() + unit);
            } else {
                mBinding.tvNormalQuestion.setText("得分项序号" + mark);
                mBinding.normalQuestionNum.setText("0" + unit);
            }
        }
        // The reasonable-missing rows are hidden for score templates and shown for "507". Any
        // other template leaves their visibility as the layout defines it.
        if ("506".equals(checkDetailMo.getTemplateType()) || "1889".equals(checkDetailMo.getTemplateType())) {
            mBinding.lackView.setVisibility(View.GONE);
            mBinding.lack0Layout.setVisibility(View.GONE);
            mBinding.lack1Layout.setVisibility(View.GONE);
        } else if ("507".equals(checkDetailMo.getTemplateType())) {
            mBinding.tvLackNum.setText(checkDetailMo.getReasonableNum() + unit);
            mBinding.tvLackQuestion.setVisibility(View.VISIBLE);
            mBinding.lackQuestionNum.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(checkDetailMo.getReasonable())) {
                mBinding.tvLackQuestion.setText("发现问题" + mark + checkDetailMo.getReasonable());
            } else {
                mBinding.tvLackQuestion.setText("发现问题" + mark);
                mBinding.lackQuestionNum.setText("0" + unit);
            }
            mBinding.lackView.setVisibility(View.VISIBLE);
            mBinding.lack0Layout.setVisibility(View.VISIBLE);
            mBinding.lack1Layout.setVisibility(View.VISIBLE);
        }
        mBinding.tvHandleResult.setText(checkDetailMo.getConclusion());
        // The image field is a comma-separated list of names. Example: "x.jpg,y.jpg" gives two
        // grid cells. The list is only cleared and refilled when the field is non-empty.
        if (!TextUtils.isEmpty(checkDetailMo.image)) {
            mResultPicList.clear();
            String[] pics = checkDetailMo.image.split(",");
            if (pics != null && pics.length > 0) {
                mBinding.tvCheckPic.setVisibility(View.VISIBLE);
                mResultPic.setVisibility(View.VISIBLE);
                for (String p : pics) {
                    UserOrganizationListBean b = new UserOrganizationListBean();
                    b.setSignatureImg(p);
                    mResultPicList.add(b);
                }
                mResultPicAdapter.notifyDataSetChanged();
            }
        }
        // The signature list is cleared first, so repeated fetches after handling do not add
        // duplicate cells.
        List<CheckDetailMo.CheckSignMo> mos = checkDetailMo.userOrganizationList;
        mCheckSignList.clear();
        if (mos != null && mos.size() > 0) {
            for (CheckDetailMo.CheckSignMo m : mos) {
                UserOrganizationListBean b = new UserOrganizationListBean();
                b.setName(m.getName());
                b.setSignatureImg(m.getSignatureImg());
                mCheckSignList.add(b);
            }
            mCheckSignAdapter.notifyDataSetChanged();
        }
        // The accompanying-signature section appears when either the principal's name or the
        // signature image is present. Only the image case sets mAccompanySign and loads the
        // picture, with def_pic shown while loading and on error.
        if (!TextUtils.isEmpty(checkDetailMo.getFzr()) || !TextUtils.isEmpty(checkDetailMo.getPrincipalSignatureImg())) {
            if (!TextUtils.isEmpty(checkDetailMo.getPrincipalSignatureImg())) {
                mAccompanySign = checkDetailMo.getPrincipalSignatureImg();
                RequestOptions maskOptions_blue = new RequestOptions()
                        .placeholder(R.mipmap.def_pic)
                        .error(R.mipmap.def_pic).priority(Priority.HIGH);
                Glide.with(this)
                        .load("https://files.example/" + checkDetailMo.getPrincipalSignatureImg())
                        .apply(maskOptions_blue)
                        .into(mBinding.ivAccompanySign);
            }
            mBinding.accompanySignTitle.setVisibility(View.VISIBLE);
            mBinding.accompanySignLayout.setVisibility(View.VISIBLE);
            mBinding.tvAccompanyName.setText(checkDetailMo.getFzr());
        }
        // These numeric fields are joined straight with their units. Example: 2 and 5 give "2批次
        // 5KG".
        mBinding.tvLicenseLackNum.setText(checkDetailMo.healthCertificatesLack + "人");
        mBinding.tvPastFoodNum.setText(checkDetailMo.expiredFoodBatch + "批次    " + checkDetailMo.expiredFoodWeight + "KG");
        mBinding.tvResult.setText(!TextUtils.isEmpty(checkDetailMo.resultHandl) ? checkDetailMo.resultHandl : "");
        // The check type chooses exactly one of three extra rows: sampled food for 1000, diners
        // for 1001 and cameras for 1002. Any other value leaves the layout defaults.
        switch (checkDetailMo.check) {
            case 1000://专项检查
                mBinding.tvSpotFoodNum.setText(checkDetailMo.checkFoodBatch + "批次");
                mBinding.spotFoodLayout.setVisibility(View.VISIBLE);
                mBinding.spotView.setVisibility(View.VISIBLE);
                mBinding.dinersLayout.setVisibility(View.GONE);
                mBinding.dinersView.setVisibility(View.GONE);
                mBinding.cameraLayout.setVisibility(View.GONE);
                mBinding.cameraView.setVisibility(View.GONE);
                break;
            case 1001://学校专项检查
                mBinding.tvDinersNum.setText(checkDetailMo.peopleEatingNumber + "人");
                mBinding.dinersLayout.setVisibility(View.VISIBLE);
                mBinding.dinersView.setVisibility(View.VISIBLE);
                mBinding.spotFoodLayout.setVisibility(View.GONE);
                mBinding.spotView.setVisibility(View.GONE);
                mBinding.cameraLayout.setVisibility(View.GONE);
                mBinding.cameraView.setVisibility(View.GONE);
                break;
            case 1002://网络订餐专项检查
                mBinding.tvCameraNum.setText(checkDetailMo.monitorBranchNumber + "个");
                mBinding.cameraLayout.setVisibility(View.VISIBLE);
                mBinding.cameraView.setVisibility(View.VISIBLE);
                mBinding.spotFoodLayout.setVisibility(View.GONE);
                mBinding.spotView.setVisibility(View.GONE);
                mBinding.dinersLayout.setVisibility(View.GONE);
                mBinding.dinersView.setVisibility(View.GONE);
                break;
        }
        //是否停业 0:否 1: 是
        if (checkDetailMo.isClosedFlag == 0) {
            mBinding.tvStatus.setText("正常营业");
            mBinding.checkResultLayout.setVisibility(View.VISIBLE);
            mBinding.checkResultView.setVisibility(View.VISIBLE);
            mBinding.resultLayout.setVisibility(View.VISIBLE);
            mBinding.resultView.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvStatus.setText("关转并停");
            mBinding.checkResultLayout.setVisibility(View.GONE);
            mBinding.checkResultView.setVisibility(View.GONE);
            mBinding.resultLayout.setVisibility(View.GONE);
            mBinding.resultView.setVisibility(View.GONE);
            mBinding.ivMenu.setVisibility(View.GONE);
            mBinding.tvSave.setVisibility(View.GONE);
            mBinding.tvCheckNum.setText("0" + unit);
        }
    }

    private void printHtml() {
    }

    /**
     * Downloads the record as a PDF named word.pdf into the app's external files directory under
     * AYQ/WORD. When the download succeeds, it launches an external app by package name to handle
     * printing.
     */
    private void print() {
        progressDialog.show();
        String path = getExternalFilesDir(null).getAbsolutePath() + "/AYQ/WORD" + File.separator;
        File fileRoot = new File(path);
        // Creates the folder when it is missing or is not a directory, so the download callback
        // has somewhere to write.
        if (!fileRoot.exists() || !fileRoot.isDirectory()) {
            fileRoot.mkdirs();
        }
        String name = "word.pdf";
        String filePath = path + name;
        File file1 = new File(filePath);
        // An earlier word.pdf is deleted first, so a failed download does not leave an old file in
        // its place.
        if (file1.exists()) {
            file1.delete();
        }
        String code = "";
        // Picks the export permission code for the method. For an unknown method id the code stays
        // an empty string.
        switch (mMethodId) {
            case "1000":
                code = "appHotPotCheck:export";
                break;
            case "1001":
                code = "appSchoolCheck:export";
                break;
            case "1002":
                code = "appMealOrderdingCheck:export";
                break;
        }
        String permissionUserId = String.valueOf(SharedPrefUtils.getString(this, "id", "-1"));
        String permissionOrgId = SharedPrefUtils.getString(this, "organizationId", "");
        // The file callback writes the response to path plus name, the same word.pdf path that was
        // cleared above.
        FileCallBack fileCallBack = new FileCallBack(path, name) {
            @Override
            public void onError(Call call, Exception e, int i) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "下载失败！");
            }

            @Override
            public void onResponse(File file, int i) {
                progressDialog.cancel();
                try {
                    PackageManager packageManager = getPackageManager();
                    // If launching throws, the catch below shows a long toast asking the user to
                    // install the app. Only the dialog is closed otherwise.
                    Intent i1 = packageManager.getLaunchIntentForPackage("com.dynamixsoftware.printershare");
                    startActivity(i1);
                } catch (Exception e) {
                    Toast.makeText(SpecialCheckDetailAct.this, "请安装PrinterShare软件", Toast.LENGTH_LONG).show();
                }
            }
        };
        // The query carries the record id, ifSys=4, the export code and the stored user and
        // organization ids, appended as plain text.
        downloadFile("https://service.example/app/Problem/getPtf?id=" + mCheckId + "&ifSys=4&permissionCode=" + code + "&permissionUserId=" + permissionUserId + "&permissionOrgId=" + permissionOrgId, fileCallBack);
    }

    /**
     * Created on first use and then reused, so its listeners are set up only once.
     */
    private PopupWindow mMenuPopup = null;

    /**
     * Inflates the two-item menu at 115 by 96 dp and drops it below the menu icon. Both items are
     * handled in onClick, which dismisses the popup before acting.
     */
    private void showMenuPopup() {
        if (mMenuPopup == null) {
            mMenuPopup = new PopupWindow();
            View contentView = LayoutInflater.from(SpecialCheckDetailAct.this).inflate(R.layout.popup_of_menu, null);
            mMenuPopup.setWidth(CommonUtils.dip2px(SpecialCheckDetailAct.this, 115));
            mMenuPopup.setHeight(CommonUtils.dip2px(SpecialCheckDetailAct.this, 96));
            mMenuPopup.setContentView(contentView);
            mMenuPopup.setBackgroundDrawable(new BitmapDrawable());
            // Outside touches and focus are enabled so a tap elsewhere or the back key closes the
            // popup.
            mMenuPopup.setOutsideTouchable(true);
            mMenuPopup.setFocusable(true);
            TextView print = contentView.findViewById(R.id.tv_print);
            TextView table = contentView.findViewById(R.id.tv_table);
            print.setOnClickListener(this);
            table.setOnClickListener(this);
        }
        mMenuPopup.showAsDropDown(mBinding.ivMenu);
    }

    /**
     * A new dialog is assigned on every showPrintMethodPopup call. The button listeners dismiss
     * whichever dialog is current.
     */
    private AlertDialog mMethodDialog = null;

    /**
     * Shows a centred 250 dp wide dialog with two print choices and a cancel button. The views are
     * looked up after show(), and the window layout is set after show() too.
     */
    private void showPrintMethodPopup() {
        mMethodDialog = new AlertDialog.Builder(SpecialCheckDetailAct.this)
                .setView(R.layout.popup_of_print_method).setCancelable(true).create();
        mMethodDialog.setCanceledOnTouchOutside(true);
        mMethodDialog.show();
        Window window = mMethodDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(CommonUtils.dip2px(SpecialCheckDetailAct.this, 250), WindowManager.LayoutParams.WRAP_CONTENT);
        TextView pt = mMethodDialog.findViewById(R.id.tv_pt_print);
        TextView rm = mMethodDialog.findViewById(R.id.tv_rm_print);
        TextView cancel = mMethodDialog.findViewById(R.id.tv_cancel);
        pt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMethodDialog.dismiss();
                printHtml();
            }
        });
        // Bluetooth printing needs a loaded record, because sendReceiptWithResponse reads
        // mCheckDetailMo. Without one it only shows a toast. The device list returns through
        // onActivityResult with REQUEST_CONNECT_BT.
        rm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMethodDialog.dismiss();
                if (mCheckDetailMo != null) {
                    Intent intent = new Intent(SpecialCheckDetailAct.this, BluetoothDeviceList.class);
                    startActivityForResult(intent, REQUEST_CONNECT_BT);
                } else {
                    ToastUtil.showToast(SpecialCheckDetailAct.this, "暂无检查表数据");
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMethodDialog.dismiss();
            }
        });
    }

    /**
     * Message code that the handler turns into a wrong-command-set toast. It is posted when the
     * connected printer is not in ESC mode.
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    /**
     * Message code on which mHandler starts printing. Its value equals the handling request code,
     * but one is a handler message and the other an activity request code, so the two do not
     * clash.
     */
    private static final int CONN_PRINTER = 67;
    private static final int CONN_STATE_FAILED = 576;
    /**
     * Request code for the Bluetooth device list. It matches case 1 in onActivityResult.
     */
    private static final int REQUEST_CONNECT_BT = 1;
    private ThreadPool threadPool;
    /**
     * Index into DeviceConnFactoryManager's manager array. It must match the slot built in
     * onActivityResult, which is 0.
     */
    private final int id = 0;
    private final String filename = "word.pdf";

    /**
     * Acts only when slot id exists and still has a port. It cancels the reader before closing the
     * port and sets mPort to null, so a second call does nothing.
     */
    private void closeport() {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort != null) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader.cancel();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null;
        }

    }

    /**
     * Closes the printer connection before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        closeport();
        super.onDestroy();
    }

    /**
     * Inspector signature bitmaps from the latest fetch. Download threads write it and the print
     * thread reads it; it stays null until a fetch succeeds.
     */
    private Map<Long, Bitmap> mBitmaps;
    /**
     * Principal signature bitmap. A background thread sets it, and it stays null if the download
     * fails.
     */
    private Bitmap mBitmap;

    /**
     * Runs on the thread pool after a connection. It builds one ESC receipt: a bold title with the
     * business name, a paragraph made of the record's time, method, conclusion and handling, a
     * problem area of fixed height, the inspector signatures and the party signature. It then
     * sends everything at once.
     */
    void sendReceiptWithResponse() {
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 1);
        // The title switches on the first two mode flags, and each later section resets or sets
        // the flags before writing its own text.
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText(mCheckDetailMo.yydName + "：\n");
        esc.addPrintAndLineFeed();

        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("    " + mCheckDetailMo.createTime + "，我单位检查人员对你单位实施日常监督检查（"
                + mCheckMethod + "），此次检查结果为" + mCheckDetailMo.getConclusion() + "，结果处理为" + (!TextUtils.isEmpty(mCheckDetailMo.resultHandl) ? mCheckDetailMo.resultHandl : "") + "。\n");
        esc.addPrintAndLineFeed();

        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("具体问题如下：\n");
        // The problem list gets a fixed budget of 8 lines of 48 bytes each, measured in GBK. This
        // keeps the signature block at the same place on the paper.
        int count = 8;
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        if (!TextUtils.isEmpty(mCheckDetailMo.getExplain())) {
            int s = 0;
            String[] explains = mCheckDetailMo.getExplain().split("\n");
            for (int i = 0; i < explains.length; i++) {
                String explain = explains[i];
                // s counts the lines already used, so count is how many remain for this
                // explanation.
                count = 8 - s;//剩余可用行数
                if (count > 0) {
                    String text = "    " + (i + 1) + "." + explain;
                    // Byte budget left in the area. Example: with 3 lines remaining, leftCount is
                    // 144.
                    int leftCount = 48 * count;
                    try {
                        if (text.getBytes("GBK").length < leftCount) {
                            // Lines taken are the byte length divided by 48, rounded up. Example:
                            // 100 bytes gives 2 full lines plus a remainder of 4, so s grows by 3.
                            s += text.getBytes("GBK").length / 48 + (text.getBytes("GBK").length % 48 == 0 ? 0 : 1);//如果大于48， 需要多占几行
                            esc.addText(text + "\n");
                        } else {
                            // A text that does not fit is cut to the remaining byte budget and
                            // fills the area. With s set to 8, count becomes 0 and every later
                            // explanation is skipped.
                            s = 8;
                            text = CommonUtils.cutString(text, leftCount);
                            esc.addText(text + "\n");
                        }

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Pads the unused lines with feeds. Example: 5 lines used gives 3 blank feeds, plus
            // one more below, so the area is always 8 lines and a gap.
            count = 8 - s;//计算剩余可用行号
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    esc.addPrintAndLineFeed();
                }
            }
            esc.addPrintAndLineFeed();
        } else {
            // With no explanation the area is filled with 9 feeds, the same 8 lines and extra gap
            // as the padded case.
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
        // Inspector signatures, if any were downloaded, are printed as images. Otherwise blank
        // feeds leave room to sign by hand.
        if (mBitmaps != null && mBitmaps.size() > 0) {
            List<Bitmap> bitmaps = new ArrayList<>();
            Map<Long, Bitmap> signMap = mBitmaps;
            // Iterating a synchronized map is not atomic by itself, so the values are copied out
            // while holding the map's lock. Download threads may still be writing to it.
            synchronized (signMap) {
                for (Long s : signMap.keySet()) {
                    bitmaps.add(signMap.get(s));
                }
            }
            //每3张签名拼成一行
            Map<Integer, List<Bitmap>> listMap = new HashMap<>();
            // Groups the images three per row: indexes 0 to 2 get key 0 and 3 to 5 get key 1. With
            // at most two downloads, there is a single row.
            for (int i = 0; i < bitmaps.size(); i++) {
                int mapKey = i / 3;
                if (listMap.containsKey(mapKey)) {
                    List<Bitmap> beanList = listMap.get(mapKey);
                    beanList.add(bitmaps.get(i));
                    listMap.put(mapKey, beanList);
                } else {
                    List<Bitmap> beanList = new ArrayList<>();
                    beanList.add(bitmaps.get(i));
                    listMap.put(mapKey, beanList);
                }
            }

            for (Integer i : listMap.keySet()) {
                List<Bitmap> bitmapList = listMap.get(i);
                Bitmap blankBitmap = CommonUtils.addLandscapeBitmap(bitmapList);
                // Each row is merged into one landscape bitmap, and the width argument grows by
                // 200 per image. Example: two signatures give 400.
                esc.addRastBitImage(blankBitmap, bitmapList.size() * 200, 0);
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
        // The party signature is printed with width 200 followed by one feed. Without it, six
        // feeds leave room to sign by hand.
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
        esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 0xff, (byte) 0xff);
        esc.addPrintAndFeedLines((byte) 0x01);
        /* 加入查询打印机状态 */
        esc.addUserCommand(new byte[]{0x1d, 0x72, 0x01});//1d 72 01
        Vector<Byte> datas = esc.getCommand();
        /* 发送数据 */
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);

    }

    /**
     * Created on the main thread with no explicit looper, so messages, including those posted from
     * the connection and print threads, are handled on that thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Printing runs on the thread pool and only for a printer that uses the ESC
                // command set, since the receipt is built with EscCommand. Any other command set
                // posts PRINTER_COMMAND_ERROR back here.
                case CONN_PRINTER:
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
                // Reached from the print task above. The toast is shown on the main thread because
                // the message comes back through this handler.
                case PRINTER_COMMAND_ERROR:
                    ToastUtil.showToast(SpecialCheckDetailAct.this, "请选择正确的打印机指令");
                    break;
                case CONN_STATE_FAILED:
                    ToastUtil.showToast(SpecialCheckDetailAct.this, "连接打印机失败");
                    break;
            }
        }
    };
}
