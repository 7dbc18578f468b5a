/*
 * Connects AddNoLicenseActivity's fields to views found by id under a root view. Clicks on the
 * industry, supervise, date, location and submit views all go to the activity's single
 * onViewClicked handler, which receives the clicked view. Each click listener ignores rapid repeat
 * taps. The private view fields keep every clickable view, including location and submit, which
 * have no activity field, so unbind can remove their listeners. unbind then nulls every bound
 * field and throws if called a second time.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddNoLicenseActivity_ViewBinding implements Unbinder {
  private AddNoLicenseActivity target;

  private View tvCateringIndustryView;

  private View tvSuperviseView;

  private View tvDateView;

  private View tvLocationView;

  private View btnSubmitView;

  public AddNoLicenseActivity_ViewBinding(AddNoLicenseActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddNoLicenseActivity_ViewBinding(final AddNoLicenseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // type, naming the field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'mEtShopName'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_catering_industry, "field 'tvCaterIndustry' and method 'onViewClicked'");
    target.tvCaterIndustry = Utils.castView(view, R.id.tv_catering_industry, "field 'tvCaterIndustry'", TextView.class);
    tvCateringIndustryView = view;
    // Passing the clicked view lets the one shared handler tell which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    // Bound as a plain View, with no type cast.
    target.mAddressView = Utils.findRequiredView(source, R.id.address_view, "field 'mAddressView'");
    // The et_person view only has to be a TextView here.
    target.mEtPerson = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'mEtPerson'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_supervise, "field 'mTvSupervise' and method 'onViewClicked'");
    target.mTvSupervise = Utils.castView(view, R.id.tv_supervise, "field 'mTvSupervise'", TextView.class);
    tvSuperviseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTglType = Utils.findRequiredViewAsType(source, R.id.tgl_type, "field 'mTglType'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mPhotoRv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'mPhotoRv'", RecyclerView.class);
    // No activity field is set for location or submit; only the listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_location, "method 'onViewClicked'");
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNoLicenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a second unbind hit the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mEtShopName = null;
    target.mEtName = null;
    target.tvCaterIndustry = null;
    target.mEtAddress = null;
    target.mAddressView = null;
    target.mEtPerson = null;
    target.mEtPhone = null;
    target.mTvSupervise = null;
    target.mTglType = null;
    target.mTvDate = null;
    target.mEtRemark = null;
    target.mPhotoRv = null;

    // Removing the listeners drops the anonymous listeners' references to the activity held by
    // these views.
    tvCateringIndustryView.setOnClickListener(null);
    tvCateringIndustryView = null;
    tvSuperviseView.setOnClickListener(null);
    tvSuperviseView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
