/*
 * Shows the meal menu for a chosen day and meal, using one row of date tabs for today and the next
 * four days and a row of meal tabs. onCreate finds the views, reads "isFromMain", and calls init.
 * init labels the date tabs, sizes and wires both sliding indicators, then shows the default menu.
 * Clicking a new tab updates datePosition or meal, recolors the tabs, and calls showMenu. showMenu
 * replaces the content area with a new CookbookFragment given the date, meal, isFromMain and
 * sellerId. Each tab click also animates its indicator under the tapped tab.
 */
package com.example.innovation.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.example.innovation.R;
import com.example.innovation.fragment.CookbookFragment;
import com.example.innovation.utils.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CookbookActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Index i holds today plus i days and matches date tab i; datePosition selects from it.
     */
    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private SimpleDateFormat dateFormat;
    private FragmentManager fragmentManager;
    private TextView tvTitle;
    private ImageView ivBack;
    private View dateIndicator;
    private FrameLayout mealIndicator;
    private LinearLayout llDate, llMeal;
    private FrameLayout flContent;
    /**
     * The currently highlighted tab, recolored to the inactive color when another tab is picked.
     */
    private TextView previousClicked_date;
    private TextView previousClicked_meal;
    /**
     * Index into calendars; 0 is today.
     */
    private int datePosition = 0;
    /**
     * One-based meal number: meal tab i sets meal to i + 1.
     */
    private int meal = 1;
    private boolean isFromMain = true;
    /**
     * Stays "-1" unless the screen was not opened from main, in which case showMenu reads it from
     * the intent.
     */
    private String sellerId = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cookbook);
        findById();
        isFromMain = getIntent().getBooleanExtra("isFromMain", true);
        init();
    }

    private void init() {
        tvTitle.setText("阳光菜谱");
        ivBack.setOnClickListener(this);
        //更新日期tab
        final SimpleDateFormat mdFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
        // 获取从今天起的五天
        for (int i = 0, len = 5; i < len; i++) {
            Calendar calendar = Calendar.getInstance();
            // Calendar.add rolls across month ends, e.g. Jan 30 plus 2 days gives Feb 1.
            calendar.add(Calendar.DAY_OF_MONTH, i);
            calendars.add(calendar);
            ((TextView) llDate.getChildAt(i)).setText(mdFormat.format(calendar.getTime()));
        }
        // 获取屏幕宽度, 计算游标长度
        final int screenWidth = ScreenUtils.getWidth(this);
        Log.i(getClass().getSimpleName(), "screenWidth = " + screenWidth);
        previousClicked_date = ((TextView) llDate.getChildAt(0));
        previousClicked_meal = ((TextView) llMeal.getChildAt(0));
        // Each date tab is a fifth of the screen, e.g. 1080 px wide gives 216 px; the + 0.5f
        // rounds it to the nearest pixel.
        final float dateCellWidth = screenWidth / 5f;
        Log.i(getClass().getSimpleName(), "dateCellWidth = " + dateCellWidth);
        final LinearLayout.LayoutParams dateIndicatorParams = (LinearLayout.LayoutParams) dateIndicator.getLayoutParams();
        dateIndicatorParams.width = (int) (dateCellWidth + 0.5f);
        dateIndicator.setLayoutParams(dateIndicatorParams);
        for (int i = 0, len = llDate.getChildCount(); i < len; i++) {
            final int finalI = i;
            final TextView child = ((TextView) llDate.getChildAt(i));
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already selected tab skips the reload and only re-runs the
                    // indicator animation.
                    if (previousClicked_date != child) {
                        previousClicked_date.setTextColor(getResources().getColor(R.color.gray_text));
                        child.setTextColor(getResources().getColor(R.color.title_color));
                        previousClicked_date = child;
                        datePosition = finalI;
                        showMenu();
                    }
                    // Slides the indicator's left margin from where it is to the tapped tab's
                    // start, e.g. tab 3 on a 1080 px screen ends at 648 px, over 100 ms.
                    ValueAnimator animator = ValueAnimator.ofFloat(dateIndicatorParams.leftMargin, finalI * dateCellWidth);
                    animator.setDuration(100);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float value = (float) animation.getAnimatedValue();
                            dateIndicatorParams.leftMargin = (int) (value + 0.5f);
                            dateIndicator.setLayoutParams(dateIndicatorParams);
                        }
                    });
                    animator.start();
                }
            });
        }
        // Each meal cell is a quarter of the screen, e.g. 270 px on a 1080 px screen.
        final float mealCellWidth = screenWidth / 4f;
        Log.i(getClass().getSimpleName(), "mealCellWidth = " + mealCellWidth);
        final RelativeLayout.LayoutParams mealIndicatorParams = (RelativeLayout.LayoutParams) mealIndicator.getLayoutParams();
        mealIndicatorParams.width = (int) (0.5f + mealCellWidth);
        mealIndicator.setLayoutParams(mealIndicatorParams);
        for (int i = 0, len = llMeal.getChildCount(); i < len; i++) {
            final int finalI = i;
            final TextView child = ((TextView) llMeal.getChildAt(i));
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (previousClicked_meal != child) {
                        previousClicked_meal.setTextColor(getResources().getColor(R.color.Black));
                        child.setTextColor(getResources().getColor(R.color.White));
                        previousClicked_meal = child;
                        // The tab index is zero-based, so the first meal tab sends meal 1.
                        meal = finalI + 1;
                        showMenu();
                    }
                    ValueAnimator animator = ValueAnimator.ofFloat(mealIndicatorParams.leftMargin, finalI * mealCellWidth);
                    animator.setDuration(100);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float value = (float) animation.getAnimatedValue();
                            mealIndicatorParams.leftMargin = (int) (value + 0.5f);
                            mealIndicator.setLayoutParams(mealIndicatorParams);
                        }
                    });
                    animator.start();
                }
            });
        }
        // dateFormat and fragmentManager are set before the first showMenu call, and the tab
        // listeners only fire on later clicks, so showMenu never sees them unset.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        fragmentManager = getSupportFragmentManager();
        // 显示当前选中日期和餐次的菜单
        showMenu();
    }

    private void showMenu() {
        // Formats the selected day as yyyy-MM-dd for the fragment's "date" argument.
        String selDate = dateFormat.format(calendars.get(datePosition).getTime());
        Log.i(getClass().getSimpleName(), "selDate = " + selDate);
        Log.i(getClass().getSimpleName(), "meal = " + meal);
        CookbookFragment cookbookFragment = new CookbookFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", selDate);
        bundle.putInt("meal",meal);
        bundle.putBoolean("isFromMain", isFromMain);
        if (!isFromMain) {
            // Only screens not opened from main pass a seller id; otherwise the default "-1" is
            // sent.
            sellerId = getIntent().getStringExtra("sellerId");
        }
        bundle.putString("sellerId", sellerId);
        cookbookFragment.setArguments(bundle);
        // replace removes the previous fragment, so each selection builds a fresh fragment from
        // its own arguments.
        fragmentManager.beginTransaction().replace(R.id.fl_content, cookbookFragment).commit();
    }

    private void findById() {
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);
        dateIndicator = findViewById(R.id.dateIndicator);
        mealIndicator = findViewById(R.id.mealIndicator);
        llDate = findViewById(R.id.ll_date);
        llMeal = findViewById(R.id.ll_meal);
        flContent = findViewById(R.id.fl_content);
    }

    @Override
    public void onClick(View v) {
        if (R.id.iv_back == v.getId()) {
            finish();
        }
    }
}
