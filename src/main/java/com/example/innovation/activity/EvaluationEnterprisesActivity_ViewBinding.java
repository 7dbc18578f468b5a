/*
 * Binds the five view fields of EvaluationEnterprisesActivity from a root view and sends clicks on
 * the company chooser and the confirm button to its onViewClicked, then undoes both on unbind. The
 * two clickable views share one handler, which tells them apart by view id.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

//评估企业
public class EvaluationEnterprisesActivity_ViewBinding implements Unbinder {
  private EvaluationEnterprisesActivity target;

  /**
   * Both clickable views are kept here so unbind can detach their listeners after the activity's
   * fields have been nulled.
   */
  private View btnChoseCompanyView;
  private View btnSureView;

  public EvaluationEnterprisesActivity_ViewBinding(EvaluationEnterprisesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationEnterprisesActivity_ViewBinding(final EvaluationEnterprisesActivity target,
      View source) {
    this.target = target;

    // One local is reused for both clickable views. Each view is fetched untyped, cast into its
    // field, saved, then given a debounced listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_chose_company, "field 'btnChoseCompany' and method 'onViewClicked'");
    target.btnChoseCompany = Utils.castView(view, R.id.btn_chose_company, "field 'btnChoseCompany'", RelativeLayout.class);
    btnChoseCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numberGroup = Utils.findRequiredViewAsType(source, R.id.numberGroup, "field 'numberGroup'", RadioGroup.class);
    target.componentDescription = Utils.findRequiredViewAsType(source, R.id.component_description, "field 'componentDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tvMarquee'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluationEnterprisesActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChoseCompany = null;
    target.numberGroup = null;
    target.componentDescription = null;
    target.btnSure = null;
    target.tvMarquee = null;

    // Each listener captures target, so they are removed to stop the views keeping the activity
    // alive.
    btnChoseCompanyView.setOnClickListener(null);
    btnChoseCompanyView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
