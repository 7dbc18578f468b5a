// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.ListView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class NewWarnListActivity_ViewBinding implements Unbinder {
  private NewWarnListActivity target;

  @UiThread
  public NewWarnListActivity_ViewBinding(NewWarnListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWarnListActivity_ViewBinding(NewWarnListActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWarnListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
