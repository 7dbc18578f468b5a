/*
 * Binds LedgetSimpleDetailActivity's ten TextViews and its RecyclerView from their layout ids into
 * the activity's fields, and clears them again in unbind. Every lookup is required, so binding has
 * to happen after the layout is set and fails if an id is absent or the view has another type.
 * unbind may run only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class LedgetSimpleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private LedgetSimpleDetailActivity target;

    public LedgetSimpleDetailActivity_ViewBinding(LedgetSimpleDetailActivity target) {
        // Searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LedgetSimpleDetailActivity_ViewBinding(LedgetSimpleDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing under source, and throws if
        // the view found is not of the given type.
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvRllx = Utils.findRequiredViewAsType(source, R.id.tvRllx, "field 'tvRllx'", TextView.class);
        target.tvRlxt = Utils.findRequiredViewAsType(source, R.id.tvRlxt, "field 'tvRlxt'", TextView.class);
        target.tvBzxs = Utils.findRequiredViewAsType(source, R.id.tvBzxs, "field 'tvBzxs'", TextView.class);
        target.tvBzGg = Utils.findRequiredViewAsType(source, R.id.tvBzGg, "field 'tvBzGg'", TextView.class);
        target.tvSysl = Utils.findRequiredViewAsType(source, R.id.tvSysl, "field 'tvSysl'", TextView.class);
        target.tvSyzl = Utils.findRequiredViewAsType(source, R.id.tvSyzl, "field 'tvSyzl'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LedgetSimpleDetailActivity target = this.target;
        // target is set to null before the fields are cleared, so a second unbind throws instead
        // of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity keeps no references to these views after unbind.
        target.tvNo = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvRllx = null;
        target.tvRlxt = null;
        target.tvBzxs = null;
        target.tvBzGg = null;
        target.tvSysl = null;
        target.tvSyzl = null;
        target.tvPerson = null;
        target.rcv = null;
    }
}
