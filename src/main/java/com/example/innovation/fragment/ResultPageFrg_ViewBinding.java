// Generated code from Butter Knife. Do not modify!
package com.example.innovation.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ResultPageFrg_ViewBinding implements Unbinder {
  private ResultPageFrg target;

  @UiThread
  public ResultPageFrg_ViewBinding(ResultPageFrg target, View source) {
    this.target = target;

    target.pageRv = Utils.findRequiredViewAsType(source, R.id.page_rv, "field 'pageRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultPageFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageRv = null;
  }
}
