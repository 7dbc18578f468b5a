/*
 * Binds the four menu TextViews of ThirdInfoManagementActivity by id and routes their clicks to
 * onViewClicked. Each lookup fails with a message naming the field and method if the view is
 * missing or of the wrong type. Each view is kept in its own field so that unbind can detach its
 * listener. unbind clears the target fields and may run only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class ThirdInfoManagementActivity_ViewBinding implements Unbinder {
    private ThirdInfoManagementActivity target;

    private View informationView;
    private View licenseView;
    private View realView;
    private View editView;

    public ThirdInfoManagementActivity_ViewBinding(ThirdInfoManagementActivity target) {
        // Without an explicit source view, views are looked up in the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public ThirdInfoManagementActivity_ViewBinding(final ThirdInfoManagementActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.enterprise_information, "field 'tvInformation' and method 'onViewClicked'");
        target.tvInformation = Utils.castView(view, R.id.enterprise_information, "field 'tvInformation'", TextView.class);
        informationView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession and forwards the
        // accepted one to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.enterprise_license_upload, "field 'tvLicense' and method 'onViewClicked'");
        target.tvLicense = Utils.castView(view, R.id.enterprise_license_upload, "field 'tvLicense'", TextView.class);
        licenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.enterprise_real_show, "field 'tvReal' and method 'onViewClicked'");
        target.tvReal = Utils.castView(view, R.id.enterprise_real_show, "field 'tvReal'", TextView.class);
        realView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.enterprise_info_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view, R.id.enterprise_info_edit, "field 'tvEdit'", TextView.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target first makes a second call throw IllegalStateException instead of clearing
        // twice.
        ThirdInfoManagementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInformation = null;
        target.tvLicense = null;
        target.tvReal = null;
        target.tvEdit = null;

        // Removing the listeners stops the views from holding anonymous listeners that reference
        // the activity.
        informationView.setOnClickListener(null);
        informationView = null;
        licenseView.setOnClickListener(null);
        licenseView = null;
        realView.setOnClickListener(null);
        realView = null;
        editView.setOnClickListener(null);
        editView = null;
    }
}
