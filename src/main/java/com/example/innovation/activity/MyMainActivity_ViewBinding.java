// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyMainActivity_ViewBinding implements Unbinder {
  private MyMainActivity target;

  @UiThread
  public MyMainActivity_ViewBinding(MyMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMainActivity_ViewBinding(MyMainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.bottomNavigationBar = null;
  }
}
