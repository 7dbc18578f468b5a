/*
 * Holds typed, final references to the views of the ac_special_check_detail_new layout, so callers
 * reach each view directly instead of looking it up by id. The static factories either inflate
 * that layout or wrap a root that is already inflated. Each overload without a component argument
 * forwards to a deprecated overload, passing DataBindingUtil.getDefaultComponent(). That overload
 * then calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The class
 * is abstract and leaves rebinding to a concrete subclass, whose constructor must supply every
 * view in the parameter order declared here.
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
 * Abstract, so instances come only from the inflate and bind factories, which return a concrete
 * subclass. The fields are public and final, so each reference is fixed for the binding's
 * lifetime, but the views they point to can still be changed.
 */
public abstract class AcSpecialCheckDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accompanySignLayout;

  @NonNull
  public final TextView accompanySignTitle;

  @NonNull
  public final TextView checkNum;

  @NonNull
  public final LinearLayout checkResultLayout;

  /**
   * checkResultView, fjxView, lackView, pdView, resultView and scoreView are typed as plain View.
   * Only View methods such as setVisibility are available on them without a cast.
   */
  @NonNull
  public final View checkResultView;

  /**
   * checkSign, questionRv, resultPic and rvUpdate are RecyclerViews that come with no adapter or
   * layout manager from this class. The caller must set both before any rows appear.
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
  public final LinearLayout llResult;

  @NonNull
  public final TextView normalNum;

  @NonNull
  public final TextView normalQuestionNum;

  @NonNull
  public final LinearLayout pdLayout;

  @NonNull
  public final View pdView;

  @NonNull
  public final TextView pointNum;

  @NonNull
  public final TextView pointQuestionNum;

  @NonNull
  public final RecyclerView questionRv;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final RecyclerView resultPic;

  @NonNull
  public final View resultView;

  @NonNull
  public final RecyclerView rvUpdate;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final View scoreView;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final TextView tvAccompanyName;

  /**
   * tvAddress, tvChecker, tvContact, tvPhone and tvRecorder use the app's MaskedEditText type
   * rather than TextView. The layout must declare that class for these ids, or the casts that fill
   * them fail at runtime.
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
  public final TextView tvCumulative;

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
  public final TextView tvPd;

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
  public final TextView tvThisTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments follow the field list in alphabetical order and are copied one-to-one into the
   * fields of the same names. A subclass that passes two views of the same type in swapped
   * positions compiles, but it wires the wrong views.
   */
  protected AcSpecialCheckDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accompanySignLayout, TextView accompanySignTitle, TextView checkNum,
      LinearLayout checkResultLayout, View checkResultView, RecyclerView checkSign,
      TextView checkSignTitle, LinearLayout fjxLayout, View fjxView, ImageView ivAccompanySign,
      ImageView ivBack, ImageView ivMenu, LinearLayout lack0Layout, LinearLayout lack1Layout,
      TextView lackNum, TextView lackQuestionNum, View lackView, LinearLayout llResult,
      TextView normalNum, TextView normalQuestionNum, LinearLayout pdLayout, View pdView,
      TextView pointNum, TextView pointQuestionNum, RecyclerView questionRv,
      LinearLayout resultLayout, RecyclerView resultPic, View resultView, RecyclerView rvUpdate,
      LinearLayout scoreLayout, View scoreView, LinearLayout signLayout, TextView tvAccompanyName,
      MaskedEditText tvAddress, TextView tvCheckCount, TextView tvCheckMethod, TextView tvCheckNum,
      TextView tvCheckPic, TextView tvCheckTime, MaskedEditText tvChecker, TextView tvCompanyName,
      MaskedEditText tvContact, TextView tvCumulative, TextView tvExplain, TextView tvFjx,
      TextView tvHandle, TextView tvHandleResult, TextView tvLackNum, TextView tvLackQuestion,
      TextView tvLicenseNo, TextView tvNormalNum, TextView tvNormalQuestion, TextView tvPd,
      MaskedEditText tvPhone, TextView tvPointNum, TextView tvPointQuestion,
      MaskedEditText tvRecorder, TextView tvResult, TextView tvSave, TextView tvScore,
      TextView tvStatus, TextView tvThisTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow the same order as the parameter list, so a new view field needs a
    // parameter, an assignment here and a matching argument in the subclass.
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
    this.llResult = llResult;
    this.normalNum = normalNum;
    this.normalQuestionNum = normalQuestionNum;
    this.pdLayout = pdLayout;
    this.pdView = pdView;
    this.pointNum = pointNum;
    this.pointQuestionNum = pointQuestionNum;
    this.questionRv = questionRv;
    this.resultLayout = resultLayout;
    this.resultPic = resultPic;
    this.resultView = resultView;
    this.rvUpdate = rvUpdate;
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
    this.tvCumulative = tvCumulative;
    this.tvExplain = tvExplain;
    this.tvFjx = tvFjx;
    this.tvHandle = tvHandle;
    this.tvHandleResult = tvHandleResult;
    this.tvLackNum = tvLackNum;
    this.tvLackQuestion = tvLackQuestion;
    this.tvLicenseNo = tvLicenseNo;
    this.tvNormalNum = tvNormalNum;
    this.tvNormalQuestion = tvNormalQuestion;
    this.tvPd = tvPd;
    this.tvPhone = tvPhone;
    this.tvPointNum = tvPointNum;
    this.tvPointQuestion = tvPointQuestion;
    this.tvRecorder = tvRecorder;
    this.tvResult = tvResult;
    this.tvSave = tvSave;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.tvThisTime = tvThisTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component, so the result depends on whatever
   * DataBindingUtil.setDefaultComponent last installed, which is null if nothing was set.
   */
  @NonNull
  public static AcSpecialCheckDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated hierarchy is added to root and root's layout params
   * are applied. When root is null, attachToRoot has no effect and the layout's root params are
   * ignored. The component is typed as Object and is handed to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static AcSpecialCheckDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcSpecialCheckDetailNewBinding>inflateInternal(inflater, R.layout.ac_special_check_detail_new, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by forwarding null and false. The returned root view is detached,
   * and the caller must add it to a hierarchy, for example through setContentView(getRoot()).
   */
  @NonNull
  public static AcSpecialCheckDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same path as the four-argument overload, with the parent fixed to null and attachment off.
   */
  @NonNull
  @Deprecated
  public static AcSpecialCheckDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcSpecialCheckDetailNewBinding>inflateInternal(inflater, R.layout.ac_special_check_detail_new, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from ac_special_check_detail_new rather than inflating
   * a new one, using the default component as the inflate overloads do.
   */
  public static AcSpecialCheckDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSpecialCheckDetailNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type for this layout id, and the cast narrows
    // it to this class.
    return (AcSpecialCheckDetailNewBinding)bind(component, view, R.layout.ac_special_check_detail_new);
  }
}
