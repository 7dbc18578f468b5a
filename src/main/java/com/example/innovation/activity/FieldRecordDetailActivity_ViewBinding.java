/*
 * ButterKnife binding that connects FieldRecordDetailActivity's annotated fields and its print
 * click to views in the inflated layout. A constructor looks up each view by ID, checks its type
 * and stores it on the activity, then attaches a debounced click listener to tv_save that calls
 * onViewClicked. unbind reverses this by nulling every bound field and removing the listener, and
 * it may run only once per binding.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class FieldRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private FieldRecordDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener after the activity's field has been
   * cleared.
   */
  private View saveView;

  public FieldRecordDetailActivity_ViewBinding(FieldRecordDetailActivity target) {
    // Binds against the window's decor view, so the content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public FieldRecordDetailActivity_ViewBinding(final FieldRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // released, so a fast double tap does not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining field is looked up and type-checked in one step; a view of another class
    // fails with an error naming the field.
    target.llBeginTime = Utils.findRequiredViewAsType(source, R.id.ll_record_begin_time, "field 'llBeginTime'", LinearLayout.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_record_begin_time, "field 'tvBeginTime'", TextView.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_record_end_time, "field 'llEndTime'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_record_end_time, "field 'tvEndTime'", TextView.class);
    target.tvRecordAddr = Utils.findRequiredViewAsType(source, R.id.tv_record_addr, "field 'tvRecordAddr'", TextView.class);
    target.tvEnforcementPerson = Utils.findRequiredViewAsType(source, R.id.tv_record_enforcement_person, "field 'tvEnforcementPerson'", TextView.class);
    target.tvRecordNam = Utils.findRequiredViewAsType(source, R.id.tv_field_record_name, "field 'tvRecordNam'", TextView.class);
    target.tvCertificates = Utils.findRequiredViewAsType(source, R.id.tv_field_record_certificates, "field 'tvCertificates'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_field_record_addr, "field 'tvAddr'", TextView.class);
    target.tvZipCode = Utils.findRequiredViewAsType(source, R.id.tv_field_record_zip_code, "field 'tvZipCode'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_field_record_phone, "field 'tvPhone'", TextView.class);
    target.tvWitnessName = Utils.findRequiredViewAsType(source, R.id.tv_field_record_witness_name, "field 'tvWitnessName'", TextView.class);
    target.tvWitnessCertificates = Utils.findRequiredViewAsType(source, R.id.tv_field_record_witness_certificates, "field 'tvWitnessCertificates'", TextView.class);
    target.tvWitnessAddr = Utils.findRequiredViewAsType(source, R.id.tv_field_record_witness_addr, "field 'tvWitnessAddr'", TextView.class);
    target.tvWitnessCode = Utils.findRequiredViewAsType(source, R.id.tv_field_record_witness_zip_code, "field 'tvWitnessCode'", TextView.class);
    target.tvWitnessPhone = Utils.findRequiredViewAsType(source, R.id.tv_field_record_witness_phone, "field 'tvWitnessPhone'", TextView.class);
    target.tvStaffAvoidance = Utils.findRequiredViewAsType(source, R.id.tv_field_record_staff_avoidance, "field 'tvStaffAvoidance'", TextView.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_field_record_present, "field 'tvPresent'", TextView.class);
    target.tvProcessingMethod = Utils.findRequiredViewAsType(source, R.id.tv_field_record_processing_method, "field 'tvProcessingMethod'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_field_record_select, "field 'tvSelect'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_field_record_state, "field 'tvState'", TextView.class);
    target.tvSituation = Utils.findRequiredViewAsType(source, R.id.tv_field_record_situation, "field 'tvSituation'", TextView.class);
  }

  @Override
  public void unbind() {
    FieldRecordDetailActivity target = this.target;
    // A second call to unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the binding ends.
    target.mTvSave = null;
    target.llBeginTime = null;
    target.tvBeginTime = null;
    target.llEndTime = null;
    target.tvEndTime = null;
    target.tvRecordAddr = null;
    target.tvEnforcementPerson = null;
    target.tvRecordNam = null;
    target.tvCertificates = null;
    target.tvAddr = null;
    target.tvZipCode = null;
    target.tvPhone = null;
    target.tvWitnessName = null;
    target.tvWitnessCertificates = null;
    target.tvWitnessAddr = null;
    target.tvWitnessCode = null;
    target.tvWitnessPhone = null;
    target.tvStaffAvoidance = null;
    target.tvPresent = null;
    target.tvProcessingMethod = null;
    target.tvSelect = null;
    target.tvState = null;
    target.tvSituation = null;

    // Removing the listener stops a late click from calling onViewClicked on an unbound activity.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
