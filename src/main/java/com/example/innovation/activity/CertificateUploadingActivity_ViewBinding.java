/*
 * Binds CertificateUploadingActivity's view fields and routes clicks on the add button and the
 * confirm button to its onViewClicked. Views that get a listener are also kept in members so
 * unbind can detach the listeners after clearing the fields; unbind works once and throws if
 * called again.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class CertificateUploadingActivity_ViewBinding implements Unbinder {
    private CertificateUploadingActivity target;

    /**
     * Kept only so unbind can remove the click listeners after the target's own fields have been
     * nulled.
     */
    private View ibAddClickView;
    private View btnSureClickView;

    public CertificateUploadingActivity_ViewBinding(CertificateUploadingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CertificateUploadingActivity_ViewBinding(final CertificateUploadingActivity target, View source) {
        this.target = target;

        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        View view;
        // The view is found once, then cast for the field and reused for the listener, so a view
        // of the wrong class fails at the cast with the field name in the message.
        view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
        target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
        ibAddClickView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not start
        // the add screen twice; both views call the same method, which tells them apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.activityRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'activityRecyclerView'", PullToRefreshLayout.class);
        target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
        view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
        btnSureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CertificateUploadingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.ibAdd = null;
        target.recyclerView = null;
        target.activityRecyclerView = null;
        target.scrollLayout = null;
        target.btnSure = null;

        // Clearing the listeners releases the anonymous classes, which hold the target as a
        // captured final parameter.
        ibAddClickView.setOnClickListener(null);
        ibAddClickView = null;
        btnSureClickView.setOnClickListener(null);
        btnSureClickView = null;
    }
}
