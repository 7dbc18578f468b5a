/*
 * Looks up twenty-four views of NewShopRegisterActivity under a root view and stores each in the
 * matching activity field. Unlike the other bindings, it sets no click listeners, so it keeps no
 * views of its own and unbind only nulls the target's fields. Any click handling for buttons such
 * as btnSure, imgAddYy or deleteXkz therefore has to be set up by the activity itself. unbind
 * nulls target first, so a second call throws IllegalStateException.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NewShopRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null afterwards marks the bindings as
   * cleared.
   */
  private NewShopRegisterActivity target;

  public NewShopRegisterActivity_ViewBinding(NewShopRegisterActivity target) {
    // The decor view is the root, so the activity's layout must be in place before this runs, or
    // the first missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is only written to here, never captured by a listener, so the constructor needs no
   * state besides the target field.
   */
  public NewShopRegisterActivity_ViewBinding(NewShopRegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing under source or the view
    // is not of the given class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.nameOfRegistration = Utils.findRequiredViewAsType(source, R.id.name_of_registration, "field 'nameOfRegistration'", EditText.class);
    target.nameOfStore = Utils.findRequiredViewAsType(source, R.id.name_of_store, "field 'nameOfStore'", EditText.class);
    target.inputChoseRegion = Utils.findRequiredViewAsType(source, R.id.input_chose_region, "field 'inputChoseRegion'", EditText.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.inputLicenseKey = Utils.findRequiredViewAsType(source, R.id.input_licenseKey, "field 'inputLicenseKey'", EditText.class);
    target.inputYyZz = Utils.findRequiredViewAsType(source, R.id.input_yy_zz, "field 'inputYyZz'", EditText.class);
    target.chooseDw = Utils.findRequiredViewAsType(source, R.id.choose_dw, "field 'chooseDw'", TextView.class);
    target.belongArea = Utils.findRequiredViewAsType(source, R.id.belong_area, "field 'belongArea'", TextView.class);
    // flBelongArea is cast to TagFlowLayout, so the layout must declare that class for this id.
    target.flBelongArea = Utils.findRequiredViewAsType(source, R.id.fl_belongArea, "field 'flBelongArea'", TagFlowLayout.class);
    target.imgAddYy = Utils.findRequiredViewAsType(source, R.id.img_add_yy, "field 'imgAddYy'", ImageView.class);
    target.imgAddXkz = Utils.findRequiredViewAsType(source, R.id.img_add_xkz, "field 'imgAddXkz'", ImageView.class);
    // btnSure is only found and cast here; no click listener is attached by this binding.
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
    target.tvJgj = Utils.findRequiredViewAsType(source, R.id.tv_jgj, "field 'tvJgj'", TextView.class);
    target.rlJgj = Utils.findRequiredViewAsType(source, R.id.rl_jgj, "field 'rlJgj'", RelativeLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.chosedText = Utils.findRequiredViewAsType(source, R.id.chosed_text, "field 'chosedText'", TextView.class);
    target.tvQm = Utils.findRequiredViewAsType(source, R.id.tv_qm, "field 'tvQm'", TextView.class);
    target.btnChoseStreet = Utils.findRequiredViewAsType(source, R.id.btn_chose_street, "field 'btnChoseStreet'", TextView.class);
    target.inputDetailedAddress = Utils.findRequiredViewAsType(source, R.id.input_detailed_address, "field 'inputDetailedAddress'", EditText.class);
    // Both delete buttons are cast to ImageButton, unlike the TextView and ImageView fields around
    // them, so the layout must use that class for these ids.
    target.deleteYy = Utils.findRequiredViewAsType(source, R.id.delete_yy, "field 'deleteYy'", ImageButton.class);
    target.deleteXkz = Utils.findRequiredViewAsType(source, R.id.delete_xkz, "field 'deleteXkz'", ImageButton.class);
  }

  @Override
  public void unbind() {
    NewShopRegisterActivity target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails without touching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same twenty-four fields the constructor assigned, so the activity keeps no view
    // references after unbind.
    target.ivBack = null;
    target.rltitle = null;
    target.nameOfRegistration = null;
    target.nameOfStore = null;
    target.inputChoseRegion = null;
    target.inputName = null;
    target.inputPhone = null;
    target.inputLicenseKey = null;
    target.inputYyZz = null;
    target.chooseDw = null;
    target.belongArea = null;
    target.flBelongArea = null;
    target.imgAddYy = null;
    target.imgAddXkz = null;
    target.btnSure = null;
    target.tvJgj = null;
    target.rlJgj = null;
    target.text = null;
    target.chosedText = null;
    target.tvQm = null;
    target.btnChoseStreet = null;
    target.inputDetailedAddress = null;
    target.deleteYy = null;
    target.deleteXkz = null;
  }
}
