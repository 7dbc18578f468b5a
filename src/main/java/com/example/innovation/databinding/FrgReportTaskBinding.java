/*
 * Abstract binding for frg_report_task with two public members: rvList, which is a nested
 * ViewListPullBinding object rather than a view, and shadow, a plain View. Its static inflate and
 * bind factories route to ViewDataBinding.inflateInternal or bind with R.layout.frg_report_task,
 * defaulting the component through DataBindingUtil.getDefaultComponent().
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;

public abstract class FrgReportTaskBinding extends ViewDataBinding {
  @NonNull
  public final ViewListPullBinding rvList;

  @NonNull
  public final View shadow;

  /**
   * Both references are stored as given; shadow is typed only as View, so callers get just View
   * methods on it without a cast.
   */
  protected FrgReportTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewListPullBinding rvList, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.shadow = shadow;
  }

  @NonNull
  public static FrgReportTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgReportTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: the tree joins root only when root is
    // non-null and attachToRoot is true.
    return ViewDataBinding.<FrgReportTaskBinding>inflateInternal(inflater, R.layout.frg_report_task, root, attachToRoot, component);
  }

  @NonNull
  public static FrgReportTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgReportTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrgReportTaskBinding>inflateInternal(inflater, R.layout.frg_report_task, null, false, component);
  }

  public static FrgReportTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgReportTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrgReportTaskBinding)bind(component, view, R.layout.frg_report_task);
  }
}
