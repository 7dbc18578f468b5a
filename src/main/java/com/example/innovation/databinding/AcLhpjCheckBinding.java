/*
 * Exposes the views of the ac_lhpj_check layout as public final fields and supplies static ways to
 * inflate that layout or bind to an existing copy of it. Its fields and constructor order match
 * AcDtpjCheckBinding one for one. The exception is tvAddress, tvChecker, tvContact, tvPhone and
 * tvRecorder, which are plain TextView here. Inflate overloads lead to
 * ViewDataBinding.inflateInternal and bind overloads to ViewDataBinding.bind, each with this
 * layout's id, so the returned object comes from the data binding library. The constructor
 * forwards bookkeeping values to ViewDataBinding and stores the views.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.innovation.widgets.XWEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * An abstract view holder; a subclass supplies the ViewDataBinding hooks such as executeBindings.
 */
public abstract class AcLhpjCheckBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accompanySignLayout;

  @NonNull
  public final SurfaceView cameraTv;

  @NonNull
  public final View checkResultView;

  @NonNull
  public final RecyclerView checkSign;

  @NonNull
  public final RadioButton closeRb;

  @NonNull
  public final XWEditText etExplain;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final LinearLayout hasGradeLayout;

  @NonNull
  public final ImageView ivAccompanySign;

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
  public final RadioButton openRb;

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
   * The only field that is a nested binding for an included layout rather than a View.
   */
  @NonNull
  public final TitleBarContentBinding titleLayout;

  /**
   * This is a TextView, unlike the MaskedEditText field of the same name in AcDtpjCheckBinding, so
   * code shared by both bindings cannot rely on MaskedEditText methods here.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBjf;

  @NonNull
  public final TextView tvCheckCount;

  @NonNull
  public final TextView tvCheckResult;

  @NonNull
  public final TextView tvChecker;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvLicenseNo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRecorder;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTotal;

  /**
   * Arguments come in alphabetical field order and must match exactly. Many neighbours share a
   * type: passing tvCompanyName and tvContact swapped would compile but would silently cross the
   * two TextViews.
   */
  protected AcLhpjCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accompanySignLayout, SurfaceView cameraTv, View checkResultView,
      RecyclerView checkSign, RadioButton closeRb, XWEditText etExplain, TagFlowLayout flowLayout,
      LinearLayout hasGradeLayout, ImageView ivAccompanySign, LinearLayout noGradeLayout,
      TextView normalLeft, View normalLine, TextView normalNum, TextView normalRight,
      RadioButton openRb, RecyclerView photoRv, TextView pointLeft, View pointLine,
      TextView pointNum, TextView pointRight, TextView resultLeft, View resultLine,
      TextView resultNum, TextView resultRight, LinearLayout signLayout, RadioGroup statusRg,
      TitleBarContentBinding titleLayout, TextView tvAddress, TextView tvBjf,
      TextView tvCheckCount, TextView tvCheckResult, TextView tvChecker, TextView tvCompanyName,
      TextView tvContact, TextView tvDate, TextView tvGrade, TextView tvLicenseNo, TextView tvPhone,
      TextView tvRecorder, TextView tvResult, TextView tvSure, TextView tvTotal) {
    // The three bookkeeping values go to ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.accompanySignLayout = accompanySignLayout;
    this.cameraTv = cameraTv;
    this.checkResultView = checkResultView;
    this.checkSign = checkSign;
    this.closeRb = closeRb;
    this.etExplain = etExplain;
    this.flowLayout = flowLayout;
    this.hasGradeLayout = hasGradeLayout;
    this.ivAccompanySign = ivAccompanySign;
    this.noGradeLayout = noGradeLayout;
    this.normalLeft = normalLeft;
    this.normalLine = normalLine;
    this.normalNum = normalNum;
    this.normalRight = normalRight;
    this.openRb = openRb;
    this.photoRv = photoRv;
    this.pointLeft = pointLeft;
    this.pointLine = pointLine;
    this.pointNum = pointNum;
    this.pointRight = pointRight;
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
    this.tvCheckResult = tvCheckResult;
    this.tvChecker = tvChecker;
    this.tvCompanyName = tvCompanyName;
    this.tvContact = tvContact;
    this.tvDate = tvDate;
    this.tvGrade = tvGrade;
    this.tvLicenseNo = tvLicenseNo;
    this.tvPhone = tvPhone;
    this.tvRecorder = tvRecorder;
    this.tvResult = tvResult;
    this.tvSure = tvSure;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static AcLhpjCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters
    // and the caller attaches getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcLhpjCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The given component, which may be null, is passed on unchanged together with this layout's
    // id.
    return ViewDataBinding.<AcLhpjCheckBinding>inflateInternal(inflater, R.layout.ac_lhpj_check, root, attachToRoot, component);
  }

  @NonNull
  public static AcLhpjCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the two-argument overload passes a null root and false for
    // attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcLhpjCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcLhpjCheckBinding>inflateInternal(inflater, R.layout.ac_lhpj_check, null, false, component);
  }

  public static AcLhpjCheckBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one. Only the ac_lhpj_check id is passed
    // on, so the view is expected to be that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcLhpjCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, and this cast narrows it to
    // this type.
    return (AcLhpjCheckBinding)bind(component, view, R.layout.ac_lhpj_check);
  }
}
