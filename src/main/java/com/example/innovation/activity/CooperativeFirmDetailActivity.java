/*
 * Shows the details of one cooperating firm whose id arrives in the starting intent. initData sets
 * the title, wires two three-column photo grids to PhotoAdapter instances given this class's
 * lists, and then calls getBillId. getBillId posts the id together with the user's permission
 * fields and fills every text view from the JSON reply. Image fields come back as comma-separated
 * paths that are split into ImgUrl items for the two grids. The views are bound by ButterKnife in
 * initView and again in onCreate; initData relies on them and on tvTitle, ShowDialog, nowActivity
 * and loadDataPost, which come from BaseActivity.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.CooperativeFirmDetailBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CooperativeFirmDetailActivity extends BaseActivity {
    @BindView(R.id.name_of_co_operator)
    TextView nameOfCoOperator;
    @BindView(R.id.type_of_co_operator)
    TextView typeOfCoOperator;
    @BindView(R.id.major_cooperation)
    TextView majorCooperation;
    @BindView(R.id.initial_cooperation)
    TextView initialCooperation;
    @BindView(R.id.termination_of_cooperation)
    TextView terminationOfCooperation;
    @BindView(R.id.business_license_number)
    TextView businessLicenseNumber;
    @BindView(R.id.production_license_no)
    TextView productionLicenseNo;
    @BindView(R.id.time_to)
    TextView timeTo;
    @BindView(R.id.affiliated_area)
    TextView affiliatedArea;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.responsible_personnel)
    TextView responsiblePersonnel;
    @BindView(R.id.contact_information)
    TextView contactInformation;
    @BindView(R.id.id_number)
    TextView idNumber;
    @BindView(R.id.relevant_explanation)
    TextView relevantExplanation;
    @BindView(R.id.photo_qualification_certificate)
    RecyclerView photoQualificationCertificate;
    private PhotoAdapter photoQualificationCertificateAdapter;
    /**
     * Each grid is given two lists, a String list and an ImgUrl list; in this class only the
     * ImgUrl list is filled, from the reply.
     */
    private final ArrayList<String> networkQualificationCertificateListPath = new ArrayList<>();
    private final ArrayList<ImgUrl> listPathQualificationCertificate = new ArrayList<>();
    @BindView(R.id.photo_cooperative_evidence)
    RecyclerView photoCooperativeEvidence;
    private PhotoAdapter photoCooperativeEvidenceAdapter;
    private final ArrayList<String> networkCooperativeEvidencePath = new ArrayList<>();
    private final ArrayList<ImgUrl> listPathCooperativeEvidence = new ArrayList<>();
    @BindView(R.id.yy_zz_yxq)
    TextView yyZzYxq;
    @BindView(R.id.sc_xkz)
    TextView scXkz;
    @BindView(R.id.sc_xkz_yxq)
    TextView scXkzYxq;

    /**
     * Created in initData, shown when the request starts, and cancelled in both the success and
     * the failure callback.
     */
    private ProgressDialog progressDialog;
    private String id;
    /**
     * Holds the last parsed reply; it stays null if the reply parsed to nothing.
     */
    private CooperativeFirmDetailBean cooperativeFirmDetailBean;

    @Override
    public int setContentViewId() {
        return R.layout.activity_cooperative_firm_detail;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void setOnListener() {

    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.partner_detail));
        // getStringExtra returns null when the extra is absent, and that null is what goes into
        // the request map as id.
        id = getIntent().getStringExtra("id");

        progressDialog = ShowDialog(R.string.please_wait);
        // Both grids lay out three images per row.
        photoQualificationCertificate.setLayoutManager(new GridLayoutManager(
                CooperativeFirmDetailActivity.this, 3));
        photoQualificationCertificateAdapter = new PhotoAdapter(CooperativeFirmDetailActivity.this, 6, 0,
                listPathQualificationCertificate, networkQualificationCertificateListPath, false, true);
        photoQualificationCertificate.setAdapter(photoQualificationCertificateAdapter);

        photoCooperativeEvidence.setLayoutManager(new GridLayoutManager(
                CooperativeFirmDetailActivity.this, 3));
        photoCooperativeEvidenceAdapter = new PhotoAdapter(CooperativeFirmDetailActivity.this, 6, 0,
                listPathCooperativeEvidence, networkCooperativeEvidencePath, false, true);
        photoCooperativeEvidence.setAdapter(photoCooperativeEvidenceAdapter);

        // Runs last, after both adapters exist, because the success callback notifies them.
        getBillId();

    }

    // 查询合作商详情
    private void getBillId() {
        progressDialog.show();
        Map<String, String> param = new HashMap<>();
        param.put("id", id);
        //判断是哪个人
        param.put("permissionCode", "appCollaborators:select");
        // When nothing is saved, the user id falls back to -1 and the organization id to an empty
        // string.
        param.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(
                CooperativeFirmDetailActivity.this, "id", "-1")));
        param.put("permissionOrgId", SharedPrefUtils.getString(
                CooperativeFirmDetailActivity.this, "organizationId", ""));
        loadDataPost("https://www.partner-records.example/zsagov/app/partnership/selectPartnershipOrganizationDetail",
                param, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String returnJson, int totalCount, String message, int ret) {
                        progressDialog.cancel();
                        // Gson returns null for an empty reply, so the check below skips all view
                        // updates in that case.
                        cooperativeFirmDetailBean = new Gson().fromJson(
                                returnJson,
                                new TypeToken<CooperativeFirmDetailBean>() {
                                }.getType()
                        );
                        if (cooperativeFirmDetailBean != null) {
                            // Each line is a fixed label followed by the field value; a null field
                            // shows as the text null after its label.
                            nameOfCoOperator.setText("合作商名称 : " + cooperativeFirmDetailBean.getFullName());//合作商名称
                            typeOfCoOperator.setText("合作商类型 : " + cooperativeFirmDetailBean.getTypeName());//合作商类型
                            majorCooperation.setText("主要合作 : " + cooperativeFirmDetailBean.getMajorGoods());//主要合作
                            //起始合作 终止合作
                            initialCooperation.setText("起始合作 : " + cooperativeFirmDetailBean.getBeginTime());
                            terminationOfCooperation.setText("终止合作 : " + cooperativeFirmDetailBean.getEndTime());
                            businessLicenseNumber.setText("营业执照号 : " + cooperativeFirmDetailBean.getLicenseno());//营业执照号
                            yyZzYxq.setText("营业执照有效期至：" + cooperativeFirmDetailBean.getBusinessLicensePeriod());//营业执照有效期
                            scXkz.setText("生产许可证号：" + cooperativeFirmDetailBean.getProductionLicence());//生产许可证号
                            scXkzYxq.setText("生产许可证有效期至：" + cooperativeFirmDetailBean.getProductionLicensePeriod());//生产许可证有效期
                            productionLicenseNo.setText("食品经营许可证号 : " + cooperativeFirmDetailBean.getPermitnumberno());//销售许可证
                            timeTo.setText("食品经营许可证有效期至 : " + cooperativeFirmDetailBean.getLicensePeriod());//食品经营许可证有效期至

                            // The four region names are joined with no separator, e.g. names A, B,
                            // C and D show as ABCD after the label.
                            affiliatedArea.setText("所属地区 : " + cooperativeFirmDetailBean.getProvinceName() +
                                    cooperativeFirmDetailBean.getCityName() + cooperativeFirmDetailBean.getAreaName() +
                                    cooperativeFirmDetailBean.getStreetName());//所属地区
                            address.setText("详细地址 : " + cooperativeFirmDetailBean.getDetailAddress());//详细地址

                            responsiblePersonnel.setText("负责人员 : " + cooperativeFirmDetailBean.getProvideName());//负责人员
                            contactInformation.setText("联系方式 : " + cooperativeFirmDetailBean.getProvidePhone());//联系方式
                            idNumber.setText("身份证号 : " + cooperativeFirmDetailBean.getProvideIdcode());//身份证号

                            // Unlike the others this value gets no label prefix, so setText
                            // receives the raw text.
                            relevantExplanation.setText(cooperativeFirmDetailBean.getExplain());//相关说明

                            // Paths arrive as one comma-separated string. For a,,b the split gives
                            // a, an empty string and b; the empty entry is skipped, so two ImgUrl
                            // items are added, each with the path as its text URL and an empty
                            // value URL.
                            if (!TextUtils.isEmpty(cooperativeFirmDetailBean.getLicenseImg())) {
                                String[] licenseImgArray = cooperativeFirmDetailBean.getLicenseImg().split(",");
                                if (licenseImgArray != null) {
                                    for (int i = 0; i < licenseImgArray.length; i++) {
                                        if (!TextUtils.isEmpty(licenseImgArray[i])) {
                                            ImgUrl imgUrl = new ImgUrl();
                                            imgUrl.setValueUrl("");
                                            imgUrl.setTextUrl(licenseImgArray[i]);
                                            listPathQualificationCertificate.add(imgUrl);
                                        }
                                    }
                                    // Items are appended without clearing the list first; it holds
                                    // one reply's images because getBillId is called once, from
                                    // initData.
                                    photoQualificationCertificateAdapter.notifyDataSetChanged();
                                }
                            }
                            // Same splitting as above, but for the contract images, which fill the
                            // second grid.
                            if (!TextUtils.isEmpty(cooperativeFirmDetailBean.getCompactImg())) {
                                String[] licenseImgArray = cooperativeFirmDetailBean.getCompactImg().split(",");
                                if (licenseImgArray != null) {
                                    for (int i = 0; i < licenseImgArray.length; i++) {
                                        if (!TextUtils.isEmpty(licenseImgArray[i])) {
                                            ImgUrl imgUrl = new ImgUrl();
                                            imgUrl.setValueUrl("");
                                            imgUrl.setTextUrl(licenseImgArray[i]);
                                            listPathCooperativeEvidence.add(imgUrl);
                                        }
                                    }
                                    photoCooperativeEvidenceAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String returnJson, int totalCount, String message, int ret) {
                        // Cancels the dialog and shows the server's message; the text views keep
                        // whatever the layout gave them.
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, message);
                    }
                })
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the annotated views after super.onCreate; initView binds them as well.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
