// Small working replacement for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib), written from this app's calls.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * Holds the content (above) and a menu (behind). When shown, the menu covers the content from the
 * left, leaving the behind offset of the content uncovered under a dimmed layer whose tap closes
 * the menu. Only toggling in code opens it: the app turns touch opening off (TOUCHMODE_NONE).
 */
public class SlidingMenu extends FrameLayout {
    public static final int TOUCHMODE_NONE = 2;

    private View mContent;
    private View mMenu;
    private final View mDim;
    private boolean mMenuShowing;
    private int mBehindOffset;
    private Drawable mShadowDrawable;
    private int mShadowWidth;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDim = new View(context);
        mDim.setVisibility(GONE);
        mDim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showContent();
            }
        });
        addView(mDim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public void setContent(View content) {
        if (mContent != null) {
            removeView(mContent);
        }
        mContent = content;
        addView(content, 0, content.getLayoutParams() instanceof LayoutParams
                ? content.getLayoutParams() : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View menu) {
        if (mMenu != null) {
            removeView(mMenu);
        }
        mMenu = menu;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.rightMargin = mBehindOffset;
        menu.setVisibility(mMenuShowing ? VISIBLE : GONE);
        addView(menu, lp);
    }

    /** The width in pixels of the content left uncovered when the menu shows. */
    public void setBehindOffset(int offset) {
        mBehindOffset = offset;
        if (mMenu != null) {
            ((LayoutParams) mMenu.getLayoutParams()).rightMargin = offset;
            mMenu.requestLayout();
        }
    }

    /** How much the uncovered content is dimmed while the menu shows, 0 to 1. */
    public void setFadeDegree(float degree) {
        mDim.setBackgroundColor(Color.argb((int) (255 * Math.max(0f, Math.min(1f, degree))), 0, 0, 0));
    }

    /** Opening by touch is not built; the app asks for TOUCHMODE_NONE, which is what this does. */
    public void setTouchModeAbove(int mode) {
    }

    public void setShadowDrawable(int resId) {
        mShadowDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setShadowWidthRes(int resId) {
        mShadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public boolean isMenuShowing() {
        return mMenuShowing;
    }

    public void toggle() {
        if (mMenuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    public void showMenu() {
        setMenuShowing(true);
    }

    public void showContent() {
        setMenuShowing(false);
    }

    private void setMenuShowing(boolean showing) {
        mMenuShowing = showing;
        if (mMenu != null) {
            mMenu.setVisibility(showing ? VISIBLE : GONE);
        }
        mDim.setVisibility(showing ? VISIBLE : GONE);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mMenuShowing && mMenu != null && mShadowDrawable != null && mShadowWidth > 0) {
            int right = mMenu.getRight();
            mShadowDrawable.setBounds(right, 0, right + mShadowWidth, getHeight());
            mShadowDrawable.draw(canvas);
        }
    }
}
