/*
 * Links ModifyCompanyInfoActivity's five annotated view fields to views found by id under a root
 * view. Clicks on btnSure go to onViewClicked through a debouncing listener. unbind clears those
 * fields and that listener, and may run only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.flowlayout.BaseFlowLayout;

public class ModifyCompanyInfoActivity_ViewBinding implements Unbinder {
  private ModifyCompanyInfoActivity target;

  private View view7f0a011a;

  public ModifyCompanyInfoActivity_ViewBinding(ModifyCompanyInfoActivity target) {
    // With no root given, the activity window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyCompanyInfoActivity_ViewBinding(final ModifyCompanyInfoActivity target, View source) {
    this.target = target;

    target.ndPj = Utils.findRequiredViewAsType(source, R.id.nd_pj, "field 'ndPj'", RadioGroup.class);
    target.dtPj = Utils.findRequiredViewAsType(source, R.id.dt_pj, "field 'dtPj'", RadioGroup.class);
    target.labelGridView = Utils.findRequiredViewAsType(source, R.id.labelGridView, "field 'labelGridView'", BaseFlowLayout.class);
    target.newLabelGridView = Utils.findRequiredViewAsType(source, R.id.newlabelGridView, "field 'newLabelGridView'", BaseFlowLayout.class);
    View view;
    // Each lookup of a required view fails when its id is missing from the layout; the string
    // names the field for that error.
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    // Kept so that unbind can detach the click listener from the same button.
    view7f0a011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyCompanyInfoActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ndPj = null;
    target.dtPj = null;
    target.labelGridView = null;
    target.newLabelGridView = null;
    target.btnSure = null;

    view7f0a011a.setOnClickListener(null);
    view7f0a011a = null;
  }
}
