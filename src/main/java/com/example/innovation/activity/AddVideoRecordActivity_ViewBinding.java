// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AddVideoRecordActivity_ViewBinding implements Unbinder {
  private AddVideoRecordActivity target;

  private View view7f0a0122;

  private View view7f0a011d;

  private View view7f0a0125;

  @UiThread
  public AddVideoRecordActivity_ViewBinding(AddVideoRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVideoRecordActivity_ViewBinding(final AddVideoRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mPhotoRv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'mPhotoRv'", RecyclerView.class);
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTvPerson'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvRecorder = Utils.findRequiredViewAsType(source, R.id.tv_recorder, "field 'mTvRecorder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lawPerson, "field 'mTvLawPerson' and method 'onViewClicked'");
    target.mTvLawPerson = Utils.castView(view, R.id.tv_lawPerson, "field 'mTvLawPerson'", TextView.class);
    view7f0a0122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f0a0125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVideoRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvAddress = null;
    target.mPhotoRv = null;
    target.mTvPerson = null;
    target.mTvPhone = null;
    target.mTvRecorder = null;
    target.mTvLawPerson = null;
    target.mEtCode = null;
    target.mTvTitle = null;

    view7f0a0122.setOnClickListener(null);
    view7f0a0122 = null;
    view7f0a011d.setOnClickListener(null);
    view7f0a011d = null;
    view7f0a0125.setOnClickListener(null);
    view7f0a0125 = null;
  }
}
