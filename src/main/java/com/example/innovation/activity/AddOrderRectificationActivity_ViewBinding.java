/*
 * Connects AddOrderRectificationActivity's form fields to views found by id under a root view:
 * plain text views, several edit fields, four XWEditText fields each matched with a TagFlowLayout,
 * and one more tag layout. Clicks on the inspect-person view and on the btnSure button both go to
 * onClickedView with the clicked view, through listeners that ignore rapid repeat taps. The two
 * private view fields keep those clickable views so unbind can detach their listeners. unbind
 * nulls every bound field, removes both listeners and throws if called twice.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.XWEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddOrderRectificationActivity_ViewBinding implements Unbinder {
  private AddOrderRectificationActivity target;

  private View tvInspectPersonView;

  private View btnSureView;

  public AddOrderRectificationActivity_ViewBinding(AddOrderRectificationActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddOrderRectificationActivity_ViewBinding(final AddOrderRectificationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // type, naming the field in the message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_time, "field 'tvTime'", TextView.class);
    // The record-person view only has to be a TextView here.
    target.etRecordPerson = Utils.findRequiredViewAsType(source, R.id.et_order_rectification_record_person, "field 'etRecordPerson'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_order_rectification_inspect_person, "field 'tvInspectPerson' and method 'onClickedView'");
    target.tvInspectPerson = Utils.castView(view, R.id.tv_order_rectification_inspect_person, "field 'tvInspectPerson'", TextView.class);
    tvInspectPersonView = view;
    // The clicked view is passed on so onClickedView can tell this view from btnSure.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_company, "field 'tvCompany'", TextView.class);
    // These four fields receive EditText views, whatever their prefixes suggest.
    target.tvCompanyAddr = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_company_address, "field 'tvCompanyAddr'", EditText.class);
    target.tvLicenceNo = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_licence, "field 'tvLicenceNo'", EditText.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_contacts, "field 'tvContacts'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_phone, "field 'tvPhone'", EditText.class);
    // Each XWEditText bound here is followed by the TagFlowLayout whose id names the same topic.
    target.etPhenomenon = Utils.findRequiredViewAsType(source, R.id.et_order_rectification_phenomenon, "field 'etPhenomenon'", XWEditText.class);
    target.flPhenomenon = Utils.findRequiredViewAsType(source, R.id.flowLayout_phenomenon, "field 'flPhenomenon'", TagFlowLayout.class);
    target.etRegulations = Utils.findRequiredViewAsType(source, R.id.et_order_rectification_regulations, "field 'etRegulations'", XWEditText.class);
    target.flRegulations = Utils.findRequiredViewAsType(source, R.id.flowLayout_regulations, "field 'flRegulations'", TagFlowLayout.class);
    target.etBehavior = Utils.findRequiredViewAsType(source, R.id.et_order_rectification_behavior, "field 'etBehavior'", XWEditText.class);
    target.flBehavior = Utils.findRequiredViewAsType(source, R.id.flowLayout_behavior, "field 'flBehavior'", TagFlowLayout.class);
    target.etBasis = Utils.findRequiredViewAsType(source, R.id.et_order_rectification_basis, "field 'etBasis'", XWEditText.class);
    target.flBasis = Utils.findRequiredViewAsType(source, R.id.flowLayout_basis, "field 'flBasis'", TagFlowLayout.class);
    target.etDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.et_order_rectification_delivery_place, "field 'etDeliveryAddress'", EditText.class);
    target.etPunishDays = Utils.findRequiredViewAsType(source, R.id.et_order_rectification_notice_order, "field 'etPunishDays'", EditText.class);
    target.flSdFs = Utils.findRequiredViewAsType(source, R.id.fl_sd_fs, "field 'flSdFs'", TagFlowLayout.class);
    // btnSure has no activity field; only its listener is attached, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onClickedView'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddOrderRectificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a second unbind hit the check above.
    this.target = null;

    target.tvTime = null;
    target.etRecordPerson = null;
    target.tvInspectPerson = null;
    target.tvCompany = null;
    target.tvCompanyAddr = null;
    target.tvLicenceNo = null;
    target.tvContacts = null;
    target.tvPhone = null;
    target.etPhenomenon = null;
    target.flPhenomenon = null;
    target.etRegulations = null;
    target.flRegulations = null;
    target.etBehavior = null;
    target.flBehavior = null;
    target.etBasis = null;
    target.flBasis = null;
    target.etDeliveryAddress = null;
    target.etPunishDays = null;
    target.flSdFs = null;

    // Removing the listeners drops the anonymous listeners' references to the activity held by
    // these views.
    tvInspectPersonView.setOnClickListener(null);
    tvInspectPersonView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
