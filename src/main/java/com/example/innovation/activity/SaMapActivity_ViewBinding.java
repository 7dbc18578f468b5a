/*
 * Connects SaMapActivity's view fields to the views of its layout. The constructor looks up each
 * id under the source view and assigns it to the field of the same name, failing with that field's
 * name if a view is missing or has the wrong type. unbind sets every field back to null and may
 * run only once per binder.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.innovation.R;

public class SaMapActivity_ViewBinding implements Unbinder {
  private SaMapActivity target;

  public SaMapActivity_ViewBinding(SaMapActivity target) {
    // With no explicit source, the lookup runs under the activity window's decor view, which
    // contains the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SaMapActivity_ViewBinding(SaMapActivity target, View source) {
    this.target = target;

    // Each lookup must succeed, so every id used here has to exist in the layout set by
    // setContentViewId with the view type shown.
    target.mpSa = Utils.findRequiredViewAsType(source, R.id.mp_sa, "field 'mpSa'", MapView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rySearch = Utils.findRequiredViewAsType(source, R.id.ry_search, "field 'rySearch'", RecyclerView.class);
    target.imgSx = Utils.findRequiredViewAsType(source, R.id.img_sx, "field 'imgSx'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvQyDz = Utils.findRequiredViewAsType(source, R.id.tv_qy_dz, "field 'tvQyDz'", TextView.class);
    target.tvCyYt = Utils.findRequiredViewAsType(source, R.id.tv_cy_yt, "field 'tvCyYt'", TextView.class);
    target.tvYgCf = Utils.findRequiredViewAsType(source, R.id.tv_yg_cf, "field 'tvYgCf'", TextView.class);
    target.tvNdCs = Utils.findRequiredViewAsType(source, R.id.tv_nd_cs, "field 'tvNdCs'", TextView.class);
    target.lyIntentDetail = Utils.findRequiredViewAsType(source, R.id.ly_intent_detail, "field 'lyIntentDetail'", LinearLayout.class);
    target.lyDetail = Utils.findRequiredViewAsType(source, R.id.ly_detail, "field 'lyDetail'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    SaMapActivity target = this.target;
    // A second call to unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mpSa = null;
    target.imgSearch = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.rySearch = null;
    target.imgSx = null;
    target.tvName = null;
    target.imgClose = null;
    target.tvQyDz = null;
    target.tvCyYt = null;
    target.tvYgCf = null;
    target.tvNdCs = null;
    target.lyIntentDetail = null;
    target.lyDetail = null;
    target.imgBack = null;
    target.imgClear = null;
  }
}
