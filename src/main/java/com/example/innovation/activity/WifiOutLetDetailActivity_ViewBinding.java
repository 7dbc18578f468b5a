/*
 * Assigns the detail screen's nine view fields from a root view and clears them again. The
 * one-argument constructor uses the activity's decor view as the root. The two-argument
 * constructor looks up each id with findRequiredViewAsType, which fails when the view is missing
 * or has another type. unbind nulls the same nine fields and may run only once per binding.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class WifiOutLetDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the views are bound. unbind sets it to null so that a second call can be
     * detected.
     */
    private WifiOutLetDetailActivity target;

    public WifiOutLetDetailActivity_ViewBinding(WifiOutLetDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WifiOutLetDetailActivity_ViewBinding(WifiOutLetDetailActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error raised when the view cannot be found.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
        target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
        target.tvLengthTime = Utils.findRequiredViewAsType(source, R.id.tv_wifi_out_let_detail_length_time, "field 'tvLengthTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_wifi_out_let_detail_status, "field 'tvStatus'", TextView.class);
        target.tvOpeningTime = Utils.findRequiredViewAsType(source, R.id.tv_wifi_out_let_detail_opening_time, "field 'tvOpeningTime'", TextView.class);
        target.tvOpeningLength = Utils.findRequiredViewAsType(source, R.id.tv_wifi_out_let_detail_opening_lentgth, "field 'tvOpeningLength'", TextView.class);
        target.tvCurrentPower = Utils.findRequiredViewAsType(source, R.id.tv_wifi_out_let_detail_current_power, "field 'tvCurrentPower'", TextView.class);
        target.tvElectricQuantity = Utils.findRequiredViewAsType(source, R.id.tv_wifi_out_let_detail_electric_quantity, "field 'tvElectricQuantity'", TextView.class);
    }

    @Override
    public void unbind() {
        WifiOutLetDetailActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.pullToRefreshLayout = null;
        target.scrollLayout = null;
        target.tvLengthTime = null;
        target.tvStatus = null;
        target.tvOpeningTime = null;
        target.tvOpeningLength = null;
        target.tvCurrentPower = null;
        target.tvElectricQuantity = null;
    }
}
