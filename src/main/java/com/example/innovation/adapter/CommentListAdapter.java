package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.SellerComment;

import java.util.List;

/**
 * Public reviews of an enterprise: reviewer, time, star level and comment text.
 */
public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<SellerComment> mList;

    public CommentListAdapter(Context context, List<SellerComment> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SellerComment comment = mList.get(position);
        holder.tvName.setText(TextUtils.isEmpty(comment.getUserName()) ? "" : comment.getUserName());
        holder.tvTime.setText(TextUtils.isEmpty(comment.getCreateTime()) ? "" : comment.getCreateTime());
        float level = 0;
        if (!TextUtils.isEmpty(comment.getLevel())) {
            try {
                level = Float.parseFloat(comment.getLevel());
            } catch (NumberFormatException e) {
                level = 0;
            }
        }
        holder.rbLevel.setRating(level);
        holder.tvContent.setText(TextUtils.isEmpty(comment.getContent()) ? "" : comment.getContent());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;
        RatingBar rbLevel;
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            rbLevel = view.findViewById(R.id.rb_level);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
