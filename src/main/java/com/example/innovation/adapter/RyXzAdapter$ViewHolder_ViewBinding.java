/*
 * Assigns and clears the four view fields of RyXzAdapter.ViewHolder in the Butter Knife Unbinder
 * form that ButterKnife.bind uses. The constructor looks up each view by id and throws if a view
 * is missing or has the wrong type. unbind nulls the fields and throws if it runs a second time.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class RyXzAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RyXzAdapter.ViewHolder target;

  @UiThread
  public RyXzAdapter$ViewHolder_ViewBinding(RyXzAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
    target.mTvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'mTvDuty'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RyXzAdapter.ViewHolder target = this.target;
    // The second call finds target already null and fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSex = null;
    target.mTvUserName = null;
    target.mTvDuty = null;
    target.mTvStatus = null;
  }
}
