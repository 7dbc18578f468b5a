package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.SelfInspectionTaskActivity;
import com.example.innovation.bean.SelfCheckInfo;

import java.util.List;

/**
 * An enterprise's self-check task as groups of check items. A group row opens or closes the group;
 * an open group lists its items, and tapping an item shows or hides what the enterprise entered for
 * it. An item's "说明" shows its explanation in the screen's popup.
 */
public class SelfInspectionTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_ITEM = 1;

    private final Context mContext;
    private final List<SelfCheckInfo> mList;

    public SelfInspectionTaskAdapter(Context context, List<SelfCheckInfo> list) {
        mContext = context;
        mList = list;
    }

    /**
     * The group or item shown at a position: groups in order, each followed by its items while it
     * is open.
     */
    private Object entryAt(int position) {
        int index = 0;
        for (SelfCheckInfo group : mList) {
            if (index == position) {
                return group;
            }
            index++;
            if (group.isOpen && group.selfCheckInfoVos != null) {
                if (position < index + group.selfCheckInfoVos.size()) {
                    return group.selfCheckInfoVos.get(position - index);
                }
                index += group.selfCheckInfoVos.size();
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        int count = 0;
        for (SelfCheckInfo group : mList) {
            count++;
            if (group.isOpen && group.selfCheckInfoVos != null) {
                count += group.selfCheckInfoVos.size();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return entryAt(position) instanceof SelfCheckInfo ? TYPE_GROUP : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_GROUP) {
            return new GroupHolder(inflater.inflate(R.layout.item_self_inspection_group, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.item_self_inspection, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Object entry = entryAt(position);
        if (entry instanceof SelfCheckInfo) {
            final SelfCheckInfo group = (SelfCheckInfo) entry;
            ((GroupHolder) viewHolder).tvGroup.setText(group.name);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    group.isOpen = !group.isOpen;
                    notifyDataSetChanged();
                }
            });
            return;
        }
        final SelfCheckInfo.SelfCheckItem item = (SelfCheckInfo.SelfCheckItem) entry;
        ItemHolder holder = (ItemHolder) viewHolder;
        holder.tvName.setText(item.name);
        holder.tvContent.setVisibility(item.isOpen ? View.VISIBLE : View.GONE);
        holder.tvContent.setText(TextUtils.isEmpty(item.content) ? "" : item.content);
        holder.tvExplain.setVisibility(TextUtils.isEmpty(item.explain) ? View.GONE : View.VISIBLE);
        holder.tvExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SelfInspectionTaskActivity) mContext).ShowPop(v, item.explain);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isOpen = !item.isOpen;
                notifyDataSetChanged();
            }
        });
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        TextView tvGroup;

        GroupHolder(View view) {
            super(view);
            tvGroup = view.findViewById(R.id.tv_group);
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvExplain;
        TextView tvContent;

        ItemHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvExplain = view.findViewById(R.id.tv_explain);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
