/*
 * Connects each view field of ChooseDpActivity to its view in the layout and later clears them.
 * The constructor looks up every id under a root view and stores the typed view in the matching
 * field of the target. unbind nulls the same fields. Each binding serves one target and can be
 * unbound only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ChooseDpActivity_ViewBinding implements Unbinder {
    /**
     * Held from binding until unbind. A null value marks the binding as already cleared.
     */
    private ChooseDpActivity target;

    public ChooseDpActivity_ViewBinding(ChooseDpActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // for the ids below to be found.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseDpActivity_ViewBinding(ChooseDpActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is not under source or its view is not of the
        // given class, and the quoted field name appears in that error. The field names need not
        // match the ids: ryPerson comes from recycler_view, and pullToRefreshLayout from
        // activity_recycler_view.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
        target.ibYz = Utils.findRequiredViewAsType(source, R.id.ib_yz, "field 'ibYz'", ImageButton.class);
        target.ivSelTime = Utils.findRequiredViewAsType(source, R.id.iv_selTime, "field 'ivSelTime'", ImageView.class);
        target.tvSelTime = Utils.findRequiredViewAsType(source, R.id.tv_selTime, "field 'tvSelTime'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.pbConnect = Utils.findRequiredViewAsType(source, R.id.pb_connect, "field 'pbConnect'", ProgressBar.class);
        target.pbSmall = Utils.findRequiredViewAsType(source, R.id.pb_small, "field 'pbSmall'", ProgressBar.class);
        target.lyMore = Utils.findRequiredViewAsType(source, R.id.ly_more, "field 'lyMore'", LinearLayout.class);
        target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
        target.lyPerson = Utils.findRequiredViewAsType(source, R.id.ly_person, "field 'lyPerson'", LinearLayout.class);
        target.ryPerson = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'ryPerson'", RecyclerView.class);
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
        target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
        target.etSearchCondition = Utils.findRequiredViewAsType(source, R.id.et_searchCondition, "field 'etSearchCondition'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the views can still be
        // nulled through it.
        ChooseDpActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity holds no views after
        // unbind. Any field added to the constructor needs a matching line here.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvSave = null;
        target.ibAdd = null;
        target.ibYz = null;
        target.ivSelTime = null;
        target.tvSelTime = null;
        target.ivSearch = null;
        target.pbConnect = null;
        target.pbSmall = null;
        target.lyMore = null;
        target.rltitle = null;
        target.lyPerson = null;
        target.ryPerson = null;
        target.pullToRefreshLayout = null;
        target.scrollLayout = null;
        target.etSearchCondition = null;
        target.tvSearch = null;
    }
}
