/*
 * Wires SetActivity's views when the activity is bound. Eight clickable views send their clicks to
 * onViewClicked: six are also stored in activity fields, while btn_protocol and btnLogout only get
 * a listener. The CheckBox and two TextViews are assigned as fields without listeners. Any missing
 * id makes binding throw, and unbind clears the nine fields and eight listeners, and may run only
 * once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * These references let unbind remove listeners; protocolView and logoutView are the only
   * references kept to those two views, since the activity has no field for them.
   */
  private View btnAboutView;
  private View btnVersionInformationView;
  private View btnExitView;
  private View btnModiyView;
  private View btnProtocolUserView;
  private View btnBindPhoneView;
  private View protocolView;
  private View logoutView;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_about, "field 'btnAbout' and method 'onViewClicked'");
    target.btnAbout = Utils.castView(view, R.id.btn_about, "field 'btnAbout'", RelativeLayout.class);
    btnAboutView = view;
    // The debouncing listener ignores repeat clicks until its posted re-enable runs, so a double
    // tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_version_information, "field 'btnVersionInformation' and method 'onViewClicked'");
    target.btnVersionInformation = Utils.castView(view, R.id.btn_version_information, "field 'btnVersionInformation'", RelativeLayout.class);
    btnVersionInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click listener; SetActivity attaches its own checked-change listener in
    // setOnListener.
    target.btnOnOrOff = Utils.findRequiredViewAsType(source, R.id.btn_on_or_off, "field 'btnOnOrOff'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", RelativeLayout.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modiy, "field 'btnModiy' and method 'onViewClicked'");
    target.btnModiy = Utils.castView(view, R.id.btn_modiy, "field 'btnModiy'", RelativeLayout.class);
    btnModiyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShowphone = Utils.findRequiredViewAsType(source, R.id.tv_showphone, "field 'tvShowphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_protocol_user, "field 'btnProtocolUser' and method 'onViewClicked'");
    target.btnProtocolUser = Utils.castView(view, R.id.btn_protocol_user, "field 'btnProtocolUser'", RelativeLayout.class);
    btnProtocolUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bindPhone, "field 'btn_bindPhone' and method 'onViewClicked'");
    target.btn_bindPhone = Utils.castView(view, R.id.btn_bindPhone, "field 'btn_bindPhone'", RelativeLayout.class);
    btnBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View core) {
        target.onViewClicked(core);
      }
    });
    target.bindData = Utils.findRequiredViewAsType(source, R.id.tv_bind_data, "field 'bindData'", TextView.class);
    // The description names only the method, not a field, but the view is still required, so a
    // layout without btn_protocol makes binding throw.
    view = Utils.findRequiredView(source, R.id.btn_protocol, "method 'onViewClicked'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same rule as btn_protocol: btnLogout is looked up only so its clicks can reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnLogout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View core) {
        target.onViewClicked(core);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind reaches this throw because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAbout = null;
    target.btnVersionInformation = null;
    target.btnOnOrOff = null;
    target.btnExit = null;
    target.btnModiy = null;
    target.tvShowphone = null;
    target.btnProtocolUser = null;
    target.btn_bindPhone = null;
    target.bindData = null;

    // The listeners are detached through the stored views, because the activity fields pointing at
    // most of them were nulled just above.
    btnAboutView.setOnClickListener(null);
    btnAboutView = null;
    btnVersionInformationView.setOnClickListener(null);
    btnVersionInformationView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnModiyView.setOnClickListener(null);
    btnModiyView = null;
    btnProtocolUserView.setOnClickListener(null);
    btnProtocolUserView = null;
    btnBindPhoneView.setOnClickListener(null);
    btnBindPhoneView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
