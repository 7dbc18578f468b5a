/*
 * Looks up seventeen views in the popup activity's inflated layout by resource id and stores each
 * one in a field of the activity, then clears those fields again on unbind. All binding happens in
 * the constructor, and unbind may run only once, after which the target reference is dropped. No
 * click listeners are attached here, so the activity wires up any handlers itself.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectScreenPopupActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null marks the bindings as cleared and makes a
   * second unbind fail.
   */
  private SelectScreenPopupActivity target;

  public SelectScreenPopupActivity_ViewBinding(SelectScreenPopupActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public SelectScreenPopupActivity_ViewBinding(SelectScreenPopupActivity target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field description, if the id is absent under source or the
    // view is not of the given class. A layout missing any of these ids therefore fails here at
    // bind time, not later with a null field.
    target.lyQuit = Utils.findRequiredViewAsType(source, R.id.ly_quit, "field 'lyQuit'", LinearLayout.class);
    target.tagCount = Utils.findRequiredViewAsType(source, R.id.tag_count, "field 'tagCount'", TagFlowLayout.class);
    target.tagBadCount = Utils.findRequiredViewAsType(source, R.id.tag_bad_count, "field 'tagBadCount'", TagFlowLayout.class);
    target.tagLastCheck = Utils.findRequiredViewAsType(source, R.id.tag_last_check, "field 'tagLastCheck'", TagFlowLayout.class);
    target.tagLhFj = Utils.findRequiredViewAsType(source, R.id.tag_lh_fj, "field 'tagLhFj'", TagFlowLayout.class);
    target.tagSunCook = Utils.findRequiredViewAsType(source, R.id.tag_sun_cook, "field 'tagSunCook'", TagFlowLayout.class);
    target.tagShopType = Utils.findRequiredViewAsType(source, R.id.tag_shop_type, "field 'tagShopType'", TagFlowLayout.class);
    target.tvOrgLable = Utils.findRequiredViewAsType(source, R.id.tv_org_lable, "field 'tvOrgLable'", TextView.class);
    target.tagEnterpriseLabel = Utils.findRequiredViewAsType(source, R.id.tag_enterprise_label, "field 'tagEnterpriseLabel'", TagFlowLayout.class);
    target.tvCz = Utils.findRequiredViewAsType(source, R.id.tv_cz, "field 'tvCz'", TextView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    target.tagDmZp = Utils.findRequiredViewAsType(source, R.id.tag_dm_zp, "field 'tagDmZp'", TagFlowLayout.class);
    target.tagJyZz = Utils.findRequiredViewAsType(source, R.id.tag_jy_zz, "field 'tagJyZz'", TagFlowLayout.class);
    target.tagSaCn = Utils.findRequiredViewAsType(source, R.id.tag_sa_cn, "field 'tagSaCn'", TagFlowLayout.class);
    target.tagUnFeedback = Utils.findRequiredViewAsType(source, R.id.tag_un_feedback, "field 'tagUnFeedback'", TagFlowLayout.class);
    target.tagBang = Utils.findRequiredViewAsType(source, R.id.tag_bang, "field 'tagBang'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    SelectScreenPopupActivity target = this.target;
    // Copying into a local and then nulling the field makes unbind single-use: a second call
    // reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the activity's references to the layout's views; dereferencing any of these
    // fields after unbind throws NullPointerException.
    target.lyQuit = null;
    target.tagCount = null;
    target.tagBadCount = null;
    target.tagLastCheck = null;
    target.tagLhFj = null;
    target.tagSunCook = null;
    target.tagShopType = null;
    target.tvOrgLable = null;
    target.tagEnterpriseLabel = null;
    target.tvCz = null;
    target.tvEnter = null;
    target.popLayout = null;
    target.tagDmZp = null;
    target.tagJyZz = null;
    target.tagSaCn = null;
    target.tagUnFeedback = null;
    target.tagBang = null;
  }
}
