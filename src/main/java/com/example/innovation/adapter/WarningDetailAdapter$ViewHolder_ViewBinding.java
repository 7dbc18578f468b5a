/*
 * Fills the three view fields of a warning-detail row holder by id when constructed, each lookup
 * typed as TextView or ImageView, and sets them back to null on unbind so the holder no longer
 * refers to the row views.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class WarningDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WarningDetailAdapter.ViewHolder target;

  public WarningDetailAdapter$ViewHolder_ViewBinding(WarningDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvTime'", TextView.class);
    target.ivHandled = Utils.findRequiredViewAsType(source, R.id.iv_handled, "field 'ivHandled'", ImageView.class);
    target.ivWarn = Utils.findRequiredViewAsType(source, R.id.iv_warn, "field 'ivWarn'", ImageView.class);
  }

  @Override
  public void unbind() {
    WarningDetailAdapter.ViewHolder target = this.target;
    // Unbinding is allowed once; the target is cleared first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivHandled = null;
    target.ivWarn = null;
  }
}
