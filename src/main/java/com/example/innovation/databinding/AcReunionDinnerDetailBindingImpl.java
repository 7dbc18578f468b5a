/*
 * Fills the views of the ac_reunion_dinner_detail layout from one
 * ReunionDinnerMo.RowsMo.ReunionDinnerInMo record, using a bitmask to decide when views need
 * refreshing. The constructor collects the views into a 24-slot array, hands them to the parent
 * constructor and calls invalidateAll; setYearDinnerMo stores a new record, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the mask under the object lock, reads
 * the record's string fields and writes each to its TextView, substituting an empty string for a
 * blank remark. mDirtyFlags is the state shared between the setters and executeBindings, and every
 * read and write of it after construction happens inside synchronized(this).
 */
package com.example.innovation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;

public class AcReunionDinnerDetailBindingImpl extends AcReunionDinnerDetailBinding {

    /**
     * No included layouts are registered, so mapBindings treats every slot as a view of this
     * layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no bound text are found by id and placed in slots 19 to 23; slots 0 to
        // 18 hold the root and the views whose text is bound, which mapBindings finds by their
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.tv_guide, 21);
        sViewsWithIds.put(R.id.photo_recycler_view, 22);
        sViewsWithIds.put(R.id.recycler_view, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcReunionDinnerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the bindings array, one past the highest slot used (23 for
        // recycler_view).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private AcReunionDinnerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched; each slot is cast
        // to the type of the matching parent parameter, e.g. slot 13 becomes etAddPersonNum and
        // slot 19 ivBack, so a wrong index would put a view in the wrong field or fail the cast at
        // runtime.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (com.example.innovation.widgets.MaskedEditText) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.example.innovation.widgets.MaskedEditText) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags mapBindings used to locate the bound views, so the views no longer carry
        // those markers.
        this.etAddPersonNum.setTag(null);
        this.etDinnerAverage.setTag(null);
        this.etDinnerPersonNum.setTag(null);
        this.etLunchAverage.setTag(null);
        this.etLunchNum.setTag(null);
        this.etLunchPersonNum.setTag(null);
        this.etWaiters.setTag(null);
        // Slot 0 is the layout's root LinearLayout, kept privately because the parent class
        // exposes no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddNum.setTag(null);
        this.tvChefs.setTag(null);
        this.tvContact.setTag(null);
        this.tvDinnerNum.setTag(null);
        this.tvFullName.setTag(null);
        this.tvMax.setTag(null);
        this.tvMin.setTag(null);
        this.tvPhone.setTag(null);
        this.tvRemark.setTag(null);
        this.tvRooms.setTag(null);
        this.tvTables.setTag(null);
        // Attaches this binding to the root view so a later bind(view) on the same tree finds it
        // instead of mapping the views again.
        setRootTag(root);
        // Replaces the all-ones initial mask with the full-refresh bit 0x2 and requests the first
        // pass, so the views are written once with the current record, still null here, even if
        // setYearDinnerMo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1 bit, which loses nothing because
                // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do, including the all-ones value
            // the field starts with before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the only variable id this binding accepts, the same id setYearDinnerMo passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (5 == variableId) {
            setYearDinnerMo((com.example.innovation.bean.ReunionDinnerMo.RowsMo.ReunionDinnerInMo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setYearDinnerMo(@Nullable com.example.innovation.bean.ReunionDinnerMo.RowsMo.ReunionDinnerInMo YearDinnerMo) {
        // The field is written before the lock is taken and the dirty bit inside it, so a pass
        // that sees the 0x1 bit also sees the new record.
        this.mYearDinnerMo = YearDinnerMo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Schedules a pass instead of writing views here, so several updates before the next pass
        // lead to one executeBindings call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to and false
        // is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask in one locked step; a setter call arriving during this
            // pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String yearDinnerMoIncreasePeopleNum = null;
        java.lang.String yearDinnerMoDinnerAveragePrice = null;
        java.lang.String yearDinnerMoMinPrice = null;
        java.lang.String yearDinnerMoHallTableNum = null;
        java.lang.String yearDinnerMoOrgName = null;
        java.lang.String yearDinnerMoDinnerTableNum = null;
        java.lang.String yearDinnerMoRemark = null;
        java.lang.String yearDinnerMoBoxTableNum = null;
        java.lang.String yearDinnerMoLunchTableNum = null;
        java.lang.String yearDinnerMoMaxPrice = null;
        // Reads the record once into a local so the whole pass uses one object even if
        // setYearDinnerMo runs meanwhile.
        com.example.innovation.bean.ReunionDinnerMo.RowsMo.ReunionDinnerInMo yearDinnerMo = mYearDinnerMo;
        java.lang.String yearDinnerMoLunchAveragePrice = null;
        java.lang.String yearDinnerMoMobile = null;
        java.lang.String yearDinnerMoCookerNum = null;
        java.lang.String yearDinnerMoContact = null;
        java.lang.String yearDinnerMoWaiterNum = null;
        java.lang.String yearDinnerMoLunchPeopleNum = null;
        java.lang.String yearDinnerMoDinnerPeopleNum = null;
        java.lang.String yearDinnerMoIncreaseTableNum = null;
        boolean yearDinnerMoRemarkEmpty = false;
        java.lang.String yearDinnerMoRemarkYearDinnerMoRemark = null;

        // Bit 0x1 (new record) and bit 0x2 (full invalidation) both need the same work, so either
        // one triggers the reads below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record every string stays null, so each view is given null and shows
                // empty text.
                if (yearDinnerMo != null) {
                    // read yearDinnerMo.increasePeopleNum
                    yearDinnerMoIncreasePeopleNum = yearDinnerMo.increasePeopleNum;
                    // read yearDinnerMo.dinnerAveragePrice
                    yearDinnerMoDinnerAveragePrice = yearDinnerMo.dinnerAveragePrice;
                    // read yearDinnerMo.minPrice
                    yearDinnerMoMinPrice = yearDinnerMo.minPrice;
                    // read yearDinnerMo.hallTableNum
                    yearDinnerMoHallTableNum = yearDinnerMo.hallTableNum;
                    // read yearDinnerMo.orgName
                    yearDinnerMoOrgName = yearDinnerMo.orgName;
                    // read yearDinnerMo.dinnerTableNum
                    yearDinnerMoDinnerTableNum = yearDinnerMo.dinnerTableNum;
                    // read yearDinnerMo.remark
                    yearDinnerMoRemark = yearDinnerMo.remark;
                    // read yearDinnerMo.boxTableNum
                    yearDinnerMoBoxTableNum = yearDinnerMo.boxTableNum;
                    // read yearDinnerMo.lunchTableNum
                    yearDinnerMoLunchTableNum = yearDinnerMo.lunchTableNum;
                    // read yearDinnerMo.maxPrice
                    yearDinnerMoMaxPrice = yearDinnerMo.maxPrice;
                    // read yearDinnerMo.lunchAveragePrice
                    yearDinnerMoLunchAveragePrice = yearDinnerMo.lunchAveragePrice;
                    // read yearDinnerMo.mobile
                    yearDinnerMoMobile = yearDinnerMo.mobile;
                    // read yearDinnerMo.cookerNum
                    yearDinnerMoCookerNum = yearDinnerMo.cookerNum;
                    // read yearDinnerMo.contact
                    yearDinnerMoContact = yearDinnerMo.contact;
                    // read yearDinnerMo.waiterNum
                    yearDinnerMoWaiterNum = yearDinnerMo.waiterNum;
                    // read yearDinnerMo.lunchPeopleNum
                    yearDinnerMoLunchPeopleNum = yearDinnerMo.lunchPeopleNum;
                    // read yearDinnerMo.dinnerPeopleNum
                    yearDinnerMoDinnerPeopleNum = yearDinnerMo.dinnerPeopleNum;
                    // read yearDinnerMo.increaseTableNum
                    yearDinnerMoIncreaseTableNum = yearDinnerMo.increaseTableNum;
                }


                // read !TextUtils.isEmpty(yearDinnerMo.remark)
                yearDinnerMoRemarkEmpty = !android.text.TextUtils.isEmpty(yearDinnerMoRemark);
            // Records in the local mask which branch the remark condition took: 0x8 for a
            // non-empty remark, 0x4 for an empty one.
            if((dirtyFlags & 0x3L) != 0) {
                if(yearDinnerMoRemarkEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !TextUtils.isEmpty(yearDinnerMo.remark) ? yearDinnerMo.remark : ""
                yearDinnerMoRemarkYearDinnerMoRemark = yearDinnerMoRemarkEmpty ? yearDinnerMoRemark : "";
        }
        // Every bound view is written in one block whenever 0x1 or 0x2 was set, because the pass
        // does not track which individual fields of the record changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddPersonNum, yearDinnerMoIncreasePeopleNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDinnerAverage, yearDinnerMoDinnerAveragePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDinnerPersonNum, yearDinnerMoDinnerPeopleNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLunchAverage, yearDinnerMoLunchAveragePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLunchNum, yearDinnerMoLunchTableNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLunchPersonNum, yearDinnerMoLunchPeopleNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWaiters, yearDinnerMoWaiterNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddNum, yearDinnerMoIncreaseTableNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChefs, yearDinnerMoCookerNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContact, yearDinnerMoContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDinnerNum, yearDinnerMoDinnerTableNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFullName, yearDinnerMoOrgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMax, yearDinnerMoMaxPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMin, yearDinnerMoMinPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, yearDinnerMoMobile);
            // The remark is shown only when non-empty; a remark of null or "" makes
            // TextUtils.isEmpty true, so tvRemark receives "" instead of the raw value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, yearDinnerMoRemarkYearDinnerMoRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRooms, yearDinnerMoBoxTableNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTables, yearDinnerMoHallTableNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
