/*
 * Loads a checklist of modules, subjects and options from the server, flattens it into one
 * MultiType list, restores earlier answers, and posts the chosen answers back. initData starts the
 * question request and the batch request together. When the question list arrives,
 * onUpdateUI(QuestionMo) fills the list and the echo request is sent; its answers are applied only
 * when their templateBatch equals the template's batch. Submitting runs canSubmit, then
 * checkSubmit, which for template type 507 may ask for confirmation when too few important or
 * common subjects are answered; after that, submit sends one JSON answer per subject. After a
 * save, checked options' error explanations open a selection dialog that posts to updateExplain;
 * if there are none, the activity finishes with result code 3 and the template id.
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

/**
 * State is shared through fields. mItems is the adapter's backing list: a ParentSubjectItem, then
 * each of its SubjectItems, each followed by its OptionItems. The other fields hold the template
 * data and batch values that submit reads later.
 */
public class DtFxQuestionActivity extends BaseActivity {

    /**
     * Kept in a field so the close icon's listener can dismiss it.
     */
    private AlertDialog mTipDialog;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    private String mTitle;
    private String mCheckId;
    @BindView(R.id.multiple_rv)
    RecyclerView mMultipleRv;
    private MultiTypeAdapter mAdapter;
    private Items mItems;
    private String mOrgId;
    private boolean mIsTask;
    /**
     * Created in setContentViewId, shown before each request and cancelled in the callbacks;
     * onDestroy dismisses it if it is still showing.
     */
    private ProgressDialog progressDialog;

    @Override
    public int setContentViewId() {
        // The extras and the progress dialog are set up here, while the layout id is returned.
        // mCheckId is sent as "type" in the list request and as "checkWay" or "check" in the other
        // requests.
        mTitle = getIntent().getStringExtra("titleName");
        mCheckId = getIntent().getStringExtra("check");
        mOrgId = getIntent().getStringExtra("yydId");
        mIsTask = getIntent().getBooleanExtra("isTask",false);
        progressDialog=ShowDialog(R.string.please_wait);
        return R.layout.ac_check_question;
    }

    @Override
    void initView() {
        // Binds the annotated views and the @OnClick handler before any field view is touched.
        ButterKnife.bind(this);
        mTvTitle.setText(mTitle);
        mTvSave.setText("提交");
        mTvSave.setVisibility(View.VISIBLE);
        // Submit waits for the batch that getBatch brings.
        mTvSave.setEnabled(false);

        // One adapter shows three row types, each drawn by its own binder; tips, toggles and count
        // changes call back into this activity.
        mMultipleRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(ParentSubjectItem.class, new ParentSubjectItemViewBinder());
        mAdapter.register(SubjectItem.class, new SubjectItemViewBinder(new SubjectItemViewBinder.OnItemClickListener() {
            @Override
            public void onTipClick(SubjectItem item) {
                showTipDialog(item);
            }
        }));
        mAdapter.register(OptionItem.class, new OptionItemViewBinder(this, new OptionItemViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(OptionItem item) {
                // Tapping a checked option only unchecks it. For single-choice subjects, every
                // option sharing the subjectId is cleared before the tapped one is checked, which
                // leaves at most one checked per subject. Multi-choice options are checked on
                // their own.
                if (item.isChecked.get()) {
                    item.isChecked.set(false);
                } else {
                    //判断条目是单选还是多选
                    if (item.isSingle) {
                        // Scans the whole flat list, because an option row does not hold a
                        // reference to its siblings.
                        for (Object obj : mItems) {
                            if (obj instanceof OptionItem) {
                                OptionItem optionItem = (OptionItem) obj;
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
                // Refreshes every row, since a single-choice tap can change several options.
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onAddClick(OptionItem item) {
                // Keeps the repeat count between 1 and 999: an add at 999 and a subtract at 1 are
                // both ignored.
                if (item.num >= 999) return;
                item.num += 1;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSubClick(OptionItem item) {
                if (item.num <= 1) return;
                item.num -= 1;
                mAdapter.notifyDataSetChanged();
            }
        }));
        mMultipleRv.setAdapter(mAdapter);
        // The adapter shares this list, so rows added later appear after a notifyDataSetChanged
        // call.
        mItems = new Items();
        mAdapter.setItems(mItems);
    }


    @Override
    void initData() {
        // Both requests are in flight at once, and each callback cancels the dialog. The echo
        // request is chained from the question success, not started here.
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
                // The dialog is shown before checkSubmit. checkSubmit either goes on to submit or
                // cancels the dialog before asking for confirmation.
                if (canSubmit()) {
                    progressDialog.show();
                    //提交
                    checkSubmit();
                }
                break;
        }
    }

    /**
     * 检查选中的重复扣分选项是否已输入扣分次数，是否可以提交
     */
    private boolean canSubmit() {
        // Returns false at the first checked repeat-deduction option whose num is -1, with a
        // toast; otherwise every option passes.
        for (Object obj : mAdapter.getItems()) {
            if(obj instanceof OptionItem){
                OptionItem optionItem=(OptionItem)obj;
                if(optionItem.isChecked.get()&&optionItem.isDeductMarks){
                    if(optionItem.num==-1){
                        ToastUtil.showToast(this,"请输入重复扣分次数");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 获取题目
     */
    private void getQuestionList() {
        // Permission codes are read-level here. mIsTask picks the supervision code, otherwise the
        // quantification code. The user id defaults to "-1" and the organization id to "" when
        // they are not stored.
        Map<String, String> maps = new HashMap<>();
        maps.put("type", mCheckId);
        maps.put("orgId", mOrgId);
        if(mIsTask){//监督检查
            maps.put("permissionCode","appUserReport:select");
        }else{//定量分析
            maps.put("permissionCode","appQuantification:select");
        }
        maps.put("permissionUserId",String.valueOf(SharedPrefUtils.getString(this,"id","-1")));//用户Id
        maps.put("permissionOrgId",SharedPrefUtils.getString(this,"organizationId",""));//机构Id
        loadDataPost("https://api.example/gov/app/educateModuleLhfj/list", maps,
                new MyStringCallback(this, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int total, String message, int currentPage) {
                        progressDialog.cancel();
                        // The echo request is sent only after the list is built, because applying
                        // echo data walks the adapter items and needs the options to exist. A null
                        // parse result sends no echo request.
                        QuestionMo mo = new Gson().fromJson(result, QuestionMo.class);
                        if (mo != null) {
                            onUpdateUI(mo);
                            //获取回显数据
                            getEchoQuestionList();
                        }
                    }

                    @Override
                    public void onFailure(String result, int total, String message, int currentPage) {
                        // On failure the message is shown and the activity closes.
                        progressDialog.cancel();
                        ToastUtil.showToast(DtFxQuestionActivity.this,message);
                        finish();
                        mTvSave.setEnabled(false);
                    }
                }));
    }

    /**
     * These four fields are set by onUpdateUI(QuestionMo) and read by checkSubmit and submit.
     */
    private int mBatch;
    private QuestionMo mQuestionMo;
    private int mImportantCount;
    private int mCommonCount;

    /**
     * 更新UI
     */
    private void onUpdateUI(QuestionMo mo) {
        // Stores the template's batch, required counts, id and type before building rows, so
        // checkSubmit and submit can use them.
        this.mQuestionMo = mo;
        this.mBatch = mo.batch;
        this.mImportantCount = mo.importantCount;
        this.mCommonCount = mo.commonCount;
        this.mUploadId = mo.id;
        this.mTemplateType = mo.templateType;
        List<QuestionMo.ParentSubjectMo> listData = mo.moduleVoList;
        // Flattens depth-first: each module row, then each subject row followed straight away by
        // its option rows. For example, one module with 2 subjects of 3 options each gives 1 + 2 +
        // 6 = 9 items. Null or empty lists add nothing at that level.
        if (listData != null && listData.size() > 0) {
            for (QuestionMo.ParentSubjectMo mo1 : listData) {
                ParentSubjectItem item1 = new ParentSubjectItem();
                item1.id = mo1.id;
                item1.subject = mo1.title;
                mItems.add(item1);
                List<QuestionMo.ParentSubjectMo.SubjectMo> list = mo1.list;
                if (list != null && list.size() > 0) {
                    for (QuestionMo.ParentSubjectMo.SubjectMo mo2 : list) {
                        SubjectItem item2 = new SubjectItem();
                        item2.subjectId = mo2.id;
                        item2.subjectSort = mo2.sort;
                        item2.subject = mo2.title;
                        item2.score = mo2.score;
                        // Subject type 1 marks an important subject. checkSubmit counts important
                        // and common subjects from this flag.
                        item2.isImport = mo2.type == 1;
                        item2.checkStandard = mo2.contentExplainList;
                        mItems.add(item2);
                        List<QuestionMo.ParentSubjectMo.SubjectMo.OptionMo> option = mo2.list;
                        if (option != null && option.size() > 0) {
                            for (QuestionMo.ParentSubjectMo.SubjectMo.OptionMo mo3 : option) {
                                OptionItem item3 = new OptionItem();
                                // Subject-level module and extra-point values are copied to every
                                // option, so submit can read them from the option alone.
                                item3.moduleId = mo2.moduleId;
                                item3.extraPointFlag = mo2.extraPointFlag;
                                item3.moduleExtraPointFlag = mo2.moduleExtraPointFlag;
                                // The option's subjectId comes from its contentId, while
                                // SubjectItem.subjectId comes from the subject's id. checkSubmit
                                // and submit match the two, so they must hold the same value for a
                                // subject.
                                item3.subjectId = mo3.contentId;
                                item3.optionId = mo3.id;
                                item3.optionSort = mo3.sort;
                                item3.option = mo3.optiontext;
                                item3.isanswer = mo3.isanswer;
                                item3.errorExplain = mo3.errorExplain;
                                //1-单选
                                item3.isSingle = (mo2.antype == 1);
                                //1-默认选中
                                item3.isChecked.set(mo3.isDefaultChecked == 1);
                                //初始次数为1
                                item3.num = 1;
                                // 1-重复扣分
                                item3.isDeductMarks=(mo3.isRepeat==1);
                                mItems.add(item3);
                            }
                        }
                    }
                }
            }
        }
        // One refresh after the whole list is built.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Parses the saved answers into two lookups. A whole option string with no "$" is taken as
     * single-choice option ids, for example "12,15" gives ["12","15"]. Otherwise each part is
     * "optionId$count", for example "12$3,15$1" gives {12:"3",15:"1"}. Empty strings are skipped.
     */
    private void onUpdateUI(List<EchoQuestionMo> mo) {
        List<String> mOptionIds = new ArrayList<>();
        Map<String, String> mData = new TreeMap<>();
        for (EchoQuestionMo questionMo : mo) {
            String option = questionMo.option;
            if(TextUtils.isEmpty(option)){
                continue;
            }
            String[] options = option.split(",");
            //判断是不是单选
           if(!option.contains("$")){
               for (String optionId : options) {
                   mOptionIds.add(optionId);
               }
           }
           else{
               for (String optionId:options) {
                   // The -1 limit keeps a trailing empty part, so "12$" gives ["12",""]. The empty
                   // count is later ignored and num stays as it was.
                   String[] optionIds = optionId.split("\\$", -1);
                   mData.put(optionIds[0],optionIds[1]);
               }
           }
        }

        // Overrides every option's checked state with the echo data, replacing the server's
        // default checks. Single-choice ids are looked up only in mOptionIds, and multi-choice ids
        // only in mData.
        for (Object obj : mAdapter.getItems()) {
            if (obj instanceof OptionItem) {
                OptionItem item = (OptionItem) obj;
                if (item.isSingle) {
                    // A matched single-choice option clears its subject's siblings first and is
                    // then checked. An unmatched one clears only options with its own optionId, so
                    // a sibling checked earlier in the loop stays checked.
                    if (mOptionIds.contains(String.valueOf(item.optionId))) {
                        for (Object obj1 : mAdapter.getItems()) {
                            if (obj1 instanceof OptionItem) {
                                OptionItem item1 = (OptionItem) obj1;
                                if (item1.subjectId == item.subjectId) {
                                    item1.isChecked.set(false);
                                }
                            }
                        }
                        item.isChecked.set(true);

                    } else {
                        for (Object obj1 : mAdapter.getItems()) {
                            if (obj1 instanceof OptionItem) {
                                OptionItem item1 = (OptionItem) obj1;
                                if (item1.optionId == item.optionId) {
                                    item1.isChecked.set(false);
                                }
                            }
                        }

                    }
                } else {
                    // A matched multi-choice option is checked, and its count is restored when one
                    // was saved. For example, {12:"3"} sets option 12 checked with num 3.
                    if (mData.containsKey(String.valueOf(item.optionId))) {
                        item.isChecked.set(true);
                        if(!TextUtils.isEmpty(mData.get(String.valueOf(item.optionId)))){
                            item.num = Integer.valueOf(mData.get(String.valueOf(item.optionId)));
                        }
                    } else {
                        for (Object obj1 : mAdapter.getItems()) {
                            if (obj1 instanceof OptionItem) {
                                OptionItem item1 = (OptionItem) obj1;
                                if (item1.optionId == item.optionId) {
                                    item1.isChecked.set(false);
                                }
                            }
                        }
                    }
                }
            }
        }
        // One refresh after all states are applied.
        mAdapter.notifyDataSetChanged();

    }

    /**
     * 获取回显数据
     */
    private void getEchoQuestionList() {
        // Uses the fixed type "20", and the organization and check id under the keys yydId and
        // checkWay.
        Map<String, String> maps = new HashMap<>();
        maps.put("type", "20");
        maps.put("yydId", mOrgId);
        maps.put("checkWay", mCheckId);
        if(mIsTask){//监督检查
            maps.put("permissionCode","appUserReport:select");
        }else{//定量分析
            maps.put("permissionCode","appQuantification:select");
        }
        maps.put("permissionUserId",String.valueOf(SharedPrefUtils.getString(this,"id","-1")));//用户Id
        maps.put("permissionOrgId",SharedPrefUtils.getString(this,"organizationId",""));//机构Id
        loadDataPost("https://api.example/gov/app/checkLhfj/getResultReserve", maps,
                new MyStringCallback(this, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int total, String message, int currentPage) {
                        Log.i("getEchoQuestionList",result);
                        progressDialog.cancel();
                        if (!TextUtils.isEmpty(result)) {
                            List<EchoQuestionMo> query = new Gson().fromJson(result, new TypeToken<List<EchoQuestionMo>>() {
                            }.getType());
                            if (query != null && query.size() > 0) {
                                // Only the first entry's templateBatch is compared. Answers saved
                                // against a different batch are ignored, and the server defaults
                                // stay.
                                int templateBatch = query.get(0).templateBatch;
                                //最新提交的回显数据
                                if ((mBatch == templateBatch)) {
                                    onUpdateUI(query);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String result, int total, String message, int currentPage) {
                        // Failure only logs; the list keeps its default checks.
                        progressDialog.cancel();
                        Log.i("getEchoQuestionList",result);
                    }
                }));
    }

    //记录的唯一Id
    private long mUploadId;
    private int mTemplateType;

    /**
     * 获取当前记录的批次
     */
    private String mUploadBatch;
    /**
     * Fetches the batch value for this organization and check. The raw response string is stored
     * in mUploadBatch and sent as "batch" on submit.
     */
    private void getBatch() {
        Map<String, String> maps = new HashMap<>();
        maps.put("type", "20");
        maps.put("yydId", mOrgId);
        maps.put("checkWay", mCheckId);
        if(mIsTask){//监督检查
            maps.put("permissionCode","appUserReport:select");
        }else{//定量分析
            maps.put("permissionCode","appQuantification:select");
        }
        maps.put("permissionUserId",String.valueOf(SharedPrefUtils.getString(this,"id","-1")));//用户Id
        maps.put("permissionOrgId",SharedPrefUtils.getString(this,"organizationId",""));//机构Id
        loadDataPost("https://api.example/gov/app/checkLhfj/getBatch", maps,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int total, String message, int currentPage) {
                        progressDialog.cancel();
                        mUploadBatch = result;
                        // Submitting becomes possible only after this success.
                        mTvSave.setEnabled(true);

                    }
                    @Override
                    public void onFailure(String result, int total, String message, int currentPage) {
                        progressDialog.cancel();
                        // On failure the submit button stays disabled.
                        ToastUtil.showToast(nowActivity,message);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing when the activity is destroyed; the field is set to
        // null only in that case.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Error explanations of the checked options, rebuilt on each submit attempt and passed along
     * to submit.
     */
    private List<String> mExplains;

    /**
     * 检测是否需要提交
     */
    private void checkSubmit() {
        // Collects non-empty error explanations of every checked option, in list order, including
        // duplicates.
        mExplains = new ArrayList<>();
        for (Object obj : mAdapter.getItems()) {
            if (obj instanceof OptionItem) {
                OptionItem item = (OptionItem) obj;
                if (item.isChecked.get()) {
                    if (!TextUtils.isEmpty(item.errorExplain)) {
                        mExplains.add(item.errorExplain);
                    }
                }
            }
        }
        // Used as a set of subject ids with at least one checked option. Two checked options under
        // subject 7 give a single key.
        mSubjectIds = new TreeMap<>();
        for (Object obj : mAdapter.getItems()) {
            if (obj instanceof OptionItem) {
                OptionItem item = (OptionItem) obj;
                if (item.isChecked.get()) {
                    mSubjectIds.put(item.subjectId, item.subjectId);
                }
            }
        }
        // sIndex counts important subjects and gIndex common subjects among the answered ones. For
        // example, with 3 important subjects required and 1 answered, 2 remain.
        int sIndex = 0;
        int gIndex = 0;
        if (mSubjectIds != null && mSubjectIds.size() > 0) {
            for (Object obj1 : mAdapter.getItems()) {
                if (obj1 instanceof SubjectItem) {
                    SubjectItem subjectItem = (SubjectItem) obj1;
                    if (mSubjectIds.containsKey(subjectItem.subjectId)) {
                        if (subjectItem.isImport) {
                            sIndex += 1;
                        } else {
                            gIndex += 1;
                        }
                    }
                }
            }

        }
        //检查是否检测够了
        if (mTemplateType == 507) {
            showAllDialog(mImportantCount - sIndex, mCommonCount - gIndex);
        } else {
            submit(mExplains);
        }
    }

    /**
     * 显示消息Dialog
     *
     * @param remainImportant 还需检查的重点项数
     * @param remainCommon    还需检查的一般项数
     */
    private void showAllDialog(int remainImportant, int remainCommon) {
        // Builds a message naming the remaining important count, the common count, or both. A
        // remaining value of 0 or less counts as met. When both are met, it submits without a
        // dialog. The progress dialog is cancelled before any prompt.
        if (remainImportant > 0) {
            if (remainCommon > 0) {
                progressDialog.cancel();
                showMsgDialog("根据检查要求，您至少还需要检查重点项" + remainImportant + "项，一般项" + remainCommon + "项",mExplains);
            } else {
                progressDialog.cancel();
                showMsgDialog("根据检查要求，您至少还需要检查重点项" + remainImportant + "项", mExplains);
            }
        } else {
            if (remainCommon > 0) {
                progressDialog.cancel();
                showMsgDialog("根据检查要求，您至少还需要检查一般项" + remainCommon + "项", mExplains);
            } else {
                submit(mExplains);
            }
        }
    }

    /**
     * 显示消息对话框
     *
     * @param msg 标题内容
     */
    private void showMsgDialog(String msg,final List<String> explains) {
        // Cancel has a null listener, so it only closes the prompt and nothing is submitted.
        // Confirm shows the progress dialog again and submits whatever the remaining counts are.
        // setCancelable(false) means a button must be used.
        final com.example.innovation.widgets.AlertDialog mAlertDialog= new com.example.innovation.widgets.AlertDialog(this)
                .builder();
        mAlertDialog.setNegativeButton(getResources().getString(R.string.cancel),null);
        View.OnClickListener listener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                progressDialog.show();
                submit(explains);
            }
        };
        mAlertDialog.setCancelable(false)
                .setTitle(msg)
                .setMsg("120")
                .setPositiveButton("确认提交",listener)
                .show();
    }

    /**
     * 显示错误说明对话框
     */
    private void showExplainsDialog(final List<String> explains) {
        // Lists the explanations with selection, through ErrorExplainAdapter. The window is sized
        // after show() to 90% of the display width and 70% of its height; a 1080x1920 display
        // gives 972x1344. The inflated layout is then set as the window content.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater=LayoutInflater.from(this);
        View errorView=inflater.inflate(R.layout.error_dailog2,null);
        ListView lv=errorView.findViewById(R.id.lv);
        final ErrorExplainAdapter adapter=new ErrorExplainAdapter(this,explains);
        lv.setAdapter(adapter);
        // This local button from the dialog layout hides the activity's mTvSave field.
        TextView mTvSave=errorView.findViewById(R.id.tv_save);
        final AlertDialog dialog=builder.create();
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.height = (int) (display.getHeight() * 0.7); // 设置高度
        lp.width = (int) (display.getWidth() * 0.9); // 设置宽度
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(errorView);
        dialog.setCanceledOnTouchOutside(false);
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //得到选中的集合
                List<String> mSelectItem = adapter.getSelectitems();
                //提交更新
                submitError(mSelectItem);

            }
        });

    }

    /**
     * 提交更新
     *
     * @param explains 选中的说明
     */
    private void submitError(List<String> explains) {
        // Joins the selected explanations with newlines, so ["a","b"] gives "a\nb". An empty
        // selection sends an empty string. Uses the delete-level permission codes, like submit.
        Map<String, String> maps = new HashMap<>();
        maps.put("organizationId", mOrgId);
        maps.put("type", "20");
        maps.put("checkWay", mCheckId);
        StringBuilder builder=new StringBuilder();
        //不选集合为空
        if (explains.size()==0){
            maps.put("explain","");
        }else{
            for (int i = 0; i < explains.size(); i++) {
                builder.append(explains.get(i));
                if (i < explains.size() - 1) {
                    builder.append("\n");
                }
            }
            maps.put("explain",builder.toString());
        }
        if(mIsTask){//监督检查
            maps.put("permissionCode","appUserReport:delete");
        }else{//定量分析
            maps.put("permissionCode","appQuantification:delete");
        }
        maps.put("permissionUserId",String.valueOf(SharedPrefUtils.getString(this,"id","-1")));//用户Id
        maps.put("permissionOrgId",SharedPrefUtils.getString(this,"organizationId",""));//机构Id
        loadDataPost("https://api.example/gov/app/checkLhfj/updateExplain", maps,
                new MyStringCallback(this, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int total, String message, int currentPage) {
                        // On success, the result is the same as submit's no-explanation path: code
                        // 3 with the template id, then finish.
                        progressDialog.cancel();
                        Intent intent=new Intent();
                        intent.putExtra("templateId",String.valueOf(mUploadId));
                        setResult(3,intent);
                        finish();
                        ToastUtil.showToast(DtFxQuestionActivity.this,message);
                    }

                    @Override
                    public void onFailure(String result, int total, String message, int currentPage) {
                        progressDialog.cancel();
                        ToastUtil.showToast(DtFxQuestionActivity.this,message);

                    }
                }));

    }

    /**
     * Built in checkSubmit: each answered subject id maps to itself.
     */
    private Map<Long, Long> mSubjectIds;
    /**
     * Sends the whole answer sheet. Header fields come from the template (id, batch, type) and
     * from getBatch (batch). The per-subject answers go as a JSON array under "result".
     */
    private void submit(final List<String> explains) {
        Map<String, String> maps = new HashMap<>();
        maps.put("type", "20");
        maps.put("batch", mUploadBatch);
        maps.put("sysOrganizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        maps.put("createUser", String.valueOf(SharedPrefUtils.getString(getApplicationContext(), "id", "-1")));
        maps.put("check", mCheckId);
        maps.put("organizationId", mOrgId);
        maps.put("templateId", String.valueOf(mUploadId));
        maps.put("templateBatch", String.valueOf(mBatch));
        maps.put("templateType", String.valueOf(mTemplateType));
        maps.put("isNewVersionFlag", "1");
        //保存的是父类的id
        StringBuffer buffer = new StringBuffer();
        // moduleIds joins all module row ids with commas and strips the trailing comma. Ids 4 and
        // 9 give "4,9". With no module rows, the parameter is left out.
        for (Object obj : mAdapter.getItems()) {
            if (obj instanceof ParentSubjectItem) {
                ParentSubjectItem item = (ParentSubjectItem) obj;
                buffer.append(item.id);
                buffer.append(",");
            }
        }
        if (!TextUtils.isEmpty(buffer.toString()) && buffer.toString().endsWith(",")) {
            maps.put("moduleIds", buffer.toString().substring(0, buffer.toString().length() - 1));
        }


        // Exactly one answer per subject, kept in the order subjects first appear. A checked
        // single-choice option adds its id. A checked multi-choice option adds "optionId$count"
        // with the count at least 1, so options 11 (num 2) and 13 (num 1) give "11$2,13$1". An
        // unchecked option creates an empty entry only if its subject has none yet. A later
        // checked option then fills that entry: since its option text is empty, the first id is
        // written without a comma.
        Map<Long, UploadAnswerMo> mValueMaps = new LinkedHashMap<>();
        for (Object obj1 : mAdapter.getItems()) {
            if (obj1 instanceof OptionItem) {
                OptionItem item = (OptionItem) obj1;
                if (item.isChecked.get()) {
                    if (mValueMaps.containsKey(item.subjectId)) {
                        UploadAnswerMo answerMo = mValueMaps.get(item.subjectId);
                        answerMo.anyType = item.isSingle?1:2;
                        if (item.isSingle) {
                            answerMo.isAnswer = item.isanswer;
                            if (!TextUtils.isEmpty(answerMo.option)) {
                                answerMo.option += "," + item.optionId;
                            } else {
                                answerMo.option = String.valueOf(item.optionId);
                            }
                        } else {
                            answerMo.moduleId = item.moduleId;
                            answerMo.extraPointFlag = item.extraPointFlag;
                            answerMo.moduleExtraPointFlag = item.moduleExtraPointFlag;
                            if (!TextUtils.isEmpty(answerMo.option)) {
                                answerMo.option += "," + item.optionId+"$"+(item.num>1?item.num:1);
                            } else {
                                answerMo.option = item.optionId+"$"+(item.num>1?item.num:1);
                            }
                        }
                    } else {
                        UploadAnswerMo anserMo = new UploadAnswerMo();
                        if (item.isSingle) {
                            anserMo.isAnswer = item.isanswer;
                            anserMo.option = String.valueOf(item.optionId);
                        } else {
                            anserMo.moduleId = item.moduleId;
                            anserMo.extraPointFlag = item.extraPointFlag;
                            anserMo.moduleExtraPointFlag = item.moduleExtraPointFlag;
                            anserMo.option = item.optionId+"$"+(item.num>1?item.num:1);
                        }
//                        1-单选  2-多选
                        anserMo.anyType = item.isSingle ? 1 : 2;
                        mValueMaps.put(item.subjectId, anserMo);
                    }
                } else {
                    if (!mValueMaps.containsKey(item.subjectId)) {
                        UploadAnswerMo answerMo1 = new UploadAnswerMo();
                        //1-单选  2-多选
                        answerMo1.anyType = item.isSingle ? 1 : 2;
                        answerMo1.option = "";
                        if (item.isSingle) {
                            // -1 marks a single-choice subject with nothing chosen, so its JSON
                            // leaves out isAnswer. A later checked option in the same subject
                            // overwrites it.
                            answerMo1.isAnswer = -1;

                        } else {
                            answerMo1.moduleId = item.moduleId;
                            answerMo1.extraPointFlag = item.extraPointFlag;
                            answerMo1.moduleExtraPointFlag = item.moduleExtraPointFlag;
                        }
                        mValueMaps.put(item.subjectId, answerMo1);
                    }
                }
            }
        }
        final JSONArray jsonArray = new JSONArray();

        if (mValueMaps.size() > 0) {
            Set<Long> keyset = mValueMaps.keySet();
            // Copies subject-level fields onto each answer by matching the key with a
            // SubjectItem's subjectId. This is a nested scan: subjects times list items.
            for (Long singKey : keyset) {
                for (Object obj : mAdapter.getItems()) {
                    if (obj instanceof SubjectItem) {
                        SubjectItem subjectItem = (SubjectItem) obj;
                        if (subjectItem.subjectId == singKey) {
                            UploadAnswerMo answerMo1 = mValueMaps.get(singKey);
                            answerMo1.id = subjectItem.subjectId;
                            answerMo1.order = subjectItem.subjectSort;
                            answerMo1.score = subjectItem.score;
                            //1-重点 2-一般
                            answerMo1.type = subjectItem.isImport?1:2;
                            answerMo1.sort = subjectItem.subjectSort;
                            answerMo1.templateBatch = mBatch;
                        }
                    }
                }
            }
            //遍历
            for (Map.Entry<Long, UploadAnswerMo> entry : mValueMaps.entrySet()) {
                // order is taken from sort; type is 1 for important and 2 for common. isAnswer is
                // written only for single-choice answers with a real value. Score and module
                // fields are written only for multi-choice answers.
                UploadAnswerMo mo = entry.getValue();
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
//                    多选模块信息
                    if (mo.anyType == 2) {
                        object.put("score", mo.score);
                        object.put("moduleId", mo.moduleId);
                        object.put("extraPointFlag", mo.extraPointFlag);
                        object.put("moduleExtraPointFlag", mo.moduleExtraPointFlag);
                    }
                } catch (JSONException e) {
                    // If a put fails, the trace is printed and the partly filled object is still
                    // added.
                    e.printStackTrace();
                }
                jsonArray.put(object);
            }

        } else {

            //直接提交
            //获取mQuestionMo
            if(mQuestionMo==null){
                progressDialog.dismiss();
                ToastUtil.showToast(nowActivity,"请先配置检查表！");
                return;
            }
            List<QuestionMo.ParentSubjectMo> listData = mQuestionMo.moduleVoList;
            if (listData != null && listData.size() > 0) {
                for (QuestionMo.ParentSubjectMo mo1 : listData) {
                    List<QuestionMo.ParentSubjectMo.SubjectMo> list = mo1.list;
                    if (list != null && list.size() > 0) {
                        for (QuestionMo.ParentSubjectMo.SubjectMo mo2 : list) {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("id", mo2.id);
                                object.put("order", mo2.sort);
                                // Raw antype 2 subjects carry their score and module fields;
                                // antype 1 subjects send an empty isAnswer.
                                if(mo2.antype==2){
                                    object.put("score", mo2.score);
                                    object.put("moduleId",  mo2.moduleId);
                                    object.put("extraPointFlag",   mo2.extraPointFlag);
                                    object.put("moduleExtraPointFlag", mo2.moduleExtraPointFlag);
                                }
                                if(mo2.antype==1){
                                    object.put("isAnswer", "");
                                }
                                object.put("type", mo2.type);
                                object.put("templateBatch", mBatch);
                                object.put("option", "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            //直接提交就是不选的状态
                            jsonArray.put(object);
                        }
                    }
                }
            }

        }

        maps.put("result", jsonArray.toString());
        // Posting uses the delete-level permission code for the current mode.
        if(mIsTask){//监督检查
            maps.put("permissionCode","appUserReport:delete");
        }else{//定量分析
            maps.put("permissionCode","appQuantification:delete");
        }
        maps.put("permissionUserId",String.valueOf(SharedPrefUtils.getString(this,"id","-1")));//用户Id
        maps.put("permissionOrgId",SharedPrefUtils.getString(this,"organizationId",""));//机构Id
        loadDataPost("https://api.example/gov/app/educateModuleLhfj/publicitySave", maps,
                new MyStringCallback(this, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int total, String message, int currentPage) {
                        // After a successful save, any collected explanations open the selection
                        // dialog and the activity stays open. Otherwise it returns result code 3
                        // with the template id and finishes.
                        Log.i("gsc" ,""+result);
                        progressDialog.cancel();
                        if (explains != null && explains.size() > 0) {
                            showExplainsDialog(explains);
                        } else {
                            Intent intent=new Intent();
                            intent.putExtra("templateId",String.valueOf(mUploadId));
                            setResult(3,intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String result, int total, String message, int currentPage) {
                        // On failure the activity stays open, so the user can submit again.
                        Toast.makeText(DtFxQuestionActivity.this, message, Toast.LENGTH_SHORT).show();
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.cancel();
                        }
                    }
                }));
    }

    /**
     * 显示问题Dialog。
     *
     * @param item 题目
     */
    private void showTipDialog(SubjectItem item) {
        // Shows the subject's check standards (its contentExplainList) in a 300dp-wide centered
        // dialog. An empty BitmapDrawable clears the window background. Touches outside don't
        // close it; the close icon or back does.
        mTipDialog = new AlertDialog.Builder(this).setView(R.layout.dialog_show_check_tip).setCancelable(true).create();
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.show();
        Window window = mTipDialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        window.setLayout(CommonUtils.dip2px(this, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView mIvCancel = mTipDialog.findViewById(R.id.iv_cancel);
        mIvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTipDialog.dismiss();
            }
        });

        RecyclerView mRvTip = mTipDialog.findViewById(R.id.rv_tip);
        mRvTip.setLayoutManager(new LinearLayoutManager(this));
        CheckStandardAdapter adapter = new CheckStandardAdapter(this, item.checkStandard);
        mRvTip.setAdapter(adapter);

    }
}
