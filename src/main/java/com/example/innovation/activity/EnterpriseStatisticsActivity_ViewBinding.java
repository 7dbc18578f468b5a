/*
 * Looks up each view field of EnterpriseStatisticsActivity under a root view, casts it to its
 * declared widget type and stores it on the activity, then clears those fields again on unbind.
 * All lookups and the one click handler are set up in the two-argument constructor; the
 * one-argument form only supplies the activity window's decor view as the root. unbind may run
 * once. It nulls the activity's view fields and detaches the click listener held in
 * btnChoseTypeView.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.CircleColorBar;
import com.example.innovation.widgets.CirclePercentBar;
import com.example.innovation.widgets.CircleThreeColorBar;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;

public class EnterpriseStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private EnterpriseStatisticsActivity target;

  /**
   * Kept so unbind can still reach the button and remove its listener after the activity's
   * btnChoseType field has been nulled.
   */
  private View btnChoseTypeView;

  public EnterpriseStatisticsActivity_ViewBinding(EnterpriseStatisticsActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseStatisticsActivity_ViewBinding(final EnterpriseStatisticsActivity target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType finds the id under source and casts it to the given class. A
    // missing id or a view of another type makes it throw, and the quoted text names the field in
    // the error message.
    target.cpSchool = Utils.findRequiredViewAsType(source, R.id.cp_school, "field 'cpSchool'", CirclePercentBar.class);
    target.cpZx = Utils.findRequiredViewAsType(source, R.id.cp_zx, "field 'cpZx'", CirclePercentBar.class);
    target.cpYey = Utils.findRequiredViewAsType(source, R.id.cp_yey, "field 'cpYey'", CirclePercentBar.class);
    target.cpXx = Utils.findRequiredViewAsType(source, R.id.cp_xx, "field 'cpXx'", CirclePercentBar.class);
    target.cpDx = Utils.findRequiredViewAsType(source, R.id.cp_dx, "field 'cpDx'", CirclePercentBar.class);
    target.cpOther = Utils.findRequiredViewAsType(source, R.id.cp_other, "field 'cpOther'", CirclePercentBar.class);
    target.ccQy = Utils.findRequiredViewAsType(source, R.id.cc_qy, "field 'ccQy'", CircleColorBar.class);
    target.tvQyZc = Utils.findRequiredViewAsType(source, R.id.tv_qy_zc, "field 'tvQyZc'", TextView.class);
    target.tvQyGz = Utils.findRequiredViewAsType(source, R.id.tv_qy_gz, "field 'tvQyGz'", TextView.class);
    target.tvZcSum = Utils.findRequiredViewAsType(source, R.id.tv_zc_sum, "field 'tvZcSum'", TextView.class);
    target.tvGzSum = Utils.findRequiredViewAsType(source, R.id.tv_gz_sum, "field 'tvGzSum'", TextView.class);
    target.lcQy = Utils.findRequiredViewAsType(source, R.id.lc_qy, "field 'lcQy'", LineChart.class);
    target.textChoseType = Utils.findRequiredViewAsType(source, R.id.text_chose_type, "field 'textChoseType'", TextView.class);
    // The button is fetched untyped first so the same View can be cast into btnChoseType and also
    // given the listener. The description names the method as well, because a failed lookup breaks
    // both.
    View view = Utils.findRequiredView(source, R.id.btn_chose_type, "field 'btnChoseType' and method 'onViewClicked'");
    target.btnChoseType = Utils.castView(view, R.id.btn_chose_type, "field 'btnChoseType'", RelativeLayout.class);
    btnChoseTypeView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ccCy = Utils.findRequiredViewAsType(source, R.id.cc_cy, "field 'ccCy'", CircleColorBar.class);
    target.tvQyZc2 = Utils.findRequiredViewAsType(source, R.id.tv_qy_zc2, "field 'tvQyZc2'", TextView.class);
    target.tvQyGz2 = Utils.findRequiredViewAsType(source, R.id.tv_qy_gz2, "field 'tvQyGz2'", TextView.class);
    target.tvZcSum2 = Utils.findRequiredViewAsType(source, R.id.tv_zc_sum2, "field 'tvZcSum2'", TextView.class);
    target.tvGzSum2 = Utils.findRequiredViewAsType(source, R.id.tv_gz_sum2, "field 'tvGzSum2'", TextView.class);
    target.lcCy = Utils.findRequiredViewAsType(source, R.id.lc_cy, "field 'lcCy'", LineChart.class);
    target.spCountSelect = Utils.findRequiredViewAsType(source, R.id.sp_count_select, "field 'spCountSelect'", Spinner.class);
    target.hbZone = Utils.findRequiredViewAsType(source, R.id.hb_zone, "field 'hbZone'", HorizontalBarChart.class);
    target.spCountSelect1 = Utils.findRequiredViewAsType(source, R.id.sp_count_select1, "field 'spCountSelect1'", Spinner.class);
    target.lcTime = Utils.findRequiredViewAsType(source, R.id.lc_time, "field 'lcTime'", LineChart.class);
    target.hbZt = Utils.findRequiredViewAsType(source, R.id.hb_zt, "field 'hbZt'", HorizontalBarChart.class);
    target.ctcXx = Utils.findRequiredViewAsType(source, R.id.ctc_xx, "field 'ctcXx'", CircleThreeColorBar.class);
    target.tvQyZc3 = Utils.findRequiredViewAsType(source, R.id.tv_qy_zc3, "field 'tvQyZc3'", TextView.class);
    target.tvQyGz3 = Utils.findRequiredViewAsType(source, R.id.tv_qy_gz3, "field 'tvQyGz3'", TextView.class);
    target.tvQyOther3 = Utils.findRequiredViewAsType(source, R.id.tv_qy_other3, "field 'tvQyOther3'", TextView.class);
    target.tvZcSum3 = Utils.findRequiredViewAsType(source, R.id.tv_zc_sum3, "field 'tvZcSum3'", TextView.class);
    target.tvGzSum3 = Utils.findRequiredViewAsType(source, R.id.tv_gz_sum3, "field 'tvGzSum3'", TextView.class);
    target.tvOtherSum3 = Utils.findRequiredViewAsType(source, R.id.tv_other_sum3, "field 'tvOtherSum3'", TextView.class);
    target.ryCf = Utils.findRequiredViewAsType(source, R.id.ry_cf, "field 'ryCf'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the nulling below still reaches
    // the activity. A second call finds this.target null and throws.
    EnterpriseStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds references to the views after
    // unbinding.
    target.cpSchool = null;
    target.cpZx = null;
    target.cpYey = null;
    target.cpXx = null;
    target.cpDx = null;
    target.cpOther = null;
    target.ccQy = null;
    target.tvQyZc = null;
    target.tvQyGz = null;
    target.tvZcSum = null;
    target.tvGzSum = null;
    target.lcQy = null;
    target.textChoseType = null;
    target.btnChoseType = null;
    target.ccCy = null;
    target.tvQyZc2 = null;
    target.tvQyGz2 = null;
    target.tvZcSum2 = null;
    target.tvGzSum2 = null;
    target.lcCy = null;
    target.spCountSelect = null;
    target.hbZone = null;
    target.spCountSelect1 = null;
    target.lcTime = null;
    target.hbZt = null;
    target.ctcXx = null;
    target.tvQyZc3 = null;
    target.tvQyGz3 = null;
    target.tvQyOther3 = null;
    target.tvZcSum3 = null;
    target.tvGzSum3 = null;
    target.tvOtherSum3 = null;
    target.ryCf = null;

    // The anonymous listener captures target, so leaving it on the view would keep the activity
    // reachable from the view.
    btnChoseTypeView.setOnClickListener(null);
    btnChoseTypeView = null;
  }
}
