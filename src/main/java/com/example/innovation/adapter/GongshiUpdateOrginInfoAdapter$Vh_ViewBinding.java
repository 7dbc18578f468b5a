/*
 * Wires a GongshiUpdateOrginInfoAdapter.Vh to its row view: the constructor looks up ten views by
 * id, checks that each has the expected class and stores it in the holder's matching field. unbind
 * clears the same fields, drops the holder reference and may run only once. tvTime is not among
 * them; the Vh constructor finds that view itself.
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
import com.example.innovation.custom.MyGridView;

public class GongshiUpdateOrginInfoAdapter$Vh_ViewBinding implements Unbinder {
  private GongshiUpdateOrginInfoAdapter.Vh target;

  @UiThread
  public GongshiUpdateOrginInfoAdapter$Vh_ViewBinding(GongshiUpdateOrginInfoAdapter.Vh target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another class, and the
    // quoted field name is what the error message reports.
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_personName, "field 'tvPersonName'", TextView.class);
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
    target.tv_introresult = Utils.findRequiredViewAsType(source, R.id.tv_introresult, "field 'tv_introresult'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.ll_dsh = Utils.findRequiredViewAsType(source, R.id.ll_dsh, "field 'll_dsh'", LinearLayout.class);
    target.tv_pass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tv_pass'", TextView.class);
    target.tv_reject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tv_reject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongshiUpdateOrginInfoAdapter.Vh target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the holder afterwards.
    this.target = null;

    target.tvPersonName = null;
    target.tvDuty = null;
    target.tvDepart = null;
    target.tvIntro = null;
    target.gv = null;
    target.tv_introresult = null;
    target.tv_state = null;
    target.ll_dsh = null;
    target.tv_pass = null;
    target.tv_reject = null;
  }
}
