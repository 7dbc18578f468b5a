/*
 * Binds FieldRecordListActivity's annotated fields to views found by id and routes clicks on six
 * of them to its onViewClicked. The constructor looks up each view as required, casts it to the
 * field's type and, for clickable ones, keeps the view in a field and attaches a debouncing
 * listener. unbind reverses this by nulling the activity's fields and removing those listeners.
 * unbind may run only once, since it throws when target is already cleared.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class FieldRecordListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it to mark the bindings as released.
   */
  private FieldRecordListActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other view fields below
   * serve the same purpose.
   */
  private View conditionView;

  private View addView;

  private View searchView;

  private View changeView;

  private View currentView;

  private View listLayoutView;

  public FieldRecordListActivity_ViewBinding(FieldRecordListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FieldRecordListActivity_ViewBinding(final FieldRecordListActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is missing or the
    // view has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // Found once and then cast, since this view is both a field and a click source; the same
    // pattern repeats for the other clickable views.
    View view = Utils.findRequiredView(source, R.id.tv_condition, "field 'mTvCondition1' and method 'onViewClicked'");
    target.mTvCondition1 = Utils.castView(view, R.id.tv_condition, "field 'mTvCondition1'", TextView.class);
    conditionView = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", AutoScrollBackLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as a plain View, so no cast is done.
    target.mShadow = Utils.findRequiredView(source, R.id.shadow, "field 'mShadow'");
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConditionLayout = Utils.findRequiredViewAsType(source, R.id.condition_layout, "field 'mConditionLayout'", LinearLayout.class);
    target.mChangeLayout = Utils.findRequiredViewAsType(source, R.id.change_layout, "field 'mChangeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'mTvChange' and method 'onViewClicked'");
    target.mTvChange = Utils.castView(view, R.id.tv_change, "field 'mTvChange'", TextView.class);
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current, "field 'mTvCurrent' and method 'onViewClicked'");
    target.mTvCurrent = Utils.castView(view, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
    currentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_layout, "field 'mListLayout' and method 'onViewClicked'");
    target.mListLayout = Utils.castView(view, R.id.list_layout, "field 'mListLayout'", RelativeLayout.class);
    listLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FieldRecordListActivity target = this.target;
    // A second call fails here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtSearch = null;
    target.mTvCondition1 = null;
    target.mRecyclerView = null;
    target.pullToRefreshLayout = null;
    target.mScrollLayout = null;
    target.mIvAdd = null;
    target.mShadow = null;
    target.tvSearch = null;
    target.mConditionLayout = null;
    target.mChangeLayout = null;
    target.mTvChange = null;
    target.mTvCurrent = null;
    target.mListLayout = null;

    // Removing the listeners drops their captured references to target, so the activity is no
    // longer held through these views after unbind.
    conditionView.setOnClickListener(null);
    conditionView = null;
    addView.setOnClickListener(null);
    addView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    currentView.setOnClickListener(null);
    currentView = null;
    listLayoutView.setOnClickListener(null);
    listLayoutView = null;
  }
}
