/*
 * Fills EnterpriseStatisticsFragment's view fields from its layout and clears them again. The
 * constructor looks up each id in source as a required view of the given type, so a missing view
 * or a wrong type throws during binding, and the error names the field. Only btn_chose_type gets a
 * click listener, a debouncing one that forwards to target.onViewClicked; its view is kept so that
 * unbind can detach the listener. unbind sets every bound field to null and can run only once,
 * because a second call throws IllegalStateException.
 */
package com.example.innovation.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public class EnterpriseStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private EnterpriseStatisticsFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View btnChoseTypeView;

  public EnterpriseStatisticsFragment_ViewBinding(final EnterpriseStatisticsFragment target,
      View source) {
    this.target = target;

    // Holder reused for the one view that needs both a field and a listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.ivSelTime = Utils.findRequiredViewAsType(source, R.id.iv_selTime, "field 'ivSelTime'", ImageView.class);
    target.tvSelTime = Utils.findRequiredViewAsType(source, R.id.tv_selTime, "field 'tvSelTime'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.pbConnect = Utils.findRequiredViewAsType(source, R.id.pb_connect, "field 'pbConnect'", ProgressBar.class);
    target.pbSmall = Utils.findRequiredViewAsType(source, R.id.pb_small, "field 'pbSmall'", ProgressBar.class);
    target.lyMore = Utils.findRequiredViewAsType(source, R.id.ly_more, "field 'lyMore'", LinearLayout.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.textChoseType = Utils.findRequiredViewAsType(source, R.id.text_chose_type, "field 'textChoseType'", TextView.class);
    // Looked up as a plain View first, so the same object can be cast into the field and also get
    // the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_chose_type, "field 'btnChoseType' and method 'onViewClicked'");
    target.btnChoseType = Utils.castView(view, R.id.btn_chose_type, "field 'btnChoseType'", RelativeLayout.class);
    btnChoseTypeView = view;
    // DebouncingOnClickListener drops a click that closely follows another, so rapid taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six CirclePercentBar fields come next; if an id is missing, binding stops with an
    // exception at that point and later fields stay unset.
    target.cpSchool = Utils.findRequiredViewAsType(source, R.id.cp_school, "field 'cpSchool'", CirclePercentBar.class);
    target.cpZx = Utils.findRequiredViewAsType(source, R.id.cp_zx, "field 'cpZx'", CirclePercentBar.class);
    target.cpYey = Utils.findRequiredViewAsType(source, R.id.cp_yey, "field 'cpYey'", CirclePercentBar.class);
    target.cpXx = Utils.findRequiredViewAsType(source, R.id.cp_xx, "field 'cpXx'", CirclePercentBar.class);
    target.cpDx = Utils.findRequiredViewAsType(source, R.id.cp_dx, "field 'cpDx'", CirclePercentBar.class);
    target.cpOther = Utils.findRequiredViewAsType(source, R.id.cp_other, "field 'cpOther'", CirclePercentBar.class);
    // Each ring block pairs a CircleColorBar with its count TextViews and a LineChart; the first
    // block uses ids without a suffix, the second ids ending in 2.
    target.ccQy = Utils.findRequiredViewAsType(source, R.id.cc_qy, "field 'ccQy'", CircleColorBar.class);
    target.tvQyZc = Utils.findRequiredViewAsType(source, R.id.tv_qy_zc, "field 'tvQyZc'", TextView.class);
    target.tvQyGz = Utils.findRequiredViewAsType(source, R.id.tv_qy_gz, "field 'tvQyGz'", TextView.class);
    target.tvZcSum = Utils.findRequiredViewAsType(source, R.id.tv_zc_sum, "field 'tvZcSum'", TextView.class);
    target.tvGzSum = Utils.findRequiredViewAsType(source, R.id.tv_gz_sum, "field 'tvGzSum'", TextView.class);
    target.lcQy = Utils.findRequiredViewAsType(source, R.id.lc_qy, "field 'lcQy'", LineChart.class);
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
    // The third block uses a three-color ring with an extra "other" pair of text views, unlike the
    // two-color blocks above.
    target.ctcXx = Utils.findRequiredViewAsType(source, R.id.ctc_xx, "field 'ctcXx'", CircleThreeColorBar.class);
    target.tvQyZc3 = Utils.findRequiredViewAsType(source, R.id.tv_qy_zc3, "field 'tvQyZc3'", TextView.class);
    target.tvQyGz3 = Utils.findRequiredViewAsType(source, R.id.tv_qy_gz3, "field 'tvQyGz3'", TextView.class);
    target.tvQyOther3 = Utils.findRequiredViewAsType(source, R.id.tv_qy_other3, "field 'tvQyOther3'", TextView.class);
    target.tvZcSum3 = Utils.findRequiredViewAsType(source, R.id.tv_zc_sum3, "field 'tvZcSum3'", TextView.class);
    target.tvGzSum3 = Utils.findRequiredViewAsType(source, R.id.tv_gz_sum3, "field 'tvGzSum3'", TextView.class);
    target.tvOtherSum3 = Utils.findRequiredViewAsType(source, R.id.tv_other_sum3, "field 'tvOtherSum3'", TextView.class);
    // The RecyclerView is bound last, and no adapter or layout manager is set on it here.
    target.ryCf = Utils.findRequiredViewAsType(source, R.id.ry_cf, "field 'ryCf'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Local copy, so the field can be cleared before the views are, making any repeated unbind hit
    // the null check.
    EnterpriseStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used, so a second unbind call throws at the
    // check above.
    this.target = null;

    // Dropping each view reference lets the fragment's old views be collected once its view is
    // destroyed.
    target.ivBack = null;
    target.tvTitle = null;
    target.ibAdd = null;
    target.tvSave = null;
    target.ivSelTime = null;
    target.tvSelTime = null;
    target.ivSearch = null;
    target.pbConnect = null;
    target.pbSmall = null;
    target.lyMore = null;
    target.rltitle = null;
    target.textChoseType = null;
    target.btnChoseType = null;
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

    // The listener is removed through the stored view itself, because the btnChoseType field has
    // just been set to null.
    btnChoseTypeView.setOnClickListener(null);
    btnChoseTypeView = null;
  }
}
