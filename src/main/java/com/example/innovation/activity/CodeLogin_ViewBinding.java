// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CodeLogin_ViewBinding implements Unbinder {
  private CodeLogin target;

  @UiThread
  public CodeLogin_ViewBinding(CodeLogin target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeLogin_ViewBinding(CodeLogin target, View source) {
    this.target = target;

    target.tvGb = Utils.findRequiredViewAsType(source, R.id.gb, "field 'tvGb'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeLogin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGb = null;
    target.tvCancel = null;
    target.tvLogin = null;
  }
}
