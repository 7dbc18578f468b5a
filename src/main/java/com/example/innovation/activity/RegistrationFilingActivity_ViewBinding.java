// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class RegistrationFilingActivity_ViewBinding implements Unbinder {
  private RegistrationFilingActivity target;

  @UiThread
  public RegistrationFilingActivity_ViewBinding(RegistrationFilingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationFilingActivity_ViewBinding(RegistrationFilingActivity target, View source) {
    this.target = target;

    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvWzd = Utils.findRequiredViewAsType(source, R.id.tv_wzd, "field 'tvWzd'", TextView.class);
    target.tvYzd = Utils.findRequiredViewAsType(source, R.id.tv_yzd, "field 'tvYzd'", TextView.class);
    target.ybh = Utils.findRequiredViewAsType(source, R.id.ybh, "field 'ybh'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSelTime = Utils.findRequiredViewAsType(source, R.id.tv_selTime, "field 'tvSelTime'", TextView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationFilingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollLayout = null;
    target.recyclerView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvAll = null;
    target.tvWzd = null;
    target.tvYzd = null;
    target.ybh = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.tvSelTime = null;
    target.pullToRefreshLayout = null;
    target.rootLayout = null;
  }
}
