/*
 * Shows one rectification notice, loaded by the id passed in the intent, and lets users with the
 * export permission download it as a PDF and open an external print app. initData sets the title
 * and the print button's visibility, then getDetail posts the id with the user's permission
 * details and copies sixteen fields of the reply into text views. print, started from the save
 * button, downloads the PDF into the app's external files directory and launches the print app
 * once the file arrives. Both requests share one progress dialog and read the user and
 * organization ids stored in SharedPrefUtils.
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
import com.example.innovation.bean.OrderDetailBean;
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

public class OrderRectificationActivity extends BaseActivity {


    /**
     * Notice id from the intent, sent to both the detail request and the PDF request.
     */
    private String id = "";
    private String commentLevel = "";
    @BindView(R.id.tv_order_rectification_time)
    TextView tvTime;
    @BindView(R.id.tv_order_rectification_record_person)
    TextView tvRecordPerson;
    @BindView(R.id.tv_order_rectification_inspect_person)
    TextView tvInspectPerson;
    @BindView(R.id.tv_order_rectification_frequency)
    TextView tvFrequency;
    @BindView(R.id.tv_order_rectification_company)
    TextView tvCompany;
    @BindView(R.id.tv_order_rectification_company_address)
    TextView tvCompanyAddr;
    @BindView(R.id.tv_order_rectification_licence)
    TextView tvLicence;
    @BindView(R.id.tv_order_rectification_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_order_rectification_phone)
    TextView tvPhone;
    @BindView(R.id.tv_order_rectification_phenomenon)
    TextView tvPhenomenon;
    @BindView(R.id.tv_order_rectification_regulations)
    TextView tvRegulations;
    @BindView(R.id.tv_order_rectification_behavior)
    TextView tvBehavior;
    @BindView(R.id.tv_order_rectification_basis)
    TextView tvBasis;
    @BindView(R.id.tv_order_rectification_notify)
    TextView tvNotify;
    @BindView(R.id.tv_order_rectification_delivery_place)
    TextView tvDeliveryPlace;
    @BindView(R.id.tv_order_rectification_delivery_mode)
    TextView tvDeliveryMode;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    private ProgressDialog progressDialog;
    /**
     * Every download is saved under this one name, so each print replaces the previous file.
     */
    private final String filename = "word.pdf";

    @Override
    public int setContentViewId() {
        return R.layout.activity_order_rectification;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        tvTitle.setText("责令改正通知书");
        id = getIntent().getStringExtra("id");

        progressDialog = ShowDialog(R.string.please_wait);
        mTvSave.setText("打印");
        commentLevel = SharedPrefUtils.getString(nowActivity, "commentLevel", "");
        // Same code that print later sends as permissionCode; without it the print button is
        // removed from the layout with GONE.
        if (CommonUtils.checkAuthority(this, "code", "appPunishReforming:export")) {
            mTvSave.setVisibility(View.VISIBLE);
        } else {
            mTvSave.setVisibility(View.GONE);
        }

        getDetail();
    }

    private void getDetail() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("permissionCode", "appPunishReforming:select");
        // A user with no stored id is sent as -1.
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.food-safety.example/zsagov/app/punishReforming/selectByPrimaryKey", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int location) {
                progressDialog.cancel();
                // Gson maps the whole reply onto OrderDetailBean, and each getter's value goes
                // straight into its text view.
                OrderDetailBean data = new Gson().fromJson(response, new TypeToken<OrderDetailBean>() {
                }.getType());
                tvTime.setText(data.getCheckTime());
                tvRecordPerson.setText(data.getCreateUserName());
                tvInspectPerson.setText(data.getCheckNames());
                // Converted with String.valueOf so a numeric count is shown as digits; setText
                // with an int would be read as a string resource id.
                tvFrequency.setText(String.valueOf(data.getReformingCount()));
                tvCompany.setText(data.getCompanyName());
                tvCompanyAddr.setText(data.getCompanyAddr());
                tvLicence.setText(data.getCompanyLicence());
                tvContacts.setText(data.getCompanyLxr());
                tvPhone.setText(data.getCompanyTel());
                tvPhenomenon.setText(data.getPunishPhenomenonContent());
                tvRegulations.setText(data.getPunishRegulationsContent());
                tvBehavior.setText(data.getPunishBehaviorContent());
                tvBasis.setText(data.getPunishBasisContent());
                tvNotify.setText(data.getPunishDays());
                tvDeliveryPlace.setText(data.getBackAddr());
                tvDeliveryMode.setText(data.getBackMethod());
            }

            @Override
            public void onFailure(String response, int total, String msg, int location) {
                // The dialog is cancelled on both paths so a failed load does not leave it
                // covering the screen.
                progressDialog.cancel();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    void setOnListener() {

    }


    /**
     * Bound through the view binding class, whose debounced listener calls this on taps of
     * tv_save.
     */
    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        print();
    }

    private void print() {
        progressDialog.show();
        // getExternalFilesDir(null) is the app's own external storage; the file goes into AYQ/WORD
        // under it.
        String destFileDir = getExternalFilesDir(null).getAbsolutePath() + "/AYQ/" + "WORD" + File.separator;
        File file = new File(destFileDir);
        // mkdirs also creates AYQ when needed; a plain file sitting at that path fails the
        // isDirectory check and leads here too.
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        String filePath = destFileDir + filename;

        File file1 = new File(filePath);
        // Deleting the earlier word.pdf first removes a leftover file from another notice before
        // the new download writes.
        if (file1.exists()) {
            file1.delete();
        }

        String organizationId = SharedPrefUtils.getString(this, "organizationId", "");
        String id1 = SharedPrefUtils.getString(this, "id", "-1");
        // Parameters go in the query string here rather than a POST map; organizationId is sent
        // twice, as organizationId and permissionOrgId, and node falls back to 1 when none is
        // stored.
        String url = "https://www.food-safety.example/zsagov/app/punishReforming/printByPdf" + "?id=" + this.id + "&organizationId=" + organizationId
                + "&permissionCode=appPunishReforming:export&permissionUserId=" + id1
                + "&permissionOrgId=" + organizationId + "&node=" + SharedPrefUtils.getString(nowActivity, "node", "1");
        // FileCallBack writes the body to destFileDir under filename, then reports through onError
        // or onResponse.
        downloadFile(url, new FileCallBack(destFileDir, filename) {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "下载失败！");
            }

            @Override
            public void onResponse(File response, int id) {
                // Cancelled before the launch so the dialog is gone whether or not the print app
                // is installed.
                progressDialog.cancel();
                try {
                    // Hand the downloaded PDF over to the PrinterShare app
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.dynamixsoftware.printershare");
                    startActivity(intent);
                } catch (Exception e) {
                    // Any exception from looking up or starting the app ends here with a long
                    // toast instead of a crash.
                    Toast.makeText(OrderRectificationActivity.this, "请安装PrinterShare软件", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void printHtml() {
    }
}
