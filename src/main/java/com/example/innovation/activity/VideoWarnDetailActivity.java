/*
 * Shows video warnings of one category in two swipeable tabs, with the unhandled tab first and the
 * handled tab second. initView reads the category code and org id from the launching Intent, binds
 * the views, sets the title from the code and builds a CommonNavigator tab strip. initData creates
 * the two fragments with a shared argument Bundle and installs them in the ViewPager. The strip
 * and the pager stay in step both ways: ViewPagerHelper.bind moves the indicator as pages scroll,
 * and tapping a title sets the pager's current item. initData uses viewPager, so ButterKnife.bind
 * in initView must have run before it.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.DistributeManageAdapter;
import com.example.innovation.fragment.VideoWarnHandledFrg;
import com.example.innovation.fragment.VideoWarnUnhandleFrg;
import com.example.innovation.utils.CommonUtils;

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

public class VideoWarnDetailActivity extends BaseActivity {

    /**
     * Both fields start empty, but initView overwrites them with the Intent extras, and a missing
     * extra leaves null there.
     */
    private String type = "";
    /**
     * Read from the "jydId" extra and passed on to both fragments under the key "orgId".
     */
    private String orgId = "";

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private DistributeManageAdapter mAdapter;
    private List<Fragment> mFragments;
    /**
     * Tab labels in page order: index 0 labels the unhandled fragment and index 1 the handled one,
     * matching the order in which initData adds them to mFragments.
     */
    private static final String[] CHANNELS = new String[]{"未处理", "已处理"};
    private final List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    void initView() {
        type = getIntent().getStringExtra("type");
        orgId = getIntent().getStringExtra("jydId");
        // Binding fills the @BindView fields, so it must come before setTitle and
        // initMagicIndicator, which use tvTitle, magicIndicator and viewPager.
        ButterKnife.bind(this); // 关联控件
        setTitle();
        initMagicIndicator();
    }

    private void setTitle() {
        // Maps the category code to a title; for example "6" gives 未戴口罩, and any code not listed
        // falls to the generic 预警详情. Because this switches on a String, type must not be null
        // here.
        switch (type) {
            case "1":
                tvTitle.setText("未二次更衣");
                break;
            case "5":
                tvTitle.setText("未戴工帽");
                break;
            case "6":
                tvTitle.setText("未戴口罩");
                break;
            case "7":
                tvTitle.setText("垃圾桶未上盖");
                break;
            case "8":
                tvTitle.setText("违规吸烟");
                break;
            case "9":
                tvTitle.setText("违规玩手机");
                break;
            case "11":
                tvTitle.setText("砧板消毒");
                break;
            case "16":
                tvTitle.setText("未穿工装");
                break;
            default:
                tvTitle.setText("预警详情");
                break;

        }
    }

    @Override
    void initData() {
        mFragments = new ArrayList<>();
        // One Bundle is given to both fragments, so both receive the same type and orgId; it is
        // filled before setArguments is called.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("orgId", orgId);

        VideoWarnUnhandleFrg videoWarnUnhandleFrg = new VideoWarnUnhandleFrg();
        videoWarnUnhandleFrg.setArguments(bundle);
        mFragments.add(videoWarnUnhandleFrg);

        VideoWarnHandledFrg videoWarnHandledFrg = new VideoWarnHandledFrg();
        videoWarnHandledFrg.setArguments(bundle);
        mFragments.add(videoWarnHandledFrg);

        // Pages come out in mFragments order, so page 0 is the unhandled list and page 1 the
        // handled list, lining up with CHANNELS.
        mAdapter = new DistributeManageAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(mAdapter);
    }

    @Override
    void setOnListener() {

    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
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
                simplePagerTitleView.setNormalColor(Color.parseColor("#283040"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#36A8FF"));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20 dp width set below rather than
                // at the title's width. Its blue matches the selected title colour.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(CommonUtils.dip2px(VideoWarnDetailActivity.this, 20));
                indicator.setLineHeight(CommonUtils.dip2px(VideoWarnDetailActivity.this, 2));
                indicator.setColors(Color.parseColor("#36A8FF"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_video_warn_detail;
    }
}
