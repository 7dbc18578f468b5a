/*
 * Concrete binding for ac_dtpj_check. It maps the inflated hierarchy into an array addressed by
 * index, hands each slot to the parent constructor, and tracks rebind state for the single
 * included title bar. At construction, mapBindings walks the root using the include table and the
 * id-to-index table built in the static block. It fills 43 slots: slot 0 is the root LinearLayout
 * and slot 1 is the title bar binding. After that, mDirtyFlags is the only mutable state:
 * invalidateAll and onFieldChange set it, hasPendingBindings reads it, and executeBindings clears
 * it. executeBindings sets no view properties itself; it only forwards to the included binding.
 */
package com.example.innovation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.BR;
import com.example.innovation.R;

public class AcDtpjCheckBindingImpl extends AcDtpjCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Describes the one include: the view at slot 0 holds the title_bar_content layout, whose
        // binding lands in slot 1. The table is sized to the same 43 slots as the binding array.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_content"},
            new int[] {1},
            new int[] {R.layout.title_bar_content});
        // Maps each view id to a fixed slot from 2 to 42. Slots 0 and 1 are absent because the
        // root and the include table fill them.
        sViewsWithIds = new SparseIntArray();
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
     * The layout's root (slot 0), kept here because no field in the parent refers to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcDtpjCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 43-element array whose positions match sViewsWithIds and sIncludes;
        // the private constructor then reads the views from it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private AcDtpjCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observed id 0 for titleLayout. Array entries are
        // cast in the parent's parameter order. For example, the first parameter,
        // accompanySignLayout, takes slot 40, which the static table assigns to
        // R.id.accompanySign_layout.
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
            , (com.example.innovation.widgets.MaskedEditText) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            , (com.example.innovation.widgets.MaskedEditText) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (com.example.innovation.widgets.MaskedEditText) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (com.example.innovation.widgets.MaskedEditText) bindings[29]
            , (com.example.innovation.widgets.MaskedEditText) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the include, so its changes arrive in onFieldChange as local field 0 and it is
        // rebound together with this binding.
        setContainedBinding(this.titleLayout);
        // Links this binding to root, so a later lookup of the binding for that view returns this
        // instance.
        setRootTag(root);
        // Runs last, after every field is assigned, so that this binding and titleLayout both
        // start dirty and a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns one fixed non-zero value instead of OR-ing in a bit; any non-zero value
                // makes hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked under the lock first. The include is queried outside the lock,
        // and either source being pending gives true.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is registered. Any other id falls through to false,
        // meaning nothing here needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.example.innovation.databinding.TitleBarContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.example.innovation.databinding.TitleBarContentBinding TitleLayout, int fieldId) {
        // Only a notification whose fieldId equals BR._all sets flag 0 and returns true; any other
        // id leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the include runs. A notification that arrives during
        // executeBindingsOn sets a new bit, so it stays pending rather than being wiped out.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    /**
     * A bit set of pending changes. Starting at all ones makes a new binding report pending work
     * even before invalidateAll runs. The methods shown read and write it only inside
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
    flag mapping end*/
}
