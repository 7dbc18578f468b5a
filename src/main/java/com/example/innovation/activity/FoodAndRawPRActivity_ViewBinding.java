/*
 * Connects FoodAndRawPRActivity's four annotated view fields to views found by id. The
 * constructors look each one up under a source view, by default the window's decor view, and fail
 * if it is missing or of another type. unbind nulls the fields and refuses a second call.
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

public class FoodAndRawPRActivity_ViewBinding implements Unbinder {
  private FoodAndRawPRActivity target;

  public FoodAndRawPRActivity_ViewBinding(FoodAndRawPRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodAndRawPRActivity_ViewBinding(FoodAndRawPRActivity target, View source) {
    this.target = target;

    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
    target.btnFoodRawMaterialPurchasing = Utils.findRequiredViewAsType(source, R.id.btn_food_raw_material_purchasing, "field 'btnFoodRawMaterialPurchasing'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FoodAndRawPRActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding holds no
    // activity afterwards.
    this.target = null;

    target.pullToRefreshLayout = null;
    target.recyclerView = null;
    target.autoScrollBackLayout = null;
    target.btnFoodRawMaterialPurchasing = null;
  }
}
