/*
 * Connects PunishmentsDetailActivity's annotated fields to views for ButterKnife. The constructor
 * finds each required view by id under the source view, casts it and stores it in the activity. It
 * also routes tv_save clicks to onViewClicked through a debouncing listener. unbind nulls those
 * same fields and detaches the listener, and it may run only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class PunishmentsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the guard against a second unbind.
   */
  private PunishmentsDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View viewTvSave;

  public PunishmentsDetailActivity_ViewBinding(PunishmentsDetailActivity target) {
    // Searches the window's decor view, so the lookups succeed only after the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public PunishmentsDetailActivity_ViewBinding(final PunishmentsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted description names the field in that message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_name, "field 'tvName'", TextView.class);
    target.tvCertificates = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_certificates, "field 'tvCertificates'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_company, "field 'tvCompany'", TextView.class);
    target.tvLicenceNo = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_licence_no, "field 'tvLicenceNo'", TextView.class);
    target.tvChargePerson = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_charge_person, "field 'tvChargePerson'", TextView.class);
    target.tvResidence = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_residence, "field 'tvResidence'", TextView.class);
    target.tvTravel = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_travel, "field 'tvTravel'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_phone, "field 'tvPhone'", TextView.class);
    target.tvEnforcementPerson = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_enforcement_person, "field 'tvEnforcementPerson'", TextView.class);
    target.tvPhenomenon = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_phenomenon, "field 'tvPhenomenon'", TextView.class);
    target.tvRegulations = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_regulations, "field 'tvRegulations'", TextView.class);
    target.tvBehavior = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_behavior, "field 'tvBehavior'", TextView.class);
    target.tvBasis = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_basis, "field 'tvBasis'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_pay_mode, "field 'tvPayMethod'", TextView.class);
    // tv_save is looked up once and serves both as the mTvSave field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    // ButterKnife's debouncing listener ignores further clicks until the main looper re-enables
    // it, so a double tap starts print only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PunishmentsDetailActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCertificates = null;
    target.tvCompany = null;
    target.tvLicenceNo = null;
    target.tvChargePerson = null;
    target.tvResidence = null;
    target.tvTravel = null;
    target.tvPhone = null;
    target.tvEnforcementPerson = null;
    target.tvPhenomenon = null;
    target.tvRegulations = null;
    target.tvBehavior = null;
    target.tvBasis = null;
    target.tvPayMethod = null;
    target.mTvSave = null;

    // Removing the listener drops the view's reference to target through the anonymous listener.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
