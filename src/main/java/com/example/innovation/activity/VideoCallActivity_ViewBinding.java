/*
 * Connects VideoCallActivity's annotated fields and its click handler to the views in the layout,
 * and undoes this on unbind. The one-argument constructor searches the window's decor view. Each
 * required lookup fails when the id is missing or has the wrong type, and its message quotes the
 * field or method name. Four views, the in-call hangup button plus the refuse, pickup and
 * camera-switch buttons, send clicks to onClickedView through debouncing listeners; their
 * references are kept so unbind can detach them.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class VideoCallActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the bindings as already released.
   */
  private VideoCallActivity target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View view7f0a019b;

  private View view7f0a019c;

  private View view7f0a019d;

  private View view7f0a01a1;

  @UiThread
  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCallActivity_ViewBinding(final VideoCallActivity target, View source) {
    this.target = target;

    View view;
    target.mCheckMute = Utils.findRequiredViewAsType(source, R.id.call_mute_button, "field 'mCheckMute'", CheckBox.class);
    target.mCallTitle = Utils.findRequiredViewAsType(source, R.id.meet_title, "field 'mCallTitle'", TextView.class);
    // The hangup button is both a bound field and a click target, so it is looked up once, cast
    // for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.call_button_hangup, "field 'mCallHangupBtn' and method 'onClickedView'");
    target.mCallHangupBtn = Utils.castView(view, R.id.call_button_hangup, "field 'mCallHangupBtn'", ImageView.class);
    view7f0a019b = view;
    // The debouncing listener drops rapid repeat taps, so one press calls onClickedView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.mLayoutCallIn = Utils.findRequiredViewAsType(source, R.id.call_layout_callin, "field 'mLayoutCallIn'", RelativeLayout.class);
    target.mLayoutBigView = Utils.findRequiredViewAsType(source, R.id.remote_video_view_container, "field 'mLayoutBigView'", FrameLayout.class);
    target.mLayoutSmallView = Utils.findRequiredViewAsType(source, R.id.local_video_view_container, "field 'mLayoutSmallView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.call_in_hangup, "method 'onClickedView'");
    view7f0a019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_in_pickup, "method 'onClickedView'");
    view7f0a019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_switch_camera, "method 'onClickedView'");
    view7f0a01a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCallActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mCheckMute = null;
    target.mCallTitle = null;
    target.mCallHangupBtn = null;
    target.mLayoutCallIn = null;
    target.mLayoutBigView = null;
    target.mLayoutSmallView = null;

    view7f0a019b.setOnClickListener(null);
    view7f0a019b = null;
    view7f0a019c.setOnClickListener(null);
    view7f0a019c = null;
    view7f0a019d.setOnClickListener(null);
    view7f0a019d = null;
    view7f0a01a1.setOnClickListener(null);
    view7f0a01a1 = null;
  }
}
