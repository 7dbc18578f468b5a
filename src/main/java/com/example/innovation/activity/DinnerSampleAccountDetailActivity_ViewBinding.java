/*
 * Assigns each of DinnerSampleAccountDetailActivity's fifteen bound fields to its view in the
 * activity's layout, and unbind clears all of them again. No listeners are attached, so unbind
 * only has to null fields.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class DinnerSampleAccountDetailActivity_ViewBinding implements Unbinder {
  private DinnerSampleAccountDetailActivity target;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public DinnerSampleAccountDetailActivity_ViewBinding(
      DinnerSampleAccountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DinnerSampleAccountDetailActivity_ViewBinding(
      DinnerSampleAccountDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id and casts the view to the given class. It throws an
    // exception quoting the field name when the id is missing or the view has another type.
    target.disinfectionTime = Utils.findRequiredViewAsType(source, R.id.disinfection_time, "field 'disinfectionTime'", TextView.class);
    target.chargePerson = Utils.findRequiredViewAsType(source, R.id.charge_person, "field 'chargePerson'", TextView.class);
    target.varieties = Utils.findRequiredViewAsType(source, R.id.varieties, "field 'varieties'", TextView.class);
    target.receivingUnit = Utils.findRequiredViewAsType(source, R.id.receiving_unit, "field 'receivingUnit'", TextView.class);
    target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", TextView.class);
    target.receiverCard = Utils.findRequiredViewAsType(source, R.id.receiver_card, "field 'receiverCard'", TextView.class);
    target.sampleFood = Utils.findRequiredViewAsType(source, R.id.sample_food, "field 'sampleFood'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    // The field tvPrint is bound to the tv_save id; the names differ, and only the id decides
    // which view it gets.
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvPrint'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.mCheckPersonLayout = Utils.findRequiredViewAsType(source, R.id.checkPerson_layout, "field 'mCheckPersonLayout'", LinearLayout.class);
    target.mCheckPerson = Utils.findRequiredViewAsType(source, R.id.check_person, "field 'mCheckPerson'", TextView.class);
    // mCheckPersonLine is declared as a plain View, so it is looked up without a cast.
    target.mCheckPersonLine = Utils.findRequiredView(source, R.id.checkPerson_line, "field 'mCheckPersonLine'");
  }

  @Override
  public void unbind() {
    DinnerSampleAccountDetailActivity target = this.target;
    // Calling unbind twice fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field of the activity is null, so none of them may be used once
    // unbinding is done.
    target.disinfectionTime = null;
    target.chargePerson = null;
    target.varieties = null;
    target.receivingUnit = null;
    target.receiver = null;
    target.receiverCard = null;
    target.sampleFood = null;
    target.explain = null;
    target.tvPrint = null;
    target.photoRecyclerView = null;
    target.time1 = null;
    target.time2 = null;
    target.mCheckPersonLayout = null;
    target.mCheckPerson = null;
    target.mCheckPersonLine = null;
  }
}
