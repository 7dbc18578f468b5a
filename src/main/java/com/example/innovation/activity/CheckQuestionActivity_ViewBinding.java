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

public class CheckQuestionActivity_ViewBinding implements Unbinder {
  private CheckQuestionActivity target;

  private View view7f0a0126;

  private View view7f0a011d;

  @UiThread
  public CheckQuestionActivity_ViewBinding(CheckQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckQuestionActivity_ViewBinding(final CheckQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view7f0a0126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMultipleRv = Utils.findRequiredViewAsType(source, R.id.multiple_rv, "field 'mMultipleRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a011d = view;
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
    CheckQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSave = null;
    target.mMultipleRv = null;

    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
    view7f0a011d.setOnClickListener(null);
    view7f0a011d = null;
  }
}
