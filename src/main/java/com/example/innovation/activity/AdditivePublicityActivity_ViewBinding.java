// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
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

public class AdditivePublicityActivity_ViewBinding implements Unbinder {
  private AdditivePublicityActivity target;

  @UiThread
  public AdditivePublicityActivity_ViewBinding(AdditivePublicityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdditivePublicityActivity_ViewBinding(AdditivePublicityActivity target, View source) {
    this.target = target;

    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditivePublicityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshLayout = null;
    target.recyclerView = null;
    target.autoScrollBackLayout = null;
  }
}
