// Generated code from Butter Knife. Do not modify!
package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class BafflePlateDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BafflePlateDetailAdapter.ViewHolder target;

  @UiThread
  public BafflePlateDetailAdapter$ViewHolder_ViewBinding(BafflePlateDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_baffle_plate_time, "field 'tvTime'", TextView.class);
    target.tvOffTIme = Utils.findRequiredViewAsType(source, R.id.tv_baffle_plate_time_off, "field 'tvOffTIme'", TextView.class);
    target.tvOnTime = Utils.findRequiredViewAsType(source, R.id.tv_baffle_plate_time_on, "field 'tvOnTime'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.ivVedio = Utils.findRequiredViewAsType(source, R.id.iv_vedio_play, "field 'ivVedio'", ImageView.class);
    target.ivWarning = Utils.findRequiredViewAsType(source, R.id.iv_video_wraning, "field 'ivWarning'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BafflePlateDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvOffTIme = null;
    target.tvOnTime = null;
    target.rlVideo = null;
    target.ivVedio = null;
    target.ivWarning = null;
  }
}
