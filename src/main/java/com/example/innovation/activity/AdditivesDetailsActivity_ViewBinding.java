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
import com.example.innovation.widgets.MyListView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AdditivesDetailsActivity_ViewBinding implements Unbinder {
  private AdditivesDetailsActivity target;

  @UiThread
  public AdditivesDetailsActivity_ViewBinding(AdditivesDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdditivesDetailsActivity_ViewBinding(AdditivesDetailsActivity target, View source) {
    this.target = target;

    target.registrationTime = Utils.findRequiredViewAsType(source, R.id.registration_time, "field 'registrationTime'", TextView.class);
    target.registrationPersonnel = Utils.findRequiredViewAsType(source, R.id.registration_personnel, "field 'registrationPersonnel'", TextView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", TextView.class);
    target.mealTime = Utils.findRequiredViewAsType(source, R.id.meal_time, "field 'mealTime'", TextView.class);
    target.additiveName = Utils.findRequiredViewAsType(source, R.id.additive_name, "field 'additiveName'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.supplierName = Utils.findRequiredViewAsType(source, R.id.supplier_name, "field 'supplierName'", TextView.class);
    target.instructions = Utils.findRequiredViewAsType(source, R.id.instructions, "field 'instructions'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditivesDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registrationTime = null;
    target.registrationPersonnel = null;
    target.user = null;
    target.mealTime = null;
    target.additiveName = null;
    target.productName = null;
    target.supplierName = null;
    target.instructions = null;
    target.photoRecyclerView = null;
    target.listView = null;
  }
}
