/*
 * Connects each view field of the certificate list's row holder to its widget in the row, and
 * clears those fields again. The constructor looks up all eleven widgets by resource ID with a
 * type check and stores the holder in target. unbind reads target, nulls it and sets every field
 * back to null, so it may run at most once per binding.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ElectronicHealthCertificateAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It becomes null once unbind has run, which is how a second
   * unbind call is detected.
   */
  private ElectronicHealthCertificateAdapter.ViewHolder target;

  @UiThread
  public ElectronicHealthCertificateAdapter$ViewHolder_ViewBinding(
      ElectronicHealthCertificateAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup must find a view under source with this ID and of the given class, or it throws
    // with the quoted field name in the message. A layout that lacks any of these IDs therefore
    // fails when the holder is created, not later during binding.
    target.ivHealthCard = Utils.findRequiredViewAsType(source, R.id.iv_health_card, "field 'ivHealthCard'", RoundedImageView.class);
    target.ivHealthCardCode = Utils.findRequiredViewAsType(source, R.id.iv_health_card_code, "field 'ivHealthCardCode'", ImageView.class);
    target.tvHealthName = Utils.findRequiredViewAsType(source, R.id.tv_health_name, "field 'tvHealthName'", TextView.class);
    target.tvHealthNumber = Utils.findRequiredViewAsType(source, R.id.tv_health_number, "field 'tvHealthNumber'", TextView.class);
    target.tvHealthAge = Utils.findRequiredViewAsType(source, R.id.tv_health_age, "field 'tvHealthAge'", TextView.class);
    target.tvHealthSex = Utils.findRequiredViewAsType(source, R.id.tv_health_sex, "field 'tvHealthSex'", TextView.class);
    target.tvHealthType = Utils.findRequiredViewAsType(source, R.id.tv_health_work_type, "field 'tvHealthType'", TextView.class);
    target.tvHealthIssuingTime = Utils.findRequiredViewAsType(source, R.id.tv_health_issuing_time, "field 'tvHealthIssuingTime'", TextView.class);
    target.tvHealthTerm = Utils.findRequiredViewAsType(source, R.id.tv_health_validity_term, "field 'tvHealthTerm'", TextView.class);
    target.tvHealthIssuingUnit = Utils.findRequiredViewAsType(source, R.id.tv_health_issuing_unit, "field 'tvHealthIssuingUnit'", TextView.class);
    target.imgCuo = Utils.findRequiredViewAsType(source, R.id.img_cuo, "field 'imgCuo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicHealthCertificateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw at the check above instead of
    // touching the holder again.
    this.target = null;

    target.ivHealthCard = null;
    target.ivHealthCardCode = null;
    target.tvHealthName = null;
    target.tvHealthNumber = null;
    target.tvHealthAge = null;
    target.tvHealthSex = null;
    target.tvHealthType = null;
    target.tvHealthIssuingTime = null;
    target.tvHealthTerm = null;
    target.tvHealthIssuingUnit = null;
    target.imgCuo = null;
  }
}
