/*
 * Holds typed handles to the views of popup_of_5: a check line, a shadow and three TextViews. It
 * also holds rankingIndex, a bindable ObservableInt variable. Subclasses supply setRankingIndex,
 * and getRankingIndex returns whatever value was last stored in mRankingIndex. Every inflate and
 * bind overload resolves R.layout.popup_of_5 through ViewDataBinding, using the default or a
 * supplied component.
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

public abstract class PopupOf5Binding extends ViewDataBinding {
  @NonNull
  public final View checkLine;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAll5;

  @Bindable
  protected ObservableInt mRankingIndex;

  /**
   * The five views arrive already resolved from the subclass's bindings array, in this parameter
   * order.
   */
  protected PopupOf5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View checkLine, View shadow, TextView tv1, TextView tv2, TextView tvAll5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkLine = checkLine;
    this.shadow = shadow;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAll5 = tvAll5;
  }

  /**
   * The subclass decides how the value is stored and whether its changes are tracked.
   */
  public abstract void setRankingIndex(@Nullable ObservableInt rankingIndex);

  @Nullable
  public ObservableInt getRankingIndex() {
    return mRankingIndex;
  }

  @NonNull
  public static PopupOf5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOf5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates popup_of_5 and returns its binding cast to this type.
    return ViewDataBinding.<PopupOf5Binding>inflateInternal(inflater, R.layout.popup_of_5, root, attachToRoot, component);
  }

  @NonNull
  public static PopupOf5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOf5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<PopupOf5Binding>inflateInternal(inflater, R.layout.popup_of_5, null, false, component);
  }

  public static PopupOf5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupOf5Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The view is expected to be the root of a popup_of_5
    // layout.
    return (PopupOf5Binding)bind(component, view, R.layout.popup_of_5);
  }
}
