/*
 * Wires ThirdEnterpriseInfoActivity's views by looking up each required view by id under a root
 * view, casting it to the field's type and storing it on the target. Six clickable views get a
 * debouncing listener that forwards to target.onViewClicked. Those six views are also kept here so
 * unbind can detach their listeners, after which unbind nulls every target field the constructor
 * set. A binding can be unbound only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ThirdEnterpriseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ThirdEnterpriseInfoActivity target;

  /**
   * Held only so unbind can remove the click listener, like the five view fields below.
   */
  private View backView;

  private View streetView;

  private View supervisionView;

  private View qyTypeView;

  private View dwView;

  private View examineView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  public ThirdEnterpriseInfoActivity_ViewBinding(ThirdEnterpriseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThirdEnterpriseInfoActivity_ViewBinding(final ThirdEnterpriseInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is absent or the view has another type, so a
    // layout missing any of these ids cannot be bound.
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // Clickable views are found as plain View first and then cast, so the same reference can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // Lets one click through and drops rapid repeats; every handler passes the clicked view, so
    // onViewClicked tells the six apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameOfRegistration = Utils.findRequiredViewAsType(source, R.id.name_of_registration, "field 'nameOfRegistration'", EditText.class);
    target.nameOfStore = Utils.findRequiredViewAsType(source, R.id.name_of_store, "field 'nameOfStore'", EditText.class);
    target.inputChoseRegion = Utils.findRequiredViewAsType(source, R.id.input_chose_region, "field 'inputChoseRegion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_chose_street, "field 'tvStreet' and method 'onViewClicked'");
    target.tvStreet = Utils.castView(view, R.id.btn_chose_street, "field 'tvStreet'", TextView.class);
    streetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAddr = Utils.findRequiredViewAsType(source, R.id.input_detailed_address, "field 'etDetailAddr'", EditText.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.inputLicenseKey = Utils.findRequiredViewAsType(source, R.id.input_licenseKey, "field 'inputLicenseKey'", EditText.class);
    target.inputYyZz = Utils.findRequiredViewAsType(source, R.id.input_yy_zz, "field 'inputYyZz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_text, "field 'chooseSupervision' and method 'onViewClicked'");
    target.chooseSupervision = Utils.castView(view, R.id.choose_text, "field 'chooseSupervision'", TextView.class);
    supervisionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_qy_type, "field 'chooseQyType' and method 'onViewClicked'");
    target.chooseQyType = Utils.castView(view, R.id.choose_qy_type, "field 'chooseQyType'", TextView.class);
    qyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_dw, "field 'chooseDw' and method 'onViewClicked'");
    target.chooseDw = Utils.castView(view, R.id.choose_dw, "field 'chooseDw'", TextView.class);
    dwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flBelongArea = Utils.findRequiredViewAsType(source, R.id.fl_belongArea, "field 'flBelongArea'", TagFlowLayout.class);
    target.ryLicense = Utils.findRequiredViewAsType(source, R.id.photo_license, "field 'ryLicense'", RecyclerView.class);
    target.ryFood = Utils.findRequiredViewAsType(source, R.id.photo_food, "field 'ryFood'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_examine, "field 'btnExamine' and method 'onViewClicked'");
    target.btnExamine = Utils.castView(view, R.id.btn_examine, "field 'btnExamine'", TextView.class);
    examineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdEnterpriseInfoActivity target = this.target;
    // Checking before clearing makes a second unbind throw rather than run again on a cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local and the field cleared first, so the rest works on the saved
    // reference.
    this.target = null;

    target.ibAdd = null;
    target.tvSave = null;
    target.ivBack = null;
    target.nameOfRegistration = null;
    target.nameOfStore = null;
    target.inputChoseRegion = null;
    target.tvStreet = null;
    target.etDetailAddr = null;
    target.inputName = null;
    target.inputPhone = null;
    target.inputLicenseKey = null;
    target.inputYyZz = null;
    target.chooseSupervision = null;
    target.chooseQyType = null;
    target.chooseDw = null;
    target.flBelongArea = null;
    target.ryLicense = null;
    target.ryFood = null;
    target.btnExamine = null;

    // Removing the listeners drops each view's reference back to the activity through the
    // anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
    streetView.setOnClickListener(null);
    streetView = null;
    supervisionView.setOnClickListener(null);
    supervisionView = null;
    qyTypeView.setOnClickListener(null);
    qyTypeView = null;
    dwView.setOnClickListener(null);
    dwView = null;
    examineView.setOnClickListener(null);
    examineView = null;
  }
}
