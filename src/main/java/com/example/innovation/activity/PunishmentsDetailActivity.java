/*
 * Shows the details of one on-the-spot punishment record and lets a user download it as a PDF
 * before handing off to an external printing app. initData takes the record id from the launching
 * Intent and the organization id from shared preferences, then getDetail posts a select request
 * and fills fourteen text views from the parsed bean. The save button is relabeled as a print
 * button and shown only to users holding the export permission; tapping it runs print, which
 * downloads the PDF to a fixed file in app-specific external storage. getDetail and print share
 * one progress dialog created in initData, so that dialog must exist before either request starts.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.bean.PunishmentsDetailBean;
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

public class PunishmentsDetailActivity extends BaseActivity {


    @BindView(R.id.tv_order_rectification_name)
    TextView tvName;
    @BindView(R.id.tv_order_rectification_certificates)
    TextView tvCertificates;
    @BindView(R.id.tv_order_rectification_company)
    TextView tvCompany;
    @BindView(R.id.tv_order_rectification_licence_no)
    TextView tvLicenceNo;
    @BindView(R.id.tv_order_rectification_charge_person)
    TextView tvChargePerson;
    @BindView(R.id.tv_order_rectification_residence)
    TextView tvResidence;
    @BindView(R.id.tv_order_rectification_travel)
    TextView tvTravel;
    @BindView(R.id.tv_order_rectification_phone)
    TextView tvPhone;
    @BindView(R.id.tv_order_rectification_enforcement_person)
    TextView tvEnforcementPerson;
    @BindView(R.id.tv_order_rectification_phenomenon)
    TextView tvPhenomenon;
    @BindView(R.id.tv_order_rectification_regulations)
    TextView tvRegulations;
    @BindView(R.id.tv_order_rectification_behavior)
    TextView tvBehavior;
    @BindView(R.id.tv_order_rectification_basis)
    TextView tvBasis;
    @BindView(R.id.tv_order_rectification_pay_mode)
    TextView tvPayMethod;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    /**
     * Record id from the Intent's "id" extra, set in initData; it keys both the detail request and
     * the PDF download URL.
     */
    private String id = "";
    /**
     * Organization id read from shared preferences in initData and sent as organizationId in the
     * PDF URL.
     */
    private String jydId = "";
    /**
     * Created in initData; each success and failure callback of both requests cancels it.
     */
    private ProgressDialog progressDialog;//访问网络弹出等待条
    private String commentLevel = "";
    /**
     * Fixed name, so each print overwrites the file left by the previous one.
     */
    private final String filename = "word.pdf";

    @Override
    public int setContentViewId() {
        return R.layout.activity_punishments_detail;
    }

    @Override
    void initView() {
        // Fills every @BindView field and attaches the tv_save click handler; these views are null
        // until this call runs.
        ButterKnife.bind(this);
    }

    @Override
    void setOnListener() {

    }

    @Override
    void initData() {
        tvTitle.setText("当场处罚详情");

        // The dialog must exist before getDetail or print call show on it.
        progressDialog = ShowDialog(R.string.please_wait);

        mTvSave.setText("打印");
        // Only users with the "appPunishScene:export" code see the button, so print can only be
        // reached with that permission.
        if (CommonUtils.checkAuthority(PunishmentsDetailActivity.this, "code", "appPunishScene:export")) {
            mTvSave.setVisibility(View.VISIBLE);
        } else {
            mTvSave.setVisibility(View.GONE);
        }

        commentLevel = SharedPrefUtils.getString(nowActivity, "commentLevel", "");
        id = getIntent().getStringExtra("id");
        jydId = SharedPrefUtils.getString(nowActivity, "organizationId", "");
        // Runs last because the request needs the id read on the line above.
        getDetail();
    }

    /**
     * Posts the record id with the select permission code and the stored user and organization
     * ids; the user id falls back to "-1" when none is stored.
     */
    private void getDetail() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("permissionCode", "appPunishScene:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(PunishmentsDetailActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(PunishmentsDetailActivity.this, "organizationId", ""));

        loadDataPost("https://www.innovation-app.example/zsagov/app/punishScene/selectByPrimaryKey", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int object) {
                progressDialog.cancel();
                // result is the payload string passed on by MyStringCallback; each view takes one
                // bean field as it stands, for example zipcode goes to tvTravel.
                PunishmentsDetailBean bean = new Gson().fromJson(result, new TypeToken<PunishmentsDetailBean>() {
                }.getType());
                tvName.setText(bean.name);
                tvCertificates.setText(bean.idcard);
                tvCompany.setText(bean.companyName);
                tvLicenceNo.setText(bean.companyLicence);
                tvChargePerson.setText(bean.legalRepresentative);
                tvResidence.setText(bean.companyAddr);
                tvTravel.setText(bean.zipcode);
                tvPhone.setText(bean.tel);
                tvEnforcementPerson.setText(bean.checkNames);
                tvPhenomenon.setText(bean.punishPhenomenonContent);
                tvRegulations.setText(bean.punishRegulationsContent);
                tvBehavior.setText(bean.punishBehaviorContent);
                tvBasis.setText(bean.punishBasisContent);
                tvPayMethod.setText(bean.paymentMethodName);
            }

            @Override
            public void onFailure(String result, int total, String msg, int object) {
                // On failure the dialog closes and the server's msg is shown; the fields keep
                // whatever text the layout gave them.
                progressDialog.cancel();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));


    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        print();
    }

    private void printHtml() {
    }

    /**
     * Builds a download URL for the current record, removes any earlier copy of the file,
     * downloads it, and then tries to open the printing app.
     */
    private void print() {
        progressDialog.show();
        // getExternalFilesDir(null) is app-specific storage, so the file ends up at
        // <externalFilesDir>/AYQ/WORD/word.pdf; mkdirs also creates any missing parent
        // directories.
        String saveDir = getExternalFilesDir(null).getAbsolutePath() + "/AYQ/WORD" + File.separator;
        File dirFile = new File(saveDir);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            dirFile.mkdirs();
        }
        String PdfPath = saveDir + filename;
        File PdfFile = new File(PdfPath);
        // The old file is deleted first so the download writes a fresh copy in place of the last
        // record printed.
        if (PdfFile.exists()) {
            PdfFile.delete();
        }
        // Reads the same organizationId preference as jydId, so organizationId and permissionOrgId
        // normally carry the same value; node falls back to "1" when unset.
        String jyType = SharedPrefUtils.getString(PunishmentsDetailActivity.this, "organizationId", "");
        String userId = SharedPrefUtils.getString(PunishmentsDetailActivity.this, "id", "-1");
        String url = "https://www.innovation-app.example/zsagov/app/punishScene/printByPdf" + "?id=" + id +
                "&organizationId=" + jydId +
                "&permissionCode=appPunishScene:export" +
                "&permissionUserId=" + userId +
                "&permissionOrgId=" + jyType +
                "&node=" + SharedPrefUtils.getString(nowActivity, "node", "1");
        // FileCallBack writes the response body to saveDir/filename and passes the finished File
        // to onResponse.
        downloadFile(url, new FileCallBack(saveDir, filename) {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "下载失败！");
            }

            @Override
            public void onResponse(File response, int id) {
                progressDialog.cancel();
                try {
                    // getLaunchIntentForPackage returns null when that package is not installed;
                    // startActivity then throws, and the catch shows a toast asking the user to
                    // install the printing app.
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.dynamixsoftware.printershare");//获取目标应用安装包的Intent
                    startActivity(intent);//根据Intent打开对应的App
                } catch (Exception e) {
                    Toast.makeText(PunishmentsDetailActivity.this, "请安装PrinterShare软件", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
