// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class LogOffActivity_ViewBinding implements Unbinder {
  private LogOffActivity target;

  @UiThread
  public LogOffActivity_ViewBinding(LogOffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogOffActivity_ViewBinding(LogOffActivity target, View source) {
    this.target = target;

    target.rgReason = Utils.findRequiredViewAsType(source, R.id.rg_reason, "field 'rgReason'", RadioGroup.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'sureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogOffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgReason = null;
    target.sureTv = null;
  }
}
