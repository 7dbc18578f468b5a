/*
 * Binds the task screen's view fields to layout views by id and routes clicks on five views to
 * OnClickedView. The constructor looks up each view and stores the clickable ones, so unbind can
 * later remove their listeners and clear every field. Binding must happen before the activity
 * touches these fields, and unbind may run only once.
 */
package com.example.innovation.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class SelfInspectionTaskActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the click listeners can call back into the activity.
   */
  private SelfInspectionTaskActivity target;

  private View rlRejectBgView;

  private View tvPassView;

  private View tvRejectView;

  private View tvCancelView;

  private View tvSureView;

  @UiThread
  public SelfInspectionTaskActivity_ViewBinding(SelfInspectionTaskActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfInspectionTaskActivity_ViewBinding(final SelfInspectionTaskActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup throw, using the quoted field name
    // in its message.
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlHandle = Utils.findRequiredViewAsType(source, R.id.rl_handle, "field 'rlHandle'", RelativeLayout.class);
    target.llReject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'llReject'", LinearLayout.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.rvRejectImg = Utils.findRequiredViewAsType(source, R.id.rv_reject_img, "field 'rvRejectImg'", RecyclerView.class);
    target.cameraTv = Utils.findRequiredViewAsType(source, R.id.camera_tv, "field 'cameraTv'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.rl_reject_bg, "method 'OnClickedView'");
    rlRejectBgView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to
    // OnClickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'OnClickedView'");
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'OnClickedView'");
    tvRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'OnClickedView'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'OnClickedView'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickedView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfInspectionTaskActivity target = this.target;
    // A second unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.tvCheckName = null;
    target.rlStatus = null;
    target.tvTime = null;
    target.ivStatus = null;
    target.recyclerView = null;
    target.rlHandle = null;
    target.llReject = null;
    target.etReason = null;
    target.rvRejectImg = null;
    target.cameraTv = null;

    // Listeners are removed so these views no longer hold the activity through the click
    // callbacks.
    rlRejectBgView.setOnClickListener(null);
    rlRejectBgView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
