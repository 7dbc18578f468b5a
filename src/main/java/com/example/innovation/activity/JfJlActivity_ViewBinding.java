// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

public class JfJlActivity_ViewBinding implements Unbinder {
  private JfJlActivity target;

  @UiThread
  public JfJlActivity_ViewBinding(JfJlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JfJlActivity_ViewBinding(JfJlActivity target, View source) {
    this.target = target;

    target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.llCity, "field 'llCity'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
    target.activityRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'activityRecyclerView'", PullToRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvBndDf = Utils.findRequiredViewAsType(source, R.id.tv_bnd_df, "field 'tvBndDf'", TextView.class);
    target.tvSndDf = Utils.findRequiredViewAsType(source, R.id.tv_snd_df, "field 'tvSndDf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JfJlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibSearch = null;
    target.tvTitle = null;
    target.llCity = null;
    target.tvCity = null;
    target.scrollLayout = null;
    target.activityRecyclerView = null;
    target.recyclerView = null;
    target.tvBndDf = null;
    target.tvSndDf = null;
  }
}
