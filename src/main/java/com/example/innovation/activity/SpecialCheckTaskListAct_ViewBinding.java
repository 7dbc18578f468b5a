/*
 * Connects SpecialCheckTaskListAct's view fields to views found by id under a root view, and
 * routes clicks from eleven views to its onViewClicked. The constructor looks up each view, casts
 * it to the field's type and stores it on the target. It also keeps each clickable view so unbind
 * can remove its listener. unbind clears the fifteen target fields and those listeners, and
 * succeeds only once per binding.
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

public class SpecialCheckTaskListAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks this binding as cleared.
   */
  private SpecialCheckTaskListAct target;

  /**
   * Views given click listeners, kept only so unbind can detach them. Views bound without a click
   * handler are not stored here.
   */
  private View ibAddView;
  private View tvSaveView;
  private View ivAddView;
  private View btnChoseRegionView;
  private View btnChoseTypeView;
  private View tvSearchView;
  private View firstConditionView;
  private View secondConditionView;
  private View tvChangeView;
  private View tvCurrentView;
  private View rootLayoutView;

  /**
   * Uses the window's decor view as the search root, so every id must be in the activity's own
   * view hierarchy.
   */
  public SpecialCheckTaskListAct_ViewBinding(SpecialCheckTaskListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialCheckTaskListAct_ViewBinding(final SpecialCheckTaskListAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // description names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // Views with both a field and a click handler are found once, cast into the field, then given
    // a listener. The description names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'mIbAdd' and method 'onViewClicked'");
    target.mIbAdd = Utils.castView(view, R.id.ib_add, "field 'mIbAdd'", ImageButton.class);
    ibAddView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then passes the view to onViewClicked,
    // which tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_save, "field 'mTvRight'", TextView.class);
    tvSaveView = view;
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
    // shadow is bound as a plain View, so it needs no type cast.
    target.mShadow = Utils.findRequiredView(source, R.id.shadow, "field 'mShadow'");
    target.mConditionLayout = Utils.findRequiredViewAsType(source, R.id.condition_layout, "field 'mConditionLayout'", LinearLayout.class);
    target.mChangeLayout = Utils.findRequiredViewAsType(source, R.id.change_layout, "field 'mChangeLayout'", LinearLayout.class);
    target.textChoseRegion = Utils.findRequiredViewAsType(source, R.id.text_chose_region, "field 'textChoseRegion'", TextView.class);
    target.textChoseType = Utils.findRequiredViewAsType(source, R.id.text_chose_type, "field 'textChoseType'", TextView.class);
    // These views have no field on the target. They are found only to attach the shared click
    // handler, and their references live only in this class.
    view = Utils.findRequiredView(source, R.id.btn_chose_region, "method 'onViewClicked'");
    btnChoseRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chose_type, "method 'onViewClicked'");
    btnChoseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Copying and nulling target first means a second unbind throws IllegalStateException instead
    // of clearing fields twice.
    SpecialCheckTaskListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity, so any use of them after unbind
    // throws NullPointerException.
    target.mTvTitle = null;
    target.mIbAdd = null;
    target.mTvRight = null;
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
    target.textChoseRegion = null;
    target.textChoseType = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the activity.
    ibAddView.setOnClickListener(null);
    ibAddView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    btnChoseRegionView.setOnClickListener(null);
    btnChoseRegionView = null;
    btnChoseTypeView.setOnClickListener(null);
    btnChoseTypeView = null;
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
