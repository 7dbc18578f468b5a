/*
 * Connects the views in PunishCompanySelectActivity's layout to that activity's fields and sends
 * clicks on four of them to target.onViewClicked. The constructor looks up every view by id and
 * casts it to the field's type. unbind() later nulls those fields and removes the click listeners
 * it set.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class PunishCompanySelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which uses it as the sign that the bindings are already cleared.
   */
  private PunishCompanySelectActivity target;

  /**
   * The four clickable views are kept only so that unbind() can remove their listeners.
   */
  private View btnChoseRegionView;
  private View btnChoseTypeView;
  private View btnChoseRangeView;
  private View btnChoseStyleView;

  public PunishCompanySelectActivity_ViewBinding(PunishCompanySelectActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public PunishCompanySelectActivity_ViewBinding(final PunishCompanySelectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string is used
    // in that exception's message.
    view = Utils.findRequiredView(source, R.id.btn_chose_region, "field 'btnChoseRegion' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout and fails with the field description
    // if it is not.
    target.btnChoseRegion = Utils.castView(view, R.id.btn_chose_region, "field 'btnChoseRegion'", RelativeLayout.class);
    btnChoseRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view to the same onViewClicked, so that method has
        // to tell them apart by view id. The debouncing listener drops clicks that arrive in quick
        // succession.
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
    target.btn_all = Utils.findRequiredViewAsType(source, R.id.btn_all, "field 'btn_all'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.text_chose_region1 = Utils.findRequiredViewAsType(source, R.id.text_chose_region1, "field 'text_chose_region1'", TextView.class);
    target.textChoseStyle = Utils.findRequiredViewAsType(source, R.id.text_chose_style, "field 'textChoseStyle'", TextView.class);
    // This view gets a click listener but is never stored in one of the activity's fields.
    view = Utils.findRequiredView(source, R.id.btn_chose_style, "method 'onViewClicked'");
    btnChoseStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PunishCompanySelectActivity target = this.target;
    // A second call to unbind() throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChoseRegion = null;
    target.textChoseRegion = null;
    target.btnChoseType = null;
    target.textChoseType = null;
    target.btnChoseRange = null;
    target.textChoseRange = null;
    target.btn_all = null;
    target.ll = null;
    target.text_chose_region1 = null;
    target.textChoseStyle = null;

    // Removing the listeners keeps the views from holding the anonymous listeners, and through
    // them the activity, after unbinding.
    btnChoseRegionView.setOnClickListener(null);
    btnChoseRegionView = null;
    btnChoseTypeView.setOnClickListener(null);
    btnChoseTypeView = null;
    btnChoseRangeView.setOnClickListener(null);
    btnChoseRangeView = null;
    btnChoseStyleView.setOnClickListener(null);
    btnChoseStyleView = null;
  }
}
