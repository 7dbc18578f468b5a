/*
 * Displays one quantified-grading inspection record and lets the user print it. onCreate reads the
 * intent extras, chooses which header controls to show from the record type and the user's
 * permissions, and sets up two 2-column image grids; onPostCreate then starts getCheckDetail.
 * getCheckDetail posts the request, parses the reply into mCheckDetailMo, starts background
 * downloads of signature bitmaps into mBitmaps and mBitmap, and fills the screen through
 * onUpdateUI. Printing goes one of two ways: a PDF is downloaded and passed to the system print
 * service, or a Bluetooth device is picked, port 0 is opened with mHandler, and a message of 67 on
 * that handler builds the ESC receipt from the shared detail and bitmaps.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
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
import com.example.innovation.databinding.AcLhpjCheckDetailBinding;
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
 * Screen state is filled in two stages: extras and permissions in onCreate, then server data in
 * onUpdateUI, which can override visibility that onCreate set.
 */
public class LhpjCheckDetailActivity extends BaseActivity {
    /**
     * Comes from the "showMenu" extra and, together with the export permission, decides between
     * the menu icon and a labelled save button.
     */
    private boolean mShowRecorder;
    /**
     * Comes from the "type" extra; "-1" and "-2" select different permission codes and control
     * visibility, and any other value, null included, takes the default branches.
     */
    private String mCheckMethod;
    private String mCheckId;
    /**
     * Path of the principal's signature image; while it stays empty, tapping the signature view
     * opens nothing.
     */
    private String mAccompanySign = "";
    private CheckDetailMo mCheckDetailMo;
    private RecyclerView mResultPic, mCheckSign;
    private TwoPicAdapter mResultPicAdapter, mCheckSignAdapter;
    /**
     * These lists back the two adapters, so they are cleared and refilled in place rather than
     * replaced; the adapters keep references to these exact list objects.
     */
    private List<UserOrganizationListBean> mResultPicList, mCheckSignList;
    /**
     * Set from the loaded detail and read by printHtml to pick the page for "507", "506" or
     * "1889"; it stays "" until a load succeeds.
     */
    private String templateType="";
    private AcLhpjCheckDetailBinding mBinding;
    /**
     * Created in onCreate, shown before every detail request and the PDF download, and cancelled
     * in each callback.
     */
    private ProgressDialog progressDialog;
    /**
     * Mirrors the "disCount" extra; when true the count row and its divider are hidden in
     * onCreate.
     */
    private boolean disCount;
    @Override
    public int setContentViewId() {
        return R.layout.ac_lhpj_check_detail;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built here but shown only when a request starts, so it exists before
        // onPostCreate or onActivityResult need it.
        progressDialog = ShowDialog(R.string.please_wait);
        mShowRecorder = getIntent().getBooleanExtra("showMenu", false);
        mCheckId = getIntent().getStringExtra("checkId");
        mCheckMethod = getIntent().getStringExtra("type");
        // The binding must exist before any of the view lookups and listeners below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_lhpj_check_detail);
        mBinding.ivBack.setOnClickListener(this);
        boolean b = getIntent().getBooleanExtra("disCount",false);
        if (b){
            disCount = true;
            mBinding.lyCount.setVisibility(View.GONE);
            mBinding.viewLine.setVisibility(View.GONE);
        }else {
            disCount = false;
        }
        boolean hasAuthority;
        // Type "-1" hides both header controls whatever the permissions are; onUpdateUI can later
        // show the save button as "检查记录" when the record allows it.
        if ("-1".equals(mCheckMethod)){
            mBinding.ivMenu.setVisibility(View.GONE);
            mBinding.tvSave.setVisibility(View.GONE);
        }else {
            // Type "-2" checks the user-report export permission and every other type checks the
            // quantification export permission.
            if ("-2".equals(mCheckMethod)){
                hasAuthority = CommonUtils.checkAuthority(this,"code","appUserReport:export");
            }else {
                hasAuthority = CommonUtils.checkAuthority(this,"code","appQuantification:export");
            }
            // Four outcomes: showMenu with permission shows the menu icon (print and table);
            // showMenu without it shows the button as "检查记录"; permission without showMenu shows
            // the button as "打印"; neither shows nothing. onClick later dispatches on the button's
            // text.
            if (mShowRecorder) {
                if (hasAuthority){
                    mBinding.ivMenu.setVisibility(View.VISIBLE);
                    mBinding.tvSave.setVisibility(View.GONE);
                }else {
                    mBinding.ivMenu.setVisibility(View.GONE);
                    mBinding.tvSave.setText("检查记录");
                    mBinding.tvSave.setVisibility(View.VISIBLE);
                }
            } else {
                if (hasAuthority){
                    mBinding.ivMenu.setVisibility(View.GONE);
                    mBinding.tvSave.setText("打印");
                    mBinding.tvSave.setVisibility(View.VISIBLE);
                }else {
                    mBinding.ivMenu.setVisibility(View.GONE);
                    mBinding.tvSave.setVisibility(View.GONE);
                }
            }
        }

        mBinding.ivMenu.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
        mBinding.tvHandle.setOnClickListener(this);
        mBinding.ivAccompanySign.setOnClickListener(this);
        initRecyclerView();
    }

    /**
     * Both grids use two columns and disable nested scrolling, so they grow with the page instead
     * of scrolling inside it.
     */
    private void initRecyclerView() {
        mResultPicList = new ArrayList<>();
        mCheckSignList = new ArrayList<>();
        mResultPic = mBinding.resultPic;
        mResultPic.setNestedScrollingEnabled(false);
        mResultPic.setLayoutManager(new GridLayoutManager(LhpjCheckDetailActivity.this, 2));
        mResultPicAdapter = new TwoPicAdapter(LhpjCheckDetailActivity.this, mResultPicList);
        mResultPicAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UserOrganizationListBean listBean) {
                Intent intent = new Intent(LhpjCheckDetailActivity.this, ShowPicDetailActivity.class);
                intent.putExtra("position", position);
                // All paths are joined so the viewer can page through them starting at the tapped
                // index; for items a, b, c the extra is "a,b,c" and tapping b passes position 1.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < mResultPicList.size(); i++) {
                    stringBuffer.append(mResultPicList.get(i).getSignatureImg());
                    if (i != mResultPicList.size() - 1) {
                        stringBuffer.append(",");
                    }
                }
                intent.putExtra("pics", stringBuffer.toString());
                // The viewer opens only if the tapped item has a path; an empty entry still takes
                // its place in the joined string, so positions stay aligned.
                if (!Util.isEmpty(mResultPicList.get(position).getSignatureImg())) {
                    startActivity(intent);
                }
            }
        });
        mResultPic.setAdapter(mResultPicAdapter);

        // The signature grid is wired the same way as the result grid, but it reads its own list.
        mCheckSign = mBinding.checkSign;
        mCheckSign.setNestedScrollingEnabled(false);
        mCheckSign.setLayoutManager(new GridLayoutManager(LhpjCheckDetailActivity.this, 2));
        mCheckSignAdapter = new TwoPicAdapter(LhpjCheckDetailActivity.this, mCheckSignList);
        mCheckSignAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UserOrganizationListBean listBean) {
                Intent intent = new Intent(LhpjCheckDetailActivity.this, ShowPicDetailActivity.class);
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
    }

    /**
     * Loading starts only after creation has finished, so the binding and adapters that onUpdateUI
     * writes to are in place.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The dialog is cancelled in both the success and the failure callback.
        progressDialog.show();
        getCheckDetail();
    }

    /**
     * The menu popup is built on first use and reused; the print-method dialog is rebuilt every
     * time it is shown.
     */
    private PopupWindow mMenuPopup = null;
    private AlertDialog mMethodDialog = null;

    @Override
    public void onClick(View v) {
        // Fallback method id sent to the table screen when the "type" extra is null or empty.
        String checkMethodId = "-7";
        switch (v.getId()) {
            case R.id.iv_accompanySign:
                if (!TextUtils.isEmpty(mAccompanySign)) {
                    Intent intent = new Intent(this, ShowPicDetailActivity.class);
                    intent.putExtra("pics", mAccompanySign);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                showMenuPopup();
                break;
            case R.id.tv_save:
                // The action depends on the label set in onCreate or onUpdateUI, so any change to
                // those label strings must also be made here.
                if (mBinding.tvSave.getText().toString().trim().equals("检查记录")){
                    Intent intent = new Intent(this,CheckTableActivity.class);
                    intent.putExtra("titleName","量化分级检查表");
                    intent.putExtra("checkId",mCheckId);
                    intent.putExtra("type",3);
                    // The table screen gets the record id, type 3 and the method id, using "-7"
                    // when none was passed in.
                    intent.putExtra("checkMethodId",!TextUtils.isEmpty(mCheckMethod)?mCheckMethod:checkMethodId);
                    startActivity(intent);
                }else if (mBinding.tvSave.getText().toString().trim().equals("打印")){
                    showPrintMethodPopup();
                }
                break;
            // tv_table and tv_print are in the menu popup layout; showMenuPopup registers this
            // activity as their listener, so the popup has to be dismissed here by hand.
            case R.id.tv_table:
                mMenuPopup.dismiss();
                Intent intent = new Intent(this,CheckTableActivity.class);
                intent.putExtra("titleName","量化分级检查表");
                intent.putExtra("checkId",mCheckId);
                intent.putExtra("type",3);
                intent.putExtra("checkMethodId",!TextUtils.isEmpty(mCheckMethod)?mCheckMethod:checkMethodId);
                startActivity(intent);
                break;
            case R.id.tv_handle:
                Intent handleIntent = new Intent(this,HandlePatrolActivity.class);
                handleIntent.putExtra("checkId",mCheckId);
                // A RESULT_OK from the handling screen reloads the detail in onActivityResult, so
                // the closed-loop state shown is refreshed.
                startActivityForResult(handleIntent,REQUEST_CODE_PATROL);
                break;
            case R.id.tv_print:
                mMenuPopup.dismiss();
                showPrintMethodPopup();
                break;
        }
    }

    /**
     * Background work for opening the printer port and building the receipt; the pool is fetched
     * through getInstantiation each time.
     */
    private ThreadPool threadPool;
    /**
     * Decoded principal signature, written by a download thread and read when the receipt is
     * built; it stays null if the download has not finished or failed.
     */
    private Bitmap mBitmap;
    /**
     * Inspector signatures keyed by signer id, held in a synchronized map whose order is the order
     * the download threads finished in.
     */
    private Map<Long,Bitmap> mBitmaps;
    /**
     * Message code the pool thread posts back to the handler when the connected printer does not
     * use ESC commands.
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled device pick or handling screen is ignored.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case REQUEST_CODE_STATE:{
                    // Any open port is closed first, so slot 0 can be rebuilt for the newly chosen
                    // Bluetooth address.
                    closeport();
                    String address = data.getStringExtra("address");
                    new DeviceConnFactoryManager.Build().setId(0).setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH).setMacAddress(address).build();
                    Log.d("TestPrintActivity", "onActivityResult: 连接蓝牙0");
                    threadPool = ThreadPool.getInstantiation();
                    // The port is opened on a pool thread rather than the main thread, and it is
                    // given mHandler to report progress or failure back to the UI.
                    threadPool.addTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort(mHandler);
                        }
                    });
                    break;
                }
                case REQUEST_CODE_PATROL:{
                    // The handling screen can change the record, so the detail is fetched again
                    // and the whole UI is rewritten.
                    progressDialog.show();
                    getCheckDetail();
                    break;
                }
            }
        }
    }

    /**
     * Fixed name of the downloaded PDF; print deletes any earlier copy before each download.
     */
    private final String filename = "word.pdf";

    /**
     * 获取详情
     */
    private void getCheckDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", mCheckId);
        if ("-2".equals(mCheckMethod)){
            params.put("permissionCode", "appUserReport:select");
        }else if ("-1".equals(mCheckMethod)){
            params.put("permissionCode", "appInspectionPublicity:select");
        }else {
            params.put("permissionCode", "appQuantification:select");
        }
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(LhpjCheckDetailActivity.this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(LhpjCheckDetailActivity.this, "organizationId", ""));
        loadDataPost("https://www.service-host.example/gov/app/checkLhfj/getResult", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int unreadRecordNumber, String msg, int code) {
                progressDialog.cancel();
                mCheckDetailMo = new Gson().fromJson(response, CheckDetailMo.class);
                // If the response parses to null, the screen stays unfilled; a null signer list
                // becomes empty so the loops below and onUpdateUI can iterate it.
                if (mCheckDetailMo == null) {
                    return;
                } else if (mCheckDetailMo.userOrganizationList == null) {
                    mCheckDetailMo.userOrganizationList = new ArrayList<>();
                }
                // A fresh map on every load keeps signatures from an earlier load out of the
                // receipt.
                mBitmaps = Collections.synchronizedMap(new LinkedHashMap<Long, Bitmap>());
                List<CheckDetailMo.CheckSignMo> list = new ArrayList<>();
               // Only the first two signers with a non-empty signature path are kept for printing;
               // for signers A (empty), B, C and D this yields B and C.
               for (CheckDetailMo.CheckSignMo signMo : mCheckDetailMo.userOrganizationList){
                   if (!TextUtils.isEmpty(signMo.getSignatureImg())){
                       if (list.size()<2){
                           list.add(signMo);
                       }
                   }
                }
                // Each signature is fetched on its own thread and stored under the signer's id
                // when decoded, so two signers with the same id leave one bitmap, and a receipt
                // built before the threads finish has fewer images.
                for (final CheckDetailMo.CheckSignMo signMo : list) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            URL url = null;
                            try {
                                url = new URL("https://www.image-host.example/"+ signMo.getSignatureImg());
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            try {
                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                conn.setDoInput(true);
                                conn.connect();
                                InputStream is = conn.getInputStream();
                                // decodeStream returns null for data it cannot decode, and that
                                // null is stored in the map as it is.
                                Bitmap bm = BitmapFactory.decodeStream(is);
                                mBitmaps.put(signMo.getId(),bm);
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
                // The principal signature is downloaded for printing only; the on-screen copy is
                // loaded separately with Glide in onUpdateUI.
                if (!TextUtils.isEmpty(mCheckDetailMo.getPrincipalSignatureImg())){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            URL url = null;
                            try {
                                url = new URL("https://www.image-host.example/"+ mCheckDetailMo.getPrincipalSignatureImg());
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            try {
                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                conn.setDoInput(true);
                                conn.connect();
                                InputStream is = conn.getInputStream();
                                Bitmap bm = BitmapFactory.decodeStream(is);
                                mBitmap = bm;
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
                // The UI is filled at once without waiting for the bitmap threads, which do not
                // touch views.
                LhpjCheckDetailActivity.this.onUpdateUI(mCheckDetailMo);
            }

            @Override
            public void onFailure(String response, int unreadRecordNumber, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(LhpjCheckDetailActivity.this, msg);
            }
        }));
    }

    /**
     * 更新UI
     */
    private void onUpdateUI(CheckDetailMo data) {
        String checkRecord = data.getIsShowCheckRecord();
        // For type "-1" the menu icon stays hidden and the record button appears only when
        // isShowCheckRecord is "1"; it is never hidden again here.
        if ("-1".equals(mCheckMethod)){
            mBinding.ivMenu.setVisibility(View.GONE);
            if ("1".equals(checkRecord)) {
                mBinding.tvSave.setText("检查记录");
                mBinding.tvSave.setVisibility(View.VISIBLE);
            }
        }
        mBinding.tvCheckCount.setText(String.valueOf(data.getCheckCount()));
        mBinding.tvExplain.setText(!TextUtils.isEmpty(data.getExplain()) ? data.getExplain() : "");
        //是否展示闭环
        if (data.getIsShowResolveFlag() == 1) {
            if ("-1".equals(mCheckMethod)){
                mBinding.tvHandle.setVisibility(View.GONE);
            }else if ("-2".equals(mCheckMethod)){
                if (CommonUtils.checkAuthority(this,"code","appUserReport:delete")){
                    mBinding.tvHandle.setVisibility(View.VISIBLE);
                }else {
                    mBinding.tvHandle.setVisibility(View.GONE);
                }
            }else {
                if (CommonUtils.checkAuthority(this,"code","appQuantification:delete")){
                    mBinding.tvHandle.setVisibility(View.VISIBLE);
                }else {
                    mBinding.tvHandle.setVisibility(View.GONE);
                }
            }
        } else {
            mBinding.tvHandle.setVisibility(View.GONE);
        }

        mBinding.tvCompanyName.setText(data.getYydName());
        mBinding.tvAddress.setText(data.getDizhi());
        mBinding.tvLicenseNo.setText(data.getPermitnumber());
        mBinding.tvContact.setText(data.getFzr());
        mBinding.tvPhone.setText(data.getFzrtel());
        mBinding.tvCheckTime.setText(data.getCreateTime());
        mBinding.tvRecorder.setText(data.getRelname());
        mBinding.tvChecker.setText(data.getUserName());
        templateType = data.getTemplateType();
        // Counts default to items ("项"); templates 506 and 1889 switch to points ("分") and show
        // the score rows.
        String unit = "项";
        if ("506".equals(data.getTemplateType())||"1889".equals(data.getTemplateType())){
            unit = "分";
            mBinding.checkNum.setText("检查项总分：");
            mBinding.pointNum.setText("重点项分数：");
            mBinding.normalNum.setText("一般项分数：");
            mBinding.lackNum.setText("合理缺项分数：");
            mBinding.scoreView.setVisibility(View.VISIBLE);
            mBinding.scoreLayout.setVisibility(View.VISIBLE);
            // The total from the server is preferred, and countNum is the fallback.
            if (!TextUtils.isEmpty(data.total)){
                mBinding.tvCheckNum.setText(data.total+"分");

            } else {
                mBinding.tvCheckNum.setText(data.getCountNum()+"分");
            }
            if (!TextUtils.isEmpty(data.score)){
                mBinding.tvScore.setText(data.score+"分");
            }else {
                // Without a server score, it is derived as countNum minus both deduction totals;
                // for 100, 5 and 10 it shows "85.0分", since a float is formatted.
                float t =Float.valueOf(data.countNum)-Float.valueOf(data.getBugCommonlyNum())-Float.valueOf(data.getBugImportantNum());
                mBinding.tvScore.setText(t+"分");
            }
            // The extra score row is shown in both cases, with 0分 when bjfScore is empty.
            if (!TextUtils.isEmpty(data.bjfScore)){
                mBinding.fjxLayout.setVisibility(View.VISIBLE);
                mBinding.fjxView.setVisibility(View.VISIBLE);
                mBinding.tvFjx.setText(data.bjfScore + "分");
            }else{
                mBinding.fjxLayout.setVisibility(View.VISIBLE);
                mBinding.fjxView.setVisibility(View.VISIBLE);
                mBinding.tvFjx.setText(0+"分");
            }

        }else if("507".equals(data.getTemplateType())){
            mBinding.checkNum.setText("检查项数：");
            mBinding.pointNum.setText("重点项数：");
            mBinding.normalNum.setText("一般项数：");
            mBinding.lackNum.setText("合理缺项：");
            mBinding.scoreView.setVisibility(View.GONE);
            mBinding.scoreLayout.setVisibility(View.GONE);
            mBinding.tvCheckNum.setText(data.getCountNum() + "项");
        }

        // Each template prefixes the important-item text: 506 and 507 with "发现问题：", 1889 with
        // "得分项序号："; with no text the count shows 0 whatever the deduction number is.
        mBinding.tvPointNum.setText(data.getImportantNum() + unit);
        if ("506".equals(data.getTemplateType())) {
            if (!TextUtils.isEmpty(data.getImportant())) {
                mBinding.tvPointQuestion.setText("发现问题："+data.getImportant());
                mBinding.pointQuestionNum.setText(data.getBugImportantNum()+unit);
            } else {
                mBinding.tvPointQuestion.setText("发现问题：");
                mBinding.pointQuestionNum.setText("0" + unit);
            }
        } else if("507".equals(data.getTemplateType())){
            if (!TextUtils.isEmpty(data.getImportant())) {
                mBinding.tvPointQuestion.setText("发现问题："+data.getImportant());
                mBinding.pointQuestionNum.setText(data.getBugImportantNum()+unit);
            } else {
                mBinding.tvPointQuestion.setText("发现问题：");
                mBinding.pointQuestionNum.setText("0" + unit);
            }
        }else if ("1889".equals(data.getTemplateType())){
            if (!TextUtils.isEmpty(data.getImportant())) {
                mBinding.tvPointQuestion.setText("得分项序号："+data.getImportant());
                mBinding.pointQuestionNum.setText(data.getBugImportantNum()+unit);
            } else {
                mBinding.tvPointQuestion.setText("得分项序号：");
                mBinding.pointQuestionNum.setText("0" + unit);
            }
        }

        // The general items follow the same per-template rule as the important items above.
        mBinding.tvNormalNum.setText(data.getCommonlyNum() + unit);
        if ("506".equals(data.getTemplateType())) {
            if (!TextUtils.isEmpty(data.getCommonly())) {
                mBinding.tvNormalQuestion.setText("发现问题："+data.getCommonly());
                mBinding.normalQuestionNum.setText(data.getBugCommonlyNum()+ unit);
            } else {
                mBinding.tvNormalQuestion.setText("发现问题：");
                mBinding.normalQuestionNum.setText("0" + unit);
            }
        } else if("507".equals(data.getTemplateType())){
            if (!TextUtils.isEmpty(data.getCommonly())) {
                mBinding.tvNormalQuestion.setText("发现问题："+data.getCommonly());
                mBinding.normalQuestionNum.setText(data.getBugCommonlyNum()+ unit);
            } else {
                mBinding.tvNormalQuestion.setText("发现问题：");
                mBinding.normalQuestionNum.setText("0" + unit);
            }
        }else if ("1889".equals(data.getTemplateType())){
            if (!TextUtils.isEmpty(data.getCommonly())) {
                mBinding.tvNormalQuestion.setText("得分项序号："+data.getCommonly());
                mBinding.normalQuestionNum.setText(data.getBugCommonlyNum()+ unit);
            }else{
                mBinding.tvNormalQuestion.setText("得分项序号：");
                mBinding.normalQuestionNum.setText("0" + unit);
            }
        }

        // The reasonable-missing rows are hidden for the point templates and shown for 507 only.
        if ("506".equals(data.getTemplateType())||"1889".equals(data.getTemplateType())){
            mBinding.lackView.setVisibility(View.GONE);
            mBinding.lack0Layout.setVisibility(View.GONE);
            mBinding.lack1Layout.setVisibility(View.GONE);
        }else if ("507".equals(data.getTemplateType())){
            mBinding.tvLackNum.setText(data.getReasonableNum() + unit);
            mBinding.tvLackQuestion.setVisibility(View.VISIBLE);
            mBinding.lackQuestionNum.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getReasonable())) {
                mBinding.tvLackQuestion.setText("发现问题："+data.getReasonable());
            } else {
                mBinding.tvLackQuestion.setText("发现问题：");
                mBinding.lackQuestionNum.setText(0 + unit);
            }
            mBinding.lackView.setVisibility(View.VISIBLE);
            mBinding.lack0Layout.setVisibility(View.VISIBLE);
            mBinding.lack1Layout.setVisibility(View.VISIBLE);
        }

        mBinding.tvHandleResult.setText(data.getConclusion());
        //检查结果图片
        if (!TextUtils.isEmpty(data.image)) {
            mResultPicList.clear();
            String[] temp = data.image.split(",");
            if (temp != null && temp.length > 0) {
                mBinding.tvCheckPic.setVisibility(View.VISIBLE);
                mResultPic.setVisibility(View.VISIBLE);
                for (String str : temp) {
                    UserOrganizationListBean mo = new UserOrganizationListBean();
                    mo.setSignatureImg(str);
                    mResultPicList.add(mo);
                }
                mResultPicAdapter.notifyDataSetChanged();
            }
        }

        // The grid lists every signer, while only the first two with signatures are downloaded for
        // the receipt.
        List<CheckDetailMo.CheckSignMo> temp = data.userOrganizationList;
        mCheckSignList.clear();
        if (temp != null && temp.size() > 0) {
            for (CheckDetailMo.CheckSignMo mo : temp) {
                UserOrganizationListBean user = new UserOrganizationListBean();
                user.setName(mo.getName());
                user.setSignatureImg(mo.getSignatureImg());
                mCheckSignList.add(user);
            }
            mCheckSignAdapter.notifyDataSetChanged();
        }
        // The accompanying section appears if either the principal's name or signature exists; the
        // image and the tap-to-view path are set only when a signature path is present.
        if (!TextUtils.isEmpty(data.getFzr()) || !TextUtils.isEmpty(data.getPrincipalSignatureImg())) {
            if (!TextUtils.isEmpty(data.getPrincipalSignatureImg())) {
                mAccompanySign = data.getPrincipalSignatureImg();
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.def_pic)
                        .error(R.mipmap.def_pic).priority(Priority.HIGH);
                Glide.with(this).load("https://www.image-host.example/" + data.getPrincipalSignatureImg()).apply(options).into(mBinding.ivAccompanySign);
            }
            mBinding.accompanySignTitle.setVisibility(View.VISIBLE);
            mBinding.accompanySignLayout.setVisibility(View.VISIBLE);
            mBinding.tvAccompanyName.setText(data.getFzr());
        }

        // A record whose isClosedFlag is not 0 hides the results and both print controls and
        // resets every count to 0 in the unit chosen above.
        if (data.isClosedFlag == 0) {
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
     * Builds the page address for the current template and record and sends it to an external
     * printing app's web activity by explicit component; a template outside the three known ones
     * leaves the page part empty.
     */
    private void printHtml() {
        try {
            String path = "";
            if ("507".equals(templateType)){
                path = "https://www.service-host.example/statusweb/h5/recordTable/index.html?id=";
            }else if ("506".equals(templateType)){
                path = "https://www.service-host.example/statusweb/h5/recordTable/points.html?id=";
            }else if ("1889".equals(templateType)){
                path = "https://www.service-host.example/statusweb/h5/recordTable/getscore.html?id=";
            }
            String printUrl = path +mCheckId + "&ifSys=4&BASEURL=https://www.service-host.example/gov/&node=" + SharedPrefUtils.getString(nowActivity, "node", "");
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.dynamixsoftware.printershare", "com.dynamixsoftware.printershare.ActivityWeb"));
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setType("text/html");
            intent.setData(Uri.parse(printUrl));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "请安装PrinterShare软件", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Downloads the record's PDF into an app-specific folder and, once the file arrives, hands it
     * to the system print service.
     */
    private void print() {
        progressDialog.show();
        // getExternalFilesDir is app-private, so writing there needs no storage permission.
        String dir = getExternalFilesDir(null).getAbsolutePath() + "/AYQ/" + "WORD" + File.separator;
        File fileDir = new File(dir);
        //如果文件夹不存在先创建文件夹
        if (!(fileDir.exists() && fileDir.isDirectory())) {
            fileDir.mkdirs();
        }
        String path = dir + filename;
        File file = new File(path);
        // The old file is deleted first, so a failed download cannot lead to an earlier PDF being
        // printed.
        if (file.exists()) file.delete();
        String permissionCode,userId,orgId;
        // The export permission code matches the one onCreate checked: user report for "-2",
        // quantification otherwise.
        if ("-2".equals(mCheckMethod)){
            permissionCode = "appUserReport:export";
        }else {
            permissionCode = "appQuantification:export";
        }
        userId = String.valueOf(SharedPrefUtils.getString(this, "id","-1"));
        orgId = SharedPrefUtils.getString(this,"organizationId","");
        downloadFile("https://www.service-host.example/gov/app/Problem/getPtf?id=" + mCheckId + "&ifSys=4&node=" + SharedPrefUtils.getString(nowActivity, "node", "")+ "&permissionCode="+permissionCode+"&permissionUserId="+userId+"&permissionOrgId="+orgId, new FileCallBack(dir, filename) {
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

    /**
     * Passes the PDF path to the print adapter and no preset attributes, so the system print
     * screen supplies them.
     */
    private void doPdfPrint(String path) {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        String jobName = "jobName";
        PrintAttributes printAttributes = null;
        printManager.print(jobName, new MyPrintPdfAdapter(path), printAttributes);
    }

    /**
     * 显示菜单
     */
    private void showMenuPopup() {
        if (mMenuPopup == null) {
            mMenuPopup = new PopupWindow();
            View view = LayoutInflater.from(this).inflate(R.layout.popup_of_menu, null);
            mMenuPopup.setWidth(CommonUtils.dip2px(this, 115));
            mMenuPopup.setHeight(CommonUtils.dip2px(this, 96));
            mMenuPopup.setContentView(view);
            //设置弹出框背景
            mMenuPopup.setBackgroundDrawable(new BitmapDrawable());
            mMenuPopup.setOutsideTouchable(true);
            mMenuPopup.setFocusable(true);
            //菜单
            view.findViewById(R.id.tv_print).setOnClickListener(this);
            view.findViewById(R.id.tv_table).setOnClickListener(this);
        }
        mMenuPopup.showAsDropDown(mBinding.ivMenu);
    }

    /**
     * 打印/预览方式
     */
    private void showPrintMethodPopup() {
        mMethodDialog = new AlertDialog.Builder(this)
                .setView(R.layout.popup_of_print_method)
                .setCancelable(true)
                .create();
        mMethodDialog.setCanceledOnTouchOutside(true);
        // show() comes before the lookups because the dialog's content view is inflated only when
        // it is shown; earlier findViewById calls would return null.
        mMethodDialog.show();
        Window dialogWindow = mMethodDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(CommonUtils.dip2px(this, 250), ViewGroup.LayoutParams.WRAP_CONTENT);
        mMethodDialog.findViewById(R.id.tv_pt_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMethodDialog.dismiss();
                print();
            }
        });
        mMethodDialog.findViewById(R.id.tv_rm_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMethodDialog.dismiss();
                // A receipt needs the loaded detail, so device selection is offered only after a
                // successful load.
                if (mCheckDetailMo != null){
                    startActivityForResult(new Intent(LhpjCheckDetailActivity.this, BluetoothDeviceList.class), REQUEST_CODE_STATE);
                }else {
                    ToastUtil.showToast(LhpjCheckDetailActivity.this,"暂无检查表数据");
                }

            }
        });
        mMethodDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMethodDialog.dismiss();
            }
        });
    }


    private final int id = 0;

    /**
     * Created on the main thread, so toasts and scheduling here run on the UI thread; the port and
     * the pool thread post messages to it.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PRINTER_COMMAND_ERROR:
                    ToastUtil.showToast(LhpjCheckDetailActivity.this, "请选择正确的打印机指令");
                    break;
                // On 67 the receipt is built on a pool thread, and only when slot 0 reports ESC
                // commands; otherwise the error code is posted back so the toast shows on the UI
                // thread.
                case 67:
                    //ESC指令的打印机才打印，否则提示指令错误
                    threadPool = ThreadPool.getInstantiation();
                    threadPool.addTask(new Runnable() {
                        @Override
                        public void run() {
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                                sendReceiptWithResponse();
                            } else {
                                mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                            }
                        }
                    });
                    break;
                case 576://蓝牙连接失败
                    ToastUtil.showToast(LhpjCheckDetailActivity.this,"连接打印机失败");
                    break;
            }
        }
    };

    /**
     * Stops slot 0's reader, closes its port and clears it, so a later connection starts clean; it
     * does nothing when no slot or port exists.
     */
    private void closeport() {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort != null) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].reader.cancel();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort.closePort();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The port is released before the activity goes away.
        closeport();
        super.onDestroy();
    }

    /**
     * Result codes for device selection and for the handling screen.
     */
    private static final int REQUEST_CODE_STATE = 1;
    private static final int REQUEST_CODE_PATROL = 67;

    /**
     * 打印
     */
    void sendReceiptWithResponse() {
        EscCommand esc = new EscCommand();//创建打印类
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 1);
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText(mCheckDetailMo.yydName+"："+"\n");
        esc.addPrintAndLineFeed();
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        String sta = "    "+mCheckDetailMo.createTime+"，我单位检查人员对你单位实施日常监督检查（量化分级），此次检查结果为"+mCheckDetailMo.getConclusion()+"。"+"\n";
        esc.addText(sta);
        esc.addPrintAndLineFeed();
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,EscCommand.ENABLE.OFF);
        esc.addText("具体问题如下："+"\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,EscCommand.ENABLE.OFF);
        // Issues fill a budget of 8 lines of 48 GBK bytes. Each numbered item uses ceil(bytes/48)
        // lines; items of 30 and 100 bytes use 1 and 3 lines, leaving 4 blank feeds. An item
        // larger than the remaining budget is cut to fit and ends the budget.
        if (!TextUtils.isEmpty(mCheckDetailMo.getExplain())){
            String[] a = mCheckDetailMo.getExplain().split("\n");
            int len = 0;
            for (int i = 0;i<a.length;i++){
                String s = a[i];
                if (8-len>0){
                    String text = "    "+(i+1)+"."+s;
                    // Bytes still available in the budget; with 5 lines used, 3×48 = 144.
                    int len90 = (8-len)*48;
                    try {
                        if (text.getBytes("GBK").length<len90){
                            len = len+(text.getBytes("GBK").length/48)+(text.getBytes("GBK").length%48 == 0?0:1);
                            esc.addText(text+"\n");
                        }else {
                            len = 8;
                            esc.addText(CommonUtils.cutString(text,len90)+"\n");
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (8-len>0){
                for (int j = 0;j<(8-len);j++){
                    esc.addPrintAndLineFeed();
                }
            }
            esc.addPrintAndLineFeed();
        }else{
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

        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,EscCommand.ENABLE.OFF);
        esc.addText("执法人员签字："+"\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,EscCommand.ENABLE.OFF);
        // Values are copied while holding the map's lock, because download threads can still be
        // adding entries.
        if (mBitmaps!=null&&mBitmaps.size()>0){
            List<Bitmap> mBms = new ArrayList<>();
            Map<Long,Bitmap> bitmaps = mBitmaps;
            synchronized (bitmaps) {
                for (Long key : bitmaps.keySet()) {
                    mBms.add(bitmaps.get(key));
                }
            }
            // Bitmaps are grouped three per row by index/3; five bitmaps give rows {0,1,2} and
            // {3,4}.
            Map<Integer,List<Bitmap>> mMap = new HashMap<>();
            for(int i=0;i<mBms.size();++i){
                int key = i/3;
                if(mMap.containsKey(key)){
                    List<Bitmap> list = mMap.get(key);
                    list.add(mBms.get(i));
                    mMap.put(key, list);
                }else{
                    List<Bitmap> list = new ArrayList<>();
                    list.add(mBms.get(i));
                    mMap.put(key, list);
                }
            }
            for (Integer i:mMap.keySet()){
                List<Bitmap> llb = mMap.get(i);
                Bitmap b = CommonUtils.addLandscapeBitmap(llb);
                // Each row is joined side by side and printed 200 dots wide per image, so a row of
                // three is 600.
                esc.addRastBitImage(b,llb.size() * 200,0);
            }
        }else {
            // Without signatures, blank feeds leave room for signing by hand.
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
        }
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,EscCommand.ENABLE.OFF);
        esc.addText("当事人签字："+"\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,EscCommand.ENABLE.OFF);
        if (mBitmap!=null){
            // The principal signature prints as a single 200-dot-wide image; without it, blank
            // feeds leave room to sign.
            esc.addRastBitImage(mBitmap,200,0);
            esc.addPrintAndLineFeed();
        }else {
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
        }
        esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);
        esc.addPrintAndFeedLines((byte)1);
        //查询打印机状态
        esc.addUserCommand(new byte[]{0x1d, 114,1});
        Vector<Byte> datas;
        //发送数据
        datas = esc.getCommand();
        // The finished command bytes go straight to the connected port in slot 0.
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);
    }
}
