/*
 * Shows two tabs for one seller, "执法文书" and "执法记录", as fragments in a ViewPager with a
 * MagicIndicator tab strip above it. setContentViewId reads the "sellerId" extra, and
 * setOnListener passes it to both fragments through their arguments. initData sets the titles,
 * builds the tab strip and links it to the pager, so tapping a title or swiping the pager moves
 * both. The tab titles and the fragments are matched only by list position.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.DistributeManageAdapter;
import com.example.innovation.fragment.LawEnforcementDocumentFrg;
import com.example.innovation.fragment.SiteRecordFrg;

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
 * Description: 处罚管理 ： 执法文书、执法记录
 */
public class PunishManageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvPublicity;


    private DistributeManageAdapter mAdapter;//viewpager适配器
    private List<Fragment> mFragments;

    /**
     * Tab titles in display order; index 0 must match the first fragment added in setOnListener,
     * and index 1 the second.
     */
    private static final String[] CHANNELS = new String[]{"执法文书", "执法记录"};
    private final List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Replaced in setContentViewId by getStringExtra, which gives null when the intent has no
     * "sellerId" extra, so the "-1" default does not survive that call.
     */
    private String mSellerId = "-1";

    @Override
    public int setContentViewId() {

        Intent intent = getIntent();
        // Read here because setOnListener puts this value into the fragments' arguments, so this
        // method must run before that one.
        mSellerId = intent.getStringExtra("sellerId");

        return R.layout.ac_punish_manage;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        mTvTitle.setText("处罚管理");
        mTvPublicity.setText("公示");
        initMagicIndicator();
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    void setOnListener() {
        mFragments = new ArrayList<>();
        // Both fragments get this same Bundle instance, each carrying the same sellerId.
        Bundle bundle = new Bundle();
        bundle.putString("sellerId", mSellerId);
        LawEnforcementDocumentFrg frg = new LawEnforcementDocumentFrg(); //执法文书
        frg.setArguments(bundle);
        mFragments.add(frg);
        SiteRecordFrg recordFrg = new SiteRecordFrg(); //执法记录
        recordFrg.setArguments(bundle);
        mFragments.add(recordFrg);

        // The fragments are paged in the order they were added, so page 0 is
        // LawEnforcementDocumentFrg and page 1 is SiteRecordFrg, matching CHANNELS.
        mAdapter = new DistributeManageAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // In adjust mode the title views share the indicator's width equally instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 2 with the current CHANNELS; the null check never fires, because
                // mDataList is a final field set when the activity is constructed.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#6D7584"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#518CFF"));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the position of this title, captured when the view was built,
                        // so tapping a title jumps the pager to the page at the same position.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline is as wide as the selected title's text
                // rather than the whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(Color.parseColor("#518CFF"));
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the underline and
        // title colours follow swipes as well as taps.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            //执法文书
            mTvPublicity.setVisibility(View.GONE);
        } else {
            mTvPublicity.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @OnClick({R.id.tv_save})
    public void onViewClicked() {
    }
}
