/*
 * Hosts four fragments in a ViewPager with a bottom navigation bar and keeps both on the same
 * position: selecting a tab moves the pager without animation, and selecting a page selects the
 * matching tab. onCreate binds the views with ButterKnife and then calls initBottomNavigationBar,
 * which builds the bar and the pager. The titles array, the bar's items and the fragment list
 * share one order, so indexes 0 to 3 mean the same screen in all three.
 */
package com.example.innovation.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.example.innovation.R;
import com.example.innovation.adapter.PagerAdapter;
import com.example.innovation.fragment.FragmentBusiness;
import com.example.innovation.fragment.FragmentFind;
import com.example.innovation.fragment.FragmentInformation;
import com.example.innovation.fragment.FragmentMain;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyMainActivity extends SlidingFragmentActivity implements BottomNavigationBar.OnTabSelectedListener, ViewPager.OnPageChangeListener {


    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_main);
        ButterKnife.bind(this);

        initBottomNavigationBar();
    }

    private void initBottomNavigationBar() {

        // One title per screen; the same array labels the tabs and is handed to the pager adapter.
        String[] mTitle = new String[]{getResources().getString(R.string.fragment_main_button), getString(R.string.fragment_business_button), getString(R.string.fragment_information_button),
                getString(R.string.fragment_find_button)};

        //配置
        bottomNavigationBar.setTabSelectedListener(this);
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        // The bar is hidden yet still built and kept in step with the pager.
        bottomNavigationBar.hide();//隐藏导航栏

        //添加Item

        bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.main_press, mTitle[0]).setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.main_normal)))
                .setActiveColor(R.color.title_color)
                .addItem(new BottomNavigationItem(R.mipmap.seller_press, mTitle[1]).setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.seller_normal)))
                .setActiveColor(R.color.title_color)
                .addItem(new BottomNavigationItem(R.mipmap.info_press, mTitle[2]).setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.info_normal)))
                .setActiveColor(R.color.title_color)
                .addItem(new BottomNavigationItem(R.mipmap.discover_press, mTitle[3]).setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.discover_normal)))
                .setActiveColor(R.color.title_color)
                .setFirstSelectedPosition(0)//设置默认选择的按钮 Specify which item should be selected by default.
                .initialise();//设置配置，必须放在最后

        //ViewPager
        List<Fragment> fragmentList = new ArrayList<>();
        // Fragment order must match the tab order above, since positions pass between pager and
        // bar unchanged.
        fragmentList.add(FragmentMain.newInstance(null));
        fragmentList.add(FragmentBusiness.newInstance(null));
        fragmentList.add(FragmentInformation.newInstance(null));
        fragmentList.add(FragmentFind.newInstance(null));
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(mTitle));

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the hidden bar's selection on the page the user moved to.
        bottomNavigationBar.selectTab(position);


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(int position) {
        // Passing false skips the smooth scroll, so a tab jump lands straight on the page.
        viewPager.setCurrentItem(position, false);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }


}
