/*
 * Wires QiyeCertificateUploadActivity's views. The constructor finds each required view by id in
 * the source view and casts it into the matching activity field. It also attaches listeners that
 * send taps on jkz_number, btnSure and btnScreen to onViewClicked. unbind clears the fields and
 * listeners and can run only once.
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

public class QiyeCertificateUploadActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the called-once guard.
   */
  private QiyeCertificateUploadActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners. btnScreen has no field in the
   * activity, so this is its only reference.
   */
  private View jkzNumberView;

  private View btnSureView;

  private View btnScreenView;

  public QiyeCertificateUploadActivity_ViewBinding(QiyeCertificateUploadActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public QiyeCertificateUploadActivity_ViewBinding(final QiyeCertificateUploadActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup fail instead of leaving the field
    // null.
    target.llJkz = Utils.findRequiredViewAsType(source, R.id.ll_jkz, "field 'llJkz'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.jkz_number, "field 'jkzNumber' and method 'onViewClicked'");
    target.jkzNumber = Utils.castView(view, R.id.jkz_number, "field 'jkzNumber'", TextView.class);
    jkzNumberView = view;
    // Debouncing filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnShow = Utils.findRequiredViewAsType(source, R.id.btn_show, "field 'btnShow'", TextView.class);
    target.llview = Utils.findRequiredViewAsType(source, R.id.llview, "field 'llview'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.btnScreen, "method 'onViewClicked'");
    btnScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QiyeCertificateUploadActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llJkz = null;
    target.jkzNumber = null;
    target.btnShow = null;
    target.llview = null;
    target.noTitle = null;
    target.businessLicenseNumber = null;
    target.imageTitle = null;
    target.businessLicensePhotoRecyclerView = null;
    target.btnSure = null;

    // Listeners are detached so the views no longer hold the activity after unbinding.
    jkzNumberView.setOnClickListener(null);
    jkzNumberView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnScreenView.setOnClickListener(null);
    btnScreenView = null;
  }
}
