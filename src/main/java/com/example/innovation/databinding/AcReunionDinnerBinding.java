/*
 * Holds typed references to the six views of the ac_reunion_dinner layout and supplies static
 * factories that either inflate that layout or attach to a view tree already inflated from it. The
 * inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads hand the
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The class is abstract, so
 * a subclass resolves the views and passes them to the protected constructor, and this class only
 * keeps them.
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
import androidx.viewpager.widget.ViewPager;

import com.example.innovation.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AcReunionDinnerBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Each view is stored once in a final field, so callers reach it directly without a lookup;
     * the first three arguments go unchanged to ViewDataBinding.
     */
    protected AcReunionDinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etSearch, ImageView ivBack, MagicIndicator magicIndicator, TextView tvSearch,
            TextView tvTitle, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.magicIndicator = magicIndicator;
        this.tvSearch = tvSearch;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @NonNull
    public static AcReunionDinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcReunionDinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters and the view is added elsewhere later.
        return ViewDataBinding.<AcReunionDinnerBinding>inflateInternal(inflater, R.layout.ac_reunion_dinner, root, attachToRoot, component);
    }

    @NonNull
    public static AcReunionDinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcReunionDinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the returned root gets no layout parameters from a container
        // until it is added to one.
        return ViewDataBinding.<AcReunionDinnerBinding>inflateInternal(inflater, R.layout.ac_reunion_dinner, null, false, component);
    }

    public static AcReunionDinnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcReunionDinnerBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view tree inflated from ac_reunion_dinner and casts
        // it to this type; the component argument is passed through unchanged.
        return (AcReunionDinnerBinding)bind(component, view, R.layout.ac_reunion_dinner);
    }
}
