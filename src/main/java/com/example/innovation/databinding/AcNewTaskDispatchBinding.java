/*
 * Holds typed references to the views of the ac_new_task_dispatch layout plus two ObservableInt
 * selectors, taskIndex and index, that the subclass turns into text colours. The static inflate
 * methods pass R.layout.ac_new_task_dispatch to ViewDataBinding.inflateInternal, and the bind
 * methods attach to a view tree that already exists; both return the concrete subclass with every
 * view field filled. The overloads that take no component use DataBindingUtil's default one. View
 * fields are final and set once in the constructor, while the two selectors change only through
 * the abstract setters so that the subclass can track them.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public abstract class AcNewTaskDispatchBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshLayout activityRecyclerView;

  @NonNull
  public final TextView allTask;

  @NonNull
  public final View allTaskView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final TextView getStatus;

  @NonNull
  public final ConstraintLayout handleContainer;

  @NonNull
  public final TextView handleStatus;

  @NonNull
  public final ImageView ibAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView mineReport;

  @NonNull
  public final View mineReportView;

  @NonNull
  public final TextView mineTask;

  @NonNull
  public final View mineTaskView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View titleBg;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final View tvFirstView;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final View tvSecondView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView typeRv;

  @NonNull
  public final TextView warningStatus;

  /**
   * Chooses which of mineTask, allTask and mineReport is drawn highlighted: 0, 1 or 2 in that
   * order, and any other value highlights none.
   */
  @Bindable
  protected ObservableInt mTaskIndex;

  /**
   * Chooses which of tvFirst and tvSecond gets the highlight colour: 0 or 1, and any other value
   * leaves both in the plain colour.
   */
  @Bindable
  protected ObservableInt mIndex;

  /**
   * The subclass passes 2 for _localFieldCount, one observable slot for each selector; the view
   * arguments arrive already cast from the mapped bindings array.
   */
  protected AcNewTaskDispatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshLayout activityRecyclerView, TextView allTask, View allTaskView,
      View bottomBg, TextView getStatus, ConstraintLayout handleContainer, TextView handleStatus,
      ImageView ibAdd, ImageView ivBack, TextView mineReport, View mineReportView,
      TextView mineTask, View mineTaskView, RecyclerView recyclerView, View titleBg, View topBg,
      TextView tvFirst, View tvFirstView, TextView tvSecond, View tvSecondView, TextView tvTitle,
      RecyclerView typeRv, TextView warningStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRecyclerView = activityRecyclerView;
    this.allTask = allTask;
    this.allTaskView = allTaskView;
    this.bottomBg = bottomBg;
    this.getStatus = getStatus;
    this.handleContainer = handleContainer;
    this.handleStatus = handleStatus;
    this.ibAdd = ibAdd;
    this.ivBack = ivBack;
    this.mineReport = mineReport;
    this.mineReportView = mineReportView;
    this.mineTask = mineTask;
    this.mineTaskView = mineTaskView;
    this.recyclerView = recyclerView;
    this.titleBg = titleBg;
    this.topBg = topBg;
    this.tvFirst = tvFirst;
    this.tvFirstView = tvFirstView;
    this.tvSecond = tvSecond;
    this.tvSecondView = tvSecondView;
    this.tvTitle = tvTitle;
    this.typeRv = typeRv;
    this.warningStatus = warningStatus;
  }

  /**
   * Implementations register a change listener on the new value and schedule a rebind; null is
   * allowed and is coloured as if it held 0.
   */
  public abstract void setTaskIndex(@Nullable ObservableInt taskIndex);

  @Nullable
  public ObservableInt getTaskIndex() {
    return mTaskIndex;
  }

  public abstract void setIndex(@Nullable ObservableInt index);

  @Nullable
  public ObservableInt getIndex() {
    return mIndex;
  }

  @NonNull
  public static AcNewTaskDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcNewTaskDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ac_new_task_dispatch into root, adds it to root only when attachToRoot is
    // true, and returns the binding for the new tree.
    return ViewDataBinding.<AcNewTaskDispatchBinding>inflateInternal(inflater, R.layout.ac_new_task_dispatch, root, attachToRoot, component);
  }

  @NonNull
  public static AcNewTaskDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcNewTaskDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so parent layout params are not applied and
    // the caller must add getRoot() to a container.
    return ViewDataBinding.<AcNewTaskDispatchBinding>inflateInternal(inflater, R.layout.ac_new_task_dispatch, null, false, component);
  }

  public static AcNewTaskDispatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcNewTaskDispatchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating a new one; the cast
    // assumes the view came from ac_new_task_dispatch.
    return (AcNewTaskDispatchBinding)bind(component, view, R.layout.ac_new_task_dispatch);
  }
}
