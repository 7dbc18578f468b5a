/*
 * Binds the activity's views and click handling by id. The constructor looks up each required view
 * in the source view, casts it to the field's type and stores it on the target. It also attaches a
 * debouncing listener to jkz_number and btnSure that forwards clicks to onViewClicked. unbind
 * clears those fields and listeners, and it can run only once.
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

public class QiyeModifyCertificateActivity_ViewBinding implements Unbinder {
  private QiyeModifyCertificateActivity target;

  private View jkzNumberClickView;
  private View btnSureClickView;

  public QiyeModifyCertificateActivity_ViewBinding(QiyeModifyCertificateActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public QiyeModifyCertificateActivity_ViewBinding(final QiyeModifyCertificateActivity target,
      View source) {
    this.target = target;

    target.llJkz = Utils.findRequiredViewAsType(source, R.id.ll_jkz, "field 'llJkz'", LinearLayout.class);
    View view;
    // The view is held both as the typed field and in jkzNumberClickView, so unbind can later
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.jkz_number, "field 'jkzNumber' and method 'onViewClicked'");
    target.jkzNumber = Utils.castView(view, R.id.jkz_number, "field 'jkzNumber'", TextView.class);
    jkzNumberClickView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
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
    btnSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QiyeModifyCertificateActivity target = this.target;
    // A second unbind fails here because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llJkz = null;
    target.jkzNumber = null;
    target.noTitle = null;
    target.businessLicenseNumber = null;
    target.imageTitle = null;
    target.businessLicensePhotoRecyclerView = null;
    target.btnSure = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // old target.
    jkzNumberClickView.setOnClickListener(null);
    jkzNumberClickView = null;
    btnSureClickView.setOnClickListener(null);
    btnSureClickView = null;
  }
}
