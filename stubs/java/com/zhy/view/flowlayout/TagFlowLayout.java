// Small working replacement for the FlowLayout library (com.zhy.view.flowlayout), written from this app's calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.Set;
import java.util.TreeSet;

/**
 * A FlowLayout of tags from a TagAdapter. A click toggles the tag's selection (at most
 * maxSelectCount tags; with a maximum of 1 a click moves the selection), then tells the
 * OnTagClickListener. Selected tags are checked and selected, so state selectors show them.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new TreeSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    /** A negative maximum means no limit. */
    public void setMaxSelectCount(int count) {
        if (count >= 0 && mSelectedView.size() > count) {
            mSelectedView.clear();
            for (int i = 0; i < getChildCount(); i++) {
                setChildChecked(i, false);
            }
        }
        mSelectedMax = count;
    }

    public Set<Integer> getSelectedList() {
        return new TreeSet<>(mSelectedView);
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            ViewGroup.LayoutParams childLp = tag.getLayoutParams();
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            FrameLayout.LayoutParams innerLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (childLp != null) {
                innerLp.width = childLp.width;
                innerLp.height = childLp.height;
                if (childLp instanceof MarginLayoutParams) {
                    MarginLayoutParams m = (MarginLayoutParams) childLp;
                    lp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
                }
            }
            tag.setDuplicateParentStateEnabled(true);
            tag.setClickable(false);
            tag.setFocusable(false);
            tagView.addView(tag, innerLp);
            addView(tagView, lp);
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(((TagView) v).getTagView(), position, TagFlowLayout.this);
                    }
                }
            });
            if (preChecked.contains(i)) {
                mSelectedView.add(i);
                setChildChecked(i, true);
            }
        }
    }

    private void doSelect(int position) {
        if (mSelectedView.contains(position)) {
            mSelectedView.remove(position);
            setChildChecked(position, false);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            int old = mSelectedView.iterator().next();
            mSelectedView.clear();
            setChildChecked(old, false);
            mSelectedView.add(position);
            setChildChecked(position, true);
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            mSelectedView.add(position);
            setChildChecked(position, true);
        }
    }

    private void setChildChecked(int position, boolean checked) {
        View child = getChildAt(position);
        if (child instanceof TagView) {
            ((TagView) child).setChecked(checked);
        }
    }

    /** Holds one tag view and carries its checked / selected state. */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean mChecked;

        TagView(Context context) {
            super(context);
        }

        View getTagView() {
            return getChildAt(0);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (mChecked) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (mChecked != checked) {
                mChecked = checked;
                refreshDrawableState();
            }
            setSelected(checked);
            View tag = getTagView();
            if (tag instanceof Checkable) {
                ((Checkable) tag).setChecked(checked);
            }
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }
    }
}
