/*
 * Screen for filling in and submitting one inspection record for an organization. On start,
 * initData fires three requests: getInfo loads the saved draft or statistics, getOrganizationInfo
 * loads company details, and getTemplateList loads question templates; getInfo may call getData to
 * make the current user the inspector. The conclusion radios, the days field and the open/closed
 * radios all rewrite the explain text, adding or stripping the prefix "以下内容限N天内整改并做反馈\n".
 * Submitting runs onClick, then isPublic, then goOn, which uploads local photos one at a time
 * through parseUploadResult and handler and ends in submit or submitClose; the draft path
 * (showTips, toDraft) ends in submitDraft instead. Task-linked checks then call commitFinishTask,
 * commitTransferTask or commitFinishTaskWithId.
 */
package com.example.innovation.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.adapter.GVAdpater;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.adapter.ResultAdapter;
import com.example.innovation.bean.ActivityBean;
import com.example.innovation.bean.ChildMo;
import com.example.innovation.bean.EditSelfCheckListBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.Organization;
import com.example.innovation.bean.Rulerbean;
import com.example.innovation.bean.SignBean;
import com.example.innovation.bean.StaffCheckContentUserBean;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.custom.MyGridView;
import com.example.innovation.custom.SerializableHashMap;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.NetWorkUtil;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.TakePicture;
import com.example.innovation.widgets.TempletPopWindow;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;


/*
 * 日常检查表界面
 * */
public class Jiancha_newPageActvity extends BaseActivity implements View.OnClickListener, PhotoDialogs.PhotoCallback {
    /**
     * Holds the "batch" intent extra, read in initData.
     */
    private String _bacth = "";

    private EditText etCheckInfo;

    /**
     * netCaptureUrl is passed to uploadPicCapture for photos tagged isCapture "0". runnableCapture
     * points it at pathCapture. goOn clears it when isCapture is still false. pathCapture is set
     * in initData to the disk cache directory plus "/myPicture.jpg".
     */
    private String netCaptureUrl  = "";//截屏路径
    private String pathCapture    = "";//截屏本地路径
    /**
     * Created with the no-argument constructor while the activity is being constructed, so it
     * binds to that thread's looper. onActivityResult posts runnableCapture here 200 ms after
     * TakePicture reports a saved file.
     */
    private final Handler handlerCapture = new Handler();
    /**
     * Runs once a screen capture is saved. It closes the loading dialog, uses the local capture
     * file as the capture URL, and sets isCapture so that later photos from request 909 do not
     * start another capture.
     */
    private final Runnable runnableCapture = new Runnable() {
        @Override
        public void run() {
            progressDialog.cancel();
            netCaptureUrl = pathCapture;
            isCapture = true;
        }
    };

    /**
     * Minute-precision timestamp format with no seconds. It is used for the initial check time,
     * for lastDate and for the date picker's upper bound. The field is static, so every instance
     * shares it.
     */
    static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    static Date currDate;
    /**
     * Static, so the value is shared by every instance of this activity until the next initData
     * overwrites it. onActivityResult case 110 decodes and uploads path as the principal's
     * signature file.
     */
    public static String path;
    public static String path1;
    /**
     * Created in initData before getInfo runs, because getInfo calls show() on it straight away.
     * Network callbacks cancel it.
     */
    private LoadingDialog progressDialog;
    /**
     * The "type" intent extra. When mTaskId is -1, several switches read it to choose a permission
     * code: "0", "1", "5" and "7" each map to their own code, and "10" and "13" only affect
     * hasAuth and the staff picker. A null value throws in those switches. ll_jcry parses it with
     * Integer.parseInt, so it must be numeric there.
     */
    private String check;
    private RelativeLayout llDay;

    private PhotoAdapter photoAdapter;
    /**
     * Index 0 always holds the blank "+" placeholder that initData adds, so real photos start at
     * index 1. isCapture tags mean: "0" is a camera photo plus screen capture (request 909), "1"
     * is a selector photo (request 188), and "2" is an image already on the server, restored by
     * getInfo. Only entries with a non-empty valueUrl get uploaded.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    /**
     * Gathers server paths returned by each upload, then the textUrl of every "2" entry. The
     * submit methods join it into the "image" field. goOn and toDraft replace it with a fresh list
     * before each upload run.
     */
    private ArrayList<String> uploadedPicPathList = new ArrayList<>();//已上传成功返回了地址的图片列表
    /**
     * Last bitmap decoded from the principal-signature file; onActivityResult case 110 shows it as
     * a preview.
     */
    private Bitmap bm;
    /**
     * Built in getInfo from the response's ruleList. Its selected position becomes "isQualified",
     * and onClick treats -1 or 0 as no result chosen.
     */
    private ResultAdapter resultAdapter;

    /**
     * Organization being inspected, from the "jydId" intent extra. It is sent as organizationId,
     * orgId or yydId depending on the endpoint.
     */
    private String jydId;
    private final String batchstr = "";
    /**
     * Restored from the draft, or from the bean when there is no draft. isQualified is the initial
     * selection handed to ResultAdapter, and isQualifiedName is shown in tv_check_result_summary.
     */
    private int isQualified;
    private String isQualifiedName = "";
    /**
     * Chooses between submit and submitClose, decides which result sections are visible, and is
     * set by the mStatusRg listener or restored from a draft.
     */
    private int isClosedFlag;// 0-开启 1-关闭
    /**
     * Templates from getTemplateList; the response is appended with addAll. When it is non-empty
     * and templetId is null, the add and submit actions show a TempletPopWindow over it.
     */
    private final List<ActivityBean> additiveBeanList = new ArrayList<>();
    /**
     * Set only when getTemplateList returns exactly one template. A value here lets onClick open
     * the question screen directly instead of showing the picker.
     */
    private String templetId = null;
    /**
     * Template marked as current in the picker. It is set from the first rule's templateId in
     * getInfo, from a pick in the submit branch, or from result code 3.
     */
    private String selectedTempletId = "";
    /**
     * These maps and checkedStatus are replaced from the SerializableHashMap and the
     * "checkedStatus" extra that come back with result code 1.
     */
    private HashMap<Integer, Integer> resultMap = new HashMap<>();
    private HashMap<Integer, String> isFocus = new HashMap<>();
    private HashMap<Integer, String> isReasonBug = new HashMap<>();
    /**
     * Rectification days used to build the explain prefix. The days watcher sets it to "_" when
     * the field is emptied, so the prefix reads "以下内容限_天内整改并做反馈".
     */
    private String programmeDay;
    private ArrayList<Integer> checkedStatus = new ArrayList<>();
    String titleName;
    /**
     * Server path of the responsible person's signature; empty means no signature. It is restored
     * from a draft or set after the case-110 upload returns. When it is empty, onClick shows the
     * unsigned-persons prompt.
     */
    private String principalSignatureImg = "";//法人签名
    /**
     * Set to true whenever result code 1 comes back from the question screen.
     */
    private boolean isMakeQuetion;

    //初始检查时间
    private String lastDate;
    @BindView(R.id.gv_qm)
    com.example.innovation.widgets.MyGridView gvQm;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.radio_qualified)
    RadioButton radioQualified;
    @BindView(R.id.radio_deadline_rectification)
    RadioButton radioDeadlineRectification;
    @BindView(R.id.check_info)
    EditText checkInfo;//检查情况
    @BindView(R.id.day)
    EditText day;//限期整改天数
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.checkway)
    TextView checkway;//检查项目
    @BindView(R.id.gv)
    MyGridView gv;
    @BindView(R.id.iv_sigin_fzr)
    ImageView ivSiginFzr;
    @BindView(R.id.radio_winding_up)
    RadioButton radioWindingUp;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tvKeyItem)
    TextView tvKeyItem;
    @BindView(R.id.tvCommonly)
    TextView tvCommonly;
    @BindView(R.id.tvAllItem)
    TextView tvAllItem;
    @BindView(R.id.tv_bc)
    TextView tvBc;// 巡查次数
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_general)
    TextView tvGeneral;
    @BindView(R.id.tv_jl)
    TextView tv_jl;
    @BindView(R.id.tvAllCommonly)
    TextView tvAllCommonly;
    @BindView(R.id.tvAllItems)
    TextView tvAllItems;
    @BindView(R.id.tvAllKeyItem)
    TextView tvAllKeyItem;
    @BindView(R.id.tv_check_person)
    TextView tvCheckPerson;
    /**
     * Comma-joined ids of the chosen inspectors, sent as userOrganizationId. onClick requires a
     * comma in it, so one id such as "12" is rejected and "12,15" passes. The staff picker trims a
     * trailing comma before storing the ids here.
     */
    private String selectItemsID = ""; // 选中的检查人员id
    private String conclusion = "1"; //结论 1--合格  2 整改 3 立案
    /**
     * getInfo's parsed response. While it is non-null, the explain watcher writes edits into it
     * instead of mCurrentExplain, and the conclusion handlers rebuild the explain text from its
     * getExplain().
     */
    private EditSelfCheckListBean editSelfCheckListBean;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_bjf)
    TextView tvBjfGrade;
    @BindView(R.id.checkResult_layout)
    LinearLayout mCheckResultLayout;
    @BindView(R.id.checkResult_view)
    View mCheckResultView;
    @BindView(R.id.tv_check_result)
    TextView tvCheckResult;
    @BindView(R.id.no_grade_layout)
    LinearLayout mNoGradeLayout;
    @BindView(R.id.has_grade_layout)
    LinearLayout mHasGradeLayout;
    @BindView(R.id.tv_check_result_summary)
    TextView tv_check_result_summary;
    @BindView(R.id.tvCheckDate)
    TextView tvCheckDate;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvCompanyAddress)
    TextView tvCompanyAddress;
    @BindView(R.id.tvCompanyLicense)
    TextView tvCompanyLicense;
    @BindView(R.id.tvCompanyContacts)
    TextView tvCompanyContacts;
    @BindView(R.id.tv_company_phoneNum)
    TextView tvCompanyPhoneNum;


    @BindView(R.id.tv_name)//检查项目名称
    TextView tvName;//检查项目名称

    @BindView(R.id.qydz)
    TextView qydz;
    @BindView(R.id.tv_qyname)
    TextView tvQyname;
    @BindView(R.id.ll_view)
    View mChangeDayView;
    @BindView(R.id.ll_jcry)
    RelativeLayout llJcry;
    @BindView(R.id.tv_sign_title)
    TextView tvSignTitle;
    @BindView(R.id.status_rg)
    RadioGroup mStatusRg;
    @BindView(R.id.resultHandle_layout)
    RelativeLayout mResultHandleLayout;
    @BindView(R.id.resultHandle_view)
    View mResultHandleView;
    //初始的信息数据
    private String mStartExplain;//描述信息
    private int mCurrentIndex;//结果项
    private int mCurrentResult;//合格情况 通过、整改、立案

    /**
     * Read from the intent in initData.
     */
    private boolean youCheckMe;//是否指定检查
    /**
     * Task id, or -1 when the check is not linked to a task. When set, every permission code
     * becomes the appUserReport one, and a successful submit goes on to finish or transfer the
     * task.
     */
    private long mTaskId;//任务id
    /**
     * Compared against "8" in submit: "8" routes to commitTransferTask, and any other value routes
     * to commitFinishTask.
     */
    private String taskType;
    /**
     * Explain text while editSelfCheckListBean is null. The etCheckInfo watcher keeps it in sync
     * with the field.
     */
    private String mCurrentExplain;
    /**
     * Last "hasSign" flag returned by the principal-signature screen; it is passed back to that
     * screen on the next open.
     */
    private boolean mHasSign;
    /**
     * Created on the first tap of the date label and reused after that.
     */
    private NCustomDatePicker mDatePicker;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.camera_tv)
    SurfaceView cameraTv;
    /**
     * Rules parsed from ruleList. submit matches the selected position against each rule's
     * templateRuleLevel to find the rule name reported when finishing a task.
     */
    private List<Rulerbean> mRulerbeans;
    private PhotoUtils photoUtils;

    @Override
    public int setContentViewId() {
        // Layout inflated for this screen.
        return R.layout.ac_jiancha_newpage;
    }

    @Override
    void initView() {
        // Binds the @BindView fields and the @OnClick handler. initData dereferences those fields,
        // so this binding must already be done when initData runs.
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        //先插入一张空白的+号图
        ImgUrl expImg = new ImgUrl();
        expImg.setTextUrl("");
        expImg.setValueUrl("");
        // The placeholder keeps listPath.size() at 1 or more. The size() > 1 checks in goOn and
        // toDraft, and the minus one in onAlbum, rely on it being the only non-photo entry.
        listPath.add(expImg);
        _bacth = getIntent().getStringExtra("batch");
        pathCapture = CommonUtils.getDiskCachePath(nowActivity) + "/myPicture.jpg";
        photoUtils = new PhotoUtils(this);

        btnSubmit.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // When type is "1" the signature label says the principal's signature is optional; all
        // other types use the plain label.
        check = getIntent().getStringExtra("type");
        if ("1".equals(check))
            tvSignTitle.setText("被检查单位负责人签名（非必填）：");
        else
            tvSignTitle.setText("被检查单位负责人签名：");

        // Grid of inspector signatures backed by signBeans. A tap stores the cell index in current
        // and opens SiginPageListActvity with request 30000; the result case 30000 then writes the
        // uploaded signature into signBeans.get(current).
        gvAdpater = new GVAdpater(signBeans, this, check);
        gvQm.setAdapter(gvAdpater);
        gvQm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                //跳转界面
                Intent sigin = new Intent(Jiancha_newPageActvity.this, SiginPageListActvity.class);
                sigin.putExtra("titleName", titleName);
                sigin.putExtra("imageurl", (Serializable) gvAdpater.getItem(position));
                current = position;
                startActivityForResult(sigin, 30000);
            }
        });
        //初始化 图片列表
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Horizontal photo strip over listPath and networkListPath; the 6 matches the limit that
        // onAlbum computes.
        photoAdapter = new PhotoAdapter(this, 6, 0, listPath, networkListPath, true);
        photoAdapter.setCallback(this);
        photoRecyclerView.setAdapter(photoAdapter);

        // Looks up the same view ids that ButterKnife bound to checkInfo and ll, so etCheckInfo
        // and llDay refer to those same views.
        etCheckInfo = findViewById(R.id.check_info);

        llDay = findViewById(R.id.ll);

        currDate = new Date();
        // Two file names in the external files directory, each named after the current time in
        // milliseconds.
        path1 = getExternalFilesDir(null) + File.separator + System.currentTimeMillis() + ".jpg";
        path = getExternalFilesDir(null) + File.separator + System.currentTimeMillis() + ".jpg";
        lastDate = format.format(currDate);
        tvCheckDate.setText(lastDate);
        tvCheckDate.setOnClickListener(this);

        jydId = getIntent().getStringExtra("jydId");
        taskType = getIntent().getStringExtra("taskType");

        titleName = getIntent().getStringExtra("titleName");
        // Defaults to -1 when the extra is absent, which is the marker for a check not linked to a
        // task.
        mTaskId = getIntent().getLongExtra("taskId", -1);
        youCheckMe = getIntent().getBooleanExtra("youCheckMe", false);
        // Decides whether submit and add are shown. Tasks need appUserReport:delete; otherwise the
        // permission code follows check, "10" and "13" are always allowed, and any other value
        // leaves hasAuth false, which hides both buttons.
        boolean hasAuth = false;
        if(mTaskId != -1){
            hasAuth = CommonUtils.checkAuthority(this,"code","appUserReport:delete");
        } else {
            switch (check) {
                case "0":
                    hasAuth = CommonUtils.checkAuthority(this,"code","appCheck:delete");
                    break;
                case "1":
                    hasAuth = CommonUtils.checkAuthority(this,"code","appOnlineCheck:delete");
                    break;
                case "5":
                    hasAuth = CommonUtils.checkAuthority(this,"code","appConsumerCheck:delete");
                    break;
                case "7":
                    hasAuth = CommonUtils.checkAuthority(this,"code","appPeopleCheck:delete");
                    break;
                case "13":
                case "10":
                    hasAuth = true;
                    break;
            }
        }
        if(hasAuth){
            btnSubmit.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.VISIBLE);
        }else {
            btnSubmit.setVisibility(View.GONE);
            ivAdd.setVisibility(View.GONE);
        }
        llJcry.setOnClickListener(this);

        tvName.setText(titleName);
        checkway.setText(titleName);
        // At this point conclusion still holds its default "1", so the days field starts disabled
        // until a deadline conclusion is chosen or restored.
        day.setEnabled(conclusion.equals("2"));

        day.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                programmeDay = s.toString();
                // Clearing the field yields "_" rather than an empty count, so the prefix still
                // reads as a placeholder.
                if(Util.isEmpty(programmeDay)){
                    programmeDay = "_";
                }
                if(editSelfCheckListBean != null){
                    // The etCheckInfo watcher copies every setText back into the bean, so str
                    // reflects the field's current text, including the prefix this method wrote
                    // earlier.
                    String str = editSelfCheckListBean.getExplain();
                    if(!TextUtils.isEmpty(str)) {
                        if (!str.contains("天内整改并做反馈")) {
                            etCheckInfo.setText("以下内容限" + programmeDay + "天内整改并做反馈\n" + str);
                        } else {
                            // The split uses the marker plus a newline. A bare prefix with no
                            // newline, such as "以下内容限_天内整改并做反馈", gives one element and falls to
                            // the else branches below.
                            String[] splits = str.split("天内整改并做反馈\n");
                            if (!"2".equals(conclusion)) {
                                if (splits.length >= 2) {
                                    etCheckInfo.setText(splits[1]);
                                } else {
                                    etCheckInfo.setText(str);
                                }
                            } else {
                                if (splits.length >= 2) {
                                    etCheckInfo.setText("以下内容限" + programmeDay + "天内整改并做反馈\n" + splits[1]);
                                } else {
                                    etCheckInfo.setText("以下内容限" + programmeDay + "天内整改并做反馈");
                                }
                            }
                        }
                    } else {
                        etCheckInfo.setText("以下内容限" + programmeDay + "天内整改并做反馈");
                    }
                } else if(!TextUtils.isEmpty(mCurrentExplain)) {
                    if (!mCurrentExplain.contains("天内整改并做反馈")) {
                        etCheckInfo.setText("以下内容限" + programmeDay + "天内整改并做反馈\n" + mCurrentExplain);
                    } else {

                        String[] splits = mCurrentExplain.split("天内整改并做反馈\n");
                        if (!"2".equals(conclusion)) {
                            if (splits.length >= 2) {
                                etCheckInfo.setText(splits[1]);
                            } else {
                                etCheckInfo.setText(mCurrentExplain);
                            }
                        } else {
                            if (splits.length >= 2) {
                                etCheckInfo.setText("以下内容限" + programmeDay + "天内整改并做反馈\n" + splits[1]);
                            } else {
                                etCheckInfo.setText("以下内容限" + programmeDay + "天内整改并做反馈");
                            }
                        }
                    }
                } else {
                    etCheckInfo.setText("以下内容限" + programmeDay + "天内整改并做反馈");
                }
            }
        });

        progressDialog = DialogUtils.createLoadingDialog(this, getString(R.string.please_wait));
        // These three requests are started together and their replies can arrive in any order.
        // getInfo's reply is the one that restores conclusion, the closed flag and the inspectors.
        getInfo("", true, "");
        getOrganizationInfo();
        //获取模板列表
        getTemplateList(jydId);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Keeps conclusion, the days field and the explain prefix in step with the chosen
                // radio. Qualified and case filing strip the prefix; deadline rectification adds
                // it, using "_" while no days have been entered.
                switch (i) {
                    case R.id.radio_qualified:
                        conclusion = "1";
                        day.setEnabled(false);
                        // The days container is shown only for deadline rectification.
                        llDay.setVisibility(View.GONE);

                        if (editSelfCheckListBean != null) {
                            if (!TextUtils.isEmpty(editSelfCheckListBean.getExplain())) {
                                if (!editSelfCheckListBean.getExplain().contains("天内整改并做反馈")) {
                                    etCheckInfo.setText(editSelfCheckListBean.getExplain());
                                } else {
                                    //以下内容限_天内整改并做反馈
                                    String[] splits = editSelfCheckListBean.getExplain().split("天内整改并做反馈\n");
                                    if (splits.length >= 2) {
                                        etCheckInfo.setText(splits[1]);
                                    } else {
                                        etCheckInfo.setText("");
                                    }
                                }
                            } else {
                                etCheckInfo.setText("");
                            }
                        } else {
                            if (!TextUtils.isEmpty(mCurrentExplain)) {
                                if (!mCurrentExplain.contains("天内整改并做反馈")) {
                                    etCheckInfo.setText(mCurrentExplain);
                                } else {
                                    //以下内容限_天内整改并做反馈
                                    String[] splits = mCurrentExplain.split("天内整改并做反馈\n");
                                    if (splits.length >= 2) {
                                        etCheckInfo.setText(splits[1]);
                                    } else {
                                        etCheckInfo.setText("");
                                    }
                                }
                            } else {
                                etCheckInfo.setText("");
                            }
                        }
                        break;
                    case R.id.radio_deadline_rectification:
                        conclusion = "2";
                        day.setEnabled(true);

                        if (editSelfCheckListBean != null) {
                            String explain = editSelfCheckListBean.getExplain();
                            if (!TextUtils.isEmpty(explain)) {
                                // If explain already carries the prefix, the old count is replaced
                                // by the current days and the text after the prefix is kept. Text
                                // without a prefix gets one added in front.
                                if (explain.contains("天内整改并做反馈")) {
                                    String[] splits = explain.split("天内整改并做反馈\n");
                                    // programmeDay is null until days are typed or restored. Once
                                    // the watcher has run on an empty field it holds "_", so the
                                    // non-empty branch produces the same placeholder text.
                                    if(TextUtils.isEmpty(programmeDay)){
                                        if (splits.length >= 2) {
                                            etCheckInfo.setText("以下内容限_" + "天内整改并做反馈\n" + splits[1]);
                                        } else {
                                            etCheckInfo.setText(explain);
                                        }
                                    }else {
                                        if (splits.length >= 2) {
                                            etCheckInfo.setText("以下内容限" + programmeDay + "天内整改并做反馈\n" + splits[1]);
                                        } else {
                                            etCheckInfo.setText(explain);
                                        }
                                    }

                                }else {
                                   if(TextUtils.isEmpty(programmeDay)){
                                        etCheckInfo.setText("以下内容限_" + "天内整改并做反馈\n" + explain);
                                    }else {
                                       etCheckInfo.setText("以下内容限" + programmeDay + "天内整改并做反馈\n" + explain);
                                   }

                                }

                            } else {
                                if(TextUtils.isEmpty(programmeDay)){
                                    etCheckInfo.setText("以下内容限_" + "天内整改并做反馈");
                                }else {
                                    etCheckInfo.setText("以下内容限" + programmeDay + "天内整改并做反馈");
                                }

                            }
                        } else {
                            if (!TextUtils.isEmpty(mCurrentExplain)) {
                                if (mCurrentExplain.contains("天内整改并做反馈")) {
                                    String[] splits = mCurrentExplain.split("天内整改并做反馈\n");
                                    if(TextUtils.isEmpty(programmeDay)){
                                        if (splits.length >= 2) {
                                            etCheckInfo.setText("以下内容限_" + "天内整改并做反馈\n" + splits[1]);
                                        } else {
                                            etCheckInfo.setText(mCurrentExplain);
                                        }
                                    }else {
                                        if (splits.length >= 2) {
                                            etCheckInfo.setText("以下内容限" + programmeDay + "天内整改并做反馈\n" + splits[1]);
                                        } else {
                                            etCheckInfo.setText(mCurrentExplain);
                                        }
                                    }

                                }else {
                                    if(TextUtils.isEmpty(programmeDay)){
                                        etCheckInfo.setText("以下内容限_" + "天内整改并做反馈\n" + mCurrentExplain);
                                    }else {
                                        etCheckInfo.setText("以下内容限" + programmeDay + "天内整改并做反馈\n" + mCurrentExplain);

                                    }

                                }
                            }else {
                                if(TextUtils.isEmpty(programmeDay)){
                                    etCheckInfo.setText("以下内容限_" + "天内整改并做反馈");
                                }else {
                                    etCheckInfo.setText("以下内容限" + programmeDay + "天内整改并做反馈");
                                }

                            }
                        }
                        llDay.setVisibility(View.VISIBLE);

                        break;
                    case R.id.radio_winding_up:
                        conclusion = "3";
                        day.setEnabled(false);
                        llDay.setVisibility(View.GONE);

                        if (editSelfCheckListBean != null) {
                            if (!TextUtils.isEmpty(editSelfCheckListBean.getExplain())) {
                                if (!editSelfCheckListBean.getExplain().contains("天内整改并做反馈")) {
                                    etCheckInfo.setText(editSelfCheckListBean.getExplain());
                                } else {
                                    //以下内容限_天内整改并做反馈
                                    String[] splits = editSelfCheckListBean.getExplain().split("天内整改并做反馈\n");
                                    if (splits.length >= 2) {
                                        etCheckInfo.setText(splits[1]);
                                    } else {
                                        etCheckInfo.setText("");
                                    }
                                }
                            } else {
                                etCheckInfo.setText("");
                            }
                        } else {
                            if (!TextUtils.isEmpty(mCurrentExplain)) {
                                if (!mCurrentExplain.contains("天内整改并做反馈")) {
                                    etCheckInfo.setText(mCurrentExplain);
                                } else {
                                    //以下内容限_天内整改并做反馈
                                    String[] splits = mCurrentExplain.split("天内整改并做反馈\n");
                                    if (splits.length >= 2) {
                                        etCheckInfo.setText(splits[1]);
                                    } else {
                                        etCheckInfo.setText("");
                                    }
                                }
                            } else {
                                etCheckInfo.setText("");
                            }
                        }
                        break;
                }
            }
        });


        etCheckInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the field into the bean's explain, or into mCurrentExplain when there is
                // no bean. Every setText in the handlers above passes through here, so later
                // handlers read the latest text.
                if (editSelfCheckListBean != null) {
                    editSelfCheckListBean.setExplain(editable.toString() + "");
                }else {
                    mCurrentExplain = editable.toString() + "";
                }
            }
        });
        mStatusRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Open shows the result, handling and summary sections and the add button; closed
                // hides them all, including the days row.
                switch (checkedId) {
                    case R.id.open_rb:
                        isClosedFlag = 0;
                        ivAdd.setVisibility(View.VISIBLE);
                        mCheckResultLayout.setVisibility(View.VISIBLE);
                        mCheckResultView.setVisibility(View.VISIBLE);
                        mResultHandleLayout.setVisibility(View.VISIBLE);
                        mResultHandleView.setVisibility(View.VISIBLE);
                        tv_check_result_summary.setVisibility(View.VISIBLE);
                        // Reopening while the conclusion is deadline rectification restores the
                        // days row and adds the prefix when the text lacks it. Text that already
                        // has a prefix is left as it is.
                        if("2".equals(conclusion)){//如果选中 限期 整改 则 把 天数 容器加上
                            ll.setVisibility(View.VISIBLE);
                            mChangeDayView.setVisibility(View.VISIBLE);
                            String str = etCheckInfo.getText().toString().trim();
                            if (TextUtils.isEmpty(str)) {
                                etCheckInfo.setText("以下内容限" +
                                        (TextUtils.isEmpty(programmeDay) ? "_" : programmeDay)
                                        +  "天内整改并做反馈\n");
                            } else if(!str.contains("天内整改并做反馈")){
                                etCheckInfo.setText("以下内容限" +
                                        (TextUtils.isEmpty(programmeDay) ? "_" : programmeDay)
                                        +  "天内整改并做反馈\n" + str);
                            }

                        }
                        break;
                    case R.id.close_rb:
                        isClosedFlag = 1;
                        ivAdd.setVisibility(View.GONE);
                        mCheckResultLayout.setVisibility(View.GONE);
                        mCheckResultView.setVisibility(View.GONE);
                        mResultHandleLayout.setVisibility(View.GONE);
                        mResultHandleView.setVisibility(View.GONE);
                        tv_check_result_summary.setVisibility(View.GONE);
                        ll.setVisibility(View.GONE);
                        mChangeDayView.setVisibility(View.GONE);
                        // The text is trimmed before splitting, so a field holding only the prefix
                        // and its newline no longer contains the marker-plus-newline and is
                        // cleared. "以下内容限5天内整改并做反馈\nC" becomes "C".
                        String str = etCheckInfo.getText().toString().trim();
                        if (!TextUtils.isEmpty(str)) {
                            if (str.contains("天内整改并做反馈")) {
                                String[] splits = str.split("天内整改并做反馈\n");
                                if (splits.length >= 2) {
                                    etCheckInfo.setText(splits[1]);
                                } else {
                                    etCheckInfo.setText("");
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Loads the inspected organization's name, address, permit number, contact, phone and check
     * count into the header views. Failures are ignored, and those views keep whatever text they
     * already had.
     */
    private void getOrganizationInfo(){
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("organizationId", jydId);
        dataMap.put("checkWay", check);
        if (mTaskId != -1) {
            dataMap.put("permissionCode", "appUserReport:select");
        }else{
            // For check "0" the request also carries orgType derived from the stored role: "13"
            // maps to "3", "7" maps to "7", and any other role maps to "0". The same mapping is
            // repeated in the submit and info requests.
            switch (check) {
                case "0":
                    String roleId = SharedPrefUtils.getString(nowActivity,"roleId","");
                    switch (roleId){
                        case "13":
                            dataMap.put("orgType", "3");
                            break;
                        case "7":
                            dataMap.put("orgType", "7");
                            break;
                        default:
                            dataMap.put("orgType", "0");
                            break;
                    }
                    dataMap.put("permissionCode", "appCheck:select");
                    break;
                case "1":
                    dataMap.put("permissionCode", "appOnlineCheck:select");
                    break;
                case "5":
                    dataMap.put("permissionCode", "appConsumerCheck:select");
                    break;
                case "7":
                    dataMap.put("permissionCode", "appPeopleCheck:select");
                    break;
            }
        }
        // The user id is read as a string with "-1" as the default; String.valueOf leaves it
        // unchanged.
        dataMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        dataMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.inspection-platform.example/zsagov/app/organization/selectOrganizationMessage", dataMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String rows, int duty) {
                Gson gson = new Gson();
                Organization organization = gson.fromJson(response, Organization.class);
                if (organization != null) {
                    tvCompanyName.setText(organization.getName());
                    tvCompanyAddress.setText(organization.getDetailAddress());
                    tvCompanyLicense.setText(organization.getPermitnumberno());
                    tvCompanyContacts.setText(organization.getReperson());
                    tvCompanyPhoneNum.setText(organization.getTel());
                    tvBc.setText(String.valueOf(organization.checkCount));//巡查次数
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int duty) {

            }
        }));
    }

    /**
     * Index of the signature grid cell being signed; the request-30000 result updates signBeans at
     * this index.
     */
    private int current;
    //模板
    private void getTemplateList(String jydId) {
        String userType= SharedPrefUtils.getString(nowActivity, "roleId", "");
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("orgId", jydId);
        dataMap.put("type", check);
        dataMap.put("enterpriseNature", userType);
        loadDataPost("https://www.inspection-platform.example/zsagov/app/educateModule/getTemplatelist", dataMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String rows, int duty) {

                Gson gson = new Gson();
                List<ActivityBean> activityBeans = gson.fromJson(response, new TypeToken<List<ActivityBean>>() {
                }.getType());
                if (activityBeans == null) {
                    return;
                }
                if (activityBeans.size() == 1) {
                    templetId = activityBeans.get(0).getId();
                }

                additiveBeanList.addAll(activityBeans);
            }

            @Override
            public void onFailure(String response, int total, String msg, int duty) {

            }
        }));
    }

    @Override
    public void onClick(View view) {
        Intent intent1;
        switch (view.getId()) {
            case R.id.btn_submit:
                // A closed check, or any check that already has a record id from getInfo, goes
                // through validation and submission. An open check with no record yet is sent to
                // answer a template first, through the else branch below.
                if (isClosedFlag != 0 || !TextUtils.isEmpty(mid)) {
                    // 检测是否有选中检查的人员
                    if (TextUtils.isEmpty(selectItemsID)) {
                        Toast.makeText(getApplicationContext(), "请选择检查人员", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!selectItemsID.contains(",")) {
                        Toast.makeText(getApplicationContext(), "请至少选择两个检查人员", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (isClosedFlag == 0) {
                        int selectPosition = resultAdapter != null ? resultAdapter.getSelectPosition() : -1;
                        // A selected position of -1 or 0 is treated as no inspection result
                        // chosen. This is checked only for open checks; a missing result adapter
                        // counts as no result chosen.
                        if (selectPosition == -1 || selectPosition == 0) {
                            progressDialog.cancel();
                            ToastUtil.showToast(this, "请选择检查结果");
                            return;
                        }
                    }

                    // Counts inspectors without a signature URL. Any such inspector, or a missing
                    // principal signature, brings up a prompt whose confirm button still continues
                    // to isPublic.
                    int count = 0;
                    for (int i = 0; i < signBeans.size(); i++) {
                        if (Util.isEmpty(signBeans.get(i).getSiginerImageUrl())) {
                            count++;
                        }
                    }
                    if (count > 0 || TextUtils.isEmpty(principalSignatureImg)) {
                        DialogInterface.OnClickListener btn_postive = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isPublic();
                            }
                        };
                        DialogInterface.OnClickListener btn_nitive = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                alertDialog.dismiss();
                            }
                        };


                        alertDialog = DialogUtils.showPromptDialog(nowActivity, "提示", "本次检查还有未签名人员", "确认提交", "继续检查", btn_postive, btn_nitive);
                    } else {
                        isPublic();
                    }
                } else {
                    // isFastClick guards against a double tap opening the question screen twice.
                    if (templetId != null) {
                        if (!CommonUtils.isFastClick()) {
                            toDati(templetId);
                        }
                    } else {
                        if (additiveBeanList != null && additiveBeanList.size() > 0) {
                            Toast.makeText(getApplicationContext(), "请选择做题模板", Toast.LENGTH_SHORT).show();
                            // The picker is anchored on ivAdd. Choosing a template opens it and
                            // remembers the choice in selectedTempletId.
                            TempletPopWindow templetPopWindow = new TempletPopWindow(nowActivity, ivAdd, additiveBeanList, selectedTempletId);
                            templetPopWindow.setOnItemClickListener(new TempletPopWindow.ItemClickListener() {
                                @Override
                                public void onItemClick(ActivityBean templetBean) {
                                    if (!CommonUtils.isFastClick()) {
                                        toDati(templetBean.getId());
                                        selectedTempletId = templetBean.getId();
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(getApplicationContext(), "当前尚未配置检查表，请配置后重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                break;
            case R.id.iv_add:
                // Same template selection as the submit branch, but here a pick from the picker is
                // not stored in selectedTempletId.
                if (templetId != null) {
                    if (!CommonUtils.isFastClick()) {
                        toDati(templetId);
                    }
                } else {
                    if (additiveBeanList != null && additiveBeanList.size() > 0) {
                        Toast.makeText(getApplicationContext(), "请选择做题模板", Toast.LENGTH_SHORT).show();
                        TempletPopWindow templetPopWindow = new TempletPopWindow(nowActivity, ivAdd, additiveBeanList, selectedTempletId);
                        templetPopWindow.setOnItemClickListener(new TempletPopWindow.ItemClickListener() {
                            @Override
                            public void onItemClick(ActivityBean templetBean) {
                                if (!CommonUtils.isFastClick()) {
                                    toDati(templetBean.getId());
                                }
                            }
                        });
                    } else {
                        Toast.makeText(getApplicationContext(), "当前尚未配置检查表，请配置后重试", Toast.LENGTH_SHORT).show();
                    }
                }
                break;


            case R.id.iv_back:
                // Back from an existing record compares the date, the explain text, the result,
                // the conclusion and the closed flag with the loaded values. mHasEdit is never set
                // back to false, so an earlier photo or signature change also leads to the draft
                // prompt.
                if (!TextUtils.isEmpty(mid) && editSelfCheckListBean != null) {
                    if (!TextUtils.isEmpty(editSelfCheckListBean.getCreateTime())) {
                        if (!tvCheckDate.getText().toString().trim().equals(editSelfCheckListBean.getCreateTime())) {
                            mHasEdit = true;
                        }
                    } else if (!tvCheckDate.getText().toString().trim().equals(lastDate)) {
                        mHasEdit = true;
                    }
                    if (TextUtils.isEmpty(etCheckInfo.getText().toString().trim()) && !Util.isEmpty(editSelfCheckListBean.getExplain())) {
                        mHasEdit = true;
                    } else if (!TextUtils.isEmpty(etCheckInfo.getText().toString().trim()) && Util.isEmpty(editSelfCheckListBean.getExplain())) {
                        mHasEdit = true;
                    } else if (!TextUtils.isEmpty(etCheckInfo.getText().toString().trim()) && !Util.isEmpty(editSelfCheckListBean.getExplain()) && !etCheckInfo.getText().toString().trim().equals(editSelfCheckListBean.getExplain())) {
                        mHasEdit = true;
                    }
                    if (isClosedFlag == 0) {
                        // mCurrentIndex is an int compared with the adapter's getIsQualifiedName()
                        // result. mCurrentResult is compared as text, so 2 matches conclusion "2".
                        if (resultAdapter != null && mCurrentIndex != resultAdapter.getIsQualifiedName()) {
                            mHasEdit = true;
                        }
                        if (!String.valueOf(mCurrentResult).equals(conclusion)) {
                            mHasEdit = true;
                        }
                    }
                    if (mStartClosedFlag != isClosedFlag) {
                        mHasEdit = true;
                    }
                    if (mHasEdit) {
                        showTips();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;

            case R.id.ll_jcry:
                if (CommonUtils.isFastClick()) {
                    break;
                }
                // Check type "13" uses the union staff screen and passes the current
                // id-to-signature map. Other types use SuperviseStaffActivity. Both replies return
                // under request 0x43.
                if ("13".equals(check)) {
                    intent1 = new Intent(this, UnionSuperviseStaffActivity.class);//联合查
                    intent1.putExtra("imageurl", (Serializable) imageurl);
                } else {
                    intent1 = new Intent(this, SuperviseStaffActivity.class);
                }
                intent1.putExtra("ids", selectItemsID);
                if (mTaskId != -1) {
                    intent1.putExtra("fromWhere", -2);
                } else {
                    // Tasks pass -2 as fromWhere; other checks pass the numeric check type.
                    intent1.putExtra("fromWhere", Integer.parseInt(check));
                }
                startActivityForResult(intent1, 0x43);
                break;
            case R.id.tvCheckDate:
                // The picker's range runs from its fixed start to the time of first opening.
                // Because it is created once, that upper bound does not move while the screen
                // stays open.
                if (mDatePicker == null) {
                    mDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口
                            tvCheckDate.setText(time);
                        }
                    }, "2010-01-01 00:00", format.format(new Date()), true);
                    mDatePicker.showSpecificTime(true);
                    mDatePicker.setIsLoop(false); // 不允许循环滚动
                }
                mDatePicker.show(tvCheckDate.getText().toString().trim());
                break;
        }
    }

    private AlertDialog alertDialog, alertDialog1;

    /**
     * Opens the question screen for one template. Its replies are told apart by result code (1 or
     * 3) in onActivityResult, not by the request code 1 used here.
     */
    private void toDati(String id) {
        Intent intent2;
        intent2 = new Intent(this, SuperviseCheckQuestionActivity.class);
        intent2.putExtra("titleName", titleName + "内容");
        if (mTaskId != -1) {
            intent2.putExtra("isTask", true);
        }
        intent2.putExtra("check", check);
        intent2.putExtra("yydId", TextUtils.isEmpty(jydId) ? "" : jydId);
        intent2.putExtra("templetId", id);
        startActivityForResult(intent2, 1);
    }

    /**
     * 是否公示弹框
     */
    private AlertDialog publicAlertDialog;
    private boolean isCapture = false;

    /**
     * Precondition: isPublicity has already been chosen in isPublic. Example: listPath =
     * [placeholder, server "2" image, local "1" photo] gives one upload. After its reply, handler
     * sees index 1 ≥ size 1 and calls submit, which then appends the "2" image's textUrl.
     */
    private void goOn() {
        // Without a finished screen capture, "0" photos are uploaded with an empty capture URL.
        if (!isCapture) {
            netCaptureUrl = "";
        }
        progressDialog.show();
        uploadedPicPathList = new ArrayList<>();
        if (listPath != null && listPath.size() > 1) {
            // mIsDraft false makes handler finish the upload chain with submit or submitClose
            // rather than submitDraft.
            mIsDraft = false;
            mNeedUploadImgs = new ArrayList<>();
            for (int i = 0; i < listPath.size(); i++) {
                if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                    mNeedUploadImgs.add(listPath.get(i));
                }
            }
            if (mNeedUploadImgs != null && mNeedUploadImgs.size() > 0) {
                uploadedPicPathList = new ArrayList<>();
                currUploadPicIndex = 0;
                // Entries with a local path are created only in onActivityResult, which tags them
                // "0" or "1", so one of these two branches runs for each upload.
                if (mNeedUploadImgs.get(0).getIsCapture().equals("0")) {
                    NetWorkUtil.uploadPicCapture(nowActivity, mNeedUploadImgs.get(currUploadPicIndex).getValueUrl(), netCaptureUrl, progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String response) {
                            parseUploadResult(response);
                        }
                    }, true, "suCheck", titleName, "");
                } else if (mNeedUploadImgs.get(currUploadPicIndex).getIsCapture().equals("1")) {
                    NetWorkUtil.uploadPicCapture(nowActivity, mNeedUploadImgs.get(currUploadPicIndex).getValueUrl(), "", progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String response) {
                            parseUploadResult(response);
                        }
                    }, true, "suCheck", titleName, "");
                }
            } else {
                if (isClosedFlag == 0) {
                    submit();
                } else {
                    submitClose();
                }
            }
        } else {
            if (isClosedFlag == 0) {
                submit();
            } else {
                submitClose();
            }
        }

    }


    /**
     * Both answers continue to goOn; the only difference is isPublicity, which is 1 for yes and 0
     * for no. submit uses it to call publicity, and submitClose sends it as isShowToGzd.
     */
    private void isPublic() {
        DialogInterface.OnClickListener btn_postive = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                publicAlertDialog.dismiss();
                isPublicity = 1;
                goOn();
            }
        };
        DialogInterface.OnClickListener btn_nitive = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                publicAlertDialog.dismiss();
                isPublicity = 0;
                goOn();
            }
        };

        publicAlertDialog = DialogUtils.showPromptDialog(nowActivity, "提示", "是否将本次检查结果公示到公众端？", "是", "否", btn_postive, btn_nitive);
    }


    /**
     * Marks a saved record as public, using the id passed in. Success is silent; failure shows the
     * server message.
     */
    private void publicity(String mid) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("userId", String.valueOf(SharedPrefUtils.getString(this, "id", "0")));
        dataMap.put("isOpen", "1,2");
        dataMap.put("ids", mid);
        if (mTaskId != -1) {
            dataMap.put("permissionCode", "appUserReport:delete");
        }else {
            switch (check) {
                case "0":
                    dataMap.put("permissionCode", "appCheck:delete");
                    break;
                case "1":
                    dataMap.put("permissionCode", "appOnlineCheck:delete");
                    break;
                case "5":
                    dataMap.put("permissionCode", "appConsumerCheck:delete");
                    break;
                case "7":
                    dataMap.put("permissionCode", "appPeopleCheck:delete");
                    break;
            }
        }
        dataMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        dataMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.inspection-platform.example/zsagov/app/check/publicityResult", dataMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String rows, int duty) {
            }

            @Override
            public void onFailure(String response, int total, String msg, int duty) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }


    /**
     * Uploads the listPath entry at index 1, the first after the placeholder, and sends the reply
     * to parseUploadResult. The follow-up in handler then indexes mNeedUploadImgs with
     * currUploadPicIndex.
     */
    private void uploadPics() {
        uploadedPicPathList.clear();

        currUploadPicIndex = 1;
        if (1 < listPath.size()) {//上传图片

            String imagePath = listPath.get(currUploadPicIndex).getValueUrl();

            Log.i("gsc", "上传图片的地址：" + imagePath);
            NetWorkUtil.uploadPic(this, imagePath, progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                @Override
                public void toDo(String response) {
                    parseUploadResult(response);
                }
            }, true, "suCheck");
        }
    }

    /**
     * Position in mNeedUploadImgs of the upload in flight; handler increments it before each next
     * upload.
     */
    private int currUploadPicIndex;//当前上传
    /**
     * Chooses the end of the upload chain in handler: true leads to submitDraft, false to submit
     * or submitClose.
     */
    private boolean mIsDraft;//是否草稿
    private boolean mHasEdit;//是否更改了信息(用户返回是否要弹框)
    private final boolean mChange = false;//是否更改
    /**
     * Local photos to upload in this run. goOn and toDraft rebuild it from the listPath entries
     * that have a valueUrl.
     */
    private ArrayList<ImgUrl> mNeedUploadImgs = new ArrayList<>();
    /**
     * One step of the upload chain. An empty reply shows a network toast and stops the chain. A
     * non-empty data path is decoded ("a%2Fb.jpg" becomes "a/b.jpg"), stored, and handler is told
     * to continue. An empty data field cancels the dialog and stops without submitting.
     */
    private void parseUploadResult(String resultData) {
        if (TextUtils.isEmpty(resultData)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        UploadResultBean uploadResultBean = new Gson().fromJson(resultData, UploadResultBean.class);
        String ossPicPath = uploadResultBean.getData();
        if (!TextUtils.isEmpty(ossPicPath)) {//上传成功
            String path = ossPicPath.replace("%2F", "/");

            uploadedPicPathList.add(path);
            handler.sendEmptyMessage(1);
        } else {
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Bound to the main looper, so the next upload and the final submit always start on the main
     * thread, whichever thread delivered the reply. Example with three photos: replies move the
     * index 0→1→2→3, and at 3 the chain submits.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {//1-接收上传成功，上传下一张
                currUploadPicIndex++;
                if (currUploadPicIndex < mNeedUploadImgs.size()) {
                        if (mNeedUploadImgs.get(currUploadPicIndex).getIsCapture().equals("0")) {
                            NetWorkUtil.uploadPicCapture(nowActivity, mNeedUploadImgs.get(currUploadPicIndex).getValueUrl(), netCaptureUrl, progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                                @Override
                                public void toDo(String response) {
                                    parseUploadResult(response);
                                }
                            }, true, "suCheck", titleName, "");
                        } else if (mNeedUploadImgs.get(currUploadPicIndex).getIsCapture().equals("1")) {
                            NetWorkUtil.uploadPicCapture(nowActivity, mNeedUploadImgs.get(currUploadPicIndex).getValueUrl(), "", progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                                @Override
                                public void toDo(String response) {
                                    parseUploadResult(response);
                                }
                            }, true, "suCheck", titleName, "");
                        }
                } else {
                    if (mIsDraft) {//草稿
                        submitDraft();
                    } else {
                        if (isClosedFlag == 0) {
                            submit();
                        } else {
                            submitClose();
                        }
                    }
                }

            }
        }
    };

    /**
     * 解析截屏上传结果
     */
    private void parseUploadResultCapture(String resultData) {
        if (TextUtils.isEmpty(resultData)) {
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        UploadResultBean uploadResultBean = new Gson().fromJson(resultData, UploadResultBean.class);
        String ossPicPath = uploadResultBean.getData();
        if (!TextUtils.isEmpty(ossPicPath)) {//上传成功
            netCaptureUrl = ossPicPath.replace("%2F", "/");
            progressDialog.cancel();
        } else {
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    private final String idstr = "";

    //网络图片地址
    private final ArrayList<String> networkListPath = new ArrayList<>();
    private int isPublicity;//是否公示 0-不公示 1-公示
    /**
     * Closed flag as loaded from the draft; the back handlers compare isClosedFlag with it.
     */
    private int mStartClosedFlag;

    /*
     * 提交
     * */
    private void submit() {
        String programmeDays = day.getText().toString().trim();
        String info = etCheckInfo.getText().toString().trim();

        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("createUser", "" + SharedPrefUtils.getString(this, "id", "0"));
        dataMap.put("id", TextUtils.isEmpty(mid) ? "" : mid);
        dataMap.put("createTime", tvCheckDate.getText().toString().trim());
        dataMap.put("userOrganizationId", selectItemsID);
        dataMap.put("organizationId", TextUtils.isEmpty(jydId) ? "" : jydId);

        String[] selectItems = selectItemsID.split(",");
        StringBuilder str = new StringBuilder();
        // Builds "id$signatureUrl" pairs joined by commas in grid order. Two inspectors with ids
        // 12 and 15 and URLs a.png and b.png give "12$a.png,15$b.png".
        for (int i = 0; i < signBeans.size(); i++) {
            String siginer = signBeans.get(i).getSiginerImageUrl();
            str.append(signBeans.get(i).getId());
            str.append("$");
            str.append(siginer);
            if (i < signBeans.size() - 1) {
                str.append(",");
            }
        }



        dataMap.put("userOrgIdAndSignatureImg", str.toString());
        dataMap.put("check", check + "");
        dataMap.put("conclusion", conclusion);
        dataMap.put("sysOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        int selectPosition = resultAdapter.getSelectPosition();
        dataMap.put("isQualified", selectPosition + "");
        dataMap.put("programmeDay", Util.isEmpty(programmeDays) ? "" : programmeDays);//限期天数
        dataMap.put("explain", TextUtils.isEmpty(info) ? "" : info);//问题描述
        dataMap.put("principalSignatureImg", principalSignatureImg);//法人签名
        dataMap.put("explain", TextUtils.isEmpty(info) ? "" : info);

        // Server-side images need no upload, so their stored paths are added after the freshly
        // uploaded ones.
        for (int i = 0; i < listPath.size(); i++) {
            if (listPath.get(i).getIsCapture() != null && listPath.get(i).getIsCapture().equals("2")) {
                uploadedPicPathList.add(listPath.get(i).getTextUrl());
            }
        }

        if (uploadedPicPathList != null && uploadedPicPathList.size() > 0) {
            // Turns the list's toString form into a bare comma list: "[a.jpg, b.jpg]" becomes
            // "a.jpg,b.jpg". Any space inside a path is removed as well.
            dataMap.put("image", uploadedPicPathList.toString().replace("[", "").replace("]", "").replace(" ", "").trim());
        } else {
            dataMap.put("image", "");
        }


        dataMap.put("isClosedFlag", "0");
        if (mTaskId != -1) {
            dataMap.put("permissionCode", "appUserReport:delete");
        }else {
            switch (check) {
                case "0":
                    String roleId = SharedPrefUtils.getString(nowActivity,"roleId","");
                    switch (roleId){
                        case "13":
                            dataMap.put("type", "3");
                            break;
                        case "7":
                            dataMap.put("type", "7");
                            break;
                        default:
                            dataMap.put("type", "0");
                            break;
                    }
                    dataMap.put("permissionCode", "appCheck:delete");
                    break;
                case "1":
                    dataMap.put("permissionCode", "appOnlineCheck:delete");
                    break;
                case "5":
                    dataMap.put("permissionCode", "appConsumerCheck:delete");
                    break;
                case "7":
                    dataMap.put("permissionCode", "appPeopleCheck:delete");
                    break;
            }
        }
        dataMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        dataMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.inspection-platform.example/zsagov/app/check/newConclusionSave", dataMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String rows, int duty) {
                progressDialog.cancel();
                Intent intent = new Intent("update");
                sendBroadcast(intent);
                syncTaskId(response);

                if (isClosedFlag == 0) {
                    if (isPublicity == 1) {
                        publicity(mid);
                    }
                }
                // Tasks of type "8" are transferred using the response as the problem id. Other
                // tasks report the name of the rule whose level equals the selected position, so
                // position 2 picks the rule with templateRuleLevel 2, or "" if none matches.
                // Checks without a task clear the check-me flag and close the screen with result
                // 1102.
                if (mTaskId != -1) {
                    if ("8".equals(taskType)) {
                        commitTransferTask(response);
                    } else {
                        String name = "";
                        if (mRulerbeans != null && mRulerbeans.size() > 0) {
                            for (Rulerbean rulerbean : mRulerbeans
                            ) {
                                if (selectPosition == rulerbean.getTemplateRuleLevel()) {
                                    name = rulerbean.getTemplateRuleName();
                                    break;
                                }
                            }
                        }
                        commitFinishTask(name);
                    }
                } else {
                    clearYouCheckMe();
                    ToastUtil.showToast(Jiancha_newPageActvity.this, "提交成功");
                    setResult(1102);
                    finish();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int duty) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Reports the saved check id together with mTaskId to a second service. Its base address comes
     * from a stored "wfwUrl" preference, with a built-in fallback, and only failures are shown.
     */
    private void syncTaskId(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("checkId", id);
        map.put("taskId", mTaskId + "");
        String wfwUrl = com.google.zxing.util.SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://cloud.inspection-platform.example/pro-api/" );
        String url = wfwUrl + "zsadatamanage/riskRuleScore/zheShiAnTask/supCheckTaskEnd";
        NetWorkUtil.loadPostWfw(nowActivity,url, map, new com.google.zxing.url.MyStringCallback(nowActivity, new com.google.zxing.url.DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String rows, int duty) {
            }

            @Override
            public void onFailure(String response, int total, String msg, int duty) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Clears the organization's check-me flag; success sets RESULT_OK, and failure shows the
     * server message.
     */
    private void clearYouCheckMe() {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("organizationId", jydId);
        loadDataPost("https://www.inspection-platform.example/zsagov/app/check/updateCheckMeFlag", dataMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String rows, int duty) {
                setResult(RESULT_OK);
            }

            @Override
            public void onFailure(String response, int total, String msg, int duty) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Links the saved check to a transfer-type task, then closes with result 1102 on success; on
     * failure it only shows the server message and stays open.
     */
    private void commitTransferTask(String problemResultId) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("id", String.valueOf(mTaskId));
        dataMap.put("problemId", problemResultId);
        loadDataPost("https://www.inspection-platform.example/zsagov/app/checkDsf/updateCheck", dataMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String rows, int duty) {
                ToastUtil.showToast(Jiancha_newPageActvity.this, "提交成功");
                setResult(RESULT_OK);
                setResult(1102);
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int duty) {
                ToastUtil.showToast(Jiancha_newPageActvity.this, msg);
            }
        }));
    }

    /*
     * 关闭状态提交
     * */
    private void submitClose() {
        String info = etCheckInfo.getText().toString().trim();
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("createUser", "" + SharedPrefUtils.getString(this, "id", "0"));
        dataMap.put("createTime", tvCheckDate.getText().toString().trim());
        dataMap.put("userOrganizationId", selectItemsID);
        dataMap.put("organizationId", TextUtils.isEmpty(jydId) ? "" : jydId);
        dataMap.put("isClosedFlag", "1");
        dataMap.put("isShowToGzd", String.valueOf(isPublicity));
        dataMap.put("check", check);
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < signBeans.size(); i++) {
            String siginer = signBeans.get(i).getSiginerImageUrl();
            str.append(signBeans.get(i).getId());
            str.append("$");
            str.append(siginer);
            if (i < signBeans.size() - 1) {
                str.append(",");
            }
        }
        dataMap.put("userOrgIdAndSignatureImg", str.toString());
        dataMap.put("sysOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        dataMap.put("principalSignatureImg", principalSignatureImg);//法人签名
        dataMap.put("explain", TextUtils.isEmpty(info) ? "" : info);

        for (int i = 0; i < listPath.size(); i++) {
            if (listPath.get(i).getIsCapture() != null && listPath.get(i).getIsCapture().equals("2")) {
                uploadedPicPathList.add(listPath.get(i).getTextUrl());
            }
        }

        if (uploadedPicPathList != null && uploadedPicPathList.size() > 0) {
            dataMap.put("image", uploadedPicPathList.toString().replace("[", "").replace("]", "").replace(" ", "").trim());
        } else {
            dataMap.put("image", "");
        }

        if (mTaskId != -1) {
            dataMap.put("permissionCode", "appUserReport:delete");
        }else {
            switch (check) {
                case "0":
                    String roleId = SharedPrefUtils.getString(nowActivity,"roleId","");
                    switch (roleId){
                        case "13":
                            dataMap.put("type", "3");
                            break;
                        case "7":
                            dataMap.put("type", "7");
                            break;
                        default:
                            dataMap.put("type", "0");
                            break;
                    }
                    dataMap.put("permissionCode", "appCheck:delete");
                    break;
                case "1":
                    dataMap.put("permissionCode", "appOnlineCheck:delete");
                    break;
                case "5":
                    dataMap.put("permissionCode", "appConsumerCheck:delete");
                    break;
                case "7":
                    dataMap.put("permissionCode", "appPeopleCheck:delete");
                    break;
            }
        }
        dataMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        dataMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.inspection-platform.example/zsagov/app/check/checkClose", dataMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String rows, int duty) {
                progressDialog.cancel();
                Intent intent = new Intent("update");
                sendBroadcast(intent);
                if (mTaskId != -1) {
                    commitFinishTaskWithId(response);
                } else {
                    ToastUtil.showToast(Jiancha_newPageActvity.this, "提交成功");
                    setResult(1102);
                    finish();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int duty) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Loads statistics and any draft for the organization and template; templateId is "" on first
     * load. isSetData allows the inspector prefill when no draft exists, and isExecute "1" allows
     * the auto-rating warning. It restores state, rewrites the explain text, fills the score views
     * and sets mid.
     */
    public void getInfo(String templateId, boolean isSetData, String isExecute) {
        progressDialog.show();
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("yydId", TextUtils.isEmpty(jydId) ? "" : jydId);
        String roleId = SharedPrefUtils.getString(nowActivity,"roleId","");
        switch (roleId){
            case "13":
                dataMap.put("type", "3");
                break;
            case "7":
                dataMap.put("type", "7");
                break;
            default:
                dataMap.put("type", "0");
                break;
        }
        dataMap.put("checkWay", check + "");
        dataMap.put("templateId", templateId);//模板id
        if (mTaskId != -1) {
            dataMap.put("permissionCode", "appUserReport:select");
        }else {
            switch (check) {
                case "0":
                    dataMap.put("permissionCode", "appCheck:select");
                    break;
                case "1":
                    dataMap.put("permissionCode", "appOnlineCheck:select");
                    break;
                case "5":
                    dataMap.put("permissionCode", "appConsumerCheck:select");
                    break;
                case "7":
                    dataMap.put("permissionCode", "appPeopleCheck:select");
                    break;
            }
        }
        dataMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        dataMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        Log.i("gsc","检查方法："+dataMap);
        loadDataPost("https://www.inspection-platform.example/zsagov/app/check/getStatistics", dataMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String rows, int duty) {
                progressDialog.cancel();
                Log.i("gsc", "检查方法：" + response);
                Gson gson = new Gson();
                editSelfCheckListBean = gson.fromJson(response, new TypeToken<EditSelfCheckListBean>() {
                }.getType());
                if (editSelfCheckListBean != null) {
                    mStartExplain = editSelfCheckListBean.getExplain();
                    if (editSelfCheckListBean.getRuleList() != null && editSelfCheckListBean.getRuleList().size() > 0) {
                        selectedTempletId = String.valueOf(editSelfCheckListBean.getRuleList().get(0).getTemplateId());
                    }
                    // A draft result restores the result level, conclusion, days, principal
                    // signature, server images and closed flag. A null or 0 level or conclusion
                    // keeps the current values.
                    EditSelfCheckListBean.ResultMo result = editSelfCheckListBean.problemResultDrat;
                    if (result != null) {
                        if (result.isQualified != null && result.isQualified != 0) {
                            mCurrentIndex = result.isQualified;
                            isQualified = result.isQualified;
                            isQualifiedName = result.isQualifiedName;
                        }
                        if (result.conclusion != null && result.conclusion != 0) {
                            mCurrentResult = result.conclusion;
                            conclusion = String.valueOf(result.conclusion);
                        }
                        if (!TextUtils.isEmpty(result.programmeDay)) {
                            programmeDay = result.programmeDay;
                        }
                        if (!TextUtils.isEmpty(result.principalSignatureImg)) {
                            principalSignatureImg = result.principalSignatureImg;
                            Glide.with(Jiancha_newPageActvity.this).load("https://img.inspection-platform.example/" + principalSignatureImg).into(ivSiginFzr);
                        }

                        // The draft's comma list "a.jpg,b.jpg" becomes two "2" entries in
                        // listPath. Empty pieces and paths already in networkListPath are skipped.
                        if (!TextUtils.isEmpty(result.image)) {
                            String[] split = result.image.split(",");
                            if (split != null) {
                                for (int i = 0; i < split.length; i++) {
                                    if (!TextUtils.isEmpty(split[i]) && !networkListPath.contains(split[i])) {
                                        ImgUrl valImgUrl = new ImgUrl();
                                        valImgUrl.setTextUrl(split[i]);
                                        valImgUrl.setValueUrl("");
                                        valImgUrl.setIsCapture("2");
                                        listPath.add(valImgUrl);
                                        networkListPath.add(split[i]);
                                    }
                                }
                                photoAdapter.notifyDataSetChanged();
                            }
                        }
                        // On first load with a draft, getData(true) runs; it fills the inspector
                        // only if signBeans is still empty.
                        if (TextUtils.isEmpty(templateId)) {
                            getData(true);
                        }
                        // Checking the status radio fires its listener, which sets visibility and
                        // may add or strip the explain prefix.
                        mStartClosedFlag = result.isClosedFlag;
                        isClosedFlag = result.isClosedFlag;
                        if (isClosedFlag == 0) {
                            mStatusRg.check(R.id.open_rb);
                        } else {
                            mStatusRg.check(R.id.close_rb);
                        }
                    } else {
                        // No draft means there is no saved conclusion, so the first load takes
                        // conclusion 1 as the baseline for change detection.
                        isQualifiedName = editSelfCheckListBean.getIsQualifiedName();
                        isQualified = editSelfCheckListBean.getIsQualified();
                        if (TextUtils.isEmpty(templateId)) {
                            mCurrentIndex = isQualified;
                            mCurrentResult = 1;
                        }
                        if (isSetData) {
                            getData(false);
                        }
                    }
                    // Saved inspectors not already in signBeans are appended to it. Their names and ids are
                    // comma-joined, so ids 12 and 15 give "12,15", which meets the two-inspector
                    // rule.
                    List<EditSelfCheckListBean.CheckerMo> signatureVos = editSelfCheckListBean.problemResultSignatureVos;
                    if (signatureVos != null && signatureVos.size() > 0) {
                        StringBuffer names = new StringBuffer();
                        StringBuffer ids = new StringBuffer();
                        for (int i = 0; i < signatureVos.size(); i++) {
                            names.append(signatureVos.get(i).name);
                            ids.append(signatureVos.get(i).id);
                            if (i < signatureVos.size() - 1) {
                                names.append(",");
                                ids.append(",");
                            }
                            if (!hasSignBean(signatureVos.get(i).id)) {
                                String image = signatureVos.get(i).signatureImg;
                                SignBean signBean = new SignBean();
                                signBean.setId(signatureVos.get(i).id);
                                signBean.setSiginerImageUrl(image);
                                signBean.setSiginerName(signatureVos.get(i).name);
                                signBean.setTypeName(signatureVos.get(i).typeName);
                                signBeans.add(signBean);
                                siginImagesUrl_fzr.add(image);
                            }
                        }
                        tvCheckPerson.setText(names.toString());
                        selectItemsID = ids.toString();
                    }
                    // Puts explain into the field in the form the conclusion needs, then checks
                    // the matching radio. setChecked fires the group listener only when the
                    // checked button actually changes.
                    if (conclusion.equals("1")) {
                        if (editSelfCheckListBean != null) {
                            if (!TextUtils.isEmpty(editSelfCheckListBean.getExplain())) {
                                if (!editSelfCheckListBean.getExplain().contains("天内整改并做反馈")) {
                                    etCheckInfo.setText(editSelfCheckListBean.getExplain());
                                } else {
                                    //以下内容限_天内整改并做反馈
                                    String[] splits = editSelfCheckListBean.getExplain().split("天内整改并做反馈\n");
                                    if (splits.length >= 2) {
                                        etCheckInfo.setText(splits[1]);
                                    } else {
                                        etCheckInfo.setText("");
                                    }
                                }
                            } else {
                                etCheckInfo.setText("");
                            }
                        } else {
                            etCheckInfo.setText("");
                        }
                        llDay.setVisibility(View.GONE);
                        radioQualified.setChecked(true);

                    } else if (conclusion.equals("2")) {
                        // setText fires the days watcher, which rewrites the explain again. A null
                        // programmeDay empties the field, and the watcher turns that into "_".
                        day.setText(programmeDay);
                        day.setEnabled(true);
                        if (editSelfCheckListBean != null) {
                            if (!TextUtils.isEmpty(editSelfCheckListBean.getExplain())) {
                                if (!editSelfCheckListBean.getExplain().contains("天内整改并做反馈")) {
                                    if (!TextUtils.isEmpty(programmeDay)) {
                                        etCheckInfo.setText("以下内容限" + programmeDay + "天内整改并做反馈\n" + editSelfCheckListBean.getExplain());
                                    } else {
                                        etCheckInfo.setText("以下内容限_" + "天内整改并做反馈\n" + editSelfCheckListBean.getExplain());
                                    }
                                } else {
                                    etCheckInfo.setText(editSelfCheckListBean.getExplain());
                                }
                            } else {
                                etCheckInfo.setText("");
                            }
                        } else {
                            etCheckInfo.setText("");
                        }
                        radioDeadlineRectification.setChecked(true);
                    } else if (conclusion.equals("3")) {
                        if (editSelfCheckListBean != null) {
                            if (!TextUtils.isEmpty(editSelfCheckListBean.getExplain())) {
                                if (!editSelfCheckListBean.getExplain().contains("天内整改并做反馈")) {
                                    etCheckInfo.setText(editSelfCheckListBean.getExplain());
                                } else {
                                    //以下内容限_天内整改并做反馈
                                    String[] splits = editSelfCheckListBean.getExplain().split("天内整改并做反馈\n");
                                    if (splits.length >= 2) {
                                        etCheckInfo.setText(splits[1]);
                                    } else {
                                        etCheckInfo.setText("");
                                    }
                                }
                            } else {
                                etCheckInfo.setText("");
                            }
                        } else {
                            etCheckInfo.setText("");
                        }
                        radioWindingUp.setChecked(true);
                    } else {
                        // Any other conclusion value shows the explain text as is, treating a
                        // literal "null" like an empty string.
                        if (!"null".equals(editSelfCheckListBean.getExplain()) && !Util.isEmpty(editSelfCheckListBean.getExplain())) {
                            etCheckInfo.setText(editSelfCheckListBean.getExplain());
                        } else {
                            etCheckInfo.setText("");
                        }
                    }
                    // Template type 507 shows item counts and types 506 and 1889 show scores; any
                    // other type leaves both layouts as they were. The counts are parsed with
                    // Integer.valueOf, so 3 important and 5 general items give "结果项(8)", and a
                    // non-numeric count throws.
                    if (editSelfCheckListBean.templateType == 507) {
                        mNoGradeLayout.setVisibility(View.VISIBLE);
                        mHasGradeLayout.setVisibility(View.GONE);
                        tvPoint.setText("重点项(" + editSelfCheckListBean.getImportantcon() + ")");
                        tvGeneral.setText("一般项(" + editSelfCheckListBean.getCommonlycon() + ")");
                        tvCheckResult.setText("结果项(" + (Integer.valueOf(editSelfCheckListBean.getImportantcon()) + Integer.valueOf(editSelfCheckListBean.getCommonlycon())) + ")");
                        tvKeyItem.setText(editSelfCheckListBean.getBugImportantNum());
                        tvAllKeyItem.setText(editSelfCheckListBean.getImportantNum());
                        tvCommonly.setText(editSelfCheckListBean.getBugCommonlyNum());
                        tvAllCommonly.setText(editSelfCheckListBean.getCommonlyNum());
                        tvAllItem.setText(Integer.valueOf(editSelfCheckListBean.getBugCommonlyNum()) + Integer.valueOf(editSelfCheckListBean.getBugImportantNum()) + "");
                        tvAllItems.setText(Integer.valueOf(editSelfCheckListBean.getImportantNum()) + Integer.valueOf(editSelfCheckListBean.getCommonlyNum()) + "");
                    } else if (editSelfCheckListBean.templateType == 506 || editSelfCheckListBean.templateType == 1889) {
                        mNoGradeLayout.setVisibility(View.GONE);
                        mHasGradeLayout.setVisibility(View.VISIBLE);
                        tvTotal.setText(editSelfCheckListBean.total);
                        tvGrade.setText(editSelfCheckListBean.score);
                        tvBjfGrade.setText(editSelfCheckListBean.bjfScore);
                    }
                    // A non-empty id switches the submit button to the submission path and turns
                    // on change detection in the back handlers.
                    mid = editSelfCheckListBean.getId();//修改时，已经有了记录的id
                    if (!Util.isEmpty(String.valueOf(editSelfCheckListBean.getIsDefaultLevel())) && editSelfCheckListBean.getIsDefaultLevel() == 2 && "1".equals(isExecute)) {
                        ToastUtil.showToast(Jiancha_newPageActvity.this, "本次检查结果不符合自动评定标准，请手动设置");
                    }
                    tv_check_result_summary.setText(isQualifiedName);
                } else {
                    getData(false);
                    llDay.setVisibility(View.GONE);
                    mNoGradeLayout.setVisibility(View.GONE);
                    mHasGradeLayout.setVisibility(View.GONE);
                }
                // ruleList is read from the raw JSON. If the key is absent, it reads as empty,
                // no result adapter is built and the signature grid is still refreshed. The
                // result adapter is rebuilt from the rules with isQualified.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String ruleList = jsonObject.optString("ruleList");
                    if (!TextUtils.isEmpty(ruleList)) {
                        mRulerbeans = gson.fromJson(ruleList, new TypeToken<List<Rulerbean>>() {
                        }.getType());
                        if (mRulerbeans != null && mRulerbeans.size() > 0) {
                            resultAdapter = new ResultAdapter(mRulerbeans, Jiancha_newPageActvity.this, isQualified);
                            if (resultAdapter != null) {
                                gv.setAdapter(resultAdapter);
                            }
                        }
                    }
                    // signBeans may have gained saved inspectors above, so the signature grid is
                    // refreshed even when no rules are present.
                    gvAdpater.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onFailure(String response, int total, String msg, int duty) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }


        }));
    }

    /**
     * Id of the saved record; it stays "" until getInfo returns one and is sent as "id" when
     * saving.
     */
    private String mid = "";

    /**
     * Fetches the staff list (page "-1") and finds the entry whose sysUserId equals the logged-in
     * id. With isSetJc false that person always becomes the inspector; with true only when
     * signBeans is empty. tv_jl gets their name in both cases, and the search stops at the first
     * match.
     */
    private void getData(boolean isSetJc) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("organizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        dataMap.put("page", "-1");
        if (mTaskId != -1) {
            dataMap.put("permissionCode", "appUserReport:select");
        }else {
            switch (check) {
                case "0":
                    dataMap.put("permissionCode", "appCheck:select");
                    break;
                case "1":
                    dataMap.put("permissionCode", "appOnlineCheck:select");
                    break;
                case "5":
                    dataMap.put("permissionCode", "appConsumerCheck:select");
                    break;
                case "7":
                    dataMap.put("permissionCode", "appPeopleCheck:select");
                    break;
            }
        }
        dataMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        dataMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.inspection-platform.example/zsagov/app/userOrganization/selectPeopleList", dataMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String rows, int duty) {
                progressDialog.cancel();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String content = jsonObject.getString("rows");
                    Gson gson = new Gson();
                    List<StaffCheckContentUserBean> staffCheckContentUserBeans = gson.fromJson(content, new TypeToken<List<StaffCheckContentUserBean>>() {
                    }.getType());
                    if (staffCheckContentUserBeans != null) {
                        staffCheckContentUserBeanList.addAll(staffCheckContentUserBeans);
                        String id = SharedPrefUtils.getString(nowActivity, "id", "0") + "";
                        for (int i = 0; i < staffCheckContentUserBeans.size(); i++) {
                            if (id.equals(staffCheckContentUserBeans.get(i).getSysUserId() + "")) {
                                String name = staffCheckContentUserBeans.get(i).getName();
                                if (!isSetJc) {
                                    tvCheckPerson.setText(name);
                                    selectItemsID = staffCheckContentUserBeans.get(i).getId();
                                    String image = staffCheckContentUserBeans.get(i).getSignatureImg();
                                    SignBean signBean = new SignBean();
                                    if (!TextUtils.isEmpty(staffCheckContentUserBeans.get(i).getId())) {
                                        signBean.setId(staffCheckContentUserBeans.get(i).getId());
                                    }
                                    signBean.setSiginerImageUrl(image);
                                    signBean.setSiginerName(name);
                                    signBean.setTypeName(staffCheckContentUserBeans.get(i).getTypeName());
                                    signBeans.add(signBean);
                                    // imageurl is reset to just this person, keyed by their id, so
                                    // the staff picker opens with only them selected.
                                    imageurl.clear();
                                    imageurl.put(signBean.getId(), new ChildMo(selectItemsID, name, signBean.getTypeName(), "", true, image));
                                    siginImagesUrl_fzr.add(image);
                                } else if (signBeans == null || signBeans.size() == 0) {
                                    tvCheckPerson.setText(name);
                                    selectItemsID = staffCheckContentUserBeans.get(i).getId();
                                    String image = staffCheckContentUserBeans.get(i).getSignatureImg();
                                    SignBean signBean = new SignBean();
                                    if (!TextUtils.isEmpty(staffCheckContentUserBeans.get(i).getId())) {
                                        signBean.setId(staffCheckContentUserBeans.get(i).getId());
                                    }
                                    signBean.setSiginerImageUrl(image);
                                    signBean.setSiginerName(name);
                                    signBean.setTypeName(staffCheckContentUserBeans.get(i).getTypeName());
                                    signBeans.add(signBean);
                                    imageurl.clear();
                                    imageurl.put(signBean.getId(), new ChildMo(selectItemsID, name, signBean.getTypeName(), "", true, image));
                                    siginImagesUrl_fzr.add(image);
                                }
                                tv_jl.setText(staffCheckContentUserBeans.get(i).getName());
                                break;
                            }
                        }
                    }

                    gvAdpater.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onFailure(String response, int total, String msg, int duty) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }


    /*
     * 现场拍照，选择图片
     * */
    @Override
    public void onCamera() {
        // Camera results return under request 188 and are tagged "1" in onActivityResult.
        PictureSelectorUtils.openCamera(this).forResultActivity(188);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(this);
        // Caps the album pick at 6 photos overall. The item count minus one is taken as the number
        // already present, so a count of 3 allows 6 - (3 - 1) = 4 more.
        pictureSelectionModel.setMaxSelectNum(6 - (photoAdapter.getItemCount() - 1));
        pictureSelectionModel.forResult(188);
    }


    /**
     * 法人签名
     */
    @OnClick(R.id.iv_sigin_fzr)
    public void onClick() {
        Intent sigin = new Intent(this, SiginPageActvity.class);
        sigin.putExtra("titleName", titleName);
        sigin.putExtra("hasSign", mHasSign);
        sigin.putExtra("checkType", 1);
        startActivityForResult(sigin, 0x384);

    }

    /**
     * "是" saves a draft through toDraft; "否" closes the screen without saving.
     */
    private void showTips() {
        DialogUtils.showAlertDialog(this, "温馨提示", "您的检查内容尚未保存，是否保存为草稿？", "是", "否", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                toDraft();
            }

            @Override
            public void cancle() {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(mid) && editSelfCheckListBean != null) {
            if (!TextUtils.isEmpty(editSelfCheckListBean.getCreateTime())) {
                if (!tvCheckDate.getText().toString().trim().equals(editSelfCheckListBean.getCreateTime())) {
                    mHasEdit = true;
                }
            } else if (!tvCheckDate.getText().toString().trim().equals(lastDate)) {
                mHasEdit = true;
            }
            if (!etCheckInfo.getText().toString().trim().equals(mStartExplain)) {
                mHasEdit = true;
            }
            if (TextUtils.isEmpty(etCheckInfo.getText().toString().trim()) && !Util.isEmpty(editSelfCheckListBean.getExplain())) {
                mHasEdit = true;
            } else if (!TextUtils.isEmpty(etCheckInfo.getText().toString().trim()) && Util.isEmpty(editSelfCheckListBean.getExplain())) {
                mHasEdit = true;
            } else if (!TextUtils.isEmpty(etCheckInfo.getText().toString().trim()) && !Util.isEmpty(editSelfCheckListBean.getExplain()) && !etCheckInfo.getText().toString().trim().equals(editSelfCheckListBean.getExplain())) {
                mHasEdit = true;
            }
            if (isClosedFlag == 0) {
                if (resultAdapter != null && mCurrentIndex != resultAdapter.getIsQualifiedName()) {
                    mHasEdit = true;
                }
                if (!String.valueOf(mCurrentResult).equals(conclusion)) {
                    mHasEdit = true;
                }
            }
            if (mStartClosedFlag != isClosedFlag) {
                mHasEdit = true;
            }
            if (mHasEdit) {
                showTips();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Same upload run as goOn, but mIsDraft is true so handler ends in submitDraft, and
     * netCaptureUrl is not cleared here.
     */
    private void toDraft() {
        progressDialog.show();
        uploadedPicPathList = new ArrayList<>();
        if (listPath != null && listPath.size() > 1) {
            mIsDraft = true;
            mNeedUploadImgs = new ArrayList<>();
            for (int i = 0; i < listPath.size(); i++) {
                if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                    mNeedUploadImgs.add(listPath.get(i));
                }
            }
            if (mNeedUploadImgs != null && mNeedUploadImgs.size() > 0) {
                currUploadPicIndex = 0;
                if (mNeedUploadImgs.get(0).getIsCapture().equals("0")) {
                    NetWorkUtil.uploadPicCapture(nowActivity, mNeedUploadImgs.get(currUploadPicIndex).getValueUrl(), netCaptureUrl, progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String response) {
                            parseUploadResult(response);
                        }
                    }, true, "suCheck", titleName, "");
                } else if (mNeedUploadImgs.get(currUploadPicIndex).getIsCapture().equals("1")) {
                    NetWorkUtil.uploadPicCapture(nowActivity, mNeedUploadImgs.get(currUploadPicIndex).getValueUrl(), "", progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String response) {
                            parseUploadResult(response);
                        }
                    }, true, "suCheck", titleName, "");
                }
            } else {
                submitDraft();
            }
        } else {
            submitDraft();
        }
    }

    /**
     * 草稿提交
     */
    private void submitDraft() {
        String programmeDays = day.getText().toString().trim();
        String info = etCheckInfo.getText().toString().trim();

        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("createUser", "" + SharedPrefUtils.getString(this, "id", "0"));
        dataMap.put("id", TextUtils.isEmpty(mid) ? "" : mid);
        dataMap.put("createTime", tvCheckDate.getText().toString().trim());
        dataMap.put("userOrganizationId", selectItemsID);
        dataMap.put("organizationId", TextUtils.isEmpty(jydId) ? "" : jydId);
        if (signBeans != null && signBeans.size() > 0) {
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < signBeans.size(); i++) {
                String siginer = signBeans.get(i).getSiginerImageUrl();
                str.append(signBeans.get(i).getId());
                str.append("$");
                str.append(siginer);
                if (i < signBeans.size() - 1) {
                    str.append(",");
                }
            }
            dataMap.put("userOrgIdAndSignatureImg", str.toString());
        } else {
            dataMap.put("userOrgIdAndSignatureImg", "");
        }
        dataMap.put("check", check + "");
        if (isClosedFlag == 0) {
            dataMap.put("conclusion", conclusion);
            if ("2".equals(conclusion)) {
                dataMap.put("programmeDay", Util.isEmpty(programmeDays) ? "" : programmeDays);//限期天数
            } else {
                dataMap.put("programmeDay", "");
            }
        } else {
            dataMap.put("conclusion", "1");
            dataMap.put("programmeDay", "");
        }
        if (resultAdapter != null) {
            int selectPosition = resultAdapter.getSelectPosition();
            if (selectPosition != -1) {
                dataMap.put("isQualified", selectPosition + "");
            }
        }
        dataMap.put("sysOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        dataMap.put("principalSignatureImg", principalSignatureImg);//法人签名
        dataMap.put("explain", TextUtils.isEmpty(info) ? "" : info);
        for (int i = 0; i < listPath.size(); i++) {
            if (listPath.get(i).getIsCapture() != null && listPath.get(i).getIsCapture().equals("2")) {
                uploadedPicPathList.add(listPath.get(i).getTextUrl());
            }
        }
        if (uploadedPicPathList != null && uploadedPicPathList.size() > 0) {
            dataMap.put("image", uploadedPicPathList.toString().replace("[", "").replace("]", "").replace(" ", "").trim());
        } else {
            dataMap.put("image", "");
        }
        dataMap.put("isClosedFlag", String.valueOf(isClosedFlag));
        if (mTaskId != -1) {
            dataMap.put("permissionCode", "appUserReport:delete");
        }else {
            switch (check) {
                case "0":
                    String roleId = SharedPrefUtils.getString(nowActivity,"roleId","");
                    switch (roleId){
                        case "13":
                            dataMap.put("type", "3");
                            break;
                        case "7":
                            dataMap.put("type", "7");
                            break;
                        default:
                            dataMap.put("type", "0");
                            break;
                    }
                    dataMap.put("permissionCode", "appCheck:delete");
                    break;
                case "1":
                    dataMap.put("permissionCode", "appOnlineCheck:delete");
                    break;
                case "5":
                    dataMap.put("permissionCode", "appConsumerCheck:delete");
                    break;
                case "7":
                    dataMap.put("permissionCode", "appPeopleCheck:delete");
                    break;
            }
        }
        dataMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        dataMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.inspection-platform.example/zsagov/app/check/saveDraft", dataMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String rows, int duty) {
                progressDialog.cancel();
                Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                setResult(1102);
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int duty) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Finishes a task using mid as the result id and the rule name found in submit as the result
     * text; the screen closes only on success.
     */
    private void commitFinishTask(String problemResult) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("dealUser", "" + SharedPrefUtils.getString(this, "id", "0"));
        dataMap.put("id", String.valueOf(mTaskId));
        dataMap.put("problemResultId", mid);
        dataMap.put("problemResult", problemResult);//检查结果
        dataMap.put("permissionCode", "appUserReport:delete");
        dataMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        dataMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.inspection-platform.example/zsagov/app/randomTask/finishTask", dataMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String rows, int duty) {
                ToastUtil.showToast(Jiancha_newPageActvity.this, "提交成功");
                setResult(RESULT_OK);
                setResult(1102);
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int duty) {
                ToastUtil.showToast(Jiancha_newPageActvity.this, msg);
            }
        }));
    }


    /**
     * Finishes a task after a closed check, using the id returned by checkClose and an empty
     * result text.
     */
    private void commitFinishTaskWithId(String problemResultId) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("dealUser", "" + SharedPrefUtils.getString(this, "id", "0"));
        dataMap.put("id", String.valueOf(mTaskId));
        dataMap.put("problemResultId", problemResultId);
        dataMap.put("problemResult", "");//检查结果
        dataMap.put("permissionCode", "appUserReport:delete");
        dataMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        dataMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.inspection-platform.example/zsagov/app/randomTask/finishTask", dataMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String rows, int duty) {
                ToastUtil.showToast(Jiancha_newPageActvity.this, "提交成功");
                setResult(RESULT_OK);
                setResult(1102);
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int duty) {
                ToastUtil.showToast(Jiancha_newPageActvity.this, msg);
            }
        }));
    }


    @Override
    void setOnListener() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if ((requestCode == 909 || requestCode == 188) && data != null) {
                    mHasEdit = true;
                    // Each selected item becomes a listPath entry, using the compressed file when
                    // one exists.
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null && selectList.size() > 0) {
                        ImgUrl valImgUrl = null;
                        for (LocalMedia localMedia : selectList) {
                            valImgUrl = new ImgUrl();
                            valImgUrl.setTextUrl("");
                            if (localMedia.isCompressed()) {
                                valImgUrl.setValueUrl(localMedia.getCompressPath());
                            } else {
                                valImgUrl.setValueUrl(localMedia.getPath());
                            }
                            // Until a capture has finished, each 909 photo starts a background
                            // thread. The thread waits 200 ms, then saves the camera SurfaceView
                            // through TakePicture, and on success runnableCapture runs 200 ms
                            // later.
                            if (requestCode == 909) {//isCapture=0拍照并截屏
                                valImgUrl.setIsCapture("0");
                                if (!isCapture) {
                                    progressDialog.show();
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Thread.sleep(200);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            new TakePicture(nowActivity, cameraTv, new TakePicture.SaveCallBack() {
                                                @Override
                                                public void saveSuccess() {
                                                    handlerCapture.postDelayed(runnableCapture, 200);
                                                }
                                            });
                                        }
                                    }).start();
                                }

                            } else {//isCapture=1上传图片
                                valImgUrl.setIsCapture("1");
                            }
                            listPath.add(valImgUrl);
                        }
                        photoAdapter.notifyDataSetChanged();
                    }
                } else if (requestCode == 0x43) {//跟换检查人员
                    mHasEdit = true;
                    if (data != null) {
                        if (signBeans.size() > 0) {
                            signBeans.clear();
                        }
                        if (siginImagesUrl_fzr.size() > 0) {
                            siginImagesUrl_fzr.clear();
                        }
                        if (siginersName.size() > 0) {
                            siginersName.clear();
                        }
                        gvAdpater.notifyDataSetChanged();
                        String ids = data.getStringExtra("ids");
                        if (!TextUtils.isEmpty(ids)) {
                            if (ids.endsWith(",")) {
                                selectItemsID = ids.substring(0, ids.length() - 1);
                            } else {
                                selectItemsID = ids;
                            }
                        }
                        String names = data.getStringExtra("names");
                        // The picker must return "names" whenever it returns data, because split
                        // is called on it without a null check.
                        String[] split = names.split(",");
                        for (int i = 0; i < split.length; i++) {
                            siginersName.add(split[i]);
                        }
                        imageurl.clear();
                        imageurl.putAll((Map<String, ChildMo>) data.getSerializableExtra("imageurl"));
                        for (Map.Entry<String, ChildMo> entry : imageurl.entrySet()) {
                            String key = entry.getKey();
                            ChildMo childMo = entry.getValue();
                            SignBean sign = new SignBean();
                            sign.setSiginerImageUrl(childMo.getSignatureImg());
                            sign.setSiginerName(childMo.getChild());
                            sign.setTypeName(childMo.getTypeName());
                            sign.setId(key);
                            signBeans.add(sign);
                        }
                        gvAdpater.notifyDataSetChanged();
                        //拼接检查人员姓名
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < signBeans.size(); i++) {
                            stringBuffer.append(signBeans.get(i).getSiginerName());
                            if (i < signBeans.size() - 1) {
                                stringBuffer.append(",");
                            }
                        }
                        if (!TextUtils.isEmpty(stringBuffer.toString())) {
                            if (stringBuffer.toString().endsWith(",")) {
                                tvCheckPerson.setText(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
                            } else {
                                tvCheckPerson.setText(stringBuffer.toString());
                            }
                        }
                    }
                }
                break;
            // Question results for the last template; they also mark that questions were answered.
            case 1:
                if (data != null) {
                    SerializableHashMap serializableHashMap = (SerializableHashMap) data.getSerializableExtra("serializableHashMap");
                    resultMap = serializableHashMap.getResultMap();
                    isFocus = serializableHashMap.getIsFocus();
                    isReasonBug = serializableHashMap.getIsReasonBug();
                    checkedStatus = data.getIntegerArrayListExtra("checkedStatus");
                }
                isMakeQuetion = true;
                break;
            // A template was answered. data is used without a null check, so this reply must carry
            // it. The radio is re-checked to the current conclusion, then getInfo reloads
            // statistics for that template without the inspector prefill and with the auto-rating
            // warning enabled.
            case 3: // 检查表
                mHasEdit = true;
                String menuId = data.getStringExtra("templateId");
                selectedTempletId = menuId;
                if (conclusion.equals("1")) {
                    radioGroup.check(R.id.radio_qualified);
                }
                if (conclusion.equals("2")) {
                    radioGroup.check(R.id.radio_deadline_rectification);
                }
                if (conclusion.equals("3")) {
                    radioGroup.check(R.id.radio_winding_up);
                }

                getInfo(menuId, false, "1");
                break;
            // A signature from the pad sits at path. inSampleSize 2 halves each side, so 800×400
            // decodes to 400×200, only for the preview. The upload runs asynchronously, and the
            // preview appears and the dialog closes right away. principalSignatureImg changes only
            // when the upload reply arrives with a path.
            case 110://签名
                mHasEdit = true;
                if (data != null) {
                    mHasSign = data.getBooleanExtra("hasSign", true);
                    if (mHasSign) { //有签名图片才进行图片上传操作
                        progressDialog.show();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;//采样压缩
                        bm = BitmapFactory.decodeFile(path, options);
                        if (bm != null) {
                            NetWorkUtil.uploadPic(this, path, progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                                @Override
                                public void toDo(String result) {
                                    UploadResultBean uploadResultBean = new Gson().fromJson(result, UploadResultBean.class);
                                    String ossPicPath = uploadResultBean.getData();
                                    if (!TextUtils.isEmpty(ossPicPath)) {//上传成功
                                        principalSignatureImg = ossPicPath.replace("%2F","/");
                                    }
                                }
                            },true,"suCheck");
                            ivSiginFzr.setImageBitmap(bm);
                            progressDialog.cancel();
                        }else {
                            progressDialog.cancel();
                            principalSignatureImg = "";
                            ivSiginFzr.setImageBitmap(null);
                        }
                    }else {
                        principalSignatureImg = "";
                        ivSiginFzr.setImageBitmap(null);
                    }
                }
                break;
            // A signature for the grid cell at current is uploaded from the returned file. Its
            // server path replaces that inspector's URL when the reply arrives; "no signature"
            // clears the URL at once.
            case 30000://检查人员签名
                mHasEdit = true;
                if (data != null) {
                    boolean hasSign = data.getBooleanExtra("hasSign", true);
                    String patch = data.getStringExtra("newPatch");
                    if (hasSign) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;//采样压缩
                        BitmapFactory.decodeFile(patch, options);
                        NetWorkUtil.uploadPic(this, patch, progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String result) {
                                UploadResultBean bean = new Gson().fromJson(result, UploadResultBean.class);
                                String data = bean.getData();
                                if(!TextUtils.isEmpty(data)){
                                    signBeans.get(current).setSiginerImageUrl(data.replace("%2F", "/"));
                                    gvAdpater.notifyDataSetChanged();
                                }
                            }
                        }, true, "suCheck");
                    } else {
                        signBeans.get(current).setSiginerImageUrl("");
                        gvAdpater.notifyDataSetChanged();
                    }
                }
                break;

        }
    }

    /**
     * Selected inspectors keyed by id. It is passed to the union staff screen and rebuilt from
     * every picker result.
     */
    private final Map<String, ChildMo> imageurl = new HashMap<>();//key=检查人员id，value=签名相关信息
    /**
     * Order here is the grid order and the order of the "id$url" pairs sent on save.
     */
    private final List<SignBean> signBeans = new ArrayList<>();//签名列表
    private final List<String> siginersName = new ArrayList<>();//人员姓名

    private final List<StaffCheckContentUserBean> staffCheckContentUserBeanList = new ArrayList<>();//可检查的人员列表
    private final String textstr = "";
    private final String trim = "";

    /**
     * Signature URLs added alongside signBeans in getInfo and getData, and cleared when the picker
     * returns.
     */
    private final List<String> siginImagesUrl_fzr = new ArrayList<>();
    private GVAdpater gvAdpater;

    /**
     * Compares ids with TextUtils.equals, which treats two nulls as equal. getInfo uses it so a
     * rerun after a template change does not add an inspector twice.
     */
    private boolean hasSignBean(String id) {
        for (SignBean signBean : signBeans) {
            if (TextUtils.equals(signBean.getId(), id)) {
                return true;
            }
        }
        return false;
    }

}
