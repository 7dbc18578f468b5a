/*
 * Drives an inspection checklist: it loads a template of sections, subjects and options, then
 * flattens them into one adapter list in which each subject is followed by its options and a
 * problem button. When the batch matches, previously saved answers are laid over that list. Users
 * toggle options, step repeat counts, and attach a note and photos per subject; local photos are
 * uploaded one at a time through a Handler loop, and the returned addresses are stored
 * comma-joined on the subject's problem button. Submit stays disabled until getBatch returns the
 * upload batch. Submitting groups checked options into one answer per subject and, for template
 * type 507, first warns about unmet minimum counts. It then posts a JSON array and may let the
 * user pick correction explanations before returning result code 3.
 */
package com.example.innovation.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.CheckStandardAdapter;
import com.example.innovation.adapter.ErrorExplainAdapter;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.question.EchoQuestionMo;
import com.example.innovation.question.OptionItem;
import com.example.innovation.question.OptionItemViewBinder;
import com.example.innovation.question.ParentSubjectItem;
import com.example.innovation.question.ParentSubjectItemViewBinder;
import com.example.innovation.question.QuestionBtnItem;
import com.example.innovation.question.QuestionItemViewBinder;
import com.example.innovation.question.QuestionMo;
import com.example.innovation.question.SubjectItem;
import com.example.innovation.question.SubjectItemViewBinder;
import com.example.innovation.question.UploadAnswerMo;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.WtSmDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//检查调查表
public class CheckQuestionActivity extends BaseActivity implements PhotoDialogs.PhotoCallback  {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.multiple_rv)
    RecyclerView mMultipleRv;
    //适配器
    private MultiTypeAdapter mAdapter;
    //数据源
    private Items mItems;
    /**
     * Dialog listing a subject's check standards; showTipDialog builds a new one on each tip tap.
     */
    private AlertDialog mTipDialog;
    private String mTitle;
    /**
     * Shared by loading, photo upload and submit, so each path shows or cancels this same
     * instance.
     */
    private ProgressDialog progressDialog;
    /**
     * Template batch from the question list; echoed answers are applied only when their
     * templateBatch equals it, and it is sent as templateBatch on submit.
     */
    private int mBatch;
    /**
     * Minimum numbers of common and important subjects that must be answered; checkSubmit compares
     * against them only for template type 507.
     */
    private int mCommonCount;
    private int mImportantCount;
    /**
     * Template id from the question list, sent as templateId and returned to the caller in the
     * result intent.
     */
    private long mUploadId;
    /**
     * Check way from the "check" extra, sent as type, checkWay or check depending on the request.
     */
    private String mCheckId;
    /**
     * Kept so submit can build one empty answer per template subject when no option items exist.
     */
    private QuestionMo mQuestionMo;
    /**
     * Used as a set: the keys are the subject ids that have at least one checked option.
     */
    private Map<Long, Long> mSubjectIds;
    /**
     * Error explanations of the checked options, offered for selection after a successful save.
     */
    private List<String> mExplains;
    /**
     * Raw response body of getBatch, sent as "batch"; it stays null until that request succeeds.
     */
    private String mUploadBatch;
    /**
     * Organization id taken from the "yydId" extra.
     */
    private String mOrgId;
    /**
     * Template type from the question list; the value 507 turns on the minimum-count check before
     * submit.
     */
    private int mTemplateType;
    private final ArrayList<String> networkListPath = new ArrayList<>();
    //图片adapter
    private PhotoAdapter photoAdapter;
    //问题说明弹框
    private WtSmDialog wtSmDialog;
    //拍照工具
    private PhotoUtils photoUtils;
    /**
     * Horizontal photo strip inside the problem dialog; it is rebound each time a problem button
     * is tapped.
     */
    private RecyclerView photoRecyclerView;

    //待上传的图片
    private ArrayList<String> mNeedUploadImgs = new ArrayList<>();
    //现在上传到第几个图片
    private int mCurrentIndex = 1;
    // 图片上传后返回的地址集合
    private List<String> mUploadPicList;
    // 现在创建的问题实体
    private QuestionBtnItem myQuestionItem = null;

    /**
     * Reads the launch extras and builds the shared progress dialog while returning the layout id,
     * so these fields are filled before initView and initData use them.
     */
    @Override
    public int setContentViewId() {
        mTitle = getIntent().getStringExtra("titleName");
        mCheckId = getIntent().getStringExtra("check");
        mOrgId = getIntent().getStringExtra("yydId");
        templateId = getIntent().getStringExtra("templateId ");
        progressDialog = ShowDialog(R.string.please_wait);
        return R.layout.ac_check_question;
    }

    /**
     * Optional; the question-list request includes templateId only when this is non-null.
     */
    private String templateId ;
    /**
     * Binds the views, gates the submit button on permission, and registers a binder and click
     * handler for each of the four item types in the flat list.
     */
    @SuppressLint("CheckResult")
    @Override
    void initView() {
        ButterKnife.bind(this);
        mTvTitle.setText(mTitle);
        mTvSave.setText("提交");
        // The submit button is shown only when CommonUtils confirms the user holds this permission
        // code; otherwise it is hidden.
        if(CommonUtils.checkAuthority(this,"code","educateModuleDsf:delete")){
            mTvSave.setVisibility(View.VISIBLE);
            // Submit waits for the batch that getBatch brings.
            mTvSave.setEnabled(false);
        }else{
            mTvSave.setVisibility(View.GONE);
        }
        // A single vertical list holds headers, subjects, options and problem buttons, in the
        // order onUpdateUI adds them.
        mMultipleRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MultiTypeAdapter();
        //普通条目注册
        mAdapter.register(ParentSubjectItem.class, new ParentSubjectItemViewBinder());
        // Tapping a subject's tip opens the dialog with its check standards.
        mAdapter.register(SubjectItem.class, new SubjectItemViewBinder(new SubjectItemViewBinder.OnItemClickListener() {
            @Override
            public void onTipClick(SubjectItem item) {
                showTipDialog(item);
            }
        }));

        // Handles option taps with single-choice exclusivity, plus the plus and minus buttons for
        // repeat counts.
        mAdapter.register(OptionItem.class, new OptionItemViewBinder(this,new OptionItemViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(OptionItem item) {
                // Tapping a checked option unchecks it whatever its type, so a single-choice
                // subject can be left with nothing selected.
                if (item.isChecked.get()) {
                    item.isChecked.set(false);
                } else {
                    // Single choice clears every option with the same subjectId and then checks
                    // the tapped one. Example: options A and B of subject 5, with A checked;
                    // tapping B clears A and checks B.
                    if (item.isSingle) {
                        for (Object datum : mItems) {
                            if (datum instanceof OptionItem) {
                                OptionItem item1 = (OptionItem) datum;
                                if (item1.subjectId == (item.subjectId)) {
                                    item1.isChecked.set(false);
                                }
                            }
                        }
                        item.isChecked.set(true);
                    } else {
                        item.isChecked.set(true);
                    }
                }
                // A full refresh is used because sibling options in other rows may have changed
                // too.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddClick(OptionItem item) {
                // Keeps the repeat count between 1 and 999: plus does nothing at 999 and minus
                // does nothing at 1.
                if (item.num >= 999) {
                    return;
                }
                item.num++;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSubClick(OptionItem item) {
                if (item.num <= 1) {
                    return;
                }
                item.num--;
                mAdapter.notifyDataSetChanged();
            }
        }));

        //问题按钮条目
        mAdapter.register(QuestionBtnItem.class, new QuestionItemViewBinder(nowActivity, new QuestionItemViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(QuestionBtnItem item) {
                // Remembers the tapped button so onActivityResult and the upload handler know
                // which subject the photos belong to.
                myQuestionItem = item;
                // listPath only stages newly picked photos before they are appended to imgUrls.
                myQuestionItem.listPath.clear();
                // A placeholder entry with empty addresses and capture flag "0"; onAlbum subtracts
                // one from the adapter count, so one entry in the strip is not counted as a photo.
                ImgUrl imgUrl = new ImgUrl();
                imgUrl.setTextUrl("");
                imgUrl.setValueUrl("");
                imgUrl.setIsCapture("0");
                // An empty photo list gets the placeholder at index 0.
                if (myQuestionItem.imgUrls.size() == 0) {
                    myQuestionItem.imgUrls.add(0, imgUrl);
                } else {
                    //本地图片
                    for (int j = 0; j < myQuestionItem.imgUrls.size(); j++) {
                        // Inserts the placeholder again at the front for each entry whose capture
                        // flag is set and is not "0".
                        if (myQuestionItem.imgUrls.get(j).getIsCapture() != null && !myQuestionItem.imgUrls.get(j).getIsCapture().equals("0")) {
                            myQuestionItem.imgUrls.add(0, imgUrl);
                        }
                    }
                }
                //网络图片
                if ((item.isHaveNetPic)) {
                    myQuestionItem.imgUrls.add(0, imgUrl);
                    item.isHaveNetPic = false;
                } else {
                    for (int i = 0; i < myQuestionItem.imgUrls.size(); i++) {
                        if (myQuestionItem.imgUrls.get(i).getIsCapture() != null && !myQuestionItem.imgUrls.get(i).getIsCapture().equals("0")) {
                            myQuestionItem.imgUrls.add(0, imgUrl);
                        }
                    }
                }
                // Cancel keeps the typed note in wtsm without uploading anything; ok uploads local
                // photos and stores the note and addresses on this subject.
                wtSmDialog = new WtSmDialog(nowActivity, new WtSmDialog.MyOnListener() {
                    @Override
                    public void cancle(String wtSm) {
                        item.wtsm = wtSm;
                        wtSmDialog.dismiss();
                    }

                    @Override
                    public void ok(String wtSm) {
                        progressDialog.show();
                        mUploadPicList = new ArrayList<>();
                        //若有本地图片：先把本地图片上传，提交时提交上传后返回的图片网络地址
                        mNeedUploadImgs = new ArrayList<>();
                        for (int i = 0; i < myQuestionItem.imgUrls.size(); i++) {
                            if (myQuestionItem.imgUrls.get(i).getIsHaveNetPic() != null && myQuestionItem.imgUrls.get(i).getIsHaveNetPic().equals("1")) {  //1代表本地图片，需要上传
                                mNeedUploadImgs.add(myQuestionItem.imgUrls.get(i).getValueUrl());
                            }
                        }
                        //上传本地图片
                        if (mNeedUploadImgs != null && mNeedUploadImgs.size() > 0) {
                            item.isChoosePic = true;
                            item.isSubmit = true;
                            // Reset so the handler's increment walks the queue from the first
                            // file.
                            mCurrentIndex = 0;
                            uploadPic(mNeedUploadImgs.get(mCurrentIndex), progressDialog, new BaseActivity.DoWhenUpImgOver() {
                                @Override
                                public void toDo(String value) {
                                    parseUploadResult(value);
                                }
                            }, true,"suCheck");
                        } else {
                            // With no local files, only the text addresses of entries flagged "2"
                            // (network photos from the echo) are joined. Example: "a.jpg" and
                            // "b.jpg" become "a.jpg,b.jpg".
                            item.isChoosePic = false;
                            // 没有本地图片时，只收集已有的网络图片地址
                            for (int i = 0; i < myQuestionItem.imgUrls.size(); i++) {
                                if (myQuestionItem.imgUrls.get(i).getIsHaveNetPic() != null && myQuestionItem.imgUrls.get(i).getIsHaveNetPic().equals("2")) {
                                    mUploadPicList.add(myQuestionItem.imgUrls.get(i).getTextUrl());
                                }
                            }
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < mUploadPicList.size(); i++) {
                                sb.append(mUploadPicList.get(i));
                                if (i < mUploadPicList.size() - 1) {
                                    sb.append(",");
                                }
                            }
                            myQuestionItem.problemImgs = sb.toString();
                            mAdapter.notifyDataSetChanged();
                            // No network photos gives an empty string; together with a blank note,
                            // this marks the subject as not submitted.
                            if (myQuestionItem.problemImgs != null && myQuestionItem.problemImgs.equals("")) {
                                if (wtSm.trim().equals("")) {
                                    item.isSubmit = false;     //图片和问题说明都为空时不算已提交
                                }
                            }
                            myQuestionItem.problemImgs = sb.toString();
                            mAdapter.notifyDataSetChanged();
                            wtSmDialog.dismiss();
                            progressDialog.dismiss();
                        }
                        // A non-blank note marks the subject submitted even when it has no photos.
                        if (!wtSm.trim().equals("")) {
                            item.isSubmit = true;
                        }
                        mAdapter.notifyDataSetChanged();
                        // The note goes to problemImgsExplain, which submit sends, and to wtsm,
                        // which refills the dialog when it is reopened.
                        myQuestionItem.problemImgsExplain = wtSm;
                        item.wtsm = wtSm;
                    }
                }, item).builder();
                mAdapter.notifyDataSetChanged();
                // Reopening the dialog shows the note typed or echoed earlier.
                wtSmDialog.getEtWtSm().setText(item.wtsm);
                photoRecyclerView = wtSmDialog.getRyPhoto();
                photoRecyclerView.setLayoutManager(new LinearLayoutManager(nowActivity, RecyclerView.HORIZONTAL, false));
                // The adapter is bound directly to this subject's imgUrls list, so entries
                // appended in onActivityResult appear after a notify; 6 matches the cap used in
                // onAlbum.
                photoAdapter = new PhotoAdapter(nowActivity, 6, 0, myQuestionItem.imgUrls, myQuestionItem.networkListPath, true);
                // This activity receives the camera and album choices through PhotoCallback.
                photoAdapter.setCallback(CheckQuestionActivity.this);
                photoRecyclerView.setAdapter(photoAdapter);
                photoAdapter.notifyDataSetChanged();
                wtSmDialog.show();
            }
        }));
        mMultipleRv.setAdapter(mAdapter);
        photoUtils = new PhotoUtils(this);
        // Starts empty; onUpdateUI fills it once the question list arrives.
        mItems = new Items();
        mAdapter.setItems(mItems);
    }

    /**
     * Camera and album results share one handler; anything other than RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.REQUEST_CAMERA:
            case PictureConfig.CHOOSE_REQUEST:
                if (data != null) {
                    // Each selected file becomes a local entry flagged "1". It uses the compressed
                    // path when compression ran and the original path otherwise.
                    List<LocalMedia> imgUrlLists = PictureSelector.obtainSelectorList(data);
                    if (imgUrlLists != null && imgUrlLists.size() > 0) {
                        for (LocalMedia localMedia : imgUrlLists) {
                            ImgUrl bean = new ImgUrl();
                            bean.setTextUrl("");
                            bean.setIsHaveNetPic("1");  //1是本地文件
                            if (localMedia.isCompressed()) {
                                bean.setValueUrl(localMedia.getCompressPath());
                            } else {
                                bean.setValueUrl(localMedia.getPath());
                            }
                            // Relies on myQuestionItem set when the problem dialog was opened; the
                            // new entries are staged in listPath, appended to imgUrls, and the
                            // staging list is cleared.
                            myQuestionItem.listPath.add(bean);
                        }
                        myQuestionItem.imgUrls.addAll(myQuestionItem.listPath);
                        myQuestionItem.listPath.clear();
                        mAdapter.notifyDataSetChanged();
                        // The photo strip is refreshed along with the main list so the new files
                        // show in the open dialog.
                        photoAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * Handles one upload response. An empty body or empty data stops the chain, cancels the
     * progress dialog and shows a toast, while the problem dialog stays open. Otherwise the
     * address is decoded and recorded, and message 1 advances the queue.
     */
    private void parseUploadResult(String s) {
        if (TextUtils.isEmpty(s)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(CheckQuestionActivity.this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // A body that is not valid JSON makes Gson throw here instead of reaching the
            // empty-data branch.
            UploadResultBean uploadResultBean = new Gson().fromJson(s, UploadResultBean.class);
            String data1 = uploadResultBean.getData();
            if (!TextUtils.isEmpty(data1)) {
                // Turns URL-encoded slashes back into "/", e.g. "img%2F1.jpg" becomes "img/1.jpg".
                data1 = data1.replace("%2F", "/");
                mUploadPicList.add(data1);
                handler.sendEmptyMessage(1);
            } else {
                progressDialog.cancel();
                Toast.makeText(CheckQuestionActivity.this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mCurrentIndex++;
                if (mCurrentIndex >= mNeedUploadImgs.size()) {
                    // Existing network addresses (flag "2") are appended after the newly uploaded
                    // ones, keeping list order.
                    for (int j = 0; j < myQuestionItem.imgUrls.size(); j++) {
                        if (myQuestionItem.imgUrls.get(j).getIsHaveNetPic() != null && myQuestionItem.imgUrls.get(j).getIsHaveNetPic().equals("2")) {   //需要从bean中传递上去的网络图片
                            mUploadPicList.add(myQuestionItem.imgUrls.get(j).getTextUrl());
                        }
                    }
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < mUploadPicList.size(); i++) {
                        sb.append(mUploadPicList.get(i));
                        if (i < mUploadPicList.size() - 1) {
                            sb.append(",");
                        }
                    }
                    // The joined string becomes the subject's problemImgs, which submit copies
                    // into its answer; the dialogs close only here, after the last upload.
                    myQuestionItem.problemImgs = sb.toString();
                    mAdapter.notifyDataSetChanged();
                    wtSmDialog.dismiss();
                    progressDialog.dismiss();
                } else {
                    // Uses the same upload tag and parser as the first file, so every response
                    // goes back through parseUploadResult.
                    uploadPic(mNeedUploadImgs.get(mCurrentIndex), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String value) {
                            parseUploadResult(value);
                        }
                    }, true,"suCheck");
                }
            }
        }
    };

    /**
     * Starts both requests together. The echo request is made only after the question list
     * succeeds, because it overlays items built from that list.
     */
    @Override
    void initData() {
        progressDialog.show();
        getQuestionList();
        getBatch();
    }

    /**
     * Back closes without saving; save runs the repeat-count check before the submit flow.
     */
    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // The progress dialog is shown before checkSubmit, which either cancels it to
                // prompt about counts or leaves it for submit to close.
                if (canSubmit()) {
                    progressDialog.show();
                    checkSubmit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Blocks submission only when a checked repeat-deduction option has a count of -1; any other
     * state passes.
     */
    private boolean canSubmit() {
        for (Object datum : mAdapter.getItems()) {
            if (datum instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) datum;
                if (optionItem.isChecked.get() && optionItem.isDeductMarks) {
                    if (optionItem.num == -1) {
                        ToastUtil.showToast(this, "请输入重复扣分次数");
                        return false;
                    }
                }
            }
        }
        return true;
    }


    //获取题目列表
    private void getQuestionList() {
        // Requests the template for this check way and organization, with the user and
        // organization ids stored in preferences.
        Map<String, String> params = new HashMap<>();
        params.put("type", mCheckId);
        params.put("orgId", mOrgId);
        if (templateId != null) {
            params.put("templateId", templateId);
        }
        params.put("permissionCode", "educateModuleDsf:select");
        // Falls back to "-1" when no user id is stored.
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.app-server.example/zsagov/app/educateModuleDsf/list", params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String str, int code, String msg, int id) {
                Log.i("getQuestionList", str);
                progressDialog.cancel();
                Gson gson = new Gson();
                // A null parse result skips both the UI build and the echo request.
                QuestionMo questionMo = gson.fromJson(str, QuestionMo.class);
                if (questionMo != null) {
                    // Items must exist before the echo arrives, since its overlay searches mItems
                    // for matching ids.
                    onUpdateUI(questionMo);
                    //获取回显试题列表
                    getEchoQuestionList();
                }
            }

            @Override
            public void onFailure(String str, int code, String msg, int id) {
                // Without a template the screen cannot be used, so failure shows the message and
                // closes the activity.
                progressDialog.cancel();
                ToastUtil.showToast(CheckQuestionActivity.this, msg);
                mTvSave.setEnabled(false);
                finish();
            }
        }));
    }

    /**
     * Flattens the template into adapter items and stores its batch, counts, id and type. For each
     * subject it adds SubjectItem, then its OptionItems, then a QuestionBtnItem. Example: one
     * section with two subjects of three options each yields 1 + 2 × (1 + 3 + 1) = 11 items.
     */
    @SuppressLint("CheckResult")
    private void onUpdateUI(QuestionMo questionMo) {
        mQuestionMo = questionMo;
        mBatch = questionMo.batch;
        mImportantCount = questionMo.importantCount;
        mCommonCount = questionMo.commonCount;
        mUploadId = questionMo.id;
        mTemplateType = questionMo.templateType;
        List<QuestionMo.ParentSubjectMo> sections = questionMo.moduleVoList;
        if (null != sections && sections.size() > 0) {
            for (QuestionMo.ParentSubjectMo section : sections) {
                ParentSubjectItem parentSubjectItem = new ParentSubjectItem();
                parentSubjectItem.id = section.id;
                parentSubjectItem.subject = section.title;
                mItems.add(parentSubjectItem);
                List<QuestionMo.ParentSubjectMo.SubjectMo> subjectMos = section.list;
                if (null != subjectMos && subjectMos.size() > 0) {
                    for (QuestionMo.ParentSubjectMo.SubjectMo subjectMo : subjectMos) {
                        //子科目
                        SubjectItem subjectItem = new SubjectItem();
                        subjectItem.subjectId = subjectMo.id;
                        subjectItem.subjectSort = subjectMo.sort;
                        subjectItem.subject = subjectMo.title;
                        subjectItem.score = subjectMo.score;
                        // Type 1 marks an important subject; checkSubmit counts these against
                        // mImportantCount.
                        subjectItem.isImport = subjectMo.type == 1;
                        subjectItem.checkStandard = subjectMo.contentExplainList;
                        //添加到数据源
                        mItems.add(subjectItem);
                        //选项
                        List<QuestionMo.ParentSubjectMo.SubjectMo.OptionMo> options = subjectMo.list;
                        if (null != options && options.size() > 0) {
                            for (QuestionMo.ParentSubjectMo.SubjectMo.OptionMo option : options) {
                                OptionItem optionItem = new OptionItem();
                                optionItem.moduleId = subjectMo.moduleId;
                                optionItem.extraPointFlag = subjectMo.extraPointFlag;
                                optionItem.moduleExtraPointFlag = subjectMo.moduleExtraPointFlag;
                                // The option's subjectId comes from contentId; grouping,
                                // exclusivity and the counts in checkSubmit match it against
                                // SubjectItem and QuestionBtnItem ids.
                                optionItem.subjectId = option.contentId;
                                optionItem.optionId = option.id;
                                optionItem.optionSort = option.sort;
                                optionItem.option = option.optiontext;
                                optionItem.isanswer = option.isanswer;
                                optionItem.errorExplain = option.errorExplain;
                                // antype 1 means single choice; other values are treated as
                                // multiple choice with counts.
                                optionItem.isSingle = subjectMo.antype == 1;
                                // Options flagged as default start checked; a matching echo later
                                // overrides this.
                                optionItem.isChecked.set(option.isDefaultChecked == 1);
                                optionItem.num = 1;
                                // isRepeat 1 marks a repeat-deduction option, which canSubmit
                                // inspects.
                                optionItem.isDeductMarks = option.isRepeat == 1;
                                //添加到数据源
                                mItems.add(optionItem);

                            }
                        }
                        // 问题按钮
                        QuestionBtnItem questionBtnItem = new QuestionBtnItem();
                        // Seeded with the template's problem data; a matching echo record
                        // overwrites it.
                        questionBtnItem.problemImgs = subjectMo.problemImgs;
                        questionBtnItem.problemImgsExplain = subjectMo.problemImgsExplain;
                        questionBtnItem.subjectId = subjectMo.id;
                        //添加到数据源
                        mItems.add(questionBtnItem);

                    }
                }
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Applies saved answers. Single-choice records store ids like "12,15", collected into checkId.
     * Multiple-choice records store "id$count" pairs like "12$2,15$1", collected into suchMap as
     * {12:"2", 15:"1"}. Both collections merge all records before the option pass.
     */
    private void onUpdateUI(List<EchoQuestionMo> list) {
        List<String> checkId = new ArrayList<>();
        //key 选项id value 数量
        Map<String, String> suchMap = new TreeMap<>();

        for (EchoQuestionMo mo : list) {
            String option = mo.option;
            if (!TextUtils.isEmpty(option)) {
                String[] split = option.split(",");
                if (option.contains("$")) {
                    for (String item : split) {
                        // A limit of -1 keeps a trailing empty field, so "12$" gives ["12", ""]
                        // and the empty count leaves num unchanged.
                        String[] split1 = item.split("\\$", -1);
                        suchMap.put(split1[0], split1[1]);
                    }
                } else {
                    for (String item : split) {
                        checkId.add(item);
                    }
                }
            }
            //问题
            for (Object datum : mAdapter.getItems()) {
                if (datum instanceof QuestionBtnItem) {
                    QuestionBtnItem questionBtnItem = (QuestionBtnItem) datum;
                    if (mo.id == questionBtnItem.subjectId) {
                        questionBtnItem.problemImgs = mo.problemImgs;
                        questionBtnItem.problemImgsExplain = mo.problemImgsExplain;
                        questionBtnItem.wtsm = mo.problemImgsExplain;
                        // Without photos, the subject counts as submitted only if the saved
                        // explanation is non-empty.
                        if (mo.problemImgs == null || mo.problemImgs.equals("")) {
                            questionBtnItem.isSubmit = mo.problemImgsExplain != null && !mo.problemImgsExplain.equals("");
                        } else {
                            if (!TextUtils.isEmpty(questionBtnItem.problemImgs)) {
                                // Each non-empty address becomes a network entry flagged "2" and
                                // is also kept in networkListPath. Example: "a.jpg,,b.jpg" yields
                                // two entries.
                                String[] split = questionBtnItem.problemImgs.split(",");
                                if (split != null) {
                                    for (int i = 0; i < split.length; i++) {
                                        if (!TextUtils.isEmpty(split[i])) {
                                            ImgUrl imgUrl = new ImgUrl();
                                            imgUrl.setTextUrl(split[i]);    //该图片信息表示网络图片
                                            imgUrl.setValueUrl("");
                                            imgUrl.setIsHaveNetPic("2");    //该图片表示网络图片
                                            questionBtnItem.imgUrls.add(imgUrl);
                                            questionBtnItem.networkListPath.add(split[i]);
                                        }
                                    }
                                    // Tells the button handler to insert the placeholder entry
                                    // when the dialog is next opened.
                                    questionBtnItem.isHaveNetPic = true;
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                            questionBtnItem.isSubmit = true;
                        }
                    }

                }
            }
        }

        // Second pass. Single-choice options are checked when their id is in checkId, after
        // clearing their siblings. Multiple-choice options are checked when their id is in
        // suchMap. Any option not found is unchecked, which overrides template defaults.
        for (Object datum : mAdapter.getItems()) {
            if (datum instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) datum;
                if (optionItem.isSingle) {
                    if (checkId.contains(String.valueOf(optionItem.optionId))) {
                        for (Object datum1 : mAdapter.getItems()) {
                            if (datum1 instanceof OptionItem) {
                                OptionItem optionItem1 = (OptionItem) datum1;
                                if (optionItem1.subjectId == optionItem.subjectId) {
                                    optionItem1.isChecked.set(false);
                                }
                            }
                        }
                        optionItem.isChecked.set(true);
                    } else {
                        // This clearing loop matches on optionId, so it unchecks the option itself
                        // and any item sharing its id.
                        for (Object datum1 : mAdapter.getItems()) {
                            if (datum1 instanceof OptionItem) {
                                OptionItem optionItem1 = (OptionItem) datum1;
                                if (optionItem1.optionId == optionItem.optionId) {
                                    optionItem1.isChecked.set(false);
                                }
                            }
                        }
                    }
                } else {
                    if (suchMap.containsKey(String.valueOf(optionItem.optionId))) {
                        optionItem.isChecked.set(true);
                        if (!TextUtils.isEmpty(suchMap.get(String.valueOf(optionItem.optionId)))) {
                            // Restores the saved count; e.g. "3" sets num to 3.
                            optionItem.num = Integer.valueOf(suchMap.get(String.valueOf(optionItem.optionId)));
                        }
                    } else {
                        for (Object datum1 : mAdapter.getItems()) {
                            if (datum1 instanceof OptionItem) {
                                OptionItem optionItem1 = (OptionItem) datum1;
                                if (optionItem1.optionId == optionItem.optionId) {
                                    optionItem1.isChecked.set(false);
                                }
                            }
                        }
                    }
                }
            }

        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches answers saved earlier for this organization and check way. They are applied only
     * when the first record's templateBatch equals mBatch, so answers saved against another batch
     * are ignored.
     */
    private void getEchoQuestionList() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        params.put("yydId", mOrgId);
        params.put("checkWay", mCheckId);
        params.put("sysOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        params.put("permissionCode", "educateModuleDsf:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.app-server.example/zsagov/app/checkDsf/getResultReserve", params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String str, int code, String msg, int id) {
                Log.i("getEchoQuestionList", str);
                // The progress dialog is cancelled on either outcome; failure only logs and leaves
                // the template state as built.
                progressDialog.cancel();
                if (!TextUtils.isEmpty(str)) {
                    Gson gson = new Gson();
                    List<EchoQuestionMo> list = gson.fromJson(str, new TypeToken<List<EchoQuestionMo>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        EchoQuestionMo echoQuestionMo = list.get(0);
                        int templateBatch = echoQuestionMo.templateBatch;
                        if (mBatch == templateBatch) {
                            onUpdateUI(list);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String str, int code, String msg, int id) {
                progressDialog.cancel();
                Log.i("getEchoQuestionList", str);
            }
        }));
    }

    /**
     * Fetches the batch value for a new submission. Success stores the raw body and enables
     * submit; failure shows a toast and leaves submit disabled.
     */
    private void getBatch() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        params.put("yydId", mOrgId);
        params.put("checkWay", mCheckId);
        // Third-party check type from preferences, "-1" when absent.
        params.put("dsfOrgCheckType", SharedPrefUtils.getString(nowActivity, "thirdType", "-1"));
        params.put("permissionCode", "educateModuleDsf:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.app-server.example/zsagov/app/checkDsf/getBatch", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String str, int code, String msg, int id) {
                mUploadBatch = str;
                mTvSave.setEnabled(true);
            }

            @Override
            public void onFailure(String str, int code, String msg, int id) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Dismisses a still-showing progress dialog so its window is not left attached after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Empty; clicks are wired through ButterKnife and the item binders.
     */
    @Override
    void setOnListener() {

    }

    /**
     * Collects the error explanations of checked options, then counts the distinct subjects with
     * any checked option, split into important and common. Only template type 507 compares these
     * counts against the required minima; other types submit straight away.
     */
    private void checkSubmit(){
        //收集不符合整改建议说明
        mExplains = new ArrayList<>();
        for (Object datum : mAdapter.getItems()) {
            if (datum instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) datum;
                if (optionItem.isChecked.get()) {
                    if (!TextUtils.isEmpty(optionItem.errorExplain)) {
                        mExplains.add(optionItem.errorExplain);
                    }
                }
            }

        }
        //是否完成检查
        //勾选的subjectId
        mSubjectIds = new TreeMap<>();
        for (Object datum : mAdapter.getItems()) {
            if (datum instanceof OptionItem) {
                OptionItem item = (OptionItem) datum;
                if (item.isChecked.get()) {
                    mSubjectIds.put(item.subjectId, item.subjectId);
                }
            }
        }
        int importNum = 0;
        int commonNum = 0;
        if (mSubjectIds != null && mSubjectIds.size() > 0) {
            for (Object datum : mAdapter.getItems()) {
                if (datum instanceof SubjectItem) {
                    SubjectItem item = (SubjectItem) datum;
                    if (mSubjectIds.containsKey(item.subjectId)) {
                        if (item.isImport) {
                            importNum++;
                        } else {
                            commonNum++;
                        }
                    }
                }
            }
        }
        // Example: required 3 important and 5 common; checked subjects cover 2 important and 5
        // common, giving showAllDialog(1, 0) and a prompt about one important item.
        if (mTemplateType == 507) {
            showAllDialog(mImportantCount - importNum, mCommonCount - commonNum);
        } else {
            submit(mExplains);
        }
    }

    /**
     * Any positive shortfall cancels the progress dialog and shows a confirm prompt naming the
     * missing counts; zero or negative values count as met and submit directly.
     */
    private void showAllDialog(int importTemp, int commonTemp) {
        if (importTemp > 0) {
            if (commonTemp > 0) {
                progressDialog.cancel();
                showMsgDialog("根据检查要求，您至少还需要检查重点项" + importTemp + "项，一般项" + commonTemp + "项", mExplains);
            } else {
                progressDialog.cancel();
                showMsgDialog("根据检查要求，您至少还需要检查重点项" + importTemp + "项", mExplains);
            }
        } else {
            if (commonTemp > 0) {
                progressDialog.cancel();
                showMsgDialog("根据检查要求，您至少还需要检查一般项" + commonTemp + "项", mExplains);
            } else {
                submit(mExplains);
            }
        }
    }

    /**
     * Cancel only closes the prompt, leaving the form open; confirm shows progress again and
     * submits despite the shortfall.
     */
    private void showMsgDialog(String content, List<String> explains) {
        com.example.innovation.widgets.AlertDialog mAlertDialog = new com.example.innovation.widgets.AlertDialog(this).builder();
        mAlertDialog.setNegativeButton(getResources().getString(R.string.cancel), null);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                progressDialog.show();
                submit(explains);
            }
        };
        mAlertDialog.setCancelable(false).setTitle(content).setMsg("120").setPositiveButton("确认提交", onClickListener).show();
    }
    /**
     * Shown after a successful save when explanations exist. The user picks some of them, and
     * submitError sends the selection with the saved record id. The window is sized after show to
     * 70% of the screen height and 90% of the width; e.g. 1920 × 1080 gives 1344 × 972.
     */
    private void showExplainsDialog(List<String> explains, final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.error_dailog2, null);
        ListView lv = (ListView) view.findViewById(R.id.lv);
        ErrorExplainAdapter errorExplainAdapter = new ErrorExplainAdapter(this, explains);
        lv.setAdapter(errorExplainAdapter);
        TextView tvSave = (TextView) view.findViewById(R.id.tv_save);

        final AlertDialog dialog = builder.create();
        dialog.show();

        // 设置宽高
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.height = (int) (display.getHeight() * 0.7); // 高度设置为屏幕的0.7
        lp.width = (int) (display.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(view);
        // Only the dialog's save button continues to submitError; outside taps do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                List<String> selectitems = errorExplainAdapter.getSelectitems();
                submitError(selectitems, id);
            }
        });
    }
    /**
     * Joins the selected explanations with newlines, or sends "" when none are picked. Success
     * returns result 3 with the template id and saved id, like submit does; failure shows a toast
     * and keeps the screen open.
     */
    private void submitError(List<String> selectItems, final String id) {
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", mOrgId);
        params.put("type", "0");
        params.put("checkWay", mCheckId);
        params.put("sysOrganizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        StringBuilder sb = new StringBuilder();
        if (selectItems.size() == 0) {
            params.put("explain", "");
        } else {
            for (int i = 0; i < selectItems.size(); i++) {
                sb.append(selectItems.get(i));
                if (i < selectItems.size() - 1) {
                    sb.append("\n");
                }
            }
            params.put("explain", sb.toString());
        }
        params.put("permissionCode", "educateModuleDsf:delete");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost(HttpUrl.UpExpalin_DSF, params, new
                MyStringCallback(this, new DealCallBacks() {
                    @Override
                    public void onSuccess(String str, int code, String msg, int id1) {
                        Intent intent = new Intent();
                        intent.putExtra("templateId", String.valueOf(mUploadId));
                        intent.putExtra("id", id);
                        setResult(3, intent);
                        finish();
                        ToastUtil.showToast(CheckQuestionActivity.this, msg);
                    }

                    @Override
                    public void onFailure(String str, int code, String msg, int id) {
                        ToastUtil.showToast(CheckQuestionActivity.this, msg);
                    }
                }));

    }

    /**
     * Builds the save request from the current list state. It adds header fields and module ids,
     * then one answer per subject, merges the problem data, and encodes the answers as a JSON
     * array in "result".
     */
    private void submit(final List<String> explains) {

        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        params.put("batch", mUploadBatch);
        params.put("sysOrganizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        params.put("createUser", String.valueOf(SharedPrefUtils.getString(getApplicationContext(), "id", "-1")));
        params.put("check", mCheckId);
        params.put("organizationId", mOrgId);
        params.put("templateId", String.valueOf(mUploadId));
        params.put("templateBatch", String.valueOf(mBatch));
        params.put("templateType", String.valueOf(mTemplateType));
        params.put("isNewVersionFlag", "1");
        // Comma-joins the section ids and strips the trailing comma; e.g. sections 3 and 8 give
        // "3,8". With no sections, moduleIds is not sent.
        StringBuffer moduleIdSb = new StringBuffer();
        for (Object datum : mAdapter.getItems()) {
            if (datum instanceof ParentSubjectItem) {
                ParentSubjectItem item = (ParentSubjectItem) datum;
                moduleIdSb.append(item.id);
                moduleIdSb.append(",");
            }
        }
        if (!TextUtils.isEmpty(moduleIdSb.toString()) && moduleIdSb.toString().endsWith(",")) {
            params.put("moduleIds", moduleIdSb.toString().substring(0, moduleIdSb.toString().length() - 1));
        }
        //收集选中情况
        Map<Long, UploadAnswerMo> map = new LinkedHashMap<>();
        for (Object datum : mAdapter.getItems()) {
            if (datum instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) datum;
                if (optionItem.isChecked.get()) {
                    if (map.containsKey(optionItem.subjectId)) {
                        UploadAnswerMo mo = map.get(optionItem.subjectId);
                        mo.anyType = optionItem.isSingle ? 1 : 2;
                        if (optionItem.isSingle) {
                            mo.isAnswer = optionItem.isanswer;
                            if (!TextUtils.isEmpty(mo.option)) {
                                mo.option = mo.option + "," + optionItem.optionId;
                            } else {
                                mo.option = String.valueOf(optionItem.optionId);
                            }
                        } else {
                            mo.extraPointFlag = optionItem.extraPointFlag;
                            mo.moduleExtraPointFlag = optionItem.moduleExtraPointFlag;
                            mo.moduleId = optionItem.moduleId;
                            if (!TextUtils.isEmpty(mo.option)) {
                                // Counts below 2 are sent as 1, so the suffix is never below 1.
                                mo.option = mo.option + "," + optionItem.optionId + "$" + (optionItem.num > 1 ? optionItem.num : 1);
                            } else {
                                mo.option = optionItem.optionId + "$" + (optionItem.num > 1 ? optionItem.num : 1);
                            }
                        }
                    } else {
                        UploadAnswerMo mo = new UploadAnswerMo();
                        if (optionItem.isSingle) {
                            mo.isAnswer = optionItem.isanswer;
                            mo.option = String.valueOf(optionItem.optionId);
                        } else {
                            mo.moduleExtraPointFlag = optionItem.moduleExtraPointFlag;
                            mo.extraPointFlag = optionItem.extraPointFlag;
                            mo.moduleId = optionItem.moduleId;
                            mo.option = optionItem.optionId + "$" + (optionItem.num > 1 ? optionItem.num : 1);
                        }
                        mo.anyType = optionItem.isSingle ? 1 : 2;
                        map.put(optionItem.subjectId, mo);
                    }

                } else {
                    if (!map.containsKey(optionItem.subjectId)) {
                        UploadAnswerMo mo = new UploadAnswerMo();
                        mo.anyType = optionItem.isSingle ? 1 : 2;
                        mo.option = "";
                        if (optionItem.isSingle) {
                            // -1 marks an unanswered single-choice subject, and isAnswer is left
                            // out of its JSON.
                            mo.isAnswer = -1;
                        } else {
                            mo.moduleId = optionItem.moduleId;
                            mo.extraPointFlag = optionItem.extraPointFlag;
                            mo.moduleExtraPointFlag = optionItem.moduleExtraPointFlag;
                        }
                        map.put(optionItem.subjectId, mo);
                    }
                }
            }
        }

        // 收集问题描述
        if (map.size() > 0) {
            Set<Long> longs = map.keySet();
            for (Long aLong : longs) {
                for (Object datum : mAdapter.getItems()) {
                    if (datum instanceof QuestionBtnItem) {
                        QuestionBtnItem item = (QuestionBtnItem) datum;
                        if (item.subjectId == aLong) {
                            UploadAnswerMo uploadAnswerMo = map.get(aLong);
                            if (item.problemImgs != null && !item.problemImgs.equals("")) {
                                uploadAnswerMo.problemImgs = item.problemImgs;
                            }
                            if (item.problemImgsExplain != null && !item.problemImgsExplain.equals("")) {
                                uploadAnswerMo.problemImgsExplain = item.problemImgsExplain;
                            } else {
                                uploadAnswerMo.problemImgsExplain = "";
                            }
                            uploadAnswerMo.isSubmit = item.isSubmit;
                            map.put(item.subjectId, uploadAnswerMo);
                        }
                    }
                }
            }

        }

        // Fills each answer's id, order, score and type from the matching SubjectItem before
        // encoding, because the option items do not carry them.
        JSONArray jsonArray = new JSONArray();
        if (map.size() > 0) {
            Set<Long> longs = map.keySet();
            for (Long aLong : longs) {
                for (Object datum : mAdapter.getItems()) {
                    if (datum instanceof SubjectItem) {
                        SubjectItem item = (SubjectItem) datum;
                        if (item.subjectId == aLong) {
                            UploadAnswerMo uploadAnswerMo = map.get(aLong);
                            uploadAnswerMo.id = item.subjectId;
                            uploadAnswerMo.order = item.subjectSort;
                            uploadAnswerMo.score = item.score;
                            uploadAnswerMo.type = item.isImport ? 1 : 2;
                            uploadAnswerMo.sort = item.subjectSort;
                            uploadAnswerMo.templateBatch = mBatch;
                        }
                    }
                }
            }
            for (Map.Entry<Long, UploadAnswerMo> longUploadAnswerMoEntry : map.entrySet()) {
                UploadAnswerMo mo = longUploadAnswerMoEntry.getValue();
                JSONObject object = new JSONObject();
                try {
                    object.put("id", mo.id);
                    object.put("order", mo.sort);
                    object.put("type", mo.type);
                    object.put("templateBatch", mBatch);
                    object.put("option", mo.option);

                    if (mo.anyType == 1) {
                        if (mo.isAnswer != -1) {
                            object.put("isAnswer", mo.isAnswer);
                        }
                    }
                    // Multiple-choice answers carry the score and module flags; single-choice
                    // answers carry isAnswer only when one was recorded.
                    if (mo.anyType == 2) {
                        object.put("score", mo.score);
                        object.put("moduleId", mo.moduleId);
                        object.put("extraPointFlag", mo.extraPointFlag);
                        object.put("moduleExtraPointFlag", mo.moduleExtraPointFlag);
                    }
                    // Putting a null value with org.json's JSONObject removes the key, so subjects
                    // without photos omit problemImgs.
                    object.put("problemImgs", mo.problemImgs);
                    object.put("problemImgsExplain", mo.problemImgsExplain);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(object);
            }
        } else {
            if (mQuestionMo == null) {
                progressDialog.dismiss();
                ToastUtil.showToast(nowActivity, "请先配置检查表！");
                return;
            }
            List<QuestionMo.ParentSubjectMo> sections = mQuestionMo.moduleVoList;
            if (null != sections && sections.size() > 0) {
                for (QuestionMo.ParentSubjectMo section : sections) {
                    List<QuestionMo.ParentSubjectMo.SubjectMo> subjectMos = section.list;
                    if (null != subjectMos && subjectMos.size() > 0) {
                        for (QuestionMo.ParentSubjectMo.SubjectMo subjectMo : subjectMos) {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("id", subjectMo.id);
                                object.put("order", subjectMo.sort);
                                if (subjectMo.antype == 2) {
                                    object.put("score", subjectMo.score);
                                    object.put("moduleId", subjectMo.moduleId);
                                    object.put("extraPointFlag", subjectMo.extraPointFlag);
                                    object.put("moduleExtraPointFlag", subjectMo.moduleExtraPointFlag);
                                }
                                if (subjectMo.antype == 1) {
                                    // Single-choice subjects get an empty isAnswer here, unlike
                                    // the omitted key in the normal path.
                                    object.put("isAnswer", "");
                                }
                                object.put("type", subjectMo.type);
                                object.put("templateBatch", mBatch);
                                object.put("option", "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            jsonArray.put(object);
                        }
                    }
                }
            }
        }
        params.put("result", jsonArray.toString());
        params.put("permissionCode", "educateModuleDsf:delete");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        Log.i("gsc", params.toString());
        loadDataPost("https://www.app-server.example/zsagov/app/educateModuleDsf/publicitySave", params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String str, int code, String msg, int id) {
                // The success body is used as the saved record id. When explanations were
                // collected, the picker dialog comes before the result is returned.
                progressDialog.cancel();
                if (explains != null && explains.size() > 0) {
                    showExplainsDialog(explains, str);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("templateId", String.valueOf(mUploadId));
                    intent.putExtra("id", str);
                    setResult(3, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(String str, int code, String msg, int id) {
                Toast.makeText(CheckQuestionActivity.this, msg, Toast.LENGTH_SHORT).show();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            }
        }));
    }

    /**
     * Builds a fresh tip dialog 300dp wide, showing the subject's check standards through
     * CheckStandardAdapter.
     */
    private void showTipDialog(SubjectItem item) {
        mTipDialog = new AlertDialog.Builder(this)
                .setView(R.layout.dialog_show_check_tip)
                .setCancelable(true).create();
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.show();
        Window window = mTipDialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        window.setLayout(CommonUtils.dip2px(this, 300), WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView ivCancel = mTipDialog.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTipDialog.dismiss();
            }
        });
        RecyclerView rvTip = mTipDialog.findViewById(R.id.rv_tip);
        rvTip.setLayoutManager(new LinearLayoutManager(this));
        rvTip.setAdapter(new CheckStandardAdapter(this, item.checkStandard));
    }

    /**
     * The picked photo comes back through onActivityResult under REQUEST_CAMERA.
     */
    @Override
    public void onCamera() {
        PictureSelectorUtils.openCamera(CheckQuestionActivity.this).forResultActivity(PictureConfig.REQUEST_CAMERA);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this);
        // Limits the pick to 6 minus the photos already shown, with one adapter entry not counted;
        // e.g. 4 entries allow 6 − 3 = 3 more.
        model.setMaxSelectNum(6 - (photoAdapter.getItemCount() - 1));
        model.forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
