// Generated code from Butter Knife. Do not modify!
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CheckStandardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckStandardAdapter.ViewHolder target;

  @UiThread
  public CheckStandardAdapter$ViewHolder_ViewBinding(CheckStandardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mRvTip = Utils.findRequiredViewAsType(source, R.id.rv_tip, "field 'mRvTip'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckStandardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
    target.mRvTip = null;
  }
}
