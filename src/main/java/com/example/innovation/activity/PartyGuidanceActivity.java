/*
 * Shows an on-site guidance checklist as one flat RecyclerView list and posts the inspector's
 * answers back to the server. initData starts a chain: the template request builds module,
 * question and option rows into mItems, then the saved-answer request re-checks options and
 * restores repeat counts on those same rows. Submit is shown only when an "isEdit" extra is
 * present. canSubmit and checkSubmit walk the list to validate and, for one template type, warn
 * about unanswered questions; submit then groups checked options by question into an answerJson
 * array. A successful save returns a result intent and either finishes or first lists the error
 * explanations of the checked options. mItems is the single state that building, restoring,
 * validating and submitting all read, and progressDialog is shown and cancelled across these
 * callbacks.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.CheckStandardAdapter;
import com.example.innovation.adapter.ErrorExplainAdapter;
import com.example.innovation.bean.GuidanceBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.question.EchoQuestionMo;
import com.example.innovation.question.OptionItem;
import com.example.innovation.question.ParentSubjectItem;
import com.example.innovation.question.ParentSubjectItemViewBinder;
import com.example.innovation.question.QuestionMo;
import com.example.innovation.question.SubjectItem;
import com.example.innovation.question.SubjectItemViewBinder;
import com.example.innovation.question.TableOptionItemViewBinder;
import com.example.innovation.question.UploadAnswerMo;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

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

/**
 * The network callbacks write into mItems and mAdapter, so initView must have created both before
 * initData issues the first request.
 */
public class PartyGuidanceActivity extends BaseActivity {

    /**
     * Passed to setResult as the result code of the intent returned after a successful save.
     */
    private static final int SELECT_GUIDANCE = 1102;
    /**
     * Sent as "id" in the template request and as "guideId" in the saved-answer request.
     */
    private String id;
    private String baId;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.multiple_rv)
    RecyclerView mMultipleRv;
    private ProgressDialog progressDialog;
    private MultiTypeAdapter mAdapter;
    /**
     * Flat list in build order: each ParentSubjectItem, then each of its SubjectItems, each
     * followed by its OptionItems; every later pass depends on this order.
     */
    private Items mItems;
    /**
     * Kept so submit can fall back to the raw question tree when the list holds no options at all.
     */
    private QuestionMo mQuestionMo;
    private int mBatch;
    /**
     * Starts as the "guideId" extra and is overwritten by the template response; it is returned in
     * the result intent.
     */
    private String mUploadId = null;
    /**
     * Empty until the template response arrives, then sent as "id" when answers are saved.
     */
    private String guideId = "";
    /**
     * Only compared with null, so any value, even an empty string, shows the submit button.
     */
    private String isEdit;
    //检查重点项数量
    private int mImportantCount;
    //检查一般项数量
    private int mCommonCount;
    /**
     * Only the value 507 makes checkSubmit check how many important and general questions were
     * answered.
     */
    private int mTemplateType;
    private AlertDialog mTipDialog;

    @Override
    public int setContentViewId() {
        // Extras are read and the progress dialog is created here, so both exist before initData
        // shows the dialog and sends the request.
        id = getIntent().getStringExtra("id");
        baId = getIntent().getStringExtra("baId");
        progressDialog = ShowDialog(R.string.please_wait);
        return R.layout.ac_check_question;
    }

    @Override
    void setOnListener() {

    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        isEdit = getIntent().getStringExtra("isEdit");
        mUploadId = getIntent().getStringExtra("guideId");
        mTvTitle.setText("现场指导表");
        mTvSave.setText("提交");
        if (isEdit != null) {
            mTvSave.setVisibility(View.VISIBLE);
        } else {
            mTvSave.setVisibility(View.GONE);
        }
        // mItems is handed to the adapter once, so later additions and checked-state changes only
        // need notifyDataSetChanged to show up.
        mMultipleRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(ParentSubjectItem.class, new ParentSubjectItemViewBinder());
        mAdapter.register(SubjectItem.class, new SubjectItemViewBinder());
        mAdapter.register(OptionItem.class, new TableOptionItemViewBinder());
        mMultipleRv.setAdapter(mAdapter);
        mItems = new Items();
        mAdapter.setItems(mItems);
    }

    @Override
    void initData() {
        // Cancelled by the template callback on success or failure; the chained saved-answer
        // callback cancels it again.
        progressDialog.show();
        getQuestionList();
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // The progress dialog shown here is cancelled either by showAllDialog before a
                // warning or by the save callbacks.
                if (canSubmit()) {
                    progressDialog.show();
                    checkSubmit();
                }
                break;
        }
    }

    /**
     * Blocks submission only when a checked repeat-deduction option has num of -1. Options start
     * with num 1, so 0 or any other value passes.
     */
    private boolean canSubmit() {
        for (Object item : mAdapter.getItems()) {
            if (item instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) item;
                if (optionItem.isChecked.get()) {
                    if (optionItem.isDeductMarks) {
                        if (optionItem.num == -1) {
                            ToastUtil.showToast(PartyGuidanceActivity.this, "请输入重复扣分次数");
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * On success, the template is flattened into the list and the saved-answer request is chained
     * after it. The restored states then land on rows that already exist. If the parsed QuestionMo
     * is null, nothing is built and no further request is made.
     */
    private void getQuestionList() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("organizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        // Falls back to "-1" when no user id is stored.
        paramMap.put("userId", "" + SharedPrefUtils.getString(nowActivity, "id", "-1"));
        paramMap.put("recordId", baId);
        loadDataPost("https://www.app-server.example/api/app/partyGuide/selectTemplate", paramMap, new MyStringCallback(PartyGuidanceActivity.this, new DealCallBacks() {

            @Override
            public void onSuccess(String response, int total, String message, int status) {
                Log.i("getQuestionList", response);
                progressDialog.cancel();
                QuestionMo questionMo = new Gson().fromJson(response, QuestionMo.class);
                if (questionMo != null) {
                    guideId = questionMo.getGuideId();
                    onUpdateUI(questionMo);
                    getEchoQuestionList();
                }

            }

            @Override
            public void onFailure(String data, int total, String message, int status) {
                progressDialog.cancel();
                ToastUtil.showToast(PartyGuidanceActivity.this, message);
                // With no template loaded there is nothing to submit, so the button is disabled.
                mTvSave.setEnabled(false);
            }
        }));
    }

    /**
     * Appends to mItems without clearing it, so it must run once per screen, or every row would be
     * duplicated.
     */
    private void onUpdateUI(QuestionMo questionMo) {
        this.mQuestionMo = questionMo;
        mBatch = questionMo.batch;
        mImportantCount = questionMo.importantCount;
        mCommonCount = questionMo.commonCount;
        mUploadId = questionMo.getGuideId();
        mTemplateType = questionMo.templateType;
        List<QuestionMo.ParentSubjectMo> moduleVoList = questionMo.moduleVoList;
        if (moduleVoList != null && moduleVoList.size() > 0) {
            //父类
            for (QuestionMo.ParentSubjectMo parentSubjectMo : moduleVoList) {
                ParentSubjectItem parentSubjectItem = new ParentSubjectItem();
                parentSubjectItem.id = parentSubjectMo.id;
                parentSubjectItem.subject = parentSubjectMo.title;
                mItems.add(parentSubjectItem);
                List<QuestionMo.ParentSubjectMo.SubjectMo> list = parentSubjectMo.list;
                if (list != null && list.size() > 0) {
                    //子类
                    for (QuestionMo.ParentSubjectMo.SubjectMo subjectMo : list) {
                        SubjectItem subjectItem = new SubjectItem();
                        subjectItem.subjectId = subjectMo.id;
                        subjectItem.subjectSort = subjectMo.sort;
                        subjectItem.subject = subjectMo.title;
                        subjectItem.score = subjectMo.score;
                        // Type 1 marks an important question, which checkSubmit counts against
                        // mImportantCount; any other type counts as general.
                        subjectItem.isImport = (subjectMo.type == 1);
                        subjectItem.checkStandard = subjectMo.contentExplainList;
                        mItems.add(subjectItem);
                        List<QuestionMo.ParentSubjectMo.SubjectMo.OptionMo> optionList = subjectMo.list;
                        if (optionList != null && optionList.size() > 0) {
                            //选项
                            for (QuestionMo.ParentSubjectMo.SubjectMo.OptionMo optionMo : optionList) {
                                OptionItem optionItem = new OptionItem();
                                // Each option carries its question's module and extra-point flags,
                                // so submit can fill multi-choice answers without looking up the
                                // question row.
                                optionItem.moduleId = subjectMo.moduleId;
                                optionItem.extraPointFlag = subjectMo.extraPointFlag;
                                optionItem.moduleExtraPointFlag = subjectMo.moduleExtraPointFlag;
                                // The option's question link comes from its own contentId.
                                // checkSubmit and submit match it against SubjectItem.subjectId,
                                // so the two must agree.
                                optionItem.subjectId = optionMo.contentId;
                                optionItem.optionId = optionMo.id;
                                optionItem.optionSort = optionMo.sort;
                                optionItem.option = optionMo.optiontext;
                                optionItem.isanswer = optionMo.isanswer;
                                optionItem.errorExplain = optionMo.errorExplain;
                                // antype 1 is single-choice; any other value makes the question
                                // multi-choice, whose answers carry a repeat count.
                                optionItem.isSingle = (subjectMo.antype == 1);
                                optionItem.isChecked.set((optionMo.isDefaultChecked == 1) ? true : false);
                                // The default repeat count is 1; the saved-answer pass may
                                // overwrite it for multi-choice options.
                                optionItem.num = 1;
                                optionItem.isDeductMarks = (optionMo.isRepeat == 1);
                                mItems.add(optionItem);
                            }
                        }
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Fetches previously saved answers. An empty response or an empty list leaves the template's
     * default check states, and a failure only logs.
     */
    private void getEchoQuestionList() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("guideId", id);
        loadDataPost("https://www.app-server.example/api/app/partyGuide/selectAnswerList", paramMap, new MyStringCallback(PartyGuidanceActivity.this, new DealCallBacks() {

            @Override
            public void onSuccess(String response, int total, String message, int status) {
                Log.i("getEchoQuestionList", response);
                progressDialog.cancel();
                if (!TextUtils.isEmpty(response)) {
                    List<EchoQuestionMo> questionMoList = new Gson().fromJson(response, new TypeToken<List<EchoQuestionMo>>() {
                    }.getType());
                    if (questionMoList != null && questionMoList.size() > 0) {
                        int batch = questionMoList.get(0).templateBatch;
                        onUpdateUI(questionMoList);
                    }
                }
            }

            @Override
            public void onFailure(String data, int total, String message, int status) {
                progressDialog.cancel();
                Log.i("getEchoQuestionList", data);
            }
        }));
    }

    /**
     * Each saved option string is sorted by whether it contains "$" anywhere. Plain strings such
     * as "12,15" become option ids for single-choice rows. Strings like "7$2,9$" become
     * id-to-count pairs, here {7:"2", 9:""}. Ids from all records are pooled, so a match does not
     * depend on which record held it.
     */
    private void onUpdateUI(List<EchoQuestionMo> questionMoList) {
        List<String> ids = new ArrayList<>();
        TreeMap<String, String> map = new TreeMap<>();
        for (EchoQuestionMo echoQuestionMo : questionMoList) {
            String option = echoQuestionMo.option;
            if (!TextUtils.isEmpty(option)) {
                String[] arrays = option.split(",");
                int length = arrays.length;
                if (option.contains("$")) {
                    for (String str : arrays) {
                        // The -1 limit keeps the trailing empty field, so "9$" splits into "9" and
                        // "" rather than into a single element.
                        String[] strs = str.split("\\$", -1);
                        map.put(strs[0], strs[1]);
                    }
                } else {
                    for (int i = 0; i < length; i++) {
                        ids.add(arrays[i]);
                    }
                }
            }
        }
        // Every option row ends up checked or unchecked from the saved answers, which overrides
        // isDefaultChecked from the template.
        for (Object item : mAdapter.getItems()) {
            if (item instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) item;
                if (optionItem.isSingle) {//单选
                    // For a question with options 4 and 5 and a saved id 5, option 4 is not found
                    // and is unchecked. Option 5 then unchecks every option of its question and
                    // checks itself, so only one option per question stays checked.
                    if (ids.contains(String.valueOf(optionItem.optionId))) {
                        for (Object tem : mAdapter.getItems()) {
                            if (tem instanceof OptionItem) {
                                OptionItem item1 = (OptionItem) tem;
                                if (item1.subjectId == optionItem.subjectId) {
                                    item1.isChecked.set(false);
                                }
                            }
                        }
                        optionItem.isChecked.set(true);
                    } else {
                        for (Object tem : mAdapter.getItems()) {
                            if (tem instanceof OptionItem) {
                                OptionItem item1 = (OptionItem) tem;
                                if (item1.optionId == optionItem.optionId) {
                                    item1.isChecked.set(false);
                                }
                            }
                        }
                    }
                } else {//多选
                    // Keys are strings, so the numeric option id is converted before the lookup.
                    if (map.containsKey(String.valueOf(optionItem.optionId))) {
                        optionItem.isChecked.set(true);
                        // An empty count, as in "9$", checks the option but keeps its current num.
                        // A non-empty count must be a decimal integer for Integer.valueOf to parse
                        // it.
                        if (!TextUtils.isEmpty(map.get(String.valueOf(optionItem.optionId)))) {
                            optionItem.num = Integer.valueOf(map.get(String.valueOf(optionItem.optionId)));
                        }
                    } else {
                        for (Object tem : mAdapter.getItems()) {
                            if (tem instanceof OptionItem) {
                                OptionItem item1 = (OptionItem) tem;
                                if (item1.optionId == optionItem.optionId) {
                                    item1.isChecked.set(false);
                                }
                            }
                        }
                    }
                }
            }

        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The dialog is dismissed only if it is still showing when the screen is destroyed.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /**
     * Used as a set of answered question ids; key and value are always the same id.
     */
    private TreeMap<Long, Long> subjectIds;
    /**
     * Error explanations of the checked options, collected by checkSubmit and read by the save
     * callback to decide whether to show the explanation dialog.
     */
    private List<String> datas;

    /**
     * Counts answered questions, not checked options. The TreeMap removes duplicates, so two
     * checked options in one question count once.
     */
    private void checkSubmit() {
        datas = new ArrayList<>();
        for (Object item : mAdapter.getItems()) {
            if (item instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) item;
                if (optionItem.isChecked.get()) {
                    if (!TextUtils.isEmpty(optionItem.errorExplain)) {
                        datas.add(optionItem.errorExplain);
                    }
                }
            }
        }
        subjectIds = new TreeMap<>();
        for (Object item : mAdapter.getItems()) {
            if (item instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) item;
                if (optionItem.isChecked.get()) {
                    subjectIds.put(optionItem.subjectId, optionItem.subjectId);
                }
            }
        }
        if (subjectIds != null && subjectIds.size() > 0) {
            int mImportantChecked = 0;
            int mCommonChecked = 0;
            for (Object item : mAdapter.getItems()) {
                if (item instanceof SubjectItem) {
                    SubjectItem subjectItem = (SubjectItem) item;
                    if (subjectIds.containsKey(subjectItem.subjectId)) {
                        if (subjectItem.isImport) {
                            mImportantChecked++;
                        } else {
                            mCommonChecked++;
                        }
                    }
                }
            }
            // For example, with mImportantCount 3 and mCommonCount 5, checked options under 2
            // important questions and 1 general question give showAllDialog(1, 4).
            if (mTemplateType == 507) {
                showAllDialog((mImportantCount - mImportantChecked), (mCommonCount - mCommonChecked));
            } else {
                submit(datas);
            }
        } else {
            // Nothing is checked, so the full required counts are still outstanding.
            if (mTemplateType == 507) {
                showAllDialog(mImportantCount, mCommonCount);
            } else {
                submit(datas);
            }
        }
    }

    /**
     * Only positive remainders produce a warning, so answering more questions than required is
     * treated like meeting the count. When neither remainder is positive, it submits with the
     * progress dialog still showing.
     */
    private void showAllDialog(int importTemp, int commonTemp) {
        if (importTemp > 0) {
            if (commonTemp > 0) {
                progressDialog.cancel();
                showMsgDialog("根据检查要求，您至少还需要检查重点项" + importTemp + "项，一般项" + commonTemp + "项", datas);
            } else {
                progressDialog.cancel();
                showMsgDialog("根据检查要求，您至少还需要检查重点项" + importTemp + "项", datas);

            }
        } else {
            if (commonTemp > 0) {
                progressDialog.cancel();
                showMsgDialog("根据检查要求，您至少还需要检查一般项" + commonTemp + "项", datas);
            } else {
                submit(datas);

            }
        }
    }

    /**
     * Cancel only dismisses the dialog, with progress already cancelled and nothing sent. Confirm
     * re-shows progress and saves anyway, so the warning does not stop a submission.
     */
    private void showMsgDialog(String str, List<String> datas) {
        final com.example.innovation.widgets.AlertDialog mAlertDialog = new com.example.innovation.widgets.AlertDialog(this).builder();
        mAlertDialog.setNegativeButton(getResources().getString(R.string.cancel), null);
        View.OnClickListener camaOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                progressDialog.show();
                submit(datas);
            }
        };
        mAlertDialog.setCancelable(false).setTitle(str).setMsg("120").
                setPositiveButton("确认提交", camaOnClickListener).show();
    }

    /**
     * Shown after a successful save, listing the collected explanations. The button dismisses the
     * dialog and finishes the screen; the result was already set in the save callback.
     */
    private void showExplainsDialog(List<String> datas) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.error_dailog2, null);
        ListView mListView = dialogView.findViewById(R.id.lv);
        ErrorExplainAdapter explainAdapter = new ErrorExplainAdapter(this, datas);
        mListView.setAdapter(explainAdapter);
        TextView mTVSave = dialogView.findViewById(R.id.tv_save);
        final AlertDialog alertDialog = alertBuilder.create();
        alertDialog.show();
        // The window is sized after show() so the dialog's own layout pass does not replace these
        // values. On a display 1920 px tall and 1080 px wide, that gives 1344 by 972.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.height = (int) (display.getHeight() * 0.7);
        params.width = (int) (display.getWidth() * 0.9);
        alertDialog.getWindow().setAttributes(params);
        // Replacing the window content means the builder's own title and buttons are never used;
        // only the inflated layout appears.
        alertDialog.getWindow().setContentView(dialogView);
        alertDialog.setCanceledOnTouchOutside(false);
        mTVSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                explainAdapter.getSelectitems();
                finish();
            }
        });
    }


    /**
     * Builds one answer per question, keyed by subjectId. The LinkedHashMap keeps the questions in
     * the order they first appear in the list.
     */
    private void submit(List<String> datas) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("id", guideId);
        paramMap.put("organizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        paramMap.put("userId", "" + SharedPrefUtils.getString(nowActivity, "id", "-1"));
        StringBuffer ba = new StringBuffer();
        for (Object item : mAdapter.getItems()) {
            if (item instanceof ParentSubjectItem) {
                ParentSubjectItem parentSubjectItem = (ParentSubjectItem) item;
                ba.append(parentSubjectItem.id);
                ba.append(",");
            }
        }
        // Take a multi-choice question 20 with options 31 unchecked, 32 checked with num 3 and 33
        // checked with num 0. Option 31 creates an empty entry, 32 makes it "32$3", and 33 appends
        // ",33$1" because counts below 2 are sent as 1. This is the same format onUpdateUI parses
        // on the next load.
        Map<Long, UploadAnswerMo> map = new LinkedHashMap<>();
        for (Object item : mAdapter.getItems()) {
            if (item instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) item;
                if (optionItem.isChecked.get()) {
                    if (map.containsKey(optionItem.subjectId)) {
                        UploadAnswerMo mo = map.get(optionItem.subjectId);
                        // Re-set on every checked option; for a single-choice question, the
                        // isAnswer of the last checked option wins.
                        mo.anyType = optionItem.isSingle ? 1 : 2;
                        if (optionItem.isSingle) {
                            mo.isAnswer = optionItem.isanswer;
                            if (!TextUtils.isEmpty(mo.option)) {
                                mo.option = mo.option + "," + optionItem.optionId;
                            } else {
                                mo.option = String.valueOf(optionItem.optionId);
                            }
                        } else {
                            mo.moduleId = optionItem.moduleId;
                            mo.extraPointFlag = optionItem.extraPointFlag;
                            mo.moduleExtraPointFlag = optionItem.moduleExtraPointFlag;
                            if (!TextUtils.isEmpty(mo.option)) {
                                mo.option = mo.option + "," + optionItem.optionId + "$" + (optionItem.num > 1 ? optionItem.num : 1);
                            } else {
                                mo.option = optionItem.optionId + "$" + (optionItem.num > 1 ? optionItem.num : 1);
                            }
                        }
                    } else {
                        UploadAnswerMo uploadAnswerMo = new UploadAnswerMo();
                        if (optionItem.isSingle) {
                            uploadAnswerMo.isAnswer = optionItem.isanswer;
                            uploadAnswerMo.option = String.valueOf(optionItem.optionId);
                        } else {
                            uploadAnswerMo.moduleId = optionItem.moduleId;
                            uploadAnswerMo.extraPointFlag = optionItem.extraPointFlag;
                            uploadAnswerMo.moduleExtraPointFlag = optionItem.moduleExtraPointFlag;
                            uploadAnswerMo.option = optionItem.optionId + "$" + (optionItem.num > 1 ? optionItem.num : 1);
                        }
                        uploadAnswerMo.anyType = optionItem.isSingle ? 1 : 2;
                        map.put(optionItem.subjectId, uploadAnswerMo);
                    }
                } else {
                    // An unchecked option adds an empty placeholder only if its question has no
                    // entry yet. That way a question with no checked options is still sent with an
                    // empty itemId, and a later checked option appends to the placeholder.
                    if (!map.containsKey(optionItem.subjectId)) {
                        UploadAnswerMo mo = new UploadAnswerMo();
                        mo.anyType = optionItem.isSingle ? 1 : 2;
                        mo.option = "";
                        if (optionItem.isSingle) {
                            // An unanswered single-choice question is marked with isAnswer -1.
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
        JSONArray jsonArray = new JSONArray();
        if (map.size() > 0) {
            // Copies question-level fields from the matching SubjectItem onto each answer. This
            // scans the whole list once per question.
            for (Long key : map.keySet()) {
                for (Object item : mAdapter.getItems()) {
                    if (item instanceof SubjectItem) {
                        SubjectItem subjectItem = (SubjectItem) item;
                        if (subjectItem.subjectId == key) {
                            UploadAnswerMo mo = map.get(key);
                            mo.id = subjectItem.subjectId;
                            mo.order = subjectItem.subjectSort;
                            mo.score = subjectItem.score;
                            mo.type = subjectItem.isImport ? 1 : 2;
                            mo.sort = subjectItem.subjectSort;
                            mo.templateBatch = mBatch;
                        }
                    }
                }
            }
            Set<Map.Entry<Long, UploadAnswerMo>> entries = map.entrySet();
            for (Map.Entry<Long, UploadAnswerMo> entry : entries) {
                UploadAnswerMo uploadAnswerMo = entry.getValue();
                JSONObject jsonObject = new JSONObject();
                // If a put throws, the error is only printed, and the object is still appended
                // with whatever fields were set.
                try {
                    jsonObject.put("contentId", uploadAnswerMo.id);
                    jsonObject.put("itemId", uploadAnswerMo.option);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
        } else {
            //未选择的
            List<QuestionMo.ParentSubjectMo> list = mQuestionMo.moduleVoList;
            if (list != null && list.size() > 0) {
                for (QuestionMo.ParentSubjectMo parentSubjectMo : list) {
                    List<QuestionMo.ParentSubjectMo.SubjectMo> subjectList = parentSubjectMo.list;
                    if (subjectList != null && subjectList.size() > 0) {
                        for (QuestionMo.ParentSubjectMo.SubjectMo subjectMo : subjectList) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("contentId", subjectMo.id);
                                jsonObject.put("itemId", "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            jsonArray.put(jsonObject);
                        }
                    }
                }
            }
        }
        // For the example above, the JSON is [{"contentId":20,"itemId":"32$3,33$1"}].
        paramMap.put("answerJson", jsonArray.toString());
        loadDataPost("https://www.app-server.example/api/app/partyGuide/answerSave", paramMap, new MyStringCallback(PartyGuidanceActivity.this, new DealCallBacks() {

            @Override
            public void onSuccess(String response, int total, String message, int status) {
                Log.i("gsc", "" + response);
                progressDialog.cancel();
                // The result is set before either finishing or showing the explanation dialog, so
                // the caller gets it on both paths.
                GuidanceBean mGuidanceBean = new Gson().fromJson(response, new TypeToken<GuidanceBean>() {
                }.getType());
                Intent intent = new Intent();
                intent.putExtra("guidanceBean", mGuidanceBean);
                intent.putExtra("guideId", mUploadId);
                setResult(SELECT_GUIDANCE, intent);
                //错误项说明
                if (datas != null && datas.size() > 0) {
                    showExplainsDialog(datas);
                } else {
                    finish();
                }
            }

            // On failure, the screen stays open with its answers, so the user can submit again.
            @Override
            public void onFailure(String data, int total, String message, int status) {
                Toast.makeText(PartyGuidanceActivity.this, message, Toast.LENGTH_SHORT).show();
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                }
            }
        }));
    }

    /**
     * Shows a question's check standards in a dialog 300 dp wide. Each call replaces mTipDialog.
     */
    private void showTipDialog(SubjectItem subjectItem) {
        mTipDialog = new AlertDialog.Builder(this)
                .setView(R.layout.dialog_show_check_tip)
                .setCancelable(true)
                .create();
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.show();
        Window window = mTipDialog.getWindow();
        // An empty drawable clears the default window background, so only the layout's own
        // background shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        window.setLayout(CommonUtils.dip2px(this, 300.0F), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Views are looked up after show(), once the dialog has installed the layout set with
        // setView.
        ImageView iv = mTipDialog.findViewById(R.id.iv_cancel);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipDialog.dismiss();
            }
        });
        RecyclerView rvTip = mTipDialog.findViewById(R.id.rv_tip);
        rvTip.setLayoutManager(new LinearLayoutManager(this));
        rvTip.setAdapter(new CheckStandardAdapter(this, subjectItem.checkStandard));
    }
}
