// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class BaCnsActivity_ViewBinding implements Unbinder {
  private BaCnsActivity target;

  @UiThread
  public BaCnsActivity_ViewBinding(BaCnsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaCnsActivity_ViewBinding(BaCnsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.imgJbrQm = Utils.findRequiredViewAsType(source, R.id.img_jbr_qm, "field 'imgJbrQm'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgCsQm = Utils.findRequiredViewAsType(source, R.id.img_cs_qm, "field 'imgCsQm'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaCnsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleName = null;
    target.imgJbrQm = null;
    target.tvContent = null;
    target.imgCsQm = null;
  }
}
