/*
 * Connects a VideoAnalyzeWarnActivity to its layout. The constructor looks up the nine TextViews
 * by ID and stores them in the activity's fields. It then finds the eight warning buttons and
 * routes each click to onViewClicked. Each button is also kept in its own field so that unbind can
 * detach its listener. unbind reverses both steps and can run only once per binding.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class VideoAnalyzeWarnActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private VideoAnalyzeWarnActivity target;

  /**
   * Button references kept only so that unbind can clear their listeners.
   */
  private View faceWarnView;
  private View hatWarnView;
  private View maskWarnView;
  private View coverallWarnView;
  private View dustbinWarnView;
  private View smokingWarnView;
  private View phoneWarnView;
  private View zbWarnView;

  public VideoAnalyzeWarnActivity_ViewBinding(VideoAnalyzeWarnActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoAnalyzeWarnActivity_ViewBinding(final VideoAnalyzeWarnActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the ID is
    // missing or the view has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tvFaceNum = Utils.findRequiredViewAsType(source, R.id.tv_face_num, "field 'tvFaceNum'", TextView.class);
    target.tvHatNum = Utils.findRequiredViewAsType(source, R.id.tv_hat_num, "field 'tvHatNum'", TextView.class);
    target.tvMaskNum = Utils.findRequiredViewAsType(source, R.id.tv_mask_num, "field 'tvMaskNum'", TextView.class);
    target.tvCoverallNum = Utils.findRequiredViewAsType(source, R.id.tv_coverall_num, "field 'tvCoverallNum'", TextView.class);
    target.tvDustBinNum = Utils.findRequiredViewAsType(source, R.id.tv_dustbin_num, "field 'tvDustBinNum'", TextView.class);
    target.tvSmokingNum = Utils.findRequiredViewAsType(source, R.id.tv_smoking_num, "field 'tvSmokingNum'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvZbNum = Utils.findRequiredViewAsType(source, R.id.tv_zb_num, "field 'tvZbNum'", TextView.class);
    // The quoted method name is used only in the error raised when this button ID is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btn_face_warn, "method 'onViewClicked'");
    faceWarnView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after a
    // handled click. A fast double tap therefore opens only one detail screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hat_warn, "method 'onViewClicked'");
    hatWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mask_warn, "method 'onViewClicked'");
    maskWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_coverall_warn, "method 'onViewClicked'");
    coverallWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dustbin_warn, "method 'onViewClicked'");
    dustbinWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_smoking_warn, "method 'onViewClicked'");
    smokingWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone_warn, "method 'onViewClicked'");
    phoneWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the eight buttons. Like the others, its listener passes the clicked view so
    // onViewClicked can switch on its ID.
    view = Utils.findRequiredView(source, R.id.btn_zb_warn, "method 'onViewClicked'");
    zbWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoAnalyzeWarnActivity target = this.target;
    // A second unbind call fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above trips on any later call, even if a step below
    // throws.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views.
    target.mTvTitle = null;
    target.tvFaceNum = null;
    target.tvHatNum = null;
    target.tvMaskNum = null;
    target.tvCoverallNum = null;
    target.tvDustBinNum = null;
    target.tvSmokingNum = null;
    target.tvPhoneNum = null;
    target.tvZbNum = null;

    // Listeners are detached before the references are dropped, because each listener holds the
    // activity through target.
    faceWarnView.setOnClickListener(null);
    faceWarnView = null;
    hatWarnView.setOnClickListener(null);
    hatWarnView = null;
    maskWarnView.setOnClickListener(null);
    maskWarnView = null;
    coverallWarnView.setOnClickListener(null);
    coverallWarnView = null;
    dustbinWarnView.setOnClickListener(null);
    dustbinWarnView = null;
    smokingWarnView.setOnClickListener(null);
    smokingWarnView = null;
    phoneWarnView.setOnClickListener(null);
    phoneWarnView = null;
    zbWarnView.setOnClickListener(null);
    zbWarnView = null;
  }
}
