/*
 * Binds the company-selection screen's three clickable rows (region, type, range) and their three
 * text labels onto fields of the activity, using the window's view tree as the lookup root. Each
 * row gets a debounced click listener that forwards to the activity's single onViewClicked
 * handler. The row views are also kept here so that unbind can detach those listeners. unbind
 * clears every field it set and works only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class CompanySelectionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private CompanySelectionActivity target;

  /**
   * The row views are kept only so unbind can later remove their click listeners.
   */
  private View btnChoseRegionView;

  private View btnChoseTypeView;

  private View btnChoseRangeView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public CompanySelectionActivity_ViewBinding(CompanySelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanySelectionActivity_ViewBinding(final CompanySelectionActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and ButterKnife uses it in the error it
    // raises if this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_chose_region, "field 'btnChoseRegion' and method 'onViewClicked'");
    target.btnChoseRegion = Utils.castView(view, R.id.btn_chose_region, "field 'btnChoseRegion'", RelativeLayout.class);
    btnChoseRegionView = view;
    // All three rows call the same onViewClicked, so the activity must tell them apart by the
    // clicked view's id.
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
    CompanySelectionActivity target = this.target;
    // A second unbind throws instead of clearing already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChoseRegion = null;
    target.textChoseRegion = null;
    target.btnChoseType = null;
    target.textChoseType = null;
    target.btnChoseRange = null;
    target.textChoseRange = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    btnChoseRegionView.setOnClickListener(null);
    btnChoseRegionView = null;
    btnChoseTypeView.setOnClickListener(null);
    btnChoseTypeView = null;
    btnChoseRangeView.setOnClickListener(null);
    btnChoseRangeView = null;
  }
}
