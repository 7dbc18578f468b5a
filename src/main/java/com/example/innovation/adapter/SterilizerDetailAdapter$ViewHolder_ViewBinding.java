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

public class SterilizerDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SterilizerDetailAdapter.ViewHolder target;

  @UiThread
  public SterilizerDetailAdapter$ViewHolder_ViewBinding(SterilizerDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvRecords = Utils.findRequiredViewAsType(source, R.id.tv_sterilizer_records, "field 'tvRecords'", TextView.class);
    target.ivVedio = Utils.findRequiredViewAsType(source, R.id.iv_vedio_play, "field 'ivVedio'", ImageView.class);
    target.ivWarning = Utils.findRequiredViewAsType(source, R.id.iv_video_wraning, "field 'ivWarning'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SterilizerDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecords = null;
    target.ivVedio = null;
    target.ivWarning = null;
    target.rlVideo = null;
  }
}
