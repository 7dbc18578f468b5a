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
 * Base type for the popup_of_first layout. It holds the five views found by id and the
 * rankingIndex variable; subclasses decide how setRankingIndex reacts.
 */
public abstract class PopupOfFirstBinding extends ViewDataBinding {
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

  /**
   * Stays null until set through setRankingIndex or through setVariable with the matching id.
   */
  @Bindable
  protected ObservableInt mRankingIndex;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view parameters
   * run in field-name order, not layout order, so any caller's casts must follow this order.
   */
  protected PopupOfFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View checkLine, View shadow, TextView tvCheck, TextView tvFirstAll, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkLine = checkLine;
    this.shadow = shadow;
    this.tvCheck = tvCheck;
    this.tvFirstAll = tvFirstAll;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setRankingIndex(@Nullable ObservableInt rankingIndex);

  @Nullable
  public ObservableInt getRankingIndex() {
    // Returns null when no index has been set.
    return mRankingIndex;
  }

  /**
   * Inflates and binds a new instance of PopupOfFirstBinding.
   * @param inflater Inflater of the view.
   * @return Returns a new instance of PopupOfFirstBinding
   */
  @NonNull
  public static PopupOfFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns null unless a default component was installed, and the overload
    // below takes null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates and binds a new instance of PopupOfFirstBinding.
   * @param inflater Inflater of the view.
   * @param component The DataBindingComponent or null.
   * @return Returns a new instance of PopupOfFirstBinding
   */
  @Deprecated
  @NonNull
  public static PopupOfFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached, so LayoutInflater does not apply its
    // layout parameters against any container.
    return ViewDataBinding.<PopupOfFirstBinding>inflateInternal(inflater, R.layout.popup_of_first, null, false, component);
  }

  /**
   * Inflates and attaches a new instance of PopupOfFirstBinding to your view hierarchy.
   * @param inflater Inflater of the view.
   * @param parent the parent view of the inflated view, typically a ViewGroup, to which the new view should be added.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view.
   * @return Returns a new instance of PopupOfFirstBinding
   */
  @NonNull
  public static PopupOfFirstBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates and attaches a new instance of PopupOfFirstBinding to your view hierarchy.
   * @param inflater Inflater of the view.
   * @param parent the parent view of the inflated view, typically a ViewGroup, to which the new view should be added.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view.
   * @return Returns a new instance of PopupOfFirstBinding
   */
  @Deprecated
  @NonNull
  public static PopupOfFirstBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent as part of this call.
    return ViewDataBinding.<PopupOfFirstBinding>inflateInternal(inflater, R.layout.popup_of_first, parent, attachToParent, component);
  }

  /**
   * Binds an existing view of this layout.
   * @param view The view to be bound.
   * @return The binding associated with this view.
   */
  public static PopupOfFirstBinding bind(@NonNull View view) {
    // Uses the default component; the lookup is keyed by R.layout.popup_of_first.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view of this layout.
   * @param view The view to be bound.
   * @return The binding associated with this view.
   */
  @Deprecated
  public static PopupOfFirstBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from popup_of_first.
    return (PopupOfFirstBinding)bind(component, view, R.layout.popup_of_first);
  }
}
