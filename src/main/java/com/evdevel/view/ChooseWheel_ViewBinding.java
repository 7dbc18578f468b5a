/*
 * Connects ChooseWheel's annotated fields and its click method to views inside an inflated layout;
 * ButterKnife.bind(target, view) finds this class by its name. The constructor fills the three
 * view fields and routes clicks on both buttons to onViewClicked. unbind reverses this and can be
 * called only once.
 */
package com.evdevel.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevel.view.wheelview.MyWheelView;
import com.example.innovation.R;

public class ChooseWheel_ViewBinding implements Unbinder {
  private ChooseWheel target;

  private View cancelButtonView;
  private View confirmButtonView;

  public ChooseWheel_ViewBinding(final ChooseWheel target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the given description, when the id is absent from source, so
    // the layout must contain both buttons and the wheel.
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onViewClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    cancelButtonView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked,
    // which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    ChooseWheel target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelButton = null;
    target.confirmButton = null;
    target.wheel = null;

    // Removing the listeners drops their references to the old target.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
