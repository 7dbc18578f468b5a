/*
 * Fills five view fields of a device-list row holder by id when constructed, and nulls them on
 * unbind. In two cases the field names differ from the ids: ivOnOff comes from iv_device_arrow and
 * tvArrow from tv_device_arrow.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class WifiOutLetListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WifiOutLetListAdapter.ViewHolder target;

  public WifiOutLetListAdapter$ViewHolder_ViewBinding(WifiOutLetListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.deviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'deviceIcon'", ImageView.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'device'", TextView.class);
    target.tvOnOff = Utils.findRequiredViewAsType(source, R.id.tv_on_off, "field 'tvOnOff'", TextView.class);
    target.ivOnOff = Utils.findRequiredViewAsType(source, R.id.iv_device_arrow, "field 'ivOnOff'", ImageView.class);
    target.tvArrow = Utils.findRequiredViewAsType(source, R.id.tv_device_arrow, "field 'tvArrow'", TextView.class);
  }

  @Override
  public void unbind() {
    WifiOutLetListAdapter.ViewHolder target = this.target;
    // Unbinding works once; because the target is cleared first, any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceIcon = null;
    target.device = null;
    target.tvOnOff = null;
    target.ivOnOff = null;
    target.tvArrow = null;
  }
}
