/*
 * Collects the fields of an administrative coercive measures decision and posts them to the server
 * as one form. initData prefills the party details, either from a company bean passed in the
 * intent or from a server lookup keyed by the "jydId" extra, and takes the default enforcement
 * officer from shared preferences. onClickedView routes taps to the staff picker, the two date
 * pickers or submission. canSubmit copies each trimmed input into a field and stops at the first
 * empty one, and submit then sends those fields, so canSubmit has to succeed before submit runs.
 * onActivityResult takes the staff picker's result and replaces the selected ids and the names on
 * screen.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.bean.PunishCompanyListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.XWEditText;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AddAdministrativeMeasuresActivity extends BaseActivity {
    @BindView(R.id.et_administrative_measures_name)
    EditText etName;

    @BindView(R.id.et_administrative_measures_certificates)
    EditText etCertificates;

    @BindView(R.id.et_administrative_measures_legal_name)
    EditText etLegalName;

    @BindView(R.id.et_administrative_measures_addr)
    EditText etAddr;

    @BindView(R.id.et_administrative_measures_zip_code)
    EditText etZipCode;

    @BindView(R.id.et_administrative_measures_phone)
    EditText etPhone;

    @BindView(R.id.tv_administrative_measures_enforcement_person)
    TextView tvEnforcementPerson;

    @BindView(R.id.et_administrative_measures_suspected_matters)
    XWEditText etSuspectedMatters;

    @BindView(R.id.et_administrative_measures_regulations)
    XWEditText etRegulations;

    @BindView(R.id.et_administrative_measures_measures)
    XWEditText etMeasures;

    @BindView(R.id.ll_deadline_begin_time)
    LinearLayout llBeginTime;

    @BindView(R.id.tv_deadline_begin_time)
    TextView tvBeginTime;

    @BindView(R.id.ll_deadline_end_time)
    LinearLayout llEndTime;

    @BindView(R.id.tv_deadline_end_time)
    TextView tvEndTiem;

    @BindView(R.id.et_administrative_measures_delivery_place)
    EditText etDeliveryPlace;

    @BindView(R.id.et_administrative_measures_delivery_type)
    EditText etDeliveryType;

    @BindView(R.id.et_administrative_measures_inventory_number)
    EditText etInventoryNumer;

    /**
     * Company passed in under the "seller" extra; when it is null the form is filled from the
     * network lookup instead.
     */
    private PunishCompanyListBean mCompanyBean;
    private ProgressDialog progressDialog;

    /**
     * Uses the same "yyyy-MM-dd HH:mm" pattern as the picker bound strings, and formats the
     * current time as a picker default and as the begin picker's upper bound.
     */
    private SimpleDateFormat sdf;

    /**
     * Snapshot of the form values, written by canSubmit and read by submit; until canSubmit has
     * succeeded they hold null or the values from an earlier attempt.
     */
    private String name;
    private String idcard;
    private String legalName;
    private String addr;
    private String zipCode;
    private String phone;
    private String person;
    private String matters;
    private String regulations;
    private String measures;
    private String beginTime;
    private String endTime;
    private String deliberyPlace;
    private String deliberyType;
    private String inventoryNumer;
    /**
     * Taken from the "jydId" extra; sent as "id" in the lookup and as "organizationId" in the
     * insert.
     */
    private String mSellerId = "";
    /**
     * Comma-separated user ids. It starts from the "userOrId" preference and is replaced by picker
     * results. It is passed back to the picker as "ids", sent as "lawUser", and must hold at least
     * two entries to submit.
     */
    private String selectItemsID = "";

    /**
     * Each picker is built on its first tap and reused afterwards, so its bounds are fixed at
     * creation; the begin picker's upper bound stays at the moment of that first tap.
     */
    private NCustomDatePicker beginDatePicker, endDatePicker;

    private final String mJson = "";
    private final String endStartTime = "";


    @Override
    public int setContentViewId() {
        return R.layout.activity_add_administrative_measures;
    }

    @Override
    void initView() {
        // Views must be bound before initData touches any of them.
        ButterKnife.bind(this);
    }

    @Override
    void setOnListener() {

    }

    @Override
    void initData() {

        tvTitle.setText("行政强制措施决定书");

        // Created once, shown just before submit and cancelled by both of submit's callbacks.
        progressDialog = ShowDialog(R.string.please_wait);

        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        mCompanyBean = (PunishCompanyListBean) getIntent().getSerializableExtra("seller");
        mSellerId = getIntent().getStringExtra("jydId");
        if (mCompanyBean != null) {
            // Both the party name and the legal representative are filled from the contact person,
            // and the address doubles as the default delivery place.
            etName.setText(mCompanyBean.getCompanyLxr());
            etLegalName.setText(mCompanyBean.getCompanyLxr());
            etAddr.setText(mCompanyBean.getCompanyAddr());
            etPhone.setText(mCompanyBean.getCompanyTel());
            etDeliveryPlace.setText(mCompanyBean.getCompanyAddr());
        } else {
            getOrganizationInfo();
        }

        // The officer shown and the id list both start as the logged-in user, so with only that
        // single id the two-person check in canSubmit fails until the picker returns more ids.
        tvEnforcementPerson.setText(SharedPrefUtils.getString(this, "username", ""));
        selectItemsID = SharedPrefUtils.getString(this, "userOrId", "");

        etDeliveryType.setText("直接送达");

    }

    /**
     * Posts the seller id with permission parameters and parses the response as a JSON list of
     * company beans. Only the first element fills the form, a null or empty list leaves the fields
     * as they were, and a failure is ignored.
     */
    private void getOrganizationInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("id", !TextUtils.isEmpty(mSellerId) ? mSellerId : "");
        map.put("permissionCode", "appAdministration:select");
        // String.valueOf leaves the stored string unchanged; "-1" is used when no id is stored.
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.server.example/zsagov/app/punishDecision/selectAppBaseList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                List<PunishCompanyListBean> list = new Gson().fromJson(response, new TypeToken<List<PunishCompanyListBean>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    PunishCompanyListBean bean = list.get(0);
                    etName.setText(bean.getCompanyLxr());
                    etLegalName.setText(bean.getCompanyLxr());
                    etAddr.setText(bean.getCompanyAddr());
                    etPhone.setText(bean.getCompanyTel());
                    etDeliveryPlace.setText(bean.getCompanyAddr());
                }
            }

            @Override
            public void onFailure(String msg, int total, String error_msg, int code) {

            }
        }));
    }

    @OnClick({R.id.tv_administrative_measures_enforcement_person, R.id.ll_deadline_begin_time, R.id.ll_deadline_end_time, R.id.btnSure})
    public void onClickedView(View v) {
        switch (v.getId()) {
            case R.id.tv_administrative_measures_enforcement_person:
                // Request code 77 is the one onActivityResult accepts; isSingle false lets the
                // picker return several people, and the current ids go along so it can show them
                // as already selected.
                Intent intent = new Intent(nowActivity, SuperviseStaffActivity.class);
                intent.putExtra("ids", selectItemsID);
                intent.putExtra("fromWhere", 113);
                intent.putExtra("isSingle", false);
                startActivityForResult(intent, 77);
                break;
            case R.id.ll_deadline_begin_time:// 选择开始日期
                if (beginDatePicker == null) {
                    // Selectable range runs from the 2010 lower bound up to the time of first
                    // creation.
                    beginDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // The picker returns a "yyyy-MM-dd HH:mm" string; only the part before
                            // the first space is kept, so the label holds a "yyyy-MM-dd" date.
                            tvBeginTime.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new java.util.Date()), true);
                    beginDatePicker.showSpecificTime(false);
                    beginDatePicker.setIsLoop(false);
                }
                // Opens at the date already chosen, or at now when none is chosen yet.
                String timeBegin = tvBeginTime.getText().toString();
                if (Util.isEmpty(timeBegin)) {
                    timeBegin = sdf.format(new java.util.Date());
                }
                beginDatePicker.show(timeBegin);
                break;
            case R.id.ll_deadline_end_time:// 选择结束日期
                // An end date can only be picked once a begin date exists; otherwise a toast is
                // shown and no picker opens.
                String beginStr = tvBeginTime.getText().toString();
                if (Util.isEmpty(beginStr)) {
                    Toast.makeText(nowActivity, "请先选择限期开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (endDatePicker == null) {
                    endDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // Parses the begin label and the chosen date as "yyyy-MM-dd" and
                            // compares their milliseconds. The local end holds the begin time and
                            // start holds the chosen time, so a chosen date earlier than the begin
                            // date is rejected with a toast, and the same date is accepted.
                            Date beginTime = null;
                            Date endTime = null;
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                beginTime = format.parse(tvBeginTime.getText().toString());
                                endTime = format.parse(time.split(" ")[0]);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            long end = beginTime.getTime();
                            long start = endTime.getTime();
                            if (end > start) {
                                Toast.makeText(nowActivity, "限期结束时间不得小于开始时间", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            tvEndTiem.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", "2099-12-31 23:59", true);
                    endDatePicker.showSpecificTime(false);
                    endDatePicker.setIsLoop(false);
                }
                // Opens at the current end date, or at now when none is set.
                String timeEnd = tvEndTiem.getText().toString();
                if (Util.isEmpty(timeEnd)) {
                    timeEnd = sdf.format(new java.util.Date());
                }
                endDatePicker.show(timeEnd);
                break;
            case R.id.btnSure:
                // canSubmit fills the fields that submit reads, so it has to pass before the
                // dialog is shown and the request is sent.
                if (canSubmit()) {
                    progressDialog.show();
                    submit();
                }
                break;
        }
    }


    // 字段一个不能缺少
    private void submit() {
        // The officer names checked in canSubmit are not sent; "lawUser" carries the selected ids
        // instead.
        Map<String, String> map = new HashMap<>();
        map.put("litigant", name);
        map.put("card", idcard);
        map.put("person", legalName);
        map.put("address", addr);
        map.put("postalcode", zipCode);
        map.put("phone", phone);
        map.put("lawUser", selectItemsID);
        map.put("suspected", matters);
        map.put("regulations", regulations);
        map.put("measure", measures);
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        map.put("sendAddress", deliberyPlace);
        map.put("sendWay", deliberyType);
        map.put("code", inventoryNumer);
        // "createUser" comes from the "userOrId" preference, "superviseId" from the
        // "organizationId" preference, and "organizationId" from the seller id passed in the
        // intent.
        map.put("createUser", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
        map.put("organizationId", mSellerId);
        map.put("superviseId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        map.put("permissionCode","appAdministration:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.server.example/zsagov/app/punishDecision/insert", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String message, int code) {
                // On success the dialog is closed, a broadcast with action "measures" is sent, and
                // the activity finishes.
                progressDialog.cancel();
                Toast.makeText(nowActivity, "提交成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent("measures");
                sendBroadcast(intent);
                finish();
            }

            @Override
            public void onFailure(String msg, int total, String error_msg, int code) {
                // On failure the server message is shown and the form stays open with its inputs
                // intact.
                progressDialog.cancel();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Checks fields in form order and shows a toast for the first empty one, returning false.
     * Fields after that one are not re-read and keep their earlier values.
     */
    private boolean canSubmit() {
        name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(this, "请输入当事人姓名");
            return false;
        }
        idcard = etCertificates.getText().toString().trim();
        if (TextUtils.isEmpty(idcard)) {
            ToastUtil.showToast(this, "请输入证件号码");
            return false;
        }
        legalName = etLegalName.getText().toString().trim();
        if (TextUtils.isEmpty(legalName)) {
            ToastUtil.showToast(this, "请输入单位法定代表人");
            return false;
        }
        addr = etAddr.getText().toString().trim();
        if (TextUtils.isEmpty(addr)) {
            ToastUtil.showToast(this, "请输入住所");
            return false;
        }
        zipCode = etZipCode.getText().toString().trim();
        if (TextUtils.isEmpty(zipCode)) {
            ToastUtil.showToast(this, "请输入邮政编码");
            return false;
        }
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, "请输入联系电话");
            return false;
        }
        person = tvEnforcementPerson.getText().toString().trim();
        if (TextUtils.isEmpty(person)) {
            ToastUtil.showToast(this, "请选择执法人员");
            return false;
        }
        matters = etSuspectedMatters.getText().toString().trim();
        if (TextUtils.isEmpty(matters)) {
            ToastUtil.showToast(this, "请输入涉嫌事项");
            return false;
        }
        regulations = etRegulations.getText().toString().trim();
        if (TextUtils.isEmpty(regulations)) {
            ToastUtil.showToast(this, "请输入相关规定");
            return false;
        }
        measures = etMeasures.getText().toString().trim();
        if (TextUtils.isEmpty(measures)) {
            ToastUtil.showToast(this, "请输入行政强制措施");
            return false;
        }
        beginTime = tvBeginTime.getText().toString().trim();
        if (TextUtils.isEmpty(beginTime)) {
            ToastUtil.showToast(this, "请选择限期开始时间");
            return false;
        }
        endTime = tvEndTiem.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.showToast(this, "请选择限期结束时间");
            return false;
        }
        deliberyPlace = etDeliveryPlace.getText().toString().trim();
        if (TextUtils.isEmpty(deliberyPlace)) {
            ToastUtil.showToast(this, "请输入送达地点");
            return false;
        }
        deliberyType = etDeliveryType.getText().toString().trim();
        if (TextUtils.isEmpty(deliberyType)) {
            ToastUtil.showToast(this, "请输入送达方式");
            return false;
        }
        inventoryNumer = etInventoryNumer.getText().toString().trim();
        if (TextUtils.isEmpty(inventoryNumer)) {
            ToastUtil.showToast(this, "请输入财物清单编号");
            return false;
        }

        // Counts the selected ids by splitting on commas: "12,34" gives 2 and passes, while "12"
        // gives 1 and fails. An empty string splits into one empty element, so it fails too.
        if (selectItemsID.split(",").length < 2) {
            ToastUtil.showToast(this, "请至少选择两个检查人员");
            return false;
        }

        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and a missing intent.
        if (requestCode != 77 || resultCode != RESULT_OK || data == null)
            return;
        String userIds = data.getStringExtra("ids");
        // An empty ids extra keeps the previous selection.
        if (!TextUtils.isEmpty(userIds)) {
            // A trailing comma is dropped, so "12,34," becomes "12,34".
            if (userIds.endsWith(",")) {
                selectItemsID = userIds.substring(0, userIds.length() - 1);
            } else {
                selectItemsID = userIds;
            }
        }

        // Names are handled on their own with the same trailing-comma rule, so an empty names
        // extra leaves the old label even when the ids changed.
        String userNames = data.getStringExtra("names");
        if (!TextUtils.isEmpty(userNames)) {
            if (userNames.endsWith(",")) {
                tvEnforcementPerson.setText(userNames.substring(0, userNames.length() - 1));
            } else {
                tvEnforcementPerson.setText(userNames);
            }
        }
    }
}
