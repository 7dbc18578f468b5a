/*
 * Binds the playback activity's views and click handlers by resource id. The constructor puts each
 * required view into the matching activity field and gives the start date, end date and confirm
 * views debouncing click listeners that all call onViewClicked. unbind clears those fields,
 * removes the listeners and may be called only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.video.xm.widget.FunVideoView;

public class XMDevicePlayBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private XMDevicePlayBackActivity target;

  /**
   * Views whose listeners unbind must remove; the confirm view has no field of its own.
   */
  private View viewStartDate;
  private View viewEndDate;
  private View viewSure;

  public XMDevicePlayBackActivity_ViewBinding(XMDevicePlayBackActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public XMDevicePlayBackActivity_ViewBinding(final XMDevicePlayBackActivity target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error thrown if the view is missing or of the wrong
    // type.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.funRecVideoView, "field 'mVideoView'", FunVideoView.class);
    target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.videoProgressArea, "field 'mLayoutProgress'", RelativeLayout.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.videoProgressCurrentTime, "field 'tvCurrentTime'", TextView.class);
    target.tvDurationTime = Utils.findRequiredViewAsType(source, R.id.videoProgressDurationTime, "field 'tvDurationTime'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.videoProgressSeekBar, "field 'mSeekBar'", SeekBar.class);
    target.mRecordList = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'mRecordList'", RecyclerView.class);
    View view;
    // One lookup feeds both the field and its click listener.
    view = Utils.findRequiredView(source, R.id.start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.start_date, "field 'tvStartDate'", TextView.class);
    viewStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.end_date, "field 'tvEndDate'", TextView.class);
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSelectDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XMDevicePlayBackActivity target = this.target;
    // A second call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mLayoutProgress = null;
    target.tvCurrentTime = null;
    target.tvDurationTime = null;
    target.mSeekBar = null;
    target.mRecordList = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvSelectDate = null;

    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
