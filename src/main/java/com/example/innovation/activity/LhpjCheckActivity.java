/*
 * Edits one check record for an organization: it loads the record's summary and the organization
 * header, then lets the user pick checkers, gather their signatures and an accompanying signature,
 * attach up to six photos, and either choose a result level or close the check. onCreate reads the
 * intent extras and wires the views, and onPostCreate starts both loads. Submitting runs tv_sure,
 * then isPublic, then toNext, which uploads photos one at a time through handler and ends in
 * submit or submitClose, possibly followed by publicity and the task-finishing call. Leaving by
 * back compares the screen with the loaded record and may offer toDraft, which reuses the same
 * upload chain with mIsDraft set. Shared state includes listPath, mUploadPicList, mCheckSignList,
 * selectItemsID and the close and publicity flags.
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
import android.os.Looper;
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
import com.example.innovation.databinding.AcLhpjCheckBinding;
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

/**
 * 联合评价类检查单检查内容编辑
 */
public class LhpjCheckActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {
    /**
     * Stays -1 when the intent has no taskId. It decides throughout whether the appUserReport or
     * the appQuantification permission codes are sent, which fromWhere and isTask extras go out,
     * and whether a successful submit also calls the task-finishing endpoint.
     */
    private long mTaskId; // 任务id
    private AcLhpjCheckBinding mBinding;
    /**
     * Organization id from the intent. It is sent as yydId, organizationId and organizationId in
     * the header, save and close requests.
     */
    private String mOrgId;
    private PhotoAdapter mAdapter;
    /**
     * Backs the photo grid. Index 0 is an empty placeholder added in onCreate, so size() <= 1
     * means no photos. Entries with a valueUrl are local files still to upload, tagged "0" for
     * camera or "1" for album. Entries tagged "2" are server images whose path sits in textUrl.
     */
    private ArrayList<ImgUrl> listPath = new ArrayList<>();
    /**
     * Paths of server images, handed to PhotoAdapter and rebuilt by getInfo each time the record
     * carries images.
     */
    private ArrayList<String> networkListPath = new ArrayList<>();
    private AlertDialog publicAlertDialog;
    private NCustomDatePicker mDatePicker;
    private SimpleDateFormat mFormat;
    /**
     * Formatted current time. The back checks compare the date text against it when the loaded
     * record has no createTime.
     */
    private String lastDate;
    /**
     * File path of the accompanying signature image. Request 68 decodes and uploads it. It is
     * static and reassigned in initData.
     */
    public static String PATH;
    private RecyclerView mPhotoRv;
    private String mTitle;
    /**
     * Collects uploaded URLs in upload order, then the server image paths that submit, submitClose
     * or submitDraft append. Their comma join becomes the image parameter. toNext and toDraft
     * recreate it before a photo upload chain starts.
     */
    private List<String> mUploadPicList;
    private ProgressDialog progressDialog;
    private String mCheckType;
    /**
     * Comma-separated checker ids with any trailing comma removed. Submission needs at least two
     * entries.
     */
    private String selectItemsID = "";
    /**
     * Record id from getInfo. When it is empty, back exits without checking for changes, and
     * tv_sure on an open check goes to the question screen instead of submitting.
     */
    private String mId = "";
    private EditSelfCheckListBean mCheckListBean;
    /**
     * Rule levels shown as tags. getInfo clears and refills it, and a tag's selected index maps
     * back to an entry through mTagAdapter.getItem.
     */
    private List<EditSelfCheckListBean.RuleListMo> mCheckResultList = new ArrayList<>();
    private TagFlowLayout mFlowLayout;
    private TagAdapter mTagAdapter;
    /**
     * Server URL of the accompanying signature. Empty means unsigned, which makes tv_sure show the
     * unsigned-people prompt.
     */
    private String mAccompanySign = "";
    private RecyclerView mCheckSign;
    private TwoPicAdapter mCheckSignAdapter;
    /**
     * One row per checker, holding id, name and signature URL. It is rebuilt from the staff picker
     * result, from the loaded record, or from the current user through getSignInfo, and is
     * serialized as id$url pairs on submit.
     */
    private List<UserOrganizationListBean> mCheckSignList;
    /**
     * Position in mNeedUploadImgs of the image being uploaded. It is reset to 0 when a chain
     * starts and advanced by handler after each success.
     */
    private int mCurrentIndex = 1;
    /**
     * Decides where the upload chain ends: true goes to submitDraft, false goes to submit or
     * submitClose.
     */
    private boolean mIsDraft = false;
    /**
     * Sticky edit flag. Activity results set it, and the back checks OR their field comparisons
     * into it; nothing resets it to false.
     */
    private boolean mHasEdit = false;
    /**
     * Snapshot of the listPath entries that have a local valueUrl, taken when an upload chain
     * starts.
     */
    private ArrayList<ImgUrl> mNeedUploadImgs = new ArrayList<>();
    /**
     * Result level the record had on first load, taken from getIsQualified only when getInfo runs
     * with an empty template id. It stays -1 until then, and the back checks compare the selected
     * tag against it.
     */
    private int mCurrentCheck = -1;
    /**
     * Close flag as loaded, kept apart from isClosedFlag so back can tell whether the radio choice
     * changed.
     */
    private int mStartCloseFlag = 0;
    /**
     * Current radio choice: 0 for open, 1 for closed. It picks submit or submitClose and hides the
     * result section when 1.
     */
    private int isClosedFlag = 0;
    private String mCheckCount;
    /**
     * Passed to the accompanying-signature screen and replaced by that screen's result.
     */
    private boolean mHasSign;
    /**
     * Index of the checker row whose signature screen is open. The request 30000 result writes
     * into this row.
     */
    private int mCurrentPosition;
    /**
     * Set to 1 or 0 by the publicity dialog. submit calls publicity only when it is 1, and
     * submitClose sends it as isShowToGzd.
     */
    private int isPublicity = 0;

    private boolean isCapture = false;//默认没有拍摄照片
    /**
     * Passed with camera photos to uploadPicCapture. toNext clears it unless runnableCapture has
     * already run.
     */
    private String netCaptureUrl = "";
    private String pathCapture = "";
    /**
     * Created without a looper, so it posts to the thread that builds the activity. The
     * TakePicture save callback posts runnableCapture here 200 ms after saving.
     */
    private Handler handlerCapture = new Handler();
    private Runnable runnableCapture = new Runnable() {
        @Override
        public void run() {
            // Once the rendered capture image is saved, it closes the progress dialog, points
            // netCaptureUrl at pathCapture and sets isCapture, so later camera results skip the
            // render thread.
            progressDialog.cancel();
            netCaptureUrl = pathCapture;
            isCapture = true;
        }
    };

    /**
     * Sets up the two file paths used by the signature and capture flows.
     */
    @Override
    void initData() {
        // Current milliseconds in the name give each assignment its own file under the app's
        // external files directory.
        PATH = getExternalFilesDir(null) + File.separator + System.currentTimeMillis() + ".jpg";
        // Fixed name in the disk cache, so each render overwrites the previous capture image.
        pathCapture = CommonUtils.getDiskCachePath(nowActivity) + "/myPicture.jpg";
    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_lhpj_check;
    }

    @Override
    void initView() {
    }

    @Override
    void setOnListener() {
    }

    /**
     * 解析图片上传服务器 返回结果
     */
    private void parseUploadResultCapture(String response) {
        if (TextUtils.isEmpty(response)) {
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        UploadResultBean resultBean = new Gson().fromJson(response, UploadResultBean.class);
        String url = resultBean.getData();
        if (!TextUtils.isEmpty(url)) {
            String newUrl = url.replace("%2F", "/");
            netCaptureUrl = newUrl;
            progressDialog.cancel();
        } else {
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All intent extras are read before the views are wired, because the title, count and task
        // id shape the first screen.
        mOrgId = getIntent().getStringExtra("orgId");
        mCheckType = getIntent().getStringExtra("checkType");
        mTitle = getIntent().getStringExtra("titleName");
        mCheckCount = getIntent().getStringExtra("checkCount");
        mTaskId = getIntent().getLongExtra("taskId", -1);
        // Created before any request, since getInfo, getOrganizationInfo and the uploads all show
        // and cancel this one dialog.
        progressDialog = ShowDialog(R.string.please_wait);
        // Inflates the layout and returns the binding; all later view access goes through
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_lhpj_check);
        mBinding.titleLayout.ivBack.setOnClickListener(this);
        mBinding.tvChecker.setOnClickListener(this);
        mBinding.titleLayout.tvTitle.setText(mTitle);
        // 有权限才可添加事项和提交
        boolean hasAuth = false;
        // With a task id, the appUserReport delete code is checked; otherwise the
        // appQuantification delete code is checked.
        if (mTaskId != -1) {
            hasAuth = CommonUtils.checkAuthority(this, "code", "appUserReport:delete");
        } else {
            hasAuth = CommonUtils.checkAuthority(this, "code", "appQuantification:delete");
        }
        // Without that permission, the add button and the submit button are hidden, so neither the
        // question flow nor submission can start.
        if (hasAuth) {
            mBinding.titleLayout.ibAdd.setVisibility(View.VISIBLE);
            mBinding.tvSure.setVisibility(View.VISIBLE);
        } else {
            mBinding.titleLayout.ibAdd.setVisibility(View.GONE);
            mBinding.tvSure.setVisibility(View.GONE);
        }
        mBinding.titleLayout.ibAdd.setOnClickListener(this);
        // Shows the intent's count right away. getOrganizationInfo replaces it when its response
        // arrives.
        if (!TextUtils.isEmpty(mCheckCount)) {
            mBinding.tvCheckCount.setText(mCheckCount);
        }

        mBinding.accompanySignLayout.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);
        mBinding.tvDate.setOnClickListener(this);
        // 照片
        ImgUrl item = new ImgUrl();
        item.setTextUrl("");
        item.setValueUrl("");
        listPath.add(item);
        mPhotoRv = mBinding.photoRv;
        mPhotoRv.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter receives both photo lists by reference, so getInfo and onActivityResult edit
        // them in place and then notify it.
        mAdapter = new PhotoAdapter(this, 6, 0, listPath, networkListPath, true);
        mAdapter.setCallback(this);
        mPhotoRv.setAdapter(mAdapter);
        // 时间
        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        lastDate = mFormat.format(new Date());
        mBinding.tvDate.setText(lastDate);
        // 检查人员
        mCheckSign = mBinding.checkSign;
        // Nested scrolling is turned off so the checker grid scrolls with its parent instead of by
        // itself.
        mCheckSign.setNestedScrollingEnabled(false);
        mCheckSign.setLayoutManager(new GridLayoutManager(this, 2));
        mCheckSignList = new ArrayList<>();
        mCheckSignAdapter = new TwoPicAdapter(this, (ArrayList<UserOrganizationListBean>) mCheckSignList);
        // Tapping a checker opens the signing screen with that row's current image and name. It
        // stores the row index first, because the result comes back later through request 30000.
        mCheckSignAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, UserOrganizationListBean bean) {
                Intent intent = new Intent(LhpjCheckActivity.this, SiginPageListActvity.class);
                intent.putExtra("titleName", mTitle);
                SignBean signBean = new SignBean();
                signBean.setSiginerImageUrl(bean.getSignatureImg());
                signBean.setSiginerName(bean.getName());
                intent.putExtra("imageurl", signBean);
                mCurrentPosition = pos;
                startActivityForResult(intent, 30000);
            }
        });
        mCheckSign.setAdapter(mCheckSignAdapter);
        // 检查结果
        mFlowLayout = mBinding.flowLayout;
        // Inflates one TextView per rule, showing its name. The selection indexes are positions in
        // mCheckResultList.
        mTagAdapter = new TagAdapter<EditSelfCheckListBean.RuleListMo>(mCheckResultList) {
            @Override
            public View getView(FlowLayout parent, int position, EditSelfCheckListBean.RuleListMo ruleListMo) {
                TextView textView = (TextView) LayoutInflater.from(LhpjCheckActivity.this).inflate(R.layout.item_tag_flow, mFlowLayout, false);
                textView.setText(ruleListMo.getTemplateRuleName());
                return textView;
            }
        };
        mFlowLayout.setAdapter(mTagAdapter);

        // Also runs when getInfo calls statusRg.check, so loading a closed record hides the result
        // views the same way a tap does.
        mBinding.statusRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Open shows the add button and the result section and sets the flag to 0.
                    case R.id.open_rb: // 开放
                        isClosedFlag = 0;
                        mBinding.titleLayout.ibAdd.setVisibility(View.VISIBLE);
                        mBinding.tvResult.setVisibility(View.VISIBLE);
                        mBinding.tvCheckResult.setVisibility(View.VISIBLE);
                        mBinding.flowLayout.setVisibility(View.VISIBLE);
                        mBinding.checkResultView.setVisibility(View.VISIBLE);
                        break;
                    // Closed hides the add button and every result view and sets the flag to 1, so
                    // submitting goes through submitClose, which sends no result level.
                    case R.id.close_rb: // 关闭
                        isClosedFlag = 1;
                        mBinding.titleLayout.ibAdd.setVisibility(View.GONE);
                        mBinding.tvResult.setVisibility(View.GONE);
                        mBinding.tvCheckResult.setVisibility(View.GONE);
                        mBinding.flowLayout.setVisibility(View.GONE);
                        mBinding.checkResultView.setVisibility(View.GONE);
                        break;

                }
            }
        });

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The first load passes an empty template id, needEachSign true and no auto flag, which
        // lets getInfo set mCurrentCheck. The organization header loads alongside it.
        getInfo("", true, "");
        getOrganizationInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same change check as onBackPressed; a change made to one must also be made to the
            // other.
            case R.id.iv_back: // 返回
                // Changes are checked only when a record was loaded. Otherwise the screen closes
                // at once.
                if (!TextUtils.isEmpty(mId) && mCheckListBean != null) {
                    // 判断是否编辑过
                    if (!TextUtils.isEmpty(mCheckListBean.getCreateTime())) {
                        if (!mBinding.tvDate.getText().toString().trim().equals(mCheckListBean.getCreateTime())) {
                            mHasEdit = true;
                        }
                    } else {
                        if (!mBinding.tvDate.getText().toString().trim().equals(lastDate)) {
                            mHasEdit = true;
                        }
                    }
                    // These three branches catch cleared, newly added and changed explanations.
                    // Both empty counts as unchanged.
                    if (TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !TextUtils.isEmpty(mCheckListBean.getExplain())) {
                        mHasEdit = true;
                    } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && TextUtils.isEmpty(mCheckListBean.getExplain())) {
                        mHasEdit = true;
                    } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !TextUtils.isEmpty(mCheckListBean.getExplain())) {
                        if (!mBinding.etExplain.getText().toString().trim().equals(mCheckListBean.getExplain())) {
                            mHasEdit = true;
                        }
                    }
                    // Only an open check compares the result. Any selected level that differs from
                    // mCurrentCheck counts as an edit. With nothing selected, it counts only if
                    // the loaded level was neither -1 nor 0; for example, loaded level 2 with no
                    // selection is an edit.
                    if (isClosedFlag == 0) {
                        if (mFlowLayout.getSelectedList() != null && mFlowLayout.getSelectedList().size() > 0) {
                            for (Integer ind : mFlowLayout.getSelectedList()) {
                                EditSelfCheckListBean.RuleListMo checkListMo = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(ind);
                                if (mCurrentCheck != checkListMo.getTemplateRuleLevel()) {
                                    mHasEdit = true;
                                }
                            }
                        } else {
                            if (mCurrentCheck != -1 && mCurrentCheck != 0) {
                                mHasEdit = true;
                            }
                        }
                    }
                    // Switching between open and closed always counts as an edit.
                    if (mStartCloseFlag != isClosedFlag) {
                        mHasEdit = true;
                    }
                    // Unsaved changes open the draft prompt; otherwise the screen closes.
                    if (mHasEdit) {
                        showTips();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }

                break;

            case R.id.tv_date: // 日期
                // The picker is built once. Its upper bound is the time of the first tap, and its
                // range starts at 2010-01-01 00:00.
                if (mDatePicker == null) {
                    mDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            mBinding.tvDate.setText(time);
                        }
                    }, "2010-01-01 00:00", mFormat.format(new Date()), true);
                    mDatePicker.showSpecificTime(true);
                    mDatePicker.setIsLoop(false);
                }

                // Opens on the date currently shown, so the last choice or the loaded createTime
                // is preselected.
                mDatePicker.show(mBinding.tvDate.getText().toString().trim());
                break;
            case R.id.tv_checker:
                // isFastClick drops repeated taps so the picker is not opened twice.
                if (!CommonUtils.isFastClick()) {
                    Intent intent = new Intent(this, ZJStaffSelectActivity.class);
                    // The current ids go along so the picker can preselect them. fromWhere is 3
                    // with a task id and 2 without, and the result returns on request 77.
                    intent.putExtra("ids", selectItemsID);
                    if (mTaskId != -1) {
                        intent.putExtra("fromWhere", 3);
                    } else {
                        intent.putExtra("fromWhere", 2);
                    }
                    intent.putExtra("selectAllOrg", 0);
                    startActivityForResult(intent, 77);
                }
                break;
            case R.id.tv_sure:
                // An open check with no loaded record has nothing to submit yet, so this tap opens
                // the question screen instead.
                if (isClosedFlag == 0 && TextUtils.isEmpty(mId)) {
                    toMakeQuestion();
                    return;
                }
                if (TextUtils.isEmpty(selectItemsID)) {
                    Toast.makeText(getApplicationContext(), "请选择检查人员", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Counts the comma-separated ids: "12,34" gives 2 and passes, while "12" gives 1
                // and is rejected. An empty string was already caught above.
                if (selectItemsID.split(",").length < 2) {
                    Toast.makeText(getApplicationContext(), "请至少添加两位检查人员", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Open checks need a selected result tag. Closed checks skip this rule.
                if (isClosedFlag == 0 && (mFlowLayout.getSelectedList() == null || mFlowLayout.getSelectedList().size() == 0)) {
                    Toast.makeText(getApplicationContext(), "请选择检查结果", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 所有检查人员是否签名
                int count = 0;
                if (mCheckSignList != null && mCheckSignList.size() > 0) {
                    for (UserOrganizationListBean bean : mCheckSignList) {
                        if (!TextUtils.isEmpty(bean.getSignatureImg())) {
                            count++;
                        }
                    }
                }
                if (count < mCheckSignList.size() || TextUtils.isEmpty(mAccompanySign)) {
                    DialogInterface.OnClickListener yes = new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            isPublic();
                        }
                    };

                    DialogInterface.OnClickListener no = new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    };

                    DialogUtils.showPromptDialog(nowActivity, "提示", "本次检查还有未签名人员", "确认提交", "继续检查", yes, no);
                } else {
                    isPublic();
                }
                break;
            case R.id.accompanySign_layout:
                // Opens the accompanying-signature screen with the current hasSign value and
                // checkType 3. Its answer arrives as result code 110 on request 68.
                Intent intent_m = new Intent(this, SiginPageActvity.class);
                intent_m.putExtra("hasSign", mHasSign);
                intent_m.putExtra("checkType", 3);
                startActivityForResult(intent_m, 68);
                break;
            case R.id.ib_add:
                // isFastClick drops a repeated tap before the question screen opens.
                if (!CommonUtils.isFastClick()) {
                    toMakeQuestion();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Yes saves a draft through toDraft, which closes the screen after a successful save. No
     * closes the screen without saving.
     */
    private void showTips() {
        DialogUtils.showAlertDialog(this, "温馨提示", "您的检查内容尚未保存，是否保存为草稿？", "是", "否",
                new DialogUtils.DialogOnClickSureOrCancle() {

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
     * Both answers continue to toNext and differ only in the isPublicity value. The dialog is kept
     * in publicAlertDialog so each listener can dismiss it.
     */
    private void isPublic() {
        DialogInterface.OnClickListener yes = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                publicAlertDialog.dismiss();
                isPublicity = 1;
                toNext();

            }
        };

        DialogInterface.OnClickListener no = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                publicAlertDialog.dismiss();
                isPublicity = 0;
                toNext();
            }
        };

        publicAlertDialog = DialogUtils.showPromptDialog(nowActivity, "提示", "是否将本次检查结果公示到公众端？", "是", "否",
                yes, no);
    }

    private void toNext() {
        // Without a finished capture render, camera photos are uploaded with an empty capture URL.
        if (!isCapture) {
            netCaptureUrl = "";
        }
        // The dialog stays up through the uploads and is cancelled by a failed upload or by the
        // save callback.
        progressDialog.show();
        // Only the placeholder is present, so the save runs directly.
        if (listPath.size() <= 1) {// 没有图片需要上传
            if (isClosedFlag == 0) {
                submit();
            } else {
                submitClose();
            }
        } else {
            mIsDraft = false;
            mUploadPicList = new ArrayList<>();
            mNeedUploadImgs = new ArrayList<>();
            // Only local files are queued. Server images tagged "2" have an empty valueUrl, so
            // they are skipped here and added as paths in submit.
            for (int i = 0; i < listPath.size(); i++) {
                if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                    mNeedUploadImgs.add(listPath.get(i));
                }
            }
            if (mNeedUploadImgs != null && mNeedUploadImgs.size() > 0) {
                // Starts the chain at index 0. Each success goes through parseUploadResult and
                // then handler, which uploads the next image. Camera photos ("0") are sent with
                // netCaptureUrl, and album photos ("1") with an empty string.
                mCurrentIndex = 0;
                if (mNeedUploadImgs.get(0).getIsCapture().equals("0")) {
                    UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), netCaptureUrl, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String response) {
                            parseUploadResult(response);
                        }
                    }, true, "suCheck", mTitle);
                } else if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("1")) {
                    UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), "", progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String response) {
                            parseUploadResult(response);
                        }
                    }, true, "suCheck", mTitle);
                }
            } else {
                // Every listed entry was a server image, so no upload is needed and the save runs
                // directly.
                if (isClosedFlag == 0) {
                    submit();
                } else {
                    submitClose();
                }
            }
        }
    }

    /**
     * Asks the server to publish the saved record's result, sending the id in ids and isOpen
     * "1,2". Success does nothing and failure only shows a toast. submit finishes on its own path
     * in both cases.
     */
    private void publicity(String mid) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(SharedPrefUtils.getString(this, "id", "0")));
        map.put("isOpen", "1,2");
        map.put("ids", mid);

        // The permission code follows the same task and non-task split as the other requests.
        if (mTaskId != -1) {
            map.put("permissionCode", "appUserReport:delete");// 权限标识
        } else {
            map.put("permissionCode", "appQuantification:delete");// 权限标识
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));// 权限有效的所属机构

        loadDataPost("https://service.example/app/checkLhfj/publicityResult", map, new MyStringCallback(nowActivity, new DealCallBacks() {

            @Override
            public void onSuccess(String Response, int id, String message, int total) {
            }

            @Override
            public void onFailure(String key, int code, String message, int total) {
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }

    /**
     * 解析上传文件返回结果
     */
    private void parseUploadResult(String response) {
        // An empty response stops the chain and closes the dialog. Any URLs already in
        // mUploadPicList stay there until the next toNext or toDraft recreates the list.
        if (TextUtils.isEmpty(response)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        UploadResultBean resultBean = new Gson().fromJson(response, UploadResultBean.class);
        String url = resultBean.getData();
        if (!TextUtils.isEmpty(url)) {
            // %2F is turned back into a slash, so "a%2Fb.jpg" is stored as "a/b.jpg".
            String newUrl = url.replace("%2F", "/");
            mUploadPicList.add(newUrl);
            // Message 1 tells handler that this image is done, so it uploads the next one or
            // starts the save.
            handler.sendEmptyMessage(1);
        } else {
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the question screen for this organization and check type. Its answer, result code 3 on
     * request 67, carries a templateId that getInfo reloads with.
     */
    private void toMakeQuestion() {
        Intent intent = new Intent(this, LhpjQuestionActivity.class);
        intent.putExtra("titleName", mTitle + "内容");
        intent.putExtra("check", mCheckType);
        intent.putExtra("yydId", mOrgId);
        // isTask is added only when a task id is present, so the question screen can tell task
        // checks apart.
        if (mTaskId != -1) {
            intent.putExtra("isTask", true);
        }
        startActivityForResult(intent, 67);
    }

    @Override
    public void onCamera() {
        // Camera results return on request 909 and are tagged "0" in onActivityResult.
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        // Caps the album selection at 6 minus (adapter count − 1); for example, an adapter count
        // of 3 leaves 4 selectable. Results return on request 188.
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this);
        model.setMaxSelectNum(6 - (mAdapter.getItemCount() - 1));
        model.forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and album share this branch. resultCode is not checked; a null data intent is
        // what skips it.
        if ((requestCode == 909 || requestCode == 188) && data != null) {//相册 相机
            mHasEdit = true;
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null && selectList.size() > 0) {
                for (LocalMedia local : selectList) {
                    ImgUrl imgUrl = new ImgUrl();
                    imgUrl.setTextUrl("");
                    // The compressed file is used when the picker made one, otherwise the original
                    // path.
                    if (local.isCompressed()) {
                        imgUrl.setValueUrl(local.getCompressPath());
                    } else {
                        imgUrl.setValueUrl(local.getPath());
                    }
                    // Until runnableCapture has set isCapture, each camera result shows the dialog
                    // and starts a thread. After a 200 ms pause, that thread builds a TakePicture
                    // over cameraTv, whose save callback schedules runnableCapture.
                    if (requestCode == 909) {
                        imgUrl.setIsCapture("0");//当前拍摄照片
                        if (!isCapture) {//是否第一次拍摄照片
                            progressDialog.show();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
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
                        // Album images are tagged "1" and are later uploaded with an empty capture
                        // URL.
                        imgUrl.setIsCapture("1");//当前没有拍摄照片
                    }
                    // New images go after the placeholder and any server images already in the
                    // list.
                    listPath.add(imgUrl);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 77 && resultCode == RESULT_OK) {// 选择检查人员
            if (data != null) {
                mHasEdit = true;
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
                        mBinding.tvChecker.setText(names.substring(0, names.length() - 1));
                    } else {
                        mBinding.tvChecker.setText(names);
                    }
                }
                // Old rows are dropped so the grid shows only the newly picked checkers.
                if (mCheckSignList != null && mCheckSignList.size() > 0) {
                    mCheckSignList.clear();
                }
                Map<String, ChildMo> imgUrlMap = (Map<String, ChildMo>) data.getSerializableExtra("imageurl");
                for (Map.Entry<String, ChildMo> ment : imgUrlMap.entrySet()) {
                    ChildMo value = ment.getValue();
                    UserOrganizationListBean bean = new UserOrganizationListBean();
                    bean.setSignatureImg(value.getSignatureImg());
                    bean.setName(value.getChild());
                    bean.setId(value.getId());
                    mCheckSignList.add(bean);
                }
                mCheckSignAdapter.notifyDataSetChanged();

            }
        } else if (requestCode == 67 && resultCode == 3) {// 提问
            if (data != null) {
                mHasEdit = true;
                getInfo(data.getStringExtra("templateId"), false, "1");
            }
        } else if (requestCode == 30000 && resultCode == 30000) {// 签字
            mHasEdit = true;
            if (data != null) {
                boolean hasSign = data.getBooleanExtra("hasSign", false);
                String imgUrl = data.getStringExtra("newPatch");
                if (hasSign) {
                    progressDialog.show();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;

                    UploadPicUtils.uploadPic(imgUrl, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String response) {
                            UploadResultBean resultBean = TextUtils.isEmpty(response) ? null : new Gson().fromJson(response, UploadResultBean.class);
                            String url = resultBean == null ? null : resultBean.getData();
                            if (!TextUtils.isEmpty(url)) {
                                String newUrl = url.replace("%2F", "/");
                                mCheckSignList.get(mCurrentPosition).setSignatureImg(newUrl);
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
        } else if (requestCode == 68 && resultCode == 110) {// 签字
            mHasEdit = true;
            if (data != null) {
                mHasSign = data.getBooleanExtra("hasSign", true);
                if (mHasSign) {
                    progressDialog.show();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeFile(PATH, options);
                    if (bitmap != null) {
                        UploadPicUtils.uploadPic(PATH, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String response) {
                                try {
                                    UploadResultBean resultBean = new Gson().fromJson(response, UploadResultBean.class);
                                    String url = resultBean.getData();
                                    if (!TextUtils.isEmpty(url)) {
                                        String newUrl = url.replace("%2F", "/");
                                        mAccompanySign = newUrl;
                                    } else {
                                        mAccompanySign = "";
                                        mBinding.ivAccompanySign.setImageBitmap(null);
                                        Toast.makeText(LhpjCheckActivity.this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
                                    }
                                    progressDialog.cancel();
                                } catch (Exception e) {
                                    // A response that does not parse is treated like an empty URL:
                                    // the signature and preview are cleared.
                                    progressDialog.cancel();
                                    mAccompanySign = "";
                                    mBinding.ivAccompanySign.setImageBitmap(null);
                                    Toast.makeText(LhpjCheckActivity.this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, false, "suCheck");
                        // The preview is shown at once. mAccompanySign is set only when the upload
                        // answers; if the response has no url, the signature and preview are cleared.
                        mBinding.ivAccompanySign.setImageBitmap(bitmap);
                    } else {
                        progressDialog.cancel();
                        mAccompanySign = "";
                        mBinding.ivAccompanySign.setImageBitmap(null);
                    }
                } else {
                    // The signing screen reported no signature, so the stored URL and the preview
                    // are both cleared.
                    mAccompanySign = "";
                    mBinding.ivAccompanySign.setImageBitmap(null);
                }
            }
        }

    }

    /**
     * 获取签名图片
     */
    private void getSignInfo(boolean needEachSign) {
        // Loads the organization's staff list (page -1) and looks for the entry whose sysUserId
        // matches the stored user id. With needEachSign false, that user is always appended as a
        // checker. With true, the user is added only when there are no checker rows yet. Either
        // way the matched name becomes the recorder.
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        map.put("page", "-1");
        if (mTaskId != -1) {
            map.put("permissionCode", "appUserReport:select");// 权限标识
        } else {
            map.put("permissionCode", "appQuantification:select");// 权限标识
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));// 权限有效的所属机构

        loadDataPost("https://service.example/app/userOrganization/selectPeopleList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String Response, int id, String message, int total) {
                progressDialog.cancel();

                try {
                    JSONObject obj = new JSONObject(Response);
                    String rows = obj.getString("rows");
                    Gson gson = new Gson();
                    List<StaffCheckContentUserBean> users = gson.fromJson(rows, new TypeToken<List<StaffCheckContentUserBean>>() {
                    }.getType());
                    if (users != null) {
                        String userId = "" + SharedPrefUtils.getString(nowActivity, "id", "0");
                        for (int i = 0; i < users.size(); i++) {
                            if (userId.equals(String.valueOf(users.get(i).getSysUserId()))) {
                                if (!needEachSign) {
                                    mBinding.tvChecker.setText(users.get(i).getName());
                                    // selectItemsID is replaced by this single id, not appended
                                    // to.
                                    selectItemsID = users.get(i).getId();
                                    UserOrganizationListBean bean = new UserOrganizationListBean();
                                    bean.setSignatureImg(users.get(i).getSignatureImg());
                                    bean.setName(users.get(i).getName());
                                    bean.setId(users.get(i).getId());
                                    mCheckSignList.add(bean);
                                } else {
                                    if (mCheckSignList == null || mCheckSignList.size() == 0) {
                                        mBinding.tvChecker.setText(users.get(i).getName());
                                        selectItemsID = users.get(i).getId();
                                        UserOrganizationListBean bean = new UserOrganizationListBean();
                                        bean.setSignatureImg(users.get(i).getSignatureImg());
                                        bean.setName(users.get(i).getName());
                                        bean.setId(users.get(i).getId());
                                        mCheckSignList.add(bean);
                                    }
                                }
                                mBinding.tvRecorder.setText(users.get(i).getName());
                                // Stops at the first match, so at most one row is added for each
                                // response.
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
            public void onFailure(String key, int code, String message, int total) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, message);
            }
        }));

    }

    /**
     * 获取检查详情信息
     */
    public void getInfo(String templateId, boolean needEachSign, String auto) {
        // An empty templateId loads the record as saved; a non-empty one, from the question
        // screen, reloads the figures for that template. auto "1" only adds the hint toast when
        // the server asks for manual grading.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();

        map.put("yydId", mOrgId);
        map.put("type", "0");
        map.put("checkWay", mCheckType);
        map.put("templateId", templateId);
        if (mTaskId != -1) {
            map.put("permissionCode", "appUserReport:select");// 权限标识
        } else {
            map.put("permissionCode", "appQuantification:select");// 权限标识
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));// 权限有效的所属机构

        loadDataPost("https://service.example/app/checkLhfj/getStatistics", map, new MyStringCallback(nowActivity, new DealCallBacks() {

            @Override
            public void onSuccess(String Response, int id, String message, int total) {
                progressDialog.cancel();

                Log.i("gsc", "检查方法：" + Response);
                Gson gson = new Gson();
                // A null result sends the else branch at the end, which fills in the current user
                // as checker and hides both summary layouts.
                mCheckListBean = gson.fromJson(Response, new TypeToken<EditSelfCheckListBean>() {
                }.getType());
                if (mCheckListBean != null) {
                    // Draft block. It restores the signature, the photos, the close state and,
                    // when needEachSign is set, the current user as checker.
                    if (mCheckListBean.problemResultDrat != null) {
                        if (!TextUtils.isEmpty(mCheckListBean.problemResultDrat.principalSignatureImg)) {
                            mAccompanySign = mCheckListBean.problemResultDrat.principalSignatureImg;
                            // The stored value is a path, loaded into the preview with the image
                            // host prefixed.
                            Glide.with(LhpjCheckActivity.this)
                                    .load("https://img.example/" + mAccompanySign)
                                    .into(mBinding.ivAccompanySign);
                        }
                        if (!TextUtils.isEmpty(mCheckListBean.problemResultDrat.image)) {
                            networkListPath.clear();
                            // Walks backward from the end to index 1, so removing a server image
                            // ("2") never shifts an entry not yet visited, and the placeholder at
                            // 0 is never removed. Local photos picked on this screen stay.
                            for (int i = listPath.size() - 1; i > 0; i--) {
                                if ("2".equals(listPath.get(i).getIsCapture())) {
                                    listPath.remove(i);
                                }
                            }
                            // Empty parts are skipped, so "a.jpg,,b.jpg" adds two server images.
                            String[] images = mCheckListBean.problemResultDrat.image.split(",");
                            if (images != null) {
                                for (int i = 0; i < images.length; i++) {
                                    if (!TextUtils.isEmpty(images[i])) {
                                        ImgUrl item = new ImgUrl();
                                        item.setTextUrl(images[i]);
                                        item.setValueUrl("");
                                        item.setIsCapture("2");
                                        listPath.add(item);
                                        networkListPath.add(images[i]);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        // Both flags get the loaded value so the back check sees no change. The
                        // radio check that follows runs its listener to update the visible views.
                        mStartCloseFlag = mCheckListBean.problemResultDrat.isClosedFlag;
                        isClosedFlag = mCheckListBean.problemResultDrat.isClosedFlag;
                        if (isClosedFlag == 0) {
                            mBinding.statusRg.check(R.id.open_rb);
                        } else {
                            mBinding.statusRg.check(R.id.close_rb);
                        }
                        if (needEachSign) {
                            getSignInfo(true);
                        }
                    }

                    // The rule tags are rebuilt on every load, and then one selection is restored.
                    List<EditSelfCheckListBean.RuleListMo> mos = mCheckListBean.getRuleList();
                    mCheckResultList.clear();
                    if (mos != null && mos.size() > 0) {
                        mCheckResultList.addAll(mos);
                        // When isDefaultLevel is 2, the first tag is selected. Otherwise every tag
                        // whose level equals getIsQualified is selected; for example, qualified
                        // level 1 selects the tags whose templateRuleLevel is 1.
                        if (mCheckListBean.getIsDefaultLevel() == 2) {
                            mTagAdapter.setSelectedList(0);// 设置单个选中
                            if ("1".equals(auto)) {
                                ToastUtil.showToast(LhpjCheckActivity.this, "本次检查结果不符合自动评定标准，请手动设置");
                            }
                        } else {
                            int numLevel = mCheckListBean.getIsQualified();
                            // Only the first load, with an empty templateId, records the baseline
                            // level. Reloads after the question screen leave it unchanged so edits
                            // can still be detected.
                            if (TextUtils.isEmpty(templateId)) {
                                mCurrentCheck = numLevel;
                            }
                            for (int i = 0; i < mCheckResultList.size(); i++) {
                                if (mCheckResultList.get(i).getTemplateRuleLevel() == numLevel) {
                                    mTagAdapter.setSelectedList(i);
                                }
                            }
                        }
                        mTagAdapter.notifyDataChanged();
                    }
                    // Saved checkers replace the rows, with names and ids joined by commas, for
                    // example ids "3,8". Without saved checkers, the current user is filled in.
                    List<EditSelfCheckListBean.CheckerMo> checkers = mCheckListBean.problemResultSignatureVos;
                    if (checkers != null && checkers.size() > 0) {
                        mCheckSignList.clear();
                        StringBuffer names = new StringBuffer();
                        StringBuffer ids = new StringBuffer();
                        for (int i = 0; i < checkers.size(); i++) {

                            names.append(checkers.get(i).name);
                            ids.append(checkers.get(i).id);
                            if (i < checkers.size() - 1) {
                                names.append(",");
                                ids.append(",");
                            }
                            UserOrganizationListBean bean = new UserOrganizationListBean();
                            bean.setSignatureImg(checkers.get(i).signatureImg);
                            bean.setName(checkers.get(i).name);
                            bean.setId(String.valueOf(checkers.get(i).id));
                            mCheckSignList.add(bean);
                        }
                        mBinding.tvChecker.setText(names.toString());
                        selectItemsID = ids.toString();
                        mCheckSignAdapter.notifyDataSetChanged();
                    } else {
                        getSignInfo(true);
                    }
                    // This record id is the one submit, submitDraft, publicity and
                    // commitFinishTask send.
                    mId = mCheckListBean.getId();

                    // templateType 507 shows the item-count layout. The result line adds the two
                    // counts as integers, for example 2 + 3 = 5 in resultLeft.
                    if (mCheckListBean.templateType == 507) {//一般项 重点项
                        mBinding.noGradeLayout.setVisibility(View.VISIBLE);
                        mBinding.hasGradeLayout.setVisibility(View.GONE);
                        mBinding.pointLeft.setText(String.valueOf(mCheckListBean.getBugImportantNum()));
                        mBinding.pointRight.setText(String.valueOf(mCheckListBean.getImportantNum()));
                        mBinding.pointNum.setText("重点项(" + mCheckListBean.getImportantcon() + ")");
                        mBinding.normalLeft.setText(String.valueOf(mCheckListBean.getBugCommonlyNum()));
                        mBinding.normalRight.setText(String.valueOf(mCheckListBean.getCommonlyNum()));
                        mBinding.normalNum.setText("一般项(" + mCheckListBean.getCommonlycon() + ")");
                        mBinding.resultLeft.setText(String.valueOf(Integer.valueOf(mCheckListBean.getBugImportantNum()) + Integer.valueOf(mCheckListBean.getBugCommonlyNum())));
                        mBinding.resultRight.setText(String.valueOf(Integer.valueOf(mCheckListBean.getImportantNum()) + Integer.valueOf(mCheckListBean.getCommonlyNum())));
                        mBinding.resultNum.setText("结果项(" + (Integer.valueOf(mCheckListBean.getImportantcon()) + Integer.valueOf(mCheckListBean.getCommonlycon())) + ")");
                    } else if (mCheckListBean.templateType == 506 || mCheckListBean.templateType == 1889) {// 总分、得分
                        mBinding.noGradeLayout.setVisibility(View.GONE);
                        mBinding.hasGradeLayout.setVisibility(View.VISIBLE);
                        mBinding.tvTotal.setText(mCheckListBean.total);
                        mBinding.tvGrade.setText(mCheckListBean.score);
                        mBinding.tvBjf.setText(mCheckListBean.bjfScore);
                    }

                    mBinding.tvResult.setText(mCheckListBean.getIsQualifiedName());
                    // A loaded record shows its own createTime; lastDate (now) stands when it has none.
                    lastDate = mFormat.format(new Date());
                    mBinding.tvDate.setText(TextUtils.isEmpty(mCheckListBean.getCreateTime()) ? lastDate : mCheckListBean.getCreateTime());
                    // A missing explanation clears the field, so a reload never leaves stale text.
                    if (!TextUtils.isEmpty(mCheckListBean.getExplain())) {
                        mBinding.etExplain.setText(mCheckListBean.getExplain());
                    } else {
                        mBinding.etExplain.setText("");
                    }
                } else {
                    // No record came back, so the current user is appended as checker and both
                    // summary layouts are hidden.
                    getSignInfo(false);
                    mBinding.noGradeLayout.setVisibility(View.GONE);
                    mBinding.hasGradeLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(String key, int code, String message, int total) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }

    /**
     * 获取机构单位信息
     */
    private void getOrganizationInfo() {
        // Fills the organization header: name, address, licence, contact, phone and check count.
        // checkWay is always "4" here. A failure only closes the dialog, with no toast.
        Map<String, String> map = new HashMap<>();

        map.put("organizationId", mOrgId);
        map.put("checkWay", "4");
        if (mTaskId != -1) {
            map.put("permissionCode", "appUserReport:select");// 权限标识
        } else {
            map.put("permissionCode", "appQuantification:select");// 权限标识
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));// 权限有效的所属机构

        loadDataPost("https://service.example/app/organization/selectOrganizationMessage", map, new MyStringCallback(nowActivity, new DealCallBacks() {

            @Override
            public void onSuccess(String Response, int id, String message, int total) {
                progressDialog.cancel();
                Gson gson = new Gson();
                Organization bean = gson.fromJson(Response, Organization.class);
                if (bean != null) {
                    mBinding.tvCompanyName.setText(bean.getName());
                    mBinding.tvAddress.setText(bean.getDetailAddress());
                    mBinding.tvLicenseNo.setText(bean.getPermitnumberno());
                    mBinding.tvContact.setText(bean.getReperson());
                    mBinding.tvPhone.setText(bean.getTel());
                    // This server count replaces the count shown from the intent extra.
                    mBinding.tvCheckCount.setText(String.valueOf(bean.checkCount));
                }
            }

            @Override
            public void onFailure(String key, int code, String message, int total) {
                progressDialog.cancel();
            }
        }));
    }

    /**
     * 提交
     */
    private void submit() {
        // Saves an open check with its result level. The form fields go into a string map. On
        // success it notifies listeners, optionally publishes, then finishes the task or closes
        // the screen.
        Map<String, String> map = new HashMap<>();
        map.put("id", TextUtils.isEmpty(mId) ? "" : mId);
        map.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("createTime", mBinding.tvDate.getText().toString().trim());
        map.put("userOrganizationId", selectItemsID);
        map.put("organizationId", TextUtils.isEmpty(mOrgId) ? "" : mOrgId);
        map.put("sysOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        // Each checker becomes id$url and the pairs are joined by commas. An unsigned checker
        // keeps the dollar sign, for example "7$a.png,8$".
        if (mCheckSignList != null && mCheckSignList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mCheckSignList.size(); i++) {
                buffer.append(mCheckSignList.get(i).getId()).append("$").append(!TextUtils.isEmpty(mCheckSignList.get(i).getSignatureImg()) ? mCheckSignList.get(i).getSignatureImg() : "");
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
        // Server images are appended after the URLs uploaded in this chain, so the image value
        // lists new uploads first and kept images after them.
        for (int i = 0; i < listPath.size(); i++) {
            if (listPath.get(i).getIsCapture() != null && listPath.get(i).getIsCapture().equals("2")) {
                mUploadPicList.add(listPath.get(i).getTextUrl());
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

        // Takes the level of the last selected tag. Selection is single-choice in practice, and
        // tv_sure already requires one for open checks.
        int isQualified = 0;
        for (Integer ind : mFlowLayout.getSelectedList()) {
            EditSelfCheckListBean.RuleListMo checkListMo = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(ind);
            isQualified = checkListMo.getTemplateRuleLevel();
        }
        map.put("isQualified", String.valueOf(isQualified));
        if (mTaskId != -1) {
            map.put("permissionCode", "appUserReport:delete");// 权限标识
        } else {
            map.put("permissionCode", "appQuantification:delete");// 权限标识
        }

        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));// 权限有效的所属机构

        loadDataPost("https://service.example/app/checkLhfj/newConclusionSave", map, new MyStringCallback(nowActivity, new DealCallBacks() {

            @Override
            public void onSuccess(String Response, int id, String message, int total) {
                progressDialog.cancel();
                // Posts a BanzuEvent with 3900 on EventBus and sends a broadcast with action
                // "update" before any follow-up call.
                EventBus.getDefault().post(new BanzuEvent(3900));
                Intent intent = new Intent();
                intent.setAction("update");
                sendBroadcast(intent);

                // Publishing is requested only for open checks whose dialog answer was yes, using
                // the loaded record id.
                if (isClosedFlag == 0 && isPublicity == 1) {
                    publicity(mId);
                }

                // With a task id, the selected rule's name becomes the problem result and the
                // screen closes only after the task call succeeds. Without a task id, it closes
                // right after the toast.
                if (mTaskId != -1) {
                    String priceType = "";
                    for (Integer ind : mFlowLayout.getSelectedList()) {
                        EditSelfCheckListBean.RuleListMo checkListMo = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(ind);
                        priceType = checkListMo.getTemplateRuleName();
                    }
                    commitFinishTask(priceType);
                } else {
                    ToastUtil.showToast(LhpjCheckActivity.this, "提交成功");
                    finish();
                }
            }

            @Override
            public void onFailure(String key, int code, String message, int total) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }

    /**
     * 关闭提交
     */
    private void submitClose() {
        // Saves a closed check. It differs from submit by sending no record id and no isQualified,
        // while sending isClosedFlag "1" and the publicity choice as isShowToGzd.
        Map<String, String> map = new HashMap<>();
        map.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("createTime", mBinding.tvDate.getText().toString().trim());
        map.put("userOrganizationId", selectItemsID);
        map.put("organizationId", TextUtils.isEmpty(mOrgId) ? "" : mOrgId);
        map.put("sysOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        if (mCheckSignList != null && mCheckSignList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mCheckSignList.size(); i++) {
                buffer.append(mCheckSignList.get(i).getId()).append("$").append(!TextUtils.isEmpty(mCheckSignList.get(i).getSignatureImg()) ? mCheckSignList.get(i).getSignatureImg() : "");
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
        // As in submit, server images follow the newly uploaded URLs in the image value.
        for (int i = 0; i < listPath.size(); i++) {
            if (listPath.get(i).getIsCapture() != null && listPath.get(i).getIsCapture().equals("2")) {
                mUploadPicList.add(listPath.get(i).getTextUrl());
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
        map.put("isShowToGzd", String.valueOf(isPublicity));
        if (mTaskId != -1) {
            map.put("permissionCode", "appUserReport:delete");// 权限标识
        } else {
            map.put("permissionCode", "appQuantification:delete");// 权限标识
        }

        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));// 权限有效的所属机构

        loadDataPost("https://service.example/app/checkLhfj/checkClose", map, new MyStringCallback(nowActivity, new DealCallBacks() {

            @Override
            public void onSuccess(String Response, int id, String message, int total) {
                progressDialog.cancel();
                EventBus.getDefault().post(new BanzuEvent(3900));
                Intent intent = new Intent();
                intent.setAction("update");
                sendBroadcast(intent);
                // The close response body is used as the problem result id for the task call,
                // since this request sends no record id.
                if (mTaskId != -1) {
                    commitFinishTaskWithId(Response);
                } else {
                    ToastUtil.showToast(LhpjCheckActivity.this, "提交成功");
                    finish();
                }

            }

            @Override
            public void onFailure(String key, int code, String message, int total) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }

    /**
     * Same upload chain as toNext, but with mIsDraft true so handler ends it in submitDraft. The
     * progress dialog shows first because the chain may take several requests.
     */
    private void toDraft() {
        progressDialog.show();
        // 判断是否有图片上传,先上传图片，再保存内容到后台数据库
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
                // The first queued image decides which capture argument it is uploaded with, the
                // same way as in toNext.
                if (mNeedUploadImgs.get(0).getIsCapture().equals("0")) {
                    UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), netCaptureUrl, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String response) {
                            parseUploadResult(response);
                        }
                    }, true, "suCheck", mTitle);
                } else if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("1")) {
                    UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), "", progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String response) {
                            parseUploadResult(response);
                        }
                    }, true, "suCheck", mTitle);

                }
            } else {
                submitDraft();
            }
        }
    }

    /**
     * Saves the current state as a draft. Unlike submit, it sends the current isClosedFlag and an
     * empty isQualified when no tag is selected, so a draft does not need a result.
     */
    private void submitDraft() {
        Map<String, String> map = new HashMap<>();
        map.put("id", TextUtils.isEmpty(mId) ? "" : mId);
        map.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("createTime", mBinding.tvDate.getText().toString().trim());
        map.put("userOrganizationId", selectItemsID);
        map.put("organizationId", TextUtils.isEmpty(mOrgId) ? "" : mOrgId);
        map.put("sysOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        // The draft keeps the open or closed choice, which getInfo restores through
        // problemResultDrat.isClosedFlag.
        map.put("isClosedFlag", String.valueOf(isClosedFlag));
        if (mCheckSignList != null && mCheckSignList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mCheckSignList.size(); i++) {
                buffer.append(mCheckSignList.get(i).getId()).append("$").append(!TextUtils.isEmpty(mCheckSignList.get(i).getSignatureImg()) ? mCheckSignList.get(i).getSignatureImg() : "");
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
        for (int i = 0; i < listPath.size(); i++) {
            if (listPath.get(i).getIsCapture() != null && listPath.get(i).getIsCapture().equals("2")) {
                mUploadPicList.add(listPath.get(i).getTextUrl());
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

        // Drafts allow no selection; in that case isQualified is sent as an empty string, not 0.
        if (mFlowLayout.getSelectedList() != null && mFlowLayout.getSelectedList().size() > 0) {
            int isQualified = 0;
            for (Integer ind : mFlowLayout.getSelectedList()) {
                EditSelfCheckListBean.RuleListMo checkListMo = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(ind);
                isQualified = checkListMo.getTemplateRuleLevel();
            }
            map.put("isQualified", String.valueOf(isQualified));
        } else {
            map.put("isQualified", "");
        }
        if (mTaskId != -1) {
            map.put("permissionCode", "appUserReport:delete");// 权限标识
        } else {
            map.put("permissionCode", "appQuantification:delete");// 权限标识
        }

        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));// 权限有效的所属机构

        loadDataPost("https://service.example/app/checkLhfj/saveDraft", map, new MyStringCallback(nowActivity, new DealCallBacks() {

            @Override
            public void onSuccess(String Response, int id, String message, int total) {
                // On success a toast shows and the screen closes; on failure the screen stays so
                // the user can retry.
                progressDialog.cancel();
                Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(String key, int code, String message, int total) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }

    /**
     * Bound to the main looper so the next upload and the save start on the UI thread. Each
     * message 1 marks one finished upload; for example, with two images index 0 becomes 1 and the
     * second uploads, then 2 reaches the size and the save runs.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {// 上一张图片上传完成
                mCurrentIndex += 1;
                // Once the index passes the last queued image, mIsDraft and then isClosedFlag
                // choose the save call.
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
                    // Camera photos ("0") use netCaptureUrl, album photos ("1") use an empty
                    // string, just like the first upload in toNext and toDraft.
                    if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("0")) {
                        // 当前拍摄照片
                        UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), netCaptureUrl, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String response) {
                                parseUploadResult(response);
                            }
                        }, true, "suCheck", mTitle);
                    } else if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("1")) {
                        // 相册选择的照片
                        UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), "", progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String response) {
                                parseUploadResult(response);
                            }
                        }, true, "suCheck", mTitle);
                    }
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Mirrors the back-button branch in onClick, so both exits apply the same change rules
        // before offering a draft.
        if (!TextUtils.isEmpty(mId) && mCheckListBean != null) {
            // 判断是否编辑过
            if (!TextUtils.isEmpty(mCheckListBean.getCreateTime())) {
                if (!mBinding.tvDate.getText().toString().trim().equals(mCheckListBean.getCreateTime())) {
                    mHasEdit = true;
                }
            } else {
                if (!mBinding.tvDate.getText().toString().trim().equals(lastDate)) {
                    mHasEdit = true;
                }
            }
            if (TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !TextUtils.isEmpty(mCheckListBean.getExplain())) {
                mHasEdit = true;
            } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && TextUtils.isEmpty(mCheckListBean.getExplain())) {
                mHasEdit = true;
            } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !TextUtils.isEmpty(mCheckListBean.getExplain())) {
                if (!mBinding.etExplain.getText().toString().trim().equals(mCheckListBean.getExplain())) {
                    mHasEdit = true;
                }
            }
            // As in onClick, the result comparison runs only for open checks.
            if (isClosedFlag == 0) {
                if (mFlowLayout.getSelectedList() != null && mFlowLayout.getSelectedList().size() > 0) {
                    for (Integer ind : mFlowLayout.getSelectedList()) {
                        EditSelfCheckListBean.RuleListMo checkListMo = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(ind);
                        if (mCurrentCheck != checkListMo.getTemplateRuleLevel()) {
                            mHasEdit = true;
                        }
                    }

                } else {
                    if (mCurrentCheck != -1 && mCurrentCheck != 0) {
                        mHasEdit = true;
                    }
                }
            }
            if (mStartCloseFlag != isClosedFlag) {
                mHasEdit = true;
            }
            // With changes, the draft prompt replaces the default back handling; without them, the
            // default handling closes the screen.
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
     * Marks task mTaskId as done by the current user, with the saved record id and the selected
     * rule name. It always uses the appUserReport code, since only task checks reach it.
     */
    private void commitFinishTask(String priceType) {
        Map map = new HashMap();
        map.put("dealUser", "" + SharedPrefUtils.getString(this, "id", "0"));
        map.put("id", String.valueOf(mTaskId));
        map.put("problemResultId", mId);
        map.put("problemResult", priceType);

        map.put("permissionCode", "appUserReport:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));// 权限有效的所属机构

        loadDataPost("https://service.example/app/randomTask/finishTask", map, new MyStringCallback(nowActivity, new DealCallBacks() {

            @Override
            public void onSuccess(String Response, int id, String message, int total) {
                ToastUtil.showToast(LhpjCheckActivity.this, "提交成功");
                // RESULT_OK goes back to the caller before closing. A failure keeps the screen
                // open with the server's message.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String key, int code, String message, int total) {
                ToastUtil.showToast(LhpjCheckActivity.this, message);
            }
        }));
    }

    /**
     * Same task call as commitFinishTask, but the result id comes from the close response and the
     * problem result is sent empty, because a closed check has no selected rule.
     */
    private void commitFinishTaskWithId(String problemResultId) {
        Map map = new HashMap();
        map.put("dealUser", "" + SharedPrefUtils.getString(this, "id", "0"));
        map.put("id", String.valueOf(mTaskId));
        map.put("problemResultId", problemResultId);
        map.put("problemResult", "");
        map.put("permissionCode", "appUserReport:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));// 权限有效的所属机构

        loadDataPost("https://service.example/app/randomTask/finishTask", map, new MyStringCallback(nowActivity, new DealCallBacks() {

            @Override
            public void onSuccess(String Response, int id, String message, int total) {
                ToastUtil.showToast(LhpjCheckActivity.this, "提交成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String key, int code, String message, int total) {
                ToastUtil.showToast(LhpjCheckActivity.this, message);
            }
        }));
    }
}
