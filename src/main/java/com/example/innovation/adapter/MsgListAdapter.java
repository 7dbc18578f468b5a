/*
 * Lists messages with sender organization, title, content, send time and a read-state badge, and
 * opens the message detail for a result when a row is tapped. ButterKnife finds the views in the
 * ViewHolder constructor, and onBindViewHolder fills them from the bean at that position.
 */
package com.example.innovation.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.MsgDetailActivity;
import com.example.innovation.bean.MsgListBean;

import java.util.List;

public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.ViewHolder> {
    private final Context context;
    private final List<MsgListBean> list;

    public MsgListAdapter(Context context, List<MsgListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params set here make the row fill the width and
        // wrap its height.
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_list, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MsgListBean bean = list.get(position);

        // "1".equals needs no null check: a getIsRead of "1" shows 未读 on blue, and any other
        // value, null included, shows 已读 on orange. Each branch sets both text and color, so a
        // recycled row never keeps the previous badge.
        if ("1".equals(bean.getIsRead())) {
            holder.tvType.setText("未读");
            holder.tvType.setBackgroundColor(Color.parseColor("#588DF7"));
        } else {
            holder.tvType.setText("已读");
            holder.tvType.setBackgroundColor(Color.parseColor("#fc7a5a"));
        }

        holder.tvSuper.setText(bean.getOrganizationName());
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getContent());
        holder.tvTime.setText(bean.getSendTime());


        // context must be an Activity for this cast, and the detail screen's result returns to it
        // with request code 1.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).startActivityForResult(new Intent(context, MsgDetailActivity.class).putExtra("id", bean.getId()), 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_supervision)
        TextView tvSuper;
        @BindView(R.id.tv_msg_time)
        TextView tvTime;
        @BindView(R.id.tv_msg_title)
        TextView tvTitle;
        @BindView(R.id.tv_msg_content)
        TextView tvContent;
        @BindView(R.id.tv_msg_type)
        TextView tvType;

        /**
         * ButterKnife.bind runs the generated MsgListAdapter$ViewHolder_ViewBinding, which assigns
         * the five annotated fields.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
