/*
 * Connects SuperviseStaffActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view by id, assigns it to the activity's field, and gives the
 * save, back and search views click listeners that call onViewClicked. unbind clears those fields
 * and listeners, and may run only once.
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

public class SuperviseStaffActivity_ViewBinding implements Unbinder {
  private SuperviseStaffActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  private View view7f0a0c77;

  private View view7f0a0489;

  private View view7f0a0c84;

  public SuperviseStaffActivity_ViewBinding(SuperviseStaffActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SuperviseStaffActivity_ViewBinding(final SuperviseStaffActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing or the view has the
    // wrong type, so a layout change surfaces at bind time.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
    target.tv_save1 = Utils.findRequiredViewAsType(source, R.id.tv_save1, "field 'tv_save1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    view7f0a0c77 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on Save does not run
    // onViewClicked twice.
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
    SuperviseStaffActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mEtSearch = null;
    target.tv_save1 = null;
    target.tv_save = null;

    view7f0a0c77.setOnClickListener(null);
    view7f0a0c77 = null;
    view7f0a0489.setOnClickListener(null);
    view7f0a0489 = null;
    view7f0a0c84.setOnClickListener(null);
    view7f0a0c84 = null;
  }
}
