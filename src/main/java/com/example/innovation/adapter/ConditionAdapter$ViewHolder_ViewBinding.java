/*
 * Binds the condition text view of a ConditionAdapter row holder through ButterKnife: the
 * constructor stores it on the holder, and unbind nulls it.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class ConditionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConditionAdapter.ViewHolder target;

  @UiThread
  public ConditionAdapter$ViewHolder_ViewBinding(ConditionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
  }

  @Override
  public void unbind() {
    ConditionAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCondition = null;
  }
}
