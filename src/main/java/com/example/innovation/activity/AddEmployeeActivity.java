/*
 * Screen for creating an employee record or, when an employee id arrives in the intent, showing
 * that record read-only and allotting it a login account. In create mode the user fills in name,
 * sex, education, department, team group, health-certificate status, dates, type, number, issuer
 * and a certificate photo. The confirm button validates these, uploads a locally picked photo if
 * there is one, and then posts everything to the save endpoint. The education and certificate-type
 * pickers read dictionary lists that getDictionaryByType caches in dialogData, and the team list
 * depends on the chosen department, so getGroupInfo has to run after a department id is set. In
 * edit mode getInfo and getHealthInfo fill the form and a certificate card, and allotUserName must
 * succeed before saveLoginName so that a generated login name is sent.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.listener.OnChangeListener;
import com.evdevel.view.wheelview.MyChoseView;
import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.DepartmentBean;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.GroupBean;
import com.example.innovation.bean.HealthCertificateBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.JkzMo;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.bean.UserInfo;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.Base64ToBitmapUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.utils.ValidatorUtil;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PhotoDialogs.PhotoCallback and passes itself to the photo adapter in create mode, so
 * camera and album choices land in onCamera and onAlbum, whose results return through
 * onActivityResult with request codes 909 and 188.
 */
public class AddEmployeeActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {

    /**
     * Shows the chosen department name and is also wired in onViewClicked to open the department
     * list screen.
     */
    @BindView(R.id.department)
    TextView department;

    @BindView(R.id.name)
    EditText nameView;

    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.group_sex)
    RadioGroup groupSex;

    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radio4)
    RadioButton radio4;
    @BindView(R.id.group)
    RadioGroup group;

    /**
     * Holds the check (issue) date as yyyy-MM-dd; picking it also fills tvEndTime with a computed
     * validity end.
     */
    @BindView(R.id.ehc_time_begin)
    TextView ehcTimeBegin;
    /**
     * Validity end date; no click handler is bound to it here, so it changes only through the
     * date-picker callback, setJkzData or getInfo.
     */
    @BindView(R.id.ehc_time)
    TextView tvEndTime;
    @BindView(R.id.tv_jkzType)
    TextView tvJkzType;
    @BindView(R.id.et_jkzCode)
    EditText etJkzCode;

    @BindView(R.id.et_jkzProvider)
    EditText etJkzProvider;

    @BindView(R.id.phone)
    EditText etPhone;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    /**
     * Container of the photo list; it is hidden when the certificate status is "0", which is also
     * the case where submit skips the photo check.
     */
    @BindView(R.id.view_photo)
    LinearLayout viewPhoto;

    /**
     * Adapter over listPath and networkListPath; in create mode it is built editable, in edit mode
     * with the editable flag false.
     */
    private PhotoAdapter photoAdapter;
    /**
     * Server-side image paths; if non-empty, its first entry is submitted as the photo without
     * uploading anything.
     */
    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Photo entries shown by the adapter; in create mode index 0 is an empty placeholder, so real
     * photos start at index 1 and a size of 1 means no photo was added.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();

    /**
     * When "1", the organization id comes from the intent extra orgId instead of the stored jydId
     * preference.
     */
    private String isFrom;
    /**
     * Organization id sent with the team, save and login-account requests.
     */
    private String yydId = "";
    /**
     * Employee record id; null or empty selects create mode, any other value selects read-only
     * edit mode.
     */
    private String zhid = "";
    private ProgressDialog progressDialog;
    private PhotoUtils photoUtils;
    /**
     * Filled only by a successful allotUserName call and sent by saveLoginName; it stays empty
     * until then.
     */
    private String loginName = "";
    private String tel = "";

    private String logname = "";
    private final List<DepartmentBean> departmentBeanList = new ArrayList<DepartmentBean>();
    /**
     * Teams of the current department, refilled by getGroupInfo and handed to the team list
     * screen.
     */
    private final List<GroupBean> groupBeanList = new ArrayList<>();
    /**
     * Id of the chosen team; cleared whenever the team list is reloaded so a team from a previous
     * department is not submitted.
     */
    private String groupid = "";
    /**
     * The tv_save button reveals the login-name row and requests a generated login name.
     */
    @BindView(R.id.tv_save)
    TextView btnSave;
    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.btn_save_login)
    TextView btnSaveLogin;
    /**
     * Row holding the date fields; it is shown or hidden together with timeLine and viewPhoto by
     * the status radio group.
     */
    @BindView(R.id.time)
    LinearLayout time;
    @BindView(R.id.time_line)
    View timeLine;
    /**
     * Dictionary id of the certificate type, set by the type picker, by setJkzData or by getInfo,
     * and sent as healthType.
     */
    private String healthType;
    /**
     * Dictionary lists keyed by dictionary type; a picker shows the not_data toast until its key
     * has been loaded.
     */
    private final Map<String, List<DictionaryBean>> dialogData = new HashMap<>();

    @Override
    public void initView() {
        // Populates every @BindView field of this activity from the inflated layout.
        ButterKnife.bind(this);
    }
    /**
     * Created lazily on the first tap of the check-date field and reused afterwards.
     */
    private NCustomDatePicker customDatePicker;
    /**
     * Format yyyy-MM-dd HH:mm; its output is split on the space to get today's date part.
     */
    private SimpleDateFormat sdf;
    @Override
    public void initData() {
        // The zhid extra decides the mode, and with it the title, the editability of the controls
        // and which loaders run.
        zhid = getIntent().getStringExtra("zhid");
        if (Util.isEmpty(zhid)) {
            tvTitle.setText("新增员工");
        } else {
            tvTitle.setText(getString(R.string.staff_management));
        }
        // One dialog instance is shared by every request in this screen, and each path that shows
        // it cancels it on success, failure or an early return.
        progressDialog = ShowDialog(R.string.please_wait);
        isFrom = getIntent().getStringExtra("isFrom");
        if ("1".equals(isFrom)) {
            yydId = getIntent().getStringExtra("orgId");
        } else {
            // Falls back to "0" when no jydId preference is stored.
            yydId = String.valueOf(SharedPrefUtils.getString(getApplicationContext(), "jydId", "0"));
        }
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String currentDate = sdf.format(new Date()).split(" ")[0];
        int currentYear = Integer.valueOf(currentDate.split("-")[0]);
        // The team field is looked up by id here instead of being bound, so it must not be touched
        // before this line runs.
        banzu = findViewById(R.id.banzu);
        banzu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A team can only be chosen inside a department, so the list screen opens only
                // once departmentId is set.
                if (Util.isEmpty(departmentId)) {
                    ToastUtil.showToast(nowActivity, "请先选择部门");
                    return;
                }
                Intent intent = new Intent(nowActivity, BanzuListActivity.class);
                intent.putExtra("banzu", (Serializable) groupBeanList);
                intent.putExtra("bmid", departmentId);
                intent.putExtra("orgId", yydId);
                // Opens the team list with request code 400; the pick is read in onActivityResult
                // under result code 300.
                startActivityForResult(intent, 400);
            }
        });
        photoUtils = new PhotoUtils(nowActivity);
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The certificate card starts hidden and becomes visible only when getHealthInfo parses a
        // non-null response, which happens only in edit mode.
        llHealthCertificate.setVisibility(View.GONE);
        if (Util.isEmpty(zhid)) {
            // Adds the placeholder entry that gives listPath its baseline size of 1 in create
            // mode.
            ImgUrl imgUrl = new ImgUrl();
            imgUrl.setTextUrl("");
            imgUrl.setValueUrl("");
            listPath.add(imgUrl);
            photoAdapter = new PhotoAdapter(this, 1, 0, listPath, networkListPath, true, true);
            photoAdapter.setCallback(this);
            photoRecyclerView.setAdapter(photoAdapter);

        } else {
            // Edit mode hides the confirm button and disables the form fields, so the record can
            // only be viewed here or given a login account.
            btnSure.setVisibility(View.GONE);
            getInfo();
            getHealthInfo();
            groupSex.setEnabled(false);
            group.setEnabled(false);
            radio1.setEnabled(false);
            radio2.setEnabled(false);
            radio3.setEnabled(false);
            radio4.setEnabled(false);
            ehcTimeBegin.setEnabled(false);
            tvEdu.setEnabled(false);
            etJkzCode.setEnabled(false);
            department.setEnabled(false);
            banzu.setEnabled(false);
            tvJkzType.setEnabled(false);
            etJkzProvider.setEnabled(false);
            photoAdapter = new PhotoAdapter(this, 1, 0, listPath, networkListPath, false, true);
            photoRecyclerView.setAdapter(photoAdapter);
        }
        // Reads the jkzMo extra only when zhid is an empty string; a null zhid also means create
        // mode but skips this prefill.
        if (zhid != null && zhid.isEmpty()) {
            mJkzMo = (JkzMo) getIntent().getExtras().get("jkzMo");
            setJkzData();
        }
        // Loads teams only if a department id is already known at this point.
        if (!TextUtils.isEmpty(departmentId)) getGroupInfo();
        // Loads education levels (cyry_jycd) and certificate types (jkz_lb) into dialogData for
        // the two pickers.
        getDictionaryByType("cyry_jycd");
        getDictionaryByType("jkz_lb");
    }

    private JkzMo mJkzMo;
    @BindView(R.id.iv_health_card)
    RoundedImageView ivHealthCard;
    @BindView(R.id.iv_health_card_code)
    ImageView ivHealthCardCode;
    @BindView(R.id.img_cuo)
    ImageView imgCuo;

    /**
     * Requests the employee's health certificate by userOrganizationId and shows it as a card of
     * text fields, decoded Base64 images and a stamp image.
     */
    private void getHealthInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("userOrganizationId", zhid);
        loadDataPost("https://api.example/app/healthCertificate/getHealthCertificate", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String requestCode, int code) {
                // Gson maps the whole response body onto HealthCertificateBean; a null result
                // leaves the card hidden.
                HealthCertificateBean healthCertificateBean = new Gson().fromJson(result, new TypeToken<HealthCertificateBean>() {
                }.getType());
                if (healthCertificateBean != null) {
                    llHealthCertificate.setVisibility(View.VISIBLE);
                    tvHealthName.setText(healthCertificateBean.getName());
                    tvHealthNumber.setText(healthCertificateBean.getHealthNum());
                    tvHealthAge.setText(healthCertificateBean.getAge());
                    tvHealthSex.setText(healthCertificateBean.getSex());
                    tvHealthType.setText(healthCertificateBean.getHealthTypeName());
                    tvHealthIssuingTime.setText(healthCertificateBean.getHealthBeginDate());
                    tvHealthTerm.setText(healthCertificateBean.getValidityTime());
                    tvHealthIssuingUnit.setText(healthCertificateBean.getHealthFrom());
                    if (!Util.isEmpty(healthCertificateBean.getPhoto())) {
                        // The photo and the QR code arrive as Base64 strings and are decoded to
                        // bitmaps; empty values keep whatever image the view already had.
                        ivHealthCard.setImageBitmap(Base64ToBitmapUtil.base64ToBitmap(healthCertificateBean.getPhoto()));
                    }
                    if (healthCertificateBean.getHealthStampImg() != null
                            && !TextUtils.isEmpty(healthCertificateBean.getHealthStampImg())) {
                        // The stamp arrives as a relative path and is loaded by Glide from the
                        // image host prefix joined to that path.
                        Glide.with(nowActivity).load("https://images.example/" + healthCertificateBean.getHealthStampImg()).into(imgCuo);
                    }
                    if (!Util.isEmpty(healthCertificateBean.getHealthQrImg())) {
                        ivHealthCardCode.setImageBitmap(Base64ToBitmapUtil.base64ToBitmap(healthCertificateBean.getHealthQrImg()));
                    }
                }
            }

            @Override
            public void onFailure(String result, int total, String requestCode, int code) {
                // On failure the card is hidden and the callback's requestCode string is shown as
                // the error message.
                llHealthCertificate.setVisibility(View.GONE);
                ToastUtil.showToast(nowActivity, requestCode);
            }
        }));
    }

    @BindView(R.id.ll_get_username)
    LinearLayout llGetUserName;
    @BindView(R.id.user_name)
    TextView tvUserName;
    @BindView(R.id.ll_health_certificate)
    LinearLayout llHealthCertificate;
    @BindView(R.id.tv_health_name)
    TextView tvHealthName;
    @BindView(R.id.tv_health_number)
    TextView tvHealthNumber;
    @BindView(R.id.tv_health_age)
    TextView tvHealthAge;
    @BindView(R.id.tv_health_sex)
    TextView tvHealthSex;
    @BindView(R.id.tv_health_work_type)
    TextView tvHealthType;
    @BindView(R.id.tv_health_issuing_unit)
    TextView tvHealthIssuingUnit;
    @BindView(R.id.tv_health_issuing_time)
    TextView tvHealthIssuingTime;
    @BindView(R.id.tv_health_validity_term)
    TextView tvHealthTerm;

    /**
     * Fetches one dictionary type and stores its items list under that type in dialogData; a later
     * call for the same type replaces the earlier list.
     */
    private void getDictionaryByType(final String type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        loadDataPost("https://api.example/app/dictionary/getDictionaryByType", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String requestCode, int code) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // The list is nested under the items key; a missing key throws JSONException,
                    // which is caught below and leaves the cache entry unset.
                    String data = obj.getString("items");
                    List<DictionaryBean> dictionaryList = new Gson().fromJson(data, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                    dialogData.put(type, dictionaryList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String result, int total, String requestCode, int code) {
                // Cancels the shared progress dialog even though this request never showed it, so
                // it can also close a dialog that another request opened.
                progressDialog.cancel();
                Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Reloads the teams of departmentId within yydId, sending the select permission code together
     * with the stored user and organization ids.
     */
    private void getGroupInfo() {
        progressDialog.show();
        Map<String, String> params = new HashMap();
        params.put("departmentId", departmentId);
        params.put("organizationId", yydId);
        params.put("permissionCode", "appEmployeeManagement:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/app/teamGroup/select", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String requestCode, int code) {
                progressDialog.cancel();
                // Clears the previous list, the shown team name and groupid before filling, so a
                // team that belongs to another department cannot survive a department change.
                groupBeanList.clear();
                banzu.setText(null);
                groupid = "";
                List<GroupBean> list = new Gson().fromJson(result, new TypeToken<List<GroupBean>>() {
                }.getType());
                // A null parse result leaves the list empty instead of failing.
                if (list != null) {
                    groupBeanList.addAll(list);
                }
            }

            @Override
            public void onFailure(String result, int total, String requestCode, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, requestCode);
            }
        }));
    }

    /**
     * Form state shared by the listeners, the loaders and submit; sex starts at "0" and staus at
     * "1", so photo and dates are required until the other status is picked.
     */
    String name = "", sex = "0", staus = "1", tjrq = "", jkztp = "", jkz = "";
    String departmentId = "";

    @Override
    public void setOnListener() {
        // radio1 maps to sex "0" and radio2 to "1", the same codes that getInfo and setJkzData
        // read back into the radios.
        groupSex.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.radio1:
                    sex = "0";
                    break;
                case R.id.radio2:
                    sex = "1";
                    break;
            }
        });
        // Status "1" (radio3) shows the date row and photos, and submit then requires both; status
        // "0" (radio4) hides them, and submit clears the dates.
        group.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.radio3:
                    staus = "1";
                    time.setVisibility(View.VISIBLE);
                    timeLine.setVisibility(View.VISIBLE);
                    viewPhoto.setVisibility(View.VISIBLE);
                    break;
                case R.id.radio4:
                    staus = "0";
                    time.setVisibility(View.GONE);
                    timeLine.setVisibility(View.GONE);
                    viewPhoto.setVisibility(View.GONE);
                    break;
            }
        });
    }

    @BindView(R.id.tv_education)
    TextView tvEdu;
    /**
     * Rebuilt on every tap of the education field from the cached cyry_jycd list.
     */
    private MyChoseView eduChoseView;
    /**
     * Dictionary id of the chosen education level; submit refuses to run while it is empty.
     */
    private String eduId = "";

    @OnClick({R.id.department, R.id.btnSure, R.id.tv_education, R.id.ehc_time_begin, R.id.tv_jkzType, R.id.tv_save, R.id.btn_save_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                //激活登录名生成
                llGetUserName.setVisibility(View.VISIBLE);
                btnSaveLogin.setVisibility(View.VISIBLE);
                allotUserName();
                break;
            case R.id.btn_save_login:
                progressDialog.show();
                // The phone is required and must pass ValidatorUtil.isPhone before the account
                // request is sent; on rejection the dialog shown just above is cancelled.
                tel = etPhone.getText().toString().trim();
                if (Util.isEmpty(tel) || !ValidatorUtil.isPhone(tel)) {
                    progressDialog.cancel();
                    ToastUtil.showToast(nowActivity, "请输入正确的联系方式");
                    return;
                }
                saveLoginName();
                break;
            case R.id.ehc_time_begin:
                // The picker callback writes both date fields, so the computation below runs on
                // every pick, not only on the first one.
                if (null == customDatePicker) {
                    customDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // The picker returns yyyy-MM-dd HH:mm, and only the date part is kept.
                            ehcTimeBegin.setText(time.split(" ")[0]);
                            // 有效期为一年后的前一天
                            int year = Integer.valueOf(time.split(" ")[0].split("-")[0]) + 1;
                            int month = Integer.valueOf(time.split(" ")[0].split("-")[1]);
                            int day = Integer.valueOf(time.split(" ")[0].split("-")[2]);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                            long dateTime = CommonUtils.getStringToDate(year + "-" + month + "-" + day, "yyyy-MM-dd") - 24 * 60 * 60 * 1000;
                            String time1 = sdf.format(dateTime);
                            tvEndTime.setText(time1);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    customDatePicker.showSpecificTime(false); // 不显示时和分
                    customDatePicker.setIsLoop(false); // 不允许循环滚动
                }
                // Opens the picker at the current field value, or at today's date part when the
                // field is empty.
                String tvTime = ehcTimeBegin.getText().toString();
                if (Util.isEmpty(tvTime)) {
                    tvTime = sdf.format(new Date()).split(" ")[0];
                }
                customDatePicker.show(tvTime);
                break;
            case R.id.tv_education:
                // The picker can open only after getDictionaryByType has cached cyry_jycd; until
                // then a not_data toast is shown.
                if (dialogData.get("cyry_jycd") != null) {
                    eduChoseView = new MyChoseView<DictionaryBean>(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("cyry_jycd")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            // The wheel asks for labels by index into the same cached list it was
                            // built from, so that list must not change while the picker is open.
                            DictionaryBean dictionaryBean = dialogData.get("cyry_jycd").get(index);
                            if (dictionaryBean != null) {
                                return dictionaryBean.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean value) {
                            tvEdu.setText(value.getKeyValue());
                            eduId = value.getId();
                        }
                    });
                    eduChoseView.bindData(dialogData.get("cyry_jycd"));
                    Utils.hideKeyBoard(nowActivity);
                    eduChoseView.show(view);

                } else {
                    ToastUtil.showToast(nowActivity, getString(com.example.innovation.R.string.not_data));
                }

                break;
            // Validates name and education first; each failed check cancels the dialog and returns
            // before anything is sent.
            case R.id.btnSure:
                progressDialog.show();
                name = nameView.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    progressDialog.cancel();
                    ToastUtil.showToast(nowActivity, "请输入员工姓名");
                    return;
                }
                if (TextUtils.isEmpty(eduId)) {
                    progressDialog.cancel();
                    ToastUtil.showToast(nowActivity, "请选择文化程度");
                    return;
                }
                // Status "0" clears both dates; any other status requires a validity end and at
                // least one photo beyond the placeholder.
                if ("0".equals(staus)) {
                    tjrq = "";
                    jkz = "";
                } else {
                    tjrq = ehcTimeBegin.getText().toString();
                    jkz = tvEndTime.getText().toString();
                    if (Util.isEmpty(jkz)) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, "请添加健康证有效期");
                        return;
                    }
                    if (listPath.size() == 1) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, "请添加健康证照片");
                        return;
                    }
                }
                jkztp = "";
                // Disabled while the save is in flight; submit's callbacks and the failure
                // branches of parseUploadResult enable it again.
                btnSure.setEnabled(false);
                // Photo source, in order: an existing server path is used as is; otherwise the
                // first local photo at index 1 is uploaded and parseUploadResult then calls
                // submit; with neither, submit runs without a photo, which validation only allows
                // for status "0".
                if (networkListPath.size() > 0) {
                    jkztp = networkListPath.get(0);
                    submit();
                } else if (listPath.size() > 1) {
                    uploadPic(listPath.get(1).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String result) {
                            parseUploadResult(result);
                        }
                    }, false, "shortPeriod");
                } else {
                    submit();
                }
                break;
            case R.id.department:
                // Opens the department list with request code 4008; the pick is read in
                // onActivityResult under result code 1000.
                Intent intent = new Intent(nowActivity, BumenListActivity.class);
                intent.putExtra("bumen", (Serializable) departmentBeanList);
                intent.putExtra("orgId", yydId);
                startActivityForResult(intent, 4008);
                break;
            case R.id.tv_jkzType:
                // Same flow as the education picker, but over the jkz_lb list, and it stores the
                // chosen id in healthType.
                if (dialogData.get("jkz_lb") != null) {
                    typeChoseView = new MyChoseView<DictionaryBean>(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("jkz_lb")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean dictionaryBean = dialogData.get("jkz_lb").get(index);
                            if (dictionaryBean != null) {
                                return dictionaryBean.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean value) {
                            tvJkzType.setText(value.getKeyValue());
                            healthType = value.getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("jkz_lb"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(view);

                } else {
                    ToastUtil.showToast(nowActivity, getString(com.example.innovation.R.string.not_data));
                }
                break;
        }
    }

    /**
     * Posts the employee id, the validated phone and the generated loginName to allot an account;
     * on success it sets result 1 and closes the screen.
     */
    private void saveLoginName() {
        Map<String, String> params = new HashMap<>();
        params.put("id", zhid);
        params.put("phone", tel);
        params.put("loginName", loginName);
        params.put("organizationId", yydId);
        params.put("permissionCode", "appEmployeeManagement:delete");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/app/userOrganization/allotAccount", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String requestCode, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "生成账号成功");
                setResult(1);
                finish();
            }

            @Override
            public void onFailure(String result, int total, String requestCode, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, requestCode);
            }
        }));
    }

    /**
     * Asks the server for a login name for employee zhid and stores the raw response body as
     * loginName, which is also shown in the login-name row.
     */
    private void allotUserName() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("id", zhid);
        params.put("permissionCode", "appEmployeeManagement:delete");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/app/userOrganization/getLoginName", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String requestCode, int code) {
                loginName = result;
                tvUserName.setText(loginName);
                progressDialog.cancel();
            }

            @Override
            public void onFailure(String result, int total, String requestCode, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, requestCode);
            }
        }));
    }

    /**
     * Loads the employee record by zhid and copies each field into both the form views and the
     * state fields that submit reads.
     */
    private void getInfo() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("id", zhid);
        params.put("permissionCode", "appEmployeeManagement:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/app/userOrganization/selectById", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String requestCode, int code) {
                progressDialog.cancel();
                UserInfo userInfo = new Gson().fromJson(result, UserInfo.class);
                name = userInfo.getName();
                nameView.setText(name);
                tjrq = userInfo.getHealthBegindate();
                jkz = userInfo.getHealthTime();
                sex = userInfo.getSex();
                ehcTimeBegin.setText(tjrq);
                tvEndTime.setText(jkz);
                staus = userInfo.getHealthStatus();

                logname = userInfo.getLoginName();

                departmentId = userInfo.getDepartment();
                department.setText(userInfo.getDepartmentName());
                banzu.setText(userInfo.getTeamGroupName());
                eduId = userInfo.getEducation();
                tvEdu.setText(userInfo.getEducationName());
                etJkzCode.setText(userInfo.getHealthNum());
                healthType = userInfo.getHealthType();
                tvJkzType.setText(userInfo.getHealthTypeName());
                etJkzProvider.setText(userInfo.getHealthFrom());
                // Sex codes "0" and "1" check radio1 and radio2; any other value leaves the radios
                // unchanged.
                if (!Util.isEmpty(sex)) {
                    switch (sex) {
                        case "0":
                            groupSex.check(R.id.radio1);
                            break;
                        case "1":
                            groupSex.check(R.id.radio2);
                            break;
                        default:
                            break;
                    }
                }
                // Status "0" checks radio4 and hides the photos, "1" checks radio3 and shows them;
                // viewPhoto is also set here directly.
                if (!Util.isEmpty(staus)) {
                    switch (staus) {
                        case "0":
                            group.check(R.id.radio4);
                            viewPhoto.setVisibility(View.GONE);
                            break;
                        case "1":
                            viewPhoto.setVisibility(View.VISIBLE);
                            group.check(R.id.radio3);
                            break;
                        default:
                            break;
                    }
                }
                // A non-empty stored image is added to networkListPath and, as a text-only entry,
                // to listPath, so in edit mode listPath holds only server images and no
                // placeholder.
                jkztp = userInfo.getHealthImg();
                if (!Util.isEmpty(jkztp)) {
                    networkListPath.add(jkztp);
                    ImgUrl imgUrl = new ImgUrl();
                    imgUrl.setTextUrl(jkztp);
                    listPath.add(imgUrl);
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String result, int total, String requestCode, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, requestCode);
            }
        }));
    }

    /**
     * Sends the form state to the save endpoint; empty values go as "", except sex, which defaults
     * to "0", and education, which is sent as is.
     */
    private void submit() {
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", yydId);
        params.put("name", Util.isEmpty(name) ? "" : name);
        params.put("teamGroup", Util.isEmpty(groupid) ? "" : groupid);
        params.put("department", Util.isEmpty(departmentId) ? "" : departmentId);
        params.put("healthStatus", Util.isEmpty(staus) ? "" : staus);
        params.put("sex", Util.isEmpty(sex) ? "0" : sex);
        params.put("healthBegindate", Util.isEmpty(tjrq) ? "" : tjrq);
        params.put("healthTime", Util.isEmpty(jkz) ? "" : jkz);
        params.put("healthImg", Util.isEmpty(jkztp) ? "" : jkztp);
        params.put("education", eduId);
        params.put("healthNum", TextUtils.isEmpty(etJkzCode.getText().toString().trim()) ? "" : etJkzCode.getText().toString().trim());
        // The creator is the stored user id, or "0" when none is stored.
        params.put("createUser", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
        params.put("healthType", TextUtils.isEmpty(healthType) ? "" : healthType);
        params.put("healthFrom", TextUtils.isEmpty(etJkzProvider.getText().toString().trim()) ? "" : etJkzProvider.getText().toString().trim());
        params.put("permissionCode", "appEmployeeManagement:delete");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/app/userOrganization/save", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String requestCode, int code) {
                // Success and failure both enable the confirm button again and cancel the dialog;
                // only success sets result 1 and closes the screen.
                btnSure.setEnabled(true);
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, R.string.com_success);
                setResult(1);
                finish();
            }

            @Override
            public void onFailure(String result, int total, String requestCode, int code) {
                btnSure.setEnabled(true);
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, requestCode);
            }
        }));
    }

    /**
     * Turns the upload response into the photo path for submit; an empty body or an empty data
     * field aborts the save and enables the confirm button again.
     */
    private void parseUploadResult(final String result) {
        if (TextUtils.isEmpty(result)) {
            btnSure.setEnabled(true);
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        UploadResultBean bean = new Gson().fromJson(result, UploadResultBean.class);
        String data = bean.getData();
        if (!TextUtils.isEmpty(data)) {
            // The returned path is URL-encoded, so each %2F is turned back into "/" before it is
            // sent as healthImg.
            jkztp = data.replace("%2F", "/");
            submit();
        } else {
            btnSure.setEnabled(true);
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            jkztp = "";
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    private void selectAlldept() {
        progressDialog.show();
        Map<String, String> params = new HashMap();
        params.put("organizationId", "" + SharedPrefUtils.getString(nowActivity, "jydId", "-1"));
    }


    private MyChoseView typeChoseView;

    /**
     * Team name view, assigned in initData by findViewById instead of being bound.
     */
    private TextView banzu;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if (resultCode == RESULT_OK && data != null) {
                    // Request code 1 carries a single image path in the IMAGE_PATH extra, appended
                    // after the existing entries.
                    if (requestCode == 1) {

                        String imgPath = data.getStringExtra("IMAGE_PATH");
                        ImgUrl localBean = new ImgUrl();
                        localBean.setTextUrl("");
                        localBean.setValueUrl(imgPath);
                        listPath.add(localBean);
                        photoAdapter.notifyDataSetChanged();
                    }
                }
                // 909 is the camera request and 188 the album request from onCamera and onAlbum;
                // each selected item is appended as a local entry.
                if ((requestCode == 909 || requestCode == 188) && data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null && selectList.size() > 0) {
                        for (LocalMedia localMedia : selectList) {
                            ImgUrl localBean = new ImgUrl();
                            localBean.setTextUrl("");
                            // The compressed file path is used when the selector compressed the
                            // image, otherwise the original path.
                            if (localMedia.isCompressed()) {
                                localBean.setValueUrl(localMedia.getCompressPath());
                            } else {
                                localBean.setValueUrl(localMedia.getPath());
                            }
                            listPath.add(localBean);
                        }

                        photoAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 1000:
                // A department pick sets the name and id, then reloads the teams, which also
                // clears any team chosen earlier.
                DepartmentBean bean = (DepartmentBean) data.getSerializableExtra("bm");
                System.out.println("--------部门-----" + bean);
                if (bean != null) {
                    department.setText(bean.getName());
                    departmentId = bean.getId();
                }
                if (!TextUtils.isEmpty(departmentId)) getGroupInfo();
                break;
            case 300:
                // A team pick sets both the shown name and groupid, which submit sends as
                // teamGroup.
                GroupBean groupBean = (GroupBean) data.getSerializableExtra("bz");
                System.out.println("--------班组-----" + groupBean);
                if (groupBean != null) {
                    banzu.setText(groupBean.getName());
                    groupid = groupBean.getId();
                }
                break;
        }
    }

    @Override
    public void onCamera() {
        // Camera capture returns with request code 909.
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this);
        // The album is limited to one image and returns with request code 188.
        model.setMaxSelectNum(1);
        model.forResult(188);
    }

    /**
     * 自动填写信息
     */
    private void setJkzData() {
        // 姓名
        if (mJkzMo.name != null && !TextUtils.isEmpty(mJkzMo.name.trim())) {
            // Each prefill step runs only when its source value is non-blank, so fields without
            // data keep their current text.
            name = mJkzMo.name.trim();
            nameView.setText(name);
        }
        // 性别
        if (mJkzMo.sex != null && !TextUtils.isEmpty(mJkzMo.sex.trim())) {
            // The male label maps to "0" and the female label to "1", and any other text also
            // falls back to "0"; the matching radio is then checked.
            switch (mJkzMo.sex.trim()) {
                case "男":
                    sex = "0";
                    break;
                case "女":
                    sex = "1";
                    break;
                default:
                    sex = "0";
                    break;
            }
            switch (sex) {
                case "0":
                    groupSex.check(R.id.radio1);
                    break;
                case "1":
                    groupSex.check(R.id.radio2);
                    break;
                default:
                    break;
            }
        }
        // 健康证编号
        if (mJkzMo.number != null && !TextUtils.isEmpty(mJkzMo.number)) {
            etJkzCode.setText(mJkzMo.number);
        }
        // 发证机关
        if (mJkzMo.mechanism != null && !TextUtils.isEmpty(mJkzMo.mechanism)) {
            etJkzProvider.setText(mJkzMo.mechanism);
        }
        // 类型
        if (mJkzMo.id != null && mJkzMo.type != null) {
            if (!TextUtils.isEmpty(mJkzMo.id) && !TextUtils.isEmpty(mJkzMo.type)) {
                healthType = mJkzMo.id;
                tvJkzType.setText(mJkzMo.type);
            }

        }
        // 体检日期
        if (mJkzMo.date != null && !TextUtils.isEmpty(mJkzMo.date.trim())) {
            // Derives the validity end from the check date: add one year, then subtract 86,400,000
            // ms, so the 15th of a month gives the 14th of that month a year later.
            tjrq = mJkzMo.date.trim();
            ehcTimeBegin.setText(tjrq);
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(CommonUtils.getStringToDate(tjrq, "yyyy-MM-dd")));
            cal.add(Calendar.YEAR, 1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            long dateTime = cal.getTimeInMillis() - 24 * 60 * 60 * 1000;
            String time1 = sdf.format(dateTime);
            jkz = time1;
            Log.e("bbbb", jkz);
            tvEndTime.setText(jkz);
        }
        // 有效期
        if (mJkzMo.effectiveDate != null && !TextUtils.isEmpty(mJkzMo.effectiveDate.trim())) {
            // Runs after the check-date block, so when both dates are present the effective date
            // wins: the check date is rebuilt as effective date plus one day minus one year, so
            // the 14th of a month gives the 15th of that month a year earlier.
            jkz = mJkzMo.effectiveDate.trim();
            tvEndTime.setText(jkz);
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(CommonUtils.getStringToDate(mJkzMo.effectiveDate.trim(), "yyyy-MM-dd") + 24 * 60 * 60 * 1000));
            cal.add(Calendar.YEAR, -1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            long dateTime = cal.getTimeInMillis();
            String time1 = sdf.format(dateTime);
            tjrq = time1;
            ehcTimeBegin.setText(tjrq);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields right after the base activity's onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public int setContentViewId() {
        // Layout resource for this screen, activity_add_employee.
        return R.layout.activity_add_employee;
    }
}
