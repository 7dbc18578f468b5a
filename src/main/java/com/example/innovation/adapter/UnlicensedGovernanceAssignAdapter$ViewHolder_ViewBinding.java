/*
 * Binds the ten views of UnlicensedGovernanceAssignAdapter.ViewHolder, seven TextViews and three
 * LinearLayout rows, and clears them again in unbind. The holder's constructor creates this object
 * through ButterKnife.bind, so the item layout must contain every id looked up here.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class UnlicensedGovernanceAssignAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and that change is how a repeated unbind is
   * detected.
   */
  private UnlicensedGovernanceAssignAdapter.ViewHolder target;

  @UiThread
  public UnlicensedGovernanceAssignAdapter$ViewHolder_ViewBinding(UnlicensedGovernanceAssignAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call throws if its id is missing or the view has another type. The message names the
    // holder field that could not be filled.
    target.stopName = Utils.findRequiredViewAsType(source, R.id.stop_name, "field 'stopName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.problem = Utils.findRequiredViewAsType(source, R.id.problem, "field 'problem'", TextView.class);
    target.leb = Utils.findRequiredViewAsType(source, R.id.leb, "field 'leb'", TextView.class);
    target.clr = Utils.findRequiredViewAsType(source, R.id.clr, "field 'clr'", TextView.class);
    target.clrTime = Utils.findRequiredViewAsType(source, R.id.clr_time, "field 'clrTime'", TextView.class);
    target.clResult = Utils.findRequiredViewAsType(source, R.id.cl_result, "field 'clResult'", TextView.class);
    // These three LinearLayout rows are the containers the adapter shows or hides as whole units,
    // depending on checkStatus.
    target.llClr = Utils.findRequiredViewAsType(source, R.id.ll_clr, "field 'llClr'", LinearLayout.class);
    target.llClrTime = Utils.findRequiredViewAsType(source, R.id.ll_clr_time, "field 'llClrTime'", LinearLayout.class);
    target.llClrResult = Utils.findRequiredViewAsType(source, R.id.ll_clr_result, "field 'llClrResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlicensedGovernanceAssignAdapter.ViewHolder target = this.target;
    // A second call to unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
