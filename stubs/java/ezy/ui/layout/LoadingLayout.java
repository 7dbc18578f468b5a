// Small working replacement for LoadingLayout (ezy.ui.layout), written from this app's calls.
package ezy.ui.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds one content view (its first child) and switches between it, a loading spinner and an
 * empty view (an image above a text), the latter two built in code.
 */
public class LoadingLayout extends FrameLayout {
    private View mContentView;
    private ProgressBar mLoadingView;
    private LinearLayout mEmptyView;
    private ImageView mEmptyImage;
    private TextView mEmptyText;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void ensureViews() {
        if (mEmptyView != null) {
            return;
        }
        if (getChildCount() > 0) {
            mContentView = getChildAt(0);
        }
        mLoadingView = new ProgressBar(getContext());
        mLoadingView.setVisibility(GONE);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mEmptyView = new LinearLayout(getContext());
        mEmptyView.setOrientation(LinearLayout.VERTICAL);
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyView.setVisibility(GONE);
        mEmptyImage = new ImageView(getContext());
        mEmptyView.addView(mEmptyImage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mEmptyText = new TextView(getContext());
        mEmptyText.setTextColor(Color.GRAY);
        mEmptyText.setGravity(Gravity.CENTER);
        mEmptyView.addView(mEmptyText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public LoadingLayout setEmptyText(String text) {
        ensureViews();
        mEmptyText.setText(text);
        mEmptyText.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        return this;
    }

    public LoadingLayout setEmptyImage(int resId) {
        ensureViews();
        mEmptyImage.setImageResource(resId);
        return this;
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showContent() {
        show(mContentView);
    }

    private void show(View which) {
        ensureViews();
        if (which == null) {
            which = mContentView;
        }
        if (mContentView != null) {
            mContentView.setVisibility(which == mContentView ? VISIBLE : GONE);
        }
        mLoadingView.setVisibility(which == mLoadingView ? VISIBLE : GONE);
        mEmptyView.setVisibility(which == mEmptyView ? VISIBLE : GONE);
    }
}
