/*
 * Connects the activity's annotated view fields to views found in a source view, normally the
 * window's decor view. Clicks on the date field and the confirm button are routed through
 * debouncing listeners to onViewClicked. unbind clears those fields and listeners and throws if
 * called a second time.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class ModifyCertificateUploadingActivity_ViewBinding implements Unbinder {
  private ModifyCertificateUploadingActivity target;

  private View jkzNumberView;

  private View btnSureView;

  public ModifyCertificateUploadingActivity_ViewBinding(ModifyCertificateUploadingActivity target) {
    // The activity's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyCertificateUploadingActivity_ViewBinding(final ModifyCertificateUploadingActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type, so the layout must
    // contain every one of these views.
    target.llJkz = Utils.findRequiredViewAsType(source, R.id.ll_jkz, "field 'llJkz'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.jkz_number, "field 'jkzNumber' and method 'onViewClicked'");
    target.jkzNumber = Utils.castView(view, R.id.jkz_number, "field 'jkzNumber'", TextView.class);
    // Keeps the view so unbind can detach its listener later.
    jkzNumberView = view;
    // The debouncing listener drops clicks that arrive too quickly after one another, which keeps
    // a double tap from opening the picker or submitting twice.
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
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyCertificateUploadingActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llJkz = null;
    target.jkzNumber = null;
    target.noTitle = null;
    target.businessLicenseNumber = null;
    target.imageTitle = null;
    target.businessLicensePhotoRecyclerView = null;
    target.btnSure = null;

    // Listeners are removed so the views no longer hold the activity through the click handlers.
    jkzNumberView.setOnClickListener(null);
    jkzNumberView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
