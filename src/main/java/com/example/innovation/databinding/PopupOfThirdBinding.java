/*
 * Serves as the base binding for R.layout.popup_of_third, holding six TextView references from
 * that layout and one bindable ObservableInt, mRankingIndex, whose setter each subclass supplies.
 * Callers get an instance from a static inflate method, which inflates the layout and builds the
 * binding, or from bind, which wraps a view that already exists. Each overload without a component
 * passes DataBindingUtil.getDefaultComponent() to the matching overload that takes one, and every
 * path ends in inflateInternal or bind with the same layout id.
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

public abstract class PopupOfThirdBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvHandled;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvThirdAll;

  /**
   * Read by getRankingIndex and null until a subclass setter stores a value.
   */
  @Bindable
  protected ObservableInt mRankingIndex;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it goes straight
   * to ViewDataBinding. The six views arrive already cast, in the order tvChange through
   * tvThirdAll, and subclasses must pass them in that order.
   */
  protected PopupOfThirdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvChange, TextView tvHandled, TextView tvMove, TextView tvNormal, TextView tvOther,
      TextView tvThirdAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChange = tvChange;
    this.tvHandled = tvHandled;
    this.tvMove = tvMove;
    this.tvNormal = tvNormal;
    this.tvOther = tvOther;
    this.tvThirdAll = tvThirdAll;
  }

  /**
   * Each subclass decides what storing the value does to its pending bindings.
   */
  public abstract void setRankingIndex(@Nullable ObservableInt rankingIndex);

  @Nullable
  public ObservableInt getRankingIndex() {
    return mRankingIndex;
  }

  @NonNull
  public static PopupOfThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root supplies only layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static PopupOfThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupOfThirdBinding>inflateInternal(inflater, R.layout.popup_of_third, root, attachToRoot, component);
  }

  @NonNull
  public static PopupOfThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is attached
    // nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static PopupOfThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupOfThirdBinding>inflateInternal(inflater, R.layout.popup_of_third, null, false, component);
  }

  public static PopupOfThirdBinding bind(@NonNull View view) {
    // view should be the root of an R.layout.popup_of_third layout, because the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static PopupOfThirdBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupOfThirdBinding)bind(component, view, R.layout.popup_of_third);
  }
}
