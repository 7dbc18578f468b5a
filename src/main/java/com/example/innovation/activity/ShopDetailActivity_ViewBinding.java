// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.mm = Utils.findRequiredViewAsType(source, R.id.mm, "field 'mm'", TextView.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.pbSmall = Utils.findRequiredViewAsType(source, R.id.pb_small, "field 'pbSmall'", ProgressBar.class);
    target.pbConnect = Utils.findRequiredViewAsType(source, R.id.pb_connect, "field 'pbConnect'", ProgressBar.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.nameOfStore = Utils.findRequiredViewAsType(source, R.id.name_of_store, "field 'nameOfStore'", EditText.class);
    target.flType = Utils.findRequiredViewAsType(source, R.id.fl_type, "field 'flType'", TagFlowLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.btnChoseStreet = Utils.findRequiredViewAsType(source, R.id.btn_chose_street, "field 'btnChoseStreet'", TextView.class);
    target.inputChoseRegion = Utils.findRequiredViewAsType(source, R.id.input_chose_region, "field 'inputChoseRegion'", EditText.class);
    target.btnGetGPS = Utils.findRequiredViewAsType(source, R.id.btn_get_GPS, "field 'btnGetGPS'", TextView.class);
    target.nameOfRegistration = Utils.findRequiredViewAsType(source, R.id.name_of_registration, "field 'nameOfRegistration'", EditText.class);
    target.inputLicenseKey = Utils.findRequiredViewAsType(source, R.id.input_licenseKey, "field 'inputLicenseKey'", EditText.class);
    target.tvSelTime = Utils.findRequiredViewAsType(source, R.id.tv_selTime, "field 'tvSelTime'", TextView.class);
    target.btnStartTime = Utils.findRequiredViewAsType(source, R.id.btnStartTime, "field 'btnStartTime'", TextView.class);
    target.btnEndTime = Utils.findRequiredViewAsType(source, R.id.btnEndTime, "field 'btnEndTime'", TextView.class);
    target.ivSelTime = Utils.findRequiredViewAsType(source, R.id.iv_selTime, "field 'ivSelTime'", ImageView.class);
    target.belongArea = Utils.findRequiredViewAsType(source, R.id.belong_area, "field 'belongArea'", TextView.class);
    target.flBelongArea = Utils.findRequiredViewAsType(source, R.id.fl_belongArea, "field 'flBelongArea'", TagFlowLayout.class);
    target.flCookingStyle = Utils.findRequiredViewAsType(source, R.id.fl_cookingStyle, "field 'flCookingStyle'", TagFlowLayout.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
    target.chosedText = Utils.findRequiredViewAsType(source, R.id.chosed_text, "field 'chosedText'", TextView.class);
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", TagFlowLayout.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    target.lyMore = Utils.findRequiredViewAsType(source, R.id.ly_more, "field 'lyMore'", LinearLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.text = null;
    target.mm = null;
    target.rltitle = null;
    target.pbSmall = null;
    target.pbConnect = null;
    target.tvSave = null;
    target.inputName = null;
    target.inputPhone = null;
    target.nameOfStore = null;
    target.flType = null;
    target.flowLayout = null;
    target.btnChoseStreet = null;
    target.inputChoseRegion = null;
    target.btnGetGPS = null;
    target.nameOfRegistration = null;
    target.inputLicenseKey = null;
    target.tvSelTime = null;
    target.btnStartTime = null;
    target.btnEndTime = null;
    target.ivSelTime = null;
    target.belongArea = null;
    target.flBelongArea = null;
    target.flCookingStyle = null;
    target.btnSure = null;
    target.chosedText = null;
    target.flLabel = null;
    target.ibAdd = null;
    target.lyMore = null;
    target.ivSearch = null;
  }
}
