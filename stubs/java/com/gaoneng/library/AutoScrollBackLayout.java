// Small working replacement for the gaoneng AutoScrollBackLayout library, written from this app's calls.
package com.gaoneng.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A frame around a list. {@link #bindScrollBack()} finds the list inside it and adds a "back to
 * top" button in the bottom-right corner, shown once the list is scrolled down by more than its
 * own height; a click scrolls the list back to the top.
 */
public class AutoScrollBackLayout extends FrameLayout {
    private View scrollView;
    private TextView backButton;

    public AutoScrollBackLayout(Context context) {
        super(context);
    }

    public AutoScrollBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindScrollBack() {
        if (backButton != null) {
            return;
        }
        scrollView = findList(this);
        if (scrollView == null) {
            return;
        }
        int size = DensityUtils.dp2px(getContext(), 40);
        int margin = DensityUtils.dp2px(getContext(), 16);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0x99000000);
        backButton = new TextView(getContext());
        backButton.setText("↑");
        backButton.setTextColor(Color.WHITE);
        backButton.setTextSize(20);
        backButton.setGravity(Gravity.CENTER);
        backButton.setBackground(bg);
        backButton.setContentDescription("回到顶部");
        backButton.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        lp.setMargins(margin, margin, margin, margin);
        addView(backButton, lp);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
        if (scrollView instanceof RecyclerView) {
            ((RecyclerView) scrollView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    updateButton();
                }
            });
        } else {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    updateButton();
                }
            });
        }
    }

    private void updateButton() {
        backButton.setVisibility(isScrolledAway() ? VISIBLE : GONE);
    }

    private boolean isScrolledAway() {
        int height = scrollView.getHeight();
        if (scrollView instanceof RecyclerView) {
            return ((RecyclerView) scrollView).computeVerticalScrollOffset() > height;
        }
        if (scrollView instanceof AbsListView) {
            AbsListView list = (AbsListView) scrollView;
            int visible = list.getLastVisiblePosition() - list.getFirstVisiblePosition() + 1;
            return list.getFirstVisiblePosition() >= Math.max(visible, 1);
        }
        return scrollView.getScrollY() > height;
    }

    private void scrollToTop() {
        if (scrollView instanceof RecyclerView) {
            ((RecyclerView) scrollView).scrollToPosition(0);
        } else if (scrollView instanceof AbsListView) {
            ((AbsListView) scrollView).setSelection(0);
        } else {
            scrollView.scrollTo(0, 0);
        }
        backButton.setVisibility(GONE);
    }

    private static View findList(View v) {
        if (v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView
                || v instanceof NestedScrollView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
