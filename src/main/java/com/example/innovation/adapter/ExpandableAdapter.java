/*
 * Drives a grouped RecyclerView of collapsible groups, each with one header row and child rows
 * taken from an ExpandableGroupMo list. The expand flag stored in each group sets both the header
 * arrow and the child count. A collapsed group reports zero children, so expandGroup and
 * collapseGroup only flip that flag and then ask the base adapter to refresh. Groups never have
 * footers.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.example.innovation.R;
import com.example.innovation.bean.ChildMo;
import com.example.innovation.bean.ExpandableGroupMo;

import java.util.ArrayList;

/**
 * 可展开的adapter
 */

public class ExpandableAdapter extends GroupedRecyclerViewAdapter {
    private final ArrayList<ExpandableGroupMo> mGroups;

    public ExpandableAdapter(Context context, ArrayList<ExpandableGroupMo> groups) {
        super(context);
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (!isExpand(groupPosition)) {
            //当这组没有展开 返回的数据一直都为0 这样这组的子View就不会被绘制
            return 0;
        }

        ArrayList<ChildMo> list = mGroups.get(groupPosition).getChildren();
        // A group whose children list is null counts as having none, even when expanded.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_expandable_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ExpandableGroupMo groupMo = mGroups.get(groupPosition);
        holder.setText(R.id.tv_expandable_header, groupMo.getHeader());

        ImageView imageView = holder.get(R.id.iv_state);
        if (groupMo.isExpand()) {
            // The header arrow is turned 90 degrees for an expanded group and reset to 0
            // otherwise, which also undoes the turn on a reused header.
            imageView.setRotation(90);
        } else {
            imageView.setRotation(0);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ChildMo childMo = mGroups.get(groupPosition).getChildren().get(childPosition);
        holder.setText(R.id.tv_child, childMo.getChild());
        holder.setText(R.id.tv_code, childMo.getChildCode());
        // Child rows show a checked or unchecked icon according to the child's isChecked flag.
        if (childMo.isChecked()) {
            holder.setImageResource(R.id.iv_checked, R.drawable.ic_staff_checked);
        } else {
            holder.setImageResource(R.id.iv_checked, R.drawable.ic_staff_unchecked);
        }
    }

    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpand();
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    public void expandGroup(int groupPosition, boolean animate) {
        // The flag must change before notifying, because the refresh reads the new child count
        // through getChildrenCount.
        mGroups.get(groupPosition).setExpand(true);

        if (animate) {
            //带刷新动画的刷新
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    public void collapseGroup(int groupPosition, boolean animate) {
        // Same order as expandGroup: the flag goes false first, so the refresh sees a child count
        // of zero.
        mGroups.get(groupPosition).setExpand(false);
        if (animate) {
            //带刷新动画的刷新
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }
}
