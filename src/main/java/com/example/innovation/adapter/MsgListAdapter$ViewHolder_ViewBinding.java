/*
 * Wires MsgListAdapter.ViewHolder's five text fields to their views by id on construction, and
 * clears all five on unbind. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class MsgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgListAdapter.ViewHolder target;

  public MsgListAdapter$ViewHolder_ViewBinding(MsgListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field names in the messages appear only in the errors raised when a required id is
    // missing or its view is not a TextView.
    target.tvSuper = Utils.findRequiredViewAsType(source, R.id.tv_msg_supervision, "field 'tvSuper'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_msg_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail, and nulling the fields drops the holder's
    // references to the row's views.
    this.target = null;

    target.tvSuper = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvType = null;
  }
}
