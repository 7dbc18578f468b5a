/*
 * Connects the views of a popup layout to the fields of PopupOfSecondCheckBinding and tracks one
 * ObservableInt variable, rankingIndex, through a word of dirty bits. The public constructor runs
 * mapBindings over the root to fill a seven-slot array, hands slots 1 to 6 to the superclass, and
 * calls invalidateAll so that a rebind is queued at once. A change report from the observable
 * arrives at onFieldChange, which sets bit 0x1 and asks for a rebind. executeBindings clears the
 * bits that hasPendingBindings reads, and each method here reads or writes mDirtyFlags only under
 * this object's lock.
 */
package com.example.innovation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;

public class PopupOfSecondCheckBindingImpl extends PopupOfSecondCheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sets the slot in the bindings array for each view id: mapBindings puts the view with
        // R.id.tv_not_pass in slot 4, and so on, while slot 0 is kept for the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_second_all, 1);
        sViewsWithIds.put(R.id.tv_not_submit, 2);
        sViewsWithIds.put(R.id.tv_wait_check, 3);
        sViewsWithIds.put(R.id.tv_not_pass, 4);
        sViewsWithIds.put(R.id.line_view3, 5);
        sViewsWithIds.put(R.id.tv_pass, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupOfSecondCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, one slot for the root plus the six ids above. No included layouts
        // are mapped, because sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupOfSecondCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable local fields, only rankingIndex at local field id 0. The
        // casts pull slots in the order the superclass constructor takes them, so slot 5, the
        // R.id.line_view3 view, goes first as a plain View and the other five follow as TextView.
        // If the map above changes without these indexes changing, a field receives the wrong
        // view.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root LinearLayout. setRootTag then
        // stores this binding on the root view so that later lookups from the view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first rebind, so hasPendingBindings stays true until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits, including the all-ones starting
                // value, are replaced by the single 0x2 bit.
                mDirtyFlags = 0x2L;
        }
        // Asks the library to schedule executeBindings instead of running it in this call.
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
        // 2 is the only variable id this binding accepts; any other id returns false and stores
        // nothing. A non-null value that is not an ObservableInt fails the cast with
        // ClassCastException.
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
        // Stores the reference without touching mDirtyFlags.
        this.mRankingIndex = RankingIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is rankingIndex. Returning true tells the library the change counts and
        // a rebind should follow; any other id returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeRankingIndex((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRankingIndex(androidx.databinding.ObservableInt RankingIndex, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the id an observable sends when its whole value changes, as
            // ObservableInt.set does, so only that case marks bit 0x1.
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
            // Clears every bit, including 0x2 from invalidateAll, so after a rebind
            // hasPendingBindings returns false.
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
