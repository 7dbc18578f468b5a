package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.MsgDetailActivity;
import com.example.innovation.bean.MessageBean;

import java.util.List;

/**
 * Scheduling messages: title, sender, text and send time. A tap opens the message.
 */
public class FragmentSchedulingMessageAdapter extends RecyclerView.Adapter<FragmentSchedulingMessageAdapter.ViewHolder> {

    private final Context mContext;
    private final List<MessageBean> mList;

    public FragmentSchedulingMessageAdapter(Context context, List<MessageBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_scheduling_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MessageBean bean = mList.get(position);
        holder.tvTitle.setText(empty(bean.getTitle()));
        holder.tvTime.setText(empty(bean.getSendTime()));
        holder.tvSuper.setText(empty(bean.getOrganizationName()));
        holder.tvContent.setText(empty(bean.getContent()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MsgDetailActivity.class);
                intent.putExtra("id", bean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    private static String empty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvSuper;
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvSuper = view.findViewById(R.id.tv_super);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
