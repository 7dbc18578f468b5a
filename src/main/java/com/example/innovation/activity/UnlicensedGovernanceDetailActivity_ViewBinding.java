/*
 * Fills the view fields of UnlicensedGovernanceDetailActivity from its layout and clears them
 * again in unbind. Each view is looked up by id as a required view of a given class. No click
 * listeners are attached, so these bindings only give the activity references for display. Each
 * instance supports one bind and one unbind: the constructor stores the target, and unbind nulls
 * it before clearing the fields.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

/**
 * Implements Unbinder; holding the target is what lets unbind find the fields to clear.
 */
public class UnlicensedGovernanceDetailActivity_ViewBinding implements Unbinder {
    private UnlicensedGovernanceDetailActivity target;

    /**
     * Uses the activity's decor view as the root, so the content view must be set before this
     * constructor runs.
     */
    public UnlicensedGovernanceDetailActivity_ViewBinding(UnlicensedGovernanceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException naming the field if the id is missing from source
     * or the view has another class, so the layout must contain every id listed here. That
     * includes the btn rows, which are bound as LinearLayout fields with no listener.
     */
    public UnlicensedGovernanceDetailActivity_ViewBinding(UnlicensedGovernanceDetailActivity target, View source) {
        this.target = target;

        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", EditText.class);
        target.chosedAddress = Utils.findRequiredViewAsType(source, R.id.chosed_address, "field 'chosedAddress'", TextView.class);
        target.btnChoseAddress = Utils.findRequiredViewAsType(source, R.id.btn_chose_address, "field 'btnChoseAddress'", LinearLayout.class);
        target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detailAddress'", EditText.class);
        target.jianguanju = Utils.findRequiredViewAsType(source, R.id.jianguanju, "field 'jianguanju'", EditText.class);
        target.fzrName = Utils.findRequiredViewAsType(source, R.id.fzr_name, "field 'fzrName'", EditText.class);
        target.fzrPhone = Utils.findRequiredViewAsType(source, R.id.fzr_phone, "field 'fzrPhone'", EditText.class);
        target.managementCategory = Utils.findRequiredViewAsType(source, R.id.management_category, "field 'managementCategory'", TextView.class);
        target.btnManagementCategory = Utils.findRequiredViewAsType(source, R.id.btn_management_category, "field 'btnManagementCategory'", LinearLayout.class);
        target.managementProject = Utils.findRequiredViewAsType(source, R.id.management_project, "field 'managementProject'", TextView.class);
        target.btnManagementProject = Utils.findRequiredViewAsType(source, R.id.btn_management_project, "field 'btnManagementProject'", LinearLayout.class);
        target.reportingProblems = Utils.findRequiredViewAsType(source, R.id.reporting_problems, "field 'reportingProblems'", TextView.class);
        target.btnReportingProblems = Utils.findRequiredViewAsType(source, R.id.btn_reporting_problems, "field 'btnReportingProblems'", LinearLayout.class);
        target.resultDescription = Utils.findRequiredViewAsType(source, R.id.result_description, "field 'resultDescription'", EditText.class);
        // llRl is bound like the rest even though the activity hides it at first; a view with GONE
        // visibility is still found by id.
        target.llRl = Utils.findRequiredViewAsType(source, R.id.ll_rl, "field 'llRl'", LinearLayout.class);
        target.clPerson = Utils.findRequiredViewAsType(source, R.id.cl_person, "field 'clPerson'", TextView.class);
        target.clTime = Utils.findRequiredViewAsType(source, R.id.cl_time, "field 'clTime'", TextView.class);
        target.clResult = Utils.findRequiredViewAsType(source, R.id.cl_result, "field 'clResult'", TextView.class);
        target.clExplain = Utils.findRequiredViewAsType(source, R.id.cl_explain, "field 'clExplain'", TextView.class);
        target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UnlicensedGovernanceDetailActivity target = this.target;
        // A second unbind throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to the view tree; there are no
        // listeners to detach here.
        target.shopName = null;
        target.chosedAddress = null;
        target.btnChoseAddress = null;
        target.detailAddress = null;
        target.jianguanju = null;
        target.fzrName = null;
        target.fzrPhone = null;
        target.managementCategory = null;
        target.btnManagementCategory = null;
        target.managementProject = null;
        target.btnManagementProject = null;
        target.reportingProblems = null;
        target.btnReportingProblems = null;
        target.resultDescription = null;
        target.llRl = null;
        target.clPerson = null;
        target.clTime = null;
        target.clResult = null;
        target.clExplain = null;
        target.photoRecyclerView = null;
    }
}
