/*
 * Connects the activity's ten view fields to their views by id and clears them again on unbind.
 * Each lookup fails at once if a view is missing or has the wrong type.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectScreenMapPopupActivity_ViewBinding implements Unbinder {
  private SelectScreenMapPopupActivity target;

  public SelectScreenMapPopupActivity_ViewBinding(SelectScreenMapPopupActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SelectScreenMapPopupActivity_ViewBinding(SelectScreenMapPopupActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when this id cannot be found.
    target.lyQuit = Utils.findRequiredViewAsType(source, R.id.ly_quit, "field 'lyQuit'", LinearLayout.class);
    target.tvOrgLable = Utils.findRequiredViewAsType(source, R.id.tv_org_lable, "field 'tvOrgLable'", TextView.class);
    target.tagEnterpriseLabel = Utils.findRequiredViewAsType(source, R.id.tag_enterprise_label, "field 'tagEnterpriseLabel'", TagFlowLayout.class);
    target.tagQyCount = Utils.findRequiredViewAsType(source, R.id.tag_qy_count, "field 'tagQyCount'", TagFlowLayout.class);
    target.tagShopType = Utils.findRequiredViewAsType(source, R.id.tag_shop_type, "field 'tagShopType'", TagFlowLayout.class);
    target.tagSunCook = Utils.findRequiredViewAsType(source, R.id.tag_sun_cook, "field 'tagSunCook'", TagFlowLayout.class);
    target.tagLhFj = Utils.findRequiredViewAsType(source, R.id.tag_lh_fj, "field 'tagLhFj'", TagFlowLayout.class);
    target.tvCz = Utils.findRequiredViewAsType(source, R.id.tv_cz, "field 'tvCz'", TextView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectScreenMapPopupActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references held by the activity.
    target.lyQuit = null;
    target.tvOrgLable = null;
    target.tagEnterpriseLabel = null;
    target.tagQyCount = null;
    target.tagShopType = null;
    target.tagSunCook = null;
    target.tagLhFj = null;
    target.tvCz = null;
    target.tvEnter = null;
    target.popLayout = null;
  }
}
