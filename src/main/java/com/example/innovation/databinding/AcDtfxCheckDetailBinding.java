/*
 * Holds typed references to the views of the ac_dtfx_check_detail layout as a ViewDataBinding
 * subclass, so callers reach views through fields instead of findViewById. The protected
 * constructor receives every view and stores each one once in a final field. The static inflate
 * methods build the view tree from the layout through ViewDataBinding.inflateInternal, and the
 * bind methods wrap a view tree that is already inflated. The plain overloads supply
 * DataBindingUtil's default component, and the deprecated ones take a caller-given component. The
 * class is abstract, so what callers get back is an instance of a concrete subclass such as
 * AcDtfxCheckDetailBindingImpl.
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
 * Field names follow the layout ids, with underscores dropped and the next letter capitalised; for
 * example, tv_companyName becomes tvCompanyName and checkResult_view becomes checkResultView.
 */
public abstract class AcDtfxCheckDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accompanySignLayout;

  @NonNull
  public final TextView accompanySignTitle;

  @NonNull
  public final TextView checkNum;

  @NonNull
  public final LinearLayout checkResultLayout;

  /**
   * checkResultView, fjxView, lackView, scoreView and viewLine are typed as plain View, so only
   * View methods are available on them without a cast.
   */
  @NonNull
  public final View checkResultView;

  /**
   * checkSign and resultPic are RecyclerViews, and nothing in this class gives them an adapter or
   * layout manager; the caller has to set those.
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
   * tvAddress, tvChecker, tvContact, tvPhone and tvRecorder share the tv prefix with the TextView
   * fields but are typed MaskedEditText, so that widget's own methods can be called on them
   * directly.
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
   * Views arrive by position, so parameter order is part of the contract with the subclass.
   * Swapping two same-typed parameters, such as two TextViews, still compiles but puts views in
   * the wrong fields. _localFieldCount goes to ViewDataBinding as the number of observed local
   * fields.
   */
  protected AcDtfxCheckDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * The parent's layout params apply to the new root, and with attachToRoot true LayoutInflater
   * also adds the view to root.
   */
  @NonNull
  public static AcDtfxCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but it uses the given binding component instead of the
   * default one.
   */
  @NonNull
  @Deprecated
  public static AcDtfxCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcDtfxCheckDetailBinding>inflateInternal(inflater, R.layout.ac_dtfx_check_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so per LayoutInflater rules the layout's root
   * layout_ attributes have no parent to apply to.
   */
  @NonNull
  public static AcDtfxCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcDtfxCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new tree detached, for the caller to add to
    // a container.
    return ViewDataBinding.<AcDtfxCheckDetailBinding>inflateInternal(inflater, R.layout.ac_dtfx_check_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from ac_dtfx_check_detail instead of inflating a new one.
   */
  public static AcDtfxCheckDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcDtfxCheckDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given this layout's id and returns the base type, which is cast here
    // to this class.
    return (AcDtfxCheckDetailBinding)bind(component, view, R.layout.ac_dtfx_check_detail);
  }
}
