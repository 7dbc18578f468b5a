/*
 * Connects ChefDetailActivity's @BindView fields to their views and releases them again. The
 * constructor looks up each id under the source view, which by default is the window's decor view,
 * and fails at once if a view is missing or has the wrong type. unbind sets every field and the
 * target to null, and it may be called only once per binding.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class ChefDetailActivity_ViewBinding implements Unbinder {
  private ChefDetailActivity target;

  public ChefDetailActivity_ViewBinding(ChefDetailActivity target) {
    // Searching from the decor view covers the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ChefDetailActivity_ViewBinding(ChefDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSfZh = Utils.findRequiredViewAsType(source, R.id.tv_sf_zh, "field 'tvSfZh'", TextView.class);
    target.tvChef = Utils.findRequiredViewAsType(source, R.id.tv_chef, "field 'tvChef'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvJkZm = Utils.findRequiredViewAsType(source, R.id.tv_jk_zm, "field 'tvJkZm'", TextView.class);
    target.tvJkzRq = Utils.findRequiredViewAsType(source, R.id.tv_jkz_rq, "field 'tvJkzRq'", TextView.class);
    target.imgJkz = Utils.findRequiredViewAsType(source, R.id.img_jkz, "field 'imgJkz'", ImageView.class);
    target.lyYxq = Utils.findRequiredViewAsType(source, R.id.ly_yxq, "field 'lyYxq'", LinearLayout.class);
    target.lyJkz = Utils.findRequiredViewAsType(source, R.id.ly_jkz, "field 'lyJkz'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChefDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail.
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvSfZh = null;
    target.tvChef = null;
    target.tvPhone = null;
    target.tvJkZm = null;
    target.tvJkzRq = null;
    target.imgJkz = null;
    target.lyYxq = null;
    target.lyJkz = null;
  }
}
