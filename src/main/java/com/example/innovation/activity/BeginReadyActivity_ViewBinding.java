/*
 * Binds BeginReadyActivity's annotated view fields to the views found by id, and clears them
 * again. The one-argument constructor searches the activity's window decor view. Each lookup uses
 * ButterKnife's findRequiredViewAsType, which throws if the id is absent or the view has another
 * type. unbind may run only once: it nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class BeginReadyActivity_ViewBinding implements Unbinder {
  private BeginReadyActivity target;

  public BeginReadyActivity_ViewBinding(BeginReadyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BeginReadyActivity_ViewBinding(BeginReadyActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvKhXs = Utils.findRequiredViewAsType(source, R.id.tv_kh_xs, "field 'tvKhXs'", TextView.class);
    target.tvKhZf = Utils.findRequiredViewAsType(source, R.id.tv_kh_zf, "field 'tvKhZf'", TextView.class);
    target.tvKhFs = Utils.findRequiredViewAsType(source, R.id.tv_kh_fs, "field 'tvKhFs'", TextView.class);
    target.tvKhZts = Utils.findRequiredViewAsType(source, R.id.tv_kh_zts, "field 'tvKhZts'", TextView.class);
    target.tvDx = Utils.findRequiredViewAsType(source, R.id.tv_dx, "field 'tvDx'", TextView.class);
    target.tvDxt = Utils.findRequiredViewAsType(source, R.id.tv_dxt, "field 'tvDxt'", TextView.class);
    target.tvSft = Utils.findRequiredViewAsType(source, R.id.tv_sft, "field 'tvSft'", TextView.class);
    target.tvReadyKs = Utils.findRequiredViewAsType(source, R.id.tv_ready_ks, "field 'tvReadyKs'", TextView.class);
  }

  @Override
  public void unbind() {
    BeginReadyActivity target = this.target;
    // The target reference is dropped before the fields are cleared, so after unbinding this
    // object holds no reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvKhXs = null;
    target.tvKhZf = null;
    target.tvKhFs = null;
    target.tvKhZts = null;
    target.tvDx = null;
    target.tvDxt = null;
    target.tvSft = null;
    target.tvReadyKs = null;
  }
}
