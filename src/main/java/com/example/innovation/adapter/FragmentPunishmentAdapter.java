package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.RewardAndPunishmentBean;

import java.util.List;

/**
 * Enterprises punished in an activity: the enterprise, the assessment and when it was recorded.
 * A long press hands the record to the listener (the screen offers to delete it).
 */
public class FragmentPunishmentAdapter extends RecyclerView.Adapter<FragmentPunishmentAdapter.ViewHolder> {

    private final Context mContext;
    private final List<RewardAndPunishmentBean> mList;
    private final OnLongClickListener mListener;

    public FragmentPunishmentAdapter(Context context, List<RewardAndPunishmentBean> list, OnLongClickListener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_reward_punishment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RewardAndPunishmentBean bean = mList.get(position);
        holder.tvName.setText(empty(bean.getOrganizationName()));
        holder.tvInstruction.setText("评估说明：" + empty(bean.getInstruction()));
        holder.tvTime.setText(empty(bean.getCreateTime()));
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.mOnLongClickListener(bean);
                }
                return true;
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
        TextView tvName;
        TextView tvInstruction;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvInstruction = view.findViewById(R.id.tv_instruction);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }

    public interface OnLongClickListener {
        void mOnLongClickListener(RewardAndPunishmentBean bean);
    }
}
