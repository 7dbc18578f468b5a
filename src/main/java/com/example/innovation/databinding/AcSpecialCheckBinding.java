/*
 * Exposes the views of the ac_special_check layout that have ids as public final fields of one
 * binding object, along with the binding of its included title bar layout. The static inflate and
 * bind methods are the entry points: they either inflate the layout or attach to an existing view
 * tree, pass the layout resource to the library, and cast the resulting binding to this type. The
 * concrete subclass fills each field through the protected constructor, and none is reassigned
 * afterwards, so a caller holding the binding sees the same view instances for as long as it keeps
 * it.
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

import com.example.innovation.widgets.MaskedEditText;
import com.example.innovation.widgets.XWEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Abstract so that the layout-specific wiring lives in the subclass: which view goes into which
 * field, plus the dirty tracking and rebinding. Callers get instances from inflate or bind rather
 * than constructing one.
 */
public abstract class AcSpecialCheckBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accompanySignLayout;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final SurfaceView cameraTv;

  @NonNull
  public final View cameraView;

  @NonNull
  public final RecyclerView checkSign;

  @NonNull
  public final RadioButton closeRb;

  @NonNull
  public final LinearLayout dinnersLayout;

  @NonNull
  public final View dinnersView;

  @NonNull
  public final EditText etCameraNum;

  @NonNull
  public final EditText etDinnersNum;

  /**
   * Declared as the custom XWEditText rather than a plain EditText, so its own methods are
   * reachable without a cast.
   */
  @NonNull
  public final XWEditText etExplain;

  @NonNull
  public final EditText etLackNum;

  @NonNull
  public final EditText etPast0Num;

  @NonNull
  public final EditText etPast1Num;

  @NonNull
  public final EditText etSpotNum;

  /**
   * TagFlowLayout comes from the com.zhy flowlayout library, and so does resultFl.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final LinearLayout hasGradeLayout;

  @NonNull
  public final ImageView ivAccompanySign;

  @NonNull
  public final ImageView ivCameraAdd;

  @NonNull
  public final ImageView ivCameraSub;

  @NonNull
  public final ImageView ivDinnersAdd;

  @NonNull
  public final ImageView ivDinnersSub;

  @NonNull
  public final ImageView ivLackAdd;

  @NonNull
  public final ImageView ivLackSub;

  @NonNull
  public final ImageView ivPast0Add;

  @NonNull
  public final ImageView ivPast0Sub;

  @NonNull
  public final ImageView ivPast1Add;

  @NonNull
  public final ImageView ivPast1Sub;

  @NonNull
  public final ImageView ivSpotAdd;

  @NonNull
  public final ImageView ivSpotSub;

  @NonNull
  public final LinearLayout lyPop;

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
  public final RecyclerView ryJcb;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final LinearLayout spotFoodLayout;

  @NonNull
  public final View spotView;

  @NonNull
  public final RadioGroup statusRg;

  /**
   * This is a nested binding object, not a view; it holds the views of the included title bar
   * layout. The subclass makes this binding its container and forwards invalidation and the
   * lifecycle owner to it.
   */
  @NonNull
  public final TitleBarContentBinding titleLayout;

  /**
   * Despite the tv prefix, this field, tvChecker, tvContact and tvRecorder are typed
   * MaskedEditText, so check the declared type before treating a tv field as a plain TextView.
   */
  @NonNull
  public final MaskedEditText tvAddress;

  @NonNull
  public final TextView tvBjf;

  @NonNull
  public final TextView tvCheckCount;

  @NonNull
  public final TextView tvCheckType;

  @NonNull
  public final MaskedEditText tvChecker;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final MaskedEditText tvContact;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvLicenseNo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final MaskedEditText tvRecorder;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTotal;

  /**
   * Takes the binding component, the root view and the number of locally observed fields, then one
   * argument per field in the same alphabetical order. The subclass supplies each argument by
   * casting an entry of its mapped bindings array. If an argument is in the wrong position, a
   * differing type fails the cast, while a matching type quietly stores the wrong view.
   */
  protected AcSpecialCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accompanySignLayout, LinearLayout cameraLayout, SurfaceView cameraTv,
      View cameraView, RecyclerView checkSign, RadioButton closeRb, LinearLayout dinnersLayout,
      View dinnersView, EditText etCameraNum, EditText etDinnersNum, XWEditText etExplain,
      EditText etLackNum, EditText etPast0Num, EditText etPast1Num, EditText etSpotNum,
      TagFlowLayout flowLayout, LinearLayout hasGradeLayout,
      ImageView ivAccompanySign, ImageView ivCameraAdd, ImageView ivCameraSub,
      ImageView ivDinnersAdd, ImageView ivDinnersSub, ImageView ivLackAdd, ImageView ivLackSub,
      ImageView ivPast0Add, ImageView ivPast0Sub, ImageView ivPast1Add, ImageView ivPast1Sub,
      ImageView ivSpotAdd, ImageView ivSpotSub, LinearLayout lyPop, LinearLayout noGradeLayout,
      TextView normalLeft, View normalLine, TextView normalNum, TextView normalRight,
      LinearLayout openLayout, RadioButton openRb, RecyclerView photoRv, TextView pointLeft,
      View pointLine, TextView pointNum, TextView pointRight, TagFlowLayout resultFl,
      TextView resultLeft, View resultLine, TextView resultNum, TextView resultRight,
      RecyclerView ryJcb, LinearLayout signLayout, LinearLayout spotFoodLayout, View spotView,
      RadioGroup statusRg, TitleBarContentBinding titleLayout, MaskedEditText tvAddress,
      TextView tvBjf, TextView tvCheckCount, TextView tvCheckType, MaskedEditText tvChecker,
      TextView tvCompanyName, MaskedEditText tvContact, TextView tvDate, TextView tvGrade,
      TextView tvLicenseNo, TextView tvPhone, MaskedEditText tvRecorder, TextView tvResult,
      TextView tvSure, TextView tvTotal) {
    // The superclass has to be initialised first. It keeps the root and the component, and it uses
    // _localFieldCount as the number of fields it can observe, which the subclass passes as 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.accompanySignLayout = accompanySignLayout;
    this.cameraLayout = cameraLayout;
    this.cameraTv = cameraTv;
    this.cameraView = cameraView;
    this.checkSign = checkSign;
    this.closeRb = closeRb;
    this.dinnersLayout = dinnersLayout;
    this.dinnersView = dinnersView;
    this.etCameraNum = etCameraNum;
    this.etDinnersNum = etDinnersNum;
    this.etExplain = etExplain;
    this.etLackNum = etLackNum;
    this.etPast0Num = etPast0Num;
    this.etPast1Num = etPast1Num;
    this.etSpotNum = etSpotNum;
    this.flowLayout = flowLayout;
    this.hasGradeLayout = hasGradeLayout;
    this.ivAccompanySign = ivAccompanySign;
    this.ivCameraAdd = ivCameraAdd;
    this.ivCameraSub = ivCameraSub;
    this.ivDinnersAdd = ivDinnersAdd;
    this.ivDinnersSub = ivDinnersSub;
    this.ivLackAdd = ivLackAdd;
    this.ivLackSub = ivLackSub;
    this.ivPast0Add = ivPast0Add;
    this.ivPast0Sub = ivPast0Sub;
    this.ivPast1Add = ivPast1Add;
    this.ivPast1Sub = ivPast1Sub;
    this.ivSpotAdd = ivSpotAdd;
    this.ivSpotSub = ivSpotSub;
    this.lyPop = lyPop;
    this.noGradeLayout = noGradeLayout;
    this.normalLeft = normalLeft;
    this.normalLine = normalLine;
    this.normalNum = normalNum;
    this.normalRight = normalRight;
    this.openLayout = openLayout;
    this.openRb = openRb;
    this.photoRv = photoRv;
    this.pointLeft = pointLeft;
    this.pointLine = pointLine;
    this.pointNum = pointNum;
    this.pointRight = pointRight;
    this.resultFl = resultFl;
    this.resultLeft = resultLeft;
    this.resultLine = resultLine;
    this.resultNum = resultNum;
    this.resultRight = resultRight;
    this.ryJcb = ryJcb;
    this.signLayout = signLayout;
    this.spotFoodLayout = spotFoodLayout;
    this.spotView = spotView;
    this.statusRg = statusRg;
    this.titleLayout = titleLayout;
    this.tvAddress = tvAddress;
    this.tvBjf = tvBjf;
    this.tvCheckCount = tvCheckCount;
    this.tvCheckType = tvCheckType;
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
  public static AcSpecialCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which stays null unless one was installed
    // with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSpecialCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates ac_special_check under root, attaching it only when attachToRoot is
    // true, and builds the binding for the new tree. The cast holds because that layout id
    // resolves to this binding class.
    return (AcSpecialCheckBinding)ViewDataBinding.inflateInternal(inflater, com.example.innovation.R.layout.ac_special_check, root, attachToRoot, component);
  }

  @NonNull
  public static AcSpecialCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // For a standalone tree with no parent. LayoutInflater then has no container against which to
    // resolve the layout parameters of the XML root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSpecialCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the three-argument inflate with a null root and attachToRoot false.
    return (AcSpecialCheckBinding)ViewDataBinding.inflateInternal(inflater, com.example.innovation.R.layout.ac_special_check, null, false, component);
  }

  public static AcSpecialCheckBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from ac_special_check instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSpecialCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind builds the binding for the given layout id over view. The id
    // passed must be the layout that view was inflated from, since that id determines the class
    // the result is cast to.
    return (AcSpecialCheckBinding)bind(component, view, com.example.innovation.R.layout.ac_special_check);
  }
}
