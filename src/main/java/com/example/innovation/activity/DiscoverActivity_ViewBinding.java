/*
 * Connects `DiscoverActivity`'s annotated view fields to the views with matching ids, and routes
 * clicks on the choose-region button to `onViewClicked`. `unbind` reverses this: it nulls the
 * fields and removes the click listener, and it may run only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class DiscoverActivity_ViewBinding implements Unbinder {
  private DiscoverActivity target;

  /**
   * Kept so `unbind` can detach the click listener from the button.
   */
  private View btnChoseView;

  public DiscoverActivity_ViewBinding(DiscoverActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public DiscoverActivity_ViewBinding(final DiscoverActivity target, View source) {
    this.target = target;

    // The lookup throws, with a message naming the field, if the id is absent or the view is of a
    // different type.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ibBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.statistics_ptr, "field 'mRefreshLayout'", PullToRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.statistics_rv, "field 'mRecyclerView'", RecyclerView.class);
    // Fetched once as a plain `View`, so the typed field and the click listener refer to the same
    // instance.
    View view = Utils.findRequiredView(source, R.id.btn_chose_type, "field 'btnChose' and method 'onViewClicked'");
    target.btnChose = Utils.castView(view, R.id.btn_chose_type, "field 'btnChose'", RelativeLayout.class);
    btnChoseView = view;
    // A debouncing listener ignores clicks that arrive in quick succession, so the wheel is not
    // opened twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textChoseRegion = Utils.findRequiredViewAsType(source, R.id.text_chose_type, "field 'textChoseRegion'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscoverActivity target = this.target;
    // A second `unbind` call fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.btnChose = null;
    target.textChoseRegion = null;

    btnChoseView.setOnClickListener(null);
    btnChoseView = null;
  }
}
