// Small working replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from this app's calls.
package com.scwang.smartrefresh.layout;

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

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds one content view. Dragging it down at its top past the header height refreshes; dragging
 * it up at its end loads more, unless there is no more data. The header sits behind the content,
 * which slides to uncover it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private View mContent;
    private RefreshHeader mHeader;
    private TextView mFooter;
    private OnRefreshLoadMoreListener mListener;
    private boolean mNoMoreData;
    private int mState = IDLE;
    private final int mTouchSlop;
    private final int mBarHeight;
    private float mDownY;
    private float mPull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mBarHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                if (mHeader == null) {
                    mHeader = (RefreshHeader) child;
                }
            } else if (mContent == null) {
                mContent = child;
            }
        }
        ensureBars();
    }

    private void ensureBars() {
        if (mHeader == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (mFooter == null) {
            mFooter = new TextView(getContext());
            mFooter.setGravity(Gravity.CENTER);
            mFooter.setTextColor(Color.GRAY);
            mFooter.setVisibility(GONE);
            addView(mFooter, 0, new LayoutParams(LayoutParams.MATCH_PARENT, mBarHeight, Gravity.BOTTOM));
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        View view = header.getView();
        if (view.getParent() == null) {
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, mBarHeight, Gravity.TOP));
        }
        view.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState == REFRESHING || mState == LOADING) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == REFRESHING) {
            mHeader.onStateChanged(3);
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == LOADING) {
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        return this;
    }

    private void startRefresh() {
        ensureBars();
        mState = REFRESHING;
        mHeader.onStateChanged(2);
        mHeader.getView().setVisibility(VISIBLE);
        move(mBarHeight);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = LOADING;
        mFooter.setText("正在加载...");
        mFooter.setVisibility(VISIBLE);
        move(-mBarHeight);
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    private void reset() {
        mState = IDLE;
        mHeader.getView().setVisibility(GONE);
        mFooter.setVisibility(GONE);
        move(0);
    }

    private void move(float y) {
        if (mContent != null) {
            mContent.setTranslationY(y);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mState == REFRESHING || mState == LOADING) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mState = IDLE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(ev.getY() - mDownY)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean startPull(float dy) {
        if (dy > mTouchSlop && !canScroll(-1)) {
            mState = PULL_DOWN;
            return true;
        }
        if (dy < -mTouchSlop && !canScroll(1)) {
            mState = PULL_UP;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState == REFRESHING || mState == LOADING) {
            return super.onTouchEvent(ev);
        }
        ensureBars();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mState = IDLE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mState == IDLE && !startPull(ev.getY() - mDownY)) {
                    return true;
                }
                float dy = (ev.getY() - mDownY) / 2;
                mPull = mState == PULL_DOWN ? Math.max(0, dy) : Math.min(0, dy);
                boolean past = Math.abs(mPull) >= mBarHeight;
                if (mState == PULL_DOWN) {
                    mHeader.onStateChanged(past ? 1 : 0);
                    mHeader.getView().setVisibility(VISIBLE);
                } else {
                    mFooter.setText(mNoMoreData ? "没有更多数据了" : past ? "释放立即加载" : "上拉加载更多");
                    mFooter.setVisibility(VISIBLE);
                }
                move(mPull);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(mPull) >= mBarHeight;
                int pulled = mState;
                mPull = 0;
                if (release && pulled == PULL_DOWN) {
                    startRefresh();
                } else if (release && pulled == PULL_UP && !mNoMoreData) {
                    startLoadMore();
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canScroll(int direction) {
        if (mContent == null) {
            return false;
        }
        View target = findScrollable(mContent);
        return (target != null ? target : mContent).canScrollVertically(direction);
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
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
