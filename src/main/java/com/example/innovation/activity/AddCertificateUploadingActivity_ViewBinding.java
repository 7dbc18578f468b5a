/*
 * Wires AddCertificateUploadingActivity's ButterKnife fields to views found under a root view. It
 * also routes clicks on the date field, the type selector and the confirm button to onViewClicked.
 * The three clickable views are kept in fields so unbind can detach their listeners; unbind also
 * nulls every bound field and may run only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class AddCertificateUploadingActivity_ViewBinding implements Unbinder {
  private AddCertificateUploadingActivity target;

  private View view2131363092;

  private View view2131362068;

  private View view2131362074;

  /**
   * Uses the activity's window decor view as the root for every lookup.
   */
  public AddCertificateUploadingActivity_ViewBinding(AddCertificateUploadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCertificateUploadingActivity_ViewBinding(final AddCertificateUploadingActivity target,
      View source) {
    this.target = target;

    View view;
    target.llJkz = Utils.findRequiredViewAsType(source, R.id.ll_jkz, "field 'llJkz'", LinearLayout.class);
    // The description string names the field and method in the error reported when the view is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.jkz_number, "field 'jkzNumber' and method 'onViewClicked'");
    target.jkzNumber = Utils.castView(view, R.id.jkz_number, "field 'jkzNumber'", TextView.class);
    view2131363092 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after the previous click, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnShow = Utils.findRequiredViewAsType(source, R.id.btn_show, "field 'btnShow'", TextView.class);
    target.llview = Utils.findRequiredViewAsType(source, R.id.llview, "field 'llview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnScreen, "field 'btnScreen' and method 'onViewClicked'");
    target.btnScreen = Utils.castView(view, R.id.btnScreen, "field 'btnScreen'", FrameLayout.class);
    view2131362068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noTitle = Utils.findRequiredViewAsType(source, R.id.no_title, "field 'noTitle'", TextView.class);
    target.businessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.business_license_number, "field 'businessLicenseNumber'", EditText.class);
    target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", TextView.class);
    target.businessLicensePhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.business_license_photo_recycler_view, "field 'businessLicensePhotoRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    view2131362074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCertificateUploadingActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llJkz = null;
    target.jkzNumber = null;
    target.btnShow = null;
    target.llview = null;
    target.btnScreen = null;
    target.noTitle = null;
    target.businessLicenseNumber = null;
    target.imageTitle = null;
    target.businessLicensePhotoRecyclerView = null;
    target.btnSure = null;

    // Removing the listeners drops their references to the activity.
    view2131363092.setOnClickListener(null);
    view2131363092 = null;
    view2131362068.setOnClickListener(null);
    view2131362068 = null;
    view2131362074.setOnClickListener(null);
    view2131362074 = null;
  }
}
