/*
 * Serves as the base binding for R.layout.popup_of_urge, holding six view references: a
 * ConstraintLayout named container, four TextView fields and a plain View named whiteBg. It
 * declares no bindable variables, so there is no setter or getter beyond the view fields. The
 * static inflate methods inflate the layout and build the binding, and bind wraps an existing
 * view. Each overload without a component passes DataBindingUtil.getDefaultComponent() to the
 * matching overload that takes one, and every path uses the same layout id.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;

public abstract class PopupOfUrgeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View whiteBg;

  /**
   * The six views must arrive already cast and in parameter order. _localFieldCount goes unchanged
   * to ViewDataBinding.
   */
  protected PopupOfUrgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView tvIn, TextView tvMessage, TextView tvPhone,
      TextView tvTitle, View whiteBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvIn = tvIn;
    this.tvMessage = tvMessage;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.whiteBg = whiteBg;
  }

  @NonNull
  public static PopupOfUrgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. If attachToRoot is false, root only lends layout
    // parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static PopupOfUrgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupOfUrgeBinding>inflateInternal(inflater, R.layout.popup_of_urge, root, attachToRoot, component);
  }

  @NonNull
  public static PopupOfUrgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static PopupOfUrgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupOfUrgeBinding>inflateInternal(inflater, R.layout.popup_of_urge, null, false, component);
  }

  public static PopupOfUrgeBinding bind(@NonNull View view) {
    // Uses the default component and expects the root view of an R.layout.popup_of_urge layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static PopupOfUrgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library bind call is cast to this type, so the view must come from this
    // layout.
    return (PopupOfUrgeBinding)bind(component, view, R.layout.popup_of_urge);
  }
}
