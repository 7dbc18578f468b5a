/*
 * Connects the four views of a staff-inspection row, the sex icon and three text views, to the
 * holder's fields by id, and nulls them on unbind.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class StaffInspectionStaffAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StaffInspectionStaffAdapter.ViewHolder target;

  public StaffInspectionStaffAdapter$ViewHolder_ViewBinding(
      StaffInspectionStaffAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if a view id is missing or the view has the wrong type, naming the field in the
    // message.
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
    target.mTvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'mTvDuty'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    StaffInspectionStaffAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed per binding object; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSex = null;
    target.mTvUserName = null;
    target.mTvDuty = null;
    target.mTvStatus = null;
  }
}
