/*
 * Displays one quick-warning record, chosen by the "qkId" intent extra, and lets a supervisor pass
 * or reject an entry on it. initData builds the three-column photo grid and calls getBillId, which
 * posts the id with permission fields. It parses the reply into WarningDetails and fills the text
 * views, status label, photo list and feedback list. editBySupervise asks for confirmation, posts
 * the decision, and then calls getBillId again to reload. Result code 1 is set both at load and
 * after each submit.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.FeedBackAdapter;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.WarningDetails;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.MyListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面名称：快速预警详情
 */
public class RapidWarningDetailActivity extends BaseActivity {

    /**
     * 消毒时间
     */
    @BindView(R.id.disinfection_time)
    TextView disinfectionTime;
    /**
     * 企业名称
     */
    @BindView(R.id.company_name)
    TextView companyName;
    /**
     * 状态
     */
    @BindView(R.id.statue)
    TextView statue;
    /**
     * 主题
     */
    @BindView(R.id.theme)
    TextView theme;
    /**
     * 信息
     */
    @BindView(R.id.info_list)
    MyListView infoList;
    /**
     * 事件说明
     */
    @BindView(R.id.event_presentation)
    TextView eventPresentation;
    /**
     * 图片列表
     */
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;

    /**
     * 等待对话框
     */
    private ProgressDialog progressDialog;
    /**
     * 详情
     */
    private WarningDetails warningDetails;
    /**
     * 反馈适配器
     */
    private FeedBackAdapter feedBackAdapter;
    /**
     * 图片适配器
     */
    private PhotoAdapter photoAdapter;

    /**
     * 网络图片url列表
     */
    private final ArrayList<String> networkListPath = new ArrayList<>();

    /**
     * 图片列表
     */
    private final ArrayList<ImgUrl> listPath=new ArrayList<>() ;

    /**
     * Record id taken from the intent; sent as "id" when loading and as "qucikWarningId" when
     * submitting a decision.
     */
    private String qkId;

    @Override
    public int setContentViewId() {
        return R.layout.activity_rapid_warning_detail;
    }

    @Override
    void setOnListener() {

    }

    @Override
    void initView() {
        // Fills the @BindView fields; each stays null until this runs, so no view may be touched
        // before it.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.rapid_warning_detail));
        // Created before getBillId, which shows it; every success and failure callback cancels the
        // same instance.
        progressDialog = ShowDialog(R.string.please_wait);
        qkId = getIntent().getStringExtra("qkId");
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter keeps the listPath and networkListPath lists passed here, so getBillId
        // refills listPath in place and calls notifyDataSetChanged instead of building a new list.
        photoAdapter = new PhotoAdapter(this, 6, 0, listPath, networkListPath, false);
        photoRecyclerView.setAdapter(photoAdapter);
        // Starts the first load; the views stay empty until the reply arrives.
        getBillId();
        // Result code 1 is set before any user action, so a caller sees 1 even if the user only
        // views the record and leaves.
        setResult(1);
    }



    /**
     * Loads the record by qkId and refreshes every part of the screen; the confirmed-decision path
     * in editBySupervise calls it again to reload.
     */
    private void getBillId() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", qkId);
        map.put("permissionCode","appQucikWarning:select");
        // The stored user id falls back to "-1" when none is saved; the organization id falls back
        // to an empty string.
        map.put("permissionUserId",String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId",SharedPrefUtils.getString(this, "organizationId",""));
        loadDataPost("https://www.app.example/gov/app/qucikWarning/selectById", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int total, String msg, int errorCode) {
                        progressDialog.cancel();
                        Gson gson = new Gson();
                        // The whole response body is parsed as one WarningDetails; Gson returns
                        // null for empty input, and the null check below then leaves the views
                        // unchanged.
                        warningDetails = gson.fromJson(response, new TypeToken<WarningDetails>() {
                        }.getType());
                        if (warningDetails != null) {
                            List<WarningDetails.FeedBackInfo> feedback = warningDetails.getFeedback();
                            disinfectionTime.setText(warningDetails.getCreateTime());
                            companyName.setText(warningDetails.getOrganizationName());
                            // Status codes map to labels: 0 unviewed, 1 viewed, 2 awaiting review,
                            // 3 passed, 4 not passed. Any other code keeps the label's previous
                            // text and color.
                            switch (warningDetails.getStaus()){
                                case 0:
                                    statue.setTextColor(Color.parseColor("#5f5f5f"));
                                    statue.setText("未查看");
                                    break;
                                case 1:
                                    statue.setTextColor(Color.parseColor("#5f5f5f"));
                                    statue.setText("已查看");
                                    break;
                                case 2:
                                    statue.setTextColor(Color.parseColor("#7097ff"));
                                    statue.setText("待审核");
                                    break;
                                case 3:
                                    statue.setTextColor(Color.parseColor("#31bf35"));
                                    statue.setText("通过");
                                    break;
                                case 4:
                                    statue.setTextColor(Color.parseColor("#df4646"));
                                    statue.setText("未通过");
                                    break;
                            }

                            theme.setText("示警主题 : " + warningDetails.getWarningTopic());
                            eventPresentation.setText("示警说明 : " + warningDetails.getWarningExplain());
                            //图片
                            if (!TextUtils.isEmpty(warningDetails.getWarningImgs())) {
                                // Images arrive as one comma-separated string; for example
                                // "a.jpg,,b.jpg" splits into three parts, the empty middle one is
                                // skipped, and listPath ends with two entries.
                                String[] ss = warningDetails.getWarningImgs().split(",");
                                // Cleared before refilling so a reload after a review does not
                                // append duplicates.
                                listPath.clear();
                                if (ss != null) {
                                    for (int i = 0; i < ss.length; i++) {
                                        if (!TextUtils.isEmpty(ss[i])) {
                                            ImgUrl s = new ImgUrl();
                                            // Only the text URL carries the image path; the value
                                            // URL is left empty.
                                            s.setValueUrl("");
                                            s.setTextUrl(ss[i]);
                                            listPath.add(s);
                                        }
                                    }
                                    photoAdapter.notifyDataSetChanged();
                                }
                            }
                            // A new FeedBackAdapter is attached only when feedback is non-empty;
                            // with an empty list the list view keeps whatever adapter it had.
                            if (feedback != null && feedback.size() > 0) {
                                feedBackAdapter = new FeedBackAdapter(nowActivity, feedback);
                                infoList.setAdapter(feedBackAdapter);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int errorCode) {
                        progressDialog.cancel();
                        // Shows the server-supplied message as-is.
                        ToastUtil.showToast(nowActivity, msg);
                    }
                })
        );
    }


    /**
     * Shows a confirmation dialog and, only on confirm, posts isPass for the given id against the
     * current record; cancel does nothing.
     */
    public void editBySupervise(final String id, final String isPass) {
        DialogUtils.showAlertDialog(this, "提示", "是否确定？", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                Map map = new HashMap();
                map.put("qucikWarningId", qkId);
                map.put("id", id);
                // The user id here falls back to "0", while the permission user id below falls
                // back to "-1".
                map.put("userId", SharedPrefUtils.getString(nowActivity, "id", "0") + "");
                map.put("isPass", isPass);
                map.put("permissionCode","appQucikWarning:delete");
                map.put("permissionUserId",String.valueOf(SharedPrefUtils.getString(RapidWarningDetailActivity.this, "id", "-1")));
                map.put("permissionOrgId",SharedPrefUtils.getString(RapidWarningDetailActivity.this, "organizationId",""));
                loadDataPost("https://www.app.example/gov/app/qucikWarning/updateIsPass", map,
                        new MyStringCallback(nowActivity, new DealCallBacks() {
                            @Override
                            public void onSuccess(String response, int total, String msg, int error) {
                                progressDialog.cancel();
                                // Marks the result again so the caller sees code 1 after a submit.
                                setResult(1);
                                // A reply body of exactly "1" means the update was applied. Any
                                // other body tells the user the data changed and to retry. Both
                                // branches reload the record.
                                if (response.equals("1")) {
                                    ToastUtil.showToast(nowActivity, "提交成功");
                                } else {
                                    ToastUtil.showToast(nowActivity, "有新数据更新，请重新操作");
                                }
                                getBillId();
                            }

                            @Override
                            public void onFailure(String response, int total, String msg, int error) {
                                progressDialog.cancel();
                                ToastUtil.showToast(nowActivity, msg);
                            }
                        }));
            }

            @Override
            public void cancle() {

            }
        });
    }

}
