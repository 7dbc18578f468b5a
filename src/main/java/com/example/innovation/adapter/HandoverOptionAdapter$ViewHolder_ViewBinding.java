/*
 * Binds the radio button and text view of a handover list row into the fields of a
 * HandoverOptionAdapter.ViewHolder, and clears them again. The constructor looks each view up by
 * id and checks its type. unbind works once: it drops the target first, so a second call throws.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class HandoverOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HandoverOptionAdapter.ViewHolder target;

  public HandoverOptionAdapter$ViewHolder_ViewBinding(HandoverOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.handoverRb = Utils.findRequiredViewAsType(source, R.id.handover_rb, "field 'handoverRb'", RadioButton.class);
    target.tvHandover = Utils.findRequiredViewAsType(source, R.id.tv_handover, "field 'tvHandover'", TextView.class);
  }

  @Override
  public void unbind() {
    HandoverOptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.handoverRb = null;
    target.tvHandover = null;
  }
}
