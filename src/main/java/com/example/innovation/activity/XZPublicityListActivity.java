/*
 * Shows a tabbed screen of four fragment pages for one operator, whose ID arrives in the launching
 * intent under "sellerId". The ID is read while the layout is chosen, packed into one Bundle and
 * handed to every fragment built in setOnListener, and those fragments are placed in the ViewPager
 * through DistributeManageAdapter. initMagicIndicator builds a tab strip from CHANNELS and binds
 * it to the same ViewPager, so tapping a title and swiping a page stay in step. The page order in
 * mFragments must match the title order in CHANNELS, because both are addressed by the same index.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.DistributeManageAdapter;
import com.example.innovation.fragment.AdministrativeCheckFragment;
import com.example.innovation.fragment.QuantizationRateFragment;
import com.example.innovation.fragment.SpecialCheckFragment;
import com.example.innovation.fragment.ThirdPartyCheckFragment;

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

public class XZPublicityListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab titles in display order; title i labels fragment i in mFragments, so adding or moving a
     * tab means changing both lists together.
     */
    private static final String[] CHANNELS = new String[] {"行政检查", "专项检查", "量化分级", "第三方协管"};
    private final List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Operator ID taken from the intent extra "sellerId"; it may be null if the extra is absent,
     * and it is passed on as-is to each fragment.
     */
    private String jydId;
    private DistributeManageAdapter mAdapter;
    private List<Fragment> mFragments;

    @Override
    public int setContentViewId() {
        // Reads the extra here, before any view setup, so that jydId is already filled when
        // setOnListener builds the fragment arguments.
        jydId = getIntent().getStringExtra("sellerId");
        return R.layout.ac_xz_publicity_list;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        mTvTitle.setText(getString(R.string.publicity_of_administrative_examination));
    }

    @Override
    void initData() {
        initMagicIndicator();
    }

    @Override
    void setOnListener() {
        // Builds the pages in the same order as CHANNELS: administrative check, special check,
        // quantization rating, third-party check.
        mFragments = new ArrayList<>();
        // One Bundle instance is set as the arguments of all four fragments, so each page sees the
        // same "sellerId" value.
        Bundle bundle = new Bundle();
        bundle.putString("sellerId", jydId);

        AdministrativeCheckFragment administrativeCheckFragment = new AdministrativeCheckFragment();
        administrativeCheckFragment.setArguments(bundle);
        mFragments.add(administrativeCheckFragment);

        SpecialCheckFragment specialCheckFragment = new SpecialCheckFragment();
        specialCheckFragment.setArguments(bundle);
        mFragments.add(specialCheckFragment);

        QuantizationRateFragment quantizationRateFragment = new QuantizationRateFragment();
        quantizationRateFragment.setArguments(bundle);
        mFragments.add(quantizationRateFragment);

        ThirdPartyCheckFragment thirdPartyCheckFragment = new ThirdPartyCheckFragment();
        thirdPartyCheckFragment.setArguments(bundle);
        mFragments.add(thirdPartyCheckFragment);

        // The adapter takes the fragment list as given; the index the ViewPager reports is the
        // position in mFragments.
        mAdapter = new DistributeManageAdapter(getSupportFragmentManager(),mFragments);
        mViewPager.setAdapter(mAdapter);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles across the full indicator width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The navigator asks for one title view per entry, so the count here decides how
                // many tabs appear: four with the current CHANNELS.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // The captured index both labels the tab and, in the click listener below, selects
                // the page at the same position.
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black_text1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.title_color));
                simplePagerTitleView.setTextSize(12);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Switching the ViewPager page is enough; the binding made at the end of
                        // initMagicIndicator then moves the highlight to this tab.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the title text rather than the
                // whole tab cell.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.title_color));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Links scroll and selection events of the ViewPager to the indicator, so swiping pages
        // moves the underline and the selected colour.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
}
