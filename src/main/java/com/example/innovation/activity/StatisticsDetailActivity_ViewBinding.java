/*
 * Connects StatisticsDetailActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the chooser, back and info-complete views to its onViewClicked. The constructor
 * must run before the activity touches those fields. unbind reverses it once, nulling the fields
 * and detaching the listeners.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class StatisticsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private StatisticsDetailActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View viewChoseType;

  private View viewBack;

  private View viewInfoComplete;

  public StatisticsDetailActivity_ViewBinding(StatisticsDetailActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the whole layout
    // is in scope.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsDetailActivity_ViewBinding(final StatisticsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error if the id is missing or the view has another type. The
    // quoted text is the description used in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tvA = Utils.findRequiredViewAsType(source, R.id.tv_grade_a, "field 'tvA'", TextView.class);
    target.tvB = Utils.findRequiredViewAsType(source, R.id.tv_grade_b, "field 'tvB'", TextView.class);
    target.tvC = Utils.findRequiredViewAsType(source, R.id.tv_grade_c, "field 'tvC'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvOther'", TextView.class);
    target.tvInformationCount = Utils.findRequiredViewAsType(source, R.id.tv_statistics_detail_information_perfection_count, "field 'tvInformationCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chose_type, "field 'btnChose' and method 'onViewClicked'");
    // btn_chose_type serves both as a field and as a click target, so the one view found is cast
    // for the field and also given the listener.
    target.btnChose = Utils.castView(view, R.id.btn_chose_type, "field 'btnChose'", RelativeLayout.class);
    viewChoseType = view;
    // The debouncing listener drops a click that follows too quickly after the last one, so one
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textChoseRegion = Utils.findRequiredViewAsType(source, R.id.text_chose_type, "field 'textChoseRegion'", TextView.class);
    // The back and info-complete views have no field; they are only wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_complete, "method 'onViewClicked'");
    viewInfoComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsDetailActivity target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tvA = null;
    target.tvB = null;
    target.tvC = null;
    target.tvOther = null;
    target.tvInformationCount = null;
    target.btnChose = null;
    target.textChoseRegion = null;

    // Listeners are detached so the views no longer hold the activity through the click callbacks.
    viewChoseType.setOnClickListener(null);
    viewChoseType = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewInfoComplete.setOnClickListener(null);
    viewInfoComplete = null;
  }
}
