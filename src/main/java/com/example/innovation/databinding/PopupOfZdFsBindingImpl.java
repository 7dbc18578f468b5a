/*
 * Fills the two PopupOfZdFsBinding text fields from R.layout.popup_of_zd_fs and tracks its
 * rankingIndex ObservableInt with a word of dirty bits. The constructor maps the layout into a
 * three-slot array, passes slots 1 and 2 to the superclass, keeps slot 0 as the root LinearLayout,
 * and queues a first rebind with invalidateAll. A change from the observable reaches onFieldChange
 * and sets bit 0x1. executeBindings clears every bit, which is the state hasPendingBindings
 * reports, and each method here touches mDirtyFlags only under the instance lock.
 */
package com.example.innovation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;

public class PopupOfZdFsBindingImpl extends PopupOfZdFsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sets the slot for each view id: tv_submit in slot 1 and tv_all_submit in slot 2. Slot 0
        // is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_submit, 1);
        sViewsWithIds.put(R.id.tv_all_submit, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupOfZdFsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots hold the root plus the two ids above. sIncludes is null, so no included layouts
        // are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopupOfZdFsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are swapped to match the superclass order: tvAllSubmit gets slot 2, the
        // R.id.tv_all_submit view, and tvSubmit gets slot 1. The leading 1 is the number of
        // observable local fields.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, and setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first rebind so that pending bindings are reported until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every earlier bit with 0x2 alone, including the all-ones starting
                // value.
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
        // Variable id 2 is the only one accepted, and it is cast to ObservableInt, which throws
        // ClassCastException for another type. Any other id returns false with nothing stored.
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
        this.mRankingIndex = RankingIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, rankingIndex, is handled, and returning true asks the library for a
        // rebind. Other ids give false.
        switch (localFieldId) {
            case 0 :
                return onChangeRankingIndex((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRankingIndex(androidx.databinding.ObservableInt RankingIndex, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change that ObservableInt.set reports, and any other
            // fieldId returns false without marking a bit.
            case 0: {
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
            // Resets the dirty bits to zero, so hasPendingBindings returns false until the next
            // invalidation or change.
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
