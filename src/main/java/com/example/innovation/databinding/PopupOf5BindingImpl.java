/*
 * Concrete binding for popup_of_5. mapBindings finds the root LinearLayout and five views by id in
 * one pass, and the constructor passes them to the base class by fixed indices. setVariable routes
 * variable id 2 to setRankingIndex, which stores the value. onFieldChange sets flag 0x1 when field
 * 0, the ObservableInt, reports a change. executeBindings only clears the flags.
 */
package com.example.innovation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.BR;
import com.example.innovation.R;

public class PopupOf5BindingImpl extends PopupOf5Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is a slot in the bindings array. For example, tv_all5 goes to slot 1 and
        // later becomes the tvAll5 field.
        sViewsWithIds.put(R.id.tv_all5, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.check_line, 3);
        sViewsWithIds.put(R.id.tv2, 4);
        sViewsWithIds.put(R.id.shadow, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PopupOf5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6: the root in slot 0 plus the five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopupOf5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: checkLine is slot 3,
        // shadow 5, tv1 2, tv2 4 and tvAll5 1.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has located the root.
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
        // Variable id 2 goes to setRankingIndex. Any other id returns false, telling the caller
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
        // Stores the reference in the base-class field that getRankingIndex reads.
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
            // BR._all means every property changed: flag 0 is set and true is returned. Any other
            // field id returns false.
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
            // Clearing the flags is the entire bind pass for this layout.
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
