/*
 * Wires ZJStaffSelectActivity's list, search box and save label to their fields, and routes clicks
 * on save, back and search to onViewClicked through debouncing listeners. unbind reverses all of
 * this.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.ClearEditText;

public class ZJStaffSelectActivity_ViewBinding implements Unbinder {
  private ZJStaffSelectActivity target;

  private View view7f0a0c77;

  private View view7f0a0489;

  private View view7f0a0c84;

  public ZJStaffSelectActivity_ViewBinding(ZJStaffSelectActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ZJStaffSelectActivity_ViewBinding(final ZJStaffSelectActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is missing from the layout, and the message names
    // the field or method.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    view7f0a0c77 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a0489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0a0c84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZJStaffSelectActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mEtSearch = null;
    target.tv_save = null;

    // Detaches each listener so the views no longer reference the activity.
    view7f0a0c77.setOnClickListener(null);
    view7f0a0c77 = null;
    view7f0a0489.setOnClickListener(null);
    view7f0a0489 = null;
    view7f0a0c84.setOnClickListener(null);
    view7f0a0c84 = null;
  }
}
