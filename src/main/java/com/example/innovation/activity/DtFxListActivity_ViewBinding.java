/*
 * Binds the views of a DtFxListActivity screen to the activity's fields and routes eight click
 * targets to the activity's single onViewClicked handler. The constructor looks up each required
 * id under a root view, stores typed references on the target, and keeps every clickable view in a
 * private field. unbind later uses those fields to remove the listeners and null the target's
 * fields. unbind may run only once per binding, because a second call finds target already null
 * and throws.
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

public class DtFxListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private DtFxListActivity target;

  /**
   * Click targets are kept here only so unbind can detach their listeners; tv_search, the two
   * conditions, tv_change, tv_current and root_layout have no field on the activity.
   */
  private View viewIbAdd;

  private View viewIvAdd;

  private View viewTvSearch;

  private View viewFirstCondition;

  private View viewSecondCondition;

  private View viewTvChange;

  private View viewTvCurrent;

  private View viewRootLayout;

  public DtFxListActivity_ViewBinding(DtFxListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window and
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DtFxListActivity_ViewBinding(final DtFxListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted description names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Views that are both a field and a click target are looked up once and then cast, so the
    // stored field and the listener share one view instance.
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'mIbAdd' and method 'onViewClicked'");
    target.mIbAdd = Utils.castView(view, R.id.ib_add, "field 'mIbAdd'", ImageButton.class);
    viewIbAdd = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after one is
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same handler, which has to tell the sources apart by view
        // id.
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
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mShadow is kept as a plain View, so no cast or type check is applied.
    target.mShadow = Utils.findRequiredView(source, R.id.shadow, "field 'mShadow'");
    target.mConditionLayout = Utils.findRequiredViewAsType(source, R.id.condition_layout, "field 'mConditionLayout'", LinearLayout.class);
    target.mChangeLayout = Utils.findRequiredViewAsType(source, R.id.change_layout, "field 'mChangeLayout'", LinearLayout.class);
    target.lySearch = Utils.findRequiredViewAsType(source, R.id.ly_search, "field 'lySearch'", LinearLayout.class);
    // The description mentions only the method because this view is bound to no field.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_condition, "method 'onViewClicked'");
    viewFirstCondition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_condition, "method 'onViewClicked'");
    viewSecondCondition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    viewTvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current, "method 'onViewClicked'");
    viewTvCurrent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout is also clickable and goes through the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.root_layout, "method 'onViewClicked'");
    viewRootLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DtFxListActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first; the local copy is used for the remaining clears.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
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

    // Each anonymous listener captures target, so clearing it breaks the path from the view back
    // to the activity.
    viewIbAdd.setOnClickListener(null);
    viewIbAdd = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewFirstCondition.setOnClickListener(null);
    viewFirstCondition = null;
    viewSecondCondition.setOnClickListener(null);
    viewSecondCondition = null;
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
    viewTvCurrent.setOnClickListener(null);
    viewTvCurrent = null;
    viewRootLayout.setOnClickListener(null);
    viewRootLayout = null;
  }
}
