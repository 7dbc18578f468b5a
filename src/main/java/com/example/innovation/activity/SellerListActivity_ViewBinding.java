/*
 * Binds three clickable RelativeLayout selectors (region, type, range) and their three TextView
 * labels from a view tree into a SellerListActivity. Each click on a selector is sent to the
 * activity's single onViewClicked handler. The constructor does all lookups at once, and
 * ButterKnife throws if a required id is missing. unbind reverses the wiring and may run only
 * once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class SellerListActivity_ViewBinding implements Unbinder {
  private SellerListActivity target;

  /**
   * Kept so unbind can still detach the click listeners after the activity's own fields have been
   * set to null.
   */
  private View btnChoseRegionView;
  private View btnChoseTypeView;
  private View btnChoseRangeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public SellerListActivity_ViewBinding(SellerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SellerListActivity_ViewBinding(final SellerListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_chose_region, "field 'btnChoseRegion' and method 'onViewClicked'");
    target.btnChoseRegion = Utils.castView(view, R.id.btn_chose_region, "field 'btnChoseRegion'", RelativeLayout.class);
    btnChoseRegionView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textChoseRegion = Utils.findRequiredViewAsType(source, R.id.text_chose_region, "field 'textChoseRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chose_type, "field 'btnChoseType' and method 'onViewClicked'");
    target.btnChoseType = Utils.castView(view, R.id.btn_chose_type, "field 'btnChoseType'", RelativeLayout.class);
    btnChoseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textChoseType = Utils.findRequiredViewAsType(source, R.id.text_chose_type, "field 'textChoseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chose_range, "field 'btnChoseRange' and method 'onViewClicked'");
    target.btnChoseRange = Utils.castView(view, R.id.btn_chose_range, "field 'btnChoseRange'", RelativeLayout.class);
    btnChoseRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textChoseRange = Utils.findRequiredViewAsType(source, R.id.text_chose_range, "field 'textChoseRange'", TextView.class);
  }

  @Override
  public void unbind() {
    SellerListActivity target = this.target;
    // target is nulled just below, so a second unbind call reaches this throw instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChoseRegion = null;
    target.textChoseRegion = null;
    target.btnChoseType = null;
    target.textChoseType = null;
    target.btnChoseRange = null;
    target.textChoseRange = null;

    // The listeners are removed through the stored views because the matching activity fields were
    // already nulled above.
    btnChoseRegionView.setOnClickListener(null);
    btnChoseRegionView = null;
    btnChoseTypeView.setOnClickListener(null);
    btnChoseTypeView = null;
    btnChoseRangeView.setOnClickListener(null);
    btnChoseRangeView = null;
  }
}
