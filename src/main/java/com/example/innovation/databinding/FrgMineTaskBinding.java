/*
 * Abstract binding for frg_mine_task that exposes seven of its views as public final fields. Its
 * static inflate and bind factories all resolve to ViewDataBinding helpers with
 * R.layout.frg_mine_task; the overloads without a component supply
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

public abstract class FrgMineTaskBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshLayout activityRecyclerView;

  @NonNull
  public final LinearLayout condition0Layout;

  @NonNull
  public final LinearLayout condition1Layout;

  @NonNull
  public final LinearLayout conditionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCondition0;

  @NonNull
  public final TextView tvCondition1;

  /**
   * This parameter order fixes the order in which a subclass must pass its casts; reordering it
   * needs a matching change in every caller.
   */
  protected FrgMineTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshLayout activityRecyclerView, LinearLayout condition0Layout,
      LinearLayout condition1Layout, LinearLayout conditionLayout, RecyclerView recyclerView,
      TextView tvCondition0, TextView tvCondition1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRecyclerView = activityRecyclerView;
    this.condition0Layout = condition0Layout;
    this.condition1Layout = condition1Layout;
    this.conditionLayout = conditionLayout;
    this.recyclerView = recyclerView;
    this.tvCondition0 = tvCondition0;
    this.tvCondition1 = tvCondition1;
  }

  @NonNull
  public static FrgMineTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the tree takes root's layout parameters but is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgMineTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgMineTaskBinding>inflateInternal(inflater, R.layout.frg_mine_task, root, attachToRoot, component);
  }

  @NonNull
  public static FrgMineTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned binding's root is detached and its root layout_*
    // attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgMineTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrgMineTaskBinding>inflateInternal(inflater, R.layout.frg_mine_task, null, false, component);
  }

  public static FrgMineTaskBinding bind(@NonNull View view) {
    // Binds to a view that already holds this layout's tree, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgMineTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast down from the ViewDataBinding that bind(component, view, layoutId) returns.
    return (FrgMineTaskBinding)bind(component, view, R.layout.frg_mine_task);
  }
}
