/*
 * Looks up the fragment's views in the inflated layout, assigns them to its fields, and routes
 * clicks on six views to onViewClicked through debouncing listeners. The constructor does all the
 * binding at once, and it keeps its own references to the clickable views so unbind can detach
 * their listeners. unbind nulls the fragment's view fields and may run only once.
 */
package com.example.innovation.fragment;

import android.view.View;
import android.widget.EditText;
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

/**
 * ButterKnife.bind creates this and returns it as the Unbinder the fragment stores.
 */
public class SiteRecordFrg_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private SiteRecordFrg target;

  /**
   * These view references exist only so unbind can remove the click listeners.
   */
  private View conditionLayoutView;

  private View shadowView;

  private View ivAddView;

  private View tvSearchView;

  private View tvPhotoView;

  private View tvVideoView;

  public SiteRecordFrg_ViewBinding(final SiteRecordFrg target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, using the
    // description text in its message.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
    // condition_layout is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.condition_layout, "field 'mConditionLayout' and method 'onViewClicked'");
    target.mConditionLayout = Utils.castView(view, R.id.condition_layout, "field 'mConditionLayout'", LinearLayout.class);
    conditionLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", AutoScrollBackLayout.class);
    target.mChangeLayout = Utils.findRequiredViewAsType(source, R.id.change_layout, "field 'mChangeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shadow, "field 'mShadow' and method 'onViewClicked'");
    target.mShadow = view;
    shadowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Search, photo and video have no field in the fragment, only click wiring.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'onViewClicked'");
    tvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'onViewClicked'");
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SiteRecordFrg target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvCondition = null;
    target.mConditionLayout = null;
    target.mRecyclerView = null;
    target.pullToRefreshLayout = null;
    target.mScrollLayout = null;
    target.mChangeLayout = null;
    target.mShadow = null;
    target.mIvAdd = null;

    // Clearing the listeners stops the views from keeping the fragment reachable after unbind.
    conditionLayoutView.setOnClickListener(null);
    conditionLayoutView = null;
    shadowView.setOnClickListener(null);
    shadowView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
  }
}
