// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class BindPhoneAndUpdatePwd_ViewBinding implements Unbinder {
  private BindPhoneAndUpdatePwd target;

  private View view7f0a0693;

  private View view7f0a054c;

  private View view7f0a0695;

  private View view7f0a054a;

  @UiThread
  public BindPhoneAndUpdatePwd_ViewBinding(BindPhoneAndUpdatePwd target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneAndUpdatePwd_ViewBinding(final BindPhoneAndUpdatePwd target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSelTime = Utils.findRequiredViewAsType(source, R.id.iv_selTime, "field 'ivSelTime'", ImageView.class);
    target.tvSelTime = Utils.findRequiredViewAsType(source, R.id.tv_selTime, "field 'tvSelTime'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    view7f0a0693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pbSmall = Utils.findRequiredViewAsType(source, R.id.pb_small, "field 'pbSmall'", ProgressBar.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_kj1, "field 'ivKj1' and method 'onClick'");
    target.ivKj1 = Utils.castView(view, R.id.iv_kj1, "field 'ivKj1'", ImageView.class);
    view7f0a054c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view7f0a0695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pbConnect = Utils.findRequiredViewAsType(source, R.id.pb_connect, "field 'pbConnect'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_kj, "field 'ivKj' and method 'onClick'");
    target.ivKj = Utils.castView(view, R.id.iv_kj, "field 'ivKj'", ImageView.class);
    view7f0a054a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneAndUpdatePwd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSelTime = null;
    target.tvSelTime = null;
    target.tvSave = null;
    target.rltitle = null;
    target.etPhone = null;
    target.ibAdd = null;
    target.tvGetcode = null;
    target.pbSmall = null;
    target.etCode = null;
    target.etPwd = null;
    target.ivSearch = null;
    target.etPwd2 = null;
    target.ivKj1 = null;
    target.tvOk = null;
    target.pbConnect = null;
    target.ivKj = null;

    view7f0a0693.setOnClickListener(null);
    view7f0a0693 = null;
    view7f0a054c.setOnClickListener(null);
    view7f0a054c = null;
    view7f0a0695.setOnClickListener(null);
    view7f0a0695 = null;
    view7f0a054a.setOnClickListener(null);
    view7f0a054a = null;
  }
}
