// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.innovation.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AdminListActivity_ViewBinding implements Unbinder {
  private AdminListActivity target;

  private View view7f0a0132;

  @UiThread
  public AdminListActivity_ViewBinding(AdminListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminListActivity_ViewBinding(final AdminListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mAdminRv = Utils.findRequiredViewAsType(source, R.id.admin_rv, "field 'mAdminRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'mIbAdd' and method 'onViewClicked'");
    target.mIbAdd = Utils.castView(view, R.id.ib_add, "field 'mIbAdd'", ImageButton.class);
    view7f0a0132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mAdminRv = null;
    target.mRefreshLayout = null;
    target.mIbAdd = null;
    target.mEmptyView = null;

    view7f0a0132.setOnClickListener(null);
    view7f0a0132 = null;
  }
}
