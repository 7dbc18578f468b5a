/*
 * Assigns and clears the five TextView fields of RapidWarningListAdapter.ViewHolder by resource
 * id, in the Butter Knife Unbinder form that ButterKnife.bind locates for the holder. The
 * constructor fills the fields from the row view. unbind nulls them and may run only once.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class RapidWarningListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RapidWarningListAdapter.ViewHolder target;

  @UiThread
  public RapidWarningListAdapter$ViewHolder_ViewBinding(RapidWarningListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // field name appears in that error message.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.statue = Utils.findRequiredViewAsType(source, R.id.statue, "field 'statue'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.theme = Utils.findRequiredViewAsType(source, R.id.theme, "field 'theme'", TextView.class);
    target.leaving = Utils.findRequiredViewAsType(source, R.id.leaving, "field 'leaving'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RapidWarningListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.statue = null;
    target.companyName = null;
    target.theme = null;
    target.leaving = null;
  }
}
