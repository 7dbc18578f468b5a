/*
 * Binds SampleListActivity's views and click handlers and removes them again. The two-argument
 * constructor assigns each view field by id, and for the four clickable views it also stores the
 * view and attaches a debouncing listener that forwards to the activity's onViewClicked. That
 * method tells the buttons apart by view id. unbind nulls the activity's fields, detaches the four
 * listeners and throws if it is called a second time.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class SampleListActivity_ViewBinding implements Unbinder {
  private SampleListActivity target;

  /**
   * These fields hold the clickable views so that unbind can detach their listeners after the
   * activity's own fields are cleared.
   */
  private View btnFoodRawMaterialPurchasingClick;
  private View btnSampleClick;
  private View btnCancleClick;
  private View btnSureClick;

  /**
   * Searches the whole window through its decor view.
   */
  public SampleListActivity_ViewBinding(SampleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SampleListActivity_ViewBinding(final SampleListActivity target, View source) {
    this.target = target;

    View view;
    // Uses a plain lookup followed by a cast because the same view serves both as a typed field
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_food_raw_material_purchasing, "field 'btnFoodRawMaterialPurchasing' and method 'onViewClicked'");
    target.btnFoodRawMaterialPurchasing = Utils.castView(view, R.id.btn_food_raw_material_purchasing, "field 'btnFoodRawMaterialPurchasing'", RelativeLayout.class);
    btnFoodRawMaterialPurchasingClick = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap on one button
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sample, "field 'btnSample' and method 'onViewClicked'");
    target.btnSample = Utils.castView(view, R.id.btn_sample, "field 'btnSample'", ImageView.class);
    btnSampleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", TextView.class);
    btnCancleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    btnSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the stored target first makes a second unbind throw instead of running again.
    SampleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFoodRawMaterialPurchasing = null;
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
    target.scrollLayout = null;
    target.btnSample = null;
    target.llTool = null;
    target.btnCancle = null;
    target.btnSure = null;

    // Each listener is an anonymous class that captures the activity, so removing it stops the
    // views from holding the activity after unbind.
    btnFoodRawMaterialPurchasingClick.setOnClickListener(null);
    btnFoodRawMaterialPurchasingClick = null;
    btnSampleClick.setOnClickListener(null);
    btnSampleClick = null;
    btnCancleClick.setOnClickListener(null);
    btnCancleClick = null;
    btnSureClick.setOnClickListener(null);
    btnSureClick = null;
  }
}
