/*
 * Assigns the RecyclerView with id multiple_rv to JfQuestionFrg's multiple_rv field, looked up
 * from the source view, and unbind sets that field back to null.
 */
package com.example.innovation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class JfQuestionFrg_ViewBinding implements Unbinder {
    private JfQuestionFrg target;

    public JfQuestionFrg_ViewBinding(JfQuestionFrg target, View source) {
        this.target = target;

        target.multiple_rv = Utils.findRequiredViewAsType(source, R.id.multiple_rv, "field 'multiple_rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        JfQuestionFrg target = this.target;
        // A second unbind finds target already null and throws, so the bindings can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multiple_rv = null;
    }
}
