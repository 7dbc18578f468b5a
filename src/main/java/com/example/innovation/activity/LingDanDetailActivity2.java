/*
 * Shows the details of a material-requisition slip reached by a scanned code. onCreate binds the
 * views in findById and then runs init, which needs at least 12 scanned characters before it wires
 * the confirm button and builds the progress dialog. parseLingDanDetail fills the header, status
 * and one inflated row per item from a JSON reply. The confirm button opens a
 * PromptDialogFragment. parseConfirmChuKuResult turns the submit reply into a toast, and closes
 * the screen on success.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.bean.ChuKuResultBean;
import com.example.innovation.bean.LingDan;
import com.example.innovation.bean.LingDanDetailBean;
import com.example.innovation.fragment.PromptDialogFragment;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 领料单据详情页
 */
public class LingDanDetailActivity2 extends Activity implements View.OnClickListener, PromptDialogFragment.OnClickListener  {
    private ImageButton ibBack;
    private TextView tvTitle;
    private TextView tvClaimer;
    private TextView tvClaimTime;
    private TextView tvStatus;
    private LinearLayout llDetailList;
    private LinearLayout llDetail;
    private TextView tvTip;
    private TextView tvChuKuPerson;
    private TextView tvChuKuTime;
    private TextView tvConfirmChuKu;
    /**
     * Holds the id of the parsed slip, copied from cgd.getId() in parseLingDanDetail.
     */
    private String lingDanId;
    private ProgressBar progressBar;//进度条
    /**
     * Built in init as a spinner dialog with the text "正在提交...". It stays null when init returns
     * early on a short scan.
     */
    private ProgressDialog progressDialog;//进度对话框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ling_dan_detail2);

        // findById has to run before init, because init writes to tvTitle, ibBack, tvTip and
        // tvConfirmChuKu and would hit null fields otherwise.
        findById();

        init();
    }


    private void init() {
        
        tvTitle.setText("领料单据详情");
        ibBack.setOnClickListener(this);

        String scanResult = getIntent().getStringExtra("scanResult");

        Log.i(getClass().getSimpleName(), "scanResult = " + scanResult);

        // A scan shorter than 12 characters only shows the tip and returns. The confirm button
        // then gets no listener and progressDialog is never created.
        if(scanResult.length() < 12){//扫码内容不对

            tvTip.setVisibility(View.VISIBLE);

            return;
        }

        // Only the first 12 characters are kept, so a scan of "ABCDEFGHIJKLMN" gives the code
        // "ABCDEFGHIJKL".
        String code = scanResult.substring(0, 12);

        Log.i(getClass().getSimpleName(), "code = " + code);

        // Falls back to "-1" when no "jydId" was saved in the shared preferences.
        String jydId = SharedPrefUtils.getString(this, "jydId", "-1");

        Log.i(getClass().getSimpleName(), "jydId = " + jydId);

        // 现场出库
        tvConfirmChuKu.setOnClickListener(this);
        // 实例化进度条对话框
        progressDialog = DialogUtils.createSpinnerProgressDialog(this, "", "正在提交...");
    }

    private void parseLingDanDetail(String result) {
        Gson gson = new Gson();
        LingDanDetailBean lingDanDetailBean = gson.fromJson(result, LingDanDetailBean.class);

        // On a failed reply only the tip is shown, and the header and item rows stay empty.
        if(lingDanDetailBean.isSuccess()){//成功
            LingDan cgd = lingDanDetailBean.getCgd();

            lingDanId = cgd.getId();

            //领料人
            tvClaimer.setText(cgd.getZdperson());
            tvClaimTime.setText(cgd.getLldate());

            //单据状态
            String status = "";
            // djstatus is a boxed Integer, so it is checked for null before the == comparisons
            // unbox it. Null, or any value other than 1, 2 or 3, leaves status as the empty
            // string.
            Integer djstatus = cgd.getDjstatus();
            if(djstatus != null){
                if(djstatus == 1){//未出库
                    status = "未出库";
                }else if(djstatus == 2){//已出库
                    status = "已出库";
                }else if(djstatus == 3){//已作废
                    status = "已作废";
                }
            }

            tvStatus.setText(status);

            //出库人员
            String realName = SharedPrefUtils.getString(this, "relName", "");
            tvChuKuPerson.setText(realName);

            //出库时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年-MM月-dd日", Locale.CHINA);
            tvChuKuTime.setText(sdf.format(new Date()));

            //添加物料列表
            for(LingDanDetailBean.LingDanDetail detail : lingDanDetailBean.getXqlist()){
                View view = View.inflate(this, R.layout.list_ling_dan_detail_item, null);

                TextView tvGoodsName = (TextView) view.findViewById(R.id.tv_goodsName);
                TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
                TextView tvUnit = (TextView) view.findViewById(R.id.tv_unit);
                TextView tvDetail = (TextView) view.findViewById(R.id.tv_detail);

                tvGoodsName.setText(detail.getHpname());
                tvCount.setText(String.valueOf(detail.getHpnumber()));
                tvUnit.setText(detail.getDwname());

                // hpscrq holds segments separated by '#'. One trailing '#' is dropped and every
                // remaining '#' becomes a line break, so "a#b#" is shown as "a\nb".
                String detailStr = detail.getHpscrq();
                if(detailStr.endsWith("#")){
                    detailStr = detailStr.substring(0, detailStr.length() - 1);
                }
                tvDetail.setText(detailStr.replace("#", "\n"));

                llDetailList.addView(view);
            }

            llDetail.setVisibility(View.VISIBLE);

            // The confirm button stays only for "未出库". It is hidden for stock-out done, voided,
            // and the empty status that comes from an unknown or null code.
            if(!"未出库".equals(status)){
                tvConfirmChuKu.setVisibility(View.GONE);
            }
        }else{//失败
            tvTip.setVisibility(View.VISIBLE);
        }
    }

    private void findById() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ibBack = (ImageButton) findViewById(R.id.ib_back);
        tvClaimer = (TextView) findViewById(R.id.tv_purchaser);
        tvClaimTime = (TextView) findViewById(R.id.tv_purchaseTime);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvChuKuPerson = (TextView) findViewById(R.id.tv_chuKuPerson);
        tvChuKuTime = (TextView) findViewById(R.id.tv_chuKuTime);
        llDetailList = (LinearLayout) findViewById(R.id.ll_goodsList);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        llDetail = (LinearLayout) findViewById(R.id.ll_detail);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        tvConfirmChuKu = (TextView) findViewById(R.id.tv_confirmChuKu);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_confirmChuKu:
                PromptDialogFragment promptDialogFragment = new PromptDialogFragment();

                Bundle bundle = new Bundle();
                // The prompt's arguments are dialogId 1 and the warning that nothing can be
                // changed after submitting.
                bundle.putInt("dialogId", 1);
                bundle.putString("message", "确认提交后将不能变更");
                promptDialogFragment.setArguments(bundle);

                // The dialog uses the platform getFragmentManager(), which matches the
                // android.app.DialogFragment type in the callbacks below.
                promptDialogFragment.show(getFragmentManager(), "PromptDialogFragment");
                break;
        }
    }

    /**
     * 解析确认出库结果
     */
    private void parseConfirmChuKuResult(String result) {
        Gson gson = new Gson();
        ChuKuResultBean chuKuResultBean = gson.fromJson(result, ChuKuResultBean.class);

        // On success the screen toasts and finishes. On failure it stays open and toasts the
        // exception text from getErrors().
        if(chuKuResultBean.isSuccess()){//成功
            Toast.makeText(this, "出库成功！", Toast.LENGTH_SHORT).show();

            finish();
        }else{//失败
            Toast.makeText(this, chuKuResultBean.getErrors().getException(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLeftBtnClick(DialogFragment dialogFragment, int id) {

    }

    @Override
    public void onRightBtnClick(DialogFragment dialogFragment, int id) {

    }
}
