/*
 * Runs a two-step score assessment in a NoScrollViewPager that holds a question fragment at
 * position 0 and a result fragment at position 1. The Next button calls checkSubmit on the
 * question fragment and registers an ok/no callback. On ok, the fragment's df and explain values
 * are copied into the result fragment and the screen moves to page 1 with the step indicators
 * highlighted. The "last" control and the back button both undo that view state, and back closes
 * the activity when already on page 0. Submit passes the question fragment's resultId to the
 * result fragment's goOn.
 */
package com.example.innovation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.DistributeManageAdapter;
import com.example.innovation.fragment.JfQuestionFrg;
import com.example.innovation.fragment.JfResultFrg;
import com.example.innovation.widgets.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class JfPdActivity extends BaseActivity {
    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_jg_qr)
    TextView tvJgQr;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.ly_last)
    LinearLayout lyLast;
    @BindView(R.id.ly_submit)
    LinearLayout lySubmit;
    @BindView(R.id.ly_to_do)
    LinearLayout lyToDo;
    @BindView(R.id.vp_jf_pd)
    NoScrollViewPager vpJfPd;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.img_lc1)
    ImageView imgLc1;
    @BindView(R.id.img_lc2)
    ImageView imgLc2;

    /**
     * Public, and the activity reads the fragment's df, explain and resultId fields directly when
     * moving between steps.
     */
    public JfQuestionFrg jfQuestionFrg;
    public JfResultFrg jfResultFrg;
    private DistributeManageAdapter mAdapter;
    /**
     * The order of this list fixes the pager positions that setCurrentItem(0) and
     * setCurrentItem(1) rely on below.
     */
    private List<Fragment> mFragments;

    @Override
    public int setContentViewId() {
        return R.layout.ac_jf_pd;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        tvTitle.setText("积分评定");
        mFragments = new ArrayList<>();
        jfQuestionFrg = new JfQuestionFrg();
        mFragments.add(jfQuestionFrg);
        jfResultFrg = new JfResultFrg();
        mFragments.add(jfResultFrg);
        mAdapter = new DistributeManageAdapter(getSupportFragmentManager(), mFragments);
        vpJfPd.setAdapter(mAdapter);

    }

    @Override
    void setOnListener() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The validation call comes first, and a new listener object is set after it on
                // every click.
                jfQuestionFrg.checkSubmit();

                jfQuestionFrg.setIsFinish(new JfQuestionFrg.isFinish() {
                    @Override
                    public void ok() {
                        // Copies the score and explanation as they stand on the question fragment
                        // at the moment ok() runs.
                        jfResultFrg.setText(jfQuestionFrg.df, jfQuestionFrg.explain);
                        vpJfPd.setCurrentItem(1);
                        // Hides Next, shows the action row and marks both step icons and the step
                        // label as reached, so the screen reflects step 2.
                        btnNext.setVisibility(View.GONE);
                        lyToDo.setVisibility(View.VISIBLE);
                        imgLc1.setImageResource(R.mipmap.ic_lc_true);
                        imgLc2.setImageResource(R.mipmap.ic_lc2_true);
                        tvJgQr.setTextColor(getResources().getColor(R.color.color_1492ff));
                    }

                    @Override
                    public void no() {

                    }
                });

            }
        });

        lyLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores exactly the state that ok() changed: page 0, Next visible, action row
                // hidden, default icons and grey label.
                vpJfPd.setCurrentItem(0);
                btnNext.setVisibility(View.VISIBLE);
                lyToDo.setVisibility(View.GONE);
                imgLc1.setImageResource(R.mipmap.ic_lc1);
                imgLc2.setImageResource(R.mipmap.ic_lc2);
                tvJgQr.setTextColor(getResources().getColor(R.color.color_cdcdcd));
            }
        });

        lySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads resultId at the moment of the click, so it holds whatever the question
                // fragment last stored.
                jfResultFrg.goOn(jfQuestionFrg.resultId);

            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On the result page, back returns to the question step with the same reset as the
                // "last" control instead of leaving the screen.
                if (vpJfPd.getCurrentItem() == 1) {
                    vpJfPd.setCurrentItem(0);
                    btnNext.setVisibility(View.VISIBLE);
                    lyToDo.setVisibility(View.GONE);
                    imgLc1.setImageResource(R.mipmap.ic_lc1);
                    imgLc2.setImageResource(R.mipmap.ic_lc2);
                    tvJgQr.setTextColor(getResources().getColor(R.color.color_cdcdcd));
                } else {
                    finish();
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
