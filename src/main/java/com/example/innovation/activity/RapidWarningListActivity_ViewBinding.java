// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class RapidWarningListActivity_ViewBinding implements Unbinder {
  private RapidWarningListActivity target;

  private View view7f0a0132;

  private View view7f0a0168;

  @UiThread
  public RapidWarningListActivity_ViewBinding(RapidWarningListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RapidWarningListActivity_ViewBinding(final RapidWarningListActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'mIvSet' and method 'onViewClicked'");
    target.mIvSet = Utils.castView(view, R.id.ib_add, "field 'mIvSet'", ImageButton.class);
    view7f0a0132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    view7f0a0168 = view;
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
    RapidWarningListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.mIvSet = null;
    target.mIvAdd = null;

    view7f0a0132.setOnClickListener(null);
    view7f0a0132 = null;
    view7f0a0168.setOnClickListener(null);
    view7f0a0168 = null;
  }
}
