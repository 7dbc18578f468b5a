/*
 * Finds the type-name TextView in a UserTypeAdapter row and stores it in the holder, then clears
 * it on unbind; a second unbind call throws IllegalStateException.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class UserTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserTypeAdapter.ViewHolder target;

  public UserTypeAdapter$ViewHolder_ViewBinding(UserTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    UserTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
