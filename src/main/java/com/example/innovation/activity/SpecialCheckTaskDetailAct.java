/*
 * Loads one special-check task by the id in the intent and shows it through data binding, with a
 * preview button that opens the task's document in RemotePDFActivity. onPostCreate shows the wait
 * dialog and starts the request. The success callback stores docUrl in mPdfUrl, shows the preview
 * button only when that URL is non-empty, and passes the parsed object to the binding.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.example.innovation.R;
import com.example.innovation.bean.SpecialCheckMo;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.databinding.AcSpecialCheckTaskDetailBinding;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SpecialCheckTaskDetailAct extends BaseActivity {

    /**
     * Defaults to -1 when the intent has no taskId extra, and that value is still sent as the id.
     */
    private long mTaskId;
    private String mPdfUrl;
    private ProgressDialog          progressDialog;
    private AcSpecialCheckTaskDetailBinding mBinding;

    @Override
    public int setContentViewId() {
        // progressDialog is created here. onPostCreate shows it and both request callbacks cancel
        // it.
        progressDialog = ShowDialog(R.string.please_wait);
        return R.layout.ac_special_check_task_detail;
    }

    @Override
    void initView() {
        mTaskId = getIntent().getLongExtra("taskId", -1);
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_special_check_task_detail);
        mBinding.titleLayout.tvTitle.setText("任务详情");
        mBinding.titleLayout.ivBack.setOnClickListener(this);
        mBinding.tvPreview.setOnClickListener(this);

    }

    @Override
    void initData() {

    }

    @Override
    void setOnListener() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_preview:
                // mPdfUrl stays null until the detail response arrives. A tap before then, or on a
                // task with no document, shows a toast instead of opening the viewer.
                if (!TextUtils.isEmpty(mPdfUrl)) {
                    Intent intent = new Intent(this, RemotePDFActivity.class);
                    intent.putExtra("pdfUrl", mPdfUrl);
                    startActivity(intent);
                } else
                    ToastUtil.showToast(this, "暂无文件");
                break;
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        progressDialog.show();
        getTaskDetail();
    }

    private void getTaskDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(mTaskId));
        String url = "https://www.inspection.example/zsagov/app/checkSpecial/selectByDto";
        loadDataPost(url, params,new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int totalPages, String msg, int nowPage) {
                progressDialog.cancel();
                Log.i("getTaskDetail",result);
                // The whole body is parsed as the task. A null result leaves the binding without
                // data and the preview button in its layout's default state.
                SpecialCheckMo mo = new Gson().fromJson(result,SpecialCheckMo.class);
                if(mo != null){
                    mPdfUrl = mo.docUrl;
                    if (!TextUtils.isEmpty(mPdfUrl)) {
                        mBinding.tvPreview.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.tvPreview.setVisibility(View.GONE);
                    }

                    mBinding.setTaskMo(mo);
                }

            }

            @Override
            public void onFailure(String result, int totalPages, String msg, int nowPage) {
                progressDialog.cancel();
                ToastUtil.showToast(SpecialCheckTaskDetailAct.this, msg);
            }
        }));
    }
}
