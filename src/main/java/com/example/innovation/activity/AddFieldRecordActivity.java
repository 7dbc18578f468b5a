/*
 * A form screen for entering an on-site record. It fills in the party's details either from a
 * company bean passed in the intent or, if there is none, from a network lookup, and it loads a
 * list of decision documents into a wheel chooser. The user picks begin and end times, inspectors
 * (through another activity) and radio options; the radio listeners store these as code strings.
 * On confirm, canSubmit validates the inputs and copies them into member strings, and only then
 * does submit read those strings and POST them. A successful submit broadcasts "fieldRecord" and
 * closes the screen.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.listener.OnChangeListener;
import com.evdevel.view.wheelview.MyChoseView;
import com.example.innovation.R;
import com.example.innovation.bean.MeasuresListBean;
import com.example.innovation.bean.PunishCompanyListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.TimeComPareUtil;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.XWEditText;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddFieldRecordActivity extends BaseActivity {
    @BindView(R.id.ll_record_begin_time)
    LinearLayout llBeginTime;
    @BindView(R.id.ll_record_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_field_record_select)
    TextView tvSelect;
    @BindView(R.id.et_field_record_name)
    EditText etRecordNam;
    @BindView(R.id.tv_record_enforcement_person)
    TextView tvEnforcementPerson;
    @BindView(R.id.tv_record_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_record_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_field_record_certificates)
    EditText etCertificates;
    @BindView(R.id.et_field_record_addr)
    EditText etAddr;
    @BindView(R.id.et_field_record_zip_code)
    EditText etZipCode;
    @BindView(R.id.et_field_record_phone)
    EditText etPhone;
    @BindView(R.id.et_field_record_witness_name)
    EditText etWitnessName;
    @BindView(R.id.et_field_record_witness_certificates)
    EditText etWitnessCertificates;
    @BindView(R.id.et_field_record_witness_addr)
    EditText etWitnessAddr;
    @BindView(R.id.et_field_record_witness_zip_code)
    EditText etWitnessCode;
    @BindView(R.id.et_field_record_witness_phone)
    EditText etWitnessPhone;
    @BindView(R.id.rg_field_record_staff_avoidance)
    RadioGroup rgStaffAvoidance;
    @BindView(R.id.rb_avoidance_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_avoidance_no)
    RadioButton rbNo;
    @BindView(R.id.rg_field_record_present)
    RadioGroup rgPresent;
    @BindView(R.id.rb_present_yes)
    RadioButton rbPresentYes;
    @BindView(R.id.rb_present_no)
    RadioButton rbPresentNo;
    @BindView(R.id.rg_field_record_processing_method)
    RadioGroup rgProcessingMethod;
    @BindView(R.id.rb_processing_method_one)
    RadioButton rbMethodOne;
    @BindView(R.id.rb_processing_method_second)
    RadioButton rbMethodSecontd;
    @BindView(R.id.et_field_record_state)
    XWEditText edState;
    @BindView(R.id.et_field_record_situation)
    XWEditText etSituation;
    @BindView(R.id.et_record_addr)
    EditText etRecordAddr;
    private ProgressDialog progressDialog;
    /**
     * Filled asynchronously by processSellerList. The chooser built on the first tap is bound to
     * this same list instance, so the network response must be appended here rather than replaced.
     */
    private List<MeasuresListBean> mList;
    private MyChoseView choseSelect;
    /**
     * Read from the "jydId" extra. Intent.getStringExtra returns null when the extra is absent, so
     * this can be null after initData; getOrganizationInfo sends an empty id in that case.
     */
    private String mSellerId = "";
    private PunishCompanyListBean mCompanyBean;
    /**
     * Comma-separated inspector ids. It starts from the "userOrId" preference and is replaced by
     * the staff-picker result, with any trailing comma removed.
     */
    private String selectItemsID = "";
    /**
     * The "yyyy-MM-dd HH:mm" pattern puts one space between the date and the time. The time checks
     * rely on split(" ")[0] to pull out the date part.
     */
    private SimpleDateFormat sdf;
    private NCustomDatePicker beginDatePicker, endDatePicker;
    /**
     * Date part of the begin time. It is recomputed each time the end picker opens and is read by
     * that picker's callback.
     */
    private String endStartTime = "";
    private final String mJson = "";
    //参数
    private String selectId = "";//文书id
    private String processingMethod = "1";//处理方式
    /**
     * "2" is the value the listener writes for the no button, so this holds until the user changes
     * the avoidance group.
     */
    private String staffAvoidance = "2";//检查人员是否申请回避
    private String recordPresent = "1";//当事人是否到场
    private String recordName;//当事人姓名
    private String recordAddr;//记录地点
    /**
     * These fields from here to select are written only by canSubmit and read by submit, so they
     * hold stale or null values until canSubmit has passed.
     */
    private String beginTime;
    private String endTime;
    private String certificates;
    private String addr;
    private String zipCode;
    private String phone;
    private String witnessName;
    private String witnessCertificates;
    private String witnessAddr;
    private String witnessCode;
    private String witnessPhone;
    private String person;
    private String state;
    private String situation;
    private String select;

    @Override
    void initView() {
        // Binds the @BindView fields. Until this runs they are null, so any view access elsewhere
        // depends on it having run first.
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        tvTitle.setText("现场笔录");
        // Shown just before the submit request and cancelled in both of its callbacks.
        progressDialog = ShowDialog(R.string.please_wait);
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        mCompanyBean = (PunishCompanyListBean) getIntent().getSerializableExtra("seller");
        mSellerId = getIntent().getStringExtra("jydId");//监督对象id
        // The begin time defaults to now, so the end picker can open without the user first
        // choosing a begin time.
        String currentTime = sdf.format(new Date());
        tvBeginTime.setText(currentTime);
        mList = new ArrayList<>();
        // The intent bean wins when present. Otherwise getOrganizationInfo fills the same five
        // fields later, from its callback.
        if (mCompanyBean != null) {
            etRecordAddr.setText(mCompanyBean.getCompanyAddr());//记录地点默认为检查地址
            etRecordNam.setText(mCompanyBean.getCompanyLxr());
            etCertificates.setText(mCompanyBean.getCompanyLicence());
            etAddr.setText(mCompanyBean.getCompanyAddr());
            etPhone.setText(mCompanyBean.getCompanyTel());
        } else {
            //获取当事人相关信息
            getOrganizationInfo();
        }
        // The displayed inspector name and selectItemsID both come from preferences, so they match
        // until the staff picker replaces them.
        tvEnforcementPerson.setText(SharedPrefUtils.getString(this, "username", ""));//检查人
        selectItemsID = SharedPrefUtils.getString(this, "userOrId", "");

        // Runs in both branches; the document list does not depend on where the party info came
        // from.
        getMeasuresList();
    }

    /**
     * Posts the supervising organization id and permission parameters. The failure callback is
     * empty, so mList stays empty and the chooser shows no items.
     */
    private void getMeasuresList() {
        Map<String, String> map = new HashMap<>();
        map.put("superviseId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        map.put("permissionCode", "appScene:select");
        // Falls back to "-1" when no user id is stored.
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.inspection.example/govapp/app/punishDecision/select", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String results, int statusCode, String message, int total) {
                        processSellerList(results);
                    }

                    @Override
                    public void onFailure(String results, int statusCode, String message, int total) {
                    }
                }));
    }

    /**
     * Expects a JSON object whose "rows" member holds the array. The rows are read as a string and
     * parsed by Gson into beans, which are appended to mList.
     */
    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String userList = jsonObject.getString("rows");
            Gson gson = new Gson();
            List<MeasuresListBean> sellerList = gson.fromJson(userList, new TypeToken<List<MeasuresListBean>>() {
            }.getType());
            mList.addAll(sellerList);
        } catch (JSONException e) {
            e.printStackTrace();
            // Only a JSONException, such as a missing "rows", reaches this toast; mList is left
            // unchanged.
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up the supervised party by id and copies the first result into the party fields, the
     * same ones initData fills from an intent bean.
     */
    private void getOrganizationInfo() {
        String id = "";
        if (!TextUtils.isEmpty(mSellerId)) {
            id = mSellerId;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", id);//监督对象id
        map.put("permissionCode", "appScene:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.inspection.example/govapp/app/punishSceneRecord/selectAppBaseList", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String results, int statusCode, String message, int total) {
                        Gson gson = new Gson();
                        // Unlike processSellerList, this response is parsed directly as a JSON
                        // array, with no "rows" wrapper.
                        List<PunishCompanyListBean> sellerList = gson.fromJson(results, new TypeToken<List<PunishCompanyListBean>>() {
                        }.getType());
                        // A null or empty result leaves every field as the user sees it.
                        if (sellerList != null && sellerList.size() > 0) {
                            PunishCompanyListBean bean = sellerList.get(0);
                            etRecordAddr.setText(bean.getCompanyAddr());//记录地点默认为检查地址
                            etRecordNam.setText(bean.getCompanyLxr());
                            etCertificates.setText(bean.getCompanyLicence());
                            etAddr.setText(bean.getCompanyAddr());
                            etPhone.setText(bean.getCompanyTel());
                        }
                    }

                    @Override
                    public void onFailure(String results, int statusCode, String message, int total) {
                    }
                }));
    }

    @OnClick({R.id.tv_record_enforcement_person, R.id.tv_field_record_select, R.id.ll_record_begin_time, R.id.ll_record_end_time, R.id.btnSure})
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.ll_record_begin_time:
                //开始时间
                if (beginDatePicker == null) {
                    beginDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            tvBeginTime.setText(time);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true) ;
                    beginDatePicker.showSpecificTime(true);
                    beginDatePicker.setIsLoop(false);
                }

                // Reopens at the time already shown, or at now if the text is blank.
                String time = tvBeginTime.getText().toString();
                if (Util.isEmpty(time)) {
                    time = sdf.format(new Date());
                }
                beginDatePicker.show(time);
                break;
            case R.id.ll_record_end_time:
                //结束时间
                if (Util.isEmpty(tvBeginTime.getText().toString())) {
                    Toast.makeText(nowActivity, "请先选择笔录开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                endStartTime = tvBeginTime.getText().toString().split(" ")[0];
                // A new end picker is built on every tap, unlike the begin picker.
                endDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        String endTime = time.split(" ")[0];//结束时间
                        try {
                            // The first check compares the two date parts with timeCompared; if it
                            // fails, the user is told to pick a time on the begin day. The second
                            // check compares the full strings with timeDateCompare. The end time
                            // is shown only when both checks pass.
                            if (TimeComPareUtil.timeCompared(endStartTime, time.split(" ")[0])) {
                                if (TimeComPareUtil.timeDateCompare(tvBeginTime.getText().toString(), time)) {
                                    tvEndTime.setText(time);
                                } else {
                                    ToastUtil.showToast(nowActivity, "结束时间需大于开始时间");
                                }
                            } else {
                                ToastUtil.showToast(nowActivity, "请选择笔录开始时间当天时间");
                            }
                        } catch (ParseException e) {
                            // A parse failure is only logged, and the end time shown keeps its
                            // previous value.
                            e.printStackTrace();
                        }
                    }
                }, "2010-01-01 00:00", sdf.format(new Date()), true) ; // 初始化结束日期
                endDatePicker.showSpecificTime(true);
                endDatePicker.setIsLoop(false);

                String endTime = tvEndTime.getText().toString();
                if (Util.isEmpty(endTime)) {
                    // With no end time yet, the picker opens at midnight of the begin date: a
                    // begin date D gives "D 00:00".
                    endTime = endStartTime + " 00:00";
                }
                endDatePicker.show(endTime);
                break;
            case R.id.tv_field_record_select:
                //处罚文书
                if (choseSelect == null) {
                    choseSelect = new MyChoseView<>(nowActivity, new BaseWheelAdapter<MeasuresListBean>(nowActivity, mList) {
                        @Override
                        protected CharSequence getItemText(int position) {
                            MeasuresListBean bean = mList.get(position);
                            if (bean != null) {
                                return bean.getsCode();
                            }
                            return null;
                        }
                    }, new OnChangeListener<MeasuresListBean>() {
                        @Override
                        public void onChange(MeasuresListBean data) {
                            selectId = data.getId() + "";
                            tvSelect.setText(data.getsCode());
                        }
                    });
                    choseSelect.bindData(mList);
                }
                // Hides the keyboard before the chooser pops up, anchored on the tapped view.
                Utils.hideKeyBoard(this);
                choseSelect.show(view);
                break;
            case R.id.tv_record_enforcement_person://选择检查人员
                // Passes the current ids so the picker can preselect them. Request code 77 is what
                // onActivityResult matches on.
                Intent peopleIntent = new Intent(nowActivity, SuperviseStaffActivity.class);
                peopleIntent.putExtra("ids", selectItemsID);
                peopleIntent.putExtra("isSingle", true);
                peopleIntent.putExtra("fromWhere", 114);
                peopleIntent.putExtra("isField", "1-2");
                startActivityForResult(peopleIntent, 77);
                break;

            case R.id.btnSure:
                // canSubmit both validates and fills the member strings that submit reads, so it
                // must run first.
                if (!canSubmit()) {
                    return;
                }
                progressDialog.show();
                submit();
                break;
        }
    }

    /**
     * Builds the insert form from the fields filled by canSubmit plus values from preferences.
     * decisionId is empty when processing method "2" is chosen, because the listener clears
     * selectId.
     */
    private void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("recordBegin", beginTime);//笔录开始时间
        map.put("recordEnd", endTime);//笔录结束时间
        map.put("address", recordAddr);//笔录地址
        map.put("recordUser", selectItemsID);//笔录人id
        map.put("litigant", recordName);//当事人姓名
        map.put("card", certificates);//当事人身份证号
        map.put("residence", addr);//当事人地址
        map.put("postalcode", zipCode);//当事人邮编
        map.put("phone", phone);//当事人联系方式
        map.put("witness", witnessName);//见证人姓名
        map.put("iCard", witnessCertificates);//见证人身份证号
        map.put("iResidence", witnessAddr);//见证人地址
        map.put("iPostalcode", witnessCode);//见证人邮编
        map.put("iPhone", witnessPhone);//见证人联系方式
        map.put("isAvoid", staffAvoidance);//是否回避
        map.put("isCome", recordPresent);//是否到场
        map.put("handle", processingMethod);//处理方式
        map.put("declare", state);//当事人陈述申辩
        map.put("inspect", situation);//检查情况
        map.put("decisionId", selectId);//文书id
        // Sends the supervised-party id from the intent, which can be null when the extra was
        // missing.
        map.put("organizationId", mSellerId);//监督对象id
        map.put("superviseId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        map.put("createUser", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
        map.put("permissionCode", "appScene:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://www.inspection.example/govapp/app/punishSceneRecord/insert", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String results, int statusCode, String message, int total) {
                        // Cancels the dialog, broadcasts the "fieldRecord" action so any receiver
                        // for it can react, then closes this screen.
                        progressDialog.cancel();
                        Toast.makeText(nowActivity, "提交成功", Toast.LENGTH_SHORT).show();

                        // 发送提交成功广播
                        Intent cartIntent = new Intent("fieldRecord");
                        sendBroadcast(cartIntent);

                        finish();
                    }

                    @Override
                    public void onFailure(String results, int statusCode, String message, int total) {
                        // Shows the server message and keeps the screen open, so the user can
                        // correct the form and confirm again.
                        progressDialog.cancel();
                        Toast.makeText(nowActivity, message, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 校验数据
     */
    private boolean canSubmit() {
        beginTime = tvBeginTime.getText().toString().trim();
        if (TextUtils.isEmpty(beginTime)) {
            ToastUtil.showToast(this, "请选择笔录开始时间");
            return false;
        }
        endTime = tvEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.showToast(this, "请选择笔录结束时间");
            return false;
        }
        // The two date parts must match as strings: "D 09:00" and "D 10:30" pass, while any end on
        // another day fails.
        if (!beginTime.split(" ")[0].equals(endTime.split(" ")[0])) {
            Toast.makeText(nowActivity, "请选择笔录开始时间当天时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        try {
            if (!TimeComPareUtil.timeDateCompare(beginTime, endTime)) {
                ToastUtil.showToast(this, "结束时间需大于开始时间");
                return false;
            }
        } catch (ParseException e) {
            // A parse failure blocks the submit without showing a toast.
            e.printStackTrace();
            return false;
        }
        recordAddr = etRecordAddr.getText().toString().trim();
        if (TextUtils.isEmpty(recordAddr)) {
            ToastUtil.showToast(this, "请输入地点");
            return false;
        }

        // Only requires that the displayed inspector name is not empty; the ids sent come from
        // selectItemsID.
        person = tvEnforcementPerson.getText().toString().trim();
        if (TextUtils.isEmpty(person)) {
            ToastUtil.showToast(this, "请选择检查人员");
            return false;
        }
        recordName = etRecordNam.getText().toString().trim();
        if (TextUtils.isEmpty(recordName)) {
            ToastUtil.showToast(this, "请输入当事人姓名");
            return false;
        }
        certificates = etCertificates.getText().toString().trim();
        if (TextUtils.isEmpty(certificates)) {
            ToastUtil.showToast(this, "请输入当事人身份证号码");
            return false;
        }

        addr = etAddr.getText().toString().trim();
        if (TextUtils.isEmpty(addr)) {
            ToastUtil.showToast(this, "请输入当事人住所（住址）");
            return false;
        }
        zipCode = etZipCode.getText().toString().trim();
        if (TextUtils.isEmpty(zipCode)) {
            ToastUtil.showToast(this, "请输入当事人邮政编码");
            return false;
        }
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, "请输入当事人联系方式");
            return false;
        }
        witnessName = etWitnessName.getText().toString().trim();
        if (TextUtils.isEmpty(witnessName)) {
            ToastUtil.showToast(this, "请输入见证人姓名");
            return false;
        }
        witnessCertificates = etWitnessCertificates.getText().toString().trim();
        if (TextUtils.isEmpty(witnessCertificates)) {
            ToastUtil.showToast(this, "请输入见证人身份证号");
            return false;
        }
        witnessAddr = etWitnessAddr.getText().toString().trim();
        if (TextUtils.isEmpty(witnessAddr)) {
            ToastUtil.showToast(this, "请输入见证人单位、住址");
            return false;
        }
        witnessCode = etWitnessCode.getText().toString().trim();
        if (TextUtils.isEmpty(witnessCode)) {
            ToastUtil.showToast(this, "请输入见证人邮政编码");
            return false;
        }
        witnessPhone = etWitnessPhone.getText().toString().trim();
        if (TextUtils.isEmpty(witnessPhone)) {
            ToastUtil.showToast(this, "请输入见证人联系方式");
            return false;
        }
        if (TextUtils.isEmpty(staffAvoidance)) {
            ToastUtil.showToast(this, "请选择是否申请检查人员回避");
            return false;
        }
        if (TextUtils.isEmpty(recordPresent)) {
            ToastUtil.showToast(this, "请选择当事人到场情况");
            return false;
        }

        if (TextUtils.isEmpty(processingMethod)) {
            ToastUtil.showToast(this, "请选择处理方式");
            return false;
        }

        // The document text is required only when processing method "1" is selected.
        if ("1".equals(processingMethod)) {
            //处理方式为1时需选择决定书
            select = tvSelect.getText().toString().trim();
            if (TextUtils.isEmpty(select)) {
                ToastUtil.showToast(this, "请选择行政强制措施决定书");
                return false;
            }
        }

        state = edState.getText().toString().trim();
        if (TextUtils.isEmpty(state)) {
            ToastUtil.showToast(this, "请输入当事人的陈述和申辩");
            return false;
        }
        situation = etSituation.getText().toString().trim();
        if (TextUtils.isEmpty(situation)) {
            ToastUtil.showToast(this, "请输入检查情况");
            return false;
        }
        // Counts the comma-separated ids: "3,7" gives 2.
        if (selectItemsID.split(",").length < 1) {//选人必选
            ToastUtil.showToast(this, "请至少选择一个检查人员");
            return false;
        }

        return true;
    }

    @Override
    void setOnListener() {
        rgStaffAvoidance.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_avoidance_yes:
                        //是
                        staffAvoidance = "1";
                        break;
                    case R.id.rb_avoidance_no:
                        //否
                        staffAvoidance = "2";
                        break;
                }
            }
        });

        rgPresent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                switch (i) {
                    case R.id.rb_present_yes:
                        //是
                        recordPresent = "1";
                        break;
                    case R.id.rb_present_no:
                        //否
                        recordPresent = "2";
                        break;
                }
            }
        });

        rgProcessingMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                switch (i) {
                    case R.id.rb_processing_method_one:
                        processingMethod = "1";
                        // Re-enables the document chooser when processing method "1" is chosen
                        // again.
                        tvSelect.setEnabled(true);
                        break;
                    case R.id.rb_processing_method_second:
                        processingMethod = "2";
                        // Clearing the text and selectId keeps canSubmit from asking for a
                        // document and sends an empty decisionId; disabling the view stops it from
                        // being reopened.
                        tvSelect.setText(null);
                        selectId = "";
                        tvSelect.setEnabled(false);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 77) {
            if (resultCode == RESULT_OK && data != null) {
                String ids = data.getStringExtra("ids");
                if (!TextUtils.isEmpty(ids)) {
                    if (ids.endsWith(",")) {
                        selectItemsID = ids.substring(0, ids.length() - 1);
                    } else {
                        selectItemsID = ids;
                    }
                }
                String names = data.getStringExtra("names");
                if (!TextUtils.isEmpty(names)) {
                    if (names.endsWith(",")) {
                        tvEnforcementPerson.setText(names.substring(0, names.length() - 1));
                    } else {
                        tvEnforcementPerson.setText(names);
                    }
                }
            }
        }
    }

    @Override
    public int setContentViewId() {
        // The layout whose view ids ButterKnife binds in initView.
        return R.layout.activity_add_field_record;
    }
}
