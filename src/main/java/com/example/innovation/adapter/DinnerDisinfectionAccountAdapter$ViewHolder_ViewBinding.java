/*
 * Binds the time, person and meal-times text views of a DinnerDisinfectionAccountAdapter row
 * holder through ButterKnife. The constructor looks each one up by id and stores it on the holder,
 * and unbind nulls all three. A missing or mistyped view throws during construction, and a second
 * unbind throws IllegalStateException.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class DinnerDisinfectionAccountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DinnerDisinfectionAccountAdapter.ViewHolder target;

  @UiThread
  public DinnerDisinfectionAccountAdapter$ViewHolder_ViewBinding(
      DinnerDisinfectionAccountAdapter.ViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'person'", TextView.class);
    target.tvMealTimes = Utils.findRequiredViewAsType(source, R.id.tv_meal_times, "field 'tvMealTimes'", TextView.class);
  }

  @Override
  public void unbind() {
    DinnerDisinfectionAccountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the null check above.
    this.target = null;

    target.time = null;
    target.person = null;
    target.tvMealTimes = null;
  }
}
