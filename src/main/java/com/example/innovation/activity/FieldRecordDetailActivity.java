/*
 * Shows one on-site record loaded from the server, and lets a user with export rights download its
 * PDF and open a printing app. initData reads the record id from the launching Intent, decides
 * whether the print button is shown, and calls getDataDetail. The getDataDetail callback parses
 * the JSON into a FieldRecordDetailBean and copies its fields into the bound text views. A tap on
 * the print button reaches print through the binding class; print downloads the PDF into app
 * storage and then launches the printing app. Both network paths share one progress dialog, which
 * is shown before each request and cancelled in every callback.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.bean.FieldRecordDetailBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FieldRecordDetailActivity extends BaseActivity {

    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.ll_record_begin_time)
    LinearLayout llBeginTime;
    @BindView(R.id.tv_record_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.ll_record_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_record_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_record_addr)
    TextView tvRecordAddr;
    @BindView(R.id.tv_record_enforcement_person)
    TextView tvEnforcementPerson;
    @BindView(R.id.tv_field_record_name)
    TextView tvRecordNam;
    @BindView(R.id.tv_field_record_certificates)
    TextView tvCertificates;
    @BindView(R.id.tv_field_record_addr)
    TextView tvAddr;
    @BindView(R.id.tv_field_record_zip_code)
    TextView tvZipCode;
    @BindView(R.id.tv_field_record_phone)
    TextView tvPhone;
    @BindView(R.id.tv_field_record_witness_name)
    TextView tvWitnessName;
    @BindView(R.id.tv_field_record_witness_certificates)
    TextView tvWitnessCertificates;
    @BindView(R.id.tv_field_record_witness_addr)
    TextView tvWitnessAddr;
    @BindView(R.id.tv_field_record_witness_zip_code)
    TextView tvWitnessCode;
    @BindView(R.id.tv_field_record_witness_phone)
    TextView tvWitnessPhone;
    @BindView(R.id.tv_field_record_staff_avoidance)
    TextView tvStaffAvoidance;
    @BindView(R.id.tv_field_record_present)
    TextView tvPresent;
    @BindView(R.id.tv_field_record_processing_method)
    TextView tvProcessingMethod;
    @BindView(R.id.tv_field_record_select)
    TextView tvSelect;
    @BindView(R.id.tv_field_record_state)
    TextView tvState;
    @BindView(R.id.tv_field_record_situation)
    TextView tvSituation;
    /**
     * Created once in initData and reused by both requests; each success and error callback
     * cancels it, so a later show reuses the same dialog.
     */
    private ProgressDialog progressDialog;

    /**
     * Last parsed detail response; it stays null until a load succeeds and is replaced on each
     * reload.
     */
    private FieldRecordDetailBean fieldRecordDetailBean;
    /**
     * Record id from the Intent extra "id", sent as the query id and as the id parameter of the
     * PDF URL; getStringExtra gives null when the caller supplies no such extra.
     */
    private String id;

    @Override
    public int setContentViewId() {
        return R.layout.activity_field_record_detail;
    }

    @Override
    void initView() {
        // Fills every @BindView field and wires the print click; initData writes to mTvSave, so it
        // needs this binding to have run first.
        ButterKnife.bind(this);
    }

    @Override
    void setOnListener() {

    }

    @Override
    void initData() {
        tvTitle.setText("现场笔录");
        id =  getIntent().getStringExtra("id");
        progressDialog = ShowDialog(R.string.please_wait);
        // The save button is reused as the print button by relabelling it.
        mTvSave.setText("打印");

        //检查打印（导出）权限
        final String pwOutFields = "appScene:export";
        // When CommonUtils.checkAuthority accepts the export permission the button is shown;
        // otherwise it is GONE, taking no layout space, so print cannot be reached from this
        // screen.
        if (CommonUtils.checkAuthority(this, "code", pwOutFields)) {
            mTvSave.setVisibility(View.VISIBLE);
        } else {
            mTvSave.setVisibility(View.GONE);
        }
        getDataDetail();
    }

    /**
     * 加载详情
     */
    private void getDataDetail() {
        // Shown before the request and cancelled in both callbacks below, so the dialog cannot
        // outlive the call on either outcome.
        progressDialog.show();
        Map<String, String> querys = new HashMap<>();
        querys.put("id", id);
        querys.put("permissionCode", "appScene:select");
        // User and organization ids come from shared preferences; a missing user id is sent as
        // "-1" and a missing organization as an empty string.
        querys.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        querys.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://www.records-portal.example/zsagov/app/punishSceneRecord/selectDetail", querys, new MyStringCallback(nowActivity,
                new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int total, String msg, int code) {
                        progressDialog.cancel();
                        // The whole response body is parsed as one bean; when Gson yields null,
                        // for example for an empty body, the else branch shows a load-failure
                        // toast instead of filling the views.
                        fieldRecordDetailBean = new Gson().fromJson(response, new TypeToken<FieldRecordDetailBean>() {
                        }.getType());
                        if (fieldRecordDetailBean != null) {
                            //基本信息------------------------------------------------------------------------------
                            //开始时间
                            tvBeginTime.setText(fieldRecordDetailBean.getRecordBegin());
                            //结束时间
                            tvEndTime.setText(fieldRecordDetailBean.getRecordEnd());
                            //制作地点
                            tvRecordAddr.setText(fieldRecordDetailBean.getAddress());
                            //执法人员
                            tvEnforcementPerson.setText(fieldRecordDetailBean.getRecordUser());
                            //当事人信息------------------------------------------------------------------------------
                            //当事人姓名
                            tvRecordNam.setText(fieldRecordDetailBean.getLitigant());
                            //证件类型及身份证号
                            tvCertificates.setText(fieldRecordDetailBean.getCard());
                            //联系地址
                            tvAddr.setText(fieldRecordDetailBean.getResidence());
                            //邮编
                            tvZipCode.setText(fieldRecordDetailBean.getPostalcode());
                            //电话
                            tvPhone.setText(fieldRecordDetailBean.getPhone());

                            //见证人信息------------------------------------------------------------------------------
                            //见证人姓名
                            tvWitnessName.setText(fieldRecordDetailBean.getWitness());
                            //证件类型及身份证号
                            tvWitnessCertificates.setText(fieldRecordDetailBean.getiCard());
                            //联系地址
                            tvWitnessAddr.setText(fieldRecordDetailBean.getiResidence());
                            //邮编
                            tvWitnessCode.setText(fieldRecordDetailBean.getiPostalcode());
                            //电话
                            tvWitnessPhone.setText(fieldRecordDetailBean.getiPhone());
                            //是否申请工作人员回避
                            if ("1".equals(fieldRecordDetailBean.getIsAvoid())) {
                                // Coded fields map only "1" and "2" to fixed labels; any other
                                // value, including null, leaves the view's existing text
                                // unchanged, and the same holds for isCome and handle below.
                                tvStaffAvoidance.setText("申请回避");
                            } else if ("2".equals(fieldRecordDetailBean.getIsAvoid())) {
                                tvStaffAvoidance.setText("不申请回避");
                            }
                            //当事人是否到场
                            if ("1".equals(fieldRecordDetailBean.getIsCome())) {
                                tvPresent.setText("当事人到（在）场");
                            } else if ("2".equals(fieldRecordDetailBean.getIsCome())) {
                                tvPresent.setText("通知未到场");
                            }
                            //处理方式
                            if ("1".equals(fieldRecordDetailBean.getHandle())) {
                                tvProcessingMethod.setText("第一种方式（当事人到场）");
                            } else if ("2".equals(fieldRecordDetailBean.getHandle())) {
                                tvProcessingMethod.setText("第二种方式（当事人不到场）");
                            }
                            //选择类型
                            tvSelect.setText(fieldRecordDetailBean.getDecisionName());
                            //其它陈述和申辩
                            tvState.setText(fieldRecordDetailBean.getDeclare());
                            //案件调查情况
                            tvSituation.setText(fieldRecordDetailBean.getInspect());
                        } else {
                            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String error, int total, String msg, int code) {
                        progressDialog.cancel();
                        // Shows the message supplied with the failure rather than a fixed text.
                        Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    /**
     * Called through the debounced click listener that the binding class installs on tv_save.
     */
    @OnClick(R.id.tv_save)
    public void onViewClicked() {

        print();
    }

    private void printHtml(){

    }
    private void print() {
        progressDialog.show();
        // Files go under the app-specific external files directory in AYQ/WORD/; the trailing
        // separator lets the file name be appended directly.
        final String folderPath = getExternalFilesDir(null) + "/AYQ/WORD" + File.separator;
        File fileFolder = new File(folderPath);
        if (fileFolder != null && fileFolder.exists() && fileFolder.isDirectory()) {

        } else {
            // Created with any missing parents, so FileCallBack has a directory to write into.
            fileFolder.mkdirs();
        }
        String filePathVersion = folderPath + "word.pdf";
        File fileVersion = new File(filePathVersion);
        if (fileVersion.exists()) {
            // An earlier download is removed first, so any word.pdf present afterwards comes from
            // this download.
            fileVersion.delete();
        }
        // This local id shadows the field: here it is the logged-in user id from preferences,
        // while this.id in the URL is the record id, so record 42 and user 7 give
        // "id=42…permissionUserId=7".
        String id = String.valueOf(SharedPrefUtils.getString(this, "id", "-1"));
        String organizationId = SharedPrefUtils.getString(this, "organizationId", "");
        //下载
        downloadFile("https://www.records-portal.example/zsagov/app/punishSceneRecord/getPdf?id=" + this.id + "&permissionCode=appScene:export&permissionUserId=" + id + "&permissionOrgId=" + organizationId + "&node=" + SharedPrefUtils.getString(nowActivity, "node", "1"), new FileCallBack(folderPath, "word.pdf") {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "下载失败！");
            }

            @Override
            public void onResponse(File response, int id) {
                progressDialog.cancel();
                try {
                    // Looks up the printing app by package name and starts it; any exception from
                    // that lookup or launch, including a missing app, is shown as a prompt to
                    // install it.
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.dynamixsoftware.printershare");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(nowActivity, "请安装PrinterShare软件", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    private final String filename = "word.pdf";
}
