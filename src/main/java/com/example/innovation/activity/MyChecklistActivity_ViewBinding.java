// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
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

public class MyChecklistActivity_ViewBinding implements Unbinder {
  private MyChecklistActivity target;

  private View view7f0a05e2;

  private View view7f0a05e5;

  @UiThread
  public MyChecklistActivity_ViewBinding(MyChecklistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyChecklistActivity_ViewBinding(final MyChecklistActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_self, "field 'mySelf' and method 'onViewClicked'");
    target.mySelf = Utils.castView(view, R.id.my_self, "field 'mySelf'", TextView.class);
    view7f0a05e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_commit, "field 'myCommit' and method 'onViewClicked'");
    target.myCommit = Utils.castView(view, R.id.my_commit, "field 'myCommit'", TextView.class);
    view7f0a05e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMy = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'llMy'", LinearLayout.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChecklistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mySelf = null;
    target.myCommit = null;
    target.llMy = null;
    target.pullToRefreshLayout = null;
    target.scrollLayout = null;

    view7f0a05e2.setOnClickListener(null);
    view7f0a05e2 = null;
    view7f0a05e5.setOnClickListener(null);
    view7f0a05e5 = null;
  }
}
