/*
 * Connects FoodAndRawPRDetailActivity's nine annotated view fields to views found by id under a
 * source view, which is the window's decor view unless one is given. Each lookup fails if the view
 * is missing. Eight are also cast to their field type, while the divider is fetched as a plain
 * View. unbind nulls every field and throws if called again.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class FoodAndRawPRDetailActivity_ViewBinding implements Unbinder {
  private FoodAndRawPRDetailActivity target;

  /**
   * Uses the activity's decor view as the source, so it can only find the views after the content
   * view has been set.
   */
  public FoodAndRawPRDetailActivity_ViewBinding(FoodAndRawPRDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodAndRawPRDetailActivity_ViewBinding(FoodAndRawPRDetailActivity target, View source) {
    this.target = target;

    target.purchasingTime = Utils.findRequiredViewAsType(source, R.id.purchasing_time, "field 'purchasingTime'", TextView.class);
    target.personnel = Utils.findRequiredViewAsType(source, R.id.personnel, "field 'personnel'", TextView.class);
    target.personCharge = Utils.findRequiredViewAsType(source, R.id.personnel_charge, "field 'personCharge'", TextView.class);
    target.varieties = Utils.findRequiredViewAsType(source, R.id.varieties, "field 'varieties'", TextView.class);
    target.procurementInspection = Utils.findRequiredViewAsType(source, R.id.procurement_inspection, "field 'procurementInspection'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.mPurchaseDetail = Utils.findRequiredViewAsType(source, R.id.purchase_detail, "field 'mPurchaseDetail'", LinearLayout.class);
    // The divider is only shown or hidden, so a plain View lookup with no type cast is enough.
    target.mPurchaseLine = Utils.findRequiredView(source, R.id.detail_line, "field 'mPurchaseLine'");
  }

  @Override
  public void unbind() {
    FoodAndRawPRDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise find no target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchasingTime = null;
    target.personnel = null;
    target.personCharge = null;
    target.varieties = null;
    target.procurementInspection = null;
    target.description = null;
    target.photoRecyclerView = null;
    target.mPurchaseDetail = null;
    target.mPurchaseLine = null;
  }
}
