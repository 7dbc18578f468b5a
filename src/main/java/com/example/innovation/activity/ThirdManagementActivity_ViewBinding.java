/*
 * Connects ThirdManagementActivity's layout views to its fields and click handler, and later
 * detaches them. The constructor looks up six views by id and stores five of them into the
 * activity's RelativeLayout fields. It gives all six a debouncing click listener that forwards to
 * onViewClicked, and keeps its own reference to each so unbind can clear them. unbind may run only
 * once; it nulls the activity fields and removes every listener.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class ThirdManagementActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private ThirdManagementActivity target;

    /**
     * Held only so unbind can remove the click listener later. noLicenseView is the one view here
     * with no matching activity field.
     */
    private View inspectView;
    private View administrationView;
    private View editView;
    private View claimView;
    private View staffManagementView;
    private View noLicenseView;

    public ThirdManagementActivity_ViewBinding(ThirdManagementActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ThirdManagementActivity_ViewBinding(final ThirdManagementActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, so every id bound here must exist in the activity's layout.
        view = Utils.findRequiredView(source, R.id.rl_inspect, "field 'rlInspect' and method 'onViewClicked'");
        target.rlInspect = Utils.castView(view, R.id.rl_inspect, "field 'rlInspect'", RelativeLayout.class);
        inspectView = view;
        // DebouncingOnClickListener filters rapid repeat taps, so a double tap on a row does not
        // launch its screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_administration, "field 'rlAdmin' and method 'onViewClicked'");
        target.rlAdmin = Utils.castView(view, R.id.rl_administration, "field 'rlAdmin'", RelativeLayout.class);
        administrationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_edit, "field 'rlEdit' and method 'onViewClicked'");
        target.rlEdit = Utils.castView(view, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_claim, "field 'rlClaim' and method 'onViewClicked'");
        target.rlClaim = Utils.castView(view, R.id.rl_claim, "field 'rlClaim'", RelativeLayout.class);
        claimView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_staff_management, "field 'rlManagement' and method 'onViewClicked'");
        target.rlManagement = Utils.castView(view, R.id.rl_staff_management, "field 'rlManagement'", RelativeLayout.class);
        staffManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Registered for clicks only; the activity declares no field for this view.
        view = Utils.findRequiredView(source, R.id.rl_no_license, "method 'onViewClicked'");
        noLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled first while the activity's fields are still
        // reset below.
        ThirdManagementActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlInspect = null;
        target.rlAdmin = null;
        target.rlEdit = null;
        target.rlClaim = null;
        target.rlManagement = null;

        // Removing each listener drops the views' references back to the activity.
        inspectView.setOnClickListener(null);
        inspectView = null;
        administrationView.setOnClickListener(null);
        administrationView = null;
        editView.setOnClickListener(null);
        editView = null;
        claimView.setOnClickListener(null);
        claimView = null;
        staffManagementView.setOnClickListener(null);
        staffManagementView = null;
        noLicenseView.setOnClickListener(null);
        noLicenseView = null;
    }
}
