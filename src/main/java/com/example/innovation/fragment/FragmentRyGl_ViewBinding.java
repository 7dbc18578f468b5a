/*
 * Binds and clears FragmentRyGl's three view fields. The constructor looks up each view in source
 * by id and type, so a missing or mismatched view fails at bind time. unbind nulls the fields and
 * throws IllegalStateException if it is called a second time.
 */
package com.example.innovation.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class FragmentRyGl_ViewBinding implements Unbinder {
  private FragmentRyGl target;

  public FragmentRyGl_ViewBinding(FragmentRyGl target, View source) {
    this.target = target;

    target.ryPerson = Utils.findRequiredViewAsType(source, R.id.ry_person, "field 'ryPerson'", RecyclerView.class);
    target.lyPerson = Utils.findRequiredViewAsType(source, R.id.ly_person, "field 'lyPerson'", LinearLayout.class);
    target.lyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'lyEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentRyGl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.ryPerson = null;
    target.lyPerson = null;
    target.lyEmpty = null;
  }
}
