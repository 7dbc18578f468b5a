/*
 * Binds RemotePDFActivity's four annotated view fields by looking up each id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root. findRequiredViewAsType fails when a view is missing or has the wrong type.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class RemotePDFActivity_ViewBinding implements Unbinder {
  private RemotePDFActivity target;

  public RemotePDFActivity_ViewBinding(RemotePDFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemotePDFActivity_ViewBinding(RemotePDFActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'mContainer'", LinearLayout.class);
    target.mIvPre = Utils.findRequiredViewAsType(source, R.id.iv_pre, "field 'mIvPre'", ImageView.class);
    target.mIvNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'mIvNext'", ImageView.class);
  }

  @Override
  public void unbind() {
    RemotePDFActivity target = this.target;
    // Clearing target on the first unbind makes a second call throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mContainer = null;
    target.mIvPre = null;
    target.mIvNext = null;
  }
}
