/*
 * Wires the views of the check detail layout into the fields of AcLhpjCheckDetailBinding; this
 * binding has no included layouts, observed fields or bound expressions. mapBindings fills 55
 * slots, slot 0 for the root and slots 1 to 54 from the id table. The private constructor casts
 * each slot in the order of the superclass constructor's parameters. A single dirty flag records
 * whether a pass is pending; executeBindings only clears it, because nothing is written to the
 * views.
 */
package com.example.innovation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.innovation.R;

public class AcLhpjCheckDetailBindingImpl extends AcLhpjCheckDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null here and every slot holds a
        // plain view.
        sIncludes = null;
        // Each id maps to one slot; for example R.id.tv_accompanyName goes to slot 54, which the
        // constructor casts to TextView as its 27th view argument, and the superclass stores it in
        // tvAccompanyName.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_menu, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
        sViewsWithIds.put(R.id.tv_handle, 5);
        sViewsWithIds.put(R.id.tv_companyName, 6);
        // Slot 7 is cast to MaskedEditText and passed as the 28th view argument, so it becomes
        // tvAddress; a plain TextView at this id would fail that cast at construction.
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.tv_licenseNo, 8);
        sViewsWithIds.put(R.id.tv_contact, 9);
        sViewsWithIds.put(R.id.tv_phone, 10);
        sViewsWithIds.put(R.id.tv_checkTime, 11);
        sViewsWithIds.put(R.id.tv_recorder, 12);
        sViewsWithIds.put(R.id.tv_checker, 13);
        sViewsWithIds.put(R.id.tv_checkMethod, 14);
        sViewsWithIds.put(R.id.view_line, 15);
        sViewsWithIds.put(R.id.ly_count, 16);
        sViewsWithIds.put(R.id.tv_checkCount, 17);
        sViewsWithIds.put(R.id.checkNum, 18);
        sViewsWithIds.put(R.id.tv_checkNum, 19);
        sViewsWithIds.put(R.id.pointNum, 20);
        sViewsWithIds.put(R.id.tv_pointNum, 21);
        sViewsWithIds.put(R.id.tv_pointQuestion, 22);
        sViewsWithIds.put(R.id.pointQuestionNum, 23);
        sViewsWithIds.put(R.id.normalNum, 24);
        sViewsWithIds.put(R.id.tv_normalNum, 25);
        sViewsWithIds.put(R.id.tv_normalQuestion, 26);
        sViewsWithIds.put(R.id.normalQuestionNum, 27);
        sViewsWithIds.put(R.id.lack_view, 28);
        sViewsWithIds.put(R.id.lack0_layout, 29);
        sViewsWithIds.put(R.id.lackNum, 30);
        sViewsWithIds.put(R.id.tv_lackNum, 31);
        sViewsWithIds.put(R.id.lack1_layout, 32);
        sViewsWithIds.put(R.id.tv_lackQuestion, 33);
        sViewsWithIds.put(R.id.lackQuestionNum, 34);
        sViewsWithIds.put(R.id.fjx_view, 35);
        sViewsWithIds.put(R.id.fjx_layout, 36);
        sViewsWithIds.put(R.id.tv_fjx, 37);
        sViewsWithIds.put(R.id.score_view, 38);
        sViewsWithIds.put(R.id.score_layout, 39);
        sViewsWithIds.put(R.id.tv_score, 40);
        sViewsWithIds.put(R.id.tv_status, 41);
        sViewsWithIds.put(R.id.checkResult_layout, 42);
        sViewsWithIds.put(R.id.tv_handleResult, 43);
        sViewsWithIds.put(R.id.checkResult_view, 44);
        sViewsWithIds.put(R.id.tv_explain, 45);
        sViewsWithIds.put(R.id.tv_checkPic, 46);
        sViewsWithIds.put(R.id.result_pic, 47);
        sViewsWithIds.put(R.id.sign_layout, 48);
        sViewsWithIds.put(R.id.checkSign_title, 49);
        sViewsWithIds.put(R.id.check_sign, 50);
        sViewsWithIds.put(R.id.accompanySign_title, 51);
        sViewsWithIds.put(R.id.accompanySign_layout, 52);
        sViewsWithIds.put(R.id.iv_accompanySign, 53);
        sViewsWithIds.put(R.id.tv_accompanyName, 54);
    }
    /**
     * The layout's root, taken from slot 0, which mapBindings reserves for the root, so it has no
     * id entry above.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcLhpjCheckDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root with 55 slots, one more than the highest index 54,
        // and passes the filled array on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private AcLhpjCheckDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange returns false for
        // every input.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[42]
            , (android.view.View) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.LinearLayout) bindings[36]
            , (android.view.View) bindings[35]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.LinearLayout) bindings[39]
            , (android.view.View) bindings[38]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.TextView) bindings[54]
            , (com.example.innovation.widgets.MaskedEditText) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[11]
            , (com.example.innovation.widgets.MaskedEditText) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (com.example.innovation.widgets.MaskedEditText) bindings[9]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (com.example.innovation.widgets.MaskedEditText) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (com.example.innovation.widgets.MaskedEditText) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that the slots are mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that later lookups for that view return this
        // instance.
        setRootTag(root);
        // Runs after the field initializer, so it overwrites the all-ones initial flags with 0x1
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for no variable; setting it just keeps
                // hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so only this binding's own flag decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id; true is returned whatever the arguments.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass: no view receives a bound value, and the lock
            // keeps the write ordered with invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
