// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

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

public class DisinfectionLedgerDetailActivity_ViewBinding implements Unbinder {
  private DisinfectionLedgerDetailActivity target;

  @UiThread
  public DisinfectionLedgerDetailActivity_ViewBinding(DisinfectionLedgerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisinfectionLedgerDetailActivity_ViewBinding(DisinfectionLedgerDetailActivity target,
      View source) {
    this.target = target;

    target.purchasingTime = Utils.findRequiredViewAsType(source, R.id.purchasing_time, "field 'purchasingTime'", TextView.class);
    target.personnel = Utils.findRequiredViewAsType(source, R.id.personnel, "field 'personnel'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.varieties = Utils.findRequiredViewAsType(source, R.id.varieties, "field 'varieties'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisinfectionLedgerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchasingTime = null;
    target.personnel = null;
    target.companyName = null;
    target.varieties = null;
    target.number = null;
    target.photoRecyclerView = null;
  }
}
