// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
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

public class ChosePeopleCheckActivity_ViewBinding implements Unbinder {
  private ChosePeopleCheckActivity target;

  private View view7f0a03da;

  private View view7f0a0126;

  @UiThread
  public ChosePeopleCheckActivity_ViewBinding(ChosePeopleCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChosePeopleCheckActivity_ViewBinding(final ChosePeopleCheckActivity target, View source) {
    this.target = target;

    View view;
    target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_chose_person, "field 'btnChosePerson' and method 'onViewClicked'");
    target.btnChosePerson = Utils.castView(view, R.id.btn_chose_person, "field 'btnChosePerson'", TextView.class);
    view7f0a03da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0a0126 = view;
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
    ChosePeopleCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoScrollBackLayout = null;
    target.pullToRefreshLayout = null;
    target.recyclerView = null;
    target.btnChosePerson = null;
    target.tvSave = null;

    view7f0a03da.setOnClickListener(null);
    view7f0a03da = null;
    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
  }
}
