/*
 * Lets a user create an activity record with a title, description and start and end dates, then
 * posts it to the server. initData fills the default dates and reads the stored user and
 * organization ids. onViewClicked handles the clicks: the confirm button validates the input and
 * calls submit, and the two date fields open date pickers. submit builds the request from the
 * shared fields and closes the screen with result code 1 when the save succeeds.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AddActionActivity extends BaseActivity {
    @BindView(R.id.enterprise_name)
    EditText enterpriseName;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.component_description)
    EditText componentDescription;
    @BindView(R.id.btnSure)
    TextView btnSure;
    /**
     * Created in initData with the "yyyy-MM-dd HH:mm" pattern. The pickers also use it to format
     * their upper bound, so initData must run before any date field is clicked.
     */
    private SimpleDateFormat sdf;

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The confirm button is shown only when the user holds the "appActivity:delete" permission
        // code, the same code sent as permissionCode in submit.
        if (CommonUtils.checkAuthority(this, "code", "appActivity:delete")) {
            btnSure.setVisibility(View.VISIBLE);
        } else {
            btnSure.setVisibility(View.GONE);
        }
        tvTitle.setText("新增活动");
        // Falls back to "0" when no user id is stored; submit sends this value as creatUser.
        creatUser = SharedPrefUtils.getString(nowActivity, "id", "0") + "";
        // Built once here. onViewClicked shows it just before submit, and both request callbacks
        // cancel it.
        progressDialog = ShowDialog(R.string.please_wait);
        orgId = SharedPrefUtils.getString(nowActivity, "organizationId", "") + "";
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String nowTime = sdf.format(new Date());
        // The pattern puts a space between date and time, so index 0 of the split is the
        // yyyy-MM-dd part. Both fields start at today's date with no time.
        startTime.setText(nowTime.split(" ")[0]);
        endTime.setText(nowTime.split(" ")[0]);
    }

    private String mStartTime = "";
    private String mEndTime = "";
    private String title = "";
    private String creatUser = "";
    private String explain = "";
    private String orgId = "";
    private ProgressDialog progressDialog;

    @Override
    void setOnListener() {
    }

    /**
     * Each picker is built on the first click of its field and then reused.
     */
    private NCustomDatePicker startTimeDatePicker;
    private NCustomDatePicker endTimeDatePicker;

    @OnClick({R.id.btnSure, R.id.end_time, R.id.start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                // Only the title is required; an empty or all-whitespace title shows a toast and
                // sends nothing.
                title = enterpriseName.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showToast(nowActivity, "请输入活动标题");
                    return;
                }
                explain = componentDescription.getText().toString().trim();
                progressDialog.show();
                submit();
                break;
            case R.id.end_time:
                if (endTimeDatePicker == null) {
                    endTimeDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            endTime.setText(time.split(" ")[0]);

                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    endTimeDatePicker.showSpecificTime(false); // 不显示时和分
                    endTimeDatePicker.setIsLoop(false); // 不允许循环滚动
                }
                // Opens with the date already in the field selected. The callback writes back only
                // the date part of the chosen value.
                endTimeDatePicker.show(endTime.getText().toString());
                break;
            case R.id.start_time:
                if (startTimeDatePicker == null) {
                    startTimeDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            startTime.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    startTimeDatePicker.showSpecificTime(false); // 不显示时和分
                    startTimeDatePicker.setIsLoop(false); // 不允许循环滚动
                }
                startTimeDatePicker.show(startTime.getText().toString());
                break;
        }
    }

    private void submit() {
        // Read from the text views, so both values are plain yyyy-MM-dd strings with no time part.
        mStartTime = startTime.getText().toString();
        mEndTime = endTime.getText().toString();
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("organizationId", orgId);
        mapParams.put("title", title);
        mapParams.put("beginTime", mStartTime);
        mapParams.put("endTime", mEndTime);
        mapParams.put("creatUser", creatUser);
        // An empty description is sent as an empty string, not left out of the map.
        mapParams.put("activityExplain", Util.isEmpty(explain) ? "" : explain);
        mapParams.put("permissionCode", "appActivity:delete");
        // Falls back to "-1" when no user id is stored, unlike creatUser, which falls back to "0".
        mapParams.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        mapParams.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.platform.example/api/app/activity/saveActivity", mapParams, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int target) {
                // On success, code 1 is set as the activity result before finishing, so the
                // calling screen can tell that a record was saved.
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, R.string.com_success);
                setResult(1);
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int target) {
                // On failure the screen stays open with the input kept, and the server message is
                // shown so the user can retry.
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_add_action;
    }
}
