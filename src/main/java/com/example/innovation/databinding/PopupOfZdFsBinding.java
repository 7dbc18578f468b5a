/*
 * Serves as the base binding for R.layout.popup_of_zd_fs, holding two TextView references,
 * tvAllSubmit and tvSubmit, and a bindable ObservableInt mRankingIndex whose setter each subclass
 * supplies. The static inflate methods inflate that layout and return the binding, and bind wraps
 * a view that already exists. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes one, and both routes
 * end in the library with R.layout.popup_of_zd_fs.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;

public abstract class PopupOfZdFsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAllSubmit;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Null until a subclass setter stores an ObservableInt, and returned as is by getRankingIndex.
   */
  @Bindable
  protected ObservableInt mRankingIndex;

  /**
   * The two views arrive already cast, tvAllSubmit first. _localFieldCount is the number of
   * observed fields and goes to ViewDataBinding.
   */
  protected PopupOfZdFsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAllSubmit, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAllSubmit = tvAllSubmit;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Each subclass decides how storing the value affects pending bindings.
   */
  public abstract void setRankingIndex(@Nullable ObservableInt rankingIndex);

  @Nullable
  public ObservableInt getRankingIndex() {
    return mRankingIndex;
  }

  @NonNull
  public static PopupOfZdFsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static PopupOfZdFsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupOfZdFsBinding>inflateInternal(inflater, R.layout.popup_of_zd_fs, root, attachToRoot, component);
  }

  @NonNull
  public static PopupOfZdFsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static PopupOfZdFsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupOfZdFsBinding>inflateInternal(inflater, R.layout.popup_of_zd_fs, null, false, component);
  }

  public static PopupOfZdFsBinding bind(@NonNull View view) {
    // Expects the root of an R.layout.popup_of_zd_fs layout, because the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static PopupOfZdFsBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupOfZdFsBinding)bind(component, view, R.layout.popup_of_zd_fs);
  }
}
