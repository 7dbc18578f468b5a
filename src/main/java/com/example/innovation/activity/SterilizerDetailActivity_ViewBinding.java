/*
 * Connects SterilizerDetailActivity's two counter views, its RecyclerView and its
 * PullToRefreshLayout to views found by id under a root, and unbind clears them once. No click
 * listeners are set here; the refresh listener is attached by the activity itself.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class SterilizerDetailActivity_ViewBinding implements Unbinder {
  private SterilizerDetailActivity target;

  public SterilizerDetailActivity_ViewBinding(SterilizerDetailActivity target) {
    // Uses the window's decor view as root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public SterilizerDetailActivity_ViewBinding(SterilizerDetailActivity target, View source) {
    this.target = target;

    target.tvAccumulative = Utils.findRequiredViewAsType(source, R.id.tv_sterilizer_accumulative, "field 'tvAccumulative'", TextView.class);
    target.tvEveryday = Utils.findRequiredViewAsType(source, R.id.tv_sterilizer_everyday, "field 'tvEveryday'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SterilizerDetailActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccumulative = null;
    target.tvEveryday = null;
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
  }
}
