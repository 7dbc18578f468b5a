// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.DraroVan.utils.X5WebView;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CheckTableActivity_ViewBinding implements Unbinder {
  private CheckTableActivity target;

  @UiThread
  public CheckTableActivity_ViewBinding(CheckTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckTableActivity_ViewBinding(CheckTableActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    target.mMultipleRv = Utils.findRequiredViewAsType(source, R.id.multiple_rv, "field 'mMultipleRv'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mMultipleRv = null;
    target.mTvTitle = null;
  }
}
