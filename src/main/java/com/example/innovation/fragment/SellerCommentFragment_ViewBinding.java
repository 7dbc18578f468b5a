/*
 * Connects SellerCommentFragment's annotated fields to views in its layout, and clears them again
 * when asked. The constructor looks up each view by resource id, checks its type and stores it in
 * the fragment. It also attaches a debouncing click listener on ib_evaluate that calls
 * onViewClicked. unbind() nulls those same fields, detaches that button's click listener and
 * rejects any later call.
 */
package com.example.innovation.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class SellerCommentFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind() sets it to null, which is how a repeated unbind is detected.
   */
  private SellerCommentFragment target;

  /**
   * Keeps the ib_evaluate view so that unbind() can remove its click listener.
   */
  private View view7f0a041d;

  public SellerCommentFragment_ViewBinding(final SellerCommentFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error that quotes this text if the view is missing or has a
    // different type.
    target.rgCommentType = Utils.findRequiredViewAsType(source, R.id.rg_commentType, "field 'rgCommentType'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
    // ib_evaluate is looked up once and used both for the field and for the click handler, so the
    // description names both.
    view = Utils.findRequiredView(source, R.id.ib_evaluate, "field 'ibEvaluate' and method 'onViewClicked'");
    target.ibEvaluate = Utils.castView(view, R.id.ib_evaluate, "field 'ibEvaluate'", ImageButton.class);
    view7f0a041d = view;
    // The fragment later sets its own listener on this same button, which replaces this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbPositive = Utils.findRequiredViewAsType(source, R.id.rb_positive, "field 'rbPositive'", RadioButton.class);
    target.rbNeutral = Utils.findRequiredViewAsType(source, R.id.rb_neutral, "field 'rbNeutral'", RadioButton.class);
    target.rbNegative = Utils.findRequiredViewAsType(source, R.id.rb_negative, "field 'rbNegative'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SellerCommentFragment target = this.target;
    // A second call finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgCommentType = null;
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
    target.scrollLayout = null;
    target.ibEvaluate = null;
    target.rbAll = null;
    target.rbPositive = null;
    target.rbNeutral = null;
    target.rbNegative = null;

    // Clears whichever listener the button holds at this point, including one the fragment set
    // after binding.
    view7f0a041d.setOnClickListener(null);
    view7f0a041d = null;
  }
}
