/*
 * Binds MyChoseView's cancel button, confirm button and wheel from the inflated view. Both
 * buttons' clicks go to the single onViewClicked handler, which tells them apart by view id.
 * unbind clears the fields and listeners and throws if called a second time.
 */
package com.evdevel.view.wheelview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class MyChoseView_ViewBinding implements Unbinder {
  private MyChoseView target;

  private View cancelButtonView;
  private View confirmButtonView;

  public MyChoseView_ViewBinding(final MyChoseView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when cancel_button is absent, so the layout
    // must define all three ids.
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onViewClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onViewClicked'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", TextView.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", MyWheelView.class);
  }

  @Override
  public void unbind() {
    MyChoseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that any later unbind call throws instead of clearing twice.
    this.target = null;

    target.cancelButton = null;
    target.confirmButton = null;
    target.wheel = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
