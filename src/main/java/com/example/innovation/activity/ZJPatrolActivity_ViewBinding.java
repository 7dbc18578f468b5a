// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ZJPatrolActivity_ViewBinding implements Unbinder {
  private ZJPatrolActivity target;

  private View view7f0a0132;

  private View view7f0a0203;

  private View view7f0a0168;

  private View view7f0a01fc;

  private View view7f0a0200;

  private View view7f0a0201;

  private View view7f0a02c9;

  private View view7f0a02c8;

  private View view7f0a01c2;

  @UiThread
  public ZJPatrolActivity_ViewBinding(ZJPatrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZJPatrolActivity_ViewBinding(final ZJPatrolActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'mIbAdd' and method 'onViewClicked'");
    target.mIbAdd = Utils.castView(view, R.id.ib_add, "field 'mIbAdd'", ImageButton.class);
    view7f0a0132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCondition1 = Utils.findRequiredViewAsType(source, R.id.tv_condition1, "field 'mTvCondition1'", TextView.class);
    target.mTvCondition2 = Utils.findRequiredViewAsType(source, R.id.tv_condition2, "field 'mTvCondition2'", TextView.class);
    target.mTvCondition3 = Utils.findRequiredViewAsType(source, R.id.tv_condition3, "field 'mTvCondition3'", TextView.class);
    target.mTvCondition4 = Utils.findRequiredViewAsType(source, R.id.tv_condition4, "field 'mTvCondition4'", TextView.class);
    target.mConditionLayout = Utils.findRequiredViewAsType(source, R.id.condition_layout, "field 'mConditionLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.mChangeLayout = Utils.findRequiredViewAsType(source, R.id.change_layout, "field 'mChangeLayout'", LinearLayout.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", AutoScrollBackLayout.class);
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTvChange'", TextView.class);
    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.transport_view, "field 'mTransport' and method 'onViewClicked'");
    target.mTransport = view;
    view7f0a0203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    view7f0a0168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shadow, "field 'mShadow' and method 'onViewClicked'");
    target.mShadow = view;
    view7f0a01fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_condition, "method 'onViewClicked'");
    view7f0a0200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_condition, "method 'onViewClicked'");
    view7f0a0201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_condition, "method 'onViewClicked'");
    view7f0a02c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.four_condition, "method 'onViewClicked'");
    view7f0a02c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0a01c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZJPatrolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIbAdd = null;
    target.mTvCondition1 = null;
    target.mTvCondition2 = null;
    target.mTvCondition3 = null;
    target.mTvCondition4 = null;
    target.mConditionLayout = null;
    target.mRecyclerView = null;
    target.pullToRefreshLayout = null;
    target.mChangeLayout = null;
    target.mScrollLayout = null;
    target.mTvChange = null;
    target.mTvCurrent = null;
    target.mTransport = null;
    target.mIvAdd = null;
    target.mEtSearch = null;
    target.mShadow = null;

    view7f0a0132.setOnClickListener(null);
    view7f0a0132 = null;
    view7f0a0203.setOnClickListener(null);
    view7f0a0203 = null;
    view7f0a0168.setOnClickListener(null);
    view7f0a0168 = null;
    view7f0a01fc.setOnClickListener(null);
    view7f0a01fc = null;
    view7f0a0200.setOnClickListener(null);
    view7f0a0200 = null;
    view7f0a0201.setOnClickListener(null);
    view7f0a0201 = null;
    view7f0a02c9.setOnClickListener(null);
    view7f0a02c9 = null;
    view7f0a02c8.setOnClickListener(null);
    view7f0a02c8 = null;
    view7f0a01c2.setOnClickListener(null);
    view7f0a01c2 = null;
  }
}
