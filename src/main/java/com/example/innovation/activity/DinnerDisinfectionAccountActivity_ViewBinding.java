// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class DinnerDisinfectionAccountActivity_ViewBinding implements Unbinder {
  private DinnerDisinfectionAccountActivity target;

  private View view7f0a0395;

  @UiThread
  public DinnerDisinfectionAccountActivity_ViewBinding(DinnerDisinfectionAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DinnerDisinfectionAccountActivity_ViewBinding(
      final DinnerDisinfectionAccountActivity target, View source) {
    this.target = target;

    View view;
    target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_food_raw_material_purchasing, "field 'btnFoodRawMaterialPurchasing' and method 'onViewClicked'");
    target.btnFoodRawMaterialPurchasing = Utils.castView(view, R.id.btn_food_raw_material_purchasing, "field 'btnFoodRawMaterialPurchasing'", RelativeLayout.class);
    view7f0a0395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DinnerDisinfectionAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoScrollBackLayout = null;
    target.recyclerView = null;
    target.btnFoodRawMaterialPurchasing = null;
    target.pullToRefreshLayout = null;

    view7f0a0395.setOnClickListener(null);
    view7f0a0395 = null;
  }
}
