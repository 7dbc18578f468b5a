/*
 * Shows an exam's preparation summary and only lets the user enter the test once media and camera
 * permissions are granted. The three ids arrive as intent extras in initView. initData sets the
 * title and calls loadData, which posts the ids to the exam service and writes the returned time
 * limit, scores and question counts into the bound labels. Tapping the start label requests
 * permissions suited to the running Android version. When all are granted, it forwards the same
 * three ids to JoinTestActivity and closes this screen.
 */
package com.example.innovation.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.task.ReadyBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeginReadyActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_kh_xs)
    TextView tvKhXs;
    @BindView(R.id.tv_kh_zf)
    TextView tvKhZf;
    @BindView(R.id.tv_kh_fs)
    TextView tvKhFs;
    @BindView(R.id.tv_kh_zts)
    TextView tvKhZts;
    @BindView(R.id.tv_dx)
    TextView tvDx;
    @BindView(R.id.tv_dxt)
    TextView tvDxt;
    @BindView(R.id.tv_sft)
    TextView tvSft;
    @BindView(R.id.tv_ready_ks)
    TextView tvReadyKs;

    /**
     * These are the request ids. They start empty, but initView overwrites them with
     * getStringExtra, which yields null for any extra the caller did not supply. Both loadData and
     * the start button send whatever the fields hold at that moment.
     */
    private String templateId="";
    private String checkUserId="";
    private String checkOrgId = "";

    @Override
    void initView() {
        ButterKnife.bind(this);
        //接受参数
        templateId=getIntent().getStringExtra("templateId");
        checkUserId=getIntent().getStringExtra("checkUserId");
        checkOrgId=getIntent().getStringExtra("checkOrgId");
    }

    @Override
    public void initData() {
        tvTitle.setText("人员考核");

        //加载数据
        loadData();
    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_kh_ready;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 加载网络数据
     */
    private void loadData(){
        // The request body keys match the intent extra names, and the values go into the map as
        // they are, so a missing extra is put in as null.
        Map<String, String> maps = new HashMap<>();
        maps.put("templateId",templateId);
        maps.put("checkUserId",checkUserId);
        maps.put("checkOrgId",checkOrgId);
        String json = "https://www.exam-host.example/zsagov/app/exam/selectCheckPage";
        // On failure, the third callback argument key1 is the text shown in the toast. The success
        // path uses only the raw json body.
        loadDataPost(json, maps, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String json, int key0, String key1, int key2) {
                    // Parses the whole body as a ReadyBean. Each label is updated only when its
                    // field is non-null, so a missing field leaves the layout's own text in place.
                    // For example, a timeLimit of 60 gives 考核限时：60分钟, a 60-minute limit.
                    ReadyBean readyBean = new Gson().fromJson(json, new TypeToken<ReadyBean>() {
                    }.getType());
                    if(readyBean.getTimeLimit()!=null){
                        tvKhXs.setText("考核限时："+readyBean.getTimeLimit()+"分钟");
                    }
                    if(readyBean.getTotalScore()!=null){
                        tvKhZf.setText("考核总分："+readyBean.getTotalScore()+"分");
                    }
                    if(readyBean.getPassScore()!=null){
                        tvKhFs.setText("通过考核分数："+readyBean.getPassScore()+"分");
                    }
                    if(readyBean.getTotalCount()!=null){
                        tvKhZts.setText("考核总题数："+readyBean.getTotalCount()+"题");
                    }
                    // singleCount goes to tvDxt and multiCount goes to tvDx, so swapping these two
                    // ids in the layout would swap the displayed counts.
                    if(readyBean.getSingleCount()!=null){
                        tvDxt.setText("单选题："+readyBean.getSingleCount()+"题");
                    }
                    if(readyBean.getMultiCount()!=null){
                        tvDx.setText("多选题："+readyBean.getMultiCount()+"题");
                    }
                    if(readyBean.getJudgeCount()!=null){
                        tvSft.setText("是非题："+readyBean.getJudgeCount()+"题");
                    }
            }

            @Override
            public void onFailure(String json, int key0, String key1, int key2) {
                ToastUtil.showToast(BeginReadyActivity.this, key1);
            }


        }));

    }

    @Override
    void setOnListener() {
        tvReadyKs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From API 33 (Android 13), broad storage read access is replaced by per-media
                // permissions. Newer devices therefore ask for image, video and camera access, and
                // older ones ask for external storage read, write and camera. The two branches
                // otherwise behave the same.
                if (Build.VERSION.SDK_INT >= 33){
                    // explainReasonBeforeRequest makes PermissionX call onExplainRequestReason
                    // before the system prompt. The user first sees a dialog saying the
                    // permissions are for uploading pictures, with confirm and cancel buttons.
                    PermissionX.init(BeginReadyActivity.this)
                            .permissions(Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA)
                            .explainReasonBeforeRequest()
                            .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                                @Override
                                public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                                    scope.showRequestReasonDialog(deniedList, "即将申请以下权限用于上传图片", "我已明白", "取消");
                                }
                            })
                            .request(new RequestCallback() {
                                @Override
                                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                    // Only a full grant proceeds: the three ids are forwarded to
                                    // JoinTestActivity and this screen finishes, so back does not
                                    // return here. Any denial shows a long toast saying the exam
                                    // cannot run normally, and the screen stays open.
                                    if (allGranted) {
                                        startActivity(new Intent(nowActivity, JoinTestActivity.class).putExtra("templateId",templateId).putExtra("checkUserId",checkUserId).putExtra("checkOrgId",checkOrgId));
                                        finish();
                                    } else {
                                        Toast.makeText(BeginReadyActivity.this, "用户拒绝开启权限,无法正常考试", Toast.LENGTH_LONG).show();

                                    }
                                }
                            });
                }else {
                    PermissionX.init(BeginReadyActivity.this)
                            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .explainReasonBeforeRequest()
                            .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                                @Override
                                public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                                    scope.showRequestReasonDialog(deniedList, "即将申请以下权限用于上传图片", "我已明白", "取消");
                                }
                            })
                            .request(new RequestCallback() {
                                @Override
                                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                    if (allGranted) {
                                        startActivity(new Intent(nowActivity, JoinTestActivity.class).putExtra("templateId",templateId).putExtra("checkUserId",checkUserId).putExtra("checkOrgId",checkOrgId));
                                        finish();
                                    } else {
                                        Toast.makeText(BeginReadyActivity.this, "用户拒绝开启权限,无法正常考试", Toast.LENGTH_LONG).show();

                                    }
                                }
                            });
                }
            }
        });
    }

}
