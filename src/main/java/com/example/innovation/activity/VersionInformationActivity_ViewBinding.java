// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class VersionInformationActivity_ViewBinding implements Unbinder {
  private VersionInformationActivity target;

  private View view7f0a065b;

  @UiThread
  public VersionInformationActivity_ViewBinding(VersionInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionInformationActivity_ViewBinding(final VersionInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", TextView.class);
    view7f0a065b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.versionContent = Utils.findRequiredViewAsType(source, R.id.version_content, "field 'versionContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
    target.btnUpdate = null;
    target.versionContent = null;

    view7f0a065b.setOnClickListener(null);
    view7f0a065b = null;
  }
}
