/*
 * Shows an on-site guidance checklist as one flat RecyclerView list, loads it from the server,
 * fills in previously saved answers, and posts the checked options back. initData calls
 * getQuestionList. Its success builds module, question and option rows through
 * onUpdateUI(QuestionMo) and only then calls getEchoQuestionList, because the saved answers can
 * only be applied to OptionItems already in mItems. The submit button runs canSubmit and then
 * checkSubmit. For one template type, checkSubmit may ask the user to confirm before submit.
 * submit groups checked options per question, posts them as JSON and hands the response back
 * through setResult.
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
import com.example.innovation.question.OptionItemViewBinder;
import com.example.innovation.question.ParentSubjectItem;
import com.example.innovation.question.ParentSubjectItemViewBinder;
import com.example.innovation.question.QuestionMo;
import com.example.innovation.question.SubjectItem;
import com.example.innovation.question.SubjectItemViewBinder;
import com.example.innovation.question.UploadAnswerMo;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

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

public class PartyQuestionActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    @BindView(R.id.multiple_rv)
    RecyclerView mMultipleRv;
    /**
     * Single-adapter list; every selection rule below finds related options by scanning it for
     * equal subjectId or optionId.
     */
    private MultiTypeAdapter mAdapter;
    /**
     * Flat list in the order built by onUpdateUI(QuestionMo): a ParentSubjectItem, then each of
     * its SubjectItems, each followed by its OptionItems.
     */
    private Items mItems;
    /**
     * TreeMap used as a set of question ids that have at least one checked option; rebuilt on
     * every checkSubmit call.
     */
    private Map<Long, Long> mSubjectIds;

    private ProgressDialog progressDialog;
    private String id;
    private String baId;
    private String isEdit;
    private AlertDialog mTipDialog;
    /**
     * Copied into every UploadAnswerMo as templateBatch in submit.
     */
    private int mBatch;
    /**
     * Required numbers of important and common questions; checkSubmit subtracts the answered
     * counts from these.
     */
    private int mImportantCount;
    private int mCommonCount;
    /**
     * errorExplain texts of the checked options, collected in checkSubmit and passed on to the
     * confirmation dialog and to submit.
     */
    private List<String> mExplains;
    // 如果是编辑的，在获得编辑的问题获取guideId的值，上传id
    private String mUploadId = null;
    /**
     * Kept so submit can still list every question with an empty answer when the list holds no
     * options.
     */
    private QuestionMo mQuestionMo;
    /**
     * Set from the template response, then sent as guideId to the saved-answer request and as id
     * to the save request; stays empty until the template loads.
     */
    private String guideId = "";
    /**
     * Compared with 507 in checkSubmit to decide whether the minimum-count check runs.
     */
    private int mTemplateType;

    @Override
    public int setContentViewId() {
        id = getIntent().getStringExtra("id");
        // Sent as recordId in the template request.
        baId = getIntent().getStringExtra("baId");
        progressDialog = ShowDialog(R.string.please_wait);
        return R.layout.ac_check_question;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        // Any value of the isEdit extra, even an empty string, shows the submit button; only an
        // absent extra hides it.
        isEdit = getIntent().getStringExtra("isEdit");
        // Used as the id of the template request; an empty value is sent as "". The template
        // response later overwrites it.
        mUploadId = getIntent().getStringExtra("guideId");
        mTvTitle.setText("现场指导表");
        mTvSave.setText("提交");
        if (isEdit != null) {
            mTvSave.setVisibility(View.VISIBLE);
        } else {
            mTvSave.setVisibility(View.GONE);
        }
        mMultipleRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(ParentSubjectItem.class, new ParentSubjectItemViewBinder());
        // Tapping a question's tip opens its check-standard list (showTipDialog).
        mAdapter.register(SubjectItem.class, new SubjectItemViewBinder(
            new SubjectItemViewBinder.OnItemClickListener() {
                @Override
                public void onTipClick(SubjectItem item) {
                    showTipDialog(item);
                }
            })
        );
        mAdapter.register(OptionItem.class, new OptionItemViewBinder(this, new OptionItemViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(OptionItem item) {
                // Tapping a checked option always unchecks it, for single and multiple choice
                // alike, so a single-choice question can end with nothing selected.
                if (item.isChecked.get()) {
                    item.isChecked.set(false);
                } else {
                    // Single choice clears every option with the same subjectId before checking
                    // the tapped one. Example: options A and B of question 7, A checked; tapping B
                    // clears A and then checks B.
                    if (item.isSingle) {
                        for (Object object : mItems) {
                            if (object instanceof OptionItem) {
                                OptionItem optionItem = ((OptionItem) object);
                                if (optionItem.subjectId == item.subjectId) {
                                    optionItem.isChecked.set(false);
                                }
                            }
                        }
                        item.isChecked.set(true);
                    }  else {
                        item.isChecked.set(true);
                    }
                }
                // A full refresh is needed because sibling option rows may have changed, not just
                // the tapped one.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddClick(OptionItem item) {
                // Add and subtract together keep num within 1..999; at either bound the tap does
                // nothing.
                if (item.num >= 999) return;
                item.num++;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSubClick(OptionItem item) {
                if (item.num <= 1) return;
                item.num--;
                mAdapter.notifyDataSetChanged();
            }
        }));
        mMultipleRv.setAdapter(mAdapter);
        mItems = new Items();
        mAdapter.setItems(mItems);
    }

    @Override
    void setOnListener() {

    }

    @Override
    void initData() {
        // The dialog is cancelled by whichever request callback ends the load chain.
        progressDialog.show();
        getQuestionList();
    }

    @OnClick({  R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // 判断提交条件
                if (canSubmit()) {
                  progressDialog.show();
                  checkSubmit();
                }
                break;
            default:break;
        }
    }

    /**
     * 判断是否可以提交（选中了允许重复扣分的选项，但没有输入扣分次数）
     * @return
     */
    private boolean canSubmit() {
        // Returns false on the first checked option that allows repeated deduction and still has
        // num -1, after showing a toast; otherwise returns true.
        for (Object item : mAdapter.getItems()) {
            if (item instanceof OptionItem) {
                OptionItem optionItem = ((OptionItem) item);
                if (optionItem.isChecked.get() && optionItem.isDeductMarks && optionItem.num == -1) {
                    ToastUtil.showToast(this, "请输入重复扣分次数");
                    return false;
                }
            }
        }
        return true;
    }

    private void getQuestionList() {
        Map<String, String> params = new HashMap<>();
        params.put("id", Util.isEmpty(mUploadId) ? "" : mUploadId);
        // 设置单位id
        params.put("organizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        // 设置用户id
        params.put("userId", "" + SharedPrefUtils.getString(nowActivity, "id", "-1"));
        // 设置档案id
        params.put("recordId", baId);

        loadDataPost("https://api.example/app/partyGuide/selectTemplate", params, new MyStringCallback(this, new DealCallBacks(){
            @Override
            public void onSuccess(String json, int code, String msg, int totalCount) {
                Log.i("getQuestionList", json);
                if (progressDialog != null) progressDialog.cancel();
                QuestionMo questionMo = new Gson().fromJson(json, QuestionMo.class);
                // Items are built and the saved-answer request is started only when the body
                // parses to a non-null object. Chaining the second request here keeps it from
                // running before the options exist.
                if (questionMo != null) {
                    guideId = questionMo.getGuideId();
                    onUpdateUI(questionMo);
                    getEchoQuestionList();
                }
            }
            @Override
            public void onFailure(String json, int code, String msg, int totalCount) {
                if (progressDialog != null) progressDialog.cancel();
                ToastUtil.showToast(PartyQuestionActivity.this, msg);
                // With no template loaded there is nothing to submit, so the button is disabled.
                mTvSave.setEnabled(false);
            }
        }));
    }

    /**
     * Appends to mItems without clearing it, and refreshes the adapter once after all three
     * nesting levels are added.
     */
    private void onUpdateUI(QuestionMo questionMo) {
        mQuestionMo = questionMo;
        mBatch = questionMo.batch;
        mImportantCount = questionMo.importantCount;
        mCommonCount = questionMo.commonCount;
        // Replaces the intent's guideId with the server's value; this is the id returned to the
        // caller after a successful save.
        mUploadId = questionMo.getGuideId();
        mTemplateType = questionMo.templateType;
        List<QuestionMo.ParentSubjectMo> moduleVoList = questionMo.moduleVoList;
        if (moduleVoList != null && moduleVoList.size() > 0) {
            for (QuestionMo.ParentSubjectMo parentSubjectMo : moduleVoList) {
                ParentSubjectItem item = new ParentSubjectItem();
                item.id = parentSubjectMo.id;
                item.subject = parentSubjectMo.title;
                mItems.add(item);
                List<QuestionMo.ParentSubjectMo.SubjectMo> list = parentSubjectMo.list;
                if (list != null && list.size() > 0) {
                    for (QuestionMo.ParentSubjectMo.SubjectMo subjectMo : list) {
                        SubjectItem subjectItem = new SubjectItem();
                        subjectItem.subjectId = subjectMo.id;
                        subjectItem.subjectSort = subjectMo.sort;
                        subjectItem.subject = subjectMo.title;
                        subjectItem.score = subjectMo.score;
                        // Question type 1 counts as important; every other type counts as common
                        // in checkSubmit.
                        subjectItem.isImport = (subjectMo.type == 1);
                        subjectItem.checkStandard = subjectMo.contentExplainList;
                        mItems.add(subjectItem);
                        List<QuestionMo.ParentSubjectMo.SubjectMo.OptionMo> list1 = subjectMo.list;
                        if (list1 != null && list1.size() > 0) {
                            for (QuestionMo.ParentSubjectMo.SubjectMo.OptionMo optionMo : list1) {
                                OptionItem optionItem = new OptionItem();
                                // Module and extra-point fields are copied from the question onto
                                // each option, so submit can fill an answer from the option alone.
                                optionItem.moduleId = subjectMo.moduleId;
                                optionItem.extraPointFlag = subjectMo.extraPointFlag;
                                optionItem.moduleExtraPointFlag = subjectMo.moduleExtraPointFlag;
                                // Links the option to its question. submit and checkSubmit match
                                // this value against SubjectItem.subjectId, which comes from
                                // subjectMo.id.
                                optionItem.subjectId = optionMo.contentId;
                                optionItem.optionId = optionMo.id;
                                optionItem.optionSort = optionMo.sort;
                                optionItem.option = optionMo.optiontext;
                                optionItem.isanswer = optionMo.isanswer;
                                optionItem.errorExplain = optionMo.errorExplain;
                                // 判断是否是单选还是多选
                                optionItem.isSingle = (subjectMo.antype == 1);
                                // 初始化默认选中的
                                optionItem.isChecked.set(optionMo.isDefaultChecked == 1);
                                // 初始化给个默认值
                                optionItem.num = 1;
                                // 是否允许重复扣分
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
     * 获取回显数据
     */
    private void getEchoQuestionList() {
        // guideId comes from the template response, which is why this request runs from inside
        // that callback.
        Map<String, String> params = new HashMap<>();
        params.put("guideId", guideId);
        loadDataPost("https://api.example/app/partyGuide/selectAnswerList", params, new MyStringCallback(this, new DealCallBacks(){
            @Override
            public void onSuccess(String json, int code, String msg, int totalCount) {
                Log.i("getEchoQuestionList", json);
                if (progressDialog != null) progressDialog.cancel();
                // An empty body leaves the defaults from the template untouched.
                if (!TextUtils.isEmpty(json)) {
                    List<EchoQuestionMo> list = new Gson().fromJson(json, new TypeToken<List<EchoQuestionMo>>(){}.getType());
                    if (list != null && list.size() > 0) {
                        int templateBatch = list.get(0).templateBatch;
                        // 修改UI
                        onUpdateUI(list);
                    }
                }
            }
            @Override
            public void onFailure(String json, int code, String msg, int totalCount) {
                if (progressDialog != null) progressDialog.cancel();
                Log.i("getEchoQuestionList", json);
            }
        }));
    }

    /**
     * 更新UI
     * @param echoQuestionMos
     */
    private void onUpdateUI(List<EchoQuestionMo> echoQuestionMos) {
        // First pass splits each saved option string on commas. A string containing "$" has every
        // part read as id$count into repeatOptionMap; otherwise the parts are plain ids in
        // allOptions. Example: "12$3,15$1" gives {12:3, 15:1}, and "8,9" gives [8, 9].
        List<String> allOptions = new ArrayList<>();
        TreeMap<String, String> repeatOptionMap = new TreeMap<>();
        for (EchoQuestionMo mo : echoQuestionMos) {
            String option = mo.option;
            if (!TextUtils.isEmpty(option)) {
                String[] split = option.split(",");
                if (option.contains("$")) {
                    for (String optionRepeat : split) {
                        // 格式为 选项id$次数
                        String[] array = optionRepeat.split("\\$", -1);
                        repeatOptionMap.put(array[0], array[1]);
                    }
                } else {
                    for (String op : split) {
                        allOptions.add(op);
                    }
                }
            }
        }
        // 去修改item选中状态
        for (Object item : mAdapter.getItems()) {
            if (item instanceof OptionItem) {
                OptionItem optionItem = ((OptionItem) item);
                // 如果是单选，判断allOptions是否包含optionId这个值
                if (optionItem.isSingle) {
                    // 如果包含optionId
                    if (allOptions.contains(String.valueOf(optionItem.optionId))) {
                        // 先取消同一题目下所有选项的选中状态，然后设置对应的那个单选为选中状态
                        for (Object item2 : mAdapter.getItems()) {
                            if (item2 instanceof OptionItem) {
                                OptionItem optionItem2 = ((OptionItem) item2);
                                if (optionItem2.subjectId == optionItem.subjectId) {
                                    optionItem2.isChecked.set(false);
                                }
                            }
                        }
                        optionItem.isChecked.set(true);
                    } else {
                        // A single-choice option missing from the saved ids is unchecked, so
                        // default selections are dropped when saved answers exist.
                        for (Object item2 : mAdapter.getItems()) {
                            if (item2 instanceof OptionItem) {
                                OptionItem optionItem2 = ((OptionItem) item2);
                                if (optionItem2.optionId == optionItem.optionId) {
                                    optionItem2.isChecked.set(false);
                                }
                            }
                        }
                    }
                }  else {
                    // 是否包括
                    if (repeatOptionMap.containsKey(String.valueOf(optionItem.optionId))) {
                        optionItem.isChecked.set(true);
                        if (!TextUtils.isEmpty(repeatOptionMap.get(String.valueOf(optionItem.optionId)))) {
                            optionItem.num = Integer.valueOf(repeatOptionMap.get(String.valueOf(optionItem.optionId)));
                        }
                    } else {
                        // A multiple-choice option not in the saved data is unchecked, overriding
                        // isDefaultChecked.
                        for (Object item2 : mAdapter.getItems()) {
                            if (item2 instanceof OptionItem) {
                                OptionItem optionItem2 = ((OptionItem) item2);
                                if (optionItem2.optionId == optionItem.optionId) {
                                    optionItem2.isChecked.set(false);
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
        // Dismisses a still-showing progress dialog so it does not outlive the activity's window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 校验提交
     */
    private void checkSubmit() {
        // Only checked options with a non-empty errorExplain are collected.
        mExplains = new ArrayList<>();
        // 获得每个option的errorExplain字段，保存到一个列表中
        for (Object item : mAdapter.getItems()) {
            if (item instanceof OptionItem) {
                OptionItem optionItem = ((OptionItem) item);
                if (optionItem.isChecked.get()) {
                    if (!TextUtils.isEmpty(optionItem.errorExplain)) {
                        mExplains.add(optionItem.errorExplain);
                    }
                }
            }
        }

        // 获取每个option的subjectId,如果存在相同的不用保存
        mSubjectIds = new TreeMap<>();
        // 提交的答案
        for (Object item : mAdapter.getItems()) {
            if (item instanceof OptionItem) {
                OptionItem optionItem = ((OptionItem) item);
                if (optionItem.isChecked.get()) {
                   // Key and value are the same id; repeated ids collapse, so each answered
                   // question is counted once.
                   mSubjectIds.put(optionItem.subjectId, optionItem.subjectId);
                }
            }
        }

        // Counts answered questions by kind. Example: 3 important and 5 common required; checked
        // options under 2 important and 5 common questions give remainders 1 and 0.
        int checkImportCount = 0;
        int checkCommonCount = 0;
        if (mSubjectIds != null && mSubjectIds.size() > 0) {
            for (Object item : mAdapter.getItems()) {
                if (item instanceof SubjectItem) {
                    SubjectItem subjectItem = ((SubjectItem) item);
                    if (mSubjectIds.containsKey(subjectItem.subjectId)) {
                        if (subjectItem.isImport)
                            checkImportCount++;
                        else
                            checkCommonCount++;
                    }
                }
            }
        }
        // Only template type 507 checks the minimum counts; every other type submits straight
        // away.
        if (mTemplateType == 507) {
            showAllDialog(mImportantCount - checkImportCount, mCommonCount - checkCommonCount);
        } else {
            submit(mExplains);
        }
    }

    /**
     * A positive remainder cancels the progress dialog and shows a message naming the missing
     * counts. Zero or negative remainders (more answered than required) submit with the progress
     * dialog still showing. For remainders 1 and 0, only the important-item message is shown.
     */
    private void showAllDialog(int tempImportantCount, int tempCommonCount) {
        if (tempImportantCount > 0) {
            if (tempCommonCount > 0) {
                progressDialog.cancel();
                showMsgDialog("根据检查要求，您至少还需要检查重点项" + tempImportantCount + "项，一般项" + tempCommonCount + "项", mExplains);
            } else {
                progressDialog.cancel();
                showMsgDialog("根据检查要求，您至少还需要检查重点项" + tempImportantCount + "项", mExplains);
            }
        } else {
            if (tempCommonCount > 0) {
                progressDialog.cancel();
                showMsgDialog("根据检查要求，您至少还需要检查一般项" + tempCommonCount + "项", mExplains);
            } else {
                submit(mExplains);
            }
        }
    }

    /**
     * 弹出msg提示dialog
     * @param msg
     */
    private void showMsgDialog(String msg, final List<String> explains) {
        // The confirm button shows the progress dialog again and submits anyway, so the minimum
        // counts warn rather than block.
        final com.example.innovation.widgets.AlertDialog mAlertDialog = new com.example.innovation.widgets.AlertDialog(PartyQuestionActivity.this).builder();
        mAlertDialog.setNegativeButton(getResources().getString(R.string.cancel), null);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                progressDialog.show();
                submit(explains);
            }
        };
        mAlertDialog.setCancelable(false).setTitle(msg).setMsg("120").setPositiveButton("确认提交", onClickListener).show();
    }

    /**
     * Shows the explanation texts in a list. The dialog is sized from the display: for 1080x1920
     * it becomes 972 wide and 1344 high. The content view is set after show.
     */
    private void showExplainsDialog(List<String> explains) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View layout = inflater.inflate(R.layout.error_dailog2, null);
        ListView lv = layout.findViewById(R.id.lv);
        final ErrorExplainAdapter adapter = new ErrorExplainAdapter(PartyQuestionActivity.this,explains);
        lv.setAdapter(adapter);
        TextView tv_save = layout.findViewById(R.id.tv_save);
        final AlertDialog dialog = builder.create();
        dialog.show();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.height = (int) (d.getHeight() * 0.7);
        p.width = (int) (d.getWidth() * 0.9);
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                adapter.getSelectitems();
            }
        });

    }

    /**
     * 提交操作
     */
    private void submit(final List<String> explains) {
        Map<String, String> params = new HashMap<>();
        // 设置编辑的id
        params.put("id", guideId);
        // 设置单位id
        params.put("organizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        // 设置用户id
        params.put("userId", "" + SharedPrefUtils.getString(nowActivity, "id", "-1"));

        StringBuffer buffer = new StringBuffer();
        for (Object item : mAdapter.getItems()) {
            if (item instanceof ParentSubjectItem) {
                buffer.append(((ParentSubjectItem) item).id);
                buffer.append(",");
            }
        }

        // 按题目汇总答案
        Map<Long,UploadAnswerMo> answerMoMap = new LinkedHashMap<>();
        for (Object item : mAdapter.getItems()) {
            if (item instanceof OptionItem) {
                OptionItem optionItem = ((OptionItem) item);
                if (optionItem.isChecked.get()) {
                    // For a question that already has an entry, a single-choice option appends its
                    // id and a multiple-choice option appends id$count. The count is forced to at
                    // least 1. Example: option 15 with num 3, then option 16 with num 1, give
                    // "15$3,16$1".
                    if (answerMoMap.containsKey(optionItem.subjectId)) {
                        UploadAnswerMo uploadAnswerMo = answerMoMap.get(optionItem.subjectId);
                        uploadAnswerMo.anyType =  optionItem.isSingle ? 1 : 2;
                        if (optionItem.isSingle) {
                            // With several checked single-choice options, isAnswer ends up as the
                            // last one's value.
                            uploadAnswerMo.isAnswer = optionItem.isanswer;
                            if (!TextUtils.isEmpty(uploadAnswerMo.option)) {
                                uploadAnswerMo.option = uploadAnswerMo.option + "," + optionItem.optionId;
                            } else {
                                uploadAnswerMo.option = String.valueOf(optionItem.optionId);
                            }
                        } else {
                            uploadAnswerMo.moduleId = optionItem.moduleId;
                            uploadAnswerMo.extraPointFlag = optionItem.extraPointFlag;
                            uploadAnswerMo.moduleExtraPointFlag = optionItem.moduleExtraPointFlag;
                            if (!TextUtils.isEmpty(uploadAnswerMo.option)) {
                                uploadAnswerMo.option = uploadAnswerMo.option + "," + optionItem.optionId + "$" + (optionItem.num > 1 ? optionItem.num : 1);
                            } else {
                                uploadAnswerMo.option = optionItem.optionId + "$" + (optionItem.num > 1 ? optionItem.num : 1);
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
                        answerMoMap.put(optionItem.subjectId, uploadAnswerMo);
                    }
                }  else {
                    // An unchecked option creates an empty entry only when its question has none
                    // yet. Checked options later fill that entry through the branch above, so a
                    // question with nothing checked is still sent with an empty option and, for
                    // single choice, isAnswer -1.
                    if (!answerMoMap.containsKey(optionItem.subjectId)) {
                        UploadAnswerMo uploadAnswerMo = new UploadAnswerMo();
                        uploadAnswerMo.anyType = optionItem.isSingle ? 1 : 2;
                        uploadAnswerMo.option = "";
                        if (optionItem.isSingle) {
                            uploadAnswerMo.isAnswer = -1;
                        } else {
                            uploadAnswerMo.moduleId = optionItem.moduleId;
                            uploadAnswerMo.extraPointFlag = optionItem.extraPointFlag;
                            uploadAnswerMo.moduleExtraPointFlag = optionItem.moduleExtraPointFlag;
                        }
                        answerMoMap.put(optionItem.subjectId, uploadAnswerMo);
                    }
                }
            }
        }
        JSONArray jsonArray = new JSONArray();
        // The map is empty only when the list holds no OptionItems. In that case every question
        // from mQuestionMo is sent with an empty itemId.
        if (answerMoMap.size() > 0) {
            // Copies question data onto each answer by matching subjectId. The contentId sent
            // below comes from uploadAnswerMo.id, which is set only here.
            for (Long key : answerMoMap.keySet()) {
                for (Object item : mAdapter.getItems()) {
                    if (item instanceof SubjectItem) {
                        SubjectItem subjectItem = ((SubjectItem) item);
                        if (subjectItem.subjectId == key.longValue()) {
                            UploadAnswerMo uploadAnswerMo = answerMoMap.get(key);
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

            // Each question becomes {"contentId": question id, "itemId": joined option string};
            // only these two fields of UploadAnswerMo are serialized.
            for (Map.Entry<Long, UploadAnswerMo> entry : answerMoMap.entrySet()) {
                UploadAnswerMo uploadAnswerMo = entry.getValue();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("contentId", uploadAnswerMo.id);
                    jsonObject.put("itemId", uploadAnswerMo.option);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
        } else {
            // 没有任何选项时，每道题提交空答案
            List<QuestionMo.ParentSubjectMo> moduleVoList = mQuestionMo.moduleVoList;
            if (moduleVoList != null && moduleVoList.size() > 0) {
                for (QuestionMo.ParentSubjectMo parentSubjectMo : moduleVoList) {
                    List<QuestionMo.ParentSubjectMo.SubjectMo> list = parentSubjectMo.list;
                    if (list != null && list.size() > 0) {
                        for (QuestionMo.ParentSubjectMo.SubjectMo subjectMo : list) {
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
        params.put("answerJson", jsonArray.toString());
        loadDataPost("https://api.example/app/partyGuide/answerSave", params, new MyStringCallback(this, new DealCallBacks(){
            @Override
            public void onSuccess(String json, int code, String msg, int totalCount) {
                Log.i("gsc", "" + json);
                if (progressDialog != null) progressDialog.cancel();
                // On success the parsed GuidanceBean and mUploadId are returned under result code
                // 1102 and the activity closes.
                GuidanceBean guidanceBean = new Gson().fromJson(json, new TypeToken<GuidanceBean>() {}.getType());
                Intent intent = new Intent();
                intent.putExtra("guidanceBean", guidanceBean);
                intent.putExtra("guideId", mUploadId);
                setResult(1102, intent);
                finish();
            }
            @Override
            public void onFailure(String json, int code, String msg, int totalCount) {
                // On failure the screen stays open with the answers intact, so the user can submit
                // again.
                Toast.makeText(PartyQuestionActivity.this, msg, Toast.LENGTH_SHORT).show();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            }
        }));
    }

    private void showTipDialog(SubjectItem item) {
        // The layout is given to the builder, so its views can only be looked up once the dialog
        // has been shown.
        mTipDialog = new AlertDialog.Builder(this)
            .setView(R.layout.dialog_show_check_tip)
            .setCancelable(true)
            .create();
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.show();
        Window window = mTipDialog.getWindow();
        // An empty BitmapDrawable replaces the default window background, so only the layout's own
        // drawing shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        // The dialog is 300dp wide.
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
        // Lists the question's contentExplainList, copied into checkStandard in
        // onUpdateUI(QuestionMo).
        CheckStandardAdapter adapter = new CheckStandardAdapter(this, item.checkStandard);
        rvTip.setAdapter(adapter);
    }
}
