// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.innovation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import ezy.ui.layout.LoadingLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SpecialCheckTaskAct_ViewBinding implements Unbinder {
  private SpecialCheckTaskAct target;

  private View view7f0a0224;

  private View view7f0a01c2;

  @UiThread
  public SpecialCheckTaskAct_ViewBinding(SpecialCheckTaskAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialCheckTaskAct_ViewBinding(final SpecialCheckTaskAct target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mShadow = Utils.findRequiredView(source, R.id.shadow, "field 'mShadow'");
    target.mConditionLayout = Utils.findRequiredViewAsType(source, R.id.condition_layout, "field 'mConditionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_condition, "field 'mTvCondition' and method 'onViewClicked'");
    target.mTvCondition = Utils.castView(view, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
    view7f0a0224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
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
    SpecialCheckTaskAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtSearch = null;
    target.mRecyclerView = null;
    target.mShadow = null;
    target.mConditionLayout = null;
    target.mTvCondition = null;
    target.refreshLayout = null;
    target.loading = null;

    view7f0a0224.setOnClickListener(null);
    view7f0a0224 = null;
    view7f0a01c2.setOnClickListener(null);
    view7f0a01c2 = null;
  }
}
