/*
 * Binds the views of SampleDetailActivity's layout into the activity's fields and later clears
 * them. The one-argument constructor searches the activity's whole window, while the two-argument
 * one looks up each view by id in the given root and assigns it to the matching field. unbind
 * undoes all of these assignments and can run only once per binding.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class SampleDetailActivity_ViewBinding implements Unbinder {
  private SampleDetailActivity target;

  /**
   * Delegates with the window's decor view as the root, so every view in the activity's layout can
   * be found by id.
   */
  public SampleDetailActivity_ViewBinding(SampleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is a ButterKnife required lookup, so a missing id or a view of the wrong class
   * fails here rather than leaving a null field.
   */
  public SampleDetailActivity_ViewBinding(SampleDetailActivity target, View source) {
    this.target = target;

    target.disinfectionTime = Utils.findRequiredViewAsType(source, R.id.disinfection_time, "field 'disinfectionTime'", TextView.class);
    target.chargePerson = Utils.findRequiredViewAsType(source, R.id.charge_person, "field 'chargePerson'", TextView.class);
    target.varieties = Utils.findRequiredViewAsType(source, R.id.varieties, "field 'varieties'", TextView.class);
    target.receivingUnit = Utils.findRequiredViewAsType(source, R.id.receiving_unit, "field 'receivingUnit'", TextView.class);
    target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", TextView.class);
    target.receiverCard = Utils.findRequiredViewAsType(source, R.id.receiver_card, "field 'receiverCard'", TextView.class);
    target.sampleFood = Utils.findRequiredViewAsType(source, R.id.sample_food, "field 'sampleFood'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.mCheckPersonLayout = Utils.findRequiredViewAsType(source, R.id.checkPerson_layout, "field 'mCheckPersonLayout'", LinearLayout.class);
    target.mCheckPerson = Utils.findRequiredViewAsType(source, R.id.check_person, "field 'mCheckPerson'", TextView.class);
    // This view is fetched without a cast, so any View subclass under this id is accepted.
    target.mCheckPersonLine = Utils.findRequiredView(source, R.id.checkPerson_line, "field 'mCheckPersonLine'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before clearing, so a second call finds
    // null and throws instead of clearing twice.
    SampleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, releasing the activity's references to its
    // views.
    target.disinfectionTime = null;
    target.chargePerson = null;
    target.varieties = null;
    target.receivingUnit = null;
    target.receiver = null;
    target.receiverCard = null;
    target.sampleFood = null;
    target.explain = null;
    target.photoRecyclerView = null;
    target.time1 = null;
    target.time2 = null;
    target.mCheckPersonLayout = null;
    target.mCheckPerson = null;
    target.mCheckPersonLine = null;
  }
}
