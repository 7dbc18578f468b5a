/*
 * Runs one special-inspection form for a single inspected organization. It loads any saved record,
 * the template statistics and the organization details, and lets the user set conclusion tags,
 * handling options, publicity channels, questionnaire answers, photos, and inspector and
 * accompanying-person signatures. The form can then be saved as a draft, an open conclusion or a
 * closed check. Loading starts in onPostCreate with getInfo and getOrganizationInfo; getInfo fills
 * the shared fields and widgets and may chain to getSignInfo and getDeduction. Submitting runs
 * from the confirm button through isPublic to toNext, which uploads local photos one at a time
 * through parseUploadResult and the handler before calling submit or submitClose; toDraft reuses
 * that chain and ends in submitDraft. For a record that has an id, leaving compares the widgets
 * with the loaded record and offers to save a draft when they differ.
 */
package com.example.innovation.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.adapter.SpecialListAdapter;
import com.example.innovation.adapter.TwoPicAdapter;
import com.example.innovation.bean.ChildMo;
import com.example.innovation.bean.DeductionDataBean;
import com.example.innovation.bean.EditSelfCheckListBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.Organization;
import com.example.innovation.bean.SignBean;
import com.example.innovation.bean.SpecialListMo;
import com.example.innovation.bean.StaffCheckContentUserBean;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.bean.UserOrganizationListBean;
import com.example.innovation.bumencaozuo.BanzuEvent;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.databinding.AcSpecialCheckTaskCheckBinding;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.UploadPicUtils;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.TakePicture;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialCheckTaskCheckAct extends BaseActivity implements PhotoDialogs.PhotoCallback {
    /**
     * Backing list for the photo grid, shared with PhotoAdapter. Index 0 holds a blank placeholder
     * added in onCreate, so a size of 1 means there are no photos. A local pick carries a file
     * path in valueUrl with isCapture "0" for camera or "1" for album. A photo already on the
     * server carries its path in textUrl, an empty valueUrl and isCapture "2". That keeps server
     * photos out of the upload queue and lets the submit methods append them unchanged.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    /**
     * Server image paths already added to listPath; getInfo checks this list so a reload does not
     * add the same image twice.
     */
    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Comma-separated ids of the chosen inspectors, e.g. "12,34". It is sent as
     * userOrganizationId, and the confirm check counts its parts to require at least two.
     */
    private String selectItemsID = "";
    /**
     * Record id taken from each successful getInfo. Empty means nothing is saved yet: leaving then
     * skips the unsaved-change prompt, and the confirm button opens the questionnaire instead of
     * submitting an open check.
     */
    private String mId = "";
    /**
     * Conclusion options shown in mFlowLayout, cleared and refilled from the template rule list on
     * each getInfo success.
     */
    private final List<EditSelfCheckListBean.RuleListMo> mCheckResultList = new ArrayList<>();
    /**
     * Server path of the accompanying person's signature, from the draft or from the upload at
     * request 68. An empty value makes the confirm button warn about missing signatures.
     */
    private String mAccompanySign = "";
    /**
     * Position in mNeedUploadImgs of the photo being uploaded. It is set to 0 before each upload
     * chain and advanced by the handler.
     */
    private int mCurrentIndex = 1;
    private PhotoAdapter mAdapter;
    /**
     * Chooses where the upload chain ends: true ends in submitDraft, false in submit or
     * submitClose. toDraft and toNext set it before the first upload.
     */
    private boolean mIsDraft = false;
    /**
     * Sticky edit flag: once a picker, signature or questionnaire result sets it, the exit check
     * always shows the draft prompt, even if the user later undid the change.
     */
    private boolean mHasEdit = false;
    private ProgressDialog progressDialog;
    /**
     * Local photos queued for the current upload chain, filtered from listPath by a non-empty
     * valueUrl.
     */
    private ArrayList<ImgUrl> mNeedUploadImgs = new ArrayList<>();
    /**
     * Conclusion level recorded on the first getInfo, the one without a template id; it stays -1
     * until then. The exit check treats a cleared selection as an edit only when this value is
     * neither -1 nor 0.
     */
    private int mCurrentCheck = -1;
    private TagAdapter mTagAdapter;
    private TagFlowLayout mFlowLayout;
    private TagFlowLayout mResultFl;
    private TagAdapter mResultAdapter;
    /**
     * Last parsed getInfo response. Null means no record data, and then both exit paths simply
     * close the screen.
     */
    private EditSelfCheckListBean mCheckListBean;
    // 结果处理方式
    private final List<String> mResultList = new ArrayList<>();
    // 延用结果处理方式
    private List<String> mDataList = new ArrayList<>();

    /**
     * Screen title from the intent, also passed to the question and signature pages and to photo
     * uploads.
     */
    private String mTitle;

    /**
     * File path built in initData with the current time in milliseconds as its name. After request
     * 68 the accompanying signature is decoded and uploaded from this file. Because the field is
     * static, one value is shared by every instance of this activity.
     */
    public static String PATH;
    /**
     * Inspectors shown in the signature grid, one entry per selected inspector; the signature
     * image may be empty. The list is rebuilt from the draft, the staff picker or getSignInfo,
     * always in place because the adapter holds it.
     */
    private List<UserOrganizationListBean> mCheckSignList;
    // 签名
    private TwoPicAdapter mCheckSignAdapter;
    /**
     * Grid index of the inspector whose signature page was opened, so the result at request 30000
     * updates the right entry.
     */
    private int mCurrentPosition;

    /**
     * Closed flag as loaded from the draft, compared with isClosedFlag on exit to detect a status
     * change.
     */
    private int mStartCloseFlag = 0;
    /**
     * Current status, 0 for open and 1 for closed, set by the status radio group and by getInfo.
     * It chooses between submit and submitClose, and it decides whether the conclusion, handling
     * and channel selections are required and compared.
     */
    private int isClosedFlag = 0;

    private AcSpecialCheckTaskCheckBinding mBinding;
    private RecyclerView mPhotoRv;
    private RecyclerView mCheckSign;
    /**
     * Timestamp in yyyy-MM-dd HH:mm used as the baseline date when the record has no createTime.
     */
    private String lastDate;
    private SimpleDateFormat format;
    /**
     * Created on the first date tap and reused afterwards, so its upper bound stays the time of
     * that first tap.
     */
    private NCustomDatePicker mDatePicker;
    /**
     * Id of the inspected organization from the intent, sent as organizationId or yydId.
     */
    private String mOrgId;
    private long mTaskId;
    /**
     * Check kind code from the intent. "1000", "1001" and "1002" select permission codes, and
     * "1001" also turns on publicity channels. The extra must be present and numeric: onCreate
     * switches on it, and the inspector picker parses it with Integer.parseInt.
     */
    private String mCheckType;
    /**
     * Count text from the intent. It is shown at once and later replaced by the organization's
     * checkCount from getOrganizationInfo.
     */
    private String mCheckCount;
    private TagFlowLayout mPDFl;
    private TagAdapter mPDAdapter;
    /**
     * Publicity channel labels. They are filled only for "1001" in onCreate, so for other kinds
     * the channel tag list stays empty.
     */
    private final List<String> mPDList = new ArrayList<>();
    /**
     * Channels saved in the draft, split from the record's publicity string. They preselect the
     * channel tags and serve as the baseline in the exit check.
     */
    private List<String> mPDDataList = new ArrayList<>();


    /**
     * Builds PATH as <external files dir>/<current millis>.jpg. It also points pathCapture at a
     * fixed file name inside the disk cache path, which runnableCapture later copies into
     * netCaptureUrl.
     */
    @Override
    void initData() {
        PATH = getExternalFilesDir(null) + File.separator + System.currentTimeMillis() + ".jpg";
        pathCapture = CommonUtils.getDiskCachePath(nowActivity) + "/myPicture.jpg";

    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_special_check_task_check;
    }

    @Override
    void initView() {
    }

    @Override
    void setOnListener() {

    }

    /**
     * Reads the task extras, binds the layout and wires every list and listener before any data
     * arrives. The adapters here are bound to the field lists, so later code updates those lists
     * in place and calls notify instead of replacing them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing taskId becomes -1 and is later sent as the text "-1".
        mTaskId = getIntent().getLongExtra("taskId", -1);
        mOrgId = getIntent().getStringExtra("orgId");
        mCheckType = getIntent().getStringExtra("checkType");
        mTitle = getIntent().getStringExtra("titleName");
        mCheckCount = getIntent().getStringExtra("checkCount");
        progressDialog = ShowDialog(R.string.please_wait);
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_special_check_task_check);
        mBinding.questionRv.setNestedScrollingEnabled(false);
        mBinding.photoRv.setNestedScrollingEnabled(false);
        mBinding.tvCheckType.setText(mTitle);
        boolean isCreate = false;
        // Only the create permission for the matching kind shows the add button and the confirm
        // button. "1003" always allows them, and any other code leaves both hidden. A null
        // checkType throws NullPointerException at this switch.
        switch (mCheckType) {
            case "1000":
                isCreate = CommonUtils.checkAuthority(this, "code", "appHotPotCheck:delete");
                break;
            // 学校食堂
            case "1001":
                isCreate = CommonUtils.checkAuthority(this, "code", "appSchoolCheck:delete");
                // School canteens ("1001") get the fixed channel labels. Their text is what submit
                // sends and what saved draft strings are matched against.
                mPDList.add("宣传阵地");
                mPDList.add("上橱窗");
                mPDList.add("进课堂");
                mPDList.add("发倡议");
                mPDList.add("小手拉大手");
                mPDList.add("家长讲座");
                mPDList.add("食堂开放日");
                break;
            // 订餐单位
            case "1002":
                isCreate = CommonUtils.checkAuthority(this, "code", "appMealOrderdingCheck:delete");
                break;
            case "1003":
                isCreate = true;
                break;
        }
        if (isCreate) {
            mBinding.titleLayout.ibAdd.setVisibility(View.VISIBLE);
            mBinding.tvSure.setVisibility(View.VISIBLE);
        } else {
            mBinding.titleLayout.ibAdd.setVisibility(View.GONE);
            mBinding.tvSure.setVisibility(View.GONE);
        }
        mBinding.titleLayout.ivBack.setOnClickListener(this);
        mBinding.tvChecker.setOnClickListener(this);
        mBinding.titleLayout.tvTitle.setText(mTitle);
        mBinding.titleLayout.ibAdd.setVisibility(isCreate ? View.VISIBLE : View.GONE);
        mBinding.tvSure.setVisibility(isCreate ? View.VISIBLE : View.GONE);
        mBinding.titleLayout.ibAdd.setOnClickListener(this);
        if (!TextUtils.isEmpty(mCheckCount)) {
            mBinding.tvCheckCount.setText(mCheckCount);
        }
        mBinding.accompanySignLayout.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);
        mBinding.tvDate.setOnClickListener(this);

        // Blank placeholder at index 0 of listPath. The upload code skips it because its valueUrl
        // is empty, and a listPath size of 1 is read as no photos.
        ImgUrl url = new ImgUrl();
        url.setTextUrl("");
        url.setValueUrl("");
        listPath.add(url);
        mPhotoRv = mBinding.photoRv;
        mPhotoRv.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new PhotoAdapter(this, 6, 0, listPath, networkListPath, true);
        mAdapter.setCallback(this);
        mPhotoRv.setAdapter(mAdapter);

        //获取当前日期并显示
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The default date is the current minute; getInfo later replaces it with the record's
        // createTime when there is one.
        lastDate = format.format(new Date());
        mBinding.tvDate.setText(lastDate);

        mCheckSign = mBinding.checkSign;
        mCheckSign.setNestedScrollingEnabled(false);
        mCheckSign.setLayoutManager(new GridLayoutManager(this, 2));
        mCheckSignList = new ArrayList<>();
        mCheckSignAdapter = new TwoPicAdapter(this, mCheckSignList);
        // Tapping an inspector cell opens the signature page with that person's current image and
        // name; the result comes back at request 30000.
        mCheckSignAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UserOrganizationListBean bean) {
                Intent intent = new Intent(SpecialCheckTaskCheckAct.this, SiginPageListActvity.class);
                intent.putExtra("titleName", mTitle);
                SignBean signBean = new SignBean();
                signBean.setSiginerImageUrl(bean.getSignatureImg());
                signBean.setSiginerName(bean.getName());
                intent.putExtra("imageurl", signBean);
                // Stored before the page starts because the result branch needs the index to find
                // the inspector.
                mCurrentPosition = position;
                startActivityForResult(intent, 30000);
            }
        });
        mCheckSign.setAdapter(mCheckSignAdapter);

        // The three tag layouts below each render a plain text item from their list. Selection
        // state lives in the layout and is read back through getSelectedList in the exit check and
        // in the submit methods.
        mFlowLayout = mBinding.flowLayout;
        //初始化结论
        mTagAdapter = new TagAdapter<EditSelfCheckListBean.RuleListMo>(mCheckResultList) {
            @Override
            public View getView(FlowLayout parent, int position, EditSelfCheckListBean.RuleListMo o) {
                TextView tv = (TextView) LayoutInflater.from(SpecialCheckTaskCheckAct.this).inflate(R.layout.item_tag_flow, mFlowLayout, false);
                tv.setText(o.getTemplateRuleName());
                return tv;
            }
        };
        mFlowLayout.setAdapter(mTagAdapter);
        mResultFl = mBinding.resultFl;
        //初始化处理方式
        mResultAdapter = new TagAdapter<String>(mResultList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SpecialCheckTaskCheckAct.this).inflate(R.layout.item_tag_flow, mResultFl, false);
                tv.setText(s);
                return tv;
            }
        };
        mResultFl.setAdapter(mResultAdapter);

        mPDFl = mBinding.pdFl;
        //初始化公示类型
        mPDAdapter = new TagAdapter<String>(mPDList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SpecialCheckTaskCheckAct.this).inflate(R.layout.item_tag_flow, mPDFl, false);
                tv.setText(s);
                return tv;
            }
        };
        mPDFl.setAdapter(mPDAdapter);
        // 学校食堂需显示公示渠道
        if ("1001".equals(mCheckType)) {
            // The channel section is shown only for school canteens, matching the "1001" branch
            // that fills mPDList.
            mBinding.pdView.setVisibility(View.VISIBLE);
            mBinding.tvPd.setVisibility(View.VISIBLE);
            mPDFl.setVisibility(View.VISIBLE);
        } else {
            mBinding.pdView.setVisibility(View.GONE);
            mBinding.tvPd.setVisibility(View.GONE);
            mPDFl.setVisibility(View.GONE);
        }

        // Closing the check hides the add button, the open-only section and the result text, and
        // reopening shows them again. getInfo's check() call goes through this listener when the
        // checked button changes, so the loaded flag also drives visibility.
        mBinding.statusRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    // 关闭
                    case R.id.close_rb:
                        isClosedFlag = 1;
                        mBinding.titleLayout.ibAdd.setVisibility(View.GONE);
                        mBinding.openLayout.setVisibility(View.GONE);
                        mBinding.tvResult.setVisibility(View.GONE);
                        break;
                    // 开放
                    case R.id.open_rb:
                        isClosedFlag = 0;
                        mBinding.titleLayout.ibAdd.setVisibility(View.VISIBLE);
                        mBinding.openLayout.setVisibility(View.VISIBLE);
                        mBinding.tvResult.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // mMetadata holds the questionnaire as last loaded, and mMoList is the editable list shown
        // by the adapter. Both start empty, and getInfo fills them from the same server list.
        mMetadata = new ArrayList<>();
        mBinding.questionRv.setLayoutManager(new LinearLayoutManager(this));
        mMoList = new ArrayList<>();
        mSpecialListAdapter = new SpecialListAdapter(this, mMoList);
        // The minus and plus buttons of questionnaire rows edit the answer string in place. Type 1
        // is a whole number from 0 to 999. Type 2 may carry one decimal and tops out at 999.9.
        mSpecialListAdapter.setListener(new SpecialListAdapter.OnBtnClickListener() {
            @Override
            public void onSubClick(SpecialListMo sub) {
                // Minus leaves an empty answer unchanged. For type 1, "5" becomes "4" and "0"
                // stays "0".
                switch (sub.answerType) {
                    case 1:
                        if (!TextUtils.isEmpty(sub.answer)) {
                            Integer integer = Integer.valueOf(sub.answer);
                            if (integer >= 1) {
                                sub.answer = String.valueOf(integer - 1);
                            } else {
                                sub.answer = String.valueOf(0);
                            }
                            mSpecialListAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(sub.answer)) {
                            // Whole-number text stays whole: "3" becomes "2", and "0" stays "0".
                            if (!sub.answer.contains(".")) {
                                int integer = Integer.valueOf(sub.answer);
                                if (integer >= 1) {
                                    sub.answer = String.valueOf(integer - 1);
                                } else {
                                    sub.answer = String.valueOf(0);
                                }
                            } else {
                                // A decimal answer drops by one, but not below 0.0, and is
                                // reformatted with at most one decimal digit. For example, "2.5"
                                // gives "1.5"; "0.5" gives 0.0, which formats as "0" and is then
                                // padded to "0.0".
                                double aDouble = Double.valueOf(sub.answer);
                                Double data = 0.0;
                                if (aDouble >= 1) {
                                    data = aDouble - 1;
                                }
                                DecimalFormat df = new DecimalFormat("#.#");
                                String s = df.format(data);
                                if (!s.contains(".")) {
                                    sub.answer = s + ".0";
                                } else {
                                    sub.answer = s;
                                }
                            }
                            mSpecialListAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }

            @Override
            public void onAddClick(SpecialListMo sub) {
                // Plus turns an empty answer into "1" for both types. Type 1 caps at 999: "999"
                // would become 1000 and is stored as "999".
                switch (sub.answerType) {
                    case 1:
                        if (!TextUtils.isEmpty(sub.answer)) {
                            Integer integer = Integer.valueOf(sub.answer);
                            integer++;
                            if (integer > 999) {
                                sub.answer = String.valueOf(999);
                            } else {
                                sub.answer = String.valueOf(integer);
                            }
                        } else {
                            sub.answer = String.valueOf(1);
                        }
                        mSpecialListAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(sub.answer)) {
                            // For type 2, the whole-number branch caps by switching to the decimal
                            // maximum, so "999" gives "999.9", while "7" gives "8". A decimal
                            // answer adds one, e.g. "3.5" gives "4.5", and any result above 999.9
                            // is stored as "999.9".
                            if (!sub.answer.contains(".")) {
                                int integer = Integer.valueOf(sub.answer);
                                integer++;
                                if (integer > 999) {
                                    sub.answer = String.valueOf(999.9);
                                } else {
                                    sub.answer = String.valueOf(integer);
                                }
                            } else {
                                double aDouble = Double.valueOf(sub.answer);
                                aDouble++;
                                if (aDouble > 999.9) {
                                    sub.answer = String.valueOf(999.9);
                                } else {
                                    sub.answer = String.valueOf(aDouble);
                                }
                            }
                        } else {
                            sub.answer = String.valueOf(1);
                        }
                        mSpecialListAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        mBinding.questionRv.setAdapter(mSpecialListAdapter);
    }

    /**
     * Network loading starts here, after onCreate has built the adapters and progressDialog that
     * the callbacks use. The empty template id marks the first load, which records mCurrentCheck
     * and skips the deduction request.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getInfo("", true, "");
        getOrganizationInfo();
    }

    /**
     * The back arrow repeats the unsaved-change comparison from onBackPressed, but closes with
     * finish() instead of the super call.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_back:
                // Without a saved id there is nothing to compare against, so the screen closes at
                // once.
                if (Util.isEmpty(mId)) {
                    finish();
                } else {
                    // The date counts as edited when it differs from the record's createTime, or
                    // from lastDate when the record has none.
                    if (mCheckListBean != null) {
                        if (!TextUtils.isEmpty(mCheckListBean.getCreateTime())) {
                            if (!mBinding.tvDate.getText().toString().trim().equals(mCheckListBean.getCreateTime())) {
                                mHasEdit = true;
                            }
                        } else {
                            if (!mBinding.tvDate.getText().toString().trim().equals(lastDate)) {
                                mHasEdit = true;
                            }
                        }
                        // The explanation counts as edited when exactly one side is empty, or when
                        // both are set and differ; both empty counts as unchanged. The trimmed
                        // text is compared.
                        if (TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !Util.isEmpty(mCheckListBean.getExplain())) {
                            mHasEdit = true;
                        } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && Util.isEmpty(mCheckListBean.getExplain())) {
                            mHasEdit = true;
                        } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !Util.isEmpty(mCheckListBean.getExplain())) {
                            if (!mBinding.etExplain.getText().toString().trim().equals(mCheckListBean.getExplain())) {
                                mHasEdit = true;
                            }
                        }
                        // While the check is open, a selected conclusion whose level differs from
                        // the loaded one is an edit. With nothing selected, only a loaded level
                        // other than -1 or 0 counts as an edit.
                        if (isClosedFlag == 0) {
                            // 获取选中的tag
                            if (mFlowLayout.getSelectedList() != null && mFlowLayout.getSelectedList().size() > 0) {
                                for (Integer integer : mFlowLayout.getSelectedList()) {
                                    EditSelfCheckListBean.RuleListMo item = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(integer);
                                    if (mCurrentCheck != item.getTemplateRuleLevel()) {
                                        mHasEdit = true;
                                    }
                                }
                            } else {
                                if (mCurrentCheck != -1 && mCurrentCheck != 0) {
                                    mHasEdit = true;
                                }
                            }
                        }

                        // 结论复选
                        if (isClosedFlag == 0) {
                            // Handling options compare as sets: each list must contain all of the
                            // other, so reordering is not an edit, but adding or removing an
                            // option is. Any selection with no saved options is an edit, and so is
                            // no selection when options were saved.
                            if (mResultFl.getSelectedList() != null && mResultFl.getSelectedList().size() > 0) {
                                List<String> resultList = new ArrayList<>();
                                for (Integer integer : mResultFl.getSelectedList()) {
                                    resultList.add((String) mResultAdapter.getItem(integer));
                                }
                                if (mDataList != null && mDataList.size() > 0) {
                                    if (!(mDataList.containsAll(resultList) && resultList.containsAll(mDataList))) {
                                        mHasEdit = true;
                                    }
                                } else {
                                    mHasEdit = true;
                                }
                            } else {
                                if (mDataList != null && mDataList.size() > 0) {
                                    mHasEdit = true;
                                }
                            }
                        }

                        // 公示渠道复选
                        if (isClosedFlag == 0) {
                            // Channels use the same two-way containsAll comparison against
                            // mPDDataList.
                            if (mPDFl.getSelectedList() != null && mPDFl.getSelectedList().size() > 0) {
                                List<String> list = new ArrayList<>();
                                for (Integer integer : mPDFl.getSelectedList()) {
                                    list.add((String) mPDAdapter.getItem(integer));
                                }
                                if (mPDDataList != null && mPDDataList.size() > 0) {
                                    if (!(mPDDataList.containsAll(list) && list.containsAll(mPDDataList))) {
                                        mHasEdit = true;
                                    }
                                } else {
                                    mHasEdit = true;
                                }
                            } else {
                                if (mPDDataList != null && mPDDataList.size() > 0) {
                                    mHasEdit = true;
                                }
                            }
                        }
                        // Changing between open and closed always counts as an edit.
                        if (mStartCloseFlag != isClosedFlag) {
                            mHasEdit = true;
                        }

                        // Questions present now but absent at load time count as edits. For a
                        // questionnaire that was loaded, any row whose isChange is true counts
                        // instead.
                        if (mMetadata == null || mMetadata.size() == 0) {
                            if (mMoList != null && mMoList.size() > 0) {
                                mHasEdit = true;
                            }
                        }

                        if (mMetadata != null && mMetadata.size() > 0) {
                            if (mMoList != null && mMoList.size() > 0) {
                                for (SpecialListMo specialListMo : mMoList) {
                                    if (specialListMo.isChange) {
                                        mHasEdit = true;
                                        break;
                                    }
                                }
                            }
                        }

                        // Any difference offers to save a draft; otherwise the screen closes.
                        if (mHasEdit) {
                            showTips();
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.tv_date:
                // The picker spans from its fixed start bound to the current time and opens on the
                // date now shown. Its result only updates the text, which the submit methods read
                // back.
                if (mDatePicker == null) {
                    mDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            mBinding.tvDate.setText(time);
                        }
                    }, "2010-01-01 00:00", format.format(new Date()), true);
                    //显示时和分
                    mDatePicker.showSpecificTime(true);
                    mDatePicker.setIsLoop(false);
                }
                // show() receives the displayed text so the picker opens at the chosen date, not
                // at the time it was created.
                mDatePicker.show(mBinding.tvDate.getText().toString().trim());
                break;
            case R.id.ib_add:
                toMakeQuestion();
                break;
            case R.id.tv_sure:
                // For an open check with no saved record, the confirm button first opens the
                // questionnaire. mId is filled by getInfo, which runs again when that page returns
                // with result code 3.
                if (isClosedFlag == 0 && TextUtils.isEmpty(mId)) {
                    toMakeQuestion();
                } else {
                    if (TextUtils.isEmpty(selectItemsID)) {
                        Toast.makeText(getApplicationContext(), "请选择检查人员", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // split(",") counts the ids, so "12" fails and "12,34" passes.
                    if (selectItemsID.split(",").length < 2) {
                        Toast.makeText(getApplicationContext(), "请至少添加两位检查人员", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A conclusion is required only for open checks.
                    if (isClosedFlag == 0) {
                        if (mFlowLayout.getSelectedList() == null || mFlowLayout.getSelectedList().size() == 0) {
                            Toast.makeText(getApplicationContext(), "请选择检查结果", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Counts inspectors who have a signature image. Fewer signatures than
                    // inspectors, or no accompanying signature, asks for confirmation before going
                    // on; the continue-checking button only closes the dialog.
                    int i = 0;
                    if (mCheckSignList != null && mCheckSignList.size() > 0) {
                        for (UserOrganizationListBean userOrganizationListBean : mCheckSignList) {
                            if (!TextUtils.isEmpty(userOrganizationListBean.getSignatureImg())) {
                                i++;
                            }
                        }
                    }
                    if (i < mCheckSignList.size() || TextUtils.isEmpty(mAccompanySign)) {
                        DialogInterface.OnClickListener sureListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                isPublic();
                            }
                        };
                        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        };
                        DialogUtils.showPromptDialog(nowActivity, "提示", "本次检查还有未签名人员", "确认提交", "继续检查", sureListener, cancelListener);
                        return;
                    }
                    isPublic();
                }
                break;
            case R.id.tv_checker:
                intent = new Intent(this, SuperviseStaffActivity.class);
                intent.putExtra("ids", selectItemsID);
                // The picker receives the current ids to preselect and the kind as an int; its
                // result returns at request 77.
                intent.putExtra("fromWhere", Integer.parseInt(mCheckType));
                startActivityForResult(intent, 77);
                break;
            case R.id.accompanySign_layout:
                intent = new Intent(this, SiginPageActvity.class);
                // Opens the accompanying signature page with whether a signature exists; the
                // result arrives at request 68 with result code 110.
                intent.putExtra("hasSign", mHasSign);
                intent.putExtra("checkType", 5);
                startActivityForResult(intent, 68);
                break;
            default:
                break;
        }
    }

    // 温馨提示弹框
    private void showTips() {
        // Yes saves a draft through toDraft, which closes the screen after a successful save; No
        // closes without saving.
        DialogUtils.showAlertDialog(this, "温馨提示", "您的检查内容尚未保存，是否保存为草稿？",
                "是", "否", new DialogUtils.DialogOnClickSureOrCancle() {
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

    /**
     * Sends the check after the publicity choice. Local photos are uploaded one by one first,
     * through parseUploadResult, then handler message 1, then the next upload. Only after the last
     * upload does submit or submitClose run, reading the collected server paths from
     * mUploadPicList.
     */
    private void toNext() {
        // Unless the capture step has completed, camera photos are uploaded with an empty
        // netCaptureUrl.
        if (!isCapture) {
            netCaptureUrl = "";
        }
        progressDialog.show();
        // 没有上传图片,直接执行下一步操作
        if (listPath.size() <= 1) {
            // Only the placeholder is present, so the record is sent straight away.
            if (isClosedFlag == 0) {
                submit();
            } else {
                submitClose();
            }
        } else {
            // Resets the state for this chain: a new result list, a new queue and, below, index 0.
            // Server images stay out of the queue because their valueUrl is empty.
            mIsDraft = false;
            mUploadPicList = new ArrayList<>();
            mNeedUploadImgs = new ArrayList<>();
            for (int i = 0; i < listPath.size(); i++) {
                if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                    mNeedUploadImgs.add(listPath.get(i));
                }
            }
            // Every extra item may be a server image; then the queue is empty and the record is
            // sent directly.
            if (mNeedUploadImgs != null && mNeedUploadImgs.size() > 0) {
                mCurrentIndex = 0;
                // Camera photos ("0") are uploaded with netCaptureUrl, and album photos ("1") with
                // an empty one.
                if (mNeedUploadImgs.get(0).getIsCapture().equals("0")) {
                    UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), netCaptureUrl, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String result) {
                            parseUploadResult(result);
                        }
                    }, true, "suCheck", mTitle);
                } else if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("1")) {
                    UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), "", progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String result) {
                            parseUploadResult(result);
                        }
                    }, true, "suCheck", mTitle);
                }
            } else {
                if (isClosedFlag == 0) {
                    submit();
                } else {
                    submitClose();
                }
            }
        }
    }

    /**
     * netCaptureUrl is passed along with camera uploads. pathCapture is the disk-cache file set in
     * initData. isCapture records that the capture step has finished once, after which new camera
     * shots skip it.
     */
    private String netCaptureUrl = "";
    private String pathCapture = "";
    private boolean isCapture = false;
    private final Handler handlerCapture = new Handler();
    /**
     * Runs 200 ms after TakePicture reports its save. On the main thread, where handlerCapture was
     * created, it hides the progress and points netCaptureUrl at the local pathCapture file.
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
     * Parses an upload reply into netCaptureUrl, turning each "%2F" back into "/". An empty reply
     * only shows a retry toast; empty data cancels the progress and shows a save-failure toast.
     */
    private void parseUploadResultCapture(String result) {
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            UploadResultBean uploadResultBean = new Gson().fromJson(result, UploadResultBean.class);
            String data = uploadResultBean.getData();
            if (!TextUtils.isEmpty(data)) {
                netCaptureUrl = data.replace("%2F", "/");
                progressDialog.cancel();
            } else {
                progressDialog.cancel();
                Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 1 when the user chose to publish the result, 0 otherwise. submit reads it to decide on the
     * extra publicity request, and submitClose sends it as isShowToGzd.
     */
    private int isPublicity = 0;
    /**
     * Kept in a field so each button can dismiss the dialog it belongs to.
     */
    private AlertDialog publicAlertDialog;

    /**
     * 是否是公示
     */
    private void isPublic() {
        // Both answers continue with toNext; they differ only in the isPublicity value they set
        // first.
        DialogInterface.OnClickListener sureListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                publicAlertDialog.dismiss();
                isPublicity = 1;
                toNext();
            }
        };
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                publicAlertDialog.dismiss();
                isPublicity = 0;
                toNext();

            }
        };
        publicAlertDialog = DialogUtils.showPromptDialog(nowActivity, "提示", "是否将本次检查结果公示到公众端？", "是", "否", sureListener, cancelListener);
    }

    /**
     * Second request, made after an open check is saved with publishing chosen. It sends the
     * record id, the user id and the kind's delete permission. Only on success does it post the
     * refresh event, broadcast "update" and close the screen; on failure the saved record stays
     * and the screen remains open with a toast.
     */
    private void publicity(String mId) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", String.valueOf(SharedPrefUtils.getString(this, "id", "0")));
        paramsMap.put("isOpen", "1,2");
        paramsMap.put("ids", mId);
        switch (mCheckType) {
            case "1000":
                paramsMap.put("permissionCode", "appHotPotCheck:delete");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1001":
                paramsMap.put("permissionCode", "appSchoolCheck:delete");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1002":
                paramsMap.put("permissionCode", "appMealOrderdingCheck:delete");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
        }
        String url = "https://www.inspection-api.example/zsagov/app/checkSpecial/publicityResult";
        loadDataPost(url, paramsMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int statusCode, String msg, int offset) {
                // Same refresh steps as the non-publishing success path in submit.
                EventBus.getDefault().post(new BanzuEvent(3900));
                Intent intent = new Intent();
                intent.setAction("update");
                sendBroadcast(intent);
                Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(String result, int statusCode, String msg, int offset) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Upload callback of the photo chain. A non-empty data path, with "%2F" decoded to "/", is
     * appended to mUploadPicList in upload order, and message 1 advances the chain. An empty reply
     * or empty data cancels the progress and stops the chain, so nothing is submitted.
     */
    private void parseUploadResult(String result) {
        if (TextUtils.isEmpty(result)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            UploadResultBean uploadResultBean = new Gson().fromJson(result, UploadResultBean.class);
            String data = uploadResultBean.getData();
            if (!TextUtils.isEmpty(data)) {
                data = data.replace("%2F", "/");
                mUploadPicList.add(data);
                handler.sendEmptyMessage(1);
            } else {
                progressDialog.cancel();
                Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Drives the upload chain on the main thread. With three queued photos: index 0 is uploaded, a
     * message raises the index to 1 and uploads it, then 2, then the index reaches 3. That equals
     * the queue size, so the chain ends with submitDraft, or with submit or submitClose, depending
     * on mIsDraft and the current status.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mCurrentIndex++;
                if (mCurrentIndex >= mNeedUploadImgs.size()) {
                    if (mIsDraft) {
                        submitDraft();
                    } else {
                        if (isClosedFlag == 0) {
                            submit();
                        } else {
                            submitClose();
                        }
                    }
                } else {
                    // Same rule as in toNext: camera photos go with netCaptureUrl, and album
                    // photos with an empty one.
                    if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("0")) {
                        UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), netCaptureUrl, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String result) {
                                parseUploadResult(result);
                            }
                        }, true, "suCheck", mTitle);
                    } else if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("1")) {
                        UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), "", progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String result) {
                                parseUploadResult(result);
                            }
                        }, true, "suCheck", mTitle);
                    }
                }
            }
        }
    };

    /**
     * Opens the questionnaire page for this organization and task. It returns at request 67 with
     * result code 3 and a template id, which reloads getInfo with flag "1".
     */
    private void toMakeQuestion() {
        Intent intent = new Intent(this, SpecialQuestionAct.class);
        intent.putExtra("titleName", mTitle + "内容");
        intent.putExtra("check", mCheckType);
        intent.putExtra("yydId", mOrgId);
        intent.putExtra("taskId", mTaskId);
        startActivityForResult(intent, 67);
    }

    @Override
    public void onCamera() {
        // Camera results come back at request 909.
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel selectionModel = PictureSelectorUtils.openAlbum(this);
        // 一共最多6张
        selectionModel.setMaxSelectNum(6 - (mAdapter.getItemCount() - 1));
        // Album results come back at request 188. The limit is six minus one less than the adapter
        // count; for example, an adapter count of 3 allows 4 more.
        selectionModel.forResult(188);
    }

    /**
     * Dispatches on the request code and, except for photos, on the result code; every branch it
     * handles marks the form as edited.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results are accepted whatever the result code, as long as data is present; the
        // compressed path is preferred when compression happened.
        if (requestCode == 909 || requestCode == 188) {
            if (data != null) {
                mHasEdit = true;
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null && selectList.size() > 0) {
                    for (LocalMedia media : selectList) {
                        ImgUrl url = new ImgUrl();
                        url.setTextUrl("");
                        if (media.isCompressed()) {
                            // 是否压缩
                            url.setValueUrl(media.getCompressPath());
                        } else {
                            url.setValueUrl(media.getPath());
                        }
                        // Camera photos are marked "0". While isCapture is still false, each one
                        // shows progress and starts a TakePicture on a worker thread with the
                        // camera text view; its save callback posts runnableCapture.
                        if (requestCode == 909) {
                            url.setIsCapture("0");
                            if (!isCapture) {
                                progressDialog.show();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        TakePicture takePicture = new TakePicture(nowActivity, mBinding.cameraTv, new TakePicture.SaveCallBack() {
                                            @Override
                                            public void saveSuccess() {
                                                handlerCapture.postDelayed(runnableCapture, 200);
                                            }
                                        });
                                    }
                                }).start();
                            }

                        } else {
                            url.setIsCapture("1");
                        }
                        // Appended after the placeholder and any earlier photos, so grid order
                        // follows pick order.
                        listPath.add(url);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 77 && resultCode == RESULT_OK) {
            if (data != null) {
                mHasEdit = true;
                String ids = data.getStringExtra("ids");
                if (!TextUtils.isEmpty(ids)) {
                    // A trailing comma is dropped, so "12,34," becomes "12,34". Empty ids or names
                    // keep the previous value.
                    if (ids.endsWith(",")) {
                        selectItemsID = ids.substring(0, ids.length() - 1);
                    } else {
                        selectItemsID = ids;
                    }
                }
                String names = data.getStringExtra("names");
                if (!TextUtils.isEmpty(names)) {
                    if (names.endsWith(",")) {
                        mBinding.tvChecker.setText(names.substring(0, names.length() - 1));
                    } else {
                        mBinding.tvChecker.setText(names);
                    }
                }
                // The signature grid is rebuilt from the picker's map of ChildMo entries in the
                // map's iteration order, carrying over each person's existing signature image.
                if (mCheckSignList != null && mCheckSignList.size() > 0) {
                    mCheckSignList.clear();
                }
                Map<String, ChildMo> map = (Map<String, ChildMo>) data.getSerializableExtra("imageurl");
                for (Map.Entry<String, ChildMo> child : map.entrySet()) {
                    ChildMo value = child.getValue();
                    UserOrganizationListBean bean = new UserOrganizationListBean();
                    bean.setSignatureImg(value.getSignatureImg());
                    bean.setName(value.getChild());
                    bean.setId(value.getId());
                    mCheckSignList.add(bean);
                }
                mCheckSignAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 67 && resultCode == 3) {
            if (data != null) {
                mHasEdit = true;
                String templateId = data.getStringExtra("templateId");
                // Flag "1" makes getInfo warn when the result needs a manual grade, and the
                // non-empty template id also triggers getDeduction.
                getInfo(templateId, false, "1");
            }
        } else if (requestCode == 30000 && resultCode == 30000) {
            mHasEdit = true;
            if (data != null) {
                boolean hasSign = data.getBooleanExtra("hasSign", false);
                String patchPath = data.getStringExtra("newPatch");
                // A new signature file is uploaded, and its server path is stored on the inspector
                // at mCurrentPosition; a reply without data leaves the old image. When the page
                // reports no signature, the image is cleared.
                if (hasSign) {
                    progressDialog.show();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    UploadPicUtils.uploadPic(patchPath, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String result) {
                            UploadResultBean uploadResultBean = new Gson().fromJson(result, UploadResultBean.class);
                            String data = uploadResultBean == null ? null : uploadResultBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                data = data.replace("%2F", "/");
                                mCheckSignList.get(mCurrentPosition).setSignatureImg(data);
                                mCheckSignAdapter.notifyDataSetChanged();
                            }
                            progressDialog.cancel();
                        }
                    }, false, "suCheck");
                } else {
                    mCheckSignList.get(mCurrentPosition).setSignatureImg("");
                    mCheckSignAdapter.notifyDataSetChanged();

                }
            }
        } else if (requestCode == 68 && resultCode == 110) {
            mHasEdit = true;
            if (data != null) {
                // hasSign defaults to true here and is kept in mHasSign for the next visit to the
                // signature page.
                mHasSign = data.getBooleanExtra("hasSign", true);
                if (mHasSign) {
                    progressDialog.show();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inSampleSize 2 decodes at half width and half height, a quarter of the
                    // pixels, for the preview. A null decode means no readable file, so the
                    // signature is cleared instead of uploaded.
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeFile(PATH, options);
                    if (bitmap != null) {
                        UploadPicUtils.uploadPic(PATH, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String result) {
                                UploadResultBean uploadResultBean = new Gson().fromJson(result, UploadResultBean.class);
                                String data = uploadResultBean == null ? null : uploadResultBean.getData();
                                if (!TextUtils.isEmpty(data)) {
                                    mAccompanySign = data.replace("%2F", "/");
                                }
                                progressDialog.cancel();
                            }
                        }, false, "suCheck");
                        // The preview appears right away while the upload runs; mAccompanySign
                        // gets the server path only when the reply has data.
                        mBinding.ivAccompanySign.setImageBitmap(bitmap);
                    } else {
                        progressDialog.cancel();
                        mAccompanySign = "";
                        mBinding.ivAccompanySign.setImageBitmap(null);
                    }
                } else {
                    mAccompanySign = "";
                    mBinding.ivAccompanySign.setImageBitmap(null);
                }

            }
        }
    }

    /**
     * 计算扣分
     */
    private void getDeduction(String templateId) {
        // Asks for the organization's score for this task and template. A non-empty reply shows
        // the result row with the yearly count, and an empty reply hides it; failures change
        // nothing.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("organizationId", mOrgId);
        paramsMap.put("taskId", String.valueOf(mTaskId));
        paramsMap.put("templateId", templateId);
        String url = "https://www.inspection-api.example/zsagov/app/checkSpecial/selectOrgScoer";
        loadDataPost(url, paramsMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int statusCode, String msg, int offset) {
                if (!Util.isEmpty(result)) {
                    DeductionDataBean deductionDataBean = new Gson().fromJson(result, DeductionDataBean.class);
                    mBinding.llResult.setVisibility(View.VISIBLE);
                    if (deductionDataBean != null) {
                        mBinding.tvCumulative.setText(deductionDataBean.getYearCount());
                    }
                } else {
                    mBinding.llResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String result, int statusCode, String msg, int offset) {
            }
        }));
    }

    /**
     * Whether an accompanying signature exists; it is passed to the signature page and updated
     * from its result.
     */
    private boolean mHasSign;

    /**
     * 获取人员，并设置随行人员签名
     */
    private void getSignInfo(boolean isDraft) {
        // Loads all people of the user's organization (page "-1") and looks for the entry whose
        // sysUserId matches the logged-in user id. With isDraft false, that person is always added
        // as an inspector; with isDraft true, only when no inspector is set yet. In both cases the
        // person's name becomes the recorder.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("organizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        paramsMap.put("page", "-1");
        switch (mCheckType) {
            case "1000":
                paramsMap.put("permissionCode", "appHotPotCheck:select");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1001":
                paramsMap.put("permissionCode", "appSchoolCheck:select");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1002":
                paramsMap.put("permissionCode", "appMealOrderdingCheck:select");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
        }
        String url = "https://www.inspection-api.example/zsagov/app/userOrganization/selectPeopleList";
        loadDataPost(url, paramsMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int statusCode, String msg, int offset) {
                progressDialog.cancel();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The people array is under "rows". A missing key throws JSONException, which
                    // is only logged, so the grid and the names stay as they were.
                    String rows = jsonObject.getString("rows");
                    List<StaffCheckContentUserBean> list = new Gson().fromJson(rows, new TypeToken<List<StaffCheckContentUserBean>>() {
                    }.getType());
                    if (list != null) {
                        // Ids are compared as strings, so a stored "57" matches sysUserId 57
                        // through String.valueOf.
                        String id = SharedPrefUtils.getString(nowActivity, "id", "0") + "";
                        for (int i = 0; i < list.size(); i++) {
                            if (id.equals(String.valueOf(list.get(i).getSysUserId()))) {
                                if (!isDraft) {
                                    mBinding.tvChecker.setText(list.get(i).getName());
                                    // Replaces selectItemsID with this single id rather than
                                    // appending to it.
                                    selectItemsID = list.get(i).getId();
                                    UserOrganizationListBean bean = new UserOrganizationListBean();
                                    bean.setSignatureImg(list.get(i).getSignatureImg());
                                    bean.setName(list.get(i).getName());
                                    bean.setId(list.get(i).getId());
                                    mCheckSignList.add(bean);
                                } else if (mCheckSignList == null || mCheckSignList.size() == 0) {
                                    mBinding.tvChecker.setText(list.get(i).getName());
                                    selectItemsID = list.get(i).getId();
                                    UserOrganizationListBean bean = new UserOrganizationListBean();
                                    bean.setSignatureImg(list.get(i).getSignatureImg());
                                    bean.setName(list.get(i).getName());
                                    bean.setId(list.get(i).getId());
                                    mCheckSignList.add(bean);
                                }
                                // The recorder is set for both isDraft values, and the loop stops
                                // at the first match.
                                mBinding.tvRecorder.setText(list.get(i).getName());
                                break;
                            }
                        }
                    }
                    mCheckSignAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String result, int statusCode, String msg, int offset) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * 获取模板信息
     */
    public void getInfo(String templateId, boolean isInit, String flag) {
        // Loads the statistics and any draft for this task and organization. templateId is empty
        // on the first load and set after the question page. isInit is true only on the first
        // load, and flag "1" enables the manual-grade toast.
        progressDialog.show();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("taskId", String.valueOf(mTaskId));
        paramsMap.put("yydId", mOrgId);
        paramsMap.put("type", "0");
        paramsMap.put("checkWay", mCheckType);
        // An empty templateId is still sent, as an empty value.
        paramsMap.put("templateId", templateId);
        switch (mCheckType) {
            case "1000":
                paramsMap.put("permissionCode", "appHotPotCheck:select");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1001":
                paramsMap.put("permissionCode", "appSchoolCheck:select");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1002":
                paramsMap.put("permissionCode", "appMealOrderdingCheck:select");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
        }
        String url = "https://www.inspection-api.example/zsagov/app/checkSpecial/getStatistics";
        loadDataPost(url, paramsMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int statusCode, String msg, int offset) {
                progressDialog.cancel();
                Gson gson = new Gson();
                mCheckListBean = gson.fromJson(result, new TypeToken<EditSelfCheckListBean>() {
                }.getType());
                if (mCheckListBean != null) {
                    // problemResultDrat carries the saved draft parts: signature, images, status
                    // and channels.
                    EditSelfCheckListBean.ResultMo problemResultDrat = mCheckListBean.problemResultDrat;
                    if (problemResultDrat != null) {
                        // The stored signature path is shown by prefixing it with the image host.
                        if (!TextUtils.isEmpty(problemResultDrat.principalSignatureImg)) {
                            mAccompanySign = problemResultDrat.principalSignatureImg;
                            Glide.with(SpecialCheckTaskCheckAct.this)
                                    .load("https://www.image-host.example/" + mAccompanySign)
                                    .into(mBinding.ivAccompanySign);
                        }
                        if (!TextUtils.isEmpty(problemResultDrat.image)) {
                            String[] images = problemResultDrat.image.split(",");
                            if (images != null) {
                                for (int i = 0; i < images.length; i++) {
                                    // networkListPath filters out repeats, so a reload after the
                                    // question page does not duplicate images.
                                    if (!TextUtils.isEmpty(images[i]) && !networkListPath.contains(images[i])) {
                                        ImgUrl url = new ImgUrl();
                                        url.setValueUrl("");
                                        url.setTextUrl(images[i]);
                                        // Server images get isCapture "2" and an empty valueUrl,
                                        // which keeps them out of upload queues and adds them back
                                        // as they are at submit time.
                                        url.setIsCapture("2");
                                        listPath.add(url);
                                        networkListPath.add(images[i]);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // Both the baseline and the current flag are set, so a fresh load never
                        // counts as a status edit.
                        mStartCloseFlag = problemResultDrat.isClosedFlag;
                        isClosedFlag = problemResultDrat.isClosedFlag;
                        if (isClosedFlag == 0) {
                            mBinding.statusRg.check(R.id.open_rb);
                        } else {
                            mBinding.statusRg.check(R.id.close_rb);
                        }

                        // On the first load with a draft, looks up the logged-in user as recorder
                        // and, if no inspector exists yet, as the default inspector.
                        if (isInit) {
                            getSignInfo(true);
                        }

                        String publicity = problemResultDrat.publicity;
                        if (!TextUtils.isEmpty(publicity)) {
                            String[] split = publicity.split(",");
                            // Saved channels such as "上橱窗,进课堂" select the matching indices of
                            // mPDList, here 1 and 2; labels that are not in the list are ignored.
                            mPDDataList = Arrays.asList(split);
                            List<Integer> idList1 = new ArrayList<>();
                            for (int i = 0; i < mPDList.size(); i++) {
                                if (mPDDataList.contains(mPDList.get(i))) {
                                    idList1.add(i);
                                }
                            }
                            int[] pdId = new int[idList1.size()];
                            for (int i = 0; i < idList1.size(); i++) {
                                pdId[i] = idList1.get(i);
                            }
                            mPDAdapter.setSelectedList(pdId);
                        }
                    }
                    List<EditSelfCheckListBean.RuleListMo> mRuleLists = mCheckListBean.getRuleList();
                    // Rules are cleared even when the response has none.
                    mCheckResultList.clear();
                    if (mRuleLists != null && mRuleLists.size() > 0) {
                        mCheckResultList.addAll(mRuleLists);
                        // When isDefaultLevel is 2, the first rule is preselected, and after the
                        // question page (flag "1") a toast asks for a manual choice. Otherwise the
                        // rule whose level equals isQualified is selected. Each setSelectedList
                        // call replaces the selection, so with duplicate levels the last match
                        // wins.
                        if (mCheckListBean.getIsDefaultLevel() == 2) {
                            mTagAdapter.setSelectedList(new int[]{0});
                            if ("1".equals(flag)) {
                                ToastUtil.showToast(SpecialCheckTaskCheckAct.this, "本次检查结果不符合自动评定标准，请手动设置");
                            }
                        } else {
                            int isQualified = mCheckListBean.getIsQualified();
                            // Only the first load records the baseline level for the exit check;
                            // later template reloads change the selection but not mCurrentCheck.
                            if (TextUtils.isEmpty(templateId)) {
                                mCurrentCheck = isQualified;
                            }
                            for (int i = 0; i < mCheckResultList.size(); i++) {
                                if (mCheckResultList.get(i).getTemplateRuleLevel() == isQualified) {
                                    mTagAdapter.setSelectedList(new int[]{i});
                                }
                            }
                        }
                        mTagAdapter.notifyDataChanged();
                    }
                    // resultHandleOption is the comma list of offered handling options; an empty
                    // value keeps the previous options.
                    String resultHandle = mCheckListBean.resultHandleOption;
                    if (!TextUtils.isEmpty(resultHandle)) {
                        mResultList.clear();
                        String[] split = resultHandle.split(",");
                        for (String str : split) {
                            mResultList.add(str);
                        }
                        mResultAdapter.notifyDataChanged();
                    }
                    // Saved inspectors rebuild the grid and produce matching name and id strings;
                    // two people give "A,B" and "12,34". Without saved inspectors, the logged-in
                    // user is looked up instead.
                    List<EditSelfCheckListBean.CheckerMo> copySignatureVos = mCheckListBean.problemResultSignatureVos;
                    if (copySignatureVos != null && copySignatureVos.size() > 0) {
                        mCheckSignList.clear();
                        StringBuffer names = new StringBuffer();
                        StringBuffer ids = new StringBuffer();
                        for (int i = 0; i < copySignatureVos.size(); i++) {
                            names.append(copySignatureVos.get(i).name);
                            ids.append(copySignatureVos.get(i).id);
                            if (i < copySignatureVos.size() - 1) {
                                ids.append(",");
                                names.append(",");
                            }
                            UserOrganizationListBean bean = new UserOrganizationListBean();
                            bean.setSignatureImg(copySignatureVos.get(i).signatureImg);
                            bean.setName(copySignatureVos.get(i).name);
                            bean.setId(String.valueOf(copySignatureVos.get(i).id));
                            mCheckSignList.add(bean);
                        }
                        mBinding.tvChecker.setText(names.toString());
                        selectItemsID = ids.toString();

                        mCheckSignAdapter.notifyDataSetChanged();
                    } else {
                        getSignInfo(true);
                    }
                    // mId is refreshed on every successful load, so after the question page the
                    // new record id reaches the confirm button.
                    mId = mCheckListBean.getId();
                    // Template type 507 shows important, general and combined counts, while 506
                    // and 1889 show the total, the score and the bjf score. Any other type leaves
                    // both layouts as they were.
                    if (mCheckListBean.templateType == 507) {
                        mBinding.noGradeLayout.setVisibility(View.VISIBLE);
                        mBinding.hasGradeLayout.setVisibility(View.GONE);
                        mBinding.pointLeft.setText(String.valueOf(mCheckListBean.getBugImportantNum()));
                        mBinding.pointRight.setText(String.valueOf(mCheckListBean.getImportantNum()));
                        mBinding.pointNum.setText("重点项(" + mCheckListBean.getImportantcon() + ")");
                        mBinding.normalLeft.setText(String.valueOf(mCheckListBean.getBugCommonlyNum()));
                        mBinding.normalRight.setText(String.valueOf(mCheckListBean.getCommonlyNum()));
                        mBinding.normalNum.setText("一般项(" + mCheckListBean.getCommonlycon() + ")");
                        // The combined values are integer sums; for example, bug counts 2 and 3
                        // show 5.
                        mBinding.resultLeft.setText((
                                Integer.valueOf(mCheckListBean.getBugImportantNum())
                                        + Integer.valueOf(mCheckListBean.getBugCommonlyNum()))
                                + "");
                        mBinding.resultRight.setText((
                                Integer.valueOf(mCheckListBean.getImportantNum())
                                        + Integer.valueOf(mCheckListBean.getCommonlyNum())) + "");
                        mBinding.resultNum.setText("结果项(" + (Integer.valueOf(mCheckListBean.getImportantcon())
                                + Integer.valueOf(mCheckListBean.getCommonlycon())) + ")");
                    } else if (mCheckListBean.templateType == 506 || mCheckListBean.templateType == 1889) {
                        mBinding.noGradeLayout.setVisibility(View.GONE);
                        mBinding.hasGradeLayout.setVisibility(View.VISIBLE);
                        mBinding.tvTotal.setText(mCheckListBean.total);
                        mBinding.tvGrade.setText(mCheckListBean.score);
                        mBinding.tvBjf.setText(mCheckListBean.bjfScore);
                    }
                    // The qualification name is shown only for open checks.
                    if (isClosedFlag == 0) {
                        mBinding.tvResult.setText(mCheckListBean.getIsQualifiedName());
                    }

                    // The record's createTime is shown, or the current time when it has none. Edit
                    // checks compare against createTime when the record has one, otherwise against
                    // this value.
                    lastDate = format.format(new Date());
                    mBinding.tvDate.setText(TextUtils.isEmpty(mCheckListBean.getCreateTime()) ? lastDate : mCheckListBean.getCreateTime());
                    if (!TextUtils.isEmpty(mCheckListBean.getExplain())) {
                        mBinding.etExplain.setText(mCheckListBean.getExplain());
                    } else {
                        mBinding.etExplain.setText("");
                    }
                    // Saved handling options are matched against mResultList, which was filled
                    // above from resultHandleOption, so that step must come first. With options
                    // "A,B,C" and saved "A,C", indices 0 and 2 are selected.
                    String copyReply = mCheckListBean.resultHandl;
                    if (!TextUtils.isEmpty(copyReply)) {
                        String[] split = copyReply.split(",");
                        mDataList = Arrays.asList(split);
                        List<Integer> idList1 = new ArrayList<>();
                        for (int i = 0; i < mResultList.size(); i++) {
                            if (mDataList.contains(mResultList.get(i))) {
                                idList1.add(i);
                            }
                        }
                        int[] rId = new int[idList1.size()];
                        for (int i = 0; i < idList1.size(); i++) {
                            rId[i] = idList1.get(i);
                        }
                        mResultAdapter.setSelectedList(rId);
                    }
                    // mMetadata keeps the loaded list, and mMoList gets the same row objects.
                    // Adapter edits therefore show through both, and the exit check relies on each
                    // row's isChange rather than comparing the two lists.
                    List<SpecialListMo> problemResultContentSpecialVoList = mCheckListBean.problemResultContentSpecialVoList;
                    if (problemResultContentSpecialVoList != null && problemResultContentSpecialVoList.size() > 0) {
                        mMetadata = problemResultContentSpecialVoList;
                        mMoList.clear();
                        mMoList.addAll(problemResultContentSpecialVoList);
                        mSpecialListAdapter.notifyDataSetChanged();
                    }

                    mBinding.tvThisTime.setText(mCheckListBean.titleError);

                } else {
                    // No parsable response: the logged-in user becomes inspector and recorder, and
                    // both score layouts are hidden.
                    getSignInfo(false);
                    mBinding.noGradeLayout.setVisibility(View.GONE);
                    mBinding.hasGradeLayout.setVisibility(View.GONE);

                }
                // Deduction is requested only for template reloads, never on the first load.
                if (!Util.isEmpty(templateId)) {
                    getDeduction(templateId);
                }
            }

            @Override
            public void onFailure(String result, int statusCode, String msg, int offset) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * 获取被检单位信息
     */
    private void getOrganizationInfo() {
        // Fills the header with the inspected organization's name, address, permit number, contact
        // and phone, and overwrites the count from the intent with checkCount. A failure only
        // closes the dialog.
        progressDialog.show();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("organizationId", mOrgId);
        paramsMap.put("checkWay", mCheckType);
        switch (mCheckType) {
            case "1000":
                paramsMap.put("permissionCode", "appHotPotCheck:select");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1001":
                paramsMap.put("permissionCode", "appSchoolCheck:select");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1002":
                paramsMap.put("permissionCode", "appMealOrderdingCheck:select");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
        }
        String url = "https://www.inspection-api.example/zsagov/app/organization/selectOrganizationMessage";
        loadDataPost(url, paramsMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int statusCode, String msg, int offset) {
                progressDialog.dismiss();
                Gson gson = new Gson();
                Organization organization = gson.fromJson(result, Organization.class);
                if (organization != null) {
                    mBinding.tvCompanyName.setText(organization.getName());
                    mBinding.tvAddress.setText(organization.getDetailAddress());
                    mBinding.tvLicenseNo.setText(organization.getPermitnumberno());
                    mBinding.tvContact.setText(organization.getReperson());
                    mBinding.tvPhone.setText(organization.getTel());
                    mBinding.tvCheckCount.setText(String.valueOf(organization.checkCount));
                }
            }

            @Override
            public void onFailure(String result, int statusCode, String msg, int offset) {
                progressDialog.dismiss();
            }
        }));
    }


    /**
     * Server paths collected during an upload chain. toNext and toDraft create a new list, and the
     * submit methods extend it with server images before joining.
     */
    private List<String> mUploadPicList;
    private SpecialListAdapter mSpecialListAdapter;
    private List<SpecialListMo> mMoList;
    /**
     * Questionnaire as loaded; a null or empty list means the questions were created during this
     * session.
     */
    private List<SpecialListMo> mMetadata;

    /**
     * 提交
     */
    private void submit() {
        // Saves an open check, reading every value straight from the widgets and fields, after the
        // upload chain has filled mUploadPicList.
        Map<String, String> paramsMap = new HashMap<>();
        // The id is empty when no record was loaded.
        paramsMap.put("id", TextUtils.isEmpty(mId) ? "" : mId);
        paramsMap.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        paramsMap.put("createTime", mBinding.tvDate.getText().toString().trim());
        paramsMap.put("userOrganizationId", selectItemsID);
        paramsMap.put("organizationId", TextUtils.isEmpty(mOrgId) ? "" : mOrgId);
        paramsMap.put("sysOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        paramsMap.put("taskId", String.valueOf(mTaskId));
        // Each inspector becomes id$image, joined with commas. An unsigned person keeps the $ with
        // nothing after it, e.g. "12$a.png,34$".
        if (mCheckSignList != null && mCheckSignList.size() > 0) {
            StringBuffer idAndImg = new StringBuffer();
            for (int i = 0; i < mCheckSignList.size(); i++) {
                idAndImg.append(mCheckSignList.get(i).getId()).append("$");
                String img = TextUtils.isEmpty(mCheckSignList.get(i).getSignatureImg()) ? "" : mCheckSignList.get(i).getSignatureImg();
                idAndImg.append(img);
                if (i != mCheckSignList.size() - 1) {
                    idAndImg.append(",");
                }
            }
            paramsMap.put("userOrgIdAndSignatureImg", idAndImg.toString());
        } else {
            paramsMap.put("userOrgIdAndSignatureImg", "");
        }
        paramsMap.put("check", mCheckType);
        paramsMap.put("explain", TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) ? "" : mBinding.etExplain.getText().toString().trim());
        paramsMap.put("principalSignatureImg", mAccompanySign);
        // Server images (isCapture "2") are appended after the newly uploaded paths, so the image
        // field lists new photos first.
        for (int i = 0; i < listPath.size(); i++) {
            if (listPath.get(i).getIsCapture() != null && listPath.get(i).getIsCapture().equals("2")) {
                mUploadPicList.add(listPath.get(i).getTextUrl());
            }
        }
        // Paths are joined with commas between them, so two paths give "p1,p2".
        if (mUploadPicList != null && mUploadPicList.size() > 0) {
            StringBuffer images = new StringBuffer();
            for (int i = 0; i < mUploadPicList.size(); i++) {
                images.append(mUploadPicList.get(i));
                if (i != mUploadPicList.size() - 1) {
                    images.append(",");
                }
            }
            paramsMap.put("image", images.toString());
        } else {
            paramsMap.put("image", "");
        }
        // Sends the level of the selected conclusion tag. With several selected, the last in
        // iteration wins, and 0 is sent when none is.
        int isQualified = 0;
        for (Integer integer : mFlowLayout.getSelectedList()) {
            EditSelfCheckListBean.RuleListMo item = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(integer);
            isQualified = item.getTemplateRuleLevel();
        }
        paramsMap.put("isQualified", String.valueOf(isQualified));
        // Write requests carry the kind's delete permission; "1003" adds no permission fields.
        switch (mCheckType) {
            case "1000":
                paramsMap.put("permissionCode", "appHotPotCheck:delete");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1001":
                paramsMap.put("permissionCode", "appSchoolCheck:delete");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1002":
                paramsMap.put("permissionCode", "appMealOrderdingCheck:delete");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
        }
        // 结论结果
        if (mResultFl.getSelectedList() != null && mResultFl.getSelectedList().size() > 0) {
            // Options are joined with a trailing comma that is then removed, so "A,B," becomes
            // "A,B".
            StringBuffer stringBuffer = new StringBuffer();
            for (Integer integer : mResultFl.getSelectedList()) {
                stringBuffer.append((String) mResultAdapter.getItem(integer));
                stringBuffer.append(",");
            }
            String resultHandl = stringBuffer.toString();
            paramsMap.put("resultHandl", stringBuffer.toString().endsWith(",") ? stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1) : resultHandl);
        } else {
            paramsMap.put("resultHandl", "");
        }
        // Only school canteen checks send channels.
        if ("1001".equals(mCheckType)) {
            if (mPDFl.getSelectedList() != null && mPDFl.getSelectedList().size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (Integer integer : mPDFl.getSelectedList()) {
                    stringBuffer.append((String) mPDAdapter.getItem(integer));
                    stringBuffer.append(",");
                }
                String result = stringBuffer.toString();
                paramsMap.put("publicity", stringBuffer.toString().endsWith(",") ? stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1) : result);
            } else {
                paramsMap.put("publicity", "");
            }
        }
        // Questionnaire rows go out as a JSON array of question, answer, answerType and sort. A
        // row that fails to serialize is logged and skipped, and with no rows the field is left
        // out.
        if (mMoList != null && mMoList.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < mMoList.size(); i++) {
                SpecialListMo mo = mMoList.get(i);
                JSONObject object = new JSONObject();
                try {
                    object.put("question", mo.question);
                    object.put("answer", mo.answer);
                    object.put("answerType", mo.answerType);
                    object.put("sort", mo.sort);
                    jsonArray.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            paramsMap.put("specialCheckContent", jsonArray.toString());
        }
        String url = "https://www.inspection-api.example/zsagov/app/checkSpecial/newConclusionSave";
        loadDataPost(url, paramsMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int statusCode, String msg, int offset) {
                progressDialog.cancel();
                // Success acts only while the status is open. With publishing chosen, the
                // publicity request closes the screen; otherwise the refresh event, the "update"
                // broadcast and the toast happen here.
                if (isClosedFlag == 0) {
                    if (isPublicity == 1) {
                        // 公示
                        publicity(mId);
                    } else {
                        EventBus.getDefault().post(new BanzuEvent(3900));
                        Intent intent = new Intent();
                        intent.setAction("update");
                        sendBroadcast(intent);
                        Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(String result, int statusCode, String msg, int offset) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * 提交
     */
    private void submitClose() {
        // Saves a closed check. Unlike submit, it sends no id, conclusion level, handling options
        // or channels. It fixes isClosedFlag at 1 and passes the publishing choice as isShowToGzd
        // instead of making a second request.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        paramsMap.put("createTime", mBinding.tvDate.getText().toString().trim());
        paramsMap.put("userOrganizationId", selectItemsID);
        paramsMap.put("organizationId", TextUtils.isEmpty(mOrgId) ? "" : mOrgId);
        paramsMap.put("sysOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        paramsMap.put("taskId", String.valueOf(mTaskId));
        if (mCheckSignList != null && mCheckSignList.size() > 0) {
            StringBuffer idAndImg = new StringBuffer();
            for (int i = 0; i < mCheckSignList.size(); i++) {
                idAndImg.append(mCheckSignList.get(i).getId()).append("$");
                String img = TextUtils.isEmpty(mCheckSignList.get(i).getSignatureImg()) ? "" : mCheckSignList.get(i).getSignatureImg();
                idAndImg.append(img);
                if (i != mCheckSignList.size() - 1) {
                    idAndImg.append(",");
                }
            }
            paramsMap.put("userOrgIdAndSignatureImg", idAndImg.toString());
        } else {
            paramsMap.put("userOrgIdAndSignatureImg", "");
        }
        paramsMap.put("check", mCheckType);
        paramsMap.put("isClosedFlag", "1");
        paramsMap.put("explain", TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) ? "" : mBinding.etExplain.getText().toString().trim());
        paramsMap.put("principalSignatureImg", mAccompanySign);
        for (int i = 0; i < listPath.size(); i++) {
            if (listPath.get(i).getIsCapture() != null && listPath.get(i).getIsCapture().equals("2")) {
                mUploadPicList.add(listPath.get(i).getTextUrl());
            }
        }
        if (mUploadPicList != null && mUploadPicList.size() > 0) {
            StringBuffer images = new StringBuffer();
            for (int i = 0; i < mUploadPicList.size(); i++) {
                images.append(mUploadPicList.get(i));
                if (i != mUploadPicList.size() - 1) {
                    images.append(",");
                }
            }
            paramsMap.put("image", images.toString());
        } else {
            paramsMap.put("image", "");
        }
        // isPublicity was set by the publish dialog just before toNext ran.
        paramsMap.put("isShowToGzd", String.valueOf(isPublicity));
        switch (mCheckType) {
            case "1000":
                paramsMap.put("permissionCode", "appHotPotCheck:delete");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1001":
                paramsMap.put("permissionCode", "appSchoolCheck:delete");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1002":
                paramsMap.put("permissionCode", "appMealOrderdingCheck:delete");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
        }
        if (mMoList != null && mMoList.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < mMoList.size(); i++) {
                SpecialListMo mo = mMoList.get(i);
                JSONObject object = new JSONObject();
                try {
                    object.put("question", mo.question);
                    object.put("answer", mo.answer);
                    object.put("answerType", mo.answerType);
                    object.put("sort", mo.sort);
                    jsonArray.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            paramsMap.put("specialCheckContent", jsonArray.toString());
        }
        String url = "https://www.inspection-api.example/zsagov/app/checkSpecial/checkClose";
        loadDataPost(url, paramsMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int statusCode, String msg, int offset) {
                // Success always notifies listeners, broadcasts "update" and closes the screen.
                progressDialog.cancel();
                EventBus.getDefault().post(new BanzuEvent(3900));
                Intent intent = new Intent();
                intent.setAction("update");
                sendBroadcast(intent);
                Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(String result, int statusCode, String msg, int offset) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * 转为草稿
     */
    private void toDraft() {
        // Uses the same upload chain as toNext, but with mIsDraft true, so the handler ends in
        // submitDraft. Unlike toNext, it does not clear netCaptureUrl first.
        progressDialog.show();
        // Only the placeholder is present, so the draft is saved without uploads.
        if (listPath.size() <= 1) {
            submitDraft();
        } else {
            mIsDraft = true;
            mUploadPicList = new ArrayList<>();
            mNeedUploadImgs = new ArrayList<>();
            for (int i = 0; i < listPath.size(); i++) {
                if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                    mNeedUploadImgs.add(listPath.get(i));
                }
            }
            if (mNeedUploadImgs != null && mNeedUploadImgs.size() > 0) {
                mCurrentIndex = 0;
                if (mNeedUploadImgs.get(0).getIsCapture().equals("0")) {
                    UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), netCaptureUrl, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String result) {
                            parseUploadResult(result);
                        }
                    }, true, "suCheck", mTitle);
                } else if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("1")) {
                    UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), "", progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String result) {
                            parseUploadResult(result);
                        }
                    }, true, "suCheck", mTitle);
                }
            } else {
                submitDraft();
            }
        }
    }

    /**
     * 转为草稿
     */
    private void submitDraft() {
        // Saves everything as a draft whatever the status, then closes the screen with a toast; no
        // refresh event or broadcast is sent.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", TextUtils.isEmpty(mId) ? "" : mId);
        paramsMap.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        paramsMap.put("createTime", mBinding.tvDate.getText().toString().trim());
        paramsMap.put("userOrganizationId", selectItemsID);
        paramsMap.put("organizationId", TextUtils.isEmpty(mOrgId) ? "" : mOrgId);
        paramsMap.put("sysOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        // Sends the current status so that reopening the draft restores it through getInfo.
        paramsMap.put("isClosedFlag", String.valueOf(isClosedFlag));
        paramsMap.put("taskId", String.valueOf(mTaskId));
        if (mCheckSignList != null && mCheckSignList.size() > 0) {
            StringBuffer idAndImg = new StringBuffer();
            for (int i = 0; i < mCheckSignList.size(); i++) {
                idAndImg.append(mCheckSignList.get(i).getId()).append("$");
                String img = TextUtils.isEmpty(mCheckSignList.get(i).getSignatureImg()) ? "" : mCheckSignList.get(i).getSignatureImg();
                idAndImg.append(img);
                if (i != mCheckSignList.size() - 1) {
                    idAndImg.append(",");
                }
            }
            paramsMap.put("userOrgIdAndSignatureImg", idAndImg.toString());
        } else {
            paramsMap.put("userOrgIdAndSignatureImg", "");
        }
        paramsMap.put("check", mCheckType);
        paramsMap.put("explain", TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) ? "" : mBinding.etExplain.getText().toString().trim());
        paramsMap.put("principalSignatureImg", mAccompanySign);
        for (int i = 0; i < listPath.size(); i++) {
            if (listPath.get(i).getIsCapture() != null && listPath.get(i).getIsCapture().equals("2")) {
                mUploadPicList.add(listPath.get(i).getTextUrl());
            }
        }
        if (mUploadPicList != null && mUploadPicList.size() > 0) {
            StringBuffer images = new StringBuffer();
            for (int i = 0; i < mUploadPicList.size(); i++) {
                images.append(mUploadPicList.get(i));
                if (i != mUploadPicList.size() - 1) {
                    images.append(",");
                }
            }
            paramsMap.put("image", images.toString());
        } else {
            paramsMap.put("image", "");
        }
        // A draft with no conclusion selected sends an empty string rather than 0.
        int isQualified = 0;
        if (mFlowLayout.getSelectedList() != null && mFlowLayout.getSelectedList().size() > 0) {
            for (Integer integer : mFlowLayout.getSelectedList()) {
                EditSelfCheckListBean.RuleListMo item = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(integer);
                isQualified = item.getTemplateRuleLevel();
            }
            paramsMap.put("isQualified", String.valueOf(isQualified));
        } else {
            paramsMap.put("isQualified", "");
        }
        switch (mCheckType) {
            case "1000":
                paramsMap.put("permissionCode", "appHotPotCheck:delete");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1001":
                paramsMap.put("permissionCode", "appSchoolCheck:delete");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1002":
                paramsMap.put("permissionCode", "appMealOrderdingCheck:delete");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
        }
        // 结论结果
        if (mResultFl.getSelectedList() != null && mResultFl.getSelectedList().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (Integer integer : mResultFl.getSelectedList()) {
                stringBuffer.append((String) mResultAdapter.getItem(integer));
                stringBuffer.append(",");
            }
            String resultHandl = stringBuffer.toString();
            paramsMap.put("resultHandl", stringBuffer.toString().endsWith(",") ? stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1) : resultHandl);
        } else {
            paramsMap.put("resultHandl", "");
        }
        // Channels follow the same rule as in submit: only for "1001", joined without the trailing
        // comma.
        if ("1001".equals(mCheckType)) {
            if (mPDFl.getSelectedList() != null && mPDFl.getSelectedList().size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (Integer integer : mPDFl.getSelectedList()) {
                    stringBuffer.append((String) mPDAdapter.getItem(integer));
                    stringBuffer.append(",");
                }
                String result = stringBuffer.toString();
                paramsMap.put("publicity", stringBuffer.toString().endsWith(",") ? stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1) : result);
            } else {
                paramsMap.put("publicity", "");
            }
        }
        if (mMoList != null && mMoList.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < mMoList.size(); i++) {
                SpecialListMo mo = mMoList.get(i);
                JSONObject object = new JSONObject();
                try {
                    object.put("question", mo.question);
                    object.put("answer", mo.answer);
                    object.put("answerType", mo.answerType);
                    object.put("sort", mo.sort);
                    jsonArray.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            paramsMap.put("specialCheckContent", jsonArray.toString());
        }
        // The draft endpoint receives the same content fields as submit, plus isClosedFlag.
        String url = "https://www.inspection-api.example/zsagov/app/checkSpecial/saveDraft";
        loadDataPost(url, paramsMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int statusCode, String msg, int offset) {
                progressDialog.cancel();
                Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(String result, int statusCode, String msg, int offset) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Back-key version of the exit check in onClick. It differs only in calling
     * super.onBackPressed instead of finish() when nothing changed or no record data exists.
     */
    @Override
    public void onBackPressed() {
        // No saved id means nothing to compare, so the screen closes at once.
        if (Util.isEmpty(mId)) {
            finish();
        } else {
            if (mCheckListBean != null) {
                if (!TextUtils.isEmpty(mCheckListBean.getCreateTime())) {
                    if (!mBinding.tvDate.getText().toString().trim().equals(mCheckListBean.getCreateTime())) {
                        mHasEdit = true;
                    }
                } else {
                    if (!mBinding.tvDate.getText().toString().trim().equals(lastDate)) {
                        mHasEdit = true;
                    }
                }
                if (TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !Util.isEmpty(mCheckListBean.getExplain())) {
                    mHasEdit = true;
                } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && Util.isEmpty(mCheckListBean.getExplain())) {
                    mHasEdit = true;
                } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !Util.isEmpty(mCheckListBean.getExplain())) {
                    if (!mBinding.etExplain.getText().toString().trim().equals(mCheckListBean.getExplain())) {
                        mHasEdit = true;
                    }
                }
                // Conclusion, handling and channel checks run only while the status is open,
                // because closing hides those sections.
                if (isClosedFlag == 0) {
                    // 获取选中的tag
                    if (mFlowLayout.getSelectedList() != null && mFlowLayout.getSelectedList().size() > 0) {
                        for (Integer integer : mFlowLayout.getSelectedList()) {
                            EditSelfCheckListBean.RuleListMo item = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(integer);
                            if (mCurrentCheck != item.getTemplateRuleLevel()) {
                                mHasEdit = true;
                            }
                        }
                    } else {
                        if (mCurrentCheck != -1 && mCurrentCheck != 0) {
                            mHasEdit = true;
                        }
                    }
                }

                // 结论复选
                if (isClosedFlag == 0) {
                    // Handling options compare as sets against the saved mDataList, as in the
                    // back-arrow path.
                    if (mResultFl.getSelectedList() != null && mResultFl.getSelectedList().size() > 0) {
                        List<String> resultList = new ArrayList<>();
                        for (Integer integer : mResultFl.getSelectedList()) {
                            resultList.add((String) mResultAdapter.getItem(integer));
                        }
                        if (mDataList != null && mDataList.size() > 0) {
                            if (!(mDataList.containsAll(resultList) && resultList.containsAll(mDataList))) {
                                mHasEdit = true;
                            }
                        } else {
                            mHasEdit = true;
                        }
                    } else {
                        if (mDataList != null && mDataList.size() > 0) {
                            mHasEdit = true;
                        }
                    }
                }

                // 公示渠道复选
                if (isClosedFlag == 0) {
                    if (mPDFl.getSelectedList() != null && mPDFl.getSelectedList().size() > 0) {
                        List<String> list = new ArrayList<>();
                        for (Integer integer : mPDFl.getSelectedList()) {
                            list.add((String) mPDAdapter.getItem(integer));
                        }
                        if (mPDDataList != null && mPDDataList.size() > 0) {
                            if (!(mPDDataList.containsAll(list) && list.containsAll(mPDDataList))) {
                                mHasEdit = true;
                            }
                        } else {
                            mHasEdit = true;
                        }
                    } else {
                        if (mPDDataList != null && mPDDataList.size() > 0) {
                            mHasEdit = true;
                        }
                    }
                }
                // A status change always counts, even when every other field matches.
                if (mStartCloseFlag != isClosedFlag) {
                    mHasEdit = true;
                }

                // Questions that did not exist at load time, or loaded rows marked isChange, count
                // as edits.
                if (mMetadata == null || mMetadata.size() == 0) {
                    if (mMoList != null && mMoList.size() > 0) {
                        mHasEdit = true;
                    }
                }

                if (mMetadata != null && mMetadata.size() > 0) {
                    if (mMoList != null && mMoList.size() > 0) {
                        for (SpecialListMo specialListMo : mMoList) {
                            if (specialListMo.isChange) {
                                mHasEdit = true;
                                break;
                            }
                        }
                    }
                }

                // Any edit offers the draft prompt instead of leaving.
                if (mHasEdit) {
                    showTips();
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }
}
