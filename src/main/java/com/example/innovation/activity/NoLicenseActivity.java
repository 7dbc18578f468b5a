/*
 * Shows two report lists as swipeable pages under a tab strip and lets the user add a report or
 * search the page being shown. initView binds the views and links the MagicIndicator tabs to the
 * ViewPager, and initData gives the pager its two fragments. Tab titles come from CHANNELS, and
 * each tab index selects the page at the same index. A search, or a successful return from
 * AddNoLicenseActivity, is not handled here: it is posted on EventBus as a ReunionDinnerEvent
 * carrying an event code, the current page index and the query text.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.DistributeManageAdapter;
import com.example.innovation.bean.ReunionDinnerEvent;
import com.example.innovation.fragment.MineNoLicenseFrg;
import com.example.innovation.fragment.NoLicenseFrg;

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

public class NoLicenseActivity extends BaseActivity {


    /**
     * The order must match the fragment order in initData, because tab index i selects page i:
     * index 0 is MineNoLicenseFrg and index 1 is NoLicenseFrg.
     */
    private static final String[] CHANNELS = new String[]{"我的上报", "所有上报"};
    /**
     * A fixed-size view of CHANNELS, so the tab count always equals CHANNELS.length.
     */
    private final List<String> mDataList = Arrays.asList(CHANNELS);
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private List<Fragment> mFragments;
    private DistributeManageAdapter mAdapter;

    @Override
    void setOnListener() {

    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        // With the limit set to CHANNELS.length (2) and only two pages, ViewPager keeps both
        // fragments alive, so switching tabs does not tear down and rebuild the other page.
        mViewPager.setOffscreenPageLimit(CHANNELS.length);

        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title colour blends between the normal and selected colours as the pager
                // scrolls between pages.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#595959"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#518CFF"));
                simplePagerTitleView.setText(mDataList.get(index));
                // index is captured as final, so each title always jumps to its own page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline matches the width of the title text, is 1dp high and uses the
                // selected title colour.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.parseColor("#518CFF"));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator, so a swipe also
        // moves the tab highlight.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    void initData() {
        // Pages are added in CHANNELS order; the adapter reads this list to supply the fragment
        // for each position.
        mFragments = new ArrayList<>();
        //添加fragment
        Bundle bundle = new Bundle();
        // Each fragment receives an empty "content" argument.
        bundle.putString("content", "");
        MineNoLicenseFrg frg1 = new MineNoLicenseFrg();
        frg1.setArguments(bundle);
        mFragments.add(frg1);
        Bundle bundle1 = new Bundle();
        bundle1.putString("content", "");
        NoLicenseFrg frg2 = new NoLicenseFrg();
        frg2.setArguments(bundle1);
        mFragments.add(frg2);
        mAdapter = new DistributeManageAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_no_license;
    }

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                Intent intent = new Intent(this, AddNoLicenseActivity.class);
                // The same request code is checked in onActivityResult to recognise the return
                // from the add screen.
                startActivityForResult(intent, 0x43);
                break;
            case R.id.tv_search:
                // The query is trimmed, so text made only of spaces is sent as "".
                String search = mEtSearch.getText().toString().trim();
                // The page index comes from the pager (0 or 1), so the event targets the tab being
                // shown, for example index 1 when the right-hand tab is selected.
                EventBus.getDefault().post(new ReunionDinnerEvent(0x4d, mViewPager.getCurrentItem(), search));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only when the add screen finished with RESULT_OK for this request; a cancel
        // changes nothing.
        if (requestCode == 0x43 && resultCode == RESULT_OK) {
            // The search box is cleared and an empty query is posted, so the current page receives
            // the same event as a search for no text.
            mEtSearch.setText("");
            EventBus.getDefault().post(new ReunionDinnerEvent(0x4d, mViewPager.getCurrentItem(), ""));
        }
    }
}
