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

public class WasteDetailActivity_ViewBinding implements Unbinder {
  private WasteDetailActivity target;

  @UiThread
  public WasteDetailActivity_ViewBinding(WasteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WasteDetailActivity_ViewBinding(WasteDetailActivity target, View source) {
    this.target = target;

    target.chargePerson = Utils.findRequiredViewAsType(source, R.id.charge_person, "field 'chargePerson'", TextView.class);
    target.disinfectionTime = Utils.findRequiredViewAsType(source, R.id.disinfection_time, "field 'disinfectionTime'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_waste_explain, "field 'tvExplain'", TextView.class);
    target.tvFqw = Utils.findRequiredViewAsType(source, R.id.tv_fqw, "field 'tvFqw'", TextView.class);
    target.receiverCard = Utils.findRequiredViewAsType(source, R.id.receiver_card, "field 'receiverCard'", TextView.class);
    target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", TextView.class);
    target.receivingUnit = Utils.findRequiredViewAsType(source, R.id.receiving_unit, "field 'receivingUnit'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.swill = Utils.findRequiredViewAsType(source, R.id.swill, "field 'swill'", TextView.class);
    target.theCostOfOil = Utils.findRequiredViewAsType(source, R.id.the_cost_of_oil, "field 'theCostOfOil'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WasteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargePerson = null;
    target.disinfectionTime = null;
    target.tvExplain = null;
    target.tvFqw = null;
    target.receiverCard = null;
    target.receiver = null;
    target.receivingUnit = null;
    target.photoRecyclerView = null;
    target.swill = null;
    target.theCostOfOil = null;
  }
}
