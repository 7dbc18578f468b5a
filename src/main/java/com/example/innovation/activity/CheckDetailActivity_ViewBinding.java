/*
 * Connects a CheckDetailActivity to the views in its layout. The constructor looks up each
 * required view by id under a root view and stores it in the activity's fields. It also attaches
 * click handlers to the save, menu and back views, and all three call the activity's one
 * onViewClicked method. Those three views are kept here as well so that unbind can detach their
 * listeners. unbind may run only once: it drops the target, nulls every view field on the activity
 * and removes the listeners, so the activity must not use these fields after it.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.custom.MyGridView;

public class CheckDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards marks the binding as already cleared.
   */
  private CheckDetailActivity target;

  /**
   * Kept only so unbind can remove its click listener. A plain View is enough because nothing
   * beyond setOnClickListener is called on it.
   */
  private View tvSaveClickView;

  private View ivMenuClickView;

  private View ivBackClickView;

  /**
   * Uses the window's decor view as the lookup root. The activity's content view must already be
   * set, or every required lookup below fails.
   */
  public CheckDetailActivity_ViewBinding(CheckDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it. Each findRequired call
   * throws if the id is missing under source or the view has the wrong type, and the quoted
   * description names the field in that error.
   */
  public CheckDetailActivity_ViewBinding(final CheckDetailActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // Looked up and cast in two steps because the same view is both stored in a field and given a
    // listener. The description therefore names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveClickView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread runs its queued re-enable step. A fast double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three handlers pass the clicked view, so the activity has to tell save, menu and
        // back apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'mIvMenu' and method 'onViewClicked'");
    target.mIvMenu = Utils.castView(view, R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
    ivMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.mPoint = Utils.findRequiredViewAsType(source, R.id.point, "field 'mPoint'", TextView.class);
    target.mPointNum = Utils.findRequiredViewAsType(source, R.id.point_num, "field 'mPointNum'", TextView.class);
    target.mTvNormalNum = Utils.findRequiredViewAsType(source, R.id.tv_normal_num, "field 'mTvNormalNum'", TextView.class);
    target.mTvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'mTvNormal'", TextView.class);
    target.mNormal = Utils.findRequiredViewAsType(source, R.id.normal, "field 'mNormal'", TextView.class);
    target.mNormalNum = Utils.findRequiredViewAsType(source, R.id.normal_num, "field 'mNormalNum'", TextView.class);
    // Bound as a plain View with no type check, so any kind of view with this id is accepted.
    target.mLackView = Utils.findRequiredView(source, R.id.lack_view, "field 'mLackView'");
    target.mLack0Layout = Utils.findRequiredViewAsType(source, R.id.lack0_layout, "field 'mLack0Layout'", LinearLayout.class);
    target.mLack1Layout = Utils.findRequiredViewAsType(source, R.id.lack1_layout, "field 'mLack1Layout'", LinearLayout.class);
    target.mTvLackNum = Utils.findRequiredViewAsType(source, R.id.tv_lack_num, "field 'mTvLackNum'", TextView.class);
    target.mTvLack = Utils.findRequiredViewAsType(source, R.id.tv_lack, "field 'mTvLack'", TextView.class);
    target.mLackNum = Utils.findRequiredViewAsType(source, R.id.lack_num, "field 'mLackNum'", TextView.class);
    // The field name does not follow the id here, and neither does it for jcdefen and ll_jcfs
    // below. Renaming either side means changing the matching line here.
    target.mLack = Utils.findRequiredViewAsType(source, R.id.tv_lack_name, "field 'mLack'", TextView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mTvHandleResult = Utils.findRequiredViewAsType(source, R.id.tv_handle_result, "field 'mTvHandleResult'", TextView.class);
    target.mTvResultIntro = Utils.findRequiredViewAsType(source, R.id.tv_result_intro, "field 'mTvResultIntro'", TextView.class);
    // The back view gets the same debounced listener as save and menu. The order of lookups does
    // not matter, but every one must succeed or the constructor throws.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvUpdate = Utils.findRequiredViewAsType(source, R.id.rv_update, "field 'rvUpdate'", RecyclerView.class);
    // The layout element for this id must be the project's MyGridView, since a plain grid fails
    // the type cast.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
    target.ivPicFzr = Utils.findRequiredViewAsType(source, R.id.iv_pic_fzr, "field 'ivPicFzr'", ImageView.class);
    target.tvQm1 = Utils.findRequiredViewAsType(source, R.id.tv_qm1, "field 'tvQm1'", TextView.class);
    target.tvQm2 = Utils.findRequiredViewAsType(source, R.id.tv_qm2, "field 'tvQm2'", TextView.class);
    target.llFzr = Utils.findRequiredViewAsType(source, R.id.ll_fzr, "field 'llFzr'", LinearLayout.class);
    target.tvResultDo = Utils.findRequiredViewAsType(source, R.id.tv_result_do, "field 'tvResultDo'", TextView.class);
    target.tv_jcname = Utils.findRequiredViewAsType(source, R.id.tv_jcname, "field 'tv_jcname'", TextView.class);
    target.gv2_ipc = Utils.findRequiredViewAsType(source, R.id.gv2_ipc, "field 'gv2_ipc'", MyGridView.class);
    target.tv_fzr_qname = Utils.findRequiredViewAsType(source, R.id.tv_fzr_qname, "field 'tv_fzr_qname'", TextView.class);
    target.jcdefen = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'jcdefen'", TextView.class);
    target.ll_jcfs = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'll_jcfs'", LinearLayout.class);
    target.mTvFjx = Utils.findRequiredViewAsType(source, R.id.tv_fjx, "field 'mTvFjx'", TextView.class);
    target.mFjxView = Utils.findRequiredView(source, R.id.fjx_view, "field 'mFjxView'");
    target.mFjxLayout = Utils.findRequiredViewAsType(source, R.id.fjx_layout, "field 'mFjxLayout'", LinearLayout.class);
    target.mOpenLayout = Utils.findRequiredViewAsType(source, R.id.open_layout, "field 'mOpenLayout'", LinearLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    CheckDetailActivity target = this.target;
    // A second call throws, so unbind must be paired with exactly one successful constructor call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds any of its views. Code that reads these
    // fields after unbind sees null.
    target.mTvTitle = null;
    target.mTvSave = null;
    target.mIvMenu = null;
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
    target.mPoint = null;
    target.mPointNum = null;
    target.mTvNormalNum = null;
    target.mTvNormal = null;
    target.mNormal = null;
    target.mNormalNum = null;
    target.mLackView = null;
    target.mLack0Layout = null;
    target.mLack1Layout = null;
    target.mTvLackNum = null;
    target.mTvLack = null;
    target.mLackNum = null;
    target.mLack = null;
    target.mTvResult = null;
    target.mTvHandleResult = null;
    target.mTvResultIntro = null;
    target.ivBack = null;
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

    // The listeners capture the activity, so removing them stops later clicks from calling
    // onViewClicked on an unbound activity. The stored references are dropped after that.
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    ivMenuClickView.setOnClickListener(null);
    ivMenuClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
