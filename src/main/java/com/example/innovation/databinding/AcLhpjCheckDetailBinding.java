/*
 * Declares the typed view references for the check detail layout, plus static factories that
 * either inflate that layout or wrap a view already inflated from it. Each public final field is
 * set once by the protected constructor, and a subclass must supply the views in the same order as
 * the parameters. The inflate and bind overloads without a component argument fetch the default
 * component and delegate to the deprecated overloads. Those overloads pass
 * R.layout.ac_lhpj_check_detail to ViewDataBinding, which builds the matching binding.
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
 * Abstract: AcLhpjCheckDetailBindingImpl supplies the mapped views and the binding pass.
 */
public abstract class AcLhpjCheckDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accompanySignLayout;

  @NonNull
  public final TextView accompanySignTitle;

  @NonNull
  public final TextView checkNum;

  @NonNull
  public final LinearLayout checkResultLayout;

  @NonNull
  public final View checkResultView;

  /**
   * Held as a RecyclerView, as resultPic is, so its content comes from an adapter that the caller
   * sets rather than from this class.
   */
  @NonNull
  public final RecyclerView checkSign;

  @NonNull
  public final TextView checkSignTitle;

  @NonNull
  public final LinearLayout fjxLayout;

  @NonNull
  public final View fjxView;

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
  public final LinearLayout lyCount;

  @NonNull
  public final TextView normalNum;

  @NonNull
  public final TextView normalQuestionNum;

  @NonNull
  public final TextView pointNum;

  @NonNull
  public final TextView pointQuestionNum;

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
   * Typed as MaskedEditText rather than TextView, as tvChecker, tvContact, tvPhone and tvRecorder
   * also are, so callers reach that widget's own API without a cast.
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
  public final TextView tvCompanyName;

  @NonNull
  public final MaskedEditText tvContact;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvFjx;

  @NonNull
  public final TextView tvHandle;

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
  public final TextView tvSave;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * The parameter order is fixed: AcLhpjCheckDetailBindingImpl passes its cast slots in exactly
   * this order, and swapping two of the same type would still compile but wire the wrong view.
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected AcLhpjCheckDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accompanySignLayout, TextView accompanySignTitle, TextView checkNum,
      LinearLayout checkResultLayout, View checkResultView, RecyclerView checkSign,
      TextView checkSignTitle, LinearLayout fjxLayout, View fjxView, ImageView ivAccompanySign,
      ImageView ivBack, ImageView ivMenu, LinearLayout lack0Layout, LinearLayout lack1Layout,
      TextView lackNum, TextView lackQuestionNum, View lackView, LinearLayout lyCount,
      TextView normalNum, TextView normalQuestionNum, TextView pointNum, TextView pointQuestionNum,
      RecyclerView resultPic, LinearLayout scoreLayout, View scoreView, LinearLayout signLayout,
      TextView tvAccompanyName, MaskedEditText tvAddress, TextView tvCheckCount,
      TextView tvCheckMethod, TextView tvCheckNum, TextView tvCheckPic, TextView tvCheckTime,
      MaskedEditText tvChecker, TextView tvCompanyName, MaskedEditText tvContact,
      TextView tvExplain, TextView tvFjx, TextView tvHandle, TextView tvHandleResult,
      TextView tvLackNum, TextView tvLackQuestion, TextView tvLicenseNo, TextView tvNormalNum,
      TextView tvNormalQuestion, MaskedEditText tvPhone, TextView tvPointNum,
      TextView tvPointQuestion, MaskedEditText tvRecorder, TextView tvSave, TextView tvScore,
      TextView tvStatus, TextView tvTitle, View viewLine) {
    // Java requires the base constructor to run first; it records the component and root before
    // any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.accompanySignLayout = accompanySignLayout;
    this.accompanySignTitle = accompanySignTitle;
    this.checkNum = checkNum;
    this.checkResultLayout = checkResultLayout;
    this.checkResultView = checkResultView;
    this.checkSign = checkSign;
    this.checkSignTitle = checkSignTitle;
    this.fjxLayout = fjxLayout;
    this.fjxView = fjxView;
    this.ivAccompanySign = ivAccompanySign;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.lack0Layout = lack0Layout;
    this.lack1Layout = lack1Layout;
    this.lackNum = lackNum;
    this.lackQuestionNum = lackQuestionNum;
    this.lackView = lackView;
    this.lyCount = lyCount;
    this.normalNum = normalNum;
    this.normalQuestionNum = normalQuestionNum;
    this.pointNum = pointNum;
    this.pointQuestionNum = pointQuestionNum;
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
    this.tvCompanyName = tvCompanyName;
    this.tvContact = tvContact;
    this.tvExplain = tvExplain;
    this.tvFjx = tvFjx;
    this.tvHandle = tvHandle;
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
    this.tvSave = tvSave;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * Uses the default component set through DataBindingUtil; when attachToRoot is false, root only
   * supplies layout parameters for the inflated view.
   */
  @NonNull
  public static AcLhpjCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcLhpjCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding built for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<AcLhpjCheckDetailBinding>inflateInternal(inflater, R.layout.ac_lhpj_check_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AcLhpjCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: root is null and nothing is attached, so the root view's layout_
    // attributes are not turned into layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcLhpjCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcLhpjCheckDetailBinding>inflateInternal(inflater, R.layout.ac_lhpj_check_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static AcLhpjCheckDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcLhpjCheckDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the binding registered for the given layout id; the cast narrows
    // that result to this type.
    return (AcLhpjCheckDetailBinding)bind(component, view, R.layout.ac_lhpj_check_detail);
  }
}
