/*
 * Loads an inspection checklist from the server, turns it into one flat list of module headers,
 * subject rows and option rows, lets the user tick options and set repeat counts, and posts the
 * answers as a JSON array. initData starts two requests at once. The question-list request fills
 * the list and then fetches saved answers to pre-tick it. The batch request enables the submit
 * button. A submit goes through canSubmit, checkSubmit, an optional confirmation dialog, submit
 * and, when ticked options carry error explanations, an explanation picker that calls submitError.
 * Every step reads and writes the same item list held by the adapter, plus the batch and template
 * fields set in onUpdateUI.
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

public class LhpjQuestionActivity  extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.multiple_rv)
    RecyclerView mMultipleRv;

    private String mOrgId;
    private String mTitle;
    private String mCheckId;
    /**
     * Raw response of the batch request, sent as "batch" on submit; it stays null until getBatch
     * succeeds, which is why the submit button starts disabled.
     */
    private String mUploadBatch;
    /**
     * Template id from the question list; sent as "templateId" and returned to the calling
     * activity in the result Intent.
     */
    private long mUploadId;
    /**
     * Template batch from the question list; saved answers are applied only when their
     * templateBatch equals it, and it is written into every submitted JSON object.
     */
    private int mBatch;
    private MultiTypeAdapter mAdapter;
    private Items mItems;
    private AlertDialog mTipDialog;
    /**
     * Only the value 507 turns on the check of how many important and common subjects still need
     * answers before submission.
     */
    private int mTemplateType;
    /**
     * Required number of important subjects; checkSubmit subtracts the number actually answered to
     * get what is still missing.
     */
    private int mImportantCount;
    private int mCommonCount;
    /**
     * Error explanations of the ticked options, gathered in checkSubmit and later offered for
     * selection once the save succeeds.
     */
    private List<String> mExplains;
    private ProgressDialog progressDialog;
    private boolean mIsTask;//是否来自于任务
    /**
     * Used as a set of subject ids that have at least one ticked option; key and value are the
     * same id.
     */
    private Map<Long, Long> mSubjectIds;
    /**
     * Kept so that submit can still build one empty answer per subject when the list holds no
     * option rows.
     */
    private QuestionMo mQuestionMo;

    @Override
    public int setContentViewId() {
        // Intent extras: title text, check type (sent as "type" or "checkWay"), organisation id
        // (sent as "orgId", "yydId" or "organizationId") and whether the screen was opened from a
        // task.
        mTitle = getIntent().getStringExtra("titleName");
        mCheckId = getIntent().getStringExtra("check");
        mOrgId = getIntent().getStringExtra("yydId");
        mIsTask = getIntent().getBooleanExtra("isTask", false);
        // The progress dialog is created here once and reused by every request below; it is shown
        // in initData and again when a submit starts.
        progressDialog = ShowDialog(R.string.please_wait);
        return R.layout.ac_check_question;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        mTvTitle.setText(mTitle);
        mTvSave.setText("提交");
        mTvSave.setVisibility(View.VISIBLE);
        // Submit waits for the batch that getBatch brings.
        mTvSave.setEnabled(false);
        mMultipleRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(ParentSubjectItem.class, new ParentSubjectItemViewBinder());
        // Tapping a subject's tip opens a dialog listing that subject's check standards.
        mAdapter.register(SubjectItem.class, new SubjectItemViewBinder(new SubjectItemViewBinder.OnItemClickListener() {
            @Override
            public void onTipClick(SubjectItem item) {
                showTipDialog(item);
            }
        }));
        mAdapter.register(OptionItem.class, new OptionItemViewBinder(this, new OptionItemViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(OptionItem item) {
                // Tapping a ticked option unticks it, so even a single-choice subject can end up
                // with no answer. For single choice, every option with the same subjectId is
                // cleared before the tapped one is ticked. Example: subject 5 has A ticked;
                // tapping B clears A and ticks B.
                if (item.isChecked.get())
                    item.isChecked.set(false);
                else {
                    if (item.isSingle) {
                        for (Object items : mItems) {
                            if (items instanceof OptionItem) {
                                OptionItem optionItem = (OptionItem) items;
                                if (optionItem.subjectId == item.subjectId) {
                                    optionItem.isChecked.set(false);
                                }
                            }
                        }
                        item.isChecked.set(true);
                    } else {
                        item.isChecked.set(true);
                    }
                }
                // The whole list is refreshed because a single-choice tap can change several rows.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddClick(OptionItem item) {
                // The repeat count is held between 1 and 999: add stops at 999 and subtract stops
                // at 1. onUpdateUI starts every count at 1.
                if (item.num >= 999) {
                    return;
                }
                item.num += 1;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSubClick(OptionItem item) {
                if (item.num <= 1) {
                    return;
                }
                item.num -= 1;
                mAdapter.notifyDataSetChanged();
            }
        }));
        mMultipleRv.setAdapter(mAdapter);
        mItems=new Items();
        mAdapter.setItems(mItems);
    }

    @Override
    void initData() {
        // Both requests cancel this same dialog, so the first one to finish hides it while the
        // other may still be running.
        progressDialog.show();
        getQuestionList();
        getBatch();
    }

    @Override
    void setOnListener() {

    }

    /**
     * Back closes the screen. Save runs the local check first and shows the progress dialog only
     * when that check passes.
     */
    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                if (!canSubmit()) {
                    return;
                }
                progressDialog.show();
                checkSubmit();
                break;
            default:
                break;
        }
    }
    /**
     * Blocks submission when a ticked repeat-deduction option still has a count of -1, showing a
     * toast asking for the repeat count. Every other state passes. The counts come from
     * onUpdateUI, the +/- buttons or saved answers.
     */
    private boolean canSubmit() {
        for (Object items : mAdapter.getItems()) {
            if (items instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) items;
                if (optionItem.isChecked.get() && optionItem.isDeductMarks) {
                    if (optionItem.num == -1) {
                        ToastUtil.showToast(this,"请输入重复扣分次数");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 获取检查题目列表
     */
    private void getQuestionList() {
        // Requests the checklist for this check type and organisation. On success it builds the
        // list and then chains the saved-answer request. On failure it shows the server message
        // and closes the screen.
        Map<String, String> map = new HashMap<>();
        map.put("type", mCheckId);
        map.put("orgId", mOrgId);

        //是否来自于任务
        if (mIsTask) {
            map.put("permissionCode", "appUserReport:select");
        } else {
            map.put("permissionCode", "appQuantification:select");
        }
        // The stored user id falls back to "-1" and the stored organisation id to an empty string.
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://www.inspection.example/gov/app/educateModuleLhfj/list", map,
                new MyStringCallback(this, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int Id, String firstResult, int totalPageNum) {
                        if (progressDialog != null) {
                            progressDialog.cancel();
                        }
                        Gson gson = new Gson();
                        // When Gson yields null, the list stays empty and saved answers are not
                        // fetched.
                        QuestionMo questionMo = gson.fromJson(result, QuestionMo.class);
                        if (questionMo != null) {
                            onUpdateUI(questionMo);
                            // The saved-answer request is started only after the list is built,
                            // because its results tick existing option rows and are compared with
                            // mBatch, which onUpdateUI sets.
                            getEchoQuestionList();
                        }
                    }

                    @Override
                    public void onFailure(String result, int Id, String firstResult, int totalPageNum) {
                        if (progressDialog != null) {
                            progressDialog.cancel();
                        }
                        ToastUtil.showToast(LhpjQuestionActivity.this,firstResult);
                        // The activity is closed on failure, so a checklist that cannot be loaded
                        // is never shown empty.
                        finish();
                        mTvSave.setEnabled(false);
                    }
                }));

    }

    /**
     * 更新列表
     *
     * @param questionMo
     */
    private void onUpdateUI(QuestionMo questionMo) {
        // Stores the template fields and appends rows in display order: each module header, then
        // each of its subjects, each followed by its options. Rows are appended to mItems and
        // never cleared, so this relies on running once per screen.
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
                List<QuestionMo.ParentSubjectMo.SubjectMo> list = parentSubjectMo.list;
                if (list != null && list.size() > 0) {
                    for (QuestionMo.ParentSubjectMo.SubjectMo subjectMo : list) {
                        SubjectItem subjectItem = new SubjectItem();
                        subjectItem.subjectId = subjectMo.id;
                        subjectItem.subjectSort = subjectMo.sort;
                        subjectItem.subject = subjectMo.title;
                        subjectItem.score = subjectMo.score;
                        // Subject type 1 marks an important item; every other value is counted as
                        // a common item in checkSubmit and sent as type 2 in submit.
                        subjectItem.isImport = subjectMo.type == 1;
                        subjectItem.checkStandard = subjectMo.contentExplainList;
                        mItems.add(subjectItem);
                        List<QuestionMo.ParentSubjectMo.SubjectMo.OptionMo> list1 = subjectMo.list;
                        if (list1 != null && list1.size() > 0) {
                            for (QuestionMo.ParentSubjectMo.SubjectMo.OptionMo optionMo : list1) {
                                OptionItem optionItem = new OptionItem();
                                optionItem.moduleId = subjectMo.moduleId;
                                optionItem.extraPointFlag = subjectMo.extraPointFlag;
                                optionItem.moduleExtraPointFlag = subjectMo.moduleExtraPointFlag;
                                // An option's subjectId comes from its contentId. This is the link
                                // to SubjectItem.subjectId that single-choice clearing,
                                // checkSubmit and submit all use to group options.
                                optionItem.subjectId = optionMo.contentId;
                                optionItem.optionId = optionMo.id;
                                optionItem.optionSort = optionMo.sort;
                                optionItem.option = optionMo.optiontext;
                                optionItem.isanswer = optionMo.isanswer;
                                optionItem.errorExplain = optionMo.errorExplain;
                                // Answer type 1 is single choice and any other value is multiple
                                // choice. Only multiple-choice answers carry counts, moduleId and
                                // the extra-point flags on submit.
                                optionItem.isSingle = subjectMo.antype == 1;
                                // Options flagged as default-checked start ticked; saved answers
                                // applied later may overwrite this.
                                optionItem.isChecked.set(optionMo.isDefaultChecked == 1);
                                optionItem.num = 1;
                                // isRepeat == 1 marks a repeat-deduction option, the only kind
                                // canSubmit checks for a -1 count.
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
     * Applies saved answers. Each entry's option string is split on commas. When the string
     * contains "$", each part is "optionId$count" and goes into a map; otherwise each part is a
     * plain option id. Example: "12$2,15$1" gives map {12:"2", 15:"1"} and "7,9" gives ids [7, 9].
     * This matches the format that submit produces for multiple and single choice.
     */
    private void onUpdateUI(List<EchoQuestionMo> mList) {
        List<String> options = new ArrayList<>();
        Map<String, String> map = new TreeMap<>();
        for (EchoQuestionMo mo : mList) {
            String option = mo.option;
            if (!TextUtils.isEmpty(option)) {
                String[] split = option.split(",");
                if (option.contains("$")) {
                    for (String str : split) {
                        // The -1 limit keeps a trailing empty count, so "12$" gives ["12", ""];
                        // the empty count later leaves that option's count unchanged.
                        String[] split1 = str.split("\\$", -1);
                        map.put(split1[0], split1[1]);
                    }
                } else {
                    for (String str : split) {
                        options.add(str);
                    }
                }
            }
        }
        // Every option row is rewritten. Single-choice rows are looked up only in the plain id
        // list and multiple-choice rows only in the count map. A match ticks the row and a miss
        // unticks it, so default ticks not found in the saved answers are lost.
        for (Object items : mAdapter.getItems()) {
            if (items instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) items;
                if (optionItem.isSingle) {
                    if (options.contains(String.valueOf(optionItem.optionId))) {
                        // A matched single-choice option first clears all options of its subject,
                        // keeping at most one ticked per subject.
                        for (Object itemss : mAdapter.getItems()) {
                            if (itemss instanceof OptionItem) {
                                OptionItem optionItemss = (OptionItem) itemss;
                                if (optionItemss.subjectId == optionItem.subjectId) {
                                    optionItemss.isChecked.set(false);
                                }
                            }
                        }
                        optionItem.isChecked.set(true);
                    } else {
                        for (Object itemss : mAdapter.getItems()) {
                            if (itemss instanceof OptionItem) {
                                OptionItem optionItemss = (OptionItem) itemss;
                                // Compared by optionId, so this unticks the current row and any
                                // other row that shares its option id.
                                if (optionItemss.optionId == optionItem.optionId) {
                                    optionItemss.isChecked.set(false);
                                }
                            }
                        }
                    }
                } else {
                    if (map.containsKey(String.valueOf(optionItem.optionId))) {
                        optionItem.isChecked.set(true);
                        if (!TextUtils.isEmpty(map.get(String.valueOf(optionItem.optionId)))) {
                            // A non-empty saved count replaces the option's count. Example: map
                            // value "3" gives num 3.
                            optionItem.num = Integer.valueOf(map.get(String.valueOf(optionItem.optionId)));
                        }
                    } else {
                        for (Object itemss : mAdapter.getItems()) {
                            if (itemss instanceof OptionItem) {
                                OptionItem optionItemss = (OptionItem) itemss;
                                if (optionItemss.optionId == optionItem.optionId) {
                                    optionItemss.isChecked.set(false);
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
     * 获取json格式回显的检查方案
     */
    private void getEchoQuestionList() {
        // Fetches answers saved earlier for this organisation and check type. A failure is only
        // logged, leaving the list with its default ticks.
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        map.put("yydId", mOrgId);
        map.put("checkWay", mCheckId);

        //是否来自于任务
        if (mIsTask) {
            map.put("permissionCode", "appUserReport:select");
        } else {
            map.put("permissionCode", "appQuantification:select");
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://www.inspection.example/gov/app/checkLhfj/getResultReserve", map,
                new MyStringCallback(this, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int Id, String firstResult, int totalPageNum) {
                        Log.i("getEchoQuestionList", response);
                        // The callback dereferences progressDialog without a null check.
                        progressDialog.cancel();
                        if (!TextUtils.isEmpty(response)) {
                            List<EchoQuestionMo> mList = new Gson().fromJson(response, new TypeToken<List<EchoQuestionMo>>() {
                            }.getType());
                            if (mList != null && mList.size() > 0) {
                                // Only the first entry's templateBatch is compared, so all entries
                                // are treated as belonging to that batch.
                                int templateBatch = mList.get(0).templateBatch;
                                if (mBatch == templateBatch) {
                                    //与当前最新一条批次一致才可回显
                                    onUpdateUI(mList);
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(String result, int Id, String firstResult, int totalPageNum) {
                        progressDialog.cancel();
                        Log.i("getEchoQuestionList", result);
                    }
                }));
    }

    /**
     * 获取提交用的批次
     */
    private void getBatch() {
        // Fetches the batch value needed for submission. Success stores it and enables the submit
        // button. Failure shows the server message and leaves submit disabled.
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        map.put("yydId", mOrgId);
        map.put("checkWay", mCheckId);

        //是否来自于任务
        if (mIsTask) {
            map.put("permissionCode", "appUserReport:select");
        } else {
            map.put("permissionCode", "appQuantification:select");
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://www.inspection.example/gov/app/checkLhfj/getBatch", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int Id, String firstResult, int totalPageNum) {
                        progressDialog.cancel();
                        mUploadBatch = result;
                        mTvSave.setEnabled(true);
                    }

                    @Override
                    public void onFailure(String result, int Id, String firstResult, int totalPageNum) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity,firstResult);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed while the activity is destroyed, so its window is not left
        // attached to a finished activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Prepares a submit. It collects the error explanations of ticked options, duplicates
     * included, and then counts the important and common subjects that have at least one ticked
     * option. Example: three ticked options spread over two subjects, one important and one
     * common, give importTemp 1 and commonTemp 1.
     */
    private void checkSubmit() {
        //存放错误解释
        mExplains = new ArrayList<>();
        for (Object items : mAdapter.getItems()) {
            if (items instanceof OptionItem) {
                OptionItem item = (OptionItem) items;
                if (item.isChecked.get() && !TextUtils.isEmpty(item.errorExplain)) {
                    mExplains.add(item.errorExplain);
                }
            }
        }
        // A TreeMap keyed by subject id counts each subject once however many of its options are
        // ticked.
        mSubjectIds = new TreeMap<>();
        for (Object items : mAdapter.getItems()) {
            if (items instanceof OptionItem) {
                OptionItem item = (OptionItem) items;
                if (item.isChecked.get()) {
                    mSubjectIds.put(item.subjectId, item.subjectId);
                }
            }
        }
        //选中的条目的重点和一般项
        int importTemp = 0;
        int commonTemp = 0;
        if (mSubjectIds != null && mSubjectIds.size() > 0) {
            for (Object items : mAdapter.getItems()) {
                if (items instanceof SubjectItem) {
                    SubjectItem item = (SubjectItem) items;
                    if (mSubjectIds.containsKey(item.subjectId)) {
                        if (item.isImport) {
                            importTemp += 1;
                        } else {
                            commonTemp += 1;
                        }
                    }
                }
            }
        }
        // For template type 507, the remaining counts are the required totals minus those
        // answered. Example: importantCount 5 with 2 answered leaves 3. Other template types
        // submit at once.
        if (mTemplateType == 507) {
            showAllDialog(mImportantCount - importTemp, mCommonCount - commonTemp);
        } else {
            submit(mExplains);
        }
    }

    /**
     * 显示批次重点一般项内容
     */
    private void showAllDialog(int importTemp, int commonTemp) {
        // When either remaining count is positive, the progress dialog is hidden and a
        // confirmation names what is still missing; the user can cancel or submit anyway. Zero or
        // negative counts, meaning as many as required or more, submit directly with the progress
        // dialog still showing.
        if (importTemp > 0) {
            if (commonTemp > 0) {
                progressDialog.cancel();
                showMsgDialog("根据检查要求，您至少还需要检查重点项" + importTemp + "项" + "，一般项" + commonTemp + "项", mExplains);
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
     * 显示对话框
     *
     * @param msg
     * @param explains
     */
    private void showMsgDialog(String msg, final List<String> explains) {
        // 构建确认提交的对话框
        com.example.innovation.widgets.AlertDialog mAlertDialog = new com.example.innovation.widgets.AlertDialog(this).builder();
        // The confirmation must be accepted before submit runs; the progress dialog is hidden
        // while it is open.
        mAlertDialog.setNegativeButton(getResources().getString(R.string.cancel), null);
        View.OnClickListener OnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirming hides the dialog and shows progress again before submitting, because
                // showAllDialog hid it.
                mAlertDialog.dismiss();
                progressDialog.show();
                submit(explains);
            }
        };
        mAlertDialog.setCancelable(false).setTitle(msg).setMsg("120").setPositiveButton("确认提交", OnClickListener).show();

    }

    /**
     * 显示扣分原因选择对话框
     *
     * @param explains
     */
    private void showExplainsDialog(List<String> explains) {
        // Lists the error explanations, sized to 90% of the screen width and 70% of its height.
        // Its save button sends the chosen items through submitError. It is not cancelled by
        // touches outside.
        AlertDialog builder = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.error_dailog2, null);
        ListView listView = view.findViewById(R.id.lv);
        ErrorExplainAdapter errorExplainAdapter = new ErrorExplainAdapter(this, explains);
        listView.setAdapter(errorExplainAdapter);
        TextView tv = view.findViewById(R.id.tv_save);
        // The dialog is shown before its window is sized and given the inflated view, so these
        // settings apply to the window already on screen.
        builder.show();
        Display d = getWindowManager().getDefaultDisplay();  // 获取屏幕宽、高用
        WindowManager.LayoutParams p = builder.getWindow().getAttributes();  //获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.7);   //高度设置为屏幕的0.7
        p.width = (int) (d.getWidth() * 0.9);    //宽度设置为屏幕的0.9
        builder.getWindow().setAttributes(p);     //设置生效
        builder.getWindow().setContentView(view);
        builder.setCanceledOnTouchOutside(false);   // 点击屏幕不给取消时
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                List<String> selectitems = errorExplainAdapter.getSelectitems();
                submitError(selectitems);
            }
        });
    }

    /**
     * 扣分原因 的文字内容,多条记录以“\n”换行，且第一条不换行，最后一条不换行
     *
     * @param selectitems
     */
    private void submitError(List<String> selectitems) {
        // Sends the chosen explanations joined with "\n" between items and none at either end.
        // Example: ["a", "b"] gives "a\nb"; an empty selection sends an empty string. Success
        // returns result code 3 with the template id and closes the screen; failure only shows the
        // message.
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", mOrgId);
        map.put("type", "0");
        map.put("checkWay", mCheckId);
        StringBuilder builder = new StringBuilder();
        if (selectitems.size() == 0) {
            map.put("explain", "");
        } else {
            for (int i = 0; i < selectitems.size(); i++) {
                builder.append(selectitems.get(i));
                if (i < selectitems.size() - 1) {
                    builder.append("\n");
                }
            }
            map.put("explain", builder.toString());
        }

        //是否来自于任务
        if (mIsTask) {
            map.put("permissionCode", "appUserReport:delete");
        } else {
            map.put("permissionCode", "appQuantification:delete");
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://www.inspection.example/gov/app/checkLhfj/updateExplain", map,
                new MyStringCallback(this, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int Id, String firstResult, int totalPageNum) {
                        progressDialog.cancel();
                        Intent intent = new Intent();
                        intent.putExtra("templateId", String.valueOf(mUploadId));
                        // The caller receives result code 3 and the template id, the same as after
                        // a submit without explanations.
                        setResult(3, intent);
                        finish();
                        ToastUtil.showToast(LhpjQuestionActivity.this,firstResult);
                    }

                    @Override
                    public void onFailure(String result, int Id, String firstResult, int totalPageNum) {
                        progressDialog.cancel();
                        ToastUtil.showToast(LhpjQuestionActivity.this,firstResult);
                    }
                }));
    }

    /**
     * 点击提交，提交JSON字符串
     *
     * @param explains
     */
    private void submit(final List<String> explains) {
        // Builds the save request: template and batch fields, the module ids, and a "result" JSON
        // array with one object per subject. A successful save either opens the explanation picker
        // or returns to the caller.
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        map.put("batch", mUploadBatch);
        map.put("sysOrganizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        map.put("createUser", String.valueOf(SharedPrefUtils.getString(getApplicationContext(), "id", "-1")));
        map.put("check", mCheckId);
        map.put("organizationId", mOrgId);
        map.put("templateId", String.valueOf(mUploadId));
        map.put("templateBatch", String.valueOf(mBatch));
        map.put("templateType", String.valueOf(mTemplateType));
        //新版本标记
        map.put("isNewVersionFlag", "1");
        // Module header ids are joined with commas and the trailing comma is removed. Example:
        // headers 3 and 8 give "3,8". With no headers the "moduleIds" key is not sent.
        StringBuffer buffer = new StringBuffer();
        for (Object item : mAdapter.getItems()) {
            if (item instanceof ParentSubjectItem) {
                buffer.append(((ParentSubjectItem) item).id);
                buffer.append(",");
            }
        }
        if (!TextUtils.isEmpty(buffer.toString())) {
            if (buffer.toString().endsWith(",")) {
                map.put("moduleIds", buffer.toString().substring(0, buffer.toString().length() - 1));
            }
        }
        //选中的内容
        Map<Long, UploadAnswerMo> chooseMap = new LinkedHashMap<>();
        for (Object items : mAdapter.getItems()) {
            if (items instanceof OptionItem) {
                OptionItem item = (OptionItem) items;
                if (item.isChecked.get()) {
                    //选中的才进行拼接 重复的没算上
                    if (chooseMap.containsKey(item.subjectId)) {
                        // A later ticked option adds to its subject's entry, even if that entry
                        // began as an empty placeholder from an unticked option. For single
                        // choice, isAnswer comes from the last ticked option.
                        UploadAnswerMo mo = chooseMap.get(item.subjectId);
                        mo.anyType = item.isSingle ? 1 : 2;
                        if (item.isSingle) {
                            mo.isAnswer = item.isanswer;
                            if (!TextUtils.isEmpty(mo.option)) {
                                mo.option += ("," + item.optionId);
                            } else {
                                mo.option = String.valueOf(item.optionId);
                            }
                        } else {
                            mo.moduleId = item.moduleId;
                            mo.extraPointFlag = item.extraPointFlag;
                            mo.moduleExtraPointFlag = item.moduleExtraPointFlag;
                            if (!TextUtils.isEmpty(mo.option)) {
                                // Multiple-choice parts are "optionId$count" with counts below 1
                                // sent as 1. Example: options 11 (count 3) and 12 ticked give
                                // "11$3,12$1".
                                mo.option += ("," + item.optionId + "$" + (item.num <= 1 ? 1 : item.num));
                            } else {
                                mo.option = item.optionId + "$" + (item.num <= 1 ? 1 : item.num);
                            }
                        }
                    } else {
                        UploadAnswerMo mo = new UploadAnswerMo();
                        if (item.isSingle) {
                            mo.isAnswer = item.isanswer;
                            mo.option = String.valueOf(item.optionId);
                        } else {
                            mo.moduleId = item.moduleId;
                            mo.extraPointFlag = item.extraPointFlag;
                            mo.moduleExtraPointFlag = item.moduleExtraPointFlag;
                            mo.option = item.optionId + "$" + (item.num <= 1 ? 1 : item.num);
                        }
                        mo.anyType = item.isSingle ? 1 : 2;
                        chooseMap.put(item.subjectId, mo);
                    }
                } else {
                    //如果没有存的话才置为空
                    if (!chooseMap.containsKey(item.subjectId)) {
                        // An unticked option creates an empty entry only when its subject has
                        // none, so every subject that has options appears in the result.
                        // Single-choice placeholders get isAnswer -1, which later leaves isAnswer
                        // out of the JSON.
                        UploadAnswerMo mo = new UploadAnswerMo();
                        mo.anyType = item.isSingle ? 1 : 2;
                        mo.option = "";
                        if (item.isSingle) {
                            mo.isAnswer = -1;
                        } else {
                            mo.moduleId = item.moduleId;
                            mo.extraPointFlag = item.extraPointFlag;
                            mo.moduleExtraPointFlag = item.moduleExtraPointFlag;
                        }
                        chooseMap.put(item.subjectId, mo);

                    }
                }
            }
        }


        JSONArray jsonArray = new JSONArray();
        if (chooseMap.size() > 0) {
            Set<Long> longs = chooseMap.keySet();
            for (Long aLong : longs) {
                // Fills id, sort, score and type from the subject row with the same id. This scans
                // every row once per subject; a subject without a matching row keeps the entry's
                // default values.
                for (Object items : mAdapter.getItems()) {
                    if (items instanceof SubjectItem) {
                        SubjectItem item = (SubjectItem) items;
                        if (item.subjectId == aLong) {
                            UploadAnswerMo mo = chooseMap.get(aLong);
                            mo.id = item.subjectId;
                            mo.order = item.subjectSort;
                            mo.score = item.score;
                            mo.type = item.isImport ? 1 : 2;
                            mo.sort = item.subjectSort;
                            mo.templateBatch = mBatch;
                        }
                    }
                }
            }
            Set<Map.Entry<Long, UploadAnswerMo>> entries = chooseMap.entrySet();
            for (Map.Entry<Long, UploadAnswerMo> uploadAnswerMoEntry : entries) {
                UploadAnswerMo mo = uploadAnswerMoEntry.getValue();
                JSONObject object = new JSONObject();
                try {
                    object.put("id", mo.id);
                    object.put("order", mo.sort);
                    object.put("type", mo.type);
                    object.put("templateBatch", mBatch);
                    object.put("option", mo.option);
                    // isAnswer is sent only for single choice, and only when it is not the
                    // placeholder value -1. Score, moduleId and the extra-point flags are sent
                    // only for multiple choice.
                    if (mo.anyType == 1) {
                        if (mo.isAnswer != -1) {
                            object.put("isAnswer", mo.isAnswer);
                        }
                    }
                    if (mo.anyType == 2) {
                        object.put("score", mo.score);
                        object.put("moduleId", mo.moduleId);
                        object.put("extraPointFlag", mo.extraPointFlag);
                        object.put("moduleExtraPointFlag", mo.moduleExtraPointFlag);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(object);
            }
        } else {
            //没有任何选项时，按检查表提交空结果
            if (mQuestionMo == null) {
                // This branch runs only when the list has no option rows, because each option row
                // creates a map entry. Without a loaded checklist the submit stops here with a
                // toast.
                progressDialog.dismiss();
                ToastUtil.showToast(nowActivity,"请先配置检查表！");
                return;
            }
            List<QuestionMo.ParentSubjectMo> moduleVoList = mQuestionMo.moduleVoList;
            if (moduleVoList != null && moduleVoList.size() > 0) {
                for (QuestionMo.ParentSubjectMo parentSubjectMo : moduleVoList) {
                    List<QuestionMo.ParentSubjectMo.SubjectMo> list = parentSubjectMo.list;
                    if (list != null && list.size() > 0) {
                        for (QuestionMo.ParentSubjectMo.SubjectMo subjectMo : list) {
                            JSONObject object = new JSONObject();
                            try {
                                // One empty answer per subject from the stored checklist, with the
                                // raw subject type rather than the 1/2 mapping used above. Single
                                // choice sends an empty isAnswer; answer type 2 adds score,
                                // moduleId and flags.
                                object.put("id", subjectMo.id);
                                object.put("order", subjectMo.sort);
                                if (subjectMo.antype == 2) {
                                    object.put("score", subjectMo.score);
                                    object.put("moduleId", subjectMo.moduleId);
                                    object.put("extraPointFlag", subjectMo.extraPointFlag);
                                    object.put("moduleExtraPointFlag", subjectMo.moduleExtraPointFlag);
                                }
                                if (subjectMo.antype == 1) {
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
        // The whole answer array is sent as one JSON string form field.
        map.put("result", jsonArray.toString());

        //是否来自于任务
        if (mIsTask) {
            map.put("permissionCode", "appUserReport:delete");
        } else {
            map.put("permissionCode", "appQuantification:delete");
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://www.inspection.example/gov/app/educateModuleLhfj/publicitySave", map,
                new MyStringCallback(this, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int Id, String firstResult, int totalPageNum) {
                        Log.i("gsc",""+response);
                        progressDialog.cancel();
                        // When ticked options had error explanations, the user picks which to send
                        // before the screen closes; otherwise the caller gets result code 3 and
                        // the template id at once.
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
                    public void onFailure(String result, int Id, String firstResult, int totalPageNum) {
                        // On failure the screen stays open with its ticks, so the user can submit
                        // again.
                        Toast.makeText(LhpjQuestionActivity.this, firstResult, Toast.LENGTH_SHORT).show();
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.cancel();
                        }
                    }
                }));
    }

    /**
     * Shows a 300dp-wide dialog listing the subject's check standards. A new dialog replaces
     * mTipDialog on each tap. It closes through its close icon or back, but not by touching
     * outside.
     */
    private void showTipDialog(SubjectItem item) {
        mTipDialog = new AlertDialog.Builder(this)
                .setView(R.layout.dialog_show_check_tip)
                .setCancelable(true)
                .create();
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.show();
        Window window = mTipDialog.getWindow();
        // An empty BitmapDrawable replaces the default window background, so only the layout's own
        // background is drawn.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        window.setLayout(CommonUtils.dip2px(this, 300.0F),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView ivClose = mTipDialog.findViewById(R.id.iv_cancel);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipDialog.dismiss();
            }
        });
        RecyclerView rvTip = mTipDialog.findViewById(R.id.rv_tip);
        rvTip.setLayoutManager(new LinearLayoutManager(this));
        // The standards come from the subject's contentExplainList, copied in onUpdateUI.
        rvTip.setAdapter(new CheckStandardAdapter(this, item.checkStandard));
    }

}
