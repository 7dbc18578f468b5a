/*
 * Shows a bottom popup holding a single wheel and reports the entry picked when confirm is tapped.
 * The caller passes the wheel adapter and listener to the constructor, then calls bindData with a
 * list whose entries line up with the adapter's items. Confirm reads that list at the wheel's
 * current index. show dims the activity window while the popup is open, and the dismiss listener
 * restores it. Both buttons close the popup.
 */
package com.evdevel.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.listener.OnChangeListener;
import com.evdevel.view.wheelview.MyOnWheelChangedListener;
import com.evdevel.view.wheelview.MyWheelView;
import com.example.innovation.R;

import java.util.List;

public class ChooseWheel<T> implements MyOnWheelChangedListener {
    private final Activity context;
    private final BaseWheelAdapter wheelAdapter;
    @BindView(R.id.cancel_button)
    TextView cancelButton;
    @BindView(R.id.confirm_button)
    TextView confirmButton;
    @BindView(R.id.wheel)
    MyWheelView wheel;

    private View parentView;

    private OnChangeListener onChangeListener = null;
    private PopupWindow popupWindow = null;
    private WindowManager.LayoutParams layoutParams = null;
    private LayoutInflater layoutInflater = null;

    private List<T> listData = null;

    public ChooseWheel(Activity context, BaseWheelAdapter wheelAdapter, OnChangeListener onChangeListener) {
        this.context = context;
        this.wheelAdapter = wheelAdapter;
        this.onChangeListener = onChangeListener;
        init();
    }

    private void init() {
        // The activity window's attribute object is kept so that show and the dismiss listener
        // change alpha on the same instance and reapply it.
        layoutParams = context.getWindow().getAttributes();
        layoutInflater = context.getLayoutInflater();
        initView();
        initPopupWindow();
    }

    private void initView() {
        parentView = layoutInflater.inflate(R.layout.choose_layout, null);
        ButterKnife.bind(this, parentView);
        wheel.setVisibleItems(7);
        wheel.addChangingListener(this);
    }

    private void initPopupWindow() {
        int h = Utils.getScreenHeight(context);
        // The popup is full width and 40% of the screen height, so a 1920-pixel-high screen gives
        // (int) (1920 * 0.4) = 768 pixels.
        popupWindow = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (h * 0.4));
        // 软键盘弹出时调整窗口大小
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.anim_push_bottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击popupwindow外屏幕其它地方不消失 popwindow消失监听方法
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.6 dimming applied in show, so the activity is fully opaque again.
                layoutParams.alpha = 1f;
                context.getWindow().setAttributes(layoutParams);
                popupWindow.dismiss();
            }
        });
    }

    public void show(View v) {
        // Dims the activity behind the popup to 60% alpha until the popup is dismissed.
        layoutParams.alpha = 0.6f;
        context.getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Only the list is stored here; the wheel draws its rows from the constructor's adapter, so
     * adapter row n must match listData entry n.
     */
    public void bindData(List<T> listData) {
        this.listData = listData;
        wheel.setViewAdapter(wheelAdapter);
    }

    /**
     * The body is empty because the choice is only read when confirm is tapped.
     */
    @Override
    public void onChanged(MyWheelView wheel, int oldValue, int newValue) {

    }

    @OnClick({R.id.cancel_button, R.id.confirm_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                popupWindow.dismiss();
                break;
            case R.id.confirm_button:
                // With no listener nothing is reported, but the popup is still dismissed
                // afterwards.
                if (onChangeListener != null) {
                    int item = wheel.getCurrentItem();
                    if (listData.size() != 0) {//如果数据集合长度为0则不添加信息
                        onChangeListener.onChange(listData.get(item));
                    }
                }
                popupWindow.dismiss();
                break;
        }
    }
}
