package com.example.innovation.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.innovation.R;
import com.example.innovation.adapter.DistributeManageAdapter;
import com.example.innovation.adapter.QuestionBean;
import com.example.innovation.fragment.AnalysisPageFrg;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Goes through the questions of an exam result (extra "tm", opened at question number "xh"): each
 * question with its options, the right ones in green and a wrong choice of the examinee in red,
 * and the right answer beside the examinee's. The answer card jumps between questions.
 */
public class TestAnalysisActivity extends BaseActivity {
    private static final int CARD_PAGE_SIZE = 40;

    private TextView tvQuestionType;
    private TextView tvQuestion;
    private LinearLayout llOptions;
    private TextView tvAnswer;
    private TextView tvPre;
    private TextView tvNext;
    private TextView tvProgress;
    private ViewPager vpCard;

    private final List<QuestionBean> questions = new ArrayList<>();
    private final List<Fragment> cardPages = new ArrayList<>();
    private int curIndex;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_test_analysis;
    }

    @Override
    void initView() {
        tvQuestionType = findViewById(R.id.tv_question_type);
        tvQuestion = findViewById(R.id.tv_question);
        llOptions = findViewById(R.id.ll_options);
        tvAnswer = findViewById(R.id.tv_answer);
        tvPre = findViewById(R.id.tv_pre);
        tvNext = findViewById(R.id.tv_next);
        tvProgress = findViewById(R.id.tv_progress);
        vpCard = findViewById(R.id.vp_card);
    }

    @SuppressWarnings("unchecked")
    @Override
    void initData() {
        tvTitle.setText("试题解析");
        List<QuestionBean> list = (List<QuestionBean>) getIntent().getSerializableExtra("tm");
        if (list != null) {
            questions.addAll(list);
        }
        int start = getIntent().getIntExtra("xh", 1) - 1;
        for (int i = 0; i < questions.size(); i++) {
            questions.get(i).isCur = i == start;
        }
        for (int from = 0; from < questions.size(); from += CARD_PAGE_SIZE) {
            AnalysisPageFrg page = new AnalysisPageFrg();
            Bundle bundle = new Bundle();
            bundle.putString("list", new Gson().toJson(questions.subList(from, Math.min(questions.size(), from + CARD_PAGE_SIZE))));
            page.setArguments(bundle);
            cardPages.add(page);
        }
        vpCard.setAdapter(new DistributeManageAdapter(getSupportFragmentManager(), cardPages));
        vpCard.setOffscreenPageLimit(Math.max(1, cardPages.size()));
        setQuestionToUI(Math.max(0, Math.min(start, questions.size() - 1)));
    }

    /**
     * Shows the question at this index (0-based) and marks it on the answer card.
     */
    public void setQuestionToUI(int index) {
        if (index < 0 || index >= questions.size()) {
            return;
        }
        curIndex = index;
        QuestionBean question = questions.get(index);
        tvQuestionType.setText(question.getAntype() == 2 ? "多选题" : "单选题");
        tvQuestion.setText(question.order + ". " + (question.getTitle() == null ? "" : question.getTitle()));
        tvProgress.setText((index + 1) + "/" + questions.size());
        tvPre.setEnabled(index > 0);
        tvNext.setEnabled(index < questions.size() - 1);

        Set<String> right = JoinTestActivity.splitIds(question.getAnswer());
        Set<String> chosen = JoinTestActivity.splitIds(question.getUserAnswer());
        StringBuilder rightLabels = new StringBuilder();
        StringBuilder chosenLabels = new StringBuilder();
        llOptions.removeAllViews();
        List<QuestionBean.ListBean> options = question.getList() == null ? new ArrayList<QuestionBean.ListBean>() : question.getList();
        for (int i = 0; i < options.size(); i++) {
            QuestionBean.ListBean option = options.get(i);
            String label = JoinTestActivity.optionLabel(i);
            boolean isRight = right.contains(option.getId());
            boolean isChosen = chosen.contains(option.getId());
            if (isRight) {
                rightLabels.append(label);
            }
            if (isChosen) {
                chosenLabels.append(label);
            }
            TextView tv = new TextView(this);
            tv.setPadding(0, 12, 0, 12);
            tv.setTextSize(15);
            tv.setText(label + ". " + option.getOptiontext());
            if (isRight) {
                tv.setTextColor(Color.parseColor("#2CB56D"));
            } else if (isChosen) {
                tv.setTextColor(Color.parseColor("#E84B4B"));
            } else {
                tv.setTextColor(Color.parseColor("#333333"));
            }
            llOptions.addView(tv);
        }
        tvAnswer.setText("正确答案：" + (rightLabels.length() == 0 ? "--" : rightLabels)
                + "    你的答案：" + (chosenLabels.length() == 0 ? "未作答" : chosenLabels));
        tvAnswer.setTextColor(!TextUtils.isEmpty(rightLabels) && rightLabels.toString().equals(chosenLabels.toString())
                ? Color.parseColor("#2CB56D") : Color.parseColor("#E84B4B"));

        for (int i = 0; i < questions.size(); i++) {
            questions.get(i).isCur = i == index;
        }
        int page = index / CARD_PAGE_SIZE;
        for (int p = 0; p < cardPages.size(); p++) {
            AnalysisPageFrg frg = (AnalysisPageFrg) cardPages.get(p);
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

    @Override
    void setOnListener() {
        tvPre.setOnClickListener(this);
        tvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_pre) {
            setQuestionToUI(curIndex - 1);
        } else if (v.getId() == R.id.tv_next) {
            setQuestionToUI(curIndex + 1);
        }
    }
}
