// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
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

public class AddCooperativeFirmActivity_ViewBinding implements Unbinder {
  private AddCooperativeFirmActivity target;

  private View view7f0a031a;

  private View view7f0a031e;

  private View view7f0a0322;

  private View view7f0a0329;

  private View view7f0a01cc;

  private View view7f0a0325;

  private View view7f0a0326;

  @UiThread
  public AddCooperativeFirmActivity_ViewBinding(AddCooperativeFirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCooperativeFirmActivity_ViewBinding(final AddCooperativeFirmActivity target,
      View source) {
    this.target = target;

    View view;
    target.businessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.business_license_number, "field 'businessLicenseNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    view7f0a031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enterpriseName = Utils.findRequiredViewAsType(source, R.id.enterprise_name, "field 'enterpriseName'", EditText.class);
    target.productionLicenseNumber = Utils.findRequiredViewAsType(source, R.id.production_license_number, "field 'productionLicenseNumber'", EditText.class);
    target.licenseKey = Utils.findRequiredViewAsType(source, R.id.license_key, "field 'licenseKey'", EditText.class);
    target.disinfectionTime = Utils.findRequiredViewAsType(source, R.id.disinfection_time, "field 'disinfectionTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_disinfection_time, "field 'btnDisinfectionTime' and method 'onViewClicked'");
    target.btnDisinfectionTime = Utils.castView(view, R.id.btn_disinfection_time, "field 'btnDisinfectionTime'", LinearLayout.class);
    view7f0a031e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.supplierAddress = Utils.findRequiredViewAsType(source, R.id.supplier_address, "field 'supplierAddress'", EditText.class);
    target.photoRecyclerBusinessLicense = Utils.findRequiredViewAsType(source, R.id.photo_recycler_business_license, "field 'photoRecyclerBusinessLicense'", RecyclerView.class);
    target.photoRecyclerViewLicense = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view_license, "field 'photoRecyclerViewLicense'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chosed_address, "field 'chosedAddress' and method 'onViewClicked'");
    target.chosedAddress = Utils.castView(view, R.id.chosed_address, "field 'chosedAddress'", TextView.class);
    view7f0a0322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_next, "field 'btnAddNext' and method 'onViewClicked'");
    target.btnAddNext = Utils.castView(view, R.id.btn_add_next, "field 'btnAddNext'", TextView.class);
    view7f0a0329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    view7f0a01cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.yyZzTime = Utils.findRequiredViewAsType(source, R.id.yy_zz_time, "field 'yyZzTime'", TextView.class);
    target.scXkzTime = Utils.findRequiredViewAsType(source, R.id.sc_xkz_time, "field 'scXkzTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_yy_zz_time, "field 'btnYyZzTime' and method 'onViewClicked'");
    target.btnYyZzTime = Utils.castView(view, R.id.btn_yy_zz_time, "field 'btnYyZzTime'", LinearLayout.class);
    view7f0a0325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sc_xkz_time, "field 'btnScXkzTime' and method 'onViewClicked'");
    target.btnScXkzTime = Utils.castView(view, R.id.btn_sc_xkz_time, "field 'btnScXkzTime'", LinearLayout.class);
    view7f0a0326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sellLicenceNumber = Utils.findRequiredViewAsType(source, R.id.sellLicence_number, "field 'sellLicenceNumber'", EditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCooperativeFirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.businessLicenseNumber = null;
    target.btnSearch = null;
    target.enterpriseName = null;
    target.productionLicenseNumber = null;
    target.licenseKey = null;
    target.disinfectionTime = null;
    target.btnDisinfectionTime = null;
    target.supplierAddress = null;
    target.photoRecyclerBusinessLicense = null;
    target.photoRecyclerViewLicense = null;
    target.chosedAddress = null;
    target.btnAddNext = null;
    target.btnNext = null;
    target.llView = null;
    target.yyZzTime = null;
    target.scXkzTime = null;
    target.btnYyZzTime = null;
    target.btnScXkzTime = null;
    target.sellLicenceNumber = null;
    target.textView = null;

    view7f0a031a.setOnClickListener(null);
    view7f0a031a = null;
    view7f0a031e.setOnClickListener(null);
    view7f0a031e = null;
    view7f0a0322.setOnClickListener(null);
    view7f0a0322 = null;
    view7f0a0329.setOnClickListener(null);
    view7f0a0329 = null;
    view7f0a01cc.setOnClickListener(null);
    view7f0a01cc = null;
    view7f0a0325.setOnClickListener(null);
    view7f0a0325 = null;
    view7f0a0326.setOnClickListener(null);
    view7f0a0326 = null;
  }
}
