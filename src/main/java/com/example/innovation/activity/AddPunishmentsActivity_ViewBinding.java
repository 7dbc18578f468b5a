/*
 * Connects AddPunishmentsActivity's fields to the views in its layout and routes the clicks of two
 * views to its onClickedView method. The constructor looks up each id in the source view, casts it
 * to the field's type and assigns it, and wraps the click handlers in debouncing listeners. The
 * one-argument constructor uses the activity window's decor view as the source. unbind may be
 * called only once: it nulls every bound field, detaches both listeners and drops the target.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddPunishmentsActivity_ViewBinding implements Unbinder {
  private AddPunishmentsActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131364698;

  private View view2131362512;

  public AddPunishmentsActivity_ViewBinding(AddPunishmentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPunishmentsActivity_ViewBinding(final AddPunishmentsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type raises an error that quotes
    // the given field description.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_order_rectification_name, "field 'etName'", EditText.class);
    target.etCertificates = Utils.findRequiredViewAsType(source, R.id.et_order_rectification_certificates, "field 'etCertificates'", EditText.class);
    // etCompany is bound as a TextView, not an EditText like the fields around it.
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_order_rectification_company, "field 'etCompany'", TextView.class);
    target.etLicenceNo = Utils.findRequiredViewAsType(source, R.id.et_order_rectification_licence_no, "field 'etLicenceNo'", EditText.class);
    target.etChargePerson = Utils.findRequiredViewAsType(source, R.id.et_order_rectification_charge_person, "field 'etChargePerson'", EditText.class);
    target.etResidence = Utils.findRequiredViewAsType(source, R.id.et_order_rectification_residence, "field 'etResidence'", EditText.class);
    target.etTravel = Utils.findRequiredViewAsType(source, R.id.et_order_rectification_travel, "field 'etTravel'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_order_rectification_phone, "field 'etPhone'", EditText.class);
    // The enforcement-person view is both a field and a click target, so it is found once as a
    // plain View, then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_order_rectification_enforcement_person, "field 'tvEnforcementPerson' and method 'onClickedView'");
    target.tvEnforcementPerson = Utils.castView(view, R.id.tv_order_rectification_enforcement_person, "field 'tvEnforcementPerson'", TextView.class);
    view2131364698 = view;
    // The debouncing wrapper ignores further clicks until a re-enable posted to the main thread
    // has run, so a quick double tap calls onClickedView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.etPhenomenon=Utils.findRequiredViewAsType(source, R.id.et_order_rectification_phenomenon, "field 'etPhenomenon'", EditText.class);
    target.flPhenomenon=Utils.findRequiredViewAsType(source, R.id.flowLayout_phenomenon, "field 'flPhenomenon'", TagFlowLayout.class);
    target.etRegulations = Utils.findRequiredViewAsType(source, R.id.et_order_rectification_regulations, "field 'etRegulations'", EditText.class);
    target.flRegulations=Utils.findRequiredViewAsType(source, R.id.flowLayout_regulations, "field 'flRegulations'", TagFlowLayout.class);
    target.etBehavior=Utils.findRequiredViewAsType(source, R.id.et_order_rectification_behavior, "field 'etBehavior'", EditText.class);
    target.flBehavior=Utils.findRequiredViewAsType(source,R.id.flowLayout_behavior,"field 'flBehavior'",TagFlowLayout.class);
    target.etBasis=Utils.findRequiredViewAsType(source, R.id.et_order_rectification_basis, "field 'etBasis'", EditText.class);
    target.flBasis=Utils.findRequiredViewAsType(source,R.id.flowLayout_basis,"field 'flBasis'",TagFlowLayout.class);
    target.mPayMethod = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mPayMethod'", TagFlowLayout.class);
    // btnSure has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onClickedView'");
    view2131362512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPunishmentsActivity target = this.target;
    // A second unbind fails at once, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCertificates = null;
    target.etCompany = null;
    target.etLicenceNo = null;
    target.etChargePerson = null;
    target.etResidence = null;
    target.etTravel = null;
    target.etPhone = null;
    target.tvEnforcementPerson = null;
    target.etPhenomenon=null;
    target.flPhenomenon=null;
    target.etRegulations = null;
    target.flRegulations=null;
    target.etBehavior=null;
    target.flBehavior=null;
    target.etBasis=null;
    target.flBasis=null;
    target.mPayMethod = null;

    // Removing the listeners drops their references to the activity, along with the stored views.
    view2131364698.setOnClickListener(null);
    view2131364698 = null;
    view2131362512.setOnClickListener(null);
    view2131362512 = null;
  }
}
