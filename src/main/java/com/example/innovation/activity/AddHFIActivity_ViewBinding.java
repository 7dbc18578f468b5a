/*
 * Binds AddHFIActivity's photo grid and submit button from a root view and routes submit clicks to
 * onViewClicked through a listener that ignores rapid repeat taps. unbind detaches that listener
 * and clears the fields, and a second unbind throws.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class AddHFIActivity_ViewBinding implements Unbinder {
  private AddHFIActivity target;

  private View btnSureView;

  public AddHFIActivity_ViewBinding(AddHFIActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddHFIActivity_ViewBinding(final AddHFIActivity target, View source) {
    this.target = target;

    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddHFIActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at this check instead of touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoRecyclerView = null;
    target.btnSure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
