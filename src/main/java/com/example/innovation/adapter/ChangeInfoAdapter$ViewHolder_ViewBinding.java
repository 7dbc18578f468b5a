/*
 * Binds the row views of a ChangeInfoAdapter.ViewHolder by resource id and clears them again on
 * unbind. The constructor looks up every view inside the inflated row and stores it on the
 * holder's fields. unbind() nulls those same fields. It may run only once per binding.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class ChangeInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. It is set to null by unbind(), and that null is how a
     * second unbind is detected.
     */
    private ChangeInfoAdapter.ViewHolder target;

    /**
     * source is the row's root view. Every id looked up below must exist inside it.
     */
    public ChangeInfoAdapter$ViewHolder_ViewBinding(ChangeInfoAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field in the quoted
        // description if the id is missing or the view is not of the given class. A layout change
        // that drops or retypes one of these views therefore fails fast here.
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
        target.mTvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'mTvPass'", TextView.class);
        target.mTvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'mTvReject'", TextView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
        target.mTvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'mTvDuty'", TextView.class);
        target.mTvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'mTvDepart'", TextView.class);
        target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
        target.mTvChangeMethod = Utils.findRequiredViewAsType(source, R.id.tv_changeMethod, "field 'mTvChangeMethod'", TextView.class);
        target.mTvChangeResult = Utils.findRequiredViewAsType(source, R.id.tv_changeResult, "field 'mTvChangeResult'", TextView.class);
        // The divider and reason views are plain View fields, so the untyped lookup is enough and
        // no cast is checked.
        target.mChangePicLine = Utils.findRequiredView(source, R.id.changePic_line, "field 'mChangePicLine'");
        target.mChangePicTitle = Utils.findRequiredViewAsType(source, R.id.changePic_title, "field 'mChangePicTitle'", TextView.class);
        target.mChangePic = Utils.findRequiredViewAsType(source, R.id.change_pic, "field 'mChangePic'", RecyclerView.class);
        target.mReasonLayout = Utils.findRequiredViewAsType(source, R.id.reason_layout, "field 'mReasonLayout'", LinearLayout.class);
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
        target.mReasonView = Utils.findRequiredView(source, R.id.reason_view, "field 'mReasonView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeInfoAdapter.ViewHolder target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder drops its own reference first. The field nulling below then releases the
        // holder's references to the row views.
        this.target = null;

        target.mTvResult = null;
        target.mTvPass = null;
        target.mTvReject = null;
        target.mTvUserName = null;
        target.mTvDuty = null;
        target.mTvDepart = null;
        target.mTvDuration = null;
        target.mTvChangeMethod = null;
        target.mTvChangeResult = null;
        target.mChangePicLine = null;
        target.mChangePicTitle = null;
        target.mChangePic = null;
        target.mReasonLayout = null;
        target.mTvReason = null;
        target.mReasonView = null;
    }
}
