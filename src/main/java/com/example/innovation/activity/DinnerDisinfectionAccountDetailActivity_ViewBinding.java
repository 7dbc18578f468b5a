/*
 * Generated ButterKnife binding for DinnerDisinfectionAccountDetailActivity: the constructor
 * stores the nine required views on the activity's fields, and unbind() nulls them once and only
 * once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class DinnerDisinfectionAccountDetailActivity_ViewBinding implements Unbinder {
  private DinnerDisinfectionAccountDetailActivity target;

  public DinnerDisinfectionAccountDetailActivity_ViewBinding(
      DinnerDisinfectionAccountDetailActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DinnerDisinfectionAccountDetailActivity_ViewBinding(
      DinnerDisinfectionAccountDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class; the quoted
    // text only names the field in that error.
    target.purchasingTime = Utils.findRequiredViewAsType(source, R.id.purchasing_time, "field 'purchasingTime'", TextView.class);
    target.personnel = Utils.findRequiredViewAsType(source, R.id.personnel, "field 'personnel'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.varieties = Utils.findRequiredViewAsType(source, R.id.varieties, "field 'varieties'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.airDisinfect = Utils.findRequiredViewAsType(source, R.id.airDisinfect, "field 'airDisinfect'", TextView.class);
    target.mRvAirDisinfect = Utils.findRequiredViewAsType(source, R.id.airDisinfect_rv, "field 'mRvAirDisinfect'", RecyclerView.class);
    // No type is checked, so any View at airDisinfect_view is accepted.
    target.mAirDisinfectView = Utils.findRequiredView(source, R.id.airDisinfect_view, "field 'mAirDisinfectView'");
  }

  @Override
  public void unbind() {
    DinnerDisinfectionAccountDetailActivity target = this.target;
    // Clearing the target first makes a repeated unbind() fail immediately rather than null the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchasingTime = null;
    target.personnel = null;
    target.companyName = null;
    target.varieties = null;
    target.number = null;
    target.photoRecyclerView = null;
    target.airDisinfect = null;
    target.mRvAirDisinfect = null;
    target.mAirDisinfectView = null;
  }
}
