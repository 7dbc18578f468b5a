/*
 * Wires QiyeClaimActivity's views. The constructor finds four required views by id and casts them
 * into activity fields. It also gives four clickable views listeners that pass their taps to
 * onViewClicked. ivBack is bound as a field only, with no click listener. unbind clears both sets
 * and refuses a second call.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class QiyeClaimActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which turns a repeat call into an exception.
   */
  private QiyeClaimActivity target;

  /**
   * Held only so unbind can remove their listeners; none of these four views is stored in the
   * activity.
   */
  private View btnChoseRegionView;

  private View btnChoseTypeView;

  private View btnChoseRangeView;

  private View ivClaimView;

  public QiyeClaimActivity_ViewBinding(QiyeClaimActivity target) {
    // Uses the window's decor view, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public QiyeClaimActivity_ViewBinding(final QiyeClaimActivity target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is missing or the view has another type.
    target.textChoseRegion = Utils.findRequiredViewAsType(source, R.id.text_chose_region, "field 'textChoseRegion'", TextView.class);
    target.textChoseType = Utils.findRequiredViewAsType(source, R.id.text_chose_type, "field 'textChoseType'", TextView.class);
    target.textChoseRange = Utils.findRequiredViewAsType(source, R.id.text_chose_range, "field 'textChoseRange'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_chose_region, "method 'onViewClicked'");
    btnChoseRegionView = view;
    // The region, type, range and claim views all share one handler, onViewClicked, which tells
    // them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chose_type, "method 'onViewClicked'");
    btnChoseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chose_range, "method 'onViewClicked'");
    btnChoseRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_claim, "method 'onViewClicked'");
    ivClaimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QiyeClaimActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textChoseRegion = null;
    target.textChoseType = null;
    target.textChoseRange = null;
    target.ivBack = null;

    // Removing the listeners drops their references to the activity.
    btnChoseRegionView.setOnClickListener(null);
    btnChoseRegionView = null;
    btnChoseTypeView.setOnClickListener(null);
    btnChoseTypeView = null;
    btnChoseRangeView.setOnClickListener(null);
    btnChoseRangeView = null;
    ivClaimView.setOnClickListener(null);
    ivClaimView = null;
  }
}
