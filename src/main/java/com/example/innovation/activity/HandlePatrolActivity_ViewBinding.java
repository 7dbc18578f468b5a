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

public class HandlePatrolActivity_ViewBinding implements Unbinder {
  private HandlePatrolActivity target;

  private View view7f0a01b8;

  private View view7f0a01b9;

  private View view7f0a0125;

  @UiThread
  public HandlePatrolActivity_ViewBinding(HandlePatrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandlePatrolActivity_ViewBinding(final HandlePatrolActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_handleDate, "field 'mTvHandleDate' and method 'onViewClicked'");
    target.mTvHandleDate = Utils.castView(view, R.id.tv_handleDate, "field 'mTvHandleDate'", TextView.class);
    view7f0a01b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_handlePerson, "field 'mTvHandlePerson' and method 'onViewClicked'");
    target.mTvHandlePerson = Utils.castView(view, R.id.tv_handlePerson, "field 'mTvHandlePerson'", TextView.class);
    view7f0a01b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtHandleExplain = Utils.findRequiredViewAsType(source, R.id.et_handleExplain, "field 'mEtHandleExplain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f0a0125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HandlePatrolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvHandleDate = null;
    target.mTvHandlePerson = null;
    target.mEtHandleExplain = null;

    view7f0a01b8.setOnClickListener(null);
    view7f0a01b8 = null;
    view7f0a01b9.setOnClickListener(null);
    view7f0a01b9 = null;
    view7f0a0125.setOnClickListener(null);
    view7f0a0125 = null;
  }
}
