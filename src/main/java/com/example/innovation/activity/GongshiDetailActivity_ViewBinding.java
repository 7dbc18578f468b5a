/*
 * Connects a GongshiDetailActivity to the views of its layout. The constructor looks up every view
 * field by resource id under one root view, stores it on the activity, and hooks two views to the
 * activity's onViewClicked. All lookups run at construction, so binding fails at once if any id is
 * missing or has an unexpected type. unbind undoes this work by nulling every field and detaching
 * both click listeners, and it can run only once per instance. The two clickable views are kept in
 * this object between those calls so their listeners can be removed later.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.custom.MyGridView;

public class GongshiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which also marks that the bindings
   * were already cleared.
   */
  private GongshiDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the save view; the activity's own
   * mTvSave field is nulled separately.
   */
  private View tvSaveView;

  /**
   * Same role as tvSaveView, for the back view.
   */
  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * can be found; the content must already be set before this runs.
   */
  public GongshiDetailActivity_ViewBinding(GongshiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GongshiDetailActivity_ViewBinding(final GongshiDetailActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException naming the quoted field if the
    // id is absent or the found view is not of the given class, so a layout change that drops or
    // retypes a view fails here rather than later as a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Found once and reused: the same view is cast into the field, remembered for unbind, and
    // given a listener.
    View view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // posted by the previous click, so a rapid double tap on save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The save view and the back view both call this same method with the clicked view, so
        // onViewClicked has to tell them apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mPoint = Utils.findRequiredViewAsType(source, R.id.point, "field 'mPoint'", TextView.class);
    target.mNormal = Utils.findRequiredViewAsType(source, R.id.normal, "field 'mNormal'", TextView.class);
    // Field name and id differ here: mLack is bound to tv_lack_name, while mTvLack below is bound
    // to tv_lack.
    target.mLack = Utils.findRequiredViewAsType(source, R.id.tv_lack_name, "field 'mLack'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'mTvCompanyName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvLicenseNo = Utils.findRequiredViewAsType(source, R.id.tv_licenseNo, "field 'mTvLicenseNo'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_checkTime, "field 'mTvCheckTime'", TextView.class);
    target.mTvRecorder = Utils.findRequiredViewAsType(source, R.id.tv_recorder, "field 'mTvRecorder'", TextView.class);
    target.mTvChecker = Utils.findRequiredViewAsType(source, R.id.tv_checker, "field 'mTvChecker'", TextView.class);
    target.mTvCheckMethod = Utils.findRequiredViewAsType(source, R.id.tv_check_method, "field 'mTvCheckMethod'", TextView.class);
    target.mTvCheckBatch = Utils.findRequiredViewAsType(source, R.id.tv_check_batch, "field 'mTvCheckBatch'", TextView.class);
    target.mTvCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'mTvCheckNum'", TextView.class);
    target.mTvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'mTvPointNum'", TextView.class);
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    target.mPointNum = Utils.findRequiredViewAsType(source, R.id.point_num, "field 'mPointNum'", TextView.class);
    target.mTvNormalNum = Utils.findRequiredViewAsType(source, R.id.tv_normal_num, "field 'mTvNormalNum'", TextView.class);
    target.mTvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'mTvNormal'", TextView.class);
    target.mNormalNum = Utils.findRequiredViewAsType(source, R.id.normal_num, "field 'mNormalNum'", TextView.class);
    // Bound as plain View with no cast, so any widget type at lack_view is accepted.
    target.mLackView = Utils.findRequiredView(source, R.id.lack_view, "field 'mLackView'");
    target.mLack0Layout = Utils.findRequiredViewAsType(source, R.id.lack0_layout, "field 'mLack0Layout'", LinearLayout.class);
    target.mLack1Layout = Utils.findRequiredViewAsType(source, R.id.lack1_layout, "field 'mLack1Layout'", LinearLayout.class);
    target.mTvLackNum = Utils.findRequiredViewAsType(source, R.id.tv_lack_num, "field 'mTvLackNum'", TextView.class);
    target.mTvLack = Utils.findRequiredViewAsType(source, R.id.tv_lack, "field 'mTvLack'", TextView.class);
    target.mLackNum = Utils.findRequiredViewAsType(source, R.id.lack_num, "field 'mLackNum'", TextView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mTvHandleResult = Utils.findRequiredViewAsType(source, R.id.tv_handle_result, "field 'mTvHandleResult'", TextView.class);
    target.mTvResultIntro = Utils.findRequiredViewAsType(source, R.id.tv_result_intro, "field 'mTvResultIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Second listener; it captures the same final target as the first, which is why unbind
    // detaches both to release the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    target.ivSelTime = Utils.findRequiredViewAsType(source, R.id.iv_selTime, "field 'ivSelTime'", ImageView.class);
    target.tvSelTime = Utils.findRequiredViewAsType(source, R.id.tv_selTime, "field 'tvSelTime'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.pbConnect = Utils.findRequiredViewAsType(source, R.id.pb_connect, "field 'pbConnect'", ProgressBar.class);
    target.pbSmall = Utils.findRequiredViewAsType(source, R.id.pb_small, "field 'pbSmall'", ProgressBar.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.rvUpdate = Utils.findRequiredViewAsType(source, R.id.rv_update, "field 'rvUpdate'", RecyclerView.class);
    // The type check still applies to the app's own MyGridView, so the view at gv must be that
    // class or a subclass.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
    target.ivPicFzr = Utils.findRequiredViewAsType(source, R.id.iv_pic_fzr, "field 'ivPicFzr'", ImageView.class);
    target.tvQm1 = Utils.findRequiredViewAsType(source, R.id.tv_qm1, "field 'tvQm1'", TextView.class);
    target.tvQm2 = Utils.findRequiredViewAsType(source, R.id.tv_qm2, "field 'tvQm2'", TextView.class);
    target.llFzr = Utils.findRequiredViewAsType(source, R.id.ll_fzr, "field 'llFzr'", LinearLayout.class);
    target.tvResultDo = Utils.findRequiredViewAsType(source, R.id.tv_result_do, "field 'tvResultDo'", TextView.class);
    target.tv_jcname = Utils.findRequiredViewAsType(source, R.id.tv_jcname, "field 'tv_jcname'", TextView.class);
    target.gv2_ipc = Utils.findRequiredViewAsType(source, R.id.gv2_ipc, "field 'gv2_ipc'", MyGridView.class);
    target.tv_fzr_qname = Utils.findRequiredViewAsType(source, R.id.tv_fzr_qname, "field 'tv_fzr_qname'", TextView.class);
    // jcdefen is fed from tv_score and ll_jcfs from ll_score; search by these ids, not by the
    // field names, when editing the layout.
    target.jcdefen = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'jcdefen'", TextView.class);
    target.ll_jcfs = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'll_jcfs'", LinearLayout.class);
    target.mTvFjx = Utils.findRequiredViewAsType(source, R.id.tv_fjx, "field 'mTvFjx'", TextView.class);
    target.mFjxView = Utils.findRequiredView(source, R.id.fjx_view, "field 'mFjxView'");
    target.mFjxLayout = Utils.findRequiredViewAsType(source, R.id.fjx_layout, "field 'mFjxLayout'", LinearLayout.class);
    target.mOpenLayout = Utils.findRequiredViewAsType(source, R.id.open_layout, "field 'mOpenLayout'", LinearLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.ibYz = Utils.findRequiredViewAsType(source, R.id.ib_yz, "field 'ibYz'", ImageButton.class);
    target.lyMore = Utils.findRequiredViewAsType(source, R.id.ly_more, "field 'lyMore'", LinearLayout.class);
    target.tvDd = Utils.findRequiredViewAsType(source, R.id.tv_dd, "field 'tvDd'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.lyCount = Utils.findRequiredViewAsType(source, R.id.ly_count, "field 'lyCount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local before clearing it, so the rest of the method still reaches the
    // activity.
    GongshiDetailActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding instance may be
    // unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this object no longer references the activity even if a later line throws.
    this.target = null;

    // Nulls every field set in the constructor, in the same order. A field added to the
    // constructor needs a matching line here, or the activity keeps holding that view after
    // unbinding.
    target.mTvTitle = null;
    target.mTvSave = null;
    target.mPoint = null;
    target.mNormal = null;
    target.mLack = null;
    target.mTvCompanyName = null;
    target.mTvAddress = null;
    target.mTvLicenseNo = null;
    target.mTvContact = null;
    target.mTvPhone = null;
    target.mTvCheckTime = null;
    target.mTvRecorder = null;
    target.mTvChecker = null;
    target.mTvCheckMethod = null;
    target.mTvCheckBatch = null;
    target.mTvCheckNum = null;
    target.mTvPointNum = null;
    target.mTvPoint = null;
    target.mPointNum = null;
    target.mTvNormalNum = null;
    target.mTvNormal = null;
    target.mNormalNum = null;
    target.mLackView = null;
    target.mLack0Layout = null;
    target.mLack1Layout = null;
    target.mTvLackNum = null;
    target.mTvLack = null;
    target.mLackNum = null;
    target.mTvResult = null;
    target.mTvHandleResult = null;
    target.mTvResultIntro = null;
    target.ivBack = null;
    target.ibAdd = null;
    target.ivSelTime = null;
    target.tvSelTime = null;
    target.ivSearch = null;
    target.pbConnect = null;
    target.pbSmall = null;
    target.rltitle = null;
    target.rvUpdate = null;
    target.gv = null;
    target.ivPicFzr = null;
    target.tvQm1 = null;
    target.tvQm2 = null;
    target.llFzr = null;
    target.tvResultDo = null;
    target.tv_jcname = null;
    target.gv2_ipc = null;
    target.tv_fzr_qname = null;
    target.jcdefen = null;
    target.ll_jcfs = null;
    target.mTvFjx = null;
    target.mFjxView = null;
    target.mFjxLayout = null;
    target.mOpenLayout = null;
    target.mTvStatus = null;
    target.ibYz = null;
    target.lyMore = null;
    target.tvDd = null;
    target.viewLine = null;
    target.lyCount = null;

    // Removes the anonymous listeners, which hold the activity, and then drops this object's own
    // references to the two views.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
