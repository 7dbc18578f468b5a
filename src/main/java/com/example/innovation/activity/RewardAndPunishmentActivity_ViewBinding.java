/*
 * Binds the views of RewardAndPunishmentActivity and routes clicks on ib_add, btn_shang and btn_fa
 * to its onViewClicked through debouncing listeners. The constructor looks up each view in the
 * source and fails on any view that is missing or of the wrong type. unbind clears every field and
 * listener and may run only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class RewardAndPunishmentActivity_ViewBinding implements Unbinder {
  private RewardAndPunishmentActivity target;

  private View view7f0a041b;

  private View view7f0a0175;

  private View view7f0a0145;

  public RewardAndPunishmentActivity_ViewBinding(RewardAndPunishmentActivity target) {
    // With no source given, views are searched from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RewardAndPunishmentActivity_ViewBinding(final RewardAndPunishmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    // Clickable views are also kept in the fields below, so unbind can remove their listeners
    // after the activity's fields are cleared.
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
    target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    view7f0a041b = view;
    // Each DebouncingOnClickListener forwards to onViewClicked, which tells the three buttons
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shang, "field 'btnShang' and method 'onViewClicked'");
    target.btnShang = Utils.castView(view, R.id.btn_shang, "field 'btnShang'", RelativeLayout.class);
    view7f0a0175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fa, "field 'btnFa' and method 'onViewClicked'");
    target.btnFa = Utils.castView(view, R.id.btn_fa, "field 'btnFa'", RelativeLayout.class);
    view7f0a0145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redList = Utils.findRequiredViewAsType(source, R.id.red_list, "field 'redList'", TextView.class);
    target.blackList = Utils.findRequiredViewAsType(source, R.id.black_list, "field 'blackList'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardAndPunishmentActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.explain = null;
    target.ibAdd = null;
    target.btnShang = null;
    target.btnFa = null;
    target.redList = null;
    target.blackList = null;

    view7f0a041b.setOnClickListener(null);
    view7f0a041b = null;
    view7f0a0175.setOnClickListener(null);
    view7f0a0175 = null;
    view7f0a0145.setOnClickListener(null);
    view7f0a0145 = null;
  }
}
