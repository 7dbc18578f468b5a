/*
 * Binds the question row holder's two fields, the title text and the option list, to their widgets
 * by ID, and clears them on unbind. A lookup throws with the field name if the row layout lacks
 * either ID or holds a view of another type. unbind throws on a second call, because the first
 * call sets target to null.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.MyListView;

public class EnterpriseQuestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnterpriseQuestionsAdapter.ViewHolder target;

  @UiThread
  public EnterpriseQuestionsAdapter$ViewHolder_ViewBinding(EnterpriseQuestionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleExplain = Utils.findRequiredViewAsType(source, R.id.title_explain, "field 'titleExplain'", TextView.class);
    target.choseListView = Utils.findRequiredViewAsType(source, R.id.chose_listView, "field 'choseListView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseQuestionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleExplain = null;
    target.choseListView = null;
  }
}
