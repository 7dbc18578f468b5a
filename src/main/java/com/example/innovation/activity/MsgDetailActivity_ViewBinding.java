/*
 * Connects MsgDetailActivity's annotated fields and click handler to its layout views, which is
 * what ButterKnife.bind(this) in initView relies on. The constructor finds each required view by
 * id, assigns it into the activity, and routes clicks on tv_save through a
 * DebouncingOnClickListener to onViewClicked. unbind later clears those fields and detaches the
 * listener. A second unbind throws IllegalStateException because target is already null.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class MsgDetailActivity_ViewBinding implements Unbinder {
    private MsgDetailActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View view7f0a0c77;

    public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
        // The one-argument form searches the window's decor view, so the whole content tree is in
        // scope.
        this(target, target.getWindow().getDecorView());
    }

    public MsgDetailActivity_ViewBinding(final MsgDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvFileView' and method 'onViewClicked'");
        // tv_save is looked up once and used both for the field and for the click listener below.
        target.tvFileView = Utils.castView(view, R.id.tv_save, "field 'tvFileView'", TextView.class);
        view7f0a0c77 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_detail_title, "field 'tvMsgTitle'", TextView.class);
        target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_detail_content, "field 'tvMsgContent'", TextView.class);
        target.tvMsgSup = Utils.findRequiredViewAsType(source, R.id.tv_msg_detail_sup, "field 'tvMsgSup'", TextView.class);
        target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_detail_time, "field 'tvMsgTime'", TextView.class);
    }

    @Override
    public void unbind() {
        MsgDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvFileView = null;
        target.tvMsgTitle = null;
        target.tvMsgContent = null;
        target.tvMsgSup = null;
        target.tvMsgTime = null;

        view7f0a0c77.setOnClickListener(null);
        view7f0a0c77 = null;
    }
}
