/*
 * Connects each view field of ExaminationRecordAdapter.ViewHolder to its view in the item layout,
 * and later releases those links. The constructor looks up every field by id in the source view.
 * unbind reverses this by setting the same fields to null, and it may run only once per binding.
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

public class ExaminationRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ExaminationRecordAdapter.ViewHolder target;

  @UiThread
  public ExaminationRecordAdapter$ViewHolder_ViewBinding(ExaminationRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent under source or the view is not of the given class.
    // The quoted field name identifies the field in that failure.
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvExaminePerson = Utils.findRequiredViewAsType(source, R.id.tv_examine_person, "field 'tvExaminePerson'", TextView.class);
    target.tvSubmitPerson = Utils.findRequiredViewAsType(source, R.id.tv_submit_person, "field 'tvSubmitPerson'", TextView.class);
    target.tvExamineScore = Utils.findRequiredViewAsType(source, R.id.tv_examine_score, "field 'tvExamineScore'", TextView.class);
    target.tvExamineDate = Utils.findRequiredViewAsType(source, R.id.tv_examine_date, "field 'tvExamineDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above and throws.
    this.target = null;

    target.tvUnitName = null;
    target.ivState = null;
    target.tvTaskName = null;
    target.tvExaminePerson = null;
    target.tvSubmitPerson = null;
    target.tvExamineScore = null;
    target.tvExamineDate = null;
  }
}
