package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;
import com.example.innovation.bean.SpecialCheckMo;

/**
 * Binding for ac_special_check_task_detail. The task's texts are bound from the SpecialCheckMo
 * given to setTaskMo; the title bar is an included title_bar_content.
 */
public abstract class AcSpecialCheckTaskDetailBinding extends ViewDataBinding {
    @NonNull
    public final TitleBarContentBinding titleLayout;

    @NonNull
    public final TextView tvPreview;

    @Bindable
    protected SpecialCheckMo mTaskMo;

    protected AcSpecialCheckTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBarContentBinding titleLayout, TextView tvPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.tvPreview = tvPreview;
    }

    public abstract void setTaskMo(@Nullable SpecialCheckMo taskMo);

    @Nullable
    public SpecialCheckMo getTaskMo() {
        return mTaskMo;
    }

    @NonNull
    public static AcSpecialCheckTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcSpecialCheckTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcSpecialCheckTaskDetailBinding>inflateInternal(inflater, R.layout.ac_special_check_task_detail, root, attachToRoot, component);
    }

    @NonNull
    public static AcSpecialCheckTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcSpecialCheckTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AcSpecialCheckTaskDetailBinding>inflateInternal(inflater, R.layout.ac_special_check_task_detail, null, false, component);
    }

    public static AcSpecialCheckTaskDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcSpecialCheckTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (AcSpecialCheckTaskDetailBinding)bind(component, view, R.layout.ac_special_check_task_detail);
    }
}
