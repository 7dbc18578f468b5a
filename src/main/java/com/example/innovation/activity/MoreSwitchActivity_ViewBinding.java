// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MoreSwitchActivity_ViewBinding implements Unbinder {
  private MoreSwitchActivity target;

  @UiThread
  public MoreSwitchActivity_ViewBinding(MoreSwitchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSwitchActivity_ViewBinding(MoreSwitchActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSwitchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
