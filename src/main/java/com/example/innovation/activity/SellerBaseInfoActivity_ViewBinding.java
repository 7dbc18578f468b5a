// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SellerBaseInfoActivity_ViewBinding implements Unbinder {
  private SellerBaseInfoActivity target;

  private View view7f0a010d;

  @UiThread
  public SellerBaseInfoActivity_ViewBinding(SellerBaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerBaseInfoActivity_ViewBinding(final SellerBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tvScale'", TextView.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
    target.tvCertificationStatus = Utils.findRequiredViewAsType(source, R.id.tv_certificationStatus, "field 'tvCertificationStatus'", TextView.class);
    target.tvLicenseNo = Utils.findRequiredViewAsType(source, R.id.tv_licenseNo, "field 'tvLicenseNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    view7f0a010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerBaseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvManager = null;
    target.tvPhone = null;
    target.tvScale = null;
    target.tvCapacity = null;
    target.tvCertificationStatus = null;
    target.tvLicenseNo = null;
    target.ibBack = null;

    view7f0a010d.setOnClickListener(null);
    view7f0a010d = null;
  }
}
