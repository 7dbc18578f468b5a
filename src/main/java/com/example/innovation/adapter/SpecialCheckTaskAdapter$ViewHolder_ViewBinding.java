/*
 * Wires the seven text views of a special-check task row to the holder's fields by view id, and
 * clears them again on unbind. The constructor fills every field at once, and unbind may run only
 * once per binding object.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class SpecialCheckTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialCheckTaskAdapter.ViewHolder target;

  public SpecialCheckTaskAdapter$ViewHolder_ViewBinding(SpecialCheckTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view or the view is not a TextView; the
    // quoted field name goes into that error message.
    target.mTvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_taskName, "field 'mTvTaskName'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'mTvCreateTime'", TextView.class);
    target.mTvPayoutFirm = Utils.findRequiredViewAsType(source, R.id.tv_payoutFirm, "field 'mTvPayoutFirm'", TextView.class);
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_taskType, "field 'mTvTaskType'", TextView.class);
    target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'mTvStartDate'", TextView.class);
    target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'mTvEndDate'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialCheckTaskAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTaskName = null;
    target.mTvCreateTime = null;
    target.mTvPayoutFirm = null;
    target.mTvTaskType = null;
    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.mTvStatus = null;
  }
}
