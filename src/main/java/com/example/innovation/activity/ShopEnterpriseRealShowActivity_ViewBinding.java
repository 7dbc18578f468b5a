// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ShopEnterpriseRealShowActivity_ViewBinding implements Unbinder {
  private ShopEnterpriseRealShowActivity target;

  @UiThread
  public ShopEnterpriseRealShowActivity_ViewBinding(ShopEnterpriseRealShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEnterpriseRealShowActivity_ViewBinding(ShopEnterpriseRealShowActivity target,
      View source) {
    this.target = target;

    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEnterpriseRealShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
  }
}
