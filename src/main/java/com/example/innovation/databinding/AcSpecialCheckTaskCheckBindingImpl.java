package com.example.innovation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;

/**
 * Binding for ac_special_check_task_check: the root LinearLayout (slot 0), the included
 * title_bar_content as a direct child of the root (slot 1) and 49 views found by id (slots 2 to
 * 50). The layout declares no variables.
 */
public class AcSpecialCheckTaskCheckBindingImpl extends AcSpecialCheckTaskCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(51);
        sIncludes.setIncludes(0,
            new String[] {"title_bar_content"},
            new int[] {1},
            new int[] {R.layout.title_bar_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_tv, 2);
        sViewsWithIds.put(R.id.ll_result, 3);
        sViewsWithIds.put(R.id.tv_this_time, 4);
        sViewsWithIds.put(R.id.tv_cumulative, 5);
        sViewsWithIds.put(R.id.tv_result, 6);
        sViewsWithIds.put(R.id.no_grade_layout, 7);
        sViewsWithIds.put(R.id.point_left, 8);
        sViewsWithIds.put(R.id.point_line, 9);
        sViewsWithIds.put(R.id.point_right, 10);
        sViewsWithIds.put(R.id.point_num, 11);
        sViewsWithIds.put(R.id.normal_left, 12);
        sViewsWithIds.put(R.id.normal_line, 13);
        sViewsWithIds.put(R.id.normal_right, 14);
        sViewsWithIds.put(R.id.normal_num, 15);
        sViewsWithIds.put(R.id.result_left, 16);
        sViewsWithIds.put(R.id.result_line, 17);
        sViewsWithIds.put(R.id.result_right, 18);
        sViewsWithIds.put(R.id.result_num, 19);
        sViewsWithIds.put(R.id.has_grade_layout, 20);
        sViewsWithIds.put(R.id.tv_total, 21);
        sViewsWithIds.put(R.id.tv_grade, 22);
        sViewsWithIds.put(R.id.tv_bjf, 23);
        sViewsWithIds.put(R.id.tv_date, 24);
        sViewsWithIds.put(R.id.tv_recorder, 25);
        sViewsWithIds.put(R.id.tv_checker, 26);
        sViewsWithIds.put(R.id.tv_checkType, 27);
        sViewsWithIds.put(R.id.tv_checkCount, 28);
        sViewsWithIds.put(R.id.tv_companyName, 29);
        sViewsWithIds.put(R.id.tv_address, 30);
        sViewsWithIds.put(R.id.tv_licenseNo, 31);
        sViewsWithIds.put(R.id.tv_contact, 32);
        sViewsWithIds.put(R.id.tv_phone, 33);
        sViewsWithIds.put(R.id.question_rv, 34);
        sViewsWithIds.put(R.id.status_rg, 35);
        sViewsWithIds.put(R.id.open_rb, 36);
        sViewsWithIds.put(R.id.close_rb, 37);
        sViewsWithIds.put(R.id.open_layout, 38);
        sViewsWithIds.put(R.id.flowLayout, 39);
        sViewsWithIds.put(R.id.result_fl, 40);
        sViewsWithIds.put(R.id.tv_pd, 41);
        sViewsWithIds.put(R.id.pd_fl, 42);
        sViewsWithIds.put(R.id.pd_view, 43);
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

    public AcSpecialCheckTaskCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private AcSpecialCheckTaskCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[48]
            , (android.view.SurfaceView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.RadioButton) bindings[37]
            , (android.widget.EditText) bindings[44]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RadioButton) bindings[36]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[42]
            , (android.view.View) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[40]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.RadioGroup) bindings[35]
            , (com.example.innovation.databinding.TitleBarContentBinding) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // The layout declares no variables.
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
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.example.innovation.databinding.TitleBarContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.example.innovation.databinding.TitleBarContentBinding TitleLayout, int fieldId) {
        if (fieldId == com.example.innovation.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No expressions of its own: only the included title bar is executed.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
