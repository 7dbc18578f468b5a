/*
 * Concrete binding for the ac_special_check_detail layout: it tells the binding runtime which view
 * ids to collect, receives them in an array, and passes each one, cast to its field type, to the
 * parent constructor. A static table maps every view id to a slot in that array, and mapBindings
 * fills the slots from the inflated tree. No variables are handled and no fields are observed, so
 * the rebind cycle only toggles mDirtyFlags. invalidateAll sets the flag, requestRebind asks for
 * executeBindings, and executeBindings clears the flag without touching any view.
 */
package com.example.innovation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;

public class AcSpecialCheckDetailBindingImpl extends AcSpecialCheckDetailBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, filled once when the class loads.
        // The slots run from 1 to 68 with no gaps; slot 0 is read separately in the constructor as
        // the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_menu, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
        sViewsWithIds.put(R.id.tv_handle, 5);
        sViewsWithIds.put(R.id.tv_companyName, 6);
        // Example: R.id.tv_address maps to 7, so mapBindings stores that view in bindings[7]; the
        // private constructor then casts it to MaskedEditText and passes it in the tvAddress
        // position.
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.tv_licenseNo, 8);
        sViewsWithIds.put(R.id.tv_contact, 9);
        sViewsWithIds.put(R.id.tv_phone, 10);
        sViewsWithIds.put(R.id.tv_checkTime, 11);
        sViewsWithIds.put(R.id.tv_recorder, 12);
        sViewsWithIds.put(R.id.tv_checker, 13);
        sViewsWithIds.put(R.id.tv_checkMethod, 14);
        sViewsWithIds.put(R.id.tv_checkCount, 15);
        sViewsWithIds.put(R.id.checkNum, 16);
        sViewsWithIds.put(R.id.tv_checkNum, 17);
        sViewsWithIds.put(R.id.pointNum, 18);
        sViewsWithIds.put(R.id.tv_pointNum, 19);
        sViewsWithIds.put(R.id.tv_pointQuestion, 20);
        sViewsWithIds.put(R.id.pointQuestionNum, 21);
        sViewsWithIds.put(R.id.normalNum, 22);
        sViewsWithIds.put(R.id.tv_normalNum, 23);
        sViewsWithIds.put(R.id.tv_normalQuestion, 24);
        sViewsWithIds.put(R.id.normalQuestionNum, 25);
        sViewsWithIds.put(R.id.lack_view, 26);
        sViewsWithIds.put(R.id.lack0_layout, 27);
        sViewsWithIds.put(R.id.lackNum, 28);
        sViewsWithIds.put(R.id.tv_lackNum, 29);
        sViewsWithIds.put(R.id.lack1_layout, 30);
        sViewsWithIds.put(R.id.tv_lackQuestion, 31);
        sViewsWithIds.put(R.id.lackQuestionNum, 32);
        sViewsWithIds.put(R.id.fjx_view, 33);
        sViewsWithIds.put(R.id.fjx_layout, 34);
        sViewsWithIds.put(R.id.tv_fjx, 35);
        sViewsWithIds.put(R.id.score_view, 36);
        sViewsWithIds.put(R.id.score_layout, 37);
        sViewsWithIds.put(R.id.tv_score, 38);
        sViewsWithIds.put(R.id.tv_licenseLackNum, 39);
        sViewsWithIds.put(R.id.license_view, 40);
        sViewsWithIds.put(R.id.diners_layout, 41);
        sViewsWithIds.put(R.id.tv_dinersNum, 42);
        sViewsWithIds.put(R.id.diners_view, 43);
        sViewsWithIds.put(R.id.camera_layout, 44);
        sViewsWithIds.put(R.id.tv_cameraNum, 45);
        sViewsWithIds.put(R.id.camera_view, 46);
        sViewsWithIds.put(R.id.spotFood_layout, 47);
        sViewsWithIds.put(R.id.tv_spotFoodNum, 48);
        sViewsWithIds.put(R.id.spot_view, 49);
        sViewsWithIds.put(R.id.tv_pastFoodNum, 50);
        sViewsWithIds.put(R.id.past_view, 51);
        sViewsWithIds.put(R.id.checkResult_layout, 52);
        sViewsWithIds.put(R.id.tv_handleResult, 53);
        sViewsWithIds.put(R.id.checkResult_view, 54);
        sViewsWithIds.put(R.id.tv_status, 55);
        sViewsWithIds.put(R.id.result_layout, 56);
        sViewsWithIds.put(R.id.tv_result, 57);
        sViewsWithIds.put(R.id.result_view, 58);
        sViewsWithIds.put(R.id.tv_explain, 59);
        sViewsWithIds.put(R.id.tv_checkPic, 60);
        sViewsWithIds.put(R.id.result_pic, 61);
        sViewsWithIds.put(R.id.sign_layout, 62);
        sViewsWithIds.put(R.id.checkSign_title, 63);
        sViewsWithIds.put(R.id.check_sign, 64);
        sViewsWithIds.put(R.id.accompanySign_title, 65);
        sViewsWithIds.put(R.id.accompanySign_layout, 66);
        sViewsWithIds.put(R.id.iv_accompanySign, 67);
        sViewsWithIds.put(R.id.tv_accompanyName, 68);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcSpecialCheckDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 69 is one more than the highest slot, 68, so it covers slot 0 plus
        // every entry in sViewsWithIds. A new view id needs the next slot number and this count
        // raised to match, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    /**
     * Private, so the array from mapBindings is always built before this runs.
     */
    private AcSpecialCheckDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, means there are no observed local fields. The rest follow the
        // parent constructor's parameter order, not slot order: bindings[66] comes first because
        // accompanySignLayout is the first parameter.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.TextView) bindings[65]
            , (android.widget.LinearLayout) bindings[44]
            , (android.view.View) bindings[46]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[52]
            , (android.view.View) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[64]
            , (android.widget.TextView) bindings[63]
            , (android.widget.LinearLayout) bindings[41]
            , (android.view.View) bindings[43]
            , (android.widget.LinearLayout) bindings[34]
            , (android.view.View) bindings[33]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[40]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[51]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[56]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (android.view.View) bindings[58]
            , (android.widget.LinearLayout) bindings[37]
            , (android.view.View) bindings[36]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[47]
            , (android.view.View) bindings[49]
            , (android.widget.TextView) bindings[68]
            , (com.example.innovation.widgets.MaskedEditText) bindings[7]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[11]
            , (com.example.innovation.widgets.MaskedEditText) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (com.example.innovation.widgets.MaskedEditText) bindings[9]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[50]
            , (com.example.innovation.widgets.MaskedEditText) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.example.innovation.widgets.MaskedEditText) bindings[12]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[2]
            );
        // The root LinearLayout sits in slot 0 and is not exposed through any public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears whatever tag the inflated root carried, before setRootTag below uses the root to
        // record this binding.
        this.mboundView0.setTag(null);

        // Stores this binding on the root view so it can be found again from that view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // At this point mDirtyFlags holds its initializer value with every bit set, because field
        // initializers run after the super call. invalidateAll replaces it with 0x1 and requests
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under this instance's lock here, in hasPendingBindings
        // and in executeBindings, so setting and clearing the flag cannot interleave.
        synchronized(this) {
                // Only one flag bit exists, meaning everything needs rebinding, because the
                // binding has no variables or fields to track separately.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings; the flag set above is what
        // hasPendingBindings reports until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction the flags are 0x1, so this returns true; once
            // executeBindings stores 0, it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is matched, so the value is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no fields to watch, and returning false means a
        // field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty state; no expressions are evaluated, so each view keeps what
        // inflation or other code gave it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
