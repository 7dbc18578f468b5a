/*
 * Looks up each of the activity's annotated views by id under a root view, assigns them to its
 * fields, and sends clicks on the officer label, the two deadline rows and the confirm button to
 * onClickedView. The constructors do all of the binding. unbind clears the fields and listeners
 * once and throws if called again.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.XWEditText;

public class AddAdministrativeMeasuresActivity_ViewBinding implements Unbinder {
  private AddAdministrativeMeasuresActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners.
   */
  private View view7f0a0a50;

  private View view7f0a0599;

  private View view7f0a059a;

  private View view7f0a011a;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public AddAdministrativeMeasuresActivity_ViewBinding(AddAdministrativeMeasuresActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookup calls throw when an id is absent or its view has another type; the quoted text
   * names the field or method for that error message.
   */
  public AddAdministrativeMeasuresActivity_ViewBinding(final AddAdministrativeMeasuresActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, which is first stored as a field on target and then given a
    // click listener.
    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_administrative_measures_name, "field 'etName'", EditText.class);
    target.etCertificates = Utils.findRequiredViewAsType(source, R.id.et_administrative_measures_certificates, "field 'etCertificates'", EditText.class);
    target.etLegalName = Utils.findRequiredViewAsType(source, R.id.et_administrative_measures_legal_name, "field 'etLegalName'", EditText.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_administrative_measures_addr, "field 'etAddr'", EditText.class);
    target.etZipCode = Utils.findRequiredViewAsType(source, R.id.et_administrative_measures_zip_code, "field 'etZipCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_administrative_measures_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_administrative_measures_enforcement_person, "field 'tvEnforcementPerson' and method 'onClickedView'");
    target.tvEnforcementPerson = Utils.castView(view, R.id.tv_administrative_measures_enforcement_person, "field 'tvEnforcementPerson'", TextView.class);
    view7f0a0a50 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open two pickers
    // or send the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.etSuspectedMatters = Utils.findRequiredViewAsType(source, R.id.et_administrative_measures_suspected_matters, "field 'etSuspectedMatters'", XWEditText.class);
    target.etRegulations = Utils.findRequiredViewAsType(source, R.id.et_administrative_measures_regulations, "field 'etRegulations'", XWEditText.class);
    target.etMeasures = Utils.findRequiredViewAsType(source, R.id.et_administrative_measures_measures, "field 'etMeasures'", XWEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_deadline_begin_time, "field 'llBeginTime' and method 'onClickedView'");
    target.llBeginTime = Utils.castView(view, R.id.ll_deadline_begin_time, "field 'llBeginTime'", LinearLayout.class);
    view7f0a0599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_deadline_begin_time, "field 'tvBeginTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_deadline_end_time, "field 'llEndTime' and method 'onClickedView'");
    target.llEndTime = Utils.castView(view, R.id.ll_deadline_end_time, "field 'llEndTime'", LinearLayout.class);
    view7f0a059a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.tvEndTiem = Utils.findRequiredViewAsType(source, R.id.tv_deadline_end_time, "field 'tvEndTiem'", TextView.class);
    target.etDeliveryPlace = Utils.findRequiredViewAsType(source, R.id.et_administrative_measures_delivery_place, "field 'etDeliveryPlace'", EditText.class);
    target.etDeliveryType = Utils.findRequiredViewAsType(source, R.id.et_administrative_measures_delivery_type, "field 'etDeliveryType'", EditText.class);
    target.etInventoryNumer = Utils.findRequiredViewAsType(source, R.id.et_administrative_measures_inventory_number, "field 'etInventoryNumer'", EditText.class);
    // The confirm button is bound only to the click method and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onClickedView'");
    view7f0a011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
  }

  /**
   * Nulls every view field on the activity and detaches the four listeners. Clearing target first
   * makes a second call throw.
   */
  @Override
  public void unbind() {
    AddAdministrativeMeasuresActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCertificates = null;
    target.etLegalName = null;
    target.etAddr = null;
    target.etZipCode = null;
    target.etPhone = null;
    target.tvEnforcementPerson = null;
    target.etSuspectedMatters = null;
    target.etRegulations = null;
    target.etMeasures = null;
    target.llBeginTime = null;
    target.tvBeginTime = null;
    target.llEndTime = null;
    target.tvEndTiem = null;
    target.etDeliveryPlace = null;
    target.etDeliveryType = null;
    target.etInventoryNumer = null;

    // The anonymous listeners hold target, so removing them lets the views stop referencing the
    // activity.
    view7f0a0a50.setOnClickListener(null);
    view7f0a0a50 = null;
    view7f0a0599.setOnClickListener(null);
    view7f0a0599 = null;
    view7f0a059a.setOnClickListener(null);
    view7f0a059a = null;
    view7f0a011a.setOnClickListener(null);
    view7f0a011a = null;
  }
}
