/*
 * Loads a self-inspection question template for one organization, restores answers already saved
 * for the current template batch, lets the user answer through the list adapter, and posts the
 * results. initData starts two requests. The template request parses modules and pre-checked
 * defaults and only then fetches saved answers; the batch request stores the batch string sent on
 * submit. The adapter and this activity share chosedMap, chosedIds, choiceIds and chosedSelcts, so
 * answers picked in the list are what submit serializes. Submission may first warn about required
 * items left unchecked, and may then show wrong-answer explanations whose selection is posted
 * before the activity finishes with result code 3.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.ErrorExplainAdapter;
import com.example.innovation.adapter.Question_new_Adapter;
import com.example.innovation.bean.AnswerResultBean;
import com.example.innovation.bean.QuestionAfterBean;
import com.example.innovation.bean.QuestionSBeans;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.AlertDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自查自检题目
 */
public class EnterpriseQuestions_newActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.ib_add) ImageButton ibAdd;
    @BindView(R.id.iv_selTime) ImageView ivSelTime;

    @BindView(R.id.lv) ListView lv;
    /**
     * Created in initData with the shared answer collections. It gets the real template type later
     * through setTemplateType, because templateType is still 0 when the adapter is built.
     */
    Question_new_Adapter new_adapter;
    @BindView(R.id.pb_connect) ProgressBar pbConnect;
    @BindView(R.id.pb_small) ProgressBar pbSmall;
    @BindView(R.id.rltitle) RelativeLayout rltitle;
    @BindView(R.id.tv_save) TextView tvSave;
    @BindView(R.id.tv_title) TextView tvTitle;
    /**
     * Raw response body of the batch request, sent as the "batch" parameter on submit; it stays
     * null until that request succeeds.
     */
    private String batch;
    private String templateId;
    /**
     * Template batch number parsed from the template response. Saved answers are restored only
     * when their templateBatch equals it, and it is written into every submitted answer.
     */
    private int _batch;
    @BindView(R.id.ll_btn_ok) LinearLayout llBtnOk;
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.iv_search) ImageView ivSearch;
    /**
     * Modules exactly as parsed from the template response; saveQuestions scans them to look up
     * each restored question's score.
     */
    private List<QuestionSBeans.ModuleVoListBean> moduleVoList1;
    /**
     * A value of 507 makes submit check the required important and common counts before posting.
     */
    private int templateType;//模板类型
    /**
     * Inspection mode from the launching Intent, sent as "type" when loading the template and as
     * "check" or "checkWay" in the other requests.
     */
    private String check;
    /**
     * Created in initData and shared by every request; each callback cancels or dismisses it, and
     * onDestroy dismisses it if it is still showing.
     */
    private ProgressDialog progressDialog;

    @BindView(R.id.tv_selTime) TextView tvSelTime;

    /**
     * Organization id from the Intent, sent as orgId, yydId or organizationId depending on the
     * request.
     */
    private String yydId;
    /**
     * Backing list of the adapter; modules are appended once the template arrives, so submit
     * treats an empty list as not yet checked.
     */
    List<QuestionSBeans.ModuleVoListBean> questionBeans = new ArrayList<>();
    List<QuestionAfterBean> chosedSelcts = new ArrayList<>();
    /**
     * Flat list of restored option ids, plus parallel lists of restored question ids and orders,
     * filled in the order saved answers arrive.
     */
    List<String> choiceIds = new ArrayList<>(), choiceTitleIds = new ArrayList<>(),
            orders = new ArrayList<>();
    /**
     * Answer per question key (default-checked options are keyed by the option's contentId).
     * Restored answers overwrite entries, and submit adds blank answers for questions missing from
     * it.
     */
    private final Map<String, AnswerResultBean> chosedMap = new HashMap<>();
    /**
     * Question key to chosen option id; for a multi-option answer only the last id survives, e.g.
     * "12,15" leaves "15".
     */
    private final Map<String, String> chosedIds = new HashMap<>();
    /**
     * Template id from the template response, sent as templateId and returned to the caller in the
     * result Intent.
     */
    private String _id = "";

    @Override public int setContentViewId() {
        return R.layout.act_questionpage;
    }

    /**
     * Gives the adapter or other code the shared list of chosen options.
     */
    public List<QuestionAfterBean> getChosedSelcts() {
        return chosedSelcts;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Reads the launch extras and turns the save text view into the submit button; binding must
     * come first because the bound views are null until then.
     */
    @Override void initView() {
        ButterKnife.bind(this);
        yydId = getIntent().getStringExtra("yydId");
        templateId = getIntent().getStringExtra("templateId");
        String titleName = getIntent().getStringExtra("titleName");
        tvTitle.setText(titleName);
        check = getIntent().getStringExtra("check");
        tvSave.setText("提交");
        tvSave.setVisibility(View.VISIBLE);
    }

    @Override void setOnListener() {

    }

    /**
     * Only the submit button is routed here.
     */
    @OnClick({ R.id.tv_save })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save: //提交
                submit();

                break;
        }
    }

    /**
     * Required numbers of important and common items, read from the template response when
     * present; they stay 0 otherwise, so no shortfall is reported.
     */
    private int importantCount;
    private int commonCount;

    /**
     * 提交
     */
    private void submit() {
        // Validates, builds the request and either posts or warns first. The dialog is shown
        // before validation, so every early return below must dismiss or cancel it again.
        progressDialog.show();
        // The first module's question list is checked for null here; other modules without a
        // question list are skipped while the answers are built.
        if (questionBeans.size() == 0 || questionBeans.get(0).getList() == null) {
            ToastUtil.showToast(this, "您还没有进行检查");
            progressDialog.dismiss();
            return;
        } else {
            // Request parameters; createUser falls back to "-1" when no id is stored.
            final Map<String, String> map = new HashMap<>();
            map.put("type", "0");
            map.put("batch", batch);
            map.put("sysOrganizationId",
                    SharedPrefUtils.getString(nowActivity,
                            "organizationId", ""));
            Context applicationContext = EnterpriseQuestions_newActivity.this.getApplicationContext();
            String id = SharedPrefUtils.getString(applicationContext, "id", "-1");
            map.put("createUser", id + "");
            map.put("check", check);
            map.put("organizationId", yydId + "");
            map.put("templateId", _id);
            // Module ids are joined with commas, e.g. modules 3, 7 and 9 give "3,7,9".
            List<String> moduleIds = new ArrayList<>();
            for (int i = 0; i < questionBeans.size(); i++) {
                moduleIds.add(questionBeans.get(i).getId() + "");
            }
            StringBuilder bulder = new StringBuilder();
            for (int i = 0; i < moduleIds.size(); i++) {
                bulder.append(moduleIds.get(i));
                if (i < moduleIds.size() - 1) {
                    bulder.append(",");
                }
            }
            Log.i("gsc", "----moduleIds-----" + bulder);
            map.put("moduleIds", bulder.toString());
            map.put("templateBatch", _batch + "");
            map.put("templateType", templateType + "");

            for (int j = 0; j < chosedSelcts.size(); j++) {
                QuestionAfterBean afterBean = chosedSelcts.get(j);
                afterBean.getId();
                afterBean.getIsAnswer();
                afterBean.getOption();
                afterBean.getOrder();
                afterBean.getType();
                afterBean.getScore();
            }

            // Explanations are rebuilt on every submit so a repeated tap does not duplicate
            // entries.
            expalns = new ArrayList<>();
            for (QuestionSBeans.ModuleVoListBean moduleVOS : questionBeans) {
                if (moduleVOS.getList() == null) {
                    continue;
                }
                for (QuestionSBeans.ModuleVoListBean.ListBean lists : moduleVOS.getList()) {
                    String id2 = lists.getId();
                    int type = lists.getType();
                    // A question without an entry gets a blank answer with an empty option so
                    // every question is still sent; the empty option keeps it out of the answered
                    // counts below.
                    if (!chosedMap.containsKey(id2 + "")) {
                        AnswerResultBean answerResultBean = new AnswerResultBean();
                        answerResultBean.setId(id2 + "");
                        answerResultBean.setSort(lists.getSort());
                        answerResultBean.setType(type);
                        answerResultBean.setOrder(lists.getSort() + "");
                        answerResultBean.setScore(lists.getScore() + "");
                        answerResultBean.setOption("");
                        answerResultBean.setTemplateBatch(Integer.valueOf(_batch));
                        chosedMap.put(id2 + "", answerResultBean);
                    } else {
                        AnswerResultBean answerResultBean = chosedMap.get(String.valueOf(id2));
                        List<QuestionSBeans.ModuleVoListBean.ListBean.ListBean1> list1 =
                                lists.getList();
                        // Each chosen option id is matched against the question's options, and the
                        // explanation of every chosen option whose isanswer is 2 is collected.
                        // Example: option "12,15" where option 15 has isanswer 2 and an
                        // explanation adds that explanation once.
                        String option = answerResultBean.getOption();
                        if (!TextUtils.isEmpty(option)) {
                            String[] options = option.split(",");
                            for (QuestionSBeans.ModuleVoListBean.ListBean.ListBean1 listBean : list1) {
                                if (options == null || options.length <= 0) continue;
                                for (String s : options) {

                                    if (s.equals(listBean.getId() + "")) {
                                        if (listBean.getIsanswer() == 2) {
                                            if (!TextUtils.isEmpty(listBean.getErrorExplain())) {
                                                expalns.add(listBean.getErrorExplain());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A null answer in the map aborts submission with the not-checked message.
            Iterator<String> iterator1 = chosedMap.keySet().iterator();
            List<AnswerResultBean> beans = new ArrayList<>();
            while (iterator1.hasNext()) {
                AnswerResultBean bea = chosedMap.get(iterator1.next());
                if (bea == null) {
                    ToastUtil.showToast(this, "您还没有进行检查");
                    progressDialog.cancel();
                    return;
                }
                AnswerResultBean bean = bea;
                bean.setId(bea.getId());
                bean.setScore(bea.getScore());
                bean.setType(bea.getType());
                bean.setOrder(bea.getOrder());
                bean.setOption(bea.getOption());
                bean.setOrder(bea.getOrder());
                bean.setType(bea.getType());
                bean.setTemplateBatch(bea.getTemplateBatch());
                beans.add(bean);
            }

            // Serializes every answer; isAnswer is included only for answered entries, and
            // templateBatch always comes from _batch rather than from the stored bean.
            JSONArray jsonArray = new JSONArray();

            for (Map.Entry<String, AnswerResultBean> entry : chosedMap.entrySet()) {
                String key = entry.getKey();
                AnswerResultBean value = entry.getValue();
                JSONObject object = new JSONObject();
                try {
                    object.put("order", value.getOrder());
                    object.put("id", value.getId());
                    object.put("score", value.getScore());
                    object.put("type", value.getType());
                    object.put("option", value.getOption());
                    object.put("templateBatch", _batch);
                    object.put("sort", value.getSort());
                    if (!TextUtils.isEmpty(value.getOption())) {
                        object.put("isAnswer", value.getIsAnswer());
                    }

                    jsonArray.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String jsonStr = jsonArray.toString();
            /**
             * 判断检查完成的 每一项
             */
            if (importNum != 0) {
                importNum = 0;
            }
            if (commonNUm != 0) {
                commonNUm = 0;
            }

            // Counts answered entries, type 1 as important and every other type as common.
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getType() == 1) {
                    if (!TextUtils.isEmpty(beans.get(i).getOption())) {
                        importNum++;
                    }
                } else {
                    if (!TextUtils.isEmpty(beans.get(i).getOption())) {
                        commonNUm++;
                    }
                }
            }
            // Remaining required items, e.g. importantCount 5 with 3 answered important items
            // gives 2; zero or a negative value means the requirement is met.
            int temp = importantCount - importNum;
            int tmep1 = commonCount - commonNUm;
            map.put("result", jsonStr);
            // Only templates of type 507 enforce the minimum counts; other types post right away.
            if (templateType == 507) {
                showAllDialog(map, temp, tmep1, "根据检查要求，您至少还需要检查重点项",
                        "根据检查要求，您至少还需要检查一般项");
            } else {
                _sumit(map, expalns);
            }
        }
    }

    int importNum = 0;
    int commonNUm = 0;

    /**
     * Cancels the waiting dialog, then posts directly when nothing is missing or builds a warning
     * naming the shortfall. Example: temp 2 and tmep1 4 give the important text followed by
     * "2项，一般项4项".
     */
    private void showAllDialog(Map<String, String> map, int temp, int tmep1,
            String importantText, String commonText) {
        progressDialog.cancel();
        if (temp <= 0 && tmep1 <= 0) {
            _sumit(map, expalns);
        } else if (temp <= 0 && tmep1 > 0) {
            String tipMsg = commonText + tmep1 + "项";
            ShowMsgDialog(tipMsg, expalns, map);
        } else if (tmep1 <= 0 && temp > 0) {
            String tipMsg = importantText + temp + "项";
            ShowMsgDialog(tipMsg, expalns, map);
        } else if (temp > 0 && tmep1 > 0) {
            String tipMsg =
                    importantText + temp + "项，一般项" + tmep1 + "项";
            ShowMsgDialog(tipMsg, expalns, map);
        }
    }

    /**
     * Warning dialog that back cannot dismiss. The cancel button only closes it so the user can
     * keep checking, while the confirm button posts anyway with the collected explanations.
     */
    private void ShowMsgDialog(String message, final List<String> selectItems,
            final Map<String, String> map) {
        AlertDialog mAlertDialog = new AlertDialog(this).builder();
        mAlertDialog.setNegativeButton(getResources().getString(R.string.cancel), null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                mAlertDialog.dismiss();
                _sumit(map, selectItems);
            }
        };
        mAlertDialog.setCancelable(false)
                .setTitle(message)
                .setMsg("120")
                .setPositiveButton("确认提交", listener)
                .show();
    }

    /**
     * Posts the answers. On success with collected explanations the explanation dialog takes over
     * and finishing waits for submitError; otherwise the activity returns the template id with
     * result code 3 and closes.
     */
    private void _sumit(Map<String, String> map, final List<String> selectItems) {

        loadDataPost("https://www.inspection.example/zsagov/app/educateModule/publicitySave", map,
                new MyStringCallback(EnterpriseQuestions_newActivity.this, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int StatusCode, String result, int op) {

                        //如果有错误解释 显示错误解释对话框
                        if (selectItems != null && selectItems.size() > 0) {
                            showExplanis(selectItems, map);
                            progressDialog.dismiss();
                        } else {
                            Intent it = new Intent();
                            it.putExtra("templateId", _id);
                            setResult(3, it);

                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String response, int StatusCode, String msg, int op) {
                        Toast.makeText(EnterpriseQuestions_newActivity.this, msg,
                                Toast.LENGTH_SHORT).show();

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        Log.i("onSuccess", response);
                    }
                }));
    }

    /**
     * Sends the explanations the user ticked joined by newlines, e.g. ["a","b"] becomes "a\nb",
     * and an empty selection sends an empty explain. The activity finishes only when this request
     * succeeds.
     */
    private void submitError(List<String> selectItems) {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", yydId + "");
        map.put("type", "0");
        map.put("checkWay", check);
        StringBuilder stringBuilder = new StringBuilder();
        if (selectItems.size() == 0) {
            map.put("explain", "");
        } else {
            for (int j = 0; j < selectItems.size(); j++) {
                stringBuilder.append(selectItems.get(j));
                if (j < selectItems.size() - 1) {
                    stringBuilder.append("\n");
                }
            }
            map.put("explain", stringBuilder.toString());
        }

        loadDataPost(HttpUrl.UpExpalin, map,
                new MyStringCallback(EnterpriseQuestions_newActivity.this, new DealCallBacks() {
                    @Override
                    public void onSuccess(String allData, int total, String msg, int op) {
                        progressDialog.cancel();

                        Intent it = new Intent();
                        it.putExtra("templateId", _id);
                        setResult(3, it);

                        finish();

                        ToastUtil.showToast(EnterpriseQuestions_newActivity.this, msg);
                    }

                    @Override
                    public void onFailure(String allData, int total, String msg, int op) {
                        progressDialog.cancel();
                        ToastUtil.showToast(EnterpriseQuestions_newActivity.this, msg);
                    }
                }));
    }

    List<String> expalns = new ArrayList<>();

    /**
     * 选项解释对话框
     */
    private void showExplanis(final List<String> expalns, final Map<String, String> map) {
        // Shows the explanations in a list inside a dialog sized to 70% of screen height and 90%
        // of width, e.g. a 1920-pixel-high screen gives 1344.
        final androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(this);  //先得到构造器
        final View view =
                LayoutInflater.from(this).inflate(R.layout.error_dailog2, null);  //装载布局文件
        ListView lv = (ListView) view.findViewById(R.id.lv);
        final ErrorExplainAdapter erorAdr = new ErrorExplainAdapter(this, expalns);
        lv.setAdapter(erorAdr);

        TextView tv_save = (TextView) view.findViewById(R.id.tv_save);

        final androidx.appcompat.app.AlertDialog dialog = builder.create();  //获取dialog
        dialog.show();  //显示对话框

        // Window attributes and content view are set after show(), and setContentView replaces the
        // dialog's own layout with the inflated view.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        params.height = (int) (defaultDisplay.getHeight() * 0.7);  //高度设置为屏幕的0.7
        params.width = (int) (defaultDisplay.getWidth() * 0.9);
        dialog.getWindow().setAttributes(params);     //设置生效

        dialog.getWindow().setContentView(view);
        // Only the save button closes the dialog; its selection goes to submitError.
        dialog.setCanceledOnTouchOutside(false);

        //保存选中项，并提交错误
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
                List<String> selectitems = erorAdr.getSelectitems();

                submitError(selectitems);
            }
        });
    }

    @Override public void loadMore() {

    }

    @Override public void refresh() {

    }

    /**
     * The adapter must exist before getQuestionList, because that callback appends to the
     * adapter's list and calls setTemplateType on it. The two requests run independently, so batch
     * may arrive before or after the template.
     */
    @Override public void initData() {
        progressDialog = ShowDialog(R.string.please_wait);
        new_adapter = new Question_new_Adapter(this, questionBeans, chosedSelcts, chosedIds,
                chosedMap, choiceIds, templateType);
        lv.setAdapter(new_adapter);

        getQuestionList();
        getBatch();
    }

    /**
     * 再次获取已检查项
     */

    private void getansData() {
        // Fetches earlier saved answers. getQuestionList calls this only after the template is
        // parsed, because saveQuestions needs moduleVoList1 and _batch.
        final Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        map.put("yydId", yydId + "");
        map.put("checkWay", check);
        loadDataPost("https://www.inspection.example/zsagov/app/check/getResultReserve", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override public void onSuccess(String response, int total, String msg, int op) {
                        progressDialog.cancel();
                        // An empty body means there is nothing to restore.
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        try {
                            // The first element's templateBatch decides for the whole array; an
                            // empty array throws at getJSONObject(0) and is only logged.
                            JSONArray jsonArray = new JSONArray(response);
                            int templateBatch =
                                    jsonArray.getJSONObject(0).getInt("templateBatch");

                            if (_batch == templateBatch) {
                                saveQuestions(jsonArray);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override public void onFailure(String allData, int total, String msg, int op) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
    }

    List<QuestionAfterBean> afterBeans = new ArrayList<>();

    /**
     * Turns each saved answer into an AnswerResultBean in chosedMap, overwriting defaults, and
     * fills choiceIds, chosedIds, choiceTitleIds and orders. id, order, option and type are
     * required: a missing one throws out of the loop, and earlier entries stay restored.
     */
    private void saveQuestions(JSONArray jsonArray) throws JSONException {

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.getJSONObject(i);
            String id = obj.getString("id");
            choiceTitleIds.add(id);
            String order = obj.getString("order");
            orders.add(order);
            String option = obj.getString("option");
            int type = obj.getInt("type");
            int isAnswer1 = 0;
            try {
                isAnswer1 = obj.getInt("isAnswer");
                obj.getString("score");
            } catch (Exception e) {
                // isAnswer and score may be missing; the answer is stored regardless
            } finally {
                AnswerResultBean answerResultBean = new AnswerResultBean();
                answerResultBean.setId(id);
                // Example: option "12,15" becomes chosedAnswer [12, 15] and adds both ids to
                // choiceIds; an empty option adds one empty string.
                if (!TextUtils.isEmpty(option)) {
                    String[] choiceIdArr = option.split(",");
                    answerResultBean.setChosedAnswer(Arrays.asList(choiceIdArr));
                    for (int a = 0; a < choiceIdArr.length; a++) {
                        String arrId = choiceIdArr[a];
                        choiceIds.add(arrId);

                        chosedIds.put(id, arrId);
                    }
                } else {
                    choiceIds.add("");

                    chosedIds.put(id, "");
                }

                // The score comes from the template question with the same id; with no match the
                // score stays unset.
                for (int l = 0; l < moduleVoList1.size(); l++) {
                    for (int j = 0; j < moduleVoList1.get(l).getList().size(); j++) {
                        int score1 = moduleVoList1.get(l).getList().get(j).getScore();
                        if (id.equals(moduleVoList1.get(l).getList().get(j).getId())) {
                            answerResultBean.setScore(String.valueOf(score1));
                        }
                    }
                }

                answerResultBean.setType(type);
                answerResultBean.setOrder(order);
                answerResultBean.setIsAnswer(isAnswer1);
                answerResultBean.setOption(option);

                chosedMap.put(id, answerResultBean);
            }
        }
        chosedSelcts.addAll(afterBeans);
        // Refreshes the list so restored choices appear.
        new_adapter.notifyDataSetChanged();

        Log.i("gsc", "======" + chosedMap.toString());
    }

    /**
     * Loads the template for this organization; on failure submitting is disabled, since there
     * would be no questions to send.
     */
    private void getQuestionList() {

        Map<String, String> map2 = new HashMap<>();

        map2.put("type", check);
        map2.put("orgId", yydId + "");
        loadDataPost("https://www.inspection.example/zsagov/app/educateModule/list", map2,
                new MyStringCallback(EnterpriseQuestions_newActivity.this, new DealCallBacks() {
                    @Override public void onSuccess(String getCusResult, int total, String msg,
                            int op) {
                        progressDialog.cancel();
                        processSellerList1(getCusResult);

                        getansData();
                    }

                    @Override public void onFailure(String response, int total, String msg, int op) {
                        progressDialog.cancel();
                        ToastUtil.showToast(EnterpriseQuestions_newActivity.this, msg);
                        tvSave.setEnabled(false);
                    }
                }));
    }

    /**
     * Parses the template response twice: with JSONObject for the scalar fields and with Gson for
     * the module tree appended to questionBeans.
     */
    private void processSellerList1(String getCusResult) {
        try {
            JSONObject obj = new JSONObject(getCusResult);
            templateType = obj.getInt("templateType");//模板类型
            _id = obj.getString("id");

            String moduleVoListStr = obj.getString("moduleVoList");
            Gson gson = new Gson();

            Type type1 = new TypeToken<QuestionSBeans>() {
            }.getType();
            QuestionSBeans questionSBeans = gson.fromJson(getCusResult, type1);
            moduleVoList1 = questionSBeans.getModuleVoList();
            questionBeans.addAll(moduleVoList1);

            new_adapter.setTemplateType(templateType);

            // batch is read in finally, so it is tried even when the counts are missing. If batch
            // itself is missing, its JSONException reaches the outer catch and the default-check
            // pass below is skipped.
            try {
                importantCount = obj.getInt("importantCount");
                commonCount = obj.getInt("commonCount");
            } catch (Exception e) {
                // the counts are optional
            } finally {
                _batch = obj.getInt("batch");
            }

            // Pre-selects default-checked options. Each option with isDefaultChecked 1 becomes an
            // answer keyed by its contentId, only the first such option per key is kept, and
            // explanations are copied only for isanswer 2.
            if (moduleVoList1 != null && moduleVoList1.size() > 0) {
                for (QuestionSBeans.ModuleVoListBean module : moduleVoList1) {
                    List<QuestionSBeans.ModuleVoListBean.ListBean> list = module.getList();
                    if (list != null && list.size() > 0) {
                        for (QuestionSBeans.ModuleVoListBean.ListBean lists : list) {
                            int score = lists.getScore();
                            int type = lists.getType();
                            String id = lists.getId();
                            List<QuestionSBeans.ModuleVoListBean.ListBean.ListBean1> list1 = lists.getList();

                            if (list1 != null && list1.size() > 0) {
                                for (QuestionSBeans.ModuleVoListBean.ListBean.ListBean1 beans : list1) {
                                    AnswerResultBean bean = new AnswerResultBean();
                                    bean.setId(id + "");
                                    bean.setScore(String.valueOf(score));
                                    bean.setType(type);
                                    bean.setIsAnswer(beans.getIsanswer());
                                    bean.setOrder(String.valueOf(lists.getSort()));
                                    if (beans.getIsDefaultChecked() == 1) {
                                        bean.setOption(beans.getId() + "");
                                        if (beans.getIsanswer() == 2) {
                                            if (!TextUtils.isEmpty(beans.getErrorExplain())) {
                                                bean.setErrorExplain(beans.getErrorExplain());
                                            }
                                        }

                                        if (!chosedMap.containsKey(String.valueOf(beans.getContentId()))) {
                                            chosedMap.put(String.valueOf(beans.getContentId()), bean);
                                            chosedIds.put(String.valueOf(beans.getContentId()),
                                                    String.valueOf(beans.getId()));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // An empty module list shows the no-questions message and leaves the list as it is.
            if (moduleVoList1.size() == 0) {
                ToastUtil.showToast(this, "没有题目！");
                return;
            } else {

                new_adapter.notifyDataSetChanged();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Fetches the batch for this organization and mode; the raw response becomes batch for submit.
     */
    private void getBatch() {
        final Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        map.put("yydId", yydId + "");
        map.put("checkWay", check);
        loadDataPost("https://www.inspection.example/zsagov/app/check/getBatch", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override public void onSuccess(String response, int total, String msg, int op) {
                        progressDialog.cancel();
                        batch = response;
                    }

                    @Override public void onFailure(String allData, int total, String msg, int op) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
    }
}
