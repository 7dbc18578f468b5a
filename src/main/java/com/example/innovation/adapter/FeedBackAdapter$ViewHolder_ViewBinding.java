/*
 * Connects each view field of FeedBackAdapter.ViewHolder to its view in a feedback item, including
 * the approve and refuse buttons, the status text and the photo grid. The constructor fills every
 * field by id from the source view. unbind sets the same fields to null and is allowed once per
 * binding.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class FeedBackAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, so a second call is rejected.
   */
  private FeedBackAdapter.ViewHolder target;

  @UiThread
  public FeedBackAdapter$ViewHolder_ViewBinding(FeedBackAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup fails if its id is missing under source or the view has another class. The
    // quoted name marks the field in that failure.
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", TextView.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btnRefuse'", TextView.class);
    target.statue = Utils.findRequiredViewAsType(source, R.id.statue, "field 'statue'", TextView.class);
    target.personnel = Utils.findRequiredViewAsType(source, R.id.personnel, "field 'personnel'", TextView.class);
    target.job = Utils.findRequiredViewAsType(source, R.id.job, "field 'job'", TextView.class);
    target.activityTheme = Utils.findRequiredViewAsType(source, R.id.activity_theme, "field 'activityTheme'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.presentation = Utils.findRequiredViewAsType(source, R.id.presentation, "field 'presentation'", TextView.class);
    target.resultDescription = Utils.findRequiredViewAsType(source, R.id.result_description, "field 'resultDescription'", TextView.class);
    target.erInfoPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.er_info_photo_recycler_view, "field 'erInfoPhotoRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call throws at the check above rather than clearing the
    // fields a second time.
    this.target = null;

    target.llBtn = null;
    target.btnAgree = null;
    target.btnRefuse = null;
    target.statue = null;
    target.personnel = null;
    target.job = null;
    target.activityTheme = null;
    target.text = null;
    target.department = null;
    target.duration = null;
    target.presentation = null;
    target.resultDescription = null;
    target.erInfoPhotoRecyclerView = null;
  }
}
