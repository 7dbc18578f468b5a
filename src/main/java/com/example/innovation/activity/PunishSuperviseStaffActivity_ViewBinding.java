/*
 * Connects PunishSuperviseStaffActivity's annotated fields to views found in its window and sends
 * clicks on tv_save, iv_back and tv_search to onViewClicked; unbind undoes all of it.
 * ButterKnife.bind(this) in initView creates it.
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

public class PunishSuperviseStaffActivity_ViewBinding implements Unbinder {
  private PunishSuperviseStaffActivity target;

  private View viewTvSave;
  private View viewIvBack;
  private View viewTvSearch;

  public PunishSuperviseStaffActivity_ViewBinding(PunishSuperviseStaffActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PunishSuperviseStaffActivity_ViewBinding(final PunishSuperviseStaffActivity target,
      View source) {
    this.target = target;

    // A required lookup throws with the given description if the id is missing or the view has
    // another type, instead of leaving the field null.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
    target.tv_save1 = Utils.findRequiredViewAsType(source, R.id.tv_save1, "field 'tv_save1'", TextView.class);
    View view;
    // tv_save is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    viewTvSave = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PunishSuperviseStaffActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mEtSearch = null;
    target.tv_save1 = null;
    target.tv_save = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
