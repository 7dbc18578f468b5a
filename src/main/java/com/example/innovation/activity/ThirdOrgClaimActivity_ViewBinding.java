/*
 * Attaches ThirdOrgClaimActivity's layout views to its fields and sends their clicks to its
 * onViewClicked. Three label TextViews are bound without listeners. The save and back views are
 * bound to fields and made clickable, while the three chooser buttons and the select-all row are
 * clickable only. The six clickable views are kept here so unbind, which may run once, can remove
 * their listeners after clearing the activity's fields.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class ThirdOrgClaimActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    private ThirdOrgClaimActivity target;

    private View saveView;
    private View backView;
    private View choseRegionView;
    private View choseTypeView;
    private View choseRangeView;
    private View selectedAllView;

    public ThirdOrgClaimActivity_ViewBinding(ThirdOrgClaimActivity target) {
        // Searches from the decor view, so the activity's content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public ThirdOrgClaimActivity_ViewBinding(final ThirdOrgClaimActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType combines lookup and cast, failing with the field description if
        // the id is missing or the view is of another type.
        target.textChoseRegion = Utils.findRequiredViewAsType(source, R.id.text_chose_region, "field 'textChoseRegion'", TextView.class);
        target.textChoseType = Utils.findRequiredViewAsType(source, R.id.text_chose_type, "field 'textChoseType'", TextView.class);
        target.textChoseRange = Utils.findRequiredViewAsType(source, R.id.text_chose_range, "field 'textChoseRange'", TextView.class);
        // Save and back are both stored on the activity and routed to the shared handler, which
        // must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three chooser buttons and the select-all row get a listener but no activity field.
        view = Utils.findRequiredView(source, R.id.btn_chose_region, "method 'onViewClicked'");
        choseRegionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_chose_type, "method 'onViewClicked'");
        choseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_chose_range, "method 'onViewClicked'");
        choseRangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_selected_all, "method 'onViewClicked'");
        selectedAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ThirdOrgClaimActivity target = this.target;
        // Throws on a second call because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textChoseRegion = null;
        target.textChoseType = null;
        target.textChoseRange = null;
        target.tvSave = null;
        target.ivBack = null;

        // Clearing each listener drops the views' references back to the activity.
        saveView.setOnClickListener(null);
        saveView = null;
        backView.setOnClickListener(null);
        backView = null;
        choseRegionView.setOnClickListener(null);
        choseRegionView = null;
        choseTypeView.setOnClickListener(null);
        choseTypeView = null;
        choseRangeView.setOnClickListener(null);
        choseRangeView = null;
        selectedAllView.setOnClickListener(null);
        selectedAllView = null;
    }
}
