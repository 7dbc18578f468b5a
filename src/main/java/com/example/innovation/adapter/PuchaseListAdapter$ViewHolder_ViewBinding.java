/*
 * Binds the six TextViews of a PuchaseListAdapter.ViewHolder to their layout ids when constructed,
 * and sets them back to null on unbind.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class PuchaseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value here marks the binding as already released.
   */
  private PuchaseListAdapter.ViewHolder target;

  @UiThread
  public PuchaseListAdapter$ViewHolder_ViewBinding(PuchaseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description in its message, if the id is missing
    // from source or is not a TextView.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_bartender_product_name, "field 'tvProductName'", TextView.class);
    target.tvWarningLevel = Utils.findRequiredViewAsType(source, R.id.tv_barentder_warning_level, "field 'tvWarningLevel'", TextView.class);
    target.tvWarningTime = Utils.findRequiredViewAsType(source, R.id.tv_bartender_warning_time, "field 'tvWarningTime'", TextView.class);
    target.tvProductionTime = Utils.findRequiredViewAsType(source, R.id.tv_bartender_production_time, "field 'tvProductionTime'", TextView.class);
    target.btnXc = Utils.findRequiredViewAsType(source, R.id.btn_xc, "field 'btnXc'", TextView.class);
    target.tvCjTime = Utils.findRequiredViewAsType(source, R.id.tv_cj_time, "field 'tvCjTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PuchaseListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvWarningLevel = null;
    target.tvWarningTime = null;
    target.tvProductionTime = null;
    target.btnXc = null;
    target.tvCjTime = null;
  }
}
