/*
 * Builds a two-tab screen in which a MagicIndicator tab strip, bound to a ViewPager, switches
 * between two ExaminationRecordFragment pages, each created with a different "type" argument.
 * initData builds the title strip, then the fragment list, then the pager adapter. Clicking a
 * title jumps to that page and tells its fragment to refresh. showOrHideRedDot puts or hides a
 * small red badge on a tab title, and the top-right button opens ExaminationQRCodeActivity.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.DistributeManageAdapter;
import com.example.innovation.fragment.ExaminationRecordFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class SupervisionExaminationActivity extends BaseActivity {

    /**
     * Tab titles; their order must match the order of mFragments, so position 0 is the "type" "2"
     * page and position 1 is the "type" "1" page.
     */
    private static final String[] CHANNELS = new String[]{"现场考核", "非现场考核"};

    @BindView(R.id.ib_add)
    ImageButton ibRight;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Feeds the navigator adapter, so the strip shows exactly as many titles as CHANNELS holds,
     * which is two.
     */
    private final List<String> mDataList = Arrays.asList(CHANNELS);
    private DistributeManageAdapter mAdapter;
    private CommonNavigator mCommonNavigator;
    /**
     * Filled in initData after initMagicIndicator has run; the title click handler reads it only
     * when a user taps, by which time both fragments exist.
     */
    private List<Fragment> mFragments;

    @Override
    public int setContentViewId() {
        return R.layout.activity_supervision_examination;
    }

    @Override
    void initView() {
        // Binds the @BindView fields; ibRight, magicIndicator and viewPager are null until this
        // runs, so it must come before initData touches them.
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        tvTitle.setText("监督抽考");
        ibRight.setVisibility(View.VISIBLE);
        ibRight.setImageResource(R.mipmap.icon_qr_code);
        initMagicIndicator();

        // Each entry is an ExaminationRecordFragment, which the cast in the title click handler
        // relies on.
        mFragments = new ArrayList<>();
        ExaminationRecordFragment fragment = new ExaminationRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        fragment.setArguments(bundle);
        mFragments.add(fragment);

        ExaminationRecordFragment fragment1 = new ExaminationRecordFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        fragment1.setArguments(bundle1);
        mFragments.add(fragment1);


        mAdapter = new DistributeManageAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(mAdapter);
    }


    private void initMagicIndicator() {
        mCommonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the strip's width instead of sizing
        // them to their text.
        mCommonNavigator.setAdjustMode(true); // 自适应模式
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // The plain title view is wrapped in a badge container so showOrHideRedDot can
                // later cast this title back to BadgePagerTitleView and attach a dot to it.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#656565"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#36A8FF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches the page first, then asks that page's fragment to reload,
                        // passing the tab position (0 or 1) rather than its "type" string.
                        viewPager.setCurrentItem(index);
                        ExaminationRecordFragment fragment = ((ExaminationRecordFragment) (mFragments.get(index)));
                        fragment.refreshData(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 24dp line under the selected tab, 2dp high with 1dp
                // rounded ends, whatever the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#36A8FF"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(mCommonNavigator);
        // Keeps the strip and the pager in step both ways: swipes move the indicator, and
        // setCurrentItem from a click moves the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * index must be a valid tab position (0 or 1), because getPagerTitleView returns the wrapper
     * built in getTitleView for that position.
     */
    public void showOrHideRedDot(boolean isShow, int index) {
        BadgePagerTitleView badgeTitleView = (BadgePagerTitleView) mCommonNavigator.getPagerTitleView(index);
        if (isShow) {
            // Each show call inflates a new dot and sets it as the badge.
            ImageView badgeImageView = (ImageView) LayoutInflater.from(SupervisionExaminationActivity.this).inflate(R.layout.simple_red_dot_badge_layout, null);
            badgeTitleView.setBadgeView(badgeImageView);
            // Places the dot 3dp beyond the right edge of the title text, level with its top.
            badgeTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(this, 3)));
            badgeTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
            // With auto-cancel off, the dot stays when the tab is selected and goes only when this
            // method is called with false.
            badgeTitleView.setAutoCancelBadge(false);

            // Layout params are read only after setBadgeView has added the dot to its parent,
            // because a view inflated with a null parent has none of its own.
            ViewGroup.LayoutParams lp = badgeImageView.getLayoutParams();
            lp.width = UIUtil.dip2px(this, 6);
            lp.height = UIUtil.dip2px(this, 6);
            badgeImageView.setLayoutParams(lp);
        } else {
            if (badgeTitleView.getBadgeView() != null) {
                // Hiding only sets the dot to GONE and leaves it attached; a later show call
                // replaces it with a newly inflated dot.
                badgeTitleView.getBadgeView().setVisibility(View.GONE);
            }
        }
    }

    @Override
    void setOnListener() {

        ibRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(nowActivity, ExaminationQRCodeActivity.class));
            }
        });
    }
}
