// Small working replacement for the jwenfeng PullToRefresh library, written from this app's calls.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.jwenfeng.library.pulltorefresh.util.DisplayUtil;

/**
 * Holds one content view (the first child from the layout). Dragging the content down at its top
 * past a threshold calls {@link BaseRefreshListener#refresh()}; dragging it up at its end calls
 * {@link BaseRefreshListener#loadMore()}. The header / footer stays shown until
 * {@link #finishRefresh()} / {@link #finishLoadMore()}. {@link #showView(int)} switches between
 * the content and the loading, empty and error overlays.
 */
public class PullToRefreshLayout extends FrameLayout {
    /** showView(SUCCEED) shows the content. */
    public static final int SUCCEED = 0;
    private static final int VIEW_CONTENT = 0;
    private static final int VIEW_LOADING = 1;
    private static final int VIEW_EMPTY = 2;
    private static final int VIEW_ERROR = 3;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING_MORE = 4;

    private BaseRefreshListener refreshListener;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private int state = STATE_IDLE;

    private View contentView;
    private TextView headerView;
    private TextView footerView;
    private TextView loadingView;
    private TextView emptyView;
    private TextView errorView;

    private boolean addingOwnView;

    private final int touchSlop;
    private final int barHeight;
    private float downY;
    private float lastPull;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        barHeight = DisplayUtil.dp2Px(context, 50);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureViews();
    }

    private void ensureViews() {
        if (headerView != null) {
            return;
        }
        addingOwnView = true;
        headerView = bar(Gravity.TOP);
        footerView = bar(Gravity.BOTTOM);
        loadingView = overlay("加载中…");
        emptyView = overlay("暂无数据");
        errorView = overlay("加载失败");
        addingOwnView = false;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (contentView == null && !addingOwnView) {
            contentView = child;
        }
    }

    private TextView bar(int gravity) {
        TextView v = new TextView(getContext());
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.GRAY);
        v.setVisibility(GONE);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        return v;
    }

    private TextView overlay(String text) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.GRAY);
        v.setVisibility(GONE);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return v;
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /** Shows the content (0), the loading (1), the empty (2) or the error (3) view. */
    public void showView(int which) {
        ensureViews();
        if (contentView != null) {
            contentView.setVisibility(which == VIEW_CONTENT ? VISIBLE : INVISIBLE);
        }
        loadingView.setVisibility(which == VIEW_LOADING ? VISIBLE : GONE);
        emptyView.setVisibility(which == VIEW_EMPTY ? VISIBLE : GONE);
        errorView.setVisibility(which == VIEW_ERROR ? VISIBLE : GONE);
    }

    /** Starts a refresh as if the user had pulled, and calls the listener's refresh(). */
    public void setRefeshing() {
        startRefresh();
    }

    public void finishRefresh() {
        if (state == STATE_REFRESHING) {
            reset();
        }
    }

    public void finishLoadMore() {
        if (state == STATE_LOADING_MORE) {
            reset();
        }
    }

    private void startRefresh() {
        ensureViews();
        state = STATE_REFRESHING;
        headerView.setText("正在刷新…");
        headerView.setVisibility(VISIBLE);
        footerView.setVisibility(GONE);
        moveContent(barHeight);
        if (refreshListener != null) {
            refreshListener.refresh();
        }
    }

    private void startLoadMore() {
        ensureViews();
        state = STATE_LOADING_MORE;
        footerView.setText("正在加载…");
        footerView.setVisibility(VISIBLE);
        headerView.setVisibility(GONE);
        moveContent(-barHeight);
        if (refreshListener != null) {
            refreshListener.loadMore();
        }
    }

    private void reset() {
        state = STATE_IDLE;
        headerView.setVisibility(GONE);
        footerView.setVisibility(GONE);
        moveContent(0);
    }

    private void moveContent(float y) {
        if (contentView != null) {
            contentView.setTranslationY(y);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state == STATE_REFRESHING || state == STATE_LOADING_MORE) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                state = STATE_IDLE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startPull(ev.getY() - downY)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** Begins a pull when the drag went far enough in a direction the content cannot scroll. */
    private boolean startPull(float dy) {
        if (dy > touchSlop && canRefresh && !canScroll(-1)) {
            state = STATE_PULL_DOWN;
            return true;
        }
        if (dy < -touchSlop && canLoadMore && !canScroll(1)) {
            state = STATE_PULL_UP;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state == STATE_REFRESHING || state == STATE_LOADING_MORE) {
            return super.onTouchEvent(ev);
        }
        ensureViews();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch (e.g. over the empty view): follow it here.
                downY = ev.getY();
                state = STATE_IDLE;
                return canRefresh || canLoadMore || super.onTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_IDLE && !startPull(ev.getY() - downY)) {
                    return true;
                }
                float dy = (ev.getY() - downY) / 2;
                lastPull = state == STATE_PULL_DOWN ? Math.max(0, dy) : Math.min(0, dy);
                boolean past = Math.abs(lastPull) >= barHeight;
                TextView bar = state == STATE_PULL_DOWN ? headerView : footerView;
                bar.setText(state == STATE_PULL_DOWN
                        ? (past ? "释放立即刷新" : "下拉刷新")
                        : (past ? "释放加载更多" : "上拉加载更多"));
                bar.setVisibility(VISIBLE);
                moveContent(lastPull);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(lastPull) >= barHeight;
                int pulled = state;
                lastPull = 0;
                if (release && pulled == STATE_PULL_DOWN) {
                    startRefresh();
                } else if (release && pulled == STATE_PULL_UP) {
                    startLoadMore();
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    /** Whether the scrollable part of the content can still scroll in that direction. */
    private boolean canScroll(int direction) {
        if (contentView == null || contentView.getVisibility() != VISIBLE) {
            return false;
        }
        View target = findScrollable(contentView);
        return (target != null ? target : contentView).canScrollVertically(direction);
    }

    private static View findScrollable(View v) {
        if (v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView
                || v instanceof NestedScrollView || v instanceof WebView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null && found.getVisibility() == VISIBLE) {
                    return found;
                }
            }
        }
        return null;
    }
}
