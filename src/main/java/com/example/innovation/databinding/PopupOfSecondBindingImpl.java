/*
 * Binds the second popup layout, which holds eight text views, four line views and a shadow view.
 * The constructor fills a fourteen-slot array by view id and hands the views to
 * PopupOfSecondBinding in its parameter order. Two bits in mDirtyFlags track pending work: bit 1
 * is set by invalidateAll, and bit 0 is set when the ranking-index observable reports field id 0.
 * executeBindings zeroes both bits and changes no view. The mask is always read and written under
 * the instance lock.
 */
package com.example.innovation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;

public class PopupOfSecondBindingImpl extends PopupOfSecondBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids get slots 1 to 13 in this sequence, so slot numbers follow the layout's order,
        // not the parent's field order.
        sViewsWithIds.put(R.id.tv_second_all, 1);
        sViewsWithIds.put(R.id.tv_not_feedback, 2);
        sViewsWithIds.put(R.id.tv_wait_check, 3);
        sViewsWithIds.put(R.id.tv_not_pass, 4);
        sViewsWithIds.put(R.id.line_view3, 5);
        sViewsWithIds.put(R.id.tv_pass, 6);
        sViewsWithIds.put(R.id.line_view4, 7);
        sViewsWithIds.put(R.id.tv_six, 8);
        sViewsWithIds.put(R.id.line_view5, 9);
        sViewsWithIds.put(R.id.tv_transfer, 10);
        sViewsWithIds.put(R.id.line_view6, 11);
        sViewsWithIds.put(R.id.tv_video, 12);
        sViewsWithIds.put(R.id.shadow, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupOfSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: thirteen mapped views plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PopupOfSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's field order: the lines at 5, 7, 9, 11 and the
        // shadow at 13, then the text views. For example tv_pass was put at 6, so bindings[6] goes
        // to tvPass. Moving an id in the table above means changing the matching cast here.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can attach this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, so any pending bit 0 is dropped, and the request then schedules
                // a pass.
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
        if (2 == variableId) {
            // The cast fails for a value that is not an ObservableInt; null is stored as is.
            setRankingIndex((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRankingIndex(@Nullable androidx.databinding.ObservableInt RankingIndex) {
        // Only the field is updated. No bit is set and no rebind is requested.
        this.mRankingIndex = RankingIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the single observable slot reserved by the 1 passed to the
                // parent.
                return onChangeRankingIndex((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRankingIndex(androidx.databinding.ObservableInt RankingIndex, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // After invalidateAll this gives 0x2 | 0x1 = 0x3 until the next pass.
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
            // Zeroes both bits; no view is read or written.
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
