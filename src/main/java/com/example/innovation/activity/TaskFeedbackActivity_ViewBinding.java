/*
 * Connects TaskFeedbackActivity to its layout in ButterKnife's style. The constructor finds each
 * view by resource id, stores it in the matching @BindView field of the activity, and routes
 * clicks on the executor label, back icon and submit button to the activity's onClick through
 * debouncing listeners. unbind reverses this by nulling those fields and detaching the listeners,
 * and it may run only once per binding.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class TaskFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which marks the binding as cleared.
   */
  private TaskFeedbackActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners later.
   */
  private View tvExecutorView;
  private View ivBackView;
  private View tvSureView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public TaskFeedbackActivity_ViewBinding(TaskFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException, naming the field in its message, when the
   * id is absent from the view tree or the view has an unexpected type.
   */
  public TaskFeedbackActivity_ViewBinding(final TaskFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_fullName, "field 'tvFullName'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.reasonRv = Utils.findRequiredViewAsType(source, R.id.reason_rv, "field 'reasonRv'", RecyclerView.class);
    // tv_executor is both a bound field and a click target, so it is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_executor, "field 'tvExecutor' and method 'onClick'");
    target.tvExecutor = Utils.castView(view, R.id.tv_executor, "field 'tvExecutor'", TextView.class);
    tvExecutorView = view;
    // The debouncing listener ignores a click that arrives too soon after a previous one, then
    // forwards the clicked view to the activity's shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qualifiedRb = Utils.findRequiredViewAsType(source, R.id.qualified_rb, "field 'qualifiedRb'", RadioButton.class);
    target.unqualifiedRb = Utils.findRequiredViewAsType(source, R.id.unqualified_rb, "field 'unqualifiedRb'", RadioButton.class);
    target.closeRb = Utils.findRequiredViewAsType(source, R.id.close_rb, "field 'closeRb'", RadioButton.class);
    target.statusRg = Utils.findRequiredViewAsType(source, R.id.status_rg, "field 'statusRg'", RadioGroup.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'photoRv'", RecyclerView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", NestedScrollView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.explainLayout = Utils.findRequiredViewAsType(source, R.id.explain_layout, "field 'explainLayout'", LinearLayout.class);
    // The back icon has no field in the activity and is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskFeedbackActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCompanyName = null;
    target.tvFullName = null;
    target.tvContact = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvReason = null;
    target.llReason = null;
    target.reasonRv = null;
    target.tvExecutor = null;
    target.qualifiedRb = null;
    target.unqualifiedRb = null;
    target.closeRb = null;
    target.statusRg = null;
    target.etExplain = null;
    target.photoRv = null;
    target.mContainer = null;
    target.tvExplain = null;
    target.explainLayout = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    tvExecutorView.setOnClickListener(null);
    tvExecutorView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
