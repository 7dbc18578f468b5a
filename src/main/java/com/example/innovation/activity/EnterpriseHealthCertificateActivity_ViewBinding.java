// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class EnterpriseHealthCertificateActivity_ViewBinding implements Unbinder {
  private EnterpriseHealthCertificateActivity target;

  @UiThread
  public EnterpriseHealthCertificateActivity_ViewBinding(
      EnterpriseHealthCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseHealthCertificateActivity_ViewBinding(EnterpriseHealthCertificateActivity target,
      View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseHealthCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
