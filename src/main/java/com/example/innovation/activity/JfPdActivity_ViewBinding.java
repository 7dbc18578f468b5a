/*
 * Looks up each view of JfPdActivity by its id under a root view and stores it in the matching
 * field, then sets all of those fields to null again on unbind. The one-argument constructor uses
 * the activity window's decor view as the root, so the content view has to be set before it is
 * called. Each lookup goes through findRequiredViewAsType with a field description, so a missing
 * view or one of the wrong type stops the binding. unbind may run only once per instance.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.NoScrollViewPager;

public class JfPdActivity_ViewBinding implements Unbinder {
  private JfPdActivity target;

  /**
   * Searches from the whole window, so views anywhere in the activity layout are found.
   */
  public JfPdActivity_ViewBinding(JfPdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JfPdActivity_ViewBinding(JfPdActivity target, View source) {
    this.target = target;

    // Each lookup pairs a layout id with the field it fills; the description string names that
    // field in the error if the lookup fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.llCity, "field 'llCity'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.lyLast = Utils.findRequiredViewAsType(source, R.id.ly_last, "field 'lyLast'", LinearLayout.class);
    target.lySubmit = Utils.findRequiredViewAsType(source, R.id.ly_submit, "field 'lySubmit'", LinearLayout.class);
    target.lyToDo = Utils.findRequiredViewAsType(source, R.id.ly_to_do, "field 'lyToDo'", LinearLayout.class);
    target.vpJfPd = Utils.findRequiredViewAsType(source, R.id.vp_jf_pd, "field 'vpJfPd'", NoScrollViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    target.imgLc1 = Utils.findRequiredViewAsType(source, R.id.img_lc1, "field 'imgLc1'", ImageView.class);
    target.imgLc2 = Utils.findRequiredViewAsType(source, R.id.img_lc2, "field 'imgLc2'", ImageView.class);
    target.tvJgQr = Utils.findRequiredViewAsType(source, R.id.tv_jg_qr, "field 'tvJgQr'", TextView.class);
  }

  @Override
  public void unbind() {
    JfPdActivity target = this.target;
    // A second unbind throws here, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the view fields, so this binding no longer holds the
    // activity once unbind has run.
    this.target = null;

    target.tvTitle = null;
    target.ibSearch = null;
    target.tvCity = null;
    target.llCity = null;
    target.btnNext = null;
    target.lyLast = null;
    target.lySubmit = null;
    target.lyToDo = null;
    target.vpJfPd = null;
    target.ivBack = null;
    target.imgLc1 = null;
    target.imgLc2 = null;
    target.tvJgQr = null;
  }
}
