/*
 * Looks up six TextViews of a bartender list row by resource id and stores them in the holder's
 * fields, then sets them all back to null on unbind. The constructor must run before unbind, and
 * unbind may run only once: a second call finds target already null and throws
 * IllegalStateException.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class BartenderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BartenderListAdapter.ViewHolder target;

  public BartenderListAdapter$ViewHolder_ViewBinding(BartenderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view is not a TextView;
    // the quoted field name goes into that error.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_bartender_product_name, "field 'tvProductName'", TextView.class);
    target.tvWarningLevel = Utils.findRequiredViewAsType(source, R.id.tv_barentder_warning_level, "field 'tvWarningLevel'", TextView.class);
    target.tvWarningTime = Utils.findRequiredViewAsType(source, R.id.tv_bartender_warning_time, "field 'tvWarningTime'", TextView.class);
    target.tvProductionTime = Utils.findRequiredViewAsType(source, R.id.tv_bartender_production_time, "field 'tvProductionTime'", TextView.class);
    target.btnXc = Utils.findRequiredViewAsType(source, R.id.btn_xc, "field 'btnXc'", TextView.class);
    target.tvCjTime = Utils.findRequiredViewAsType(source, R.id.tv_cj_time, "field 'tvCjTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before clearing makes any later unbind
    // call fail fast instead of clearing twice.
    BartenderListAdapter.ViewHolder target = this.target;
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
