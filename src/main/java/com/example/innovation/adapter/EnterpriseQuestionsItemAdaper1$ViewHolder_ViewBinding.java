/*
 * Binds the four fields of the question item holder (module title, tip label, option list and
 * question text) to their widgets, and resets them on unbind. Each lookup needs a view of the
 * stated type under the row, so a layout that drops or changes the type of any of these IDs breaks
 * holder creation. Calling unbind twice throws, since the first call nulls target.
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

public class EnterpriseQuestionsItemAdaper1$ViewHolder_ViewBinding implements Unbinder {
  private EnterpriseQuestionsItemAdaper1.ViewHolder target;

  @UiThread
  public EnterpriseQuestionsItemAdaper1$ViewHolder_ViewBinding(
      EnterpriseQuestionsItemAdaper1.ViewHolder target, View source) {
    this.target = target;

    target.titleExplain = Utils.findRequiredViewAsType(source, R.id.title_explain, "field 'titleExplain'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.choseListView = Utils.findRequiredViewAsType(source, R.id.chose_listView, "field 'choseListView'", MyListView.class);
    // The field named textView is tied to the tv_tm ID, not to an ID that matches its name.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_tm, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseQuestionsItemAdaper1.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleExplain = null;
    target.tip = null;
    target.choseListView = null;
    target.textView = null;
  }
}
