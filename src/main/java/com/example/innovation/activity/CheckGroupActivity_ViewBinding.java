/*
 * Fills the CheckGroupActivity's view fields by looking up each id under a root view, and unbind
 * nulls them all again. There are no click listeners here; the activity sets its own in
 * setOnListener. A missing id or wrong view type makes the constructor throw.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class CheckGroupActivity_ViewBinding implements Unbinder {
  private CheckGroupActivity target;

  public CheckGroupActivity_ViewBinding(CheckGroupActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CheckGroupActivity_ViewBinding(CheckGroupActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGlRy = Utils.findRequiredViewAsType(source, R.id.tv_gl_ry, "field 'tvGlRy'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvCydDb = Utils.findRequiredViewAsType(source, R.id.tv_cyd_db, "field 'tvCydDb'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.ryPerson = Utils.findRequiredViewAsType(source, R.id.ry_person, "field 'ryPerson'", RecyclerView.class);
    target.lyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'lyEmpty'", LinearLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckGroupActivity target = this.target;
    // A second call throws, so each binding can be released only once; afterwards the activity's
    // view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvGlRy = null;
    target.line1 = null;
    target.tvCydDb = null;
    target.line2 = null;
    target.ryPerson = null;
    target.lyEmpty = null;
    target.ivAdd = null;
  }
}
