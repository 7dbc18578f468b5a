/*
 * Binds the views of UnlicensedGovernanceActivity's layout to its fields, wires click handling,
 * and undoes both in unbind. The constructor looks up each view by id in the source view. Display
 * views go straight into the target. The seven clickable views also get a private reference here
 * and a debouncing listener that forwards to target.onViewClicked. Unbind may run only once after
 * construction: it clears the target's fields, removes the listeners through the kept references,
 * then drops those references.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

/**
 * Implements Unbinder so the owner can release every reference this object created with a single
 * unbind call.
 */
public class UnlicensedGovernanceActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private UnlicensedGovernanceActivity target;

    /**
     * These are kept only so unbind can remove the listener from each clickable view; they are
     * non-null from the end of the constructor until unbind.
     */
    private View btnChoseAddressClickView;
    private View detailAddressClickView;
    private View btnChoseAscrionClickView;
    private View btnManagementCategoryClickView;
    private View btnManagementProjectClickView;
    private View btnReportingProblemsClickView;
    private View btnSureClickView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set, or the required lookups fail.
     */
    public UnlicensedGovernanceActivity_ViewBinding(UnlicensedGovernanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If an id is missing from source, or a view has the wrong class, the ButterKnife Utils
     * helpers throw IllegalStateException naming the field from the description string, so a
     * layout that drops one of these ids fails here at bind time.
     */
    public UnlicensedGovernanceActivity_ViewBinding(final UnlicensedGovernanceActivity target, View source) {
        this.target = target;

        View view;
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", EditText.class);
        target.chosedAddress = Utils.findRequiredViewAsType(source, R.id.chosed_address, "field 'chosedAddress'", TextView.class);
        // Each clickable view is fetched once as a plain View, so one reference both receives the
        // listener and is cast for the field.
        view = Utils.findRequiredView(source, R.id.btn_chose_address, "field 'btnChoseAddress' and method 'onViewClicked'");
        target.btnChoseAddress = Utils.castView(view, R.id.btn_chose_address, "field 'btnChoseAddress'", LinearLayout.class);
        btnChoseAddressClickView = view;
        // All seven listeners call the same onViewClicked, so the activity must tell them apart by
        // the clicked view's id; DebouncingOnClickListener drops further debounced clicks until
        // the current one has been let through and clicks are re-enabled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the other display texts, detail_address is also a click target, and it is cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.detail_address, "field 'detailAddress' and method 'onViewClicked'");
        target.detailAddress = Utils.castView(view, R.id.detail_address, "field 'detailAddress'", TextView.class);
        detailAddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_chose_ascrion, "field 'btnChoseAscrion' and method 'onViewClicked'");
        target.btnChoseAscrion = Utils.castView(view, R.id.btn_chose_ascrion, "field 'btnChoseAscrion'", LinearLayout.class);
        btnChoseAscrionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvChosedAscrion = Utils.findRequiredViewAsType(source, R.id.chosed_ascrion, "field 'tvChosedAscrion'", TextView.class);
        target.fzrName = Utils.findRequiredViewAsType(source, R.id.fzr_name, "field 'fzrName'", EditText.class);
        target.fzrPhone = Utils.findRequiredViewAsType(source, R.id.fzr_phone, "field 'fzrPhone'", EditText.class);
        target.managementCategory = Utils.findRequiredViewAsType(source, R.id.management_category, "field 'managementCategory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_management_category, "field 'btnManagementCategory' and method 'onViewClicked'");
        target.btnManagementCategory = Utils.castView(view, R.id.btn_management_category, "field 'btnManagementCategory'", LinearLayout.class);
        btnManagementCategoryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.managementProject = Utils.findRequiredViewAsType(source, R.id.management_project, "field 'managementProject'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_management_project, "field 'btnManagementProject' and method 'onViewClicked'");
        target.btnManagementProject = Utils.castView(view, R.id.btn_management_project, "field 'btnManagementProject'", LinearLayout.class);
        btnManagementProjectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reportingProblems = Utils.findRequiredViewAsType(source, R.id.reporting_problems, "field 'reportingProblems'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_reporting_problems, "field 'btnReportingProblems' and method 'onViewClicked'");
        target.btnReportingProblems = Utils.castView(view, R.id.btn_reporting_problems, "field 'btnReportingProblems'", LinearLayout.class);
        btnReportingProblemsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.resultDescription = Utils.findRequiredViewAsType(source, R.id.result_description, "field 'resultDescription'", EditText.class);
        target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
        // btnSure is cast to TextView rather than LinearLayout like the other clickable rows, but
        // routes to the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
        btnSureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UnlicensedGovernanceActivity target = this.target;
        // A second call throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases its references to the view tree.
        target.shopName = null;
        target.chosedAddress = null;
        target.btnChoseAddress = null;
        target.detailAddress = null;
        target.btnChoseAscrion = null;
        target.tvChosedAscrion = null;
        target.fzrName = null;
        target.fzrPhone = null;
        target.managementCategory = null;
        target.btnManagementCategory = null;
        target.managementProject = null;
        target.btnManagementProject = null;
        target.reportingProblems = null;
        target.btnReportingProblems = null;
        target.resultDescription = null;
        target.photoRecyclerView = null;
        target.btnSure = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks that capture the target.
        btnChoseAddressClickView.setOnClickListener(null);
        btnChoseAddressClickView = null;
        detailAddressClickView.setOnClickListener(null);
        detailAddressClickView = null;
        btnChoseAscrionClickView.setOnClickListener(null);
        btnChoseAscrionClickView = null;
        btnManagementCategoryClickView.setOnClickListener(null);
        btnManagementCategoryClickView = null;
        btnManagementProjectClickView.setOnClickListener(null);
        btnManagementProjectClickView = null;
        btnReportingProblemsClickView.setOnClickListener(null);
        btnReportingProblemsClickView = null;
        btnSureClickView.setOnClickListener(null);
        btnSureClickView = null;
    }
}
