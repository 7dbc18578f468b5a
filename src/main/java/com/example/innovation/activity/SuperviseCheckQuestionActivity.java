/*
 * Shows a checklist questionnaire for one organization, lets the user answer it, and posts the
 * answers. initData starts two POST requests. The template request builds the item list and then
 * chains a request for earlier saved answers, which are replayed onto the items. The batch request
 * enables the submit button. Parent modules, subjects and options are flattened into one
 * MultiTypeAdapter item list, and every later step (toggling, validation, counting, payload
 * building) walks that list by type. Submitting runs canSubmit, checkSubmit, an optional
 * missing-count dialog, then submit; checked options with error explanations lead to a pick dialog
 * and submitError before the activity finishes with result code 3.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.HttpUrl;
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

/**
 * Keeps the parsed template counters, the template batch and the upload batch in fields, so the
 * submit path can use them after the network callbacks that filled them have returned.
 */
public class SuperviseCheckQuestionActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.multiple_rv)
    RecyclerView mMultipleRv;
    /**
     * mCheckId comes from the "check" extra; it selects the permission code and is sent as
     * checkWay or check. mUploadBatch is set only by getBatch's success callback and is sent as
     * "batch".
     */
    private String mTitle, mCheckId, mOrgId, mUploadBatch;
    private MultiTypeAdapter mAdapter;
    private Items mItems;
    /**
     * Rebuilt on every checkSubmit call with the error explanations of the checked options; a
     * non-empty list makes a successful submit open the explanation picker instead of finishing.
     */
    private List<String> mExplains;
    private ProgressDialog progressDialog;
    /**
     * The empty default is replaced in setContentViewId by the "templetId" extra, which is null
     * when the intent lacks it.
     */
    private String templetId = "";
    /**
     * Used as a set: key and value are both the subject id of a checked option, so a subject with
     * several checked options is counted once.
     */
    private Map<Long, Long> mSubjectIds;
    /**
     * Last parsed template; submit treats null as "no template loaded" when it has no option rows
     * to report.
     */
    private QuestionMo mQuestionMo;
    /**
     * Template id taken from QuestionMo.id; it is sent as templateId and returned to the caller in
     * the result intent.
     */
    private long mUploadId;
    /**
     * mBatch is the template batch; saved answers are replayed only when their templateBatch
     * equals it. mImportantCount and mCommonCount are the required numbers of important and common
     * subjects, checked only when mTemplateType is 507.
     */
    private int mBatch, mImportantCount, mCommonCount, mTemplateType;
    private AlertDialog mTipDialog; // 检查标准Dialog
    /**
     * When true, every request uses the appUserReport permission codes instead of the ones chosen
     * by mCheckId.
     */
    private boolean mIsTask = false;

    /**
     * Reads the intent extras before the layout id is returned, and creates the progress dialog
     * that initData and the submit button show later.
     */
    @Override
    public int setContentViewId() {
        mTitle = getIntent().getStringExtra("titleName");
        mCheckId = getIntent().getStringExtra("check");
        mOrgId = getIntent().getStringExtra("yydId");
        templetId = getIntent().getStringExtra("templetId");
        mIsTask = getIntent().getBooleanExtra("isTask", false);

        progressDialog = ShowDialog(R.string.please_wait);
        return R.layout.ac_check_question;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        mTvTitle.setText(mTitle);
        // The title bar's save text is reused as the submit button.
        mTvSave.setText("提交");
        mTvSave.setVisibility(View.VISIBLE);
        // Submit waits for the batch that getBatch brings.
        mTvSave.setEnabled(false);
        mMultipleRv.setLayoutManager(new LinearLayoutManager(this));

        // Three item types share one adapter. The option binder gets a listener that mutates
        // OptionItem fields in place, so the adapter must be refreshed after each change.
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(ParentSubjectItem.class, new ParentSubjectItemViewBinder());
        mAdapter.register(SubjectItem.class, new SubjectItemViewBinder(new SubjectItemViewBinder.OnItemClickListener() {
            @Override
            public void onTipClick(SubjectItem subjectItem) {
                showTipDialog(subjectItem);
            }
        }));
        mAdapter.register(OptionItem.class, new OptionItemViewBinder(this, new OptionItemViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(OptionItem optionItem) {
                //修改选中状态
                if (optionItem.isChecked.get()) {
                    optionItem.isChecked.set(false);
                } else {
                    if (optionItem.isSingle) {
                        for (Object obj : mItems) {
                            if (obj instanceof OptionItem) {
                                OptionItem oi = (OptionItem) obj;
                                if (oi.subjectId == optionItem.subjectId) {
                                    oi.isChecked.set(false);
                                }
                            }
                        }

                        optionItem.isChecked.set(true);
                    } else {
                        optionItem.isChecked.set(true);
                    }

                }
                // A full refresh is needed because a single-choice click can change sibling rows,
                // not only the clicked one.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddClick(OptionItem optionItem) {
                // num starts at 1 when the item is built, and these two buttons keep it within 1
                // to 999.
                if (optionItem.num >= 999) {
                    return;
                }
                optionItem.num++;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSubClick(OptionItem optionItem) {
                if (optionItem.num <= 1) {
                    return;
                }
                optionItem.num--;
                mAdapter.notifyDataSetChanged();
            }
        }));
        mMultipleRv.setAdapter(mAdapter);
        mItems = new Items();
        mAdapter.setItems(mItems);
    }

    @Override
    void initData() {
        // Both requests run at the same time. Only the template and saved-answer callbacks cancel
        // the progress dialog; getBatch does not touch it.
        progressDialog.show();
        getQuestionList();
        getBatch();
    }

    @Override
    void setOnListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // The progress dialog is shown here and cancelled later either by the count dialog
                // path or by the submit callbacks.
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
     * 重复扣分必填
     *
     * @return
     */
    private boolean canSubmit() {
        // Walks every adapter item and blocks submission when a checked repeat-deduction option
        // has num of -1; with no such option, or an empty list, it returns true.
        for (Object object : mAdapter.getItems()) {
            if (object instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) object;
                if (optionItem.isChecked.get() && optionItem.isDeductMarks && optionItem.num == -1) {
                    ToastUtil.showToast(this, "请输入重复扣分次数");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Requests the question template. The permission code comes from mIsTask, or else from
     * mCheckId; a check way other than 0, 1, 5 or 7 sends no permissionCode.
     */
    private void getQuestionList() {
        Map<String, String> tParams = new HashMap<>();
        tParams.put("type", mCheckId);
        tParams.put("orgId", mOrgId);
        tParams.put("templateId", templetId);
        if (mIsTask) {
            tParams.put("permissionCode", "appUserReport:select");
        } else {
            switch (mCheckId) {
                case "0":
                    tParams.put("permissionCode", "appCheck:select");
                    break;
                case "1":
                    tParams.put("permissionCode", "appOnlineCheck:select");
                    break;
                case "5":
                    tParams.put("permissionCode", "appConsumerCheck:select");
                    break;
                case "7":
                    tParams.put("permissionCode", "appPeopleCheck:select");
                    break;
                default:
                    break;
            }
        }
        // Here roleId defaults to "2", while the other requests default it to an empty string.
        tParams.put("enterpriseNature", SharedPrefUtils.getString(nowActivity, "roleId", "2"));
        tParams.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        tParams.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.server.example/app/educateModule/list2", tParams, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                Log.i("getQuestionList", result);
                progressDialog.cancel();
                // The saved-answer request is chained after the items are built, because replaying
                // answers needs the OptionItems and mBatch to exist. A null parse result stops the
                // chain.
                QuestionMo questionMo = new Gson().fromJson(result, QuestionMo.class);
                if (questionMo != null) {
                    onUpdateUI(questionMo);
                    getEchoQuestionList();
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {
                ToastUtil.showToast(SuperviseCheckQuestionActivity.this, msg);
                progressDialog.cancel();
            }
        }));
    }

    /**
     * Stores the template counters and ids in fields, then flattens the tree in display order:
     * each parent module, then each of its subjects, each followed by its options. Items are
     * appended without clearing mItems first.
     */
    private void onUpdateUI(QuestionMo questionMo) {
        mQuestionMo = questionMo;
        mBatch = questionMo.batch;
        mImportantCount = questionMo.importantCount;
        mCommonCount = questionMo.commonCount;
        mUploadId = questionMo.id;
        mTemplateType = questionMo.templateType;
        List<QuestionMo.ParentSubjectMo> moduleVoList = questionMo.moduleVoList;
        if (moduleVoList != null && moduleVoList.size() > 0) {
            for (QuestionMo.ParentSubjectMo parentSubjectMo : moduleVoList) {
                ParentSubjectItem parentSubjectItem = new ParentSubjectItem();
                parentSubjectItem.id = parentSubjectMo.id;
                parentSubjectItem.subject = parentSubjectMo.title;
                mItems.add(parentSubjectItem);
                List<QuestionMo.ParentSubjectMo.SubjectMo> subjectMos = parentSubjectMo.list;
                if (subjectMos != null && subjectMos.size() > 0) {
                    // 遍历主体项目
                    for (QuestionMo.ParentSubjectMo.SubjectMo subjectMo : subjectMos) {
                        SubjectItem subjectItem = new SubjectItem();
                        subjectItem.subjectId = subjectMo.id;
                        subjectItem.subjectSort = subjectMo.sort;
                        subjectItem.subject = subjectMo.title;
                        subjectItem.score = subjectMo.score;
                        // A subject type of 1 marks it important; checkSubmit counts it as
                        // important, and submit sends type 1, otherwise type 2.
                        subjectItem.isImport = subjectMo.type == 1;
                        subjectItem.checkStandard = subjectMo.contentExplainList;
                        mItems.add(subjectItem);
                        List<QuestionMo.ParentSubjectMo.SubjectMo.OptionMo> options = subjectMo.list;
                        // 遍历选项
                        if (options != null && options.size() > 0) {
                            for (QuestionMo.ParentSubjectMo.SubjectMo.OptionMo optionMo : options) {
                                OptionItem optionItem = new OptionItem();
                                // The extra-point flags and moduleId are copied from the subject
                                // onto every option, because submit builds multi-choice entries
                                // from option rows.
                                optionItem.extraPointFlag = subjectMo.extraPointFlag;
                                optionItem.moduleExtraPointFlag = subjectMo.moduleExtraPointFlag;
                                optionItem.moduleId = subjectMo.moduleId;
                                // The option's subjectId comes from the option's contentId.
                                // Toggling, counting and payload grouping all match options to
                                // subjects by comparing this value with SubjectItem.subjectId.
                                optionItem.subjectId = optionMo.contentId;
                                optionItem.optionId = optionMo.id;
                                optionItem.optionSort = optionMo.sort;
                                optionItem.option = optionMo.optiontext;
                                optionItem.isanswer = optionMo.isanswer;
                                optionItem.errorExplain = optionMo.errorExplain;
                                optionItem.isSingle = subjectMo.antype == 1; //1单选  2 多选
                                // Options flagged isDefaultChecked == 1 start checked. Replayed
                                // saved answers can later uncheck them.
                                optionItem.isChecked.set(optionMo.isDefaultChecked == 1);
                                optionItem.num = 1;
                                // isRepeat == 1 marks a repeat-deduction option, which canSubmit
                                // checks for a missing count.
                                optionItem.isDeductMarks = optionMo.isRepeat == 1;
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
     * Replays saved answers. Each record's option string is a comma list. If the string contains
     * "$", each entry is "optionId$count" and goes into optionScores; otherwise the entries are
     * plain ids in optionIds. For example, "12$3,15$1" gives {12:3, 15:1}, and "12,15" gives [12,
     * 15].
     */
    private void onUpdateUI(List<EchoQuestionMo> data) {
        List<String> optionIds = new ArrayList<>();
        Map<String, String> optionScores = new TreeMap<>();
        for (EchoQuestionMo echoQuestionMo : data) {
            String option = echoQuestionMo.option;
            if (!TextUtils.isEmpty(option)) {
                String[] array = option.split(",");
                if (option.contains("$")) {
                    for (String s : array) {
                        // The limit of -1 keeps a trailing empty part, so "12$" stores an empty
                        // count, and the option's num is then left unchanged.
                        String[] item = s.split("\\$", -1);
                        optionScores.put(item[0], item[1]);
                    }
                } else {
                    for (String s : array) {
                        optionIds.add(s);
                    }
                }
            }

        }
        // Single-choice options are looked up only in optionIds, and multi-choice options only in
        // optionScores. A listed option is checked; any option not listed is unchecked, which
        // overrides the template's default checks.
        for (Object object : mAdapter.getItems()) {
            if (object instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) object;
                if (optionItem.isSingle) {
                    // A saved single choice first clears every option of the same subject, so only
                    // the saved one stays checked.
                    if (optionIds.contains(String.valueOf(optionItem.optionId))) {
                        for (Object obj : mAdapter.getItems()) {
                            if (obj instanceof OptionItem) {
                                OptionItem oi = (OptionItem) obj;
                                if (oi.subjectId == optionItem.subjectId) {
                                    oi.isChecked.set(false);
                                }
                            }
                        }
                        optionItem.isChecked.set(true);
                    } else {
                        for (Object obj : mAdapter.getItems()) {
                            if (obj instanceof OptionItem) {
                                OptionItem oi = (OptionItem) obj;
                                if (oi.optionId == optionItem.optionId) {
                                    oi.isChecked.set(false);
                                }
                            }
                        }
                    }
                } else {
                    if (optionScores.containsKey(String.valueOf(optionItem.optionId))) {
                        optionItem.isChecked.set(true);
                        if (!TextUtils.isEmpty(optionScores.get(String.valueOf(optionItem.optionId)))) {
                            // The saved count replaces num, so a multi-choice option saved as
                            // "22$4" shows 4.
                            optionItem.num = Integer.valueOf(optionScores.get(String.valueOf(optionItem.optionId)));
                        }
                    } else {
                        for (Object obj : mAdapter.getItems()) {
                            if (obj instanceof OptionItem) {
                                OptionItem oi = (OptionItem) obj;
                                if (oi.optionId == optionItem.optionId) {
                                    oi.isChecked.set(false);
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
     * 获取问卷缓存结果
     */
    private void getEchoQuestionList() {
        Map<String, String> tParams = new HashMap<>();
        if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("2")) {
            tParams.put("type", "0");
        } else if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("13")) {
            tParams.put("type", "3");
        } else {
            tParams.put("type", "0");
        }
        tParams.put("yydId", mOrgId);
        tParams.put("checkWay", mCheckId);
        if (mIsTask) {
            tParams.put("permissionCode", "appUserReport:select");
        } else {
            switch (mCheckId) {
                case "0":
                    tParams.put("permissionCode", "appCheck:select");
                    break;
                case "1":
                    tParams.put("permissionCode", "appOnlineCheck:select");
                    break;
                case "5":
                    tParams.put("permissionCode", "appConsumerCheck:select");
                    break;
                case "7":
                    tParams.put("permissionCode", "appPeopleCheck:select");
                    break;
                default:
                    break;
            }
        }
        tParams.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        tParams.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.server.example/app/check/getResultReserve", tParams, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                Log.i("getEchoQuestionList", result);
                progressDialog.cancel();
                // An empty body or an empty list changes nothing. Answers are applied only when
                // the first record's templateBatch equals mBatch, so answers saved against another
                // template batch are ignored.
                if (!TextUtils.isEmpty(result)) {
                    List<EchoQuestionMo> questions = new Gson().fromJson(result, new TypeToken<List<EchoQuestionMo>>() {
                    }.getType());
                    if (questions != null && questions.size() > 0) {
                        int templateBatch = questions.get(0).templateBatch;
                        if (mBatch == templateBatch) {
                            onUpdateUI(questions);
                        }
                    }
                }

            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {
                progressDialog.cancel();
                Log.i("getEchoQuestionList", result);
            }
        }));
    }

    /**
     * 获取提交批次
     */
    private void getBatch() {

        Map<String, String> tParams = new HashMap<>();
        if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("2")) {
            tParams.put("type", "0");
        } else if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("13")) {
            tParams.put("type", "3");
        } else {
            tParams.put("type", "0");
        }
        tParams.put("yydId", mOrgId);
        tParams.put("checkWay", mCheckId);
        if (mIsTask) {
            tParams.put("permissionCode", "appUserReport:select");
        } else {
            switch (mCheckId) {
                case "0":
                    tParams.put("permissionCode", "appCheck:select");
                    break;
                case "1":
                    tParams.put("permissionCode", "appOnlineCheck:select");
                    break;
                case "5":
                    tParams.put("permissionCode", "appConsumerCheck:select");
                    break;
                case "7":
                    tParams.put("permissionCode", "appPeopleCheck:select");
                    break;
                default:
                    break;
            }
        }
        tParams.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        tParams.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.server.example/app/check/getBatch", tParams, new MyStringCallback(nowActivity, new DealCallBacks() {

            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                mUploadBatch = result;
                mTvSave.setEnabled(true);
            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Closes the progress dialog if it is still visible when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /**
     * 提交之前获取检查结果，选项中有错误示例的集合
     */
    private void checkSubmit() {
        mExplains = new ArrayList<>();
        for (Object object : mAdapter.getItems()) {
            if (object instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) object;
                if (optionItem.isChecked.get() && !TextUtils.isEmpty(optionItem.errorExplain)) {
                    mExplains.add(optionItem.errorExplain);
                }
            }
        }

        // 先获取检查结果
        mSubjectIds = new TreeMap<>();
        for (Object object : mAdapter.getItems()) {
            if (object instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) object;
                if (optionItem.isChecked.get()) {
                    mSubjectIds.put(optionItem.subjectId, optionItem.subjectId);
                }
            }
        }

        // 遍历主体项目集合
        int mImportCount = 0;
        int checkedCommonCount = 0;
        if (mSubjectIds != null && mSubjectIds.size() > 0) {
            for (Object object : mAdapter.getItems()) {
                if (object instanceof SubjectItem) {
                    SubjectItem subjectItem = (SubjectItem) object;
                    if (mSubjectIds.containsKey(subjectItem.subjectId)) {
                        if (subjectItem.isImport) { // 重点项
                            mImportCount++;
                        } else { // 一般项
                            checkedCommonCount++;
                        }
                    }
                }
            }

        }
        // Example: importantCount 3 and commonCount 5, with checked options in 2 important and 5
        // common subjects, gives showAllDialog(1, 0), which asks for one more important item.
        if (mTemplateType == 507) {
            showAllDialog(mImportantCount - mImportCount, mCommonCount - checkedCommonCount);
        } else {
            submit(mExplains);
        }

    }

    /**
     * 检测是否满足检查要求
     *
     * @param importCount 重点项个数
     * @param commonCount 一般项个数
     */
    private void showAllDialog(int importCount, int commonCount) {
        // A count of zero or less, including a negative one when the user checked more than
        // required, counts as met. Each message path cancels the progress dialog because the user
        // must confirm; the confirm button still submits, so a shortfall only warns and does not
        // block.
        if (importCount > 0) { //重点项未选够
            if (commonCount > 0) { //一般项未选够
                progressDialog.cancel();
                showMsgDialog("根据检查要求，您至少还需要检查重点项" + importCount + "项，一般项" + commonCount + "项", mExplains);
            } else {
                progressDialog.cancel();
                showMsgDialog("根据检查要求，您至少还需要检查重点项" + importCount + "项", mExplains);
            }
        } else {
            if (commonCount > 0) {
                progressDialog.cancel();
                showMsgDialog("根据检查要求，您至少还需要检查一般项" + commonCount + "项", mExplains);
            } else {
                submit(mExplains);
            }
        }

    }

    /**
     * Uses the app's own dialog widget. The cancel button has no listener, so it only closes the
     * dialog. The dialog is not cancelable, and confirming re-shows the progress dialog and
     * submits the given explanations.
     */
    private void showMsgDialog(String title, final List<String> explains) {
        com.example.innovation.widgets.AlertDialog mAlertDialog = new com.example.innovation.widgets.AlertDialog(this).builder();
        mAlertDialog.setNegativeButton(getResources().getString(R.string.cancel), null);
        View.OnClickListener confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                progressDialog.show();
                submit(explains);
            }
        };
        mAlertDialog.setCancelable(false)
                .setTitle(title)
                .setMsg("120")
                .setPositiveButton("确认提交", confirmListener)
                .show();
    }

    /**
     * 显示检查错误示例
     *
     * @param explains
     */
    private void showExplainsDialog(List<String> explains) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View areaDialog = LayoutInflater.from(this).inflate(R.layout.error_dailog2, null);

        ListView lv = (ListView) areaDialog.findViewById(R.id.lv);
        ErrorExplainAdapter errorExplainAdapter = new ErrorExplainAdapter(this, explains);
        lv.setAdapter(errorExplainAdapter);

        TextView tvSave = (TextView) areaDialog.findViewById(R.id.tv_save);

        final AlertDialog dialog = builder.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕的0.7
        lp.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(lp);
        dialog.getWindow().setContentView(areaDialog);
        dialog.setCanceledOnTouchOutside(false);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                List<String> selectItems = errorExplainAdapter.getSelectitems();
                submitError(selectItems);
            }
        });
    }

    /**
     * Posts the chosen explanations joined by newlines; for example, ["a", "b"] becomes "a\nb",
     * and an empty selection sends "". It uses the delete permission codes, like submit does.
     */
    private void submitError(List<String> selectItems) {
        Map<String, String> tParams = new HashMap<>();
        tParams.put("organizationId", mOrgId);
        if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("2")) {
            tParams.put("type", "0");
        } else if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("13")) {
            tParams.put("type", "3");
        } else {
            tParams.put("type", "0");
        }
        tParams.put("checkWay", mCheckId);
        StringBuilder sb = new StringBuilder();
        if (selectItems.size() == 0) {
            tParams.put("explain", "");
        } else {
            for (int i = 0; i < selectItems.size(); i++) {
                sb.append(selectItems.get(i));
                if (i < selectItems.size() - 1) {
                    sb.append("\n");
                }
            }
            tParams.put("explain", sb.toString());
        }
        if (mIsTask) {
            tParams.put("permissionCode", "appUserReport:delete");
        } else {
            switch (mCheckId) {
                case "0":
                    tParams.put("permissionCode", "appCheck:delete");
                    break;
                case "1":
                    tParams.put("permissionCode", "appOnlineCheck:delete");
                    break;
                case "5":
                    tParams.put("permissionCode", "appConsumerCheck:delete");
                    break;
                case "7":
                    tParams.put("permissionCode", "appPeopleCheck:delete");
                    break;
                default:
                    break;
            }
        }
        tParams.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        tParams.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost(HttpUrl.UpExpalin, tParams, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                // On success it returns result code 3 with the template id and finishes. On
                // failure it only toasts, so the activity stays open.
                Intent intent = new Intent();
                intent.putExtra("templateId", String.valueOf(mUploadId));
                setResult(3, intent);
                SuperviseCheckQuestionActivity.this.finish();
                ToastUtil.showToast(SuperviseCheckQuestionActivity.this, msg);
            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {
                ToastUtil.showToast(SuperviseCheckQuestionActivity.this, msg);
            }
        }));
    }

    /**
     * Builds and posts the answer payload. The "type" mapping differs from the other requests:
     * roleId 7 sends "7", 13 sends "3", and every other role sends "0". An empty mUploadBatch is
     * sent as "".
     */
    private void submit(final List<String> explains) {

        Map<String, String> tParams = new HashMap<>();
        switch (SharedPrefUtils.getString(nowActivity, "roleId", "")) {
            case "7":
                tParams.put("type", "7");
                break;
            case "13":
                tParams.put("type", "3");
                break;
            default:
                tParams.put("type", "0");
                break;
        }
        tParams.put("batch", Util.isEmpty(mUploadBatch) ? "" : mUploadBatch);
        tParams.put("sysOrganizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        tParams.put("createUser", String.valueOf(SharedPrefUtils.getString(getApplicationContext(), "id", "-1")));
        tParams.put("check", mCheckId);
        tParams.put("organizationId", mOrgId);
        tParams.put("templateId", String.valueOf(mUploadId));
        tParams.put("templateBatch", String.valueOf(mBatch));
        tParams.put("templateType", String.valueOf(mTemplateType));
        tParams.put("isNewVersionFlag", "1");

        // Module ids are joined with a trailing comma, which is then cut off; for example, ids 4
        // and 9 give "4,9". With no parent rows, moduleIds is not sent.
        StringBuffer moduleIds = new StringBuffer();
        for (Object object : mAdapter.getItems()) {
            if (object instanceof ParentSubjectItem) {
                moduleIds.append(((ParentSubjectItem) object).id).append(",");
            }
        }
        if (!TextUtils.isEmpty(moduleIds.toString()) && moduleIds.toString().endsWith(",")) {
            tParams.put("moduleIds", moduleIds.toString().substring(0, moduleIds.toString().length() - 1));
        }

        // Keyed by subject id in first-seen item order. Checked single-choice options append their
        // id and set isAnswer from the last one seen. Checked multi-choice options append
        // "optionId$num", with num floored at 1. An unchecked option only creates an empty entry
        // when its subject has none yet.
        Map<Long, UploadAnswerMo> uploadAnswers = new LinkedHashMap<Long, UploadAnswerMo>();
        for (Object object : mAdapter.getItems()) {
            if (object instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) object;
                if (optionItem.isChecked.get()) {
                    // Example: multi-choice subject 7 with option 21 unchecked, 22 checked (num 3)
                    // and 23 checked (num 1). Option 21 creates an empty entry, 22 sets option to
                    // "22$3", and 23 extends it to "22$3,23$1".
                    if (uploadAnswers.containsKey(optionItem.subjectId)) {
                        UploadAnswerMo uploadAnswerMo = uploadAnswers.get(optionItem.subjectId);
                        uploadAnswerMo.anyType = optionItem.isSingle ? 1 : 2;
                        if (optionItem.isSingle) {
                            uploadAnswerMo.isAnswer = optionItem.isanswer;
                            if (!TextUtils.isEmpty(uploadAnswerMo.option)) {
                                uploadAnswerMo.option += ("," + optionItem.optionId);
                            } else {
                                uploadAnswerMo.option = String.valueOf(optionItem.optionId);
                            }
                        } else {
                            uploadAnswerMo.moduleId = optionItem.moduleId;
                            uploadAnswerMo.moduleExtraPointFlag = optionItem.moduleExtraPointFlag;
                            uploadAnswerMo.extraPointFlag = optionItem.extraPointFlag;
                            if (!TextUtils.isEmpty(uploadAnswerMo.option)) {
                                uploadAnswerMo.option += ("," + optionItem.optionId + "$" + (optionItem.num <= 1 ? 1 : optionItem.num));
                            } else {
                                uploadAnswerMo.option = optionItem.optionId + "$" + (optionItem.num <= 1 ? 1 : optionItem.num);
                            }
                        }

                    } else {
                        UploadAnswerMo uploadAnswerMo = new UploadAnswerMo();
                        if (optionItem.isSingle) {
                            uploadAnswerMo.isAnswer = optionItem.isanswer;
                            uploadAnswerMo.option = String.valueOf(optionItem.optionId);
                        } else {
                            uploadAnswerMo.moduleExtraPointFlag = optionItem.moduleExtraPointFlag;
                            uploadAnswerMo.extraPointFlag = optionItem.extraPointFlag;
                            uploadAnswerMo.moduleId = optionItem.moduleId;
                            uploadAnswerMo.option = optionItem.optionId + "$" + (optionItem.num <= 1 ? 1 : optionItem.num);
                        }
                        uploadAnswerMo.anyType = optionItem.isSingle ? 1 : 2;
                        uploadAnswers.put(optionItem.subjectId, uploadAnswerMo);
                    }
                } else {
                    if (!uploadAnswers.containsKey(optionItem.subjectId)) {
                        UploadAnswerMo uploadAnswerMo = new UploadAnswerMo();
                        uploadAnswerMo.anyType = optionItem.isSingle ? 1 : 2;
                        uploadAnswerMo.option = "";
                        if (optionItem.isSingle) {
                            // An isAnswer of -1 marks "no answer chosen", so the JSON step leaves
                            // isAnswer out for this subject.
                            uploadAnswerMo.isAnswer = -1;
                        } else {
                            uploadAnswerMo.moduleId = optionItem.moduleId;
                            uploadAnswerMo.extraPointFlag = optionItem.extraPointFlag;
                            uploadAnswerMo.moduleExtraPointFlag = optionItem.moduleExtraPointFlag;
                        }
                        uploadAnswers.put(optionItem.subjectId, uploadAnswerMo);
                    }
                }
            }
        }

        // A second pass copies id, order, score, type and sort from the matching SubjectItem into
        // each entry, so entries built from option rows carry subject data.
        JSONArray jsonArray = new JSONArray();
        if (uploadAnswers.size() > 0) {
            for (Long subjectId : uploadAnswers.keySet()) {
                for (Object object : mAdapter.getItems()) {
                    if (object instanceof SubjectItem) {
                        SubjectItem subjectItem = (SubjectItem) object;
                        if (subjectItem.subjectId == subjectId) {
                            UploadAnswerMo uploadAnswerMo = uploadAnswers.get(subjectId);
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

            // Each entry becomes a JSON object. isAnswer is added only for single choice with a
            // real answer, and score, moduleId and the extra-point flags only for multi choice.
            // "order" is taken from sort, which holds the same subject sort value.
            for (Map.Entry<Long, UploadAnswerMo> mo : uploadAnswers.entrySet()) {
                UploadAnswerMo mUploadAnswerMo = mo.getValue();
                JSONObject jo = new JSONObject();
                try {
                    jo.put("id", mUploadAnswerMo.id);
                    jo.put("order", mUploadAnswerMo.sort);
                    jo.put("type", mUploadAnswerMo.type);
                    jo.put("templateBatch", mBatch);
                    jo.put("option", mUploadAnswerMo.option);
                    if (mUploadAnswerMo.anyType == 1 && mUploadAnswerMo.isAnswer != -1) {
                        jo.put("isAnswer", mUploadAnswerMo.isAnswer);
                    }
                    if (mUploadAnswerMo.anyType == 2) {
                        jo.put("score", mUploadAnswerMo.score);
                        jo.put("moduleId", mUploadAnswerMo.moduleId);
                        jo.put("extraPointFlag", mUploadAnswerMo.extraPointFlag);
                        jo.put("moduleExtraPointFlag", mUploadAnswerMo.moduleExtraPointFlag);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jo);
            }
        } else { // 没有选择任何问题
            if (mQuestionMo == null) {
                progressDialog.dismiss();
                ToastUtil.showToast(nowActivity, "请先配置检查表！");
                return;
            }
            List<QuestionMo.ParentSubjectMo> moduleVoList = mQuestionMo.moduleVoList;
            if (moduleVoList != null && moduleVoList.size() > 0) {
                for (QuestionMo.ParentSubjectMo parentSubjectMo : moduleVoList) {
                    List<QuestionMo.ParentSubjectMo.SubjectMo> subjectMos = parentSubjectMo.list;
                    if (subjectMos != null && subjectMos.size() > 0) {
                        // 遍历主体项目
                        for (QuestionMo.ParentSubjectMo.SubjectMo subjectMo : subjectMos) {
                            JSONObject jo = new JSONObject();
                            try {
                                jo.put("id", subjectMo.id);
                                jo.put("order", subjectMo.sort);
                                if (subjectMo.antype == 2) {
                                    jo.put("score", subjectMo.score);
                                    jo.put("moduleId", subjectMo.moduleId);
                                    jo.put("extraPointFlag", subjectMo.extraPointFlag);
                                    jo.put("moduleExtraPointFlag", subjectMo.moduleExtraPointFlag);
                                }
                                if (subjectMo.antype == 1) {
                                    // Single-choice subjects get an empty isAnswer here, rather
                                    // than leaving the key out as the option-based branch does.
                                    jo.put("isAnswer", "");  //没有选择答案
                                }
                                jo.put("type", subjectMo.type);
                                jo.put("templateBatch", mBatch);
                                jo.put("option", "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            jsonArray.put(jo);
                        }
                    }
                }
            }
        }
        // The whole answer set is sent as one JSON array string in the "result" parameter.
        tParams.put("result", jsonArray.toString());
        if (mIsTask) {
            tParams.put("permissionCode", "appUserReport:delete");
        } else {
            switch (mCheckId) {
                case "0":
                    tParams.put("permissionCode", "appCheck:delete");
                    break;
                case "1":
                    tParams.put("permissionCode", "appOnlineCheck:delete");
                    break;
                case "5":
                    tParams.put("permissionCode", "appConsumerCheck:delete");
                    break;
                case "7":
                    tParams.put("permissionCode", "appPeopleCheck:delete");
                    break;
                default:
                    break;
            }
        }
        tParams.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        tParams.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.server.example/app/educateModule/publicitySave", tParams, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                Log.i("gsc", "" + result);
                progressDialog.cancel();
                // When checked options carried explanations, finishing is left to submitError
                // after the picker; otherwise the caller gets result code 3 and the template id
                // right away.
                if (explains != null && explains.size() > 0) {
                    showExplainsDialog(explains);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("templateId", String.valueOf(mUploadId));
                    setResult(3, intent);
                    SuperviseCheckQuestionActivity.this.finish();
                }

            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {
                Toast.makeText(SuperviseCheckQuestionActivity.this, msg, Toast.LENGTH_SHORT).show();
                // The null and showing checks keep the cancel from acting on a dialog already
                // released in onDestroy.
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                }
            }
        }));
    }

    /**
     * Opens a new check-standard dialog on each tip tap and stores it in mTipDialog. Views are
     * looked up only after show() has inflated the layout. The window is centered, 300dp wide with
     * wrapping height, and lists the subject's checkStandard entries; the close icon dismisses it.
     */
    private void showTipDialog(SubjectItem subjectItem) {
        mTipDialog = new AlertDialog.Builder(this)
                .setView(R.layout.dialog_show_check_tip)
                .setCancelable(true)
                .create();
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.show();
        Window window = mTipDialog.getWindow();
        // An empty BitmapDrawable replaces the default window background, so only the layout's own
        // background shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        window.setLayout(CommonUtils.dip2px(this, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        mTipDialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTipDialog.dismiss();
            }
        });
        RecyclerView rvTip = mTipDialog.findViewById(R.id.rv_tip);
        rvTip.setLayoutManager(new LinearLayoutManager(this));
        CheckStandardAdapter checkStandardAdapter = new CheckStandardAdapter(this, subjectItem.checkStandard);
        rvTip.setAdapter(checkStandardAdapter);
    }
}
