// Generated code from Butter Knife. Do not modify!
package com.example.innovation.fragment;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import com.example.innovation.custom.MyViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ComprehensiveFragement_ViewBinding implements Unbinder {
  private ComprehensiveFragement target;

  @UiThread
  public ComprehensiveFragement_ViewBinding(ComprehensiveFragement target, View source) {
    this.target = target;

    target.bnAd = Utils.findRequiredViewAsType(source, R.id.bn_ad, "field 'bnAd'", XBanner.class);
    target.llAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
    target.vpComprehensive = Utils.findRequiredViewAsType(source, R.id.vp_comprehensive, "field 'vpComprehensive'", MyViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnAd = null;
    target.llAd = null;
    target.vpComprehensive = null;
    target.refreshLayout = null;
  }
}
