// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.innovation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import ezy.ui.layout.LoadingLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SunCookActivity_ViewBinding implements Unbinder {
  private SunCookActivity target;

  private View view7f0a0229;

  private View view7f0a0624;

  private View view7f0a022b;

  private View view7f0a022a;

  @UiThread
  public SunCookActivity_ViewBinding(SunCookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SunCookActivity_ViewBinding(final SunCookActivity target, View source) {
    this.target = target;

    View view;
    target.ivSelTime = Utils.findRequiredViewAsType(source, R.id.iv_selTime, "field 'ivSelTime'", ImageView.class);
    target.tvSelTime = Utils.findRequiredViewAsType(source, R.id.tv_selTime, "field 'tvSelTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lyMore = Utils.findRequiredViewAsType(source, R.id.ly_more, "field 'lyMore'", LinearLayout.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.pbConnect = Utils.findRequiredViewAsType(source, R.id.pb_connect, "field 'pbConnect'", ProgressBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.textChoseType = Utils.findRequiredViewAsType(source, R.id.text_chose_type, "field 'textChoseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chose_region, "field 'btnChoseRegion' and method 'onViewClicked'");
    target.btnChoseRegion = Utils.castView(view, R.id.btn_chose_region, "field 'btnChoseRegion'", RelativeLayout.class);
    view7f0a0229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbSmall = Utils.findRequiredViewAsType(source, R.id.pb_small, "field 'pbSmall'", ProgressBar.class);
    target.textChoseRegion = Utils.findRequiredViewAsType(source, R.id.text_chose_region, "field 'textChoseRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chose_yt, "field 'btnChoseYt' and method 'onViewClicked'");
    target.btnChoseYt = Utils.castView(view, R.id.btn_chose_yt, "field 'btnChoseYt'", RelativeLayout.class);
    view7f0a0624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textChoseYt = Utils.findRequiredViewAsType(source, R.id.text_chose_yt, "field 'textChoseYt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chose_range, "field 'btnChoseRange' and method 'onViewClicked'");
    target.btnChoseRange = Utils.castView(view, R.id.btn_chose_range, "field 'btnChoseRange'", RelativeLayout.class);
    view7f0a022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textChoseRange = Utils.findRequiredViewAsType(source, R.id.text_chose_range, "field 'textChoseRange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chose_type, "field 'btnChoseType' and method 'onViewClicked'");
    target.btnChoseType = Utils.castView(view, R.id.btn_chose_type, "field 'btnChoseType'", RelativeLayout.class);
    view7f0a022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyScreen = Utils.findRequiredViewAsType(source, R.id.ly_screen, "field 'lyScreen'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvSxCount = Utils.findRequiredViewAsType(source, R.id.tv_sx_count, "field 'tvSxCount'", TextView.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SunCookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelTime = null;
    target.tvSelTime = null;
    target.recyclerView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.lyMore = null;
    target.rltitle = null;
    target.refreshLayout = null;
    target.loading = null;
    target.pbConnect = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.imgSearch = null;
    target.tvSearch = null;
    target.textChoseType = null;
    target.btnChoseRegion = null;
    target.pbSmall = null;
    target.textChoseRegion = null;
    target.btnChoseYt = null;
    target.textChoseYt = null;
    target.btnChoseRange = null;
    target.textChoseRange = null;
    target.btnChoseType = null;
    target.lyScreen = null;
    target.tvSave = null;
    target.tvSxCount = null;
    target.ibAdd = null;

    view7f0a0229.setOnClickListener(null);
    view7f0a0229 = null;
    view7f0a0624.setOnClickListener(null);
    view7f0a0624 = null;
    view7f0a022b.setOnClickListener(null);
    view7f0a022b = null;
    view7f0a022a.setOnClickListener(null);
    view7f0a022a = null;
  }
}
