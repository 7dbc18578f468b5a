/*
 * Holds typed references to the views of one inflated LinearLayout tree and does no data binding
 * of its own. A static table gives each view id a slot number. The public constructor has
 * mapBindings fill an 81-entry array from the tree, and the private constructor hands the slots to
 * AcZjPatrolDetailNewBinding in that class's parameter order, keeping slot 0 as the root. One long
 * of dirty flags, read and written under the instance lock, links the binding methods:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package com.example.innovation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.innovation.R;

public class AcZjPatrolDetailNewBindingImpl extends AcZjPatrolDetailNewBinding {

    /**
     * Null: the layout has no included layouts that need a separate binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the bindings array. Only views with a listed id get a
     * slot, and slots 1 to 80 are each used once, so slot 0 stays free for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id iv_back goes to bindings[1], and the constructor below passes
        // bindings[1] as an ImageView.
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
        sViewsWithIds.put(R.id.ly_cy_yt, 15);
        sViewsWithIds.put(R.id.tv_cy_yt, 16);
        sViewsWithIds.put(R.id.line1, 17);
        sViewsWithIds.put(R.id.ly_cy_gm, 18);
        sViewsWithIds.put(R.id.tv_jy_gm, 19);
        sViewsWithIds.put(R.id.line2, 20);
        sViewsWithIds.put(R.id.ry_dw, 21);
        sViewsWithIds.put(R.id.tv_qm, 22);
        sViewsWithIds.put(R.id.choose_dw, 23);
        sViewsWithIds.put(R.id.img_add_xkz, 24);
        sViewsWithIds.put(R.id.delete_xkz, 25);
        sViewsWithIds.put(R.id.img_add_yy, 26);
        sViewsWithIds.put(R.id.delete_yy, 27);
        sViewsWithIds.put(R.id.tv_checkTime, 28);
        sViewsWithIds.put(R.id.tv_recorder, 29);
        sViewsWithIds.put(R.id.tv_checker, 30);
        sViewsWithIds.put(R.id.tv_checkMethod, 31);
        sViewsWithIds.put(R.id.view_line, 32);
        sViewsWithIds.put(R.id.ly_count, 33);
        sViewsWithIds.put(R.id.tv_checkCount, 34);
        sViewsWithIds.put(R.id.checkNum, 35);
        sViewsWithIds.put(R.id.tv_checkNum, 36);
        sViewsWithIds.put(R.id.pointNum, 37);
        sViewsWithIds.put(R.id.tv_pointNum, 38);
        sViewsWithIds.put(R.id.tv_pointQuestion, 39);
        sViewsWithIds.put(R.id.pointQuestionNum, 40);
        sViewsWithIds.put(R.id.normalNum, 41);
        sViewsWithIds.put(R.id.tv_normalNum, 42);
        sViewsWithIds.put(R.id.tv_normalQuestion, 43);
        sViewsWithIds.put(R.id.normalQuestionNum, 44);
        sViewsWithIds.put(R.id.lack_view, 45);
        sViewsWithIds.put(R.id.lack0_layout, 46);
        sViewsWithIds.put(R.id.lackNum, 47);
        sViewsWithIds.put(R.id.tv_lackNum, 48);
        sViewsWithIds.put(R.id.lack1_layout, 49);
        sViewsWithIds.put(R.id.tv_lackQuestion, 50);
        sViewsWithIds.put(R.id.lackQuestionNum, 51);
        sViewsWithIds.put(R.id.fjx_view, 52);
        sViewsWithIds.put(R.id.fjx_layout, 53);
        sViewsWithIds.put(R.id.tv_fjx, 54);
        sViewsWithIds.put(R.id.score_view, 55);
        sViewsWithIds.put(R.id.score_layout, 56);
        sViewsWithIds.put(R.id.tv_score, 57);
        sViewsWithIds.put(R.id.tv_status, 58);
        sViewsWithIds.put(R.id.open_layout, 59);
        sViewsWithIds.put(R.id.tv_handleResult, 60);
        sViewsWithIds.put(R.id.tv_result, 61);
        sViewsWithIds.put(R.id.ly_yjcl, 62);
        sViewsWithIds.put(R.id.tv_yjcl, 63);
        sViewsWithIds.put(R.id.tv_clqk, 64);
        sViewsWithIds.put(R.id.handle_rv, 65);
        sViewsWithIds.put(R.id.result_handle_line, 66);
        sViewsWithIds.put(R.id.changeTime_layout, 67);
        sViewsWithIds.put(R.id.tv_day, 68);
        sViewsWithIds.put(R.id.tv_explain, 69);
        sViewsWithIds.put(R.id.tv_checkPic, 70);
        sViewsWithIds.put(R.id.result_pic, 71);
        sViewsWithIds.put(R.id.sign_layout, 72);
        sViewsWithIds.put(R.id.checkSign_title, 73);
        sViewsWithIds.put(R.id.check_sign, 74);
        sViewsWithIds.put(R.id.accompanySign_title, 75);
        sViewsWithIds.put(R.id.accompanySign_layout, 76);
        sViewsWithIds.put(R.id.iv_accompanySign, 77);
        sViewsWithIds.put(R.id.tv_accompanyName, 78);
        sViewsWithIds.put(R.id.change_layout, 79);
        // change_rv takes 80, the highest slot, which is why mapBindings is told 81 entries. A new
        // entry needs the next slot here and the count raised to match.
        sViewsWithIds.put(R.id.change_rv, 80);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Inflation entry point: mapBindings walks the root's view tree once and returns an array of
     * 81 entries, one per slot 0 to 80, which the private constructor then unpacks.
     */
    public AcZjPatrolDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    private AcZjPatrolDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing is observed. Each cast argument must line up with the
        // superclass constructor's parameter order, not slot order: the first, bindings[76], is
        // the view with id accompanySign_layout. A view whose class differs from its cast throws
        // ClassCastException here, so the layout and these casts must change together.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.TextView) bindings[75]
            , (android.widget.LinearLayout) bindings[79]
            , (androidx.recyclerview.widget.RecyclerView) bindings[80]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.TextView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[74]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.LinearLayout) bindings[53]
            , (android.view.View) bindings[52]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[65]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[51]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.view.View) bindings[66]
            , (androidx.recyclerview.widget.RecyclerView) bindings[71]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[56]
            , (android.view.View) bindings[55]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[28]
            , (com.example.innovation.widgets.MaskedEditText) bindings[30]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[10]
            , (com.example.innovation.widgets.MaskedEditText) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.example.innovation.widgets.MaskedEditText) bindings[7]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (com.example.innovation.widgets.MaskedEditText) bindings[14]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[22]
            , (com.example.innovation.widgets.MaskedEditText) bindings[29]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[63]
            , (android.view.View) bindings[32]
            );
        // Slot 0 has no entry in the id table and holds the root LinearLayout, kept in this
        // private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the root carried for mapping, now that its slot is filled.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding call on the same
        // view can return it instead of mapping again.
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit; this replaces them with the
        // single bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags so that a rebind request and executeBindings do not
        // interleave their reads and writes.
        synchronized(this) {
                // Bit 0 alone stands for the whole layout, since there are no variables or
                // observed fields to track separately; any non-zero value means a pass is due.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings for later rather than
        // running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted, ignored and answered with
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (zero local fields), so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flags; view contents
        // stay whatever callers set through the superclass fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
