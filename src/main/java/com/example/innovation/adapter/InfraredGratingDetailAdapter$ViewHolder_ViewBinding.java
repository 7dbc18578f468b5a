// Generated code from Butter Knife. Do not modify!
package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class InfraredGratingDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfraredGratingDetailAdapter.ViewHolder target;

  @UiThread
  public InfraredGratingDetailAdapter$ViewHolder_ViewBinding(
      InfraredGratingDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOnTime = Utils.findRequiredViewAsType(source, R.id.tv_warning_time, "field 'tvOnTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_warning_duration, "field 'tvTime'", TextView.class);
    target.ivLamp = Utils.findRequiredViewAsType(source, R.id.iv_lamp, "field 'ivLamp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfraredGratingDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOnTime = null;
    target.tvTime = null;
    target.ivLamp = null;
  }
}
