/*
 * Connects MeasuresListActivity's annotated fields to the views in its layout and routes clicks on
 * six of them to onViewClicked. The constructor looks up each view by id in the source view and
 * casts it to the field's type. For the clickable views it also keeps a reference, so unbind can
 * detach the listener later. unbind nulls every field on the activity and every listener, and may
 * be called only once.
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

public class MeasuresListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private MeasuresListActivity target;

  /**
   * These six views get click listeners in the constructor and are kept only so unbind can remove
   * them.
   */
  private View tvConditionClickView;
  private View ivAddClickView;
  private View tvSearchClickView;
  private View tvChangeClickView;
  private View tvCurrentClickView;
  private View listLayoutClickView;

  public MeasuresListActivity_ViewBinding(MeasuresListActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MeasuresListActivity_ViewBinding(final MeasuresListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // has the wrong type, so binding fails outright on a layout without one of these views.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // A view that is both a field and a click target is fetched once, cast for the field, then
    // given a listener.
    View view = Utils.findRequiredView(source, R.id.tv_condition, "field 'mTvCondition1' and method 'onViewClicked'");
    target.mTvCondition1 = Utils.castView(view, R.id.tv_condition, "field 'mTvCondition1'", TextView.class);
    tvConditionClickView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then passes the
    // view to onViewClicked, which switches on its id.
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
    ivAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mShadow is a plain View, so no cast is needed.
    target.mShadow = Utils.findRequiredView(source, R.id.shadow, "field 'mShadow'");
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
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
    tvChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current, "field 'mTvCurrent' and method 'onViewClicked'");
    target.mTvCurrent = Utils.castView(view, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
    tvCurrentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_layout, "field 'mListLayout' and method 'onViewClicked'");
    target.mListLayout = Utils.castView(view, R.id.list_layout, "field 'mListLayout'", RelativeLayout.class);
    listLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeasuresListActivity target = this.target;
    // Calling unbind twice throws here, because the first call cleared target.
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

    // Listeners are removed from the kept views so their clicks no longer call into the activity
    // after unbind.
    tvConditionClickView.setOnClickListener(null);
    tvConditionClickView = null;
    ivAddClickView.setOnClickListener(null);
    ivAddClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    tvChangeClickView.setOnClickListener(null);
    tvChangeClickView = null;
    tvCurrentClickView.setOnClickListener(null);
    tvCurrentClickView = null;
    listLayoutClickView.setOnClickListener(null);
    listLayoutClickView = null;
  }
}
