/*
 * Binds the annotated view fields of SubDeviceListActivity to views found by id under a root view,
 * and routes clicks on ly_more to onClickedView. The one-argument constructor uses the window's
 * decor view as that root. unbind clears every field the constructor set and removes the click
 * listener.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class SubDeviceListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null to mark them cleared.
   */
  private SubDeviceListActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View llMoreView;

  public SubDeviceListActivity_ViewBinding(SubDeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubDeviceListActivity_ViewBinding(final SubDeviceListActivity target, View source) {
    this.target = target;

    // The description text is used in the exception that ButterKnife throws when the id is missing
    // under the root.
    View view =
        Utils.findRequiredView(source, R.id.ly_more, "field 'llMore' and method 'onClickedView'");
    target.llMore = Utils.castView(view, R.id.ly_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    // The debouncing listener drops further clicks that arrive before it resets, so a fast double
    // tap calls onClickedView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
  }

  @Override
  public void unbind() {
    SubDeviceListActivity target = this.target;
    // A second call to unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMore = null;
    target.ibAdd = null;
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
    target.scrollLayout = null;

    // Removing the listener drops the anonymous class's reference to the target activity.
    llMoreView.setOnClickListener(null);
    llMoreView = null;
  }
}
