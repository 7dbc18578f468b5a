/*
 * Connects the fields and click handler of OrderRectificationActivity to views in a layout. The
 * constructor looks up each view by id under the given root, stores it in the activity's field as
 * a TextView, and gives the save view a debounced listener that calls onViewClicked. unbind undoes
 * this: it clears the target, nulls every bound field and removes the listener, and a second call
 * throws.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class OrderRectificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeat unbind is detected.
   */
  private OrderRectificationActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View saveView;

  public OrderRectificationActivity_ViewBinding(OrderRectificationActivity target) {
    // Uses the window's decor view as root, so ids are searched in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderRectificationActivity_ViewBinding(final OrderRectificationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a TextView, putting
    // the quoted field description into the message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_time, "field 'tvTime'", TextView.class);
    target.tvRecordPerson = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_record_person, "field 'tvRecordPerson'", TextView.class);
    target.tvInspectPerson = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_inspect_person, "field 'tvInspectPerson'", TextView.class);
    target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_frequency, "field 'tvFrequency'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_company, "field 'tvCompany'", TextView.class);
    target.tvCompanyAddr = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_company_address, "field 'tvCompanyAddr'", TextView.class);
    target.tvLicence = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_licence, "field 'tvLicence'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_contacts, "field 'tvContacts'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_phone, "field 'tvPhone'", TextView.class);
    target.tvPhenomenon = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_phenomenon, "field 'tvPhenomenon'", TextView.class);
    target.tvRegulations = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_regulations, "field 'tvRegulations'", TextView.class);
    target.tvBehavior = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_behavior, "field 'tvBehavior'", TextView.class);
    target.tvBasis = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_basis, "field 'tvBasis'", TextView.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_notify, "field 'tvNotify'", TextView.class);
    target.tvDeliveryPlace = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_delivery_place, "field 'tvDeliveryPlace'", TextView.class);
    target.tvDeliveryMode = Utils.findRequiredViewAsType(source, R.id.tv_order_rectification_delivery_mode, "field 'tvDeliveryMode'", TextView.class);
    // tv_save is looked up once as a plain View because it serves both the mTvSave field and the
    // click handler.
    View view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveView = view;
    // DebouncingOnClickListener drops taps that follow too quickly on an earlier one, so a fast
    // double tap does not start print twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderRectificationActivity target = this.target;
    // Checked before clearing so calling unbind twice fails loudly instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.tvTime = null;
    target.tvRecordPerson = null;
    target.tvInspectPerson = null;
    target.tvFrequency = null;
    target.tvCompany = null;
    target.tvCompanyAddr = null;
    target.tvLicence = null;
    target.tvContacts = null;
    target.tvPhone = null;
    target.tvPhenomenon = null;
    target.tvRegulations = null;
    target.tvBehavior = null;
    target.tvBasis = null;
    target.tvNotify = null;
    target.tvDeliveryPlace = null;
    target.tvDeliveryMode = null;
    target.mTvSave = null;

    // Removes the listener so the view no longer calls back into the activity.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
