// Generated code from Butter Knife. Do not modify!
package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CheckStandardImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckStandardImgAdapter.ViewHolder target;

  @UiThread
  public CheckStandardImgAdapter$ViewHolder_ViewBinding(CheckStandardImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvStandard = Utils.findRequiredViewAsType(source, R.id.iv_standard, "field 'mIvStandard'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckStandardImgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStandard = null;
  }
}
