/*
 * Shows a two-tab screen for choosing inspection staff, with one fragment per tab inside a pager
 * and a tab strip built from the title list. The int type holds the selected tab and drives the
 * bottom button. When the current tab's fragment has an empty selectPersonBeanList, the button
 * reads 新增人员 and opens an add screen; otherwise it reads 确认保存 and returns the merged selection of
 * both fragments. Each fragment's finish callback relabels the button, and onRestart reloads both
 * fragments and registers that callback again. initData must run before setOnListener and
 * onRestart, because both dereference the fragment fields it creates.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.DistributeManageAdapter;
import com.example.innovation.bean.ChildMo;
import com.example.innovation.fragment.FragmentCydDb;
import com.example.innovation.fragment.FragmentRyGl;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.NoScrollViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SelectCheckGroupListActivity extends BaseActivity {
    // 数据源
    private final List<String> mDataList = Arrays.asList(CHANNELS);
    private static final String[] CHANNELS = new String[]{"街区管理人员", "餐饮店代表"};

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tv_submit)
    TextView tvSave;

    private List<Fragment> mFragments;
    private DistributeManageAdapter mAdapter;
    private FragmentRyGl fragmentRyGl;
    private FragmentCydDb fragmentCydDb;
    /**
     * Index of the selected tab, 0 or 1; only a tab title click changes it, and it decides which
     * fragment's list controls the button.
     */
    private int type = 0;


    @Override
    public int setContentViewId() {
        return R.layout.activity_select_check_group_list;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("检查人员");
        initMagicIndicator();
    }

    @Override
    void initData() {
        // The order of adds sets the page indexes, 0 for FragmentRyGl and 1 for FragmentCydDb,
        // which every type check in this class relies on.
        mFragments = new ArrayList<>();
        fragmentRyGl = new FragmentRyGl();
        mFragments.add(fragmentRyGl);
        fragmentCydDb = new FragmentCydDb();
        mFragments.add(fragmentCydDb);
        mAdapter = new DistributeManageAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    void setOnListener() {
        // Only the fragment of the tab selected at call time gets a finish callback. Each callback
        // also rechecks type, so a callback left over from another tab leaves the label alone.
        if (type == 0) {
            fragmentRyGl.setFinishListener(new FragmentRyGl.FinishListener() {
                @Override
                public void isFinish() {
                    if (type != 0) return;
                    if (fragmentRyGl.selectPersonBeanList.size() < 1) {
                        tvSave.setText("新增人员");
                    } else {
                        tvSave.setText("确认保存");
                    }
                }
            });
        } else {
            fragmentCydDb.setFinishListener(new FragmentCydDb.FinishListener() {
                @Override
                public void isFinish() {
                    if (type != 1) return;
                    if (fragmentCydDb.selectPersonBeanList.size() < 1) {
                        tvSave.setText("新增人员");
                    } else {
                        tvSave.setText("确认保存");
                    }
                }
            });
        }
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty list on the current tab means there is nothing to confirm, so the
                // button opens the matching add screen instead; the other tab's list is not
                // checked here.
                if (fragmentRyGl.selectPersonBeanList.size() < 1 && type == 0) {
                    // 新增人员
                    startActivity(new Intent(nowActivity, AddGlRyActivity.class));
                } else if (fragmentCydDb.selectPersonBeanList.size() < 1 && type == 1) {
                    // 新增代表
                    startActivity(new Intent(nowActivity, ChooseDpActivity.class));
                } else {
                    Map<Integer, ChildMo> selectIds = fragmentRyGl.getSelectIds();
                    Map<Integer, ChildMo> selectIds1 = fragmentCydDb.getSelectIds();
                    // Both tabs' selections are merged. For a key present in both, the
                    // FragmentCydDb entry wins because it is put last, e.g. {1:a} and {1:b, 2:c}
                    // give {1:b, 2:c}.
                    Map<Integer, ChildMo> childViews = new HashMap<>();
                    childViews.putAll(selectIds);
                    childViews.putAll(selectIds1);
                    if (childViews.size() < 1) {
                        ToastUtil.showToast(nowActivity, "请至少选一个检查人员！");
                    } else {
                        Intent intent = new Intent();
                        // HashMap is Serializable, so the merged map can travel in the result
                        // intent under the key imageurl.
                        intent.putExtra("imageurl", (Serializable) childViews);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example from an add screen, reloads both lists and sets
        // the current tab's callback again, so the label follows the reloaded list when the
        // fragment reports it has finished.
        fragmentRyGl.getData();
        fragmentCydDb.getData();
        if (type == 0) {
            fragmentRyGl.setFinishListener(new FragmentRyGl.FinishListener() {
                @Override
                public void isFinish() {
                    if (type != 0) return;
                    if (fragmentRyGl.selectPersonBeanList.size() < 1) {
                        tvSave.setText("新增人员");
                    } else {
                        tvSave.setText("确认保存");
                    }
                }
            });
        } else {
            fragmentCydDb.setFinishListener(new FragmentCydDb.FinishListener() {
                @Override
                public void isFinish() {
                    if (type != 1) return;
                    if (fragmentCydDb.selectPersonBeanList.size() < 1) {
                        tvSave.setText("新增人员");
                    } else {
                        tvSave.setText("确认保存");
                    }
                }
            });
        }
    }

    /**
     * 指示器
     **/
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Two titles, so two tabs.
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
                        // The label is recomputed at once for the new tab; e.g. tapping index 1
                        // while FragmentCydDb's list is empty shows 新增人员, and any non-empty list
                        // on the chosen tab shows 确认保存.
                        type = index;
                        mViewPager.setCurrentItem(index);
                        if (fragmentRyGl.selectPersonBeanList.size() < 1 && type == 0) {
                            tvSave.setText("新增人员");
                        } else if (fragmentCydDb.selectPersonBeanList.size() < 1 && type == 1) {
                            tvSave.setText("新增人员");
                        } else {
                            tvSave.setText("确认保存");
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The indicator is a fixed line of 20dp by 2dp, converted to pixels for this
                // screen.
                indicator.setLineWidth(CommonUtils.dip2px(SelectCheckGroupListActivity.this, 20));
                indicator.setLineHeight(CommonUtils.dip2px(SelectCheckGroupListActivity.this, 2));
                indicator.setColors(Color.parseColor("#36A8FF"));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Links the pager's scrolling and page changes to the tab strip, so the indicator follows
        // the current page.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the superclass setup.
        ButterKnife.bind(this);
    }


}
