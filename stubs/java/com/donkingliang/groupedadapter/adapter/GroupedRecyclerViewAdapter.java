// Small working replacement for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter), written from this app's calls.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * A RecyclerView adapter over groups: each group is an optional header, its children and an
 * optional footer, laid out one after another. Subclasses say how many groups and children there
 * are, which layouts to use and how to bind them; clicks on headers and children go to the
 * listeners with the group (and child) position.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    protected Context mContext;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;
    /** Child counts per group as last laid out, so removals can be reported after the fact. */
    private int[] mLastChildCounts = new int[0];

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    private int groupSize(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int groups = getGroupCount();
        if (mLastChildCounts.length != groups) {
            mLastChildCounts = new int[groups];
        }
        int count = 0;
        for (int g = 0; g < groups; g++) {
            mLastChildCounts[g] = getChildrenCount(g);
            count += groupSize(g);
        }
        return count;
    }

    /** The group that holds the adapter position, or -1. */
    public int getGroupPositionForPosition(int position) {
        int start = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            start += groupSize(g);
            if (position < start) {
                return g;
            }
        }
        return -1;
    }

    /** The adapter position where the group starts. */
    public int getPositionForGroupHeader(int groupPosition) {
        int start = 0;
        for (int g = 0; g < groupPosition; g++) {
            start += groupSize(g);
        }
        return start;
    }

    public int getPositionForChild(int groupPosition, int childPosition) {
        return getPositionForGroupHeader(groupPosition) + (hasHeader(groupPosition) ? 1 : 0) + childPosition;
    }

    /** The child index inside its group of an adapter position, or -1 for a header / footer. */
    public int getChildPositionForPosition(int groupPosition, int position) {
        int child = position - getPositionForGroupHeader(groupPosition) - (hasHeader(groupPosition) ? 1 : 0);
        return child >= 0 && child < getChildrenCount(groupPosition) ? child : -1;
    }

    public int judgeType(int position) {
        int group = getGroupPositionForPosition(position);
        int offset = position - getPositionForGroupHeader(group);
        if (hasHeader(group) && offset == 0) {
            return TYPE_HEADER;
        }
        if (hasFooter(group) && offset == groupSize(group) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    @Override
    public int getItemViewType(int position) {
        return judgeType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if (viewType == TYPE_HEADER) {
            layout = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layout = getFooterLayout(viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int type = judgeType(position);
        int group = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (mOnHeaderClickListener != null && pos != RecyclerView.NO_POSITION) {
                        mOnHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder,
                                getGroupPositionForPosition(pos));
                    }
                }
            });
            onBindHeaderViewHolder(holder, group);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, group);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (mOnChildClickListener != null && pos != RecyclerView.NO_POSITION) {
                        int g = getGroupPositionForPosition(pos);
                        mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, g,
                                getChildPositionForPosition(g, pos));
                    }
                }
            });
            onBindChildViewHolder(holder, group, getChildPositionForPosition(group, position));
        }
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void notifyChildChanged(int groupPosition, int childPosition) {
        notifyItemChanged(getPositionForChild(groupPosition, childPosition));
    }

    /** Reports all children of the group as newly inserted. */
    public void notifyChildrenInserted(int groupPosition) {
        int count = getChildrenCount(groupPosition);
        if (count > 0) {
            notifyItemRangeInserted(getPositionForChild(groupPosition, 0), count);
        }
    }

    /** Reports the children the group had when last laid out as removed. */
    public void notifyChildrenRemoved(int groupPosition) {
        int count = groupPosition < mLastChildCounts.length ? mLastChildCounts[groupPosition] : 0;
        if (count > 0) {
            notifyItemRangeRemoved(getPositionForChild(groupPosition, 0), count);
        } else {
            notifyDataSetChanged();
        }
    }
}
