package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.TypeMo;

import java.util.List;

/**
 * The task kinds of the dispatch screen in one scrolling row: the kind's name, highlighted when it
 * is the chosen one, with its count of unhandled tasks when there are any. A tap hands the kind to
 * the listener.
 */
public class TaskDispatchTypeAdapter extends RecyclerView.Adapter<TaskDispatchTypeAdapter.ViewHolder> {

    private final Context mContext;
    private final List<TypeMo> mList;
    private OnItemClickListener mListener;

    public TaskDispatchTypeAdapter(Context context, List<TypeMo> list) {
        mContext = context;
        mList = list;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_task_dispatch_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TypeMo mo = mList.get(position);
        holder.tvType.setText(mo.typeName);
        holder.tvType.setTextColor(mo.isChecked ? Color.parseColor("#518CFF") : Color.parseColor("#333333"));
        if (mo.unReadCount > 0) {
            holder.tvCount.setVisibility(View.VISIBLE);
            holder.tvCount.setText(mo.unReadCount > 99 ? "99+" : String.valueOf(mo.unReadCount));
        } else {
            holder.tvCount.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(mo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvType;
        TextView tvCount;

        ViewHolder(View view) {
            super(view);
            tvType = view.findViewById(R.id.tv_type);
            tvCount = view.findViewById(R.id.tv_count);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(TypeMo item);
    }
}
