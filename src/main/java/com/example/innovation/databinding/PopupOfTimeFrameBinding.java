/*
 * Serves as the base binding for R.layout.popup_of_time_frame, holding a plain View named shadow,
 * two TextView fields, and a bindable ObservableInt mRankingIndex whose setter each subclass
 * supplies. The static inflate methods inflate that layout and build the binding, and bind wraps a
 * view that has already been inflated. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes one, so both reach
 * inflateInternal or bind with the same layout id.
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

public abstract class PopupOfTimeFrameBinding extends ViewDataBinding {
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvFirstAll;

  /**
   * Null until a subclass setter stores a value, and returned as is by getRankingIndex.
   */
  @Bindable
  protected ObservableInt mRankingIndex;

  /**
   * The views arrive already cast, in the order shadow, tvCheck, tvFirstAll. _localFieldCount goes
   * unchanged to ViewDataBinding as the number of observed fields.
   */
  protected PopupOfTimeFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View shadow, TextView tvCheck, TextView tvFirstAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadow = shadow;
    this.tvCheck = tvCheck;
    this.tvFirstAll = tvFirstAll;
  }

  /**
   * Each subclass decides whether storing the value marks anything dirty.
   */
  public abstract void setRankingIndex(@Nullable ObservableInt rankingIndex);

  @Nullable
  public ObservableInt getRankingIndex() {
    return mRankingIndex;
  }

  @NonNull
  public static PopupOfTimeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the inflated view takes only layout
    // parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static PopupOfTimeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupOfTimeFrameBinding>inflateInternal(inflater, R.layout.popup_of_time_frame, root, attachToRoot, component);
  }

  @NonNull
  public static PopupOfTimeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static PopupOfTimeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupOfTimeFrameBinding>inflateInternal(inflater, R.layout.popup_of_time_frame, null, false, component);
  }

  public static PopupOfTimeFrameBinding bind(@NonNull View view) {
    // Expects the root view of an R.layout.popup_of_time_frame layout, because the result is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static PopupOfTimeFrameBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupOfTimeFrameBinding)bind(component, view, R.layout.popup_of_time_frame);
  }
}
