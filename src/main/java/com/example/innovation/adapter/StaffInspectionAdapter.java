package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.StaffInspectionMo;

import java.util.List;

/**
 * Staff assessments: the employee and post, whether assessed yet (checkStatus 0 pending, 1 done),
 * the latest score, who assessed and when. Taps and long presses go to the listener.
 */
public class StaffInspectionAdapter extends RecyclerView.Adapter<StaffInspectionAdapter.ViewHolder> {

    private final Context mContext;
    private final List<StaffInspectionMo> mList;
    private OnItemClickListener<StaffInspectionMo> mListener;

    public StaffInspectionAdapter(Context context, List<StaffInspectionMo> list) {
        mContext = context;
        mList = list;
    }

    public void setListener(OnItemClickListener<StaffInspectionMo> listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_staff_inspection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final StaffInspectionMo bean = mList.get(position);
        holder.tvName.setText(empty(bean.name));
        holder.tvStatus.setText(bean.checkStatus == 1 ? "已检查" : "待检查");
        holder.tvDuty.setText("岗位：" + empty(bean.dutyName));
        holder.tvScore.setText("最近得分：" + empty(bean.score));
        holder.tvUser.setText("检查人：" + empty(bean.examUserName));
        holder.tvTime.setText("时间：" + empty(bean.createTime));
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

    private static String empty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvStatus;
        TextView tvDuty;
        TextView tvScore;
        TextView tvUser;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvStatus = view.findViewById(R.id.tv_status);
            tvDuty = view.findViewById(R.id.tv_duty);
            tvScore = view.findViewById(R.id.tv_score);
            tvUser = view.findViewById(R.id.tv_user);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
