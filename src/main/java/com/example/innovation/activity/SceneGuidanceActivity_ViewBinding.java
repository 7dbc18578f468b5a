/*
 * Fills the view fields of a SceneGuidanceActivity from its layout and clears them again. The
 * two-argument constructor looks up each required view under the given root by resource id, checks
 * it has the expected widget type, and stores it in the matching activity field. The one-argument
 * form uses the activity window's decor view as that root. unbind() sets every one of those fields
 * back to null and works only once per binding, because it drops its own reference to the activity
 * first.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class SceneGuidanceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null once unbind() has run, which is how a
   * second unbind() call is detected.
   */
  private SceneGuidanceActivity target;

  @UiThread
  public SceneGuidanceActivity_ViewBinding(SceneGuidanceActivity target) {
    // The decor view is the root of the whole window, so the activity's content view must already
    // be set before this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneGuidanceActivity_ViewBinding(SceneGuidanceActivity target, View source) {
    // Kept so that unbind() can later reach the same activity.
    this.target = target;

    // Each lookup searches source for the id and stores the view after casting it. If the view is
    // missing or has another type, ButterKnife throws, naming the field given in the quoted
    // string. The lookups do not depend on one another, so their order is free.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSelTime = Utils.findRequiredViewAsType(source, R.id.tv_selTime, "field 'tvSelTime'", TextView.class);
    // This field is a RelativeLayout, so the element with this id in the layout must be a
    // RelativeLayout for the type check to pass.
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
    target.tvZdDw = Utils.findRequiredViewAsType(source, R.id.tv_zd_dw, "field 'tvZdDw'", TextView.class);
    target.tvZdRq = Utils.findRequiredViewAsType(source, R.id.tv_zd_rq, "field 'tvZdRq'", TextView.class);
    target.tvZdFs = Utils.findRequiredViewAsType(source, R.id.tv_zd_fs, "field 'tvZdFs'", TextView.class);
    target.tvZdRy = Utils.findRequiredViewAsType(source, R.id.tv_zd_ry, "field 'tvZdRy'", TextView.class);
    target.tvGbCc = Utils.findRequiredViewAsType(source, R.id.tv_gb_cc, "field 'tvGbCc'", TextView.class);
    target.tvRs = Utils.findRequiredViewAsType(source, R.id.tv_rs, "field 'tvRs'", TextView.class);
    target.tvZdRc = Utils.findRequiredViewAsType(source, R.id.tv_zd_rc, "field 'tvZdRc'", TextView.class);
    target.tvSwZd = Utils.findRequiredViewAsType(source, R.id.tv_sw_zd, "field 'tvSwZd'", TextView.class);
    target.tvJcJg = Utils.findRequiredViewAsType(source, R.id.tv_jc_jg, "field 'tvJcJg'", TextView.class);
    target.checkInfo = Utils.findRequiredViewAsType(source, R.id.check_info, "field 'checkInfo'", TextView.class);
    // The three image fields must be ImageViews in the layout; any other widget type fails the
    // type check.
    target.imgJbzQm = Utils.findRequiredViewAsType(source, R.id.img_jbz_qm, "field 'imgJbzQm'", ImageView.class);
    target.imgCsQm = Utils.findRequiredViewAsType(source, R.id.img_cs_qm, "field 'imgCsQm'", ImageView.class);
    target.imgZdQm = Utils.findRequiredViewAsType(source, R.id.img_zd_qm, "field 'imgZdQm'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // Must be an androidx RecyclerView, matching the import above.
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneGuidanceActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call already cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so from here on only the local copy refers to the activity.
    this.target = null;

    // Every bound field is nulled so that the binding no longer holds the views. Activity code
    // that reads these fields after unbind() will see null.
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
    target.tvZdDw = null;
    target.tvZdRq = null;
    target.tvZdFs = null;
    target.tvZdRy = null;
    target.tvGbCc = null;
    target.tvRs = null;
    target.tvZdRc = null;
    target.tvSwZd = null;
    target.tvJcJg = null;
    target.checkInfo = null;
    target.imgJbzQm = null;
    target.imgCsQm = null;
    target.imgZdQm = null;
    target.btnSubmit = null;
    target.photoRecyclerView = null;
  }
}
