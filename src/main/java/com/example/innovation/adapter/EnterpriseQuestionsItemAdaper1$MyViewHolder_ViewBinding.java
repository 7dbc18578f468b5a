/*
 * Binds MyViewHolder's one field, the title text, to the view with the title ID, throwing if that
 * view is missing or is not a TextView. unbind clears the field and the stored target. A second
 * unbind call throws, because target is already null by then.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class EnterpriseQuestionsItemAdaper1$MyViewHolder_ViewBinding implements Unbinder {
  private EnterpriseQuestionsItemAdaper1.MyViewHolder target;

  @UiThread
  public EnterpriseQuestionsItemAdaper1$MyViewHolder_ViewBinding(
      EnterpriseQuestionsItemAdaper1.MyViewHolder target, View source) {
    this.target = target;

    target.titleExplain = Utils.findRequiredViewAsType(source, R.id.title_explain, "field 'titleExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseQuestionsItemAdaper1.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleExplain = null;
  }
}
