/*
 * Binds the views and the click handler that ActivityPublicityActivity marks with @BindView and
 * @OnClick, and clears them again in unbind. The one-argument constructor looks views up under the
 * window's decor view, while the two-argument one works from any given root. The add button's view
 * is kept in ibAddView so unbind can drop its click listener.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ActivityPublicityActivity_ViewBinding implements Unbinder {
  private ActivityPublicityActivity target;

  private View ibAddView;

  public ActivityPublicityActivity_ViewBinding(ActivityPublicityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPublicityActivity_ViewBinding(final ActivityPublicityActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
    target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    ibAddView = view;
    // Debounced, so a quick double tap opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
  }

  @Override
  public void unbind() {
    ActivityPublicityActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibAdd = null;
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
    target.autoScrollBackLayout = null;

    // Removing the listener drops the button's reference back to the activity.
    ibAddView.setOnClickListener(null);
    ibAddView = null;
  }
}
