/*
 * Connects seven SpecialCheckQiyeActivity fields to views by resource id. It also routes clicks on
 * four chooser buttons, which have no fields of their own, to target.onViewClicked through a
 * debouncing listener. unbind clears the fields, detaches those four listeners and refuses a
 * second call.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class SpecialCheckQiyeActivity_ViewBinding implements Unbinder {
  private SpecialCheckQiyeActivity target;

  /**
   * References to the four clickable buttons. The activity has no fields for them, so these are
   * the only handles unbind has for detaching their listeners.
   */
  private View choseRegionView;
  private View choseTypeView;
  private View choseRangeView;
  private View choseStyleView;

  public SpecialCheckQiyeActivity_ViewBinding(SpecialCheckQiyeActivity target) {
    // Lookups start from the window's decor view, so the layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialCheckQiyeActivity_ViewBinding(final SpecialCheckQiyeActivity target,
      View source) {
    this.target = target;

    target.textChoseRegion = Utils.findRequiredViewAsType(source, R.id.text_chose_region, "field 'textChoseRegion'", TextView.class);
    target.textChoseType = Utils.findRequiredViewAsType(source, R.id.text_chose_type, "field 'textChoseType'", TextView.class);
    target.textChoseRange = Utils.findRequiredViewAsType(source, R.id.text_chose_range, "field 'textChoseRange'", TextView.class);
    target.btn_all = Utils.findRequiredViewAsType(source, R.id.btn_all, "field 'btn_all'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.text_chose_region1 = Utils.findRequiredViewAsType(source, R.id.text_chose_region1, "field 'text_chose_region1'", TextView.class);
    target.textChoseStyle = Utils.findRequiredViewAsType(source, R.id.text_chose_style, "field 'textChoseStyle'", TextView.class);
    // Every button passes its click to the same onViewClicked. The activity tells the buttons
    // apart by the clicked view's id.
    View view = Utils.findRequiredView(source, R.id.btn_chose_region, "method 'onViewClicked'");
    choseRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chose_type, "method 'onViewClicked'");
    choseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chose_range, "method 'onViewClicked'");
    choseRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chose_style, "method 'onViewClicked'");
    choseStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialCheckQiyeActivity target = this.target;
    // target becomes null here, so any later call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textChoseRegion = null;
    target.textChoseType = null;
    target.textChoseRange = null;
    target.btn_all = null;
    target.ll = null;
    target.text_chose_region1 = null;
    target.textChoseStyle = null;

    // Each button's listener is removed before its reference is dropped, so no callback into the
    // activity remains once unbind returns.
    choseRegionView.setOnClickListener(null);
    choseRegionView = null;
    choseTypeView.setOnClickListener(null);
    choseTypeView = null;
    choseRangeView.setOnClickListener(null);
    choseRangeView = null;
    choseStyleView.setOnClickListener(null);
    choseStyleView = null;
  }
}
