/*
 * Abstract binding for the frg_all_task layout. It exposes nine views of that layout as public
 * final fields and offers static factories that either inflate the layout or attach to an already
 * inflated view. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.frg_all_task; the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public abstract class FrgAllTaskBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshLayout activityRecyclerView;

  @NonNull
  public final LinearLayout condition0Layout;

  @NonNull
  public final LinearLayout condition1Layout;

  @NonNull
  public final LinearLayout condition2Layout;

  @NonNull
  public final LinearLayout conditionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCondition0;

  @NonNull
  public final TextView tvCondition1;

  @NonNull
  public final TextView tvCondition2;

  /**
   * Subclasses pass the views already cast to these types; each field is assigned once here and,
   * being final, is never reassigned.
   */
  protected FrgAllTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshLayout activityRecyclerView, LinearLayout condition0Layout,
      LinearLayout condition1Layout, LinearLayout condition2Layout,
      LinearLayout conditionLayout, RecyclerView recyclerView, TextView tvCondition0,
      TextView tvCondition1, TextView tvCondition2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRecyclerView = activityRecyclerView;
    this.condition0Layout = condition0Layout;
    this.condition1Layout = condition1Layout;
    this.condition2Layout = condition2Layout;
    this.conditionLayout = conditionLayout;
    this.recyclerView = recyclerView;
    this.tvCondition0 = tvCondition0;
    this.tvCondition1 = tvCondition1;
    this.tvCondition2 = tvCondition2;
  }

  @NonNull
  public static FrgAllTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root, attachToRoot decides whether the new tree is added to it or only takes its
    // layout parameters; with a null root, neither happens.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgAllTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgAllTaskBinding>inflateInternal(inflater, R.layout.frg_all_task, root, attachToRoot, component);
  }

  @NonNull
  public static FrgAllTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root layout_* attributes have no parent to resolve
    // against and the tree is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgAllTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrgAllTaskBinding>inflateInternal(inflater, R.layout.frg_all_task, null, false, component);
  }

  public static FrgAllTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgAllTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) returns a ViewDataBinding, so the result is cast down to
    // this class.
    return (FrgAllTaskBinding)bind(component, view, R.layout.frg_all_task);
  }
}
