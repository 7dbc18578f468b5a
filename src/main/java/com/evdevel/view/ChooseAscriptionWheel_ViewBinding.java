/*
 * Connects the inflated popup layout to ChooseAscriptionWheel. The constructor finds the two
 * buttons and four wheels by id, stores them in the target's fields, and routes button clicks
 * through debouncing listeners to cancel and confirm. unbind clears the fields, removes the
 * listeners, and can run only once.
 */
package com.evdevel.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevel.view.wheelview.MyWheelView;
import com.example.innovation.R;

public class ChooseAscriptionWheel_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks that the bindings are cleared.
   */
  private ChooseAscriptionWheel target;

  /**
   * Kept so that unbind can remove the click listener from this button.
   */
  private View cancelButtonView;

  private View confirmButtonView;

  public ChooseAscriptionWheel_ViewBinding(final ChooseAscriptionWheel target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'cancel'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    cancelButtonView = view;
    // The debouncing listener ignores a repeated click that arrives before the first one has been
    // handled, so cancel is not run twice for a double tap.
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
    // Fails if the view is missing or is not a MyWheelView.
    target.provinceWheel = Utils.findRequiredViewAsType(source, R.id.province_wheel, "field 'provinceWheel'", MyWheelView.class);
    target.cityWheel = Utils.findRequiredViewAsType(source, R.id.city_wheel, "field 'cityWheel'", MyWheelView.class);
    target.districtWheel = Utils.findRequiredViewAsType(source, R.id.district_wheel, "field 'districtWheel'", MyWheelView.class);
    target.streetWheel = Utils.findRequiredViewAsType(source, R.id.street_wheel, "field 'streetWheel'", MyWheelView.class);
  }

  @Override
  public void unbind() {
    ChooseAscriptionWheel target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelButton = null;
    target.confirmButton = null;
    target.provinceWheel = null;
    target.cityWheel = null;
    target.districtWheel = null;
    target.streetWheel = null;

    // Removing the listeners means the views no longer hold the target through them.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
