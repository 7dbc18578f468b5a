/*
 * Binds the views of AddCooperativeFirmNextActivity's layout into the activity's fields and sends
 * clicks on four of them to its onViewClicked method. The constructor looks up each view by id
 * under the given root and assigns it to the matching field. For each clickable view it also keeps
 * a reference in a view7f0a… field, so unbind can later remove the listener. unbind must be called
 * at most once: it clears every bound field and detaches the four listeners, and a second call
 * throws.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.MyListView;

public class AddCooperativeFirmNextActivity_ViewBinding implements Unbinder {
  private AddCooperativeFirmNextActivity target;

  /**
   * Holds the enterprise_type view after binding so unbind can clear its click listener; the other
   * three view fields do the same for btn_begin_time, btn_end_time and btnSure.
   */
  private View view7f0a02c7;

  private View view7f0a0121;

  private View view7f0a0140;

  private View view7f0a011a;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * content; the layout must already be set, or the lookups fail.
   */
  public AddCooperativeFirmNextActivity_ViewBinding(AddCooperativeFirmNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCooperativeFirmNextActivity_ViewBinding(final AddCooperativeFirmNextActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent, so a
    // layout change that drops one of these ids breaks binding at once instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.enterprise_type, "field 'enterpriseType' and method 'onViewClicked'");
    target.enterpriseType = Utils.castView(view, R.id.enterprise_type, "field 'enterpriseType'", TextView.class);
    view7f0a02c7 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, so a fast
    // double tap calls onViewClicked once; the clicked view is passed through so one handler
    // serves all four sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.responsiblePerson = Utils.findRequiredViewAsType(source, R.id.responsible_person, "field 'responsiblePerson'", EditText.class);
    target.contactInformation = Utils.findRequiredViewAsType(source, R.id.contact_information, "field 'contactInformation'", EditText.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", EditText.class);
    target.beginTime = Utils.findRequiredViewAsType(source, R.id.begin_time, "field 'beginTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_begin_time, "field 'btnBeginTime' and method 'onViewClicked'");
    target.btnBeginTime = Utils.castView(view, R.id.btn_begin_time, "field 'btnBeginTime'", LinearLayout.class);
    view7f0a0121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvendTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'tvendTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_end_time, "field 'btnEndTime' and method 'onViewClicked'");
    target.btnEndTime = Utils.castView(view, R.id.btn_end_time, "field 'btnEndTime'", LinearLayout.class);
    view7f0a0140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.choseListView = Utils.findRequiredViewAsType(source, R.id.chose_listView, "field 'choseListView'", MyListView.class);
    target.aboutDescription = Utils.findRequiredViewAsType(source, R.id.about_description, "field 'aboutDescription'", EditText.class);
    target.photoRecyclerIdCard = Utils.findRequiredViewAsType(source, R.id.photo_recycler_id_card, "field 'photoRecyclerIdCard'", RecyclerView.class);
    target.photoRecyclerViewCooperationAgreement = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view_cooperation_agreement, "field 'photoRecyclerViewCooperationAgreement'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    view7f0a011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCooperativeFirmNextActivity target = this.target;
    // The target reference doubles as the bound flag: it is nulled first, so a second unbind call
    // fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterpriseType = null;
    target.responsiblePerson = null;
    target.contactInformation = null;
    target.idCard = null;
    target.beginTime = null;
    target.btnBeginTime = null;
    target.tvendTime = null;
    target.btnEndTime = null;
    target.choseListView = null;
    target.aboutDescription = null;
    target.photoRecyclerIdCard = null;
    target.photoRecyclerViewCooperationAgreement = null;
    target.btnSure = null;

    // Removing the listeners drops the anonymous classes' references to the activity, and the
    // stored views are then released too.
    view7f0a02c7.setOnClickListener(null);
    view7f0a02c7 = null;
    view7f0a0121.setOnClickListener(null);
    view7f0a0121 = null;
    view7f0a0140.setOnClickListener(null);
    view7f0a0140 = null;
    view7f0a011a.setOnClickListener(null);
    view7f0a011a = null;
  }
}
