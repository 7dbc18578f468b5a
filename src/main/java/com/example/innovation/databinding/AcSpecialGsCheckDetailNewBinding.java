/*
 * Gives code typed, final access to the views of the ac_special_gs_check_detail_new layout, so
 * callers read and fill them directly instead of looking each one up by id. The static inflate
 * overloads build a new view tree from that layout through ViewDataBinding.inflateInternal. The
 * bind overloads wrap a tree that is already inflated. Both pass the layout id so the data-binding
 * library can construct the concrete subclass, AcSpecialGsCheckDetailNewBindingImpl, whose
 * constructor hands in every view. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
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
 * Abstract because the subclass supplies the binding cycle (invalidateAll, executeBindings and the
 * rest); this class only fixes the set of views and how instances are created.
 */
public abstract class AcSpecialGsCheckDetailNewBinding extends ViewDataBinding {
  /**
   * Every field is final and assigned once in the constructor, so a reference taken from a binding
   * keeps pointing at the same view for that binding's life; each new inflate produces a separate
   * set of views.
   */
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
   * checkSign, questionRv and resultPic are RecyclerViews, and nothing in this class gives them an
   * adapter, so they show rows only after the code holding the binding attaches one.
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
  public final LinearLayout lyCount;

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
  public final LinearLayout scoreLayout;

  @NonNull
  public final View scoreView;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final TextView tvAccompanyName;

  /**
   * tvAddress, tvChecker, tvContact, tvPhone and tvRecorder are typed as the project's
   * MaskedEditText rather than TextView, so the subclass casts them to that widget; if the layout
   * gives any of those five views another type, the cast throws ClassCastException while the
   * binding is built.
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

  @NonNull
  public final View viewLine;

  /**
   * Each view parameter is stored unchanged in the field of the same name. _bindingComponent,
   * _root and _localFieldCount go to ViewDataBinding, where _localFieldCount sets how many
   * observable fields the binding can track; the subclass passes 0.
   */
  protected AcSpecialGsCheckDetailNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout accompanySignLayout, TextView accompanySignTitle,
      TextView checkNum, LinearLayout checkResultLayout, View checkResultView,
      RecyclerView checkSign, TextView checkSignTitle, LinearLayout fjxLayout, View fjxView,
      ImageView ivAccompanySign, ImageView ivBack, LinearLayout lack0Layout,
      LinearLayout lack1Layout, TextView lackNum, TextView lackQuestionNum, View lackView,
      LinearLayout llResult, LinearLayout lyCount, TextView normalNum, TextView normalQuestionNum,
      LinearLayout pdLayout, View pdView, TextView pointNum, TextView pointQuestionNum,
      RecyclerView questionRv, LinearLayout resultLayout, RecyclerView resultPic, View resultView,
      LinearLayout scoreLayout, View scoreView, LinearLayout signLayout, TextView tvAccompanyName,
      MaskedEditText tvAddress, TextView tvCheckCount, TextView tvCheckMethod, TextView tvCheckNum,
      TextView tvCheckPic, TextView tvCheckTime, MaskedEditText tvChecker, TextView tvCompanyName,
      MaskedEditText tvContact, TextView tvCumulative, TextView tvExplain, TextView tvFjx,
      TextView tvHandle, TextView tvHandleResult, TextView tvLackNum, TextView tvLackQuestion,
      TextView tvLicenseNo, TextView tvNormalNum, TextView tvNormalQuestion, TextView tvPd,
      MaskedEditText tvPhone, TextView tvPointNum, TextView tvPointQuestion,
      MaskedEditText tvRecorder, TextView tvResult, TextView tvSave, TextView tvScore,
      TextView tvStatus, TextView tvThisTime, TextView tvTitle, View viewLine) {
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
    this.lack0Layout = lack0Layout;
    this.lack1Layout = lack1Layout;
    this.lackNum = lackNum;
    this.lackQuestionNum = lackQuestionNum;
    this.lackView = lackView;
    this.llResult = llResult;
    this.lyCount = lyCount;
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
    this.viewLine = viewLine;
  }

  /**
   * Inflates a fresh tree for this layout, following LayoutInflater rules: with attachToRoot true
   * the tree is added to root, and with a non-null root but attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static AcSpecialGsCheckDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcSpecialGsCheckDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding class to construct for the new tree; component
    // is passed through to that binding for any binding adapters that need it.
    return ViewDataBinding.<AcSpecialGsCheckDetailNewBinding>inflateInternal(inflater, R.layout.ac_special_gs_check_detail_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent until the
   * caller adds it, for example through setContentView.
   */
  @NonNull
  public static AcSpecialGsCheckDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcSpecialGsCheckDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<AcSpecialGsCheckDetailNewBinding>inflateInternal(inflater, R.layout.ac_special_gs_check_detail_new, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one; the view should be the root of
   * a tree inflated from this same layout, because the layout id passed on below decides what is
   * built.
   */
  public static AcSpecialGsCheckDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSpecialGsCheckDetailNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, so the result is cast to this type; the
    // layout id selects which binding class the library constructs over the view.
    return (AcSpecialGsCheckDetailNewBinding)bind(component, view, R.layout.ac_special_gs_check_detail_new);
  }
}
