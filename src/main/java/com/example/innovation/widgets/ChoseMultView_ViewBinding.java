/*
 * Connects ChoseMultView's annotated fields and click handler to the views in its inflated layout.
 * The constructor looks up the cancel and confirm buttons and the flow layout, assigns them to the
 * target's fields, and routes both buttons' clicks through debouncing listeners to onViewClicked.
 * unbind clears those fields and listeners and can run only once.
 */
package com.example.innovation.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.flowlayout.BaseFlowLayout;

public class ChoseMultView_ViewBinding implements Unbinder {
  private ChoseMultView target;

  private View view7f0a01b0;

  private View view7f0a021f;

  public ChoseMultView_ViewBinding(final ChoseMultView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onViewClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    view7f0a01b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onViewClicked'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", TextView.class);
    view7f0a021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.labelGridView = Utils.findRequiredViewAsType(source, R.id.labelGridView, "field 'labelGridView'", BaseFlowLayout.class);
  }

  @Override
  public void unbind() {
    ChoseMultView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelButton = null;
    target.confirmButton = null;
    target.labelGridView = null;

    // Removing the listeners stops the views from holding references to the target.
    view7f0a01b0.setOnClickListener(null);
    view7f0a01b0 = null;
    view7f0a021f.setOnClickListener(null);
    view7f0a021f = null;
  }
}
