// Generated code from Butter Knife. Do not modify!
package com.example.innovation.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CertificateUploadingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CertificateUploadingAdapter.ViewHolder target;

  @UiThread
  public CertificateUploadingAdapter$ViewHolder_ViewBinding(
      CertificateUploadingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.noTitle = Utils.findRequiredViewAsType(source, R.id.no_title, "field 'noTitle'", TextView.class);
    target.businessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.business_license_number, "field 'businessLicenseNumber'", EditText.class);
    target.businessLicensePhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.business_license_photo_recycler_view, "field 'businessLicensePhotoRecyclerView'", RecyclerView.class);
    target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", TextView.class);
    target.llJkz = Utils.findRequiredViewAsType(source, R.id.ll_jkz, "field 'llJkz'", LinearLayout.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    target.jkzNumber = Utils.findRequiredViewAsType(source, R.id.jkz_number, "field 'jkzNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateUploadingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noTitle = null;
    target.businessLicenseNumber = null;
    target.businessLicensePhotoRecyclerView = null;
    target.imageTitle = null;
    target.llJkz = null;
    target.btnEdit = null;
    target.jkzNumber = null;
  }
}
