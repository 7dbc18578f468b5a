/*
 * Hosts three task lists in a ViewPager under a MagicIndicator tab strip. The titles in CHANNELS
 * and the fragments built in initData share positions 0 to 2, so their order must match. Tapping a
 * title selects that page, and ViewPagerHelper keeps the strip in step with swipes. The add button
 * appears only on the third page and only when the user holds the appUserReport:delete authority.
 * It opens UnlicensedGovernanceActivity, and a successful return posts an EventBus event. A launch
 * or new Intent flagged isFromPush jumps to the second page.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.DistributeManageAdapter;
import com.example.innovation.bumencaozuo.BanzuEvent;
import com.example.innovation.fragment.AllTaskFrg;
import com.example.innovation.fragment.MineTaskFrg;
import com.example.innovation.fragment.ReportTaskFrg;
import com.example.innovation.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TaskDispatchActivity extends BaseActivity {
    private static final String[] CHANNELS = new String[]{"我的任务", "所有任务", "我的举报"};
    /**
     * Fixed-size list view over CHANNELS; its positions are the tab indices used by the indicator
     * and the pager.
     */
    private final List<String> mDataList = Arrays.asList(CHANNELS);
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ib_add)
    ImageButton mIbAdd;
    /*是否是从推送中打开的*/
    private boolean mFromPush;
    private List<Fragment> mFragments;
    private DistributeManageAdapter mAdapter;

    /**
     * Handles an Intent delivered to an already running instance. onNewIntent does not replace
     * getIntent(), so the flag is read from the new Intent itself.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null){
            mFromPush = intent.getBooleanExtra("isFromPush", false);
            if (mFromPush) {
                // Page 1 is the second tab, whose fragment is AllTaskFrg.
                mViewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        mTvTitle.setText("任务调度");

        initMagicIndicator();
    }

    @Override
    void initData() {

        mFragments = new ArrayList<>();

        MineTaskFrg mineTaskFrg = new MineTaskFrg();
        mFragments.add(mineTaskFrg);
        AllTaskFrg allTaskFrg = new AllTaskFrg();
        mFragments.add(allTaskFrg);
        ReportTaskFrg reportTaskFrg = new ReportTaskFrg();
        mFragments.add(reportTaskFrg);

        mAdapter = new DistributeManageAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // rebuild them.
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages 0 and 1 always hide the add button. Page 2 shows it only when
                // checkAuthority passes for appUserReport:delete, and hides it otherwise.
                switch (i) {
                    case 0:
                    case 1:
                        mIbAdd.setVisibility(View.GONE);
                        break;
                    case 2: {
                        if (CommonUtils.checkAuthority(TaskDispatchActivity.this, "code", "appUserReport:delete")) {
                            mIbAdd.setVisibility(View.VISIBLE);
                        } else {
                            mIbAdd.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    void setOnListener() {
        // Must run after initData has set the adapter; before that the pager has no page 1 to
        // select.
        mFromPush = getIntent().getBooleanExtra("isFromPush", false);
        if (mFromPush) {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_task_dispatch;
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the width of the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black_text));
                // Unselected titles use black_text, and the selected title is white over the
                // filled indicator.
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setTextSize(14);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each listener keeps the position its own title was
                        // built for.
                        mViewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#86b8f9"));
                indicator.setRoundRadius(8);

                int paddingV = CommonUtils.dip2px(TaskDispatchActivity.this, 25);
                int paddingH = CommonUtils.dip2px(TaskDispatchActivity.this, 6);
                // The rounded indicator extends 25 (through dip2px) beyond the title on each side
                // horizontally and 6 above and below.
                indicator.setHorizontalPadding(paddingV);
                indicator.setVerticalPadding(paddingH);

                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(mMagicIndicator, mViewPager);


    }

    @OnClick({R.id.iv_back, R.id.ib_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ib_add:
                //跳转新增页面
                startActivityForResult(new Intent(nowActivity, UnlicensedGovernanceActivity.class).putExtra("fromWhere", 1), 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        /*新增成功后通过EventBus通知刷新数据*/
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // A cancelled add returns a different result code and posts nothing.
            EventBus.getDefault().post(new BanzuEvent(0x43));
        }
    }

}
