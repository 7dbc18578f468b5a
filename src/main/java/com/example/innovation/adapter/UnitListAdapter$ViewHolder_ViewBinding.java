/*
 * Assigns and clears the single tvUnitName field of UnitListAdapter.ViewHolder for the holder's
 * ButterKnife.bind call.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class UnitListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnitListAdapter.ViewHolder target;

  @UiThread
  public UnitListAdapter$ViewHolder_ViewBinding(UnitListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if tv_unit_name is missing from source or is not a TextView.
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitListAdapter.ViewHolder target = this.target;
    // A second call to unbind fails because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnitName = null;
  }
}
