/*
 * Builds a two-tab screen in which a tab strip is bound to a ViewPager of two fragments. The tab
 * titles come from CHANNELS and the pages from mFragments, matched by index: the first title shows
 * AdditiveWarnFrg and the second shows PurchaseWarnFrg. initMagicIndicator builds the strip and
 * binds it to mViewPager, while setOnListener creates the fragments and the pager adapter. Adding
 * a tab means adding both a title and a fragment in the same position.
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
import com.example.innovation.fragment.AdditiveWarnFrg;
import com.example.innovation.fragment.PurchaseWarnFrg;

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

public class AdditivePurchaseActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private List<Fragment> mFragments;
    private DistributeManageAdapter mAdapter;
    /**
     * The order here must match the order in which fragments are added to mFragments, since a tab
     * index selects both its title and its page.
     */
    private final static String[] CHANNELS = new String[]{"添加剂", "采购货品"};
    /**
     * Arrays.asList gives a fixed-size list backed by CHANNELS, so its size always equals the
     * number of titles.
     */
    private final List<String> mDataList = Arrays.asList(CHANNELS);
    @Override
    public int setContentViewId() {
        return R.layout.ac_inspect_publicity;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mTvTitle.setText("临保预警");
    }

    @Override
    public void initData() {
        initMagicIndicator();
    }

    @Override
    public void setOnListener() {
        // Fragments are added in tab order, and DistributeManageAdapter serves the pager from this
        // list.
        mFragments = new ArrayList<>();
        AdditiveWarnFrg additiveWarnFrg = new AdditiveWarnFrg();
        mFragments.add(additiveWarnFrg);
        PurchaseWarnFrg purchaseWarnFrg = new PurchaseWarnFrg();
        mFragments.add(purchaseWarnFrg);
        mAdapter = new DistributeManageAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The navigator asks for one title view per entry, so this count sets how many
                // tabs appear.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Each title view is made for one index, and that same index is captured by its
                // click listener.
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#A4A4A4"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FC7A5A"));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title moves the pager to the matching page, and the indicator
                        // then follows through the binding set up at the end of
                        // initMagicIndicator.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode keeps the underline as wide as the selected title's text
                // rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#FC7A5A"));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-selection events to the indicator, so the
        // highlighted title and underline follow swipes as well as clicks.
        ViewPagerHelper.bind(mMagicIndicator,mViewPager);
    }
}
