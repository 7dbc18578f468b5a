// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class EnterpriseQuestions_newActivity_ViewBinding implements Unbinder {
  private EnterpriseQuestions_newActivity target;

  private View view7f0a0126;

  @UiThread
  public EnterpriseQuestions_newActivity_ViewBinding(EnterpriseQuestions_newActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseQuestions_newActivity_ViewBinding(final EnterpriseQuestions_newActivity target,
      View source) {
    this.target = target;

    View view;
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    target.ivSelTime = Utils.findRequiredViewAsType(source, R.id.iv_selTime, "field 'ivSelTime'", ImageView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.pbConnect = Utils.findRequiredViewAsType(source, R.id.pb_connect, "field 'pbConnect'", ProgressBar.class);
    target.pbSmall = Utils.findRequiredViewAsType(source, R.id.pb_small, "field 'pbSmall'", ProgressBar.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0a0126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBtnOk = Utils.findRequiredViewAsType(source, R.id.ll_btn_ok, "field 'llBtnOk'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvSelTime = Utils.findRequiredViewAsType(source, R.id.tv_selTime, "field 'tvSelTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseQuestions_newActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibAdd = null;
    target.ivSelTime = null;
    target.lv = null;
    target.pbConnect = null;
    target.pbSmall = null;
    target.rltitle = null;
    target.tvSave = null;
    target.tvTitle = null;
    target.llBtnOk = null;
    target.ivBack = null;
    target.ivSearch = null;
    target.tvSelTime = null;

    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
  }
}
