/*
 * Binds the seven views of a JfGlListAdapter row into the holder's fields by id, with a type
 * check, and clears them on unbind. These are the name, contact, phone, yearly score, image and
 * the two action texts. Each lookup is required, so a row layout that lacks one of these ids fails
 * in the constructor rather than later.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class JfGlListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JfGlListAdapter.ViewHolder target;

  public JfGlListAdapter$ViewHolder_ViewBinding(JfGlListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFzr = Utils.findRequiredViewAsType(source, R.id.tv_fzr, "field 'tvFzr'", TextView.class);
    target.tvLxDh = Utils.findRequiredViewAsType(source, R.id.tv_lx_dh, "field 'tvLxDh'", TextView.class);
    target.tvBndJf = Utils.findRequiredViewAsType(source, R.id.tv_bnd_jf, "field 'tvBndJf'", TextView.class);
    target.imgMmz = Utils.findRequiredViewAsType(source, R.id.img_mmz, "field 'imgMmz'", ImageView.class);
    target.tvJfJl = Utils.findRequiredViewAsType(source, R.id.tv_jf_jl, "field 'tvJfJl'", TextView.class);
    target.tvJfPd = Utils.findRequiredViewAsType(source, R.id.tv_jf_pd, "field 'tvJfPd'", TextView.class);
  }

  @Override
  public void unbind() {
    JfGlListAdapter.ViewHolder target = this.target;
    // Unbinding works once. The target reference is dropped before the fields are cleared, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvFzr = null;
    target.tvLxDh = null;
    target.tvBndJf = null;
    target.imgMmz = null;
    target.tvJfJl = null;
    target.tvJfPd = null;
  }
}
