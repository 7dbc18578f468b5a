// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class NoLicenseDetailActivity_ViewBinding implements Unbinder {
  private NoLicenseDetailActivity target;

  private View view7f0a0178;

  @UiThread
  public NoLicenseDetailActivity_ViewBinding(NoLicenseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoLicenseDetailActivity_ViewBinding(final NoLicenseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'mTvShopName'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIndustryName = Utils.findRequiredViewAsType(source, R.id.tv_industry_name, "field 'mTvIndustryName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTvPerson'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvSupervise = Utils.findRequiredViewAsType(source, R.id.tv_supervise, "field 'mTvSupervise'", TextView.class);
    target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'mTvStartDate'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mDescribeLayout = Utils.findRequiredViewAsType(source, R.id.describe_layout, "field 'mDescribeLayout'", LinearLayout.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_handle, "field 'mTvHandle' and method 'onViewClicked'");
    target.mTvHandle = Utils.castView(view, R.id.tv_handle, "field 'mTvHandle'", TextView.class);
    view7f0a0178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mResultPic = Utils.findRequiredViewAsType(source, R.id.result_pic, "field 'mResultPic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoLicenseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTvShopName = null;
    target.mTvName = null;
    target.mTvIndustryName = null;
    target.mTvAddress = null;
    target.mTvPerson = null;
    target.mTvPhone = null;
    target.mTvType = null;
    target.mTvSupervise = null;
    target.mTvStartDate = null;
    target.mTvRemark = null;
    target.mDescribeLayout = null;
    target.mDescription = null;
    target.mTvDescribe = null;
    target.mTvStatus = null;
    target.mTvHandle = null;
    target.mResultPic = null;

    view7f0a0178.setOnClickListener(null);
    view7f0a0178 = null;
  }
}
