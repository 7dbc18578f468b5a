package com.example.innovation.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.innovation.R;

/**
 * 说明气泡：在锚点视图下方显示一段说明文字，点外面关闭。
 */
public class ExplainPopupWindow extends PopupWindow {

    private final TextView tvTips;
    private int popupGravity = Gravity.START;

    public ExplainPopupWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_explain, null, false);
        tvTips = view.findViewById(R.id.tv_tips);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setTips(String tips) {
        tvTips.setText(tips);
    }

    /**
     * 相对锚点的对齐方式：Gravity.START 左对齐，Gravity.END 右对齐
     */
    public void setPopupGravity(int gravity) {
        popupGravity = gravity;
    }

    public void showPopupWindow(View anchor) {
        showAsDropDown(anchor, 0, 0, popupGravity);
    }
}
