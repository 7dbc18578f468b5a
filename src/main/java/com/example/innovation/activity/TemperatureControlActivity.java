/*
 * Hosts two swipeable tabs, each backed by its own fragment. initData builds a top indicator whose
 * titles come from CHANNELS, and setOnListener builds the fragment list and the pager adapter.
 * Tapping a title moves the pager to that index. ViewPagerHelper links the indicator to the pager
 * so the highlight follows swipes. Titles and fragments are matched by position only, so both must
 * keep the same order and length.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.DistributeManageAdapter;
import com.example.innovation.fragment.ColdTemperatureFrg;
import com.example.innovation.fragment.SpecificTemperatureFrg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TemperatureControlActivity extends BaseActivity {

    /**
     * Tab titles in page order: index 0 pairs with SpecificTemperatureFrg and index 1 with
     * ColdTemperatureFrg, as added in setOnListener.
     */
    private static final String[] CHANNELS = new String[]{"专间", "冰箱"};
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * A fixed-size list backed by CHANNELS; adding or removing items throws, so new tabs must be
     * added to the array.
     */
    private final List<String> mDataList = Arrays.asList(CHANNELS);
    private DistributeManageAdapter mAdapter;
    private List<Fragment> mFragments;

    @Override
    protected int setContentViewId() {
        return R.layout.ac_temperature_control;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mTvTitle.setText("温控联网");
    }

    @Override
    public void initData() {
        initMagicIndicator();
    }

    @Override
    public void setOnListener() {
        // Each call builds a new fragment list and a new adapter, and the order of the add calls
        // must match the order of CHANNELS.
        mFragments = new ArrayList<>();
    SpecificTemperatureFrg specificTemperatureFrg = new SpecificTemperatureFrg();
        mFragments.add(specificTemperatureFrg);
        ColdTemperatureFrg coldTemperatureFrg = new ColdTemperatureFrg();
        mFragments.add(coldTemperatureFrg);
        mAdapter = new DistributeManageAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
    }




    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the indicator's full width rather than letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count comes from the title list, not from mFragments, so a mismatch
                // would give titles without pages or pages without titles.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#A4A4A4"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#588DF7"));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text instead of the whole tab
                // slot.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#588DF7"));
                return indicator;
            }

        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, keeping the
        // highlighted title in step with swipes as well as taps.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
}
