/*
 * Form screen for resolving a hazard check: the user picks a date, picks handler staff on
 * SuperviseStaffActivity, adds an explanation and submits. setContentViewId also reads the check
 * id and creates the date format and progress dialog used by the later steps. onActivityResult
 * stores the chosen staff ids and names. A successful submit returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HandlePatrolActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_handleDate)
    TextView mTvHandleDate;
    @BindView(R.id.tv_handlePerson)
    TextView mTvHandlePerson;
    @BindView(R.id.et_handleExplain)
    EditText mEtHandleExplain;
    private ProgressDialog progressDialog;
    /**
     * Read from the "checkId" extra and sent as "id" in the resolve request.
     */
    private String mCheckId; //隐患检查id
    private NCustomDatePicker customDatePicker;
    /**
     * Holds the chosen staff ids with any trailing comma removed. While it stays empty, submitting
     * is refused.
     */
    private String selectItemsID = "";
    /**
     * Full date-and-time pattern used for the picker's bounds. The screen itself shows and submits
     * only the date part.
     */
    private SimpleDateFormat sdf;

    @Override
    public int setContentViewId() {
        mCheckId = getIntent().getStringExtra("checkId");
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        progressDialog = ShowDialog(R.string.please_wait);
        return R.layout.ac_handle_patrol;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        mTvTitle.setText("检查处理");
        // Defaults the handle date to today in the same date-only shape that the picker result
        // takes after its split.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        mTvHandleDate.setText(date);
    }

    @Override
    void initData() {

    }

    @Override
    void setOnListener() {

    }

    @OnClick({R.id.tv_handleDate, R.id.tv_handlePerson, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_handleDate:
                //弹出处理时间
                if (customDatePicker == null) {
                    // The picker is built once, on first tap, and reused. Its range runs from the
                    // fixed start up to the moment it was built, and it shows dates only.
                    customDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // The picker returns "date time"; splitting on the space keeps just
                            // the date that is shown and submitted.
                            mTvHandleDate.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    customDatePicker.showSpecificTime(false); // 不显示时和分
                    customDatePicker.setIsLoop(false); // 不允许循环滚动
                }
                // The picker opens on the date already shown, or on today when the field is empty.
                String currText = mTvHandleDate.getText().toString().trim();
                if (Util.isEmpty(currText)) {
                    currText = sdf.format(new Date()).split(" ")[0];
                }
                customDatePicker.show(currText);
                break;
            case R.id.tv_handlePerson:
                //选择处理人
                Intent intent = new Intent(HandlePatrolActivity.this, SuperviseStaffActivity.class);
                // Passes the current selection so the staff screen can start from it. The request
                // code 0x43 is matched in onActivityResult.
                intent.putExtra("ids", selectItemsID);
                intent.putExtra("selectAllOrg",1);
                startActivityForResult(intent, 0x43);
                break;
            case R.id.tv_sure:
                // Staff is checked before the date. The explanation may be empty.
                if (Util.isEmpty(selectItemsID)) {
                    ToastUtil.showToast(HandlePatrolActivity.this, "请选择处理人员");
                    return;
                }
                if (!TextUtils.isEmpty(mTvHandleDate.getText().toString().trim())) {
                    submitHandle(mTvHandleDate.getText().toString().trim());
                } else {
                    ToastUtil.showToast(HandlePatrolActivity.this, "请选择处理时间");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results are ignored, so the earlier selection stays in
        // place.
        if (requestCode == 0x43 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            String ids = data.getStringExtra("ids");
            if (!TextUtils.isEmpty(ids)) {
                // Strips one trailing separator, e.g. "12,15," becomes "12,15".
                if (ids.endsWith(",")) {
                    selectItemsID = ids.substring(0, ids.length() - 1);
                } else {
                    selectItemsID = ids;
                }
            }


            String names = data.getStringExtra("names");
            //人员名
            if (!TextUtils.isEmpty(names)) {
                if (names.endsWith(",")) {
                    mTvHandlePerson.setText(names.substring(0, names.length() - 1));
                } else {
                    mTvHandlePerson.setText(names);
                }
            }
        }

    }

    /**
     * 提交处理
     */
    private void submitHandle(String date) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", mCheckId);//问题项id
        map.put("resolveDate", date);//处理日期
        map.put("resolveUserorgnizationId", selectItemsID);//处理人员id
        map.put("handleExplain", mEtHandleExplain.getText().toString().trim());//处理说明
        map.put("permissionCode", "appCheckDsf:delete");//权限编码
        // Falls back to "-1" when no user id is stored.
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));//用户id
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));//orggId

        loadDataPost("https://www.app-server.example/zsagov/app/checkDsf/resolve", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int code, String resStr, int count) {
                progressDialog.cancel();
                Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                // RESULT_OK lets the opening screen know a check was resolved. On failure the form
                // stays open with its input, so the user can retry.
                setResult(RESULT_OK);
                finish();

            }

            @Override
            public void onFailure(String result, int code, String resStr, int count) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, resStr);
            }
        }));
    }
}
