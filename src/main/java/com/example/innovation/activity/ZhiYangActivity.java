/*
 * Scans codes with the camera for the sample screen. Each result clears the two result texts. An
 * empty result shows a failure toast, and a result under 12 characters shows a not-found message.
 * Otherwise the code takes the first 12 characters and reads the stored id and name, then restarts
 * the preview. parseLiuYangResult turns a JSON reply into either the goods name with a success
 * message in the theme colour, or the server's exception text in red.
 */
package com.example.innovation.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.bean.LiuYangResultBean;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.gson.Gson;
import com.googles.zxing.view.ViewfinderView;

public class ZhiYangActivity extends BaseScanActivity implements View.OnClickListener{
    private TextView tvTitle;
    private ImageButton ibBack;
    private ProgressBar progressBar;
    private TextView tvGoodsName;
    private TextView tvLiuYangResult;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_zhi_yang);
    }

    @Override
    protected ViewfinderView initViewfinderView() {
        // Hands the base scan activity the view that draws the scanning frame.
        return (ViewfinderView) findViewById(R.id.viewfinderView);
    }

    @Override
    protected void init() {
        // Views must be looked up before the title and back listener are set, or those calls would
        // hit null fields.
        findById();
        tvTitle.setText("留样");
        ibBack.setOnClickListener(this);
    }

    private void findById() {
        tvTitle = (TextView)findViewById(R.id.tv_title);
        ibBack = (ImageButton)findViewById(R.id.ib_back);
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        tvGoodsName = (TextView)findViewById(R.id.tv_goodsName);
        tvLiuYangResult = (TextView)findViewById(R.id.tv_liuYangResult);

    }

    @Override
    protected void processScanResult(String scanRes) {
        Log.i(getClass().getSimpleName(),"scanRes = "+scanRes);
        // Clears the previous scan's output so stale text is never shown next to a new result.
        tvGoodsName.setText("");
        tvLiuYangResult.setText("");
        if(scanRes.equals("")){
            Toast.makeText(this, "扫描失败", Toast.LENGTH_SHORT).show();
        }else{
            // For example, "ABCDEFGHIJKLMN" is cut to "ABCDEFGHIJKL", while an 11-character code
            // is rejected.
            if(scanRes.length()<12){
                tvLiuYangResult.setText("该条码不存在！");
            }else{
                String res = scanRes.substring(0,12);
                Log.i(getClass().getSimpleName(),"res = "+res);
                // The stored id defaults to "-1" and the name to an empty string.
                String jydId = SharedPrefUtils.getString(this, "jydId", "-1");
                String username = SharedPrefUtils.getString(this, "relName", "");
            }
        }
        // 识别完成后发送此消息, 以便继续识别下一个对象
        handler.sendEmptyMessage(R.id.restart_preview);
    }


    /**
     * 解析留样结果
     */
    private void parseLiuYangResult(String response) {
        Gson gson = new Gson();
        LiuYangResultBean result = gson.fromJson(response, LiuYangResultBean.class);

        // On failure the message comes from getErrors().getException(), so the reply must carry an
        // errors object.
        if(result.isSuccess()){
            tvLiuYangResult.setTextColor(getResources().getColor(R.color.themeColor));
            tvGoodsName.setText(result.getGoodname());
            tvLiuYangResult.setText("留样成功！");
        }else{
            tvLiuYangResult.setTextColor(getResources().getColor(R.color.Red));

            tvLiuYangResult.setText(result.getErrors().getException());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; other ids fall through with no action.
        switch (v.getId()){
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
