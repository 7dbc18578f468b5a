// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class PunishManageListActivity_ViewBinding implements Unbinder {
  private PunishManageListActivity target;

  private View view7f0a0168;

  private View view7f0a01c2;

  private View view7f0a0175;

  private View view7f0a0224;

  private View view7f0a0176;

  private View view7f0a0225;

  @UiThread
  public PunishManageListActivity_ViewBinding(PunishManageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunishManageListActivity_ViewBinding(final PunishManageListActivity target, View source) {
    this.target = target;

    View view;
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", AutoScrollBackLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0a01c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'mTvChange' and method 'onViewClicked'");
    target.mTvChange = Utils.castView(view, R.id.tv_change, "field 'mTvChange'", TextView.class);
    view7f0a0175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChangeLayout = Utils.findRequiredViewAsType(source, R.id.change_layout, "field 'mChangeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_condition, "field 'mTvCondition' and method 'onViewClicked'");
    target.mTvCondition = Utils.castView(view, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
    view7f0a0224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConditionLayout = Utils.findRequiredViewAsType(source, R.id.condition_layout, "field 'mConditionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_current, "field 'mTvCurrent' and method 'onViewClicked'");
    target.mTvCurrent = Utils.castView(view, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
    view7f0a0176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_layout, "field 'mListLayout' and method 'onViewClicked'");
    target.mListLayout = Utils.castView(view, R.id.list_layout, "field 'mListLayout'", RelativeLayout.class);
    view7f0a0225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShadow = Utils.findRequiredView(source, R.id.shadow, "field 'mShadow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PunishManageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshLayout = null;
    target.mScrollLayout = null;
    target.mRecyclerView = null;
    target.mTvTitle = null;
    target.mIvAdd = null;
    target.mEtSearch = null;
    target.tvSearch = null;
    target.mTvChange = null;
    target.mChangeLayout = null;
    target.mTvCondition = null;
    target.mConditionLayout = null;
    target.mTvCurrent = null;
    target.mListLayout = null;
    target.mShadow = null;

    view7f0a0168.setOnClickListener(null);
    view7f0a0168 = null;
    view7f0a01c2.setOnClickListener(null);
    view7f0a01c2 = null;
    view7f0a0175.setOnClickListener(null);
    view7f0a0175 = null;
    view7f0a0224.setOnClickListener(null);
    view7f0a0224 = null;
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
    view7f0a0225.setOnClickListener(null);
    view7f0a0225 = null;
  }
}
