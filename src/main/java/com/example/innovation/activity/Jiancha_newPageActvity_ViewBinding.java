// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.innovation.R;
import com.example.innovation.widgets.MyGridView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class Jiancha_newPageActvity_ViewBinding implements Unbinder {
  private Jiancha_newPageActvity target;

  private View view7f0a01d3;

  @UiThread
  public Jiancha_newPageActvity_ViewBinding(Jiancha_newPageActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Jiancha_newPageActvity_ViewBinding(final Jiancha_newPageActvity target, View source) {
    this.target = target;

    View view;
    target.gvQm = Utils.findRequiredViewAsType(source, R.id.gv_qm, "field 'gvQm'", MyGridView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.radioQualified = Utils.findRequiredViewAsType(source, R.id.radio_qualified, "field 'radioQualified'", RadioButton.class);
    target.radioDeadlineRectification = Utils.findRequiredViewAsType(source, R.id.radio_deadline_rectification, "field 'radioDeadlineRectification'", RadioButton.class);
    target.checkInfo = Utils.findRequiredViewAsType(source, R.id.check_info, "field 'checkInfo'", EditText.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", EditText.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.checkway = Utils.findRequiredViewAsType(source, R.id.checkway, "field 'checkway'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", com.example.innovation.custom.MyGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_sigin_fzr, "field 'ivSiginFzr' and method 'onClick'");
    target.ivSiginFzr = Utils.castView(view, R.id.iv_sigin_fzr, "field 'ivSiginFzr'", ImageView.class);
    view7f0a01d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.radioWindingUp = Utils.findRequiredViewAsType(source, R.id.radio_winding_up, "field 'radioWindingUp'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvKeyItem = Utils.findRequiredViewAsType(source, R.id.tvKeyItem, "field 'tvKeyItem'", TextView.class);
    target.tvCommonly = Utils.findRequiredViewAsType(source, R.id.tvCommonly, "field 'tvCommonly'", TextView.class);
    target.tvAllItem = Utils.findRequiredViewAsType(source, R.id.tvAllItem, "field 'tvAllItem'", TextView.class);
    target.tvBc = Utils.findRequiredViewAsType(source, R.id.tv_bc, "field 'tvBc'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvGeneral = Utils.findRequiredViewAsType(source, R.id.tv_general, "field 'tvGeneral'", TextView.class);
    target.tv_jl = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'tv_jl'", TextView.class);
    target.tvAllCommonly = Utils.findRequiredViewAsType(source, R.id.tvAllCommonly, "field 'tvAllCommonly'", TextView.class);
    target.tvAllItems = Utils.findRequiredViewAsType(source, R.id.tvAllItems, "field 'tvAllItems'", TextView.class);
    target.tvAllKeyItem = Utils.findRequiredViewAsType(source, R.id.tvAllKeyItem, "field 'tvAllKeyItem'", TextView.class);
    target.tvCheckPerson = Utils.findRequiredViewAsType(source, R.id.tv_check_person, "field 'tvCheckPerson'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvBjfGrade = Utils.findRequiredViewAsType(source, R.id.tv_bjf, "field 'tvBjfGrade'", TextView.class);
    target.mCheckResultLayout = Utils.findRequiredViewAsType(source, R.id.checkResult_layout, "field 'mCheckResultLayout'", LinearLayout.class);
    target.mCheckResultView = Utils.findRequiredView(source, R.id.checkResult_view, "field 'mCheckResultView'");
    target.tvCheckResult = Utils.findRequiredViewAsType(source, R.id.tv_check_result, "field 'tvCheckResult'", TextView.class);
    target.mNoGradeLayout = Utils.findRequiredViewAsType(source, R.id.no_grade_layout, "field 'mNoGradeLayout'", LinearLayout.class);
    target.mHasGradeLayout = Utils.findRequiredViewAsType(source, R.id.has_grade_layout, "field 'mHasGradeLayout'", LinearLayout.class);
    target.tv_check_result_summary = Utils.findRequiredViewAsType(source, R.id.tv_check_result_summary, "field 'tv_check_result_summary'", TextView.class);
    target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tvCheckDate, "field 'tvCheckDate'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddress, "field 'tvCompanyAddress'", TextView.class);
    target.tvCompanyLicense = Utils.findRequiredViewAsType(source, R.id.tvCompanyLicense, "field 'tvCompanyLicense'", TextView.class);
    target.tvCompanyContacts = Utils.findRequiredViewAsType(source, R.id.tvCompanyContacts, "field 'tvCompanyContacts'", TextView.class);
    target.tvCompanyPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_company_phoneNum, "field 'tvCompanyPhoneNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.qydz = Utils.findRequiredViewAsType(source, R.id.qydz, "field 'qydz'", TextView.class);
    target.tvQyname = Utils.findRequiredViewAsType(source, R.id.tv_qyname, "field 'tvQyname'", TextView.class);
    target.mChangeDayView = Utils.findRequiredView(source, R.id.ll_view, "field 'mChangeDayView'");
    target.llJcry = Utils.findRequiredViewAsType(source, R.id.ll_jcry, "field 'llJcry'", RelativeLayout.class);
    target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
    target.mStatusRg = Utils.findRequiredViewAsType(source, R.id.status_rg, "field 'mStatusRg'", RadioGroup.class);
    target.mResultHandleLayout = Utils.findRequiredViewAsType(source, R.id.resultHandle_layout, "field 'mResultHandleLayout'", RelativeLayout.class);
    target.mResultHandleView = Utils.findRequiredView(source, R.id.resultHandle_view, "field 'mResultHandleView'");
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.cameraTv = Utils.findRequiredViewAsType(source, R.id.camera_tv, "field 'cameraTv'", SurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Jiancha_newPageActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvQm = null;
    target.btnSubmit = null;
    target.radioQualified = null;
    target.radioDeadlineRectification = null;
    target.checkInfo = null;
    target.day = null;
    target.ll = null;
    target.checkway = null;
    target.gv = null;
    target.ivSiginFzr = null;
    target.radioWindingUp = null;
    target.radioGroup = null;
    target.tvKeyItem = null;
    target.tvCommonly = null;
    target.tvAllItem = null;
    target.tvBc = null;
    target.tvTotal = null;
    target.tvPoint = null;
    target.tvGeneral = null;
    target.tv_jl = null;
    target.tvAllCommonly = null;
    target.tvAllItems = null;
    target.tvAllKeyItem = null;
    target.tvCheckPerson = null;
    target.tvGrade = null;
    target.tvBjfGrade = null;
    target.mCheckResultLayout = null;
    target.mCheckResultView = null;
    target.tvCheckResult = null;
    target.mNoGradeLayout = null;
    target.mHasGradeLayout = null;
    target.tv_check_result_summary = null;
    target.tvCheckDate = null;
    target.tvCompanyName = null;
    target.tvCompanyAddress = null;
    target.tvCompanyLicense = null;
    target.tvCompanyContacts = null;
    target.tvCompanyPhoneNum = null;
    target.tvName = null;
    target.qydz = null;
    target.tvQyname = null;
    target.mChangeDayView = null;
    target.llJcry = null;
    target.tvSignTitle = null;
    target.mStatusRg = null;
    target.mResultHandleLayout = null;
    target.mResultHandleView = null;
    target.photoRecyclerView = null;
    target.ivAdd = null;
    target.ivBack = null;
    target.cameraTv = null;

    view7f0a01d3.setOnClickListener(null);
    view7f0a01d3 = null;
  }
}
