/*
 * Declares typed, final references to the views of the ac_zj_patrol_check_test layout, plus the
 * static entry points that produce them. Both inflate paths end in ViewDataBinding.inflateInternal
 * with that layout id, while bind attaches to a view that is already inflated; each returns this
 * abstract type, whose subclass supplies every view through the protected constructor. The fields
 * are set once there and never reassigned, so callers read widgets straight from the binding
 * instead of finding them by id.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * One public final field per id-bearing view; being abstract, every instance is a subclass
 * obtained through the factories below.
 */
public abstract class AcZjPatrolCheckTestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accompanySignLayout;

  /**
   * These three are typed as plain View, so only View members such as click listeners and
   * visibility are usable without a cast.
   */
  @NonNull
  public final View btnBusinessState;

  @NonNull
  public final View btnManagementScale;

  @NonNull
  public final View btnRestaurantType;

  /**
   * A SurfaceView creates its drawing surface asynchronously, so drawing must wait for its surface
   * callbacks rather than start right after inflation.
   */
  @NonNull
  public final SurfaceView cameraTv;

  @NonNull
  public final LinearLayout changeLayout;

  @NonNull
  public final RecyclerView checkSign;

  @NonNull
  public final TextView chooseDw;

  /**
   * ImageButton rather than ImageView, so both delete controls are focusable and clickable by
   * default.
   */
  @NonNull
  public final ImageButton deleteXkz;

  @NonNull
  public final ImageButton deleteYy;

  @NonNull
  public final EditText etDay;

  @NonNull
  public final EditText etExplain;

  /**
   * Both tag layouts are TagFlowLayout from the imported flowlayout library, not framework
   * widgets.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TagFlowLayout flowLayoutYyZt;

  @NonNull
  public final RecyclerView handleRv;

  @NonNull
  public final LinearLayout hasGradeLayout;

  @NonNull
  public final ImageView imgAddXkz;

  @NonNull
  public final ImageView imgAddYy;

  @NonNull
  public final ImageView ivAccompanySign;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout lyIntent;

  @NonNull
  public final LinearLayout lyJcXx;

  @NonNull
  public final LinearLayout lyPop;

  @NonNull
  public final LinearLayout lyQtXx;

  @NonNull
  public final LinearLayout lyQySj;

  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final LinearLayout lyZzZl;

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
  public final RelativeLayout ryDw;

  @NonNull
  public final RecyclerView ryJcb;

  @NonNull
  public final LinearLayout signLayout;

  /**
   * A Space draws nothing and only occupies room; exposing it lets code change that room or hide
   * it.
   */
  @NonNull
  public final Space spaceKg;

  /**
   * Not a view but the binding of an included layout; its widgets are reached through its own
   * fields and its root view through getRoot().
   */
  @NonNull
  public final TitleBarContentBinding titleLayout;

  /**
   * An EditText, so unlike every other tv-prefixed field, which are all TextView, this one accepts
   * input.
   */
  @NonNull
  public final EditText tvAddress;

  @NonNull
  public final TextView tvBjf;

  @NonNull
  public final TextView tvCheckCount;

  @NonNull
  public final TextView tvCheckMethod;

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
  public final TextView tvQm;

  @NonNull
  public final TextView tvRecorder;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTotal;

  /**
   * Parameters are sorted by field name, and many share a type such as TextView, so a subclass
   * passing views out of order still compiles but wires fields to the wrong widgets.
   * _localFieldCount goes to the superclass to size its table of observed fields.
   */
  protected AcZjPatrolCheckTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accompanySignLayout, View btnBusinessState, View btnManagementScale,
      View btnRestaurantType, SurfaceView cameraTv, LinearLayout changeLayout,
      RecyclerView checkSign, TextView chooseDw, ImageButton deleteXkz, ImageButton deleteYy,
      EditText etDay, EditText etExplain, TagFlowLayout flowLayout, TagFlowLayout flowLayoutYyZt,
      RecyclerView handleRv, LinearLayout hasGradeLayout, ImageView imgAddXkz, ImageView imgAddYy,
      ImageView ivAccompanySign, View line1, View line2, View line3, LinearLayout lyIntent,
      LinearLayout lyJcXx, LinearLayout lyPop, LinearLayout lyQtXx, LinearLayout lyQySj,
      LinearLayout lyRoot, LinearLayout lyZzZl, LinearLayout noGradeLayout, TextView normalLeft,
      View normalLine, TextView normalNum, TextView normalRight, LinearLayout openLayout,
      RecyclerView photoRv, TextView pointLeft, View pointLine, TextView pointNum,
      TextView pointRight, RadioButton resultChange, View resultHandleLine,
      RadioGroup resultHandleRg, TextView resultLeft, View resultLine, RadioButton resultMove,
      RadioButton resultNormal, TextView resultNum, RadioButton resultOther, TextView resultRight,
      RelativeLayout ryDw, RecyclerView ryJcb, LinearLayout signLayout, Space spaceKg,
      TitleBarContentBinding titleLayout, EditText tvAddress, TextView tvBjf,
      TextView tvCheckCount, TextView tvCheckMethod, TextView tvChecker, TextView tvCompanyName,
      TextView tvContact, TextView tvDate, TextView tvGrade, TextView tvLicenseNo,
      TextView tvPhone, TextView tvQm, TextView tvRecorder, TextView tvResult, TextView tvSure,
      TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given with no check; @NonNull is not enforced at run time, so a
    // null passed here stays null.
    this.accompanySignLayout = accompanySignLayout;
    this.btnBusinessState = btnBusinessState;
    this.btnManagementScale = btnManagementScale;
    this.btnRestaurantType = btnRestaurantType;
    this.cameraTv = cameraTv;
    this.changeLayout = changeLayout;
    this.checkSign = checkSign;
    this.chooseDw = chooseDw;
    this.deleteXkz = deleteXkz;
    this.deleteYy = deleteYy;
    this.etDay = etDay;
    this.etExplain = etExplain;
    this.flowLayout = flowLayout;
    this.flowLayoutYyZt = flowLayoutYyZt;
    this.handleRv = handleRv;
    this.hasGradeLayout = hasGradeLayout;
    this.imgAddXkz = imgAddXkz;
    this.imgAddYy = imgAddYy;
    this.ivAccompanySign = ivAccompanySign;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lyIntent = lyIntent;
    this.lyJcXx = lyJcXx;
    this.lyPop = lyPop;
    this.lyQtXx = lyQtXx;
    this.lyQySj = lyQySj;
    this.lyRoot = lyRoot;
    this.lyZzZl = lyZzZl;
    this.noGradeLayout = noGradeLayout;
    this.normalLeft = normalLeft;
    this.normalLine = normalLine;
    this.normalNum = normalNum;
    this.normalRight = normalRight;
    this.openLayout = openLayout;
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
    this.ryDw = ryDw;
    this.ryJcb = ryJcb;
    this.signLayout = signLayout;
    this.spaceKg = spaceKg;
    this.titleLayout = titleLayout;
    this.tvAddress = tvAddress;
    this.tvBjf = tvBjf;
    this.tvCheckCount = tvCheckCount;
    this.tvCheckMethod = tvCheckMethod;
    this.tvChecker = tvChecker;
    this.tvCompanyName = tvCompanyName;
    this.tvContact = tvContact;
    this.tvDate = tvDate;
    this.tvGrade = tvGrade;
    this.tvLicenseNo = tvLicenseNo;
    this.tvPhone = tvPhone;
    this.tvQm = tvQm;
    this.tvRecorder = tvRecorder;
    this.tvResult = tvResult;
    this.tvSure = tvSure;
    this.tvTotal = tvTotal;
  }

  /**
   * Uses whatever default component DataBindingUtil holds. With attachToRoot true the inflated
   * tree is added to root; with false, root only supplies layout parameters, as with
   * LayoutInflater.
   */
  @NonNull
  public static AcZjPatrolCheckTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcZjPatrolCheckTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates ac_zj_patrol_check_test and builds its binding in one step, casting the result to
    // this type.
    return ViewDataBinding.<AcZjPatrolCheckTestBinding>inflateInternal(inflater, R.layout.ac_zj_patrol_check_test, root, attachToRoot, component);
  }

  @NonNull
  public static AcZjPatrolCheckTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcZjPatrolCheckTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented overload with root null and attachToRoot false.
    return ViewDataBinding.<AcZjPatrolCheckTestBinding>inflateInternal(inflater, R.layout.ac_zj_patrol_check_test, null, false, component);
  }

  public static AcZjPatrolCheckTestBinding bind(@NonNull View view) {
    // For a view already inflated from ac_zj_patrol_check_test elsewhere, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcZjPatrolCheckTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding to build for view; the result is cast to
    // this type.
    return (AcZjPatrolCheckTestBinding)bind(component, view, R.layout.ac_zj_patrol_check_test);
  }
}
