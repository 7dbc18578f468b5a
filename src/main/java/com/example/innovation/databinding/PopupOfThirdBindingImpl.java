/*
 * Links the views of R.layout.popup_of_third, a LinearLayout root plus six views with ids, to the
 * TextView fields of PopupOfThirdBinding, and tracks the rankingIndex ObservableInt with a word of
 * dirty bits. The constructor maps the layout into a seven-slot array, passes six slots to the
 * superclass, and queues a first rebind through invalidateAll. A change report from the observable
 * sets bit 0x1 through onFieldChange, and executeBindings clears all bits, which ends what
 * hasPendingBindings reports. Each method here reads or writes mDirtyFlags only inside
 * synchronized(this).
 */
package com.example.innovation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;

public class PopupOfThirdBindingImpl extends PopupOfThirdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Sets a slot number for each view id, for example R.id.tv_change in slot 3. Slot 0 is
        // left for the root LinearLayout.
        sViewsWithIds.put(R.id.tv_third_all, 1);
        sViewsWithIds.put(R.id.tv_normal, 2);
        sViewsWithIds.put(R.id.tv_change, 3);
        sViewsWithIds.put(R.id.tv_move, 4);
        sViewsWithIds.put(R.id.tv_handled, 5);
        sViewsWithIds.put(R.id.tv_other, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupOfThirdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers the root slot plus the six ids mapped above, and there are no included layouts
        // because sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupOfThirdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the superclass parameters. For example, tvChange comes
        // first and receives slot 3, the R.id.tv_change view, and tvThirdAll comes last with slot
        // 1. 1 is the number of observable local fields, rankingIndex at id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that mapBindings used to locate the root, and setRootTag then attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all earlier bits, including the all-ones starting value, with 0x2.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings through the library instead of running it in this call.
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
        // Only variable id 2 is accepted; other ids return false and store nothing. A non-null
        // value of the wrong type throws ClassCastException at the cast.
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
        // Returning true asks for a rebind. Only local field id 0, rankingIndex, is handled, and
        // every other id gives false.
        switch (localFieldId) {
            case 0 :
                return onChangeRankingIndex((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRankingIndex(androidx.databinding.ObservableInt RankingIndex, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole observable changed, as reported by ObservableInt.set.
            // Other field ids leave the bits alone and return false.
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
            // Resets the bits to zero so that hasPendingBindings returns false afterwards.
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
