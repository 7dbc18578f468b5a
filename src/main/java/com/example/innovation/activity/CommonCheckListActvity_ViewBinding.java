/*
 * Binds six view fields of CommonCheckListActvity by id under a root view. Each lookup checks the
 * view type and throws when the id is absent from the layout. There are no click listeners, so
 * unbind only nulls the fields. A second unbind call throws IllegalStateException.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class CommonCheckListActvity_ViewBinding implements Unbinder {
  private CommonCheckListActvity target;

  /**
   * Binds against the window's decor view, which requires the content view to be set already.
   */
  public CommonCheckListActvity_ViewBinding(CommonCheckListActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonCheckListActvity_ViewBinding(CommonCheckListActvity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
    target.mChangeLayout = Utils.findRequiredViewAsType(source, R.id.change_layout, "field 'mChangeLayout'", LinearLayout.class);
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTvChange'", TextView.class);
    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonCheckListActvity target = this.target;
    // Guards against a repeated unbind call after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullToRefreshLayout = null;
    target.scrollLayout = null;
    target.mChangeLayout = null;
    target.mTvChange = null;
    target.mTvCurrent = null;
  }
}
