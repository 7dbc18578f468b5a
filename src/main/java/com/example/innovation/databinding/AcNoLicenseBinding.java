/*
 * Holds typed references to the seven id-bearing views of ac_no_license: the back and add icons,
 * the title, the search field and search button, a MagicIndicator and a ViewPager. It declares no
 * bindable variables, so the subclass has nothing to compute. The static inflate and bind methods
 * hand R.layout.ac_no_license to ViewDataBinding and return the concrete binding, and the
 * overloads without a component use DataBindingUtil's default one.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.innovation.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AcNoLicenseBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views arrive already cast from the mapped bindings array and are stored once; the subclass
   * passes 0 for _localFieldCount because nothing is observed.
   */
  protected AcNoLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivAdd, ImageView ivBack, MagicIndicator magicIndicator,
      TextView tvSearch, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static AcNoLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcNoLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcNoLicenseBinding>inflateInternal(inflater, R.layout.ac_no_license, root, attachToRoot, component);
  }

  @NonNull
  public static AcNoLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcNoLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<AcNoLicenseBinding>inflateInternal(inflater, R.layout.ac_no_license, null, false, component);
  }

  public static AcNoLicenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcNoLicenseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree already inflated from ac_no_license rather than creating one.
    return (AcNoLicenseBinding)bind(component, view, R.layout.ac_no_license);
  }
}
