/*
 * Assigns FragmentCydDb's three view fields by id when constructed, which happens through
 * ButterKnife.bind in onCreateView. It fails if a view is missing or has the wrong type. unbind,
 * called from onDestroyView, sets those fields back to null.
 */
package com.example.innovation.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class FragmentCydDb_ViewBinding implements Unbinder {
  private FragmentCydDb target;

  @UiThread
  public FragmentCydDb_ViewBinding(FragmentCydDb target, View source) {
    this.target = target;

    target.ryPerson = Utils.findRequiredViewAsType(source, R.id.ry_person, "field 'ryPerson'", RecyclerView.class);
    target.lyPerson = Utils.findRequiredViewAsType(source, R.id.ly_person, "field 'lyPerson'", LinearLayout.class);
    target.lyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'lyEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCydDb target = this.target;
    // A second unbind throws, because the next line clears the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields read null afterwards, which the fragment's request callbacks rely on.
    target.ryPerson = null;
    target.lyPerson = null;
    target.lyEmpty = null;
  }
}
