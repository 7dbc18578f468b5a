package com.example.innovation.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不滚动的GridView，和 custom.MyGridView 相同，供 widgets 包下的布局和弹窗使用。
 */
public class MyGridView extends com.example.innovation.custom.MyGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
