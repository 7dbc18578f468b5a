/*
 * Binds and releases the views of a SuperviseReportAdapter.ViewHolder. The constructor looks up
 * six views in the row by id and stores them on the holder, failing if any is absent or of the
 * wrong type. unbind clears those fields and its own reference to the holder, so it may run only
 * once per binding.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class SuperviseReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuperviseReportAdapter.ViewHolder target;

  /**
   * Each lookup names the field it fills, and that name appears in the error when the view is
   * missing or has another type.
   */
  public SuperviseReportAdapter$ViewHolder_ViewBinding(SuperviseReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'ivOrgLogo'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvReportCount = Utils.findRequiredViewAsType(source, R.id.tv_report_count, "field 'tvReportCount'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.llZXCheck = Utils.findRequiredViewAsType(source, R.id.ll_zx_check, "field 'llZXCheck'", LinearLayout.class);
    target.llXCCheck = Utils.findRequiredViewAsType(source, R.id.ll_xc_check, "field 'llXCCheck'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SuperviseReportAdapter.ViewHolder target = this.target;
    // A second unbind call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrgLogo = null;
    target.tvOrgName = null;
    target.tvReportCount = null;
    target.tvReportTime = null;
    target.llZXCheck = null;
    target.llXCCheck = null;
  }
}
