/*
 * Connects an inflated popup layout to its view fields and keeps a bit mask of pending rebind
 * work. The constructor finds the views by id, passes them to the parent class, tags the root and
 * marks the binding dirty. A change on the ranking-index observable sets another bit.
 * executeBindings clears every bit without touching a view. Every read or write of mDirtyFlags
 * happens under the instance lock.
 */
package com.example.innovation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;

public class PopupOfExaminationBindingImpl extends PopupOfExaminationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry gives the slot in the bindings array where mapBindings stores the view with
        // that id; slot 0 belongs to the root, which needs no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_first_all, 1);
        sViewsWithIds.put(R.id.tv_check, 2);
        sViewsWithIds.put(R.id.check_line, 3);
        sViewsWithIds.put(R.id.tv_submit, 4);
        sViewsWithIds.put(R.id.shadow, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupOfExaminationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers the root in slot 0 plus the five ids numbered 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopupOfExaminationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, which onFieldChange routes to the
        // ranking index; check_line was put at 3, so bindings[3] is the first view passed.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which also drops any pending bit 0.
                mDirtyFlags = 0x2L;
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
        // Only id 2 is accepted; a value that is not an ObservableInt fails the cast, while null
        // passes.
        if (2 == variableId) {
            setRankingIndex((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRankingIndex(@Nullable androidx.databinding.ObservableInt RankingIndex) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.mRankingIndex = RankingIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRankingIndex((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRankingIndex(androidx.databinding.ObservableInt RankingIndex, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // ORs in bit 0, so after invalidateAll a change leaves 0x2 | 0x1 = 0x3 until
                    // executeBindings runs.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankingIndex
        flag 1 (0x2L): null
    flag mapping end*/
}
