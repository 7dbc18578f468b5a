/*
 * Binds HFIPActivity's text fields and photo RecyclerView to the views with matching ids under a
 * source view, and clears them again in unbind. Each lookup throws if its id is missing from the
 * hierarchy or the view has another type. unbind works only once per binding.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class HFIPActivity_ViewBinding implements Unbinder {
  private HFIPActivity target;

  public HFIPActivity_ViewBinding(HFIPActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HFIPActivity_ViewBinding(HFIPActivity target, View source) {
    this.target = target;

    // The quoted field name only feeds the exception message raised when the view cannot be found
    // or cast.
    target.enterpriseInformation = Utils.findRequiredViewAsType(source, R.id.enterprise_information, "field 'enterpriseInformation'", TextView.class);
    target.businessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.business_license_number, "field 'businessLicenseNumber'", TextView.class);
    target.licenseKey = Utils.findRequiredViewAsType(source, R.id.license_key, "field 'licenseKey'", TextView.class);
    target.theLicenseIsValidUntil = Utils.findRequiredViewAsType(source, R.id.the_license_is_valid_until, "field 'theLicenseIsValidUntil'", TextView.class);
    target.enterpriseLegalPerson = Utils.findRequiredViewAsType(source, R.id.enterprise_legal_person, "field 'enterpriseLegalPerson'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    HFIPActivity target = this.target;
    // target is nulled before the fields, so a second unbind call reaches this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterpriseInformation = null;
    target.businessLicenseNumber = null;
    target.licenseKey = null;
    target.theLicenseIsValidUntil = null;
    target.enterpriseLegalPerson = null;
    target.photoRecyclerView = null;
    target.text = null;
  }
}
