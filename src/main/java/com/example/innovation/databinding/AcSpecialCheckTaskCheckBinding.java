/*
 * Holds final, non-null references to the views of the ac_special_check_task_check layout. Its
 * inflate and bind factories follow the same pattern as AcSpecialCheckDetailNewBinding: each
 * overload without a component argument passes the default component, and the rest call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Besides plain text
 * views, it carries a SurfaceView, a RadioGroup, two RadioButtons, three TagFlowLayouts and a
 * nested TitleBarContentBinding held in titleLayout.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Abstract, so instances come only from the static factories, which return a concrete subclass
 * that supplies every view through the protected constructor.
 */
public abstract class AcSpecialCheckTaskCheckBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accompanySignLayout;

  /**
   * cameraTv is a SurfaceView, whose drawing surface is created and destroyed asynchronously. Code
   * that renders into it must wait for the SurfaceHolder callbacks rather than draw right after
   * inflation.
   */
  @NonNull
  public final SurfaceView cameraTv;

  @NonNull
  public final RecyclerView checkSign;

  /**
   * closeRb and openRb are held as fields separate from statusRg. The RadioGroup enforces single
   * selection and reports checked changes only for RadioButtons that are its direct children.
   */
  @NonNull
  public final RadioButton closeRb;

  /**
   * etExplain is the only EditText in this binding. Its getText() returns an Editable rather than
   * a String, so callers usually convert it with toString().
   */
  @NonNull
  public final EditText etExplain;

  /**
   * flowLayout, pdFl and resultFl come from the com.zhy flowlayout library rather than the
   * platform, so their API is that library's TagFlowLayout.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final LinearLayout hasGradeLayout;

  @NonNull
  public final ImageView ivAccompanySign;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout noGradeLayout;

  @NonNull
  public final TextView normalLeft;

  @NonNull
  public final View normalLine;

  @NonNull
  public final TextView normalNum;

  @NonNull
  public final TextView normalRight;

  @NonNull
  public final LinearLayout openLayout;

  @NonNull
  public final RadioButton openRb;

  @NonNull
  public final TagFlowLayout pdFl;

  /**
   * pdView, normalLine, pointLine and resultLine are typed as plain View, so only View methods
   * such as setVisibility are available on them without a cast.
   */
  @NonNull
  public final View pdView;

  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final TextView pointLeft;

  @NonNull
  public final View pointLine;

  @NonNull
  public final TextView pointNum;

  @NonNull
  public final TextView pointRight;

  /**
   * checkSign, photoRv and questionRv are RecyclerViews with no adapter or layout manager set
   * here, and the caller must provide both before rows appear.
   */
  @NonNull
  public final RecyclerView questionRv;

  @NonNull
  public final TagFlowLayout resultFl;

  @NonNull
  public final TextView resultLeft;

  @NonNull
  public final View resultLine;

  @NonNull
  public final TextView resultNum;

  @NonNull
  public final TextView resultRight;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final RadioGroup statusRg;

  /**
   * titleLayout is a binding, not a View. Its views are reached through its own fields, and its
   * root through titleLayout.getRoot().
   */
  @NonNull
  public final TitleBarContentBinding titleLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBjf;

  @NonNull
  public final TextView tvCheckCount;

  @NonNull
  public final TextView tvCheckType;

  @NonNull
  public final TextView tvChecker;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCumulative;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvLicenseNo;

  @NonNull
  public final TextView tvPd;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRecorder;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvThisTime;

  @NonNull
  public final TextView tvTotal;

  /**
   * Parameters mirror the fields in alphabetical order and are copied one-to-one. A subclass must
   * pass a TitleBarContentBinding it has already built for titleLayout, alongside the raw views.
   */
  protected AcSpecialCheckTaskCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout accompanySignLayout, SurfaceView cameraTv,
      RecyclerView checkSign, RadioButton closeRb, EditText etExplain, TagFlowLayout flowLayout,
      LinearLayout hasGradeLayout, ImageView ivAccompanySign, LinearLayout llResult,
      LinearLayout noGradeLayout, TextView normalLeft, View normalLine, TextView normalNum,
      TextView normalRight, LinearLayout openLayout, RadioButton openRb, TagFlowLayout pdFl,
      View pdView, RecyclerView photoRv, TextView pointLeft, View pointLine, TextView pointNum,
      TextView pointRight, RecyclerView questionRv, TagFlowLayout resultFl, TextView resultLeft,
      View resultLine, TextView resultNum, TextView resultRight, LinearLayout signLayout,
      RadioGroup statusRg, TitleBarContentBinding titleLayout, TextView tvAddress, TextView tvBjf,
      TextView tvCheckCount, TextView tvCheckType, TextView tvChecker, TextView tvCompanyName,
      TextView tvContact, TextView tvCumulative, TextView tvDate, TextView tvGrade,
      TextView tvLicenseNo, TextView tvPd, TextView tvPhone, TextView tvRecorder, TextView tvResult,
      TextView tvSure, TextView tvThisTime, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accompanySignLayout = accompanySignLayout;
    this.cameraTv = cameraTv;
    this.checkSign = checkSign;
    this.closeRb = closeRb;
    this.etExplain = etExplain;
    this.flowLayout = flowLayout;
    this.hasGradeLayout = hasGradeLayout;
    this.ivAccompanySign = ivAccompanySign;
    this.llResult = llResult;
    this.noGradeLayout = noGradeLayout;
    this.normalLeft = normalLeft;
    this.normalLine = normalLine;
    this.normalNum = normalNum;
    this.normalRight = normalRight;
    this.openLayout = openLayout;
    this.openRb = openRb;
    this.pdFl = pdFl;
    this.pdView = pdView;
    this.photoRv = photoRv;
    this.pointLeft = pointLeft;
    this.pointLine = pointLine;
    this.pointNum = pointNum;
    this.pointRight = pointRight;
    this.questionRv = questionRv;
    this.resultFl = resultFl;
    this.resultLeft = resultLeft;
    this.resultLine = resultLine;
    this.resultNum = resultNum;
    this.resultRight = resultRight;
    this.signLayout = signLayout;
    this.statusRg = statusRg;
    this.titleLayout = titleLayout;
    this.tvAddress = tvAddress;
    this.tvBjf = tvBjf;
    this.tvCheckCount = tvCheckCount;
    this.tvCheckType = tvCheckType;
    this.tvChecker = tvChecker;
    this.tvCompanyName = tvCompanyName;
    this.tvContact = tvContact;
    this.tvCumulative = tvCumulative;
    this.tvDate = tvDate;
    this.tvGrade = tvGrade;
    this.tvLicenseNo = tvLicenseNo;
    this.tvPd = tvPd;
    this.tvPhone = tvPhone;
    this.tvRecorder = tvRecorder;
    this.tvResult = tvResult;
    this.tvSure = tvSure;
    this.tvThisTime = tvThisTime;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static AcSpecialCheckTaskCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil.getDefaultComponent currently returns, which is null
    // when none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSpecialCheckTaskCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated hierarchy is added to root. When root is null,
    // attachToRoot has no effect and the layout's root params are ignored.
    return ViewDataBinding.<AcSpecialCheckTaskCheckBinding>inflateInternal(inflater, R.layout.ac_special_check_task_check, root, attachToRoot, component);
  }

  @NonNull
  public static AcSpecialCheckTaskCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached until the caller adds it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSpecialCheckTaskCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with the parent fixed to null and attachment off.
    return ViewDataBinding.<AcSpecialCheckTaskCheckBinding>inflateInternal(inflater, R.layout.ac_special_check_task_check, null, false, component);
  }

  public static AcSpecialCheckTaskCheckBinding bind(@NonNull View view) {
    // Wraps an already inflated ac_special_check_task_check view instead of inflating a new one,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSpecialCheckTaskCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type for this layout id, and the cast narrows
    // it to this class.
    return (AcSpecialCheckTaskCheckBinding)bind(component, view, R.layout.ac_special_check_task_check);
  }
}
