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
 * The enterprise's results in special activities: the activity, whether it was commended (type "0")
 * or punished ("1"), the assessment and when it was recorded.
 */
public class PresentationOfListAdapter extends RecyclerView.Adapter<PresentationOfListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<RewardAndPunishmentBean> mList;

    public PresentationOfListAdapter(Context context, List<RewardAndPunishmentBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_presentation_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RewardAndPunishmentBean bean = mList.get(position);
        holder.tvName.setText(empty(bean.getTitle()));
        holder.tvType.setText("0".equals(bean.getType()) ? "表彰" : "1".equals(bean.getType()) ? "处罚" : "");
        holder.tvInstruction.setText("评估说明：" + empty(bean.getInstruction()));
        holder.tvTime.setText(empty(bean.getCreateTime()));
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
        TextView tvType;
        TextView tvInstruction;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvType = view.findViewById(R.id.tv_type);
            tvInstruction = view.findViewById(R.id.tv_instruction);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
