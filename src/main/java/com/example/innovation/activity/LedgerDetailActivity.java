/*
 * Shows one ledger record fetched from the server. initData reads the record id from the intent,
 * sets up a three-column photo grid over listPath, and calls getBillId. getBillId posts the id
 * together with a permission code and the stored user and organization ids. Its success callback
 * parses a GeneraledgerDetailBean, writes each non-null field into its labelled TextView, and
 * turns the comma-separated image string into grid entries. It also hides lyDis for one subject
 * code. The progress dialog is shown before the request and cancelled in both callbacks.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.GeneraledgerDetailBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LedgerDetailActivity extends BaseActivity {

    /**
     * Taken from the "id" intent extra and sent as the request's id parameter. It is null if the
     * extra is missing.
     */
    private String id;
    private GeneraledgerDetailBean generaledgerDetailBean;
    /**
     * These annotated fields are filled by ButterKnife.bind through
     * LedgerDetailActivity_ViewBinding.
     */
    @BindView(R.id.personnel)
    TextView personnel;
    @BindView(R.id.activity_reperson)
    TextView tvReperson;
    @BindView(R.id.job)
    TextView job;
    @BindView(R.id.activity_time)
    TextView activityTime;
    @BindView(R.id.activity_theme)
    TextView activityTheme;
    @BindView(R.id.department)
    TextView department;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.event_presentation)
    TextView eventPresentation;
    @BindView(R.id.result_description)
    TextView resultDescription;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.ly_dis)
    LinearLayout lyDis;


    private PhotoAdapter photoAdapter;
    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Grid entries built from the response. The adapter holds this same list, so adding to it and
     * calling notifyDataSetChanged updates the grid.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_ledger_detail;
    }

    @Override
    void setOnListener() {

    }

    @Override
    void initView() {
        ButterKnife.bind(this);

    }

    @Override
    void initData() {
        tvTitle.setText(getString(R.string.ledger_detail));
        id = getIntent().getStringExtra("id");
        // The dialog is created here and shown by getBillId.
        progressDialog = ShowDialog(R.string.please_wait);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        photoRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter shares listPath and networkListPath by reference rather than copying them.
        photoAdapter = new PhotoAdapter(this, 6, 0, listPath, networkListPath, false);
        photoRecyclerView.setAdapter(photoAdapter);
        getBillId();
    }

    private void getBillId() {
        progressDialog.show();
        String url = "https://www.service.example/gov/app/syntheticalStatistics/selectSyntheticalDetail";
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("permissionCode", "appSyntheticalStatistics:select");
        // If nothing is stored, the user id falls back to "-1" and the organization id to "".
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost(url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // The dialog is cancelled first in both callbacks so that it closes whatever the
                // outcome.
                progressDialog.cancel();
                Gson gson = new Gson();
                // A null bean, for example from an empty response, skips all the view updates.
                generaledgerDetailBean = gson.fromJson(response, new TypeToken<GeneraledgerDetailBean>() {
                }.getType());
                if (generaledgerDetailBean != null) {
                    // Each field is written only when non-null, so a missing value leaves that
                    // view's layout text in place.
                    if (generaledgerDetailBean.getUserName() != null) {
                        personnel.setText("登记人员 : " + generaledgerDetailBean.getUserName());
                    }
                    if (generaledgerDetailBean.getReperson() != null) {
                        tvReperson.setText("活动负责人 : " + generaledgerDetailBean.getReperson());
                    }
                    if (generaledgerDetailBean.getDateTime() != null) {
                        activityTime.setText("活动时间 : " + generaledgerDetailBean.getDateTime());
                    }
                    if (generaledgerDetailBean.getSubjectName() != null) {
                        activityTheme.setText("活动主题 : " + generaledgerDetailBean.getSubjectName());
                    }
                    if (generaledgerDetailBean.getDepartmentName() != null) {
                        department.setText(generaledgerDetailBean.getDepartmentName());
                    }
                    if (generaledgerDetailBean.getContinueTime() != null) {
                        // The duration gets a minutes suffix, e.g. "30" becomes "持续时间 : 30 分钟".
                        duration.setText("持续时间 : " + generaledgerDetailBean.getContinueTime() + " 分钟");
                    }
                    if (generaledgerDetailBean.getIntroduce() != null) {
                        eventPresentation.setText("活动介绍 : " + generaledgerDetailBean.getIntroduce());
                    }
                    if (generaledgerDetailBean.getResult() != null) {
                        resultDescription.setText("结果说明 : " + generaledgerDetailBean.getResult());
                    }
                    if (generaledgerDetailBean.getNumber() != null) {
                        number.setText("参数人数 : " + generaledgerDetailBean.getNumber());
                    }
                    if (!Util.isEmpty(generaledgerDetailBean.getImgs())) {
                        // "a.jpg,b.jpg" becomes two ImgUrl entries with textUrl set and valueUrl
                        // empty.
                        String[] ss = generaledgerDetailBean.getImgs().split(",");
                        if (ss != null) {
                            for (int i = 0; i < ss.length; i++) {
                                ImgUrl imgUrl = new ImgUrl();
                                imgUrl.setValueUrl("");
                                imgUrl.setTextUrl(ss[i]);
                                listPath.add(imgUrl);
                            }
                            // The adapter is notified once, after every entry has been added.
                            photoAdapter.notifyDataSetChanged();
                        }
                    }
                    // The null check guards equals. lyDis is hidden only when the subject is
                    // exactly "1099".
                    if (generaledgerDetailBean.getSubject()!=null&&generaledgerDetailBean.getSubject().equals("1099")){
                        lyDis.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
            }
        }));
    }

}
