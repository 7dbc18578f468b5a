/*
 * Binds fifteen views from AddCydDbActivity's layout into the activity's @BindView fields and
 * clears them again on unbind. Each lookup is by id under the given root and throws an exception
 * naming the field if the id is missing or the view has another type. No listeners are attached
 * here; the activity sets its own click handlers.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class AddCydDbActivity_ViewBinding implements Unbinder {
  private AddCydDbActivity target;

  /**
   * Searches the whole window via the decor view, so the activity's content must already be set.
   */
  public AddCydDbActivity_ViewBinding(AddCydDbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view; the one-argument constructor passes the decor view.
   */
  public AddCydDbActivity_ViewBinding(AddCydDbActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ryPerson = Utils.findRequiredViewAsType(source, R.id.ry_person, "field 'ryPerson'", RecyclerView.class);
    target.lyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'lyEmpty'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSave'", TextView.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    target.ibYz = Utils.findRequiredViewAsType(source, R.id.ib_yz, "field 'ibYz'", ImageButton.class);
    target.ivSelTime = Utils.findRequiredViewAsType(source, R.id.iv_selTime, "field 'ivSelTime'", ImageView.class);
    target.tvSelTime = Utils.findRequiredViewAsType(source, R.id.tv_selTime, "field 'tvSelTime'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.pbConnect = Utils.findRequiredViewAsType(source, R.id.pb_connect, "field 'pbConnect'", ProgressBar.class);
    target.pbSmall = Utils.findRequiredViewAsType(source, R.id.pb_small, "field 'pbSmall'", ProgressBar.class);
    target.lyMore = Utils.findRequiredViewAsType(source, R.id.ly_more, "field 'lyMore'", LinearLayout.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.lyPerson = Utils.findRequiredViewAsType(source, R.id.ly_person, "field 'lyPerson'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddCydDbActivity target = this.target;
    // target doubles as the bound flag, so calling unbind twice throws instead of silently
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object is still alive;
    // reading a field after this gives a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.ryPerson = null;
    target.lyEmpty = null;
    target.tvSave = null;
    target.ibAdd = null;
    target.ibYz = null;
    target.ivSelTime = null;
    target.tvSelTime = null;
    target.ivSearch = null;
    target.pbConnect = null;
    target.pbSmall = null;
    target.lyMore = null;
    target.rltitle = null;
    target.lyPerson = null;
  }
}
