package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.ESCFBean;

import java.util.List;

/**
 * Check records in the publicity row: enterprise, check time and recorder. Each kind of check fills
 * the result and status lines itself and names the screen a tap opens.
 */
public abstract class CheckPublicityAdapter extends RecyclerView.Adapter<CheckPublicityAdapter.ViewHolder> {

    protected final Context mContext;
    private final List<ESCFBean> mList;

    protected CheckPublicityAdapter(Context context, List<ESCFBean> list) {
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
        bindResult(holder, bean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(detailIntent(bean));
            }
        });
    }

    /**
     * Fills the row's result and status lines.
     */
    protected abstract void bindResult(ViewHolder holder, ESCFBean bean);

    /**
     * The screen a tap on the row opens.
     */
    protected abstract Intent detailIntent(ESCFBean bean);

    /**
     * Conclusion codes of a site check: 1 qualified, 2 rectify within a deadline, 3 suspended.
     */
    static void showConclusion(TextView tvResult, int conclusion) {
        switch (conclusion) {
            case 1:
                tvResult.setText("结果处理：合格");
                break;
            case 2:
                tvResult.setText("结果处理：限期整改");
                break;
            case 3:
                tvResult.setText("结果处理：停业整顿");
                break;
            default:
                tvResult.setText("结果处理：");
        }
    }

    /**
     * Feedback review state; -1 (no feedback) shows nothing for a qualified check.
     */
    static void showFeedback(TextView tvStatus, ESCFBean bean) {
        switch (bean.getIsPass()) {
            case -1:
                tvStatus.setText(bean.getConclusion() == 1 ? "" : "未反馈");
                tvStatus.setTextColor(Color.parseColor("#bcbecf"));
                break;
            case 0:
                tvStatus.setText("待审核");
                tvStatus.setTextColor(Color.parseColor("#666666"));
                break;
            case 1:
                tvStatus.setText("通过");
                tvStatus.setTextColor(Color.parseColor("#518CFF"));
                break;
            case 2:
                tvStatus.setText("未通过");
                tvStatus.setTextColor(Color.RED);
                break;
            default:
                tvStatus.setText("");
        }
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
