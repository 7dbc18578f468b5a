/*
 * Binds the patrol-detail layout's views to typed fields without any data variables. A static
 * table assigns 65 view ids to fixed array slots. The public constructor has the data-binding
 * runtime fill a 66-slot array from the inflated hierarchy, and the private constructor hands
 * those slots to the superclass as its typed view fields. Because the class declares no variables
 * and observes no fields, the rebind cycle of invalidateAll, requestRebind and executeBindings
 * only sets and clears mDirtyFlags and writes nothing to the views. Each method that touches
 * mDirtyFlags locks on the instance first.
 */
package com.example.innovation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;

public class AcZjPatrolDetailBindingImpl extends AcZjPatrolDetailBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to the array slot the private constructor reads it from. Slot 0
     * is kept for the root view, so ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.iv_back goes to slot 1, and bindings[1] is cast to ImageView and
        // passed as the fourteenth view argument of the superclass constructor.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_menu, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
        sViewsWithIds.put(R.id.handle_info, 5);
        sViewsWithIds.put(R.id.tv_handleDate, 6);
        sViewsWithIds.put(R.id.tv_handlePerson, 7);
        sViewsWithIds.put(R.id.tv_handleExplain, 8);
        sViewsWithIds.put(R.id.tv_handle, 9);
        sViewsWithIds.put(R.id.tv_companyName, 10);
        sViewsWithIds.put(R.id.tv_address, 11);
        sViewsWithIds.put(R.id.tv_licenseNo, 12);
        sViewsWithIds.put(R.id.tv_contact, 13);
        sViewsWithIds.put(R.id.tv_phone, 14);
        sViewsWithIds.put(R.id.tv_checkTime, 15);
        sViewsWithIds.put(R.id.tv_recorder, 16);
        sViewsWithIds.put(R.id.tv_checker, 17);
        sViewsWithIds.put(R.id.tv_checkMethod, 18);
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
        sViewsWithIds.put(R.id.tv_status, 43);
        sViewsWithIds.put(R.id.open_layout, 44);
        sViewsWithIds.put(R.id.tv_handleResult, 45);
        sViewsWithIds.put(R.id.tv_result, 46);
        sViewsWithIds.put(R.id.ly_yjcl, 47);
        sViewsWithIds.put(R.id.tv_yjcl, 48);
        sViewsWithIds.put(R.id.tv_clqk, 49);
        sViewsWithIds.put(R.id.handle_rv, 50);
        sViewsWithIds.put(R.id.result_handle_line, 51);
        sViewsWithIds.put(R.id.changeTime_layout, 52);
        sViewsWithIds.put(R.id.tv_day, 53);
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
        sViewsWithIds.put(R.id.change_layout, 64);
        sViewsWithIds.put(R.id.change_rv, 65);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AcZjPatrolDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 66 is the 65 mapped ids plus root slot 0. A view whose id is not in sViewsWithIds gets
        // no slot, so it never reaches a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private AcZjPatrolDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says the binding has no observable local fields. Each cast must match the view's
        // real type in the layout, or construction fails with a ClassCastException. Argument order
        // follows the superclass constructor, while the slot numbers come from the static table.
        // Adding or removing a view therefore means changing the table, the array size of 66 and
        // this list together.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.TextView) bindings[60]
            , (android.widget.LinearLayout) bindings[64]
            , (androidx.recyclerview.widget.RecyclerView) bindings[65]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (android.widget.LinearLayout) bindings[38]
            , (android.view.View) bindings[37]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[30]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (android.widget.LinearLayout) bindings[41]
            , (android.view.View) bindings[40]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.TextView) bindings[63]
            , (com.example.innovation.widgets.MaskedEditText) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[15]
            , (com.example.innovation.widgets.MaskedEditText) bindings[17]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[10]
            , (com.example.innovation.widgets.MaskedEditText) bindings[13]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.example.innovation.widgets.MaskedEditText) bindings[7]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.example.innovation.widgets.MaskedEditText) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.example.innovation.widgets.MaskedEditText) bindings[16]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[48]
            );
        // Slot 0 is the root LinearLayout. It is kept here rather than passed up because the
        // superclass takes only the id-mapped views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout left on the root. setRootTag then attaches this binding to
        // root so it can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so a first binding pass is scheduled as soon as the object
        // exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this class uses; any nonzero value counts as pending
                // work.
                mDirtyFlags = 0x1L;
        }
        // Asks the runtime to run executeBindings later instead of calling it directly here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use, so a concurrent
            // reset is not half-seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist to store the value in, so it is discarded and true is returned
        // for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change notification never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no binding expressions, executing bindings amounts to clearing the dirty flag,
        // which makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
