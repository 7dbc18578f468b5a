package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;
import com.example.innovation.widgets.MaskedEditText;

/**
 * Base type for popup_of_phone_call: seven views and no bindable variable. Nothing here is
 * observed, and no setter takes a value.
 */
public abstract class PopupOfPhoneCallBinding extends ViewDataBinding {
  /**
   * This is the layout's root view itself, not a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameTitle;

  /**
   * Declared as MaskedEditText, as is tvUserName. Read the declared types rather than the names.
   */
  @NonNull
  public final MaskedEditText phoneTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final MaskedEditText tvUserName;

  @NonNull
  public final ConstraintLayout whiteBg;

  /**
   * The parameters follow the field names alphabetically, not the layout order. A caller passing
   * views positionally must keep this order, or a TextView lands in a MaskedEditText field.
   */
  protected PopupOfPhoneCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView nameTitle, MaskedEditText phoneTitle, TextView tvPhone,
      TextView tvPhoneTitle, MaskedEditText tvUserName, ConstraintLayout whiteBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.nameTitle = nameTitle;
    this.phoneTitle = phoneTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvUserName = tvUserName;
    this.whiteBg = whiteBg;
  }

  /**
   * Inflates and binds a new instance of PopupOfPhoneCallBinding.
   * @param inflater Inflater of the view.
   * @return Returns a new instance of PopupOfPhoneCallBinding
   */
  @NonNull
  public static PopupOfPhoneCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates and binds a new instance of PopupOfPhoneCallBinding.
   * @param inflater Inflater of the view.
   * @param component The DataBindingComponent or null.
   * @return Returns a new instance of PopupOfPhoneCallBinding
   */
  @Deprecated
  @NonNull
  public static PopupOfPhoneCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root whose layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<PopupOfPhoneCallBinding>inflateInternal(inflater, R.layout.popup_of_phone_call, null, false, component);
  }

  /**
   * Inflates and attaches a new instance of PopupOfPhoneCallBinding to your view hierarchy.
   * @param inflater Inflater of the view.
   * @param parent the parent view of the inflated view, typically a ViewGroup, to which the new view should be added.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view.
   * @return Returns a new instance of PopupOfPhoneCallBinding
   */
  @NonNull
  public static PopupOfPhoneCallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates and attaches a new instance of PopupOfPhoneCallBinding to your view hierarchy.
   * @param inflater Inflater of the view.
   * @param parent the parent view of the inflated view, typically a ViewGroup, to which the new view should be added.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view.
   * @return Returns a new instance of PopupOfPhoneCallBinding
   */
  @Deprecated
  @NonNull
  public static PopupOfPhoneCallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to parent during inflation.
    return ViewDataBinding.<PopupOfPhoneCallBinding>inflateInternal(inflater, R.layout.popup_of_phone_call, parent, attachToParent, component);
  }

  /**
   * Binds an existing view of this layout.
   * @param view The view to be bound.
   * @return The binding associated with this view.
   */
  public static PopupOfPhoneCallBinding bind(@NonNull View view) {
    // The lookup is keyed by R.layout.popup_of_phone_call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view of this layout.
   * @param view The view to be bound.
   * @return The binding associated with this view.
   */
  @Deprecated
  public static PopupOfPhoneCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (PopupOfPhoneCallBinding)bind(component, view, R.layout.popup_of_phone_call);
  }
}
