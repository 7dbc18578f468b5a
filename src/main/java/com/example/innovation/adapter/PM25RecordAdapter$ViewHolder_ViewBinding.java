// Generated code from Butter Knife. Do not modify!
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PM25RecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PM25RecordAdapter.ViewHolder target;

  @UiThread
  public PM25RecordAdapter$ViewHolder_ViewBinding(PM25RecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_pm25_date, "field 'tvDate'", TextView.class);
    target.tvMaxTemp = Utils.findRequiredViewAsType(source, R.id.tv_pm25_max_temperature, "field 'tvMaxTemp'", TextView.class);
    target.tvMinTemp = Utils.findRequiredViewAsType(source, R.id.tv_pm25_min_temperature, "field 'tvMinTemp'", TextView.class);
    target.tvMaxPm = Utils.findRequiredViewAsType(source, R.id.tv_pm25_max_pm, "field 'tvMaxPm'", TextView.class);
    target.tvMinPm = Utils.findRequiredViewAsType(source, R.id.tv_pm25_min_pm, "field 'tvMinPm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PM25RecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvMaxTemp = null;
    target.tvMinTemp = null;
    target.tvMaxPm = null;
    target.tvMinPm = null;
  }
}
