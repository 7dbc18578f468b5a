// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AdditiveManagementDetailActivity_ViewBinding implements Unbinder {
  private AdditiveManagementDetailActivity target;

  @UiThread
  public AdditiveManagementDetailActivity_ViewBinding(AdditiveManagementDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdditiveManagementDetailActivity_ViewBinding(AdditiveManagementDetailActivity target,
      View source) {
    this.target = target;

    target.textAdditiveType = Utils.findRequiredViewAsType(source, R.id.text_additive_type, "field 'textAdditiveType'", TextView.class);
    target.textSupplier = Utils.findRequiredViewAsType(source, R.id.text_supplier, "field 'textSupplier'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.specifications = Utils.findRequiredViewAsType(source, R.id.specifications, "field 'specifications'", TextView.class);
    target.dateOfManufacture = Utils.findRequiredViewAsType(source, R.id.date_of_manufacture, "field 'dateOfManufacture'", TextView.class);
    target.qualityGuaranteePeriod = Utils.findRequiredViewAsType(source, R.id.quality_guarantee_period, "field 'qualityGuaranteePeriod'", TextView.class);
    target.dateOfPurchase = Utils.findRequiredViewAsType(source, R.id.date_of_purchase, "field 'dateOfPurchase'", TextView.class);
    target.componentDescription = Utils.findRequiredViewAsType(source, R.id.component_description, "field 'componentDescription'", EditText.class);
    target.rlPotho = Utils.findRequiredViewAsType(source, R.id.rl_potho, "field 'rlPotho'", RelativeLayout.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditiveManagementDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAdditiveType = null;
    target.textSupplier = null;
    target.productName = null;
    target.specifications = null;
    target.dateOfManufacture = null;
    target.qualityGuaranteePeriod = null;
    target.dateOfPurchase = null;
    target.componentDescription = null;
    target.rlPotho = null;
    target.photoRecyclerView = null;
  }
}
