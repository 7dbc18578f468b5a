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
 * Base type for popup_of_second: thirteen views found by id plus the rankingIndex variable. The
 * separators (lineView3 to lineView6) and shadow are plain Views; the rest are TextViews.
 */
public abstract class PopupOfSecondBinding extends ViewDataBinding {
  @NonNull
  public final View lineView3;

  @NonNull
  public final View lineView4;

  @NonNull
  public final View lineView5;

  @NonNull
  public final View lineView6;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvNotFeedback;

  @NonNull
  public final TextView tvNotPass;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvSecondAll;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvWaitCheck;

  /**
   * Null until a subclass setter or setVariable stores a value.
   */
  @Bindable
  protected ObservableInt mRankingIndex;

  /**
   * The view parameters run alphabetically by field name, so the separator Views come first and
   * tvWaitCheck comes last. Any caller's casts must match this order, or a View is stored where a
   * TextView is expected.
   */
  protected PopupOfSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineView3, View lineView4, View lineView5, View lineView6, View shadow,
      TextView tvNotFeedback, TextView tvNotPass, TextView tvPass, TextView tvSecondAll,
      TextView tvSix, TextView tvTransfer, TextView tvVideo, TextView tvWaitCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineView3 = lineView3;
    this.lineView4 = lineView4;
    this.lineView5 = lineView5;
    this.lineView6 = lineView6;
    this.shadow = shadow;
    this.tvNotFeedback = tvNotFeedback;
    this.tvNotPass = tvNotPass;
    this.tvPass = tvPass;
    this.tvSecondAll = tvSecondAll;
    this.tvSix = tvSix;
    this.tvTransfer = tvTransfer;
    this.tvVideo = tvVideo;
    this.tvWaitCheck = tvWaitCheck;
  }

  public abstract void setRankingIndex(@Nullable ObservableInt rankingIndex);

  @Nullable
  public ObservableInt getRankingIndex() {
    // Returns null when no index has been set.
    return mRankingIndex;
  }

  /**
   * Inflates and binds a new instance of PopupOfSecondBinding.
   * @param inflater Inflater of the view.
   * @return Returns a new instance of PopupOfSecondBinding
   */
  @NonNull
  public static PopupOfSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent may be null, and the overload below accepts that.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates and binds a new instance of PopupOfSecondBinding.
   * @param inflater Inflater of the view.
   * @param component The DataBindingComponent or null.
   * @return Returns a new instance of PopupOfSecondBinding
   */
  @Deprecated
  @NonNull
  public static PopupOfSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached root; its layout parameters are not checked
    // against any container.
    return ViewDataBinding.<PopupOfSecondBinding>inflateInternal(inflater, R.layout.popup_of_second, null, false, component);
  }

  /**
   * Inflates and attaches a new instance of PopupOfSecondBinding to your view hierarchy.
   * @param inflater Inflater of the view.
   * @param parent the parent view of the inflated view, typically a ViewGroup, to which the new view should be added.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view.
   * @return Returns a new instance of PopupOfSecondBinding
   */
  @NonNull
  public static PopupOfSecondBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Uses the default component for the attach variant.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates and attaches a new instance of PopupOfSecondBinding to your view hierarchy.
   * @param inflater Inflater of the view.
   * @param parent the parent view of the inflated view, typically a ViewGroup, to which the new view should be added.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view.
   * @return Returns a new instance of PopupOfSecondBinding
   */
  @Deprecated
  @NonNull
  public static PopupOfSecondBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root joins parent during this call.
    return ViewDataBinding.<PopupOfSecondBinding>inflateInternal(inflater, R.layout.popup_of_second, parent, attachToParent, component);
  }

  /**
   * Binds an existing view of this layout.
   * @param view The view to be bound.
   * @return The binding associated with this view.
   */
  public static PopupOfSecondBinding bind(@NonNull View view) {
    // The lookup is keyed by R.layout.popup_of_second.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view of this layout.
   * @param view The view to be bound.
   * @return The binding associated with this view.
   */
  @Deprecated
  public static PopupOfSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from popup_of_second.
    return (PopupOfSecondBinding)bind(component, view, R.layout.popup_of_second);
  }
}
