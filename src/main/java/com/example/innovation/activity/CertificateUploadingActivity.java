/*
 * Shows an organization's licences and certificates as a list, lets users with the right
 * permission open each one for editing or add new ones, and reports back whether anything changed.
 * The launch mode fromWhere, read when the layout id is requested, decides which organization id
 * is used, which delete permission enables editing and which permission fields go with the
 * request. getInfo posts to the organization licence endpoint and rebuilds the list from the
 * reply; it runs on start and again whenever a child screen returns RESULT_OK or result code 1.
 * Leaving by the back key or the back button returns RESULT_OK carrying the changeData flag.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.CertificateUploadingAdapter;
import com.example.innovation.bean.CertificateBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.YydGetbyidData;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.Util;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertificateUploadingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout activityRecyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.btnSure)
    TextView btnSure;
    /**
     * Backing list shared with the adapter; getInfo clears and refills it in place, so the
     * adapter's reference stays valid and only a notify is needed.
     */
    private List<CertificateBean> list;
    private CertificateUploadingAdapter certificateUploadingAdapter;
    /**
     * Key numbers of the certificate kinds already present, such as licenseno or idcard; rebuilt
     * on each successful load and sent as JSON to the add screen.
     */
    private final List<String> chosed = new ArrayList<>();
    /**
     * Organization id used for the query and passed to child screens; taken from the jydId
     * preference, or from the orgId extra in mode 3.
     */
    private String id;
    /**
     * Controls the add button and each row's edit flag; stays false for any fromWhere value other
     * than 1, 2 or 3.
     */
    private boolean canEdit = false;
    /**
     * Mode 3 also exists (see initData); a missing extra means mode 1.
     */
    private int mFromWhere; //1 企业营业执照上传 2 证照预警
    /**
     * Set to true once any child screen reports changeData and never reset, so one change is still
     * reported after later reloads.
     */
    private boolean mChangeData = false;

    @Override
    public int setContentViewId() {
        // Read here because this runs before initView and initData, so both can rely on
        // mFromWhere.
        mFromWhere = getIntent().getIntExtra("fromWhere", 1);
        return R.layout.activity_certificate_uploading;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull refresh and load-more are turned off; the list is reloaded only through getInfo.
        activityRecyclerView.setCanRefresh(false);
        activityRecyclerView.setCanLoadMore(false);
    }

    @Override
    void setOnListener() {
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.enterprise_license_upload));
        id = SharedPrefUtils.getString(this, "jydId", "-1"); //营业点id
        // Modes 1 and 2 gate editing on different delete permissions; mode 3 replaces the stored
        // id with the caller's orgId and allows editing without a check.
        switch (mFromWhere) {
            case 1:  //企业营业执照上传
                canEdit = CommonUtils.checkAuthority(this, "code", "appEnterpriseCertificate:delete");
                break;
            case 2:  //证照预警
                canEdit = CommonUtils.checkAuthority(this, "code", "appLicenseEarlyWarning:delete");
                break;
            case 3:  //机构id由调用方传入，可直接编辑
                id = getIntent().getStringExtra("orgId");
                canEdit = true;
                break;
        }

        if (canEdit) {
            ibAdd.setVisibility(View.VISIBLE);
        } else {
            ibAdd.setVisibility(View.GONE);
        }

        mIvBack.setOnClickListener(this); //返回按钮
        list = new ArrayList<>();
        certificateUploadingAdapter = new CertificateUploadingAdapter(nowActivity, list);
        // Tapping a row opens the edit screen with the row serialized as JSON plus the
        // organization id and mode; request code 1 brings its result back to onActivityResult.
        certificateUploadingAdapter.setListener(new CertificateUploadingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CertificateBean certificateBean) {
                Intent intent = new Intent(CertificateUploadingActivity.this, ModifyCertificateUploadingActivity.class)
                        .putExtra("orgId", id)
                        .putExtra("isFrom", mFromWhere)
                        .putExtra("certificateBean", new Gson().toJson(certificateBean));
                startActivityForResult(intent, 1);
            }
        });
        recyclerView.setAdapter(certificateUploadingAdapter);
        //调用接口  请求证照状态
        getInfo();
    }

    private void getInfo() {

        // Declared final so both callbacks can cancel it; each callback closes it as its first
        // step.
        final ProgressDialog progressDialog = ShowDialog(R.string.please_wait);
        progressDialog.show();
        String url = "https://www.platform.example/gov/app/organization/selectOrganizationLicense";
        Map<String, String> data = new HashMap<>();
        data.put("organizationId", "" + id);
        // Permission fields are added only in modes 1 and 2; in mode 3 just organizationId is
        // sent.
        switch (mFromWhere) {
            case 1:
                data.put("permissionCode", "appEnterpriseCertificate:select");
                data.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                data.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case 2:
                data.put("permissionCode", "appLicenseEarlyWarning:select");
                data.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                data.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
        }

        loadDataPost(url, data, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int id, String msg, int total) {
                progressDialog.cancel();
                // Both lists are cleared before parsing, so each successful reply replaces the
                // previous content instead of appending to it.
                list.clear();
                chosed.clear();
                final YydGetbyidData data = new Gson().fromJson(result, new TypeToken<YydGetbyidData>() {
                }.getType());
                if (data != null) {
                    //营业执照信息
                    if (!Util.isEmpty(data.getLicenseno()) || !Util.isEmpty(data.getLicenseImg())) {
                        CertificateBean bean = new CertificateBean();
                        bean.setKeyImg("licenseImg");
                        bean.setKeyNumber("licenseno");
                        bean.setNoTitle("营业执照号码");
                        bean.setImgTitle("营业执照图片");
                        bean.setLicensen(data.getLicenseno());
                        ImgUrl imgUrl = new ImgUrl();
                        // The image goes into workListPath as a bare URL and into listPath as an
                        // ImgUrl with the URL as text and an empty value; a bean with only a
                        // number adds nothing to either list.
                        if (!TextUtils.isEmpty(data.getLicenseImg())) {
                            imgUrl.setTextUrl(data.getLicenseImg());
                            bean.getWorkListPath().add(data.getLicenseImg());
                            imgUrl.setValueUrl("");
                            bean.getListPath().add(imgUrl);
                        }
                        bean.setShowEdit(canEdit);

                        chosed.add("licenseno");
                        list.add(bean);
                    }

                    //许可证信息
                    if (!Util.isEmpty(data.getPermitnumberno()) || !Util.isEmpty(data.getPermitnumberImg())) {
                        CertificateBean bean = new CertificateBean();
                        bean.setKeyImg("permitnumberImg");
                        bean.setKeyNumber("permitnumberno");
                        bean.setNoTitle("经营许可证号码");
                        bean.setImgTitle("经营许可证图片");
                        bean.setLicensen(data.getPermitnumberno());
                        ImgUrl imgUrl = new ImgUrl();
                        // Of the five kinds, only the permit carries a licence period.
                        bean.setLicensePeriod(data.getLicensePeriod());
                        if (!TextUtils.isEmpty(data.getPermitnumberImg())) {
                            imgUrl.setTextUrl(data.getPermitnumberImg());
                            bean.getWorkListPath().add(data.getPermitnumberImg());
                            imgUrl.setValueUrl("");
                            bean.getListPath().add(imgUrl);
                        }
                        bean.setShowEdit(canEdit);
                        chosed.add("permitnumberno");
                        list.add(bean);

                    }
                    //身份证信息
                    if (!Util.isEmpty(data.getIdcard()) || !Util.isEmpty(data.getIdcardImg())) {
                        CertificateBean bean = new CertificateBean();
                        bean.setKeyImg("idcardImg");
                        bean.setKeyNumber("idcard");
                        bean.setNoTitle("法人身份证号码");
                        bean.setImgTitle("法人身份证图片");
                        bean.setLicensen(data.getIdcard());
                        bean.setIcardAll(data.getIcardAll());
                        if (!TextUtils.isEmpty(data.getIdcardImg())) {
                            // The ID card image field can hold several comma-separated URLs; empty
                            // pieces are skipped, so "a.jpg,,b.jpg" yields two images in order,
                            // and a trailing comma adds nothing because split drops trailing empty
                            // strings.
                            String[] s = data.getIdcardImg().split(",");
                            for (int i = 0; i < s.length; i++) {
                                if (!Util.isEmpty(s[i])) {
                                    ImgUrl imgUrl = new ImgUrl();
                                    imgUrl.setTextUrl(s[i]);
                                    imgUrl.setValueUrl("");
                                    bean.getWorkListPath().add(s[i]);
                                    bean.getListPath().add(imgUrl);
                                }
                            }
                        }
                        bean.setShowEdit(canEdit);
                        chosed.add("idcard");
                        list.add(bean);
                    }

                    //经销许可证
                    if (!Util.isEmpty(data.getSellLicence()) || !Util.isEmpty(data.getSellLicenceImg())) {
                        CertificateBean bean = new CertificateBean();
                        bean.setKeyImg("sellLicenceImg");
                        bean.setKeyNumber("sellLicence");
                        bean.setNoTitle("经销许可证号码");
                        bean.setImgTitle("经销许可证图片");
                        bean.setLicensen(data.getSellLicence());
                        ImgUrl imgUrl = new ImgUrl();
                        if (!TextUtils.isEmpty(data.getSellLicenceImg())) {
                            imgUrl.setTextUrl(data.getSellLicenceImg());
                            imgUrl.setValueUrl("");
                            bean.getWorkListPath().add(data.getSellLicenceImg());
                            bean.getListPath().add(imgUrl);
                        }
                        bean.setShowEdit(canEdit);
                        chosed.add("sellLicence");
                        list.add(bean);
                    }
                    //生产许可证: productionLicence 证照编号
                    //图片: productionLicenceImg 证件照
                    if (!Util.isEmpty(data.getProductionLicence()) || !Util.isEmpty(data.getProductionLicenceImg())) {
                        CertificateBean bean = new CertificateBean();
                        bean.setKeyImg("productionLicenceImg");
                        bean.setKeyNumber("productionLicence");
                        bean.setNoTitle("生产许可证号码");
                        bean.setImgTitle("生产许可证图片");
                        bean.setLicensen(data.getProductionLicence());
                        ImgUrl imgUrl = new ImgUrl();

                        if (!TextUtils.isEmpty(data.getProductionLicenceImg())) {
                            imgUrl.setTextUrl(data.getProductionLicenceImg());
                            imgUrl.setValueUrl("");
                            bean.getWorkListPath().add(data.getProductionLicenceImg());
                            bean.getListPath().add(imgUrl);
                        }
                        bean.setShowEdit(canEdit);
                        chosed.add("productionLicence");
                        list.add(bean);
                    }

                    // A single notify after all five blocks redraws the rebuilt list.
                    certificateUploadingAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String result, int id, String msg, int total) {
                // On failure only the dialog is closed; the previous list stays on screen.
                progressDialog.cancel();
            }
        }));
    }

    @OnClick({R.id.ib_add, R.id.btnSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_add:
                // The add screen gets the chosed keys as JSON, the mode under both isFrom and
                // fromWhere, and the organization id; its result comes back with request code 1.
                startActivityForResult(new Intent(nowActivity, QiyeCertificateUploadActivity.class)
                        .putExtra("chosed", new Gson().toJson(chosed))
                        .putExtra("isFrom", mFromWhere)
                        .putExtra("fromWhere", mFromWhere)
                        .putExtra("id", id), 1);
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode, so the add and edit screens are handled
        // alike. RESULT_OK (-1) just reloads; result code 1 also reads changeData from the
        // returned intent before reloading. Any other code, such as RESULT_CANCELED, leaves the
        // list as it is.
        switch (resultCode) {
            case Activity.RESULT_OK:
                getInfo();
                break;
            case 1: {
                boolean change = data.getBooleanExtra("changeData", false);
                // Only a true value is copied, so a later false result cannot clear an earlier
                // change.
                if (change) {
                    mChangeData = change;
                }
                getInfo();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the back button, so the caller receives the
        // changeData flag either way.
        backToPre();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                backToPre();
            }
        }
    }

    private void backToPre() {
        // The result code is RESULT_OK on both paths; the caller tells changed from unchanged by
        // the changeData extra.
        Intent intent = new Intent();
        intent.putExtra("changeData", mChangeData);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
