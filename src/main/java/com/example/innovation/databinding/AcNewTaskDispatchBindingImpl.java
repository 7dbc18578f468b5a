/*
 * Colours five tab labels in ac_new_task_dispatch from two ObservableInt selectors and leaves
 * every other view untouched. Pending work is kept as bits in mDirtyFlags: 0x1 for taskIndex, 0x2
 * for index and 0x4 for a full invalidate. The setters and the change callbacks routed through
 * onFieldChange only set bits and ask for a rebind. executeBindings later takes and clears the
 * bits and recomputes only the colour groups whose bit, or the invalidate bit, is set. Every read
 * and write of mDirtyFlags happens inside synchronized(this), so bits set from another thread
 * while a rebind runs are not lost.
 */
package com.example.innovation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;

public class AcNewTaskDispatchBindingImpl extends AcNewTaskDispatchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills; slots 0 to 5
        // are not listed because they hold the root and the five text views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bg, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.ib_add, 9);
        sViewsWithIds.put(R.id.top_bg, 10);
        sViewsWithIds.put(R.id.mine_task_view, 11);
        sViewsWithIds.put(R.id.all_task_view, 12);
        sViewsWithIds.put(R.id.mine_report_view, 13);
        sViewsWithIds.put(R.id.handle_container, 14);
        sViewsWithIds.put(R.id.type_rv, 15);
        sViewsWithIds.put(R.id.bottom_bg, 16);
        sViewsWithIds.put(R.id.tv_first_view, 17);
        sViewsWithIds.put(R.id.tv_second_view, 18);
        sViewsWithIds.put(R.id.get_status, 19);
        sViewsWithIds.put(R.id.handle_status, 20);
        sViewsWithIds.put(R.id.warning_status, 21);
        sViewsWithIds.put(R.id.activity_recycler_view, 22);
        sViewsWithIds.put(R.id.recycler_view, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AcNewTaskDispatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 24 entries, one for each slot from 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private AcNewTaskDispatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 tracks taskIndex and slot 1 tracks index, matching the ids
        // given to updateRegistration and handled in onFieldChange. The casts follow the
        // superclass parameter order, not slot order, so allTask comes from slot 2 and
        // activityRecyclerView from slot 22. Reordering either side without the other puts a view
        // into the wrong field or fails the cast.
        super(bindingComponent, root, 2
            , (com.jwenfeng.library.pulltorefresh.PullToRefreshLayout) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[21]
            );
        // mapBindings has already used the tags on these bound views and on the root to place
        // them, so they are cleared here.
        this.allTask.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mineReport.setTag(null);
        this.mineTask.setTag(null);
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Forces a first pass: with neither selector set, both read as 0, so mineTask and tvFirst
        // start highlighted.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to both masks used in executeBindings, 0x5 and 0x6, so one
                // invalidate recomputes both colour groups.
                mDirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including one set by a change callback that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is taskIndex and id 1 is index, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false so callers can tell the variable is
        // not part of this layout. A value of another type fails the cast.
        if (3 == variableId) {
            setTaskIndex((androidx.databinding.ObservableInt) variable);
        }
        else if (1 == variableId) {
            setIndex((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTaskIndex(@Nullable androidx.databinding.ObservableInt TaskIndex) {
        // Moves the listener in slot 0 from the previous observable to this one, so later set
        // calls on it reach onFieldChange.
        updateRegistration(0, TaskIndex);
        this.mTaskIndex = TaskIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(3);
        // Schedules executeBindings rather than running it, so several setter calls in a row end
        // in a single pass.
        super.requestRebind();
    }
    public void setIndex(@Nullable androidx.databinding.ObservableInt Index) {
        // Same steps as setTaskIndex, using slot 1, bit 0x2 and property id 1.
        updateRegistration(1, Index);
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false and
        // asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTaskIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeIndex((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaskIndex(androidx.databinding.ObservableInt TaskIndex, int fieldId) {
        // fieldId 0 is the id ObservableInt reports when its value changes; returning true tells
        // the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIndex(androidx.databinding.ObservableInt Index, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock first, so a change that lands while the views
        // are being written sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt taskIndex = mTaskIndex;
        androidx.databinding.ObservableInt index = mIndex;
        int taskIndexGet = 0;
        boolean taskIndexGetEq0 = false;
        boolean taskIndexGetEq1 = false;
        boolean taskIndexGetEq2 = false;
        int mineTaskColor = 0;
        int allTaskColor = 0;
        int mineReportColor = 0;
        int indexGet = 0;
        boolean indexGetEq0 = false;
        boolean indexGetEq1 = false;
        int tvFirstColor = 0;
        int tvSecondColor = 0;

        // Runs when taskIndex or the invalidate bit is dirty. Example: taskIndex holding 1 gives
        // mineTask colorWhiteT80, allTask white and mineReport colorWhiteT80, while 3 or a
        // negative value gives colorWhiteT80 to all three.
        if ((dirtyFlags & 0x5l) != 0) {



                // A null observable leaves taskIndexGet at 0, so mineTask is highlighted just as
                // for an explicit 0.
                if (taskIndex != null) {
                    // read TaskIndex.get()
                    taskIndexGet = taskIndex.get();
                }


                // read TaskIndex.get() == 0
                taskIndexGetEq0 = (taskIndexGet) == (0);
            if((dirtyFlags & 0x5l) != 0) {
                if(taskIndexGetEq0) {
                        dirtyFlags |= 0x10l;
                }
                else {
                        dirtyFlags |= 0x8l;
                }
            }


                // read (TaskIndex.get() == 0) ? @color/white : @color/colorWhiteT80
            mineTaskColor = ((taskIndexGetEq0) ? (getColorFromResource(mineTask, R.color.white)) : (getColorFromResource(mineTask, R.color.colorWhiteT80)));
                // read TaskIndex.get() == 1
                taskIndexGetEq1 = (taskIndexGet) == (1);
            if((dirtyFlags & 0x5l) != 0) {
                if(taskIndexGetEq1) {
                        dirtyFlags |= 0x100l;
                }
                else {
                        dirtyFlags |= 0x80l;
                }
            }


                // read (TaskIndex.get() == 1) ? @color/white : @color/colorWhiteT80
            allTaskColor = ((taskIndexGetEq1) ? (getColorFromResource(allTask, R.color.white)) : (getColorFromResource(allTask, R.color.colorWhiteT80)));
                // read TaskIndex.get() == 2
                taskIndexGetEq2 = (taskIndexGet) == (2);
            if((dirtyFlags & 0x5l) != 0) {
                if(taskIndexGetEq2) {
                        dirtyFlags |= 0x1000l;
                }
                else {
                        dirtyFlags |= 0x800l;
                }
            }


                // read (TaskIndex.get() == 2) ? @color/white : @color/colorWhiteT80
            mineReportColor = ((taskIndexGetEq2) ? (getColorFromResource(mineReport, R.color.white)) : (getColorFromResource(mineReport, R.color.colorWhiteT80)));
        }
        // Runs when index or the invalidate bit is dirty. Example: index holding 1 gives tvFirst
        // color_283040 and tvSecond title_color, while any value other than 0 or 1 gives
        // color_283040 to both.
        if ((dirtyFlags & 0x6l) != 0) {



                // A null observable reads as 0, which highlights tvFirst.
                if (index != null) {
                    // read Index.get()
                    indexGet = index.get();
                }


                // read Index.get() == 0
                indexGetEq0 = (indexGet) == (0);
                // read Index.get() == 1
                indexGetEq1 = (indexGet) == (1);
            if((dirtyFlags & 0x6l) != 0) {
                if(indexGetEq0) {
                        dirtyFlags |= 0x40l;
                }
                else {
                        dirtyFlags |= 0x20l;
                }
            }
            if((dirtyFlags & 0x6l) != 0) {
                if(indexGetEq1) {
                        dirtyFlags |= 0x400l;
                }
                else {
                        dirtyFlags |= 0x200l;
                }
            }


            // read (Index.get() == 0) ? @color/title_color : @color/color_283040
            tvFirstColor = ((indexGetEq0) ? (getColorFromResource(tvFirst, R.color.title_color)) : (getColorFromResource(tvFirst, R.color.color_283040)));
            // read (Index.get() == 1) ? @color/title_color : @color/color_283040
            tvSecondColor = ((indexGetEq1) ? (getColorFromResource(tvSecond, R.color.title_color)) : (getColorFromResource(tvSecond, R.color.color_283040)));
        }
        // Views are written only for the groups computed above, so a change to index alone leaves
        // the three tab colours as they were.
        if ((dirtyFlags & 0x5l) != 0) {

            this.allTask.setTextColor(allTaskColor);
            this.mineReport.setTextColor(mineReportColor);
            this.mineTask.setTextColor(mineTaskColor);
        }
        // The local colour variables are still 0 when their group is clean, which is why each
        // write sits behind the same mask as its computation.
        if ((dirtyFlags & 0x6l) != 0) {

            this.tvFirst.setTextColor(tvFirstColor);
            this.tvSecond.setTextColor(tvSecondColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): TaskIndex
        flag 1 (0x2l): Index
        flag 2 (0x4l): null
        flag 3 (0x8l): (TaskIndex.get() == 0) ? @color/white : @color/colorWhiteT80
        flag 4 (0x10l): (TaskIndex.get() == 0) ? @color/white : @color/colorWhiteT80
        flag 5 (0x20l): (Index.get() == 0) ? @color/title_color : @color/color_283040
        flag 6 (0x40l): (Index.get() == 0) ? @color/title_color : @color/color_283040
        flag 7 (0x80l): (TaskIndex.get() == 1) ? @color/white : @color/colorWhiteT80
        flag 8 (0x100l): (TaskIndex.get() == 1) ? @color/white : @color/colorWhiteT80
        flag 9 (0x200l): (Index.get() == 1) ? @color/title_color : @color/color_283040
        flag 10 (0x400l): (Index.get() == 1) ? @color/title_color : @color/color_283040
        flag 11 (0x800l): (TaskIndex.get() == 2) ? @color/white : @color/colorWhiteT80
        flag 12 (0x1000l): (TaskIndex.get() == 2) ? @color/white : @color/colorWhiteT80
    flag mapping end*/
}
