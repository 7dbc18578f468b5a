package com.example.innovation.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.innovation.R;
import com.example.innovation.adapter.DistributeManageAdapter;
import com.example.innovation.adapter.QuestionBean;
import com.example.innovation.bean.QuestionOutBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.fragment.PageFrg;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.HashMap;
import java.util.Set;

/**
 * The on-site staff exam: loads the paper of the template for the examinee (extras "templateId",
 * "checkUserId", "checkOrgId"), shows one question at a time with an answer card to jump between
 * them, counts down the time limit, and hands the answers in (交卷, or by itself when time is up).
 * The result screen opens with the record the server made.
 */
public class JoinTestActivity extends BaseActivity {
    /**
     * Questions per page of the answer card.
     */
    private static final int CARD_PAGE_SIZE = 40;

    private TextView tvTime;
    private TextView tvSubmit;
    private TextView tvQuestionType;
    private TextView tvQuestion;
    private LinearLayout llOptions;
    private TextView tvPre;
    private TextView tvNext;
    private TextView tvProgress;
    private ViewPager vpCard;

    private ProgressDialog progressDialog;
    private String templateId;
    private String checkUserId;
    private String checkOrgId;
    private final List<QuestionBean> questions = new ArrayList<>();
    private final List<Fragment> cardPages = new ArrayList<>();
    private int curIndex;
    private int timeLimit;
    private long startTime;
    private CountDownTimer countDownTimer;
    private boolean submitting;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_join_test;
    }

    @Override
    void initView() {
        tvTime = findViewById(R.id.tv_time);
        tvSubmit = findViewById(R.id.tv_save);
        tvQuestionType = findViewById(R.id.tv_question_type);
        tvQuestion = findViewById(R.id.tv_question);
        llOptions = findViewById(R.id.ll_options);
        tvPre = findViewById(R.id.tv_pre);
        tvNext = findViewById(R.id.tv_next);
        tvProgress = findViewById(R.id.tv_progress);
        vpCard = findViewById(R.id.vp_card);
        tvSubmit.setText("交卷");
        tvSubmit.setVisibility(View.VISIBLE);
        progressDialog = ShowDialog(R.string.please_wait);
    }

    @Override
    void initData() {
        tvTitle.setText("人员考核");
        templateId = getIntent().getStringExtra("templateId");
        checkUserId = getIntent().getStringExtra("checkUserId");
        checkOrgId = getIntent().getStringExtra("checkOrgId");
        loadPaper();
    }

    private void loadPaper() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("templateId", templateId);
        map.put("checkUserId", checkUserId);
        map.put("checkOrgId", checkOrgId);
        loadDataPost(HttpUrl.GET_TEST_LIST, map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                progressDialog.cancel();
                QuestionOutBean paper = new Gson().fromJson(response, QuestionOutBean.class);
                if (paper == null || paper.questions == null || paper.questions.isEmpty()) {
                    ToastUtil.showToast(JoinTestActivity.this, "该考核暂无试题");
                    return;
                }
                showPaper(paper);
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(JoinTestActivity.this, msg);
            }
        }));
    }

    private void showPaper(QuestionOutBean paper) {
        questions.clear();
        questions.addAll(paper.questions);
        for (int i = 0; i < questions.size(); i++) {
            questions.get(i).order = i + 1;
            questions.get(i).isCur = i == 0;
        }
        for (int start = 0; start < questions.size(); start += CARD_PAGE_SIZE) {
            PageFrg page = new PageFrg();
            Bundle bundle = new Bundle();
            bundle.putString("list", new Gson().toJson(questions.subList(start, Math.min(questions.size(), start + CARD_PAGE_SIZE))));
            page.setArguments(bundle);
            cardPages.add(page);
        }
        vpCard.setAdapter(new DistributeManageAdapter(getSupportFragmentManager(), cardPages));
        vpCard.setOffscreenPageLimit(cardPages.size());
        timeLimit = paper.timeLimit;
        startTime = System.currentTimeMillis();
        if (timeLimit > 0) {
            countDownTimer = new CountDownTimer(timeLimit * 60 * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long s = millisUntilFinished / 1000;
                    tvTime.setText(String.format(Locale.ENGLISH, "剩余时间 %02d:%02d", s / 60, s % 60));
                }

                @Override
                public void onFinish() {
                    tvTime.setText("剩余时间 00:00");
                    ToastUtil.showToast(JoinTestActivity.this, "考试时间到，自动交卷");
                    submit();
                }
            }.start();
        } else {
            tvTime.setVisibility(View.GONE);
        }
        setQuestionToUI(0);
    }

    /**
     * Shows the question at this index (0-based) and marks it on the answer card.
     */
    public void setQuestionToUI(int index) {
        if (index < 0 || index >= questions.size()) {
            return;
        }
        curIndex = index;
        final QuestionBean question = questions.get(index);
        final boolean multiple = question.getAntype() == 2;
        tvQuestionType.setText(multiple ? "多选题" : "单选题");
        tvQuestion.setText(question.order + ". " + (question.getTitle() == null ? "" : question.getTitle()));
        tvProgress.setText(question.order + "/" + questions.size());
        tvPre.setEnabled(index > 0);
        tvNext.setEnabled(index < questions.size() - 1);
        showOptions(question, multiple);
        for (int i = 0; i < questions.size(); i++) {
            questions.get(i).isCur = i == index;
        }
        int page = index / CARD_PAGE_SIZE;
        for (int p = 0; p < cardPages.size(); p++) {
            PageFrg frg = (PageFrg) cardPages.get(p);
            if (frg.getView() == null) {
                continue;
            }
            if (p == page) {
                frg.setIndexIsCur(index);
            } else {
                frg.resetIsCur();
            }
        }
        if (vpCard.getCurrentItem() != page) {
            vpCard.setCurrentItem(page);
        }
    }

    private void showOptions(final QuestionBean question, boolean multiple) {
        llOptions.removeAllViews();
        List<QuestionBean.ListBean> options = question.getList() == null ? new ArrayList<QuestionBean.ListBean>() : question.getList();
        final Set<String> chosen = splitIds(question.getUserAnswer());
        if (multiple) {
            for (int i = 0; i < options.size(); i++) {
                final QuestionBean.ListBean option = options.get(i);
                CheckBox box = new CheckBox(this);
                box.setText(optionLabel(i) + ". " + option.getOptiontext());
                box.setChecked(chosen.contains(option.getId()));
                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            chosen.add(option.getId());
                        } else {
                            chosen.remove(option.getId());
                        }
                        question.setUserAnswer(TextUtils.join(",", chosen));
                    }
                });
                llOptions.addView(box);
            }
        } else {
            RadioGroup group = new RadioGroup(this);
            for (int i = 0; i < options.size(); i++) {
                final QuestionBean.ListBean option = options.get(i);
                RadioButton button = new RadioButton(this);
                button.setId(View.generateViewId());
                button.setText(optionLabel(i) + ". " + option.getOptiontext());
                group.addView(button);
                if (chosen.contains(option.getId())) {
                    group.check(button.getId());
                }
                button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            question.setUserAnswer(option.getId());
                        }
                    }
                });
            }
            llOptions.addView(group);
        }
    }

    static String optionLabel(int index) {
        return String.valueOf((char) ('A' + index));
    }

    static Set<String> splitIds(String ids) {
        Set<String> set = new LinkedHashSet<>();
        if (!TextUtils.isEmpty(ids)) {
            for (String id : ids.split(",")) {
                if (!TextUtils.isEmpty(id)) {
                    set.add(id);
                }
            }
        }
        return set;
    }

    @Override
    void setOnListener() {
        tvPre.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            confirmQuit();
        } else if (id == R.id.tv_pre) {
            setQuestionToUI(curIndex - 1);
        } else if (id == R.id.tv_next) {
            setQuestionToUI(curIndex + 1);
        } else if (id == R.id.tv_save) {
            confirmSubmit();
        }
    }

    private void confirmSubmit() {
        if (questions.isEmpty()) {
            return;
        }
        int unanswered = 0;
        for (QuestionBean question : questions) {
            if (TextUtils.isEmpty(question.getUserAnswer())) {
                unanswered++;
            }
        }
        String message = unanswered > 0 ? "还有" + unanswered + "题未作答，确定交卷吗？" : "确定交卷吗？";
        new AlertDialog.Builder(this).setTitle("提示").setMessage(message)
                .setNegativeButton("继续答题", null)
                .setPositiveButton("交卷", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submit();
                    }
                }).show();
    }

    private void submit() {
        if (submitting || questions.isEmpty()) {
            return;
        }
        submitting = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("templateId", templateId);
        map.put("checkUserId", checkUserId);
        map.put("checkOrgId", checkOrgId);
        map.put("useTime", String.valueOf((System.currentTimeMillis() - startTime) / 1000));
        map.put("questions", new Gson().toJson(questions));
        loadDataPost(HttpUrl.SUBMIT_TEST_RESULT, map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                progressDialog.cancel();
                // The record made for this exam; the result screen loads it.
                startActivity(new Intent(nowActivity, TestResultActivity.class)
                        .putExtra("resultId", response)
                        .putExtra("type", "2")
                        .putExtra("timeLimit", timeLimit));
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                progressDialog.cancel();
                submitting = false;
                ToastUtil.showToast(JoinTestActivity.this, msg);
            }
        }));
    }

    @Override
    public void onBackPressed() {
        confirmQuit();
    }

    private void confirmQuit() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("退出后本次考核不会保存，确定退出吗？")
                .setNegativeButton("继续答题", null)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
