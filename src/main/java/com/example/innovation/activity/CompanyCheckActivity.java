/*
 * Runs one inspection of an organisation, from choosing on-site or online mode to posting the
 * conclusion. initData sets up a photo strip whose first entry is an add-photo placeholder, loads
 * the staff list for the default inspector, and then shows a mandatory mode dialog. Confirming
 * that dialog loads the item statistics (getInfo) and the organisation details. The submit button
 * checks the form, then uploads photos one at a time through uploadPics and parseUploadResult, and
 * calls submit once the last upload succeeds. onActivityResult receives photos, chosen inspectors
 * and refresh requests from the screens this one starts.
 */
package com.example.innovation.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.GetPeopleListBeansAdapter;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.EditSelfCheckListBean;
import com.example.innovation.bean.GetPeopleListBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.Organization;
import com.example.innovation.bean.StaffCheckContentUserBean;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.custom.SerializableHashMap;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.ChoseMultView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业检查
 */
public class CompanyCheckActivity extends BaseActivity implements View.OnClickListener, PhotoDialogs.PhotoCallback {

    private final String TAG = "CompanyCheck";
    /**
     * Formats the check date shown in initView, which is taken once when the screen is built, e.g.
     * 2024-05-01 09:30:00.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private TextView tv_point;//重点项
    private TextView tv_general;//一般项
    private TextView tv_check_result;//结果项
    private TextView tvKeyItem;//重点项不符合项
    private TextView tvCommonly;//一般项不符合项
    private TextView tvAllItem;//总不符合项
    private TextView tvAllKeyItem;//重点项检查项
    private TextView tvAllCommonly;//一般项检查项
    private TextView tvAllItems;//总检查项

    private TextView tvCompanyName,/* 企业名称*/
            tvCompanyAddress,/* 企业地址*/
            tvCompanyLicense,/* 经营许可证*/
            tvCompanyContacts,/* 企业联系人*/
            tvCompanyPhoneNum,/* 企业手机号*/
            tvCheckResultSummary,/* 核查结果汇总*/
            tvCheckDate,/*检查日期*/
            tvCheckPerson,/* 检查人员*/
            tvRecordPerson,/* 记录人员*/
            tvExplainDay,/*天数说明*/
            spCheckStyle;/* 检查方式*/

    private LinearLayout llDay;

    private EditText etCheckInfo, /*核查信息*/
            etCheckTimes, /*检查次数*/
            day;/*天数*/
    private ProgressBar progressBar;

    private ChoseMultView typeChoseView;//分类选择
    private ProgressDialog progressDialog;
    private RadioGroup radioGroup;
    private PhotoAdapter photoAdapter;
    private RecyclerView photoRecyclerView;
    private PhotoUtils photoUtils;
    private Button btnSubmit;
    private ImageView ivBack, ivAdd, /*联网排查*/
            ivAddCheckPerson;/*增加检查人 */
    private Date currDate;
    /**
     * Statistics loaded by getInfo; submit reads its isQualified value, so it relies on getInfo
     * having succeeded first.
     */
    private EditSelfCheckListBean editSelfCheckListBean;//数据显示值
    /**
     * Every staff row from getData is appended here; the list is not cleared, so calling getData
     * again would add duplicates.
     */
    private final List<StaffCheckContentUserBean> staffCheckContentUserBeanList = new ArrayList<>();//数据源
    private final List<StaffCheckContentUserBean> staffCheckContentUserBeanListChosed = new ArrayList<>();
    /**
     * Index into listPath of the photo being uploaded; it starts at 1 because index 0 is the
     * add-photo placeholder.
     */
    private int currUploadPicIndex;
    /**
     * Server paths of the uploaded photos, in listPath order; uploadPics clears it so each submit
     * attempt starts empty.
     */
    private final ArrayList<String> uploadedPicPathList = new ArrayList<>();
    /**
     * Comma-separated ids of the chosen inspectors; the submit button accepts it only when it
     * holds a comma, that is, at least two ids.
     */
    private String selectItemsID = "";
    /**
     * Organisation id from the launching intent; it is sent as organizationId or yydId in the
     * requests and intents below.
     */
    private String jydId;

    private GetPeopleListBeansAdapter getPeopleListBeansAdapter;
    private ListView getPeopleListBeansListView;
    /**
     * These four are replaced as a whole when a returning screen sets result code 1 in
     * onActivityResult.
     */
    private HashMap<Integer, Integer> resultMap = new HashMap<>();
    private HashMap<Integer, String> isFocus = new HashMap<>();
    private HashMap<Integer, String> isReasonBug = new HashMap<>();
    private ArrayList<Integer> checkedStatus = new ArrayList<>();
    private final List<GetPeopleListBean> getPeopleListBeans = new ArrayList<>();
    private LinearLayout llPeopleListBeans;
    private RelativeLayout btn_personnel_assessment;
    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Photo entries shown by photoAdapter; element 0 is the placeholder from initData and real
     * photos follow from index 1.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();

    private String conclusion = "1";//核查类型：1-符合，2-限期整改，3-停业整改
    /**
     * Check count from getInfo, falling back to "0" when the server sends none; it is forwarded to
     * the personnel assessment screen.
     */
    private String batch;
    /**
     * Record id from getInfo, sent as id by submit, or as an empty string if none was loaded.
     */
    private String mid = "";
    private final String[] items = {"现场检查", "线上检查"};
    /**
     * Kept in step with check by the mode dialog: "2" pairs with check 0 (on site) and "4" with
     * check 1 (online).
     */
    private String templateId = "2";
    private final int chosewhich = 0;
    private int check = 0;//0:现场检查，1:线上检查


    @Override
    public int setContentViewId() {
        return R.layout.activity_company_check;
    }

    @Override
    void setOnListener() {

    }

    /**
     * Order matters here: the placeholder and adapter come first, jydId is read before any
     * request, and the statistics wait until a mode is confirmed.
     */
    @Override
    public void initData() {
        //初始加号
        ImgUrl url = new ImgUrl();
        // An entry with empty text and value URLs acts as the add-photo slot, which is why the
        // upload and album code skip or subtract one.
        url.setTextUrl("");
        url.setValueUrl("");
        listPath.add(url);
        photoUtils = new PhotoUtils(this);
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The 6 here matches the photo cap that onAlbum uses when it computes how many more
        // pictures may be picked.
        photoAdapter = new PhotoAdapter(this, 6, 0, listPath, networkListPath, true);
        photoAdapter.setCallback(this);//显示加号
        photoRecyclerView.setAdapter(photoAdapter);
        jydId = getIntent().getStringExtra("jydId");
        //检查人
        getData();
        spCheckStyle.setText(items[0]);


        // The dialog cannot be dismissed by tapping outside. Cancel closes the screen, and only OK
        // goes on to load data. The preselected index 0 matches the default templateId "2" and
        // check 0.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("请选择检查方式")
                .setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tapping a choice only records the mode; nothing is loaded until the
                        // positive button is pressed.
                        switch (which) {
                            case 0:
                                templateId = "2";
                                check = 0;
                                break;
                            case 1:
                                templateId = "4";
                                check = 1;
                                break;
                            default:
                                break;
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Maps the stored template back to its label, e.g. templateId "4" shows items[1]
                // in spCheckStyle.
                switch (templateId) {
                    case "2":
                        spCheckStyle.setText(items[0]);
                        break;
                    case "4":
                        spCheckStyle.setText(items[1]);
                        break;
                }
                // The statistics request sends check as checkWay, so it must run after the mode
                // has been chosen.
                getInfo();
                getOrganizationInfo();
                dialog.dismiss();
            }
        }).create().show();

    }

    /**
     * Fills the organisation header fields from the server. A failure is ignored, leaving those
     * fields as the layout set them.
     */
    private void getOrganizationInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", jydId);
        loadDataPost("https://www.check-platform.example/zsagov/app/organization/selectOrganizationMessage", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                Organization organization = new Gson().fromJson(response, Organization.class);
                if (organization != null) {
                    tvCompanyName.setText(organization.getName());
                    tvCompanyAddress.setText(organization.getDetailAddress());
                    tvCompanyLicense.setText(organization.getPermitnumberno());
                    tvCompanyContacts.setText(organization.getReperson());
                    tvCompanyPhoneNum.setText(organization.getTel());
                    // The recorder is the logged-in user name stored in shared preferences, not a
                    // value from the organisation response.
                    tvRecordPerson.setText(SharedPrefUtils.getString(CompanyCheckActivity.this, "username", ""));
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {

            }
        }));
    }

    /**
     * 获取检查项内容
     * /zsagov/app/check/getStatistics
     */
    public void getInfo() {
        // The spinner is cancelled in both callbacks below, so it does not stay on the screen
        // after a reply.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("yydId", TextUtils.isEmpty(jydId) ? "" : jydId);
        map.put("type", "0");
        // With check 1, for example, the map carries checkWay "1", which asks for the online-check
        // statistics.
        map.put("checkWay", check + "");//0:现场检查，1:线上检查

        loadDataPost("https://www.check-platform.example/zsagov/app/check/getStatistics", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                Gson gson = new Gson();
                editSelfCheckListBean = gson.fromJson(response, new TypeToken<EditSelfCheckListBean>() {
                }.getType());
                if (editSelfCheckListBean != null) {
                    tv_point.setText("重点项(" + editSelfCheckListBean.getImportantcon() + ")");
                    tv_general.setText("一般项(" + editSelfCheckListBean.getCommonlycon() + ")");
                    // The two counts arrive as strings and are summed as floats, so "3" and "5"
                    // display as 结果项(8.0); a non-numeric count would throw here.
                    tv_check_result.setText("结果项(" +
                            (Float.valueOf(editSelfCheckListBean.getImportantcon())
                                    + Float.valueOf(editSelfCheckListBean.getCommonlycon())) + ")");
                    tvKeyItem.setText(editSelfCheckListBean.getBugImportantNum());
                    tvAllKeyItem.setText(editSelfCheckListBean.getImportantNum());
                    tvCommonly.setText(editSelfCheckListBean.getBugCommonlyNum());
                    tvAllCommonly.setText(editSelfCheckListBean.getCommonlyNum());
                    // Totals are float sums, e.g. bug counts "2" and "1" show as 3.0; this is why
                    // the submit check also tests "0.0".
                    tvAllItem.setText(String.valueOf(Float.valueOf(editSelfCheckListBean.getBugCommonlyNum())
                            + Float.valueOf(editSelfCheckListBean.getBugImportantNum())));
                    // For example, an important count of "0" and a common count of "0" show "0.0",
                    // which the submit button treats as not yet configured.
                    tvAllItems.setText(String.valueOf(Float.valueOf(editSelfCheckListBean.getImportantNum()) + Float.valueOf(editSelfCheckListBean.getCommonlyNum())));
                    etCheckTimes.setText(editSelfCheckListBean.getBatch());
                    mid = editSelfCheckListBean.getId();
                    // A missing batch becomes "0" here, while etCheckTimes above still shows the
                    // raw value, possibly empty.
                    batch = TextUtils.isEmpty(editSelfCheckListBean.getBatch()) ? "0" : editSelfCheckListBean.getBatch();

                    // Only values 0, 1 and 2 change the summary text; any other value leaves it as
                    // it was.
                    switch (editSelfCheckListBean.getIsQualified()) {
                        case 0:
                            tvCheckResultSummary.setText("符  合");
                            break;
                        case 1:
                            tvCheckResultSummary.setText("基本符合");
                            break;
                        case 2:
                            tvCheckResultSummary.setText("不符合");
                            break;
                    }

                } else {
                    progressDialog.cancel();
                }


            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /*
     * 获取检查人员信息
     * /zsagov/app/userOrganization/selectPeopleList
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));//单位id
        map.put("page", "-1");//页码
        map.put("permissionCode", "appEmployeeManagement:select");//权限码
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));//用户id
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));//单位id
        loadDataPost("https://www.check-platform.example/zsagov/app/userOrganization/selectPeopleList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                try {
                    JSONObject json = new JSONObject(response);
                    String dataString = json.getString("rows");
                    Gson gson = new Gson();
                    List<StaffCheckContentUserBean> staffCheckContentUserBeans = gson.fromJson(dataString, new TypeToken<List<StaffCheckContentUserBean>>() {
                    }.getType());

                    if (staffCheckContentUserBeans != null) {
                        // All rows are kept, but only the first row whose sysUserId matches the
                        // stored user id becomes the default.
                        staffCheckContentUserBeanList.addAll(staffCheckContentUserBeans);
                        //绑定默认值
                        String sysUserId = SharedPrefUtils.getString(nowActivity, "id", "0");
                        sysUserId += "";
                        for (int i = 0; i < staffCheckContentUserBeans.size(); i++) {
                            if (sysUserId.equals(staffCheckContentUserBeans.get(i).getSysUserId() + "")) {
                                tvCheckPerson.setText(staffCheckContentUserBeans.get(i).getName());
                                // The bean's own id, not its sysUserId, is what goes into
                                // selectItemsID and is sent as userOrganizationId.
                                selectItemsID = staffCheckContentUserBeans.get(i).getId();
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    void initView() {
        photoRecyclerView = findViewById(R.id.photo_recycler_view);//照片
        tvCompanyName = findViewById(R.id.tv_company_name); //企业名称
        tvCompanyAddress = findViewById(R.id.tv_company_address);// 企业地址
        tvCompanyLicense = findViewById(R.id.tv_company_license);//经营许可证
        tvCompanyContacts = findViewById(R.id.tv_company_contacts);//企业联系人
        tvCompanyPhoneNum = findViewById(R.id.tv_company_phoneNum);//企业手机号
        tvCheckResultSummary = findViewById(R.id.tv_check_result_summary);//检查结论汇总
        tvCheckDate = findViewById(R.id.tv_check_date);//核查日期
        tvCheckPerson = findViewById(R.id.tv_check_person);//检查人员
        tvRecordPerson = findViewById(R.id.tv_record_person);//记录人员
        llDay = findViewById(R.id.ll);
        tvExplainDay = findViewById(R.id.tv_day_explain);
        tv_point = findViewById(R.id.tv_point);
        tv_general = findViewById(R.id.tv_general);
        tv_check_result = findViewById(R.id.tv_check_result);
        tvKeyItem = findViewById(R.id.tv_keyitem);
        tvCommonly = findViewById(R.id.tv_commonly);
        tvAllItem = findViewById(R.id.tv_allItem);
        tvAllKeyItem = findViewById(R.id.tv_allkeyitem);
        tvAllCommonly = findViewById(R.id.tv_allcommonly);
        tvAllItems = findViewById(R.id.tv_allItems);
        ivBack = findViewById(R.id.iv_back);
        ivAdd = findViewById(R.id.iv_add);
        ivAddCheckPerson = findViewById(R.id.iv_add_check_person);
        btnSubmit = findViewById(R.id.btn_submit);
        etCheckInfo = findViewById(R.id.et_check_info);//核查信息
        etCheckTimes = findViewById(R.id.et_check_times);//检查次数
        progressBar = findViewById(R.id.progressBar);
        spCheckStyle = findViewById(R.id.sp_check_style);//检查方式
        radioGroup = findViewById(R.id.radioGroup);//核查结果
        day = findViewById(R.id.day);//天数

        //选择核查结果
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_qualified://符合
                        conclusion = "1";
                        llDay.setVisibility(View.GONE);
                        etCheckInfo.setText(null);
                        break;
                    case R.id.radio_deadline_rectification://限期整改
                        conclusion = "2";
                        llDay.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radio_winding_up://停业整改
                        conclusion = "3";
                        llDay.setVisibility(View.GONE);
                        etCheckInfo.setText(null);
                        break;
                }
            }
        });

        //注册事件
        ivBack.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        ivAddCheckPerson.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // The spinner dialog is created here, so getInfo and the submit path must not run before
        // initView.
        progressDialog = DialogUtils.createSpinnerProgressDialog(this, "", "请稍等...");
        // The check date is fixed when the view is built and is displayed only; submit does not
        // send it.
        currDate = new Date();
        tvCheckDate.setText(format.format(currDate));
        btn_personnel_assessment = findViewById(R.id.btn_personnel_assessment);
        btn_personnel_assessment.setOnClickListener(this);
        llPeopleListBeans = findViewById(R.id.llPeopleListBeans);
        getPeopleListBeansListView = findViewById(R.id.getPeopleListBeansListView);
        getPeopleListBeansAdapter = new GetPeopleListBeansAdapter(this, getPeopleListBeans);
        getPeopleListBeansListView.setAdapter(getPeopleListBeansAdapter);
    }

    @Override
    public void onClick(View v) {
        // Every branch that opens another screen uses startActivityForResult, and onActivityResult
        // handles what each one returns.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_personnel_assessment://企业检查人员评估情况
                Intent intent = new Intent(this, ChosePeopleCheckActivity.class);
                intent.putExtra("yydId", TextUtils.isEmpty(jydId) ? "" : jydId);
                // With no organisation id, batch is sent empty; otherwise it is the loaded batch,
                // or "1" when none was loaded.
                intent.putExtra("batch", TextUtils.isEmpty(jydId) ? "" : TextUtils.isEmpty(batch) ? "1" : batch);
                startActivityForResult(intent, 1);
                break;

            case R.id.btn_submit:
                // Blocks submission while the total item count still reads "-", "0" or "0.0".
                if (tvAllItems.getText().equals("-") || tvAllItems.getText().equals("0")
                        || tvAllItems.getText().toString().equals("0.0")) {
                    Toast.makeText(getApplicationContext(), "请先完成检查内容项配置后再提交", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The checks run in order, and each one stops at the first problem with a toast,
                // so at most one message shows per tap.
                if (TextUtils.isEmpty(selectItemsID)) {
                    Toast.makeText(getApplicationContext(), "请选择检查人员", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A single id such as "12" fails this test, while "12,34" passes.
                if (!selectItemsID.contains(",")) {
                    Toast.makeText(getApplicationContext(), "请至少选择两个检查人员", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(etCheckTimes.getText())) {
                    Toast.makeText(getApplicationContext(), "请填写检查次数", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The spinner stays up across the whole upload chain and is closed by submit's
                // callbacks or by an upload that returns no path.
                progressDialog.show();
                //1.上传照片
                if (listPath != null && listPath.size() > 1) {
                    // Taken only when listPath has more than the placeholder, i.e. at least one
                    // real photo was added.
                    uploadPics();
                } else {
                    //直接提交
                    submit();
                }
                break;
            case R.id.iv_add://联网排查
                Intent intent1 = new Intent(this, EnterpriseQuestionsActivity.class);
                intent1.putExtra("yydId", TextUtils.isEmpty(jydId) ? "" : jydId);
                // The template and mode passed here follow the choice made in the initial dialog.
                intent1.putExtra("templateId", TextUtils.isEmpty(templateId) ? "2" : templateId);
                intent1.putExtra("check", check);
                startActivityForResult(intent1, 1);
                break;
            case R.id.iv_add_check_person://增加检查人
                Intent intent2 = new Intent(this, SuperviseStaffActivity.class);
                // The current ids are passed so the staff picker can start from the existing
                // selection; it replies with request code 67.
                intent2.putExtra("ids", selectItemsID);
                startActivityForResult(intent2, 67);
                break;
        }

    }

    /**
     * Builds the conclusion form from the chosen mode, the radio result, the optional days and
     * explanation, and the uploaded photo paths, then posts it. Success closes the screen.
     */
    private void submit() {
        String day1 = day.getText().toString().trim();
        String days = Util.isEmpty(day1) ? "" : day1;
        String trim = etCheckInfo.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        // The qualification code comes from the statistics response, not from the radio group,
        // which is sent separately as conclusion.
        map.put("isQualified", editSelfCheckListBean.getIsQualified() + "");
        map.put("createUser", SharedPrefUtils.getString(this, "id", "0") + "");
        map.put("id", TextUtils.isEmpty(mid) ? "" : mid);
        // The ids are sent exactly as stored, with any trailing comma already removed by
        // onActivityResult.
        map.put("userOrganizationId", selectItemsID);
        map.put("check", check + "");
        map.put("conclusion", conclusion);
        map.put("programmeDay", days);
        map.put("explain", TextUtils.isEmpty(trim) ? "" : trim);
        // The list's toString is flattened to a comma list, e.g. [a/1.jpg, b/2.jpg] becomes
        // a/1.jpg,b/2.jpg; with no photos it becomes an empty string.
        map.put("image", uploadedPicPathList.toString().replace("[", "").replace("]", "").replace(" ", "").trim());

        loadDataPost("https://www.check-platform.example/zsagov/app/check/newConclusionSave", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                // The screen closes only on success; on failure it stays open so the user can
                // submit again.
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Starts a chain of uploads in which each upload's callback, parseUploadResult, starts the
     * next one, so photos go up one after another.
     */
    private void uploadPics() {
        uploadedPicPathList.clear();
        // Index 0 is the placeholder, so the first real photo is at 1; the caller only gets here
        // when listPath.size() > 1.
        currUploadPicIndex = 1;
        if (currUploadPicIndex < listPath.size()) {
            ImgUrl imgUrl = listPath.get(currUploadPicIndex);
            // Sends the local file path of the photo; the server's raw reply is passed to
            // parseUploadResult.
            uploadPic(imgUrl.getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                @Override
                public void toDo(String result) {
                    parseUploadResult(result);
                }
            }, true, "");
        }
    }

    /**
     * Records one upload result and either uploads the next photo or, after the last one, calls
     * submit. An empty path in the reply ends the chain without submitting.
     */
    private void parseUploadResult(String result) {
        // An empty reply returns before the index is advanced or submit is called, so nothing is
        // posted.
        if (TextUtils.isEmpty(result)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        UploadResultBean uploadResultBean = gson.fromJson(result, UploadResultBean.class);
        String data = uploadResultBean.getData();
        // The index is reset and the spinner closed so that the next submit tap restarts the
        // uploads from the first photo.
        if (TextUtils.isEmpty(data)) {
            currUploadPicIndex = 1;
            progressDialog.cancel();
            Log.e(getClass().getSimpleName(), "图片上传失败！");
        } else {
            // 还原被编码的斜杠
            data = data.replace("%2F", "/");
            // Paths are added in upload order, matching the order of photos in listPath.
            uploadedPicPathList.add(data);
            currUploadPicIndex++;
            // For example, with two real photos listPath has size 3, so indices 1 and 2 are
            // uploaded and submit runs once the index reaches 3.
            if (currUploadPicIndex < listPath.size()) {
                ImgUrl imgUrl = listPath.get(currUploadPicIndex);
                uploadPic(imgUrl.getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                    @Override
                    public void toDo(String result) {
                        parseUploadResult(result);
                    }
                }, true, "");
            } else {
                //所有图片上传成功，开始提交
                submit();
            }
        }
    }

    /**
     * Branches first on resultCode. RESULT_OK carries photos or chosen inspectors, told apart by
     * request code, while codes 1 and 3 are custom codes set by the returning screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                // 909 is the camera request from onCamera and 188 the album request from onAlbum;
                // both return picker results.
                if ((requestCode == 188 || requestCode == 909) && data != null) {//照片回调
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null && selectList.size() > 0) {
                        //添加到listPath中显示图片，提交时再上传
                        for (LocalMedia media : selectList) {
                            ImgUrl imgUrl = new ImgUrl();
                            imgUrl.setTextUrl("");
                            // The compressed file is used when the picker compressed it; otherwise
                            // the original path is kept. Either way only a local path is stored
                            // until submit uploads it.
                            if (media.isCompressed()) {
                                imgUrl.setValueUrl(media.getCompressPath());
                            } else {
                                imgUrl.setValueUrl(media.getPath());
                            }
                            listPath.add(imgUrl);
                        }
                        photoAdapter.notifyDataSetChanged();
                    }
                } else if (requestCode == 67 && data != null) {//选择检查人员回调
                    // A trailing comma is removed, e.g. "12,34," becomes "12,34". An empty reply
                    // keeps the previous selection.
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
                            tvCheckPerson.setText(names.substring(0, names.length() - 1));
                        } else {
                            tvCheckPerson.setText(names);
                        }
                    }
                }
                break;
            // Result code 1 brings back the evaluation maps and checked status in a serialisable
            // wrapper.
            case 1:
                if (data != null) {
                    // The cast assumes the extra holds a SerializableHashMap; if the extra is
                    // missing, the calls on it below would throw.
                    SerializableHashMap serializableHashMap = (SerializableHashMap) data.getSerializableExtra("serializableHashMap");
                    resultMap = serializableHashMap.getResultMap();
                    isFocus = serializableHashMap.getIsFocus();
                    isReasonBug = serializableHashMap.getIsReasonBug();
                    checkedStatus = data.getIntegerArrayListExtra("checkedStatus");
                    Log.i(TAG, "------onActivityResult: resultMap " + resultMap.toString());
                    Log.i(TAG, "------onActivityResult: isFocus " + isFocus.toString());
                    Log.i(TAG, "------onActivityResult: isReasonBug " + isReasonBug.toString());
                }

                break;
            // Result code 3 reloads the statistics, so the counts and the submit check reflect the
            // edited items.
            case 3:
                //刷新检查项统计
                getInfo();
                break;
        }
    }

    @Override
    public void onCamera() {//照相
        // Camera results come back to onActivityResult under request code 909.
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {//相册
        PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(this);
        // getItemCount includes the placeholder, so with 3 items (two photos) the picker allows 6
        // - 2 = 4 more pictures.
        int needSize = 6 - (photoAdapter.getItemCount() - 1);
        pictureSelectionModel.setMaxSelectNum(needSize);
        pictureSelectionModel.forResult(188);
    }
}
