/*
 * Holds typed references to the five views of the ac_reunion_dinner_guide layout, a feedback
 * EditText, a back icon, a photo RecyclerView and two TextViews, plus static factories that
 * inflate that layout or attach to an existing view tree from it. No bindable variable is
 * declared, so the views are filled and read directly through the fields. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding with the layout id.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;

public abstract class AcReunionDinnerGuideBinding extends ViewDataBinding {
    @NonNull
    public final EditText etFeedback;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView photoRecyclerView;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    /**
     * A subclass supplies the resolved views; each goes into a final field, and the first three
     * arguments pass unchanged to ViewDataBinding.
     */
    protected AcReunionDinnerGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etFeedback, ImageView ivBack, RecyclerView photoRecyclerView, TextView tvSure,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etFeedback = etFeedback;
        this.ivBack = ivBack;
        this.photoRecyclerView = photoRecyclerView;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AcReunionDinnerGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcReunionDinnerGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<AcReunionDinnerGuideBinding>inflateInternal(inflater, R.layout.ac_reunion_dinner_guide, root, attachToRoot, component);
    }

    @NonNull
    public static AcReunionDinnerGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcReunionDinnerGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, leaving the caller to add the returned root to a container.
        return ViewDataBinding.<AcReunionDinnerGuideBinding>inflateInternal(inflater, R.layout.ac_reunion_dinner_guide, null, false, component);
    }

    public static AcReunionDinnerGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcReunionDinnerGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view tree inflated from ac_reunion_dinner_guide, cast to this
        // type; the component argument is passed through unchanged.
        return (AcReunionDinnerGuideBinding)bind(component, view, R.layout.ac_reunion_dinner_guide);
    }
}
