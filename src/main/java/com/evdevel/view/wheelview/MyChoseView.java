/*
 * Shows a single-wheel picker in a PopupWindow at the bottom of an Activity and reports the chosen
 * list element to an OnChangeListener. The constructor inflates the layout, binds the buttons and
 * the wheel with ButterKnife, and builds the popup. bindData then supplies the list and installs
 * the adapter, and show dims the Activity window and opens the popup. Confirm reads the list
 * element at the wheel's current index, so the list passed to bindData must line up with the
 * adapter's rows. Dismissal restores full window opacity.
 */
package com.evdevel.view.wheelview;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.listener.OnChangeListener;
import com.example.innovation.R;

import java.util.List;

/**
 * 滚轮选择
 * <p>
 * 用PopupWindows实现滚轮选择功能
 *
 * @param <T> 滚轮数据类型
 */
public class MyChoseView<T> implements MyOnWheelChangedListener {
    private final Activity context;
    private final BaseWheelAdapter wheelAdapter;

    @BindView(R.id.cancel_button)
    TextView cancelButton;
    @BindView(R.id.confirm_button)
    TextView confirmButton;
    @BindView(R.id.wheel)
    MyWheelView wheel;

    private View parentView;
    /**
     * Receives the element at the wheel's position on confirm; when null, confirm only closes the
     * popup.
     */
    private OnChangeListener onChangeListener = null;
    private PopupWindow popupWindow = null;
    /**
     * The Activity window's attributes, whose alpha show lowers and the dismiss listener resets.
     */
    private WindowManager.LayoutParams layoutParams = null;
    private LayoutInflater layoutInflater = null;
    /**
     * Source of the value handed to onChangeListener; it stays null until bindData runs, so a
     * confirm before then reports nothing.
     */
    private List<T> listData = null;

    /**
     * 构造传入要滚动的Activity
     *
     * @param context 要显示的Activity
     */
    public MyChoseView(Activity context, BaseWheelAdapter wheelAdapter, OnChangeListener onChangeListener) {
        this.context = context;
        this.wheelAdapter = wheelAdapter;
        this.onChangeListener = onChangeListener;
        init();
    }


    public BaseWheelAdapter getWheelAdapter() {
        return wheelAdapter;
    }

    /**
     * 初始化
     */
    private void init() {
        layoutParams = this.context.getWindow().getAttributes();
        layoutInflater = context.getLayoutInflater();
        // initView must run before initPopupWindow, because the popup wraps the parentView
        // inflated here.
        initView();
        initPopupWindow();
    }

    /**
     * 初始化View
     */
    private void initView() {
        parentView = layoutInflater.inflate(R.layout.view_my_chose, null);
        ButterKnife.bind(this, parentView);
        wheel.setVisibleItems(7);
        wheel.addChangingListener(this);
    }

    /**
     * 初始化PopupWindow
     */
    private void initPopupWindow() {
        //获取屏幕高度
        int screenHeight = Utils.getScreenHeight(context);
        //初始化PopupWindow
        popupWindow = new PopupWindow(parentView, WindowManager.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.4));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.anim_push_bottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.6 dim applied in show, whichever button or action closed the popup.
                layoutParams.alpha = 1;
                context.getWindow().setAttributes(layoutParams);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 显示PopupWindo
     *
     * @param v 在哪个View的位置显示
     */
    public void show(View v) {
        // Dims the whole Activity to 60% opacity behind the popup until it is dismissed.
        layoutParams.alpha = 0.6f;
        context.getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 绑定数据
     */
    public void bindData(List<T> listData) {
        this.listData = listData;
        // Only the adapter reaches the wheel; listData is kept solely for the lookup on confirm.
        wheel.setViewAdapter(wheelAdapter);
    }

    @OnClick({R.id.cancel_button, R.id.confirm_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                popupWindow.dismiss();
                break;
            case R.id.confirm_button:
                if (onChangeListener != null) {
                    int position = wheel.getCurrentItem();
                    // Bounds check: with 3 items, position 2 passes (3 - 1 >= 2) while position 3
                    // is skipped and nothing is reported.
                    if (listData != null && listData.size() - 1 >= position) {
                        onChangeListener.onChange(listData.get(position));
                    }
                }
                // The popup closes whether or not a value was reported.
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Registered as the wheel's changing listener in initView, but it takes no action.
     */
    @Override
    public void onChanged(MyWheelView wheel, int oldValue, int newValue) {

    }
}
