/*
 * Binds and releases the ten text views of a TemperatureAdapter.ViewHolder. The constructor finds
 * each view in the row by id and stores it on the holder's matching field, throwing if a view is
 * absent or not a TextView. unbind nulls those fields and clears its own reference to the holder,
 * so it can be called only once.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class TemperatureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TemperatureAdapter.ViewHolder target;

  public TemperatureAdapter$ViewHolder_ViewBinding(TemperatureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Field names and ids are worded differently, e.g. tvRoomName comes from wkname and
    // tvCurrentTemperature from sjkaowd; the quoted field name is what an error reports.
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.wkname, "field 'tvRoomName'", TextView.class);
    target.tvWkwdTime = Utils.findRequiredViewAsType(source, R.id.wkwdtime, "field 'tvWkwdTime'", TextView.class);
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.humidity, "field 'tvHumidity'", TextView.class);
    target.tvNormalTemperature = Utils.findRequiredViewAsType(source, R.id.cankaowd, "field 'tvNormalTemperature'", TextView.class);
    target.tvCurrentTemperature = Utils.findRequiredViewAsType(source, R.id.sjkaowd, "field 'tvCurrentTemperature'", TextView.class);
    target.tvNormalHunmidity = Utils.findRequiredViewAsType(source, R.id.cankaosd, "field 'tvNormalHunmidity'", TextView.class);
    target.tvCurrentHummidity = Utils.findRequiredViewAsType(source, R.id.sjkaosd, "field 'tvCurrentHummidity'", TextView.class);
    // The two battery fields: tvNormalElectricity comes from now_residual_electricity and
    // tvCurrentElectricity from residual_electricity.
    target.tvNormalElectricity = Utils.findRequiredViewAsType(source, R.id.now_residual_electricity, "field 'tvNormalElectricity'", TextView.class);
    target.tvCurrentElectricity = Utils.findRequiredViewAsType(source, R.id.residual_electricity, "field 'tvCurrentElectricity'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TemperatureAdapter.ViewHolder target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomName = null;
    target.tvWkwdTime = null;
    target.tvHumidity = null;
    target.tvNormalTemperature = null;
    target.tvCurrentTemperature = null;
    target.tvNormalHunmidity = null;
    target.tvCurrentHummidity = null;
    target.tvNormalElectricity = null;
    target.tvCurrentElectricity = null;
    target.tvTime = null;
  }
}
