/*
 * Shows the installed version name, then asks the server for the latest version. If the server's
 * code is higher than the local versionCode, the update button shows the new version number and
 * the content area shows the release notes. Tapping the button asks for confirmation, then starts
 * the MyDownloadManager service with the download address. If storage write permission is missing,
 * it requests it first and starts the service from the permission callback. The versionCode,
 * downloadAddress and updataService fields carry state from the response, through the tap, to the
 * callback.
 */
package com.example.innovation.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.LoadDataPostUtil;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.service.MyDownloadManager;
import com.example.innovation.utils.ApkVersionUtil;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本信息
 */
public class VersionInformationActivity extends BaseActivity {
    /**
     * Request code matched in onRequestPermissionsResult to recognise this activity's storage
     * request.
     */
    private static final int REQUESTPERMISSION = 110;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.btn_update)
    TextView btnUpdate;
    @BindView(R.id.version_content)
    TextView versionContent;

    private ProgressDialog progressDialog;
    /**
     * Stays 0 until the server responds; onViewClicked ignores taps while it is 0.
     */
    private int versionCode = 0;
    private String downloadAddress="";
    /**
     * Built in upData and kept so the permission callback can start the same intent once access is
     * granted.
     */
    private Intent updataService;

    @Override
    public int setContentViewId() {
        return R.layout.activity_version_information;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        tvTitle.setText(getString(R.string.version_information));
        version.setText("食安助手  " + getVersionName());
        // The dialog must exist before getFastBillById, which shows it immediately.
        progressDialog = ShowDialog(R.string.please_wait);
        getFastBillById();
    }

    @Override
    void setOnListener() {

    }

    /**
     * Falls back to "1.0" on any exception while reading package info.
     */
    private String getVersionName() {
        String versionName;
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "1.0";
        }
        return versionName;
    }

    @OnClick(R.id.btn_update)
    public void onViewClicked() {
        // Taps before a successful response, or when the server reported 0, do nothing.
        if (versionCode != 0) {
            if (isNeedUpdate(versionCode)) {
                DialogUtils.showAlertDialog(VersionInformationActivity.this, "提示", "是否下载最新版本？", new DialogUtils.DialogOnClickSureOrCancle() {
                    @Override
                    public void sure() {
                        upData(downloadAddress);
                    }

                    @Override
                    public void cancle() {

                    }
                });
            } else {
                ToastUtil.showToast(nowActivity,"已是最新版本");
            }
        }
    }

    //版本对比
    private boolean isNeedUpdate(int serverVersionCode) {
        // If the package lookup fails, the local code stays 0, so any positive server code counts
        // as newer. Example: server 25 and local 24 returns true; equal codes return false, which
        // leads to the "latest version" toast.
        int localVersionCode = 0;  //本地版本号
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            localVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return serverVersionCode > localVersionCode;
    }

    //下载
    public void upData(String url) {
        updataService = new Intent(nowActivity, MyDownloadManager.class);
        updataService.putExtra("downloadurl", url);
        // Without permission it only requests it and returns. The service is started later in
        // onRequestPermissionsResult if access is granted.
        int checkSelfPermission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkSelfPermission1 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUESTPERMISSION);
            ToastUtil.showToast(nowActivity, "请允许权限进行下载安装");
        } else {
            ToastUtil.showToast(nowActivity, "正在下载中");
            startService(updataService);
        }
    }

    //获取版本信息
    private void getFastBillById(){
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", "");
        String verName = ApkVersionUtil.getVerName(this);
        int localVersionCode = ApkVersionUtil.getVersionCode(this);
        map.put("versionName", verName);
        // The local version code is sent as decimal text alongside the version name.
        map.put("versionCode", localVersionCode + "");
        LoadDataPostUtil.loadDataPublic(nowActivity, "https://www.app-server.example/zsagov/app/version/getLastVersion", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // The dialog is cancelled first in both callbacks, so it never stays on screen.
                progressDialog.cancel();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The response's "code" field is used as the server version code compared
                    // against the local versionCode.
                    versionCode = jsonObject.getInt("code");
                    String versionInfo = jsonObject.getString("versionInfo");
                    String versionNum = jsonObject.getString("versionNum");
                    // Keys are read in order. A missing key throws a JSONException, caught below,
                    // and any fields read before it keep their new values.
                    downloadAddress = jsonObject.getString("fdownloadaddress");

                    if (!Util.isEmpty(String.valueOf(versionCode))) {
                        if (isNeedUpdate(versionCode)) {
                            // Html.fromHtml renders the non-breaking spaces and colours the "新" +
                            // versionNum part.
                            btnUpdate.setText(Html.fromHtml("版本更新" + " &nbsp;&nbsp;&nbsp;" + "<font color=#588DF7>新" + versionNum + "</font>"));
                            versionContent.setText("更新内容:\n\n" + versionInfo);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on this activity's request code, and only when the first entry is the storage
        // permission, whose result is grantResults[0].
        if (requestCode == REQUESTPERMISSION && permissions.length > 0 && grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The null check means the download starts only if upData already built the
                // intent.
                if (updataService != null) {
                    ToastUtil.showToast(nowActivity, "正在下载中");
                    startService(updataService);
                }
            } else {
                ToastUtil.showToast(nowActivity, "没有权限，安装不了");
            }
        }
    }
}
