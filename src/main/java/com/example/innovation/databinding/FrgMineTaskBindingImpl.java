/*
 * Concrete FrgMineTaskBinding for seven views with ids and no expressions. mapBindings fills an
 * 8-slot array from the static id table, and the private constructor passes the slots to
 * FrgMineTaskBinding. A dirty long guarded by the instance lock records whether a pass is pending,
 * and executeBindings only clears it.
 */
package com.example.innovation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.innovation.R;

public class FrgMineTaskBindingImpl extends FrgMineTaskBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 7 hold the views with ids; slot 0 is reserved for the root LinearLayout.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.condition_layout, 1);
    sViewsWithIds.put(R.id.condition0_layout, 2);
    sViewsWithIds.put(R.id.tv_condition0, 3);
    sViewsWithIds.put(R.id.condition1_layout, 4);
    sViewsWithIds.put(R.id.tv_condition1, 5);
    sViewsWithIds.put(R.id.activity_recycler_view, 6);
    sViewsWithIds.put(R.id.recycler_view, 7);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FrgMineTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is recycler_view's slot, 7, plus one; it has to grow with any new table entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FrgMineTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[6], the activity_recycler_view PullToRefreshLayout, is the first argument because
    // the superclass lists it first.
    super(bindingComponent, root, 0
        , (com.jwenfeng.library.pulltorefresh.PullToRefreshLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so any id is ignored yet answered with true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to evaluate; clearing the flags ends the pending state that hasPendingBindings
      // reports.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
