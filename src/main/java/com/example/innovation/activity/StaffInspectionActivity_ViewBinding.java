/*
 * Links StaffInspectionActivity's view fields to the views in its layout and sends taps on six
 * views to its onViewClicked. The constructor looks up each view by id under a root view and fails
 * with a message naming the field or method when a view is missing or of the wrong type. It keeps
 * each clicked view so that unbind can detach its listener, and unbind clears every field it set
 * and may run only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class StaffInspectionActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which treats null here as a second call.
     */
    private StaffInspectionActivity target;

    /**
     * Each of these six holds a view that got a click listener, so unbind can remove it.
     */
    private View view7f0a0ac5;
    private View view7f0a0ac7;
    private View view7f0a0c84;
    private View view7f0a0a8f;
    private View view7f0a0ada;
    private View view7f0a0483;

    /**
     * The window's decor view is the root, so views are searched across the whole window content.
     */
    public StaffInspectionActivity_ViewBinding(StaffInspectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Plain views are found and cast in one step. Click targets are found first, then cast where a
     * field needs them, stored and given a listener; tv_condition and tv_condition1 are both
     * fields and click targets, while the other four are click targets only.
     */
    public StaffInspectionActivity_ViewBinding(final StaffInspectionActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mConditionLayout = Utils.findRequiredViewAsType(source, R.id.condition_layout, "field 'mConditionLayout'", LinearLayout.class);
        target.mChangeLayout = Utils.findRequiredViewAsType(source, R.id.change_layout, "field 'mChangeLayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_condition, "field 'mTvCondition' and method 'onViewClicked'");
        target.mTvCondition = Utils.castView(view, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
        view7f0a0ac5 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so one tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_condition1, "field 'mTvCondition1' and method 'onViewClicked'");
        target.mTvCondition1 = Utils.castView(view, R.id.tv_condition1, "field 'mTvCondition1'", TextView.class);
        view7f0a0ac7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
        target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", AutoScrollBackLayout.class);
        // Kept as a plain View, so no cast is needed.
        target.mShadow = Utils.findRequiredView(source, R.id.shadow, "field 'mShadow'");
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        view7f0a0c84 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
        view7f0a0a8f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_current, "method 'onViewClicked'");
        view7f0a0ada = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        view7f0a0483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StaffInspectionActivity target = this.target;
        // A second call throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the layout's views.
        target.mTvTitle = null;
        target.mEtSearch = null;
        target.mConditionLayout = null;
        target.mChangeLayout = null;
        target.mTvCondition = null;
        target.mTvCondition1 = null;
        target.mRecyclerView = null;
        target.pullToRefreshLayout = null;
        target.mScrollLayout = null;
        target.mShadow = null;

        // Removing the listeners drops the views' references back to the activity.
        view7f0a0ac5.setOnClickListener(null);
        view7f0a0ac5 = null;
        view7f0a0ac7.setOnClickListener(null);
        view7f0a0ac7 = null;
        view7f0a0c84.setOnClickListener(null);
        view7f0a0c84 = null;
        view7f0a0a8f.setOnClickListener(null);
        view7f0a0a8f = null;
        view7f0a0ada.setOnClickListener(null);
        view7f0a0ada = null;
        view7f0a0483.setOnClickListener(null);
        view7f0a0483 = null;
    }
}
