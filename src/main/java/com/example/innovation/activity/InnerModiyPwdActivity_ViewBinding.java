// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class InnerModiyPwdActivity_ViewBinding implements Unbinder {
  private InnerModiyPwdActivity target;

  private View view7f0a0293;

  private View view7f0a054a;

  private View view7f0a054b;

  private View view7f0a054c;

  @UiThread
  public InnerModiyPwdActivity_ViewBinding(InnerModiyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InnerModiyPwdActivity_ViewBinding(final InnerModiyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    target.tvSelTime = Utils.findRequiredViewAsType(source, R.id.tv_selTime, "field 'tvSelTime'", TextView.class);
    target.ivSelTime = Utils.findRequiredViewAsType(source, R.id.iv_selTime, "field 'ivSelTime'", ImageView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewPwd'", EditText.class);
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.et_repwd, "field 'etRePwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onclick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0a0293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kj, "field 'ivKj' and method 'onclick'");
    target.ivKj = Utils.castView(view, R.id.iv_kj, "field 'ivKj'", ImageView.class);
    view7f0a054a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kj0, "field 'ivKj0' and method 'onclick'");
    target.ivKj0 = Utils.castView(view, R.id.iv_kj0, "field 'ivKj0'", ImageView.class);
    view7f0a054b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_kj1, "field 'ivKj1' and method 'onclick'");
    target.ivKj1 = Utils.castView(view, R.id.iv_kj1, "field 'ivKj1'", ImageView.class);
    view7f0a054c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InnerModiyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ibAdd = null;
    target.tvSelTime = null;
    target.ivSelTime = null;
    target.etPwd = null;
    target.etNewPwd = null;
    target.etRePwd = null;
    target.tvSubmit = null;
    target.ivKj = null;
    target.ivKj0 = null;
    target.tvTitle = null;
    target.ivKj1 = null;

    view7f0a0293.setOnClickListener(null);
    view7f0a0293 = null;
    view7f0a054a.setOnClickListener(null);
    view7f0a054a = null;
    view7f0a054b.setOnClickListener(null);
    view7f0a054b = null;
    view7f0a054c.setOnClickListener(null);
    view7f0a054c = null;
  }
}
