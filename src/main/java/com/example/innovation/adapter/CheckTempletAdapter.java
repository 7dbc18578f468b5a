package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.ActivityBean;

import java.util.List;

/**
 * Check templates by title. The template whose id equals the selected id (the one picked last
 * time) is shown in blue.
 */
public class CheckTempletAdapter extends RecyclerView.Adapter<CheckTempletAdapter.ViewHolder> {

    private final Context mContext;
    private final List<ActivityBean> mList;
    private String mSelectedId;
    private OnItemClickListener mListener;

    public CheckTempletAdapter(Context context, List<ActivityBean> list) {
        mContext = context;
        mList = list;
    }

    public CheckTempletAdapter(Context context, List<ActivityBean> list, String selectedId) {
        mContext = context;
        mList = list;
        mSelectedId = selectedId;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_check_templet, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ActivityBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        if (mSelectedId != null && mSelectedId.equals(bean.getId())) {
            holder.tvTitle.setTextColor(Color.parseColor("#518CFF"));
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#333333"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(bean);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClick(bean);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ActivityBean bean);

        void onItemLongClick(ActivityBean bean);
    }
}
