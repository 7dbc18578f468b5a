package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;

import java.util.List;

/**
 * Question numbers of the test being taken; the current question is marked. A tap hands the
 * question to the listener.
 */
public class QuestionSortAdapter extends RecyclerView.Adapter<QuestionSortAdapter.ViewHolder> {

    private final Context mContext;
    private final List<QuestionBean> mList;
    private OnItemClickListener mListener;

    public QuestionSortAdapter(Context context, List<QuestionBean> list) {
        mContext = context;
        mList = list;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_question_sort, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final QuestionBean bean = mList.get(position);
        holder.tvSort.setText(String.valueOf(bean.order));
        if (bean.isCur) {
            holder.tvSort.setBackgroundColor(Color.parseColor("#518CFF"));
            holder.tvSort.setTextColor(Color.WHITE);
        } else {
            holder.tvSort.setBackgroundColor(Color.parseColor("#EEEEEE"));
            holder.tvSort.setTextColor(Color.parseColor("#333333"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSort;

        ViewHolder(View view) {
            super(view);
            tvSort = view.findViewById(R.id.tv_sort);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(QuestionBean bean);
    }
}
