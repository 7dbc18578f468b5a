/*
 * Wires click handling for four views of a LawEnforcementDocumentFrg layout. The constructor finds
 * each required view in the source view, keeps it in a field, and sends its debounced clicks to
 * the target's onViewClicked along with the clicked view. unbind later detaches those listeners
 * and drops every reference.
 */
package com.example.innovation.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class LawEnforcementDocumentFrg_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null also marks the bindings as already cleared.
   */
  private LawEnforcementDocumentFrg target;

  private View view7f0a0461;

  private View view7f0a0c31;

  private View view7f0a0b0d;

  private View view7f0a0c80;

  public LawEnforcementDocumentFrg_ViewBinding(final LawEnforcementDocumentFrg target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when an id is absent, so all four ids must exist in the layout passed
    // as source.
    view = Utils.findRequiredView(source, R.id.inform, "method 'onViewClicked'");
    view7f0a0461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promptly, "method 'onViewClicked'");
    view7f0a0c31 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_effect, "method 'onViewClicked'");
    view7f0a0b0d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scene, "method 'onViewClicked'");
    view7f0a0c80 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0461.setOnClickListener(null);
    view7f0a0461 = null;
    view7f0a0c31.setOnClickListener(null);
    view7f0a0c31 = null;
    view7f0a0b0d.setOnClickListener(null);
    view7f0a0b0d = null;
    view7f0a0c80.setOnClickListener(null);
    view7f0a0c80 = null;
  }
}
