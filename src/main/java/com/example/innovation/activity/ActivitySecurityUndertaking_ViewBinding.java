/*
 * Binds the photo list and the confirm button declared in ActivitySecurityUndertaking, routes the
 * button's clicks to onViewClicked, and clears those fields in unbind. Views are looked up under
 * the window's decor view unless a root view is passed in. The button view is kept so its listener
 * can be removed later.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class ActivitySecurityUndertaking_ViewBinding implements Unbinder {
  private ActivitySecurityUndertaking target;

  private View btnSureView;

  public ActivitySecurityUndertaking_ViewBinding(ActivitySecurityUndertaking target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySecurityUndertaking_ViewBinding(final ActivitySecurityUndertaking target,
      View source) {
    this.target = target;

    View view;
    target.photoRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view2, "field 'photoRecyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    // Debounced, so a burst of taps sends one save request instead of several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySecurityUndertaking target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoRecyclerView2 = null;
    target.btnSure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
