/*
 * Fills the PopupOfTimeFrameBinding fields from R.layout.popup_of_time_frame and tracks its
 * rankingIndex ObservableInt with a word of dirty bits. The public constructor runs mapBindings
 * into a four-slot array, passes slots 1 to 3 to the superclass, keeps slot 0 as the root
 * LinearLayout, and queues a first rebind. A change reported by the observable sets bit 0x1
 * through onFieldChange, and executeBindings resets the bits that hasPendingBindings checks. Each
 * method here changes mDirtyFlags only while holding this object's lock.
 */
package com.example.innovation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;

public class PopupOfTimeFrameBindingImpl extends PopupOfTimeFrameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sets the slot for each view id: tv_first_all in slot 1, tv_check in slot 2 and shadow in
        // slot 3. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_first_all, 1);
        sViewsWithIds.put(R.id.tv_check, 2);
        sViewsWithIds.put(R.id.shadow, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupOfTimeFrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots hold the root plus the three ids above. No included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopupOfTimeFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the superclass parameters shadow, tvCheck, tvFirstAll,
        // so slot 3 goes first as a plain View, then slot 2 and slot 1 as TextView. 1 is the
        // number of observable local fields.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to find the root, and setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures hasPendingBindings is true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value or any bits set earlier with 0x2 alone.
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
            // Only variable id 2 is accepted, and it is cast to ObservableInt, so a value of
            // another type throws ClassCastException. Every other id returns false and stores
            // nothing.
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
        // Local field 0 is rankingIndex. A true result means the library should rebind, while
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRankingIndex((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRankingIndex(androidx.databinding.ObservableInt RankingIndex, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change id that ObservableInt.set sends, and only it
            // sets bit 0x1.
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
            // Clears every bit, which ends the pending state that invalidateAll and
            // onChangeRankingIndex set.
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
