/*
 * ButterKnife view binding for the detail activity: it looks up each bound view by id under a root
 * view and assigns it to the activity's field. It attaches a debouncing click listener to each of
 * the five clickable ids, and each listener forwards the tapped view to onViewClicked, whose
 * switch picks the action. unbind reverses this once by clearing the fields and detaching the
 * listeners. Every lookup must succeed, because the constructor fails on the first missing id.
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
import com.example.innovation.activity.av.MyJZVideoPlayerStandard;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class SterilizerNewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there, so a second unbind is detected.
   */
  private SterilizerNewDetailActivity target;

  /**
   * The clickable views are held here so that unbind can detach their listeners after the activity
   * fields are cleared.
   */
  private View lyMoreClickView;
  private View startDateClickView;
  private View endDateClickView;
  private View tvSureClickView;
  private View llWarningListClickView;

  public SterilizerNewDetailActivity_ViewBinding(SterilizerNewDetailActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SterilizerNewDetailActivity_ViewBinding(final SterilizerNewDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only labels the error thrown when the id is absent or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.ly_more, "field 'lyMore' and method 'onViewClicked'");
    target.lyMore = Utils.castView(view, R.id.ly_more, "field 'lyMore'", LinearLayout.class);
    lyMoreClickView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view, and its id
    // drives the switch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.myJZVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'myJZVideoPlayerStandard'", MyJZVideoPlayerStandard.class);
    target.tvWarningNum = Utils.findRequiredViewAsType(source, R.id.tv_warning_num, "field 'tvWarningNum'", TextView.class);
    target.tvUseNum = Utils.findRequiredViewAsType(source, R.id.tv_use_num, "field 'tvUseNum'", TextView.class);
    target.rgTypeDate = Utils.findRequiredViewAsType(source, R.id.rg_type_date, "field 'rgTypeDate'", RadioGroup.class);
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.rbDiy = Utils.findRequiredViewAsType(source, R.id.rb_diy, "field 'rbDiy'", RadioButton.class);
    target.llDiy = Utils.findRequiredViewAsType(source, R.id.ll_diy, "field 'llDiy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.start_date, "field 'tvStartDate'", TextView.class);
    startDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.end_date, "field 'tvEndDate'", TextView.class);
    endDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.error_refresh, "field 'ivEmpty'", ImageView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    // ll_warning_list has no field on the activity; it is bound only to receive clicks.
    view = Utils.findRequiredView(source, R.id.ll_warning_list, "method 'onViewClicked'");
    llWarningListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SterilizerNewDetailActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding onto views after unbinding.
    target.lyMore = null;
    target.myJZVideoPlayerStandard = null;
    target.tvWarningNum = null;
    target.tvUseNum = null;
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

    // Each listener is removed through the stored view, because the activity's references to these
    // views were already cleared above.
    lyMoreClickView.setOnClickListener(null);
    lyMoreClickView = null;
    startDateClickView.setOnClickListener(null);
    startDateClickView = null;
    endDateClickView.setOnClickListener(null);
    endDateClickView = null;
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
    llWarningListClickView.setOnClickListener(null);
    llWarningListClickView = null;
  }
}
