/*
 * Holds typed handles to the views of popup_of_examination: a check line, a shadow and three
 * TextViews (tvCheck, tvFirstAll, tvSubmit). It also holds rankingIndex, a bindable ObservableInt.
 * Subclasses implement setRankingIndex, and getRankingIndex returns the value last stored. Every
 * inflate and bind overload resolves R.layout.popup_of_examination through ViewDataBinding, using
 * the default or a supplied component.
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

public abstract class PopupOfExaminationBinding extends ViewDataBinding {
  @NonNull
  public final View checkLine;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvFirstAll;

  @NonNull
  public final TextView tvSubmit;

  @Bindable
  protected ObservableInt mRankingIndex;

  /**
   * The views arrive already resolved by the subclass, in this fixed parameter order.
   */
  protected PopupOfExaminationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View checkLine, View shadow, TextView tvCheck, TextView tvFirstAll, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkLine = checkLine;
    this.shadow = shadow;
    this.tvCheck = tvCheck;
    this.tvFirstAll = tvFirstAll;
    this.tvSubmit = tvSubmit;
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
  public static PopupOfExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOfExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates popup_of_examination and returns its binding cast to this type.
    return ViewDataBinding.<PopupOfExaminationBinding>inflateInternal(inflater, R.layout.popup_of_examination, root, attachToRoot, component);
  }

  @NonNull
  public static PopupOfExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOfExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<PopupOfExaminationBinding>inflateInternal(inflater, R.layout.popup_of_examination, null, false, component);
  }

  public static PopupOfExaminationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupOfExaminationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The view is expected to be the root of a
    // popup_of_examination layout.
    return (PopupOfExaminationBinding)bind(component, view, R.layout.popup_of_examination);
  }
}
