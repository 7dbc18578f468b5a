/*
 * Binds the views of SceneEditGuidanceActivity's layout into the activity's fields and later
 * clears them again. The one-argument constructor takes the window's decor view as the search root
 * and hands off to the two-argument constructor. That constructor looks up each view id under the
 * root and assigns the result to the matching target field. unbind() nulls the same fields. A
 * binding must be built after the activity's content view is in place, and each instance can be
 * unbound only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SceneEditGuidanceActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can reach the activity later; resetting it to null also marks this binding as
   * already cleared.
   */
  private SceneEditGuidanceActivity target;

  public SceneEditGuidanceActivity_ViewBinding(SceneEditGuidanceActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public SceneEditGuidanceActivity_ViewBinding(SceneEditGuidanceActivity target, View source) {
    // Stored before the lookups so the binding owns its target even if a lookup below throws
    // partway through.
    this.target = target;

    // With ButterKnife's findRequiredViewAsType, the view must exist under source and be an
    // instance of the given class; otherwise it throws, and the quoted field name in the message
    // identifies which binding failed.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSelTime = Utils.findRequiredViewAsType(source, R.id.tv_selTime, "field 'tvSelTime'", TextView.class);
    target.btnEnterpriseSecurityRules = Utils.findRequiredViewAsType(source, R.id.btn_enterprise_security_rules, "field 'btnEnterpriseSecurityRules'", RelativeLayout.class);
    target.tvCheckResultSummary = Utils.findRequiredViewAsType(source, R.id.tv_check_result_summary, "field 'tvCheckResultSummary'", TextView.class);
    target.tvKeyItem = Utils.findRequiredViewAsType(source, R.id.tvKeyItem, "field 'tvKeyItem'", TextView.class);
    target.tvAllKeyItem = Utils.findRequiredViewAsType(source, R.id.tvAllKeyItem, "field 'tvAllKeyItem'", TextView.class);
    target.tvCommonly = Utils.findRequiredViewAsType(source, R.id.tvCommonly, "field 'tvCommonly'", TextView.class);
    target.tvAllCommonly = Utils.findRequiredViewAsType(source, R.id.tvAllCommonly, "field 'tvAllCommonly'", TextView.class);
    target.tvAllItem = Utils.findRequiredViewAsType(source, R.id.tvAllItem, "field 'tvAllItem'", TextView.class);
    target.tvAllItems = Utils.findRequiredViewAsType(source, R.id.tvAllItems, "field 'tvAllItems'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvGeneral = Utils.findRequiredViewAsType(source, R.id.tv_general, "field 'tvGeneral'", TextView.class);
    target.tvCheckResult = Utils.findRequiredViewAsType(source, R.id.tv_check_result, "field 'tvCheckResult'", TextView.class);
    target.noGradeLayout = Utils.findRequiredViewAsType(source, R.id.no_grade_layout, "field 'noGradeLayout'", LinearLayout.class);
    target.lyZdRq = Utils.findRequiredViewAsType(source, R.id.ly_zd_rq, "field 'lyZdRq'", RelativeLayout.class);
    target.tvZdFs = Utils.findRequiredViewAsType(source, R.id.tv_zd_fs, "field 'tvZdFs'", TextView.class);
    target.etZdRy = Utils.findRequiredViewAsType(source, R.id.tv_zd_ry, "field 'etZdRy'", TextView.class);
    target.etGbCc = Utils.findRequiredViewAsType(source, R.id.et_gb_cc, "field 'etGbCc'", EditText.class);
    target.etRs = Utils.findRequiredViewAsType(source, R.id.et_rs, "field 'etRs'", EditText.class);
    target.etZdRc = Utils.findRequiredViewAsType(source, R.id.et_zd_rc, "field 'etZdRc'", EditText.class);
    target.etSwZd = Utils.findRequiredViewAsType(source, R.id.et_sw_zd, "field 'etSwZd'", EditText.class);
    // Plain findRequiredView returns an untyped View, so no cast is checked for these fields.
    target.statusView = Utils.findRequiredView(source, R.id.status_view, "field 'statusView'");
    target.llView = Utils.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.checkInfo = Utils.findRequiredViewAsType(source, R.id.check_info, "field 'checkInfo'", EditText.class);
    target.imgZdQm = Utils.findRequiredViewAsType(source, R.id.img_zd_qm, "field 'imgZdQm'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.etZdDw = Utils.findRequiredViewAsType(source, R.id.et_zd_dw, "field 'etZdDw'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlJcJg = Utils.findRequiredViewAsType(source, R.id.rl_jc_jg, "field 'rlJcJg'", RelativeLayout.class);
    target.rlZdFs = Utils.findRequiredViewAsType(source, R.id.rl_zd_fs, "field 'rlZdFs'", RelativeLayout.class);
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.ly_root, "field 'lyRoot'", LinearLayout.class);
    // TagFlowLayout comes from the flow-layout library and is bound like any other view, checked
    // against its class.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    // This is the last lookup; all fields assigned above are cleared again, one for one, in
    // unbind().
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'photoRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SceneEditGuidanceActivity target = this.target;
    // A second unbind() on the same instance fails here instead of silently nulling fields on an
    // activity it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even a partial failure below still leaves the binding
    // marked as unbound.
    this.target = null;

    // Dropping every view reference means the activity no longer holds its old view hierarchy
    // through these fields after unbinding.
    target.tvTitle = null;
    target.tvSelTime = null;
    target.btnEnterpriseSecurityRules = null;
    target.tvCheckResultSummary = null;
    target.tvKeyItem = null;
    target.tvAllKeyItem = null;
    target.tvCommonly = null;
    target.tvAllCommonly = null;
    target.tvAllItem = null;
    target.tvAllItems = null;
    target.tvPoint = null;
    target.tvGeneral = null;
    target.tvCheckResult = null;
    target.noGradeLayout = null;
    target.lyZdRq = null;
    target.tvZdFs = null;
    target.etZdRy = null;
    target.etGbCc = null;
    target.etRs = null;
    target.etZdRc = null;
    target.etSwZd = null;
    target.statusView = null;
    target.llView = null;
    target.checkInfo = null;
    target.imgZdQm = null;
    target.btnSubmit = null;
    target.etZdDw = null;
    target.tvTime = null;
    target.rlJcJg = null;
    target.rlZdFs = null;
    target.shadow = null;
    target.lyRoot = null;
    target.flowLayout = null;
    target.photoRv = null;
  }
}
