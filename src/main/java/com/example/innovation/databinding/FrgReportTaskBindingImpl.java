/*
 * Wires the views of the report-task layout: a root RelativeLayout, the included pull-to-refresh
 * list binding rvList and a shadow view. mapBindings finds all three in one pass over the tree,
 * and the constructor hands them to the base class by array index. Invalidation, pending-binding
 * checks and lifecycle ownership are passed on to rvList, so the child binding refreshes together
 * with this one. A dirty-flag long records what needs rebinding. executeBindings clears it and
 * then runs rvList's pending bindings; no variables are bound here.
 */
package com.example.innovation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.BR;
import com.example.innovation.R;

public class FrgReportTaskBindingImpl extends FrgReportTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the included list layout and 2 the shadow. The include
        // sits under root slot 0 and maps layout name "view_list_pull" to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_list_pull"},
            new int[] {1},
            new int[] {R.layout.view_list_pull});
        sViewsWithIds = new SparseIntArray();
        // The shadow is found by its id and stored in slot 2 of the bindings array.
        sViewsWithIds.put(R.id.shadow, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FrgReportTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of size 3, indexed exactly as the static block set up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FrgReportTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field 0 is the observed rvList child binding, which onFieldChange
        // handles as case 0.
        super(bindingComponent, root, 1
            , (com.example.innovation.databinding.ViewListPullBinding) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding tag once mapBindings no longer needs it to locate the view.
        this.rootLayout.setTag(null);
        // Registers rvList as a contained child binding of this one.
        setContainedBinding(this.rvList);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), which clears any pending rvList bit. The child is
                // invalidated on its own just below.
                mDirtyFlags = 0x2L;
        }
        rvList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included child also counts as pending work for this binding.
        if (rvList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rvList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRvList((com.example.innovation.databinding.ViewListPullBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRvList(com.example.innovation.databinding.ViewListPullBinding RvList, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Any change reported by rvList sets flag 0 (0x1), so hasPendingBindings
                    // reports true until executeBindings runs.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock before binding, so a change that arrives while the
            // child binds sets a fresh flag.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings right away, as part of this pass.
        executeBindingsOn(rvList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rvList
        flag 1 (0x2L): null
    flag mapping end*/
}
