/*
 * Binds and releases the CooperativeFirmDetailActivity view fields for ButterKnife. The
 * constructors look up each annotated id under a root view and assign the result to the matching
 * field, and unbind sets those fields back to null. The field list mirrors the @BindView fields in
 * the activity, so adding, removing or retyping one there needs the same change here.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class CooperativeFirmDetailActivity_ViewBinding implements Unbinder {
  private CooperativeFirmDetailActivity target;

  public CooperativeFirmDetailActivity_ViewBinding(CooperativeFirmDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CooperativeFirmDetailActivity_ViewBinding(CooperativeFirmDetailActivity target,
      View source) {
    // Keeps the target so unbind can clear its fields later.
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.nameOfCoOperator = Utils.findRequiredViewAsType(source, R.id.name_of_co_operator, "field 'nameOfCoOperator'", TextView.class);
    target.typeOfCoOperator = Utils.findRequiredViewAsType(source, R.id.type_of_co_operator, "field 'typeOfCoOperator'", TextView.class);
    target.majorCooperation = Utils.findRequiredViewAsType(source, R.id.major_cooperation, "field 'majorCooperation'", TextView.class);
    target.initialCooperation = Utils.findRequiredViewAsType(source, R.id.initial_cooperation, "field 'initialCooperation'", TextView.class);
    target.terminationOfCooperation = Utils.findRequiredViewAsType(source, R.id.termination_of_cooperation, "field 'terminationOfCooperation'", TextView.class);
    target.businessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.business_license_number, "field 'businessLicenseNumber'", TextView.class);
    target.productionLicenseNo = Utils.findRequiredViewAsType(source, R.id.production_license_no, "field 'productionLicenseNo'", TextView.class);
    target.timeTo = Utils.findRequiredViewAsType(source, R.id.time_to, "field 'timeTo'", TextView.class);
    target.affiliatedArea = Utils.findRequiredViewAsType(source, R.id.affiliated_area, "field 'affiliatedArea'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.responsiblePersonnel = Utils.findRequiredViewAsType(source, R.id.responsible_personnel, "field 'responsiblePersonnel'", TextView.class);
    target.contactInformation = Utils.findRequiredViewAsType(source, R.id.contact_information, "field 'contactInformation'", TextView.class);
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'idNumber'", TextView.class);
    target.relevantExplanation = Utils.findRequiredViewAsType(source, R.id.relevant_explanation, "field 'relevantExplanation'", TextView.class);
    target.photoQualificationCertificate = Utils.findRequiredViewAsType(source, R.id.photo_qualification_certificate, "field 'photoQualificationCertificate'", RecyclerView.class);
    target.photoCooperativeEvidence = Utils.findRequiredViewAsType(source, R.id.photo_cooperative_evidence, "field 'photoCooperativeEvidence'", RecyclerView.class);
    target.yyZzYxq = Utils.findRequiredViewAsType(source, R.id.yy_zz_yxq, "field 'yyZzYxq'", TextView.class);
    target.scXkz = Utils.findRequiredViewAsType(source, R.id.sc_xkz, "field 'scXkz'", TextView.class);
    target.scXkzYxq = Utils.findRequiredViewAsType(source, R.id.sc_xkz_yxq, "field 'scXkzYxq'", TextView.class);
  }

  @Override
  public void unbind() {
    CooperativeFirmDetailActivity target = this.target;
    // A second call to unbind throws, because the first call clears the target reference before
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once it is unbound.
    target.nameOfCoOperator = null;
    target.typeOfCoOperator = null;
    target.majorCooperation = null;
    target.initialCooperation = null;
    target.terminationOfCooperation = null;
    target.businessLicenseNumber = null;
    target.productionLicenseNo = null;
    target.timeTo = null;
    target.affiliatedArea = null;
    target.address = null;
    target.responsiblePersonnel = null;
    target.contactInformation = null;
    target.idNumber = null;
    target.relevantExplanation = null;
    target.photoQualificationCertificate = null;
    target.photoCooperativeEvidence = null;
    target.yyZzYxq = null;
    target.scXkz = null;
    target.scXkzYxq = null;
  }
}
