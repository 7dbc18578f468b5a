/*
 * An EditText that asks its parent to stop intercepting touch events while it is pressed or
 * dragged, so an enclosing scrolling container does not take gestures meant for this field; normal
 * EditText handling then runs.
 */
package com.example.innovation.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class XWEditText extends EditText {

    /**
     * Holds this same instance, assigned in every constructor.
     */
    private final XWEditText mthis;

    public XWEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mthis = this;
    }

    public XWEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mthis = this;
    }

    public XWEditText(Context context) {
        super(context);
        mthis = this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 按下和滑动时阻止父布局拦截触摸事件
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mthis.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            mthis.getParent().requestDisallowInterceptTouchEvent(true);

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
        }
        return super.onTouchEvent(event);
    }
}
