// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CompanyLicenseActivity_ViewBinding implements Unbinder {
  private CompanyLicenseActivity target;

  private View view7f0a011d;

  @UiThread
  public CompanyLicenseActivity_ViewBinding(CompanyLicenseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyLicenseActivity_ViewBinding(final CompanyLicenseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.gvPics = Utils.findRequiredViewAsType(source, R.id.gv_pics, "field 'gvPics'", GridView.class);
    target.layoutNoInfo = Utils.findRequiredViewAsType(source, R.id.ll_noInfo, "field 'layoutNoInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyLicenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.gvPics = null;
    target.layoutNoInfo = null;

    view7f0a011d.setOnClickListener(null);
    view7f0a011d = null;
  }
}
