/*
 * Connects an AddEmployeeActivity to the widgets of its layout. The constructor looks up each
 * widget by resource id, assigns it to a field on the activity, and attaches debounced click
 * listeners to seven of them. All seven listeners send the click to the activity's single
 * onViewClicked(View) method. unbind() reverses this: it nulls every field it assigned, detaches
 * the listeners, and can run only once per binding instance.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * One instance belongs to one activity. The activity's widget fields stay populated from
 * construction until unbind() is called.
 */
public class AddEmployeeActivity_ViewBinding implements Unbinder {
  private AddEmployeeActivity target;

  /**
   * The clickable views are also kept here as plain View references, so unbind() can remove their
   * listeners after the activity's fields have been set to null.
   */
  private View btnSaveLoginView;

  private View tvSaveView;

  private View ehcTimeBeginView;

  private View tvEducationView;

  private View btnSureView;

  private View departmentView;

  private View tvJkzTypeView;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's content view must
   * be set before this constructor runs, or the required lookups will fail.
   */
  public AddEmployeeActivity_ViewBinding(AddEmployeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it. Until unbind() removes
   * those listeners, the views keep a reference to the activity through them.
   */
  public AddEmployeeActivity_ViewBinding(final AddEmployeeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted description names the field in that error. A layout without any of
    // these ids therefore fails here, not later at use.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvUserName'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'etPhone'", EditText.class);
    // For clickable views, the view is looked up once as a plain View and then cast separately.
    // The same instance is then stored in the activity field, kept in this binding, and given a
    // listener. The description names both the field and the handler method.
    View view = Utils.findRequiredView(source, R.id.btn_save_login, "field 'btnSaveLogin' and method 'onViewClicked'");
    target.btnSaveLogin = Utils.castView(view, R.id.btn_save_login, "field 'btnSaveLogin'", TextView.class);
    btnSaveLoginView = view;
    // The debouncing listener passes the click to doClick. Rapid repeated taps are filtered there
    // before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onViewClicked has to tell the seven
        // sources apart by the view itself, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.llGetUserName = Utils.findRequiredViewAsType(source, R.id.ll_get_username, "field 'llGetUserName'", LinearLayout.class);
    View view1 = Utils.findRequiredView(source, R.id.tv_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view1, R.id.tv_save, "field 'btnSave'", TextView.class);
    tvSaveView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", EditText.class);
    View view2 = Utils.findRequiredView(source, R.id.ehc_time_begin, "field 'ehcTimeBegin' and method 'onViewClicked'");
    target.ehcTimeBegin = Utils.castView(view2, R.id.ehc_time_begin, "field 'ehcTimeBegin'", TextView.class);
    ehcTimeBeginView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.ehc_time, "field 'tvEndTime'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", LinearLayout.class);
    // timeLine stays a plain View because it is looked up without a cast, so any widget type with
    // this id is accepted.
    target.timeLine = Utils.findRequiredView(source, R.id.time_line, "field 'timeLine'");
    target.groupSex = Utils.findRequiredViewAsType(source, R.id.group_sex, "field 'groupSex'", RadioGroup.class);
    // radio1 and radio2 are looked up on their own rather than through groupSex. They only need to
    // exist somewhere under source with these ids.
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    View view3 = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEdu' and method 'onViewClicked'");
    target.tvEdu = Utils.castView(view3, R.id.tv_education, "field 'tvEdu'", TextView.class);
    tvEducationView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", RadioButton.class);
    target.viewPhoto = Utils.findRequiredViewAsType(source, R.id.view_photo, "field 'viewPhoto'", LinearLayout.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    // The resource id here is the camel-case btnSure, unlike the snake_case ids used elsewhere.
    // The layout has to declare exactly that name.
    View view4 = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view4, R.id.btnSure, "field 'btnSure'", TextView.class);
    btnSureView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.department, "field 'department' and method 'onViewClicked'");
    target.department = Utils.castView(view5, R.id.department, "field 'department'", TextView.class);
    departmentView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etJkzCode = Utils.findRequiredViewAsType(source, R.id.et_jkzCode, "field 'etJkzCode'", EditText.class);
    View view6 = Utils.findRequiredView(source, R.id.tv_jkzType, "field 'tvJkzType' and method 'onViewClicked'");
    target.tvJkzType = Utils.castView(view6, R.id.tv_jkzType, "field 'tvJkzType'", TextView.class);
    tvJkzTypeView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etJkzProvider = Utils.findRequiredViewAsType(source, R.id.et_jkzProvider, "field 'etJkzProvider'", EditText.class);
    target.imgCuo = Utils.findRequiredViewAsType(source, R.id.img_cuo, "field 'imgCuo'", ImageView.class);
    target.llHealthCertificate = Utils.findRequiredViewAsType(source, R.id.ll_health_certificate, "field 'llHealthCertificate'", LinearLayout.class);
    // This is the only widget cast to a class from the RoundedImageView library. A plain ImageView
    // under this id would make the cast throw.
    target.ivHealthCard = Utils.findRequiredViewAsType(source, R.id.iv_health_card, "field 'ivHealthCard'", RoundedImageView.class);
    target.ivHealthCardCode = Utils.findRequiredViewAsType(source, R.id.iv_health_card_code, "field 'ivHealthCardCode'", ImageView.class);
    target.tvHealthName = Utils.findRequiredViewAsType(source, R.id.tv_health_name, "field 'tvHealthName'", TextView.class);
    target.tvHealthNumber = Utils.findRequiredViewAsType(source, R.id.tv_health_number, "field 'tvHealthNumber'", TextView.class);
    target.tvHealthAge = Utils.findRequiredViewAsType(source, R.id.tv_health_age, "field 'tvHealthAge'", TextView.class);
    target.tvHealthSex = Utils.findRequiredViewAsType(source, R.id.tv_health_sex, "field 'tvHealthSex'", TextView.class);
    target.tvHealthType = Utils.findRequiredViewAsType(source, R.id.tv_health_work_type, "field 'tvHealthType'", TextView.class);
    target.tvHealthIssuingTime = Utils.findRequiredViewAsType(source, R.id.tv_health_issuing_time, "field 'tvHealthIssuingTime'", TextView.class);
    target.tvHealthTerm = Utils.findRequiredViewAsType(source, R.id.tv_health_validity_term, "field 'tvHealthTerm'", TextView.class);
    target.tvHealthIssuingUnit = Utils.findRequiredViewAsType(source, R.id.tv_health_issuing_unit, "field 'tvHealthIssuingUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    AddEmployeeActivity target = this.target;
    // A second call fails fast here, because the first call sets target to null before doing
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work. If a later step throws, this binding still counts
    // as unbound, and the guard above still rejects a retry.
    this.target = null;

    // Nulling the activity's widget fields means any use after unbind() shows up as a
    // NullPointerException rather than touching a detached view. This list matches the assignments
    // in the constructor one for one.
    target.tvUserName = null;
    target.etPhone = null;
    target.btnSaveLogin = null;
    target.llGetUserName = null;
    target.btnSave = null;
    target.nameView = null;
    target.ehcTimeBegin = null;
    target.tvEndTime = null;
    target.time = null;
    target.timeLine = null;
    target.groupSex = null;
    target.radio1 = null;
    target.radio2 = null;
    target.tvEdu = null;
    target.group = null;
    target.radio3 = null;
    target.radio4 = null;
    target.viewPhoto = null;
    target.photoRecyclerView = null;
    target.btnSure = null;
    target.department = null;
    target.etJkzCode = null;
    target.tvJkzType = null;
    target.etJkzProvider = null;
    target.imgCuo = null;
    target.llHealthCertificate = null;
    target.ivHealthCard = null;
    target.ivHealthCardCode = null;
    target.tvHealthName = null;
    target.tvHealthNumber = null;
    target.tvHealthAge = null;
    target.tvHealthSex = null;
    target.tvHealthType = null;
    target.tvHealthIssuingTime = null;
    target.tvHealthTerm = null;
    target.tvHealthIssuingUnit = null;

    // Each listener is removed before its reference is dropped. These fields are set only in the
    // constructor, so they are non-null whenever the guard above has passed.
    btnSaveLoginView.setOnClickListener(null);
    btnSaveLoginView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ehcTimeBeginView.setOnClickListener(null);
    ehcTimeBeginView = null;
    tvEducationView.setOnClickListener(null);
    tvEducationView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    departmentView.setOnClickListener(null);
    departmentView = null;
    tvJkzTypeView.setOnClickListener(null);
    tvJkzTypeView = null;
  }
}
