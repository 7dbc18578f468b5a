/*
 * Binds LhpjListActivity's views from the layout into its fields and sends clicks on eight views
 * to a single target.onViewClicked(View), which receives the clicked view. The two add buttons are
 * stored in fields and are also clickable, six views are click-only, and the other eleven fields
 * are plain lookups. Each clickable view is also kept in this object so that unbind can detach its
 * listener. unbind nulls the activity fields, then removes every listener, and may run only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class LhpjListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private LhpjListActivity target;

  /**
   * Clickable views are kept here only so that unbind can clear their listeners.
   */
  private View ibAddView;

  private View ivAddView;

  private View tvSearchView;

  private View firstConditionView;

  private View secondConditionView;

  private View tvChangeView;

  private View tvCurrentView;

  private View rootLayoutView;

  public LhpjListActivity_ViewBinding(LhpjListActivity target) {
    // Looks views up across the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call it.
   */
  public LhpjListActivity_ViewBinding(final LhpjListActivity target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup and the setup of its listener.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView finds the view and castView checks that it is an ImageButton, so a single
    // lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'mIbAdd' and method 'onViewClicked'");
    target.mIbAdd = Utils.castView(view, R.id.ib_add, "field 'mIbAdd'", ImageButton.class);
    ibAddView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step posted to the main
    // thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTvCondition1 = Utils.findRequiredViewAsType(source, R.id.tv_condition1, "field 'mTvCondition1'", TextView.class);
    target.mTvTimeFrame = Utils.findRequiredViewAsType(source, R.id.tv_time_frame, "field 'mTvTimeFrame'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", AutoScrollBackLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View because no particular type is required.
    target.mShadow = Utils.findRequiredView(source, R.id.shadow, "field 'mShadow'");
    target.mConditionLayout = Utils.findRequiredViewAsType(source, R.id.condition_layout, "field 'mConditionLayout'", LinearLayout.class);
    target.mChangeLayout = Utils.findRequiredViewAsType(source, R.id.change_layout, "field 'mChangeLayout'", LinearLayout.class);
    target.lySearch = Utils.findRequiredViewAsType(source, R.id.ly_search, "field 'lySearch'", LinearLayout.class);
    // Click-only views get no activity field, only the stored view and its listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_condition, "method 'onViewClicked'");
    firstConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_condition, "method 'onViewClicked'");
    secondConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current, "method 'onViewClicked'");
    tvCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on the root layout also go through onViewClicked.
    view = Utils.findRequiredView(source, R.id.root_layout, "method 'onViewClicked'");
    rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LhpjListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; the stored views below still carry their click listeners.
    target.mTvTitle = null;
    target.mIbAdd = null;
    target.mEtSearch = null;
    target.mTvCondition1 = null;
    target.mTvTimeFrame = null;
    target.mRecyclerView = null;
    target.pullToRefreshLayout = null;
    target.mScrollLayout = null;
    target.mIvAdd = null;
    target.mShadow = null;
    target.mConditionLayout = null;
    target.mChangeLayout = null;
    target.lySearch = null;

    // Removing each listener drops the anonymous listener's reference to target before the stored
    // view is released.
    ibAddView.setOnClickListener(null);
    ibAddView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    firstConditionView.setOnClickListener(null);
    firstConditionView = null;
    secondConditionView.setOnClickListener(null);
    secondConditionView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvCurrentView.setOnClickListener(null);
    tvCurrentView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
