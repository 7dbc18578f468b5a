/*
 * Binds DinnerPurchaseLedgerDetailActivity's fields to their views by id and clears them on
 * unbind. The one-argument constructor searches the activity's window decor view. Every lookup is
 * required, so a missing id or a view of the wrong class fails at bind time with the field name in
 * the message. Without this, a null field would be left for later code to trip over.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class DinnerPurchaseLedgerDetailActivity_ViewBinding implements Unbinder {
  private DinnerPurchaseLedgerDetailActivity target;

  public DinnerPurchaseLedgerDetailActivity_ViewBinding(DinnerPurchaseLedgerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DinnerPurchaseLedgerDetailActivity_ViewBinding(DinnerPurchaseLedgerDetailActivity target,
      View source) {
    this.target = target;

    target.purchasingTime = Utils.findRequiredViewAsType(source, R.id.purchasing_time, "field 'purchasingTime'", TextView.class);
    target.personnel = Utils.findRequiredViewAsType(source, R.id.personnel, "field 'personnel'", TextView.class);
    target.mPurchasePerson = Utils.findRequiredViewAsType(source, R.id.purchasePerson, "field 'mPurchasePerson'", TextView.class);
    target.varieties = Utils.findRequiredViewAsType(source, R.id.varieties, "field 'varieties'", TextView.class);
    target.procurementInspection = Utils.findRequiredViewAsType(source, R.id.procurement_inspection, "field 'procurementInspection'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.mPurchaseDetail = Utils.findRequiredViewAsType(source, R.id.purchase_detail, "field 'mPurchaseDetail'", LinearLayout.class);
    // mPurchaseLine is declared as a plain View, so it is looked up without a type check.
    target.mPurchaseLine = Utils.findRequiredView(source, R.id.detail_line, "field 'mPurchaseLine'");
  }

  @Override
  public void unbind() {
    DinnerPurchaseLedgerDetailActivity target = this.target;
    // Guards against a second unbind: target is nulled on the first call, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds its views after unbind.
    target.purchasingTime = null;
    target.personnel = null;
    target.mPurchasePerson = null;
    target.varieties = null;
    target.procurementInspection = null;
    target.description = null;
    target.photoRecyclerView = null;
    target.mPurchaseDetail = null;
    target.mPurchaseLine = null;
  }
}
