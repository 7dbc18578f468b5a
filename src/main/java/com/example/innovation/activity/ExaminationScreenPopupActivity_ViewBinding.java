/*
 * Links the popup activity's three tag layouts and its quit, reset and sure buttons to the views
 * of its layout, and removes those links on unbind. Each button sends its clicks to the activity's
 * onViewClicked, which tells them apart by view id. The button views are kept in fields so unbind
 * can detach their listeners.
 */
package com.example.innovation.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ExaminationScreenPopupActivity_ViewBinding implements Unbinder {
  private ExaminationScreenPopupActivity target;

  private View lyQuitView;
  private View tvResetView;
  private View tvSureView;

  /**
   * Uses the window's decor view as the root to search, so the content view must already be set.
   */
  public ExaminationScreenPopupActivity_ViewBinding(ExaminationScreenPopupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationScreenPopupActivity_ViewBinding(final ExaminationScreenPopupActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or, for the typed lookups, if the view is not a
    // TagFlowLayout. The quoted text names the field or method in that error.
    target.tagFormat = Utils.findRequiredViewAsType(source, R.id.tag_catering_format, "field 'tagFormat'", TagFlowLayout.class);
    target.tagScale = Utils.findRequiredViewAsType(source, R.id.tag_catering_scale, "field 'tagScale'", TagFlowLayout.class);
    target.tagRating = Utils.findRequiredViewAsType(source, R.id.tag_Annual_rating, "field 'tagRating'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_quit, "method 'onViewClicked'");
    lyQuitView = view;
    // The debouncing listener drops a tap that comes before the previous tap's handling has been
    // released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExaminationScreenPopupActivity target = this.target;
    // Unbinding is allowed once, because target is cleared first and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listeners drops the references in both directions, so the
    // activity and its views can be released.
    target.tagFormat = null;
    target.tagScale = null;
    target.tagRating = null;

    lyQuitView.setOnClickListener(null);
    lyQuitView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
