/*
 * Binds AutoAlarmSettingAct to its layout: it finds the two EditTexts into the activity's fields
 * and attaches debouncing click listeners to the back and confirm views, both of which call the
 * activity's onClick. The one-argument constructor searches the window's decor view. unbind clears
 * the fields and listeners and can run only once, because a second call throws
 * IllegalStateException.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class AutoAlarmSettingAct_ViewBinding implements Unbinder {
  private AutoAlarmSettingAct target;

  /**
   * These views are kept so unbind can detach their listeners.
   */
  private View viewIvBack;

  private View viewTvSure;

  public AutoAlarmSettingAct_ViewBinding(AutoAlarmSettingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoAlarmSettingAct_ViewBinding(final AutoAlarmSettingAct target, View source) {
    this.target = target;

    View view;
    // These are required lookups, so a missing view fails here and the error names the field or
    // method given.
    target.etIntro0 = Utils.findRequiredViewAsType(source, R.id.et_intro0, "field 'etIntro0'", EditText.class);
    target.etIntro1 = Utils.findRequiredViewAsType(source, R.id.et_intro1, "field 'etIntro1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // The debouncing wrapper drops rapid repeat clicks, so one tap on confirm starts one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AutoAlarmSettingAct target = this.target;
    // target is cleared right after this check, so any later unbind reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIntro0 = null;
    target.etIntro1 = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
