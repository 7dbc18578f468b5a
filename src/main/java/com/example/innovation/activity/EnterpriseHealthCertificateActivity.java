/*
 * Shows a two-page pager with a photo health certificate page and an electronic health certificate
 * page, and a MagicIndicator tab strip above it. initData takes the title from the "linkName"
 * extra and builds the tab strip from CHANNELS. It then creates the two fragments in the same
 * order and gives them to the pager's adapter. Tab title i in mDataList and fragment i in
 * mFragments must describe the same page, so adding a tab means adding to both.
 * ViewPagerHelper.bind keeps the strip's highlight in step with swipes.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.DistributeManageAdapter;
import com.example.innovation.fragment.ElectronicHealthCertificateFragment;
import com.example.innovation.fragment.HealthCertificatePhotoFragment;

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

/**
 * 企业健康证：健康证照片与电子健康证
 */

public class EnterpriseHealthCertificateActivity extends BaseActivity {
    private static final String[] CHANNELS = new String[]{"健康证照片", "电子健康证"};
    /**
     * Arrays.asList gives a fixed-size view of CHANNELS, so getCount always reports 2 here.
     */
    private final List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Order must match CHANNELS: index 0 holds the photo fragment, and index 1 holds the
     * electronic certificate fragment.
     */
    private List<Fragment> mFragments;
    private DistributeManageAdapter mAdapter;

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        tvTitle.setText(getIntent().getStringExtra("linkName"));
        // The strip is bound before the pager has an adapter; title taps only move pages once
        // setAdapter below has run.
        initMagicIndicator();
        mFragments = new ArrayList<>();
        HealthCertificatePhotoFragment fragment1 = new HealthCertificatePhotoFragment();
        mFragments.add(fragment1);
        ElectronicHealthCertificateFragment fragment2 = new ElectronicHealthCertificateFragment();
        mFragments.add(fragment2);

        // The adapter uses the activity's fragment manager, so the fragments live as long as this
        // activity.
        mAdapter = new DistributeManageAdapter(getSupportFragmentManager(),
                mFragments);
        mViewPager.setAdapter(mAdapter);
    }

    private void initMagicIndicator() {
        //初始化indicator标签
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the titles share the strip's width instead of scrolling horizontally.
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
                // Unselected titles are grey, and the selected title takes the same blue as the
                // underline indicator.
                simplePagerTitleView.setNormalColor(Color.parseColor("#A4A4A4"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1474FF"));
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
                // MODE_WRAP_CONTENT sizes the underline to the width of the title text rather than
                // the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#1474FF"));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the strip so the highlight follows
        // swipes as well as taps.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);


    }

    @Override
    public int setContentViewId() {
        // The layout must contain the magic_indicator and view_pager ids bound above, or initData
        // fails on null views.
        return R.layout.activity_enterprise_health_certificate;
    }

    /**
     * No listeners are set here, because the title taps are wired in getTitleView.
     */
    @Override
    void setOnListener() {

    }

}
