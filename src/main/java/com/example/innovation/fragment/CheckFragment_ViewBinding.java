/*
 * Binds CheckFragment's views and click handlers to a view tree that has already been inflated,
 * and undoes that binding. The constructor looks up each view by id in source and stores it,
 * already typed, in the fragment's fields. Five of the views (region, yt, type, range and style)
 * get a debouncing click listener, and every listener forwards the click to target.onViewClicked,
 * so that one method tells the views apart by their id. unbind must be called only once, when the
 * fragment's view goes away. It clears the fragment's fields and removes the listeners through the
 * binder's own copies of the five clickable views.
 */
package com.example.innovation.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class CheckFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private CheckFragment target;

  /**
   * The clickable views are kept here as well as in the fragment because unbind clears the
   * fragment's fields before it removes the listeners.
   */
  private View btnChoseRegionView;

  private View btnChoseYtView;

  private View btnChoseTypeView;

  private View btnChoseRangeView;

  private View btnChoseStyleView;

  public CheckFragment_ViewBinding(final CheckFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has the wrong type, and it puts the
    // quoted field description into the error message.
    target.textChoseRegion = Utils.findRequiredViewAsType(source, R.id.text_chose_region, "field 'textChoseRegion'", TextView.class);
    // A clickable view is found first and cast afterwards, because the same view also gets a
    // listener; the description names both the field and onViewClicked for any lookup error.
    view = Utils.findRequiredView(source, R.id.btn_chose_region, "field 'btnChoseRegion' and method 'onViewClicked'");
    target.btnChoseRegion = Utils.castView(view, R.id.btn_chose_region, "field 'btnChoseRegion'", RelativeLayout.class);
    btnChoseRegionView = view;
    // The debouncing listener drops a quick repeat tap, so one double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textChoseYt = Utils.findRequiredViewAsType(source, R.id.text_chose_yt, "field 'textChoseYt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chose_yt, "field 'btnChoseYt' and method 'onViewClicked'");
    target.btnChoseYt = Utils.castView(view, R.id.btn_chose_yt, "field 'btnChoseYt'", RelativeLayout.class);
    btnChoseYtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textChoseType = Utils.findRequiredViewAsType(source, R.id.text_chose_type, "field 'textChoseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chose_type, "field 'btnChoseType' and method 'onViewClicked'");
    target.btnChoseType = Utils.castView(view, R.id.btn_chose_type, "field 'btnChoseType'", RelativeLayout.class);
    btnChoseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textChoseRange = Utils.findRequiredViewAsType(source, R.id.text_chose_range, "field 'textChoseRange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chose_range, "field 'btnChoseRange' and method 'onViewClicked'");
    target.btnChoseRange = Utils.castView(view, R.id.btn_chose_range, "field 'btnChoseRange'", RelativeLayout.class);
    btnChoseRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.lyScreen = Utils.findRequiredViewAsType(source, R.id.ly_screen, "field 'lyScreen'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvSxCount = Utils.findRequiredViewAsType(source, R.id.tv_sx_count, "field 'tvSxCount'", TextView.class);
    target.tvSx = Utils.findRequiredViewAsType(source, R.id.tv_sx, "field 'tvSx'", TextView.class);
    // The id btn_chose_style fills the field rlStyle; the description carries the field name so a
    // failed lookup still names the right field.
    view = Utils.findRequiredView(source, R.id.btn_chose_style, "field 'rlStyle' and method 'onViewClicked'");
    target.rlStyle = Utils.castView(view, R.id.btn_chose_style, "field 'rlStyle'", RelativeLayout.class);
    btnChoseStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textChoseStyle = Utils.findRequiredViewAsType(source, R.id.text_chose_style, "field 'textChoseStyle'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckFragment target = this.target;
    // A second unbind fails fast here instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binder no longer holds on to the fragment.
    this.target = null;

    target.textChoseRegion = null;
    target.btnChoseRegion = null;
    target.textChoseYt = null;
    target.btnChoseYt = null;
    target.textChoseType = null;
    target.btnChoseType = null;
    target.textChoseRange = null;
    target.btnChoseRange = null;
    target.lyScreen = null;
    target.recyclerView = null;
    target.loadingLayout = null;
    target.refreshLayout = null;
    target.tvSxCount = null;
    target.tvSx = null;
    target.rlStyle = null;
    target.textChoseStyle = null;

    // Removing the listeners breaks the link from each view back to the fragment through the
    // anonymous listener.
    btnChoseRegionView.setOnClickListener(null);
    btnChoseRegionView = null;
    btnChoseYtView.setOnClickListener(null);
    btnChoseYtView = null;
    btnChoseTypeView.setOnClickListener(null);
    btnChoseTypeView = null;
    btnChoseRangeView.setOnClickListener(null);
    btnChoseRangeView = null;
    btnChoseStyleView.setOnClickListener(null);
    btnChoseStyleView = null;
  }
}
