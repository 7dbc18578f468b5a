// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.innovation.R;
import com.github.mikephil.charting.charts.LineChart;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class TablewareDisinfectionAccountActivity_ViewBinding implements Unbinder {
  private TablewareDisinfectionAccountActivity target;

  private View view7f0a0634;

  private View view7f0a0125;

  private View view7f0a03b5;

  private View view7f0a03b6;

  @UiThread
  public TablewareDisinfectionAccountActivity_ViewBinding(
      TablewareDisinfectionAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TablewareDisinfectionAccountActivity_ViewBinding(
      final TablewareDisinfectionAccountActivity target, View source) {
    this.target = target;

    View view;
    target.llDiy = Utils.findRequiredViewAsType(source, R.id.ll_diy, "field 'llDiy'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.error_refresh, "field 'ivEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_dev, "field 'tvSelectDev' and method 'onViewClicked'");
    target.tvSelectDev = Utils.castView(view, R.id.tv_select_dev, "field 'tvSelectDev'", TextView.class);
    view7f0a0634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f0a0125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.start_date, "field 'tvStartDate'", TextView.class);
    view7f0a03b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.end_date, "field 'tvEndDate'", TextView.class);
    view7f0a03b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgTypeDate = Utils.findRequiredViewAsType(source, R.id.rg_type_date, "field 'rgTypeDate'", RadioGroup.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.rbYear = Utils.findRequiredViewAsType(source, R.id.rb_year, "field 'rbYear'", RadioButton.class);
    target.rbDiy = Utils.findRequiredViewAsType(source, R.id.rb_diy, "field 'rbDiy'", RadioButton.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.ivBgDf = Utils.findRequiredViewAsType(source, R.id.iv_bg_df, "field 'ivBgDf'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TablewareDisinfectionAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDiy = null;
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
    target.ivEmpty = null;
    target.tvSelectDev = null;
    target.tvSure = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.rgTypeDate = null;
    target.rbWeek = null;
    target.rbMonth = null;
    target.rbYear = null;
    target.rbDiy = null;
    target.mLineChart = null;
    target.ivBgDf = null;
    target.llContent = null;

    view7f0a0634.setOnClickListener(null);
    view7f0a0634 = null;
    view7f0a0125.setOnClickListener(null);
    view7f0a0125 = null;
    view7f0a03b5.setOnClickListener(null);
    view7f0a03b5 = null;
    view7f0a03b6.setOnClickListener(null);
    view7f0a03b6 = null;
  }
}
