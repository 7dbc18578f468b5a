/*
 * Binds the three TextViews of a rejection-record row (content, handler and time) into
 * BhContentAdapter.ViewHolder by resource id, and releases them on unbind. A second unbind call
 * throws IllegalStateException because target is already null.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class BhContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BhContentAdapter.ViewHolder target;

  public BhContentAdapter$ViewHolder_ViewBinding(BhContentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated row or the view is not a TextView.
    target.tvBhContent = Utils.findRequiredViewAsType(source, R.id.tv_bh_content, "field 'tvBhContent'", TextView.class);
    target.tvClr = Utils.findRequiredViewAsType(source, R.id.tv_clr, "field 'tvClr'", TextView.class);
    target.tvBhSj = Utils.findRequiredViewAsType(source, R.id.tv_bh_sj, "field 'tvBhSj'", TextView.class);
  }

  @Override
  public void unbind() {
    BhContentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBhContent = null;
    target.tvClr = null;
    target.tvBhSj = null;
  }
}
