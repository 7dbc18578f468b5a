/*
 * Holds typed handles to the two TextViews of popup_of_check_submit, tvAllSubmit and tvSubmit. It
 * also holds rankingIndex, a bindable ObservableInt. Subclasses implement setRankingIndex, and
 * getRankingIndex returns the last value stored. Every inflate and bind overload resolves
 * R.layout.popup_of_check_submit through ViewDataBinding, using the default or a supplied
 * component.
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

public abstract class PopupOfCheckSubmitBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAllSubmit;

  @NonNull
  public final TextView tvSubmit;

  @Bindable
  protected ObservableInt mRankingIndex;

  protected PopupOfCheckSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAllSubmit, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAllSubmit = tvAllSubmit;
    this.tvSubmit = tvSubmit;
  }

  /**
   * The subclass decides how the value is stored and whether its changes are observed.
   */
  public abstract void setRankingIndex(@Nullable ObservableInt rankingIndex);

  @Nullable
  public ObservableInt getRankingIndex() {
    return mRankingIndex;
  }

  @NonNull
  public static PopupOfCheckSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOfCheckSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates popup_of_check_submit and returns its binding cast to this type.
    return ViewDataBinding.<PopupOfCheckSubmitBinding>inflateInternal(inflater, R.layout.popup_of_check_submit, root, attachToRoot, component);
  }

  @NonNull
  public static PopupOfCheckSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOfCheckSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root must be attached by the caller.
    return ViewDataBinding.<PopupOfCheckSubmitBinding>inflateInternal(inflater, R.layout.popup_of_check_submit, null, false, component);
  }

  public static PopupOfCheckSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupOfCheckSubmitBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The view is expected to be the root of this layout.
    return (PopupOfCheckSubmitBinding)bind(component, view, R.layout.popup_of_check_submit);
  }
}
