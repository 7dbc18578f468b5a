/*
 * Hosts two warning lists in a ViewPager with a tab indicator, both scoped to one organization id,
 * jydId. initView reads the intent extras, binds views, and shows the settings button for comment
 * level "4". It also shows the add button by permission and refreshes a tab whenever it becomes
 * selected. initData creates both fragments with jydId and attaches them to the pager.
 * onActivityResult refreshes the current tab on result code 1; on result code 3 it switches to a
 * newly chosen company and passes its id to both fragments.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.DistributeManageAdapter;
import com.example.innovation.bean.Seller;
import com.example.innovation.fragment.FragmentMyWarning;
import com.example.innovation.fragment.FragmentQuickWarning;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.Util;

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
 * 页面名称：快速预警
 */
public class RapidWarningListActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    /**
     * Bound to id ib_add; clicking it opens AutoAlarmSettingAct, and initView makes it visible
     * when comment level is "4".
     */
    @BindView(R.id.ib_add)
    ImageButton mIvSet;
    /**
     * Add button; its visibility follows the "appQucikWarning:delete" authority check in initView.
     */
    @BindView(R.id.iv_add)
    ImageView mIvAdd;

    /**
     * 企业id
     */
    private String jydId;
    /**
     * 企业名称
     */
    private String companyName;

    /**
     * Pager adapter over mFragments; index 0 is the "my warnings" fragment and index 1 is the
     * quick-warning fragment.
     */
    private DistributeManageAdapter mAdapter;

    private List<Fragment> mFragments;

    /**
     * Kept as fields so the page listener and onActivityResult can call refresh and
     * setOrganizationId directly by page index.
     */
    private FragmentMyWarning myWarningFragment;
    private FragmentQuickWarning fragmentQuickWarning;

    /**
     * Tab titles; their order must match the fragment order in initData, because tab index and
     * page index are the same.
     */
    private static final String[] CHANNELS = new String[]{"我的示警", "快速示警"};
    private final List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    public int setContentViewId() {
        return R.layout.activity_rapid_warning_list;
    }

    @Override
    void setOnListener() {

    }

    @Override
    void initView() {
        // jydId may be absent; the add button checks it and asks the user to pick a company first.
        jydId = getIntent().getStringExtra("jydId");
        companyName = getIntent().getStringExtra("companyName");
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.my_early_warning));
        String leveable = SharedPrefUtils.getString(this, "commentLevel", "");
        if ("4".equals(leveable)) {
            mIvSet.setImageResource(R.mipmap.ic_set);
            mIvSet.setVisibility(View.VISIBLE);
        }
        initMagicIndicator();
        //是否有添加按钮的权限
        if(CommonUtils.checkAuthority(this,"code","appQucikWarning:delete")){
            mIvAdd.setVisibility(View.VISIBLE);
        }else {
            mIvAdd.setVisibility(View.GONE);
        }
        // The fragments are created later in initData; this listener reaches them only when a page
        // is selected.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each newly selected tab reloads its list, so switching tabs always shows fresh
                // data.
                switch (position) {
                    case 0:
                        myWarningFragment.refresh();
                        break;
                    case 1:
                        fragmentQuickWarning.refresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    void initData() {
        mFragments = new ArrayList<>();
        myWarningFragment = new FragmentMyWarning();
        myWarningFragment.setOrganizationId(jydId);
        mFragments.add(myWarningFragment);

        fragmentQuickWarning = new FragmentQuickWarning();
        fragmentQuickWarning.setOrganizationId(jydId);
        mFragments.add(fragmentQuickWarning);
        // Uses the activity's fragment manager, which owns both fragment instances.
        mAdapter = new DistributeManageAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the indicator's full width.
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
                        // A title click moves the pager; ViewPagerHelper.bind below syncs the
                        // indicator when the user swipes.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20dp width set next, instead of
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(CommonUtils.dip2px(RapidWarningListActivity.this, 20));
                indicator.setLineHeight(CommonUtils.dip2px(RapidWarningListActivity.this, 2));
                indicator.setColors(Color.parseColor("#36A8FF"));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @OnClick({R.id.ib_add,R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_add:
                startActivity(new Intent(nowActivity,AutoAlarmSettingAct.class));
                break;
            case R.id.iv_add:
                // With no company chosen, the dialog's confirm opens CompanySelectionActivity with
                // fromWhere 15 and request code 2.
                if (Util.isEmpty(jydId)){
                    DialogUtils.onClickAlertDialog(this, "温馨提示", "请先选定企业信息！", new DialogUtils.onClickDialog() {
                        @Override
                        public void sure() {
                            Intent intent=new Intent(nowActivity,CompanySelectionActivity.class);
                            intent.putExtra("fromWhere",15);
                            startActivityForResult(intent,2);
                        }
                    });
                }else{
                    // Request code 1; onActivityResult looks only at the result code, so a result
                    // code of 1 refreshes the current tab.
                    startActivityForResult(new Intent(nowActivity, AddRapidWarningActivity.class)
                            .putExtra("jydId",jydId)
                            .putExtra("companyName",companyName),1);
                }
                default:
                    break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode, so any child returning 1 or 3 triggers these
        // paths.
        switch (resultCode) {
            case 1:
                switch (mViewPager.getCurrentItem()) {
                    case 0:
                        myWarningFragment.refresh();
                        break;
                    case 1:
                        fragmentQuickWarning.refresh();
                        break;
                }
                break;
            case 3:
                // Result code 3 requires data carrying "companyName" and a Serializable "seller";
                // if either is missing, a null dereference follows.
                companyName = data.getStringExtra("companyName");
                Seller seller = (Seller) data.getSerializableExtra("seller");
                // The organization id becomes a string; for example, 42 gives jydId "42". It is
                // then pushed to both fragments before the visible one refreshes.
                jydId = seller.getOrganizationId() + "";
                myWarningFragment.setOrganizationId(jydId);
                fragmentQuickWarning.setOrganizationId(jydId);
                switch (mViewPager.getCurrentItem()) {
                    case 0:
                        myWarningFragment.refresh();
                        break;
                    case 1:
                        fragmentQuickWarning.refresh();
                        break;
                }

                break;
        }
    }
}
