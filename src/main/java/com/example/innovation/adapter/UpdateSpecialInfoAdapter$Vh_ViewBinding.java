/*
 * Looks up each view that UpdateSpecialInfoAdapter.Vh needs in an item layout and stores it in the
 * holder's fields, then clears those fields again on unbind. All lookups happen at once in the
 * constructor, so a layout that lacks any of the listed ids fails when the holder is bound, not
 * when the view is first used.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.custom.MyGridView;

public class UpdateSpecialInfoAdapter$Vh_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it is set to null by the first unbind, which marks
   * this binding as cleared.
   */
  private UpdateSpecialInfoAdapter.Vh target;

  public UpdateSpecialInfoAdapter$Vh_ViewBinding(UpdateSpecialInfoAdapter.Vh target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error message.
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_personName, "field 'tvPersonName'", TextView.class);
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
    target.tv_introresult = Utils.findRequiredViewAsType(source, R.id.tv_introresult, "field 'tv_introresult'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.ll_dsh = Utils.findRequiredViewAsType(source, R.id.ll_dsh, "field 'll_dsh'", LinearLayout.class);
    target.tv_pass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tv_pass'", TextView.class);
    target.tv_reject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tv_reject'", TextView.class);
    target.mReasonLayout = Utils.findRequiredViewAsType(source, R.id.reason_layout, "field 'mReasonLayout'", LinearLayout.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    // Read as a plain View, so any widget type under reason_view is accepted.
    target.mReasonView = Utils.findRequiredView(source, R.id.reason_view, "field 'mReasonView'");
  }

  @Override
  public void unbind() {
    UpdateSpecialInfoAdapter.Vh target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonName = null;
    target.tvDuty = null;
    target.tvDepart = null;
    target.tvTime = null;
    target.tvIntro = null;
    target.gv = null;
    target.tv_introresult = null;
    target.tv_state = null;
    target.ll_dsh = null;
    target.tv_pass = null;
    target.tv_reject = null;
    target.mReasonLayout = null;
    target.mTvReason = null;
    target.mReasonView = null;
  }
}
