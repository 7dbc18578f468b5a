/*
 * Binds LedgerDetailActivity's annotated views for ButterKnife. The constructor looks up each view
 * id in the source view and assigns it to the matching field. unbind nulls every field and drops
 * the target, so a second unbind throws IllegalStateException.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class LedgerDetailActivity_ViewBinding implements Unbinder {
  private LedgerDetailActivity target;

  public LedgerDetailActivity_ViewBinding(LedgerDetailActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LedgerDetailActivity_ViewBinding(LedgerDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type. The quoted
    // field name is used in that error.
    target.personnel = Utils.findRequiredViewAsType(source, R.id.personnel, "field 'personnel'", TextView.class);
    target.tvReperson = Utils.findRequiredViewAsType(source, R.id.activity_reperson, "field 'tvReperson'", TextView.class);
    target.job = Utils.findRequiredViewAsType(source, R.id.job, "field 'job'", TextView.class);
    target.activityTime = Utils.findRequiredViewAsType(source, R.id.activity_time, "field 'activityTime'", TextView.class);
    target.activityTheme = Utils.findRequiredViewAsType(source, R.id.activity_theme, "field 'activityTheme'", TextView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.eventPresentation = Utils.findRequiredViewAsType(source, R.id.event_presentation, "field 'eventPresentation'", TextView.class);
    target.resultDescription = Utils.findRequiredViewAsType(source, R.id.result_description, "field 'resultDescription'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.lyDis = Utils.findRequiredViewAsType(source, R.id.ly_dis, "field 'lyDis'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LedgerDetailActivity target = this.target;
    // The target is cleared on the first call, so it acts as a guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personnel = null;
    target.tvReperson = null;
    target.job = null;
    target.activityTime = null;
    target.activityTheme = null;
    target.department = null;
    target.duration = null;
    target.eventPresentation = null;
    target.resultDescription = null;
    target.photoRecyclerView = null;
    target.number = null;
    target.lyDis = null;
  }
}
