/*
 * Butter Knife binding for AutoAlarmSetAdapter's row holder. The constructor looks up the three
 * TextViews by id and fails if any is missing or of another type. unbind clears them again.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class AutoAlarmSetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AutoAlarmSetAdapter.ViewHolder target;

  public AutoAlarmSetAdapter$ViewHolder_ViewBinding(AutoAlarmSetAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoAlarmSetAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.tvEnd = null;
    target.tvRemove = null;
  }
}
