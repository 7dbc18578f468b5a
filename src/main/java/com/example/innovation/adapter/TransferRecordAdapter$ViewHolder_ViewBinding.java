/*
 * Fills the six TextView fields of TransferRecordAdapter.ViewHolder and clears them again. The
 * holder's ButterKnife.bind call creates this object, and unbind undoes what the constructor set.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class TransferRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransferRecordAdapter.ViewHolder target;

  @UiThread
  public TransferRecordAdapter$ViewHolder_ViewBinding(TransferRecordAdapter.ViewHolder target,
      View source) {
    // target is kept so that unbind can reach the holder, and a null target marks bindings that
    // were already cleared.
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, so the
    // item layout must contain all six ids.
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_transfer_org, "field 'tvOrg'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_transfer_date, "field 'tvDate'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_transfer_person, "field 'tvPerson'", TextView.class);
    target.tvConclution = Utils.findRequiredViewAsType(source, R.id.tv_transfer_conclution, "field 'tvConclution'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_transfer_content, "field 'tvContent'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_transfer_explain, "field 'tvExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferRecordAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrg = null;
    target.tvDate = null;
    target.tvPerson = null;
    target.tvConclution = null;
    target.tvContent = null;
    target.tvExplain = null;
  }
}
