/*
 * Connects each widget field of BusinessManagementActivity to the view with the matching layout
 * id, and later releases those fields. One constructor searches under the activity window's decor
 * view; the other takes any root view, so the lookups can run against a given hierarchy. Every
 * lookup is required, so a missing id or a view of another class stops binding with an exception
 * instead of leaving a null field. unbind nulls the same fields and can run only once per binding.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class BusinessManagementActivity_ViewBinding implements Unbinder {
    private BusinessManagementActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set when this runs; otherwise every required lookup fails.
     */
    public BusinessManagementActivity_ViewBinding(BusinessManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns straight into the activity's fields, so those fields must not be private; each
     * quoted string only names the field in the error message when a lookup fails.
     */
    public BusinessManagementActivity_ViewBinding(BusinessManagementActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.ivSelTime = Utils.findRequiredViewAsType(source, R.id.iv_selTime, "field 'ivSelTime'", ImageView.class);
        target.tvSelTime = Utils.findRequiredViewAsType(source, R.id.tv_selTime, "field 'tvSelTime'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.pbConnect = Utils.findRequiredViewAsType(source, R.id.pb_connect, "field 'pbConnect'", ProgressBar.class);
        target.pbSmall = Utils.findRequiredViewAsType(source, R.id.pb_small, "field 'pbSmall'", ProgressBar.class);
        target.lyMore = Utils.findRequiredViewAsType(source, R.id.ly_more, "field 'lyMore'", LinearLayout.class);
        target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", Spinner.class);
        target.spAuditStatus = Utils.findRequiredViewAsType(source, R.id.sp_audit_status, "field 'spAuditStatus'", Spinner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The pull-to-refresh container is found under the id activity_recycler_view, not under an
        // id matching the field name.
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
        target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.tvCondition1 = Utils.findRequiredViewAsType(source, R.id.tv_condition1, "field 'tvCondition1'", TextView.class);
        target.firstCondition = Utils.findRequiredViewAsType(source, R.id.first_condition, "field 'firstCondition'", LinearLayout.class);
        target.tvCondition2 = Utils.findRequiredViewAsType(source, R.id.tv_condition2, "field 'tvCondition2'", TextView.class);
        target.secondCondition = Utils.findRequiredViewAsType(source, R.id.second_condition, "field 'secondCondition'", LinearLayout.class);
        // shadow is kept as a plain View, so no class check is made and a view of any type with
        // this id is accepted.
        target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
        target.lyRoot = Utils.findRequiredViewAsType(source, R.id.ly_root, "field 'lyRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local and clears the member first, so a second call sees null and
        // throws instead of running again.
        BusinessManagementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; this binding attached
        // no listeners, so nothing else needs detaching.
        target.ivBack = null;
        target.tvTitle = null;
        target.ibAdd = null;
        target.tvSave = null;
        target.ivSelTime = null;
        target.tvSelTime = null;
        target.ivSearch = null;
        target.pbConnect = null;
        target.pbSmall = null;
        target.lyMore = null;
        target.rltitle = null;
        target.etSearch = null;
        target.spinner1 = null;
        target.spAuditStatus = null;
        target.recyclerView = null;
        target.pullToRefreshLayout = null;
        target.scrollLayout = null;
        target.btnSearch = null;
        target.ivAdd = null;
        target.tvCondition1 = null;
        target.firstCondition = null;
        target.tvCondition2 = null;
        target.secondCondition = null;
        target.shadow = null;
        target.lyRoot = null;
    }
}
