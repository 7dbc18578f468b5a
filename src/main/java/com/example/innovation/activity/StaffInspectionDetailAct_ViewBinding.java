// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class StaffInspectionDetailAct_ViewBinding implements Unbinder {
  private StaffInspectionDetailAct target;

  @UiThread
  public StaffInspectionDetailAct_ViewBinding(StaffInspectionDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffInspectionDetailAct_ViewBinding(StaffInspectionDetailAct target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffInspectionDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mWebView = null;
  }
}
