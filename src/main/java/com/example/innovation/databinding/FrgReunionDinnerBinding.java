/*
 * Holds typed handles to the views of frg_reunion_dinner: the PullToRefreshLayout root and the
 * RecyclerView inside it. Every inflate and bind overload resolves R.layout.frg_reunion_dinner
 * through ViewDataBinding, using either a supplied component or DataBindingUtil's default one. The
 * concrete subclass fills the two final fields once, through the protected constructor.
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
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public abstract class FrgReunionDinnerBinding extends ViewDataBinding {
    @NonNull
    public final PullToRefreshLayout activityRecyclerView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected FrgReunionDinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PullToRefreshLayout activityRecyclerView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityRecyclerView = activityRecyclerView;
        this.recyclerView = recyclerView;
    }
    /**
     * root and attachToRoot work as in LayoutInflater: with attachToRoot false, root only supplies
     * layout params.
     */
    @NonNull
    public static FrgReunionDinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgReunionDinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns its binding cast to this type.
        return ViewDataBinding.<FrgReunionDinnerBinding>inflateInternal(inflater, R.layout.frg_reunion_dinner, root, attachToRoot, component);
    }
    @NonNull
    public static FrgReunionDinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgReunionDinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return ViewDataBinding.<FrgReunionDinnerBinding>inflateInternal(inflater, R.layout.frg_reunion_dinner, null, false, component);
    }
    public static FrgReunionDinnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrgReunionDinnerBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The view is expected to be the root of a
        // frg_reunion_dinner layout.
        return (FrgReunionDinnerBinding)bind(component, view, R.layout.frg_reunion_dinner);
    }
}
