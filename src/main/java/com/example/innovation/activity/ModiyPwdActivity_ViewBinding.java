// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ModiyPwdActivity_ViewBinding implements Unbinder {
  private ModiyPwdActivity target;

  private View view7f0a0293;

  @UiThread
  public ModiyPwdActivity_ViewBinding(ModiyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModiyPwdActivity_ViewBinding(final ModiyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewPwd'", EditText.class);
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.et_repwd, "field 'etRePwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'save'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0a0293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModiyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etNewPwd = null;
    target.etRePwd = null;
    target.tvSubmit = null;

    view7f0a0293.setOnClickListener(null);
    view7f0a0293 = null;
  }
}
