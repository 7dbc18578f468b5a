/*
 * Connects CompanyPublicityListActivity's view fields to the views with matching ids and clears
 * them again. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor looks up each required id under the given root and names the field in
 * the error if the view is missing or of the wrong type. unbind nulls the same five fields and
 * works only once per binding.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class CompanyPublicityListActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private CompanyPublicityListActivity target;

    public CompanyPublicityListActivity_ViewBinding(CompanyPublicityListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CompanyPublicityListActivity_ViewBinding(CompanyPublicityListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
        target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
        target.llPublictyTo = Utils.findRequiredViewAsType(source, R.id.ll_publicty_to, "field 'llPublictyTo'", LinearLayout.class);
        target.btnEnterpriseSecurityRules = Utils.findRequiredViewAsType(source, R.id.btn_enterprise_security_rules, "field 'btnEnterpriseSecurityRules'", ImageView.class);
    }

    @Override
    public void unbind() {
        CompanyPublicityListActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.pullToRefreshLayout = null;
        target.scrollLayout = null;
        target.llPublictyTo = null;
        target.btnEnterpriseSecurityRules = null;
    }
}
