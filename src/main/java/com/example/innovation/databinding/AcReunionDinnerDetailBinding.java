/*
 * Holds typed references to the views of the ac_reunion_dinner_detail layout, one bindable
 * variable of type ReunionDinnerMo.RowsMo.ReunionDinnerInMo, and static factories for that layout.
 * Callers inflate or bind through the static methods, then pass a record to setYearDinnerMo. The
 * subclass in AcReunionDinnerDetailBindingImpl copies the record's text fields into the TextViews
 * and MaskedEditTexts when bindings run. getYearDinnerMo returns the record last set, or null
 * before any set. The view fields are final and fixed at construction, while the record can be
 * replaced any number of times.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.ReunionDinnerMo;
import com.example.innovation.widgets.MaskedEditText;

/**
 * The back icon, both RecyclerViews and the guide and title text are held here but receive no
 * values from the record, so any content for them has to be set on these fields directly.
 */
public abstract class AcReunionDinnerDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView etAddPersonNum;

    @NonNull
    public final TextView etDinnerAverage;

    @NonNull
    public final TextView etDinnerPersonNum;

    @NonNull
    public final TextView etLunchAverage;

    @NonNull
    public final TextView etLunchNum;

    @NonNull
    public final TextView etLunchPersonNum;

    @NonNull
    public final TextView etWaiters;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView photoRecyclerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAddNum;

    @NonNull
    public final TextView tvChefs;

    @NonNull
    public final MaskedEditText tvContact;

    @NonNull
    public final TextView tvDinnerNum;

    @NonNull
    public final TextView tvFullName;

    @NonNull
    public final TextView tvGuide;

    @NonNull
    public final TextView tvMax;

    @NonNull
    public final TextView tvMin;

    @NonNull
    public final MaskedEditText tvPhone;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvRooms;

    @NonNull
    public final TextView tvTables;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected ReunionDinnerMo.RowsMo.ReunionDinnerInMo mYearDinnerMo;

    /**
     * The order of the view parameters is fixed: the subclass passes views from its bindings array
     * in exactly this order, so adding or reordering a parameter needs the same change in the
     * subclass call.
     */
    protected AcReunionDinnerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView etAddPersonNum, TextView etDinnerAverage, TextView etDinnerPersonNum,
            TextView etLunchAverage, TextView etLunchNum, TextView etLunchPersonNum,
            TextView etWaiters, ImageView ivBack, RecyclerView photoRecyclerView,
            RecyclerView recyclerView, TextView tvAddNum, TextView tvChefs,
            MaskedEditText tvContact, TextView tvDinnerNum, TextView tvFullName, TextView tvGuide,
            TextView tvMax, TextView tvMin, MaskedEditText tvPhone, TextView tvRemark,
            TextView tvRooms, TextView tvTables, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddPersonNum = etAddPersonNum;
        this.etDinnerAverage = etDinnerAverage;
        this.etDinnerPersonNum = etDinnerPersonNum;
        this.etLunchAverage = etLunchAverage;
        this.etLunchNum = etLunchNum;
        this.etLunchPersonNum = etLunchPersonNum;
        this.etWaiters = etWaiters;
        this.ivBack = ivBack;
        this.photoRecyclerView = photoRecyclerView;
        this.recyclerView = recyclerView;
        this.tvAddNum = tvAddNum;
        this.tvChefs = tvChefs;
        this.tvContact = tvContact;
        this.tvDinnerNum = tvDinnerNum;
        this.tvFullName = tvFullName;
        this.tvGuide = tvGuide;
        this.tvMax = tvMax;
        this.tvMin = tvMin;
        this.tvPhone = tvPhone;
        this.tvRemark = tvRemark;
        this.tvRooms = tvRooms;
        this.tvTables = tvTables;
        this.tvTitle = tvTitle;
    }

    /**
     * The implementation stores the record, marks the bindings dirty and schedules a rebind;
     * passing null makes every bound view show empty text on the next pass.
     */
    public abstract void setYearDinnerMo(@Nullable ReunionDinnerMo.RowsMo.ReunionDinnerInMo YearDinnerMo);

    @Nullable
    public ReunionDinnerMo.RowsMo.ReunionDinnerInMo getYearDinnerMo() {
        return mYearDinnerMo;
    }

    @NonNull
    public static AcReunionDinnerDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcReunionDinnerDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates ac_reunion_dinner_detail; attachToRoot decides whether the result is added to
        // root or root only supplies layout parameters.
        return ViewDataBinding.<AcReunionDinnerDetailBinding>inflateInternal(inflater, R.layout.ac_reunion_dinner_detail, root, attachToRoot, component);
    }

    @NonNull
    public static AcReunionDinnerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcReunionDinnerDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root is detached and has to be added to a container
        // by the caller.
        return ViewDataBinding.<AcReunionDinnerDetailBinding>inflateInternal(inflater, R.layout.ac_reunion_dinner_detail, null, false, component);
    }

    public static AcReunionDinnerDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcReunionDinnerDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding attached to a view tree inflated from ac_reunion_dinner_detail, cast
        // to this type; the component argument is passed through unchanged.
        return (AcReunionDinnerDetailBinding)bind(component, view, R.layout.ac_reunion_dinner_detail);
    }
}
