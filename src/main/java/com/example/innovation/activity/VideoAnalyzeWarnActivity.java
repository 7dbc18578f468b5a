/*
 * Shows a screen of video-analysis warning counts for one organisation and lets the user open the
 * detail list for each warning category. initView binds the views, creates the progress dialog and
 * reads the jydId extra. initData posts that id as receiveOrgId, and the response callback writes
 * each category's count into its badge TextView. Each category button starts
 * VideoWarnDetailActivity with the same jydId and a fixed type code. getDataDetail uses the dialog
 * and jydId that initView sets, so initView must run first.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.bean.WarningNumBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class VideoAnalyzeWarnActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_face_num)
    TextView tvFaceNum;

    @BindView(R.id.tv_hat_num)
    TextView tvHatNum;

    @BindView(R.id.tv_mask_num)
    TextView tvMaskNum;

    @BindView(R.id.tv_coverall_num)
    TextView tvCoverallNum;

    @BindView(R.id.tv_dustbin_num)
    TextView tvDustBinNum;

    @BindView(R.id.tv_smoking_num)
    TextView tvSmokingNum;

    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;

    @BindView(R.id.tv_zb_num)
    TextView tvZbNum;
    /**
     * Organisation id read from the launching Intent, or null if the extra is absent. It is sent
     * as receiveOrgId in the count request and forwarded to every detail screen.
     */
    private String jydId;
    /**
     * Created once in initView and reused by each request: shown before the request and cancelled
     * in both callbacks.
     */
    ProgressDialog progressDialog;

    @Override
    public void initView() {
        // Binding has to come before any use of the @BindView fields, including the title set just
        // below.
        ButterKnife.bind(this);
        progressDialog = ShowDialog(R.string.please_wait);
        jydId = getIntent().getStringExtra("jydId");
        mTvTitle.setText("视频分析预警");
    }

    @Override
    public void initData() {
        getDataDetail();
    }

    // Loads the warning counts per category; counts above 99 show as "99+", empty or zero counts are hidden
    private void getDataDetail() {
        // Each request shows the dialog here and closes it in either onSuccess or onFailure.
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        // If the extra was missing, jydId is null and goes into the map as is.
        params.put("receiveOrgId", jydId);
        String url = "https://www.service-host.example/api/app/messageData/selectWarnItemsCount";
        loadDataPost(url, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String json, int count, String msg, int pageSize) {
                progressDialog.cancel();
                // Gson returns null for a null or empty body. The check below then skips every
                // update, so each badge keeps its layout state.
                WarningNumBean data = new Gson().fromJson(json, new TypeToken<WarningNumBean>() {
                }.getType());
                if (data != null) {
                    String faceCount = data.getFaceCount();
                    // Every category follows the same three cases. A number above 99 becomes "99+"
                    // (e.g. "150" -> "99+"). An empty value or exactly "0" hides the badge.
                    // Anything else, such as "42", is shown unchanged. Integer.valueOf needs a
                    // plain integer string and otherwise throws NumberFormatException. A hidden
                    // badge still gets its text set. Only the exact string "0" hides a badge, so
                    // "00" is shown as "00".
                    if (!Util.isEmpty(faceCount) && Integer.valueOf(faceCount) > 99) {
                        faceCount = "99+";
                    }else if(Util.isEmpty(faceCount)||"0".equals(faceCount)){
                        tvFaceNum.setVisibility(View.INVISIBLE);
                    }
                    tvFaceNum.setText(faceCount);
                    String hatCount = data.getHatCount();
                    if (!Util.isEmpty(hatCount) && Integer.valueOf(hatCount) > 99) {
                        hatCount = "99+";
                    }else if(Util.isEmpty(hatCount)||"0".equals(hatCount)){
                        tvHatNum.setVisibility(View.INVISIBLE);
                    }
                    tvHatNum.setText(hatCount);
                    String maskCount = data.getMaskCount();
                    if (!Util.isEmpty(maskCount) && Integer.valueOf(maskCount) > 99) {
                        maskCount = "99+";
                    }else if(Util.isEmpty(maskCount)||"0".equals(maskCount)){
                        tvMaskNum.setVisibility(View.INVISIBLE);
                    }
                    tvMaskNum.setText(maskCount);
                    String trashCount = data.getTrashCount();
                    if (!Util.isEmpty(trashCount) && Integer.valueOf(trashCount) > 99) {
                        trashCount = "99+";
                    }else if(Util.isEmpty(trashCount)||"0".equals(trashCount)){
                        tvDustBinNum.setVisibility(View.INVISIBLE);
                    }
                    tvDustBinNum.setText(trashCount);
                    String smokeCount = data.getSmokeCount();
                    if (!Util.isEmpty(smokeCount) && Integer.valueOf(smokeCount) > 99) {
                        smokeCount = "99+";
                    }else if(Util.isEmpty(smokeCount)||"0".equals(smokeCount)){
                        tvSmokingNum.setVisibility(View.INVISIBLE);
                    }
                    tvSmokingNum.setText(smokeCount);
                    String phoneCount = data.getPhoneCount();
                    if (!Util.isEmpty(phoneCount) && Integer.valueOf(phoneCount) > 99) {
                        phoneCount = "99+";
                    }else if(Util.isEmpty(phoneCount)||"0".equals(phoneCount)){
                        tvPhoneNum.setVisibility(View.INVISIBLE);
                    }
                    tvPhoneNum.setText(phoneCount);
                    String blockCount = data.getBlockCount();
                    if (!Util.isEmpty(blockCount) && Integer.valueOf(blockCount) > 99) {
                        blockCount = "99+";
                    }else if(Util.isEmpty(blockCount)||"0".equals(blockCount)){
                        tvZbNum.setVisibility(View.INVISIBLE);
                    }
                    tvZbNum.setText(blockCount);
                    // The coverall badge takes its count from workingClothes rather than from a
                    // field named after coveralls.
                    String workingClothes = data.getWorkingClothes();
                    if (!Util.isEmpty(workingClothes) && Integer.valueOf(workingClothes) > 99) {
                        workingClothes = "99+";
                    }else if(Util.isEmpty(workingClothes)||"0".equals(workingClothes)){
                        tvCoverallNum.setVisibility(View.INVISIBLE);
                    }
                    tvCoverallNum.setText(workingClothes);
                }
            }

            @Override
            public void onFailure(String json, int count, String msg, int pageSize) {
                // The dialog is closed before the message is shown, so a failed request does not
                // leave it open.
                progressDialog.cancel();
                ToastUtil.showToast(VideoAnalyzeWarnActivity.this, msg);
            }
        }));
    }

    @Override
    public void setOnListener() {

    }

    /**
     * One handler serves all eight category buttons. Each case opens VideoWarnDetailActivity with
     * its own type code string and the current jydId. A new category needs its button ID added to
     * this annotation and a matching case below.
     */
    @OnClick({R.id.btn_face_warn, R.id.btn_hat_warn, R.id.btn_mask_warn, R.id.btn_coverall_warn, R.id.btn_dustbin_warn, R.id.btn_smoking_warn, R.id.btn_phone_warn, R.id.btn_zb_warn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_face_warn:
                startActivity(new Intent(nowActivity, VideoWarnDetailActivity.class).putExtra("type", "1").putExtra("jydId", jydId));
                break;
            case R.id.btn_hat_warn:
                startActivity(new Intent(nowActivity, VideoWarnDetailActivity.class).putExtra("type", "5").putExtra("jydId", jydId));
                break;
            case R.id.btn_mask_warn:
                startActivity(new Intent(nowActivity, VideoWarnDetailActivity.class).putExtra("type", "6").putExtra("jydId", jydId));
                break;
            case R.id.btn_coverall_warn:
                startActivity(new Intent(nowActivity, VideoWarnDetailActivity.class).putExtra("type", "16").putExtra("jydId", jydId));
                break;
            case R.id.btn_dustbin_warn:
                startActivity(new Intent(nowActivity, VideoWarnDetailActivity.class).putExtra("type", "7").putExtra("jydId", jydId));
                break;
            case R.id.btn_smoking_warn:
                startActivity(new Intent(nowActivity, VideoWarnDetailActivity.class).putExtra("type", "8").putExtra("jydId", jydId));
                break;
            case R.id.btn_phone_warn:
                startActivity(new Intent(nowActivity, VideoWarnDetailActivity.class).putExtra("type", "9").putExtra("jydId", jydId));
                break;
            case R.id.btn_zb_warn:
                startActivity(new Intent(nowActivity, VideoWarnDetailActivity.class).putExtra("type", "11").putExtra("jydId", jydId));
                break;
        }
    }

    /**
     * Measures the view with UNSPECIFIED specs so it reports its natural content size. It then
     * sets both layout width and height to that measured width, which makes the view square. The
     * view must already have layout params, otherwise getLayoutParams returns null.
     */
    private void setTextViewWH(TextView btn) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        btn.measure(w, h);
        int width = btn.getMeasuredWidth();
        ViewGroup.LayoutParams layoutParams = btn.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        btn.setLayoutParams(layoutParams);
    }

    @Override
    protected int setContentViewId() {
        // This layout must contain every ID bound above and listed in @OnClick.
        return R.layout.ac_video_analyze_warn;
    }
}
