// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PdNrActivity_ViewBinding implements Unbinder {
  private PdNrActivity target;

  @UiThread
  public PdNrActivity_ViewBinding(PdNrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdNrActivity_ViewBinding(PdNrActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJcRq = Utils.findRequiredViewAsType(source, R.id.tv_jc_rq, "field 'tvJcRq'", TextView.class);
    target.tvJcRy = Utils.findRequiredViewAsType(source, R.id.tv_jc_ry, "field 'tvJcRy'", TextView.class);
    target.tvBcDf = Utils.findRequiredViewAsType(source, R.id.tv_bc_df, "field 'tvBcDf'", TextView.class);
    target.tvPfSm = Utils.findRequiredViewAsType(source, R.id.tv_pf_sm, "field 'tvPfSm'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.imgFzr = Utils.findRequiredViewAsType(source, R.id.img_fzr, "field 'imgFzr'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdNrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvJcRq = null;
    target.tvJcRy = null;
    target.tvBcDf = null;
    target.tvPfSm = null;
    target.photoRecyclerView = null;
    target.imgFzr = null;
    target.webView = null;
  }
}
