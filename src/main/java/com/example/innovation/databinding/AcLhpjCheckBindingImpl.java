/*
 * Connects the views of an inflated check screen layout to the fields of its binding superclass
 * and keeps an included title bar binding in step with it. The static tables give mapBindings one
 * slot per view: slot 0 is the root, slot 1 the included title bar and slots 2 to 42 the views
 * with ids. The private constructor then casts each slot into the superclass constructor. One long
 * of dirty flags, read and written under the instance lock, records pending work. executeBindings
 * clears those flags and forwards the pass to the title bar binding.
 */
package com.example.innovation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.innovation.R;

public class AcLhpjCheckBindingImpl extends AcLhpjCheckBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size matches the 43 slots passed to mapBindings in the public constructor, one more
        // than the highest index (42) used in either table.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        // Declares that the root at slot 0 holds one include of the title_bar_content layout,
        // whose binding lands in slot 1; the constructor later casts that slot to
        // TitleBarContentBinding.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_content"},
            new int[] {1},
            new int[] {com.example.innovation.R.layout.title_bar_content});
        // Maps each view id to its slot in the bindings array; for example R.id.camera_tv goes to
        // slot 2, which the private constructor casts to SurfaceView and passes as its second view
        // argument.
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
        sViewsWithIds.put(R.id.tv_checkResult, 33);
        sViewsWithIds.put(R.id.flowLayout, 34);
        sViewsWithIds.put(R.id.checkResult_view, 35);
        sViewsWithIds.put(R.id.et_explain, 36);
        sViewsWithIds.put(R.id.photo_rv, 37);
        sViewsWithIds.put(R.id.sign_layout, 38);
        sViewsWithIds.put(R.id.check_sign, 39);
        sViewsWithIds.put(R.id.accompanySign_layout, 40);
        sViewsWithIds.put(R.id.iv_accompanySign, 41);
        sViewsWithIds.put(R.id.tv_sure, 42);
    }
    /**
     * The layout's root, taken from slot 0; it needs no entry in sViewsWithIds because mapBindings
     * gives the root index 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and fills a 43-slot array from the two static
     * tables, then hands that array to the private constructor.
     */
    public AcLhpjCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private AcLhpjCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not the slot numbers
        // (slot 40 first, slot 2 second), so reordering either side breaks the pairing; the 1 is
        // the count of observed local fields, the title bar binding being field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[40]
            , (android.view.SurfaceView) bindings[2]
            , (android.view.View) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.RadioButton) bindings[32]
            , (com.example.innovation.widgets.XWEditText) bindings[36]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RadioButton) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RadioGroup) bindings[30]
            , (com.example.innovation.databinding.TitleBarContentBinding) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the root's tag now that the bindings array has been built from it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title bar binding as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.titleLayout);
        // Stores this binding on the root view so that later lookups for that view return this
        // instance.
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones initial flags with 0x2 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 has no variable behind it and only forces a pass; bit 0x1, which title bar
        // changes set, is dropped here because the child is invalidated directly on the next line.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any own flag is set or the title bar binding has its own; the check
        // takes the lock because onChangeTitleLayout writes the same word.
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
        // No variable is stored for any id; true is returned whatever the id or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the title bar binding observes the same lifecycle as this
        // one.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar binding counted in the constructor; any other id returns
        // false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.example.innovation.databinding.TitleBarContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.example.innovation.databinding.TitleBarContentBinding TitleLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true to request a rebind; every other field id
        // of the child returns false and leaves the flags unchanged.
        switch (fieldId) {
            case 0 : {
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
            // The flags are cleared before the work runs, so a flag that another thread sets
            // during the pass survives for the next one; with no expressions of its own, the pass
            // only runs the title bar binding's pending bindings.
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
