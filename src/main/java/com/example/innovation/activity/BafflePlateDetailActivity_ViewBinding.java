/*
 * Binds the activity's annotated fields to views found under a root view and wires the click
 * handlers; all of this happens in the constructor. Each field is looked up by id and cast to its
 * declared type. The four clickable views are also kept here so that unbind can detach their
 * listeners. unbind nulls the activity's bound fields and those listeners, and may run only once.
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

public class BafflePlateDetailActivity_ViewBinding implements Unbinder {
  private BafflePlateDetailActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View llMoreView;

  private View tvStartDateView;

  private View tvEndDateView;

  private View tvSureView;

  public BafflePlateDetailActivity_ViewBinding(BafflePlateDetailActivity target) {
    // This constructor uses the activity's window decor view as the root, so every lookup searches
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BafflePlateDetailActivity_ViewBinding(final BafflePlateDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ly_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ly_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    // The debouncing listener ignores a click that comes too soon after a previous one. All four
    // clickable views forward to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.myJZVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'myJZVideoPlayerStandard'", MyJZVideoPlayerStandard.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_baffle_plate_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_baffle_plate_state, "field 'tvState'", TextView.class);
    target.ivQuantity = Utils.findRequiredViewAsType(source, R.id.iv_baffle_plate_quantity, "field 'ivQuantity'", ImageView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_baffle_plate_quantity, "field 'tvQuantity'", TextView.class);
    target.rgTypeDate = Utils.findRequiredViewAsType(source, R.id.rg_type_date, "field 'rgTypeDate'", RadioGroup.class);
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.rbDiy = Utils.findRequiredViewAsType(source, R.id.rb_diy, "field 'rbDiy'", RadioButton.class);
    target.llDiy = Utils.findRequiredViewAsType(source, R.id.ll_diy, "field 'llDiy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.end_date, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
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
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.error_refresh, "field 'ivEmpty'", ImageView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BafflePlateDetailActivity target = this.target;
    // The target is nulled first, so a second unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMore = null;
    target.myJZVideoPlayerStandard = null;
    target.ivState = null;
    target.tvState = null;
    target.ivQuantity = null;
    target.tvQuantity = null;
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

    // Removing the listeners drops the anonymous listeners' references to the activity.
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
