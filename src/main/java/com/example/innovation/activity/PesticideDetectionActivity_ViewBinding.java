/*
 * Links PesticideDetectionActivity's annotated view fields to the views in its layout and sends
 * clicks on the rules button to onViewClicked. The one-argument constructor searches from the
 * activity window's decor view. unbind clears the fields and removes the click listener, and it
 * can succeed only once for each instance.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class PesticideDetectionActivity_ViewBinding implements Unbinder {
    private PesticideDetectionActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View btnFoodRawMaterialPurchasingView;

    public PesticideDetectionActivity_ViewBinding(PesticideDetectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PesticideDetectionActivity_ViewBinding(final PesticideDetectionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout; the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_food_raw_material_purchasing, "field 'btnFoodRawMaterialPurchasing' and method 'onViewClicked'");
        target.btnFoodRawMaterialPurchasing = Utils.castView(view, R.id.btn_food_raw_material_purchasing, "field 'btnFoodRawMaterialPurchasing'", RelativeLayout.class);
        btnFoodRawMaterialPurchasingView = view;
        // Clicks go through DebouncingOnClickListener, which drops repeat clicks that arrive in
        // quick succession, so a double tap opens the dialog only once.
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
        PesticideDetectionActivity target = this.target;
        // A second unbind fails here because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnFoodRawMaterialPurchasing = null;
        target.recyclerView = null;
        target.pullToRefreshLayout = null;
        target.scrollLayout = null;

        // Removing the listener stops the button from keeping a reference to the activity through
        // the anonymous click handler.
        btnFoodRawMaterialPurchasingView.setOnClickListener(null);
        btnFoodRawMaterialPurchasingView = null;
    }
}
