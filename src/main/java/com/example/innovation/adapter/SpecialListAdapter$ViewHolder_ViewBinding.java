// Generated code from Butter Knife. Do not modify!
package com.example.innovation.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SpecialListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialListAdapter.ViewHolder target;

  @UiThread
  public SpecialListAdapter$ViewHolder_ViewBinding(SpecialListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvSub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'mIvSub'", ImageView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mEtAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'mEtAnswer'", EditText.class);
    target.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
    target.mTvColon = Utils.findRequiredViewAsType(source, R.id.tv_colon, "field 'mTvColon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSub = null;
    target.mIvAdd = null;
    target.mEtAnswer = null;
    target.mTvQuestion = null;
    target.mTvColon = null;
  }
}
