/*
 * Connects DinnerSampleAccountActivity's annotated view fields and its click handler to views in
 * the activity's layout, and unbind undoes both.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class DinnerSampleAccountActivity_ViewBinding implements Unbinder {
  private DinnerSampleAccountActivity target;

  private View btnFoodRawMaterialPurchasingView;

  /**
   * With no explicit root, views are looked up in the activity window's decor view.
   */
  public DinnerSampleAccountActivity_ViewBinding(DinnerSampleAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DinnerSampleAccountActivity_ViewBinding(final DinnerSampleAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, findRequiredView throws an exception that names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_food_raw_material_purchasing, "field 'btnFoodRawMaterialPurchasing' and method 'onViewClicked'");
    target.btnFoodRawMaterialPurchasing = Utils.castView(view, R.id.btn_food_raw_material_purchasing, "field 'btnFoodRawMaterialPurchasing'", RelativeLayout.class);
    // The button view is kept so that unbind can later remove its click listener.
    btnFoodRawMaterialPurchasingView = view;
    // Taps are forwarded to onViewClicked through a debouncing listener, which drops repeated
    // clicks that arrive while one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
  }

  @Override
  public void unbind() {
    DinnerSampleAccountActivity target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFoodRawMaterialPurchasing = null;
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
    target.scrollLayout = null;

    // Removing the listener stops later taps from reaching the unbound activity.
    btnFoodRawMaterialPurchasingView.setOnClickListener(null);
    btnFoodRawMaterialPurchasingView = null;
  }
}
