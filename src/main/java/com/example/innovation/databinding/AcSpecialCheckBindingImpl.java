/*
 * Concrete binding for ac_special_check. It maps the inflated view tree into a 71-slot array and
 * casts each slot into the matching field of the parent class. A dirty-flag bitmask tracks when a
 * rebind is due. The static tables record which slot each view with an id, and the included title
 * bar binding, goes to. executeBindings writes nothing to this layout's views itself; it clears
 * the flags and runs the title bar binding's pending work. Every read or write of the flags
 * synchronizes on the binding instance.
 */
package com.example.innovation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The public constructor performs the mapping. The private one expects a bindings array already
 * filled and indexed as the static tables describe.
 */
public class AcSpecialCheckBindingImpl extends AcSpecialCheckBinding {

  /**
   * Records that slot 1 contains one include, title_bar_content, whose binding object is placed in
   * slot 2 of the 71-slot array.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(71);
    // The three parallel arrays give the include tag, the target slot and the layout to bind the
    // include with. Entry i of each belongs to the same include, so the arrays must keep the same
    // length and order.
    sIncludes.setIncludes(1, 
            new String[] {"title_bar_content"},
            new int[] {2},
            new int[] {com.example.innovation.R.layout.title_bar_content});
    // Maps each view id to its slot. Slots 0 and 1 have no entry here; mapBindings fills them from
    // view tags, which the constructor then clears.
    sViewsWithIds = new SparseIntArray();
    // Slots for ids start at 3 because 0, 1 and 2 hold the root, the include's parent and the
    // title bar binding. For example, camera_tv lands in slot 3, and the constructor casts that
    // slot to SurfaceView for cameraTv.
    sViewsWithIds.put(com.example.innovation.R.id.camera_tv, 3);
    sViewsWithIds.put(com.example.innovation.R.id.tv_result, 4);
    sViewsWithIds.put(com.example.innovation.R.id.no_grade_layout, 5);
    sViewsWithIds.put(com.example.innovation.R.id.point_left, 6);
    sViewsWithIds.put(com.example.innovation.R.id.point_line, 7);
    sViewsWithIds.put(com.example.innovation.R.id.point_right, 8);
    sViewsWithIds.put(com.example.innovation.R.id.point_num, 9);
    sViewsWithIds.put(com.example.innovation.R.id.normal_left, 10);
    sViewsWithIds.put(com.example.innovation.R.id.normal_line, 11);
    sViewsWithIds.put(com.example.innovation.R.id.normal_right, 12);
    sViewsWithIds.put(com.example.innovation.R.id.normal_num, 13);
    sViewsWithIds.put(com.example.innovation.R.id.result_left, 14);
    sViewsWithIds.put(com.example.innovation.R.id.result_line, 15);
    sViewsWithIds.put(com.example.innovation.R.id.result_right, 16);
    sViewsWithIds.put(com.example.innovation.R.id.result_num, 17);
    sViewsWithIds.put(com.example.innovation.R.id.has_grade_layout, 18);
    sViewsWithIds.put(com.example.innovation.R.id.tv_total, 19);
    sViewsWithIds.put(com.example.innovation.R.id.tv_grade, 20);
    sViewsWithIds.put(com.example.innovation.R.id.tv_bjf, 21);
    sViewsWithIds.put(com.example.innovation.R.id.tv_date, 22);
    sViewsWithIds.put(com.example.innovation.R.id.tv_recorder, 23);
    sViewsWithIds.put(com.example.innovation.R.id.tv_checker, 24);
    sViewsWithIds.put(com.example.innovation.R.id.tv_checkType, 25);
    sViewsWithIds.put(com.example.innovation.R.id.tv_checkCount, 26);
    sViewsWithIds.put(com.example.innovation.R.id.tv_companyName, 27);
    sViewsWithIds.put(com.example.innovation.R.id.tv_address, 28);
    sViewsWithIds.put(com.example.innovation.R.id.tv_licenseNo, 29);
    sViewsWithIds.put(com.example.innovation.R.id.tv_contact, 30);
    sViewsWithIds.put(com.example.innovation.R.id.tv_phone, 31);
    sViewsWithIds.put(com.example.innovation.R.id.iv_lack_sub, 32);
    sViewsWithIds.put(com.example.innovation.R.id.et_lackNum, 33);
    sViewsWithIds.put(com.example.innovation.R.id.iv_lack_add, 34);
    sViewsWithIds.put(com.example.innovation.R.id.dinners_layout, 35);
    sViewsWithIds.put(com.example.innovation.R.id.iv_dinners_sub, 36);
    sViewsWithIds.put(com.example.innovation.R.id.et_dinnersNum, 37);
    sViewsWithIds.put(com.example.innovation.R.id.iv_dinners_add, 38);
    sViewsWithIds.put(com.example.innovation.R.id.dinners_view, 39);
    sViewsWithIds.put(com.example.innovation.R.id.spotFood_layout, 40);
    sViewsWithIds.put(com.example.innovation.R.id.iv_spot_sub, 41);
    sViewsWithIds.put(com.example.innovation.R.id.et_spotNum, 42);
    sViewsWithIds.put(com.example.innovation.R.id.iv_spot_add, 43);
    sViewsWithIds.put(com.example.innovation.R.id.spot_view, 44);
    sViewsWithIds.put(com.example.innovation.R.id.camera_layout, 45);
    sViewsWithIds.put(com.example.innovation.R.id.iv_camera_sub, 46);
    sViewsWithIds.put(com.example.innovation.R.id.et_cameraNum, 47);
    sViewsWithIds.put(com.example.innovation.R.id.iv_camera_add, 48);
    sViewsWithIds.put(com.example.innovation.R.id.camera_view, 49);
    sViewsWithIds.put(com.example.innovation.R.id.iv_past0_sub, 50);
    sViewsWithIds.put(com.example.innovation.R.id.et_past0Num, 51);
    sViewsWithIds.put(com.example.innovation.R.id.iv_past0_add, 52);
    sViewsWithIds.put(com.example.innovation.R.id.iv_past1_sub, 53);
    sViewsWithIds.put(com.example.innovation.R.id.et_past1Num, 54);
    sViewsWithIds.put(com.example.innovation.R.id.iv_past1_add, 55);
    sViewsWithIds.put(com.example.innovation.R.id.status_rg, 56);
    sViewsWithIds.put(com.example.innovation.R.id.open_rb, 57);
    sViewsWithIds.put(com.example.innovation.R.id.close_rb, 58);
    sViewsWithIds.put(com.example.innovation.R.id.open_layout, 59);
    sViewsWithIds.put(com.example.innovation.R.id.flowLayout, 60);
    sViewsWithIds.put(com.example.innovation.R.id.result_fl, 61);
    sViewsWithIds.put(com.example.innovation.R.id.et_explain, 62);
    sViewsWithIds.put(com.example.innovation.R.id.photo_rv, 63);
    sViewsWithIds.put(com.example.innovation.R.id.sign_layout, 64);
    sViewsWithIds.put(com.example.innovation.R.id.check_sign, 65);
    sViewsWithIds.put(com.example.innovation.R.id.accompanySign_layout, 66);
    sViewsWithIds.put(com.example.innovation.R.id.iv_accompanySign, 67);
    sViewsWithIds.put(com.example.innovation.R.id.tv_sure, 68);
    sViewsWithIds.put(com.example.innovation.R.id.ly_pop, 69);
    // Slot 70 is the highest, which is why both IncludedLayouts and mapBindings are given a size
    // of 71.
    sViewsWithIds.put(com.example.innovation.R.id.ry_jcb, 70);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * mboundView0 is the root (slot 0) and mboundView1 the parent of the include (slot 1). Neither
   * appears in the id table, so neither gets a public field; they are kept here only to clear
   * their tags.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public AcSpecialCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once, placing each view into its slot by id or tag and creating the
    // nested binding for the include. The private constructor then reads the finished array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
  }
  private AcSpecialCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count, for titleLayout. The slots follow the parent's
    // alphabetical parameter order, not slot order; for example, the first argument,
    // accompanySignLayout, is slot 66, matching accompanySign_layout in the table. A wrong index
    // either throws ClassCastException or binds a different view of the same type.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[66]
        , (android.widget.LinearLayout) bindings[45]
        , (android.view.SurfaceView) bindings[3]
        , (android.view.View) bindings[49]
        , (androidx.recyclerview.widget.RecyclerView) bindings[65]
        , (android.widget.RadioButton) bindings[58]
        , (android.widget.LinearLayout) bindings[35]
        , (android.view.View) bindings[39]
        , (android.widget.EditText) bindings[47]
        , (android.widget.EditText) bindings[37]
        , (com.example.innovation.widgets.XWEditText) bindings[62]
        , (android.widget.EditText) bindings[33]
        , (android.widget.EditText) bindings[51]
        , (android.widget.EditText) bindings[54]
        , (android.widget.EditText) bindings[42]
        , (com.zhy.view.flowlayout.TagFlowLayout) bindings[60]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.ImageView) bindings[67]
        , (android.widget.ImageView) bindings[48]
        , (android.widget.ImageView) bindings[46]
        , (android.widget.ImageView) bindings[38]
        , (android.widget.ImageView) bindings[36]
        , (android.widget.ImageView) bindings[34]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.ImageView) bindings[52]
        , (android.widget.ImageView) bindings[50]
        , (android.widget.ImageView) bindings[55]
        , (android.widget.ImageView) bindings[53]
        , (android.widget.ImageView) bindings[43]
        , (android.widget.ImageView) bindings[41]
        , (android.widget.LinearLayout) bindings[69]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[59]
        , (android.widget.RadioButton) bindings[57]
        , (androidx.recyclerview.widget.RecyclerView) bindings[63]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (com.zhy.view.flowlayout.TagFlowLayout) bindings[61]
        , (android.widget.TextView) bindings[14]
        , (android.view.View) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[70]
        , (android.widget.LinearLayout) bindings[64]
        , (android.widget.LinearLayout) bindings[40]
        , (android.view.View) bindings[44]
        , (android.widget.RadioGroup) bindings[56]
        , (com.example.innovation.databinding.TitleBarContentBinding) bindings[2]
        , (com.example.innovation.widgets.MaskedEditText) bindings[28]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[25]
        , (com.example.innovation.widgets.MaskedEditText) bindings[24]
        , (android.widget.TextView) bindings[27]
        , (com.example.innovation.widgets.MaskedEditText) bindings[30]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[31]
        , (com.example.innovation.widgets.MaskedEditText) bindings[23]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[68]
        , (android.widget.TextView) bindings[19]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tag only served mapBindings to find this view. Clearing it leaves getTag free for other
    // code.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Makes this binding the container of titleLayout, so a rebind requested by the title bar is
    // routed through this binding.
    setContainedBinding(this.titleLayout);
    // Tags root with this binding, so a later bind or DataBindingUtil.getBinding on the same root
    // finds this instance.
    setRootTag(root);
    // Marks everything dirty and schedules the first executeBindings, so an initial pass runs even
    // though nothing was set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2L sets the bit just above titleLayout's 0x1. Any nonzero value makes hasPendingBindings
        // return true, and the field's initial value of all ones is nonzero as well.
        mDirtyFlags = 2L;
    }
    // The included binding keeps its own flags, so it has to be invalidated separately for its
    // views to be rebound as well.
    titleLayout.invalidateAll();
    // Schedules executePendingBindings for a later frame rather than binding immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own flags are checked under the lock first. Pending work in either this binding or the
        // title bar makes the whole tree report as pending. The child is queried after this
        // binding's lock is released.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the title bar binding the same lifecycle owner as this one, so both follow the same
    // lifecycle.
    titleLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is titleLayout, the only local field counted in the constructor. Any other id
    // returns false, meaning no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleLayout((com.example.innovation.databinding.TitleBarContentBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleLayout(com.example.innovation.databinding.TitleBarContentBinding TitleLayout, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and returns true, which lets the library schedule a rebind. Any
    // other fieldId from the title bar returns false and leaves the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared first, under the lock. An invalidation arriving during this pass then
      // sets them again and leads to another pass instead of being lost.
      mDirtyFlags = 0;
    }
    // Runs the title bar binding's pending bindings within this same pass.
    executeBindingsOn(titleLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleLayout
      flag mapping end*/
}
