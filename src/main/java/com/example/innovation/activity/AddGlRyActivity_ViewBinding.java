/*
 * Finds fifteen views of the person-selection screen in a root view and assigns them to the
 * activity's fields, and unbind nulls those same fields again. No listeners are set here, so any
 * click handling for these views is wired in the activity itself.
 */
package com.example.innovation.activity;

import android.view.View;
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

public class AddGlRyActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as cleared.
     */
    private AddGlRyActivity target;

    /**
     * Searches the window's decor view, so it must run after the content view is set.
     */
    public AddGlRyActivity_ViewBinding(AddGlRyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddGlRyActivity_ViewBinding(AddGlRyActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field description if the id is absent or the view has
        // another type, so every id here must exist in the layout in use.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ryPerson = Utils.findRequiredViewAsType(source, R.id.ry_person, "field 'ryPerson'", RecyclerView.class);
        target.lyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'lyEmpty'", LinearLayout.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSave'", TextView.class);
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
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so calling unbind twice throws instead of
        // clearing again.
        AddGlRyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields are reset here, because this binding registered no listeners that would
        // need detaching.
        target.ivBack = null;
        target.tvTitle = null;
        target.ryPerson = null;
        target.lyEmpty = null;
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
    }
}
