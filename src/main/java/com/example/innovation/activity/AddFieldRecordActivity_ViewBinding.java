/*
 * Looks up the views of the record-entry form in a given root view, stores them in the activity's
 * fields, and sends clicks on five of them to the activity's single onClickedView handler. The
 * constructor does all of the binding at once, and unbind reverses it: it nulls the activity's
 * view fields and detaches the five listeners it kept references to. The calls must run in this
 * order, the constructor first and then unbind at most once, because a second unbind throws.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.XWEditText;

public class AddFieldRecordActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private AddFieldRecordActivity target;

    /**
     * Each of these five fields keeps a view that got a click listener, so unbind can detach that
     * listener later. Views that are bound only as fields are not kept here.
     */
    private View view7f0900e1;
    private View view7f090101;
    private View view7f090390;
    private View view7f09038c;
    private View view7f09006d;

    /**
     * Uses the window's decor view as the search root, so every id below must exist somewhere in
     * the activity's window. This constructor has to run after the content view is set, or the
     * lookups find nothing and throw.
     */
    public AddFieldRecordActivity_ViewBinding(AddFieldRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddFieldRecordActivity_ViewBinding(final AddFieldRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description when the id is missing, and castView
        // throws when the view is not a LinearLayout. A mismatch between this code and the layout
        // therefore fails here, not later as a NullPointerException.
        view = Utils.findRequiredView(source, R.id.ll_record_begin_time, "field 'llBeginTime' and method 'onClickedView'");
        target.llBeginTime = Utils.castView(view, R.id.ll_record_begin_time, "field 'llBeginTime'", LinearLayout.class);
        view7f090101 = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onClickedView only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedView(p0);
            }
        });
        // This TextView gets no listener here; only the row around it takes the click.
        target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_record_begin_time, "field 'tvBeginTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_record_end_time, "field 'llEndTime' and method 'onClickedView'");
        target.llEndTime = Utils.castView(view, R.id.ll_record_end_time, "field 'llEndTime'", LinearLayout.class);
        view7f0900e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedView(p0);
            }
        });
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_record_end_time, "field 'tvEndTime'", TextView.class);
        target.etRecordAddr = Utils.findRequiredViewAsType(source, R.id.et_record_addr, "field 'etRecordAddr'", EditText.class);
        // Unlike the two time rows, here the TextView itself is the clickable view, and the same
        // view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_record_enforcement_person, "field 'tvEnforcementPerson' and method 'onClickedView'");
        target.tvEnforcementPerson = Utils.castView(view, R.id.tv_record_enforcement_person, "field 'tvEnforcementPerson'", TextView.class);
        view7f090390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedView(p0);
            }
        });
        target.etRecordNam = Utils.findRequiredViewAsType(source, R.id.et_field_record_name, "field 'etRecordNam'", EditText.class);
        target.etCertificates = Utils.findRequiredViewAsType(source, R.id.et_field_record_certificates, "field 'etCertificates'", EditText.class);
        target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_field_record_addr, "field 'etAddr'", EditText.class);
        target.etZipCode = Utils.findRequiredViewAsType(source, R.id.et_field_record_zip_code, "field 'etZipCode'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_field_record_phone, "field 'etPhone'", EditText.class);
        target.etWitnessName = Utils.findRequiredViewAsType(source, R.id.et_field_record_witness_name, "field 'etWitnessName'", EditText.class);
        target.etWitnessCertificates = Utils.findRequiredViewAsType(source, R.id.et_field_record_witness_certificates, "field 'etWitnessCertificates'", EditText.class);
        target.etWitnessAddr = Utils.findRequiredViewAsType(source, R.id.et_field_record_witness_addr, "field 'etWitnessAddr'", EditText.class);
        target.etWitnessCode = Utils.findRequiredViewAsType(source, R.id.et_field_record_witness_zip_code, "field 'etWitnessCode'", EditText.class);
        target.etWitnessPhone = Utils.findRequiredViewAsType(source, R.id.et_field_record_witness_phone, "field 'etWitnessPhone'", EditText.class);
        // The radio groups and their buttons are bound as separate fields with no listeners, so
        // reading the choice is left to the activity.
        target.rgStaffAvoidance = Utils.findRequiredViewAsType(source, R.id.rg_field_record_staff_avoidance, "field 'rgStaffAvoidance'", RadioGroup.class);
        target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_avoidance_no, "field 'rbNo'", RadioButton.class);
        target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_avoidance_yes, "field 'rbYes'", RadioButton.class);
        target.rgPresent = Utils.findRequiredViewAsType(source, R.id.rg_field_record_present, "field 'rgPresent'", RadioGroup.class);
        target.rbPresentYes = Utils.findRequiredViewAsType(source, R.id.rb_present_yes, "field 'rbPresentYes'", RadioButton.class);
        target.rbPresentNo = Utils.findRequiredViewAsType(source, R.id.rb_present_no, "field 'rbPresentNo'", RadioButton.class);
        target.rgProcessingMethod = Utils.findRequiredViewAsType(source, R.id.rg_field_record_processing_method, "field 'rgProcessingMethod'", RadioGroup.class);
        target.rbMethodOne = Utils.findRequiredViewAsType(source, R.id.rb_processing_method_one, "field 'rbMethodOne'", RadioButton.class);
        target.rbMethodSecontd = Utils.findRequiredViewAsType(source, R.id.rb_processing_method_second, "field 'rbMethodSecontd'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.tv_field_record_select, "field 'tvSelect' and method 'onClickedView'");
        target.tvSelect = Utils.castView(view, R.id.tv_field_record_select, "field 'tvSelect'", TextView.class);
        view7f09038c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedView(p0);
            }
        });
        // These two are cast to the app's XWEditText, so the layout must use that widget at these
        // ids or the cast fails.
        target.edState = Utils.findRequiredViewAsType(source, R.id.et_field_record_state, "field 'edState'", XWEditText.class);
        target.etSituation = Utils.findRequiredViewAsType(source, R.id.et_field_record_situation, "field 'etSituation'", XWEditText.class);
        // btnSure gets a listener but no field, which is why its description names only the
        // method. Its sole reference is the field kept for unbind.
        view = Utils.findRequiredView(source, R.id.btnSure, "method 'onClickedView'");
        view7f09006d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedView(p0);
            }
        });
    }

    /**
     * Reads and clears target before anything else, so a second call fails at the null check
     * instead of touching views again.
     */
    @Override
    public void unbind() {
        AddFieldRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the activity drop its view references. Any activity code
        // that runs after unbind sees null in these fields.
        target.llBeginTime = null;
        target.tvBeginTime = null;
        target.llEndTime = null;
        target.tvEndTime = null;
        target.etRecordAddr = null;
        target.tvEnforcementPerson = null;
        target.etRecordNam = null;
        target.etCertificates = null;
        target.etAddr = null;
        target.etZipCode = null;
        target.etPhone = null;
        target.etWitnessName = null;
        target.etWitnessCertificates = null;
        target.etWitnessAddr = null;
        target.etWitnessCode = null;
        target.etWitnessPhone = null;
        target.rgStaffAvoidance = null;
        target.rbNo = null;
        target.rbYes = null;
        target.rgPresent = null;
        target.rbPresentYes = null;
        target.rbPresentNo = null;
        target.rgProcessingMethod = null;
        target.rbMethodOne = null;
        target.rbMethodSecontd = null;
        target.tvSelect = null;
        target.edState = null;
        target.etSituation = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds target. The kept field is then cleared as well.
        view7f090101.setOnClickListener(null);
        view7f090101 = null;
        view7f0900e1.setOnClickListener(null);
        view7f0900e1 = null;
        view7f090390.setOnClickListener(null);
        view7f090390 = null;
        view7f09038c.setOnClickListener(null);
        view7f09038c = null;
        view7f09006d.setOnClickListener(null);
        view7f09006d = null;
    }
}
