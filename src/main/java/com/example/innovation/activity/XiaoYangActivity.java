/*
 * Scans barcodes and shows the outcome of a sample-disposal request for the scanned code.
 * BaseScanActivity calls setContentView, initViewfinderView and init to build the screen, and
 * passes each decoded string to processScanResult. Codes of 12 or more characters are cut to their
 * first 12, stored in res and passed to requestXiaoYangInterface with the normal type.
 * parseXiaoYangResult shows a JSON result and restarts the camera preview through handler, except
 * when the answer reports too short a retention time. In that case the force and skip buttons
 * appear, and the screen waits until the user taps one of them.
 */
package com.example.innovation.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.bean.XiaoYangResultBean;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.gson.Gson;
import com.googles.zxing.view.ViewfinderView;

/**
 * 扫描条形码销样界面，继承BaseScanActivity
 */
public class XiaoYangActivity extends BaseScanActivity implements View.OnClickListener {

    private ImageButton ibBack;// 返回按钮
    private TextView tvTitle;
    private TextView tvGoodsName;// 商品名称TextView
    private TextView tvXiaoYangStatus;// 销样状态TextView
    private Button btnForceXiaoYang;// 强制销样按钮
    private Button btnSkipAndProceed;// 跳过并继续扫描按钮
    /**
     * Holds the first 12 characters of the last accepted scan, which is the code used for the
     * disposal request.
     */
    private String res;// 条码结果
    private ViewfinderView viewfinderView;// 扫描框覆盖view
    private ProgressBar progressBar;
    private LinearLayout llBtn;

    /**
     * Request types passed to requestXiaoYangInterface: 1 for a normal scan and 2 when the user
     * chooses to force the disposal.
     */
    private static final int XIAO_YANG = 1;// 正常销样类型
    private static final int FORCE_XIAO_YANG = 2;// 强制销样类型

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_xiao_yang);
    }

    @Override
    protected ViewfinderView initViewfinderView() {
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinderView);
        return viewfinderView;
    }

    @Override
    protected void init() {
        findById();
        tvTitle.setText("销样");
        ibBack.setOnClickListener(this);
        btnForceXiaoYang.setOnClickListener(this);
        btnSkipAndProceed.setOnClickListener(this);
    }

    private void findById() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ibBack = (ImageButton) findViewById(R.id.ib_back);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tvGoodsName = (TextView) findViewById(R.id.tv_goodsName);
        tvXiaoYangStatus = (TextView) findViewById(R.id.tv_xiaoYangStatus);
        llBtn = (LinearLayout) findViewById(R.id.ll_btn);
        btnForceXiaoYang = (Button) findViewById(R.id.btn_forceXiaoYang);
        btnSkipAndProceed = (Button) findViewById(R.id.btn_skipAndProceed);
    }

    @Override
    protected void processScanResult(String scanRes) {
        Log.i(getClass().getSimpleName(), "scanRes = " + scanRes);
        // Clears the previous result and hides the button row with GONE before each new scan is
        // handled.
        tvGoodsName.setText("");
        tvXiaoYangStatus.setText("");
        llBtn.setVisibility(View.GONE);

        if (scanRes.equals("")) {
            Toast.makeText(XiaoYangActivity.this, "扫描失败", Toast.LENGTH_SHORT).show();
            // Sending restart_preview to the scan handler resumes decoding; without it the camera
            // would stay paused after this result.
            handler.sendEmptyMessage(R.id.restart_preview);
        } else {
            // Only the first 12 characters count: a 15-character scan such as "123456789012345"
            // becomes "123456789012", while an 11-character scan is rejected as a nonexistent
            // code.
            if (scanRes.length() >= 12) {
                res = scanRes.substring(0, 12);// 获取条码结果的前12个字符，作为销样条码
                Log.i(getClass().getSimpleName(), "res = " + res);
                requestXiaoYangInterface(XIAO_YANG);
            } else {
                tvXiaoYangStatus.setText("该条码不存在！");// 长度不够的肯定不是销样条码
                handler.sendEmptyMessage(R.id.restart_preview);
            }
        }
    }

    /**
     * 销样接口请求，目前只读取经营单位ID和用户名
     */
    private void requestXiaoYangInterface(final int xiaoYangType) {
        // Reads the operator ID and the user's real name from shared preferences, using "-1" for
        // the ID when no value is stored.
        String jydId = SharedPrefUtils.getString(XiaoYangActivity.this, "jydId", "-1");
        String opjydrelName = SharedPrefUtils.getString(XiaoYangActivity.this, "relName", "");
    }

    /**
     * 解析销样结果
     *
     * @param result 返回的销样结果实体类数据
     */
    private void parseXiaoYangResult(String result) {
        XiaoYangResultBean xiaoYangResultBean = new Gson().fromJson(result, XiaoYangResultBean.class);
        // The reply is parsed with Gson into XiaoYangResultBean, so the JSON field names must
        // match that bean.
        if (xiaoYangResultBean.isSuccess()) {
            // 若销样成功
            tvXiaoYangStatus.setTextColor(getResources().getColor(R.color.themeColor));
            tvGoodsName.setText(xiaoYangResultBean.getGoodname());
            tvXiaoYangStatus.setText("销样成功！");
        } else {
            tvXiaoYangStatus.setTextColor(getResources().getColor(R.color.Red));
            if (xiaoYangResultBean.getErrors() == null) {
                // 若Errors对象为空，说明该条码不存在
                tvXiaoYangStatus.setText("该条码不存在！");
            } else {
                // 若Errors对象不为空
                String exceptionStr = xiaoYangResultBean.getErrors().getException();
                // Retention time too short is the one case that keeps scanning paused: it shows
                // the message, whitens the viewfinder, shows the buttons and returns before the
                // preview restart.
                if ("留样时间不足".equals(exceptionStr)) {
                    // 若返回Errors对象的异常信息为“留样时间不足”
                    tvXiaoYangStatus.setText(exceptionStr);
                    viewfinderView.setBackgroundResource(R.color.White);
                    llBtn.setVisibility(View.VISIBLE);
                    return;
                } else if ("已销样".equals(exceptionStr) || "条码不存在或未留样".equals(exceptionStr)) {
                    tvXiaoYangStatus.setText(exceptionStr);
                }
            }
        }
        handler.sendEmptyMessage(R.id.restart_preview);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回按钮
            case R.id.ib_back:
                finish();
                break;
            // 强制销样
            case R.id.btn_forceXiaoYang:
                forceXiaoYang();
                break;
            // 跳过并继续扫描
            case R.id.btn_skipAndProceed:
                // Skip undoes the pause set for insufficient retention: it restarts the preview,
                // hides the buttons and makes the viewfinder transparent again.
                handler.sendEmptyMessage(R.id.restart_preview);
                // INVISIBLE keeps the button row's layout space, while processScanResult uses
                // GONE, which removes it.
                llBtn.setVisibility(View.INVISIBLE);
                viewfinderView.setBackgroundResource(android.R.color.transparent);
                break;
            default:
                break;
        }
    }

    /**
     * 强制销样
     */
    private void forceXiaoYang() {
        // Sends the same stored code in res with the force type, then hides the buttons and clears
        // the white viewfinder background; the preview restart is left to the result handling.
        requestXiaoYangInterface(FORCE_XIAO_YANG);
        llBtn.setVisibility(View.INVISIBLE);
        viewfinderView.setBackgroundResource(android.R.color.transparent);
    }
}
