// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  private TaskDetailActivity target;

  private View view7f0a011d;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_fullName, "field 'tvFullName'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvExecutor = Utils.findRequiredViewAsType(source, R.id.tv_executor, "field 'tvExecutor'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'photoRv'", RecyclerView.class);
    target.tvPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_photo_title, "field 'tvPhotoTitle'", TextView.class);
    target.photoContainer = Utils.findRequiredViewAsType(source, R.id.photo_container, "field 'photoContainer'", RelativeLayout.class);
    target.executorLayout = Utils.findRequiredViewAsType(source, R.id.executor_layout, "field 'executorLayout'", LinearLayout.class);
    target.handleResultLayout = Utils.findRequiredViewAsType(source, R.id.handle_result, "field 'handleResultLayout'", LinearLayout.class);
    target.executorTitle = Utils.findRequiredViewAsType(source, R.id.tv_executorTitle, "field 'executorTitle'", TextView.class);
    target.executorLine = Utils.findRequiredView(source, R.id.line_executeUser, "field 'executorLine'");
    target.reasonRv = Utils.findRequiredViewAsType(source, R.id.reason_rv, "field 'reasonRv'", RecyclerView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.explainLayout = Utils.findRequiredViewAsType(source, R.id.explain_layout, "field 'explainLayout'", LinearLayout.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0a011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCompanyName = null;
    target.tvFullName = null;
    target.tvContact = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvExecutor = null;
    target.tvReason = null;
    target.tvResult = null;
    target.tvFeedback = null;
    target.photoRv = null;
    target.tvPhotoTitle = null;
    target.photoContainer = null;
    target.executorLayout = null;
    target.handleResultLayout = null;
    target.executorTitle = null;
    target.executorLine = null;
    target.reasonRv = null;
    target.tvExplain = null;
    target.explainLayout = null;
    target.llReason = null;

    view7f0a011d.setOnClickListener(null);
    view7f0a011d = null;
  }
}
