/*
 * Binds and releases the one text view of a ChooseStaffFiltrateAdapter row holder through
 * ButterKnife's Unbinder contract: the constructor stores the found view on the holder, and unbind
 * clears it.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class ChooseStaffFiltrateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseStaffFiltrateAdapter.ViewHolder target;

  @UiThread
  public ChooseStaffFiltrateAdapter$ViewHolder_ViewBinding(
      final ChooseStaffFiltrateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvFiltrate = Utils.findRequiredViewAsType(source, R.id.tv_filtrate, "field 'mTvFiltrate'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseStaffFiltrateAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the field means a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFiltrate = null;
  }
}
