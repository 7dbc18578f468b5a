/*
 * Connects the SpecialCheckListAct views to its fields by resource id and sends clicks on eight
 * views to target.onViewClicked through ButterKnife's DebouncingOnClickListener, which suppresses
 * rapid repeated clicks. The constructor must run after the activity's layout exists, because
 * every lookup is required. unbind reverses everything: it nulls the activity fields, detaches the
 * listeners and can be called only once.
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

public class SpecialCheckListAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it being null to detect a second call.
   */
  private SpecialCheckListAct target;

  /**
   * These fields keep only the views that got a click listener, so unbind can detach each listener
   * even when the view has no matching field in the activity.
   */
  private View ibAddView;
  private View ivAddView;
  private View transportView;
  private View searchView;
  private View firstConditionView;
  private View secondConditionView;
  private View changeView;
  private View currentView;

  public SpecialCheckListAct_ViewBinding(SpecialCheckListAct target) {
    // Looks up views from the window's decor view. The content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialCheckListAct_ViewBinding(final SpecialCheckListAct target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Fetched as a plain View first, so the same instance can both be cast into the typed field
    // and have the click listener attached.
    View view = Utils.findRequiredView(source, R.id.ib_add, "field 'mIbAdd' and method 'onViewClicked'");
    target.mIbAdd = Utils.castView(view, R.id.ib_add, "field 'mIbAdd'", ImageButton.class);
    ibAddView = view;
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
    View view1 = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view1, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound to a field but given no click listener, so unbind has nothing to detach for it.
    target.mShadow = Utils.findRequiredView(source, R.id.shadow, "field 'mShadow'");
    // The field type is View, so no cast is needed. This reference serves as both the field value
    // and the listener holder.
    View view2 = Utils.findRequiredView(source, R.id.transport_view, "field 'mTransport' and method 'onViewClicked'");
    target.mTransport = view2;
    transportView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConditionLayout = Utils.findRequiredViewAsType(source, R.id.condition_layout, "field 'mConditionLayout'", LinearLayout.class);
    target.mChangeLayout = Utils.findRequiredViewAsType(source, R.id.change_layout, "field 'mChangeLayout'", LinearLayout.class);
    // Click-only view with no activity field. Only this binding keeps a reference to it, for use
    // in unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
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
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current, "method 'onViewClicked'");
    currentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialCheckListAct target = this.target;
    // A second unbind call fails here, so callers must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mTransport = null;
    target.mConditionLayout = null;
    target.mChangeLayout = null;

    // Listeners are detached after the fields are cleared, and each stored view is released, so
    // the views stop holding callbacks into the activity.
    ibAddView.setOnClickListener(null);
    ibAddView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    transportView.setOnClickListener(null);
    transportView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    firstConditionView.setOnClickListener(null);
    firstConditionView = null;
    secondConditionView.setOnClickListener(null);
    secondConditionView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    currentView.setOnClickListener(null);
    currentView = null;
  }
}
