/*
 * Holds final references to the views of the ac_special_check_detail layout and offers static
 * methods that create or attach a binding for it. The inflate and bind methods that take no
 * component fetch the default component from DataBindingUtil. They then forward to a deprecated
 * overload, which passes the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * The abstract constructor only stores the views a subclass hands it, so the subclass decides
 * which view fills each field. The fields never change after construction.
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
 * Declared abstract, so every instance comes from a subclass that passes all of the views to the
 * protected constructor.
 */
public abstract class AcSpecialCheckDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accompanySignLayout;

  @NonNull
  public final TextView accompanySignTitle;

  @NonNull
  public final LinearLayout cameraLayout;

  /**
   * Typed only as View, so only plain View methods such as setVisibility are available without a
   * cast; the other View-typed fields work the same way.
   */
  @NonNull
  public final View cameraView;

  @NonNull
  public final TextView checkNum;

  @NonNull
  public final LinearLayout checkResultLayout;

  @NonNull
  public final View checkResultView;

  /**
   * A RecyclerView lays out no items until a layout manager and an adapter are attached, so this
   * list stays empty until calling code sets both.
   */
  @NonNull
  public final RecyclerView checkSign;

  @NonNull
  public final TextView checkSignTitle;

  @NonNull
  public final LinearLayout dinersLayout;

  @NonNull
  public final View dinersView;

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
  public final View licenseView;

  @NonNull
  public final TextView normalNum;

  @NonNull
  public final TextView normalQuestionNum;

  @NonNull
  public final View pastView;

  @NonNull
  public final TextView pointNum;

  @NonNull
  public final TextView pointQuestionNum;

  @NonNull
  public final LinearLayout resultLayout;

  /**
   * Same as checkSign: it stays empty until a layout manager and an adapter are attached.
   */
  @NonNull
  public final RecyclerView resultPic;

  @NonNull
  public final View resultView;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final View scoreView;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final LinearLayout spotFoodLayout;

  @NonNull
  public final View spotView;

  @NonNull
  public final TextView tvAccompanyName;

  /**
   * One of five fields typed as MaskedEditText instead of TextView (tvAddress, tvChecker,
   * tvContact, tvPhone, tvRecorder). The subclass casts the looked-up view to this type, so a
   * different widget at this id in the layout fails at construction with a ClassCastException.
   */
  @NonNull
  public final MaskedEditText tvAddress;

  @NonNull
  public final TextView tvCameraNum;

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
  public final TextView tvDinersNum;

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
  public final TextView tvLicenseLackNum;

  @NonNull
  public final TextView tvLicenseNo;

  @NonNull
  public final TextView tvNormalNum;

  @NonNull
  public final TextView tvNormalQuestion;

  @NonNull
  public final TextView tvPastFoodNum;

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
  public final TextView tvSpotFoodNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow the same alphabetical order as the fields, and the subclass passes views
   * by position. Inserting or reordering a parameter shifts every later view into the wrong field,
   * and the compiler catches this only where the types disagree.
   */
  protected AcSpecialCheckDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accompanySignLayout, TextView accompanySignTitle, LinearLayout cameraLayout,
      View cameraView, TextView checkNum, LinearLayout checkResultLayout, View checkResultView,
      RecyclerView checkSign, TextView checkSignTitle, LinearLayout dinersLayout,
      View dinersView, LinearLayout fjxLayout, View fjxView, ImageView ivAccompanySign,
      ImageView ivBack, ImageView ivMenu, LinearLayout lack0Layout, LinearLayout lack1Layout,
      TextView lackNum, TextView lackQuestionNum, View lackView, View licenseView,
      TextView normalNum, TextView normalQuestionNum, View pastView, TextView pointNum,
      TextView pointQuestionNum, LinearLayout resultLayout, RecyclerView resultPic,
      View resultView, LinearLayout scoreLayout, View scoreView, LinearLayout signLayout,
      LinearLayout spotFoodLayout, View spotView, TextView tvAccompanyName,
      MaskedEditText tvAddress, TextView tvCameraNum, TextView tvCheckCount,
      TextView tvCheckMethod, TextView tvCheckNum, TextView tvCheckPic, TextView tvCheckTime,
      MaskedEditText tvChecker, TextView tvCompanyName, MaskedEditText tvContact,
      TextView tvDinersNum, TextView tvExplain, TextView tvFjx, TextView tvHandle,
      TextView tvHandleResult, TextView tvLackNum, TextView tvLackQuestion,
      TextView tvLicenseLackNum, TextView tvLicenseNo, TextView tvNormalNum,
      TextView tvNormalQuestion, TextView tvPastFoodNum, MaskedEditText tvPhone,
      TextView tvPointNum, TextView tvPointQuestion, MaskedEditText tvRecorder,
      TextView tvResult, TextView tvSave, TextView tvScore, TextView tvSpotFoodNum,
      TextView tvStatus, TextView tvTitle) {
    // Hands the component, the root view and the count of observed local fields to ViewDataBinding
    // before any field is stored; the base class sizes its table of watched fields from that
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once from its argument, as Java requires, and the order
    // of these assignments has no effect.
    this.accompanySignLayout = accompanySignLayout;
    this.accompanySignTitle = accompanySignTitle;
    this.cameraLayout = cameraLayout;
    this.cameraView = cameraView;
    this.checkNum = checkNum;
    this.checkResultLayout = checkResultLayout;
    this.checkResultView = checkResultView;
    this.checkSign = checkSign;
    this.checkSignTitle = checkSignTitle;
    this.dinersLayout = dinersLayout;
    this.dinersView = dinersView;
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
    this.licenseView = licenseView;
    this.normalNum = normalNum;
    this.normalQuestionNum = normalQuestionNum;
    this.pastView = pastView;
    this.pointNum = pointNum;
    this.pointQuestionNum = pointQuestionNum;
    this.resultLayout = resultLayout;
    this.resultPic = resultPic;
    this.resultView = resultView;
    this.scoreLayout = scoreLayout;
    this.scoreView = scoreView;
    this.signLayout = signLayout;
    this.spotFoodLayout = spotFoodLayout;
    this.spotView = spotView;
    this.tvAccompanyName = tvAccompanyName;
    this.tvAddress = tvAddress;
    this.tvCameraNum = tvCameraNum;
    this.tvCheckCount = tvCheckCount;
    this.tvCheckMethod = tvCheckMethod;
    this.tvCheckNum = tvCheckNum;
    this.tvCheckPic = tvCheckPic;
    this.tvCheckTime = tvCheckTime;
    this.tvChecker = tvChecker;
    this.tvCompanyName = tvCompanyName;
    this.tvContact = tvContact;
    this.tvDinersNum = tvDinersNum;
    this.tvExplain = tvExplain;
    this.tvFjx = tvFjx;
    this.tvHandle = tvHandle;
    this.tvHandleResult = tvHandleResult;
    this.tvLackNum = tvLackNum;
    this.tvLackQuestion = tvLackQuestion;
    this.tvLicenseLackNum = tvLicenseLackNum;
    this.tvLicenseNo = tvLicenseNo;
    this.tvNormalNum = tvNormalNum;
    this.tvNormalQuestion = tvNormalQuestion;
    this.tvPastFoodNum = tvPastFoodNum;
    this.tvPhone = tvPhone;
    this.tvPointNum = tvPointNum;
    this.tvPointQuestion = tvPointQuestion;
    this.tvRecorder = tvRecorder;
    this.tvResult = tvResult;
    this.tvSave = tvSave;
    this.tvScore = tvScore;
    this.tvSpotFoodNum = tvSpotFoodNum;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates into an optional parent with whatever default DataBindingComponent DataBindingUtil
   * currently holds, which is null if none was ever set.
   */
  @NonNull
  public static AcSpecialCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AcSpecialCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ac_special_check_detail with the given parent and attach
    // flag and returns the binding. The explicit type argument lets the result come back as this
    // class without a cast. With root null, attachToRoot has no parent to act on.
    return ViewDataBinding.<AcSpecialCheckDetailBinding>inflateInternal(inflater, R.layout.ac_special_check_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AcSpecialCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AcSpecialCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false makes this the detached form of the four-argument inflate, so layout
    // params on the root element are not resolved against any container.
    return ViewDataBinding.<AcSpecialCheckDetailBinding>inflateInternal(inflater, R.layout.ac_special_check_detail, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout, using the default component.
   */
  public static AcSpecialCheckDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AcSpecialCheckDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for the given layout id, and the cast narrows it
    // to this class.
    return (AcSpecialCheckDetailBinding)bind(component, view, R.layout.ac_special_check_detail);
  }
}
