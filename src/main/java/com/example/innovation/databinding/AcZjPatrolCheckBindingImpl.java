/*
 * Binds the patrol-check screen layout: a static table maps 49 view ids to slots 2 to 50 of a
 * 51-slot array, slot 0 is the root LinearLayout and slot 1 holds the included title bar. The
 * public constructor fills that array through mapBindings, hands the typed views to the
 * superclass, then registers the title bar as the only observed field. Dirty state is one long
 * guarded by synchronized blocks: invalidateAll and title bar changes set bits, and
 * executeBindings clears them and runs the title bar's pending bindings, the only bind work done
 * here.
 */
package com.example.innovation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.innovation.R;

public class AcZjPatrolCheckBindingImpl extends AcZjPatrolCheckBinding {

    /**
     * Records the single include: inside the view at slot 0, the title_bar_content layout goes
     * into slot 1; the 51 here must match the array size used by mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(51);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_content"},
            new int[] {1},
            new int[] {R.layout.title_bar_content});
        // Maps each view id in the layout to its slot; a view without an entry gets no slot, so a
        // new id-bearing view needs an entry here with a slot below 51.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_tv, 2);
        sViewsWithIds.put(R.id.tv_result, 3);
        sViewsWithIds.put(R.id.no_grade_layout, 4);
        sViewsWithIds.put(R.id.point_left, 5);
        sViewsWithIds.put(R.id.point_line, 6);
        sViewsWithIds.put(R.id.point_right, 7);
        sViewsWithIds.put(R.id.point_num, 8);
        sViewsWithIds.put(R.id.normal_left, 9);
        sViewsWithIds.put(R.id.normal_line, 10);
        sViewsWithIds.put(R.id.normal_right, 11);
        sViewsWithIds.put(R.id.normal_num, 12);
        sViewsWithIds.put(R.id.result_left, 13);
        sViewsWithIds.put(R.id.result_line, 14);
        sViewsWithIds.put(R.id.result_right, 15);
        sViewsWithIds.put(R.id.result_num, 16);
        sViewsWithIds.put(R.id.has_grade_layout, 17);
        sViewsWithIds.put(R.id.tv_total, 18);
        sViewsWithIds.put(R.id.tv_grade, 19);
        sViewsWithIds.put(R.id.tv_bjf, 20);
        sViewsWithIds.put(R.id.tv_date, 21);
        sViewsWithIds.put(R.id.tv_recorder, 22);
        sViewsWithIds.put(R.id.tv_checker, 23);
        sViewsWithIds.put(R.id.tv_checkCount, 24);
        sViewsWithIds.put(R.id.tv_companyName, 25);
        sViewsWithIds.put(R.id.tv_address, 26);
        sViewsWithIds.put(R.id.tv_licenseNo, 27);
        sViewsWithIds.put(R.id.tv_contact, 28);
        sViewsWithIds.put(R.id.tv_phone, 29);
        sViewsWithIds.put(R.id.status_rg, 30);
        sViewsWithIds.put(R.id.open_rb, 31);
        sViewsWithIds.put(R.id.close_rb, 32);
        sViewsWithIds.put(R.id.open_layout, 33);
        sViewsWithIds.put(R.id.flowLayout, 34);
        sViewsWithIds.put(R.id.result_handle_rg, 35);
        sViewsWithIds.put(R.id.result_normal, 36);
        sViewsWithIds.put(R.id.result_change, 37);
        sViewsWithIds.put(R.id.result_move, 38);
        sViewsWithIds.put(R.id.result_other, 39);
        sViewsWithIds.put(R.id.handle_rv, 40);
        sViewsWithIds.put(R.id.result_handle_line, 41);
        sViewsWithIds.put(R.id.change_layout, 42);
        sViewsWithIds.put(R.id.et_day, 43);
        sViewsWithIds.put(R.id.et_explain, 44);
        sViewsWithIds.put(R.id.photo_rv, 45);
        sViewsWithIds.put(R.id.sign_layout, 46);
        sViewsWithIds.put(R.id.check_sign, 47);
        sViewsWithIds.put(R.id.accompanySign_layout, 48);
        sViewsWithIds.put(R.id.iv_accompanySign, 49);
        sViewsWithIds.put(R.id.tv_sure, 50);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcZjPatrolCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the views under root into an Object[51] indexed by the slots above, then hands
        // that array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private AcZjPatrolCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order, and each cast must
        // match the view's real class or construction throws ClassCastException; for example, the
        // first argument is bindings[48], which the id table assigns to accompanySign_layout, cast
        // to LinearLayout. The 1 is the number of observed local fields, here only titleLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[48]
            , (android.view.SurfaceView) bindings[2]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.EditText) bindings[43]
            , (android.widget.EditText) bindings[44]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.RadioButton) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioButton) bindings[37]
            , (android.view.View) bindings[41]
            , (android.widget.RadioGroup) bindings[35]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.RadioButton) bindings[38]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RadioButton) bindings[39]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.RadioGroup) bindings[30]
            , (com.example.innovation.databinding.TitleBarContentBinding) bindings[1]
            , (com.example.innovation.widgets.MaskedEditText) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (com.example.innovation.widgets.MaskedEditText) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (com.example.innovation.widgets.MaskedEditText) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (com.example.innovation.widgets.MaskedEditText) bindings[29]
            , (com.example.innovation.widgets.MaskedEditText) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[18]
            );
        // The root view sits in slot 0 without an id entry; its tag is cleared before setRootTag
        // marks root as belonging to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title bar as local field 0, so its changes come back through onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 1 (0x2), leaving bit 0 (0x1) for title bar changes; the same lock guards
        // the reset in executeBindings, so a set and a reset cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The title bar keeps its own flags outside mDirtyFlags, so it has to be invalidated
        // separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, for example 0x2 right after invalidateAll until
        // executeBindings clears it, or while the title bar has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The flag table has no variable bits, so any id is accepted, nothing is stored and true
        // is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the title bar's observers follow the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the title bar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.example.innovation.databinding.TitleBarContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.example.innovation.databinding.TitleBarContentBinding TitleLayout, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other field ids leave the flags unchanged
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the work, so a change arriving mid-bind sets them again and
        // leads to another pass rather than being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
