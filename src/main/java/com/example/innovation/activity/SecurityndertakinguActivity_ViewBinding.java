/*
 * Fills the six ButterKnife-annotated view fields of SecurityndertakinguActivity from a root view
 * and clears them again. The constructors require each view to exist with the stated type.
 * unbind() nulls the fields and may be called only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class SecurityndertakinguActivity_ViewBinding implements Unbinder {
  private SecurityndertakinguActivity target;

  @UiThread
  public SecurityndertakinguActivity_ViewBinding(SecurityndertakinguActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityndertakinguActivity_ViewBinding(SecurityndertakinguActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent under source or the view
    // has another type.
    target.enterpriseInformation = Utils.findRequiredViewAsType(source, R.id.enterprise_information, "field 'enterpriseInformation'", TextView.class);
    target.businessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.business_license_number, "field 'businessLicenseNumber'", TextView.class);
    target.licenseKey = Utils.findRequiredViewAsType(source, R.id.license_key, "field 'licenseKey'", TextView.class);
    target.theLicenseIsValidUntil = Utils.findRequiredViewAsType(source, R.id.the_license_is_valid_until, "field 'theLicenseIsValidUntil'", TextView.class);
    target.enterpriseLegalPerson = Utils.findRequiredViewAsType(source, R.id.enterprise_legal_person, "field 'enterpriseLegalPerson'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityndertakinguActivity target = this.target;
    // A second call throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, reads of these fields in the activity return null.
    target.enterpriseInformation = null;
    target.businessLicenseNumber = null;
    target.licenseKey = null;
    target.theLicenseIsValidUntil = null;
    target.enterpriseLegalPerson = null;
    target.photoRecyclerView = null;
  }
}
