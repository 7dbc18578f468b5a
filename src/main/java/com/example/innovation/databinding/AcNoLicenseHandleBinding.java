/*
 * Holds typed references to four id-bearing views of ac_no_license_handle: a PullToRefreshLayout,
 * the search EditText, the search TextView and a RecyclerView. It declares no bindable variables.
 * The static inflate and bind methods pass R.layout.ac_no_license_handle to ViewDataBinding and
 * return the concrete subclass, which also manages the included title bar.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public abstract class AcNoLicenseHandleBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshLayout activityRecyclerView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  /**
   * The subclass passes 0 for _localFieldCount since nothing is observed; the four views are
   * stored once and never replaced.
   */
  protected AcNoLicenseHandleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshLayout activityRecyclerView, EditText etSearch, RecyclerView recyclerView,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRecyclerView = activityRecyclerView;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static AcNoLicenseHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcNoLicenseHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches there only when attachToRoot is true.
    return ViewDataBinding.<AcNoLicenseHandleBinding>inflateInternal(inflater, R.layout.ac_no_license_handle, root, attachToRoot, component);
  }

  @NonNull
  public static AcNoLicenseHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcNoLicenseHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to a container.
    return ViewDataBinding.<AcNoLicenseHandleBinding>inflateInternal(inflater, R.layout.ac_no_license_handle, null, false, component);
  }

  public static AcNoLicenseHandleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcNoLicenseHandleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a tree already inflated from ac_no_license_handle instead of inflating a new one.
    return (AcNoLicenseHandleBinding)bind(component, view, R.layout.ac_no_license_handle);
  }
}
