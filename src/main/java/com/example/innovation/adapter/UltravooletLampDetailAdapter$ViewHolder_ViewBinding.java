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

public class UltravooletLampDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UltravooletLampDetailAdapter.ViewHolder target;

  @UiThread
  public UltravooletLampDetailAdapter$ViewHolder_ViewBinding(
      UltravooletLampDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_baffle_plate_time, "field 'tvTime'", TextView.class);
    target.tvOnTime = Utils.findRequiredViewAsType(source, R.id.tv_baffle_plate_time_on, "field 'tvOnTime'", TextView.class);
    target.ivLamp = Utils.findRequiredViewAsType(source, R.id.iv_lamp, "field 'ivLamp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UltravooletLampDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvOnTime = null;
    target.ivLamp = null;
  }
}
