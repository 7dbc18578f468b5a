/*
 * Concrete binding for ac_special_check_detail_new. It walks the inflated hierarchy once, using a
 * static table from view id to array slot, and hands each found view to the abstract parent's
 * constructor. The class stores no variables and observes no fields, so the rebinding machinery
 * tracks a single dirty flag. The constructor calls invalidateAll, requestRebind schedules
 * executeBindings, and executeBindings only clears the flag. After construction, mDirtyFlags is
 * read and written only inside blocks synchronized on the binding instance.
 */
package com.example.innovation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.innovation.R;

public class AcSpecialCheckDetailNewBindingImpl extends AcSpecialCheckDetailNewBinding {

    /**
     * Null, so mapBindings receives no included-layout information and every slot it fills holds a
     * plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the bindings array. Slot 0 is reserved for the
     * root and this table assigns slots 1 to 63, which is why mapBindings is asked for 64 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.tv_title is put at 2, so mapBindings stores that TextView in bindings[2].
        // The private constructor then casts it and passes it as its last argument, tvTitle.
        // Changing a slot number here means changing the matching bindings index in the
        // constructor too.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_menu, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
        sViewsWithIds.put(R.id.ll_result, 5);
        sViewsWithIds.put(R.id.tv_this_time, 6);
        sViewsWithIds.put(R.id.tv_cumulative, 7);
        sViewsWithIds.put(R.id.tv_handle, 8);
        sViewsWithIds.put(R.id.tv_companyName, 9);
        sViewsWithIds.put(R.id.tv_address, 10);
        sViewsWithIds.put(R.id.tv_licenseNo, 11);
        sViewsWithIds.put(R.id.tv_contact, 12);
        sViewsWithIds.put(R.id.tv_phone, 13);
        sViewsWithIds.put(R.id.tv_checkTime, 14);
        sViewsWithIds.put(R.id.tv_recorder, 15);
        sViewsWithIds.put(R.id.tv_checker, 16);
        sViewsWithIds.put(R.id.tv_checkMethod, 17);
        sViewsWithIds.put(R.id.tv_checkCount, 18);
        sViewsWithIds.put(R.id.checkNum, 19);
        sViewsWithIds.put(R.id.tv_checkNum, 20);
        sViewsWithIds.put(R.id.pointNum, 21);
        sViewsWithIds.put(R.id.tv_pointNum, 22);
        sViewsWithIds.put(R.id.tv_pointQuestion, 23);
        sViewsWithIds.put(R.id.pointQuestionNum, 24);
        sViewsWithIds.put(R.id.normalNum, 25);
        sViewsWithIds.put(R.id.tv_normalNum, 26);
        sViewsWithIds.put(R.id.tv_normalQuestion, 27);
        sViewsWithIds.put(R.id.normalQuestionNum, 28);
        sViewsWithIds.put(R.id.lack_view, 29);
        sViewsWithIds.put(R.id.lack0_layout, 30);
        sViewsWithIds.put(R.id.lackNum, 31);
        sViewsWithIds.put(R.id.tv_lackNum, 32);
        sViewsWithIds.put(R.id.lack1_layout, 33);
        sViewsWithIds.put(R.id.tv_lackQuestion, 34);
        sViewsWithIds.put(R.id.lackQuestionNum, 35);
        sViewsWithIds.put(R.id.fjx_view, 36);
        sViewsWithIds.put(R.id.fjx_layout, 37);
        sViewsWithIds.put(R.id.tv_fjx, 38);
        sViewsWithIds.put(R.id.score_view, 39);
        sViewsWithIds.put(R.id.score_layout, 40);
        sViewsWithIds.put(R.id.tv_score, 41);
        sViewsWithIds.put(R.id.question_rv, 42);
        sViewsWithIds.put(R.id.checkResult_layout, 43);
        sViewsWithIds.put(R.id.tv_handleResult, 44);
        sViewsWithIds.put(R.id.checkResult_view, 45);
        sViewsWithIds.put(R.id.tv_status, 46);
        sViewsWithIds.put(R.id.result_layout, 47);
        sViewsWithIds.put(R.id.tv_result, 48);
        sViewsWithIds.put(R.id.result_view, 49);
        sViewsWithIds.put(R.id.pd_layout, 50);
        sViewsWithIds.put(R.id.tv_pd, 51);
        sViewsWithIds.put(R.id.pd_view, 52);
        sViewsWithIds.put(R.id.tv_explain, 53);
        sViewsWithIds.put(R.id.tv_checkPic, 54);
        sViewsWithIds.put(R.id.result_pic, 55);
        sViewsWithIds.put(R.id.sign_layout, 56);
        sViewsWithIds.put(R.id.checkSign_title, 57);
        sViewsWithIds.put(R.id.check_sign, 58);
        sViewsWithIds.put(R.id.accompanySign_title, 59);
        sViewsWithIds.put(R.id.accompanySign_layout, 60);
        sViewsWithIds.put(R.id.iv_accompanySign, 61);
        sViewsWithIds.put(R.id.tv_accompanyName, 62);
        sViewsWithIds.put(R.id.rv_update, 63);
    }
    /**
     * The root LinearLayout taken from slot 0, which is kept only so its plain tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings traverses root once and returns a 64-element array filled according to
     * sViewsWithIds. This public constructor passes that array to the private one, which unpacks
     * it.
     */
    public AcSpecialCheckDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments are cast in the parent's parameter order, not in slot order. For example, the
     * first argument, accompanySignLayout, takes bindings[60] because R.id.accompanySign_layout
     * was put at 60. Passing 0 as the local field count registers no observable fields, which is
     * consistent with onFieldChange ignoring every change.
     */
    private AcSpecialCheckDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[43]
            , (android.view.View) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (android.widget.TextView) bindings[57]
            , (android.widget.LinearLayout) bindings[37]
            , (android.view.View) bindings[36]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[29]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[50]
            , (android.view.View) bindings[52]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.LinearLayout) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (android.view.View) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[63]
            , (android.widget.LinearLayout) bindings[40]
            , (android.view.View) bindings[39]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.TextView) bindings[62]
            , (com.example.innovation.widgets.MaskedEditText) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[14]
            , (com.example.innovation.widgets.MaskedEditText) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (com.example.innovation.widgets.MaskedEditText) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[51]
            , (com.example.innovation.widgets.MaskedEditText) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.example.innovation.widgets.MaskedEditText) bindings[15]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once the views have been mapped, so later getTag() calls on
        // the root return null.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) and later bind
        // calls return this instance instead of mapping the tree again.
        setRootTag(root);
        // Marks the binding dirty and queues the first pass. Without this call, the all-ones
        // initial flags would make hasPendingBindings report true, yet no pass would be scheduled
        // to clear them.
        invalidateAll();
    }

    /**
     * Writes the single dirty bit inside the lock, then calls requestRebind outside it, so the
     * scheduling call does not hold the binding's monitor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flags, then false until
     * invalidateAll runs again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every id and value, because the class has no variable
     * fields to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false: with 0 local fields nothing is observed, so no change can mark the binding
     * dirty from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags to 0, because there are no expressions to evaluate. Views keep
     * whatever values the caller set on them directly.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. This initializer runs after the parent constructor returns and
     * before the rest of the private constructor's body, which then lowers the value to 1 through
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
