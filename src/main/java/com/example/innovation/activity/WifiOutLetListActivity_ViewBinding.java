/*
 * Binds the list screen's views and the add button's click to the activity, and undoes both in
 * unbind. The add button is found with findRequiredView so it can be kept in ibAddView and given a
 * click listener that forwards to onViewClicked. The other three fields come from
 * findRequiredViewAsType, which also checks the view type. unbind may run only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class WifiOutLetListActivity_ViewBinding implements Unbinder {
    private WifiOutLetListActivity target;
    /**
     * Kept so that unbind can remove the click listener after the activity's fields are cleared.
     */
    private View ibAddView;

    public WifiOutLetListActivity_ViewBinding(WifiOutLetListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WifiOutLetListActivity_ViewBinding(final WifiOutLetListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
        target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
        ibAddView = view;
        // The debouncing listener filters rapid repeat clicks before it forwards the view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
        target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
    }

    @Override
    public void unbind() {
        WifiOutLetListActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibAdd = null;
        target.recyclerView = null;
        target.pullToRefreshLayout = null;
        target.scrollLayout = null;

        // Removing the listener stops the button from calling into the activity after unbind.
        ibAddView.setOnClickListener(null);
        ibAddView = null;
    }
}
