// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class SupervisionExaminationActivity_ViewBinding implements Unbinder {
  private SupervisionExaminationActivity target;

  @UiThread
  public SupervisionExaminationActivity_ViewBinding(SupervisionExaminationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupervisionExaminationActivity_ViewBinding(SupervisionExaminationActivity target,
      View source) {
    this.target = target;

    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibRight'", ImageButton.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupervisionExaminationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibRight = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
