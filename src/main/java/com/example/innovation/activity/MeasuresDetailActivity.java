/*
 * Shows the details of an administrative enforcement decision, chosen by the "id" extra of the
 * launching Intent, and lets users with export rights download it as a PDF and then open a
 * printing app. initData reads the id, creates the shared progress dialog and shows the print
 * button only when export authority is held, then calls getDataDetail. getDataDetail posts the id
 * with the user's permission fields and fills the bound TextViews from the parsed bean. Clicking
 * the button runs print, which removes the previous PDF, downloads a new one to the same fixed
 * path and then launches the printing app. Both requests show and cancel progressDialog, so
 * initData must have created it first.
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
import com.example.innovation.bean.MeasuresDetailBean;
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

/**
 * 行政强制措施决定书详情
 */
public class MeasuresDetailActivity extends BaseActivity {

    /**
     * Toolbar button that initData relabels as print; its click is routed to onViewClicked through
     * the binding class.
     */
    @BindView(R.id.tv_save)
    TextView mTvSave;

    @BindView(R.id.tv_administrative_measures_name)
    TextView tvName;    //当事人姓名

    @BindView(R.id.tv_administrative_measures_certificates)
    TextView tvCertificates; //当事人证件

    @BindView(R.id.tv_administrative_measures_legal_name)
    TextView tvLegalName;               //法定代表人姓名

    @BindView(R.id.tv_administrative_measures_addr)
    TextView tvAddr;                    //当事人地址

    @BindView(R.id.tv_administrative_measures_zip_code)
    TextView tvZipCode;                  //邮编

    @BindView(R.id.tv_administrative_measures_phone)
    TextView tvPhone;                  //联系电话

    @BindView(R.id.tv_administrative_measures_enforcement_person)
    TextView tvEnforcementPerson;           //执法人员

    @BindView(R.id.tv_administrative_measures_suspected_matters)
    TextView tvSuspectedMatters;             //涉嫌违法事项

    @BindView(R.id.tv_administrative_measures_regulations)
    TextView tvRegulations;                  //执法依据

    @BindView(R.id.tv_administrative_measures_measures)
    TextView tvMeasures;                           //强制措施

    @BindView(R.id.tv_deadline_begin_time)
    TextView tvBeginTime;                            //开始时间

    @BindView(R.id.tv_deadline_end_time)
    TextView tvEndTiem;                            //结束时间

    @BindView(R.id.tv_administrative_measures_delivery_place)
    TextView tvDeliveryPlace;                            //送达地点

    @BindView(R.id.tv_administrative_measures_delivery_type)
    TextView tvDeliveryType;                            //送达方式

    @BindView(R.id.tv_administrative_measures_inventory_number)
    TextView tvInventoryNumer;                            //清单编号

    /**
     * Record id from the "id" Intent extra, sent both as the detail request parameter and in the
     * PDF query string; it is null when the extra is absent.
     */
    private String id;

    /**
     * Replaced on each successful detail response; it stays null until then.
     */
    private MeasuresDetailBean measuresDetailBean;

    /**
     * Shared by both requests: shown when each starts and cancelled in every success and failure
     * callback.
     */
    private ProgressDialog progressDialog;

    @Override
    void initView() {
        // Fills the @BindView fields and wires the click handler; until this runs the view fields
        // are null.
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        tvTitle.setText("行政强制措施决定书");
        id = getIntent().getStringExtra("id");

        // Must exist before getDataDetail below, which calls show on it.
        progressDialog = ShowDialog(R.string.please_wait);

        mTvSave.setText("打印");
        // Uses the same export code that print later puts in the PDF URL, so only users allowed to
        // export see the button.
        if (CommonUtils.checkAuthority(this, "code", "appAdministration:export")) {
            mTvSave.setVisibility(View.VISIBLE);
        } else {
            mTvSave.setVisibility(View.GONE);
        }
        getDataDetail();

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_measures_detail;
    }

    @Override
    void setOnListener() {

    }


    /**
     * 获取详情
     */
    private void getDataDetail() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("permissionCode", "appAdministration:select");
        // Falls back to "-1" when no user id is stored and to an empty org id when none is stored.
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/zsagov/app/punishDecision/selectDetail", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // Gson parses the body straight into the bean; an empty body gives null, which
                // leads to the load-failed toast below.
                measuresDetailBean = new Gson().fromJson(response, new TypeToken<MeasuresDetailBean>() {
                }.getType());
                if (measuresDetailBean != null) {
                    tvName.setText(measuresDetailBean.getLitigant());
                    tvCertificates.setText(measuresDetailBean.getCard());
                    tvLegalName.setText(measuresDetailBean.getPerson());
                    tvAddr.setText(measuresDetailBean.getAddress());
                    tvZipCode.setText(measuresDetailBean.getPostalcode());
                    tvPhone.setText(measuresDetailBean.getPhone());
                    tvEnforcementPerson.setText(measuresDetailBean.getLawUser());
                    tvSuspectedMatters.setText(measuresDetailBean.getSuspected());
                    tvRegulations.setText(measuresDetailBean.getRegulations());
                    tvMeasures.setText(measuresDetailBean.getMeasure());
                    tvBeginTime.setText(measuresDetailBean.getBeginTime());
                    tvEndTiem.setText(measuresDetailBean.getEndTime());
                    tvDeliveryPlace.setText(measuresDetailBean.getSendAddress());
                    tvDeliveryType.setText(measuresDetailBean.getSendWay());
                    tvInventoryNumer.setText(measuresDetailBean.getCode());
                } else {
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // The dialog is cancelled first so it does not stay over the error toast.
                progressDialog.cancel();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        print();
    }

    /**
     * Fixed name, so every print reuses and overwrites the same file.
     */
    private final String filename = "word.pdf";

    private void print() {
        progressDialog.show();
        //判断是否存在放PDF文件的文件夹,不存在创建
        String filepath = getExternalFilesDir(null).getAbsolutePath() + "/AYQ/WORD" + File.separator;
        File filelistpath = new File(filepath);
        if (!filelistpath.exists() || !filelistpath.isDirectory()) {
            // mkdirs also creates any missing parent folders.
            filelistpath.mkdirs();
        }
        //每次打印删除原来的PDF
        String filelistPath = filepath + filename;
        File fileList = new File(filelistPath);
        if (fileList.exists()) {
            // Deleted so that the file found after the download is always the newly fetched copy.
            fileList.delete();
        }
        //下载文件
        String userId = String.valueOf(SharedPrefUtils.getString(MeasuresDetailActivity.this, "id", "-1"));
        String orgId = SharedPrefUtils.getString(MeasuresDetailActivity.this, "organizationId", "");
        // Query built by concatenation; with id "12", no stored org id and no stored node it ends
        // in "&permissionUserId=-1&permissionOrgId=&node=1" when no user id is stored either.
        String url = "https://api.example/zsagov/app/punishDecision/getPdf" + "?id=" + id + "&permissionCode=appAdministration:export"
                + "&permissionUserId=" + userId + "&permissionOrgId=" + orgId + "&node=" +
                SharedPrefUtils.getString(nowActivity, "node", "1");
        // FileCallBack saves the response as filepath plus filename, the same path deleted above.
        downloadFile(url, new FileCallBack(filepath, filename) {
            @Override
            public void onError(Call call, Exception e, int i) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "下载失败！");
            }

            @Override
            public void onResponse(File file, int i) {
                progressDialog.cancel();
                //打印
                try {
                    // Opens the printing app by package name; if it cannot be launched, the catch
                    // shows a hint to install it.
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.dynamixsoftware.printershare");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(nowActivity, "请安装PrinterShare软件", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void printHtml() {

    }
}
