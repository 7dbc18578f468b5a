/*
 * Screen for entering a staff assessment: the user picks one person from a wheel and submits that
 * person's answers to a set of questions. initData issues two independent POST requests. One
 * appends the organisation's people to userInfoList, which the wheel shows. The other restores
 * saved answers into chosedMap, the map the list adapter also holds. Submitting needs both a
 * picked person (plId) and at least one entry in chosedMap. The entries are flattened into a JSON
 * array and posted, and on success the screen returns result code 3 and closes.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseWheel;
import com.evdevel.view.listener.OnChangeListener;
import com.example.innovation.R;
import com.example.innovation.adapter.EnterpriseQuestionsItemAdaper;
import com.example.innovation.bean.ChosedAnswerBean;
import com.example.innovation.bean.EnterpriseQuestions;
import com.example.innovation.bean.StaffCheckContentUserBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * refresh and loadMore come from BaseRefreshListener; both are empty because initView turns off
 * pull-to-refresh and load-more.
 */
public class ChosePeopleCheckActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_chose_person)
    TextView btnChosePerson;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private ProgressDialog progressDialog;
    /**
     * plId is set only by the wheel's onChange and stays null until a person is picked; yydId and
     * batch come from the launching intent and are sent with every request.
     */
    private String plId, yydId, batch;
    private EnterpriseQuestionsItemAdaper enterpriseQuestionsAdapter;
    private List<EnterpriseQuestions.Radio> enterpriseQuestionsList;
    /**
     * Keyed by question id; the same map instance is passed to the adapter, and submitData sends
     * whatever it holds at the moment of submission.
     */
    private Map<String, EnterpriseQuestions.Radio> chosedMap;
    /**
     * Final and shared by reference: the wheel's adapter is built over this exact list, and
     * getPeopleData appends into it rather than replacing it.
     */
    private final List<StaffCheckContentUserBean> userInfoList = new ArrayList<>();
    /**
     * Created on the first tap of the person button and reused afterwards, so the wheel is built
     * only once.
     */
    private ChooseWheel<StaffCheckContentUserBean> typeChoseView;

    @Override
    public int setContentViewId() {
        return R.layout.activity_chosechecked_personal;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        pullToRefreshLayout.setCanLoadMore(false);
        pullToRefreshLayout.setCanRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // The dialog is created here and dismissed when the people-list request finishes, whether
        // it succeeds or fails.
        progressDialog = ShowDialog(R.string.please_wait);
        tvTitle.setText(getString(R.string.personnel_assessment));
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("提交");
        yydId = getIntent().getStringExtra("yydId");
        batch = getIntent().getStringExtra("batch");
        enterpriseQuestionsList = new ArrayList<>();
        chosedMap = new HashMap<>();
        enterpriseQuestionsAdapter = new EnterpriseQuestionsItemAdaper(this, enterpriseQuestionsList, chosedMap, 1);
        recyclerView.setAdapter(enterpriseQuestionsAdapter);
        // The two requests run independently, so their callbacks can arrive in either order.
        getPeopleData();
        getansData();
    }

    @Override
    void setOnListener() {
        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    /**
     * Loads answers saved earlier for this organisation (type "2") and turns each one into a Radio
     * in chosedMap. A bean whose option is "A,C" becomes a chosen-answer list ["A","C"]. Beans
     * with an empty option are skipped, and a later bean with the same id overwrites an earlier
     * one.
     */
    private void getansData() {
        Map<String, String> parammap = new HashMap<String, String>();
        parammap.put("type", "2");
        // If the intent carried no yydId, concatenating with "" sends the literal text "null".
        parammap.put("yydId", yydId + "");

        loadDataPost("https://www.inspection.example/zsagov/app/check/getResultReserve", parammap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                List<ChosedAnswerBean> chosedAnswerBeans = new Gson().fromJson(response, new TypeToken<List<ChosedAnswerBean>>() {
                }.getType());
                if (chosedAnswerBeans != null) {
                    for (ChosedAnswerBean chosedAnswerBean : chosedAnswerBeans) {
                        if (!Util.isEmpty(chosedAnswerBean.getOption())) {
                            String[] options = chosedAnswerBean.getOption().split(",");
                            List<String> chosedAnswers = new ArrayList<>();
                            for (int j = 0; j < options.length; j++) {
                                chosedAnswers.add(options[j]);
                            }
                            EnterpriseQuestions enterpriseQuestions = new EnterpriseQuestions();
                            // Radio is an inner class, so it needs an enclosing
                            // EnterpriseQuestions instance to be created.
                            EnterpriseQuestions.Radio radio = enterpriseQuestions.new Radio();
                            radio.setChosedAnswer(chosedAnswers);
                            radio.setOrder(chosedAnswerBean.getOrder());
                            radio.setId(chosedAnswerBean.getId());
                            radio.setType(chosedAnswerBean.getType());
                            radio.setExplain(chosedAnswerBean.getExplain());
                            radio.setScore(chosedAnswerBean.getExplain());
                            radio.setAnswer(chosedAnswerBean.getOther());
                            chosedMap.put(chosedAnswerBean.getId(), radio);
                        }
                    }
                    // Refreshes the list once, after every restored answer is in the map, so the
                    // rows can show the preselected options.
                    enterpriseQuestionsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Fetches the people of the organisation yydId, with the stored user id and organisation id
     * passed as permission parameters. The "rows" array of the JSON reply is parsed into
     * StaffCheckContentUserBean items.
     */
    private void getPeopleData() {
        Map<String, String> data = new HashMap<>();
        data.put("organizationId", yydId);
        data.put("page", "-1");
        data.put("permissionCode", "appEmployeeManagement:select");
        data.put("permissionUserId", SharedPrefUtils.getString(this, "id", "-1") + "");
        data.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.inspection.example/zsagov/app/userOrganization/selectPeopleList", data, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int error) {
                // Dismisses the dialog opened in initData before parsing, so the dialog still
                // closes if parsing throws a JSONException.
                progressDialog.cancel();
                try {
                    JSONObject rspJson = new JSONObject(result);
                    String rows_json = rspJson.getString("rows");
                    List<StaffCheckContentUserBean> contentList = new Gson().fromJson(rows_json, new TypeToken<List<StaffCheckContentUserBean>>() {
                            }.getType());
                    if (contentList != null) {
                        // Appends rather than replaces; this request is issued once per initData,
                        // so the list is filled once.
                        userInfoList.addAll(contentList);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Checks that a person is picked before checking that answers exist, so a missing person is
     * reported first. The dialog is shown before these checks, so each early return must cancel
     * it.
     */
    private void submitData() {
        progressDialog.show();
        if (Util.isEmpty(plId)) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请选择检测人员");
            return;
        }
        if (chosedMap.size() == 0) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请完成测试题目");
            return;
        }
        // HashMap key order is unspecified, so the array order is unrelated to question order;
        // each entry carries its own order value instead.
        Iterator iterator = chosedMap.keySet().iterator();
        EnterpriseQuestions.Radio radio;
        List<ChosedAnswerBean> chosedAnswerBeanList = new ArrayList<ChosedAnswerBean>();
        ChosedAnswerBean chosedAnswerBean;

        while (iterator.hasNext()) {
            radio = chosedMap.get(iterator.next());
            chosedAnswerBean = new ChosedAnswerBean();
            // Appending "" turns a null score into the text "null".
            chosedAnswerBean.setExplain(radio.getScore() + "");

            chosedAnswerBean.setId(radio.getId());
            chosedAnswerBean.setOther(radio.getAnswer());

            // Chosen options are sent as a comma-separated list
            StringBuffer stringBuffer = new StringBuffer();
            // Joins the chosen options with commas and no trailing separator: ["A","C"] becomes
            // "A,C", one option stays as it is, and an empty list gives "".
            for (int q = 0; q < radio.getChosedAnswer().size(); q++) {
                stringBuffer.append(radio.getChosedAnswer().get(q));
                if (q < radio.getChosedAnswer().size() - 1) {
                    stringBuffer.append(",");
                }
            }
            chosedAnswerBean.setOption(stringBuffer.toString());
            chosedAnswerBean.setOrder(radio.getOrder());
            chosedAnswerBean.setType(radio.getType());
            chosedAnswerBeanList.add(chosedAnswerBean);
        }
        // The whole answer list goes to the server as a single JSON array string in the "result"
        // parameter.
        String customJSONString = new Gson().toJson(chosedAnswerBeanList);
        Map<String, String> data = new HashMap<>();
        data.put("result", customJSONString);

        data.put("organizationId", yydId);
        // The region comes from the stored "chargeArea" value, and createUser from the stored user
        // id, which defaults to "0".
        data.put("sysOrganizationId", SharedPrefUtils.getString(nowActivity, "chargeArea", ""));
        data.put("state", "1");
        data.put("userId", plId);
        data.put("template", "3");
        data.put("batch", batch);
        data.put("createUser", SharedPrefUtils.getString(nowActivity, "id", "0") + "");
        data.put("type", "2");
        data.put("conclusion", "");
        loadDataPost("https://www.inspection.example/zsagov/app/check/publicitySave", data, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "提交成功！");
                // Result code 3 lets the calling screen tell that the assessment was submitted
                // before it closed.
                setResult(3);
                finish();
            }

            @Override
            public void onFailure(String result, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));

    }

    @OnClick({R.id.btn_chose_person, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chose_person:
                // The wheel adapter indexes userInfoList directly in getItemText, so it shows
                // whatever the list holds.
                if (typeChoseView == null) {
                    typeChoseView = new ChooseWheel<StaffCheckContentUserBean>(nowActivity, new BaseWheelAdapter<StaffCheckContentUserBean>(nowActivity, userInfoList) {

                        @Override
                        protected CharSequence getItemText(int index) {
                            StaffCheckContentUserBean item = userInfoList.get(index);
                            return item != null ? item.getName() : null;
                        }
                    }, new OnChangeListener<StaffCheckContentUserBean>() {
                        @Override
                        public void onChange(StaffCheckContentUserBean staffCheckContentUserBean) {
                            // The picked person's sysUserId becomes plId, which submitData sends
                            // as "userId" and checks before submitting.
                            plId = staffCheckContentUserBean.getSysUserId();
                            btnChosePerson.setText(staffCheckContentUserBean.getName());
                        }
                    });
                    typeChoseView.bindData(userInfoList);
                }
                // Hides the soft keyboard first so it does not cover the wheel popup.
                Utils.hideKeyBoard(nowActivity);
                typeChoseView.show(view);
                break;
            case R.id.tv_save:
                submitData();
                break;
        }
    }
}
