/*
 * Connects QiyeActivity's annotated fields to views for ButterKnife. The four LinearLayout buttons
 * for region, type, range and style are looked up and stored. Each one is routed to
 * onViewClicked(View) through a debouncing listener that passes the clicked view, so one handler
 * serves all four. The other seven views are bound as plain fields with no listener. unbind nulls
 * all eleven fields and detaches the four listeners, and it may run only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class QiyeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private QiyeActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View viewChoseRegion;

  private View viewChoseType;

  private View viewChoseRange;

  private View viewChoseStyle;

  public QiyeActivity_ViewBinding(QiyeActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QiyeActivity_ViewBinding(final QiyeActivity target, View source) {
    this.target = target;

    View view;
    // The description in quotes names both the field and the method in the exception thrown when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_chose_region, "field 'btnChoseRegion' and method 'onViewClicked'");
    target.btnChoseRegion = Utils.castView(view, R.id.btn_chose_region, "field 'btnChoseRegion'", LinearLayout.class);
    viewChoseRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, which onViewClicked can compare against the four
        // buttons.
        target.onViewClicked(p0);
      }
    });
    target.textChoseRegion = Utils.findRequiredViewAsType(source, R.id.text_chose_region, "field 'textChoseRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chose_type, "field 'btnChoseType' and method 'onViewClicked'");
    target.btnChoseType = Utils.castView(view, R.id.btn_chose_type, "field 'btnChoseType'", LinearLayout.class);
    viewChoseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textChoseType = Utils.findRequiredViewAsType(source, R.id.text_chose_type, "field 'textChoseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chose_range, "field 'btnChoseRange' and method 'onViewClicked'");
    target.btnChoseRange = Utils.castView(view, R.id.btn_chose_range, "field 'btnChoseRange'", LinearLayout.class);
    viewChoseRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textChoseRange = Utils.findRequiredViewAsType(source, R.id.text_chose_range, "field 'textChoseRange'", TextView.class);
    // btn_all and ll are bound as fields only; no click handling is attached to them here.
    target.btn_all = Utils.findRequiredViewAsType(source, R.id.btn_all, "field 'btn_all'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.text_chose_region1 = Utils.findRequiredViewAsType(source, R.id.text_chose_region1, "field 'text_chose_region1'", TextView.class);
    // The view with id btn_chose_style is stored in the field llStyle and shares the same click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_chose_style, "field 'llStyle' and method 'onViewClicked'");
    target.llStyle = Utils.castView(view, R.id.btn_chose_style, "field 'llStyle'", LinearLayout.class);
    viewChoseStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textChoseStyle = Utils.findRequiredViewAsType(source, R.id.text_chose_style, "field 'textChoseStyle'", TextView.class);
  }

  @Override
  public void unbind() {
    QiyeActivity target = this.target;
    // A second unbind throws rather than clearing the fields twice.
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
    target.llStyle = null;
    target.textChoseStyle = null;

    // Each listener is detached before its reference is dropped, so none of the views keeps a
    // reference to target.
    viewChoseRegion.setOnClickListener(null);
    viewChoseRegion = null;
    viewChoseType.setOnClickListener(null);
    viewChoseType = null;
    viewChoseRange.setOnClickListener(null);
    viewChoseRange = null;
    viewChoseStyle.setOnClickListener(null);
    viewChoseStyle = null;
  }
}
