// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class RuralDinnerActivity_ViewBinding implements Unbinder {
  private RuralDinnerActivity target;

  @UiThread
  public RuralDinnerActivity_ViewBinding(RuralDinnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuralDinnerActivity_ViewBinding(RuralDinnerActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lyBeiAn = Utils.findRequiredViewAsType(source, R.id.ly_bei_an, "field 'lyBeiAn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RuralDinnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lyBeiAn = null;
  }
}
