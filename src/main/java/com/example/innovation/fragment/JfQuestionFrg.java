/*
 * Loads an inspection checklist for one organization, lets the user answer it, and posts the
 * answers back to the server. Setup starts two requests that do not wait for each other: a
 * template lookup, which then chains into the checklist request, and a batch-number request. The
 * checklist's three levels (modules, subjects, options) are flattened into one list that a
 * multi-type RecyclerView adapter shows. Option clicks change that shared list in place. The host
 * calls checkSubmit, which may warn about unanswered required subjects before submit builds a JSON
 * result per subject. The outcome is reported through the isFinish callback, and resultId, df and
 * explain are left for the host to read.
 */
package com.example.innovation.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.adapter.CheckStandardAdapter;
import com.example.innovation.adapter.ErrorExplainAdapter;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ActivityBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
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
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.WtSmDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;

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
 * Shows and submits a checklist inside a host screen. It also implements the photo dialog
 * callback, so camera and album picks are launched from here.
 */
public class JfQuestionFrg extends MyBaseFragment implements PhotoDialogs.PhotoCallback  {
    private final ArrayList<String> networkListPath = new ArrayList<>();
    private String orgId;
    private String checkId;
    Unbinder unbinder;
    private PhotoUtils photoUtils;
    /**
     * Raw body of the getBatch response, sent unchanged as the "batch" parameter on submit. It
     * stays null until that request succeeds.
     */
    private String uploadBatch;
    /**
     * Template batch taken from the loaded checklist. It is written into every result object on
     * submit.
     */
    private int batch;
    private QuestionMo questionMo;
    private ProgressDialog progressDialog;
    /**
     * Id of the loaded checklist. Submit sends it as "templateId".
     */
    private long uploadId;
    /**
     * Rebuilt on each checkSubmit. It holds, as both key and value, the subject id of every
     * subject that has at least one checked option.
     */
    private Map<Long, Long> subjectIds;
    /**
     * Error explanations of the checked options, gathered by checkSubmit and offered for selection
     * after a successful save.
     */
    private List<String> explains;
    /**
     * Required number of important subjects, from the server. It is used only when templateType is
     * 507, together with commonCount below.
     */
    private int importantCount;
    private int commonCount;
    private AlertDialog tipDialog;
    @BindView(R.id.multiple_rv)
    RecyclerView multiple_rv;
    private MultiTypeAdapter adapter;
    private final int mCurrentIndex =  1;
    /**
     * Flat row list shared by the adapter and every scan in this class. Each module row is
     * followed by its subjects, and each subject row by its own options.
     */
    private Items mItems;
    /**
     * Host callback. ok() follows a successful save and no() follows a failed one.
     */
    private isFinish isFinish;
    /**
     * Result id of the last save, public for the host to read after ok(). df and explain below are
     * filled the same way.
     */
    public String resultId = "";
    public String df = "";
    public String explain = "";

    /**
     * Two-outcome listener the host sets through setIsFinish before calling checkSubmit.
     */
    public interface isFinish{
        void no();

        void ok();
    }

    public JfQuestionFrg.isFinish getIsFinish() {
        return this.isFinish;
    }

    public void setIsFinish(JfQuestionFrg.isFinish onIsFinish) {
        this.isFinish = onIsFinish;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the @BindView fields to this root. The returned Unbinder is released in
        // onDestroyView.
        View root = inflater.inflate(R.layout.frg_jf_question,container,false);
        unbinder = ButterKnife.bind(this,root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Fixes the check type to "40" for every request and reads the organization id from the host
     * activity's "id" extra. It registers one view binder per row type, then starts loading.
     */
    private void initView() {
        checkId = "40";
        orgId = getActivity().getIntent().getStringExtra("id");
        // One progress dialog is reused by every request and by submission.
        progressDialog = ShowDialog(R.string.please_wait);
        multiple_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MultiTypeAdapter();
        adapter.register(ParentSubjectItem.class, new ParentSubjectItemViewBinder());
        adapter.register(SubjectItem.class, new SubjectItemViewBinder(new SubjectItemViewBinder.OnItemClickListener() {
            @Override
            public void onTipClick(SubjectItem item) {
                showTipDialog(item);
            }
        }));
        adapter.register(OptionItem.class, new OptionItemViewBinder(getActivity(), new OptionItemViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(OptionItem item) {
                // Clicking a checked option always unchecks it, for single and multiple choice
                // alike. A single-choice subject can therefore end with no option checked.
                if (item.isChecked.get()) {
                    item.isChecked.set(false);
                } else {
                    // For single choice, every option whose subjectId matches is cleared first and
                    // then the clicked one is checked. Example: options 5 and 6 of subject 9, with
                    // 5 checked; clicking 6 clears both, then checks 6.
                    if (item.isSingle) {
                        //重置这个子项下的所有元素为false
                        for (Object obj : mItems) {
                            if (obj instanceof OptionItem) {
                                OptionItem mo = (OptionItem) obj;
                                if (mo.subjectId == item.subjectId) {
                                    mo.isChecked.set(false);
                                }
                            }

                        }
                        item.isChecked.set(true);
                    } else {
                        //不是单选
                        item.isChecked.set(true);
                    }

                }
                // The whole list is refreshed because sibling rows other than the clicked one may
                // have changed.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAddClick(OptionItem item) {
                // The repeat count stays between 1 and 999. Plus does nothing at 999 and minus
                // does nothing at 1.
                if (item.num >= 999) {
                    return;
                }
                item.num++;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSubClick(OptionItem item) {
                if (item.num <= 1) {
                    return;
                }
                item.num--;
                adapter.notifyDataSetChanged();

            }
        }));
        multiple_rv.setAdapter(adapter);
        photoUtils = new PhotoUtils(getActivity());
        mItems = new Items();
        adapter.setItems(mItems);

        // getTempletId chains into getQuestionList when it succeeds. getBatch runs on its own,
        // alongside it.
        getTempletId();
        getBatch();
    }

    private String templateId;

    /**
     * 查询模板接口
     */
    private void getTempletId() {

        Map<String, String> params = new HashMap<>();

        params.put("orgId", orgId);

        params.put("type", "40");

        progressDialog.show();
        loadDataPost("https://www.inspection.example/gov/app/educateModuleDsf/getTemplatelist", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int rtstate) {
                // A body of "[null]" means no template. The dialog is closed and the checklist is
                // not requested.
                if (response.equals("[null]") || response == null) {
                    //无模板
                    templateId = null;
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }
                } else {
                    // A null parse result also stops here, without requesting the checklist.
                    List<ActivityBean> list = new Gson().fromJson(response, new TypeToken<List<ActivityBean>>() {
                    }.getType());
                    if (list == null) {
                        if (progressDialog != null) {
                            progressDialog.cancel();
                        }
                        return;
                    }
                    // templateId is set only when exactly one template comes back. With none or
                    // several, getQuestionList runs without a templateId parameter.
                    if (list.size() == 1) {
                        templateId = list.get(0).getId();
                    }
                    // The progress dialog stays up; getQuestionList's callbacks close it.
                    getQuestionList();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int rtstate) {
                ToastUtil.showToast(getActivity(), msg);
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
            }
        }));
    }

    /**
     * 检查是否可以提交
     */
    public void checkSubmit() {
        // Called by the host to start submission. The dialog shown here is closed by
        // showAllDialog's warning branches or by submit's callbacks.
        progressDialog.show();
        explains = new ArrayList<>();
        // Explanations are taken in list order from checked options only. Empty ones are skipped
        // and duplicates are kept.
        for (Object obj : adapter.getItems()) {
            if (obj instanceof OptionItem) {
                OptionItem item = (OptionItem) obj;
                if (item.isChecked.get()) {
                    if (!TextUtils.isEmpty(item.errorExplain)) {
                        explains.add(item.errorExplain);
                    }
                }
            }
        }
        //排序加有序检查项Ids
        subjectIds = new TreeMap<>();
        // Only options carry the checked state. A subject counts as answered when any of its
        // options, matched by subjectId, is checked.
        for (Object obj : adapter.getItems()) {
            if (obj instanceof OptionItem) {
                OptionItem item = (OptionItem) obj;
                if (item.isChecked.get()) {
                    subjectIds.put(item.subjectId, item.subjectId);
                }
            }
        }
        int importantTemp = 0;
        int commonTemp = 0;
        // Counts answered subjects by kind. Example: with importantCount 5 and 3 answered
        // important subjects, 2 important subjects are reported as still missing.
        if (subjectIds != null && subjectIds.size() > 0) {
            for (Object obj : adapter.getItems()) {
                if (obj instanceof SubjectItem) {
                    SubjectItem ms = (SubjectItem) obj;
                    if (subjectIds.containsKey(ms.subjectId)) {
                        if (ms.isImport) {
                            importantTemp++;
                        } else {
                            commonTemp++;
                        }
                    }
                }
            }
        }

        // Only template type 507 enforces the required counts. Every other type submits directly.
        if(templateType == 507){
            showAllDialog(importantCount - importantTemp, commonCount - commonTemp);
        }else{
            submit(explains);
        }
    }

    /**
     * 检查重复扣分次数是否未填写
     */
    private boolean canSubmit() {
        for (Object obj : adapter.getItems()) {
            if (obj instanceof OptionItem) {
                OptionItem item = (OptionItem) obj;

                if (item.isChecked.get()) {
                    if(item.isDeductMarks && item.num == -1){
                        ToastUtil.showToast(getActivity(), "请输入重复扣分次数");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Set from the checklist response in onUpdateUI. It is 0 until that response arrives.
     */
    private int templateType;
    /**
     * 检查表
     */
    private void getQuestionList() {

        Map<String, String> params = new HashMap<>();
        params.put("type", checkId);
        params.put("orgId", orgId);
        if (templateId != null) {
            params.put("templateId", templateId);
        }

        params.put("permissionCode", "educateModuleDsf:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));

        loadDataPost("https://www.inspection.example/gov/app/educateModuleDsf/list", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int rtstate) {
                Log.i("getQuestionList", response);
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                // A response that parses to null leaves the list unchanged. The dialog has already
                // been closed.
                QuestionMo questionMo = new Gson().fromJson(response, QuestionMo.class);

                if (questionMo != null) {
                    onUpdateUI(questionMo);
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int rtstate) {
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }
    /**
     * Copies the checklist's header values into fields used later by checkSubmit and submit. It
     * then appends module, subject and option rows to mItems in nesting order.
     */
    private void onUpdateUI(QuestionMo questionMo) {
        this.questionMo = questionMo;
        batch = questionMo.batch;
        importantCount = questionMo.importantCount;
        commonCount = questionMo.commonCount;
        uploadId = questionMo.id;
        templateType = questionMo.templateType;
        List<QuestionMo.ParentSubjectMo> list = questionMo.moduleVoList;
        //一级目录
        if (list != null && list.size() > 0) {
            for (QuestionMo.ParentSubjectMo parentSubjectMo : list) {
                ParentSubjectItem item = new ParentSubjectItem();
                item.id = parentSubjectMo.id;
                item.subject = parentSubjectMo.title;
                mItems.add(item);
                //二级目录
                List<QuestionMo.ParentSubjectMo.SubjectMo> mlist = parentSubjectMo.list;
                if (mlist != null && mlist.size() > 0) {
                    for (QuestionMo.ParentSubjectMo.SubjectMo subjectMo : mlist) {
                        SubjectItem subjectItem = new SubjectItem();
                        subjectItem.subjectId = subjectMo.id;
                        subjectItem.subjectSort = subjectMo.sort;
                        subjectItem.subject = subjectMo.title;
                        subjectItem.score = subjectMo.score;
                        // Subject type 1 marks an important subject; any other value counts as a
                        // general one in checkSubmit.
                        subjectItem.isImport = (subjectMo.type == 1);
                        subjectItem.checkStandard = subjectMo.contentExplainList;
                        mItems.add(subjectItem);
                        List<QuestionMo.ParentSubjectMo.SubjectMo.OptionMo> mMlist = subjectMo.list;
                        //三级目录单选/复选
                        if (mMlist != null && mMlist.size() > 0) {
                            for (QuestionMo.ParentSubjectMo.SubjectMo.OptionMo optionMo : mMlist) {
                                OptionItem optionItem = new OptionItem();
                                optionItem.moduleId = subjectMo.moduleId;
                                optionItem.extraPointFlag = subjectMo.extraPointFlag;
                                optionItem.moduleExtraPointFlag = subjectMo.moduleExtraPointFlag;
                                // Options are tied to their subject through contentId. The
                                // grouping in submit and checkSubmit depends on it equalling the
                                // owning subject's id.
                                optionItem.subjectId = optionMo.contentId;
                                optionItem.optionId = optionMo.id;
                                optionItem.optionSort = optionMo.sort;
                                optionItem.option = optionMo.optiontext;
                                optionItem.isanswer = optionMo.isanswer;
                                optionItem.errorExplain = optionMo.errorExplain;
                                // Subject answer type 1 means single choice. Any other value makes
                                // the options independent, each with a repeat count.
                                optionItem.isSingle = (subjectMo.antype == 1);
                                // Options flagged by the server as default are shown pre-checked.
                                optionItem.isChecked.set(optionMo.isDefaultChecked == 1);
                                optionItem.num = 1;
                                // Marks options whose repeat count can be set. Every option starts
                                // with a count of 1, set just above.
                                optionItem.isDeductMarks = optionMo.isRepeat == 1;
                                mItems.add(optionItem);
                            }
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onUpdateUI(List<EchoQuestionMo> list) {
        List<String> singleIds = new ArrayList<>();
        Map<String, String> multiNums = new TreeMap<>();
        for (EchoQuestionMo mo : list) {
            String option = mo.option;
            if (TextUtils.isEmpty(option)) {
                continue;
            }
            String[] temp = option.split(",");
            if (option.contains("$")) {
                // 形如 选项id$次数
                for (String str: temp) {
                    String[] add = str.split("\\$", -1);
                    multiNums.put(add[0], add[1]);
                }
            } else {
                for (String str: temp) {
                    singleIds.add(str);
                }
            }
        }
        for (Object obj : adapter.getItems()) {
            if (obj instanceof OptionItem) {
                OptionItem item = (OptionItem) obj;
                if (item.isSingle) {
                    //单选
                    if(singleIds.contains(String.valueOf(item.optionId))) {
                        for (Object o : adapter.getItems()) {
                            if (o instanceof OptionItem) {
                                OptionItem mo = (OptionItem) o;
                                if (mo.subjectId == item.subjectId) {
                                    mo.isChecked.set(false);
                                }
                            }
                        }
                        item.isChecked.set(true);
                    } else {
                        for (Object o : adapter.getItems()) {
                            if (o instanceof OptionItem) {
                                OptionItem mo = (OptionItem) o;
                                if (mo.optionId == item.optionId) {
                                    mo.isChecked.set(false);
                                }
                            }
                        }
                    }
                } else {
                    //不是单选
                    if (multiNums.containsKey(String.valueOf(item.optionId))) {
                        item.isChecked.set(true);
                        if (!TextUtils.isEmpty(multiNums.get(String.valueOf(item.optionId)))) {
                            item.num = Integer.valueOf(multiNums.get(String.valueOf(item.optionId)));
                        }

                    } else {
                        for (Object o : adapter.getItems()) {
                            if (o instanceof OptionItem) {
                                OptionItem mo = (OptionItem) o;
                                if (mo.optionId == item.optionId) {
                                    mo.isChecked.set(false);
                                }
                            }
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 上次回显
     */
    private void getEchoQuestionList() {

        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        params.put("yydId", orgId);
        params.put("checkWay", checkId);
        params.put("sysOrganizationId", SharedPrefUtils.getString(getActivity(),"organizationId",""));

        params.put("permissionCode", "educateModuleDsf:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));

        loadDataPost("https://www.inspection.example/gov/app/checkDsf/getResultReserve", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int rtstate) {
                Log.i("getEchoQuestionList", response);
                progressDialog.cancel();
                if (!TextUtils.isEmpty(response)) {
                    List<EchoQuestionMo> list = new Gson().fromJson(response, new TypeToken<List<EchoQuestionMo>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        int templateBatch = list.get(0).templateBatch;
                        if (batch == templateBatch) {
                            onUpdateUI(list);
                        }

                    }
                }

            }

            @Override
            public void onFailure(String response, int total, String msg, int rtstate) {
                progressDialog.cancel();
                Log.i("getEchoQuestionList", response);
            }

        }));
    }

    /**
     * Fetches the submission batch for this organization and check type. The org check type is
     * read from the "thirdType" preference, defaulting to "-1".
     */
    private void getBatch() {

        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        params.put("yydId", orgId);
        params.put("checkWay", checkId);
        params.put("dsfOrgCheckType", SharedPrefUtils.getString(getActivity(),"thirdType","-1"));

        params.put("permissionCode", "educateModuleDsf:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));

        loadDataPost("https://www.inspection.example/gov/app/checkDsf/getBatch", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int rtstate) {
                uploadBatch = response;
            }

            @Override
            public void onFailure(String response, int total, String msg, int rtstate) {
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }
    /**
     * Dismisses the shared dialog and clears the reference. Callbacks that arrive later skip the
     * dialog through their null checks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 检查还存在漏检
     *
     * @param impTemp  重点项
     * @param comTemp  一般项
     */
    private void showAllDialog(int impTemp, int comTemp) {
        if (impTemp > 0) {
            if (comTemp > 0) {
                progressDialog.cancel();
                showMsgDialog("根据检查要求，您至少还需要检查重点项" + impTemp + "项，一般项" + comTemp + "项", explains);
            } else {
                progressDialog.cancel();
                showMsgDialog("根据检查要求，您至少还需要检查重点项" + impTemp + "项", explains);
            }
        } else {
            if (comTemp > 0) {
                progressDialog.cancel();
                showMsgDialog("根据检查要求，您至少还需要检查一般项" + comTemp + "项", explains);
            } else {
                submit(explains);
            }
        }
    }

    private WtSmDialog wtSmDialog;
    /**
     * 提示弹窗
     */
    private void showMsgDialog(String info, final List<String> explains) {
        final com.example.innovation.widgets.AlertDialog mAlertDialog =
                new com.example.innovation.widgets.AlertDialog(getActivity()).builder();
        mAlertDialog.setNegativeButton(getResources().getString(R.string.cancel), null);

        final View.OnClickListener conformListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                progressDialog.show();
                submit(explains);
            }
        };
        mAlertDialog.setCancelable(false).setTitle(info).setMsg("120")
                .setPositiveButton("确认提交", conformListener).show();
    }
    /**
     * Lets the user pick which collected explanations apply to the saved result id. Save passes
     * the picked lines to submitError.
     */
    private void showExplainsDialog(List<String> explains, final String id) {
        final AlertDialog.Builder ibuilder = new AlertDialog.Builder(getActivity());
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.error_dailog2, null);
        ListView lv = v.findViewById(R.id.lv);
        final ErrorExplainAdapter mAdapter = new ErrorExplainAdapter(getActivity(), explains);
        lv.setAdapter(mAdapter);
        TextView tv_save = v.findViewById(R.id.tv_save);
        TextView tv = v.findViewById(R.id.tv);
        // 设置提示文字
        tv.setText("请选择评分说明");
        final AlertDialog idialog = ibuilder.create();
        // Window size and content are set after show(), sizing the dialog to 70% of the display
        // height and 90% of its width.
        idialog.show();
        // 获取屏幕分辨率
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        // 获取当前窗口的属性
        WindowManager.LayoutParams p = idialog.getWindow().getAttributes();
        // 设置高度宽度
        p.height = (int) (d.getHeight() * 0.7);
        p.width = (int) (d.getWidth() * 0.9);
        idialog.getWindow().setAttributes(p);
        idialog.getWindow().setContentView(v);
        idialog.setCanceledOnTouchOutside(false);
        tv_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                idialog.dismiss();
                List<String> selectitems = mAdapter.getSelectitems();
                submitError(selectitems, id);
            }
        });
    }

    /**
     * 评分说明界面提交
     */
    private void submitError(List<String> selectItems, final String id) {
        Map<String, String> int_params = new HashMap<>();
        int_params.put("organizationId", orgId);
        int_params.put("type", "0");
        int_params.put("checkWay", checkId);
        int_params.put("sysOrganizationId", SharedPrefUtils.getString(getActivity(),"organizationId",""));
        StringBuilder str = new StringBuilder();
        // Lines are joined with newlines and no trailing separator; example: ["a","b"] becomes
        // "a\nb". An empty pick sends an empty string.
        if (selectItems.size() == 0) {
            int_params.put("explain", "");
            explain = "";
        } else {
            for (int ii = 0; ii < selectItems.size(); ii++) {
                str.append(selectItems.get(ii));
                if (ii < selectItems.size() - 1) {
                    str.append("\n");
                }
            }
            int_params.put("explain", str.toString());
            explain = str.toString();
        }

        int_params.put("permissionCode", "educateModuleDsf:delete");
        int_params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        int_params.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));

        loadDataPost(HttpUrl.UpExpalin_DSF, int_params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int rtstate) {
                Intent intent = new Intent();
                intent.putExtra("templateId", String.valueOf(uploadId));
                intent.putExtra("id", id);
                // The save's result id is stored for the host before ok() is called.
                resultId = id;
                if (isFinish != null)
                    isFinish.ok();
            }

            @Override
            public void onFailure(String response, int total, String msg, int rtstate) {
                if (isFinish != null)
                    isFinish.no();
            }
        }));
    }

    /**
     * 提交
     */
    private void submit(final List<String> explains) {

        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        params.put("batch", uploadBatch);
        params.put("sysOrganizationId", SharedPrefUtils.getString(getActivity(),"organizationId",""));
        params.put("createUser", String.valueOf(SharedPrefUtils.getString(getActivity(),"id", "-1")));
        params.put("check", checkId);
        params.put("organizationId", orgId);
        params.put("templateId", String.valueOf(uploadId));
        params.put("templateBatch", String.valueOf(batch));
        params.put("templateType", String.valueOf(templateType));
        params.put("isNewVersionFlag", "1");
        // Module ids are joined with commas and the trailing comma is dropped; example: modules 3
        // and 7 give "3,7". With no module rows, moduleIds is not sent.
        StringBuffer stringBuffer = new StringBuffer();
        for(Object o : adapter.getItems()){
            if(o instanceof ParentSubjectItem){
                ParentSubjectItem item = (ParentSubjectItem) o;
                stringBuffer.append(item.id);
                stringBuffer.append(",");
            }
        }
        if(!TextUtils.isEmpty(stringBuffer.toString())){
            if(stringBuffer.toString().endsWith(",")){
                params.put("moduleIds",stringBuffer.toString().substring(0,stringBuffer.toString().length() - 1));
            }
        }
        // Keyed by subject id. Insertion order keeps subjects in the order their options first
        // appear in the list.
        Map<Long,UploadAnswerMo> answers = new LinkedHashMap<>();
        for (Object obj : adapter.getItems()) {
            if (obj instanceof OptionItem) {
                OptionItem item = (OptionItem) obj;
                // A checked option merges into its subject's entry, which may already exist as a
                // placeholder from an earlier unchecked sibling. Example: multiple choice, 11
                // unchecked, 12 checked ×3, 13 checked ×1. Option 11 creates an entry with an
                // empty option, 12 makes it "12$3", and 13 makes it "12$3,13$1".
                if (item.isChecked.get()) { //选中的
                    if(answers.containsKey(item.subjectId)){
                        UploadAnswerMo mo = answers.get(item.subjectId);
                        mo.anyType = item.isSingle ? 1 : 2;
                        if(item.isSingle){
                            // Single choice joins the checked option ids with commas, and isAnswer
                            // comes from the last checked option.
                            mo.isAnswer = item.isanswer;
                            if(!TextUtils.isEmpty(mo.option)){
                                mo.option = mo.option + "," + item.optionId;
                            }else {
                                mo.option = String.valueOf(item.optionId);
                            }

                        }else {
                            mo.extraPointFlag = item.extraPointFlag;
                            mo.moduleExtraPointFlag = item.moduleExtraPointFlag;
                            mo.moduleId = item.moduleId;
                            if(!TextUtils.isEmpty(mo.option)){
                                // Counts below 1 are sent as 1.
                                int n = item.num <= 1 ? 1 : item.num;
                                mo.option = mo.option + "," + item.optionId + "$" +  n;
                            }else {
                                int n = item.num <= 1 ? 1 : item.num;
                                mo.option = item.optionId + "$" +  n;
                            }
                        }
                    }else {
                        UploadAnswerMo mo = new UploadAnswerMo();
                        if(item.isSingle){
                            mo.isAnswer = item.isanswer;
                            mo.option = String.valueOf(item.optionId);
                        }else {
                            mo.moduleExtraPointFlag = item.moduleExtraPointFlag;
                            mo.extraPointFlag = item.extraPointFlag;
                            mo.moduleId = item.moduleId;
                            int n = item.num <= 1 ? 1 : item.num;
                            mo.option =  item.optionId + "$" +  n;
                        }
                        mo.anyType = item.isSingle ? 1 : 2;
                        answers.put(item.subjectId,mo);
                    }
                } else { //没选中的
                    // An unchecked option only creates an empty placeholder when the subject has
                    // no entry yet. It never overwrites one. isAnswer -1 marks an unanswered
                    // single-choice subject.
                    if(!answers.containsKey(item.subjectId)){
                        UploadAnswerMo mo = new UploadAnswerMo();
                        mo.anyType = item.isSingle ? 1 : 2;
                        mo.option = "";
                        if(item.isSingle){
                            mo.isAnswer = -1;
                        }else {
                            mo.moduleId = item.moduleId;
                            mo.extraPointFlag = item.extraPointFlag;
                            mo.moduleExtraPointFlag = item.moduleExtraPointFlag;
                        }
                        answers.put(item.subjectId,mo);
                    }
                }
            }
        }
        JSONArray array = new JSONArray();
        if(answers.size() > 0){
            // Fills each answer with its subject row's id, sort order, score and kind (1
            // important, 2 general), matched by subject id.
            for (Long k : answers.keySet()) {
                for (Object obj : adapter.getItems()) {
                    if (obj instanceof SubjectItem) {
                        SubjectItem mo = (SubjectItem) obj;
                        if (mo.subjectId == k) {
                            UploadAnswerMo answer = answers.get(k);
                            answer.id = mo.subjectId;
                            answer.order = mo.subjectSort;
                            answer.score = mo.score;
                            answer.type = mo.isImport ? 1 : 2;
                            answer.sort = mo.subjectSort;
                            answer.templateBatch = batch;
                        }
                    }
                }
            }

            for (Map.Entry<Long, UploadAnswerMo> longMoEntry : answers.entrySet()) {
                UploadAnswerMo answer = longMoEntry.getValue();
                JSONObject object = new JSONObject();
                try {
                    object.put("id", answer.id);
                    object.put("order", answer.sort);
                    object.put("type", answer.type);
                    object.put("templateBatch", batch);
                    object.put("option", answer.option);
                    // isAnswer is left out for single-choice subjects that have no checked option.
                    if(answer.anyType == 1){
                        //单选
                        if(answer.isAnswer != -1){
                            object.put("isAnswer", answer.isAnswer);
                        }
                    }

                    // Score, module and extra-point flags are sent only for multiple-choice
                    // subjects.
                    if(answer.anyType == 2){
                        object.put("score", answer.score);
                        object.put("moduleId", answer.moduleId);
                        object.put("extraPointFlag", answer.extraPointFlag);
                        object.put("moduleExtraPointFlag", answer.moduleExtraPointFlag);

                    }
                    object.put("problemImgs", answer.problemImgs);
                    object.put("problemImgsExplain", answer.problemImgsExplain);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(object);
            }
        } else { //检查结果为空

            //转化数据
            if (questionMo == null) {
                progressDialog.dismiss();
                ToastUtil.showToast(getActivity(), "请先配置检查表！");
                return;
            }
            List<QuestionMo.ParentSubjectMo> list = questionMo.moduleVoList;
            //一级目录
            if (list != null && list.size() > 0) {
                for (QuestionMo.ParentSubjectMo parentSubjectMo : list) {
                    List<QuestionMo.ParentSubjectMo.SubjectMo> mlist = parentSubjectMo.list;
                    if (mlist != null && mlist.size() > 0) {
                        // Builds an empty answer for every subject straight from the checklist.
                        // Single-choice subjects get an empty isAnswer and multiple-choice
                        // subjects get their score and flags.
                        for (QuestionMo.ParentSubjectMo.SubjectMo subjectMo : mlist) {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("id", subjectMo.id);
                                object.put("order", subjectMo.sort);

                                if(subjectMo.antype == 2){
                                    object.put("score", subjectMo.score);
                                    object.put("moduleId", subjectMo.moduleId);
                                    object.put("extraPointFlag", subjectMo.extraPointFlag);
                                    object.put("moduleExtraPointFlag", subjectMo.moduleExtraPointFlag);
                                }

                                if(subjectMo.antype == 1){
                                    object.put("isAnswer", "");
                                }

                                object.put("type", subjectMo.type);   //重点 一般
                                object.put("templateBatch", batch);
                                object.put("option", "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            array.put(object);
                        }
                    }
                }
            }
        }

        // The result array is sent as one JSON string parameter.
        params.put("result", array.toString());

        params.put("permissionCode", "educateModuleDsf:delete");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        Log.i("gsc", params.toString());
        loadDataPost("https://www.inspection.example/gov/app/checkJq/publicitySave", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int rtstate) {
                try {
                    // The response must be a JSON object carrying "problemResultId" and "df". If
                    // either is missing, the JSONException is caught, the fields keep their old
                    // values and ok() is not called.
                    JSONObject object = new JSONObject(response);
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }
                    // With explanations collected, the selection dialog opens. ok() is still
                    // called right away, and again once the selection is saved.
                    if (explains != null && explains.size() > 0) {
                        showExplainsDialog(explains, object.getString("problemResultId"));
                    }
                    resultId = object.getString("problemResultId");
                    df = object.getString("df");
                    if (isFinish != null)
                        isFinish.ok();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int rtstate) {
                // A failed save shows the server message, closes the dialog and calls no().
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
                if (isFinish != null)
                    isFinish.no();

            }
        }));
    }

    /**
     * 检查项Tip
     */
    private void showTipDialog(SubjectItem item) {
        tipDialog = new AlertDialog.Builder(getActivity())
                .setView(R.layout.dialog_show_check_tip)
                .setCancelable(true)
                .create();
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.show();
        Window window = tipDialog.getWindow();
        // Replaces the default window background with an empty drawable, so only the layout's own
        // background shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        window.setLayout(CommonUtils.dip2px(getActivity(), 300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Views are looked up after show(), because that is when the set layout is added to the
        // dialog.
        ImageView iv_cancel = tipDialog.findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
        RecyclerView rv_tip = tipDialog.findViewById(R.id.rv_tip);
        rv_tip.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This local adapter is separate from the list's adapter field.
        CheckStandardAdapter adapter = new CheckStandardAdapter(getActivity(), item.checkStandard);
        rv_tip.setAdapter(adapter);
    }

    private RecyclerView photoRecyclerView;
    private PhotoAdapter photoAdapter;
    private List<String> mUploadPicList;
    private final ArrayList<String> mNeedUploadImgs = new ArrayList<>();
    @Override
    public void onCamera() {
        // Launches the camera through the picture selector with request code 909.
        PictureSelectorUtils.openCamera(getContext()).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel model =  PictureSelectorUtils.openAlbum(getContext());
        // 剩余可选择数 = 总数 - 所有数 +　(＋号无法删 除会多算一个)
        model.setMaxSelectNum(6 - (photoAdapter.getItemCount() - 1));
        // Opens the album through the picture selector with request code 188.
        model.forResult(188);
    }
}
