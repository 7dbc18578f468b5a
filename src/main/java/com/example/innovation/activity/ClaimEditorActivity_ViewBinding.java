/*
 * Binds ClaimEditorActivity's view fields: each field is looked up by id under a root view,
 * checked against its expected type, and assigned to the activity. findRequiredView and
 * findRequiredViewAsType throw when a view is absent, so a layout missing any of these ids fails
 * at bind time. Only btnSure gets a listener, which forwards clicks to onViewClicked through a
 * debouncing wrapper. unbind clears every field and that listener, and can run only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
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

public class ClaimEditorActivity_ViewBinding implements Unbinder {
  private ClaimEditorActivity target;

  /**
   * The clickable view is kept here so unbind can remove its listener after the activity field has
   * already been cleared.
   */
  private View btnSureView;

  /**
   * Uses the window's decor view as the root, so it must run after the activity has set its
   * content view.
   */
  public ClaimEditorActivity_ViewBinding(ClaimEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClaimEditorActivity_ViewBinding(final ClaimEditorActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    target.ibYz = Utils.findRequiredViewAsType(source, R.id.ib_yz, "field 'ibYz'", ImageButton.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.ivSelTime = Utils.findRequiredViewAsType(source, R.id.iv_selTime, "field 'ivSelTime'", ImageView.class);
    target.tvSelTime = Utils.findRequiredViewAsType(source, R.id.tv_selTime, "field 'tvSelTime'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.pbConnect = Utils.findRequiredViewAsType(source, R.id.pb_connect, "field 'pbConnect'", ProgressBar.class);
    target.pbSmall = Utils.findRequiredViewAsType(source, R.id.pb_small, "field 'pbSmall'", ProgressBar.class);
    target.lyMore = Utils.findRequiredViewAsType(source, R.id.ly_more, "field 'lyMore'", LinearLayout.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.nameOfStore = Utils.findRequiredViewAsType(source, R.id.name_of_store, "field 'nameOfStore'", EditText.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.chooseDw = Utils.findRequiredViewAsType(source, R.id.choose_dw, "field 'chooseDw'", TextView.class);
    target.belongArea = Utils.findRequiredViewAsType(source, R.id.belong_area, "field 'belongArea'", TextView.class);
    target.flBelongArea = Utils.findRequiredViewAsType(source, R.id.fl_belongArea, "field 'flBelongArea'", TagFlowLayout.class);
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", TagFlowLayout.class);
    target.flType = Utils.findRequiredViewAsType(source, R.id.fl_type, "field 'flType'", TagFlowLayout.class);
    target.flCookingStyle = Utils.findRequiredViewAsType(source, R.id.fl_cookingStyle, "field 'flCookingStyle'", TagFlowLayout.class);
    // The description names both the field and the click method; it appears in the error message
    // if the view is absent.
    View view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while a click from another
    // debounced listener is still pending, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClaimEditorActivity target = this.target;
    // A second unbind call fails fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are nulled.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ibAdd = null;
    target.ibYz = null;
    target.tvSave = null;
    target.ivSelTime = null;
    target.tvSelTime = null;
    target.ivSearch = null;
    target.pbConnect = null;
    target.pbSmall = null;
    target.lyMore = null;
    target.rltitle = null;
    target.nameOfStore = null;
    target.inputName = null;
    target.inputPhone = null;
    target.flowLayout = null;
    target.chooseDw = null;
    target.belongArea = null;
    target.flBelongArea = null;
    target.flLabel = null;
    target.flType = null;
    target.flCookingStyle = null;
    target.btnSure = null;

    // Removing the listener releases the anonymous listener, which holds a reference to the
    // activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
