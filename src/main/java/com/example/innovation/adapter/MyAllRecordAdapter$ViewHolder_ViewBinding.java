/*
 * Connects the four TextView fields of a MyAllRecordAdapter row holder to views in its layout by
 * id, and sets them back to null on unbind. The constructor does the lookups and keeps the holder
 * as its target. unbind clears that target first and then each field, so each binding can be
 * released only once.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class MyAllRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAllRecordAdapter.ViewHolder target;

  public MyAllRecordAdapter$ViewHolder_ViewBinding(MyAllRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is a required one: a view that is missing or has a different type makes
    // construction fail, and the string names the field in that error.
    target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_check_date, "field 'tvCheckDate'", TextView.class);
    target.tvActualCount = Utils.findRequiredViewAsType(source, R.id.tv_actual_count, "field 'tvActualCount'", TextView.class);
    target.tvShouldCount = Utils.findRequiredViewAsType(source, R.id.tv_should_count, "field 'tvShouldCount'", TextView.class);
    target.tvQualifiedCount = Utils.findRequiredViewAsType(source, R.id.tv_qualified_count, "field 'tvQualifiedCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAllRecordAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckDate = null;
    target.tvActualCount = null;
    target.tvShouldCount = null;
    target.tvQualifiedCount = null;
  }
}
