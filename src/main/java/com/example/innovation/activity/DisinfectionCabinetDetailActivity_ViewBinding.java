/*
 * Binds the views of the disinfection cabinet detail screen to fields of
 * DisinfectionCabinetDetailActivity and routes clicks on five of them to its single
 * onViewClicked(View) method. The two-argument constructor does every lookup against a source
 * view. The one-argument form uses the activity window's decor view as that source. References to
 * the five clickable views are kept here so that unbind() can later detach their listeners.
 * unbind() may run only once, and afterwards the activity's bound fields are null.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

/**
 * Holds the target until unbind() clears it; a null target marks the bindings as already released.
 */
public class DisinfectionCabinetDetailActivity_ViewBinding implements Unbinder {
  private DisinfectionCabinetDetailActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener; the same holds for the other four
   * View fields below.
   */
  private View lyMoreView;

  private View ivLampView;

  private View startDateView;

  private View endDateView;

  private View tvSureView;

  public DisinfectionCabinetDetailActivity_ViewBinding(
      DisinfectionCabinetDetailActivity target) {
    // Searching from the decor view covers the whole window content, so each required id must
    // exist somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public DisinfectionCabinetDetailActivity_ViewBinding(
      final DisinfectionCabinetDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not a LinearLayout, so a layout mismatch fails here at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.ly_more, "field 'lyMore' and method 'onViewClicked'");
    target.lyMore = Utils.castView(view, R.id.ly_more, "field 'lyMore'", LinearLayout.class);
    lyMoreView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one is
    // accepted, so a fast double tap reaches onViewClicked once; every listener passes the clicked
    // view so the activity can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lamp, "field 'ivLamp' and method 'onViewClicked'");
    target.ivLamp = Utils.castView(view, R.id.iv_lamp, "field 'ivLamp'", ImageView.class);
    ivLampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and type check in one
    // step and attaches no listener.
    target.tvDurationUser = Utils.findRequiredViewAsType(source, R.id.tv_duration_user, "field 'tvDurationUser'", TextView.class);
    target.tvLampStatus = Utils.findRequiredViewAsType(source, R.id.tv_lamp_status, "field 'tvLampStatus'", TextView.class);
    target.tvLampOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_lamp_open_time, "field 'tvLampOpenTime'", TextView.class);
    target.tvOPenDuration = Utils.findRequiredViewAsType(source, R.id.tv_open_duration, "field 'tvOPenDuration'", TextView.class);
    target.rgTypeDate = Utils.findRequiredViewAsType(source, R.id.rg_type_date, "field 'rgTypeDate'", RadioGroup.class);
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.rbDiy = Utils.findRequiredViewAsType(source, R.id.rb_diy, "field 'rbDiy'", RadioButton.class);
    target.llDiy = Utils.findRequiredViewAsType(source, R.id.ll_diy, "field 'llDiy'", LinearLayout.class);
    // The id start_date is bound to the field tvStartDate (and end_date to tvEndDate); field and
    // id names differ, so match them by id when editing the layout.
    view = Utils.findRequiredView(source, R.id.start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.start_date, "field 'tvStartDate'", TextView.class);
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.end_date, "field 'tvEndDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // ivEmpty is bound to the view with id error_refresh, and pullToRefreshLayout to
    // activity_recycler_view.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.error_refresh, "field 'ivEmpty'", ImageView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'tvTimeType'", TextView.class);
  }

  @Override
  public void unbind() {
    DisinfectionCabinetDetailActivity target = this.target;
    // A second call fails fast instead of running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyMore = null;
    target.ivLamp = null;
    target.tvDurationUser = null;
    target.tvLampStatus = null;
    target.tvLampOpenTime = null;
    target.tvOPenDuration = null;
    target.rgTypeDate = null;
    target.rbDay = null;
    target.rbWeek = null;
    target.rbMonth = null;
    target.rbDiy = null;
    target.llDiy = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvSure = null;
    target.recyclerView = null;
    target.ivEmpty = null;
    target.pullToRefreshLayout = null;
    target.tvTimeType = null;

    // Each anonymous listener captures the target activity, so removing it drops that reference
    // from the view.
    lyMoreView.setOnClickListener(null);
    lyMoreView = null;
    ivLampView.setOnClickListener(null);
    ivLampView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
