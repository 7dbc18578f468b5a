/*
 * Binds the activity's three delete buttons by id, searching the given view or, by default, the
 * window's decor view, and fails if a view is missing or of the wrong type. unbind clears those
 * fields and the target.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class CorporateLicenseActivity_ViewBinding implements Unbinder {
    private CorporateLicenseActivity target;

    public CorporateLicenseActivity_ViewBinding(CorporateLicenseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CorporateLicenseActivity_ViewBinding(CorporateLicenseActivity target, View source) {
        this.target = target;

        target.deleteSfz = Utils.findRequiredViewAsType(source, R.id.delete_sfz, "field 'deleteSfz'", ImageButton.class);
        target.deleteXkz = Utils.findRequiredViewAsType(source, R.id.delete_xkz, "field 'deleteXkz'", ImageButton.class);
        target.deleteXs = Utils.findRequiredViewAsType(source, R.id.delete_xs, "field 'deleteXs'", ImageButton.class);
    }

    @Override
    public void unbind() {
        CorporateLicenseActivity target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deleteSfz = null;
        target.deleteXkz = null;
        target.deleteXs = null;
    }
}
