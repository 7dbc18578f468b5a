/*
 * Binds the state, name, type and scene text views of an ObjectAssociationListAdapter.ViewHolder
 * from its item view, and clears them again on unbind. The constructor must run first, and unbind
 * may run only once for each binding.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class ObjectAssociationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ObjectAssociationListAdapter.ViewHolder target;

  @UiThread
  public ObjectAssociationListAdapter$ViewHolder_ViewBinding(
      ObjectAssociationListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source, and the quoted field name goes into
    // the message.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_device_state, "field 'tvState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvType'", TextView.class);
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_device_scene, "field 'tvScene'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObjectAssociationListAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.tvName = null;
    target.tvType = null;
    target.tvScene = null;
  }
}
