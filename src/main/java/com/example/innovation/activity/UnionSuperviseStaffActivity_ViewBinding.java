/*
 * Connects the activity's fields and click handlers to views in its layout. The constructor looks
 * up each required view by id and throws if one is missing or has the wrong type. It keeps the
 * three clickable views and sends their debounced clicks to onViewClicked. unbind clears the
 * fields and listeners and may run only once.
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

public class UnionSuperviseStaffActivity_ViewBinding implements Unbinder {
  private UnionSuperviseStaffActivity target;

  private View view7f0a0489;

  private View view7f0a0c77;

  private View view7f0a0c84;

  public UnionSuperviseStaffActivity_ViewBinding(UnionSuperviseStaffActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UnionSuperviseStaffActivity_ViewBinding(final UnionSuperviseStaffActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
    target.tv_save1 = Utils.findRequiredViewAsType(source, R.id.tv_save1, "field 'tv_save1'", TextView.class);
    // tv_save is both a bound field and a click source, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    view7f0a0c77 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ryType = Utils.findRequiredViewAsType(source, R.id.ry_type, "field 'ryType'", RecyclerView.class);
    // iv_back and tv_search are click sources only and get no field in the activity.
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
    UnionSuperviseStaffActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mEtSearch = null;
    target.tv_save1 = null;
    target.tv_save = null;
    target.ryType = null;

    // Detaching the listeners lets the views stop referring to the activity once it is unbound.
    view7f0a0c77.setOnClickListener(null);
    view7f0a0c77 = null;
    view7f0a0489.setOnClickListener(null);
    view7f0a0489 = null;
    view7f0a0c84.setOnClickListener(null);
    view7f0a0c84 = null;
  }
}
