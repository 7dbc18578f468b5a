/*
 * Screen for filling in and submitting one inspection check of an organization: it loads any saved
 * record and its rating rules, the organization header and the checker list, then lets the user
 * pick checkers, collect their signatures and an accompanying signature, attach photos, choose a
 * result tag and an open or closed status. On submit it uploads new local photos one at a time
 * through a Handler chain that shares mNeedUploadImgs, mCurrentIndex and mUploadPicList, then
 * posts a conclusion save, a close or a draft, chosen by mIsDraft and isClosedFlag. When a task id
 * was passed in, it also reports the task as finished and uses the appUserReport permission codes
 * instead of the appQuantification ones. Leaving with unsaved changes offers to save a draft
 * first.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.adapter.TwoPicAdapter;
import com.example.innovation.bean.ChildMo;
import com.example.innovation.bean.EditSelfCheckListBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.Organization;
import com.example.innovation.bean.SignBean;
import com.example.innovation.bean.StaffCheckContentUserBean;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.bean.UserOrganizationListBean;
import com.example.innovation.bumencaozuo.BanzuEvent;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.databinding.AcDtpjCheckBinding;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.UploadPicUtils;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DtFxCheckActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {

    /**
     * Data binding for the ac_dtpj_check layout; it is set in onCreate and every later view access
     * goes through it.
     */
    private AcDtpjCheckBinding mBinding;
    /**
     * Created lazily on the first tap on the date field and reused afterwards, so its upper bound
     * stays the time of that first tap.
     */
    private NCustomDatePicker mDatePicker;
    /**
     * Minute-precision pattern "yyyy-MM-dd HH:mm"; the same text form is compared with the
     * record's createTime when checking for edits.
     */
    private SimpleDateFormat mFormat;
    /**
     * Time the screen treats as the default check date; the back-press checks use it when the
     * record has no createTime of its own.
     */
    private String lastDate;
    private RecyclerView mPhotoRv;

    private PhotoAdapter mAdapter;

    /**
     * Photo entries shown by mAdapter; onCreate seeds it with one blank entry, local picks carry a
     * capture flag of "0" (camera) or "1" (album) and server images carry "2".
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    /**
     * Server URLs of the images restored from the record, handed to PhotoAdapter alongside
     * listPath.
     */
    private final ArrayList<String> networkListPath = new ArrayList<>();

    /**
     * Comma-joined checker ids from the staff picker or the record; submit requires at least two
     * ids, and the string is sent as userOrganizationId.
     */
    private String selectItemsID = "";

    // 检查方法
    private TagFlowLayout mFlowLayout;
    private TagAdapter mTagAdapter;
    /**
     * Row of mCheckSignList whose signature page is open; the 30000 result writes the new
     * signature back into this row.
     */
    private int mCurrentPosition;
    private RecyclerView mCheckSign;      // 检查人员签名
    private TwoPicAdapter mCheckSignAdapter;
    private List<UserOrganizationListBean> mCheckSignList;
    /**
     * Check count passed in by the caller; getOrganizationInfo later overwrites the same text view
     * with the server's value.
     */
    private String mCheckCount;
    private ProgressDialog progressDialog;       // 等待对话框

    public static String PATH;      // 图片存储路径
    private String mTitle;          // 标题
    private String mOrgId;          // 机构id
    private String mCheckType;      // 检查方式
    /**
     * Record id from getInfo; while it is empty, submitting an open check opens the question
     * screen instead, and the back paths skip the unsaved-edit check.
     */
    private String mId = "";        // 问题id，用于判断是编辑
    /**
     * Backing list of mTagAdapter; getInfo clears and refills it in place so the adapter keeps the
     * same list object.
     */
    private final List<EditSelfCheckListBean.RuleListMo> mCheckResultList = new ArrayList<>();
    private EditSelfCheckListBean mCheckListBean;
    /**
     * Last signed state of the accompanying signature, passed back to the signature page so it can
     * show what was already signed.
     */
    private boolean mHasSign;
    /**
     * Uploaded URL of the accompanying signature; an empty value makes the submit flow warn about
     * unsigned people.
     */
    private String mAccompanySign = "";         // 陪同人员签名
    /**
     * Index into mNeedUploadImgs of the photo being uploaded; toNext and toDraft reset it to 0
     * before the chain starts and the handler advances it.
     */
    private int mCurrentIndex = 1;

    /**
     * URLs collected during one submit; each successful upload appends one, then submit,
     * submitClose or submitDraft append the server images after them.
     */
    private List<String> mUploadPicList;        // 上传完成后图片url集合
    /**
     * Tells the handler which request to send once every photo is uploaded: true after toDraft,
     * false after toNext.
     */
    private boolean mIsDraft = false;       // 是否是草稿
    private boolean mHasEdit = false;       // 有无编辑，用于在退出时确认是否保存草稿
    /**
     * Local photos of one submit run, those with a non-empty valueUrl; rebuilt at the start of
     * each toNext or toDraft.
     */
    private ArrayList<ImgUrl> mNeedUploadImgs = new ArrayList<>();
    // 被选中子项
    private int mCurrentCheck = -1;     // 原有的检查状态
    /**
     * Starting from -1, mCurrentCheck is set only by the first getInfo call, and the back-press
     * checks compare the selected tag's level against it; this flag keeps the status loaded from
     * the record so a status change also counts as an edit.
     */
    private int mStartCloseFlag = 0;   // 进入页面时的检查状态
    /**
     * 0 for an open check and 1 for a closed one; it picks submit or submitClose and decides
     * whether a result tag is required.
     */
    private int isClosedFlag = 0;       // 检查状态
    /**
     * Set by the publicity dialog; an open check uses it to call publicity after saving, and a
     * closed check sends it as isShowToGzd.
     */
    private int isPublicity = 0;        // 是否发布到公众端

    /**
     * -1 unless the caller passed a task id; every other value switches the screen to task mode.
     */
    private long mTaskId;

    /**
     * Kept so both dialog buttons in isPublic can dismiss this exact dialog before continuing.
     */
    private AlertDialog publicAlertDialog;

    /**
     * Builds the accompanying-signature file path from the current time in milliseconds, so each
     * run gets its own file name, and sets the fixed cache path handed to TakePicture output.
     */
    @Override
    void initData() {
        PATH = getExternalFilesDir(null).getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        pathCapture = CommonUtils.getDiskCachePath(nowActivity) + "/myPicture.jpg";

    }
    /**
     * Becomes true once a camera capture has been saved via TakePicture; until then toNext clears
     * netCaptureUrl before uploading.
     */
    private boolean isCapture = false;
    /**
     * Extra value passed with each camera photo upload; it holds pathCapture after a capture was
     * saved, or an uploaded URL after parseUploadResultCapture.
     */
    private String netCaptureUrl = "";
    private String pathCapture = "";
    private final Handler handlerCapture = new Handler();
    /**
     * Runs on the main thread after TakePicture reports a save: it closes the wait dialog and
     * marks the capture as available for the next camera photo uploads.
     */
    private final Runnable runnableCapture = new Runnable() {
        @Override
        public void run() {
            // 保存成功
            progressDialog.cancel();
            netCaptureUrl = pathCapture;
            isCapture = true;
        }
    };
    @Override
    void initView() {

    }

    @Override
    void setOnListener() {

    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_dtpj_check;
    }

    /**
     * Parses an upload response into netCaptureUrl; an empty response only shows a toast and
     * leaves the wait dialog as it is, while an empty data field closes the dialog and reports a
     * save failure.
     */
    private void parseUploadResultCapture(String result) {
        if (TextUtils.isEmpty(result)) {
            Toast.makeText( this,"网络传输失败，请重试！",Toast.LENGTH_SHORT).show();
            return;
        }
        UploadResultBean uploadResultBean = new Gson().fromJson(result, UploadResultBean.class);
        String fullUrl = uploadResultBean.getData();

        if (!TextUtils.isEmpty(fullUrl)) {
            // Turns encoded slashes back into real ones, for example "img%2Fa.jpg" becomes
            // "img/a.jpg".
            fullUrl = fullUrl.replace("%2F", "/");
            netCaptureUrl = fullUrl;
            progressDialog.cancel();
        } else {
            progressDialog.cancel();
            Toast.makeText( this,"保存失败，请稍后再试",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Reads the launch extras, binds the views and wires the photo grid, checker signature grid,
     * result tags and status radio group; loading of server data waits until onPostCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrgId = getIntent().getStringExtra("orgId");
        mCheckType = getIntent().getStringExtra("checkType");
        mTitle = getIntent().getStringExtra("titleName");
        mCheckCount = getIntent().getStringExtra("checkCount");
        // -1 is the missing-extra default and means the screen is not running for a task.
        mTaskId = getIntent().getLongExtra("taskId", -1L);
        progressDialog = ShowDialog(R.string.please_wait);
        mBinding = DataBindingUtil.setContentView( this, setContentViewId());
        mBinding.titleLayout.ivBack.setOnClickListener( this);
        mBinding.tvChecker.setOnClickListener( this);
        mBinding.titleLayout.tvTitle.setText(mTitle);

        // The add-question button and submit button appear only when the user holds the delete
        // permission for the current mode: appUserReport in task mode, appQuantification
        // otherwise.
        if(mTaskId != -1L) {
            // 任务

            if(CommonUtils.checkAuthority( this,"code","appUserReport:delete")){
                mBinding.titleLayout.ibAdd.setVisibility(View.VISIBLE);
                mBinding.tvSure.setVisibility(View.VISIBLE);
            }else {
                mBinding.titleLayout.ibAdd.setVisibility(View.GONE);
                mBinding.tvSure.setVisibility(View.GONE);
            }
        }else {

            if(CommonUtils.checkAuthority( this,"code","appQuantification:delete")){
                mBinding.titleLayout.ibAdd.setVisibility(View.VISIBLE);
                mBinding.tvSure.setVisibility(View.VISIBLE);
            }else {
                mBinding.titleLayout.ibAdd.setVisibility(View.GONE);
                mBinding.tvSure.setVisibility(View.GONE);
            }
        }

        mBinding.titleLayout.ibAdd.setOnClickListener( this);
        if (!TextUtils.isEmpty(mCheckCount)) mBinding.tvCheckCount.setText(mCheckCount);
        mBinding.accompanySignLayout.setOnClickListener( this);
        mBinding.tvSure.setOnClickListener( this);
        mBinding.tvDate.setOnClickListener( this);

        // Seed entry with empty URLs; the size checks in toNext and toDraft treat a list of size 1
        // as having no photos.
        ImgUrl tempImgUrl = new ImgUrl();
        tempImgUrl.setTextUrl("");
        tempImgUrl.setValueUrl("");
        listPath.add(tempImgUrl);

        mPhotoRv = mBinding.photoRv;
        mPhotoRv.setLayoutManager(new GridLayoutManager( this, 3));
        // Photo grid capped at 6 items; this activity is the callback for its camera and album
        // choices.
        mAdapter = new PhotoAdapter( this, 6, 0, listPath, networkListPath, true);
        mAdapter.setCallback( this);
        mPhotoRv.setAdapter(mAdapter);

        // Default check date is the current time, shown at once until getInfo replaces it.
        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        lastDate = mFormat.format(new Date());
        mBinding.tvDate.setText(lastDate);

        mCheckSign = mBinding.checkSign;
        mCheckSign.setNestedScrollingEnabled(false);
        mCheckSign.setLayoutManager(new GridLayoutManager( this, 2));
        mCheckSignList = new ArrayList<>();
        mCheckSignAdapter = new TwoPicAdapter( this, (ArrayList<UserOrganizationListBean>) mCheckSignList);
        // Tapping a checker's signature cell opens the signature list page with that person's name
        // and current signature; the result comes back under request code 30000.
        mCheckSignAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UserOrganizationListBean item) {
                Intent intent1 = new Intent( DtFxCheckActivity.this, SiginPageListActvity.class);
                intent1.putExtra("titleName", mTitle);
                SignBean bean = new SignBean();
                bean.setSiginerImageUrl(item.getSignatureImg());
                bean.setSiginerName(item.getName());

                intent1.putExtra("imageurl", bean);
                mCurrentPosition = position;
                startActivityForResult(intent1, 30000);
            }
        });
        mCheckSign.setAdapter(mCheckSignAdapter);

        mFlowLayout = mBinding.flowLayout;
        // Each rule renders as a tag showing its templateRuleName; selection state is read later
        // through mFlowLayout.getSelectedList().
        mTagAdapter = new TagAdapter<EditSelfCheckListBean.RuleListMo>(mCheckResultList) {
            @Override
            public View getView(FlowLayout parent, int position, EditSelfCheckListBean.RuleListMo resultMo) {
                TextView tv = (TextView) LayoutInflater.from( DtFxCheckActivity.this).inflate(R.layout.item_tag_flow, mFlowLayout, false);
                tv.setText(resultMo.getTemplateRuleName());
                return tv;
            }
        };
        mFlowLayout.setAdapter(mTagAdapter);
        // Switching status shows or hides the add button and all result views; calling
        // statusRg.check from getInfo also runs this listener, so a restored record gets the right
        // layout.
        mBinding.statusRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // 关闭
                    case R.id.close_rb:
                        // A closed check needs no result tag, which the submit validation also
                        // follows.
                        isClosedFlag = 1;
                        mBinding.titleLayout.ibAdd.setVisibility(View.GONE);
                        mBinding.tvResult.setVisibility(View.GONE);
                        mBinding.tvCheckResult.setVisibility(View.GONE);
                        mBinding.flowLayout.setVisibility(View.GONE);
                        mBinding.checkResultView.setVisibility(View.GONE);
                        break;
                    // 开启
                    case R.id.open_rb:
                        isClosedFlag = 0;
                        mBinding.titleLayout.ibAdd.setVisibility(View.VISIBLE);
                        mBinding.tvResult.setVisibility(View.VISIBLE);
                        mBinding.tvCheckResult.setVisibility(View.VISIBLE);
                        mBinding.flowLayout.setVisibility(View.VISIBLE);
                        mBinding.checkResultView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Server loads start here, after the views from onCreate exist: the record with empty
     * templateId in edit mode, and the organization header.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getInfo("", true, "");
        getOrganizationInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.iv_back:
                // With no record id or no loaded record there is nothing to compare against, so
                // the screen closes without asking.
                if (TextUtils.isEmpty(mId)) {
                    finish();
                } else {
                    if (mCheckListBean == null) {
                        finish();
                    } else {
                        // 检查日期
                        if (!TextUtils.isEmpty(mCheckListBean.getCreateTime())) {
                            // A record with a createTime is compared against it; otherwise the
                            // shown date is compared with lastDate, the time getInfo last set.
                            if (!mBinding.tvDate.getText().toString().trim().equals(mCheckListBean.getCreateTime()))
                                mHasEdit = true;
                        } else {
                            if (!mBinding.tvDate.getText().toString().trim().equals(lastDate)) {
                                mHasEdit = true;
                            }
                        }
                        // 问题描述
                        if (TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !TextUtils.isEmpty(mCheckListBean.getExplain())) {
                            mHasEdit = true;
                        } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && TextUtils.isEmpty(mCheckListBean.getExplain())) {
                            mHasEdit = true;
                        } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !TextUtils.isEmpty(mCheckListBean.getExplain())) {
                            // Explanation counts as changed when exactly one side is empty, or
                            // both are filled but differ; both empty counts as unchanged.
                            if (!mBinding.etExplain.getText().toString().trim().equals(mCheckListBean.getExplain())) mHasEdit = true;
                        }
                        // 检查结果
                        if (isClosedFlag == 0) {
                            // For an open check, any selected tag whose level differs from the
                            // loaded level marks an edit; with nothing selected, only a loaded
                            // level other than -1 or 0 marks one.
                            if (mFlowLayout.getSelectedList() != null && mFlowLayout.getSelectedList().size() > 0) {
                                for (int idx : mFlowLayout.getSelectedList()) {
                                    EditSelfCheckListBean.RuleListMo resultMo = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(idx);
                                    if (mCurrentCheck != resultMo.getTemplateRuleLevel()) mHasEdit = true;
                                }
                            } else {
                                if (mCurrentCheck != -1 && mCurrentCheck != 0) {
                                    mHasEdit = true;
                                }
                            }
                        }
                        // 检查状态是否改变
                        if(mStartCloseFlag != isClosedFlag){
                            // Going from open to closed or back always counts as an edit.
                            mHasEdit = true;
                        }
                        // mHasEdit may already be true from activity results such as new photos or
                        // signatures, even when the fields above match.
                        if (mHasEdit) {
                            // 是否保存草稿
                            showTips();
                        } else {
                            finish();
                        }
                    }
                }
                break;
            // 检查人员
            case R.id.tv_checker:
                // Repeated quick taps are ignored so the picker opens only once.
                if (CommonUtils.isFastClick()) return;
                Intent staffIntent = new Intent( this, ZJStaffSelectActivity.class);
                staffIntent.putExtra("ids", selectItemsID);
                // fromWhere is 3 in task mode and 2 otherwise; the current ids are passed so the
                // picker can show the existing selection.
                if(mTaskId != -1L) {
                    staffIntent.putExtra("fromWhere", 3);
                }else {
                    staffIntent.putExtra("fromWhere", 2);
                }
                staffIntent.putExtra("selectAllOrg", 0);
                startActivityForResult(staffIntent, 77);
                break;

            // 签名
            case R.id.accompanySign_layout:
                // Signature capture for the accompanying person; its result returns with request
                // code 68 and result code 110.
                Intent siginIntent = new Intent( this, SiginPageActvity.class);
                siginIntent.putExtra("hasSign", mHasSign);
                siginIntent.putExtra("checkType", 3);
                startActivityForResult(siginIntent, 68);
                break;

            // 新增问题
            case R.id.ib_add:
                if (CommonUtils.isFastClick()) return;
                toMakeQuestion();
                break;

            // 检查日期
            case R.id.tv_date:
                // Picker range is from 2010-01-01 00:00 to the time it is first built; each later
                // show starts at the date currently on screen.
                if (mDatePicker == null) {
                    mDatePicker = new NCustomDatePicker( this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            mBinding.tvDate.setText(time);
                        }
                    }, "2010-01-01 00:00", mFormat.format(new Date()), true);
                    mDatePicker.showSpecificTime(true);
                    mDatePicker.setIsLoop(false);
                }
                mDatePicker.show(mBinding.tvDate.getText().toString().trim());
                break;

            // 提交
            case R.id.tv_sure:


                // An open check that has no saved record yet must first get one from the question
                // screen, so submit sends the user there.
                if (isClosedFlag == 0) {
                    if (TextUtils.isEmpty(mId)) {
                        toMakeQuestion();
                        return;
                    }
                }
                // At least one checker must be chosen before any further checks run.
                if (TextUtils.isEmpty(selectItemsID)) {
                    Toast.makeText(getApplicationContext(),"请选择检查人员",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Splits the comma-joined ids: "12,15" gives 2 and passes, "12" gives 1 and is
                // rejected.
                if (selectItemsID.split(",").length < 2 ) {
                    Toast.makeText(getApplicationContext(),"请至少添加两位检查人员",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only open checks require a result tag; closed checks go on without one.
                if (isClosedFlag == 0) {
                    if (mFlowLayout.getSelectedList() == null || mFlowLayout.getSelectedList().size() == 0) {
                        Toast.makeText(getApplicationContext(),"请选择检查结果",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Counts checkers that already have a signature image.
                int num = 0;
                if (mCheckSignList != null && mCheckSignList.size() > 0) {
                    for (UserOrganizationListBean item : mCheckSignList) {
                        if (!TextUtils.isEmpty(item.getSignatureImg())) {
                            num++;
                        }
                    }
                }
                // With every checker signed and an accompanying signature present, submit goes
                // straight to the publicity question; otherwise the user must confirm submitting
                // with unsigned people first.
                if (num >= mCheckSignList.size() && !TextUtils.isEmpty(mAccompanySign)) {
                    isPublic();
                } else {
                    // Confirming continues to the publicity question; cancelling only closes the
                    // prompt and leaves the form as it is.
                    DialogInterface.OnClickListener sureListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            isPublic();
                        }
                    };
                    DialogInterface.OnClickListener cancleListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    };
                    DialogUtils.showPromptDialog(nowActivity,"提示", "本次检查还有未签名人员","确认提交","继续检查",sureListener,cancleListener);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Offered when leaving with edits: yes uploads and saves a draft, which closes the screen on
     * success; no closes the screen at once.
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

    // 上传图片后提交检查结果
    private void toNext() {
        // Shows the wait dialog, then either submits directly or starts the sequential photo
        // upload whose last step submits; without a saved capture the camera photos upload with an
        // empty capture value.
        if(!isCapture){
            netCaptureUrl = "";
        }
        progressDialog.show();
        // A size of 1 or less means only the seed entry is present, so there are no photos to
        // upload.
        if (listPath.size() <= 1) {
            if (isClosedFlag == 0) {
                submit();
            } else {
                submitClose();
            }
        } else {
            // Marks this run as a real submit so the handler's last step calls submit or
            // submitClose rather than submitDraft.
            mIsDraft = false;
            mUploadPicList = new ArrayList<>();
            mNeedUploadImgs = new ArrayList<>();
            // Only entries with a local path are uploaded; server images have an empty valueUrl
            // and the seed entry has none, so both are skipped here.
            for (int i = 0; i < listPath.size(); i++) {
                if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                    mNeedUploadImgs.add(listPath.get(i));
                }
            }

            // Starts the chain at index 0; every later upload is started by the handler after
            // parseUploadResult reports success.
            if (mNeedUploadImgs != null && mNeedUploadImgs.size() > 0) {
                mCurrentIndex = 0;
                // Camera photos carry the capture value with them, while album photos upload with
                // an empty one.
                if(mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("0")){
                    UploadPicUtils.uploadPicCapture( nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), netCaptureUrl,progressDialog,
                            new UploadPicUtils.DoWhenUpImgOver() {
                                @Override
                                public void toDo(String result) {
                                    parseUploadResult(result);
                                }
                            }, true, "suCheck", mTitle);
                }else if(mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("1")){
                    UploadPicUtils.uploadPicCapture( nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), "",progressDialog,
                            new UploadPicUtils.DoWhenUpImgOver() {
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
     * Asks whether to show the result on the public side; either answer records isPublicity and
     * continues to toNext, so upload and submit follow in both cases.
     */
    private void isPublic() {
        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                publicAlertDialog.dismiss();
                isPublicity = 1;
                toNext();
            }
        };
        DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                publicAlertDialog.dismiss();
                isPublicity = 0;
                toNext();
            }
        };
        publicAlertDialog = DialogUtils.showPromptDialog(nowActivity,"提示", "是否将本次检查结果公示到公众端？","是","否",yesListener,noListener);
    }

    /**
     * Sent after an open check is saved when the user agreed to publish; the response is ignored
     * on success and only shown as a toast on failure.
     */
    private void publicity(String checkId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(SharedPrefUtils.getString(this,"id", "0")));
        map.put("isOpen","1,2");
        map.put("ids", checkId);
        if(mTaskId != -1L) {
            map.put("permissionCode", "appUserReport:delete");
        }else {
            map.put("permissionCode", "appQuantification:delete");
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://www.inspection-server.example/api/app/checkLhfj/publicityResult", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String success, int code, String msg, int count) {

            }

            @Override
            public void onFailure(String error, int code, String msg, int count) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Handles one upload response in the chain: success appends the URL and signals the handler to
     * move on, while an empty response or missing URL closes the wait dialog and ends the chain
     * without submitting.
     */
    private void parseUploadResult(String result) {
        if (TextUtils.isEmpty(result)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText( this,"网络传输失败，请重试！",Toast.LENGTH_SHORT).show();

            return;
        }

        UploadResultBean uploadResultBean = new Gson().fromJson(result, UploadResultBean.class);
        String fullUrl = uploadResultBean.getData();

        if (!TextUtils.isEmpty(fullUrl)) {
            // Restores encoded slashes: "a%2Fb.jpg" is stored as "a/b.jpg".
            fullUrl = fullUrl.replace("%2F", "/");
            mUploadPicList.add(fullUrl);

            // Message 1 is the only signal the handler acts on, and it means one photo finished
            // uploading.
            handler.sendEmptyMessage(1);
        } else {
            progressDialog.cancel();
            Toast.makeText( this,"保存失败，请稍后再试",Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Drives the sequential upload: each message 1 advances mCurrentIndex and uploads the next
     * photo, and after the last one sends the request chosen by mIsDraft and isClosedFlag.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // With 3 photos, uploads at indexes 0, 1 and 2 each send one message; the third
                // raises the index to 3, which fails the bound check and triggers the final
                // request.
                mCurrentIndex++;
                if (mCurrentIndex < mNeedUploadImgs.size()) {

                    // Camera photos send the capture value and album photos send an empty one, the
                    // same split as in toNext and toDraft.
                    if(mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("0")){
                        UploadPicUtils.uploadPicCapture( nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), netCaptureUrl,progressDialog,
                                new UploadPicUtils.DoWhenUpImgOver() {
                                    @Override
                                    public void toDo(String result) {
                                        parseUploadResult(result);
                                    }
                                }, true, "suCheck", mTitle);
                    }else if(mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("1")){
                        UploadPicUtils.uploadPicCapture( nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), "",progressDialog,
                                new UploadPicUtils.DoWhenUpImgOver() {
                                    @Override
                                    public void toDo(String result) {
                                        parseUploadResult(result);
                                    }
                                }, true, "suCheck", mTitle);
                    }


                } else {
                    // 结束图片上传，执行提交草稿或提交检查结果
                    if (mIsDraft) {
                        // Draft saving ignores the open or closed status here and sends it as a
                        // field instead.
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
     * Opens the question screen for this organization and check type; its result, code 3 with a
     * templateId, makes getInfo reload the rules and the suggested rating.
     */
    private void toMakeQuestion() {
        Intent intent1 = new Intent( this, DtFxQuestionActivity.class);
        intent1.putExtra("titleName", mTitle +  "内容");
        intent1.putExtra("check", mCheckType);
        intent1.putExtra("yydId", mOrgId);
        if(mTaskId != -1L)  {
            intent1.putExtra("isTask",true);
        }
        startActivityForResult(intent1, 67);
    }

    @Override
    public void onCamera() {
        // Camera result arrives under request code 909.
        PictureSelectorUtils.openCamera( this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel model = PictureSelectorUtils.openAlbum( this);
        // Allows picks up to a total of 6 photos: with an adapter count of 3 the album accepts 6 -
        // 2 = 4 more.
        model.setMaxSelectNum(6 - (mAdapter.getItemCount() - 1));
        model.forResult(188);
    }

    /**
     * Routes the results of the camera and album, staff picker, question screen, checker signature
     * page and accompanying signature page; every handled case marks the form as edited.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 909 || requestCode == 188) {
            if (data == null) return;
            mHasEdit = true;
            // Each picked item becomes a new local entry, using the compressed file when the
            // selector made one.
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null && selectList.size() > 0) {
                for (LocalMedia localMedia : selectList) {
                    ImgUrl tempImgUrl = new ImgUrl();
                    tempImgUrl.setTextUrl("");
                    if (localMedia.isCompressed()) {
                        tempImgUrl.setValueUrl(localMedia.getCompressPath());
                    } else {
                        tempImgUrl.setValueUrl(localMedia.getPath());
                    }
                    // Camera photos are flagged "0" and album photos "1", which decides whether an
                    // upload sends the capture value.
                    if(requestCode == 909){
                        tempImgUrl.setIsCapture("0");
                        // Only the first camera photo without a saved capture starts the capture;
                        // the wait dialog stays open until runnableCapture closes it.
                        if(!isCapture){
                            progressDialog.show();
                            // Waits 200 ms on a background thread before building TakePicture on
                            // the camera text view; the save callback then posts runnableCapture
                            // to the main thread 200 ms later.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    new TakePicture(nowActivity, mBinding.cameraTv, new TakePicture.SaveCallBack() {
                                        @Override
                                        public void saveSuccess() {
                                            handlerCapture.postDelayed(runnableCapture, 200);
                                        }
                                    });
                                }
                            }).start();
                        }
                    }else{
                        tempImgUrl.setIsCapture("1");
                    }
                    listPath.add(tempImgUrl);
                }
                mAdapter.notifyDataSetChanged();
            }

        } else if (requestCode == 77 && resultCode == RESULT_OK) {
            // Staff picker result; ids and names are only replaced when non-empty, so an empty
            // return keeps the previous selection.
            if (data == null) return;
            mHasEdit = true;
            String ids = data.getStringExtra("ids");
            if (!TextUtils.isEmpty(ids)) {
                // Drops one trailing comma: "4,8," becomes "4,8".
                if (ids.endsWith(",")) {
                    selectItemsID = ids.substring(0, ids.length() - 1);
                } else {
                    selectItemsID = ids;
                }
            }
            String name = data.getStringExtra("names");
            if (!TextUtils.isEmpty(name)) {
                if (name.endsWith(",")) {
                    mBinding.tvChecker.setText(name.substring(0, name.length() - 1));
                } else {
                    mBinding.tvChecker.setText(name);
                }
            }

            // The signer list is rebuilt from the picker's map, so signatures gathered before the
            // new pick are replaced by the ones in the map.
            if (mCheckSignList != null && mCheckSignList.size() > 0) {
                mCheckSignList.clear();
            }

            // The map values supply each signer's id, name (from getChild) and current signature
            // image.
            Map<Object, ChildMo> hashMap = (Map<Object, ChildMo>) data.getSerializableExtra("imageurl");
            for (Map.Entry<Object, ChildMo> entry : hashMap.entrySet()) {
                ChildMo item = entry.getValue();
                UserOrganizationListBean bean = new UserOrganizationListBean();
                bean.setSignatureImg(item.getSignatureImg());
                bean.setName(item.getChild());
                bean.setId(item.getId());
                mCheckSignList.add(bean);
            }
            mCheckSignAdapter.notifyDataSetChanged();
        } else if (requestCode == 67 && resultCode == 3 && data != null) {
            // The question screen signals a result with code 3; getInfo then reloads with the
            // returned template, leaves the loaded level and status as they were, and may show the
            // automatic-rating tip.
            mHasEdit = true;
            String templateId = data.getStringExtra("templateId");
            getInfo(templateId, false, "1");
        } else if (requestCode == 30000 && resultCode == 30000) {
            mHasEdit = true;

            // The checker signature page returns the new image path in newPatch and whether it was
            // signed.
            if (data == null) return;
            boolean hasSign = data.getBooleanExtra("hasSign", false);
            String url = data.getStringExtra("newPatch");
            if (hasSign) {
                progressDialog.show();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                // The row index is read when the upload finishes, so mCurrentPosition still refers
                // to the row that opened the signature page.
                UploadPicUtils.uploadPic(url, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                    @Override
                    public void toDo(String result) {
                        UploadResultBean uploadResultBean = new Gson().fromJson(result, UploadResultBean.class);
                        String fullUrl = uploadResultBean == null ? null : uploadResultBean.getData();
                        if (!TextUtils.isEmpty(fullUrl)) {
                            fullUrl = fullUrl.replace("%2F", "/");
                            // Only a non-empty URL replaces the signature; a failed upload leaves
                            // the row unchanged but still closes the dialog.
                            mCheckSignList.get(mCurrentPosition).setSignatureImg(fullUrl);
                            mCheckSignAdapter.notifyDataSetChanged();
                        }
                        progressDialog.cancel();
                    }
                }, false, "suCheck");
            } else {
                // An unsigned return clears that checker's signature.
                mCheckSignList.get(mCurrentPosition).setSignatureImg("");
                mCheckSignAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 68 && resultCode == 110) {
            mHasEdit = true;

            if (data == null) return;
            // Defaults to signed when the flag is missing; the image is read from the static PATH
            // file.
            mHasSign = data.getBooleanExtra("hasSign", true);
            if (mHasSign) {
                progressDialog.show();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                // Decodes at half width and height, inSampleSize 2, only for the preview; the full
                // file at PATH is what gets uploaded.
                Bitmap picBitmap = BitmapFactory.decodeFile(PATH, options);
                // A file that cannot be decoded is treated like no signature: the dialog closes
                // and the stored URL and preview are cleared.
                if (picBitmap != null) {
                    UploadPicUtils.uploadPic(PATH, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String result) {
                            UploadResultBean uploadResultBean = new Gson().fromJson(result, UploadResultBean.class);
                            String fullUrl = uploadResultBean == null ? null : uploadResultBean.getData();
                            if (!TextUtils.isEmpty(fullUrl)) {
                                fullUrl = fullUrl.replace("%2F", "/");
                                mAccompanySign = fullUrl;
                            }
                            progressDialog.cancel();
                        }
                    }, false, "suCheck");
                    // The preview updates at once, while mAccompanySign is set only when the
                    // upload returns a URL.
                    mBinding.ivAccompanySign.setImageBitmap(picBitmap);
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

    /**
     * 获取人员列表
     */
    private void getSignInfo(final boolean isEdit) {
        // Fetches the whole staff list of the user's own organization, page -1, and adds the
        // current user as the default checker and recorder.
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", SharedPrefUtils.getString(this,"organizationId", ""));
        map.put("page", "-1");
        if(mTaskId != -1L) {
            map.put("permissionCode", "appUserReport:select");
        }else {
            map.put("permissionCode", "appQuantification:select");
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this,"id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://www.inspection-server.example/api/app/userOrganization/selectPeopleList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String success, int code, String msg, int count) {
                progressDialog.cancel();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(success);
                    String str = jsonObject.getString("rows");
                    List<StaffCheckContentUserBean> tempList = new Gson().fromJson(str, new TypeToken<List<StaffCheckContentUserBean>>() {
                    }.getType());

                    // The current user is found by comparing the stored user id with each entry's
                    // sysUserId; only the first match is used.
                    if(tempList != null){
                        String current_userId = "" + SharedPrefUtils.getString(nowActivity, "id", "0");

                        for(int i = 0; i < tempList.size(); i++){
                            if(current_userId.equals(String.valueOf(tempList.get(i).getSysUserId()))){
                                // A fresh record always adds the current user as the first
                                // checker; in edit mode that only happens when no checkers were
                                // loaded, so restored checkers are kept.
                                if (!isEdit) {
                                    mBinding.tvChecker.setText(tempList.get(i).getName());
                                    selectItemsID = tempList.get(i).getId();
                                    UserOrganizationListBean bean = new UserOrganizationListBean();
                                    bean.setSignatureImg(tempList.get(i).getSignatureImg());
                                    bean.setName(tempList.get(i).getName());
                                    bean.setId(tempList.get(i).getId());
                                    mCheckSignList.add(bean);
                                } else {
                                    if (mCheckSignList == null || mCheckSignList.size() == 0) {
                                        mBinding.tvChecker.setText(tempList.get(i).getName());
                                        selectItemsID = tempList.get(i).getId();
                                        UserOrganizationListBean bean = new UserOrganizationListBean();
                                        bean.setSignatureImg(tempList.get(i).getSignatureImg());
                                        bean.setName(tempList.get(i).getName());
                                        bean.setId(tempList.get(i).getId());
                                        mCheckSignList.add(bean);
                                    }
                                }

                                // The recorder field always shows the current user, in both modes.
                                mBinding.tvRecorder.setText(tempList.get(i).getName());
                                break;
                            }
                        }
                    }

                    // Runs even when no match was found, which is harmless because the list may be
                    // unchanged.
                    mCheckSignAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error, int code, String msg, int count) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * 获取检查标准或者检查结果列表信息
     */
    public void getInfo(final String templateId, final boolean isEdit, final String needShowTips) {
        // Loads the record for this organization and check type with the rating rules and scores;
        // an empty templateId is the first load, and later calls pass the template from the
        // question screen.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // 机构id
        map.put("yydId", mOrgId);
        map.put("type", "20");
        map.put("checkWay", mCheckType);
        map.put("templateId", templateId);
        if(mTaskId != -1L) {
            map.put("permissionCode", "appUserReport:select");
        }else {
            map.put("permissionCode", "appQuantification:select");
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this,"id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://www.inspection-server.example/api/app/checkLhfj/getStatistics", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String success, int code, String msg, int count) {
                progressDialog.cancel();
                Log.i("gsc", "检查方法：" + success);
                Gson gson = new Gson();
                // A null bean means there is no record, handled at the end by loading the default
                // checker and hiding both score layouts.
                mCheckListBean = gson.fromJson(success, new TypeToken<EditSelfCheckListBean>() {
                }.getType());
                if (mCheckListBean != null) {
                    // Restores the saved signature, images, status and checkers from the draft
                    // part of the response when present.
                    EditSelfCheckListBean.ResultMo problemResultDrat = mCheckListBean.problemResultDrat;
                    if (problemResultDrat != null) {
                        if (!TextUtils.isEmpty(problemResultDrat.principalSignatureImg)) {
                            mAccompanySign = problemResultDrat.principalSignatureImg;
                            // The saved signature is a relative path, loaded with Glide after the
                            // file host prefix.
                            Glide.with(DtFxCheckActivity.this).load("https://files.inspection-server.example/" + mAccompanySign).into(mBinding.ivAccompanySign);
                        }
                        if (!TextUtils.isEmpty(problemResultDrat.image)) {
                            // Removes earlier server images from the end backwards so removals do
                            // not shift the indexes still to visit; local photos and the seed
                            // entry stay.
                            for (int i = listPath.size() - 1; i >= 0; i--) {
                                if ("2".equals(listPath.get(i).getIsCapture())) listPath.remove(i);
                            }
                            networkListPath.clear();
                            // Splits the saved comma list and keeps non-empty parts:
                            // "a.jpg,,b.jpg" adds two entries flagged "2".
                            String[] tempUrls = problemResultDrat.image.split(",");
                            if (tempUrls != null) {
                                for (int i = 0; i < tempUrls.length; i++) {
                                    if (!TextUtils.isEmpty(tempUrls[i])) {
                                        ImgUrl imgUrl = new ImgUrl();
                                        imgUrl.setTextUrl(tempUrls[i]);
                                        imgUrl.setValueUrl("");
                                        imgUrl.setIsCapture("2");
                                        listPath.add(imgUrl);
                                        networkListPath.add(tempUrls[i]);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // Both flags take the saved status, so a reload does not by itself count
                        // as a status edit on back press.
                        mStartCloseFlag = problemResultDrat.isClosedFlag;
                        // 检查结果
                        isClosedFlag = problemResultDrat.isClosedFlag;
                        if (isClosedFlag == 0) {
                            // Checking the radio button runs the status listener, which shows or
                            // hides the result views to match.
                            mBinding.statusRg.check(R.id.open_rb);
                        } else {
                            mBinding.statusRg.check(R.id.close_rb);
                        }
                        // In edit mode the staff list is also fetched, which sets the recorder
                        // name and adds the current user only when no checkers were loaded.
                        if (isEdit) getSignInfo(true);

                    }

                    // The rule tags are replaced in place, so the adapter keeps showing
                    // mCheckResultList.
                    List<EditSelfCheckListBean.RuleListMo> ruleList = mCheckListBean.getRuleList();
                    mCheckResultList.clear();
                    if (ruleList != null && ruleList.size() > 0) {
                        mCheckResultList.addAll(ruleList);
                        // isDefaultLevel 2 selects the first tag, and after the question screen
                        // ("1") tells the user the automatic rating did not fit and must be set by
                        // hand.
                        if (mCheckListBean.getIsDefaultLevel() == 2) {
                            mTagAdapter.setSelectedList(0);
                            if ("1".equals(needShowTips))
                                ToastUtil.showToast( DtFxCheckActivity.this, "本次检查结果不符合自动评定标准，请手动设置");
                        } else {
                            // Otherwise every tag whose level equals isQualified is selected; only
                            // the first load, with an empty templateId, stores that level as the
                            // baseline for edit detection.
                            int level = mCheckListBean.getIsQualified();
                            if (TextUtils.isEmpty(templateId))
                                mCurrentCheck = level;
                            for (int i = 0; i < mCheckResultList.size(); i++) {
                                EditSelfCheckListBean.RuleListMo resultMo = mCheckResultList.get(i);
                                if (resultMo.getTemplateRuleLevel() == level) {
                                    mTagAdapter.setSelectedList(i);
                                }
                            }
                        }
                        // Redraws the tags so the new list and selection show.
                        mTagAdapter.notifyDataChanged();
                    }
                    // Saved checkers replace the list and build both the shown names and
                    // selectItemsID; with none saved, the current user is loaded as the default.
                    List<EditSelfCheckListBean.CheckerMo> users = mCheckListBean.problemResultSignatureVos;

                    if (users != null && users.size() > 0) {
                        mCheckSignList.clear();
                        StringBuffer buffer = new StringBuffer();
                        StringBuffer id = new StringBuffer();
                        // Joins with commas and no trailing one: ids 3 and 7 give "3,7", names
                        // likewise.
                        for (int i = 0; i < users.size(); i++) {
                            buffer.append(users.get(i).name);
                            id.append(users.get(i).id);
                            if (i < users.size() - 1) {
                                buffer.append(",");
                                id.append(",");
                            }

                            UserOrganizationListBean bean = new UserOrganizationListBean();
                            bean.setSignatureImg(users.get(i).signatureImg);
                            bean.setName(users.get(i).name);
                            bean.setId(String.valueOf(users.get(i).id));
                            mCheckSignList.add(bean);
                        }
                        mBinding.tvChecker.setText(buffer.toString());
                        selectItemsID = id.toString();
                        mCheckSignAdapter.notifyDataSetChanged();
                    } else {
                        getSignInfo(true);
                    }
                    // From here on a non-empty mId lets submit proceed without the question screen
                    // and turns on edit detection when leaving.
                    mId = mCheckListBean.getId();
                    // Type 507 shows the counts per item kind; other types of 506 or 1889 show
                    // total, score and bjf score, and any other type leaves both layouts as they
                    // were.
                    if (mCheckListBean.templateType == 507) {
                        mBinding.noGradeLayout.setVisibility(View.VISIBLE);
                        mBinding.hasGradeLayout.setVisibility(View.GONE);
                        mBinding.pointLeft.setText(String.valueOf(mCheckListBean.getBugImportantNum()));
                        mBinding.pointRight.setText(String.valueOf(mCheckListBean.getImportantNum()));
                        mBinding.pointNum.setText("重点项(" + mCheckListBean.getImportantcon() + ")");
                        mBinding.normalLeft.setText(String.valueOf(mCheckListBean.getBugCommonlyNum()));
                        mBinding.normalRight.setText(String.valueOf(mCheckListBean.getCommonlyNum()));
                        mBinding.normalNum.setText("一般项(" + mCheckListBean.getCommonlycon() + ")");
                        // Totals add the two kinds: 2 important and 3 ordinary bugs give 5.
                        mBinding.resultLeft.setText(String.valueOf(Integer.valueOf(mCheckListBean.getBugImportantNum()) + Integer.valueOf(mCheckListBean.getBugCommonlyNum())));
                        mBinding.resultRight.setText(String.valueOf(Integer.valueOf(mCheckListBean.getImportantNum()) + Integer.valueOf(mCheckListBean.getCommonlyNum())));
                        mBinding.resultNum.setText("结果项(" + (Integer.valueOf(mCheckListBean.getImportantcon()) + Integer.valueOf(mCheckListBean.getCommonlycon())) + ")");
                    } else if (mCheckListBean.templateType == 506||mCheckListBean.templateType == 1889) {
                        mBinding.noGradeLayout.setVisibility(View.GONE);
                        mBinding.hasGradeLayout.setVisibility(View.VISIBLE);
                        mBinding.tvTotal.setText(mCheckListBean.total);
                        mBinding.tvGrade.setText(mCheckListBean.score);
                        mBinding.tvBjf.setText(mCheckListBean.bjfScore);
                    }
                    mBinding.tvResult.setText(mCheckListBean.getIsQualifiedName());
                    // lastDate is reset to now; the record's createTime is shown when it has one.
                    lastDate = mFormat.format(new Date());
                    // The date field shows the record's createTime, or the reset lastDate when it
                    // has none.
                    mBinding.tvDate.setText(TextUtils.isEmpty(mCheckListBean.getCreateTime()) ? lastDate : mCheckListBean.getCreateTime());
                    if (!TextUtils.isEmpty(mCheckListBean.getExplain())) {
                        mBinding.etExplain.setText(mCheckListBean.getExplain());
                    } else {
                        mBinding.etExplain.setText("");
                    }
                } else {
                    // No record: only the default checker is loaded, without clearing existing
                    // signers, and no scores are shown.
                    getSignInfo(false);
                    mBinding.noGradeLayout.setVisibility(View.GONE);
                    mBinding.hasGradeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String error, int code, String msg, int count) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /***
     * 更新机构信息
     */
    private void getOrganizationInfo() {
        // Fills the organization header; its check count replaces the one passed in the intent,
        // and a failure only closes the wait dialog.
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", mOrgId);
        map.put("checkWay", mCheckType);
        if(mTaskId != -1L) {
            map.put("permissionCode", "appUserReport:select");
        }else {
            map.put("permissionCode", "appQuantification:select");
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this,"id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://www.inspection-server.example/api/app/organization/selectOrganizationMessage", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String success, int code, String msg, int count) {
                progressDialog.cancel();
                Gson gson = new Gson();
                Organization organization = gson.fromJson(success,Organization.class);
                if(organization != null){
                    mBinding.tvCompanyName.setText(organization.getName());
                    mBinding.tvAddress.setText(organization.getDetailAddress());
                    mBinding.tvLicenseNo.setText(organization.getPermitnumberno());
                    mBinding.tvContact.setText(organization.getReperson());
                    mBinding.tvPhone.setText(organization.getTel());
                    mBinding.tvCheckCount.setText(String.valueOf(organization.checkCount));

                }
            }

            @Override
            public void onFailure(String error, int code, String msg, int count) {
                progressDialog.cancel();
            }
        }));
    }
    /**
     * 提交数据
     */
    private void submit() {
        // Saves an open check's conclusion; it is reached from toNext or the handler after every
        // new photo upload is done, and mUploadPicList already holds their URLs.
        Map<String, String> map = new HashMap<>();
        // An empty mId is sent as an empty string rather than left out of the form.
        map.put("id", TextUtils.isEmpty(mId) ? "" : mId);
        map.put("createUser", String.valueOf(SharedPrefUtils.getString(this,"id", "-1")));
        // Sends the date text exactly as shown, in the yyyy-MM-dd HH:mm form.
        map.put("createTime", mBinding.tvDate.getText().toString().trim());
        map.put("userOrganizationId", selectItemsID);
        map.put("organizationId", TextUtils.isEmpty(mOrgId) ? "" : mOrgId);
        map.put("sysOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        // 检查人员id与签名图片
        if (mCheckSignList != null && mCheckSignList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            // Each checker is written as id$signature, joined by commas: "11$s1.png,12$" has
            // checker 12 still unsigned.
            for (int i = 0; i < mCheckSignList.size(); i++) {
                buffer.append(mCheckSignList.get(i).getId());
                buffer.append("$");
                buffer.append(!TextUtils.isEmpty(mCheckSignList.get(i).getSignatureImg()) ? mCheckSignList.get(i).getSignatureImg() : "");
                if (i != mCheckSignList.size() - 1) {
                    buffer.append(",");
                }
            }
            map.put("userOrgIdAndSignatureImg", buffer.toString());
        } else {
            map.put("userOrgIdAndSignatureImg", "");
        }

        map.put("check", mCheckType);
        // isDtfxFalg is sent only here, not by submitClose or submitDraft.
        map.put("isDtfxFalg","1");
        // 问题描述
        map.put("explain", TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) ? "" : mBinding.etExplain.getText().toString().trim());
        map.put("principalSignatureImg", mAccompanySign);

        // Server images already saved are appended after the new uploads, so with one upload
        // "n.jpg" and saved "o.jpg" the image field becomes "n.jpg,o.jpg".
        for(int i=0;i<listPath.size();i++){
            if(listPath.get(i).getIsCapture() != null){
                if(listPath.get(i).getIsCapture().equals("2")){
                    mUploadPicList.add(listPath.get(i).getTextUrl());
                }
            }
        }

        if (mUploadPicList != null && mUploadPicList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mUploadPicList.size(); i++) {
                buffer.append(mUploadPicList.get(i));
                if (i != mUploadPicList.size() - 1) {
                    buffer.append(",");
                }
            }
            map.put("image", buffer.toString());
        } else {
            map.put("image", "");
        }

        // The level comes from the selected tags; when several are selected the last one read
        // wins, and 0 is sent if none is selected.
        int level = 0;
        for (int idx : mFlowLayout.getSelectedList()) {
            EditSelfCheckListBean.RuleListMo resultMo = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(idx);
            level = resultMo.getTemplateRuleLevel();
        }
        map.put("isQualified", String.valueOf(level));

        if(mTaskId != -1L) {
            map.put("permissionCode", "appUserReport:delete");
        }else {
            map.put("permissionCode", "appQuantification:delete");
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        // A save tells other parts of the app to refresh, then either ends the task in task mode
        // or closes the screen.
        loadDataPost("https://www.inspection-server.example/api/app/checkLhfj/newConclusionSave", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String success, int code, String msg, int count) {
                progressDialog.cancel();
                // Posts BanzuEvent 3900 on EventBus and broadcasts the update action so other
                // screens can reload.
                EventBus.getDefault().post(new BanzuEvent(3900));
                Intent intent = new Intent();
                intent.setAction("update");
                sendBroadcast(intent);
                // Publicity is requested only for open checks whose user agreed, using the record
                // id loaded earlier.
                if (isClosedFlag == 0 && isPublicity == 1) {
                    publicity(mId);
                }
                if(mTaskId != -1L) {
                    // 任务
                    String problemResult = "";
                    // The task gets the name of the last selected tag as its result text.
                    for (int idx : mFlowLayout.getSelectedList()) {
                        EditSelfCheckListBean.RuleListMo resultMo = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(idx);
                        problemResult = resultMo.getTemplateRuleName();
                    }
                    commitFinishTask(problemResult);
                }else{
                    ToastUtil.showToast(DtFxCheckActivity.this, "提交成功");
                    finish();
                }


            }

            @Override
            public void onFailure(String error, int code, String msg, int count) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * 检查完成
     */
    private void submitClose() {
        // Closes the check; unlike submit it sends no record id, no result level and no
        // isDtfxFalg, but it does send isClosedFlag 1 and the public-display choice.
        Map<String, String> map = new HashMap<>();
        map.put("createUser", String.valueOf(SharedPrefUtils.getString(this,"id", "-1")));
        map.put("createTime", mBinding.tvDate.getText().toString().trim());
        map.put("userOrganizationId", selectItemsID);
        map.put("organizationId", TextUtils.isEmpty(mOrgId) ? "" : mOrgId);
        map.put("sysOrganizationId", SharedPrefUtils.getString(this,"organizationId", ""));
        // 检查人员id与签名图片
        if (mCheckSignList != null && mCheckSignList.size() > 0) {
            // Same id$signature list as submit, joined by commas.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mCheckSignList.size(); i++) {
                buffer.append(mCheckSignList.get(i).getId());
                buffer.append("$");
                buffer.append(!TextUtils.isEmpty(mCheckSignList.get(i).getSignatureImg()) ? mCheckSignList.get(i).getSignatureImg() : "");
                if (i != mCheckSignList.size() - 1) {
                    buffer.append(",");
                }
            }
            map.put("userOrgIdAndSignatureImg", buffer.toString());
        } else {
            map.put("userOrgIdAndSignatureImg", "");

        }

        map.put("check", mCheckType);
        map.put("explain", TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) ? "" : mBinding.etExplain.getText().toString().trim());
        map.put("principalSignatureImg", mAccompanySign);

        // Saved server images are appended after the new uploads, as in submit.
        for(int i=0;i<listPath.size();i++){
            if(listPath.get(i).getIsCapture() != null){
                if(listPath.get(i).getIsCapture().equals("2")){
                    mUploadPicList.add(listPath.get(i).getTextUrl());
                }
            }
        }

        if (mUploadPicList != null && mUploadPicList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mUploadPicList.size(); i++) {
                buffer.append(mUploadPicList.get(i));
                if (i != mUploadPicList.size() - 1) {
                    buffer.append(",");
                }
            }
            map.put("image", buffer.toString());
        } else {
            map.put("image", "");
        }
        map.put("isClosedFlag", "1");
        // The publicity answer travels with the close request itself instead of through a separate
        // publicity call.
        map.put("isShowToGzd", String.valueOf(isPublicity));
        if(mTaskId != -1L) {
            map.put("permissionCode", "appUserReport:delete");
        }else {
            map.put("permissionCode", "appQuantification:delete");
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        // On success the response body is used as the record id when finishing a task.
        loadDataPost("https://www.inspection-server.example/api/app/checkLhfj/checkClose", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String success, int code, String msg, int count) {
                progressDialog.cancel();
                EventBus.getDefault().post(new BanzuEvent(3900));
                Intent intent = new Intent();
                intent.setAction("update");
                sendBroadcast(intent);

                if(mTaskId != -1L) {
                    // The whole response text is passed on as the problemResultId.
                    commitFinishTaskWithId(success);
                }else {
                    ToastUtil.showToast(DtFxCheckActivity.this, "提交成功");
                    finish();
                }


            }

            @Override
            public void onFailure(String error, int code, String msg, int count) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    // 存草稿箱
    private void toDraft() {
        // Same upload chain as toNext, but it marks the run as a draft so the handler's last step
        // calls submitDraft.
        progressDialog.show();
        // Only the seed entry present means there are no photos, so the draft is saved at once.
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

            // With only server images there is nothing to upload, so the draft is saved directly.
            if (mNeedUploadImgs != null && mNeedUploadImgs.size() > 0) {
                mCurrentIndex = 0;
                if(mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("0")){
                    UploadPicUtils.uploadPicCapture( nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), netCaptureUrl,progressDialog,
                            new UploadPicUtils.DoWhenUpImgOver() {
                                @Override
                                public void toDo(String result) {
                                    parseUploadResult(result);
                                }
                            }, true, "suCheck", mTitle);
                }else if(mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("1")){
                    UploadPicUtils.uploadPicCapture( nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), "",progressDialog,
                            new UploadPicUtils.DoWhenUpImgOver() {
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
     * Saves the current form as a draft with the record id when known; unlike submit it accepts a
     * missing result tag and also sends the open or closed status.
     */
    private void submitDraft() {
        Map<String, String> map = new HashMap<>();
        map.put("id", TextUtils.isEmpty(mId) ? "" : mId);
        map.put("createUser", String.valueOf(SharedPrefUtils.getString(this,"id", "-1")));
        map.put("createTime", mBinding.tvDate.getText().toString().trim());
        map.put("userOrganizationId", selectItemsID);
        map.put("organizationId", TextUtils.isEmpty(mOrgId) ? "" : mOrgId);
        map.put("sysOrganizationId", SharedPrefUtils.getString(this,"organizationId", ""));
        // Sends the current status so a draft can be restored as open or closed by getInfo.
        map.put("isClosedFlag", String.valueOf(isClosedFlag));
        // 检查人员id与签名图片
        if (mCheckSignList != null && mCheckSignList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mCheckSignList.size(); i++) {
                buffer.append(mCheckSignList.get(i).getId());
                buffer.append("$");
                buffer.append(!TextUtils.isEmpty(mCheckSignList.get(i).getSignatureImg()) ? mCheckSignList.get(i).getSignatureImg() : "");
                if (i != mCheckSignList.size() - 1) {
                    buffer.append(",");
                }
            }
            map.put("userOrgIdAndSignatureImg", buffer.toString());
        } else {
            map.put("userOrgIdAndSignatureImg", "");
        }

        map.put("check", mCheckType);
        // 问题描述
        map.put("explain", TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) ? "" : mBinding.etExplain.getText().toString().trim());
        map.put("principalSignatureImg", mAccompanySign);

        for(int i=0;i<listPath.size();i++){
            if(listPath.get(i).getIsCapture() != null){
                if(listPath.get(i).getIsCapture().equals("2")){
                    mUploadPicList.add(listPath.get(i).getTextUrl());
                }
            }
        }

        if (mUploadPicList != null && mUploadPicList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mUploadPicList.size(); i++) {
                buffer.append(mUploadPicList.get(i));
                if (i != mUploadPicList.size() - 1) {
                    buffer.append(",");
                }
            }
            map.put("image", buffer.toString());
        } else {
            map.put("image", "");
        }

        // The last selected tag's level is sent, or an empty value when none is selected, so a
        // draft can be stored without a result.
        int level = 0;
        if (mFlowLayout.getSelectedList() != null && mFlowLayout.getSelectedList().size() > 0) {
            for (int idx : mFlowLayout.getSelectedList()) {
                EditSelfCheckListBean.RuleListMo resultMo = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(idx);
                level = resultMo.getTemplateRuleLevel();
            }
            map.put("isQualified", String.valueOf(level));
        } else {
            map.put("isQualified", "");
        }
        if(mTaskId != -1L) {
            map.put("permissionCode", "appUserReport:delete");
        }else {
            map.put("permissionCode", "appQuantification:delete");
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        // A saved draft shows a toast and closes the screen; on failure the screen stays open with
        // the server message.
        loadDataPost("https://www.inspection-server.example/api/app/checkLhfj/saveDraft", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String success, int code, String msg, int count) {
                progressDialog.cancel();
                Toast.makeText( getApplicationContext(),"保存成功",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(String error, int code, String msg, int count) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    // 有未保存的编辑时提示存草稿箱
    @Override
    public void onBackPressed() {
        // Uses the same edit checks as the back button in the title bar, but leaves through
        // super.onBackPressed.
        if (TextUtils.isEmpty(mId)) {
            super.onBackPressed();
        } else {
            // Without a loaded record there is nothing to compare, so the screen closes at once.
            if (mCheckListBean == null) {
                super.onBackPressed();
            } else {
                // 检查日期
                if (!TextUtils.isEmpty(mCheckListBean.getCreateTime())) {
                    // Date is compared with createTime when the record has one, else with
                    // lastDate.
                    if (!mBinding.tvDate.getText().toString().trim().equals(mCheckListBean.getCreateTime()))
                        mHasEdit = true;
                } else {
                    if (!mBinding.tvDate.getText().toString().trim().equals(lastDate)) {
                        mHasEdit = true;
                    }
                }
                // 问题描述
                if (TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !TextUtils.isEmpty(mCheckListBean.getExplain())) {
                    mHasEdit = true;
                } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && TextUtils.isEmpty(mCheckListBean.getExplain())) {
                    mHasEdit = true;
                } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !TextUtils.isEmpty(mCheckListBean.getExplain())) {
                    if (!mBinding.etExplain.getText().toString().trim().equals(mCheckListBean.getExplain())) mHasEdit = true;
                }
                // 检查结果
                if (isClosedFlag == 0) {
                    // For an open check, a tag level different from the loaded one, or no tag
                    // while a level other than -1 or 0 was loaded, counts as an edit.
                    if (mFlowLayout.getSelectedList() != null && mFlowLayout.getSelectedList().size() > 0) {
                        for (int idx : mFlowLayout.getSelectedList()) {
                            EditSelfCheckListBean.RuleListMo resultMo = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(idx);
                            if (mCurrentCheck != resultMo.getTemplateRuleLevel()) mHasEdit = true;
                        }
                    } else {
                        if (mCurrentCheck != -1 && mCurrentCheck != 0) {
                            mHasEdit = true;
                        }
                    }
                }

                // 检查状态是否改变
                if(mStartCloseFlag != isClosedFlag){
                    mHasEdit = true;
                }
                // Edits from activity results also land in mHasEdit, so new photos or signatures
                // bring up the draft prompt too.
                if (mHasEdit) {
                    // 是否保存草稿
                    showTips();
                } else {
                    super.onBackPressed();
                }
            }
        }
    }


    /**
     * Marks the task finished after a conclusion save, linking it to the record id and the result
     * tag name; success returns RESULT_OK and closes, failure only shows the message.
     */
    private void commitFinishTask(String problemResult) {
        Map<String, String> params = new HashMap<>();

        params.put("dealUser", "" + SharedPrefUtils.getString(this, "id", "0"));
        params.put("id", String.valueOf(mTaskId));
        // mId is the id loaded by getInfo, since submit does not read one from its own response.
        params.put("problemResultId", mId);
        params.put("problemResult", problemResult);
        params.put("permissionCode", "appUserReport:delete");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://www.inspection-server.example/api/app/randomTask/finishTask", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String success, int code, String msg, int count) {
                ToastUtil.showToast(DtFxCheckActivity.this, "提交成功");
                setResult( RESULT_OK);
                // RESULT_OK lets the calling screen know the task was completed.
                finish();
            }

            @Override
            public void onFailure(String error, int code, String msg, int count) {
                ToastUtil.showToast(DtFxCheckActivity.this, msg);
            }
        }));
    }
    /**
     * Task finish used after a close, linking the task to the record id taken from the close
     * response and sending an empty result text.
     */
    private void commitFinishTaskWithId(String successDate) {
        Map<String, String> params = new HashMap<>();
        params.put("dealUser","" + SharedPrefUtils.getString( this,"id", "0"));
        params.put("id", String.valueOf(mTaskId));
        // The close response body is sent unchanged as the record id.
        params.put("problemResultId", successDate);
        params.put("problemResult", "");
        params.put("permissionCode", "appUserReport:delete");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString( this,"id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString( this, "organizationId", ""));
        loadDataPost("https://www.inspection-server.example/api/app/randomTask/finishTask", params, new MyStringCallback( nowActivity,
                new DealCallBacks() {
                    @Override
                    public void onSuccess(String success, int code, String msg, int count) {
                        ToastUtil.showToast( DtFxCheckActivity.this, "提交成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String error, int code, String msg, int count) {
                        ToastUtil.showToast( DtFxCheckActivity.this, msg);

                    }
                }));
    }
}
