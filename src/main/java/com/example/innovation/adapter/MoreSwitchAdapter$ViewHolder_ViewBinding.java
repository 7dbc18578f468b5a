/*
 * Wires MoreSwitchAdapter.ViewHolder's two text fields to their views by id on construction, and
 * clears them on unbind. unbind may run once: a second call finds target already null and throws
 * IllegalStateException.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class MoreSwitchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreSwitchAdapter.ViewHolder target;

  public MoreSwitchAdapter$ViewHolder_ViewBinding(MoreSwitchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks the view against TextView and names the field in the error raised when
    // the id is missing or the view is of another type.
    target.tvMultiName = Utils.findRequiredViewAsType(source, R.id.tv_multi_name, "field 'tvMultiName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_multi_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreSwitchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMultiName = null;
    target.tvType = null;
  }
}
