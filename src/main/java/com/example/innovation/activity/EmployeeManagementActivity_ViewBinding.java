/*
 * Binds the views of an EmployeeManagementActivity layout to the activity's fields and routes taps
 * on the add button to onViewClicked, then undoes both in unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any given root. Each lookup
 * throws if the id is absent or the view has the wrong type, so binding fails as a whole rather
 * than leaving some fields null. unbind may run only once per binding object.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.CircularColorView;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class EmployeeManagementActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields, and set to null there to mark this binding
     * as already cleared.
     */
    private EmployeeManagementActivity target;

    /**
     * Kept separately so unbind can detach the click listener after target.ibAdd has already been
     * nulled.
     */
    private View ibAddView;

    public EmployeeManagementActivity_ViewBinding(com.example.innovation.activity.EmployeeManagementActivity target) {
        // Looks views up from the decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public EmployeeManagementActivity_ViewBinding(final com.example.innovation.activity.EmployeeManagementActivity target, View source) {
        this.target = target;

        View view;
        // The description text appears only in the exception raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
        target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
        ibAddView = view;
        // The debouncing listener ignores further clicks until its posted re-enable runs, so a
        // rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'",
                PullToRefreshLayout.class);
        target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
        target.allCount = Utils.findRequiredViewAsType(source, R.id.allCount, "field 'allCount'", CircularColorView.class);
        target.shouldCount = Utils.findRequiredViewAsType(source, R.id.shouldCount, "field 'shouldCount'", CircularColorView.class);
        target.actualCount = Utils.findRequiredViewAsType(source, R.id.actualCount, "field 'actualCount'", CircularColorView.class);
        target.tvSerach = Utils.findRequiredViewAsType(source, R.id.tv_employ_search, "field 'tvSerach'", TextView.class);
    }

    @Override
    public void unbind() {
        com.example.innovation.activity.EmployeeManagementActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibAdd = null;
        target.recyclerView = null;
        target.pullToRefreshLayout = null;
        target.scrollLayout = null;
        target.allCount = null;                                                                                                                                                    target.shouldCount = null;
        target.actualCount = null;
        target.tvSerach = null;

        // The listener is removed and the view reference dropped, so no activity view stays
        // reachable from this binding.
        ibAddView.setOnClickListener(null);
        ibAddView = null;
    }
}
