/*
 * Connects the thirteen view fields of a MyCheck1ListAdapter row holder to views in its layout by
 * id, and releases them on unbind. The constructor keeps the holder as its target and assigns each
 * image, text and layout field through a typed, required lookup. unbind takes the target, marks
 * the binding cleared, and then nulls every field. Unbinding a second time throws.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class MyCheck1ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCheck1ListAdapter.ViewHolder target;

  public MyCheck1ListAdapter$ViewHolder_ViewBinding(MyCheck1ListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each field is resolved by id and checked against the expected class. A missing view or a
    // view of a different type stops construction, with the quoted field name used in the failure
    // message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.textConclusion = Utils.findRequiredViewAsType(source, R.id.text_conclusion, "field 'textConclusion'", TextView.class);
    target.nema = Utils.findRequiredViewAsType(source, R.id.nema, "field 'nema'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.statue = Utils.findRequiredViewAsType(source, R.id.statue, "field 'statue'", TextView.class);
    target.batch = Utils.findRequiredViewAsType(source, R.id.batch, "field 'batch'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.mLlPublicity = Utils.findRequiredViewAsType(source, R.id.ll_publicity, "field 'mLlPublicity'", LinearLayout.class);
    target.tvQiye = Utils.findRequiredViewAsType(source, R.id.tv_qiye, "field 'tvQiye'", TextView.class);
    target.tvYonghu = Utils.findRequiredViewAsType(source, R.id.tv_yonghu, "field 'tvYonghu'", TextView.class);
    target.tvCf = Utils.findRequiredViewAsType(source, R.id.tv_cf, "field 'tvCf'", TextView.class);
    target.imgFa = Utils.findRequiredViewAsType(source, R.id.img_fa, "field 'imgFa'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCheck1ListAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields means any later unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.time = null;
    target.textConclusion = null;
    target.nema = null;
    target.result = null;
    target.statue = null;
    target.batch = null;
    target.companyName = null;
    target.mLlPublicity = null;
    target.tvQiye = null;
    target.tvYonghu = null;
    target.tvCf = null;
    target.imgFa = null;
  }
}
