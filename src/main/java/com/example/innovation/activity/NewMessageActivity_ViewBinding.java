/*
 * Connects NewMessageActivity's four views to their fields and routes their clicks to
 * onViewClicked, then undoes both in unbind. The one-argument constructor uses the window's decor
 * view as the root; the two-argument one looks up each id, assigns the typed field on the target
 * and keeps the raw view so unbind can clear its listener. unbind works once: it nulls target, so
 * a second call throws IllegalStateException.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class NewMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats that null as the sign that bindings
   * are already cleared.
   */
  private NewMessageActivity target;

  /**
   * The raw views are kept only so unbind can remove the click listeners set on them.
   */
  private View ibAddView;

  private View btnPlatformBulletinView;

  private View btnSchedulingMessageView;

  private View btnMyNewsView;

  public NewMessageActivity_ViewBinding(NewMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewMessageActivity_ViewBinding(final NewMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the string names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
    target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    ibAddView = view;
    // ButterKnife's debouncing listener ignores further clicks until the one being handled is
    // done, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as ib_add: one lookup, one typed field, one kept view, one listener into the
    // shared onViewClicked, which tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.btn_platform_bulletin, "field 'btnPlatformBulletin' and method 'onViewClicked'");
    target.btnPlatformBulletin = Utils.castView(view, R.id.btn_platform_bulletin, "field 'btnPlatformBulletin'", TextView.class);
    btnPlatformBulletinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scheduling_message, "field 'btnSchedulingMessage' and method 'onViewClicked'");
    target.btnSchedulingMessage = Utils.castView(view, R.id.btn_scheduling_message, "field 'btnSchedulingMessage'", TextView.class);
    btnSchedulingMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_news, "field 'btnMyNews' and method 'onViewClicked'");
    target.btnMyNews = Utils.castView(view, R.id.btn_my_news, "field 'btnMyNews'", TextView.class);
    btnMyNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewMessageActivity target = this.target;
    // Checked first so a repeated unbind fails at once instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no view references after unbind.
    target.ibAdd = null;
    target.btnPlatformBulletin = null;
    target.btnSchedulingMessage = null;
    target.btnMyNews = null;

    // Listeners are removed as well, so the views no longer call back into the activity.
    ibAddView.setOnClickListener(null);
    ibAddView = null;
    btnPlatformBulletinView.setOnClickListener(null);
    btnPlatformBulletinView = null;
    btnSchedulingMessageView.setOnClickListener(null);
    btnSchedulingMessageView = null;
    btnMyNewsView.setOnClickListener(null);
    btnMyNewsView = null;
  }
}
