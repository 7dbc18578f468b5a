/*
 * Connects RapidWarningDetailActivity's annotated view fields to views found by id under a root
 * view, and releases them again. The one-argument constructor uses the activity window's decor
 * view as that root. Each lookup must find a view of the stated type. unbind nulls the fields and
 * may be called only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.MyListView;

public class RapidWarningDetailActivity_ViewBinding implements Unbinder {
  private RapidWarningDetailActivity target;

  public RapidWarningDetailActivity_ViewBinding(RapidWarningDetailActivity target) {
    // Delegates with the decor view, so every id is looked up across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public RapidWarningDetailActivity_ViewBinding(RapidWarningDetailActivity target, View source) {
    this.target = target;

    target.disinfectionTime = Utils.findRequiredViewAsType(source, R.id.disinfection_time, "field 'disinfectionTime'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.statue = Utils.findRequiredViewAsType(source, R.id.statue, "field 'statue'", TextView.class);
    target.theme = Utils.findRequiredViewAsType(source, R.id.theme, "field 'theme'", TextView.class);
    target.infoList = Utils.findRequiredViewAsType(source, R.id.info_list, "field 'infoList'", MyListView.class);
    target.eventPresentation = Utils.findRequiredViewAsType(source, R.id.event_presentation, "field 'eventPresentation'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RapidWarningDetailActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disinfectionTime = null;
    target.companyName = null;
    target.statue = null;
    target.theme = null;
    target.infoList = null;
    target.eventPresentation = null;
    target.photoRecyclerView = null;
  }
}
