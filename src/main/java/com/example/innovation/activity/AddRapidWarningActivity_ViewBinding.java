/*
 * Attaches the activity's view fields to views found by id under a root view, and sends clicks on
 * the topic field and the confirm button to onViewClicked. unbind undoes both so that the
 * activity's views can be released.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class AddRapidWarningActivity_ViewBinding implements Unbinder {
  private AddRapidWarningActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View activityThemeView;

  private View btnSureView;

  public AddRapidWarningActivity_ViewBinding(AddRapidWarningActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddRapidWarningActivity_ViewBinding(final AddRapidWarningActivity target, View source) {
    this.target = target;

    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    View view;
    // The lookup is required, so a missing id fails at once with a message naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.activity_theme, "field 'activityTheme' and method 'onViewClicked'");
    target.activityTheme = Utils.castView(view, R.id.activity_theme, "field 'activityTheme'", TextView.class);
    activityThemeView = view;
    // The debouncing listener drops a rapid second tap, so one quick double click does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.eventPresentation = Utils.findRequiredViewAsType(source, R.id.event_presentation, "field 'eventPresentation'", EditText.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddRapidWarningActivity target = this.target;
    // A second call to unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
    target.activityTheme = null;
    target.eventPresentation = null;
    target.photoRecyclerView = null;
    target.btnSure = null;

    // Removing the listeners drops their captured reference to the activity.
    activityThemeView.setOnClickListener(null);
    activityThemeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
