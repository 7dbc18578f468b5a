/*
 * Shows a two-tab pager of reunion dinner guidance lists, with an unguided fragment on page 0 and
 * a guided fragment on page 1. initView inflates the layout and builds a tab strip whose titles
 * come from CHANNELS and are bound to the ViewPager, and initData then fills the pager through
 * DistributeManageAdapter. The search button posts the trimmed keyword and the current page index
 * over EventBus. getKeyWord lets callers read the keyword, and setRedDot puts an unread-count
 * badge on a tab. initView must run before initData and setOnListener, since both use the binding
 * and pager it creates.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.innovation.R;
import com.example.innovation.adapter.DistributeManageAdapter;
import com.example.innovation.bean.ReunionDinnerEvent;
import com.example.innovation.databinding.AcReunionDinnerBinding;
import com.example.innovation.fragment.ReunionDinnerGuidedFrg;
import com.example.innovation.fragment.ReunionDinnerUnGuideFrg;

import de.greenrobot.event.EventBus;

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

/**
 * 描述：年夜饭指导列表（未指导、已指导）
 */
public class ReunionDinnerActivity extends BaseActivity {
    private MagicIndicator mIndicator;

    private CommonNavigator mCommonNavigator;

    private ViewPager mViewPager;
    private DistributeManageAdapter mAdapter;
    private List<Fragment> mFragments;

    /**
     * Tab titles in display order. Index 0 must match the unguided fragment and index 1 the guided
     * one added in initData, because tab clicks and setRedDot address pages by these same
     * positions.
     */
    private final static String[] CHANNELS = new String[]{"未指导", "已指导"};
    private final List<String> mDataList = Arrays.asList(CHANNELS);

    private AcReunionDinnerBinding mBinding;

    @Override
    void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_reunion_dinner);
        mIndicator = mBinding.magicIndicator;
        mViewPager = mBinding.viewPager;
        // With only two pages, a limit of 2 keeps both fragments alive when switching tabs, so
        // neither list is torn down on each swipe.
        mViewPager.setOffscreenPageLimit(2);

        initMagicIndicator();
    }

    private void initMagicIndicator() {
        mCommonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting the
        // strip scroll.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Every title is wrapped in a BadgePagerTitleView, and setRedDot relies on this
                // when it casts the result of getPagerTitleView.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#595959"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#518CFF"));
                // Tapping a title moves the pager to that tab's index, and the indicator then
                // follows through the ViewPagerHelper binding below.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                // setup red dot position
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 4)));
                // The negative offset lifts the badge 3 dp above the text's top edge, while the X
                // rule above pushes it 4 dp past the text's right side. Both are converted to
                // pixels for the screen density.
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -UIUtil.dip2px(context, 3)));

                // don't cancel badge when tab's selected
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the 1 dp underline to the selected title's text rather
                // than the whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 1));
                linePagerIndicator.setColors(Color.parseColor("#518CFF"));
                return linePagerIndicator;
            }
        });
        mIndicator.setNavigator(mCommonNavigator);
        // Forwards the pager's scroll and selection changes to the indicator, so the underline and
        // title colors track swipes as well as taps.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    void initData() {
        mFragments = new ArrayList<>();

        // The order of adds defines page positions: this fragment becomes page 0 and guidedFrg
        // page 1, matching CHANNELS.
        ReunionDinnerUnGuideFrg weekRecordFrg = new ReunionDinnerUnGuideFrg();
        Bundle bundle = new Bundle();
        bundle.putString("content", "");
        weekRecordFrg.setArguments(bundle);
        mFragments.add(weekRecordFrg);

        ReunionDinnerGuidedFrg guidedFrg = new ReunionDinnerGuidedFrg();
        Bundle bundle1 = new Bundle();
        bundle1.putString("content", "");
        guidedFrg.setArguments(bundle1);
        mFragments.add(guidedFrg);

        // The adapter works through the support fragment manager, so both fragments are managed by
        // this activity.
        mAdapter = new DistributeManageAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    void setOnListener() {
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvSearch.setOnClickListener(this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_reunion_dinner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                String strSearch = mBinding.etSearch.getText().toString().trim();
                // The event carries 67, the current page index (0 unguided, 1 guided) and the
                // trimmed search text. Subscribers can tell from the index which list the search
                // is for. An empty box sends an empty keyword.
                EventBus.getDefault().post(new ReunionDinnerEvent(67, mViewPager.getCurrentItem(), strSearch));
                break;
        }
    }

    /**
     * Returns the same trimmed text the search button posts, so callers can read the current
     * keyword without waiting for an event.
     */
    public String getKeyWord(){
        return mBinding.etSearch.getText().toString().trim();
    }

    /**
     * index must be a valid tab position (0 or 1), and initMagicIndicator must already have built
     * the navigator. A positive count shows a badge, while zero or a negative count passes null to
     * clear it.
     */
    public void setRedDot(final int index, int iUnReadCount) {
        BadgePagerTitleView badgePagerTitleView = (BadgePagerTitleView) mCommonNavigator.getPagerTitleView(index);
        if (iUnReadCount > 0) {
            // A new badge view is inflated for every positive count. For example, a count of 5
            // shows the text "5".
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.simple_count_badge_layout, null);
            textView.setText(iUnReadCount + "");
            badgePagerTitleView.setBadgeView(textView);
        } else {
            badgePagerTitleView.setBadgeView(null);
        }

    }
}
