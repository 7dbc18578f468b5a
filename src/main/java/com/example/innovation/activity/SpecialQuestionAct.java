/*
 * Loads a checklist template of modules, subjects and options from the server. It flattens the
 * template into parent, subject, option and button items in one MultiTypeAdapter list, restores
 * answers saved for the same template batch, and posts the filled-in result. initData starts
 * getQuestionList and getBatch together; the list callback builds the items before calling
 * getEchoQuestionList, and only getBatch's success enables submit. Submitting runs canSubmit,
 * checkSubmit, an optional shortfall dialog, then submit, whose success may lead through an
 * explanation dialog to submitError. Problem pictures picked by camera or album arrive in
 * onActivityResult and are uploaded one by one through parseUploadResult and the handler.
 */
package com.example.innovation.activity;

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

import androidx.annotation.Nullable;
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
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialQuestionAct extends BaseActivity implements PhotoDialogs.PhotoCallback {

    @BindView(R.id.multiple_rv)
    RecyclerView mMultipleRv;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    /**
     * mItems holds the rows in display order: each module's ParentSubjectItem, then for each
     * subject its SubjectItem, its OptionItems and one QuestionBtnItem. The restore and submit
     * passes walk this one list through mAdapter.getItems().
     */
    private MultiTypeAdapter mAdapter;
    private Items mItems;
    /**
     * mCheckId picks the permission code sent with each request: "1000", "1001" and "1002" each
     * map to their own code, and any other value sends no permission fields. mOrgId is sent under
     * a different key depending on the request.
     */
    private String mTitle, mCheckId, mOrgId;
    /**
     * Defaults to -1 when the launch intent has no taskId extra; the value is sent as is to the
     * saved-answer and submit requests.
     */
    private long mTaskId;
    private String templateId;
    private ProgressDialog progressDialog;
    private QuestionMo mQuestionMo;
    /**
     * mBatch is the template batch from the question list; it is compared with the saved answers'
     * batch and sent with every answer. The two counts are the required numbers of important and
     * common subjects, used only when mTemplateType is 507.
     */
    private int mBatch, mImportantCount, mCommonCount;
    /**
     * Id of the loaded template, sent as templateId on submit and returned to the caller in the
     * result intent.
     */
    private long mUploadId;
    /**
     * Raw response body of getBatch, sent as the batch field of submit; it stays null until that
     * request succeeds, which is why save starts disabled.
     */
    private String mUploadBatch;
    private int mTemplateType;
    /**
     * Error explanations of the checked options, built by checkSubmit and handed through the
     * dialogs to submit.
     */
    private List<String> mExplains;
    private AlertDialog mTipDialog;
    /**
     * Used as a set of subject ids that have a checked option; key and value are the same id.
     */
    private Map<Long, Long> mSubjectIds;

    /**
     * Reads the launch extras into the fields the requests use and builds the shared progress
     * dialog before returning the layout.
     */
    @Override
    public int setContentViewId() {
        mTitle = getIntent().getStringExtra("titleName");
        mCheckId = getIntent().getStringExtra("check");
        mOrgId = getIntent().getStringExtra("yydId");
        templateId = getIntent().getStringExtra("templateId");
        mTaskId = getIntent().getLongExtra("taskId", -1);
        progressDialog = ShowDialog(R.string.please_wait);
        return R.layout.ac_check_question;
    }

    /**
     * Back leaves without saving. Save does nothing while the list is empty or canSubmit fails;
     * otherwise the progress dialog is shown here and is cancelled later by showAllDialog or by
     * submit's callbacks.
     */
    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                if (mAdapter.getItemCount() > 0) {
                    if (canSubmit()) {
                        progressDialog.show();
                        checkSubmit();
                    }
                }
                break;
            default:
        }
    }

    /**
     * Blocks submission, with a toast, when any checked option that allows repeated deductions
     * still has a count of -1. Unchecked options and options without repeat deduction are not
     * looked at, and an empty list passes.
     */
    private boolean canSubmit() {
        for (Object o : mAdapter.getItems()) {
            if (o instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) o;
                if (optionItem.isChecked.get() && optionItem.isDeductMarks) {
                    if (optionItem.num == -1) {
                        ToastUtil.showToast(SpecialQuestionAct.this, "\u8bf7\u8f93\u5165\u91cd\u590d\u6263\u5206\u6b21\u6570");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    void initView() {
        // Views must be bound before the title, save button and list are touched below.
        ButterKnife.bind(this);
        mTvTitle.setText(mTitle);
        mTvSave.setText("\u63d0\u4ea4");
        mTvSave.setVisibility(View.VISIBLE);
        // Submit waits for the batch that getBatch brings.
        mTvSave.setEnabled(false);

        mMultipleRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MultiTypeAdapter();
        // Parent rows need no callbacks; subject rows report a tap on their tip, which opens the
        // checking standard dialog.
        mAdapter.register(ParentSubjectItem.class, new ParentSubjectItemViewBinder());
        mAdapter.register(SubjectItem.class, new SubjectItemViewBinder(new SubjectItemViewBinder.OnItemClickListener() {
            @Override
            public void onTipClick(SubjectItem item) {
                showTipDialog(item);
            }
        }));
        // Option taps toggle selection. Checking a single-choice option first unchecks every
        // option with the same subjectId, so at most one stays checked; unchecking never touches
        // siblings. Multi-choice options toggle alone.
        mAdapter.register(OptionItem.class, new OptionItemViewBinder(SpecialQuestionAct.this, new OptionItemViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(OptionItem item) {
                if (item.isChecked.get()) {
                    item.isChecked.set(false);
                } else {
                    if (item.isSingle) {
                        for (Object o : mItems) {
                            if (o instanceof OptionItem) {
                                OptionItem opt = (OptionItem) o;
                                if (opt.subjectId == item.subjectId) {
                                    opt.isChecked.set(false);
                                }
                            }
                        }
                        item.isChecked.set(true);
                    } else {
                        item.isChecked.set(true);
                    }
                }
                // The whole list is refreshed because a single-choice tap can change sibling rows,
                // not just the tapped one.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddClick(OptionItem item) {
                // These two handlers keep the repeat count within 1..999: plus at 999 does
                // nothing, and minus at 1 does nothing.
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
        // The button row opens the problem dialog for its subject: an explanation box and a
        // horizontal strip of pictures. The clicked item is kept in myQuestionItem, which
        // onActivityResult, parseUploadResult and the handler all write into, so only the last
        // opened item is tracked.
        mAdapter.register(QuestionBtnItem.class, new QuestionItemViewBinder(nowActivity, new QuestionItemViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(QuestionBtnItem CheckQuestionMo) {
                myQuestionItem = CheckQuestionMo;
                // listPath only stages pictures between a picker result and imgUrls, so it starts
                // empty for each dialog.
                myQuestionItem.listPath.clear();
                // A blank entry with empty paths and isCapture "0"; it carries no picture.
                ImgUrl noPhoto = new ImgUrl();
                noPhoto.setTextUrl("");
                noPhoto.setValueUrl("");
                noPhoto.setIsCapture("0");
                // An empty picture list gets the blank entry at index 0.
                if (myQuestionItem.imgUrls.size() == 0) {
                    myQuestionItem.imgUrls.add(0, noPhoto);
                } else {
                    for (int j = 0; j < myQuestionItem.imgUrls.size(); j++) {
                        if (myQuestionItem.imgUrls.get(j).getIsCapture() != null) {
                            if (!myQuestionItem.imgUrls.get(j).getIsCapture().equals("0")) {
                                myQuestionItem.imgUrls.add(0, noPhoto);
                            }
                        }
                    }
                }

                // isHaveNetPic is set when onUpdateUI restored server pictures for this subject;
                // the blank entry is put in front of them and the flag is cleared, so later clicks
                // take the other branch.
                if (CheckQuestionMo.isHaveNetPic) {
                    myQuestionItem.imgUrls.add(0, noPhoto);
                    CheckQuestionMo.isHaveNetPic = false;
                } else {
                    for (int j = 0; j < myQuestionItem.imgUrls.size(); j++) {
                        if (myQuestionItem.imgUrls.get(j).getIsCapture() != null) {
                            if (!myQuestionItem.imgUrls.get(j).getIsCapture().equals("0")) {
                                myQuestionItem.imgUrls.add(0, noPhoto);
                            }
                        }
                    }
                }
                // Cancel keeps the typed explanation in wtsm, so it refills the box next time, but
                // leaves pictures and problemImgs as they were. OK commits the pictures and
                // explanation to the item.
                wtSmDialog = new WtSmDialog(nowActivity, new WtSmDialog.MyOnListener() {
                    @Override
                    public void cancle(String wtsm) {
                        CheckQuestionMo.wtsm = wtsm;
                        wtSmDialog.dismiss();
                    }

                    @Override
                    public void ok(String wtSm) {
                        progressDialog.show();
                        // Fresh lists for each confirmation: mUploadPicList collects server paths
                        // and mNeedUploadImgs the local files still to send.
                        mUploadPicList = new ArrayList<>();
                        mNeedUploadImgs = new ArrayList<>();
                        // Entries marked "1" come from onActivityResult and hold a local file path
                        // in valueUrl; these are the ones that must be uploaded.
                        for (int i = 0; i < myQuestionItem.imgUrls.size(); i++) {
                            if (myQuestionItem.imgUrls.get(i).getIsHaveNetPic() != null) {
                                if (myQuestionItem.imgUrls.get(i).getIsHaveNetPic().equals("1")) {
                                    mNeedUploadImgs.add(myQuestionItem.imgUrls.get(i).getValueUrl());
                                }
                            }
                        }

                        // With local pictures, only the upload at index 0 starts here;
                        // parseUploadResult and the handler send the rest in order, then write
                        // problemImgs and close both dialogs. isSubmit is set at once because the
                        // subject will have pictures.
                        if (mNeedUploadImgs != null && mNeedUploadImgs.size() > 0) {
                            CheckQuestionMo.isChoosePic = true;
                            CheckQuestionMo.isSubmit = true;
                            mCurrentIndex = 0;
                            uploadPic(mNeedUploadImgs.get(mCurrentIndex), progressDialog, new DoWhenUpImgOver() {
                                @Override
                                public void toDo(String result) {
                                    parseUploadResult(result);
                                }
                            }, true, "suCheck");
                        } else {
                            // Without new local pictures, problemImgs is rebuilt from the entries
                            // marked "2", whose textUrl already holds a server path, and both
                            // dialogs close straight away.
                            CheckQuestionMo.isChoosePic = false;
                            for (int i = 0; i < myQuestionItem.imgUrls.size(); i++) {
                                if (myQuestionItem.imgUrls.get(i).getIsHaveNetPic() != null) {
                                    if (myQuestionItem.imgUrls.get(i).getIsHaveNetPic().equals("2")) {
                                        mUploadPicList.add(myQuestionItem.imgUrls.get(i).getTextUrl());
                                    }
                                }
                            }
                            // Joins paths with commas and no trailing comma, e.g. ["a.jpg",
                            // "b.jpg"] gives "a.jpg,b.jpg"; an empty list gives an empty string.
                            StringBuffer uploadBuffer = new StringBuffer();
                            for (int i = 0; i < mUploadPicList.size(); i++) {
                                uploadBuffer.append(mUploadPicList.get(i));
                                if (i < mUploadPicList.size() - 1) {
                                    uploadBuffer.append(",");
                                }
                            }
                            // Checked against the old problemImgs before it is overwritten below:
                            // no earlier pictures and a blank explanation clear isSubmit.
                            if (myQuestionItem.problemImgs != null) {
                                if (myQuestionItem.problemImgs.equals("") && wtSm.trim().equals("")) {
                                    CheckQuestionMo.isSubmit = false;
                                }
                            }
                            myQuestionItem.problemImgs = uploadBuffer.toString();
                            mAdapter.notifyDataSetChanged();
                            wtSmDialog.dismiss();
                            progressDialog.dismiss();
                        }

                        // A non-blank explanation marks the subject as submitted whatever happened
                        // with the pictures; this runs right after the first upload is started,
                        // not after it finishes.
                        if (!wtSm.trim().equals("")) {
                            CheckQuestionMo.isSubmit = true;
                        }

                        mAdapter.notifyDataSetChanged();

                        // The explanation is stored on the item at once, even while uploads are
                        // still running, and also in wtsm so the dialog shows it again.
                        myQuestionItem.problemImgsExplain = wtSm;
                        CheckQuestionMo.wtsm = wtSm;
                    }
                }, CheckQuestionMo).builder();
                mAdapter.notifyDataSetChanged();

                // Prefills the box with the explanation kept on the item, typed earlier or
                // restored by onUpdateUI.
                wtSmDialog.getEtWtSm().setText(CheckQuestionMo.wtsm);

                photoRecyclerView = wtSmDialog.getRyPhoto();
                photoRecyclerView.setLayoutManager(new LinearLayoutManager(nowActivity, LinearLayoutManager.HORIZONTAL, false));
                // The strip shows the item's own imgUrls list, so entries added in
                // onActivityResult appear once photoAdapter is notified; the activity receives the
                // camera and album choices as the PhotoCallback.
                photoAdapter = new PhotoAdapter(nowActivity,6,0,myQuestionItem.imgUrls,myQuestionItem.networkListPath,true);
                photoAdapter.setCallback(SpecialQuestionAct.this);
                photoRecyclerView.setAdapter(photoAdapter);
                photoAdapter.notifyDataSetChanged();
                wtSmDialog.show();
            }
        }));
        mMultipleRv.setAdapter(mAdapter);
        photoUtils = new PhotoUtils(this);
        // mItems is attached here while still empty and filled later by onUpdateUI(QuestionMo), so
        // save does nothing until the list arrives.
        mItems = new Items();
        mAdapter.setItems(mItems);
    }

    @Override
    void setOnListener() {
    }

    @Override
    void initData() {
        // Both requests run together; each success or failure cancels the shared progress dialog,
        // so it closes when the first of them returns.
        progressDialog.show();
        getQuestionList();
        getBatch();
    }

    private void getQuestionList() {
        // Sends check type, organization and, when given, the template id; the switch adds a
        // select permission for the three known check types.
        Map<String, String> map = new HashMap<>();
        map.put("type", mCheckId);
        map.put("orgId", mOrgId);
        if (templateId != null) {
            map.put("templateId", templateId);
        }
        // Switching on a null String throws NullPointerException, so the launch intent must carry
        // the "check" extra.
        switch (mCheckId) {
            case "1000":
                map.put("permissionCode", "appHotPotCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialQuestionAct.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(SpecialQuestionAct.this, "organizationId", ""));
                break;
            case "1001":
                map.put("permissionCode", "appSchoolCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialQuestionAct.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(SpecialQuestionAct.this, "organizationId", ""));
                break;
            case "1002":
                map.put("permissionCode", "appMealOrderdingCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialQuestionAct.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(SpecialQuestionAct.this, "organizationId", ""));
                break;
            default:
        }
        loadDataPost("https://www.check-service.example/zsagov/app/educateModuleSpecial/list", map, new MyStringCallback(SpecialQuestionAct.this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                // Saved answers are requested only after the items exist, because restoring them
                // looks items up by subject and option id and compares batches with the mBatch set
                // in onUpdateUI. A null parse result leaves the list empty.
                QuestionMo parent = new Gson().fromJson(response, QuestionMo.class);
                if (parent != null) {
                    onUpdateUI(parent);
                    getEchoQuestionList();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                // Without a template the screen has nothing to show, so a failure shows the
                // message and closes it.
                if (progressDialog != null) progressDialog.cancel();
                ToastUtil.showToast(SpecialQuestionAct.this, msg);
                finish();
            }
        }));
    }

    private void onUpdateUI(final QuestionMo questionMo) {
        // Keeps the whole template for submit, which falls back to it when the list holds no
        // option rows.
        mQuestionMo = questionMo;
        mBatch = questionMo.batch;
        mImportantCount = questionMo.importantCount;
        mCommonCount = questionMo.commonCount;
        mUploadId = questionMo.id;
        mTemplateType = questionMo.templateType;
        List<QuestionMo.ParentSubjectMo> list = questionMo.moduleVoList;
        // Rows are built in a fixed order per subject: SubjectItem, its OptionItems, one
        // QuestionBtnItem. submit joins rows by subject, relying on the options' subjectId (from
        // contentId) equalling the subject id that SubjectItem and QuestionBtnItem carry.
        if (list != null && list.size() > 0) {
            for (QuestionMo.ParentSubjectMo mo : list) {
                ParentSubjectItem parentSubject = new ParentSubjectItem();
                parentSubject.id = mo.id;
                parentSubject.subject = mo.title;
                mItems.add(parentSubject);
                List<QuestionMo.ParentSubjectMo.SubjectMo> subjectMoList = mo.list;
                if (subjectMoList != null && subjectMoList.size() > 0) {
                    for (QuestionMo.ParentSubjectMo.SubjectMo subjectMo : subjectMoList) {
                        SubjectItem subjectItem = new SubjectItem();
                        subjectItem.subjectId = subjectMo.id;
                        subjectItem.subjectSort = subjectMo.sort;
                        subjectItem.subject = subjectMo.title;
                        subjectItem.score = subjectMo.score;
                        // type 1 marks an important subject; any other value counts as common in
                        // checkSubmit.
                        subjectItem.isImport = (subjectMo.type == 1);
                        subjectItem.checkStandard = subjectMo.contentExplainList;
                        mItems.add(subjectItem);

                        List<QuestionMo.ParentSubjectMo.SubjectMo.OptionMo> optionMoList = subjectMo.list;
                        if (optionMoList != null && optionMoList.size() > 0) {
                            for (QuestionMo.ParentSubjectMo.SubjectMo.OptionMo optionMo : optionMoList) {
                                OptionItem optionItem = new OptionItem();
                                optionItem.moduleId = subjectMo.moduleId;
                                optionItem.extraPointFlag = subjectMo.extraPointFlag;
                                optionItem.moduleExtraPointFlag = subjectMo.moduleExtraPointFlag;
                                optionItem.subjectId = optionMo.contentId;
                                optionItem.optionId = optionMo.id;
                                optionItem.optionSort = optionMo.sort;
                                optionItem.option = optionMo.optiontext;
                                optionItem.isanswer = optionMo.isanswer;
                                optionItem.errorExplain = optionMo.errorExplain;
                                // antype 1 means single choice; every other value is treated as
                                // multiple choice with repeat counts.
                                optionItem.isSingle = subjectMo.antype == 1;
                                // Options start checked when isDefaultChecked is 1 and with a
                                // count of 1; saved answers may override both.
                                optionItem.isChecked.set(optionMo.isDefaultChecked == 1);
                                optionItem.num = 1;
                                // isRepeat 1 turns on the repeat count that canSubmit validates.
                                optionItem.isDeductMarks = optionMo.isRepeat == 1;
                                mItems.add(optionItem);
                            }
                        }
                        QuestionBtnItem questionBtnItem = new QuestionBtnItem();
                        questionBtnItem.problemImgs = subjectMo.problemImgs;
                        questionBtnItem.problemImgsExplain = subjectMo.problemImgsExplain;
                        questionBtnItem.subjectId = subjectMo.id;
                        mItems.add(questionBtnItem);
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    // Restores previously saved answers, pictures and explanations
    private void onUpdateUI(List<EchoQuestionMo> result) {
        // Collects, over all saved entries, single-choice ids in checkedList and multi-choice
        // id-to-count pairs in mapItem. An option string with no "$" is read as plain ids like
        // "7,9"; one with any "$" must carry it in every comma part, e.g. "11$3,12$1" gives 11 to
        // "3" and 12 to "1". A part lacking "$" there throws ArrayIndexOutOfBoundsException.
        List<String> checkedList = new ArrayList<>();
        Map<String, String> mapItem = new TreeMap<>();
        for (EchoQuestionMo mo : result) {
            String option = mo.option;
            if (!TextUtils.isEmpty(option)) {
                String[] split = option.split(",");
                if (option.contains("$")) {
                    for (String item : split) {
                        // The -1 limit keeps a trailing empty count, so "11$" yields 11 to "" and
                        // leaves that option's count unchanged below.
                        String[] array = item.split("\\$", -1);
                        mapItem.put(array[0], array[1]);
                    }
                } else {
                    for (String item : split) {
                        checkedList.add(item);
                    }
                }
            }

            // The saved entry whose id equals a button item's subjectId restores its pictures and
            // explanation. isSubmit becomes true when saved pictures or the explanation are
            // non-empty, and false otherwise, including when they are null.
            for (Object o : mAdapter.getItems()) {
                if (o instanceof QuestionBtnItem) {
                    QuestionBtnItem qBtnItem = (QuestionBtnItem) o;
                    if (mo.id == qBtnItem.subjectId) {
                        qBtnItem.problemImgs=mo.problemImgs;
                        qBtnItem.problemImgsExplain=mo.problemImgsExplain;
                        qBtnItem.wtsm=mo.problemImgsExplain;

                        if (mo.problemImgs != null) {
                            if (mo.problemImgs.equals("")) {
                                if (mo.problemImgsExplain != null) {
                                    if (mo.problemImgsExplain.equals("")) {
                                        qBtnItem.isSubmit = false;
                                    } else {
                                        qBtnItem.isSubmit = true;
                                    }
                                } else {
                                    qBtnItem.isSubmit = false;
                                }

                            } else {
                                // Each non-empty comma part becomes an entry marked "2" with the
                                // server path in textUrl and an empty valueUrl; the dialog's OK
                                // path treats these as already uploaded. Example: "a.jpg,,b.jpg"
                                // adds two entries.
                                if (!TextUtils.isEmpty(qBtnItem.problemImgs)){
                                    String[] split = qBtnItem.problemImgs.split(",");
                                    for (int j = 0; j < split.length; j++) {
                                        if (!TextUtils.isEmpty(split[j])){
                                            ImgUrl noPhoto = new ImgUrl();
                                            noPhoto.setTextUrl(split[j]);
                                            noPhoto.setValueUrl("");
                                            noPhoto.setIsHaveNetPic("2");
                                            qBtnItem.imgUrls.add(noPhoto);
                                            qBtnItem.networkListPath.add(split[j]);
                                        }
                                    }
                                    // Tells the button click handler to put its blank entry in
                                    // front of these restored pictures.
                                    qBtnItem.isHaveNetPic=true;
                                    mAdapter.notifyDataSetChanged();
                                }
                                qBtnItem.isSubmit = true;
                            }
                        } else {
                            if (mo.problemImgsExplain != null) {
                                if (mo.problemImgsExplain.equals("")) {
                                    qBtnItem.isSubmit = false;
                                } else {
                                    qBtnItem.isSubmit = true;
                                }
                            } else {
                                qBtnItem.isSubmit = false;
                            }
                        }
                    }
                }
            }
        }

        // Every option is now set from the saved data, overriding isDefaultChecked: a
        // single-choice option is checked only if its id is in checkedList, after all options of
        // its subject are unchecked; a multi-choice option is checked only if its id is in
        // mapItem. Example: saved "7" for a subject with options 7 and 8 leaves only 7 checked.
        for (Object o : mAdapter.getItems()) {
            if (o instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) o;
                if (optionItem.isSingle) {
                    if (checkedList.contains(String.valueOf(optionItem.optionId))) {
                        for (Object obj : mAdapter.getItems()) {
                            if (obj instanceof OptionItem) {
                                OptionItem op = (OptionItem) obj;
                                if (op.subjectId == optionItem.subjectId) {
                                    op.isChecked.set(false);
                                }
                            }
                        }
                        optionItem.isChecked.set(true);
                    } else {
                        for (Object obj : mAdapter.getItems()) {
                            if (obj instanceof OptionItem) {
                                OptionItem op = (OptionItem) obj;
                                // This loop matches by optionId, so it unchecks the option itself
                                // and any other row sharing its id.
                                if (op.optionId == optionItem.optionId) {
                                    op.isChecked.set(false);
                                }
                            }
                        }
                    }
                } else {
                    if (mapItem.containsKey(String.valueOf(optionItem.optionId))) {
                        optionItem.isChecked.set(true);
                        if (!TextUtils.isEmpty(mapItem.get(String.valueOf(optionItem.optionId)))) {
                            // Integer.valueOf throws NumberFormatException for a non-numeric
                            // count; an empty count keeps the current value.
                            optionItem.num = Integer.valueOf(mapItem.get(String.valueOf(optionItem.optionId)));
                        }
                    } else {
                        for (Object obj : mAdapter.getItems()) {
                            if (obj instanceof OptionItem) {
                                OptionItem op = (OptionItem) obj;
                                if (op.optionId == optionItem.optionId) {
                                    op.isChecked.set(false);
                                }
                            }
                        }
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();

    }

    private void getEchoQuestionList() {
        Map<String, String> map = new HashMap<>();
        // type is fixed to "0", and taskId is sent even when it is the -1 default.
        map.put("type", "0");
        map.put("yydId", mOrgId);
        map.put("checkWay", mCheckId);
        map.put("taskId", String.valueOf(mTaskId));
        switch (mCheckId) {
            case "1000":
                map.put("permissionCode", "appHotPotCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialQuestionAct.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(SpecialQuestionAct.this, "organizationId", ""));
                break;
            case "1001":
                map.put("permissionCode", "appSchoolCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialQuestionAct.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(SpecialQuestionAct.this, "organizationId", ""));
                break;
            case "1002":
                map.put("permissionCode", "appMealOrderdingCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialQuestionAct.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(SpecialQuestionAct.this, "organizationId", ""));
                break;
            default:
        }
        loadDataPost("https://www.check-service.example/zsagov/app/checkSpecial/getResultReserve", map, new MyStringCallback(SpecialQuestionAct.this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                Log.i("getEchoQuestionList", response);
                if (progressDialog != null) progressDialog.cancel();
                // An empty response or empty list leaves the template defaults in place; the first
                // entry's batch decides for the whole list.
                if (!TextUtils.isEmpty(response)) {
                    final List<EchoQuestionMo> list = (new Gson()).fromJson(response, new TypeToken<List<EchoQuestionMo>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        int templateBatch = list.get(0).templateBatch;
                        // Saved answers are only restored for the current template batch
                        if (mBatch == templateBatch) {
                            onUpdateUI(list);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                // Failure only logs; the screen keeps the defaults and can still be submitted.
                if (progressDialog != null) progressDialog.cancel();
                Log.i("getEchoQuestionList", response);
            }
        }));
    }

    /**
     * Fetches the submission batch. Only this success enables the save button, so if the request
     * fails the screen cannot be submitted.
     */
    private void getBatch() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        map.put("yydId", mOrgId);
        map.put("checkWay", mCheckId);
        switch (mCheckId) {
            case "1000":
                map.put("permissionCode", "appHotPotCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialQuestionAct.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(SpecialQuestionAct.this, "organizationId", ""));
                break;
            case "1001":
                map.put("permissionCode", "appSchoolCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialQuestionAct.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(SpecialQuestionAct.this, "organizationId", ""));
                break;
            case "1002":
                map.put("permissionCode", "appMealOrderdingCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialQuestionAct.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(SpecialQuestionAct.this, "organizationId", ""));
                break;
            default:
        }
        loadDataPost("https://www.check-service.example/zsagov/app/checkSpecial/getBatch", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                if (progressDialog != null) progressDialog.cancel();
                // Stored unparsed and sent back as is by submit.
                mUploadBatch = response;
                mTvSave.setEnabled(true);
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                if (progressDialog != null) progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-showing dialog so it does not outlive the window; callbacks that test
        // progressDialog for null skip it afterwards.
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void checkSubmit() {
        // Duplicates are kept: two checked options with the same explanation add it twice.
        mExplains = new ArrayList<>();
        for (Object o : mAdapter.getItems()) {
            if (o instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) o;
                if (optionItem.isChecked.get() && !TextUtils.isEmpty(optionItem.errorExplain)) {
                    mExplains.add(optionItem.errorExplain);
                }
            }
        }

        // Subjects that have at least one checked option
        mSubjectIds = new TreeMap<>();
        // Several checked options of one subject count once, since the map keys on subject id.
        for (Object o : mAdapter.getItems()) {
            if (o instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) o;
                if (optionItem.isChecked.get()) {
                    mSubjectIds.put(optionItem.subjectId, optionItem.subjectId);
                }
            }
        }

        // Counts, among subjects with a checked option, how many are important and how many
        // common, by matching SubjectItem ids.
        int importCount = 0, commonCount = 0;
        if (mSubjectIds != null && mSubjectIds.size() > 0) {
            for (Object o : mAdapter.getItems()) {
                if (o instanceof SubjectItem) {
                    SubjectItem subjectItem = (SubjectItem) o;
                    if (mSubjectIds.containsKey(subjectItem.subjectId)) {
                        if (subjectItem.isImport) {
                            importCount++;
                        } else {
                            commonCount++;
                        }
                    }
                }
            }
        }

        // Only template type 507 checks the required counts; the shortfall is required minus
        // answered. Example: 5 important required with 3 answered and 4 common with 4 answered
        // gives showAllDialog(2, 0). Other types submit at once.
        if (mTemplateType == 507) {
            showAllDialog(mImportantCount - importCount, mCommonCount - commonCount);
        } else {
            submit(mExplains);
        }
    }

    private void showAllDialog(int importTemp, int commonTemp) {
        // A positive shortfall in either count cancels the progress dialog and asks for
        // confirmation, with a message naming only the positive counts. Zero or negative
        // shortfalls in both submit straight away, so answering more than required is accepted.
        if (importTemp > 0) {
            if (commonTemp > 0) {
                progressDialog.cancel();
                String msg = "\u6839\u636e\u68c0\u67e5\u8981\u6c42\uff0c\u60a8\u81f3\u5c11\u8fd8\u9700\u8981\u68c0\u67e5\u91cd\u70b9\u9879" + importTemp + "\u9879\uff0c\u4e00\u822c\u9879" + commonTemp + "\u9879";
                showMsgDialog(msg, mExplains);
            } else {
                progressDialog.cancel();
                String msg = "\u6839\u636e\u68c0\u67e5\u8981\u6c42\uff0c\u60a8\u81f3\u5c11\u8fd8\u9700\u8981\u68c0\u67e5\u91cd\u70b9\u9879" + importTemp + "\u9879";
                showMsgDialog(msg, mExplains);
            }
        } else {
            if (commonTemp > 0) {
                progressDialog.cancel();
                String msg = "\u6839\u636e\u68c0\u67e5\u8981\u6c42\uff0c\u60a8\u81f3\u5c11\u8fd8\u9700\u8981\u68c0\u67e5\u4e00\u822c\u9879" + commonTemp + "\u9879";
                showMsgDialog(msg, mExplains);
            } else {
                submit(mExplains);
            }
        }
    }

    private void showMsgDialog(String message, final List<String> explains) {
        // The confirmation warns but does not block: the positive button reshows progress and
        // submits the same explanations, while the negative button gets no listener of its own.
        final com.example.innovation.widgets.AlertDialog mAlertDialog = new com.example.innovation.widgets.AlertDialog(this).builder();
        mAlertDialog
                .setNegativeButton(getResources().getString(R.string.cancel), null);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                progressDialog.show();
                submit(explains);
            }
        };
        mAlertDialog
                .setCancelable(false)
                .setTitle(message)
                .setMsg("120")
                .setPositiveButton("\u786e\u8ba4\u63d0\u4ea4", onClickListener).show();
    }

    /**
     * Shown after a successful submit when checked options carried error explanations. The user
     * picks from them through ErrorExplainAdapter, and confirming posts the picks with
     * submitError, which then closes the screen.
     */
    private void showExplainsDialog(List<String> explains) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View myView = LayoutInflater.from(this).inflate(R.layout.error_dailog2, null);
        ListView lv = (ListView) myView.findViewById(R.id.lv);
        final ErrorExplainAdapter adapter = new ErrorExplainAdapter(this, explains);
        lv.setAdapter(adapter);

        TextView tvCommit = (TextView) myView.findViewById(R.id.tv_save);
        final AlertDialog dialog = builder.create();
        // The dialog is shown before its window is sized and given content; the size is 70% of
        // display height and 90% of width, e.g. a 1920 by 1080 pixel display gives 1344 by 972.
        dialog.show();

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height = (int) (display.getHeight() * 0.7);
        params.width = (int) (display.getWidth() * 0.9);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setContentView(myView);
        // Touches outside do not close it, so the commit button is the way on to submitError.
        dialog.setCanceledOnTouchOutside(false);

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                List<String> selectitems = adapter.getSelectitems();
                submitError(selectitems);
            }
        });
    }

    /**
     * Posts the chosen explanations joined by newlines, e.g. ["a", "b"] becomes "a\nb", and an
     * empty selection sends an empty string. Success ends the screen with result code 3 and the
     * template id, the same result submit gives without explanations; failure leaves the screen
     * open.
     */
    private void submitError(List<String> explains) {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", mOrgId);
        map.put("type", "0");
        map.put("checkWay", mCheckId);
        StringBuilder builder = new StringBuilder();
        if (explains.size() == 0) {
            map.put("explain", "");
        } else {
            for (int i = 0; i < explains.size(); i++) {
                builder.append(explains.get(i));
                if (i < explains.size() - 1) {
                    builder.append("\n");
                }
            }
            map.put("explain", builder.toString());
        }
        // Uses the delete permission codes, as submit does.
        switch (mCheckId) {
            case "1000":
                map.put("permissionCode", "appHotPotCheck:delete");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialQuestionAct.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(SpecialQuestionAct.this, "organizationId", ""));
                break;
            case "1001":
                map.put("permissionCode", "appSchoolCheck:delete");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialQuestionAct.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(SpecialQuestionAct.this, "organizationId", ""));
                break;
            case "1002":
                map.put("permissionCode", "appMealOrderdingCheck:delete");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialQuestionAct.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(SpecialQuestionAct.this, "organizationId", ""));
                break;
            default:
        }
        loadDataPost(HttpUrl.SPECIAL_UPLOAD_EXPLAIN, map, new MyStringCallback(SpecialQuestionAct.this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                progressDialog.cancel();
                Intent intent = new Intent();
                intent.putExtra("templateId", String.valueOf(mUploadId));
                setResult(3, intent);
                finish();
                ToastUtil.showToast(SpecialQuestionAct.this, msg);
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(SpecialQuestionAct.this, msg);
            }
        }));
    }

    private void submit(final List<String> explains) {
        // Builds the request from the loaded template, batch and stored user and organization;
        // templateId here is the loaded template's id, not the templateId launch extra.
        Map<String, String> map = new HashMap<>();
        map.put("taskId", String.valueOf(mTaskId));
        map.put("type", "0");
        map.put("batch", mUploadBatch);
        map.put("sysOrganizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        map.put("createUser", String.valueOf(SharedPrefUtils.getString(getApplicationContext(), "id", "-1")));
        map.put("check", mCheckId);
        map.put("organizationId", mOrgId);
        map.put("templateId", String.valueOf(mUploadId));
        map.put("templateBatch", String.valueOf(mBatch));
        map.put("templateType", String.valueOf(mTemplateType));
        map.put("isNewVersionFlag", "1");
        StringBuffer moduleIdBuffer = new StringBuffer();
        // Joins every module id, then strips the one trailing comma: ids 3 and 8 give "3,8". With
        // no modules the moduleIds field is left out.
        for (Object obj : mAdapter.getItems()) {
            if (obj instanceof ParentSubjectItem) {
                ParentSubjectItem parentSubjectItem = (ParentSubjectItem) obj;
                moduleIdBuffer.append(parentSubjectItem.id);
                moduleIdBuffer.append(",");
            }
        }
        if (!TextUtils.isEmpty(moduleIdBuffer.toString())) {
            if (moduleIdBuffer.toString().endsWith(",")) {
                map.put("moduleIds",moduleIdBuffer.toString().substring(0,moduleIdBuffer.toString().length()-1));
            }
        }

        // One answer per subject, keyed by subject id; anyType 1 = single choice, 2 = multiple choice
        Map<Long, UploadAnswerMo> optionMap = new LinkedHashMap<>();
        // Walks options in list order, so optionMap keeps subjects in display order. A checked
        // option adds to its subject's answer: single choice joins ids with commas and keeps
        // isAnswer of the last checked option; multi choice writes "id$count" with counts below 1
        // sent as 1, e.g. options 11 (count 3) and 12 (count 1) give "11$3,12$1".
        for (Object o : mAdapter.getItems()) {
            if (o instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) o;
                if (optionItem.isChecked.get()) {
                    if (optionMap.containsKey(optionItem.subjectId)) {
                        UploadAnswerMo temUploadAnswerMo = optionMap.get(optionItem.subjectId);
                        temUploadAnswerMo.anyType = optionItem.isSingle ? 1 : 2;
                        if (optionItem.isSingle) {
                            temUploadAnswerMo.isAnswer = optionItem.isanswer;
                            if (!TextUtils.isEmpty(temUploadAnswerMo.option)) {
                                temUploadAnswerMo.option = temUploadAnswerMo.option + "," + optionItem.optionId;
                            } else {
                                temUploadAnswerMo.option = String.valueOf(optionItem.optionId);
                            }
                        } else {
                            temUploadAnswerMo.moduleId = optionItem.moduleId;
                            temUploadAnswerMo.extraPointFlag = optionItem.extraPointFlag;
                            temUploadAnswerMo.moduleExtraPointFlag = optionItem.moduleExtraPointFlag;
                            if (!TextUtils.isEmpty(temUploadAnswerMo.option)) {
                                temUploadAnswerMo.option = temUploadAnswerMo.option + "," + optionItem.optionId + "$" + (optionItem.num <= 1 ? 1 : optionItem.num);
                            } else {
                                temUploadAnswerMo.option = optionItem.optionId + "$" + (optionItem.num <= 1 ? 1 : optionItem.num);
                            }
                        }
                    } else {
                        UploadAnswerMo temUploadAnswerMo = new UploadAnswerMo();
                        if (optionItem.isSingle) {
                            temUploadAnswerMo.isAnswer = optionItem.isanswer;
                            temUploadAnswerMo.option = String.valueOf(optionItem.optionId);
                        } else {
                            temUploadAnswerMo.moduleId = optionItem.moduleId;
                            temUploadAnswerMo.extraPointFlag = optionItem.extraPointFlag;
                            temUploadAnswerMo.moduleExtraPointFlag = optionItem.moduleExtraPointFlag;
                            temUploadAnswerMo.option = optionItem.optionId + "$" + (optionItem.num <= 1 ? 1 : optionItem.num);
                        }
                        temUploadAnswerMo.anyType = optionItem.isSingle ? 1 : 2;

                        optionMap.put(optionItem.subjectId, temUploadAnswerMo);
                    }
                } else {
                    // An unchecked option creates an empty placeholder only when its subject has
                    // no entry yet, so each subject with at least one option gets exactly one
                    // entry. A single-choice placeholder carries isAnswer -1; a later checked
                    // option finds its empty option string, starts it fresh and replaces -1 with
                    // its own isAnswer.
                    if (!optionMap.containsKey(optionItem.subjectId)) {
                        UploadAnswerMo temUploadAnswerMo = new UploadAnswerMo();
                        temUploadAnswerMo.anyType = optionItem.isSingle ? 1 : 2;
                        temUploadAnswerMo.option = "";
                        if (optionItem.isSingle) {
                            temUploadAnswerMo.isAnswer = -1;
                        } else {
                            temUploadAnswerMo.moduleId = optionItem.moduleId;
                            temUploadAnswerMo.extraPointFlag = optionItem.extraPointFlag;
                            temUploadAnswerMo.moduleExtraPointFlag = optionItem.moduleExtraPointFlag;
                        }
                        optionMap.put(optionItem.subjectId, temUploadAnswerMo);
                    }
                }
            }
        }

        // Attach problem pictures and explanations of each subject
        if (optionMap.size() > 0) {
            // Copies pictures only when non-empty and sends the explanation as "" when missing;
            // re-putting an existing key keeps its position in the LinkedHashMap.
            for (Long key : optionMap.keySet()) {
                for (Object o : mAdapter.getItems()) {
                    if (o instanceof QuestionBtnItem) {
                        QuestionBtnItem qBtnItem = (QuestionBtnItem) o;
                        if (qBtnItem.subjectId == key) {
                            UploadAnswerMo mo = optionMap.get(key);
                            if (qBtnItem.problemImgs!=null&&!qBtnItem.problemImgs.equals(""))
                                mo.problemImgs = qBtnItem.problemImgs;
                            if (qBtnItem.problemImgsExplain!=null&&!qBtnItem.problemImgsExplain.equals("")){
                                mo.problemImgsExplain = qBtnItem.problemImgsExplain;
                            }else {
                                mo.problemImgsExplain = "";
                            }
                            mo.isSubmit=qBtnItem.isSubmit;
                            optionMap.put(qBtnItem.subjectId, mo);
                        }
                    }
                }

            }
        }

        JSONArray jsonArray = new JSONArray();
        if (optionMap.size() > 0) {
            // Fills subject data from the matching SubjectItem: type 1 for important and 2 for
            // common, with the subject's sort used for both order and sort.
            for (Long key : optionMap.keySet()) {
                for (Object o : mAdapter.getItems()) {
                    if (o instanceof SubjectItem) {
                        SubjectItem subjectItem = (SubjectItem) o;
                        if (subjectItem.subjectId == key) {
                            UploadAnswerMo uploadAnswerMo = optionMap.get(key);
                            uploadAnswerMo.id = subjectItem.subjectId;
                            uploadAnswerMo.order = subjectItem.subjectSort;
                            uploadAnswerMo.score = subjectItem.score;
                            uploadAnswerMo.type = subjectItem.isImport ? 1 : 2;
                            uploadAnswerMo.sort = subjectItem.subjectSort;
                            uploadAnswerMo.templateBatch = mBatch;
                        }
                    }
                }
            }

            // Single-choice answers send isAnswer unless it is still -1; multi-choice answers add
            // score and module flags instead. The org.json put with a null value removes the key,
            // so problemImgs is left out when no pictures were set.
            for (Map.Entry<Long, UploadAnswerMo> entry : optionMap.entrySet()) {
                final UploadAnswerMo answerMo = entry.getValue();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", answerMo.id);
                    jsonObject.put("order", answerMo.sort);
                    jsonObject.put("type", answerMo.type);
                    jsonObject.put("templateBatch", mBatch);
                    jsonObject.put("option", answerMo.option);
                    if (answerMo.anyType == 1) {
                        // -1 marks an unanswered single choice subject
                        if (answerMo.isAnswer != -1) {
                            jsonObject.put("isAnswer", answerMo.isAnswer);
                        }
                    }
                    if (answerMo.anyType == 2) {
                        jsonObject.put("score", answerMo.score);
                        jsonObject.put("moduleId", answerMo.moduleId);
                        jsonObject.put("extraPointFlag", answerMo.extraPointFlag);
                        jsonObject.put("moduleExtraPointFlag", answerMo.moduleExtraPointFlag);
                    }
                    jsonObject.put("problemImgs",answerMo.problemImgs);
                    jsonObject.put("problemImgsExplain",answerMo.problemImgsExplain);
                } catch (JSONException e) {
                    // A JSON error skips the remaining fields of that object, but the object is
                    // still added to the array.
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
        } else {
            // No option rows at all: without a template a toast stops the submit; otherwise every
            // subject is sent straight from the template with an empty option, an empty isAnswer
            // for antype 1 and score and module data for antype 2.
            if (mQuestionMo == null) {
                progressDialog.dismiss();
                ToastUtil.showToast(nowActivity, "\u8bf7\u5148\u914d\u7f6e\u68c0\u67e5\u8868\uff01");
                return;
            }
            List<QuestionMo.ParentSubjectMo> list = mQuestionMo.moduleVoList;
            if (list != null && list.size() > 0) {
                for (QuestionMo.ParentSubjectMo item : list) {

                    List<QuestionMo.ParentSubjectMo.SubjectMo> list2 = item.list;
                    if (list2 != null && list2.size() > 0) {
                        for (QuestionMo.ParentSubjectMo.SubjectMo subject : list2) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("id", subject.id);
                                jsonObject.put("order", subject.sort);
                                if (subject.antype == 2) {
                                    jsonObject.put("score", subject.score);
                                    jsonObject.put("moduleId", subject.moduleId);
                                    jsonObject.put("extraPointFlag", subject.extraPointFlag);
                                    jsonObject.put("moduleExtraPointFlag", subject.moduleExtraPointFlag);
                                }

                                if (subject.antype == 1) {
                                    jsonObject.put("isAnswer", "");
                                }
                                jsonObject.put("type", subject.type);
                                jsonObject.put("templateBatch", mBatch);
                                jsonObject.put("option", "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            jsonArray.put(jsonObject);
                        }
                    }
                }
            }
        }
        // The whole answer list travels as one JSON string in the result field.
        map.put("result", jsonArray.toString());

        switch (mCheckId) {
            case "1000":
                map.put("permissionCode", "appHotPotCheck:delete");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialQuestionAct.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(SpecialQuestionAct.this, "organizationId", ""));
                break;
            case "1001":
                map.put("permissionCode", "appSchoolCheck:delete");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialQuestionAct.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(SpecialQuestionAct.this, "organizationId", ""));
                break;
            case "1002":
                map.put("permissionCode", "appMealOrderdingCheck:delete");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(SpecialQuestionAct.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(SpecialQuestionAct.this, "organizationId", ""));
                break;
            default:
        }
        loadDataPost("https://www.check-service.example/zsagov/app/educateModuleSpecial/publicitySave", map, new MyStringCallback(SpecialQuestionAct.this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                Log.i("gsc", "" + response);
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                // With error explanations the user picks which to send before the screen closes;
                // otherwise it closes now with result code 3 and the template id.
                if (explains != null && explains.size() > 0) {
                    showExplainsDialog(explains);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("templateId", String.valueOf(mUploadId));
                    setResult(3, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                // The screen stays open with its answers, so save can be pressed again.
                Toast.makeText(SpecialQuestionAct.this, msg, Toast.LENGTH_SHORT).show();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            }
        }));
    }

    /**
     * Shows the subject's checking standard list in a 300 dp wide dialog that the close icon or
     * back dismisses, but not a touch outside.
     */
    private void showTipDialog(SubjectItem item) {
        mTipDialog = new AlertDialog.Builder(this)
                .setView(R.layout.dialog_show_check_tip)
                .setCancelable(true)
                .create();
        mTipDialog.setCanceledOnTouchOutside(false);
        // findViewById follows show(), once the dialog's layout from setView is in place.
        mTipDialog.show();

        Window window = mTipDialog.getWindow();
        // An empty BitmapDrawable replaces the window's default background.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        window.setLayout(CommonUtils.dip2px(this, 300.0F), WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView ivCancel = mTipDialog.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipDialog.dismiss();
            }
        });
        RecyclerView rvTip = mTipDialog.findViewById(R.id.rv_tip);
        rvTip.setLayoutManager(new LinearLayoutManager(this));
        CheckStandardAdapter adapter = new CheckStandardAdapter(this, item.checkStandard);
        rvTip.setAdapter(adapter);
    }

    /**
     * The open problem dialog and its picture strip; onActivityResult refreshes photoAdapter, so a
     * picker result expects a dialog to have been opened first.
     */
    private WtSmDialog wtSmDialog;
    private PhotoAdapter photoAdapter;
    private RecyclerView photoRecyclerView;
    private PhotoUtils photoUtils;
    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Local file paths queued for upload by the dialog's OK path, taken in order by mCurrentIndex.
     */
    private ArrayList<String> mNeedUploadImgs = new ArrayList<>();
    /**
     * Index of the upload in progress; the OK path resets it to 0 before the first upload and the
     * handler advances it.
     */
    private int mCurrentIndex=1;
    /**
     * Server paths gathered during one confirmation: new uploads first, then the restored ones.
     */
    private List<String> mUploadPicList;
    /**
     * Button item of the dialog last opened; null until a button row is clicked.
     */
    private QuestionBtnItem myQuestionItem=null;

    @Override
    public void onCamera() {
        // Request code 909 is the one onActivityResult accepts for camera results.
        PictureSelectionCameraModel selectionModel = PictureSelectorUtils.openCamera(this);
        selectionModel.forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel selectionModel = PictureSelectorUtils.openAlbum(this);
        // Allows 6 minus (item count minus 1) more pictures, e.g. a strip of 3 cells allows 4.
        selectionModel.setMaxSelectNum(6-(photoAdapter.getItemCount()-1));
        // 188 is the album request code checked in onActivityResult.
        selectionModel.forResult(188);
    }

    // Uploads the next local picture, or joins all uploaded paths once every picture is done
    Handler handler = new Handler() {
        // Built without a Looper argument in a field initializer, so messages are handled on the
        // thread that creates the activity.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is sent by parseUploadResult after each successful upload. When the last
            // queued file is done, restored "2" paths are appended after the new ones and all are
            // joined: uploads u1 and u2 plus restored p0 give "u1,u2,p0".
            if (msg.what == 1) {
                mCurrentIndex++;
                if (mCurrentIndex >= mNeedUploadImgs.size()) {
                    for (int i = 0; i < myQuestionItem.imgUrls.size(); i++) {
                        if (myQuestionItem.imgUrls.get(i).getIsHaveNetPic() != null) {
                            if (myQuestionItem.imgUrls.get(i).getIsHaveNetPic().equals("2")) {
                                mUploadPicList.add(myQuestionItem.imgUrls.get(i).getTextUrl());
                            }
                        }
                    }
                    StringBuffer uploadBuffer = new StringBuffer();
                    for (int i = 0; i < mUploadPicList.size(); i++) {
                        uploadBuffer.append(mUploadPicList.get(i));
                        if (i < mUploadPicList.size() - 1) {
                            uploadBuffer.append(",");
                        }
                    }
                    myQuestionItem.problemImgs=uploadBuffer.toString();
                    mAdapter.notifyDataSetChanged();
                    wtSmDialog.dismiss();
                    progressDialog.dismiss();
                } else {
                    // Uploads the next file; its result comes back through parseUploadResult,
                    // which sends message 1 again, so uploads run strictly one after another.
                    uploadPic(mNeedUploadImgs.get(mCurrentIndex), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String result) {
                            parseUploadResult(result);
                        }
                    }, true, "suCheck");
                }
            }
        }
    };

    private void parseUploadResult(String result) {
        // An empty response stops the chain: remaining files are not sent and problemImgs keeps
        // its old value.
        if (TextUtils.isEmpty(result)) {
            Log.e(getClass().getSimpleName(), "\u4e0a\u4f20\u9519\u8bef\uff0c\u8fd4\u56de\u4e3a\u7a7a\uff01");
            progressDialog.cancel();
            Toast.makeText(SpecialQuestionAct.this, "\u7f51\u7edc\u4f20\u8f93\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        // Gson throws JsonSyntaxException if the response is not valid JSON.
        UploadResultBean resultBean = gson.fromJson(result, UploadResultBean.class);
        String imgPath = resultBean.getData();
        if (!TextUtils.isEmpty(imgPath)) {
            // Turns encoded slashes back into slashes, e.g. "img%2Fa.jpg" becomes "img/a.jpg".
            imgPath=imgPath.replace("%2F","/");
            mUploadPicList.add(imgPath);
            handler.sendEmptyMessage(1);
        } else {
            progressDialog.cancel();
            Toast.makeText(SpecialQuestionAct.this, "\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only successful camera (909) and album (188) results.
        if (resultCode == RESULT_OK && (requestCode == 909 || requestCode == 188)) {
            if (data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);

                if (selectList != null && selectList.size() > 0) {
                    for (LocalMedia localMedia : selectList) {
                        // Each picked file becomes an entry marked "1" with an empty textUrl and
                        // the compressed path when the picker compressed it; the dialog's OK path
                        // uploads these. They are staged in listPath and appended to imgUrls
                        // together.
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setTextUrl("");
                        imgUrl.setIsHaveNetPic("1");
                        if (localMedia.isCompressed()){
                            imgUrl.setValueUrl(localMedia.getCompressPath());
                        }else imgUrl.setValueUrl(localMedia.getPath());

                        myQuestionItem.listPath.add(imgUrl);
                    }
                    myQuestionItem.imgUrls.addAll(myQuestionItem.listPath);
                    myQuestionItem.listPath.clear();
                    mAdapter.notifyDataSetChanged();
                    // Both adapters are refreshed: the list row and the open dialog's picture
                    // strip.
                    photoAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
