/*
 * Binds AdditiveListActivity's views by id and routes clicks on the purchasing button to
 * onViewClicked through a debouncing listener. The constructor fills the activity's fields and
 * keeps the clicked view. unbind clears those fields and detaches the listener, and it may run
 * only once.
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

public class AdditiveListActivity_ViewBinding implements Unbinder {
  private AdditiveListActivity target;

  private View btnFoodRawMaterialPurchasingView;

  public AdditiveListActivity_ViewBinding(AdditiveListActivity target) {
    // With no explicit root view, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public AdditiveListActivity_ViewBinding(final AdditiveListActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is missing; the description string names the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_food_raw_material_purchasing, "field 'btnFoodRawMaterialPurchasing' and method 'onViewClicked'");
    target.btnFoodRawMaterialPurchasing = Utils.castView(view, R.id.btn_food_raw_material_purchasing, "field 'btnFoodRawMaterialPurchasing'", RelativeLayout.class);
    // Kept so that unbind can remove the click listener.
    btnFoodRawMaterialPurchasingView = view;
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
    AdditiveListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFoodRawMaterialPurchasing = null;
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
    target.scrollLayout = null;

    btnFoodRawMaterialPurchasingView.setOnClickListener(null);
    btnFoodRawMaterialPurchasingView = null;
  }
}
