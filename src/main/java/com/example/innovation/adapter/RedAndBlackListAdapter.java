package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.ActivityPublicityActivity;
import com.example.innovation.activity.RewardAndPunishmentActivity;
import com.example.innovation.bean.ActivityBean;

import java.util.List;

/**
 * Published activities: title, period and explanation. A tap opens the activity's reward and
 * punishment lists; a long press asks the publicity screen to delete the activity (it checks the
 * delete authority itself).
 */
public class RedAndBlackListAdapter extends RecyclerView.Adapter<RedAndBlackListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<ActivityBean> mList;

    public RedAndBlackListAdapter(Context context, List<ActivityBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_red_and_black, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ActivityBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTime.setText("活动时间：" + (bean.getBeginTime() == null ? "" : bean.getBeginTime())
                + " ~ " + (bean.getEndTime() == null ? "" : bean.getEndTime()));
        holder.tvExplain.setText("活动说明：" + (bean.getActivityExplain() == null ? "" : bean.getActivityExplain()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RewardAndPunishmentActivity.class);
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("ActivityId", bean.getId());
                intent.putExtra("activityExplain", bean.getActivityExplain());
                mContext.startActivity(intent);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mContext instanceof ActivityPublicityActivity) {
                    ((ActivityPublicityActivity) mContext).deletItem(bean);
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
        TextView tvTime;
        TextView tvExplain;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvExplain = view.findViewById(R.id.tv_explain);
        }
    }
}
