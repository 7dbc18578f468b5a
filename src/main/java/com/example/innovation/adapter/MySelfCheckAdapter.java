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
import com.example.innovation.activity.SelfCheckDetailActivity;
import com.example.innovation.bean.ESCFBean;

import java.util.List;

/**
 * Published self-checks of an enterprise: check time, recorder and result. A tap opens the
 * self-check detail.
 */
public class MySelfCheckAdapter extends RecyclerView.Adapter<MySelfCheckAdapter.ViewHolder> {

    private final Context mContext;
    private final List<ESCFBean> mList;

    public MySelfCheckAdapter(Context context, List<ESCFBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_check_publicity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ESCFBean bean = mList.get(position);
        holder.tvName.setText(TextUtils.isEmpty(bean.getOrganizationName()) ? "" : bean.getOrganizationName());
        holder.tvTime.setText("检查时间：" + (TextUtils.isEmpty(bean.getDateTime()) ? "" : bean.getDateTime()));
        holder.tvRecorder.setText("记录人员：" + (TextUtils.isEmpty(bean.getUserName()) ? "" : bean.getUserName()));
        // Conclusion codes of a site check: 1 qualified, 2 rectify within a deadline, 3 suspended.
        switch (bean.getConclusion()) {
            case 1:
                holder.tvResult.setText("结果处理：合格");
                break;
            case 2:
                holder.tvResult.setText("结果处理：限期整改");
                break;
            case 3:
                holder.tvResult.setText("结果处理：停业整顿");
                break;
            default:
                holder.tvResult.setText("结果处理：");
        }
        holder.tvStatus.setText("");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SelfCheckDetailActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("id", bean.getId());
                intent.putExtra("yydId", bean.getOrganizationId());
                intent.putExtra("batch", bean.getBatch());
                intent.putExtra("showMenu", bean.getIsShowCheckRecord() == 1);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvStatus;
        TextView tvTime;
        TextView tvRecorder;
        TextView tvResult;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvStatus = view.findViewById(R.id.tv_status);
            tvTime = view.findViewById(R.id.tv_time);
            tvRecorder = view.findViewById(R.id.tv_recorder);
            tvResult = view.findViewById(R.id.tv_result);
        }
    }
}
