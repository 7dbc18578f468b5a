/*
 * Runs an edit form for one on-site guidance record. The form takes the unit, the mode, the date,
 * several counts, photos and a signature, gets a checklist summary back from
 * PartyQuestionActivity, and posts everything to the guideSave service. initView reads the record
 * id, initData fills in defaults and builds the tag and photo adapters, and setOnListener wires
 * the clicks. On submit, fields are checked in a fixed order, then local photos are uploaded one
 * by one through the Handler and their server URLs are collected before submitDate posts the form.
 * guidanceBean must first arrive through the 1102 result, which also triggers getPj to load the
 * selectable evaluation tags.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.GuidanceBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.PjBean;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.UploadPicUtils;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 现场指导编辑页：填写指导信息、上传照片和签名后提交
 */
public class SceneEditGuidanceActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {

    /**
     * Shows the evaluation items loaded by getPj; submitDate sends the id of the selected item as
     * checkResult.
     */
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_zd_fs)
    RelativeLayout rlZdFs;
    /**
     * Its text holds the chosen guidance mode, and submitDate maps that exact text to guideMode 1
     * or 2.
     */
    @BindView(R.id.tv_zd_fs)
    TextView tvZdFs;
    /**
     * Tapping opens the signature screen; after a successful result it shows the decoded signature
     * bitmap.
     */
    @BindView(R.id.img_zd_qm)
    ImageView imgZdQm;
    @BindView(R.id.rl_jc_jg)
    RelativeLayout rlJcJg;
    @BindView(R.id.ly_root)
    LinearLayout lyRoot;
    @BindView(R.id.photo_rv)
    RecyclerView photoRv;
    @BindView(R.id.et_gb_cc)
    EditText etGbCc;
    @BindView(R.id.et_rs)
    EditText etRs;
    @BindView(R.id.et_zd_rc)
    EditText etZdRc;
    @BindView(R.id.et_sw_zd)
    EditText etSwZd;
    @BindView(R.id.no_grade_layout)
    LinearLayout noGradeLayout;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.check_info)
    EditText checkInfo;
    @BindView(R.id.et_zd_dw)
    EditText etZdDw;
    @BindView(R.id.tv_zd_ry)
    TextView etZdRy;
    @BindView(R.id.ly_zd_rq)
    RelativeLayout lyZdRq;
    @BindView(R.id.tvAllKeyItem)
    TextView tvAllKeyItem;
    @BindView(R.id.tvKeyItem)
    TextView tvKeyItem;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_general)
    TextView tvGeneral;
    @BindView(R.id.tvAllCommonly)
    TextView tvAllCommonly;
    @BindView(R.id.tvCommonly)
    TextView tvCommonly;
    @BindView(R.id.tv_check_result)
    TextView tvCheckResult;
    @BindView(R.id.tvAllItems)
    TextView tvAllItems;
    @BindView(R.id.tvAllItem)
    TextView tvAllItem;
    @BindView(R.id.tv_check_result_summary)
    TextView tvCheckResultSummary;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.btn_enterprise_security_rules)
    RelativeLayout btnEnterpriseSecurityRules;
    @BindView(R.id.ll_view)
    View llView;
    /**
     * Overlay made visible while the mode popup is open and hidden again by the popup's dismiss
     * listener.
     */
    @BindView(R.id.shadow)
    View shadow;
    @BindView(R.id.status_view)
    View statusView;

    /**
     * Record id from the launching intent; sent as recordId and passed as baId to the
     * questionnaire screen.
     */
    private String id = "";
    private String selectedPhotoPath = "";
    /**
     * Current time formatted with sdf; initData uses only its date part.
     */
    private String now = "";
    private SimpleDateFormat sdf;
    private TagAdapter mTagAdapter;
    /**
     * Set only when one of the two popup options is tapped; submit refuses to proceed while it is
     * false.
     */
    private boolean isSelect;
    private PopupWindow mFirstPopup;
    private PhotoAdapter mAdapter;
    /**
     * Static file path built in initData; after the signature screen returns code 110 this file is
     * decoded, previewed and uploaded.
     */
    public static String PATH;
    /**
     * Sent to the signature screen and replaced by the hasSign extra it returns.
     */
    private boolean mHasSign;
    private String mCsSign;
    /**
     * Server URL of the uploaded signature; an empty value blocks submission and is set back to
     * empty when no signature is returned.
     */
    private String mZdSign = "";
    private String mJbzSign;

    private String pjId = "";
    private String picZp = "";
    //开始结束时间
    private NCustomDatePicker startCustomDatePicker, endCustomDatePicker;
    //开始结束时间
    private String startTime = "", endTime = "";
    /**
     * The same list instance backs mTagAdapter, so getPj clears and refills it in place and then
     * notifies the adapter.
     */
    private List<PjBean> pjBeanList = new ArrayList<>();
    //待上传的图片路径
    private ArrayList<ImgUrl> listPath = new ArrayList<>();
    /**
     * Server URLs in upload order; recreated on each submit and joined with commas into checkImg.
     */
    private List<String> mUploadPicList;
    /**
     * Remote picture list shared with PhotoAdapter; used directly as mUploadPicList when there are
     * no local files to upload.
     */
    private ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Local file paths taken from listPath for the current submit, uploaded in index order.
     */
    private ArrayList<String> mNeedUploadImgs = new ArrayList<>();
    /**
     * Index in mNeedUploadImgs of the upload in progress; set to 0 before the first upload and
     * advanced by the Handler.
     */
    private int mCurrentIndex = 1;
    private ProgressDialog progressDialog;
    //是否可以点击
    private boolean isClick = true;
    /**
     * Null until the questionnaire returns through request 1102; submitDate reads its id, so
     * submit reopens the questionnaire while it is null.
     */
    private GuidanceBean guidanceBean;
    private String zdId;
    /**
     * Passed to the questionnaire and used by getPj as the id; it is null until the first 1102
     * result supplies it.
     */
    private String guideId;

    @Override
    public int setContentViewId() {
        return R.layout.activity_edit_scene_guidance;
    }

    @Override
    void initView() {
        // Binding must run before any @BindView field is used, because those fields stay null
        // until then.
        ButterKnife.bind(this);
        progressDialog = ShowDialog(R.string.please_wait);
        Intent intent = getIntent();
        // getStringExtra returns null when the launcher gave no "id" extra, and that value is
        // later put in the request map.
        id = intent.getStringExtra("id");
        tvTitle.setText("现场指导");
        tvSelTime.setVisibility(View.VISIBLE);
        tvSelTime.setText("现场指导表");
    }

    @Override
    void initData() {
        // Timestamped jpg name under the app's external files directory, so each visit to the
        // screen gets a fresh signature file.
        PATH = getExternalFilesDir(null) + File.separator + System.currentTimeMillis() + ".jpg";
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = new Date();
        now = sdf.format(date);
        // The pattern yields "date time" separated by one space, so element 0 is just the
        // yyyy-MM-dd part shown in tvTime.
        String[] s = now.split(" ");
        tvTime.setText(s[0]);
        // Prefills unit and person from values saved in shared preferences, falling back to empty
        // text.
        etZdDw.setText(SharedPrefUtils.getString(nowActivity, "organizationName", ""));
        etZdRy.setText(SharedPrefUtils.getString(nowActivity, "username", ""));

        // Inflates one tag view per PjBean showing its template rule name; the adapter reads
        // pjBeanList on every refresh.
        mTagAdapter = new TagAdapter<PjBean>(pjBeanList) {
            @Override
            public View getView(FlowLayout parent, int position, PjBean ruleListMo) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.item_tag_flow, flowLayout, false);
                tv.setText(ruleListMo.getTemplateRuleName());
                return tv;
            }
        };
        flowLayout.setAdapter(mTagAdapter);
        // Placeholder entry with empty URLs kept at index 0; submit counts it, so a size of 1
        // means no photo was added.
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        listPath.add(imgUrl);

        photoRv.setLayoutManager(new GridLayoutManager(this, 3));  //设置网格布局3列
        // Registering this activity as the callback lets photo choices reach onCamera and onAlbum.
        mAdapter = new PhotoAdapter(this, 6, 0, listPath, networkListPath, true);
        mAdapter.setCallback(this);
        photoRv.setAdapter(mAdapter);

    }

    @Override
    void setOnListener() {

        tvSelTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the questionnaire with request 1102; the answer summary comes back in
                // onActivityResult.
                startActivityForResult(new Intent(nowActivity, PartyQuestionActivity.class).
                        putExtra("isEdit", "true").putExtra("baId", id).putExtra("guideId", guideId), 1102);
            }
        });

        rlZdFs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFirstPopupWindow();
            }
        });

        //日期选择
        lyZdRq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is built once on first tap; it allows dates from 2010-01-01 up to the
                // moment it is created, and the handler keeps only the date part.
                if (startCustomDatePicker == null) {
                    startCustomDatePicker = new NCustomDatePicker(nowActivity, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            startTime = time.split(" ")[0];
                            tvTime.setText(startTime);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    startCustomDatePicker.showSpecificTime(false); // 不显示时和分
                    startCustomDatePicker.setIsLoop(false); // 不允许循环滚动
                }
                // Opens the picker positioned on whatever date tvTime currently shows.
                startCustomDatePicker.show(tvTime.getText().toString());
            }
        });

        imgZdQm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request 70 is handled in onActivityResult only when the signature screen answers
                // with result code 110.
                Intent intent = new Intent(nowActivity, SiginPageActvity.class);
                intent.putExtra("hasSign", mHasSign);
                intent.putExtra("checkType", 6);
                startActivityForResult(intent, 70);
            }
        });

        photoRv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the camera or album chooser, whose choices come back through onCamera and
                // onAlbum.
                new PhotoDialogs((PhotoDialogs.PhotoCallback) nowActivity).showDialog(nowActivity);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run top to bottom and stop at the first failure, so the user sees a
                // single toast each time.
                if (Util.isEmpty(etZdDw.getText())) {
                    ToastUtil.showToast(nowActivity, "请输入指导单位！");
                    return;
                } else if (!isSelect) {
                    ToastUtil.showToast(nowActivity, "请选择指导方式！");
                    return;
                } else if (Util.isEmpty(etZdRy.getText())) {
                    ToastUtil.showToast(nowActivity, "请选择指导人员！");
                    return;
                } else if (Util.isEmpty(etGbCc.getText())) {
                    ToastUtil.showToast(nowActivity, "请输入共办餐次！");
                    return;
                } else if (Util.isEmpty(etRs.getText())) {
                    ToastUtil.showToast(nowActivity, "请输入人数！");
                    return;
                } else if (Util.isEmpty(etZdRc.getText())) {
                    ToastUtil.showToast(nowActivity, "请输入指导人次！");
                    return;
                } else if (Util.isEmpty(etSwZd.getText())) {
                    ToastUtil.showToast(nowActivity, "请输入食物中毒人数！");
                    return;
                } else if (listPath.size() <= 1) {
                    ToastUtil.showToast(nowActivity, "请上传指导照片！");
                    return;
                } else if (Util.isEmpty(mZdSign)) {
                    ToastUtil.showToast(nowActivity, "请上传指导签名！");
                    return;
                } else if (guidanceBean == null) {
                    startActivityForResult(new Intent(nowActivity, PartyQuestionActivity.class).
                            putExtra("isEdit", "true").putExtra("baId", id).putExtra("guideId", guideId), 1102);
                    return;
                } else if (isClick) {
                    isClick = false;
                    //图片上传
                    mUploadPicList = new ArrayList<>();
                    mNeedUploadImgs = new ArrayList<>();
                    // Entries with an empty valueUrl, such as the placeholder, are skipped;
                    // placeholder plus two photos gives two paths to upload.
                    for (int i = 0; i < listPath.size(); i++) {
                        if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                            mNeedUploadImgs.add(listPath.get(i).getValueUrl());
                        }
                    }

                    if (mNeedUploadImgs != null && mNeedUploadImgs.size() > 0) {
                        mCurrentIndex = 0;
                        // Starts the chain with the first path; each response goes to
                        // parseUploadResult, which lets the Handler start the next upload.
                        uploadPic(mNeedUploadImgs.get(mCurrentIndex), progressDialog, new DoWhenUpImgOver() {
                            @Override
                            public void toDo(String imageUrl) {
                                parseUploadResult(imageUrl);
                            }
                        }, true, "suCheck");
                    } else {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < networkListPath.size(); i++) {
                            sb.append(networkListPath.get(i));
                            if (i < networkListPath.size() - 1) {
                                sb.append(",");
                            }
                        }
                        // With no local files the remote list is reused as is, so submitDate joins
                        // those URLs for checkImg.
                        mUploadPicList = networkListPath;
                        submitDate();
                    }
                }

            }
        });
    }

    //逐张上传图片，全部上传完后提交
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A message with what 1 means one URL was stored; with two files, index 1 uploads the
            // second, then index 2 reaches the size and calls submitDate.
            if (msg.what == 1) {
                mCurrentIndex++;
                if (mCurrentIndex >= mNeedUploadImgs.size()) {
                    submitDate();
                } else {
                    uploadPic(mNeedUploadImgs.get(mCurrentIndex), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String imageUrl) {
                            parseUploadResult(imageUrl);
                        }
                    }, true, "suCheck");
                }
            }
        }
    };

    /**
     * 解析图片上传的返回结果
     *
     * @param response
     */
    private void parseUploadResult(String response) {

        // An empty response ends the chain: the dialog closes and submit is enabled again; the
        // next submit rebuilds both lists.
        if (TextUtils.isEmpty(response)) {
            //返回信息为空的处理
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            isClick = true;
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
        } else {
            UploadResultBean uploadResultB = new Gson().fromJson(response, UploadResultBean.class);
            String valueUrl = uploadResultB.getData();
            if (!TextUtils.isEmpty(valueUrl)) {
                // Only "%2F" sequences are turned back into slashes; other encoded characters stay
                // as they are.
                String url = valueUrl.replace("%2F", "/");
                mUploadPicList.add(url);
                // Sending message 1 advances the upload chain in handleMessage.
                handler.sendEmptyMessage(1);
            } else {
                progressDialog.cancel();
                isClick = true;
                Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The checklist result fills the summary views; each field is copied only when it is
        // non-null, so earlier text stays otherwise.
        if (requestCode == 1102 && data != null) {
            guidanceBean = (GuidanceBean) data.getSerializableExtra("guidanceBean");

            if (guidanceBean.getImportantAnswer() != null) {
                tvAllKeyItem.setText(guidanceBean.getImportantAnswer());
            }

            if (guidanceBean.getImportantError() != null) {
                tvKeyItem.setText(guidanceBean.getImportantError());
            }

            if (guidanceBean.getImportantTotal() != null) {
                tvPoint.setText("重点项(" + guidanceBean.getImportantTotal() + ")");
            }

            if (guidanceBean.getCommonTotal() != null) {
                tvGeneral.setText("一般项(" + guidanceBean.getCommonTotal() + ")");
            }

            if (guidanceBean.getCommonAnswer() != null) {
                tvAllCommonly.setText(guidanceBean.getCommonAnswer());
            }

            if (guidanceBean.getCommonError() != null) {
                tvCommonly.setText(guidanceBean.getCommonError());
            }

            if (guidanceBean.getTitleTotal() != null) {
                tvCheckResult.setText("结果项(" + guidanceBean.getTitleTotal() + ")");
            }

            if (guidanceBean.getTitleAnswer() != null) {
                tvAllItems.setText(guidanceBean.getTitleAnswer());
            }

            if (guidanceBean.getTitleError() != null) {
                tvAllItem.setText(guidanceBean.getTitleError());
            }

            // The result summary row becomes visible only when a theory result value is present.
            if (guidanceBean.getCheckTheoryResultVal() != null) {
                rlJcJg.setVisibility(View.VISIBLE);
                tvCheckResultSummary.setText(guidanceBean.getCheckTheoryResultVal());
            }


            // guideId must be stored before getPj, because getPj sends it as the query id.
            zdId = guidanceBean.getId();
            guideId = data.getStringExtra("guideId");
            getPj();

        }
        // Request 909 is the camera and 188 the album; the compressed path is used when available
        // and new photos are appended after the placeholder.
        if (resultCode == RESULT_OK && (requestCode == 909 || requestCode == 188) && data != null) {
            List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
            if (list != null && list.size() > 0) {
                for (LocalMedia media : list) {
                    ImgUrl imgUrl = new ImgUrl();
                    imgUrl.setTextUrl("");
                    if (media.isCompressed()) {
                        imgUrl.setValueUrl(media.getCompressPath());
                    } else {
                        imgUrl.setValueUrl(media.getPath());
                    }
                    listPath.add(imgUrl);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
        if (requestCode == 70 && resultCode == 110 && data != null) {
            // If the extra is missing the screen treats the signature as present and tries to
            // decode the file at PATH.
            mHasSign = data.getBooleanExtra("hasSign", true);
            if (mHasSign) {
                progressDialog.show();
                //压缩读取签名图片
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 2 decodes at half width and half height, a quarter of the
                // pixels.
                options.inSampleSize = 2;
                Bitmap bitmap = BitmapFactory.decodeFile(PATH, options);
                if (bitmap != null) {
                    // The preview is set right away, but mZdSign is set only when the upload
                    // returns a non-empty URL, so submit is blocked until then.
                    UploadPicUtils.uploadPic(PATH, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String imageUrl) {

                            UploadResultBean uploadResultB = new Gson().fromJson(imageUrl, UploadResultBean.class);
                            String valueUrl = uploadResultB.getData();
                            if (!TextUtils.isEmpty(valueUrl)) {
                                String url = valueUrl.replace("%2F", "/");
                                mZdSign = url;
                            }
                            progressDialog.cancel();
                        }
                    }, false, "suCheck");
                    imgZdQm.setImageBitmap(bitmap);
                } else {
                    progressDialog.cancel();
                    mZdSign = "";
                    imgZdQm.setImageBitmap(null);
                }
            } else {
                mZdSign = "";
                imgZdQm.setImageBitmap(null);
            }
        }

    }

    private void showFirstPopupWindow() {
        View contentView = View.inflate(nowActivity, R.layout.popup_of_zd_fs, null);
        TextView tvSubmit = contentView.findViewById(R.id.tv_submit);
        TextView tvAllSubmit = contentView.findViewById(R.id.tv_all_submit);

        // The PopupWindow is created once and reused, and both option listeners are attached on
        // every call.
        if (mFirstPopup == null) {
            mFirstPopup = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        }
        shadow.setVisibility(View.VISIBLE);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either option closes the popup, sets the label that submitDate maps to a
                // guideMode code, and marks a mode as chosen.
                mFirstPopup.dismiss();
                tvZdFs.setText("现场指导");
                isSelect = true;
            }
        });

        tvAllSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                tvZdFs.setText("视频指导");
                isSelect = true;
            }
        });
        // A background drawable is set so that setOutsideTouchable can dismiss the popup when the
        // user touches outside it.
        mFirstPopup.setBackgroundDrawable(new BitmapDrawable());
        //点击空白处时，隐藏掉pop窗口
        mFirstPopup.setOutsideTouchable(true);
        mFirstPopup.setTouchable(true);
        // 在底部显示
        mFirstPopup.showAtLocation(lyRoot, Gravity.BOTTOM, 0, 0);
        mFirstPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                shadow.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 提交数据
     */
    private void submitDate() {
        progressDialog.show();

        Map<String, String> map = new HashMap<>();
        // guidanceBean is non-null here because submit routes to the questionnaire while it is
        // null.
        map.put("id", guidanceBean.getId()+"");
        map.put("recordId", id);
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        map.put("guideOrganization", etZdDw.getText().toString());
        // Compares the label text: the on-site label sends mode 1 and the video label sends mode
        // 2.
        if (tvZdFs.getText().equals("现场指导")) {
            map.put("guideMode", "1");
        } else if (tvZdFs.getText().equals("视频指导")) {
            map.put("guideMode", "2");
        }
        map.put("mealNum", etGbCc.getText().toString());
        map.put("peopleNum", etRs.getText().toString());
        map.put("guidePeopleNum", etZdRc.getText().toString());
        map.put("poisoningPeopleNum", etSwZd.getText().toString());
        // Falls back to "-1" when no user id is stored.
        map.put("approvalUserid", SharedPrefUtils.getString(nowActivity, "id", "-1") + "");
        map.put("approvalUsername", SharedPrefUtils.getString(nowActivity, "username", ""));
        map.put("approvalRemark", checkInfo.getText().toString());

        String s = "";
        // The loop keeps the id of the last selected index; with only index 2 selected it sends
        // that item's id, and with nothing selected it sends an empty string.
        for (int i : flowLayout.getSelectedList()) {
            s = ((PjBean) mTagAdapter.getItem(i)).getId();
        }

        map.put("checkResult", s+"");

        if (mUploadPicList != null && mUploadPicList.size() > 0) {
            StringBuffer sb = new StringBuffer();
            // Joins URLs with commas and no trailing comma, so ["a","b"] becomes "a,b".
            for (int i = 0; i < mUploadPicList.size(); i++) {
                sb.append(mUploadPicList.get(i));
                if (i != mUploadPicList.size() - 1) {
                    sb.append(",");
                }
            }
            map.put("checkImg", sb.toString());
        }

        map.put("guideSign", mZdSign);
        map.put("approvalTime", tvTime.getText().toString());
        // Success returns result code 1102 to the caller and closes the screen; failure shows the
        // server message and enables submit again.
        loadDataPost("https://www.service.example/zsagov/app/partyGuide/guideSave", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String respones, int code, String data, int total) {
                progressDialog.dismiss();
                ToastUtil.showToast(nowActivity, "提交成功");
                setResult(1102);
                finish();
            }

            @Override
            public void onFailure(String respones, int code, String data, int total) {
                progressDialog.dismiss();
                isClick = true;
                ToastUtil.showToast(nowActivity, data);
            }
        }));
    }

    //查询评价项列表
    private void getPj() {
        // Loads the evaluation items for guideId and marks the one matching the loaded checklist
        // result.
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", guideId);
        loadDataPost("https://www.service.example/zsagov/app/partyGuide/selectTemplateRuleList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String respones, int code, String data, int total) {
                Gson gson = new Gson();
                // The whole response is parsed as a JSON array of PjBean, not only the data
                // argument.
                List<PjBean> list = gson.fromJson(respones, new TypeToken<List<PjBean>>() {
                }.getType());

                pjBeanList.clear();
                pjBeanList.addAll(list);
                // The last index whose id text equals checkTheoryResult is selected; if nothing
                // matches, sel keeps its starting value 0.
                if (guidanceBean.getCheckTheoryResult() != null) {
                    int sel = 0;
                    for (int i = 0; i < pjBeanList.size(); i++) {
                        if ((pjBeanList.get(i).getId() + "").equals(guidanceBean.getCheckTheoryResult())) {
                            sel = i;
                        }
                    }
                    mTagAdapter.setSelectedList(sel);
                }
                mTagAdapter.notifyDataChanged();
            }

            @Override
            public void onFailure(String respones, int code, String data, int total) {
                ToastUtil.showToast(nowActivity, data);
            }
        }));
    }

    @Override
    public void onCamera() {
        // Camera capture is returned under request 909 and handled in onActivityResult.
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this);
        // Allows up to 6 album picks per selection, returned under request 188.
        model.setMaxSelectNum(6);
        model.forResult(188);
    }

}
