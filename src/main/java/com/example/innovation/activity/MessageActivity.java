/*
 * Shows a two-tab message screen: a ViewPager holds two MessageFragment instances that differ only
 * in their PAGE_TYPE argument, with two text tabs above it and a sliding indicator bar. onCreate
 * binds the views in findById and then calls init. init sizes the indicator to half the screen
 * width before the page listener starts moving it by its left margin. Tapping a tab switches the
 * page, and selecting a page recolors the tabs. The add button opens ReleaseMessageActivity, and
 * the back icon finishes the activity.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.innovation.R;
import com.example.innovation.adapter.MessagePageAdapter;
import com.example.innovation.fragment.MessageFragment;
import com.example.innovation.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends FragmentActivity implements View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private ImageButton ibAdd;
    private View vPageIndicator;//页面指示条
    private ViewPager viewPager;
    private TextView tvPlatformNotice;//平台公告
    private TextView tvMyMessage;//我的消息
    /**
     * Half the screen width. It serves both as the bar's width and as the distance the bar moves
     * per page.
     */
    private int indicatorWidth;//页面指示条宽度
    /**
     * The order of the list is the page index. Index 0 is the platform notice page and index 1 is
     * my messages, which onPageSelected and onClick both rely on.
     */
    private final List<Fragment> pages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Must run before init, because init dereferences every view field that findById assigns.
        findById();
        init();
    }

    private void init() {
        ibAdd.setVisibility(View.VISIBLE);
        tvTitle.setText("消息列表");
        ivBack.setOnClickListener(this);
        ibAdd.setOnClickListener(this);

        // Sets indicatorWidth before the adapter and scroll listener exist, so the first scroll
        // callback already has a nonzero step.
        initPageIndicatorWidth();

        MessageFragment platformFragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MessageFragment.PAGE_TYPE, MessageFragment.PLATFORM_NOTICE);
        platformFragment.setArguments(bundle);

        MessageFragment myMessageFragment = new MessageFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt(MessageFragment.PAGE_TYPE, MessageFragment.MY_MESSAGE);
        myMessageFragment.setArguments(bundle1);

        pages.add(platformFragment);
        pages.add(myMessageFragment);
        MessagePageAdapter adapter = new MessagePageAdapter(getSupportFragmentManager(), pages);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Moves the bar with the finger. With a 1080 px screen the step is 540: halfway from
            // page 0 gives position 0 and offset 0.5, so leftMargin is 270. Resting on page 1
            // gives 1 × 540 = 540.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //position是当前页面的位置，偏移量为positionOffset x 指示条宽度;
                int offset = (int) (indicatorWidth * positionOffset + position * indicatorWidth);
                //改变位移
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vPageIndicator.getLayoutParams();
                //改变滑块距离左边的间距，使其从左边开始向右移动
                params.leftMargin = offset;
                //更新布局
                vPageIndicator.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // Only two pages exist, so these branches cover every position. The selected tab
                // gets title_color and the other gets textColor2.
                if (position == 0) {
                    tvPlatformNotice.setTextColor(getResources().getColor(R.color.title_color));
                    tvMyMessage.setTextColor(getResources().getColor(R.color.textColor2));
                } else if (position == 1) {
                    tvMyMessage.setTextColor(getResources().getColor(R.color.title_color));
                    tvPlatformNotice.setTextColor(getResources().getColor(R.color.textColor2));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvPlatformNotice.setOnClickListener(this);
        tvMyMessage.setOnClickListener(this);
    }


    /**
     * 初始化页面指示器宽度
     */
    private void initPageIndicatorWidth() {

        // Integer division drops the remainder, so a 1081 px screen gives 540.
        indicatorWidth = ScreenUtils.getWidth(this) / 2;
        Log.i(getClass().getSimpleName(), "indicatorWidth = " + indicatorWidth);

        //设置指示条的宽度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vPageIndicator.getLayoutParams();
        // The cast requires the indicator's parent in activity_message to be a LinearLayout; any
        // other parent throws ClassCastException.
        params.width = indicatorWidth;
        vPageIndicator.setLayoutParams(params);
    }

    private void findById() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ibAdd = (ImageButton) findViewById(R.id.ib_add);

        vPageIndicator = findViewById(R.id.v_pageIndicator);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        tvPlatformNotice = (TextView) findViewById(R.id.tv_platformNotice);
        tvMyMessage = (TextView) findViewById(R.id.tv_myMessage);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The two tab ids map to page indexes 0 and 1 in the
        // same order as pages.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_platformNotice:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_myMessage:
                viewPager.setCurrentItem(1);

                break;
            case R.id.ib_add:
                //跳转添加页面，发布消息
                Intent intent = new Intent(this, ReleaseMessageActivity.class);
                startActivity(intent);
                break;
        }
    }
}
