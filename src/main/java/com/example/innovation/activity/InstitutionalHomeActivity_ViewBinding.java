/*
 * Fills the view fields of an InstitutionalHomeActivity from a layout and later clears them. The
 * constructor finds each field's view by id inside a source view and assigns it, cast to the
 * field's type. unbind nulls the same fields and drops the reference to the activity. The
 * constructor must run before the activity reads any of these fields, and unbind may be called
 * only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.custom.MyViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implementing Unbinder lets whoever holds this object release every binding through the single
 * unbind method.
 */
public class InstitutionalHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind detects a second call by finding this
   * null.
   */
  private InstitutionalHomeActivity target;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found. The content view must already be set on the window when this runs.
   */
  public InstitutionalHomeActivity_ViewBinding(InstitutionalHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Taking the source view as a separate argument allows binding against a view other than the
   * decor view.
   */
  public InstitutionalHomeActivity_ViewBinding(InstitutionalHomeActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, makes the lookup throw.
    // The quoted field name goes into that error so it shows which binding failed.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.ivSelTime = Utils.findRequiredViewAsType(source, R.id.iv_selTime, "field 'ivSelTime'", ImageView.class);
    target.tvSelTime = Utils.findRequiredViewAsType(source, R.id.tv_selTime, "field 'tvSelTime'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.pbConnect = Utils.findRequiredViewAsType(source, R.id.pb_connect, "field 'pbConnect'", ProgressBar.class);
    target.pbSmall = Utils.findRequiredViewAsType(source, R.id.pb_small, "field 'pbSmall'", ProgressBar.class);
    target.lyMore = Utils.findRequiredViewAsType(source, R.id.ly_more, "field 'lyMore'", LinearLayout.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvPj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tvPj'", TextView.class);
    target.tvCountCheck = Utils.findRequiredViewAsType(source, R.id.tv_count_check, "field 'tvCountCheck'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imgCall = Utils.findRequiredViewAsType(source, R.id.img_call, "field 'imgCall'", ImageView.class);
    // The field name img_smile is used exactly as it is written in the activity, and the quoted
    // string matches it so the error text names the right field.
    target.img_smile = Utils.findRequiredViewAsType(source, R.id.img_smile, "field 'img_smile'", ImageView.class);
    target.tvYyType = Utils.findRequiredViewAsType(source, R.id.tv_yy_type, "field 'tvYyType'", TextView.class);
    target.tvQyGm = Utils.findRequiredViewAsType(source, R.id.tv_qy_gm, "field 'tvQyGm'", TextView.class);
    target.tvJcRs = Utils.findRequiredViewAsType(source, R.id.tv_jc_rs, "field 'tvJcRs'", TextView.class);
    target.tvXkZh = Utils.findRequiredViewAsType(source, R.id.tv_xk_zh, "field 'tvXkZh'", TextView.class);
    target.lyDisplay = Utils.findRequiredViewAsType(source, R.id.ly_display, "field 'lyDisplay'", LinearLayout.class);
    target.imgDisplay = Utils.findRequiredViewAsType(source, R.id.img_display, "field 'imgDisplay'", ImageView.class);
    // Both pagers are bound as MyViewPager, so the views behind these ids must be of that class or
    // a subclass.
    target.vpBusinessManagement = Utils.findRequiredViewAsType(source, R.id.vp_business_management, "field 'vpBusinessManagement'", MyViewPager.class);
    target.vpAiWl = Utils.findRequiredViewAsType(source, R.id.vp_ai_wl, "field 'vpAiWl'", MyViewPager.class);
    target.llZxJc = Utils.findRequiredViewAsType(source, R.id.ll_zx_jc, "field 'llZxJc'", LinearLayout.class);
    target.llXcJc = Utils.findRequiredViewAsType(source, R.id.ll_xc_jc, "field 'llXcJc'", LinearLayout.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.llDsfJc = Utils.findRequiredViewAsType(source, R.id.ll_dsf_jc, "field 'llDsfJc'", LinearLayout.class);
    target.llDsf = Utils.findRequiredViewAsType(source, R.id.ll_dsf, "field 'llDsf'", LinearLayout.class);
    target.imgStar = Utils.findRequiredViewAsType(source, R.id.img_star, "field 'imgStar'", ImageView.class);
    target.llStar = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'llStar'", LinearLayout.class);
    // The refresh layout is a SmartRefreshLayout from that library and is checked against that
    // class like the other views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgBang = Utils.findRequiredViewAsType(source, R.id.img_bang, "field 'imgBang'", ImageView.class);
    target.ibYz = Utils.findRequiredViewAsType(source, R.id.ib_yz, "field 'ibYz'", ImageButton.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.lyCode = Utils.findRequiredViewAsType(source, R.id.ly_code, "field 'lyCode'", LinearLayout.class);
    // The order of the lookups does not change the result, since each one fills a different field.
    // A new field needs a line here and a matching line in unbind.
    target.llXcJc2 = Utils.findRequiredViewAsType(source, R.id.ll_xc_jc2, "field 'llXcJc2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the field into a local lets the check and the clearing below work on the same value.
    InstitutionalHomeActivity target = this.target;
    // A second call finds target null and throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From this line on, the binding holds no reference to the activity.
    this.target = null;

    // Each field the constructor assigned is nulled here, so the activity keeps no references to
    // the old views; reading one afterwards gives null.
    target.ivBack = null;
    target.tvTitle = null;
    target.ibAdd = null;
    target.tvSave = null;
    target.ivSelTime = null;
    target.tvSelTime = null;
    target.ivSearch = null;
    target.pbConnect = null;
    target.pbSmall = null;
    target.lyMore = null;
    target.rltitle = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvPj = null;
    target.tvCountCheck = null;
    target.tvAddress = null;
    target.imgLocation = null;
    target.tvPhone = null;
    target.imgCall = null;
    target.img_smile = null;
    target.tvYyType = null;
    target.tvQyGm = null;
    target.tvJcRs = null;
    target.tvXkZh = null;
    target.lyDisplay = null;
    target.imgDisplay = null;
    target.vpBusinessManagement = null;
    target.vpAiWl = null;
    target.llZxJc = null;
    target.llXcJc = null;
    target.llCheck = null;
    target.llDsfJc = null;
    target.llDsf = null;
    target.imgStar = null;
    target.llStar = null;
    target.refreshLayout = null;
    target.imgBang = null;
    target.ibYz = null;
    target.imgCode = null;
    target.lyCode = null;
    target.llXcJc2 = null;
  }
}
