/*
 * Fills the activity's three @BindView fields by looking up their ids under a root view, and
 * clears them again on unbind.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SelectCheckGroupListActivity_ViewBinding implements Unbinder {
  private SelectCheckGroupListActivity target;

  public SelectCheckGroupListActivity_ViewBinding(SelectCheckGroupListActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCheckGroupListActivity_ViewBinding(SelectCheckGroupListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of the wrong type, and the message
    // names the field.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCheckGroupListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.tvSave = null;
  }
}
