package com.example.innovation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;

/**
 * Binding for ac_special_check_task_detail: the root LinearLayout (slot 0), the included
 * title_bar_content as a direct child of the root (slot 1), eight bound TextViews without ids
 * tagged binding_2 to binding_9, and tv_preview found by id (slot 10).
 */
public class AcSpecialCheckTaskDetailBindingImpl extends AcSpecialCheckTaskDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"title_bar_content"},
            new int[] {1},
            new int[] {R.layout.title_bar_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_preview, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public AcSpecialCheckTaskDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AcSpecialCheckTaskDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included title binding, watched as field 0.
        super(bindingComponent, root, 1
            , (com.example.innovation.databinding.TitleBarContentBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 4 is BR.taskMo, the id setTaskMo reports.
        if (4 == variableId) {
            setTaskMo((com.example.innovation.bean.SpecialCheckMo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTaskMo(@Nullable com.example.innovation.bean.SpecialCheckMo TaskMo) {
        this.mTaskMo = TaskMo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.innovation.bean.SpecialCheckMo taskMo = mTaskMo;
        java.lang.String taskMoTaskName = null;
        java.lang.String taskMoTypeName = null;
        java.lang.String taskMoCreaterOrgName = null;
        java.lang.String taskMoTaskOrgNames = null;
        java.lang.String taskMoStartTime = null;
        java.lang.String taskMoEndTime = null;
        int taskMoTaskStatus = 0;
        boolean taskMoTaskStatusInt1 = false;
        java.lang.String taskMoTaskStatusInt1JavaLangStringJavaLangString = null;
        java.lang.String taskMoRemark = null;

        if ((dirtyFlags & 0x6L) != 0) {

                if (taskMo != null) {
                    // read taskMo.taskName
                    taskMoTaskName = taskMo.taskName;
                    // read taskMo.typeName
                    taskMoTypeName = taskMo.typeName;
                    // read taskMo.createrOrgName
                    taskMoCreaterOrgName = taskMo.createrOrgName;
                    // read taskMo.taskOrgNames
                    taskMoTaskOrgNames = taskMo.taskOrgNames;
                    // read taskMo.startTime
                    taskMoStartTime = taskMo.startTime;
                    // read taskMo.endTime
                    taskMoEndTime = taskMo.endTime;
                    // read taskMo.taskStatus
                    taskMoTaskStatus = taskMo.taskStatus;
                    // read taskMo.remark
                    taskMoRemark = taskMo.remark;
                }


                // read taskMo.taskStatus == 1
                taskMoTaskStatusInt1 = (taskMoTaskStatus) == (1);
            if((dirtyFlags & 0x6L) != 0) {
                if(taskMoTaskStatusInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read taskMo.taskStatus == 1 ? "已过期" : "正常"
                taskMoTaskStatusInt1JavaLangStringJavaLangString = ((taskMoTaskStatusInt1) ? ("已过期") : ("正常"));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, taskMoTaskName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, taskMoTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, taskMoCreaterOrgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, taskMoTaskOrgNames);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, taskMoStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, taskMoEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, taskMoTaskStatusInt1JavaLangStringJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, taskMoRemark);
        }
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): taskMo
        flag 2 (0x4L): null
        flag 3 (0x8L): taskMo.taskStatus == 1 ? "已过期" : "正常"
        flag 4 (0x10L): taskMo.taskStatus == 1 ? "已过期" : "正常"
    flag mapping end*/
}
