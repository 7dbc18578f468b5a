/*
 * Assigns the activity's bound fields to views found by id under a root view, using the window's
 * decor view when only the activity is given. The tv_save view is looked up once and used both as
 * the tvModiyName field and as the source of a click listener that forwards to onClickedView.
 * unbind reverses all of this by nulling the fields and detaching the listener, and it may run
 * only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.github.mikephil.charting.charts.LineChart;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class PM25SensorActivity_ViewBinding implements Unbinder {
  private PM25SensorActivity target;

  /**
   * Kept separately so unbind can detach the listener after the target's fields are nulled.
   */
  private View tvModiyNameView;

  public PM25SensorActivity_ViewBinding(PM25SensorActivity target) {
    // The decor view is the root of the activity's whole window, so every id in the content layout
    // is found under it.
    this(target, target.getWindow().getDecorView());
  }

  public PM25SensorActivity_ViewBinding(final PM25SensorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails here and not later.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_pm25_current_temp, "field 'tvTemp'", TextView.class);
    target.tvPm = Utils.findRequiredViewAsType(source, R.id.tv_pm25_current_pm, "field 'tvPm'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_pm25_current_quality, "field 'tvQuality'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_pm25_quality_explain, "field 'tvExplain'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvModiyName' and method 'onClickedView'");
    target.tvModiyName = Utils.castView(view, R.id.tv_save, "field 'tvModiyName'", TextView.class);
    tvModiyNameView = view;
    // The anonymous listener captures target, which is why unbind has to detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PM25SensorActivity target = this.target;
    // The target is cleared before anything else, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
    target.tvTemp = null;
    target.tvPm = null;
    target.tvQuality = null;
    target.tvExplain = null;
    target.tvModiyName = null;

    tvModiyNameView.setOnClickListener(null);
    tvModiyNameView = null;
  }
}
