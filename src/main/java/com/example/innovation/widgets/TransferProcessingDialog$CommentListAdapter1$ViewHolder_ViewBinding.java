// Generated code from Butter Knife. Do not modify!
package com.example.innovation.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class TransferProcessingDialog$CommentListAdapter1$ViewHolder_ViewBinding implements Unbinder {
  private TransferProcessingDialog.CommentListAdapter1.ViewHolder target;

  @UiThread
  public TransferProcessingDialog$CommentListAdapter1$ViewHolder_ViewBinding(
      TransferProcessingDialog.CommentListAdapter1.ViewHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferProcessingDialog.CommentListAdapter1.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.rl = null;
    target.imgEdit = null;
    target.img = null;
  }
}
