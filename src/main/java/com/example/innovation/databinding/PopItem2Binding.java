/*
 * Holds typed handles to the views of pop_item2: a ListView and a shadow View. The inflate and
 * bind overloads pass R.layout.pop_item2 to ViewDataBinding with either a supplied component or
 * the default one. The concrete subclass sets both final fields once, through the protected
 * constructor.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;

public abstract class PopItem2Binding extends ViewDataBinding {
    @NonNull
    public final ListView lv;
    @NonNull
    public final View shadow;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected PopItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ListView lv, View shadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lv = lv;
        this.shadow = shadow;
    }
    @NonNull
    public static PopItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates pop_item2 and returns its binding cast to this type.
        return ViewDataBinding.<PopItem2Binding>inflateInternal(inflater, R.layout.pop_item2, root, attachToRoot, component);
    }
    @NonNull
    public static PopItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is not attached to anything.
        return ViewDataBinding.<PopItem2Binding>inflateInternal(inflater, R.layout.pop_item2, null, false, component);
    }
    public static PopItem2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopItem2Binding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The view is expected to be the root of a
        // pop_item2 layout.
        return (PopItem2Binding)bind(component, view, R.layout.pop_item2);
    }
}
