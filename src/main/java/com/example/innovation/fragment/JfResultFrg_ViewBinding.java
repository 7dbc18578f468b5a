package com.example.innovation.fragment;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

/**
 * Binds the eight view fields of JfResultFrg from the inflated layout, and unbind clears them
 * again.
 */
public class JfResultFrg_ViewBinding implements Unbinder {
  private JfResultFrg target;

  public JfResultFrg_ViewBinding(JfResultFrg target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout must contain all eight.
    target.tvJcRq = Utils.findRequiredViewAsType(source, R.id.tv_jc_rq, "field 'tvJcRq'", TextView.class);
    target.tvJcRy = Utils.findRequiredViewAsType(source, R.id.tv_jc_ry, "field 'tvJcRy'", TextView.class);
    target.tvBcDf = Utils.findRequiredViewAsType(source, R.id.tv_bc_df, "field 'tvBcDf'", TextView.class);
    target.etPfSm = Utils.findRequiredViewAsType(source, R.id.et_pf_sm, "field 'etPfSm'", EditText.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.imgFzr = Utils.findRequiredViewAsType(source, R.id.img_fzr, "field 'imgFzr'", ImageView.class);
    target.cameraTv = Utils.findRequiredViewAsType(source, R.id.camera_tv, "field 'cameraTv'", SurfaceView.class);
    target.lyEdit = Utils.findRequiredViewAsType(source, R.id.ly_edit, "field 'lyEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JfResultFrg target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJcRq = null;
    target.tvJcRy = null;
    target.tvBcDf = null;
    target.etPfSm = null;
    target.photoRecyclerView = null;
    target.imgFzr = null;
    target.cameraTv = null;
    target.lyEdit = null;
  }
}
