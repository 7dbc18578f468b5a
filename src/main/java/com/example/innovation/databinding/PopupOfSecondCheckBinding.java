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

/**
 * Base type for popup_of_second_check: one separator View, five TextViews and the rankingIndex
 * variable. Its subclass implements setRankingIndex.
 */
public abstract class PopupOfSecondCheckBinding extends ViewDataBinding {
  /**
   * A plain View, not a TextView.
   */
  @NonNull
  public final View lineView3;

  @NonNull
  public final TextView tvNotPass;

  @NonNull
  public final TextView tvNotSubmit;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvSecondAll;

  @NonNull
  public final TextView tvWaitCheck;

  /**
   * Null until a setter stores a value.
   */
  @Bindable
  protected ObservableInt mRankingIndex;

  /**
   * The view parameters run alphabetically by field name: lineView3, then the TextViews. A caller
   * passing views by position must match this order.
   */
  protected PopupOfSecondCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineView3, TextView tvNotPass, TextView tvNotSubmit, TextView tvPass,
      TextView tvSecondAll, TextView tvWaitCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineView3 = lineView3;
    this.tvNotPass = tvNotPass;
    this.tvNotSubmit = tvNotSubmit;
    this.tvPass = tvPass;
    this.tvSecondAll = tvSecondAll;
    this.tvWaitCheck = tvWaitCheck;
  }

  public abstract void setRankingIndex(@Nullable ObservableInt rankingIndex);

  @Nullable
  public ObservableInt getRankingIndex() {
    // Returns null when no index has been set.
    return mRankingIndex;
  }

  /**
   * Inflates and binds a new instance of PopupOfSecondCheckBinding.
   * @param inflater Inflater of the view.
   * @return Returns a new instance of PopupOfSecondCheckBinding
   */
  @NonNull
  public static PopupOfSecondCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent may return null, and the overload below accepts that.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates and binds a new instance of PopupOfSecondCheckBinding.
   * @param inflater Inflater of the view.
   * @param component The DataBindingComponent or null.
   * @return Returns a new instance of PopupOfSecondCheckBinding
   */
  @Deprecated
  @NonNull
  public static PopupOfSecondCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root whose layout parameters are not applied
    // against any container.
    return ViewDataBinding.<PopupOfSecondCheckBinding>inflateInternal(inflater, R.layout.popup_of_second_check, null, false, component);
  }

  /**
   * Inflates and attaches a new instance of PopupOfSecondCheckBinding to your view hierarchy.
   * @param inflater Inflater of the view.
   * @param parent the parent view of the inflated view, typically a ViewGroup, to which the new view should be added.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view.
   * @return Returns a new instance of PopupOfSecondCheckBinding
   */
  @NonNull
  public static PopupOfSecondCheckBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Uses the default component for the attach variant.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates and attaches a new instance of PopupOfSecondCheckBinding to your view hierarchy.
   * @param inflater Inflater of the view.
   * @param parent the parent view of the inflated view, typically a ViewGroup, to which the new view should be added.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view.
   * @return Returns a new instance of PopupOfSecondCheckBinding
   */
  @Deprecated
  @NonNull
  public static PopupOfSecondCheckBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to parent during inflation.
    return ViewDataBinding.<PopupOfSecondCheckBinding>inflateInternal(inflater, R.layout.popup_of_second_check, parent, attachToParent, component);
  }

  /**
   * Binds an existing view of this layout.
   * @param view The view to be bound.
   * @return The binding associated with this view.
   */
  public static PopupOfSecondCheckBinding bind(@NonNull View view) {
    // The lookup is keyed by R.layout.popup_of_second_check.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view of this layout.
   * @param view The view to be bound.
   * @return The binding associated with this view.
   */
  @Deprecated
  public static PopupOfSecondCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from popup_of_second_check.
    return (PopupOfSecondCheckBinding)bind(component, view, R.layout.popup_of_second_check);
  }
}
