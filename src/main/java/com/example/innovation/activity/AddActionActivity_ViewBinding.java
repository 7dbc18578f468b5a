/*
 * Connects AddActionActivity's fields to views in its layout and sends clicks on the start date,
 * end date and confirm views to onViewClicked. unbind clears those fields and removes the
 * listeners.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class AddActionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AddActionActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View startTimeView;
  private View endTimeView;
  private View btnSureView;

  public AddActionActivity_ViewBinding(AddActionActivity target) {
    // With no root view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddActionActivity_ViewBinding(final AddActionActivity target, View source) {
    this.target = target;

    // A required lookup, so a missing or wrongly typed view fails here at bind time.
    target.enterpriseName = Utils.findRequiredViewAsType(source, R.id.enterprise_name, "field 'enterpriseName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    // The debouncing listener ignores rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.componentDescription = Utils.findRequiredViewAsType(source, R.id.component_description, "field 'componentDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddActionActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterpriseName = null;
    target.startTime = null;
    target.endTime = null;
    target.componentDescription = null;
    target.btnSure = null;

    // Removing the listeners drops their references to the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
