/*
 * Gives code typed, final access to the views of the ac_zj_patrol_check layout. These include two
 * RadioGroups, six RadioButtons, two EditTexts, five MaskedEditTexts, a SurfaceView, a
 * TagFlowLayout and three RecyclerViews. The static inflate overloads create the tree from the
 * layout, and the bind overloads wrap a tree that is already inflated. Both go through the
 * data-binding library, which uses the layout id to construct a concrete subclass that supplies
 * every view to the constructor. The title bar is held as a nested TitleBarContentBinding, so its
 * views are reached through titleLayout.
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
import com.example.innovation.widgets.MaskedEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Abstract: the concrete subclass carries the binding cycle, while this class fixes which views
 * exist and how instances are created.
 */
public abstract class AcZjPatrolCheckBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accompanySignLayout;

  /**
   * cameraTv is a SurfaceView, whose drawing surface is created separately from inflation and is
   * usable only after SurfaceHolder.Callback.surfaceCreated; code that renders into it must wait
   * for that callback.
   */
  @NonNull
  public final SurfaceView cameraTv;

  @NonNull
  public final LinearLayout changeLayout;

  @NonNull
  public final RecyclerView checkSign;

  @NonNull
  public final RadioButton closeRb;

  @NonNull
  public final EditText etDay;

  @NonNull
  public final EditText etExplain;

  /**
   * flowLayout is a TagFlowLayout from the com.zhy flowlayout library; nothing here gives it an
   * adapter, so it shows no tags until the owning code sets one.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final RecyclerView handleRv;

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
  public final RadioButton resultChange;

  @NonNull
  public final View resultHandleLine;

  /**
   * The two RadioGroups are exposed alongside the six RadioButton fields, so callers can listen on
   * a group or check and test a single button directly; the layout decides which group each button
   * belongs to.
   */
  @NonNull
  public final RadioGroup resultHandleRg;

  @NonNull
  public final TextView resultLeft;

  @NonNull
  public final View resultLine;

  @NonNull
  public final RadioButton resultMove;

  @NonNull
  public final RadioButton resultNormal;

  @NonNull
  public final TextView resultNum;

  @NonNull
  public final RadioButton resultOther;

  @NonNull
  public final TextView resultRight;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final RadioGroup statusRg;

  /**
   * titleLayout is a whole nested binding rather than a view; its own fields give the title bar's
   * views, which are part of this same tree.
   */
  @NonNull
  public final TitleBarContentBinding titleLayout;

  /**
   * tvAddress, tvChecker, tvContact, tvPhone and tvRecorder are typed as MaskedEditText, so the
   * subclass casts them to that widget, and a different view type for any of them in the layout
   * makes building the binding throw ClassCastException.
   */
  @NonNull
  public final MaskedEditText tvAddress;

  @NonNull
  public final TextView tvBjf;

  @NonNull
  public final TextView tvCheckCount;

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
  public final MaskedEditText tvPhone;

  @NonNull
  public final MaskedEditText tvRecorder;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTotal;

  /**
   * Each view parameter is stored one to one in the field of the same name; _localFieldCount goes
   * to ViewDataBinding, where it sets how many observable fields the binding can track.
   */
  protected AcZjPatrolCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accompanySignLayout, SurfaceView cameraTv, LinearLayout changeLayout,
      RecyclerView checkSign, RadioButton closeRb, EditText etDay, EditText etExplain,
      TagFlowLayout flowLayout, RecyclerView handleRv, LinearLayout hasGradeLayout,
      ImageView ivAccompanySign, LinearLayout noGradeLayout, TextView normalLeft, View normalLine,
      TextView normalNum, TextView normalRight, LinearLayout openLayout, RadioButton openRb,
      RecyclerView photoRv, TextView pointLeft, View pointLine, TextView pointNum,
      TextView pointRight, RadioButton resultChange, View resultHandleLine,
      RadioGroup resultHandleRg, TextView resultLeft, View resultLine, RadioButton resultMove,
      RadioButton resultNormal, TextView resultNum, RadioButton resultOther, TextView resultRight,
      LinearLayout signLayout, RadioGroup statusRg, TitleBarContentBinding titleLayout,
      MaskedEditText tvAddress, TextView tvBjf, TextView tvCheckCount,
      MaskedEditText tvChecker, TextView tvCompanyName, MaskedEditText tvContact, TextView tvDate,
      TextView tvGrade, TextView tvLicenseNo, MaskedEditText tvPhone, MaskedEditText tvRecorder,
      TextView tvResult, TextView tvSure, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accompanySignLayout = accompanySignLayout;
    this.cameraTv = cameraTv;
    this.changeLayout = changeLayout;
    this.checkSign = checkSign;
    this.closeRb = closeRb;
    this.etDay = etDay;
    this.etExplain = etExplain;
    this.flowLayout = flowLayout;
    this.handleRv = handleRv;
    this.hasGradeLayout = hasGradeLayout;
    this.ivAccompanySign = ivAccompanySign;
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
    this.resultChange = resultChange;
    this.resultHandleLine = resultHandleLine;
    this.resultHandleRg = resultHandleRg;
    this.resultLeft = resultLeft;
    this.resultLine = resultLine;
    this.resultMove = resultMove;
    this.resultNormal = resultNormal;
    this.resultNum = resultNum;
    this.resultOther = resultOther;
    this.resultRight = resultRight;
    this.signLayout = signLayout;
    this.statusRg = statusRg;
    this.titleLayout = titleLayout;
    this.tvAddress = tvAddress;
    this.tvBjf = tvBjf;
    this.tvCheckCount = tvCheckCount;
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

  /**
   * Inflates a fresh tree for ac_zj_patrol_check: with attachToRoot true it is added to root, and
   * with root non-null but attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static AcZjPatrolCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcZjPatrolCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding class to construct; component is passed
    // through to it for any binding adapters that need one.
    return ViewDataBinding.<AcZjPatrolCheckBinding>inflateInternal(inflater, R.layout.ac_zj_patrol_check, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root
   * itself.
   */
  @NonNull
  public static AcZjPatrolCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcZjPatrolCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcZjPatrolCheckBinding>inflateInternal(inflater, R.layout.ac_zj_patrol_check, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one; it should be the root of a tree inflated from
   * ac_zj_patrol_check, since the layout id below decides what is built.
   */
  public static AcZjPatrolCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcZjPatrolCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, so the result is cast to this type.
    return (AcZjPatrolCheckBinding)bind(component, view, R.layout.ac_zj_patrol_check);
  }
}
