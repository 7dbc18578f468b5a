/*
 * Looks up twenty views of NewShopRegister2Activity under a root view, stores each in the matching
 * activity field and wires three of them, btnStartTime, btnEndTime and btnSure, to its
 * onViewClicked. The other seventeen are only found, cast and assigned. Only the three clickable
 * views are also kept in this class, because unbind needs them to drop their listeners; the rest
 * are cleared on the target alone. unbind nulls target first, so calling it a second time throws
 * IllegalStateException.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NewShopRegister2Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null here marks the bindings as cleared.
   */
  private NewShopRegister2Activity target;

  /**
   * Kept only for unbind, which removes this view's click listener.
   */
  private View btnStartTimeView;

  private View btnEndTimeView;

  private View btnSureView;

  public NewShopRegister2Activity_ViewBinding(NewShopRegister2Activity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // each required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public NewShopRegister2Activity_ViewBinding(final NewShopRegister2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call and throws with the quoted field name if
    // the id is missing or the view has another type.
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
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // Clickable views take two steps, lookup then castView, because the untyped view is needed
    // both for the listener and for the kept field.
    view = Utils.findRequiredView(source, R.id.btnStartTime, "field 'btnStartTime' and method 'onViewClicked'");
    target.btnStartTime = Utils.castView(view, R.id.btnStartTime, "field 'btnStartTime'", TextView.class);
    btnStartTimeView = view;
    // All three listeners forward to the same onViewClicked, which receives the tapped view and
    // has to tell the buttons apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mm = Utils.findRequiredViewAsType(source, R.id.mm, "field 'mm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnEndTime, "field 'btnEndTime' and method 'onViewClicked'");
    target.btnEndTime = Utils.castView(view, R.id.btnEndTime, "field 'btnEndTime'", TextView.class);
    btnEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three fields and flowLayout below are cast to TagFlowLayout, so the layout must use
    // that class for these ids.
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", TagFlowLayout.class);
    target.flType = Utils.findRequiredViewAsType(source, R.id.fl_type, "field 'flType'", TagFlowLayout.class);
    target.flCookingStyle = Utils.findRequiredViewAsType(source, R.id.fl_cookingStyle, "field 'flCookingStyle'", TagFlowLayout.class);
    // btnSure is wired like the two time buttons, with its raw view kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    NewShopRegister2Activity target = this.target;
    // Fails fast on a repeated unbind instead of dereferencing fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same twenty fields the constructor assigned, so the activity keeps no view
    // references after unbind.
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
    target.text = null;
    target.btnStartTime = null;
    target.mm = null;
    target.btnEndTime = null;
    target.flLabel = null;
    target.flType = null;
    target.flCookingStyle = null;
    target.btnSure = null;
    target.flowLayout = null;

    // Only the three views that received listeners need them removed; the others never had one set
    // here.
    btnStartTimeView.setOnClickListener(null);
    btnStartTimeView = null;
    btnEndTimeView.setOnClickListener(null);
    btnEndTimeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
