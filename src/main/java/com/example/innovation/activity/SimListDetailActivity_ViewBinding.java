// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SimListDetailActivity_ViewBinding implements Unbinder {
  private SimListDetailActivity target;

  @UiThread
  public SimListDetailActivity_ViewBinding(SimListDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimListDetailActivity_ViewBinding(SimListDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
    target.tvLengthTime = Utils.findRequiredViewAsType(source, R.id.tv_wifi_out_let_detail_length_time, "field 'tvLengthTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_wifi_out_let_detail_status, "field 'tvStatus'", TextView.class);
    target.tvOpeningTime = Utils.findRequiredViewAsType(source, R.id.tv_wifi_out_let_detail_opening_time, "field 'tvOpeningTime'", TextView.class);
    target.tvOpeningLength = Utils.findRequiredViewAsType(source, R.id.tv_wifi_out_let_detail_opening_lentgth, "field 'tvOpeningLength'", TextView.class);
    target.tvModiyName = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvModiyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimListDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullToRefreshLayout = null;
    target.scrollLayout = null;
    target.tvLengthTime = null;
    target.tvStatus = null;
    target.tvOpeningTime = null;
    target.tvOpeningLength = null;
    target.tvModiyName = null;
  }
}
