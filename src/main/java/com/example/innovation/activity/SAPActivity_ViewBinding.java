/*
 * Links each of SAPActivity's seven view fields to its view by resource id under a root view.
 * unbind clears those fields and drops the activity reference.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class SAPActivity_ViewBinding implements Unbinder {
    private SAPActivity target;

    public SAPActivity_ViewBinding(SAPActivity target) {
        // Uses the window's decor view as the root, so the id lookups search the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public SAPActivity_ViewBinding(SAPActivity target, View source) {
        this.target = target;

        // The lookup fails if the id is absent or the view has another type; the quoted text names
        // the field in that failure.
        target.enterpriseInformation = Utils.findRequiredViewAsType(source, R.id.enterprise_information, "field 'enterpriseInformation'", TextView.class);
        target.businessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.business_license_number, "field 'businessLicenseNumber'", TextView.class);
        target.licenseKey = Utils.findRequiredViewAsType(source, R.id.license_key, "field 'licenseKey'", TextView.class);
        target.theLicenseIsValidUntil = Utils.findRequiredViewAsType(source, R.id.the_license_is_valid_until, "field 'theLicenseIsValidUntil'", TextView.class);
        target.enterpriseLegalPerson = Utils.findRequiredViewAsType(source, R.id.enterprise_legal_person, "field 'enterpriseLegalPerson'", TextView.class);
        target.nameOfSecurityOfficer = Utils.findRequiredViewAsType(source, R.id.name_of_security_officer, "field 'nameOfSecurityOfficer'", TextView.class);
        target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SAPActivity target = this.target;
        // Once target is nulled, a second unbind call throws here rather than clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.enterpriseInformation = null;
        target.businessLicenseNumber = null;
        target.licenseKey = null;
        target.theLicenseIsValidUntil = null;
        target.enterpriseLegalPerson = null;
        target.nameOfSecurityOfficer = null;
        target.photoRecyclerView = null;
    }
}
