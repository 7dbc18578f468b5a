/*
 * Binds AccountRegistrationActivity's three rows. It looks each one up, casts it into its field
 * and routes its clicks to onViewClicked. It keeps each view so unbind can later clear the fields
 * and detach the listeners, leaving the activity unreachable from its rows.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class AccountRegistrationActivity_ViewBinding implements Unbinder {
  private AccountRegistrationActivity target;

  private View view2131363990;

  private View view2131363976;

  private View view2131363997;

  public AccountRegistrationActivity_ViewBinding(AccountRegistrationActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public AccountRegistrationActivity_ViewBinding(final AccountRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the message names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.rl_disinfection_account, "field 'rlDisinfection' and method 'onViewClicked'");
    target.rlDisinfection = Utils.castView(view, R.id.rl_disinfection_account, "field 'rlDisinfection'", RelativeLayout.class);
    // Kept so unbind can remove this listener.
    view2131363976 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_purchase_account, "field 'rlPurchase' and method 'onViewClicked'");
    target.rlPurchase = Utils.castView(view, R.id.rl_purchase_account, "field 'rlPurchase'", RelativeLayout.class);
    view2131363990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sample_account, "field 'rlSample' and method 'onViewClicked'");
    target.rlSample = Utils.castView(view, R.id.rl_sample_account, "field 'rlSample'", RelativeLayout.class);
    view2131363997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountRegistrationActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDisinfection = null;
    target.rlPurchase = null;
    target.rlSample = null;

    // Removing the listeners drops the anonymous classes' hold on the old target.
    view2131363976.setOnClickListener(null);
    view2131363976 = null;
    view2131363990.setOnClickListener(null);
    view2131363990 = null;
    view2131363997.setOnClickListener(null);
    view2131363997 = null;
  }
}
