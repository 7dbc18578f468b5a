/*
 * Wires a NewChooseAddressWheel to its layout. The constructor looks up the two buttons and the
 * four wheels under the source view and stores them in the target's fields. It also routes the two
 * buttons' clicks to the target's cancel and confirm methods. unbind reverses this by clearing
 * those fields and the click listeners, and may run only once, since a second call finds the
 * target already cleared and throws.
 */
package com.evdevel.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevel.view.wheelview.MyWheelView;
import com.example.innovation.R;

public class NewChooseAddressWheel_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as cleared.
   */
  private NewChooseAddressWheel target;

  private View cancelButtonView;
  private View confirmButtonView;

  public NewChooseAddressWheel_ViewBinding(final NewChooseAddressWheel target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error ButterKnife raises when cancel_button is missing
    // from source, so the layout must define every id looked up here.
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'cancel'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    cancelButtonView = view;
    // The debouncing listener swallows a second click that lands before it re-enables itself, so a
    // quick double tap does not call cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'confirm'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", TextView.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.provinceWheel = Utils.findRequiredViewAsType(source, R.id.province_wheel, "field 'provinceWheel'", MyWheelView.class);
    target.cityWheel = Utils.findRequiredViewAsType(source, R.id.city_wheel, "field 'cityWheel'", MyWheelView.class);
    target.districtWheel = Utils.findRequiredViewAsType(source, R.id.district_wheel, "field 'districtWheel'", MyWheelView.class);
    target.streetWheel = Utils.findRequiredViewAsType(source, R.id.street_wheel, "field 'streetWheel'", MyWheelView.class);
  }

  @Override
  public void unbind() {
    NewChooseAddressWheel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call fails at the check above instead of nulling
    // fields again.
    this.target = null;

    target.cancelButton = null;
    target.confirmButton = null;
    target.provinceWheel = null;
    target.cityWheel = null;
    target.districtWheel = null;
    target.streetWheel = null;

    // Listeners are detached through the saved views rather than the target fields, which were
    // nulled just above.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
