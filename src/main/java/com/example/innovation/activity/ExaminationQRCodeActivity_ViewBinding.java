/*
 * Connects the activity's annotated view fields to views found by id, and sends clicks on five
 * views to its onViewClicked. The constructors fill the fields once; unbind sets them to null and
 * removes the listeners, and it may run only once per instance. Three of the clickable views are
 * also stored in target fields. The close view and the template-row view are held only here, so
 * their listeners can still be removed.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class ExaminationQRCodeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private ExaminationQRCodeActivity target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View ivClearView;

  private View ivQrCodeView;

  private View tvSubmitCodeView;

  private View tvCloseView;

  private View llSelectTemplateView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public ExaminationQRCodeActivity_ViewBinding(ExaminationQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationQRCodeActivity_ViewBinding(final ExaminationQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description when the id is missing or the
    // view has the wrong type.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search_gray, "field 'ivSearch'", ImageView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // The debouncing listener drops a tap that follows another too closely, then forwards to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    ivQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewUnit = Utils.findRequiredViewAsType(source, R.id.recycler_view_unit, "field 'recyclerViewUnit'", RecyclerView.class);
    target.llUnitView = Utils.findRequiredViewAsType(source, R.id.ll_unit_view, "field 'llUnitView'", RelativeLayout.class);
    target.tvTemplate = Utils.findRequiredViewAsType(source, R.id.tv_template, "field 'tvTemplate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_code, "field 'tvSubmitCode' and method 'onViewClicked'");
    target.tvSubmitCode = Utils.castView(view, R.id.tv_submit_code, "field 'tvSubmitCode'", TextView.class);
    tvSubmitCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close view is only a click target, so no target field receives it.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_template, "method 'onViewClicked'");
    llSelectTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExaminationQRCodeActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.etCompanyName = null;
    target.ivClear = null;
    target.ivQrCode = null;
    target.recyclerViewUnit = null;
    target.llUnitView = null;
    target.tvTemplate = null;
    target.tvSubmitCode = null;

    // Listeners are removed so these views no longer reach the activity through their click
    // handlers.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
    tvSubmitCodeView.setOnClickListener(null);
    tvSubmitCodeView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    llSelectTemplateView.setOnClickListener(null);
    llSelectTemplateView = null;
  }
}
