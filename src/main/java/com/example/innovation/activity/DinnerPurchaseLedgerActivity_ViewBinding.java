/*
 * Binds the purchase ledger screen's fields to their views by id and clears them again on unbind.
 * The one-argument constructor searches the activity's window decor view. Each lookup is required,
 * so a missing id or a view of the wrong type fails at bind time instead of leaving a null field.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class DinnerPurchaseLedgerActivity_ViewBinding implements Unbinder {
  private DinnerPurchaseLedgerActivity target;

  public DinnerPurchaseLedgerActivity_ViewBinding(DinnerPurchaseLedgerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DinnerPurchaseLedgerActivity_ViewBinding(DinnerPurchaseLedgerActivity target, View source) {
    this.target = target;

    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
    target.btnFoodRawMaterialPurchasing = Utils.findRequiredViewAsType(source, R.id.btn_food_raw_material_purchasing, "field 'btnFoodRawMaterialPurchasing'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DinnerPurchaseLedgerActivity target = this.target;
    // A second unbind throws instead of clearing again, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity no longer holds its views after unbind.
    target.pullToRefreshLayout = null;
    target.recyclerView = null;
    target.autoScrollBackLayout = null;
    target.btnFoodRawMaterialPurchasing = null;
  }
}
