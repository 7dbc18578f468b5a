/*
 * Connects an AdminDetailActivity to its layout: the constructor finds each required view under
 * the source view, stores it in the activity's matching field cast to the expected type, and gives
 * six clickable views a listener that forwards each click to the activity's single onViewClicked
 * method. Those six views are also kept in this object's own fields so that unbind can detach
 * their listeners later. Build the binding once, after the layout is set; unbind undoes all of it
 * and may run only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AdminDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released, and a second unbind call
   * throws.
   */
  private AdminDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other five view fields serve
   * the same purpose for their views.
   */
  private View tvSaveView;
  private View tvOpenDateView;
  private View tvClassifyView;
  private View addPicView;
  private View picLayoutView;
  private View deleteView;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set or the required lookups fail.
   */
  public AdminDetailActivity_ViewBinding(AdminDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener captures it.
   */
  public AdminDetailActivity_ViewBinding(final AdminDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A view that is both a field and a click source is found once and then cast, so the field and
    // the listener refer to the same instance.
    View view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call this same method, so the activity has to tell clicks apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mSexRg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'mSexRg'", RadioGroup.class);
    target.mSexMan = Utils.findRequiredViewAsType(source, R.id.sex_man, "field 'mSexMan'", RadioButton.class);
    target.mSexWoman = Utils.findRequiredViewAsType(source, R.id.sex_woman, "field 'mSexWoman'", RadioButton.class);
    target.mEtCertificateNo = Utils.findRequiredViewAsType(source, R.id.et_certificateNo, "field 'mEtCertificateNo'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'mEtIdCard'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mEtLicenseAddress = Utils.findRequiredViewAsType(source, R.id.et_license_address, "field 'mEtLicenseAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_open_date, "field 'mTvOpenDate' and method 'onViewClicked'");
    target.mTvOpenDate = Utils.castView(view, R.id.tv_open_date, "field 'mTvOpenDate'", TextView.class);
    tvOpenDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'mTvClassify' and method 'onViewClicked'");
    target.mTvClassify = Utils.castView(view, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    tvClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_pic, "field 'mAddPic' and method 'onViewClicked'");
    target.mAddPic = Utils.castView(view, R.id.add_pic, "field 'mAddPic'", RoundedImageView.class);
    addPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mImage is bound only as a field and gets no click listener, so unbind has no listener of its
    // to remove.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.pic_layout, "field 'mPicLayout' and method 'onViewClicked'");
    target.mPicLayout = Utils.castView(view, R.id.pic_layout, "field 'mPicLayout'", RelativeLayout.class);
    picLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageButton.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is cleared before the activity's fields are nulled, so a repeated call fails the
    // null check instead of working on released views.
    AdminDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no references to its views after unbind.
    target.mTvTitle = null;
    target.mTvSave = null;
    target.mEtName = null;
    target.mSexRg = null;
    target.mSexMan = null;
    target.mSexWoman = null;
    target.mEtCertificateNo = null;
    target.mEtIdCard = null;
    target.mEtPhone = null;
    target.mTvAddress = null;
    target.mEtLicenseAddress = null;
    target.mTvOpenDate = null;
    target.mTvClassify = null;
    target.mAddPic = null;
    target.mImage = null;
    target.mPicLayout = null;
    target.mDelete = null;

    // Removing each listener drops the anonymous callbacks, each of which holds the activity, from
    // the views.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvOpenDateView.setOnClickListener(null);
    tvOpenDateView = null;
    tvClassifyView.setOnClickListener(null);
    tvClassifyView = null;
    addPicView.setOnClickListener(null);
    addPicView = null;
    picLayoutView.setOnClickListener(null);
    picLayoutView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
