/*
 * Connects the ten view fields of UnlicensedGovernanceManageAdapter.ViewHolder to the views with
 * matching ids under the row's root view, and releases them in unbind. ButterKnife.bind in the
 * holder's constructor creates this object. The holder's fields are usable only after this
 * constructor returns and until unbind runs, which may happen once.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class UnlicensedGovernanceManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind relies on this.
   */
  private UnlicensedGovernanceManageAdapter.ViewHolder target;

  public UnlicensedGovernanceManageAdapter$ViewHolder_ViewBinding(UnlicensedGovernanceManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has the wrong class. The
    // quoted field name goes into that error.
    target.stopName = Utils.findRequiredViewAsType(source, R.id.stop_name, "field 'stopName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.problem = Utils.findRequiredViewAsType(source, R.id.problem, "field 'problem'", TextView.class);
    target.leb = Utils.findRequiredViewAsType(source, R.id.leb, "field 'leb'", TextView.class);
    target.llClr = Utils.findRequiredViewAsType(source, R.id.ll_clr, "field 'llClr'", LinearLayout.class);
    target.llClrTime = Utils.findRequiredViewAsType(source, R.id.ll_clr_time, "field 'llClrTime'", LinearLayout.class);
    target.llClrResult = Utils.findRequiredViewAsType(source, R.id.ll_clr_result, "field 'llClrResult'", LinearLayout.class);
    target.clr = Utils.findRequiredViewAsType(source, R.id.clr, "field 'clr'", TextView.class);
    target.clrTime = Utils.findRequiredViewAsType(source, R.id.clr_time, "field 'clrTime'", TextView.class);
    target.clResult = Utils.findRequiredViewAsType(source, R.id.cl_result, "field 'clResult'", TextView.class);
  }

  @Override
  public void unbind() {
    UnlicensedGovernanceManageAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the holder keeps no references to the
    // row views.
    target.stopName = null;
    target.address = null;
    target.problem = null;
    target.leb = null;
    target.llClr = null;
    target.llClrTime = null;
    target.llClrResult = null;
    target.clr = null;
    target.clrTime = null;
    target.clResult = null;
  }
}
