/*
 * Concrete binding for a layout whose root LinearLayout has nine views with ids and no data
 * expressions. A static id-to-slot table lets mapBindings fill a 10-slot array, and the slots are
 * passed to FrgAllTaskBinding in its parameter order. A single dirty bit under the instance lock
 * tracks whether a pass is pending; the pass itself only clears that bit.
 */
package com.example.innovation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.innovation.R;

public class FrgAllTaskBindingImpl extends FrgAllTaskBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 9 are each used once; slot 0 is the root, so the array needs 10 entries.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.condition_layout, 1);
    sViewsWithIds.put(R.id.condition0_layout, 2);
    sViewsWithIds.put(R.id.tv_condition0, 3);
    sViewsWithIds.put(R.id.condition1_layout, 4);
    sViewsWithIds.put(R.id.tv_condition1, 5);
    sViewsWithIds.put(R.id.condition2_layout, 6);
    sViewsWithIds.put(R.id.tv_condition2, 7);
    sViewsWithIds.put(R.id.activity_recycler_view, 8);
    sViewsWithIds.put(R.id.recycler_view, 9);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FrgAllTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 10 given to mapBindings is the largest slot (9, for recycler_view) plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FrgAllTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parameter order of FrgAllTaskBinding, not slot order: bindings[8], the
    // PullToRefreshLayout with id activity_recycler_view, comes first.
    super(bindingComponent, root, 0
        , (com.jwenfeng.library.pulltorefresh.PullToRefreshLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the pending bit so that the first scheduled pass runs, even though that pass only
    // clears flags.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
