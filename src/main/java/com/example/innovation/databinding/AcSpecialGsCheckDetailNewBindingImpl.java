/*
 * Concrete binding for the ac_special_gs_check_detail_new layout. It finds the root and all 63
 * id-bearing views in one pass over the inflated tree and hands them to the abstract parent's
 * constructor. The static sViewsWithIds table maps each view id to a slot in the array that
 * mapBindings fills. The private constructor reads those slots back by index, in the parent's
 * parameter order. setVariable stores nothing and executeBindings assigns no view property, so the
 * dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears
 * mDirtyFlags.
 */
package com.example.innovation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.innovation.R;

public class AcSpecialGsCheckDetailNewBindingImpl extends AcSpecialGsCheckDetailNewBinding {

    /**
     * sIncludes is null, so mapBindings maps no included layouts into nested bindings here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The key is an R.id value and the value is its slot in the bindings array. Slots start at
        // 1 because slot 0 holds the root, read into mboundView0. For example, R.id.iv_back maps
        // to 1, so bindings[1] is cast to ImageView and passed as the parent's ivBack. A view
        // added to this table also needs a larger array size in the public constructor and a cast
        // in the matching parameter position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
        sViewsWithIds.put(R.id.ll_result, 4);
        sViewsWithIds.put(R.id.tv_this_time, 5);
        sViewsWithIds.put(R.id.tv_cumulative, 6);
        sViewsWithIds.put(R.id.tv_handle, 7);
        sViewsWithIds.put(R.id.tv_companyName, 8);
        sViewsWithIds.put(R.id.tv_address, 9);
        sViewsWithIds.put(R.id.tv_licenseNo, 10);
        sViewsWithIds.put(R.id.tv_contact, 11);
        sViewsWithIds.put(R.id.tv_phone, 12);
        sViewsWithIds.put(R.id.tv_checkTime, 13);
        sViewsWithIds.put(R.id.tv_recorder, 14);
        sViewsWithIds.put(R.id.tv_checker, 15);
        sViewsWithIds.put(R.id.tv_checkMethod, 16);
        sViewsWithIds.put(R.id.view_line, 17);
        sViewsWithIds.put(R.id.ly_count, 18);
        sViewsWithIds.put(R.id.tv_checkCount, 19);
        sViewsWithIds.put(R.id.checkNum, 20);
        sViewsWithIds.put(R.id.tv_checkNum, 21);
        sViewsWithIds.put(R.id.pointNum, 22);
        sViewsWithIds.put(R.id.tv_pointNum, 23);
        sViewsWithIds.put(R.id.tv_pointQuestion, 24);
        sViewsWithIds.put(R.id.pointQuestionNum, 25);
        sViewsWithIds.put(R.id.normalNum, 26);
        sViewsWithIds.put(R.id.tv_normalNum, 27);
        sViewsWithIds.put(R.id.tv_normalQuestion, 28);
        sViewsWithIds.put(R.id.normalQuestionNum, 29);
        sViewsWithIds.put(R.id.lack_view, 30);
        sViewsWithIds.put(R.id.lack0_layout, 31);
        sViewsWithIds.put(R.id.lackNum, 32);
        sViewsWithIds.put(R.id.tv_lackNum, 33);
        sViewsWithIds.put(R.id.lack1_layout, 34);
        sViewsWithIds.put(R.id.tv_lackQuestion, 35);
        sViewsWithIds.put(R.id.lackQuestionNum, 36);
        sViewsWithIds.put(R.id.fjx_view, 37);
        sViewsWithIds.put(R.id.fjx_layout, 38);
        sViewsWithIds.put(R.id.tv_fjx, 39);
        sViewsWithIds.put(R.id.score_view, 40);
        sViewsWithIds.put(R.id.score_layout, 41);
        sViewsWithIds.put(R.id.tv_score, 42);
        sViewsWithIds.put(R.id.question_rv, 43);
        sViewsWithIds.put(R.id.checkResult_layout, 44);
        sViewsWithIds.put(R.id.tv_handleResult, 45);
        sViewsWithIds.put(R.id.checkResult_view, 46);
        sViewsWithIds.put(R.id.tv_status, 47);
        sViewsWithIds.put(R.id.result_layout, 48);
        sViewsWithIds.put(R.id.tv_result, 49);
        sViewsWithIds.put(R.id.result_view, 50);
        sViewsWithIds.put(R.id.pd_layout, 51);
        sViewsWithIds.put(R.id.tv_pd, 52);
        sViewsWithIds.put(R.id.pd_view, 53);
        sViewsWithIds.put(R.id.tv_explain, 54);
        sViewsWithIds.put(R.id.tv_checkPic, 55);
        sViewsWithIds.put(R.id.result_pic, 56);
        sViewsWithIds.put(R.id.sign_layout, 57);
        sViewsWithIds.put(R.id.checkSign_title, 58);
        sViewsWithIds.put(R.id.check_sign, 59);
        sViewsWithIds.put(R.id.accompanySign_title, 60);
        sViewsWithIds.put(R.id.accompanySign_layout, 61);
        sViewsWithIds.put(R.id.iv_accompanySign, 62);
        sViewsWithIds.put(R.id.tv_accompanyName, 63);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The count 64 sizes the array mapBindings fills: one slot for the root at index 0 plus
     * indices 1 to 63 from sViewsWithIds. An index at 64 or above would fall outside it.
     */
    public AcSpecialGsCheckDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings[i] is cast to the type of the matching parent parameter, so this argument
     * order must stay aligned with the parent constructor. For example, the first view argument,
     * accompanySignLayout, is bindings[61], which the table filled from R.id.accompanySign_layout.
     * The 0 passed as _localFieldCount means no observable fields are tracked.
     */
    private AcSpecialGsCheckDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[44]
            , (android.view.View) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (android.widget.LinearLayout) bindings[38]
            , (android.view.View) bindings[37]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[30]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[51]
            , (android.view.View) bindings[53]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.LinearLayout) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (android.view.View) bindings[50]
            , (android.widget.LinearLayout) bindings[41]
            , (android.view.View) bindings[40]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.TextView) bindings[63]
            , (com.example.innovation.widgets.MaskedEditText) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[13]
            , (com.example.innovation.widgets.MaskedEditText) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (com.example.innovation.widgets.MaskedEditText) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[52]
            , (com.example.innovation.widgets.MaskedEditText) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.example.innovation.widgets.MaskedEditText) bindings[14]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping has used it. setRootTag then records this binding
        // on root, where DataBindingUtil.getBinding(root) can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock serializes access to mDirtyFlags, which invalidateAll, hasPendingBindings and
        // executeBindings all read or write; 0x1L is the only bit this class ever sets.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately, so several
        // invalidations before the next frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones initial value that the
            // field holds before the constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets mDirtyFlags to 0, which ends the pending state. No view property is set, so
        // the views keep what the layout gave them until code changes them through the fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
