/*
 * Connects TemperatureListAdapter.ViewHolder fields to views in a row and releases them again,
 * which is the work ButterKnife.bind performs for that holder. The constructor looks up each
 * required view by id and type and stores it in the holder; unbind clears the same fields and may
 * run only once.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class TemperatureListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TemperatureListAdapter.ViewHolder target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws if the id is missing from source or the
   * view is not the requested class; the quoted field name is used in that error message.
   */
  public TemperatureListAdapter$ViewHolder_ViewBinding(TemperatureListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_room_name, "field 'tvRoomName'", TextView.class);
    target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_percentage, "field 'tvPercentage'", TextView.class);
    target.tvNormalTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_normal_temperature, "field 'tvNormalTemperature'", TextView.class);
    // tv_temperature_list_current_temperature is required here, so item_temperature_list must
    // contain it.
    target.tvCurrentTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_current_temperature, "field 'tvCurrentTemperature'", TextView.class);
    target.tvNormalHunmidity = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_normal_hunmidity, "field 'tvNormalHunmidity'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_temperature, "field 'tvTemperature'", TextView.class);
    target.tvHunmidity = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_hunmidity, "field 'tvHunmidity'", TextView.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.ly_root, "field 'lyRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TemperatureListAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind fail with "Bindings already cleared." instead of
    // quietly nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the holder no longer keeps the row's views
    // reachable.
    target.tvRoomName = null;
    target.tvPercentage = null;
    target.tvNormalTemperature = null;
    target.tvCurrentTemperature = null;
    target.tvNormalHunmidity = null;
    target.tvTemperature = null;
    target.tvHunmidity = null;
    target.lyRoot = null;
  }
}
