/*
 * Attaches the activity's view fields to the layout views with matching ids and sends clicks on
 * the lamp, the two date views and the confirm button to onViewClicked. The constructor does all
 * lookups at once, and unbind undoes them. unbind can run only once, because it clears target and
 * throws on a second call.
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

public class InfraredGratingDetailActivity_ViewBinding implements Unbinder {
  private InfraredGratingDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view later; each of these four
   * fields holds one clickable view.
   */
  private View view7f0a04c4;

  private View view7f0a0965;

  private View view7f0a02ba;

  private View view7f0a0cb9;

  public InfraredGratingDetailActivity_ViewBinding(InfraredGratingDetailActivity target) {
    // The window's decor view is used as the search root, so every id in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public InfraredGratingDetailActivity_ViewBinding(final InfraredGratingDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at once when the id is missing or the view has a different type,
    // rather than leaving a null field.
    target.lyMore = Utils.findRequiredViewAsType(source, R.id.ly_more, "field 'lyMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_lamp, "field 'ivLamp' and method 'onViewClicked'");
    target.ivLamp = Utils.castView(view, R.id.iv_lamp, "field 'ivLamp'", ImageView.class);
    view7f0a04c4 = view;
    // The debouncing listener drops repeated taps that arrive before the previous tap has been
    // handled, so a double tap opens one picker or sends one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.rgTypeDate = Utils.findRequiredViewAsType(source, R.id.rg_type_date, "field 'rgTypeDate'", RadioGroup.class);
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.rbDiy = Utils.findRequiredViewAsType(source, R.id.rb_diy, "field 'rbDiy'", RadioButton.class);
    target.llDiy = Utils.findRequiredViewAsType(source, R.id.ll_diy, "field 'llDiy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.start_date, "field 'tvStartDate'", TextView.class);
    view7f0a0965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.end_date, "field 'tvEndDate'", TextView.class);
    view7f0a02ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f0a0cb9 = view;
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
    InfraredGratingDetailActivity target = this.target;
    // A second call finds target already cleared and throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyMore = null;
    target.ivLamp = null;
    target.ivSwitch = null;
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

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer point back to it.
    view7f0a04c4.setOnClickListener(null);
    view7f0a04c4 = null;
    view7f0a0965.setOnClickListener(null);
    view7f0a0965 = null;
    view7f0a02ba.setOnClickListener(null);
    view7f0a02ba = null;
    view7f0a0cb9.setOnClickListener(null);
    view7f0a0cb9 = null;
  }
}
