/*
 * Wires the views of one list row to the fields of ZJPatrolAdapter.ViewHolder and later releases
 * them. The constructor looks up each view in the row by its resource id, casts it to the field's
 * widget type and stores it on the holder, and unbind() then nulls those same sixteen fields. The
 * holder reference kept here is the state the two calls share, so unbind() can succeed only once,
 * after construction.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class ZJPatrolAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled and later cleared; unbind() sets this to null, which is how a
     * repeated unbind is detected.
     */
    private ZJPatrolAdapter.ViewHolder target;

    /**
     * Each lookup searches source for a required id; if the view is absent or not of the given
     * class, the Butter Knife helper throws and names the field from the quoted description, so a
     * layout lacking one of these ids fails here rather than later with a null field.
     */
    public ZJPatrolAdapter$ViewHolder_ViewBinding(ZJPatrolAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvRecorder = Utils.findRequiredViewAsType(source, R.id.tv_recorder, "field 'mTvRecorder'", TextView.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
        target.mLlPublicity = Utils.findRequiredViewAsType(source, R.id.ll_publicity, "field 'mLlPublicity'", LinearLayout.class);
        target.mTvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'mTvFeedback'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
        target.mIvPublicity = Utils.findRequiredViewAsType(source, R.id.iv_publicity, "field 'mIvPublicity'", ImageView.class);
        target.mIvHandle = Utils.findRequiredViewAsType(source, R.id.iv_handle, "field 'mIvHandle'", ImageView.class);
        target.tvQiye = Utils.findRequiredViewAsType(source, R.id.tv_qiye, "field 'tvQiye'", TextView.class);
        target.tvYonghu = Utils.findRequiredViewAsType(source, R.id.tv_yonghu, "field 'tvYonghu'", TextView.class);
        target.mTvLookStatus = Utils.findRequiredViewAsType(source, R.id.tv_lookStatus, "field 'mTvLookStatus'", TextView.class);
        target.tvSeeBm = Utils.findRequiredViewAsType(source, R.id.tv_see_bm, "field 'tvSeeBm'", TextView.class);
        target.lyYjcl = Utils.findRequiredViewAsType(source, R.id.ly_yjcl, "field 'lyYjcl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ZJPatrolAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and fails loudly instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these references means the holder no longer keeps the row's views reachable
        // after unbinding.
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvCount = null;
        target.mTvRecorder = null;
        target.mTvResult = null;
        target.mLlPublicity = null;
        target.mTvFeedback = null;
        target.mTvStatus = null;
        target.mRootLayout = null;
        target.mIvPublicity = null;
        target.mIvHandle = null;
        target.tvQiye = null;
        target.tvYonghu = null;
        target.mTvLookStatus = null;
        target.tvSeeBm = null;
        target.lyYjcl = null;
    }
}
