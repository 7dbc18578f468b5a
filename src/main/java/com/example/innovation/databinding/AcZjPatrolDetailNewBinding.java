/*
 * Declares the typed view references for the ac_zj_patrol_detail_new layout and the static entry
 * points that produce them. Callers get an instance either by inflating the layout with one of the
 * inflate overloads or by wrapping an already inflated root with bind. Both routes go through the
 * ViewDataBinding runtime, which creates the concrete subclass that supplies the views. The
 * protected constructor stores each view it is given in the same-named final field, so every
 * reference is fixed once construction returns.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.widgets.MaskedEditText;

/**
 * Abstract because the rebind methods that ViewDataBinding requires are left to a concrete
 * subclass. This class only carries the view references and the factory methods.
 */
public abstract class AcZjPatrolDetailNewBinding extends ViewDataBinding {
  /**
   * Every field below is public and final and is assigned exactly once in the constructor. Callers
   * read views straight from these fields instead of looking them up by id.
   */
  @NonNull
  public final LinearLayout accompanySignLayout;

  @NonNull
  public final TextView accompanySignTitle;

  @NonNull
  public final LinearLayout changeLayout;

  @NonNull
  public final RecyclerView changeRv;

  @NonNull
  public final LinearLayout changeTimeLayout;

  @NonNull
  public final TextView checkNum;

  /**
   * Typed as RecyclerView, so it shows no rows until a caller gives it a layout manager and an
   * adapter.
   */
  @NonNull
  public final RecyclerView checkSign;

  @NonNull
  public final TextView checkSignTitle;

  @NonNull
  public final TextView chooseDw;

  /**
   * deleteXkz and deleteYy are the only ImageButton fields; the other clickable images are plain
   * ImageViews.
   */
  @NonNull
  public final ImageButton deleteXkz;

  @NonNull
  public final ImageButton deleteYy;

  @NonNull
  public final LinearLayout fjxLayout;

  @NonNull
  public final View fjxView;

  @NonNull
  public final LinearLayout handleInfo;

  @NonNull
  public final RecyclerView handleRv;

  @NonNull
  public final ImageView imgAddXkz;

  @NonNull
  public final ImageView imgAddYy;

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
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout lyCount;

  @NonNull
  public final LinearLayout lyCyGm;

  @NonNull
  public final LinearLayout lyCyYt;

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

  /**
   * The only RelativeLayout field. Code that casts it to another layout type fails at run time.
   */
  @NonNull
  public final RelativeLayout ryDw;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final View scoreView;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final TextView tvAccompanyName;

  @NonNull
  public final TextView tvAddress;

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

  /**
   * Typed as the project's MaskedEditText widget rather than TextView. tvContact, tvHandlePerson,
   * tvPhone and tvRecorder share this type.
   */
  @NonNull
  public final MaskedEditText tvChecker;

  @NonNull
  public final TextView tvClqk;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final MaskedEditText tvContact;

  @NonNull
  public final TextView tvCyYt;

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
  public final TextView tvJyGm;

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
  public final TextView tvQm;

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

  @NonNull
  public final View viewLine;

  /**
   * Parameters arrive in alphabetical order of field name, and the subclass must pass views in
   * exactly that order. Two swapped views of the same type would compile and still land in the
   * wrong fields.
   */
  protected AcZjPatrolDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accompanySignLayout, TextView accompanySignTitle, LinearLayout changeLayout,
      RecyclerView changeRv, LinearLayout changeTimeLayout, TextView checkNum,
      RecyclerView checkSign, TextView checkSignTitle, TextView chooseDw, ImageButton deleteXkz,
      ImageButton deleteYy, LinearLayout fjxLayout, View fjxView, LinearLayout handleInfo,
      RecyclerView handleRv, ImageView imgAddXkz, ImageView imgAddYy, ImageView ivAccompanySign,
      ImageView ivBack, ImageView ivMenu, LinearLayout lack0Layout, LinearLayout lack1Layout,
      TextView lackNum, TextView lackQuestionNum, View lackView, View line1, View line2,
      LinearLayout lyCount, LinearLayout lyCyGm, LinearLayout lyCyYt, LinearLayout lyYjcl,
      TextView normalNum, TextView normalQuestionNum, LinearLayout openLayout, TextView pointNum,
      TextView pointQuestionNum, View resultHandleLine, RecyclerView resultPic,
      RelativeLayout ryDw, LinearLayout scoreLayout, View scoreView, LinearLayout signLayout,
      TextView tvAccompanyName, TextView tvAddress, TextView tvCheckCount, TextView tvCheckMethod,
      TextView tvCheckNum, TextView tvCheckPic, TextView tvCheckTime, MaskedEditText tvChecker,
      TextView tvClqk, TextView tvCompanyName, MaskedEditText tvContact, TextView tvCyYt,
      TextView tvDay, TextView tvExplain, TextView tvFjx, TextView tvHandle, TextView tvHandleDate,
      TextView tvHandleExplain, MaskedEditText tvHandlePerson, TextView tvHandleResult,
      TextView tvJyGm, TextView tvLackNum, TextView tvLackQuestion, TextView tvLicenseNo,
      TextView tvNormalNum, TextView tvNormalQuestion, MaskedEditText tvPhone, TextView tvPointNum,
      TextView tvPointQuestion, TextView tvQm, MaskedEditText tvRecorder, TextView tvResult,
      TextView tvSave, TextView tvScore, TextView tvStatus, TextView tvTitle, TextView tvYjcl,
      View viewLine) {
    // Passes _localFieldCount to ViewDataBinding, which uses it to size its table of observed
    // fields. The views themselves are kept only in the fields below.
    super(_bindingComponent, _root, _localFieldCount);
    this.accompanySignLayout = accompanySignLayout;
    this.accompanySignTitle = accompanySignTitle;
    this.changeLayout = changeLayout;
    this.changeRv = changeRv;
    this.changeTimeLayout = changeTimeLayout;
    this.checkNum = checkNum;
    this.checkSign = checkSign;
    this.checkSignTitle = checkSignTitle;
    this.chooseDw = chooseDw;
    this.deleteXkz = deleteXkz;
    this.deleteYy = deleteYy;
    this.fjxLayout = fjxLayout;
    this.fjxView = fjxView;
    this.handleInfo = handleInfo;
    this.handleRv = handleRv;
    this.imgAddXkz = imgAddXkz;
    this.imgAddYy = imgAddYy;
    this.ivAccompanySign = ivAccompanySign;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.lack0Layout = lack0Layout;
    this.lack1Layout = lack1Layout;
    this.lackNum = lackNum;
    this.lackQuestionNum = lackQuestionNum;
    this.lackView = lackView;
    this.line1 = line1;
    this.line2 = line2;
    this.lyCount = lyCount;
    this.lyCyGm = lyCyGm;
    this.lyCyYt = lyCyYt;
    this.lyYjcl = lyYjcl;
    this.normalNum = normalNum;
    this.normalQuestionNum = normalQuestionNum;
    this.openLayout = openLayout;
    this.pointNum = pointNum;
    this.pointQuestionNum = pointQuestionNum;
    this.resultHandleLine = resultHandleLine;
    this.resultPic = resultPic;
    this.ryDw = ryDw;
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
    this.tvCyYt = tvCyYt;
    this.tvDay = tvDay;
    this.tvExplain = tvExplain;
    this.tvFjx = tvFjx;
    this.tvHandle = tvHandle;
    this.tvHandleDate = tvHandleDate;
    this.tvHandleExplain = tvHandleExplain;
    this.tvHandlePerson = tvHandlePerson;
    this.tvHandleResult = tvHandleResult;
    this.tvJyGm = tvJyGm;
    this.tvLackNum = tvLackNum;
    this.tvLackQuestion = tvLackQuestion;
    this.tvLicenseNo = tvLicenseNo;
    this.tvNormalNum = tvNormalNum;
    this.tvNormalQuestion = tvNormalQuestion;
    this.tvPhone = tvPhone;
    this.tvPointNum = tvPointNum;
    this.tvPointQuestion = tvPointQuestion;
    this.tvQm = tvQm;
    this.tvRecorder = tvRecorder;
    this.tvResult = tvResult;
    this.tvSave = tvSave;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvYjcl = tvYjcl;
    this.viewLine = viewLine;
  }

  @NonNull
  public static AcZjPatrolDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component set through DataBindingUtil. With attachToRoot false,
    // root only provides layout parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcZjPatrolDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding built for its root. The cast
    // to this type comes from the generic argument.
    return ViewDataBinding.<AcZjPatrolDetailNewBinding>inflateInternal(inflater, R.layout.ac_zj_patrol_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static AcZjPatrolDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the root is created with no parent, so layout parameters from the XML
    // root element are not applied against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcZjPatrolDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the caller must add the returned root
    // view to the hierarchy itself.
    return ViewDataBinding.<AcZjPatrolDetailNewBinding>inflateInternal(inflater, R.layout.ac_zj_patrol_detail_new, null, false, component);
  }

  public static AcZjPatrolDetailNewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcZjPatrolDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind looks up the binding for this layout id, and the result is
    // cast to this type. The view passed in must be the root of ac_zj_patrol_detail_new, or the
    // cast result will not match.
    return (AcZjPatrolDetailNewBinding)bind(component, view, R.layout.ac_zj_patrol_detail_new);
  }
}
