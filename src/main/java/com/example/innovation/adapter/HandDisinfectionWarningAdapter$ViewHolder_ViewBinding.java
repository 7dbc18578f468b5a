// Generated code from Butter Knife. Do not modify!
package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class HandDisinfectionWarningAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HandDisinfectionWarningAdapter.ViewHolder target;

  @UiThread
  public HandDisinfectionWarningAdapter$ViewHolder_ViewBinding(
      HandDisinfectionWarningAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_warning_type, "field 'tvType'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_warning_device, "field 'tvDevice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_warning_time, "field 'tvTime'", TextView.class);
    target.tvHandle = Utils.findRequiredViewAsType(source, R.id.tv_handle, "field 'tvHandle'", TextView.class);
    target.ivProcessed = Utils.findRequiredViewAsType(source, R.id.iv_processed, "field 'ivProcessed'", ImageView.class);
    target.llUntreated = Utils.findRequiredViewAsType(source, R.id.ll_untreated, "field 'llUntreated'", LinearLayout.class);
    target.ivVedio = Utils.findRequiredViewAsType(source, R.id.iv_vedio, "field 'ivVedio'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandDisinfectionWarningAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvDevice = null;
    target.tvTime = null;
    target.tvHandle = null;
    target.ivProcessed = null;
    target.llUntreated = null;
    target.ivVedio = null;
    target.rlVideo = null;
  }
}
