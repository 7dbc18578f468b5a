// Generated code from Butter Knife. Do not modify!
package com.example.innovation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class JfJlListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JfJlListAdapter.ViewHolder target;

  @UiThread
  public JfJlListAdapter$ViewHolder_ViewBinding(JfJlListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvJcRy = Utils.findRequiredViewAsType(source, R.id.tv_jc_ry, "field 'tvJcRy'", TextView.class);
    target.tvBcDf = Utils.findRequiredViewAsType(source, R.id.tv_bc_df, "field 'tvBcDf'", TextView.class);
    target.tvDfSx = Utils.findRequiredViewAsType(source, R.id.tv_df_sx, "field 'tvDfSx'", TextView.class);
    target.tvDfValue = Utils.findRequiredViewAsType(source, R.id.tv_df_value, "field 'tvDfValue'", TextView.class);
    target.lyDfSx = Utils.findRequiredViewAsType(source, R.id.ly_df_sx, "field 'lyDfSx'", LinearLayout.class);
    target.tvKfSx = Utils.findRequiredViewAsType(source, R.id.tv_kf_sx, "field 'tvKfSx'", TextView.class);
    target.tvKfValue = Utils.findRequiredViewAsType(source, R.id.tv_kf_value, "field 'tvKfValue'", TextView.class);
    target.lyKfSx = Utils.findRequiredViewAsType(source, R.id.ly_kf_sx, "field 'lyKfSx'", LinearLayout.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JfJlListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvJcRy = null;
    target.tvBcDf = null;
    target.tvDfSx = null;
    target.tvDfValue = null;
    target.lyDfSx = null;
    target.tvKfSx = null;
    target.tvKfValue = null;
    target.lyKfSx = null;
    target.tvLoadMore = null;
  }
}
