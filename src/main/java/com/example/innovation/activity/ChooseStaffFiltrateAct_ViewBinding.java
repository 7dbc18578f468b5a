// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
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

public class ChooseStaffFiltrateAct_ViewBinding implements Unbinder {
  private ChooseStaffFiltrateAct target;

  private View view7f0a0166;

  private View view7f0a0125;

  @UiThread
  public ChooseStaffFiltrateAct_ViewBinding(ChooseStaffFiltrateAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseStaffFiltrateAct_ViewBinding(final ChooseStaffFiltrateAct target, View source) {
    this.target = target;

    View view;
    target.mFiltrateRv = Utils.findRequiredViewAsType(source, R.id.filtrate_rv, "field 'mFiltrateRv'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0a0166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ChooseStaffFiltrateAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFiltrateRv = null;
    target.mTvTitle = null;

    view7f0a0166.setOnClickListener(null);
    view7f0a0166 = null;
    view7f0a0125.setOnClickListener(null);
    view7f0a0125 = null;
  }
}
