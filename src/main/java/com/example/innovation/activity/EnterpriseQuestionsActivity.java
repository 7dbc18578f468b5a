/*
 * Shows a survey questionnaire, fills in answers saved earlier and submits the chosen options to
 * the server. initData reads the target id, template and check mode from the intent. It hands the
 * adapter a shared question list and a shared map of chosen answers keyed by question id, then
 * starts two requests: one for saved answers and one for a batch value. getansData fills chosedMap
 * and submitData reads it to build the JSON payload, sending batch as whatever getBatch has stored
 * by then. A successful save returns result code 3 to the caller and closes the screen.
 */
package com.example.innovation.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.EnterpriseQuestionsItemAdaper;
import com.example.innovation.bean.ChosedAnswerBean;
import com.example.innovation.bean.EnterpriseQuestions;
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
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问卷调查
 *
 * @ClassName EnterpriseQuestionsActivity
 */
public class EnterpriseQuestionsActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    private EnterpriseQuestionsItemAdaper enterpriseQuestionsAdapter;
    /**
     * Flat list shown by the adapter, with group header rows mixed among question rows. The same
     * instance is handed to the adapter, and processSellerList only appends to it.
     */
    private List<EnterpriseQuestions.Radio> enterpriseQuestionsList;
    /**
     * Chosen answers keyed by question id, so a later put for the same id replaces the earlier
     * answer.
     */
    private Map<String, EnterpriseQuestions.Radio> chosedMap;
    private String yydId;
    /**
     * Set by getBatch when its request succeeds and sent with the submission; it stays null until
     * then.
     */
    private String batch;
    /**
     * This default is overwritten in initData by the intent extra.
     */
    private String templateId = "2";
    /**
     * Check mode from the intent, 0 when the extra is absent. A value of 1 installs the touch
     * listener that hides the hint text. It is sent as checkWay in the fetch requests and as check
     * on submission.
     */
    private int check;
    @BindView(R.id.tv_lll)
    TextView tv;
    // 手指按下与抬起时的坐标
    float x1 = 0;
    /**
     * Set by the touch listener on each press and release and read only inside that listener.
     */
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;
    @Override
    public int setContentViewId() {
        return R.layout.activity_enterprise_questions;
    }

    @Override
    void initView() {
        // Views must be bound first, since every later step uses the bound fields. Pull-to-refresh
        // and load-more are then switched off on the layout.
        ButterKnife.bind(this);
        pullToRefreshLayout.setCanLoadMore(false);
        pullToRefreshLayout.setCanRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.spotcheck));
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("提交");
        yydId = getIntent().getStringExtra("yydId");
        templateId = getIntent().getStringExtra("templateId");
        check = getIntent().getIntExtra("check", 0);
        enterpriseQuestionsList = new ArrayList<>();
        chosedMap = new HashMap<>();
        // The adapter gets the same list and map instances, so filling them later and calling
        // notifyDataSetChanged updates the rows.
        enterpriseQuestionsAdapter = new EnterpriseQuestionsItemAdaper(this, enterpriseQuestionsList, chosedMap, 0);
        recyclerView.setAdapter(enterpriseQuestionsAdapter);

        // In check mode 1 the hint text stays visible until the first finger lift on the list;
        // otherwise it is hidden at once.
        if (check == 1) {
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // 当手指按下的时候
                        x1 = event.getX();
                        y1 = event.getY();
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // 当手指离开的时候
                        tv.setVisibility(View.GONE);
                        x2 = event.getX();
                        y2 = event.getY();
                        if (y1 - y2 > 1) {
//                         向上滑动
                        } else if (y2 - y1 > 200) {
//                          向下滑动
                        } else if (x1 - x2 > 50) {
//                          向右滑动
                        } else if (x2 - x1 > 50) {
//                          向左滑动
                        }
                    }
                    // Returning false leaves the event to the RecyclerView, so scrolling still
                    // works.
                    return false;
                }
            });
        } else {
            tv.setVisibility(View.GONE);
        }

        loadSellerList();

        // Both requests are asynchronous and may finish in either order. Saved answers only go
        // into chosedMap, so they do not wait for the question list.
        getansData();
        getBatch();
    }

    /**
     * Expects a response with a boolean success and a rows string holding a JSON array of question
     * groups. Each group becomes a header Radio (myType 1, carrying the group title) followed by
     * its radio, multiselect and judge items. For example, groups with 3 and 2 questions yield 7
     * rows. A null or empty array adds nothing, while a false success or malformed JSON shows a
     * load-failure toast.
     */
    private void processSellerList(String json) {
        try {
            JSONObject object = new JSONObject(json);
            boolean success = object.getBoolean("success");
            if (success) {
                String rows = object.getString("rows");
                Gson gson = new Gson();
                List<EnterpriseQuestions> tempList = gson.fromJson(rows, new TypeToken<List<EnterpriseQuestions>>() {
                }.getType());
                if (tempList != null && tempList.size() != 0) {
                    List<EnterpriseQuestions.Radio> temp = new ArrayList<>();
                    for (EnterpriseQuestions enterpriseQuestions : tempList) {
                        // Radio is an inner class, so a throwaway outer instance is needed to
                        // create it.
                        EnterpriseQuestions.Radio radio = new EnterpriseQuestions().new Radio();
                        radio.setMyType(1);
                        radio.setParentTitle(enterpriseQuestions.getTitle());
                        temp.add(radio);
                        temp.addAll(enterpriseQuestions.getRadio());
                        temp.addAll(enterpriseQuestions.getMultiselect());
                        temp.addAll(enterpriseQuestions.getJudge());
                    }
                    pullToRefreshLayout.showView(0);
                    enterpriseQuestionsList.addAll(temp);
                    enterpriseQuestionsAdapter.notifyDataSetChanged();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    private void getBatch() {
        // Posts type 0, the target id and the check mode, and on success keeps the raw response
        // data in batch for submitData. Concatenating yydId with "" turns a missing id into the
        // text "null" rather than a Java null.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("type", "0");
        parmas.put("yydId", yydId + "");
        parmas.put("checkWay", check + "");
        loadDataPost("https://www.inspection.example/zsagov/app/check/getBatch", parmas,
                new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String data, int pageNum, String msg, int status) {
                batch = data;
            }

            @Override
            public void onFailure(String data, int pageNum, String msg, int status) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /*
     *获取以前答的题
     */
    private void getansData() {
        // The response data is a JSON array of saved answers. Each answer with a non-empty option
        // string is split on commas, so "A,C" becomes ["A", "C"]. It is then stored in chosedMap
        // under its id, with order, type and explain copied over. Answers with an empty option are
        // skipped, and a null result leaves the map untouched.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("type", "0");
        parmas.put("yydId", yydId + "");
        parmas.put("checkWay", check + "");
        loadDataPost("https://www.inspection.example/zsagov/app/check/getResultReserve", parmas,
                new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String data, int pageNum, String msg, int status) {
                Gson gson = new Gson();
                List<ChosedAnswerBean> res = gson.fromJson(data, new TypeToken<List<ChosedAnswerBean>>() {
                }.getType());
                if (res != null) {
                    for (ChosedAnswerBean bean : res) {
                        if (!Util.isEmpty(bean.getOption())) {
                            String orders[] = bean.getOption().split(",");
                            List<String> order = new ArrayList<String>();
                            for (int i = 0; i < orders.length; i++) {
                                order.add(orders[i]);
                            }
                            EnterpriseQuestions.Radio radio = new EnterpriseQuestions().new Radio();
                            radio.setChosedAnswer(order);
                            radio.setOrder(bean.getOrder());
                            radio.setId(bean.getId());
                            radio.setType(bean.getType());
                            radio.setExplain(bean.getExplain());
                            chosedMap.put(bean.getId(), radio);
                        }
                    }
                    // Redraws the rows after the shared map has changed.
                    enterpriseQuestionsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String data, int pageNum, String msg, int status) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @OnClick({R.id.tv_save})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_save) {
            submitData();
        }
    }


    private void submitData() {
        // Builds one ChosedAnswerBean per chosedMap entry by joining the chosen options with
        // commas, the reverse of getansData: ["A", "C"] becomes "A,C" and ["B"] becomes "B".
        // Entries whose joined string is empty are left out. The list is sent as a JSON string in
        // the result field, with the target id, the stored organization and user ids, template,
        // check mode and batch.
        Set<String> set = chosedMap.keySet();
        Iterator<String> iterator = set.iterator();
        List<ChosedAnswerBean> list = new ArrayList<>();
        while (iterator.hasNext()) {
            String id = iterator.next();
            EnterpriseQuestions.Radio tmp = chosedMap.get(id);
            ChosedAnswerBean bean = new ChosedAnswerBean();
            // explain is always sent as "1", whatever value was restored from earlier answers.
            bean.setExplain("1");
            bean.setId(tmp.getId());
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < tmp.getChosedAnswer().size(); i++) {
                sb.append(tmp.getChosedAnswer().get(i));
                // Appends a comma after every item except the last, so no trailing separator is
                // produced.
                if (i < tmp.getChosedAnswer().size() - 1) {
                    sb.append(",");
                }
            }
            bean.setOption(sb.toString());
            bean.setOrder(tmp.getOrder());
            bean.setType(tmp.getType());
            if (!Util.isEmpty(bean.getOption())) {
                list.add(bean);
            }
        }
        String gson = new Gson().toJson(list);
        Map<String, String> map = new HashMap<>();
        map.put("result", gson);
        map.put("organizationId", yydId);
        // Falls back to an empty organization id and to user id "0" when nothing is stored.
        map.put("sysOrganizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        map.put("userId", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
        map.put("template", templateId);
        map.put("check", check + "");
        map.put("batch", batch);
        map.put("createUser", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
        map.put("type", "0");
        map.put("conclusion", "");
        loadDataPost("https://www.inspection.example/zsagov/app/check/publicitySave", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String data, int pageNum, String msg, int status) {
                ToastUtil.showToast(nowActivity, "提交成功！");
                // Result code 3 tells the calling screen that the save went through.
                setResult(3);
                finish();//关闭当前页面
            }

            @Override
            public void onFailure(String data, int pageNum, String msg, int status) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }


    @Override
    void setOnListener() {
        // Connects the scroll-back control and routes pull events from the layout to refresh and
        // loadMore.
        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    /**
     * Nothing to do here: refresh and load-more are both switched off in initView.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    private void loadSellerList() {

    }
}
