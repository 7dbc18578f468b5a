/*
 * Exposes the three id-carrying views of the view_list_pull layout as final fields: a
 * pull-to-refresh container, a RecyclerView and an auto-scroll-back wrapper. Static factories
 * either inflate the layout or bind an existing view. Each factory ends in a call naming
 * R.layout.view_list_pull, so the object returned is the binding that data binding creates for
 * that layout, cast to this type.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public abstract class ViewListPullBinding extends ViewDataBinding {
    @NonNull
    public final PullToRefreshLayout activityRecyclerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AutoScrollBackLayout scrollLayout;
  /**
   * Stores the views a subclass has located. They are final, so they stay fixed for the life of
   * the binding.
   */
  protected ViewListPullBinding(@Nullable Object bindingComponent, @NonNull View root_, int localFieldCount
        , PullToRefreshLayout activityRecyclerView, RecyclerView recyclerView
        , AutoScrollBackLayout scrollLayout) {
        super(bindingComponent, root_, localFieldCount);
        this.activityRecyclerView = activityRecyclerView;
        this.recyclerView = recyclerView;
        this.scrollLayout = scrollLayout;
    }
    /**
     * Inflates with the default component. When attachToRoot is false, the caller must add the
     * returned root itself.
     */
    public static ViewListPullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewListPullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewListPullBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_list_pull, root, attachToRoot, bindingComponent);
    }
    public static ViewListPullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewListPullBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewListPullBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_list_pull, null, false, bindingComponent);
    }
    public static ViewListPullBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewListPullBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from view_list_pull rather than inflating a new
        // tree.
        return (ViewListPullBinding)bind(bindingComponent, view, R.layout.view_list_pull);
    }
}
