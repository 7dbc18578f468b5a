/*
 * Exposes the twelve views of the title_bar_content layout, root included, as final fields, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.title_bar_content, so the object returned is the concrete binding that data binding
 * creates for that layout, cast to this abstract type. The constructor fills the fields once and
 * they never change, so callers read them directly after inflate or bind.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;

public abstract class TitleBarContentBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibAdd;
    @NonNull
    public final ImageButton ibYz;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivSelTime;
    @NonNull
    public final LinearLayout lyMore;
    @NonNull
    public final ProgressBar pbConnect;
    @NonNull
    public final ProgressBar pbSmall;
    @NonNull
    public final RelativeLayout rltitle;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSelTime;
    @NonNull
    public final TextView tvTitle;
  /**
   * Only a subclass calls this. It receives the views already found in the inflated tree and
   * stores each one in its matching field, while localFieldCount tells the base class how many
   * observable fields it must watch.
   */
  protected TitleBarContentBinding(@Nullable Object bindingComponent, @NonNull View root_, int localFieldCount
        , ImageButton ibAdd, ImageButton ibYz, ImageView ivBack
        , ImageView ivSearch, ImageView ivSelTime
        , LinearLayout lyMore, ProgressBar pbConnect
        , ProgressBar pbSmall, RelativeLayout rltitle
        , TextView tvSave, TextView tvSelTime
        , TextView tvTitle) {
        super(bindingComponent, root_, localFieldCount);
        this.ibAdd = ibAdd;
        this.ibYz = ibYz;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.ivSelTime = ivSelTime;
        this.lyMore = lyMore;
        this.pbConnect = pbConnect;
        this.pbSmall = pbSmall;
        this.rltitle = rltitle;
        this.tvSave = tvSave;
        this.tvSelTime = tvSelTime;
        this.tvTitle = tvTitle;
    }
    /**
     * Inflates a new title bar with the default binding component. attachToRoot decides whether
     * the new tree is added to root, and a non-null root still supplies layout parameters.
     */
    public static TitleBarContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TitleBarContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TitleBarContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.title_bar_content, root, attachToRoot, bindingComponent);
    }
    public static TitleBarContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TitleBarContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false gives a tree that has no parent layout parameters and is not
        // attached to anything.
        return (TitleBarContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.title_bar_content, null, false, bindingComponent);
    }
    public static TitleBarContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TitleBarContentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Reuses a view already inflated from title_bar_content instead of inflating a new one.
        // The layout id lets data binding pick the binding class for it.
        return (TitleBarContentBinding)bind(bindingComponent, view, R.layout.title_bar_content);
    }
}
