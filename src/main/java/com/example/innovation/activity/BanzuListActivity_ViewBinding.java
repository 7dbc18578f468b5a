/*
 * Generated ButterKnife binding for BanzuListActivity. The constructors find each bound field's
 * view in the given root, which defaults to the window's decor view, and store it on the activity;
 * a missing required view makes the lookup fail. Item clicks on lv go through a debouncing
 * listener to the activity's empty onClick. unbind nulls the fields and detaches the item listener
 * and can run once; a second call throws IllegalStateException.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class BanzuListActivity_ViewBinding implements Unbinder {
  private BanzuListActivity target;

  /**
   * Kept separately so unbind can detach the item listener after target.lv has been set to null.
   */
  private View lvView;

  public BanzuListActivity_ViewBinding(BanzuListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BanzuListActivity_ViewBinding(final BanzuListActivity target, View source) {
    this.target = target;

    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.ivSelTime = Utils.findRequiredViewAsType(source, R.id.iv_selTime, "field 'ivSelTime'", ImageView.class);
    target.tvSelTime = Utils.findRequiredViewAsType(source, R.id.tv_selTime, "field 'tvSelTime'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.pbConnect = Utils.findRequiredViewAsType(source, R.id.pb_connect, "field 'pbConnect'", ProgressBar.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.lv, "field 'lv' and method 'onClick'");
    target.lv = Utils.castView(view, R.id.lv, "field 'lv'", ListView.class);
    lvView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one before
    // forwarding it to onClick.
    final DebouncingOnClickListener lvListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    };
    target.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        lvListener.onClick(p1);
      }
    });
  }

  @Override
  public void unbind() {
    BanzuListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.ivSelTime = null;
    target.tvSelTime = null;
    target.ivSearch = null;
    target.pbConnect = null;
    target.rltitle = null;
    target.lv = null;

    ((ListView) lvView).setOnItemClickListener(null);
    lvView = null;
  }
}
