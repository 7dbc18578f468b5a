/*
 * Concrete binding for popup_of_check_submit. mapBindings finds the root LinearLayout and the two
 * TextViews by id, and the constructor passes them to the base class by index. setVariable routes
 * variable id 2 to setRankingIndex, which only stores the value. A change reported by the observed
 * ObservableInt, field 0, sets dirty flag 0x1. executeBindings resets the flags and writes nothing
 * to the views.
 */
package com.example.innovation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.BR;
import com.example.innovation.R;

public class PopupOfCheckSubmitBindingImpl extends PopupOfCheckSubmitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_submit, 1);
        // Slot order is tv_submit 1 and tv_all_submit 2, the reverse of the base constructor's
        // parameter order.
        sViewsWithIds.put(R.id.tv_all_submit, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PopupOfCheckSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3: the root in slot 0 and the two TextViews in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopupOfCheckSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 2 as tvAllSubmit and slot 1 as tvSubmit, matching the id mapping above.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has found the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), the whole-binding bit, which clears the rankingIndex bit
                // 0x1.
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
        // Variable id 2 goes to setRankingIndex. Other ids return false, so the caller can tell
        // the variable was not taken.
        if (2 == variableId) {
            setRankingIndex((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRankingIndex(@Nullable androidx.databinding.ObservableInt RankingIndex) {
        // Keeps the reference so that getRankingIndex returns it.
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
            // BR._all sets flag 0 and returns true; all other field ids leave the flags unchanged
            // and return false.
            case BR._all: {
                synchronized(this) {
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
            // Resetting the flags is the full bind pass; hasPendingBindings is false afterwards.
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
