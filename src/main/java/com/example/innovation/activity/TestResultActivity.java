/*
 * Shows one exam result by posting the result id and type from the launching intent, parsing the
 * reply with Gson into TestResultMo, and filling the name, pass/fail image, score, animated score
 * ring and correct-count line. The returned questions are split into pages of eight, with each
 * page a ResultPageFrg in the ViewPager. The arrow buttons and the pager's page listener both move
 * curPage and keep the range label and the arrows' enabled states in step. list and totalPage are
 * set only after a successful request, and setCurPage returns an empty label while list is still
 * null.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.DistributeManageAdapter;
import com.example.innovation.adapter.QuestionBean;
import com.example.innovation.bean.TestResultMo;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.fragment.ResultPageFrg;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.circleprogress.CircleProgressView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestResultActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.progress)
    CircleProgressView mCircleView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * One fragment per page of eight questions; the adapter receives this same list instance, so
     * pages appear by appending here and then notifying the adapter.
     */
    private List<Fragment> mFragments;
    private DistributeManageAdapter mAdapter;
    private int mLeftTime;
    private ProgressDialog progressDialog;
    private String mType;
    /**
     * Full question list from the last successful result; null until then.
     */
    private List<QuestionBean> list;
    private String mResultId;
    /**
     * Number of eight-question pages, rounded up; stays 0 until setDataToUI runs.
     */
    private int totalPage;
    /**
     * Zero-based index of the page shown, changed both by arrow clicks and by swipes through
     * onPageSelected.
     */
    private int curPage;

    @Override
    public void initView() {
        // Created here and dismissed in both request callbacks.
        progressDialog = ShowDialog(R.string.please_wait);
        mResultId = getIntent().getStringExtra("resultId");
        mLeftTime = getIntent().getIntExtra("timeLimit", 60);
        mType = getIntent().getStringExtra("type");

        // Views must be bound before tvTitle, the pager and the ring are used below.
        ButterKnife.bind(this);
        tvTitle.setText("考核成绩");

        mFragments = new ArrayList<>();
        mAdapter = new DistributeManageAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swipes land here too, so curPage and the arrows follow the pager even when no
                // arrow was pressed.
                curPage = i;
                tvPage.setText(setCurPage(curPage));
                // The first page disables back, and forward stays on only if a second page exists;
                // with totalPage 1, index 0 takes this branch, so both arrows end up disabled.
                if (i == 0) {
                    ivPre.setEnabled(false);
                    ivNext.setEnabled(totalPage > 1 ? true : false);
                } else if (i == totalPage - 1) {
                    ivNext.setEnabled(false);
                    ivPre.setEnabled(totalPage > 1 ? true : false);
                } else {
                    ivPre.setEnabled(true);
                    ivNext.setEnabled(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mCircleView.setBarColor(Color.parseColor("#2CD9C5"));
        mCircleView.setRimColor(Color.parseColor("#F3F5F8"));
        mCircleView.setContourColor(Color.TRANSPARENT);
        // With transparent text the ring draws no visible number; the score is shown in tvScore.
        mCircleView.setTextColor(Color.TRANSPARENT);
        mCircleView.setValueInterpolator(new LinearInterpolator());
    }

    /**
     * Fills the header from a parsed result and builds the pages only when questions came back, so
     * a missing or empty question list leaves the pager empty.
     */
    private void setResultToUI(TestResultMo resultMo) {
        // The type from the reply replaces the one read from the intent.
        mType = resultMo.type;
        if (!TextUtils.isEmpty(resultMo.taskName))
            tvName.setText(resultMo.taskName);
        if (resultMo.checkStatus == 1)
            ivResult.setImageResource(R.drawable.test_pass);
        else
            ivResult.setImageResource(R.drawable.test_unpass);
        tvScore.setText(String.valueOf(resultMo.userScore));

        mCircleView.setMaxValue(100f);
        // The ring animates over 1000 ms from 0 to the score as a share of the total, scaled to a
        // maximum of 100; for example, 45 out of 50 gives 90.
        mCircleView.setValueAnimated(0, (float) (resultMo.userScore / resultMo.totalScore * 100.0), 1000);

        tvDesc.setText("答对" + resultMo.answerCount + "题，共" + resultMo.totalCount + "题");
        List<QuestionBean> questions = resultMo.questions;
        if (questions != null && questions.size() > 0) {
            list = new ArrayList<>();
            list.addAll(questions);
            setDataToUI();
        }
    }

    @Override
    public void initData() {
        getTestResult();
    }

    /**
     * Posts resultId and type; the dialog is dismissed first on both paths, then a non-null parsed
     * result is drawn or the server message is shown as a toast.
     */
    private void getTestResult() {
        Map<String, String> map = new HashMap<>();
        map.put("resultId", mResultId);
        map.put("type", mType);
        loadDataPost("https://www.exam-portal.example/gov/app/exam/getRecordById", map,
                new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int resultCode) {
                progressDialog.dismiss();
                // A reply that Gson parses to null is ignored, which leaves the screen unfilled.
                TestResultMo mo = new Gson().fromJson(response, TestResultMo.class);
                if (mo != null) {
                    setResultToUI(mo);
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int resultCode) {
                progressDialog.dismiss();
                ToastUtil.showToast(TestResultActivity.this, msg);
            }
        }));
    }

    @Override
    public void setOnListener() {

    }

    @OnClick({R.id.iv_back, R.id.iv_pre, R.id.iv_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pre:
                curPage -= 1;
                tvPage.setText(setCurPage(curPage));
                ivNext.setEnabled(true);
                // Stepping back always leaves a page after this one, so forward is re-enabled, and
                // reaching page 0 turns back off.
                if (curPage <= 0)
                    ivPre.setEnabled(false);
                viewPager.setCurrentItem(curPage, true);
                break;
            case R.id.iv_next:
                curPage += 1;
                tvPage.setText(setCurPage(curPage));
                ivPre.setEnabled(true);
                if (curPage >= totalPage - 1)
                    ivNext.setEnabled(false);
                viewPager.setCurrentItem(curPage, true);
                break;
        }
    }

    // Builds the question range label for a page of 8 questions
    private String setCurPage(int page) {
        if (list == null)
            return "";
        // The last page runs from page*8+1 to the end of the list. For 19 questions there are 3
        // pages, and page 2 reads 17～19题, while 17 questions leave one on the last page, shown as
        // 17题. Earlier pages always span eight, so page 1 reads 9～16题.
        if (page >= totalPage - 1) {
            if (list.size() - page * 8 > 1) {
                return (page * 8 + 1) + "～" + list.size() + "题";
            } else {
                return list.size() + "题";
            }
        } else {
            return (page * 8 + 1) + "～" + (page * 8 + 8) + "题";
        }
    }

    private void setDataToUI() {
        // Rounds up: 19 questions give 19/8 = 2, plus 1 for the remainder, so 3 pages.
        totalPage = list.size() / 8 + (list.size() % 8 != 0 ? 1 : 0);
        for (int i = 0; i < totalPage; i++) {
            ResultPageFrg frg = new ResultPageFrg();
            List<QuestionBean> questionBeans = new ArrayList<>();
            List<QuestionBean> allBeans = new ArrayList<>();

            // The last page takes whatever remains, subList(16, 19) in the 19-question case, so it
            // holds one to eight questions.
            if (i >= totalPage - 1) {
                questionBeans.addAll(list.subList(8 * i, list.size()));
            } else {
                questionBeans.addAll(list.subList(8 * i, 8 * i + 8));
            }
            // Every page also receives the full list, serialized as allList alongside its own
            // slice.
            allBeans.addAll(list);

            Bundle bundle = new Bundle();
            bundle.putString("list", new Gson().toJson(questionBeans));
            bundle.putString("allList", new Gson().toJson(allBeans));
            frg.setArguments(bundle);
            mFragments.add(frg);
        }
        mAdapter.notifyDataSetChanged();
        // An offscreen limit equal to the page count keeps every page's fragment around while
        // paging.
        viewPager.setOffscreenPageLimit(totalPage);
        ivPre.setEnabled(false);
        // curPage is still 0 here, so the label reads 1～8题; a single page gets its label built
        // directly instead.
        if (totalPage > 1) {
            ivNext.setEnabled(true);
            tvPage.setText(setCurPage(curPage));
        } else {
            ivNext.setEnabled(false);
            if (list.size() > 1)
                tvPage.setText("1～" + list.size() + "题");
            else
                tvPage.setText("1题");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.ac_test_result;
    }
}
