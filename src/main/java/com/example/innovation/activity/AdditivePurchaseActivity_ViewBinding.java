// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class AdditivePurchaseActivity_ViewBinding implements Unbinder {
  private AdditivePurchaseActivity target;

  @UiThread
  public AdditivePurchaseActivity_ViewBinding(AdditivePurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdditivePurchaseActivity_ViewBinding(AdditivePurchaseActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditivePurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
