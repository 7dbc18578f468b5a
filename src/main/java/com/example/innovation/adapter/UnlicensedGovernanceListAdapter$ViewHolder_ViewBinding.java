/*
 * Connects the ten view fields of UnlicensedGovernanceListAdapter.ViewHolder to the views with
 * matching ids under the row's root view, and releases them again in unbind. ButterKnife.bind in
 * the holder's constructor creates this object. The constructor must finish before the adapter
 * touches any holder field, and unbind may be called only once.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class UnlicensedGovernanceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. After that it is null, which is how a second unbind
   * call is detected.
   */
  private UnlicensedGovernanceListAdapter.ViewHolder target;

  public UnlicensedGovernanceListAdapter$ViewHolder_ViewBinding(UnlicensedGovernanceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class. The quoted field name is used in that error message.
    target.stopName = Utils.findRequiredViewAsType(source, R.id.stop_name, "field 'stopName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.problem = Utils.findRequiredViewAsType(source, R.id.problem, "field 'problem'", TextView.class);
    target.leb = Utils.findRequiredViewAsType(source, R.id.leb, "field 'leb'", TextView.class);
    target.clr = Utils.findRequiredViewAsType(source, R.id.clr, "field 'clr'", TextView.class);
    target.clrTime = Utils.findRequiredViewAsType(source, R.id.clr_time, "field 'clrTime'", TextView.class);
    target.clResult = Utils.findRequiredViewAsType(source, R.id.cl_result, "field 'clResult'", TextView.class);
    target.llClr = Utils.findRequiredViewAsType(source, R.id.ll_clr, "field 'llClr'", LinearLayout.class);
    target.llClrTime = Utils.findRequiredViewAsType(source, R.id.ll_clr_time, "field 'llClrTime'", LinearLayout.class);
    target.llClrResult = Utils.findRequiredViewAsType(source, R.id.ll_clr_result, "field 'llClrResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnlicensedGovernanceListAdapter.ViewHolder target = this.target;
    // A repeated unbind fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.stopName = null;
    target.address = null;
    target.problem = null;
    target.leb = null;
    target.clr = null;
    target.clrTime = null;
    target.clResult = null;
    target.llClr = null;
    target.llClrTime = null;
    target.llClrResult = null;
  }
}
