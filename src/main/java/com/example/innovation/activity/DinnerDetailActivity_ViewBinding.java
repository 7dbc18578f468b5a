/*
 * Generated ButterKnife binding that fills the view fields of DinnerDetailActivity from its layout
 * and clears them again. The constructor looks up each view by resource id under a root view and
 * stores it on the activity, with a type check where the field needs one. unbind() reverses this
 * by nulling every field, and it can run only once per binding object.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class DinnerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs; a null value here means the bindings have
   * already been cleared.
   */
  private DinnerDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. It only works once the activity's content view has been set.
   */
  public DinnerDetailActivity_ViewBinding(DinnerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong class. The quoted
   * field text is used only to name the field in that error.
   */
  public DinnerDetailActivity_ViewBinding(DinnerDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSelTime = Utils.findRequiredViewAsType(source, R.id.tv_selTime, "field 'tvSelTime'", TextView.class);
    target.tvZdType = Utils.findRequiredViewAsType(source, R.id.tv_zd_type, "field 'tvZdType'", TextView.class);
    target.tvBaBh = Utils.findRequiredViewAsType(source, R.id.tv_ba_bh, "field 'tvBaBh'", TextView.class);
    target.tvTjRq = Utils.findRequiredViewAsType(source, R.id.tv_tj_rq, "field 'tvTjRq'", TextView.class);
    target.tvJcRq = Utils.findRequiredViewAsType(source, R.id.tv_jc_rq, "field 'tvJcRq'", TextView.class);
    target.tvJcDz = Utils.findRequiredViewAsType(source, R.id.tv_jc_dz, "field 'tvJcDz'", TextView.class);
    target.tvDq = Utils.findRequiredViewAsType(source, R.id.tv_dq, "field 'tvDq'", TextView.class);
    target.tvJbr = Utils.findRequiredViewAsType(source, R.id.tv_jbr, "field 'tvJbr'", TextView.class);
    target.tvJbrSj = Utils.findRequiredViewAsType(source, R.id.tv_jbr_sj, "field 'tvJbrSj'", TextView.class);
    target.tvJcLx = Utils.findRequiredViewAsType(source, R.id.tv_jc_lx, "field 'tvJcLx'", TextView.class);
    target.tvNbc = Utils.findRequiredViewAsType(source, R.id.tv_nbc, "field 'tvNbc'", TextView.class);
    target.tvCjRs = Utils.findRequiredViewAsType(source, R.id.tv_cj_rs, "field 'tvCjRs'", TextView.class);
    target.tvCsLy = Utils.findRequiredViewAsType(source, R.id.tv_cs_ly, "field 'tvCsLy'", TextView.class);
    target.tvJyZx = Utils.findRequiredViewAsType(source, R.id.tv_jy_zx, "field 'tvJyZx'", TextView.class);
    target.tvCsBg = Utils.findRequiredViewAsType(source, R.id.tv_cs_bg, "field 'tvCsBg'", TextView.class);
    target.tvCns = Utils.findRequiredViewAsType(source, R.id.tv_cns, "field 'tvCns'", TextView.class);
    target.imgQm = Utils.findRequiredViewAsType(source, R.id.img_qm, "field 'imgQm'", ImageView.class);
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
    target.tvBh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tvBh'", TextView.class);
    // tvDialog is bound as a LinearLayout, so the layout must hold a LinearLayout at tv_dialog or
    // binding fails.
    target.tvDialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'tvDialog'", LinearLayout.class);
    target.lyBg = Utils.findRequiredViewAsType(source, R.id.ly_bg, "field 'lyBg'", LinearLayout.class);
    target.lyYbh = Utils.findRequiredViewAsType(source, R.id.ly_ybh, "field 'lyYbh'", LinearLayout.class);
    target.lyCns = Utils.findRequiredViewAsType(source, R.id.ly_cns, "field 'lyCns'", LinearLayout.class);
    // No type is checked here, so any View at view_line is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.ibYz = Utils.findRequiredViewAsType(source, R.id.ib_yz, "field 'ibYz'", ImageButton.class);
    target.ryBh = Utils.findRequiredViewAsType(source, R.id.ry_bh, "field 'ryBh'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and then cleared before the fields are nulled, so a second
    // unbind() call fails at once instead of clearing again.
    DinnerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity no longer holds references to the views
    // after unbind.
    target.tvTitle = null;
    target.ivBack = null;
    target.tvSelTime = null;
    target.tvZdType = null;
    target.tvBaBh = null;
    target.tvTjRq = null;
    target.tvJcRq = null;
    target.tvJcDz = null;
    target.tvDq = null;
    target.tvJbr = null;
    target.tvJbrSj = null;
    target.tvJcLx = null;
    target.tvNbc = null;
    target.tvCjRs = null;
    target.tvCsLy = null;
    target.tvJyZx = null;
    target.tvCsBg = null;
    target.tvCns = null;
    target.imgQm = null;
    target.tvZd = null;
    target.tvBh = null;
    target.tvDialog = null;
    target.lyBg = null;
    target.lyYbh = null;
    target.lyCns = null;
    target.viewLine = null;
    target.photoRecyclerView = null;
    target.ibYz = null;
    target.ryBh = null;
  }
}
