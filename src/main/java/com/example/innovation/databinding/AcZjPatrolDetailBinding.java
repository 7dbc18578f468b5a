/*
 * Declares the binding type for the layout ac_zj_patrol_detail. Each public final field holds one
 * view from that layout and is set once by the protected constructor. Static factories either
 * inflate the layout or attach to a view that is already inflated. Inflation goes through
 * ViewDataBinding.inflateInternal and attaching goes through ViewDataBinding.bind, both always
 * with that same layout resource. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Because the class is abstract, a subclass supplies the
 * constructor arguments. Adding a view therefore means adding a field, a parameter and an
 * assignment here, with the subclass passing the view in the matching position.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.widgets.MaskedEditText;

/**
 * Abstract, so instances come only from a subclass. It declares no variables or binding logic of
 * its own: only the view references and the factories.
 */
public abstract class AcZjPatrolDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accompanySignLayout;

  @NonNull
  public final TextView accompanySignTitle;

  @NonNull
  public final LinearLayout changeLayout;

  /**
   * Holds only the RecyclerView. It shows no rows until the caller gives it an adapter and a
   * layout manager.
   */
  @NonNull
  public final RecyclerView changeRv;

  @NonNull
  public final LinearLayout changeTimeLayout;

  @NonNull
  public final TextView checkNum;

  @NonNull
  public final RecyclerView checkSign;

  @NonNull
  public final TextView checkSignTitle;

  @NonNull
  public final LinearLayout fjxLayout;

  /**
   * Typed as plain View, so without a cast only base View operations such as visibility or layout
   * parameters are available.
   */
  @NonNull
  public final View fjxView;

  @NonNull
  public final LinearLayout handleInfo;

  @NonNull
  public final RecyclerView handleRv;

  @NonNull
  public final ImageView ivAccompanySign;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout lack0Layout;

  @NonNull
  public final LinearLayout lack1Layout;

  @NonNull
  public final TextView lackNum;

  @NonNull
  public final TextView lackQuestionNum;

  @NonNull
  public final View lackView;

  @NonNull
  public final LinearLayout lyYjcl;

  @NonNull
  public final TextView normalNum;

  @NonNull
  public final TextView normalQuestionNum;

  @NonNull
  public final LinearLayout openLayout;

  @NonNull
  public final TextView pointNum;

  @NonNull
  public final TextView pointQuestionNum;

  @NonNull
  public final View resultHandleLine;

  @NonNull
  public final RecyclerView resultPic;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final View scoreView;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final TextView tvAccompanyName;

  /**
   * Typed as the app's MaskedEditText rather than TextView, so callers reach that widget's own API
   * directly. tvChecker, tvContact, tvHandlePerson, tvPhone and tvRecorder share this type.
   */
  @NonNull
  public final MaskedEditText tvAddress;

  @NonNull
  public final TextView tvCheckCount;

  @NonNull
  public final TextView tvCheckMethod;

  @NonNull
  public final TextView tvCheckNum;

  @NonNull
  public final TextView tvCheckPic;

  @NonNull
  public final TextView tvCheckTime;

  @NonNull
  public final MaskedEditText tvChecker;

  @NonNull
  public final TextView tvClqk;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final MaskedEditText tvContact;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvFjx;

  @NonNull
  public final TextView tvHandle;

  @NonNull
  public final TextView tvHandleDate;

  @NonNull
  public final TextView tvHandleExplain;

  @NonNull
  public final MaskedEditText tvHandlePerson;

  @NonNull
  public final TextView tvHandleResult;

  @NonNull
  public final TextView tvLackNum;

  @NonNull
  public final TextView tvLackQuestion;

  @NonNull
  public final TextView tvLicenseNo;

  @NonNull
  public final TextView tvNormalNum;

  @NonNull
  public final TextView tvNormalQuestion;

  @NonNull
  public final MaskedEditText tvPhone;

  @NonNull
  public final TextView tvPointNum;

  @NonNull
  public final TextView tvPointQuestion;

  @NonNull
  public final MaskedEditText tvRecorder;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYjcl;

  protected AcZjPatrolDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accompanySignLayout, TextView accompanySignTitle, LinearLayout changeLayout,
      RecyclerView changeRv, LinearLayout changeTimeLayout, TextView checkNum,
      RecyclerView checkSign, TextView checkSignTitle, LinearLayout fjxLayout, View fjxView,
      LinearLayout handleInfo, RecyclerView handleRv, ImageView ivAccompanySign, ImageView ivBack,
      ImageView ivMenu, LinearLayout lack0Layout, LinearLayout lack1Layout, TextView lackNum,
      TextView lackQuestionNum, View lackView, LinearLayout lyYjcl, TextView normalNum,
      TextView normalQuestionNum, LinearLayout openLayout, TextView pointNum,
      TextView pointQuestionNum, View resultHandleLine, RecyclerView resultPic,
      LinearLayout scoreLayout, View scoreView, LinearLayout signLayout,
      TextView tvAccompanyName, MaskedEditText tvAddress, TextView tvCheckCount,
      TextView tvCheckMethod, TextView tvCheckNum, TextView tvCheckPic, TextView tvCheckTime,
      MaskedEditText tvChecker, TextView tvClqk, TextView tvCompanyName, MaskedEditText tvContact,
      TextView tvDay, TextView tvExplain, TextView tvFjx, TextView tvHandle, TextView tvHandleDate,
      TextView tvHandleExplain, MaskedEditText tvHandlePerson, TextView tvHandleResult,
      TextView tvLackNum, TextView tvLackQuestion, TextView tvLicenseNo, TextView tvNormalNum,
      TextView tvNormalQuestion, MaskedEditText tvPhone, TextView tvPointNum,
      TextView tvPointQuestion, MaskedEditText tvRecorder, TextView tvResult, TextView tvSave,
      TextView tvScore, TextView tvStatus, TextView tvTitle, TextView tvYjcl) {
    // The superclass is set up with the root and component before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accompanySignLayout = accompanySignLayout;
    this.accompanySignTitle = accompanySignTitle;
    this.changeLayout = changeLayout;
    this.changeRv = changeRv;
    this.changeTimeLayout = changeTimeLayout;
    this.checkNum = checkNum;
    this.checkSign = checkSign;
    this.checkSignTitle = checkSignTitle;
    this.fjxLayout = fjxLayout;
    this.fjxView = fjxView;
    this.handleInfo = handleInfo;
    this.handleRv = handleRv;
    this.ivAccompanySign = ivAccompanySign;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.lack0Layout = lack0Layout;
    this.lack1Layout = lack1Layout;
    this.lackNum = lackNum;
    this.lackQuestionNum = lackQuestionNum;
    this.lackView = lackView;
    this.lyYjcl = lyYjcl;
    this.normalNum = normalNum;
    this.normalQuestionNum = normalQuestionNum;
    this.openLayout = openLayout;
    this.pointNum = pointNum;
    this.pointQuestionNum = pointQuestionNum;
    this.resultHandleLine = resultHandleLine;
    this.resultPic = resultPic;
    this.scoreLayout = scoreLayout;
    this.scoreView = scoreView;
    this.signLayout = signLayout;
    this.tvAccompanyName = tvAccompanyName;
    this.tvAddress = tvAddress;
    this.tvCheckCount = tvCheckCount;
    this.tvCheckMethod = tvCheckMethod;
    this.tvCheckNum = tvCheckNum;
    this.tvCheckPic = tvCheckPic;
    this.tvCheckTime = tvCheckTime;
    this.tvChecker = tvChecker;
    this.tvClqk = tvClqk;
    this.tvCompanyName = tvCompanyName;
    this.tvContact = tvContact;
    this.tvDay = tvDay;
    this.tvExplain = tvExplain;
    this.tvFjx = tvFjx;
    this.tvHandle = tvHandle;
    this.tvHandleDate = tvHandleDate;
    this.tvHandleExplain = tvHandleExplain;
    this.tvHandlePerson = tvHandlePerson;
    this.tvHandleResult = tvHandleResult;
    this.tvLackNum = tvLackNum;
    this.tvLackQuestion = tvLackQuestion;
    this.tvLicenseNo = tvLicenseNo;
    this.tvNormalNum = tvNormalNum;
    this.tvNormalQuestion = tvNormalQuestion;
    this.tvPhone = tvPhone;
    this.tvPointNum = tvPointNum;
    this.tvPointQuestion = tvPointQuestion;
    this.tvRecorder = tvRecorder;
    this.tvResult = tvResult;
    this.tvSave = tvSave;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvYjcl = tvYjcl;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters
   * and the new view is not added to it.
   */
  @NonNull
  public static AcZjPatrolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcZjPatrolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal return this binding type, so callers need no cast.
    return ViewDataBinding.<AcZjPatrolDetailBinding>inflateInternal(inflater, R.layout.ac_zj_patrol_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view, using the default component.
   */
  @NonNull
  public static AcZjPatrolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcZjPatrolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null root and false attachToRoot: the returned view is detached, and its root layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<AcZjPatrolDetailBinding>inflateInternal(inflater, R.layout.ac_zj_patrol_detail, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated instead of inflating one, using the default
   * component. The view is expected to come from ac_zj_patrol_detail, the layout id passed on to
   * the superclass bind.
   */
  @NonNull
  public static AcZjPatrolDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcZjPatrolDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind is given this layout's id, and its result is cast down to this binding
    // type.
    return (AcZjPatrolDetailBinding)bind(component, view, R.layout.ac_zj_patrol_detail);
  }
}
