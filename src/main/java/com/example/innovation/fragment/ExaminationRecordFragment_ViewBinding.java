/*
 * Connects ExaminationRecordFragment's annotated fields and click handler to the views of an
 * inflated layout. The constructor looks up each id in the source view, casts it to the field's
 * type and stores it on the fragment. The six clickable views also get a debouncing listener that
 * forwards to onViewClicked, and they are kept in fields here. unbind may run only once;
 * afterwards the fragment's view fields are null and those six listeners are removed.
 */
package com.example.innovation.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ExaminationRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, which is how a second unbind call is
   * detected.
   */
  private ExaminationRecordFragment target;

  /**
   * These six references are kept only so unbind can detach the click listeners set on them.
   */
  private View tvPreView;
  private View tvNextView;
  private View tvChoseResultView;
  private View tvChoseTypeView;
  private View tvChoseMoreView;
  private View ivAddView;

  @UiThread
  public ExaminationRecordFragment_ViewBinding(final ExaminationRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no such id, so one
    // missing view stops the binding at once.
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'mTvPre' and method 'onViewClicked'");
    // castView checks the found view against the field type and reports the description if they do
    // not match.
    target.mTvPre = Utils.castView(view, R.id.tv_pre, "field 'mTvPre'", TextView.class);
    tvPreView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; every clickable view forwards to the
    // same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in this class.
    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTestRe = Utils.findRequiredViewAsType(source, R.id.tv_test_re, "field 'tvTestRe'", TextView.class);
    target.tvUnqualifiedSub = Utils.findRequiredViewAsType(source, R.id.tv_unqualified_subject, "field 'tvUnqualifiedSub'", TextView.class);
    target.tvTestPerson = Utils.findRequiredViewAsType(source, R.id.tv_test_person, "field 'tvTestPerson'", TextView.class);
    target.tvQualifiedNum = Utils.findRequiredViewAsType(source, R.id.tv_qualified_num, "field 'tvQualifiedNum'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mConditionLayout = Utils.findRequiredViewAsType(source, R.id.condition_layout, "field 'mConditionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_chose_result, "field 'tvChoseResult' and method 'onViewClicked'");
    target.tvChoseResult = Utils.castView(view, R.id.text_chose_result, "field 'tvChoseResult'", TextView.class);
    tvChoseResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_chose_type, "field 'tvChoseType' and method 'onViewClicked'");
    target.tvChoseType = Utils.castView(view, R.id.text_chose_type, "field 'tvChoseType'", TextView.class);
    tvChoseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_chose_more, "field 'tvChoseMore' and method 'onViewClicked'");
    target.tvChoseMore = Utils.castView(view, R.id.text_chose_more, "field 'tvChoseMore'", TextView.class);
    tvChoseMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", AutoScrollBackLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationRecordFragment target = this.target;
    // A second call throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPre = null;
    target.mTvCurrent = null;
    target.mTvNext = null;
    target.tvTestRe = null;
    target.tvUnqualifiedSub = null;
    target.tvTestPerson = null;
    target.tvQualifiedNum = null;
    target.etSearch = null;
    target.mConditionLayout = null;
    target.tvChoseResult = null;
    target.tvChoseType = null;
    target.tvChoseMore = null;
    target.ivAdd = null;
    target.mRecyclerView = null;
    target.pullToRefreshLayout = null;
    target.mScrollLayout = null;

    // Listeners are cleared before the references are dropped, so these views no longer call into
    // the fragment.
    tvPreView.setOnClickListener(null);
    tvPreView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvChoseResultView.setOnClickListener(null);
    tvChoseResultView = null;
    tvChoseTypeView.setOnClickListener(null);
    tvChoseTypeView = null;
    tvChoseMoreView.setOnClickListener(null);
    tvChoseMoreView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
