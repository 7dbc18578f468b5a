// Generated code from Butter Knife. Do not modify!
package com.example.innovation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class TemperatureControlListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TemperatureControlListAdapter.ViewHolder target;

  @UiThread
  public TemperatureControlListAdapter$ViewHolder_ViewBinding(
      TemperatureControlListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_room_name, "field 'tvRoomName'", TextView.class);
    target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_percentage, "field 'tvPercentage'", TextView.class);
    target.tvNormalTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_normal_temperature, "field 'tvNormalTemperature'", TextView.class);
    target.tvNormalHunmidity = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_normal_hunmidity, "field 'tvNormalHunmidity'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_temperature, "field 'tvTemperature'", TextView.class);
    target.tvHunmidity = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_hunmidity, "field 'tvHunmidity'", TextView.class);
    target.llCurrentHun = Utils.findRequiredViewAsType(source, R.id.ll_current_hunmidity, "field 'llCurrentHun'", LinearLayout.class);
    target.tvTemperatureScene = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_scene, "field 'tvTemperatureScene'", TextView.class);
    target.tvNormalEnergy = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_normal_energy, "field 'tvNormalEnergy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemperatureControlListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomName = null;
    target.tvPercentage = null;
    target.tvNormalTemperature = null;
    target.tvNormalHunmidity = null;
    target.tvTemperature = null;
    target.tvHunmidity = null;
    target.llCurrentHun = null;
    target.tvTemperatureScene = null;
    target.tvNormalEnergy = null;
  }
}
