/*
 * Connects MeasuresDetailActivity's annotated view fields and its click handler to views in the
 * inflated layout, and clears them again. The one-argument constructor uses the window's decor
 * view as the root, so the content view must already be set when it runs. The two-argument
 * constructor looks up each id, throws when a required view is missing or has the wrong type,
 * stores the views in the activity's fields and keeps the save view for later. unbind can succeed
 * only once: it nulls the target reference, every bound field and the save view's click listener,
 * and a second call throws.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class MeasuresDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null in unbind, which also marks the bindings as cleared.
   */
  private MeasuresDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener it attached.
   */
  private View saveView;

  public MeasuresDetailActivity_ViewBinding(MeasuresDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeasuresDetailActivity_ViewBinding(final MeasuresDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when tv_save is absent; the description string names the field and method in the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveView = view;
    // A debouncing listener ignores a repeat click that comes in right after the first, so a quick
    // double tap does not start two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining field is found and cast to TextView in one step; a missing or wrongly typed
    // view throws an error naming the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_administrative_measures_name, "field 'tvName'", TextView.class);
    target.tvCertificates = Utils.findRequiredViewAsType(source, R.id.tv_administrative_measures_certificates, "field 'tvCertificates'", TextView.class);
    target.tvLegalName = Utils.findRequiredViewAsType(source, R.id.tv_administrative_measures_legal_name, "field 'tvLegalName'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_administrative_measures_addr, "field 'tvAddr'", TextView.class);
    target.tvZipCode = Utils.findRequiredViewAsType(source, R.id.tv_administrative_measures_zip_code, "field 'tvZipCode'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_administrative_measures_phone, "field 'tvPhone'", TextView.class);
    target.tvEnforcementPerson = Utils.findRequiredViewAsType(source, R.id.tv_administrative_measures_enforcement_person, "field 'tvEnforcementPerson'", TextView.class);
    target.tvSuspectedMatters = Utils.findRequiredViewAsType(source, R.id.tv_administrative_measures_suspected_matters, "field 'tvSuspectedMatters'", TextView.class);
    target.tvRegulations = Utils.findRequiredViewAsType(source, R.id.tv_administrative_measures_regulations, "field 'tvRegulations'", TextView.class);
    target.tvMeasures = Utils.findRequiredViewAsType(source, R.id.tv_administrative_measures_measures, "field 'tvMeasures'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_deadline_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTiem = Utils.findRequiredViewAsType(source, R.id.tv_deadline_end_time, "field 'tvEndTiem'", TextView.class);
    target.tvDeliveryPlace = Utils.findRequiredViewAsType(source, R.id.tv_administrative_measures_delivery_place, "field 'tvDeliveryPlace'", TextView.class);
    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_administrative_measures_delivery_type, "field 'tvDeliveryType'", TextView.class);
    target.tvInventoryNumer = Utils.findRequiredViewAsType(source, R.id.tv_administrative_measures_inventory_number, "field 'tvInventoryNumer'", TextView.class);
  }

  @Override
  public void unbind() {
    MeasuresDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any later use of these fields, such as a detail response arriving and setting
    // text, would hit null.
    target.mTvSave = null;
    target.tvName = null;
    target.tvCertificates = null;
    target.tvLegalName = null;
    target.tvAddr = null;
    target.tvZipCode = null;
    target.tvPhone = null;
    target.tvEnforcementPerson = null;
    target.tvSuspectedMatters = null;
    target.tvRegulations = null;
    target.tvMeasures = null;
    target.tvBeginTime = null;
    target.tvEndTiem = null;
    target.tvDeliveryPlace = null;
    target.tvDeliveryType = null;
    target.tvInventoryNumer = null;

    // Removing the listener drops the click handler's reference to the activity.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
