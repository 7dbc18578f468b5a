/*
 * Attaches a GuidanceListAdapter.ViewHolder to its row view by finding the four required views by
 * id, checking their types and storing them in the holder. unbind nulls those fields again. It may
 * run only once, because a second call finds the holder reference already cleared and throws.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class GuidanceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuidanceListAdapter.ViewHolder target;

  @UiThread
  public GuidanceListAdapter$ViewHolder_ViewBinding(GuidanceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, naming the field given in the
    // string.
    target.tvZdDw = Utils.findRequiredViewAsType(source, R.id.tv_zd_dw, "field 'tvZdDw'", TextView.class);
    target.tvZdRq = Utils.findRequiredViewAsType(source, R.id.tv_zd_rq, "field 'tvZdRq'", TextView.class);
    target.tvZdRy = Utils.findRequiredViewAsType(source, R.id.tv_zd_ry, "field 'tvZdRy'", TextView.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.ly_root, "field 'lyRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidanceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZdDw = null;
    target.tvZdRq = null;
    target.tvZdRy = null;
    target.lyRoot = null;
  }
}
