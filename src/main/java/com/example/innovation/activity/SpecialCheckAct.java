/*
 * Lets an inspector record, save as a draft or submit the result of a special check on one
 * organization, for check type "1000", "1001" or "1002" taken from the intent. After onCreate
 * builds the form for that type, onPostCreate loads the organization card and the record or draft,
 * which fills photos, checkers and signatures, the result tag, the handling measures and the
 * counters. Those loaded values are kept as baselines, and leaving the page compares the form with
 * them to decide whether to offer a draft save. Submitting goes through toNext and saving through
 * toDraft. Each uploads local photos one at a time through parseUploadResult and the handler, then
 * sends submit, submitClose or submitDraft, which add the stored server photos through
 * addServerPhotos. The open/closed radio group sets isClosedFlag, and onActivityResult brings back
 * photos, chosen staff, signatures and a newly answered template.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.adapter.CheckTempletAdapter;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.adapter.TwoPicAdapter;
import com.example.innovation.bean.ActivityBean;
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
import com.example.innovation.databinding.AcSpecialCheckBinding;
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
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专项检查结果提交页面
 */
public class SpecialCheckAct extends BaseActivity implements PhotoDialogs.PhotoCallback {

    private AcSpecialCheckBinding mBinding;
    /**
     * Static path of the accompanying person's signature file. initData sets it, and the
     * request-68 result decodes the image at this path for the preview and uploads that file.
     */
    public static String PATH;
    /**
     * Pattern yyyy-MM-dd HH:mm, with minute precision. It formats lastDate, the initial date label
     * and the date picker's upper bound.
     */
    private SimpleDateFormat mFormat;
    /**
     * Current time when the form was built or last loaded. The leave check compares the date label
     * with it when the loaded record has no createTime.
     */
    private String lastDate;
    private RecyclerView mPhotoRv;
    private PhotoAdapter mAdapter;
    /**
     * All photo tiles in display order. The first entry has empty text and value paths. Server
     * photos are flagged "2" and have only a textUrl. Local picks are flagged "0" (camera) or "1"
     * (album) and have only a valueUrl. An empty valueUrl is how the upload chain skips an entry.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    /**
     * Server photo paths already placed in listPath. getInfo checks it so that a reload of the
     * same record never adds a path twice.
     */
    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Comma-joined ids of the selected checkers, for example "12,15". It is sent as
     * userOrganizationId, and tv_sure requires at least two pieces after splitting on commas.
     */
    private String selectItemsID = "";
    private RecyclerView mCheckSign;
    /**
     * One entry per checker with an id, a name and an uploaded signature path, which is empty
     * while the checker is unsigned. TwoPicAdapter shows the list, and the three request builders
     * turn it into id$path pairs.
     */
    private List<UserOrganizationListBean> mCheckSignList;
    /**
     * Shows the checkers two per row. A tap on a tile opens that checker's signature page.
     */
    private TwoPicAdapter mCheckSignAdapter;
    private String mTitle;
    private ProgressDialog progressDialog;
    /**
     * Id of the record returned by getInfo. While it is empty, an open-status submit is refused
     * with a request to answer a template first. A non-empty id makes toNext ask whether to
     * publish the result.
     */
    private String mId = "";
    /**
     * The last response from getInfo. Null means no record was returned, and then leaving the page
     * skips every comparison.
     */
    private EditSelfCheckListBean mCheckListBean;//检查信息
    /**
     * Built on the first tap of the date label and reused afterwards.
     */
    private NCustomDatePicker mDatePicker;
    private String mOrgId;
    private TagFlowLayout mFlowLayout;
    /**
     * Result rules of the answered template, shown as tags in mFlowLayout. The templateRuleLevel
     * of the selected rule becomes isQualified.
     */
    private final List<EditSelfCheckListBean.RuleListMo> mCheckResultList = new ArrayList<>();
    private TagAdapter mTagAdapter;
    /**
     * Relative server path of the accompanying person's signature. An empty value means unsigned,
     * which makes tv_sure show the unsigned prompt before submitting.
     */
    private String mAccompanySign = "";
    /**
     * Index in mCheckSignList of the checker whose signature page is open. The request-30000
     * result writes the new signature path to this index.
     */
    private int mCurrentPosition;
    /**
     * Check count from the intent. It is shown until getOrganizationInfo replaces it.
     */
    private String mCheckCount;
    /**
     * Check type string from the intent. It selects the permission codes, the result labels, the
     * visible counter section and the counter sent with each request.
     */
    private String mCheckType;
    /**
     * Position in mNeedUploadImgs of the photo being uploaded. Each upload chain resets it to 0
     * before it starts, and the handler advances it by one after each success.
     */
    private int mCurrentIndex = 1;
    /**
     * Tells the handler which request ends the upload chain. toDraft sets it to true, which leads
     * to submitDraft. toNext sets it to false, which leads to submit or submitClose.
     */
    private boolean mIsDraft = false;
    /**
     * Sticky flag. Any accepted activity result or a differing field during the leave check sets
     * it, and nothing resets it. Changing a field and then changing it back still prompts for a
     * draft.
     */
    private boolean mHasEdit = false;
    /**
     * Entries of listPath that have a local valueUrl, in list order. A new list is built at the
     * start of each upload chain.
     */
    private ArrayList<ImgUrl> mNeedUploadImgs = new ArrayList<>();
    /**
     * isQualified recorded on the first load, which is the call with an empty templateId, and -1
     * before that. The leave check compares the selected rule's level with it. With no rule
     * selected, a value of -1 or 0 counts as unchanged.
     */
    private int mCurrentCheck = -1;
    /**
     * Tag layout for the handling measures. Its selected positions index mResultList.
     */
    private TagFlowLayout mResultFl;
    private TagAdapter mResultAdapter;
    /**
     * Handling-measure labels for this check type, filled in onCreate. Selections and stored
     * values are matched by label text.
     */
    private final List<String> mResultList = new ArrayList<>();
    /**
     * Baseline counter texts, starting at "0". getInfo replaces one only when the record has a
     * non-empty value for it, and the leave check compares the edit boxes with these as strings.
     */
    private String mLackNum = "0";
    private String mPast0Num = "0";
    private String mPast1Num = "0";
    private String mSpotNum = "0";
    private String mDinnersNum = "0";
    private String mCameraNum = "0";
    /**
     * Handling measures stored in the loaded record, split from resultHandl on commas. It stays
     * empty when the record had none.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Kept so that the "no" button of the publish prompt can dismiss it.
     */
    private AlertDialog publicAlertDialog;
    /**
     * Rows listed in ryJcb. A click on any row opens the question page.
     */
    private final List<ActivityBean> additiveBeanList = new ArrayList<>();
    private CheckTempletAdapter checkTempletAdapter;
    /**
     * Closed flag of the loaded record. Any difference from isClosedFlag counts as an edit when
     * leaving.
     */
    private int mStartCloseFlag = 0;
    /**
     * 0 while the status radio is on open and 1 on closed. It chooses between submit and
     * submitClose, gates the template and result checks in tv_sure and is sent with drafts.
     */
    private int isClosedFlag = 0;
    /**
     * Becomes true after TakePicture has finished for the first camera photo, and no code shown
     * resets it. While it is false, toNext clears netCaptureUrl, so camera uploads carry an empty
     * capture path.
     */
    private boolean isCapture = false;
    /**
     * Second path handed to uploadPicCapture for camera photos. runnableCapture sets it to
     * pathCapture, and album photos are always sent with an empty one.
     */
    private String netCaptureUrl = "";
    /**
     * Disk-cache file path fixed in initData. runnableCapture copies it into netCaptureUrl.
     */
    private String pathCapture = "";
    /**
     * Created with the activity, so its Runnables run on the thread that built the activity.
     */
    private final Handler handlerCapture = new Handler();
    /**
     * Server paths of this chain's uploads in upload order, followed by the paths that
     * addServerPhotos appends. The request builders join it with commas as the image parameter.
     */
    private List<String> mUploadPicList;
    /**
     * Runs through handlerCapture 200 ms after TakePicture's save callback. It closes the progress
     * dialog opened for the camera result and marks the capture as ready for later uploads.
     */
    private final Runnable runnableCapture = new Runnable() {
        @Override
        public void run() {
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
        return R.layout.ac_special_check;
    }

    @Override
    void initData() {
        // The millisecond timestamp gives each run of initData a distinct file name under the
        // app's external files directory.
        PATH = getExternalFilesDir(null) + File.separator + System.currentTimeMillis() + ".jpg";
        // Fixed file name in the disk cache directory, so every capture uses the same path.
        pathCapture = CommonUtils.getDiskCachePath(nowActivity) + "/myPicture.jpg";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four extras are read before any view is set up. checkType must be one of the strings
        // switched on below, because a switch on a null string throws NullPointerException. Any
        // other value leaves the result labels empty and the delete permission false.
        mOrgId = getIntent().getStringExtra("orgId");
        mCheckType = getIntent().getStringExtra("checkType");
        mTitle = getIntent().getStringExtra("titleName");
        mCheckCount = getIntent().getStringExtra("checkCount");

        // Created before any request starts. getInfo, the upload chains and the signature uploads
        // all show and cancel this one dialog.
        progressDialog = ShowDialog(R.string.please_wait);
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_special_check);

        // The title appears both here and in the title bar.
        mBinding.tvCheckType.setText(mTitle);

        boolean hasDeleteAuthority = false;

        // Each type sets its delete permission code and its handling-measure labels, and shows
        // exactly one of the spot-food, diners and camera counter sections.
        switch (mCheckType) {
            case "1000":
                hasDeleteAuthority = CommonUtils.checkAuthority(this, "code", "appHotPotCheck:delete");
                mResultList.add("制作笔录");
                mResultList.add("口头责令整改");
                mResultList.add("app记录");
                mResultList.add("移交公安");
                mBinding.spotFoodLayout.setVisibility(View.VISIBLE);
                mBinding.spotView.setVisibility(View.VISIBLE);
                mBinding.dinnersLayout.setVisibility(View.GONE);
                mBinding.dinnersView.setVisibility(View.GONE);
                mBinding.cameraLayout.setVisibility(View.GONE);
                mBinding.cameraView.setVisibility(View.GONE);
                break;
            case "1001":
                hasDeleteAuthority = CommonUtils.checkAuthority(this, "code", "appSchoolCheck:delete");
                mResultList.add("取缔");
                mResultList.add("整改");
                mResultList.add("立案");
                mResultList.add("停业整改");
                mResultList.add("约谈");
                mResultList.add("建议通报");
                mResultList.add("硬件改造");
                mResultList.add("宣传阵地");
                mResultList.add("上橱窗");
                mResultList.add("进课堂");
                mResultList.add("发倡议");
                mResultList.add("小手拉大手");
                mResultList.add("家长讲座");
                mResultList.add("食堂开放日");
                mBinding.dinnersLayout.setVisibility(View.VISIBLE);
                mBinding.dinnersView.setVisibility(View.VISIBLE);
                mBinding.spotFoodLayout.setVisibility(View.GONE);
                mBinding.spotView.setVisibility(View.GONE);
                mBinding.cameraLayout.setVisibility(View.GONE);
                mBinding.cameraView.setVisibility(View.GONE);
                break;
            case "1002":
                //餐饮
                hasDeleteAuthority = CommonUtils.checkAuthority(this, "code", "appMealOrderdingCheck:delete");
                mResultList.add("取缔");
                mResultList.add("责改");
                mResultList.add("立案");
                mResultList.add("责停");
                mResultList.add("下架");
                mResultList.add("禁网");
                mBinding.cameraLayout.setVisibility(View.VISIBLE);
                mBinding.cameraView.setVisibility(View.VISIBLE);
                mBinding.spotFoodLayout.setVisibility(View.GONE);
                mBinding.spotView.setVisibility(View.GONE);
                mBinding.dinnersLayout.setVisibility(View.GONE);
                mBinding.dinnersView.setVisibility(View.GONE);
                break;
        }

        // Without the type's delete permission, the title-bar add button and the submit button are
        // hidden. The user then cannot open the question page from the title bar or submit, though
        // the leave prompt can still save a draft.
        if (hasDeleteAuthority) {
            mBinding.titleLayout.ibAdd.setVisibility(View.VISIBLE);
            mBinding.tvSure.setVisibility(View.VISIBLE);
        } else {
            mBinding.titleLayout.ibAdd.setVisibility(View.GONE);
            mBinding.tvSure.setVisibility(View.GONE);
        }

        // Every counter button goes to onClick, where each pair adjusts one edit box within 0 to
        // 999.
        mBinding.ivLackSub.setOnClickListener(this);
        mBinding.ivLackAdd.setOnClickListener(this);
        mBinding.ivSpotSub.setOnClickListener(this);
        mBinding.ivSpotAdd.setOnClickListener(this);
        mBinding.ivPast0Sub.setOnClickListener(this);
        mBinding.ivPast0Add.setOnClickListener(this);
        mBinding.ivPast1Sub.setOnClickListener(this);
        mBinding.ivPast1Add.setOnClickListener(this);
        mBinding.ivDinnersSub.setOnClickListener(this);
        mBinding.ivDinnersAdd.setOnClickListener(this);
        mBinding.ivCameraSub.setOnClickListener(this);
        mBinding.ivCameraAdd.setOnClickListener(this);

        // Keeps the expired-food weight no greater than 999.9 and at one decimal place at most
        // while the user types.
        mBinding.etPast1Num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box is left as it is, and the leave check counts it as an edit. A lone
                // "." is skipped because new BigDecimal(".") throws NumberFormatException.
                if (!TextUtils.isEmpty(s.toString()) && !".".equals(s.toString())) {
                    // Values above 999.9 become "999.9". setText re-enters this watcher, which
                    // then finds the value in range with one decimal, so the recursion stops after
                    // one pass.
                    if (new BigDecimal(s.toString()).compareTo(new BigDecimal("999.9")) > 0) {
                        mBinding.etPast1Num.setText("999.9");
                    } else {
                        //输入”。“情况
                        String format = new DecimalFormat("#.#").format(new BigDecimal(s.toString()));
                        // DecimalFormat "#.#" rounds half-even to one decimal and drops a trailing
                        // ".0". Text is rewritten only when rounding changes its value. "12.0"
                        // formats to "12", which compares equal, so it stays as typed. "5.55"
                        // formats to "5.6", which does not compare equal.
                        if (new BigDecimal(format).compareTo(new BigDecimal(s.toString())) != 0) {
                            //判断最后一个字符（上一次输入的字符）与上一次保值之前是否一样
                            if (s.toString().substring(0, s.toString().length() - 1).equals(format)) {
                                // If removing the last typed character gives the rounded value,
                                // that value is kept: "12.34" becomes "12.3". Otherwise the last
                                // character is removed, so "5.55" becomes "5.5" and not the
                                // rounded "5.6".
                                mBinding.etPast1Num.setText(format);
                            } else {
                                //不同则替换成上次保留的字符串（上一次输入的字符）
                                mBinding.etPast1Num.setText(s.toString().substring(0, s.toString().length() - 1));
                            }
                        }
                    }
                    //获得修改后文本框文字长度
                    int len = mBinding.etPast1Num.getText().toString().trim().length();
                    //光标停留在最后
                    mBinding.etPast1Num.setSelection(len);
                }
            }
        });

        mBinding.titleLayout.ivBack.setOnClickListener(this);
        mBinding.tvChecker.setOnClickListener(this);
        mBinding.titleLayout.tvTitle.setText(mTitle);
        mBinding.titleLayout.ibAdd.setVisibility(hasDeleteAuthority ? View.VISIBLE : View.GONE);
        mBinding.tvSure.setVisibility(hasDeleteAuthority ? View.VISIBLE : View.GONE);
        mBinding.titleLayout.ibAdd.setOnClickListener(this);
        if (!TextUtils.isEmpty(mCheckCount)) {
            mBinding.tvCheckCount.setText(mCheckCount);
        }
        mBinding.accompanySignLayout.setOnClickListener(this);
        //添加提交或者保存按钮的点击事件
        mBinding.tvSure.setOnClickListener(this);

        mBinding.tvDate.setOnClickListener(this);

        /*检查照片*/
        ImgUrl imgUrl = new ImgUrl();
        // The first photo entry has empty paths and no flag. toNext and toDraft treat a listPath
        // of size one or less as having no photos, and the entry's empty valueUrl keeps it out of
        // every upload.
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        listPath.add(imgUrl);
        mPhotoRv = mBinding.photoRv;
        mPhotoRv.setLayoutManager(new GridLayoutManager(this, 3));

        // getInfo and onActivityResult add entries to listPath and then call notifyDataSetChanged
        // on this adapter to show them.
        mAdapter = new PhotoAdapter(this, 6, 0, listPath, networkListPath, true);
        mAdapter.setCallback(this);
        mPhotoRv.setAdapter(mAdapter);
        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Initial date label. getInfo replaces it with the record's createTime when one exists.
        lastDate = mFormat.format(new Date());//得到当前系统时间
        mBinding.tvDate.setText(lastDate);

        mCheckSign = mBinding.checkSign;
        // Nested scrolling is turned off so that the grid moves with the surrounding page.
        mCheckSign.setNestedScrollingEnabled(false);
        mCheckSign.setLayoutManager(new GridLayoutManager(this, 2));
        mCheckSignList = new ArrayList<>();
        mCheckSignAdapter = new TwoPicAdapter(this, mCheckSignList);
        // A tap on a checker tile opens the signature page with that checker's name and current
        // image. The position is saved in mCurrentPosition for the request-30000 result.
        mCheckSignAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UserOrganizationListBean moreBook) {
                Intent intent = new Intent(SpecialCheckAct.this, SiginPageListActvity.class);
                intent.putExtra("titleName", mTitle);
                SignBean signBean = new SignBean();
                signBean.setSiginerImageUrl(moreBook.getSignatureImg());
                signBean.setSiginerName(moreBook.getName());
                intent.putExtra("imageurl", signBean);
                mCurrentPosition = position;
                startActivityForResult(intent, 30000);
            }
        });
        mCheckSign.setAdapter(mCheckSignAdapter);
        mFlowLayout = mBinding.flowLayout;
        // Each result tag shows a rule's templateRuleName. The selection is a position in
        // mCheckResultList.
        mTagAdapter = new TagAdapter<EditSelfCheckListBean.RuleListMo>(mCheckResultList) {
            @Override
            public View getView(FlowLayout parent, int position, EditSelfCheckListBean.RuleListMo mo) {
                TextView tv = (TextView) LayoutInflater.from(SpecialCheckAct.this).inflate(R.layout.item_tag_flow,
                        mFlowLayout, false);
                tv.setText(mo.getTemplateRuleName());
                return tv;
            }
        };
        mFlowLayout.setAdapter(mTagAdapter);

        mResultFl = mBinding.resultFl;
        // The handling-measure tags show the labels of mResultList by position.
        mResultAdapter = new TagAdapter<String>(mResultList) {
            @Override
            public View getView(FlowLayout parent, int position, String mo) {
                TextView tv = (TextView) LayoutInflater.from(SpecialCheckAct.this).inflate(R.layout.item_tag_flow,
                        mResultFl, false);
                tv.setText(mo);
                return tv;
            }
        };
        mResultFl.setAdapter(mResultAdapter);

        // A status change sets isClosedFlag, which the submit and leave checks read. Closed hides
        // the open-only section and the add button. Open shows them again, whatever the delete
        // permission.
        mBinding.statusRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {

                    case R.id.open_rb:
                        isClosedFlag = 0;
                        mBinding.titleLayout.ibAdd.setVisibility(View.VISIBLE);
                        mBinding.openLayout.setVisibility(View.VISIBLE);
                        break;
                    case R.id.close_rb:
                        isClosedFlag = 1;
                        mBinding.titleLayout.ibAdd.setVisibility(View.GONE);
                        mBinding.openLayout.setVisibility(View.GONE);
                        break;

                }

            }
        });

        // The template list in ryJcb, drawn with the divider from getRecyclerViewDivider.
        checkTempletAdapter = new CheckTempletAdapter(nowActivity, additiveBeanList);
        mBinding.ryJcb.setLayoutManager(new LinearLayoutManager(nowActivity));
        mBinding.ryJcb.addItemDecoration(getRecyclerViewDivider(R.drawable.inset_recyclerview_divider));
        mBinding.ryJcb.setAdapter(checkTempletAdapter);

        // Two fixed rows, titled "dd" and "dd2", are listed. A click on either row opens the
        // question page, the same as the add button.
        ActivityBean activityBean = new ActivityBean();
        activityBean.setTitle("dd");
        ActivityBean activityBean2 = new ActivityBean();
        activityBean2.setTitle("dd2");
        additiveBeanList.add(activityBean);
        additiveBeanList.add(activityBean2);
        checkTempletAdapter.notifyDataSetChanged();

        checkTempletAdapter.setListener(new CheckTempletAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ActivityBean moreBook) {
                // The question page opens only when CommonUtils.isFastClick returns false.
                if (!CommonUtils.isFastClick()) {
                    toMakeQuestion();
                }
            }

            @Override
            public void onItemLongClick(ActivityBean moreBook) {

            }
        });
    }

    /**
     * Vertical DividerItemDecoration drawn with the given drawable resource between rows.
     */
    public RecyclerView.ItemDecoration getRecyclerViewDivider(int id) {
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(id));
        return decoration;
    }

    /**
     * Both loads start here, after onCreate has created the views and progressDialog that their
     * callbacks use.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The empty templateId marks this as the first load, which is when mCurrentCheck takes its
        // baseline. true lets a found draft pull in the current user as checker.
        getInfo("", true, "");
        getOrganizationInfo();
    }

    /**
     * One handler for every view registered in onCreate, chosen by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back arrow. With a loaded record, every form value is compared with the record or
            // the baselines, and any difference shows the draft prompt. Without a record the page
            // closes at once. Here the spot batch is compared for every check type, and the diners
            // and camera counts only for their own type.
            case R.id.iv_back:

                /***********判断数据是否被更改过*********/
                if (mCheckListBean != null) {
                    /*更新日期*/
                    if (!TextUtils.isEmpty(mCheckListBean.getCreateTime())) {
                        // A stored createTime is the baseline for the date label. Without one,
                        // lastDate is the baseline.
                        if (!mBinding.tvDate.getText().toString().trim().equals(mCheckListBean.getCreateTime())) {
                            mHasEdit = true;
                        }
                    } else {
                        if (!mBinding.tvDate.getText().toString().trim().equals(lastDate)) {
                            mHasEdit = true;
                        }
                    }
                    // The explanation counts as changed when only one of the box and the record is
                    // empty, or when both are set and the trimmed box differs from the stored
                    // text.
                    if (TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !Util.isEmpty(mCheckListBean.getExplain())) {
                        mHasEdit = true;
                    } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && Util.isEmpty(mCheckListBean.getExplain())) {
                        mHasEdit = true;
                    } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !Util.isEmpty(mCheckListBean.getExplain()) && !mBinding.etExplain.getText().toString().trim().equals(mCheckListBean.getExplain())) {
                        mHasEdit = true;
                    }

                    // The result level is compared only while the status is open. With a loaded
                    // isQualified of 1, selecting a rule of level 2 is an edit. No selection is
                    // not an edit while the baseline is -1 or 0.
                    if (isClosedFlag == 0) {
                        if (mFlowLayout.getSelectedList() != null && mFlowLayout.getSelectedList().size() > 0) {
                            for (Integer integer : mFlowLayout.getSelectedList()) {
                                EditSelfCheckListBean.RuleListMo rulesBean = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(integer);
                                if (mCurrentCheck != rulesBean.getTemplateRuleLevel())
                                    mHasEdit = true;
                            }
                        } else {
                            if (mCurrentCheck != -1 && mCurrentCheck != 0)
                                mHasEdit = true;
                        }
                    }

                    // Each counter is compared as text with its baseline, so "05" differs from
                    // "5". An empty box always counts as an edit.
                    String toString = mBinding.etLackNum.getText().toString().trim();
                    //健康证缺少情况
                    if (!TextUtils.isEmpty(toString)) {
                        if (!toString.equals(mLackNum)) {
                            mHasEdit = true;
                        }
                    } else {
                        mHasEdit = true;
                    }
                    // The spot-batch box is compared for all three types, including those whose
                    // section is hidden, with the empty-means-edit rule.
                    String string = mBinding.etSpotNum.getText().toString().trim();
                    //抽检食品批次
                    if (!TextUtils.isEmpty(string)) {
                        if (!string.equals(mSpotNum)) {
                            mHasEdit = true;
                        }
                    } else {
                        mHasEdit = true;
                    }
                    // The diners count is compared only for type "1001", and the camera count only
                    // for "1002". An empty box here is compared as "" against the baseline.
                    String dinnersNum = mBinding.etDinnersNum.getText().toString().trim();
                    //就餐人数
                    if ("1001".equals(mCheckType) && !dinnersNum.equals(mDinnersNum)) {
                        mHasEdit = true;
                    }
                    String cameraNum = mBinding.etCameraNum.getText().toString().trim();
                    //监控支路数
                    if ("1002".equals(mCheckType) && !cameraNum.equals(mCameraNum)) {
                        mHasEdit = true;
                    }
                    String past0Num = mBinding.etPast0Num.getText().toString().trim();
                    //过期食品批次
                    if (!TextUtils.isEmpty(past0Num)) {
                        if (!past0Num.equals(mPast0Num)) {
                            mHasEdit = true;
                        }
                    } else {
                        mHasEdit = true;
                    }
                    String past1Num = mBinding.etPast1Num.getText().toString().trim();
                    //过期食品重量
                    if (!TextUtils.isEmpty(past1Num)) {
                        if (!past1Num.equals(mPast1Num)) {
                            mHasEdit = true;
                        }
                    } else {
                        mHasEdit = true;
                    }

                    // The handling measures are compared as sets: containsAll in both directions
                    // ignores order and duplicates. A stored "整改,立案" against a selection of 立案 and
                    // 整改 is unchanged. Selecting something when nothing was stored is an edit, and
                    // so is clearing a stored list.
                    if (isClosedFlag == 0) {
                        if (mResultFl.getSelectedList() != null && mResultFl.getSelectedList().size() > 0) {
                            List<String> selectRuslt = new ArrayList<>();
                            for (Integer integer : mResultFl.getSelectedList()) {
                                String rulesBean = (String) mResultAdapter.getItem(integer);
                                selectRuslt.add(rulesBean);
                            }
                            if (mDataList != null && mDataList.size() > 0 && (!mDataList.containsAll(selectRuslt) || !selectRuslt.containsAll(mDataList))) {
                                mHasEdit = true;
                            } else if (mDataList == null || mDataList.size() <= 0) {
                                mHasEdit = true;
                            }
                        } else {
                            if (mDataList != null && mDataList.size() > 0) {
                                mHasEdit = true;
                            }
                        }
                    }

                    // A switch between open and closed counts as an edit on its own.
                    if (mStartCloseFlag != isClosedFlag) {
                        mHasEdit = true;
                    }

                    // The prompt either saves a draft or finishes. finish() here skips
                    // onBackPressed.
                    if (mHasEdit) {
                        showTips();
                    } else
                        finish();
                } else
                    finish();


                break;
            // Opens the question page. Its result comes back as request 67 and reloads the
            // statistics for the chosen template.
            case R.id.ib_add:
                if (!CommonUtils.isFastClick()) {
                    toMakeQuestion();
                }
                break;
            // Opens the signature page for the accompanying person. hasSign says whether a
            // signature exists, and the result comes back as request 68 with result code 110.
            case R.id.accompanySign_layout:
                Intent intent = new Intent(this, SiginPageActvity.class);
                intent.putExtra("hasSign", mHasSign);
                intent.putExtra("checkType", 4);
                startActivityForResult(intent, 68);
                break;
            case R.id.tv_sure:
                //检查内容
                if (isClosedFlag == 0 && TextUtils.isEmpty(mId)) {
                    // Checks run in this order: a template answered (open status only), then at
                    // least two checkers, then a result tag (open status only), then the signature
                    // check. Each failed check shows a toast and stops.
                    Toast.makeText(getApplicationContext(), "请先选择模板做题", Toast.LENGTH_SHORT).show();
                    return;
                }
                //检查人员
                if (TextUtils.isEmpty(selectItemsID)) {
                    Toast.makeText(getApplicationContext(), "请选择检查人员", Toast.LENGTH_SHORT).show();
                    return;
                } else if (selectItemsID.split(",").length < 2) {
                    // "12,15" splits into two pieces and passes. "12" gives one piece and is
                    // refused.
                    Toast.makeText(getApplicationContext(), "请至少添加两位检查人员", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Closed checks need no result tag because submitClose sends none.
                if (isClosedFlag == 0 && (mFlowLayout.getSelectedList() == null || mFlowLayout.getSelectedList().size() == 0)) {
                    Toast.makeText(getApplicationContext(), "请选择检查结果", Toast.LENGTH_SHORT).show();
                    return;
                }

                //判断是否签字
                int signNum = 0;
                // Counts the checkers that have a signature path. Any unsigned checker, or a
                // missing accompanying signature, shows a prompt whose confirm button still
                // submits through toNext.
                if (mCheckSignList != null && mCheckSignList.size() > 0) {
                    for (UserOrganizationListBean userOrganizationListBean : mCheckSignList
                    ) {
                        if (!TextUtils.isEmpty(userOrganizationListBean.getSignatureImg())) {
                            signNum++;
                        }
                    }
                }
                if ((signNum < mCheckSignList.size()) || TextUtils.isEmpty(mAccompanySign)) {
                    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            toNext();
                        }
                    };

                    DialogInterface.OnClickListener onClickListener2 = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    };
                    // "确认提交" submits anyway. "继续检查" closes the prompt and leaves the form as it
                    // is.
                    DialogUtils.showPromptDialog(nowActivity, "提示", "本次检查还有未签名人员", "确认提交", "继续检查", onClickListener, onClickListener2);
                } else {
                    toNext();
                }

                break;
            case R.id.tv_date:
                // The picker is built once, from the fixed earliest time in the call up to the
                // time of the first tap, and keeps that upper bound afterwards.
                if (mDatePicker == null) {
                    mDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            mBinding.tvDate.setText(time);
                        }
                    }, "2010-01-01 00:00", mFormat.format(new Date()), true);

                    mDatePicker.showSpecificTime(true); // 显示时和分
                    mDatePicker.setIsLoop(false); // 不允许循环滚动
                }
                // Each opening starts at the date label's current value.
                mDatePicker.show(mBinding.tvDate.getText().toString().trim());
                break;
            case R.id.tv_checker:
                if (!CommonUtils.isFastClick()) {
                    Intent intent2 = new Intent(this, SuperviseStaffActivity.class);
                    intent2.putExtra("ids", selectItemsID);
                    // The current ids are passed so the picker can show them. checkType goes as an
                    // int, which parseInt gives for "1000" to "1002". The result returns as
                    // request 77.
                    intent2.putExtra("fromWhere", Integer.parseInt(mCheckType));
                    startActivityForResult(intent2, 77);
                }
                break;
            // Minus stops at 0 and plus stops at 999 for every integer counter. An empty box is
            // left unchanged. "0" minus stays "0", and "999" plus stays "999".
            case R.id.iv_lack_sub:
                String toString1 = mBinding.etLackNum.getText().toString();
                if (!TextUtils.isEmpty(toString1)) {
                    int i = Integer.valueOf(toString1);
                    if (i > 0) {
                        i -= 1;
                    }
                    mBinding.etLackNum.setText(String.valueOf(i));
                }

                break;
            case R.id.iv_lack_add:
                String toString2 = mBinding.etLackNum.getText().toString();
                if (!TextUtils.isEmpty(toString2)) {
                    int i = Integer.valueOf(toString2);
                    if (i < 999)
                        i += 1;
                    mBinding.etLackNum.setText(String.valueOf(i));
                }

                break;
            case R.id.iv_spot_sub:
                String toString3 = mBinding.etSpotNum.getText().toString();
                if (!TextUtils.isEmpty(toString3)) {
                    int i = Integer.valueOf(toString3);
                    if (i > 0) {
                        i -= 1;
                    }
                    mBinding.etSpotNum.setText(String.valueOf(i));
                }

                break;
            case R.id.iv_spot_add:
                String toString4 = mBinding.etSpotNum.getText().toString();
                if (!TextUtils.isEmpty(toString4)) {
                    int i = Integer.valueOf(toString4);
                    if (i < 999) {
                        i += 1;
                    }
                    mBinding.etSpotNum.setText(String.valueOf(i));
                }

                break;
            case R.id.iv_past0_sub:
                String toString5 = mBinding.etPast0Num.getText().toString();
                if (!TextUtils.isEmpty(toString5)) {
                    int i = Integer.valueOf(toString5);
                    if (i > 0) {
                        i -= 1;
                    }
                    mBinding.etPast0Num.setText(String.valueOf(i));
                }

                break;
            case R.id.iv_past0_add:
                String toString6 = mBinding.etPast0Num.getText().toString();
                if (!TextUtils.isEmpty(toString6)) {
                    int i = Integer.valueOf(toString6);
                    if (i < 999)
                        i += 1;
                    mBinding.etPast0Num.setText(String.valueOf(i));
                }

                break;
            // Weight minus: a value above 1.0 drops by one and is formatted to one decimal, so 3.5
            // becomes "2.5". A value of 1.0 or less becomes "0". String.valueOf(v1) gives
            // BigDecimal the short decimal form of the double, not its full binary value.
            case R.id.iv_past1_sub:
                String toString7 = mBinding.etPast1Num.getText().toString();
                if (!TextUtils.isEmpty(toString7)) {
                    double v = Double.parseDouble(toString7);
                    if (v > 1.0) {
                        double v1 = v - 1.0;
                        String format = new DecimalFormat("#.#").format(new BigDecimal(String.valueOf(v1)));
                        mBinding.etPast1Num.setText(format);
                    } else if (v <= 1.0) {
                        mBinding.etPast1Num.setText("0");
                    }
                }

                break;
            // Weight plus: a value up to 998.9 rises by one, so 998.9 becomes "999.9". Anything
            // higher becomes "999.9". Each setText also passes through the watcher above.
            case R.id.iv_past1_add:
                String toString8 = mBinding.etPast1Num.getText().toString();
                if (!TextUtils.isEmpty(toString8)) {
                    double v = Double.parseDouble(toString8);
                    if (v <= 998.9) {
                        double v1 = v + 1.0;
                        String format = new DecimalFormat("#.#").format(new BigDecimal(String.valueOf(v1)));
                        mBinding.etPast1Num.setText(format);
                    } else {
                        mBinding.etPast1Num.setText(String.valueOf(999.9));
                    }
                }

                break;
            case R.id.iv_dinners_sub:
                String toString9 = mBinding.etDinnersNum.getText().toString();
                if (!TextUtils.isEmpty(toString9)) {
                    int i = Integer.valueOf(toString9);
                    if (i > 0) {
                        i -= 1;
                    }
                    mBinding.etDinnersNum.setText(String.valueOf(i));
                }

                break;
            case R.id.iv_dinners_add:
                String toString10 = mBinding.etDinnersNum.getText().toString();
                if (!TextUtils.isEmpty(toString10)) {
                    int i = Integer.valueOf(toString10);
                    if (i < 999) {
                        i += 1;
                    }
                    mBinding.etDinnersNum.setText(String.valueOf(i));
                }

                break;
            case R.id.iv_camera_sub:
                String toString11 = mBinding.etCameraNum.getText().toString();
                if (!TextUtils.isEmpty(toString11)) {
                    int i = Integer.valueOf(toString11);
                    if (i > 0) {
                        i -= 1;
                    }
                    mBinding.etCameraNum.setText(String.valueOf(i));
                }

                break;
            case R.id.iv_camera_add:
                String toString12 = mBinding.etCameraNum.getText().toString();
                if (!TextUtils.isEmpty(toString12)) {
                    int i = Integer.valueOf(toString12);
                    if (i < 999) {
                        i += 1;
                    }
                    mBinding.etCameraNum.setText(String.valueOf(i));
                }

                break;
        }
    }

    /**
     * Shown when leaving with changes. "是" runs toDraft, which finishes the page once the draft is
     * saved. "否" finishes without saving.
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

    /**
     * Final submit after tv_sure's checks. It decides whether any photo must be uploaded first and
     * which request ends the chain.
     */
    private void toNext() {
        // A camera photo carries netCaptureUrl only after TakePicture has finished. Until then the
        // capture path is cleared.
        if (!isCapture) {
            netCaptureUrl = "";
        }
        // With an existing record, the publish prompt opens and the submission below runs at the
        // same time. Without a record, the progress dialog is shown instead.
        if (!Util.isEmpty(mId)) {
            isPublic();
        } else {
            progressDialog.show();
        }
        /*先上传图片*/
        if (listPath.size() <= 1) {
            // With no photos the request goes out at once: submit while open, submitClose while
            // closed.
            if (isClosedFlag == 0) {
                submit();
            } else {
                submitClose();
            }
        } else {
            // false sends the chain's last step to submit or submitClose and not to submitDraft.
            mIsDraft = false;
            mUploadPicList = new ArrayList<>();
            mNeedUploadImgs = new ArrayList<>();
            // Only entries with a local valueUrl are queued for upload. Server photos and the
            // first empty entry are left for addServerPhotos.
            for (int i = 0; i < listPath.size(); i++) {
                if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                    mNeedUploadImgs.add(listPath.get(i));
                }
            }
            // Uploads the first queued photo, and the handler starts each later one. For [empty,
            // server "2", camera "0", album "1"], the camera photo goes with netCaptureUrl, then
            // the album photo with an empty path, and the image parameter ends as
            // "up1,up2,server".
            if (mNeedUploadImgs != null && mNeedUploadImgs.size() > 0) {
                mCurrentIndex = 0;
                // Flag "0" marks a camera photo, sent with netCaptureUrl. Flag "1" marks an album
                // photo, sent with an empty capture path. A photo with any other flag is not
                // uploaded, and the chain stops.
                if (mNeedUploadImgs.get(0).getIsCapture().equals("0")) {
                    UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), netCaptureUrl, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String json) {
                            parseUploadResult(json);
                        }
                    }, true, "suCheck", mTitle);
                } else if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("1")) {
                    UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), "", progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String json) {
                            parseUploadResult(json);
                        }
                    }, true, "suCheck", mTitle);
                }
            } else {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < networkListPath.size(); i++) {
                    stringBuffer.append(networkListPath.get(i));
                    if (i < networkListPath.size() - 1)
                        stringBuffer.append(",");
                }
                // With no new local photo, no upload runs; the server paths from the loaded
                // record are added to the image list when the form is built.
                mUploadPicList = new ArrayList<>();
                if (isClosedFlag == 0) {
                    submit();
                } else {
                    submitClose();
                }
            }
        }
    }


    /**
     * Drives the upload chain. parseUploadResult stores a path and sends what=1. The handler then
     * moves to the next queued photo, or after the last one sends the form chosen by mIsDraft and
     * isClosedFlag.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mCurrentIndex++;
                // With two photos, index 0 becomes 1 and the second upload starts. Index 1 then
                // becomes 2, which equals the size, so the request is sent.
                if (mCurrentIndex >= mNeedUploadImgs.size()) {//最后一个上传成功了
                    if (mIsDraft) {
                        submitDraft();
                    } else if (isClosedFlag == 0) {
                        submit();
                    } else {
                        submitClose();
                    }
                } else {
                    // The same flag rule as the first upload: "0" with netCaptureUrl, "1" with an
                    // empty path.
                    if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("0")) {
                        UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), netCaptureUrl, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String json) {
                                parseUploadResult(json);
                            }
                        }, true, "suCheck", mTitle);
                    } else if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("1")) {
                        UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), "", progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String json) {
                                parseUploadResult(json);
                            }
                        }, true, "suCheck", mTitle);
                    }
                }
            }
        }
    };

    /**
     * Reads an upload response into netCaptureUrl and closes the progress dialog. An empty
     * response only shows a toast. A response without data closes the dialog and shows a failure
     * toast.
     */
    private void parseUploadResultCapture(String json) {
        if (TextUtils.isEmpty(json)) {
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        UploadResultBean result = gson.fromJson(json, UploadResultBean.class);
        String imgpath = result.getData();
        if (!TextUtils.isEmpty(imgpath)) {
            // Each "%2F" in the returned path becomes "/", so "a%2Fb.jpg" becomes "a/b.jpg".
            netCaptureUrl = imgpath.replace("%2F", "/");
            progressDialog.cancel();
        } else {
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads every staff entry of the user's organization (page -1) and looks for the one whose
     * sysUserId matches the logged-in user id. The first match becomes the recorder. It is also
     * added as a checker, always when isDraft is false and only into an empty list when isDraft is
     * true.
     */
    private void getSignInfo(boolean isDraft) {
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        params.put("page", "-1");
        // The select permission code of the check type is sent, together with the user and
        // organization ids from SharedPrefUtils.
        switch (mCheckType) {
            case "1000":
                params.put("permissionCode", "appHotPotCheck:select");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1001":
                params.put("permissionCode", "appSchoolCheck:select");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1002":
                //餐饮
                params.put("permissionCode", "appMealOrderdingCheck:select");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
        }
        loadDataPost("https://api.example/gov/app/userOrganization/selectPeopleList", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int code, String msg, int errorCode) {
                progressDialog.cancel();
                try {
                    JSONObject object = new JSONObject(response);
                    String rows = object.getString("rows");
                    Gson gson = new Gson();
                    List<StaffCheckContentUserBean> staffCheckContentUserBeans = gson.fromJson(rows, new TypeToken<List<StaffCheckContentUserBean>>() {
                    }.getType());
                    if (staffCheckContentUserBeans != null) {
                        // The stored id is compared as text with each sysUserId. "0" is used when
                        // no id is stored.
                        String thisUserId = "" + SharedPrefUtils.getString(nowActivity, "id", "0");
                        for (int i = 0; i < staffCheckContentUserBeans.size(); i++) {
                            if (thisUserId.equals(String.valueOf(staffCheckContentUserBeans.get(i).getSysUserId()))) {
                                // Adding the user as checker also replaces selectItemsID with that
                                // single id.
                                if (!isDraft) {
                                    mBinding.tvChecker.setText(staffCheckContentUserBeans.get(i).getName());
                                    selectItemsID = staffCheckContentUserBeans.get(i).getId();

                                    UserOrganizationListBean userOrganizationListBean = new UserOrganizationListBean();
                                    userOrganizationListBean.setSignatureImg(staffCheckContentUserBeans.get(i).getSignatureImg());
                                    userOrganizationListBean.setName(staffCheckContentUserBeans.get(i).getName());
                                    userOrganizationListBean.setId(staffCheckContentUserBeans.get(i).getId());
                                    mCheckSignList.add(userOrganizationListBean);
                                } else {
                                    // For a draft, the user is added only when no checker was
                                    // restored, so stored checkers are kept.
                                    if (mCheckSignList == null || mCheckSignList.size() == 0) {
                                        mBinding.tvChecker.setText(staffCheckContentUserBeans.get(i).getName());
                                        selectItemsID = staffCheckContentUserBeans.get(i).getId();

                                        UserOrganizationListBean userOrganizationListBean = new UserOrganizationListBean();
                                        userOrganizationListBean.setSignatureImg(staffCheckContentUserBeans.get(i).getSignatureImg());
                                        userOrganizationListBean.setName(staffCheckContentUserBeans.get(i).getName());
                                        userOrganizationListBean.setId(staffCheckContentUserBeans.get(i).getId());
                                        mCheckSignList.add(userOrganizationListBean);
                                    }
                                }
                                mBinding.tvRecorder.setText(staffCheckContentUserBeans.get(i).getName());
                                // The loop stops after the first matching entry.
                                break;
                            }
                        }
                    }
                    // The tiles are refreshed even when no entry matched.
                    mCheckSignAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On failure the dialog closes and the server message is shown. The checker list stays
            // as it was.
            @Override
            public void onFailure(String response, int code, String msg, int errorCode) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }


    /**
     * 获取检查统计信息
     */
    public void getInfo(String templateId, boolean getSignInfo, String loadNextId) {

        // Loads the statistics and any draft for this organization and check type, optionally for
        // a template that was just answered, and fills the whole form. getSignInfo lets a found
        // draft add the current user as checker. loadNextId "1" marks the reload after the
        // question page, which enables the manual-result toast.
        progressDialog.show();

        // type is always "0". templateId is empty on the first load and carries the answered
        // template after request 67.
        Map<String, String> headers = new HashMap<>();
        headers.put("yydId", mOrgId);
        headers.put("type", "0");
        headers.put("checkWay", mCheckType);
        headers.put("templateId", templateId);

        switch (mCheckType) {
            case "1000":
                headers.put("permissionCode", "appHotPotCheck:select");
                headers.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                headers.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1001":
                headers.put("permissionCode", "appSchoolCheck:select");
                headers.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                headers.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1002":
                //餐饮
                headers.put("permissionCode", "appMealOrderdingCheck:select");
                headers.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                headers.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
        }

        loadDataPost("https://api.example/gov/app/checkSpecial/getStatistics", headers, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int code, String msg, int errorCode) {
                progressDialog.cancel();
                Log.i("gsc", "检查方法：" + response);
                Gson gson = new Gson();
                // A null result, for example from an empty body, falls to the else branch at the
                // end. That branch fetches the default checker and hides both grade layouts.
                mCheckListBean = gson.fromJson(response, new TypeToken<EditSelfCheckListBean>() {
                }.getType());
                if (mCheckListBean != null) {
                    // The draft part restores the accompanying signature, the server photos and
                    // the open/closed state.
                    EditSelfCheckListBean.ResultMo mo = mCheckListBean.problemResultDrat;
                    if (mo != null) {
                        // An empty stored signature keeps the current mAccompanySign.
                        if (!TextUtils.isEmpty(mo.principalSignatureImg)) {
                            mAccompanySign = mo.principalSignatureImg;
                            // The stored path is relative. The image host prefix is added only for
                            // display, and mAccompanySign keeps the relative path that is
                            // submitted.
                            Glide.with(SpecialCheckAct.this).load("https://img.example/" + mAccompanySign).into(mBinding.ivAccompanySign);
                        }

                        //添加检查照片
                        if (!TextUtils.isEmpty(mo.image)) {
                            // Photos are stored comma-joined, and empty pieces are skipped, so
                            // "a.jpg,,b.jpg" gives two entries. Each one not yet shown becomes a
                            // "2" entry in listPath with an empty value path and is also added to
                            // networkListPath.
                            String[] imgs = mo.image.split(",");
                            if (imgs != null) {
                                for (int i = 0; i < imgs.length; i++) {
                                    if (!TextUtils.isEmpty(imgs[i]) && !networkListPath.contains(imgs[i])) {
                                        ImgUrl imgUrl = new ImgUrl();
                                        imgUrl.setTextUrl(imgs[i]);
                                        imgUrl.setValueUrl("");
                                        imgUrl.setIsCapture("2");
                                        listPath.add(imgUrl);
                                        networkListPath.add(imgs[i]);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        // Both flags take the stored value, so the status is no edit until the
                        // user changes it. RadioGroup.check fires the listener when the checked
                        // button changes, which sets the same flag and updates the visibility.
                        mStartCloseFlag = mo.isClosedFlag;
                        isClosedFlag = mo.isClosedFlag;
                        if (isClosedFlag == 0)
                            mBinding.statusRg.check(R.id.open_rb);
                        else
                            mBinding.statusRg.check(R.id.close_rb);

                        if (getSignInfo)
                            getSignInfo(true);
                    }

                    //添加检查结果
                    List<EditSelfCheckListBean.RuleListMo> mo2 = mCheckListBean.getRuleList();
                    // The rules are replaced on every load, not appended.
                    mCheckResultList.clear();
                    if (mo2 != null && mo2.size() > 0) {
                        mCheckResultList.addAll((mo2));
                        // isDefaultLevel 2 preselects the first rule. On the reload after the
                        // question page it also asks the user to set the result by hand.
                        if (mCheckListBean.getIsDefaultLevel() == 2) {
                            mTagAdapter.setSelectedList(new int[]{0});
                            if ("1".equals(loadNextId)) {
                                ToastUtil.showToast(SpecialCheckAct.this, "本次检查结果不符合自动评定标准，请手动设置");
                            }
                        } else {
                            // Otherwise the rule whose level equals isQualified is selected. If
                            // several rules match, the last one stays selected, because each
                            // setSelectedList call replaces the selection.
                            int isQualified = mCheckListBean.getIsQualified();
                            // Only the first load sets the baseline. After a reload for a new
                            // template, a different selected level still counts as an edit when
                            // leaving.
                            if (TextUtils.isEmpty(templateId))
                                mCurrentCheck = isQualified;
                            for (int i = 0; i < mCheckResultList.size(); i++) {
                                EditSelfCheckListBean.RuleListMo mo3 = mCheckResultList.get(i);
                                if (mo3.getTemplateRuleLevel() == isQualified) {
                                    mTagAdapter.setSelectedList(new int[]{i});
                                }
                            }
                        }
                        // Redraws the tags after the list and the selection have changed.
                        mTagAdapter.notifyDataChanged();
                    }

                    // Stored checkers replace the list. Names and ids are joined by commas in the
                    // same order, so ids 12 and 15 give "12,15". Without stored checkers,
                    // getSignInfo(true) adds the current user, but only into an empty list.
                    List<EditSelfCheckListBean.CheckerMo> mo3 = mCheckListBean.problemResultSignatureVos;
                    if (mo3 != null && mo3.size() > 0) {
                        mCheckSignList.clear();
                        StringBuffer nameStr = new StringBuffer();
                        StringBuffer idStr = new StringBuffer();
                        for (int i = 0; i < mo3.size(); i++) {
                            nameStr.append(mo3.get(i).name);
                            idStr.append(mo3.get(i).id);
                            if (i < mo3.size() - 1) {
                                nameStr.append(",");
                                idStr.append(",");
                            }

                            UserOrganizationListBean userOrganizationListBean = new UserOrganizationListBean();
                            userOrganizationListBean.setSignatureImg(mo3.get(i).signatureImg);
                            userOrganizationListBean.setName(mo3.get(i).name);
                            userOrganizationListBean.setId(String.valueOf(mo3.get(i).id));
                            mCheckSignList.add(userOrganizationListBean);
                        }

                        mBinding.tvChecker.setText(nameStr.toString());
                        selectItemsID = idStr.toString();
                        mCheckSignAdapter.notifyDataSetChanged();
                    } else {
                        getSignInfo(true);
                    }


                    // Replaced on every load. An empty id keeps an open-status submit blocked.
                    mId = mCheckListBean.getId();

                    // Template type 507 shows counts per item class. 506 and 1889 show the total,
                    // the score and the bjf score. Any other type leaves both layouts as they
                    // were.
                    if (mCheckListBean.templateType == 507) {
                        mBinding.noGradeLayout.setVisibility(View.VISIBLE);
                        mBinding.hasGradeLayout.setVisibility(View.GONE);
                        //重点项
                        mBinding.pointLeft.setText(String.valueOf(mCheckListBean.getBugImportantNum()));
                        // Each class shows its problem count beside its item count, with the class
                        // total in the label.
                        mBinding.pointRight.setText(String.valueOf(mCheckListBean.getImportantNum()));
                        mBinding.pointNum.setText("重点项(" + mCheckListBean.getImportantcon() + ")");
                        //一般项
                        mBinding.normalLeft.setText(String.valueOf(mCheckListBean.getBugCommonlyNum()));
                        mBinding.normalRight.setText(String.valueOf(mCheckListBean.getCommonlyNum()));
                        mBinding.normalNum.setText("一般项(" + mCheckListBean.getCommonlycon() + ")");
                        //合计
                        mBinding.resultLeft.setText(String.valueOf(
                                Integer.valueOf(mCheckListBean.getBugImportantNum()) +
                                        Integer.valueOf(mCheckListBean.getBugCommonlyNum())));
                        // The totals add the two classes as integers: 2 important and 3 common
                        // problems show 5.
                        mBinding.resultRight.setText(String.valueOf(
                                Integer.valueOf(mCheckListBean.getImportantNum()) +
                                        Integer.valueOf(mCheckListBean.getCommonlyNum())));
                        mBinding.resultNum.setText("结果项(" + (
                                Integer.valueOf(mCheckListBean.getImportantcon()) +
                                        Integer.valueOf(mCheckListBean.getCommonlycon())) + ")");
                    } else if (mCheckListBean.templateType == 506 || mCheckListBean.templateType == 1889) {
                        mBinding.noGradeLayout.setVisibility(View.GONE);
                        mBinding.hasGradeLayout.setVisibility(View.VISIBLE);
                        mBinding.tvTotal.setText(mCheckListBean.total);
                        mBinding.tvGrade.setText(mCheckListBean.score);
                        mBinding.tvBjf.setText(mCheckListBean.bjfScore);
                    }

                    // The qualification name from the server is shown as is, independent of the
                    // selected tag.
                    mBinding.tvResult.setText(mCheckListBean.getIsQualifiedName());

                    // A loaded record shows its own createTime. Now is shown, and is the baseline
                    // for the unsaved-change check, when the record has none.
                    lastDate = mFormat.format(new Date());
                    mBinding.tvDate.setText(TextUtils.isEmpty(mCheckListBean.getCreateTime()) ? lastDate : mCheckListBean.getCreateTime());

                    // The explanation is cleared when the record has none, so a reload never keeps
                    // the old text.
                    if (!TextUtils.isEmpty(mCheckListBean.getExplain())) {
                        mBinding.etExplain.setText(mCheckListBean.getExplain());
                    } else {
                        mBinding.etExplain.setText("");
                    }

                    // Stored measures are matched to this type's labels by text. Stored labels not
                    // in mResultList stay in mDataList but cannot be selected. For "1001", "整改,立案"
                    // selects positions 1 and 2.
                    String registers = mCheckListBean.resultHandl;
                    if (!TextUtils.isEmpty(registers)) {
                        // Arrays.asList gives a fixed-size list backed by the split array, and the
                        // code only reads it.
                        mDataList = Arrays.asList(registers.split(","));
                        List<Integer> integers = new ArrayList<>();
                        for (int i = 0; i < mResultList.size(); i++) {
                            if (mDataList.contains(mResultList.get(i))) {
                                integers.add(i);
                            }
                        }
                        int[] selectedList = new int[integers.size()];
                        for (int i = 0; i < integers.size(); i++) {
                            selectedList[i] = integers.get(i);
                        }
                        mResultAdapter.setSelectedList(selectedList);
                    }

                    //健康证缺少情况
                    if (!TextUtils.isEmpty(mCheckListBean.healthCertificatesLack)) {
                        // Each counter and its baseline change only when the record has a
                        // non-empty value. An empty stored value keeps the previous box text and
                        // baseline.
                        mLackNum = mCheckListBean.healthCertificatesLack;
                        mBinding.etLackNum.setText(mLackNum);
                    }
                    //过期食品批次
                    if (!TextUtils.isEmpty(mCheckListBean.expiredFoodBatch)) {
                        mPast0Num = mCheckListBean.expiredFoodBatch;
                        mBinding.etPast0Num.setText(mPast0Num);
                    }
                    //过期食品重量
                    if (!TextUtils.isEmpty(mCheckListBean.expiredFoodWeight)) {
                        mPast1Num = mCheckListBean.expiredFoodWeight;
                        mBinding.etPast1Num.setText(mPast1Num);
                    }
                    //抽检食品批次
                    if (!TextUtils.isEmpty(mCheckListBean.checkFoodBatch)) {
                        mSpotNum = mCheckListBean.checkFoodBatch;
                        mBinding.etSpotNum.setText(mSpotNum);
                    }
                    //就餐人数
                    if (!TextUtils.isEmpty(mCheckListBean.peopleEatingNumber)) {
                        mDinnersNum = mCheckListBean.peopleEatingNumber;
                        mBinding.etDinnersNum.setText(mDinnersNum);
                    }
                    //监控支路数
                    if (!TextUtils.isEmpty(mCheckListBean.monitorBranchNumber)) {
                        mCameraNum = mCheckListBean.monitorBranchNumber;
                        mBinding.etCameraNum.setText(mCameraNum);
                    }
                } else {
                    // No record: the current user is added as checker, and neither grade layout is
                    // shown.
                    getSignInfo(false);
                    mBinding.noGradeLayout.setVisibility(View.GONE);
                    mBinding.hasGradeLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(String response, int code, String msg, int errorCode) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));

    }

    /**
     * Fills the organization card and replaces the intent's check count with the server's. A
     * failure is ignored, so the intent value stays.
     */
    private void getOrganizationInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", mOrgId);
        params.put("checkWay", mCheckType);

        switch (mCheckType) {
            case "1000":
                params.put("permissionCode", "appHotPotCheck:select");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1001":
                params.put("permissionCode", "appSchoolCheck:select");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1002":
                //餐饮
                params.put("permissionCode", "appMealOrderdingCheck:select");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
        }

        // This request runs independently of getInfo and does not touch the progress dialog.
        loadDataPost("https://api.example/gov/app/organization/selectOrganizationMessage", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int code, String msg, int errorCode) {
                Gson gson = new Gson();
                Organization organization = gson.fromJson(response, new TypeToken<Organization>() {

                }.getType());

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
            public void onFailure(String response, int code, String msg, int errorCode) {

            }
        }));
    }

    /**
     * 提交
     */
    private void submit() {

        // Sends the open-status conclusion. It runs once all local photos are uploaded, or at once
        // when there are none. Values come straight from the views at call time.
        Map<String, String> headers = new HashMap<>();
        // An empty id is sent as "".
        headers.put("id", TextUtils.isEmpty(mId) ? "" : mId);
        headers.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        // The date label is sent as shown, in the yyyy-MM-dd HH:mm form.
        String format = mBinding.tvDate.getText().toString().trim();
        headers.put("createTime", format);
        headers.put("userOrganizationId", selectItemsID);
        headers.put("organizationId", TextUtils.isEmpty(mOrgId) ? "" : mOrgId);
        // organizationId is the checked organization from the intent. sysOrganizationId is the
        // user's own organization from SharedPrefUtils.
        headers.put("sysOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        // Checker signatures are sent as id$path, separated by commas. An unsigned checker keeps
        // the "$", as in "12$a.png,15$".
        if (mCheckSignList != null && mCheckSignList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mCheckSignList.size(); i++) {
                stringBuffer.append(mCheckSignList.get(i).getId());
                stringBuffer.append("$");
                stringBuffer.append(!TextUtils.isEmpty(mCheckSignList.get(i).getSignatureImg()) ? mCheckSignList.get(i).getSignatureImg() : "");
                if (i != mCheckSignList.size() - 1)
                    stringBuffer.append(",");
            }
            headers.put("userOrgIdAndSignatureImg", stringBuffer.toString());
        } else {
            headers.put("userOrgIdAndSignatureImg", "");
        }

        headers.put("check", mCheckType);
        headers.put("explain", TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) ? "" : mBinding.etExplain.getText().toString().trim());
        // The accompanying signature's relative path, or "" when unsigned.
        headers.put("principalSignatureImg", mAccompanySign);

        // Server photos go after the new uploads, so the image value lists new photos first.
        addServerPhotos();

        // A null or empty list sends "" as image.
        if (mUploadPicList != null && mUploadPicList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mUploadPicList.size(); i++) {
                stringBuffer.append(mUploadPicList.get(i));
                if (i != mUploadPicList.size() - 1)
                    stringBuffer.append(",");
            }
            headers.put("image", stringBuffer.toString());
        } else {
            headers.put("image", "");
        }

        // isQualified is the level of the last selected position. tv_sure has already required one
        // selection, and 0 remains only when the selection is empty.
        int isQualified = 0;
        for (Integer integer : mFlowLayout.getSelectedList()) {
            EditSelfCheckListBean.RuleListMo rulesBean = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(integer);
            isQualified = rulesBean.getTemplateRuleLevel();
        }
        headers.put("isQualified", String.valueOf(isQualified));

        // The health-certificate, expired-batch and expired-weight counters are sent for every
        // type. Only the counter of the type's own section is added below.
        String lack = mBinding.etLackNum.getText().toString().trim();
        headers.put("healthCertificatesLack", TextUtils.isEmpty(lack) ? "" : lack);

        String past1 = mBinding.etPast0Num.getText().toString().trim();
        headers.put("expiredFoodBatch", TextUtils.isEmpty(past1) ? "" : past1);

        String past2 = mBinding.etPast1Num.getText().toString().trim();
        headers.put("expiredFoodWeight", TextUtils.isEmpty(past2) ? "" : past2);

        // Each type adds its own counter and its delete permission code.
        switch (mCheckType) {
            case "1000":
                String spot = mBinding.etSpotNum.getText().toString().trim();
                headers.put("checkFoodBatch", TextUtils.isEmpty(spot) ? "" : spot);
                headers.put("permissionCode", "appHotPotCheck:delete");
                headers.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                headers.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1001":

                String dinners = mBinding.etDinnersNum.getText().toString().trim();
                headers.put("peopleEatingNumber", TextUtils.isEmpty(dinners) ? "" : dinners);
                headers.put("permissionCode", "appSchoolCheck:delete");
                headers.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                headers.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1002":
                //餐饮

                String camera = mBinding.etCameraNum.getText().toString().trim();
                headers.put("monitorBranchNumber", TextUtils.isEmpty(camera) ? "" : camera);
                headers.put("permissionCode", "appMealOrderdingCheck:delete");
                headers.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                headers.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
        }
        // The selected measures are joined by commas and the trailing comma is removed: 整改 and 立案
        // give "整改,立案".
        if (mResultFl.getSelectedList() != null && mResultFl.getSelectedList().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (Integer integer : mResultFl.getSelectedList()) {
                String rulesBean = (String) mResultAdapter.getItem(integer);
                stringBuffer.append(rulesBean);
                stringBuffer.append(",");
            }
            headers.put("resultHandl", stringBuffer.toString().endsWith(",") ?
                    (stringBuffer.toString().substring(0, (stringBuffer.toString().length()) - 1)) : stringBuffer.toString());
        } else {
            headers.put("resultHandl", "");
        }

        loadDataPost("https://api.example/gov/app/checkSpecial/newConclusionSave", headers, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int code, String msg, int errorCode) {
                progressDialog.cancel();
                // On success, the EventBus event and the "update" broadcast let other screens
                // refresh, and then the page closes. On failure the form stays open so that the
                // user can submit again.
                EventBus.getDefault().post(new BanzuEvent(3900));
                Intent intent = new Intent();
                intent.setAction("update");
                sendBroadcast(intent);
                Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(String response, int code, String msg, int errorCode) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * 已关闭的提交
     */
    private void submitClose() {
        // Sends a closed-status result with the same checkers, photos, explanation and counters as
        // submit. It adds isClosedFlag "1" and sends no id, isQualified or handling measures.
        Map<String, String> headers = new HashMap<>();
        headers.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        String format = mBinding.tvDate.getText().toString().trim();
        headers.put("createTime", format);
        headers.put("userOrganizationId", selectItemsID);
        headers.put("organizationId", TextUtils.isEmpty(mOrgId) ? "" : mOrgId);
        headers.put("sysOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        if (mCheckSignList != null && mCheckSignList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mCheckSignList.size(); i++) {
                stringBuffer.append(mCheckSignList.get(i).getId());
                stringBuffer.append("$");
                stringBuffer.append(!TextUtils.isEmpty(mCheckSignList.get(i).getSignatureImg()) ? mCheckSignList.get(i).getSignatureImg() : "");

                if (i != mCheckSignList.size() - 1)
                    stringBuffer.append(",");
            }
            headers.put("userOrgIdAndSignatureImg", stringBuffer.toString());
        } else {
            headers.put("userOrgIdAndSignatureImg", "");
        }

        headers.put("check", mCheckType);
        // Always "1" here, because toNext calls this only while isClosedFlag is 1.
        headers.put("isClosedFlag", "1");
        headers.put("explain", TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) ? "" : mBinding.etExplain.getText().toString().trim());
        headers.put("principalSignatureImg", mAccompanySign);

        // The server photos are appended as in submit, after any new uploads.
        addServerPhotos();


        if (mUploadPicList != null && mUploadPicList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mUploadPicList.size(); i++) {
                stringBuffer.append(mUploadPicList.get(i));
                if (i != mUploadPicList.size() - 1)
                    stringBuffer.append(",");
            }
            headers.put("image", stringBuffer.toString());
        } else {
            headers.put("image", "");
        }

        String lack = mBinding.etLackNum.getText().toString().trim();
        headers.put("healthCertificatesLack", TextUtils.isEmpty(lack) ? "" : lack);

        String past1 = mBinding.etPast0Num.getText().toString().trim();
        headers.put("expiredFoodBatch", TextUtils.isEmpty(past1) ? "" : past1);

        String past2 = mBinding.etPast1Num.getText().toString().trim();
        headers.put("expiredFoodWeight", TextUtils.isEmpty(past2) ? "" : past2);

        switch (mCheckType) {
            case "1000":
                String spot = mBinding.etSpotNum.getText().toString().trim();
                headers.put("checkFoodBatch", TextUtils.isEmpty(spot) ? "" : spot);
                headers.put("permissionCode", "appHotPotCheck:delete");
                headers.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                headers.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1001":

                String dinners = mBinding.etDinnersNum.getText().toString().trim();
                headers.put("peopleEatingNumber", TextUtils.isEmpty(dinners) ? "" : dinners);
                headers.put("permissionCode", "appSchoolCheck:delete");
                headers.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                headers.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1002":
                //餐饮

                String camera = mBinding.etCameraNum.getText().toString().trim();
                headers.put("monitorBranchNumber", TextUtils.isEmpty(camera) ? "" : camera);
                headers.put("permissionCode", "appMealOrderdingCheck:delete");
                headers.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                headers.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
        }
        // Success and failure are handled exactly as in submit.
        loadDataPost("https://api.example/gov/app/checkSpecial/checkClose", headers, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int code, String msg, int errorCode) {
                progressDialog.cancel();
                EventBus.getDefault().post(new BanzuEvent(3900));
                Intent intent = new Intent();
                intent.setAction("update");
                sendBroadcast(intent);
                Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(String response, int code, String msg, int errorCode) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Saves a draft from the leave prompt. Photos are handled as in toNext, but mIsDraft is true,
     * so the chain ends in submitDraft. The progress dialog stays up for the whole chain, and no
     * publish prompt is shown.
     */
    private void toDraft() {

        progressDialog.show();

        // With no photos the draft is sent at once.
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
            // The upload order and flag rules are the same as in toNext.
            if (mNeedUploadImgs != null && mNeedUploadImgs.size() > 0) {
                mCurrentIndex = 0;
                if (mNeedUploadImgs.get(0).getIsCapture().equals("0")) {
                    UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), netCaptureUrl, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String json) {
                            parseUploadResult(json);
                        }
                    }, true, "suCheck", mTitle);
                } else if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("1")) {
                    UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), "", progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String json) {
                            parseUploadResult(json);
                        }
                    }, true, "suCheck", mTitle);
                }
            } else {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < networkListPath.size(); i++) {
                    stringBuffer.append(networkListPath.get(i));
                    if (i < networkListPath.size() - 1)
                        stringBuffer.append(",");
                }
                mUploadPicList = new ArrayList<>();
                submitDraft();
            }
        }

    }

    /**
     * Posts whatever is filled in, without tv_sure's checks. It sends the current isClosedFlag and
     * the handling measures in both states.
     */
    private void submitDraft() {
        Map<String, String> headers = new HashMap<>();
        // An existing record id lets the draft update that record, and an empty id is sent as "".
        headers.put("id", TextUtils.isEmpty(mId) ? "" : mId);
        headers.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        String format = mBinding.tvDate.getText().toString().trim();
        headers.put("createTime", format);
        headers.put("userOrganizationId", selectItemsID);
        headers.put("organizationId", TextUtils.isEmpty(mOrgId) ? "" : mOrgId);
        headers.put("sysOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        headers.put("isClosedFlag", String.valueOf(isClosedFlag));
        if (mCheckSignList != null && mCheckSignList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mCheckSignList.size(); i++) {
                stringBuffer.append(mCheckSignList.get(i).getId());
                stringBuffer.append("$");
                stringBuffer.append(!TextUtils.isEmpty(mCheckSignList.get(i).getSignatureImg()) ? mCheckSignList.get(i).getSignatureImg() : "");
                if (i != mCheckSignList.size() - 1)
                    stringBuffer.append(",");
            }
            headers.put("userOrgIdAndSignatureImg", stringBuffer.toString());
        } else {
            headers.put("userOrgIdAndSignatureImg", "");
        }

        headers.put("check", mCheckType);
        headers.put("explain", TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) ? "" : mBinding.etExplain.getText().toString().trim());
        headers.put("principalSignatureImg", mAccompanySign);


        addServerPhotos();

        if (mUploadPicList != null && mUploadPicList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mUploadPicList.size(); i++) {
                stringBuffer.append(mUploadPicList.get(i));
                if (i != mUploadPicList.size() - 1)
                    stringBuffer.append(",");
            }
            headers.put("image", stringBuffer.toString());
        } else {
            headers.put("image", "");
        }


        // Unlike submit, an empty result selection is sent as "" and not as 0.
        if (mFlowLayout.getSelectedList() != null && mFlowLayout.getSelectedList().size() > 0) {
            int isQualified = 0;
            for (Integer integer : mFlowLayout.getSelectedList()) {
                EditSelfCheckListBean.RuleListMo rulesBean = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(integer);
                isQualified = rulesBean.getTemplateRuleLevel();
            }
            headers.put("isQualified", String.valueOf(isQualified));
        } else {
            headers.put("isQualified", "");
        }

        String lack = mBinding.etLackNum.getText().toString().trim();
        headers.put("healthCertificatesLack", TextUtils.isEmpty(lack) ? "" : lack);

        String past1 = mBinding.etPast0Num.getText().toString().trim();
        headers.put("expiredFoodBatch", TextUtils.isEmpty(past1) ? "" : past1);

        String past2 = mBinding.etPast1Num.getText().toString().trim();
        headers.put("expiredFoodWeight", TextUtils.isEmpty(past2) ? "" : past2);

        switch (mCheckType) {
            case "1000":
                String spot = mBinding.etSpotNum.getText().toString().trim();
                headers.put("checkFoodBatch", TextUtils.isEmpty(spot) ? "" : spot);
                headers.put("permissionCode", "appHotPotCheck:delete");
                headers.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                headers.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1001":

                String dinners = mBinding.etDinnersNum.getText().toString().trim();
                headers.put("peopleEatingNumber", TextUtils.isEmpty(dinners) ? "" : dinners);
                headers.put("permissionCode", "appSchoolCheck:delete");
                headers.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                headers.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1002":
                //餐饮

                String camera = mBinding.etCameraNum.getText().toString().trim();
                headers.put("monitorBranchNumber", TextUtils.isEmpty(camera) ? "" : camera);
                headers.put("permissionCode", "appMealOrderdingCheck:delete");
                headers.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                headers.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
        }

        if (mResultFl.getSelectedList() != null && mResultFl.getSelectedList().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (Integer integer : mResultFl.getSelectedList()) {
                String rulesBean = (String) mResultAdapter.getItem(integer);
                stringBuffer.append(rulesBean);
                stringBuffer.append(",");
            }
            headers.put("resultHandl", stringBuffer.toString().endsWith(",") ?
                    (stringBuffer.toString().substring(0, (stringBuffer.toString().length()) - 1)) : stringBuffer.toString());
        } else {
            headers.put("resultHandl", "");
        }

        // A draft save closes the page on success but sends neither the EventBus event nor the
        // broadcast.
        loadDataPost("https://api.example/gov/app/checkSpecial/saveDraft", headers, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int code, String msg, int errorCode) {
                progressDialog.cancel();
                Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(String response, int code, String msg, int errorCode) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * 解析上传结果，记录网络地址后继续上传下一张
     */
    private void parseUploadResult(String json) {
        // An empty response stops the chain: the dialog closes and no request is sent. Pressing
        // submit again restarts the chain from the first local photo.
        if (TextUtils.isEmpty(json)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        UploadResultBean result = gson.fromJson(json, UploadResultBean.class);

        String imgpath = result.getData();
        // A response without data stops the chain in the same way.
        if (TextUtils.isEmpty(imgpath)) {
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // "%2F" in the path becomes "/". The path is stored before the handler moves on, which
        // keeps mUploadPicList in upload order.
        imgpath = imgpath.replace("%2F", "/");
        mUploadPicList.add(imgpath);
        handler.sendEmptyMessage(1);
    }


    /**
     * Asks whether to publish this result. "是" shows the progress dialog and publishes the current
     * record. "否" closes the prompt. The submission started by toNext runs either way.
     */
    private void isPublic() {

        DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.show();
                publicity(mId);

            }
        };

        DialogInterface.OnClickListener listener2 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                publicAlertDialog.dismiss();

            }
        };

        publicAlertDialog = DialogUtils.showPromptDialog(nowActivity, "提示", "是否将本次检查结果公示到公众端？", "是", "否", listener1, listener2);
    }



    private void publicity(String id) {

        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPrefUtils.getString(this, "id", "0") + "");
        // Sends the record id with isOpen "1,2" and the type's delete permission code.
        params.put("isOpen", "1,2");
        params.put("ids", id);

        switch (mCheckType) {
            case "1000":
                params.put("permissionCode", "appHotPotCheck:delete");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1001":

                params.put("permissionCode", "appSchoolCheck:delete");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1002":
                //餐饮
                params.put("permissionCode", "appMealOrderdingCheck:delete");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
        }

        // Success does nothing further. Failure shows the server message.
        loadDataPost("https://api.example/gov/app/checkSpecial/publicityResult", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int code, String msg, int errorCode) {

            }

            @Override
            public void onFailure(String response, int code, String msg, int errorCode) {

                ToastUtil.showToast(nowActivity, msg);

            }
        }));

    }

    /**
     * Opens the question page for this type and organization. A result code of 3 with data returns
     * as request 67 and reloads the statistics for the chosen template.
     */
    private void toMakeQuestion() {
        Intent intent = new Intent(SpecialCheckAct.this, SpecialQuestionAct.class);
        intent.putExtra("titleName", mTitle + "内容");
        intent.putExtra("check", mCheckType);
        intent.putExtra("yydId", mOrgId);
        startActivityForResult(intent, 67);
    }

    /**
     * Whether the accompanying signature exists, as reported by the last request-68 result. It is
     * passed back to the signature page as hasSign.
     */
    private boolean mHasSign;

    @Override
    public void onCamera() {
        // The camera result returns as request 909.
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this);
        // The limit is 6 minus one less than the adapter's item count. With 3 items, up to 4 more
        // photos may be picked. Picks return as request 188.
        model.setMaxSelectNum(6 - (mAdapter.getItemCount() - 1));
        model.forResult(188);
    }

    /**
     * Handles photo picks (909, 188), staff selection (77), the question page (67), checker
     * signatures (30000) and the accompanying signature (68). Every accepted branch sets mHasEdit.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results need only non-null data, whatever the result code.
        if ((requestCode == 909 || requestCode == 188) && data != null) {
            mHasEdit = true;
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (result != null && result.size() > 0) {
                for (LocalMedia media : result
                ) {
                    ImgUrl imgUrl = new ImgUrl();
                    imgUrl.setTextUrl("");
                    // The compressed file is used when the picker produced one, and the original
                    // path otherwise.
                    if (media.isCompressed()) {
                        imgUrl.setValueUrl(media.getCompressPath());
                    } else {
                        imgUrl.setValueUrl(media.getPath());
                    }
                    // The flag records where a photo came from and chooses the capture path used
                    // during upload.
                    if (requestCode == 909)
                        imgUrl.setIsCapture("0");
                    else
                        imgUrl.setIsCapture("1");
                    listPath.add(imgUrl);
                    // Only the first camera photo runs TakePicture on cameraTv. Once isCapture is
                    // true, later camera photos skip it and reuse netCaptureUrl.
                    if (requestCode == 909) {//拍照
                        if (!isCapture) {
                            progressDialog.show();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    // TakePicture is created on a worker thread. Posting
                                    // runnableCapture through handlerCapture moves the follow-up
                                    // onto the handler's thread after 200 ms, whatever thread
                                    // calls saveSuccess.
                                    new TakePicture(nowActivity, mBinding.cameraTv, new TakePicture.SaveCallBack() {
                                        @Override
                                        public void saveSuccess() {

                                            /*延迟200毫秒*/
                                            handlerCapture.postDelayed(runnableCapture, 200);

                                        }
                                    });
                                }
                            }).start();
                        }

                    }

                }
                // Redraws the tiles after all the picked photos have been added.
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 77) {
            // The staff picker counts only with RESULT_OK and data.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    mHasEdit = true;
                    String srt = data.getStringExtra("ids");
                    // A trailing comma from the picker is removed, so "12,15," becomes "12,15". An
                    // empty extra keeps the previous ids, and names follow the same rule.
                    if (!TextUtils.isEmpty(srt)) {
                        if (srt.endsWith(","))
                            selectItemsID = srt.substring(0, srt.length() - 1);
                        else
                            selectItemsID = srt;
                    }
                    String name = data.getStringExtra("names");
                    if (!TextUtils.isEmpty(name)) {
                        if (name.endsWith(",")) {
                            mBinding.tvChecker.setText(name.substring(0, name.length() - 1));
                        } else
                            mBinding.tvChecker.setText(name);
                    }

                    // The checker list is rebuilt from the picker's map, so signature paths now
                    // come from the map's entries.
                    if (mCheckSignList != null && mCheckSignList.size() > 0) {
                        mCheckSignList.clear();
                    }
                    // The map extra must be present. Entries are added in the map's iteration
                    // order.
                    Map<String, ChildMo> m = (Map<String, ChildMo>) data.getSerializableExtra("imageurl");
                    for (Map.Entry<String, ChildMo> elem : m.entrySet()) {
                        ChildMo childMo = elem.getValue();
                        UserOrganizationListBean userOrganizationListBean = new UserOrganizationListBean();
                        userOrganizationListBean.setSignatureImg(childMo.getSignatureImg());
                        userOrganizationListBean.setName(childMo.getChild());
                        userOrganizationListBean.setId(childMo.getId());
                        mCheckSignList.add(userOrganizationListBean);
                    }

                    mCheckSignAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 67) {
            if (resultCode == 3) {
                if (data != null) {
                    mHasEdit = true;
                    // Reloads with the returned templateId, without fetching sign info again, and
                    // with loadNextId "1" so that a manual-result toast can appear.
                    getInfo(data.getStringExtra("templateId"), false, "1");
                }
            }
        } else if (requestCode == 30000) {
            // A checker signature counts only with result code 30000.
            if (resultCode == 30000) {
                mHasEdit = true;
                if (data != null) {
                    // With a signature, the file at newPatch is uploaded and the returned path is
                    // stored on the checker at mCurrentPosition. Without one, that checker's
                    // signature is cleared.
                    boolean hasSign = data.getBooleanExtra("hasSign", false);
                    String newPatch = data.getStringExtra("newPatch");
                    if (hasSign) {
                        progressDialog.show();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;
                        UploadPicUtils.uploadPic(newPatch, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String json) {
                                Gson gson = new Gson();
                                UploadResultBean result = gson.fromJson(json, UploadResultBean.class);
                                // A null response bean or empty data leaves the checker's old
                                // signature and only closes the dialog.
                                String imgpath = result == null ? null : result.getData();
                                if (!TextUtils.isEmpty(imgpath)) {
                                    mCheckSignList.get(mCurrentPosition).setSignatureImg(imgpath.replace("%2F", "/"));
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
            }
        } else if (requestCode == 68) {
            // The accompanying signature counts only with result code 110.
            if (resultCode == 110) {
                mHasEdit = true;
                if (data != null) {
                    // hasSign defaults to true here when the extra is missing.
                    mHasSign = data.getBooleanExtra("hasSign", true);
                    if (mHasSign) {
                        progressDialog.show();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;
                        //拿到签名的图片
                        Bitmap bitmap = BitmapFactory.decodeFile(PATH, options);
                        // The file at PATH is decoded at half size (inSampleSize 2) for the
                        // preview. A file that cannot be decoded clears the signature and uploads
                        // nothing.
                        if (bitmap != null) {
                            UploadPicUtils.uploadPic(PATH, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                                @Override
                                public void toDo(String json) {
                                    Gson gson = new Gson();
                                    UploadResultBean result = gson.fromJson(json, UploadResultBean.class);
                                    String imgpath = result == null ? null : result.getData();
                                    if (!TextUtils.isEmpty(imgpath))
                                        mAccompanySign = imgpath.replace("%2F", "/");
                                    progressDialog.cancel();
                                }
                            }, false, "suCheck");
                            // The preview shows at once, before the upload callback has set
                            // mAccompanySign.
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
    }

    /**
     * System back runs the same comparison as the back arrow, but checks only the current type's
     * own counter, each with the empty-means-edit rule. Without a loaded record it leaves at once.
     */
    @Override
    public void onBackPressed() {
        /***********判断数据是否被更改过*********/
        if (mCheckListBean != null) {
            /*更新日期*/
            if (!TextUtils.isEmpty(mCheckListBean.getCreateTime())) {
                // The date baseline is the stored createTime, or lastDate when the record has
                // none.
                if (!mBinding.tvDate.getText().toString().trim().equals(mCheckListBean.getCreateTime())) {
                    mHasEdit = true;
                }
            } else {
                if (!mBinding.tvDate.getText().toString().trim().equals(lastDate)) {
                    mHasEdit = true;
                }
            }
            // The explanation rule matches the back arrow's: one side empty, or both set and
            // different.
            if (TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !Util.isEmpty(mCheckListBean.getExplain())) {
                mHasEdit = true;
            } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && Util.isEmpty(mCheckListBean.getExplain())) {
                mHasEdit = true;
            } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !Util.isEmpty(mCheckListBean.getExplain()) && !mBinding.etExplain.getText().toString().trim().equals(mCheckListBean.getExplain())) {
                mHasEdit = true;
            }

            // The result level is compared only while open, with -1 and 0 meaning no baseline
            // selection.
            if (isClosedFlag == 0) {
                if (mFlowLayout.getSelectedList() != null && mFlowLayout.getSelectedList().size() > 0) {
                    for (Integer integer : mFlowLayout.getSelectedList()) {
                        EditSelfCheckListBean.RuleListMo rulesBean = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(integer);
                        if (mCurrentCheck != rulesBean.getTemplateRuleLevel())
                            mHasEdit = true;
                    }
                } else {
                    if (mCurrentCheck != -1 && mCurrentCheck != 0)
                        mHasEdit = true;
                }
            }

            // The three common counters are compared as text, and an empty box counts as an edit.
            String toString = mBinding.etLackNum.getText().toString().trim();
            //健康证缺少情况
            if (!TextUtils.isEmpty(toString)) {
                if (!toString.equals(mLackNum)) {
                    mHasEdit = true;
                }
            } else {
                mHasEdit = true;
            }
            String past0Num = mBinding.etPast0Num.getText().toString().trim();
            //过期食品批次
            if (!TextUtils.isEmpty(past0Num)) {
                if (!past0Num.equals(mPast0Num)) {
                    mHasEdit = true;
                }
            } else {
                mHasEdit = true;
            }
            String past1Num = mBinding.etPast1Num.getText().toString().trim();
            //过期食品重量
            if (!TextUtils.isEmpty(past1Num)) {
                if (!past1Num.equals(mPast1Num)) {
                    mHasEdit = true;
                }
            } else {
                mHasEdit = true;
            }

            // Only the counter section shown for this type is compared.
            switch (mCheckType) {
                case "1000":
                    String string = mBinding.etSpotNum.getText().toString().trim();
                    //抽检食品批次
                    if (!TextUtils.isEmpty(string)) {
                        if (!string.equals(mSpotNum)) {
                            mHasEdit = true;
                        }
                    } else {
                        mHasEdit = true;
                    }
                    break;
                case "1001":

                    String dinnersNum = mBinding.etDinnersNum.getText().toString().trim();
                    //就餐人数
                    if (!TextUtils.isEmpty(dinnersNum)) {
                        if (!dinnersNum.equals(mDinnersNum)) {
                            mHasEdit = true;
                        }
                    } else {
                        mHasEdit = true;
                    }
                    break;
                case "1002":
                    //餐饮

                    String cameraNum = mBinding.etCameraNum.getText().toString().trim();
                    //监控支路数
                    if (!TextUtils.isEmpty(cameraNum)) {
                        if (!cameraNum.equals(mCameraNum)) {
                            mHasEdit = true;
                        }
                    } else {
                        mHasEdit = true;
                    }
                    break;
            }

            // The handling measures are compared as sets in both directions, only while open.
            if (isClosedFlag == 0) {
                if (mResultFl.getSelectedList() != null && mResultFl.getSelectedList().size() > 0) {
                    List<String> selectRuslt = new ArrayList<>();
                    for (Integer integer : mResultFl.getSelectedList()) {
                        String rulesBean = (String) mResultAdapter.getItem(integer);
                        selectRuslt.add(rulesBean);
                    }
                    if (mDataList != null && mDataList.size() > 0 && (!mDataList.containsAll(selectRuslt) || !selectRuslt.containsAll(mDataList))) {
                        mHasEdit = true;
                    } else if (mDataList == null || mDataList.size() <= 0) {
                        mHasEdit = true;
                    }
                } else {
                    if (mDataList != null && mDataList.size() > 0) {
                        mHasEdit = true;
                    }
                }
            }

            // A changed open/closed status alone is enough to prompt.
            if (mStartCloseFlag != isClosedFlag) {
                mHasEdit = true;
            }

            // With changes, the draft prompt decides. Otherwise the default back handling closes
            // the page.
            if (mHasEdit) {
                showTips();
            } else
                super.onBackPressed();
        } else
            super.onBackPressed();
    }

    /**
     * Appends the paths of the photos already on the server (flag "2") to mUploadPicList,
     * after the newly uploaded ones.
     */
    private void addServerPhotos() {
        // Each call appends, so it runs once per request build, after the uploads have filled
        // mUploadPicList. Entries with a null flag are skipped.
        for (int i = 0; i < listPath.size(); i++) {
            if (listPath.get(i).getIsCapture() != null && listPath.get(i).getIsCapture().equals("2")) {
                mUploadPicList.add(listPath.get(i).getTextUrl());
            }
        }
    }
}
