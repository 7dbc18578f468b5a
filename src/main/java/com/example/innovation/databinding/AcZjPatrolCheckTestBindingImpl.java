/*
 * Looks up the views of the layout behind this binding and hands them to the superclass. It also
 * keeps the included title bar as a child binding and tracks what needs rebinding. Two static
 * tables describe where each view goes in a 74-slot array: one holds the included layout and the
 * other holds view ids. The constructor fills that array through mapBindings, passes each slot to
 * the superclass, and keeps three containers privately. The layout declares no variables of its
 * own. All rebinding therefore comes down to a two-bit dirty mask, plus passing invalidation,
 * lifecycle and execution on to the title bar binding. Construction ends with invalidateAll, which
 * schedules the first bind pass.
 */
package com.example.innovation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.BR;

/**
 * Concrete subclass that supplies every view reference the superclass constructor asks for. The
 * only state it adds is the three container views and the dirty mask.
 */
public class AcZjPatrolCheckTestBindingImpl extends AcZjPatrolCheckTestBinding  {

    /**
     * Describes the layout's one include: the view in slot 1 contains title_bar_content, and that
     * include's binding is placed in slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 4 to 6 and 8 to 73 are found this
     * way. Slots 0 to 3 and 7 are not in this map: the root, the three containers and the include
     * are located by other means.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 74 is one more than the highest slot index used below (73), so every index the
        // constructor reads exists in the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(74);
        // Slot 1 is the parent holding the include, 7 is the slot that receives the included
        // binding, and the layout resource tells mapBindings which binding class to create for it.
        sIncludes.setIncludes(1, 
            new String[] {"title_bar_content"},
            new int[] {7},
            new int[] {com.example.innovation.R.layout.title_bar_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.innovation.R.id.btn_restaurant_type, 4);
        sViewsWithIds.put(com.example.innovation.R.id.btn_management_scale, 5);
        sViewsWithIds.put(com.example.innovation.R.id.btn_business_state, 6);
        sViewsWithIds.put(com.example.innovation.R.id.camera_tv, 8);
        sViewsWithIds.put(com.example.innovation.R.id.tv_result, 9);
        sViewsWithIds.put(com.example.innovation.R.id.no_grade_layout, 10);
        sViewsWithIds.put(com.example.innovation.R.id.point_left, 11);
        sViewsWithIds.put(com.example.innovation.R.id.point_line, 12);
        sViewsWithIds.put(com.example.innovation.R.id.point_right, 13);
        sViewsWithIds.put(com.example.innovation.R.id.point_num, 14);
        sViewsWithIds.put(com.example.innovation.R.id.normal_left, 15);
        sViewsWithIds.put(com.example.innovation.R.id.normal_line, 16);
        sViewsWithIds.put(com.example.innovation.R.id.normal_right, 17);
        sViewsWithIds.put(com.example.innovation.R.id.normal_num, 18);
        sViewsWithIds.put(com.example.innovation.R.id.result_left, 19);
        sViewsWithIds.put(com.example.innovation.R.id.result_line, 20);
        sViewsWithIds.put(com.example.innovation.R.id.result_right, 21);
        sViewsWithIds.put(com.example.innovation.R.id.result_num, 22);
        sViewsWithIds.put(com.example.innovation.R.id.has_grade_layout, 23);
        sViewsWithIds.put(com.example.innovation.R.id.tv_total, 24);
        sViewsWithIds.put(com.example.innovation.R.id.tv_grade, 25);
        sViewsWithIds.put(com.example.innovation.R.id.tv_bjf, 26);
        sViewsWithIds.put(com.example.innovation.R.id.tv_date, 27);
        sViewsWithIds.put(com.example.innovation.R.id.tv_recorder, 28);
        sViewsWithIds.put(com.example.innovation.R.id.tv_checker, 29);
        sViewsWithIds.put(com.example.innovation.R.id.tv_check_method, 30);
        sViewsWithIds.put(com.example.innovation.R.id.tv_checkCount, 31);
        sViewsWithIds.put(com.example.innovation.R.id.tv_companyName, 32);
        sViewsWithIds.put(com.example.innovation.R.id.tv_address, 33);
        sViewsWithIds.put(com.example.innovation.R.id.tv_licenseNo, 34);
        sViewsWithIds.put(com.example.innovation.R.id.tv_contact, 35);
        sViewsWithIds.put(com.example.innovation.R.id.tv_phone, 36);
        sViewsWithIds.put(com.example.innovation.R.id.line1, 37);
        sViewsWithIds.put(com.example.innovation.R.id.line2, 38);
        sViewsWithIds.put(com.example.innovation.R.id.ry_dw, 39);
        sViewsWithIds.put(com.example.innovation.R.id.tv_qm, 40);
        sViewsWithIds.put(com.example.innovation.R.id.choose_dw, 41);
        sViewsWithIds.put(com.example.innovation.R.id.img_add_xkz, 42);
        sViewsWithIds.put(com.example.innovation.R.id.delete_xkz, 43);
        sViewsWithIds.put(com.example.innovation.R.id.img_add_yy, 44);
        sViewsWithIds.put(com.example.innovation.R.id.delete_yy, 45);
        sViewsWithIds.put(com.example.innovation.R.id.line3, 46);
        sViewsWithIds.put(com.example.innovation.R.id.ly_intent, 47);
        sViewsWithIds.put(com.example.innovation.R.id.ly_jc_xx, 48);
        sViewsWithIds.put(com.example.innovation.R.id.ly_zz_zl, 49);
        sViewsWithIds.put(com.example.innovation.R.id.ly_qy_sj, 50);
        sViewsWithIds.put(com.example.innovation.R.id.ly_qt_xx, 51);
        sViewsWithIds.put(com.example.innovation.R.id.flowLayout_yy_zt, 52);
        sViewsWithIds.put(com.example.innovation.R.id.open_layout, 53);
        sViewsWithIds.put(com.example.innovation.R.id.flowLayout, 54);
        sViewsWithIds.put(com.example.innovation.R.id.result_handle_rg, 55);
        sViewsWithIds.put(com.example.innovation.R.id.result_normal, 56);
        sViewsWithIds.put(com.example.innovation.R.id.result_change, 57);
        sViewsWithIds.put(com.example.innovation.R.id.result_move, 58);
        sViewsWithIds.put(com.example.innovation.R.id.space_kg, 59);
        sViewsWithIds.put(com.example.innovation.R.id.result_other, 60);
        sViewsWithIds.put(com.example.innovation.R.id.handle_rv, 61);
        sViewsWithIds.put(com.example.innovation.R.id.result_handle_line, 62);
        sViewsWithIds.put(com.example.innovation.R.id.change_layout, 63);
        sViewsWithIds.put(com.example.innovation.R.id.et_day, 64);
        sViewsWithIds.put(com.example.innovation.R.id.et_explain, 65);
        sViewsWithIds.put(com.example.innovation.R.id.photo_rv, 66);
        sViewsWithIds.put(com.example.innovation.R.id.sign_layout, 67);
        sViewsWithIds.put(com.example.innovation.R.id.check_sign, 68);
        sViewsWithIds.put(com.example.innovation.R.id.accompanySign_layout, 69);
        sViewsWithIds.put(com.example.innovation.R.id.iv_accompanySign, 70);
        sViewsWithIds.put(com.example.innovation.R.id.tv_sure, 71);
        sViewsWithIds.put(com.example.innovation.R.id.ly_pop, 72);
        sViewsWithIds.put(com.example.innovation.R.id.ry_jcb, 73);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * Entry used when the layout is inflated or bound to an existing root. mapBindings walks the
     * view tree once with both static tables and returns the filled 74-slot array. The private
     * constructor then only unpacks that array.
     */
    public AcZjPatrolCheckTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array. Each cast must match the view type at that slot in the layout, or
     * construction fails with a ClassCastException.
     */
    private AcZjPatrolCheckTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the title bar binding, which onFieldChange
        // sees as local field 0. The arguments after it must stay in the order of the superclass
        // constructor's parameters. For example, bindings[69] is first and bindings[24] is last,
        // so reordering or inserting a view means editing both lists together.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[69]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.SurfaceView) bindings[8]
            , (android.widget.LinearLayout) bindings[63]
            , (androidx.recyclerview.widget.RecyclerView) bindings[68]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageButton) bindings[43]
            , (android.widget.ImageButton) bindings[45]
            , (android.widget.EditText) bindings[64]
            , (android.widget.EditText) bindings[65]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[54]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[70]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[46]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[66]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RadioButton) bindings[57]
            , (android.view.View) bindings[62]
            , (android.widget.RadioGroup) bindings[55]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.RadioButton) bindings[58]
            , (android.widget.RadioButton) bindings[56]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RadioButton) bindings[60]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[73]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.Space) bindings[59]
            , (com.example.innovation.databinding.TitleBarContentBinding) bindings[7]
            , (android.widget.EditText) bindings[33]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[24]
            );
        // The tags on the root and the three containers were only needed to find these views while
        // mapping. Clearing them leaves the views with no binding tags.
        this.lyRoot.setTag(null);
        // Slots 1 to 3 have no entry in sViewsWithIds, so these containers are reachable only
        // through these private fields.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Registers the title bar as a child binding. Its changes are then reported through
        // onFieldChange as local field 0.
        setContainedBinding(this.titleLayout);
        // Tags the root with this binding, so later lookups on the same root can return this
        // instance.
        setRootTag(root);
        // Runs last, after every field is set: it marks the binding dirty and asks for the first
        // bind pass.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 1 (0x2), the full-invalidation flag, and so drops any
     * earlier bits. It then invalidates the title bar as well, so both rebind on the next pass.
     * The lock matches the other writers of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding's own mask is nonzero or the title bar reports pending work.
     * For example, after executeBindings clears the mask to 0, this stays true until the title bar
     * has also run. The mask is read under the lock because every writer holds it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout has no variables, so nothing is stored. Every variable id is reported as
     * accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the same owner to the title bar, so its observers follow the same lifecycle as this
     * binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the title bar binding, is observed. Any other id reports no change and
     * no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.example.innovation.databinding.TitleBarContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change that covers every field of the title bar (BR._all) sets bit 0 (0x1) and
     * returns true, which asks for a rebind. Any other fieldId returns false and leaves the mask
     * untouched.
     */
    private boolean onChangeTitleLayout(com.example.innovation.databinding.TitleBarContentBinding TitleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the mask first, under the lock, so a change flagged while this pass runs sets fresh
     * bits for the next pass instead of being lost. The only remaining work is running the title
     * bar's pending bindings, since this layout has no expressions of its own.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
